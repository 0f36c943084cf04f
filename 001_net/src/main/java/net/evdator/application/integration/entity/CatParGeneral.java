/*
 * Maps rows of cat_par_general to a flat JPA entity holding an integer parametro, a description of
 * up to 50 characters, a one-character tipo_parametro, a date and a one-character column. Nothing
 * links it to other entities, and the provider reads and writes it through the annotated getters
 * and setters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entidad CatParGeneral
 * 
 */
@Entity
@Table(name = "cat_par_general")
public class CatParGeneral implements Serializable {

	private Integer idCatParGeneral;
	private Integer parametro;
	private String descripcion;
	private String tipoParametro;
	private Date fecha;
	private String eliminado;

	public CatParGeneral() {
	}

	/**
	 * Sets only the key; every other property stays null.
	 */
	public CatParGeneral(Integer idCatParGeneral) {
		this.idCatParGeneral = idCatParGeneral;
	}

	/**
	 * Sets every property except fecha, which stays null unless setFecha is called before
	 * persisting.
	 */
	public CatParGeneral(Integer idCatParGeneral, Integer parametro, String descripcion, String tipoParametro, String eliminado) {
		this.idCatParGeneral = idCatParGeneral;
		this.parametro = parametro;
		this.descripcion = descripcion;
		this.tipoParametro = tipoParametro;
		this.eliminado = eliminado;
	}

	@Id
	@Column(name = "id_cat_par_general", unique = true, nullable = false)
	public Integer getIdCatParGeneral() {
		return this.idCatParGeneral;
	}

	public void setIdCatParGeneral(Integer idCatParGeneral) {
		this.idCatParGeneral = idCatParGeneral;
	}

	/**
	 * parametro is a nullable Integer, so a row without a value yields null, and reading it as an
	 * int without a check throws NullPointerException.
	 */
	@Column(name = "parametro")
	public Integer getParametro() {
		return this.parametro;
	}

	public void setParametro(Integer parametro) {
		this.parametro = parametro;
	}

	@Column(name = "descripcion", length = 50)
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * Only the column size of 1 is declared here; no code in this class restricts which strings
	 * tipoParametro may hold.
	 */
	@Column(name = "tipo_parametro", length = 1)
	public String getTipoParametro() {
		return this.tipoParametro;
	}

	public void setTipoParametro(String tipoParametro) {
		this.tipoParametro = tipoParametro;
	}

	/**
	 * TemporalType.DATE stores only the day, so two Dates on the same day but at different times
	 * read back equal.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha", length = 4)
	public Date getFecha() {
		return this.fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
