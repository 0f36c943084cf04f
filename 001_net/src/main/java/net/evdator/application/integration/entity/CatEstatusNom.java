/*
 * Maps cat_estatus_nom rows to an integer key, a second integer id_estatus_nomina that must be
 * unique and present, a descripcion of up to 60 characters and a one-character eliminado column.
 * The two-argument constructor fills the two not-null columns. Equality is object identity.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Represent a CatEstatusNom.
 */
@Entity
@Table(name = "cat_estatus_nom", uniqueConstraints = @UniqueConstraint(columnNames = "id_estatus_nomina"))
public class CatEstatusNom implements Serializable {

	/**
	 * Primary key column id_cat_estatus_nom, separate from id_estatus_nomina; nothing here ties
	 * the two to the same number.
	 */
	private Integer idCatEstatusNom;
	/**
	 * Uniqueness is declared twice, once by the table-level UniqueConstraint and once by unique =
	 * true on the column. Both name the same column, so removing one leaves the other in the
	 * mapping.
	 */
	private Integer idEstatusNomina;
	private String descripcion;
	private String eliminado;

	/**
	 * The constructor
	 */
	public CatEstatusNom() {
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstatusNom
	 * @param idEstatusNomina
	 */
	public CatEstatusNom(Integer idCatEstatusNom, Integer idEstatusNomina) {
		// Sets both required columns; descripcion and eliminado stay null.
		this.idCatEstatusNom = idCatEstatusNom;
		this.idEstatusNomina = idEstatusNomina;
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstatusNom
	 * @param idEstatusNomina
	 * @param descripcion
	 * @param eliminado
	 */
	public CatEstatusNom(Integer idCatEstatusNom, Integer idEstatusNomina,
			String descripcion, String eliminado) {
		this.idCatEstatusNom = idCatEstatusNom;
		this.idEstatusNomina = idEstatusNomina;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	/**
	 * @return idCatEstatusNom
	 */
	@Id
	@Column(name = "id_cat_estatus_nom", unique = true, nullable = false)
	public Integer getIdCatEstatusNom() {
		return idCatEstatusNom;
	}

	/**
	 * @param idCatEstatusNom
	 */
	public void setIdCatEstatusNom(Integer idCatEstatusNom) {
		this.idCatEstatusNom = idCatEstatusNom;
	}

	/**
	 * @return idEstatusNomina
	 */
	@Column(name = "id_estatus_nomina", unique = true, nullable = false)
	public Integer getIdEstatusNomina() {
		return idEstatusNomina;
	}

	/**
	 * @param idEstatusNomina
	 */
	public void setIdEstatusNomina(Integer idEstatusNomina) {
		this.idEstatusNomina = idEstatusNomina;
	}

	/**
	 * @return descripcion
	 */
	@Column(name = "descripcion", length = 60)
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * @param descripcion
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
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

}
