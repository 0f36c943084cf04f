/*
 * Holds ten int codes and one String, Entidad, as a Serializable object; each getter returns
 * exactly what its setter last stored, with no checks or derived values.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class ObjetoFolioVO implements Serializable {

	/**
	 * Leaves every int field at 0 and Entidad null, so an unset code reads the same as a real 0.
	 */
	public ObjetoFolioVO() {
		
	}
	
	/**
	 * No serialVersionUID is declared, so the runtime computes one from the class structure;
	 * changing the fields stops older serialized instances from deserializing.
	 */
	private int Numero_Folio;
	private int Anio_vigente_folio;
	private int Mes;
	private int Tipo_presupuesto;
	private int Clave_afectacion_presupuestal;
	private int Clave_tipo_de_credito;
	private String Entidad;
	private int Delegacion;
	private int Unidad_Administrativa;
	private int Ramo;
	private int Nombramiento;
	
	/**
	 * Java is case-sensitive, so the capitalized field and the lowercase parameter are distinct
	 * names and the assignment needs no this prefix. Every setter in this class relies on the same
	 * pattern.
	 */
	public void setNumero_Folio(int numero_Folio) {
		Numero_Folio = numero_Folio;
	}
	public int getNumero_Folio() {
		return Numero_Folio;
	}
	public void setAnio_vigente_folio(int anio_vigente_folio) {
		Anio_vigente_folio = anio_vigente_folio;
	}
	public int getAnio_vigente_folio() {
		return Anio_vigente_folio;
	}
	public void setMes(int mes) {
		Mes = mes;
	}
	public int getMes() {
		return Mes;
	}
	public void setTipo_presupuesto(int tipo_presupuesto) {
		Tipo_presupuesto = tipo_presupuesto;
	}
	public int getTipo_presupuesto() {
		return Tipo_presupuesto;
	}
	public void setClave_afectacion_presupuestal(int clave_afectacion_presupuestal) {
		Clave_afectacion_presupuestal = clave_afectacion_presupuestal;
	}
	public int getClave_afectacion_presupuestal() {
		return Clave_afectacion_presupuestal;
	}
	public void setClave_tipo_de_credito(int clave_tipo_de_credito) {
		Clave_tipo_de_credito = clave_tipo_de_credito;
	}
	public int getClave_tipo_de_credito() {
		return Clave_tipo_de_credito;
	}
	public void setEntidad(String entidad) {
		Entidad = entidad;
	}
	public String getEntidad() {
		return Entidad;
	}
	public void setDelegacion(int delegacion) {
		Delegacion = delegacion;
	}
	public int getDelegacion() {
		return Delegacion;
	}
	public void setUnidad_Administrativa(int unidad_Administrativa) {
		Unidad_Administrativa = unidad_Administrativa;
	}
	public int getUnidad_Administrativa() {
		return Unidad_Administrativa;
	}
	public void setRamo(int ramo) {
		Ramo = ramo;
	}
	public int getRamo() {
		return Ramo;
	}
	public void setNombramiento(int nombramiento) {
		Nombramiento = nombramiento;
	}
	public int getNombramiento() {
		return Nombramiento;
	}
	
}
