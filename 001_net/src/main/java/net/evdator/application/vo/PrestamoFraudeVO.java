/*
 * Pairs an Integer numRenrivanAnterior with a String numCuentaRenrivan, which callers fill either
 * through the two-argument constructor or one at a time through the setters.
 */
package net.evdator.application.vo;

/**
 * Holds a numRenrivanAnterior and numCuentaRenrivan pair. It is not Serializable, and both fields
 * start null.
 */
public class PrestamoFraudeVO {
	
	private Integer numRenrivanAnterior;
	private String numCuentaRenrivan;
	
	public PrestamoFraudeVO() {
	}
	
	/**
	 * Arguments come in the order numRenrivanAnterior then numCuentaRenrivan; the body assigns
	 * them in the reverse order, which makes no difference since the two fields are independent.
	 */
	public PrestamoFraudeVO(Integer numRenrivanAnterior, String numCuentaRenrivan) {
		this.numCuentaRenrivan = numCuentaRenrivan;
		this.numRenrivanAnterior = numRenrivanAnterior;
	}

	public Integer getNumRenrivanAnterior() {
		return numRenrivanAnterior;
	}

	public void setNumRenrivanAnterior(Integer numRenrivanAnterior) {
		this.numRenrivanAnterior = numRenrivanAnterior;
	}

	public String getNumCuentaRenrivan() {
		return numCuentaRenrivan;
	}

	public void setNumCuentaRenrivan(String numCuentaRenrivan) {
		this.numCuentaRenrivan = numCuentaRenrivan;
	}
	
	

}
