/*
 * Maps one row of credito_sol to an entity whose state Hibernate reads and writes through the
 * getters and setters, because the mapping annotations, @Id included, sit on the getter methods.
 * Ten fields are references to other entities, each loaded lazily through a foreign-key column,
 * and the rest are plain columns. The no-argument constructor lets the persistence provider build
 * instances while loading rows. The shorter constructor takes exactly the id plus the four
 * associations whose join columns are declared non-null, which is the least a row needs before it
 * can be inserted.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * Encapsula la representación a la tabla CREDITO_SOL.
 * 
 */
@Entity

@Table(name = "credito_sol")
public class CreditoSol implements Serializable {
	/**
	 * Left null on a new request; the generator declared on its getter fills it when the entity is
	 * saved.
	 */
	private Integer idCreditoSol;
	private CatDelegacion catDelegacion;
	private CatUnidadAdmin catUnidadAdmin;
	private CatFormaPago catFormaPago;
	private CuentaBancaria cuentaBancaria;
	private CatOficina catOficina;
	private CatCertificador catCertificador;
	private Derechohabiente derechohabiente;
	private CatNombramiento catNombramiento;
	private CatTipoPrestamo catTipoPrestamo;
	/**
	 * Held as a bare integer column, not as an association, so no related entity is loaded or
	 * checked for it.
	 */
	private Integer idOperadorAutorizacion;
	private Date fechaSolicitud;
	private Double montoSolicitado;
	private Integer plazo;
	private Integer anio;
	private Double numeroFolio;
	private Date fechaCertificacion;
	private Date fechaRecepcionSolicitud;
	private String bloqueado;
	private String estatus;
	private String modalidad;

	/**
	* Constructor vacío.
	*/
	public CreditoSol() {
	}

	/**
	* Constructor con los campos obligatorios.
	* 
	* @param idCreditoSol
	* @param catDelegacion
	* @param catUnidadAdmin
	* @param derechohabiente
	* @param catTipoPrestamo
	*/
	public CreditoSol(Integer idCreditoSol, CatDelegacion catDelegacion,
			CatUnidadAdmin catUnidadAdmin, Derechohabiente derechohabiente,
			CatTipoPrestamo catTipoPrestamo) {
		super();
		// Only these five fields are set; every other field stays null, which the mapping allows
		// because none of their columns is declared non-null.
		this.idCreditoSol = idCreditoSol;
		this.catDelegacion = catDelegacion;
		this.catUnidadAdmin = catUnidadAdmin;
		this.derechohabiente = derechohabiente;
		this.catTipoPrestamo = catTipoPrestamo;
	}

	/**
	 * Constructor con todos los parámetros.
	 *  
	 * @param idCreditoSol
	 * @param catDelegacion
	 * @param catUnidadAdmin
	 * @param catFormaPago
	 * @param cuentaBancaria
	 * @param catOficina
	 * @param catCertificador
	 * @param derechohabiente
	 * @param catNombramiento
	 * @param catTipoPrestamo
	 * @param idOperadorAutorizacion
	 * @param fechaSolicitud
	 * @param montoSolicitado
	 * @param plazo
	 * @param anio
	 * @param numeroFolio
	 * @param fechaCertificacion
	 * @param fechaRecepcionSolicitud
	 * @param bloqueado
	 * @param estatus
	 * @param modalidad
	 */
	public CreditoSol(Integer idCreditoSol, CatDelegacion catDelegacion,
			CatUnidadAdmin catUnidadAdmin, CatFormaPago catFormaPago,
			CuentaBancaria cuentaBancaria, CatOficina catOficina,
			CatCertificador catCertificador, Derechohabiente derechohabiente,
			CatNombramiento catNombramiento, CatTipoPrestamo catTipoPrestamo,
			Integer idOperadorAutorizacion, Date fechaSolicitud,
			Double montoSolicitado, Integer plazo, Integer anio,
			Double numeroFolio, Date fechaCertificacion,
			Date fechaRecepcionSolicitud, String bloqueado, String estatus,
			String modalidad) {
		super();
		// Every field is copied straight from its argument with no checks, so a null passed for
		// one of the four required associations is not rejected here.
		this.idCreditoSol = idCreditoSol;
		this.catDelegacion = catDelegacion;
		this.catUnidadAdmin = catUnidadAdmin;
		this.catFormaPago = catFormaPago;
		this.cuentaBancaria = cuentaBancaria;
		this.catOficina = catOficina;
		this.catCertificador = catCertificador;
		this.derechohabiente = derechohabiente;
		this.catNombramiento = catNombramiento;
		this.catTipoPrestamo = catTipoPrestamo;
		this.idOperadorAutorizacion = idOperadorAutorizacion;
		this.fechaSolicitud = fechaSolicitud;
		this.montoSolicitado = montoSolicitado;
		this.plazo = plazo;
		this.anio = anio;
		this.numeroFolio = numeroFolio;
		this.fechaCertificacion = fechaCertificacion;
		this.fechaRecepcionSolicitud = fechaRecepcionSolicitud;
		this.bloqueado = bloqueado;
		this.estatus = estatus;
		this.modalidad = modalidad;
	}

	@Id
	@GenericGenerator(name="generator", strategy="increment")
	@GeneratedValue(generator="generator")
	@Column(name = "id_credito_sol", unique = true, nullable = false)
	public Integer getIdCreditoSol() {
		return this.idCreditoSol;
	}

	public void setIdCreditoSol(Integer idCreditoSol) {
		this.idCreditoSol = idCreditoSol;
	}

	/**
	 * The delegation is joined on the pair id_cat_delegacion and id_cat_entidad_fed, so a
	 * CatDelegacion matches only when both values agree, and both columns are non-null. Being
	 * lazy, the getter may return an uninitialised proxy whose data can be read only while the
	 * session that loaded this entity is still open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "id_cat_delegacion", referencedColumnName = "id_cat_delegacion", nullable = false),
			@JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed", nullable = false) })
	public CatDelegacion getCatDelegacion() {
		return this.catDelegacion;
	}

	public void setCatDelegacion(CatDelegacion catDelegacion) {
		this.catDelegacion = catDelegacion;
	}

	/**
	 * Required association: its join column is non-null, which is why it is one of the short
	 * constructor's arguments.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_unidad_admin", nullable = false)
	public CatUnidadAdmin getCatUnidadAdmin() {
		return this.catUnidadAdmin;
	}

	public void setCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin) {
		this.catUnidadAdmin = catUnidadAdmin;
	}

	/**
	 * Optional association; a null here is written as a null id_cat_forma_pago.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_forma_pago")
	public CatFormaPago getCatFormaPago() {
		return this.catFormaPago;
	}

	public void setCatFormaPago(CatFormaPago catFormaPago) {
		this.catFormaPago = catFormaPago;
	}

	/**
	 * Optional link to an account. CuentaBancaria carries its own num_renrivan link to a
	 * Derechohabiente, and nothing in this class compares that holder with the one on this
	 * request.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cuenta_bancaria")
	public CuentaBancaria getCuentaBancaria() {
		return this.cuentaBancaria;
	}

	public void setCuentaBancaria(CuentaBancaria cuentaBancaria) {
		this.cuentaBancaria = cuentaBancaria;
	}

	/**
	 * The office and the certifier below are both optional lazy links, each a single nullable
	 * foreign key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_oficina")
	public CatOficina getCatOficina() {
		return this.catOficina;
	}

	public void setCatOficina(CatOficina catOficina) {
		this.catOficina = catOficina;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_certificador")
	public CatCertificador getCatCertificador() {
		return this.catCertificador;
	}

	public void setCatCertificador(CatCertificador catCertificador) {
		this.catCertificador = catCertificador;
	}

	/**
	 * The foreign key column is num_renrivan rather than an id_ column. It is filled from the
	 * Derechohabiente key and must not be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "num_renrivan", nullable = false)
	public Derechohabiente getDerechohabiente() {
		return this.derechohabiente;
	}

	public void setDerechohabiente(Derechohabiente derechohabiente) {
		this.derechohabiente = derechohabiente;
	}

	/**
	 * Optional, like the payment, account, office and certifier links above.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_nombramiento")
	public CatNombramiento getCatNombramiento() {
		return this.catNombramiento;
	}

	public void setCatNombramiento(CatNombramiento catNombramiento) {
		this.catNombramiento = catNombramiento;
	}

	/**
	 * Required association, the fourth non-null one taken by the short constructor.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_tipo_prestamo", nullable = false)
	public CatTipoPrestamo getCatTipoPrestamo() {
		return this.catTipoPrestamo;
	}

	public void setCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo) {
		this.catTipoPrestamo = catTipoPrestamo;
	}

	@Column(name = "id_operador_autorizacion")
	public Integer getIdOperadorAutorizacion() {
		return this.idOperadorAutorizacion;
	}

	public void setIdOperadorAutorizacion(Integer idOperadorAutorizacion) {
		this.idOperadorAutorizacion = idOperadorAutorizacion;
	}

	/**
	 * TemporalType.DATE keeps only the calendar date, so a time of day set on the value is not
	 * stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_solicitud", length = 4)
	public Date getFechaSolicitud() {
		return this.fechaSolicitud;
	}

	public void setFechaSolicitud(Date fechaSolicitud) {
		this.fechaSolicitud = fechaSolicitud;
	}

	@Column(name = "monto_solicitado", precision = 10)
	public Double getMontoSolicitado() {
		return this.montoSolicitado;
	}

	public void setMontoSolicitado(Double montoSolicitado) {
		this.montoSolicitado = montoSolicitado;
	}

	/**
	 * Plain nullable integers, this one and anio below; no range is enforced on either here.
	 */
	@Column(name = "plazo")
	public Integer getPlazo() {
		return this.plazo;
	}

	public void setPlazo(Integer plazo) {
		this.plazo = plazo;
	}

	@Column(name = "anio")
	public Integer getAnio() {
		return this.anio;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

	/**
	 * Mapped as a Double; the precision and scale given are used only for schema generation, not
	 * when values are read or written.
	 */
	@Column(name = "numero_folio", precision = 15, scale = 255)
	public Double getNumeroFolio() {
		return this.numeroFolio;
	}

	public void setNumeroFolio(Double numeroFolio) {
		this.numeroFolio = numeroFolio;
	}

	/**
	 * Date only, like fechaSolicitud; may stay null.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_certificacion", length = 4)
	public Date getFechaCertificacion() {
		return this.fechaCertificacion;
	}

	public void setFechaCertificacion(Date fechaCertificacion) {
		this.fechaCertificacion = fechaCertificacion;
	}

	/**
	 * Date only and nullable, with no ordering enforced against the other two dates.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_recepcion_solicitud", length = 4)
	public Date getFechaRecepcionSolicitud() {
		return this.fechaRecepcionSolicitud;
	}

	public void setFechaRecepcionSolicitud(Date fechaRecepcionSolicitud) {
		this.fechaRecepcionSolicitud = fechaRecepcionSolicitud;
	}

	/**
	 * bloqueado, estatus and modalidad are each one-character columns; the code defines no allowed
	 * values, so whatever string a caller sets is passed on as given.
	 */
	@Column(name = "bloqueado", length = 1)
	public String getBloqueado() {
		return this.bloqueado;
	}

	public void setBloqueado(String bloqueado) {
		this.bloqueado = bloqueado;
	}

	@Column(name = "estatus", length = 1)
	public String getEstatus() {
		return this.estatus;
	}

	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}

	@Column(name = "modalidad", length = 1)
	public String getModalidad() {
		return this.modalidad;
	}

	public void setModalidad(String modalidad) {
		this.modalidad = modalidad;
	}

}
