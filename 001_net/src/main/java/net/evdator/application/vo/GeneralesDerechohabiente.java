/*
 * Holds the identity subset of DatosPersonales (numRenrivan, the three name parts, rfc, curp and
 * nss) as a serializable bean set only through setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class GeneralesDerechohabiente implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer numRenrivan;
	private String nombre;
	/**
	 * getAPaterno and getAMaterno expose bean properties APaterno and AMaterno, since the name
	 * after get begins with two capitals.
	 */
	private String aPaterno;
	private String aMaterno;
	private String rfc;
	private String curp;
	private String nss;

	public GeneralesDerechohabiente() {
	}

	public Integer getNumRenrivan() {
		return numRenrivan;
	}

	public void setNumRenrivan(Integer numRenrivan) {
		this.numRenrivan = numRenrivan;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getAPaterno() {
		return aPaterno;
	}

	public void setAPaterno(String aPaterno) {
		this.aPaterno = aPaterno;
	}

	public String getAMaterno() {
		return aMaterno;
	}

	public void setAMaterno(String aMaterno) {
		this.aMaterno = aMaterno;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getNss() {
		return nss;
	}

	public void setNss(String nss) {
		this.nss = nss;
	}
}
