/*
 * Holds the values of one card: text and amount values, four nullable period numbers and two int
 * values, with getters and setters only. The report binds its fields by bean property name, so
 * each getter's name is part of what the report depends on.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * One card of the ReporteTarjetasPower report. The report reads these values by their getters
 * through JRBeanCollectionDataSource.
 */
public class TarjetasPowerVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Held as String, while PagoRamoManualFiltroVO keeps numRenrivan as Integer; whatever fills
	 * this bean does the conversion.
	 */
	private String numeroRenrivan;
	private String nombreCompleto;
	private String rfc;
	private String curp;
	private String ramo;
	private String pagaduria;
	private String numeroPrestamo;
	/**
	 * Primitive: a card built without setting it reads 0, unlike the boxed values below, which
	 * read null.
	 */
	private int ordenDescuento;
	private Double descuento;
	private Double importeTotal;
	private String plazo;
	/**
	 * The four period values are boxed, so an unset start or end reaches the report as null rather
	 * than 0.
	 */
	private Integer quincenaInicial;
	private Integer anioInicial;
	private Integer quincenaFinal;
	private Integer anioFinal;
	/**
	 * Also primitive, so it reads 0 until set.
	 */
	private int anioQuincenas;

	public TarjetasPowerVO() {
	}

	/**
	 * Property names come from getter names: renaming this getter to getNumRenrivan would change
	 * the property to numRenrivan, and the report field numeroRenrivan would no longer resolve.
	 */
	public String getNumeroRenrivan() {
		return numeroRenrivan;
	}

	public void setNumeroRenrivan(String numeroRenrivan) {
		this.numeroRenrivan = numeroRenrivan;
	}

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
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

	public String getRamo() {
		return ramo;
	}

	public void setRamo(String ramo) {
		this.ramo = ramo;
	}

	public String getPagaduria() {
		return pagaduria;
	}

	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}

	public String getNumeroPrestamo() {
		return numeroPrestamo;
	}

	public void setNumeroPrestamo(String numeroPrestamo) {
		this.numeroPrestamo = numeroPrestamo;
	}

	public int getOrdenDescuento() {
		return ordenDescuento;
	}

	public void setOrdenDescuento(int ordenDescuento) {
		this.ordenDescuento = ordenDescuento;
	}

	public Double getDescuento() {
		return descuento;
	}

	public void setDescuento(Double descuento) {
		this.descuento = descuento;
	}

	public Double getImporteTotal() {
		return importeTotal;
	}

	public void setImporteTotal(Double importeTotal) {
		this.importeTotal = importeTotal;
	}

	public String getPlazo() {
		return plazo;
	}

	public void setPlazo(String plazo) {
		this.plazo = plazo;
	}

	public Integer getQuincenaInicial() {
		return quincenaInicial;
	}

	public void setQuincenaInicial(Integer quincenaInicial) {
		this.quincenaInicial = quincenaInicial;
	}

	public Integer getAnioInicial() {
		return anioInicial;
	}

	public void setAnioInicial(Integer anioInicial) {
		this.anioInicial = anioInicial;
	}

	public Integer getQuincenaFinal() {
		return quincenaFinal;
	}

	public void setQuincenaFinal(Integer quincenaFinal) {
		this.quincenaFinal = quincenaFinal;
	}

	public Integer getAnioFinal() {
		return anioFinal;
	}

	public void setAnioFinal(Integer anioFinal) {
		this.anioFinal = anioFinal;
	}

	public int getAnioQuincenas() {
		return anioQuincenas;
	}

	public void setAnioQuincenas(int anioQuincenas) {
		this.anioQuincenas = anioQuincenas;
	}
}
