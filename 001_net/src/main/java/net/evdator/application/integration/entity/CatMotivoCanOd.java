/*
 * Maps cat_motivo_can_od, which carries two integer identifiers: the primary key
 * id_cat_motivo_can_od and a separate id_motivo_can_od that must be present and distinct across
 * rows. The description of up to 60 characters and the one-character eliminado are optional.
 * Getters carry the mapping, so the provider uses property access.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * This table-level constraint and unique = true on getIdMotivoCanOd state the same single-column
 * rule; a rename of id_motivo_can_od has to update both.
 */
@Entity
@Table(name = "cat_motivo_can_od",uniqueConstraints={
		@UniqueConstraint(columnNames={"id_motivo_can_od"})
			})
public class CatMotivoCanOd implements Serializable {

	private Integer idCatMotivoCanOd;
	private Integer idMotivoCanOd;
	private String descripcion;
	private String eliminado;
	
	public CatMotivoCanOd() {
		
	}
	
	// Sets both non-null integers so the row meets its declared constraints; the text values stay
	// null.
	public CatMotivoCanOd(Integer idCatMotivoCanOd, Integer idMotivoCanOd){
		this.idCatMotivoCanOd = idCatMotivoCanOd;
		this.idMotivoCanOd = idMotivoCanOd;
	}
	
	public CatMotivoCanOd(Integer idCatMotivoCanOd, Integer idMotivoCanOd, String descripcion, String eliminado){
		this.idCatMotivoCanOd = idCatMotivoCanOd;
		this.idMotivoCanOd = idMotivoCanOd;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}
	
	@Id
	@Column(name = "id_cat_motivo_can_od", unique = true, nullable = false)
	public Integer getIdCatMotivoCanOd(){
		return this.idCatMotivoCanOd;
	}
	
	public void setIdCatMotivoCanOd(Integer idCatMotivoCanOd){
		this.idCatMotivoCanOd = idCatMotivoCanOd;
	}
	
	// Non-null and unique even though it is not the primary key, so each id_motivo_can_od appears
	// in at most one row.
	@Column(name = "id_motivo_can_od", nullable = false, unique = true)
	public Integer getIdMotivoCanOd(){
		return this.idMotivoCanOd;
	}
	
	public void setIdMotivoCanOd(Integer idMotivoCanOd){
		this.idMotivoCanOd = idMotivoCanOd;
	}
	
	@Column(name = "descripcion",length = 60)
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
