/*
 * Maps cat_estatus_pres rows to an integer key, a second required and unique integer
 * id_estatus_pres, a status description of up to 60 characters, and two one-character columns,
 * eliminado and estatus_otorgamiento. The two-argument constructor fills the two not-null columns,
 * and toString renders four of the five properties. Equality is object identity.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Represent a CatEstatusPres.
 */
@Entity
@Table(name = "cat_estatus_pres", uniqueConstraints = @UniqueConstraint(columnNames = "id_estatus_pres"))
public class CatEstatusPres implements Serializable {

	private Integer idCatEstatusPres;
	/**
	 * Unique both through the table-level constraint and through its own column mapping, and kept
	 * separate from the primary key.
	 */
	private Integer idEstatusPres;
	private String descripcionEstatus;
	private String eliminado;
	/**
	 * Mapped to estatus_otorgamiento with length 1; the setter does not check length.
	 */
	private String estatusOtorgamiento;

	/**
	 * The constructor
	 */
	public CatEstatusPres() {
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstatusPres
	 * @param idEstatusPres
	 */
	public CatEstatusPres(Integer idCatEstatusPres, Integer idEstatusPres) {
		// Leaves descripcionEstatus, eliminado and estatusOtorgamiento null.
		this.idCatEstatusPres = idCatEstatusPres;
		this.idEstatusPres = idEstatusPres;
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstatusPres
	 * @param idEstatusPres
	 * @param descripcionEstatus
	 * @param eliminado
	 * @param estatusOtorgamiento
	 */
	public CatEstatusPres(Integer idCatEstatusPres, Integer idEstatusPres,
			String descripcionEstatus, String eliminado,
			String estatusOtorgamiento) {
		this.idCatEstatusPres = idCatEstatusPres;
		this.idEstatusPres = idEstatusPres;
		this.descripcionEstatus = descripcionEstatus;
		this.eliminado = eliminado;
		this.estatusOtorgamiento = estatusOtorgamiento;
	}

	/**
	 * @return idCatEstatusPres
	 */
	@Id
	@Column(name = "id_cat_estatus_pres", unique = true, nullable = false)
	public Integer getIdCatEstatusPres() {
		return idCatEstatusPres;
	}

	/**
	 * @param idCatEstatusPres
	 */
	public void setIdCatEstatusPres(Integer idCatEstatusPres) {
		this.idCatEstatusPres = idCatEstatusPres;
	}

	/**
	 * @return idEstatusPres
	 */
	@Column(name = "id_estatus_pres", unique = true, nullable = false)
	public Integer getIdEstatusPres() {
		return idEstatusPres;
	}

	/**
	 * @param idEstatusPres
	 */
	public void setIdEstatusPres(Integer idEstatusPres) {
		this.idEstatusPres = idEstatusPres;
	}

	/**
	 * @return descripcionEstatus
	 */
	@Column(name = "descripcion_estatus", length = 60)
	public String getDescripcionEstatus() {
		return descripcionEstatus;
	}

	/**
	 * @param descripcionEstatus
	 */
	public void setDescripcionEstatus(String descripcionEstatus) {
		this.descripcionEstatus = descripcionEstatus;
	}

	/**
	 * @return eliminado
	 */
	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return eliminado;
	}

	/**
	 * @param eliminado
	 */
	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	/**
	 * @return estatusOtorgamiento
	 */
	@Column(name = "estatus_otorgamiento", length = 1)
	public String getEstatusOtorgamiento() {
		return estatusOtorgamiento;
	}

	/**
	 * @param estatusOtorgamiento
	 */
	public void setEstatusOtorgamiento(String estatusOtorgamiento) {
		this.estatusOtorgamiento = estatusOtorgamiento;
	}

	@Override
	public String toString() {
		// Joins four fields with fixed labels and leaves out eliminado; a null field prints as the
		// text null. For example, id 1, status 5, description "A" and otorgamiento "S" give "id: 1
		// id estatus: 5 descripcion: A estatus otorgamiento: S".
		return "id: " + this.idCatEstatusPres + " id estatus: "
				+ this.idEstatusPres + " descripcion: "
				+ this.descripcionEstatus + " estatus otorgamiento: "
				+ this.estatusOtorgamiento;

	}
}
