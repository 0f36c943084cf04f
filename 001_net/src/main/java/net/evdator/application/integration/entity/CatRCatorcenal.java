/*
 * JPA entity for cat_r_catorcenal, giving a CatRamo a row of its own plus an eliminado flag. The
 * table-level unique constraint on id_cat_ramo and unique = true on the join column both allow at
 * most one row per ramo. The ManyToOne mapping therefore behaves as one-to-one.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * CatRCatorcenal
 */
@Entity
@Table(name = "cat_r_catorcenal", uniqueConstraints = { @UniqueConstraint(columnNames = "id_cat_ramo") })
public class CatRCatorcenal implements java.io.Serializable {

	// Fields

	private Integer idCatRCatorcenal;
	private CatRamo catRamo;
	private String eliminado;

	// Constructors

	/** default constructor */
	public CatRCatorcenal() {
	}

	/** minimal constructor */
	public CatRCatorcenal(Integer idCatRCatorcenal, CatRamo catRamo) {
		// Sets the two values the mapping marks non-null, the id and the ramo.
		this.idCatRCatorcenal = idCatRCatorcenal;
		this.catRamo = catRamo;
	}

	/** full constructor */
	public CatRCatorcenal(Integer idCatRCatorcenal, CatRamo catRamo, String eliminado) {
		this.idCatRCatorcenal = idCatRCatorcenal;
		this.catRamo = catRamo;
		this.eliminado = eliminado;
	}

	// Property accessors
	@Id
	@Column(name = "id_cat_r_catorcenal", unique = true, nullable = false)
	public Integer getIdCatRCatorcenal() {
		return this.idCatRCatorcenal;
	}

	public void setIdCatRCatorcenal(Integer idCatRCatorcenal) {
		this.idCatRCatorcenal = idCatRCatorcenal;
	}

	// A second row for a ramo that already has one breaks the unique constraint where the schema
	// carries it. The failure surfaces when the insert reaches the database, not in this setter.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_cat_ramo", unique = true, nullable = false)
	public CatRamo getCatRamo() {
		return this.catRamo;
	}

	public void setCatRamo(CatRamo catRamo) {
		this.catRamo = catRamo;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
