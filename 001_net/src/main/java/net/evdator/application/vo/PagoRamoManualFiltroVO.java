package net.evdator.application.vo;

import java.io.Serializable;

public class PagoRamoManualFiltroVO implements Serializable {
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
}
