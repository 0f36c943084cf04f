/*
 * Mutable JavaBean for one person's employment data, created by the public no-argument constructor
 * and filled field by field through setters. Most fields are primitives, so an unset value reads
 * as 0, 0.0 or false and cannot be told apart from a real zero. Date fields are stored and
 * returned by reference, so outside changes to them show through.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Los datos Laborales.
 */
public class GeneralesDatosLaborales implements Serializable {
	
	/**
	 * Declared explicitly so the serialization id stays the same when fields are added or removed.
	 * Change it only when older serialized instances must be rejected.
	 */
	private static final long serialVersionUID = 8640823309709715748L;
	private Date fechaIngreso;
	private int ramo;
	private String pagaduria;
	private Date fechaAlta;
	private double salario;
	private Date fechaModificacion;
	/**
	 * Starts false, and only setActualizada changes it; no other setter updates it when data
	 * changes.
	 */
	private boolean actualizada;
	private int tipoNombramiento;
	private int entidad;
	private int delegacion;
	private int unidadAdministrativa;
	private int oficina;
	
	public GeneralesDatosLaborales() {
	}

	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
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

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public double getSalario() {
		return salario;
	}

	public void setSalario(double salario) {
		this.salario = salario;
	}

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public boolean isActualizada() {
		return actualizada;
	}

	public void setActualizada(boolean actualizada) {
		this.actualizada = actualizada;
	}

	public int getTipoNombramiento() {
		return tipoNombramiento;
	}

	public void setTipoNombramiento(int tipoNombramiento) {
		this.tipoNombramiento = tipoNombramiento;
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

	public int getUnidadAdministrativa() {
		return unidadAdministrativa;
	}

	public void setUnidadAdministrativa(int unidadAdministrativa) {
		this.unidadAdministrativa = unidadAdministrativa;
	}

	public int getOficina() {
		return oficina;
	}

	public void setOficina(int oficina) {
		this.oficina = oficina;
	}
	
	
}
