/*
 * Holds the values that describe one folio: its number, a budget-type boolean, int codes for
 * afectacion, entidad, delegacion, unidad administrativa, tipo de prestamo and nombramiento, a
 * ramo, a subpartida string, a year and month, and a CatPagaduria entry. Each field has a plain
 * getter and setter. Nothing here validates the values or ties one to another.
 */
package net.evdator.application.vo;

import java.io.Serializable;

import net.evdator.application.integration.entity.CatPagaduria;

public class Folio implements Serializable {
	/**
	 * numFolio and ramo are Integer and can be null. The other numeric fields are int and default
	 * to 0, so a 0 in them cannot be told apart from a value that was never set.
	 */
	private Integer numFolio;
	private boolean tipoPresupuesto;	
	private int afectacionPresupuestal;	
	private int entidad;
	private int delegacion;
	private int unidadAdministrativa;
	private int tipoPrestamo; 
	private Integer ramo;
	private int nombramiento; 
	private String subpartida;	
	/**
	 * anio and mes are separate ints with no range check, so a mes of 13 is stored exactly as
	 * given.
	 */
	private int anio;
	private int mes;
	
	/*Catalogo de Pagadurias*/
	private CatPagaduria catPagaduria;
	
	public void setEntidad(int entidad) {
		this.entidad = entidad;
	}
	public int getEntidad() {
		return entidad;
	}
	public void setTipoPresupuesto(boolean tipoPresupuesto) {
		this.tipoPresupuesto = tipoPresupuesto;
	}
	/**
	 * Because the property is a boolean, its getter uses the is prefix rather than get.
	 */
	public boolean isTipoPresupuesto() {
		return tipoPresupuesto;
	}
	public void setAfectacionPresupuestal(int afectacionPresupuestal) {
		this.afectacionPresupuestal = afectacionPresupuestal;
	}
	public int getAfectacionPresupuestal() {
		return afectacionPresupuestal;
	}
	public void setDelegacion(int delegacion) {
		this.delegacion = delegacion;
	}
	public int getDelegacion() {
		return delegacion;
	}
	public void setTipoPrestamo(int tipoPrestamo) {
		this.tipoPrestamo = tipoPrestamo;
	}
	public int getTipoPrestamo() {
		return tipoPrestamo;
	}
	public void setUnidadAdministrativa(int unidadAdministrativa) {
		this.unidadAdministrativa = unidadAdministrativa;
	}
	public int getUnidadAdministrativa() {
		return unidadAdministrativa;
	}
	public void setRamo(Integer ramo) {
		this.ramo = ramo;
	}
	public Integer getRamo() {
		return ramo;
	}
	public void setSubpartida(String subpartida) {
		this.subpartida = subpartida;
	}
	public String getSubpartida() {
		return subpartida;
	}
	public void setNombramiento(int nombramiento) {
		this.nombramiento = nombramiento;
	}
	public int getNombramiento() {
		return nombramiento;
	}
	public void setMes(int mes) {
		this.mes = mes;
	}
	public int getMes() {
		return mes;
	}
	public Integer getNumFolio() {
		return numFolio;
	}
	public void setNumFolio(Integer numFolio) {
		this.numFolio = numFolio;
	}
	public int getAnio() {
		return anio;
	}
	public void setAnio(int anio) {
		this.anio = anio;
	}
	
	/*Métodos de entidad Catalogo de Pagadurias*/
	public CatPagaduria getCatPagaduria() {
		return catPagaduria;
	}
	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}
}
