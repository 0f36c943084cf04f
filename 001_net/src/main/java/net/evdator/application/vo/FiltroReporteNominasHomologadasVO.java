/*
 * Holds report search criteria: the identifiers nss, rfc and numeroRenrivan, a start and an end
 * period each given as a year plus a quincena, a tipoCarga and a file name. It is built either in
 * one step through the nine-argument constructor, or empty and then filled through setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class FiltroReporteNominasHomologadasVO implements Serializable {
	private String nss;
	/**
	 * The year and quincena fields are primitive int, so an unset period reads as 0, not null.
	 * Nothing here compares the start period with the end period, so that ordering is left to the
	 * caller.
	 */
	private int anioInicio;
	private int quincenaInicio;
	private int anioFin;
	private int quincenaFin;
	private String rfc;
	private String numeroRenrivan;
	private String tipoCarga;
	private String nombreArchivo;
	
	public String getNumeroRenrivan() {
		return numeroRenrivan;
	}
	
	public void setNumeroRenrivan(String numeroRenrivan) {
		this.numeroRenrivan = numeroRenrivan;
	}

	public String getNss() {
		return nss;
	}
	
	public void setNss(String nss) {
		this.nss = nss;
	}
	
	public int getAnioInicio() {
		return anioInicio;
	}
	
	public void setAnioInicio(int anioInicio) {
		this.anioInicio = anioInicio;
	}
	
	public int getQuincenaInicio() {
		return quincenaInicio;
	}
	
	public void setQuincenaInicio(int quincenaInicio) {
		this.quincenaInicio = quincenaInicio;
	}
	
	public int getAnioFin() {
		return anioFin;
	}
	
	public void setAnioFin(int anioFin) {
		this.anioFin = anioFin;
	}
	
	public int getQuincenaFin() {
		return quincenaFin;
	}
	
	public void setQuincenaFin(int quincenaFin) {
		this.quincenaFin = quincenaFin;
	}
	
	public String getRfc() {
		return rfc;
	}
	
	public void setRfc(String rfc) {
		this.rfc = rfc;
	}
	
	public String getTipoCarga() {
		return tipoCarga;
	}
	
	public void setTipoCarga(String tipoCarga) {
		this.tipoCarga = tipoCarga;
	}
	
	public String getNombreArchivo() {
		return nombreArchivo;
	}
	
	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}
	
	/**
	 * Five of the nine parameters are String (nss, rfc, numeroRenrivan, tipoCarga, nombreArchivo),
	 * so passing two of them in swapped order compiles without error.
	 */
	public FiltroReporteNominasHomologadasVO(String nss, int anioInicio,
			int quincenaInicio, int anioFin, int quincenaFin, String rfc,
			String numeroRenrivan, String tipoCarga, String nombreArchivo) {
		super();
		this.nss = nss;
		this.anioInicio = anioInicio;
		this.quincenaInicio = quincenaInicio;
		this.anioFin = anioFin;
		this.quincenaFin = quincenaFin;
		this.rfc = rfc;
		this.numeroRenrivan = numeroRenrivan;
		this.tipoCarga = tipoCarga;
		this.nombreArchivo = nombreArchivo;
	}
	
	/**
	 * Leaves the five String fields null and the four int period fields at 0.
	 */
	public FiltroReporteNominasHomologadasVO() {
		super();
	}
}
