/*
 * Describes one payment: the numPrestamo it applies to, a numRecibo, montoPago, entidad,
 * delegacion and unidad codes, formaPago and tipoPagoCaja, fechaPago, a quincenaInicio to
 * quincenaFin range, ramo, pagaduria and idPagoPrestamo, plus caja, numOperacion, nombreOperacion
 * and descripcionTipoPagoCaja. The full constructor fills the first fourteen fields and gives the
 * last four defaults, while the no-argument constructor leaves every field at its Java default.
 * All other changes go through plain setters with no checks.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class PagoVO implements Serializable {
	
	/**
	 * Boxed Double, so it is null after the no-argument constructor or when the full constructor
	 * is passed null; unboxing it then throws NullPointerException.
	 */
	private Double numPrestamo;
	private String numRecibo;
	private double montoPago;
	private int entidad;
	private int delegacion;
	private int unidad;
	/**
	 * formaPago and tipoPagoCaja are Integer and may stay null, unlike the int fields around them,
	 * which read 0 when unset.
	 */
	private Integer formaPago;
	private Integer tipoPagoCaja;
	/**
	 * fechaPago holds the caller's Date instance and getFechaPago returns that same mutable
	 * object, so changing it changes this payment.
	 */
	private Date fechaPago;
	/**
	 * quincenaInicio and quincenaFin are plain ints with no year beside them and no check that the
	 * start comes before the end.
	 */
	private int quincenaInicio;
	private int quincenaFin;
	private int ramo;
	private String pagaduria;
	private int idPagoPrestamo;
	private int caja;
	private int numOperacion;
	private String nombreOperacion;
	private String descripcionTipoPagoCaja ;
	
	
	public PagoVO() {

	}
	
	/**
	 * Assigns each argument to its field, then sets caja and numOperacion to 0, nombreOperacion to
	 * a single space and descripcionTipoPagoCaja to an empty string; those two text fields are
	 * therefore non-null after this constructor but null after the no-argument one.
	 */
	public PagoVO(
			Double numPrestamo
			,String numRecibo
			,double montoPago
			,int entidad
			,int delegacion
			,int unidad
			,Integer formaPago
			,Integer tipoPagoCaja
			,Date fechaPago
			,int quincenaInicio
			,int quincenaFin
			,int ramo
			,String pagaduria
			,int idPagoPrestamo			
			) {
		
		this.numPrestamo = numPrestamo;
		this.numRecibo = numRecibo;
		this.montoPago = montoPago;
		this.entidad = entidad;
		this.delegacion = delegacion;
		this.unidad = unidad;
		this.formaPago = formaPago;
		this.tipoPagoCaja = tipoPagoCaja;
		this.fechaPago = fechaPago;
		this.quincenaInicio = quincenaInicio;
		this.quincenaFin = quincenaFin;
		this.ramo = ramo;
		this.pagaduria = pagaduria;
		this.idPagoPrestamo = idPagoPrestamo;
		this.caja = 0;
		this.numOperacion = 0;
		this.nombreOperacion = " ";
		this.descripcionTipoPagoCaja = "";
	}


	public Double getNumPrestamo() {
		return numPrestamo;
	}

	/**
	 * Takes a primitive double that is boxed into the Double field, so null cannot be stored
	 * through this setter even though the getter returns a Double.
	 */
	public void setNumPrestamo(double numPrestamo) {
		this.numPrestamo = numPrestamo;
	}

	public String getNumRecibo() {
		return numRecibo;
	}

	public void setNumRecibo(String numRecibo) {
		this.numRecibo = numRecibo;
	}

	public double getMontoPago() {
		return montoPago;
	}

	public void setMontoPago(double montoPago) {
		this.montoPago = montoPago;
	}

	public int getEntidad() {
		return entidad;
	}

	public void setEntidad(int entidad) {
		this.entidad = entidad;
	}

	public int getDelegacion() {
		return delegacion;
	}

	public void setDelegacion(int delegacion) {
		this.delegacion = delegacion;
	}

	public int getUnidad() {
		return unidad;
	}

	public void setUnidad(int unidad) {
		this.unidad = unidad;
	}

	public Integer getFormaPago() {
		return formaPago;
	}

	public void setFormaPago(Integer formaPago) {
		this.formaPago = formaPago;
	}

	public Integer getTipoPagoCaja() {
		return tipoPagoCaja;
	}

	public void setTipoPagoCaja(Integer tipoPagoCaja) {
		this.tipoPagoCaja = tipoPagoCaja;
	}

	public Date getFechaPago() {
		return fechaPago;
	}

	public void setFechaPago(Date fechaPago) {
		this.fechaPago = fechaPago;
	}

	public int getQuincenaInicio() {
		return quincenaInicio;
	}

	public void setQuincenaInicio(int quincenaInicio) {
		this.quincenaInicio = quincenaInicio;
	}

	public int getQuincenaFin() {
		return quincenaFin;
	}

	public void setQuincenaFin(int quincenaFin) {
		this.quincenaFin = quincenaFin;
	}

	public int getRamo() {
		return ramo;
	}

	public void setRamo(int ramo) {
		this.ramo = ramo;
	}

	public String getPagaduria() {
		return pagaduria;
	}

	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}

	public int getIdPagoPrestamo() {
		return idPagoPrestamo;
	}

	public void setIdPagoPrestamo(int idPagoPrestamo) {
		this.idPagoPrestamo = idPagoPrestamo;
	}

	public int getCaja() {
		return caja;
	}

	public void setCaja(int caja) {
		this.caja = caja;
	}

	public int getNumOperacion() {
		return numOperacion;
	}

	public void setNumOperacion(int numOperacion) {
		this.numOperacion = numOperacion;
	}

	public String getNombreOperacion() {
		return nombreOperacion;
	}

	public void setNombreOperacion(String nombreOperacion) {
		this.nombreOperacion = nombreOperacion;
	}

	public String getDescripcionTipoPagoCaja() {
		return descripcionTipoPagoCaja;
	}

	public void setDescripcionTipoPagoCaja(String descripcionTipoPagoCaja) {
		this.descripcionTipoPagoCaja = descripcionTipoPagoCaja;
	}
	
	

}
