/*
 * Maps one row of cat_parametros_ot to a JPA entity holding the limits and rates for one loan
 * type: amounts, seniority bounds, premiums, an interest rate, a maximum number of quincenas and
 * salary bounds. Because @Id sits on a getter, the provider uses property access. Every column is
 * therefore read and written through the getter/setter pairs below, and mapping annotations belong
 * on getters, not on fields. The identifier has no generator, so callers assign it before
 * persisting, and each row must point to a CatTipoPrestamo.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * CatParametrosOt
 * 
 */
@Entity
@Table(name = "cat_parametros_ot")
public class CatParametrosOt implements java.io.Serializable {

	// Fields

	private Integer idCatParametrosOt;
	/**
	 * Required association: its join column is declared non-null, so a row cannot be saved while
	 * this is null.
	 */
	private CatTipoPrestamo catTipoPrestamo;
	private String descripcion;
	/**
	 * Numeric fields are boxed so that a SQL NULL loads as null rather than zero. Callers must
	 * null-check before arithmetic, or unboxing throws NullPointerException.
	 */
	private Double montoMaximo;
	private Integer antiguedadMinima;
	private Integer antiguedadMaxima;
	/**
	 * One-character flag column; this class does not restrict which values it holds.
	 */
	private String eliminado;
	private Double primaGarantia;
	private Double primaRenovacion;
	private Double tasaInteres;
	private Integer maximoQuincenasPago;
	private Double salarioMinimo;
	private Double salarioMaximo;
	private Double montoMinimoOtorgamiento;

	// Constructors

	/** default constructor */
	public CatParametrosOt() {
	}

	/** minimal constructor */
	public CatParametrosOt(Integer idCatParaOt, CatTipoPrestamo catTipoPrestamo) {
		// Sets only the two values the mapping marks non-null, the id and the loan type. Every
		// other field stays null until its setter is called.
		this.idCatParametrosOt = idCatParaOt;
		this.catTipoPrestamo = catTipoPrestamo;
	}

	/** full constructor */
	public CatParametrosOt(Integer idCatParaOt, CatTipoPrestamo catTipoPrestamo, String descripcion, Double montoMaximo, Integer antiguedadMinima,
			Integer antiguedadMaxima, String eliminado, Double primaGarantia, Double primaRenovacion, Double tasaInteres, Integer maximoQuincenasPago,
			Double salarioMinimo, Double salarioMaximo, Double montoMinimoOtorgamiento) {
		// Copies each argument straight into its field with no validation. For example,
		// antiguedadMinima 10 with antiguedadMaxima 5 is stored as given.
		this.idCatParametrosOt = idCatParaOt;
		this.catTipoPrestamo = catTipoPrestamo;
		this.descripcion = descripcion;
		this.montoMaximo = montoMaximo;
		this.antiguedadMinima = antiguedadMinima;
		this.antiguedadMaxima = antiguedadMaxima;
		this.eliminado = eliminado;
		this.primaGarantia = primaGarantia;
		this.primaRenovacion = primaRenovacion;
		this.tasaInteres = tasaInteres;
		this.maximoQuincenasPago = maximoQuincenasPago;
		this.salarioMinimo = salarioMinimo;
		this.salarioMaximo = salarioMaximo;
		this.montoMinimoOtorgamiento = montoMinimoOtorgamiento;
	}

	// Property accessors
	@Id
	@Column(name = "id_cat_parametros_ot", unique = true, nullable = false)
	public Integer getIdCatParametrosOt() {
		return this.idCatParametrosOt;
	}

	public void setIdCatParametrosOt(Integer idCatParaOt) {
		this.idCatParametrosOt = idCatParaOt;
	}

	/**
	 * EAGER: loading a parameter row also loads its CatTipoPrestamo, so the loan type can be read
	 * after the persistence context closes.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_cat_tipo_prestamo", nullable = false)
	public CatTipoPrestamo getCatTipoPrestamo() {
		return this.catTipoPrestamo;
	}

	public void setCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo) {
		this.catTipoPrestamo = catTipoPrestamo;
	}

	@Column(name = "descripcion")
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * precision only shapes the generated column definition. In Java the value is a binary double,
	 * so amounts such as 0.1 are not held as exact decimals.
	 */
	@Column(name = "monto_maximo", precision = 10)
	public Double getMontoMaximo() {
		return this.montoMaximo;
	}

	public void setMontoMaximo(Double montoMaximo) {
		this.montoMaximo = montoMaximo;
	}

	@Column(name = "antiguedad_minima")
	public Integer getAntiguedadMinima() {
		return this.antiguedadMinima;
	}

	public void setAntiguedadMinima(Integer antiguedadMinima) {
		this.antiguedadMinima = antiguedadMinima;
	}

	@Column(name = "antiguedad_maxima")
	public Integer getAntiguedadMaxima() {
		return this.antiguedadMaxima;
	}

	public void setAntiguedadMaxima(Integer antiguedadMaxima) {
		this.antiguedadMaxima = antiguedadMaxima;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	@Column(name = "prima_garantia", precision = 10)
	public Double getPrimaGarantia() {
		return this.primaGarantia;
	}

	public void setPrimaGarantia(Double primaGarantia) {
		this.primaGarantia = primaGarantia;
	}

	@Column(name = "prima_renovacion", precision = 10)
	public Double getPrimaRenovacion() {
		return this.primaRenovacion;
	}

	public void setPrimaRenovacion(Double primaRenovacion) {
		this.primaRenovacion = primaRenovacion;
	}

	/**
	 * The precision of 5 here, against 10 on the monetary columns, changes only the generated
	 * column definition, not how the Double is handled in memory.
	 */
	@Column(name = "tasa_interes", precision = 5)
	public Double getTasaInteres() {
		return this.tasaInteres;
	}

	public void setTasaInteres(Double tasaInteres) {
		this.tasaInteres = tasaInteres;
	}

	@Column(name = "maximo_quincenas_pago")
	public Integer getMaximoQuincenasPago() {
		return this.maximoQuincenasPago;
	}

	public void setMaximoQuincenasPago(Integer maximoQuincenasPago) {
		this.maximoQuincenasPago = maximoQuincenasPago;
	}

	@Column(name = "salario_minimo", precision = 10)
	public Double getSalarioMinimo() {
		return this.salarioMinimo;
	}

	public void setSalarioMinimo(Double salarioMinimo) {
		this.salarioMinimo = salarioMinimo;
	}

	@Column(name = "salario_maximo", precision = 10)
	public Double getSalarioMaximo() {
		return this.salarioMaximo;
	}

	public void setSalarioMaximo(Double salarioMaximo) {
		this.salarioMaximo = salarioMaximo;
	}

	@Column(name = "monto_minimo_otorgamiento", precision = 10)
	public Double getMontoMinimoOtorgamiento() {
		return this.montoMinimoOtorgamiento;
	}

	public void setMontoMinimoOtorgamiento(Double montoMinimoOtorgamiento) {
		this.montoMinimoOtorgamiento = montoMinimoOtorgamiento;
	}

}
