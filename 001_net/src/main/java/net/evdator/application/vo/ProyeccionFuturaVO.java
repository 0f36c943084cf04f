/*
 * Bundles a ProyeccionRegul list with a Saldo entity so they travel together; both start null, are
 * set independently, and are stored and returned by reference without copying.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

import net.evdator.application.integration.entity.ProyeccionRegul;
import net.evdator.application.integration.entity.Saldo;

public class ProyeccionFuturaVO implements Serializable{

	private List<ProyeccionRegul> proyeccionRegulaList;
	
	private Saldo saldo;

	public List<ProyeccionRegul> getProyeccionRegulaList() {
		return proyeccionRegulaList;
	}

	public void setProyeccionRegulaList(
			List<ProyeccionRegul> proyeccionRegulaList) {
		this.proyeccionRegulaList = proyeccionRegulaList;
	}

	public Saldo getSaldo() {
		return saldo;
	}

	public void setSaldo(Saldo saldo) {
		this.saldo = saldo;
	}
	
	
	
}
