/*
 * Maps a row of pago_credito_resp through JPA. It holds a required link to CreditoOtorgado and
 * optional links to a FormaPago, a NomDetRespaldo, a CatTipoPagCaja and a CatPagaduria. It also
 * holds start and end periods as year and fortnight, capital, interes, iva and monto amounts, a
 * state flag, a comment, a date and numeroFopi. The mapping sits on the getters, so the provider
 * works through the getter/setter pairs. The caller assigns ids, since no generator is declared.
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
@Table(name = "pago_credito_resp")
public class PagoCreditoResp implements Serializable {

	private Integer idPagoCreditoResp;
	private FormaPago formaPago;
	private CreditoOtorgado creditoOtorgado;
	private NomDetRespaldo nomDetRespaldo;
	private CatTipoPagCaja catTipoPagCaja;
	private CatPagaduria catPagaduria;
	private Integer anioInicio;
	private Integer anioFin;
	private Integer quincenaInicio;
	private Integer quincenaFin;
	private Double capital;
	private String estado;
	private Double interes;
	private Double iva;
	private Double monto;
	private String comentario;
	private Date fecha;
	private String numeroFopi;

	public PagoCreditoResp() {
	}

	/**
	 * Minimal constructor covering the id and the one association whose join column is declared
	 * not nullable.
	 */
	public PagoCreditoResp(Integer idPagoCreditoResp,
			CreditoOtorgado creditoOtorgado) {
		this.idPagoCreditoResp = idPagoCreditoResp;
		this.creditoOtorgado = creditoOtorgado;
	}

	/**
	 * Takes the periods in the order anioInicio, anioFin, quincenaInicio, quincenaFin, which
	 * differs from OrdenDescuento's full constructor (fortnight before year at each end); all four
	 * are Integer, so a swap compiles silently.
	 */
	public PagoCreditoResp(Integer idPagoCreditoResp, FormaPago formaPago,
			CreditoOtorgado creditoOtorgado, NomDetRespaldo nomDetRespaldo,
			CatTipoPagCaja catTipoPagCaja, CatPagaduria catPagaduria,
			Integer anioInicio, Integer anioFin, Integer quincenaInicio,
			Integer quincenaFin, Double capital, String estado,
			Double interes, Double iva, Double monto, String comentario,
			Date fecha, String numeroFopi) {
		this.idPagoCreditoResp = idPagoCreditoResp;
		this.formaPago = formaPago;
		this.creditoOtorgado = creditoOtorgado;
		this.nomDetRespaldo = nomDetRespaldo;
		this.catTipoPagCaja = catTipoPagCaja;
		this.catPagaduria = catPagaduria;
		this.anioInicio = anioInicio;
		this.anioFin = anioFin;
		this.quincenaInicio = quincenaInicio;
		this.quincenaFin = quincenaFin;
		this.capital = capital;
		this.estado = estado;
		this.interes = interes;
		this.iva = iva;
		this.monto = monto;
		this.comentario = comentario;
		this.fecha = fecha;
		this.numeroFopi = numeroFopi;
	}

	/**
	 * Because the id is not generated, it must be set before persist, and a value already in use
	 * collides on the primary key.
	 */
	@Id
	@Column(name = "id_pago_credito_resp", unique = true, nullable = false)
	public Integer getIdPagoCreditoResp() {
		return this.idPagoCreditoResp;
	}

	public void setIdPagoCreditoResp(Integer idPagoCreditoResp) {
		this.idPagoCreditoResp = idPagoCreditoResp;
	}

	/**
	 * The property is named formaPago but its join column is id_forma_pag; JPQL queries use the
	 * property name, while native SQL uses the column name.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_forma_pag")
	public FormaPago getFormaPago() {
		return this.formaPago;
	}

	public void setFormaPago(FormaPago formaPago) {
		this.formaPago = formaPago;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_credito_otorgado", nullable = false)
	public CreditoOtorgado getCreditoOtorgado() {
		return this.creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

	/**
	 * Likewise, NomDetRespaldo joins on id_nomina_respaldo, not on a column named after the class.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_nomina_respaldo")
	public NomDetRespaldo getNomDetRespaldo() {
		return this.nomDetRespaldo;
	}

	public void setNomDetRespaldo(NomDetRespaldo nomDetRespaldo) {
		this.nomDetRespaldo = nomDetRespaldo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_tipo_pag_caja")
	public CatTipoPagCaja getCatTipoPagCaja() {
		return this.catTipoPagCaja;
	}

	public void setCatTipoPagCaja(CatTipoPagCaja catTipoPagCaja) {
		this.catTipoPagCaja = catTipoPagCaja;
	}

	/**
	 * This is the same two-column reference to CatPagaduria that OrdenDescuento uses:
	 * id_cat_pagaduria and id_cat_ramo together identify the target row.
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

	@Column(name = "anio_inicio")
	public Integer getAnioInicio() {
		return this.anioInicio;
	}

	public void setAnioInicio(Integer anioInicio) {
		this.anioInicio = anioInicio;
	}

	@Column(name = "anio_fin")
	public Integer getAnioFin() {
		return this.anioFin;
	}

	public void setAnioFin(Integer anioFin) {
		this.anioFin = anioFin;
	}

	/**
	 * Unlike OrdenDescuento, the start fortnight here is quincenaInicio, mapped to quincena_inicio
	 * rather than quincena_ini.
	 */
	@Column(name = "quincena_inicio")
	public Integer getQuincenaInicio() {
		return this.quincenaInicio;
	}

	public void setQuincenaInicio(Integer quincenaInicio) {
		this.quincenaInicio = quincenaInicio;
	}

	@Column(name = "quincena_fin")
	public Integer getQuincenaFin() {
		return this.quincenaFin;
	}

	public void setQuincenaFin(Integer quincenaFin) {
		this.quincenaFin = quincenaFin;
	}

	/**
	 * The four money columns are Double with precisions 10, 10, 3 and 6 for capital, interes, iva
	 * and monto. Precision only shapes generated DDL, and the values keep double rounding.
	 */
	@Column(name = "capital", precision = 10)
	public Double getCapital() {
		return this.capital;
	}

	public void setCapital(Double capital) {
		this.capital = capital;
	}

	/**
	 * estado is a one-character column held as a String; the setter does not check that length.
	 */
	@Column(name = "estado", length = 1)
	public String getEstado() {
		return this.estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	@Column(name = "interes", precision = 10)
	public Double getInteres() {
		return this.interes;
	}

	public void setInteres(Double interes) {
		this.interes = interes;
	}

	@Column(name = "iva", precision = 3)
	public Double getIva() {
		return this.iva;
	}

	public void setIva(Double iva) {
		this.iva = iva;
	}

	@Column(name = "monto", precision = 6)
	public Double getMonto() {
		return this.monto;
	}

	public void setMonto(Double monto) {
		this.monto = monto;
	}

	@Column(name = "comentario", length = 200)
	public String getComentario() {
		return this.comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "fecha", length = 4)
	public Date getFecha() {
		return this.fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	/**
	 * numero_fopi holds up to 15 characters in generated DDL; the setter does not check the
	 * length.
	 */
	@Column(name = "numero_fopi", length = 15)
	public String getNumeroFopi() {
		return this.numeroFopi;
	}

	public void setNumeroFopi(String numeroFopi) {
		this.numeroFopi = numeroFopi;
	}

}
