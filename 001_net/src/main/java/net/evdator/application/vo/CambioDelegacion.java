/*
 * Serializable record of a loan number and four organisational codes, with a pipe-separated text
 * form produced by toString.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CambioDelegacion implements Serializable {
	
	private Long prestamo;
	private Integer delegacion;
	private Integer entidad;
	private Integer oficina;
	private Integer unidadAdministrativa;
	
	public Long getPrestamo() {
		return prestamo;
	}
	public void setPrestamo(Long prestamo) {
		this.prestamo = prestamo;
	}
	public Integer getDelegacion() {
		return delegacion;
	}
	public void setDelegacion(Integer delegacion) {
		this.delegacion = delegacion;
	}
	public Integer getEntidad() {
		return entidad;
	}
	public void setEntidad(Integer entidad) {
		this.entidad = entidad;
	}
	public Integer getOficina() {
		return oficina;
	}
	public void setOficina(Integer oficina) {
		this.oficina = oficina;
	}
	public Integer getUnidadAdministrativa() {
		return unidadAdministrativa;
	}
	public void setUnidadAdministrativa(Integer unidadAdministrativa) {
		this.unidadAdministrativa = unidadAdministrativa;
	}
	
	/**
	 * Joins the values in the order prestamo, entidad, delegacion, unidadAdministrativa, oficina,
	 * which differs from the field order; unset fields print as null. Example: prestamo 12345,
	 * entidad 9, delegacion 3, unidadAdministrativa 7 and oficina 1 give 12345|9|3|7|1.
	 */
	public  String toString(){
		
		return this.prestamo+"|"+this.entidad+"|"+this.delegacion+"|"+this.unidadAdministrativa+"|"+this.oficina;
		
		
	}
	

}
