/*
 * Maps cat_distribucion in the esquema_app schema. Each row has an assigned integer key, three
 * required lazy links to CatTipoNomina, CatModDist and CatUnidadAdmin, and optional links to
 * CatEntidadFed and to CatPagaduria, the latter through a two-column key. It also stores
 * id_usuario and id_perfil as bare integers, an operation date and two one-character columns. All
 * mapping sits on the getters, so JPA reads and writes through them.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "cat_distribucion", schema = "esquema_app")
public class CatDistribucion implements Serializable {

	private Integer idCatDistribucion;
	private CatTipoNomina catTipoNomina;
	private CatModDist catModDist;
	private CatEntidadFed catEntidadFed;
	private CatUnidadAdmin catUnidadAdmin;
	private CatPagaduria catPagaduria;
	private Integer idUsuario;
	private Integer idPerfil;
	private Date fechaOperacion;
	private String tipoPagaduria;
	private String eliminado;

	public CatDistribucion() {
	}

	/**
	 * Takes exactly the key and the three associations whose join columns are non-nullable, the
	 * least an insert needs; everything else stays null.
	 */
	public CatDistribucion(Integer idCatDistribucion, CatTipoNomina catTipoNomina, CatModDist catModDist,
			CatUnidadAdmin catUnidadAdmin) {
		this.idCatDistribucion = idCatDistribucion;
		this.catTipoNomina = catTipoNomina;
		this.catModDist = catModDist;
		this.catUnidadAdmin = catUnidadAdmin;
	}

	public CatDistribucion(Integer idCatDistribucion, CatTipoNomina catTipoNomina, CatModDist catModDist,
			CatEntidadFed catEntidadFed, CatUnidadAdmin catUnidadAdmin, CatPagaduria catPagaduria, Integer idUsuario,
			Integer idPerfil, Date fechaOperacion, String tipoPagaduria, String eliminado) {
		this.idCatDistribucion = idCatDistribucion;
		this.catTipoNomina = catTipoNomina;
		this.catModDist = catModDist;
		this.catEntidadFed = catEntidadFed;
		this.catUnidadAdmin = catUnidadAdmin;
		this.catPagaduria = catPagaduria;
		this.idUsuario = idUsuario;
		this.idPerfil = idPerfil;
		this.fechaOperacion = fechaOperacion;
		this.tipoPagaduria = tipoPagaduria;
		this.eliminado = eliminado;
	}

	/**
	 * The key has no generator and must be set by the caller.
	 */
	@Id

	@Column(name = "id_cat_distribucion", unique = true, nullable = false)
	public Integer getIdCatDistribucion() {
		return this.idCatDistribucion;
	}

	public void setIdCatDistribucion(Integer idCatDistribucion) {
		this.idCatDistribucion = idCatDistribucion;
	}

	/**
	 * This join column is non-nullable, so a CatTipoNomina must be set before insert. Like the
	 * other associations, it is fetched lazily on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_tipo_nomina", nullable = false)
	public CatTipoNomina getCatTipoNomina() {
		return this.catTipoNomina;
	}

	public void setCatTipoNomina(CatTipoNomina catTipoNomina) {
		this.catTipoNomina = catTipoNomina;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_mod_dist", nullable = false)
	public CatModDist getCatModDist() {
		return this.catModDist;
	}

	public void setCatModDist(CatModDist catModDist) {
		this.catModDist = catModDist;
	}

	/**
	 * Optional: id_cat_entidad_fed has no non-null constraint, so this may be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_entidad_fed")
	public CatEntidadFed getCatEntidadFed() {
		return this.catEntidadFed;
	}

	public void setCatEntidadFed(CatEntidadFed catEntidadFed) {
		this.catEntidadFed = catEntidadFed;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_unidad_admin", nullable = false)
	public CatUnidadAdmin getCatUnidadAdmin() {
		return this.catUnidadAdmin;
	}

	public void setCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin) {
		this.catUnidadAdmin = catUnidadAdmin;
	}

	/**
	 * Joins CatPagaduria on id_cat_pagaduria and id_cat_ramo together. Both columns are written
	 * from the referenced entity, and null writes null into both.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria"),
			@JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo") })
	public CatPagaduria getCatPagaduria() {
		return this.catPagaduria;
	}

	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}

	/**
	 * id_usuario and id_perfil are stored as bare integers, not associations, so nothing in this
	 * mapping checks that they refer to existing rows.
	 */
	@Column(name = "id_usuario")
	public Integer getIdUsuario() {
		return this.idUsuario;
	}

	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Column(name = "id_perfil")
	public Integer getIdPerfil() {
		return this.idPerfil;
	}

	public void setIdPerfil(Integer idPerfil) {
		this.idPerfil = idPerfil;
	}

	/**
	 * Only the date part is kept; any time of day is dropped.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_operacion", length = 4)
	public Date getFechaOperacion() {
		return this.fechaOperacion;
	}

	public void setFechaOperacion(Date fechaOperacion) {
		this.fechaOperacion = fechaOperacion;
	}

	/**
	 * tipo_pagaduria and eliminado each hold at most one character.
	 */
	@Column(name = "tipo_pagaduria", length = 1)
	public String getTipoPagaduria() {
		return this.tipoPagaduria;
	}

	public void setTipoPagaduria(String tipoPagaduria) {
		this.tipoPagaduria = tipoPagaduria;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
