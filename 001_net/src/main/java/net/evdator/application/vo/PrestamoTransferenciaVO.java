/*
 * Serializable holder for one loan row, filled through setters and read back through getters with
 * no logic between them. Each getter returns the field that its setter stored. The Date getters
 * and setters pass the same mutable object along, so a caller who changes a returned Date also
 * changes this instance.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class PrestamoTransferenciaVO implements Serializable{

	/**
	 * This is a primitive double, so a row whose number was never set reads 0.0, while the Integer
	 * fields start as null.
	 */
	private double numPrestamo;
	private Integer id;
	private Integer tipo;
	private Integer estatusPrestamo;
	private Date fechaEstatus;
	private Date fechaSaldoReal;
	private Date fechaEmision;
	/**
	 * As a primitive this reads false until a setter is called, so an unset value looks the same
	 * as an explicit false.
	 */
	private boolean historico;
	private String nombre;
	/**
	 * The field name is upper case and the setter parameter is rFC, so the setter assigns it
	 * without this.
	 */
	private String RFC;
	private Integer  numRenrivan;
	private String descripcionEstatus;
	private String descripcionTipo;
	private String numPrestamoStr;
	

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getRFC() {
		return RFC;
	}

	public void setRFC(String rFC) {
		RFC = rFC;
	}

	public Integer getNumRenrivan() {
		return numRenrivan;
	}

	public void setNumRenrivan(Integer numRenrivan) {
		this.numRenrivan = numRenrivan;
	}

	public double getNumPrestamo() {
		return numPrestamo;
	}
	
	/**
	 * The argument is a boxed Double but the field is a primitive, so passing null throws
	 * NullPointerException when it is unboxed.
	 */
	public void setNumPrestamo(Double numPrestamo) {
		this.numPrestamo = numPrestamo;
	}
	
	public Integer getId() {
		return id;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	
	public Integer getEstatusPrestamo() {
		return estatusPrestamo;
	}
	
	public void setEstatusPrestamo(Integer estatusPrestamo) {
		this.estatusPrestamo = estatusPrestamo;
	}
	
	public Date getFechaEstatus() {
		return fechaEstatus;
	}
	
	public void setFechaEstatus(Date fechaEstatus) {
		this.fechaEstatus = fechaEstatus;
	}
	
	public Date getFechaSaldoReal() {
		return fechaSaldoReal;
	}
	
	public void setFechaSaldoReal(Date fechaSaldoReal) {
		this.fechaSaldoReal = fechaSaldoReal;
	}
	
	public Date getFechaEmision() {
		return fechaEmision;
	}
	
	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}
	
	public boolean isHistorico() {
		return historico;
	}
	
	public void setHistorico(boolean historico) {
		this.historico = historico;
	}

	public void setTipo(Integer tipo) {
		this.tipo = tipo;
	}
	
	public Integer getTipo() {
		return tipo;
	}

	public String getDescripcionEstatus() {
		return descripcionEstatus;
	}

	public void setDescripcionEstatus(String descripcionEstatus) {
		this.descripcionEstatus = descripcionEstatus;
	}

	public String getDescripcionTipo() {
		return descripcionTipo;
	}

	public void setDescripcionTipo(String descripcionTipo) {
		this.descripcionTipo = descripcionTipo;
	}

	public String getNumPrestamoStr() {
		return numPrestamoStr;
	}

	/**
	 * This string is stored on its own. Neither setter updates the other, so it can disagree with
	 * numPrestamo.
	 */
	public void setNumPrestamoStr(String numPrestamoStr) {
		this.numPrestamoStr = numPrestamoStr;
	}
}
