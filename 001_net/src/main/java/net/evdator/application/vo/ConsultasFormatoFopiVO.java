/*
 * Bundles a DatosPersonales, an OrdenDescuento and a CredSolPlaza so they travel together as one
 * value; it only stores the references it is given and copies nothing.
 */
package net.evdator.application.vo;

import java.io.Serializable;

import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.OrdenDescuento;

public class ConsultasFormatoFopiVO implements Serializable {

	/**
	 * Serializing this holder also writes these three objects, so each must itself be serializable
	 * or be null, or writing fails.
	 */
	private DatosPersonales datosPersonales;
	private OrdenDescuento ordenDescuento;
	private CredSolPlaza credSolPlaza;
	
	public ConsultasFormatoFopiVO() {
		super();
	}

	public ConsultasFormatoFopiVO(DatosPersonales datosPersonales, OrdenDescuento ordenDescuento,
			CredSolPlaza credSolPlaza) {
		super();
		this.datosPersonales = datosPersonales;
		this.ordenDescuento = ordenDescuento;
		this.credSolPlaza = credSolPlaza;
	}

	public DatosPersonales getDatosPersonales() {
		return datosPersonales;
	}

	public void setDatosPersonales(DatosPersonales datosPersonales) {
		this.datosPersonales = datosPersonales;
	}

	public OrdenDescuento getOrdenDescuento() {
		return ordenDescuento;
	}

	public void setOrdenDescuento(OrdenDescuento ordenDescuento) {
		this.ordenDescuento = ordenDescuento;
	}

	public CredSolPlaza getCredSolPlaza() {
		return credSolPlaza;
	}

	public void setCredSolPlaza(CredSolPlaza credSolPlaza) {
		this.credSolPlaza = credSolPlaza;
	}
	

}
