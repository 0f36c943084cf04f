/*
 * Maps cat_mot_can_pago, which has two integer identifiers: the primary key id_cat_mot_can_pago
 * and a separate id_mot_can_pago that must be present and distinct across rows. The description of
 * up to 60 characters and the one-character eliminado are optional. Annotations on the getters
 * make the provider use property access.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * This table-level constraint and unique = true on getIdMotCanPago describe the same single-column
 * rule, so keep both in step if that column is renamed.
 */
@Entity
@Table(name = "cat_mot_can_pago",uniqueConstraints={
											@UniqueConstraint(columnNames={"id_mot_can_pago"})
												})
public class CatMotCanPago implements Serializable {
	
	private Integer idCatMotCanPago;
	private Integer idMotCanPago;
	private String descripcion;
	private String eliminado;

	
	public CatMotCanPago() {		
	}	
	
	// Sets both non-null integers, enough for a row that meets the declared constraints;
	// descripcion and eliminado stay null.
	public CatMotCanPago (Integer idCatMotCanPago, Integer idMotCanPago){
		this.idCatMotCanPago = idCatMotCanPago;
		this.idMotCanPago = idMotCanPago;
		
	}
	public CatMotCanPago (Integer idCatMotCanPago, Integer idMotCanPago, String descripcion, String eliminado){
		this.idCatMotCanPago = idCatMotCanPago;
		this.idMotCanPago = idMotCanPago;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	@Id
	@Column(name = "id_cat_mot_can_pago", unique = true, nullable = false)
	public Integer getIdCatMotCanPago() {
		return this.idCatMotCanPago;
	}

	public void setIdCatMotCanPago(Integer idCatMotCanPago) {
		this.idCatMotCanPago = idCatMotCanPago;
	}
	
	// Non-null and unique: no two rows may share an id_mot_can_pago, even though it is not the
	// primary key.
	@Column(name = "id_mot_can_pago", nullable = false, unique = true)
	public Integer getIdMotCanPago() {
		return this.idMotCanPago;
	}

	public void setIdMotCanPago(Integer idMotCanPago) {
		this.idMotCanPago = idMotCanPago;
	}
	
	@Column(name = "descripcion", length = 60)
	public String getDescripcion(){
		return this.descripcion;
	}
	
	public void setDescripcion(String descripcion){
		this.descripcion = descripcion;
	}
	
	@Column(name = "eliminado",length = 1)
	public String getEliminado(){
		return this.eliminado;
	}
	
	public void setEliminado(String eliminado){
		this.eliminado = eliminado;
	}
}
