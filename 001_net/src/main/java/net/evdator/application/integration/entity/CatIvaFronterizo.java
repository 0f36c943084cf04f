/*
 * Maps the cat_iva_fronterizo table, tying each row to one CatTipoIva and one CatEntidadFed
 * through the id_cat_tipo_iva and id_cat_entidad_fed foreign-key columns, plus an optional postal
 * code, a date and an integer clave_programa_iva. The annotations sit on the getters, so the
 * provider goes through these accessors for every column. Both references are marked for lazy
 * loading, so the referenced rows may only be read from the database when one of those getters is
 * first used.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "cat_iva_fronterizo")
public class CatIvaFronterizo implements Serializable {
	
	private Integer idIvaFronterizo;
	private CatTipoIva catTipoIva;
	private CatEntidadFed catEntidadFed;
	private Integer codigoPostalIva;
	private Date fechaActualIva;
	private Integer claveProgramaIva;
	
	
	public CatIvaFronterizo() {
	}
	
	/**
	 * Fills the key and both required references; codigoPostalIva, fechaActualIva and
	 * claveProgramaIva stay null, which their nullable columns allow.
	 */
	public CatIvaFronterizo(Integer idIvaFronterizo,CatTipoIva catTipoIva,CatEntidadFed catEntidadFed) {
		this.idIvaFronterizo = idIvaFronterizo;
		this.catTipoIva = catTipoIva;
		this.catEntidadFed = catEntidadFed;		
	}

	public CatIvaFronterizo(Integer idIvaFronterizo,CatTipoIva catTipoIva,CatEntidadFed catEntidadFed,
							Integer codigoPostalIva,Date fechaActualIva,Integer claveProgramaIva) {
		this.idIvaFronterizo = idIvaFronterizo;
		this.catTipoIva = catTipoIva;
		this.catEntidadFed = catEntidadFed;
		this.codigoPostalIva = codigoPostalIva;
		this.fechaActualIva = fechaActualIva;		
		this.claveProgramaIva = claveProgramaIva;
	}

	
	@Id
	@Column(name = "id_iva_fronterizo", unique = true, nullable = false)
	public Integer getIdIvaFronterizo() {
		return this.idIvaFronterizo;
	}

	public void setIdIvaFronterizo(Integer idIvaFronterizo) {
		this.idIvaFronterizo = idIvaFronterizo;
	}

	
	/**
	 * The join column is declared non-nullable, so every saved row is expected to reference a
	 * CatTipoIva set here before persisting.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_tipo_iva", nullable = false)
	public CatTipoIva getCatTipoIva() {
		return this.catTipoIva;
	}

	public void setCatTipoIva(CatTipoIva catTipoIva) {
		this.catTipoIva = catTipoIva;
	}
	
	
	/**
	 * Same rule as the tax-type reference: id_cat_entidad_fed is declared non-null, so a
	 * CatEntidadFed has to be set before the row is stored.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_entidad_fed", nullable = false)
	public CatEntidadFed getCatEntidadFed() {
		return this.catEntidadFed;
	}

	public void setCatEntidadFed(CatEntidadFed catEntidadFed) {
		this.catEntidadFed = catEntidadFed;
	}

	
	@Column(name = "codigo_postal_iva")
	public Integer getCodigoPostalIva() {
		return this.codigoPostalIva;
	}

	public void setCodigoPostalIva(Integer codigoPostalIva) {
		this.codigoPostalIva = codigoPostalIva;
	}
	
	
	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day carried by the Date is
	 * dropped when stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_actual_iva", length = 4)
	public Date getFechaActualIva() {
		return this.fechaActualIva;
	}

	public void setFechaActualIva(Date fechaActualIva) {
		this.fechaActualIva = fechaActualIva;
	}

	@Column(name = "clave_programa_iva")
	public Integer getClaveProgramaIva() {
		return this.claveProgramaIva;
	}

	public void setClaveProgramaIva(Integer claveProgramaIva) {
		this.claveProgramaIva = claveProgramaIva;
	}

}
