/*
 * Maps a row of tablero_ctrl_del, which records an activity id against a delegation id, an
 * idCatEntidadFed code, an anio and a quincena, plus an optional user id and operation date. Every
 * reference is a raw Integer or String column rather than a JPA association. Hibernate therefore
 * loads and checks no catalog row, and any value the column type accepts is stored. The key comes
 * from Hibernate's increment generator.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * One row per delegation, activity, anio and quincena: the table has no unique key on anio and
 * quincena alone, so a second delegation or activity of a quincena gets its own row.
 */
@Entity
@Table(name = "tablero_ctrl_del")
public class TableroCtrlDel implements Serializable {

	/**
	 * Filled when the entity is saved by the increment generator, which starts from the table's
	 * maximum id and counts up in memory.
	 */
	private Integer idTableroCtrlDel;
	private Integer idCatDelegacion;
	private String idCatEntidadFed;
	private Integer idCatActividad;
	private Integer idUsuario;
	private Integer anio;
	private Integer quincena;
	private Date fechaOperacion;

	public TableroCtrlDel() {
	}

	/**
	 * Takes exactly the columns mapped nullable = false and leaves idUsuario and fechaOperacion
	 * null. For example, new TableroCtrlDel(null, 5, "09", 2, anio, quincena) becomes a complete
	 * row once the generator supplies the id.
	 */
	public TableroCtrlDel(Integer idTableroCtrlDel, Integer idCatDelegacion,
			String idCatEntidadFed, Integer idCatActividad, Integer anio,
			Integer quincena) {
		this.idTableroCtrlDel = idTableroCtrlDel;
		this.idCatDelegacion = idCatDelegacion;
		this.idCatEntidadFed = idCatEntidadFed;
		this.idCatActividad = idCatActividad;
		this.anio = anio;
		this.quincena = quincena;
	}

	public TableroCtrlDel(Integer idTableroCtrlDel, Integer idCatDelegacion,
			String idCatEntidadFed, Integer idCatActividad, Integer idUsuario,
			Integer anio, Integer quincena, Date fechaOperacion) {
		this.idTableroCtrlDel = idTableroCtrlDel;
		this.idCatDelegacion = idCatDelegacion;
		this.idCatEntidadFed = idCatEntidadFed;
		this.idCatActividad = idCatActividad;
		this.idUsuario = idUsuario;
		this.anio = anio;
		this.quincena = quincena;
		this.fechaOperacion = fechaOperacion;
	}

	@Id
	@GenericGenerator(name = "generator", strategy = "increment")
	@GeneratedValue(generator = "generator")

	@Column(name = "id_tablero_ctrl_del", unique = true, nullable = false)
	public Integer getIdTableroCtrlDel() {
		return this.idTableroCtrlDel;
	}

	public void setIdTableroCtrlDel(Integer idTableroCtrlDel) {
		this.idTableroCtrlDel = idTableroCtrlDel;
	}

	@Column(name = "id_cat_delegacion", nullable = false)
	public Integer getIdCatDelegacion() {
		return this.idCatDelegacion;
	}

	public void setIdCatDelegacion(Integer idCatDelegacion) {
		this.idCatDelegacion = idCatDelegacion;
	}

	/**
	 * length = 2 only sets the generated column size; this class passes any String through
	 * unchanged.
	 */
	@Column(name = "id_cat_entidad_fed", nullable = false, length = 2)
	public String getIdCatEntidadFed() {
		return this.idCatEntidadFed;
	}

	public void setIdCatEntidadFed(String idCatEntidadFed) {
		this.idCatEntidadFed = idCatEntidadFed;
	}

	@Column(name = "id_cat_actividad", nullable = false)
	public Integer getIdCatActividad() {
		return this.idCatActividad;
	}

	public void setIdCatActividad(Integer idCatActividad) {
		this.idCatActividad = idCatActividad;
	}

	@Column(name = "id_usuario")
	public Integer getIdUsuario() {
		return this.idUsuario;
	}

	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Column(name = "anio", nullable = false)
	public Integer getAnio() {
		return this.anio;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

	/**
	 * Neither anio nor quincena is range-checked here, so any Integer is stored.
	 */
	@Column(name = "quincena", nullable = false)
	public Integer getQuincena() {
		return this.quincena;
	}

	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}

	/**
	 * As with the other DATE columns, the time of day is dropped on save.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_operacion", length = 4)
	public Date getFechaOperacion() {
		return this.fechaOperacion;
	}

	public void setFechaOperacion(Date fechaOperacion) {
		this.fechaOperacion = fechaOperacion;
	}

}
