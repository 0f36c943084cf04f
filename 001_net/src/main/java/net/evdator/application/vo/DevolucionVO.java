/*
 * Bundles a Devolucion entity with the user data and beneficiary VOs so they travel together as
 * one serializable object. Each setter stores the reference it receives, so later changes to that
 * object are seen through the matching getter.
 */
package net.evdator.application.vo;

import java.io.Serializable;

import net.evdator.application.integration.entity.Devolucion;

public class DevolucionVO implements Serializable{
	private Devolucion devolucion;
	private DataUserVO dataUserVO;
	private DerechohabienteVO derechohabienteVO;

	
		
	public void setDevolucion(Devolucion devolucion) {
		this.devolucion = devolucion;
	}
	public Devolucion getDevolucion() {
		return devolucion;
	}
	public void setDataUserVO(DataUserVO dataUserVO) {
		this.dataUserVO = dataUserVO;
	}
	public DataUserVO getDataUserVO() {
		return dataUserVO;
	}
	public void setDerechohabienteVO(DerechohabienteVO derechohabienteVO) {
		this.derechohabienteVO = derechohabienteVO;
	}
	public DerechohabienteVO getDerechohabienteVO() {
		return derechohabienteVO;
	}
}
