/*
 * Maps rows of cat_par_reg_proc to a JPA entity with no associations. Beside its key it holds four
 * integer columns (num_quincena, porcentaje_sueldo, num_dias and, through the key,
 * id_par_reg_proc), an audit date, a one-character tipo_parametro and a one-character column. Each
 * value is reached through its annotated getter and matching setter.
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
 * Entidad CatParRegProc
 * 
 */
@Entity
@Table(name = "cat_par_reg_proc")
public class CatParRegProc implements Serializable {

	private Integer idParRegProc;
	private Integer numQuincena;
	private Date fechaAuditoria;
	private Integer porcentajeSueldo;
	private Integer numDias;
	private String tipoParametro;
	private String eliminado;

	public CatParRegProc() {
	}

	/**
	 * Sets only the key; the six other properties stay null until set.
	 */
	public CatParRegProc(Integer idParRegProc) {
		this.idParRegProc = idParRegProc;
	}

	/**
	 * Sets all seven properties, matching the full set of mapped columns.
	 */
	public CatParRegProc(Integer idParRegProc, Integer numQuincena, Date fechaAuditoria, Integer porcentajeSueldo,
			Integer numDias, String tipoParametro, String eliminado) {
		this.idParRegProc = idParRegProc;
		this.numQuincena = numQuincena;
		this.fechaAuditoria = fechaAuditoria;
		this.porcentajeSueldo = porcentajeSueldo;
		this.numDias = numDias;
		this.tipoParametro = tipoParametro;
		this.eliminado = eliminado;
	}

	/**
	 * The key is unique and non-null, and nothing here generates it, so callers must assign
	 * idParRegProc before persisting.
	 */
	@Id
	@Column(name = "id_par_reg_proc", unique = true, nullable = false)
	public Integer getIdParRegProc() {
		return this.idParRegProc;
	}

	public void setIdParRegProc(Integer idParRegProc) {
		this.idParRegProc = idParRegProc;
	}

	@Column(name = "num_quincena")
	public Integer getNumQuincena() {
		return this.numQuincena;
	}

	public void setNumQuincena(Integer numQuincena) {
		this.numQuincena = numQuincena;
	}

	/**
	 * Only the calendar day of fechaAuditoria survives storage; the time of day is dropped.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_auditoria", length = 4)
	public Date getFechaAuditoria() {
		return this.fechaAuditoria;
	}

	public void setFechaAuditoria(Date fechaAuditoria) {
		this.fechaAuditoria = fechaAuditoria;
	}

	/**
	 * porcentajeSueldo, numDias and numQuincena are plain nullable Integers; no range check
	 * happens in this class, so any int value, or null, is stored as given.
	 */
	@Column(name = "porcentaje_sueldo")
	public Integer getPorcentajeSueldo() {
		return this.porcentajeSueldo;
	}

	public void setPorcentajeSueldo(Integer porcentajeSueldo) {
		this.porcentajeSueldo = porcentajeSueldo;
	}

	@Column(name = "num_dias")
	public Integer getNumDias() {
		return this.numDias;
	}

	public void setNumDias(Integer numDias) {
		this.numDias = numDias;
	}

	/**
	 * The one-character limit belongs to the column; setTipoParametro accepts strings of any
	 * length.
	 */
	@Column(name = "tipo_parametro", length = 1)
	public String getTipoParametro() {
		return this.tipoParametro;
	}

	public void setTipoParametro(String tipoParametro) {
		this.tipoParametro = tipoParametro;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
