/*
 * Maps a JPA entity onto table carga_nomina, recording one load with references to CatEstatusNom,
 * CatTipoNomina and MedioRecibirNom. It also holds the user id, the load and processing dates, a
 * one-character complementaria flag and a file name of up to 20 characters. Each date is kept
 * apart from its time, which is an 8-character string. Hibernate's increment generator assigns the
 * key, and a one-to-one link to CifrasCtrlNom cascades every entity operation to that record. The
 * mapping sits on getters, so property access applies throughout.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "carga_nomina")
public class CargaNomina implements Serializable {

	private Integer idCargaNomina;
	private CatEstatusNom catEstatusNom;
	private CatTipoNomina catTipoNomina;
	private MedioRecibirNom medioRecibirNom;
	private Integer idUsuario;
	private Date fechaCarga;
	private String horaCarga;
	private Date fechaProcesamiento;
	private String horaProcesamiento;
	private String complementaria;
	private String nombreArchivo;
	private CifrasCtrlNom cifrasCtrlNom;

	public CargaNomina() {
	}

	public CargaNomina(Integer idCargaNomina) {
		this.idCargaNomina = idCargaNomina;
	}

	/**
	 * This constructor copies the identifier, the three catalog references and the scalar columns
	 * straight into the fields.
	 */
	public CargaNomina(Integer idCargaNomina, CatEstatusNom catEstatusNom,
			CatTipoNomina catTipoNomina, MedioRecibirNom medioRecibirNom,
			Integer idUsuario, Date fechaCarga, String horaCarga,
			Date fechaProcesamiento, String horaProcesamiento,
			String complementaria, String nombreArchivo,
			Set<CifrasCtrlNom> cifrasCtrlNoms, Set<NominaRespaldo> nominaRespaldos,
			Set<Nomina> nominas, Set<ReNominaOMedio> reNominaOMedios) {
		this.idCargaNomina = idCargaNomina;
		this.catEstatusNom = catEstatusNom;
		this.catTipoNomina = catTipoNomina;
		this.medioRecibirNom = medioRecibirNom;
		this.idUsuario = idUsuario;
		this.fechaCarga = fechaCarga;
		this.horaCarga = horaCarga;
		this.fechaProcesamiento = fechaProcesamiento;
		this.horaProcesamiento = horaProcesamiento;
		this.complementaria = complementaria;
		this.nombreArchivo = nombreArchivo;
	}

	/**
	 * The increment strategy makes Hibernate read the current maximum id_carga_nomina and hand out
	 * the following values from memory. For example, if the table's highest id is 41, the next
	 * saved load gets 42.
	 */
	@Id
	@GenericGenerator(name = "generator", strategy = "increment")
	@GeneratedValue(generator = "generator")
	@Column(name = "id_carga_nomina", unique = true, nullable = false)
	public Integer getIdCargaNomina() {
		return this.idCargaNomina;
	}

	public void setIdCargaNomina(Integer idCargaNomina) {
		this.idCargaNomina = idCargaNomina;
	}

        /**
         * Many loads can point at the same status row. The row is fetched lazily on first access,
         * which needs an open session.
         */
        @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_estatus_nom")
	public CatEstatusNom getCatEstatusNom() {
		return this.catEstatusNom;
	}

	public void setCatEstatusNom(CatEstatusNom catEstatusNom) {
		this.catEstatusNom = catEstatusNom;
	}

        @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_tipo_nomina")
	public CatTipoNomina getCatTipoNomina() {
		return this.catTipoNomina;
	}

	public void setCatTipoNomina(CatTipoNomina catTipoNomina) {
		this.catTipoNomina = catTipoNomina;
	}

        @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_medio_recibir_n")
	public MedioRecibirNom getMedioRecibirNom() {
		return this.medioRecibirNom;
	}

	public void setMedioRecibirNom(MedioRecibirNom medioRecibirNom) {
		this.medioRecibirNom = medioRecibirNom;
	}

	@Column(name = "id_usuario")
	public Integer getIdUsuario() {
		return this.idUsuario;
	}

	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	/**
	 * DATE keeps only the day. The time of the load is held separately in horaCarga.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_carga", length = 4)
	public Date getFechaCarga() {
		return this.fechaCarga;
	}

	public void setFechaCarga(Date fechaCarga) {
		this.fechaCarga = fechaCarga;
	}

	/**
	 * The time is stored as text of at most 8 characters, which fits a value such as 23:59:59.
	 * Nothing here checks its format.
	 */
	@Column(name = "hora_carga", length = 8)
	public String getHoraCarga() {
		return this.horaCarga;
	}

	public void setHoraCarga(String horaCarga) {
		this.horaCarga = horaCarga;
	}

	/**
	 * The processing date follows the same split as the load date, with its time in
	 * horaProcesamiento.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_procesamiento", length = 4)
	public Date getFechaProcesamiento() {
		return this.fechaProcesamiento;
	}

	public void setFechaProcesamiento(Date fechaProcesamiento) {
		this.fechaProcesamiento = fechaProcesamiento;
	}

	@Column(name = "hora_procesamiento", length = 8)
	public String getHoraProcesamiento() {
		return this.horaProcesamiento;
	}

	public void setHoraProcesamiento(String horaProcesamiento) {
		this.horaProcesamiento = horaProcesamiento;
	}

	/**
	 * This is a single-character flag; the entity passes through whatever string it is given.
	 */
	@Column(name = "complementaria", length = 1)
	public String getComplementaria() {
		return this.complementaria;
	}

	public void setComplementaria(String complementaria) {
		this.complementaria = complementaria;
	}

	/**
	 * Length 20 limits the stored file name under schema generation. Longer names are not cut
	 * here.
	 */
	@Column(name = "nombre_archivo", length = 20)
	public String getNombreArchivo() {
		return this.nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

        /**
         * With cascade ALL, persisting, merging or removing a CargaNomina does the same to its
         * CifrasCtrlNom. The join column is declared unique and NOT NULL, so each load refers to
         * exactly one such record and no two loads share it.
         */
        @OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	@JoinColumn(name = "id_carga_nomina", unique = true, nullable = false)
	public CifrasCtrlNom getCifrasCtrlNom() {
		return this.cifrasCtrlNom;
	}

	public void setCifrasCtrlNom(CifrasCtrlNom cifrasCtrlNom) {
		this.cifrasCtrlNom = cifrasCtrlNom;
	}

}
