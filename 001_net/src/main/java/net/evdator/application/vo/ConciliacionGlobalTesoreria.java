/*
 * Serializable summary row of a treasury reconciliation at pagaduria level: for one quincena and
 * ramo it holds the loan count and total amount from one source, the matching count and amount
 * with the WS suffix from another, the entidad and organismo, and a list of conciliacion values.
 * It stores figures without computing them, and the list is kept as the caller passed it.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

public class ConciliacionGlobalTesoreria implements Serializable {
	/**
	 * Fixed serialVersionUID, so changing it makes previously serialized forms fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private Integer quincena;
	private Integer anio;
	private Integer ramo;
	private String pagaduria;
	private String nombrePagaduria;
	/**
	 * Although a count, it is typed Double, so a value such as 12 comes back as 12.0 unless the
	 * caller converts it.
	 */
	private Double contPrestamos;
	private Double importeTotal;
	private String entidad;
	private String organismo;

	private Double contPrestamosWS;
	private Double importeTotalWS;
	/**
	 * Unlike the detail row's single conciliacion value this holds a List; its size and what each
	 * position means are set by whoever builds it.
	 */
	private List<Double> conciliacion;

	public ConciliacionGlobalTesoreria() {
	}

	/**
	 * anio is not a parameter, so it stays null until setAnio; the counts, amounts and the List
	 * are stored as passed, null included.
	 */
	public ConciliacionGlobalTesoreria(Integer quincena, Integer ramo, String pagaduria, String nombrePagaduria,
			Double contPrestamos, Double importeTotal, String entidad, String organismo, Double contPrestamosWS,
			Double importeTotalWS, List<Double> conciliacion) {
		super();
		this.quincena = quincena;
		this.ramo = ramo;
		this.pagaduria = pagaduria;
		this.nombrePagaduria = nombrePagaduria;
		this.contPrestamos = contPrestamos;
		this.importeTotal = importeTotal;
		this.entidad = entidad;
		this.organismo = organismo;
		this.contPrestamosWS = contPrestamosWS;
		this.importeTotalWS = importeTotalWS;
		// Keeps the caller's list itself, not a copy, so later changes to it show through
		// getConciliacion.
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

	public void setContPrestamos(Double contPrestamos) {
		this.contPrestamos = contPrestamos;
	}

	public Double getContPrestamos() {
		return contPrestamos;
	}

	public void setImporteTotal(Double importeTotal) {
		this.importeTotal = importeTotal;
	}

	public Double getImporteTotal() {
		return importeTotal;
	}

	public void setEntidad(String entidad) {
		this.entidad = entidad;
	}

	public String getEntidad() {
		return entidad;
	}

	public void setOrganismo(String organismo) {
		this.organismo = organismo;
	}

	public String getOrganismo() {
		return organismo;
	}

	public void setContPrestamosWS(Double contPrestamosWS) {
		this.contPrestamosWS = contPrestamosWS;
	}

	public Double getContPrestamosWS() {
		return contPrestamosWS;
	}

	public void setImporteTotalWS(Double importeTotalWS) {
		this.importeTotalWS = importeTotalWS;
	}

	public Double getImporteTotalWS() {
		return importeTotalWS;
	}

	public void setConciliacion(List<Double> conciliacion) {
		this.conciliacion = conciliacion;
	}

	public List<Double> getConciliacion() {
		return conciliacion;
	}

}
