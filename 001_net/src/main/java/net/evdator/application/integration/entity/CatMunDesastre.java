/*
 * Maps each row of cat_mun_desastre to a JPA entity. Because @Id sits on a getter, the persistence
 * provider reads and writes its state through the getter and setter pairs rather than the fields.
 * Each row links lazily to one CatDelMunicipio through a two-column foreign key and adds a date, a
 * text of up to ten characters and a one-character column.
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

/**
 * Entidad CatMunDesastre
 * 
 */
@Entity
@Table(name = "cat_mun_desastre")
public class CatMunDesastre implements Serializable {

	private Integer idMunDesastre;
	private CatDelMunicipio catDelMunicipio;
	private Date fecha;
	private String comprobante;
	private String eliminado;

	public CatMunDesastre() {
	}

	/**
	 * Sets exactly the properties mapped as non-nullable (the key, the municipality link and
	 * comprobante), so fecha and eliminado stay null until their setters run.
	 */
	public CatMunDesastre(Integer idMunDesastre, CatDelMunicipio catDelMunicipio, String comprobante) {
		this.idMunDesastre = idMunDesastre;
		this.catDelMunicipio = catDelMunicipio;
		this.comprobante = comprobante;
	}

	public CatMunDesastre(Integer idMunDesastre, CatDelMunicipio catDelMunicipio, Date fecha, String comprobante, String eliminado) {
		this.idMunDesastre = idMunDesastre;
		this.catDelMunicipio = catDelMunicipio;
		this.fecha = fecha;
		this.comprobante = comprobante;
		this.eliminado = eliminado;
	}

	@Id
	@Column(name = "id_mun_desastre", unique = true, nullable = false)
	public Integer getIdMunDesastre() {
		return this.idMunDesastre;
	}

	public void setIdMunDesastre(Integer idMunDesastre) {
		this.idMunDesastre = idMunDesastre;
	}

	/**
	 * Each join column must match the referenced entity's column of the same name, and both are
	 * non-nullable. LAZY is a fetch hint, so the CatDelMunicipio may only load on first access;
	 * read it while the persistence context is still open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = {
			@JoinColumn(name = "id_cat_del_municipio", referencedColumnName="id_cat_del_municipio", nullable = false),
			@JoinColumn(name = "id_cat_entidad_fed", referencedColumnName="id_cat_entidad_fed", nullable = false)
	})
	public CatDelMunicipio getCatDelMunicipio() {
		return this.catDelMunicipio;
	}

	public void setCatDelMunicipio(CatDelMunicipio catDelMunicipio) {
		this.catDelMunicipio = catDelMunicipio;
	}

	/**
	 * TemporalType.DATE keeps only the calendar day, so any time of day carried by the Date is
	 * lost once it is stored and read back.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha", length = 4)
	public Date getFecha() {
		return this.fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	@Column(name = "comprobante", nullable = false, length = 10)
	public String getComprobante() {
		return this.comprobante;
	}

	public void setComprobante(String comprobante) {
		this.comprobante = comprobante;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
