/*
 * Serializable row that sets, for one RFC, a nómina discount against a treasury entero: it holds
 * descNomina and entTesoreria amounts, a further monto, a conciliacion value, and the ramo,
 * pagaduria, renrivan, quincena and anio that place the row. Only the implicit constructor exists,
 * so every field starts null and is filled through setters; conciliacion is stored as set, not
 * derived from the two amounts.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class ConciliacionNomEntVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String rfc;
	private Double monto;
	private Integer ramo;
	private String pagaduria;
	/**
	 * descNomina and entTesoreria are separate boxed Doubles, so a missing side reads null, not 0.
	 */
	private Double descNomina;
	private Double entTesoreria;
	/**
	 * An Integer field whose accessors are getRenrivan and setRenrivan, not the numRenrivan naming used
	 * elsewhere.
	 */
	private Integer renrivan;
	private Integer quincena;
	private Integer anio;
	private Double conciliacion;
	
	
	public Integer getQuincena() {
		return quincena;
	}
	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}
	public Integer getAnio() {
		return anio;
	}
	public void setAnio(Integer anio) {
		this.anio = anio;
	}
	public Integer getRenrivan() {
		return renrivan;
	}
	public void setRenrivan(Integer renrivan) {
		this.renrivan = renrivan;
	}
	public Double getEntTesoreria() {
		return entTesoreria;
	}
	public void setEntTesoreria(Double entTesoreria) {
		this.entTesoreria = entTesoreria;
	}
	public Double getDescNomina() {
		return descNomina;
	}
	public void setDescNomina(Double descNomina) {
		this.descNomina = descNomina;
	}
	public Double getConciliacion() {
		return conciliacion;
	}
	public void setConciliacion(Double conciliacion) {
		this.conciliacion = conciliacion;
	}
	public String getRfc() {
		return rfc;
	}
	public void setRfc(String rfc) {
		this.rfc = rfc;
	}
	public Double getMonto() {
		return monto;
	}
	public void setMonto(Double monto) {
		this.monto = monto;
	}
	public Integer getRamo() {
		return ramo;
	}
	public void setRamo(Integer ramo) {
		this.ramo = ramo;
	}
	public String getPagaduria() {
		return pagaduria;
	}
	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}
	

}
