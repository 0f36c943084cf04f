/*
 * Serializable holder of three values with plain getters and setters; numRenrivan and ramo are
 * primitive ints that default to 0, and pagaduria is a String that defaults to null.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class AfiliadoVigente implements Serializable {

	private static final long serialVersionUID = -3893264160403272182L;
	private int numRenrivan;
	private String pagaduria;
	private int ramo;

	public int getNumRenrivan() {
		return numRenrivan;
	}

	public void setNumRenrivan(int numRenrivan) {
		this.numRenrivan = numRenrivan;
	}

	public String getPagaduria() {
		return pagaduria;
	}

	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}

	public int getRamo() {
		return ramo;
	}

	public void setRamo(int ramo) {
		this.ramo = ramo;
	}
}
