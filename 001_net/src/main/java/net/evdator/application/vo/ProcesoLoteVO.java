/*
 * Serializable settings for a batch process: file name, batch type, process type, loan type,
 * period bounds as strings, and two integer codes. It has only getters and setters with no
 * validation.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class ProcesoLoteVO implements Serializable{

	private String nombreArchivo;
	private String tipoLote;
	private String tipoProceso;
	private String tipoPrestamo;
	/**
	 * The period bounds are plain Strings with no parsing or order check, so their format and
	 * order are up to the code that sets them.
	 */
	private String inicioPeriodo;
	private String finPeriodo;
	/**
	 * These two are primitive ints and read 0 until set, so an unset code looks the same as an
	 * explicit 0.
	 */
	private int    motivoCancelacion;
	private int    idCatTipoPagCaja;

	
	
	/**
	 * Each getter returns exactly what its setter last stored, or null for Strings that were never
	 * set.
	 */
	public String getInicioPeriodo() {
		return inicioPeriodo;
	}


	public void setInicioPeriodo(String inicioPeriodo) {
		this.inicioPeriodo = inicioPeriodo;
	}


	public String getFinPeriodo() {
		return finPeriodo;
	}


	public void setFinPeriodo(String finPeriodo) {
		this.finPeriodo = finPeriodo;
	}


	public String getNombreArchivo() {
		return nombreArchivo;
	}


	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}


	public String getTipoLote() {
		return tipoLote;
	}


	public void setTipoLote(String tipoLote) {
		this.tipoLote = tipoLote;
	}


	public String getTipoProceso() {
		return tipoProceso;
	}


	public void setTipoProceso(String tipoProceso) {
		this.tipoProceso = tipoProceso;
	}


	public String getTipoPrestamo() {
		return tipoPrestamo;
	}


	public void setTipoPrestamo(String tipoPrestamo) {
		this.tipoPrestamo = tipoPrestamo;
	}


	/**
	 * @return the motivoCancelacion
	 */
	public int getMotivoCancelacion() {
		return motivoCancelacion;
	}


	/**
	 * @param motivoCancelacion the motivoCancelacion to set
	 */
	public void setMotivoCancelacion(int motivoCancelacion) {
		this.motivoCancelacion = motivoCancelacion;
	}


	/**
	 * @return the idCatTipoPagCaja
	 */
	public int getIdCatTipoPagCaja() {
		return idCatTipoPagCaja;
	}


	/**
	 * @param idCatTipoPagCaja the idCatTipoPagCaja to set
	 */
	public void setIdCatTipoPagCaja(int idCatTipoPagCaja) {
		this.idCatTipoPagCaja = idCatTipoPagCaja;
	}

}
