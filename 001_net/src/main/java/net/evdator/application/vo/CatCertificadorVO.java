/*
 * Carries one certificador catalog row between layers as a serializable bean. serialVersionUID is
 * pinned at 1L, so Java serialization does not compute one from the class shape. The bean can be
 * filled in full by the eight-argument constructor or field by field through setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class CatCertificadorVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String procedencia;
	private String curp;
	private String rfc;
	private String nombre;
	/**
	 * eliminado is text, not a boolean, and this class does not restrict its values.
	 */
	private String eliminado;
	/**
	 * Both dates are held by reference, so a later change to a Date passed in or returned also
	 * shows here.
	 */
	private Date fechaAlta;
	private Date fechaBaja;
	private Integer idCatCertificador;

	public CatCertificadorVO() {
	}

	/**
	 * curp, rfc and nombre are adjacent String parameters, so a call that swaps them compiles and
	 * stores them crosswise; idCatCertificador comes last, after the dates.
	 */
	public CatCertificadorVO(String procedencia, String curp, String rfc, String nombre, String eliminado,
			Date fechaAlta, Date fechaBaja, Integer idCatCertificador) {
		this.procedencia = procedencia;
		this.curp = curp;
		this.rfc = rfc;
		this.nombre = nombre;
		this.eliminado = eliminado;
		this.fechaAlta = fechaAlta;
		this.fechaBaja = fechaBaja;
		this.idCatCertificador = idCatCertificador;
	}

	public String getProcedencia() {
		return procedencia;
	}

	public void setProcedencia(String procedencia) {
		this.procedencia = procedencia;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public Date getFechaBaja() {
		return fechaBaja;
	}

	public void setFechaBaja(Date fechaBaja) {
		this.fechaBaja = fechaBaja;
	}

	public Integer getIdCatCertificador() {
		return idCatCertificador;
	}

	public void setIdCatCertificador(Integer idCatCertificador) {
		this.idCatCertificador = idCatCertificador;
	}
}
