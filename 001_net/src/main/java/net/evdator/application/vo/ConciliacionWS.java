/*
 * Serializable record of one web-service reconciliation figure: an organismo, a monto and a
 * numRenrivan, set through the three-argument constructor or the setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * With the no-arg constructor all three fields are null.
 */
public class ConciliacionWS implements Serializable {

	private String organismo;
	private Double monto;
	private Integer numRenrivan;

	public ConciliacionWS() {

	}

	/**
	 * Stores the three arguments as passed, null included, with no validation.
	 */
	public ConciliacionWS(String organismo, Double monto, Integer numRenrivan) {
		super();
		this.organismo = organismo;
		this.monto = monto;
		this.numRenrivan = numRenrivan;
	}

	public void setOrganismo(String organismo) {
		this.organismo = organismo;
	}

	public String getOrganismo() {
		return organismo;
	}

	public void setMonto(Double monto) {
		this.monto = monto;
	}

	public Double getMonto() {
		return monto;
	}

	public void setNumRenrivan(Integer numRenrivan) {
		this.numRenrivan = numRenrivan;
	}

	public Integer getNumRenrivan() {
		return numRenrivan;
	}

}
