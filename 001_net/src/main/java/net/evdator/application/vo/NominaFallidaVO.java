/*
 * Serializable bean that names one payroll load by ramo, pagaduria, anio, quincena, fechaCarga and
 * idnomina. It has only the implicit no-argument constructor and is filled through setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class NominaFallidaVO implements Serializable {

	private Integer ramo;
	private String pagaduria;
	private Integer anio;
	private Integer quincena;
	private Date fechaCarga;
	/**
	 * The lower-case n gives the accessors getIdnomina and setIdnomina, so the bean property is
	 * "idnomina", not "idNomina" as in GuardarPagoRamoManualVO.
	 */
	private Integer idnomina;
	
	public Integer getIdnomina() {
		return idnomina;
	}

	public void setIdnomina(Integer idnomina) {
		this.idnomina = idnomina;
	}

	public Integer getRamo() {
		return ramo;
	}

	public void setRamo(Integer ramo) {
		this.ramo = ramo;
	}

	public String getPagaduria() {
		return pagaduria;
	}

	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}

	public Integer getAnio() {
		return anio;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

	public Integer getQuincena() {
		return quincena;
	}

	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}

	public Date getFechaCarga() {
		return fechaCarga;
	}

	public void setFechaCarga(Date fechaCarga) {
		this.fechaCarga = fechaCarga;
	}

}
