/*
 * Serializable form-state object that bundles an operator key, an office-scope flag, a delegacion
 * and pagaduria pair, one user-activity entity, a list of activity catalog entries and a selected
 * activity number. It holds no logic: callers fill it through setters and read it back through
 * getters, so any agreement between actividadesList, actividadSelected and actividadesDisponibles
 * is kept by them.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.integration.entity.CatUsActividad;

public class CatalogoUsuariosActividadVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String claveOperador;
	/**
	 * Boxed Boolean, so it can be null as well as true or false, and unboxing it while null
	 * throws.
	 */
	private Boolean oficinasCentrales;
	private int actividadesDisponibles;
	private CatUsActividad catUsActividad;
	private String delegacion; 
	private String pagaduria; 
	private List<CatActividad> actividadesList;
	/**
	 * Primitive int, so it reads 0 until set, and nothing checks it against the entries in
	 * actividadesList.
	 */
	private int actividadSelected;
	
	public String getClaveOperador() {
		return claveOperador;
	}
	public void setClaveOperador(String claveOperador) {
		this.claveOperador = claveOperador;
	}
	public Boolean getOficinasCentrales() {
		return oficinasCentrales;
	}
	public void setOficinasCentrales(Boolean oficinasCentrales) {
		this.oficinasCentrales = oficinasCentrales;
	}
	public int getActividadesDisponibles() {
		return actividadesDisponibles;
	}
	public void setActividadesDisponibles(int actividadesDisponibles) {
		this.actividadesDisponibles = actividadesDisponibles;
	}
	public CatUsActividad getCatUsActividad() {
		return catUsActividad;
	}
	public void setCatUsActividad(CatUsActividad catUsActividad) {
		this.catUsActividad = catUsActividad;
	}
	public String getDelegacion() {
		return delegacion;
	}
	public void setDelegacion(String delegacion) {
		this.delegacion = delegacion;
	}
	public String getPagaduria() {
		return pagaduria;
	}
	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}
	public List<CatActividad> getActividadesList() {
		return actividadesList;
	}
	/**
	 * Stores the caller's list reference, so later changes to that list show through
	 * getActividadesList.
	 */
	public void setActividadesList(List<CatActividad> actividadesList) {
		this.actividadesList = actividadesList;
	}
	public int getActividadSelected() {
		return actividadSelected;
	}
	public void setActividadSelected(int actividadSelected) {
		this.actividadSelected = actividadSelected;
	}
}
