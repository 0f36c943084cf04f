/*
 * Serializable row of a detail-level treasury reconciliation: it places one acreditado by
 * quincena, ramo, pagaduria, numRenrivan, RFC and CURP, and sets a local importeTotal beside an
 * importeWS and a conciliacion value. Neither constructor computes anything; conciliacion is
 * stored as given and never derived from the two importes here.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * RFC and CURP are uppercase field names, exposed as properties through getRFC and getCURP.
 */
public class ConciliacionDetalleTesoreria implements Serializable {

	private Integer quincena;
	/**
	 * anio is the only field the full constructor does not take, so objects built with it keep
	 * anio null until setAnio is called.
	 */
	private Integer anio;
	private Integer ramo;
	private String pagaduria;
	private String nombrePagaduria;
	private String nombreAcreditado;
	private Integer numRenrivan;
	private String RFC;
	private String CURP;
	private Double importeTotal;
	private String descripcionTipo;

	/**
	 * importeWS and conciliacion are plain stored values; the class does not check that
	 * conciliacion equals any difference between importeTotal and importeWS.
	 */
	private Double importeWS;
	private Double conciliacion;

	/**
	 * Leaves every field null for the setters to fill one by one.
	 */
	public ConciliacionDetalleTesoreria() {

	}

	/**
	 * Parameters run quincena, ramo, pagaduria, nombrePagaduria, nombreAcreditado, numRenrivan,
	 * rFC, cURP, importeTotal, descripcionTipo, importeWS, conciliacion; several neighbours share
	 * a type, so swapping two Strings or two Doubles compiles silently.
	 */
	public ConciliacionDetalleTesoreria(Integer quincena, Integer ramo, String pagaduria, String nombrePagaduria,
			String nombreAcreditado, Integer numRenrivan, String rFC, String cURP, Double importeTotal,
			String descripcionTipo, Double importeWS, Double conciliacion) {
		super();
		this.quincena = quincena;
		this.ramo = ramo;
		this.pagaduria = pagaduria;
		this.nombrePagaduria = nombrePagaduria;
		this.nombreAcreditado = nombreAcreditado;
		this.numRenrivan = numRenrivan;
		// The parameter names rFC and cURP differ from the uppercase fields, which is why plain
		// assignment without this works.
		RFC = rFC;
		CURP = cURP;
		this.importeTotal = importeTotal;
		this.descripcionTipo = descripcionTipo;
		this.importeWS = importeWS;
		this.conciliacion = conciliacion;
	}

	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}

	public Integer getQuincena() {
		return quincena;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

	public Integer getAnio() {
		return anio;
	}

	public void setRamo(Integer ramo) {
		this.ramo = ramo;
	}

	public Integer getRamo() {
		return ramo;
	}

	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}

	public String getPagaduria() {
		return pagaduria;
	}

	public void setNombrePagaduria(String nombrePagaduria) {
		this.nombrePagaduria = nombrePagaduria;
	}

	public String getNombrePagaduria() {
		return nombrePagaduria;
	}

	public void setNombreAcreditado(String nombreAcreditado) {
		this.nombreAcreditado = nombreAcreditado;
	}

	public String getNombreAcreditado() {
		return nombreAcreditado;
	}

	public void setImporteTotal(Double importeTotal) {
		this.importeTotal = importeTotal;
	}

	public Double getImporteTotal() {
		return importeTotal;
	}

	public void setNumRenrivan(Integer numRenrivan) {
		this.numRenrivan = numRenrivan;
	}

	public Integer getNumRenrivan() {
		return numRenrivan;
	}

	public void setRFC(String rFC) {
		RFC = rFC;
	}

	public String getRFC() {
		return RFC;
	}

	public void setCURP(String cURP) {
		CURP = cURP;
	}

	public String getCURP() {
		return CURP;
	}

	public void setDescripcionTipo(String descripcionTipo) {
		this.descripcionTipo = descripcionTipo;
	}

	public String getDescripcionTipo() {
		return descripcionTipo;
	}

	public void setImporteWS(Double importeWS) {
		this.importeWS = importeWS;
	}

	public Double getImporteWS() {
		return importeWS;
	}

	public void setConciliacion(Double conciliacion) {
		this.conciliacion = conciliacion;
	}

	public Double getConciliacion() {
		return conciliacion;
	}
}
