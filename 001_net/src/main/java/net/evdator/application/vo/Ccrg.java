/*
 * Serializable holder for one loan operation: a numeroPrestamo and Oficio text, a Date, integer
 * codes for entidad, delegacion, administrative unit, payment form, caja payment type and
 * cancellation, plus a user id and an IP string. It has only the implicit no-arg constructor, so
 * every int field starts at 0 and every object field at null until its setter runs.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class Ccrg implements Serializable {
	private String numeroPrestamo;
	/**
	 * Although the field name is capitalised, the accessors are getOficio and setOficio, so bean
	 * introspection sees the property as oficio.
	 */
	private String Oficio;
	private Date fecha;
	private int entidad;
	private int delegacion;
	private int unidadAdministrativa;
	private int formaPago;
	/**
	 * Kept apart from tipoPagoCaja; each has its own getter and setter, and nothing copies one
	 * into the other.
	 */
	private int idCatTipoPagCaja;
	private int tipoPagoCaja;
	private int idCancelaPrestamo;
	private int idCatMotCanPres;
	private int idUsuario;
	private String ip;
	
	public String getNumeroPrestamo() {
		return numeroPrestamo;
	}
	public String getOficio() {
		return Oficio;
	}
	public Date getFecha() {
		return fecha;
	}
	public int getEntidad() {
		return entidad;
	}
	public int getDelegacion() {
		return delegacion;
	}
	public int getUnidadAdministrativa() {
		return unidadAdministrativa;
	}
	public int getFormaPago() {
		return formaPago;
	}
	public int getTipoPagoCaja() {
		return tipoPagoCaja;
	}
	public int getIdCancelaPrestamo() {
		return idCancelaPrestamo;
	}
	public int getIdCatMotCanPres() {
		return idCatMotCanPres;
	}
	public int getIdUsuario() {
		return idUsuario;
	}
	public String getIp() {
		return ip;
	}
	public int getIdCatTipoPagCaja() {
		return idCatTipoPagCaja;
	}
	public void setNumeroPrestamo(String numeroPrestamo) {
		this.numeroPrestamo = numeroPrestamo;
	}
	public void setOficio(String oficio) {
		// No this prefix is needed because the parameter is the lowercase oficio while the field
		// is Oficio.
		Oficio = oficio;
	}
	/**
	 * Stores the caller's Date object itself, so mutating that Date later also changes this value.
	 */
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
	public void setEntidad(int entidad) {
		this.entidad = entidad;
	}
	public void setDelegacion(int delegacion) {
		this.delegacion = delegacion;
	}
	public void setUnidadAdministrativa(int unidadAdministrativa) {
		this.unidadAdministrativa = unidadAdministrativa;
	}
	public void setFormaPago(int formaPago) {
		this.formaPago = formaPago;
	}
	public void setTipoPagoCaja(int tipoPagoCaja) {
		this.tipoPagoCaja = tipoPagoCaja;
	}
	public void setIdCancelaPrestamo(int idCancelaPrestamo) {
		this.idCancelaPrestamo = idCancelaPrestamo;
	}
	public void setIdCatMotCanPres(int idCatMotCanPres) {
		this.idCatMotCanPres = idCatMotCanPres;
	}
	public void setIdUsuario(int idUsuario) {
		this.idUsuario = idUsuario;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setIdCatTipoPagCaja(int idCatTipoPagCaja) {
		this.idCatTipoPagCaja = idCatTipoPagCaja;
	}
}
