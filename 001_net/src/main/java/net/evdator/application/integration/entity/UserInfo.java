/*
 * Holds seven descriptive attributes of a user as a plain serializable bean. It has no JPA
 * annotations, so nothing here maps it to a table, and every property is null until its setter is
 * called.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {

	/**
	 * Fixed, so serialized instances stay readable across recompiles as long as the fields change
	 * only in compatible ways.
	 */
	private static final long serialVersionUID = -1102709139727939348L;
	private String puesto;
	private Integer ramo;
	/**
	 * A String, while ramo, entidad and the other codes are Integers.
	 */
	private String pagaduria;
	private Integer entidad;
	private Integer unidadAdministrativa;
	private Integer delegacion;
	private Integer oficina;

	public String getPuesto() {
		return puesto;
	}

	public void setPuesto(String puesto) {
		this.puesto = puesto;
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

	public Integer getEntidad() {
		return entidad;
	}

	public void setEntidad(Integer entidad) {
		this.entidad = entidad;
	}

	public Integer getUnidadAdministrativa() {
		return unidadAdministrativa;
	}

	public void setUnidadAdministrativa(Integer unidadAdministrativa) {
		this.unidadAdministrativa = unidadAdministrativa;
	}

	public Integer getDelegacion() {
		return delegacion;
	}

	public void setDelegacion(Integer delegacion) {
		this.delegacion = delegacion;
	}

	public Integer getOficina() {
		return oficina;
	}

	public void setOficina(Integer oficina) {
		this.oficina = oficina;
	}

}
