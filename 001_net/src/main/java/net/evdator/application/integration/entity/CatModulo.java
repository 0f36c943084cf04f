/*
 * Maps cat_modulo to an integer key, a module name of up to 50 characters and a one-character
 * eliminado, with the annotations on the getters so the provider uses property access.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_modulo")
public class CatModulo  implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling, provided the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = -2950609032271624883L;
	
	private Integer idCatModulo;
	private String nombreModulo;
	private String eliminado;

	public CatModulo() {		
	}

	/**
	 * Key-only constructor; nombreModulo and eliminado stay null, which both columns allow.
	 */
	public CatModulo (Integer idCatModulo){
		this.idCatModulo = idCatModulo;
	}
	
	public CatModulo (Integer idCatModulo, String nombreModulo, String eliminado){
		this.idCatModulo = idCatModulo;
		this.nombreModulo = nombreModulo;
		this.eliminado = eliminado;
	}
	
	@Id
	@Column(name = "id_cat_modulo", unique = true, nullable = false)	
	public Integer getIdCatModulo() {
		return this.idCatModulo;
	}

	public void setIdCatModulo(Integer idCatModulo) {
		this.idCatModulo = idCatModulo;
	}	
	
	@Column(name = "nombre_modulo", length = 50)
	public String getNombreModulo() {
		return this.nombreModulo;
	}

	public void setNombreModulo(String nombreModulo) {
		this.nombreModulo = nombreModulo;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
