/*
 * Carries one Reliquidacion entity together with a list of CreditoOtorgado entities as a single
 * Serializable value, filled either through the two-argument constructor or through the setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Reliquidacion;

public class ReliquidacionVO implements Serializable {
	
	private Reliquidacion reliquidacion;
	private List<CreditoOtorgado> creditoOtorgadoList;
	
	/**
	 * Leaves both fields null until the setters are called.
	 */
	public ReliquidacionVO() {
		
	}

	/**
	 * @param reliquidacion
	 * @param creditoOtorgadoList
	 */
	public ReliquidacionVO(Reliquidacion reliquidacion,
			List<CreditoOtorgado> creditoOtorgadoList) {
		super();
		this.reliquidacion = reliquidacion;
		// Stores the caller's list reference itself, so later changes to that list show through
		// getCreditoOtorgadoList.
		this.creditoOtorgadoList = creditoOtorgadoList;
	}

	/**
	 * @return the reliquidacion
	 */
	public Reliquidacion getReliquidacion() {
		return reliquidacion;
	}

	/**
	 * @param reliquidacion the reliquidacion to set
	 */
	public void setReliquidacion(Reliquidacion reliquidacion) {
		this.reliquidacion = reliquidacion;
	}

	/**
	 * @return the creditoOtorgadoList
	 */
	public List<CreditoOtorgado> getCreditoOtorgadoList() {
		return creditoOtorgadoList;
	}

	/**
	 * @param creditoOtorgadoList the creditoOtorgadoList to set
	 */
	public void setCreditoOtorgadoList(List<CreditoOtorgado> creditoOtorgadoList) {
		this.creditoOtorgadoList = creditoOtorgadoList;
	}
	
	
	

}
