/*
 * Maps a JPA entity onto table cancela_prestamo, linking one CreditoOtorgado to a CatMotCanPres
 * row along with a user id, a date, an oficio text of up to 25 characters and a one-character
 * estatus. The table's unique constraint on id_credito_otorgado lets the database hold at most one
 * row per credit. Inserting a second row for the same credit fails when the session flushes. The
 * identifier has no generator, so callers must set it before persisting.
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
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "cancela_prestamo", uniqueConstraints = @UniqueConstraint(columnNames = "id_credito_otorgado"))
public class CancelaPrestamo implements Serializable {

	private Integer idCancelaPrestamo;
	private CreditoOtorgado creditoOtorgado;
	private CatMotCanPres catMotCanPres;
	private Integer idUsuario;
	private Date fecha;
	private String oficio;
	private String estatus;

	public CancelaPrestamo() {
	}

	/**
	 * This minimal constructor sets only the identifier and the credit; every other column stays
	 * null.
	 */
	public CancelaPrestamo(Integer idCancelaPrestamo, CreditoOtorgado creditoOtorgado) {
		this.idCancelaPrestamo = idCancelaPrestamo;
		this.creditoOtorgado = creditoOtorgado;
	}

	/**
	 * This constructor fills every column except estatus, which only setEstatus assigns.
	 */
	public CancelaPrestamo(Integer idCancelaPrestamo, CreditoOtorgado creditoOtorgado,
			CatMotCanPres catMotCanPres, Integer idUsuario, Date fecha, String oficio) {
		this.idCancelaPrestamo = idCancelaPrestamo;
		this.creditoOtorgado = creditoOtorgado;
		this.catMotCanPres = catMotCanPres;
		this.idUsuario = idUsuario;
		this.fecha = fecha;
		this.oficio = oficio;
	}

	@Id
	@Column(name = "id_cancela_prestamo", unique = true, nullable = false)
	public Integer getIdCancelaPrestamo() {
		return this.idCancelaPrestamo;
	}

	public void setIdCancelaPrestamo(Integer idCancelaPrestamo) {
		this.idCancelaPrestamo = idCancelaPrestamo;
	}

        /**
         * With LAZY fetch, the credit is loaded on first access. That access needs an open
         * session; outside one, Hibernate throws LazyInitializationException.
         */
        @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_credito_otorgado")
	public CreditoOtorgado getCreditoOtorgado() {
		return this.creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

        @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_mot_can_pres")
	public CatMotCanPres getCatMotCanPres() {
		return this.catMotCanPres;
	}

	public void setCatMotCanPres(CatMotCanPres catMotCanPres) {
		this.catMotCanPres = catMotCanPres;
	}

	@Column(name = "id_usuario")
	public Integer getIdUsuario() {
		return this.idUsuario;
	}

	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	/**
	 * TemporalType.DATE stores only the calendar day, so any time of day held in fecha is dropped
	 * on write.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha", length = 4)
	public Date getFecha() {
		return this.fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	/**
	 * Length 25 applies when the schema is generated; the setter does not trim or check the
	 * string.
	 */
	@Column(name = "oficio", length = 25)
	public String getOficio() {
		return this.oficio;
	}

	public void setOficio(String oficio) {
		this.oficio = oficio;
	}

	@Column(name = "estatus", length = 1)
	public String getEstatus() {
		return this.estatus;
	}

	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}

}
