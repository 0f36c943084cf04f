/*
 * Maps cred_ot_historico, a loan row that links a CreditoSol, a Derechohabiente, a CatOficina, a
 * CatAfectacionP, a Proveedor, a CatDelegacion, a Saldo, a CatUnidadAdmin and a CatPagaduria, and
 * holds amounts, rates, dates and period numbers. It extends Credito. Apart from the id and
 * malPrestamo, every accessor overrides one from Credito, so the fields and annotations in this
 * class define the columns. The unique constraint on id_credito_sol allows at most one row here
 * for each CreditoSol.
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
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "cred_ot_historico", uniqueConstraints = @UniqueConstraint(columnNames = "id_credito_sol"))
public class CredOtHistorico extends Credito implements Serializable {
	/**
	 * Fixes the serialization version, so instances serialized before a compatible change to the
	 * class can still be read back.
	 */
	private static final long serialVersionUID = -6158928172686973000L;
	private Integer idCredOtHistorico;
	private CreditoSol creditoSol;
	private Derechohabiente derechohabiente;
	private CatOficina catOficina;
	private CatAfectacionP catAfectacionP;
	private Proveedor proveedor;
	private CatDelegacion catDelegacion;
	private Saldo saldo;
	private CatUnidadAdmin catUnidadAdmin;
	private CatPagaduria catPagaduria;
	private Integer codigoAutorizacion;
	private Date fechaOtorgamiento;
	private Double importeLiquido;
	private Double numeroPrestamo;
	private Double tasaInteres;
	private Integer quincenaInicial;
	private Integer quincenaFinal;
	private Integer anioFinal;
	private Integer anioInicial;
	private Double descuento;
	private Integer plazo;
	private Double capitalOriginal;
	private Double interesOriginal;
	private Double ivaOriginal;
	private Double tasaIva;
	private Integer anioFolio;
	private Double interesDiferido;
	private Double primaGarantia;
	private Double primaRenovacion;
	private String malPrestamo;

	/**
	 * JPA needs this no-argument constructor to create instances for rows it loads.
	 */
	public CredOtHistorico() {
	}

	/**
	 * Takes every link whose join column is declared not null, plus the optional Derechohabiente
	 * and the required numeroPrestamo. All of them go to the Credito constructor, and only the id
	 * is stored in this class.
	 */
	public CredOtHistorico(Integer idCredOtHistorico, CreditoSol creditoSol,
			Derechohabiente derechohabiente, CatOficina catOficina,
			CatAfectacionP catAfectacionP, Proveedor proveedor,
			CatDelegacion catDelegacion, CatUnidadAdmin catUnidadAdmin,
			CatPagaduria catPagaduria, Double numeroPrestamo) {
		super(creditoSol, derechohabiente, catOficina, catAfectacionP,
				proveedor, catDelegacion, catUnidadAdmin, catPagaduria,
				numeroPrestamo);
		this.idCredOtHistorico = idCredOtHistorico;
	}

	/**
	 * The arguments are positional and many neighbouring ones are Doubles, so swapping two of them
	 * still compiles but puts the values in the wrong columns.
	 */
	public CredOtHistorico(Integer idCredOtHistorico, CreditoSol creditoSol,
			Derechohabiente derechohabiente, CatOficina catOficina,
			CatAfectacionP catAfectacionP, Proveedor proveedor,
			CatDelegacion catDelegacion, Saldo saldo,
			CatUnidadAdmin catUnidadAdmin, CatPagaduria catPagaduria,
			Integer codigoAutorizacion, Date fechaOtorgamiento,
			Double importeLiquido, Double numeroPrestamo, Double tasaInteres,
			Integer quincenaInicial, Integer quincenaFinal, Integer anioFinal,
			Integer anioInicial, Double descuento, Integer plazo,
			Double capitalOriginal, Double interesOriginal,
			Double ivaOriginal, Double tasaIva, Integer anioFolio,String malPrestamo,
			Double interesDiferido, Double primaGarantia,
			Double primaRenovacion) {
		// malPrestamo is not part of this super call. It is kept only in this class's own field,
		// set just below.
		super(creditoSol, derechohabiente, catOficina, catAfectacionP,
				proveedor, catDelegacion, saldo, catUnidadAdmin, catPagaduria,
				codigoAutorizacion, fechaOtorgamiento, importeLiquido,
				numeroPrestamo, tasaInteres, quincenaInicial, quincenaFinal,
				anioFinal, anioInicial, descuento, plazo, capitalOriginal,
				interesOriginal, ivaOriginal, tasaIva, anioFolio,
				interesDiferido, primaGarantia, primaRenovacion);
		this.idCredOtHistorico = idCredOtHistorico;
		this.malPrestamo = malPrestamo;
	}

	@Id
	@Column(name = "id_cred_ot_historico", unique = true, nullable = false)
	public Integer getIdCredOtHistorico() {
		return this.idCredOtHistorico;
	}

	public void setIdCredOtHistorico(Integer idCredOtHistorico) {
		this.idCredOtHistorico = idCredOtHistorico;
	}

	/**
	 * Together with the table's unique constraint, unique = true limits each CreditoSol to one row
	 * here, even though the link is mapped as many-to-one and loads lazily.
	 */
	@Override
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_credito_sol", unique = true, nullable = false)
	public CreditoSol getCreditoSol() {
		// Returns this class's own field. Any value Credito keeps for the same property is not
		// read here.
		return this.creditoSol;
	}

	@Override
	public void setCreditoSol(CreditoSol creditoSol) {
		this.creditoSol = creditoSol;
	}

	/**
	 * Optional link held in the num_renrivan column.
	 */
	@Override
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "num_renrivan", nullable = true)
	public Derechohabiente getDerechohabiente() {
		return this.derechohabiente;
	}

	@Override
	public void setDerechohabiente(Derechohabiente derechohabiente) {
		this.derechohabiente = derechohabiente;
	}

	/**
	 * The mapping declares this column not null, as it does for the CatAfectacionP, Proveedor,
	 * CatDelegacion, CatUnidadAdmin and CatPagaduria links below. Each of these must be set before
	 * the row is saved.
	 */
	@Override
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_oficina", nullable = false)
	public CatOficina getCatOficina() {
		return this.catOficina;
	}

	@Override
	public void setCatOficina(CatOficina catOficina) {
		this.catOficina = catOficina;
	}

	@Override
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_afectacion_p", nullable = false)
	public CatAfectacionP getCatAfectacionP() {
		return this.catAfectacionP;
	}

	@Override
	public void setCatAfectacionP(CatAfectacionP catAfectacionP) {
		this.catAfectacionP = catAfectacionP;
	}

	@Override
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_proveedor", nullable = false)
	public Proveedor getProveedor() {
		return this.proveedor;
	}

	@Override
	public void setProveedor(Proveedor proveedor) {
		this.proveedor = proveedor;
	}

	/**
	 * The link spans two columns, id_cat_delegacion and id_cat_entidad_fed. Both are matched
	 * against the same-named key columns of CatDelegacion, and both are not null.
	 */
	@Override
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "id_cat_delegacion", referencedColumnName = "id_cat_delegacion", nullable = false),
			@JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed", nullable = false) })
	public CatDelegacion getCatDelegacion() {
		return this.catDelegacion;
	}

	@Override
	public void setCatDelegacion(CatDelegacion catDelegacion) {
		this.catDelegacion = catDelegacion;
	}

	/**
	 * id_saldo sets no nullable flag, so a row may be saved with no Saldo.
	 */
	@Override
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_saldo")
	public Saldo getSaldo() {
		return this.saldo;
	}

	@Override
	public void setSaldo(Saldo saldo) {
		this.saldo = saldo;
	}

	@Override
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_unidad_admin", nullable = false)
	public CatUnidadAdmin getCatUnidadAdmin() {
		return this.catUnidadAdmin;
	}

	@Override
	public void setCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin) {
		this.catUnidadAdmin = catUnidadAdmin;
	}

	/**
	 * A composite link over id_cat_pagaduria and id_cat_ramo. Both values come from the linked
	 * CatPagaduria's key columns of the same names.
	 */
	@Override
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria", nullable = false),
			@JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo", nullable = false) })
	public CatPagaduria getCatPagaduria() {
		return this.catPagaduria;
	}

	@Override
	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}

	@Override
	@Column(name = "codigo_autorizacion")
	public Integer getCodigoAutorizacion() {
		return this.codigoAutorizacion;
	}

	@Override
	public void setCodigoAutorizacion(Integer codigoAutorizacion) {
		this.codigoAutorizacion = codigoAutorizacion;
	}

	/**
	 * Only the calendar day of fechaOtorgamiento is stored, and any time of day is dropped.
	 */
	@Override
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_otorgamiento", length = 4)
	public Date getFechaOtorgamiento() {
		return this.fechaOtorgamiento;
	}

	@Override
	public void setFechaOtorgamiento(Date fechaOtorgamiento) {
		this.fechaOtorgamiento = fechaOtorgamiento;
	}

	@Override
	@Column(name = "importe_liquido", precision = 10)
	public Double getImporteLiquido() {
		return this.importeLiquido;
	}

	@Override
	public void setImporteLiquido(Double importeLiquido) {
		this.importeLiquido = importeLiquido;
	}

	/**
	 * This is the one non-link column declared not null. Both constructors therefore take
	 * numeroPrestamo, and it must be present before saving.
	 */
	@Override
	@Column(name = "numero_prestamo", nullable = false, precision = 11, scale = 255)
	public Double getNumeroPrestamo() {
		return this.numeroPrestamo;
	}

	@Override
	public void setNumeroPrestamo(Double numeroPrestamo) {
		this.numeroPrestamo = numeroPrestamo;
	}

	@Override
	@Column(name = "tasa_interes", precision = 3)
	public Double getTasaInteres() {
		return this.tasaInteres;
	}

	@Override
	public void setTasaInteres(Double tasaInteres) {
		this.tasaInteres = tasaInteres;
	}

	/**
	 * quincenaInicial, quincenaFinal, anioInicial and anioFinal are four separate nullable integer
	 * columns. Nothing in this class checks how they relate to each other.
	 */
	@Override
	@Column(name = "quincena_inicial")
	public Integer getQuincenaInicial() {
		return this.quincenaInicial;
	}

	@Override
	public void setQuincenaInicial(Integer quincenaInicial) {
		this.quincenaInicial = quincenaInicial;
	}

	@Override
	@Column(name = "quincena_final")
	public Integer getQuincenaFinal() {
		return this.quincenaFinal;
	}

	@Override
	public void setQuincenaFinal(Integer quincenaFinal) {
		this.quincenaFinal = quincenaFinal;
	}

	@Override
	@Column(name = "anio_final")
	public Integer getAnioFinal() {
		return this.anioFinal;
	}

	@Override
	public void setAnioFinal(Integer anioFinal) {
		this.anioFinal = anioFinal;
	}

	@Override
	@Column(name = "anio_inicial")
	public Integer getAnioInicial() {
		return this.anioInicial;
	}

	@Override
	public void setAnioInicial(Integer anioInicial) {
		this.anioInicial = anioInicial;
	}

	@Override
	@Column(name = "descuento", precision = 6)
	public Double getDescuento() {
		return this.descuento;
	}

	@Override
	public void setDescuento(Double descuento) {
		this.descuento = descuento;
	}

	@Override
	@Column(name = "plazo")
	public Integer getPlazo() {
		return this.plazo;
	}

	@Override
	public void setPlazo(Integer plazo) {
		this.plazo = plazo;
	}

	@Override
	@Column(name = "capital_original", precision = 10)
	public Double getCapitalOriginal() {
		return this.capitalOriginal;
	}

	@Override
	public void setCapitalOriginal(Double capitalOriginal) {
		this.capitalOriginal = capitalOriginal;
	}

	@Override
	@Column(name = "interes_original", precision = 10)
	public Double getInteresOriginal() {
		return this.interesOriginal;
	}

	@Override
	public void setInteresOriginal(Double interesOriginal) {
		this.interesOriginal = interesOriginal;
	}

	@Override
	@Column(name = "iva_original", precision = 10)
	public Double getIvaOriginal() {
		return this.ivaOriginal;
	}

	@Override
	public void setIvaOriginal(Double ivaOriginal) {
		this.ivaOriginal = ivaOriginal;
	}

	@Override
	@Column(name = "tasa_iva", precision = 3)
	public Double getTasaIva() {
		return this.tasaIva;
	}

	@Override
	public void setTasaIva(Double tasaIva) {
		this.tasaIva = tasaIva;
	}

	@Override
	@Column(name = "anio_folio")
	public Integer getAnioFolio() {
		return this.anioFolio;
	}

	@Override
	public void setAnioFolio(Integer anioFolio) {
		this.anioFolio = anioFolio;
	}

	@Override
	@Column(name = "interes_diferido", precision = 10)
	public Double getInteresDiferido() {
		return this.interesDiferido;
	}

	@Override
	public void setInteresDiferido(Double interesDiferido) {
		this.interesDiferido = interesDiferido;
	}

	@Override
	@Column(name = "prima_garantia", precision = 3)
	public Double getPrimaGarantia() {
		return this.primaGarantia;
	}

	@Override
	public void setPrimaGarantia(Double primaGarantia) {
		this.primaGarantia = primaGarantia;
	}

	@Override
	@Column(name = "prima_renovacion", precision = 3)
	public Double getPrimaRenovacion() {
		return this.primaRenovacion;
	}

	@Override
	public void setPrimaRenovacion(Double primaRenovacion) {
		this.primaRenovacion = primaRenovacion;
	}

	/**
	 * This is not an override. The single-character column exists only on this entity, and of the
	 * constructors, only the full one sets it.
	 */
	@Column(name = "mal_prestamo", length = 1)
	public String getMalPrestamo() {
		return this.malPrestamo;
	}

	public void setMalPrestamo(String malPrestamo) {
		this.malPrestamo = malPrestamo;
	}

}
