/*
 * Holds eight search values, a number, six strings and a second number, each with a plain getter
 * and setter and no other logic. Both numbers are boxed Integer, so like the strings they read
 * null until set.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class PagoRamoManualFiltroVO implements Serializable {
	/**
	 * A fixed version id lets serialized copies load across builds that add or drop fields, while
	 * a changed field type still breaks them.
	 */
	private static final long serialVersionUID = 1L;
	private Integer numRenrivan;
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	private String rfc;
	private String curp;
	private Integer ramo;
	private String pagaduria;

	public PagoRamoManualFiltroVO() {
	}

	public Integer getNumRenrivan() {
		return numRenrivan;
	}

	public String getNombre() {
		return nombre;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public String getSegundoApellido() {
		return segundoApellido;
	}

	public String getRfc() {
		return rfc;
	}

	public String getCurp() {
		return curp;
	}

	public Integer getRamo() {
		return ramo;
	}

	public String getPagaduria() {
		return pagaduria;
	}

	public void setNumRenrivan(Integer numRenrivan) {
		this.numRenrivan = numRenrivan;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public void setRamo(Integer ramo) {
		this.ramo = ramo;
	}

	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}
}
