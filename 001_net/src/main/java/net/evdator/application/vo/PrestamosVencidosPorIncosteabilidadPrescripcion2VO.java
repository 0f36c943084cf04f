/*
 * Serializable row for a loan listing. It holds location ids as Strings, credit and loan
 * identifiers, catalogue ids for branch, payer, loan type and status, borrower RFC and name,
 * original capital, two dates and the total amount paid. An instance is built either with the
 * 17-argument constructor, whose parameters follow the field order, or with the empty constructor
 * and then the setters. The monetary values and the loan number are BigDecimal, so they keep exact
 * decimal digits.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PrestamosVencidosPorIncosteabilidadPrescripcion2VO  implements Serializable, Comparable{
	
	/**
	 * With the id fixed at 1L, streams written by other builds of the class still deserialize as
	 * long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	//Variables para el listado
	private String id_cat_entidad_fed;
	/**
	 * The location ids are Strings, while the other catalogue ids below are Integers, so comparing
	 * them with numeric ids needs a conversion.
	 */
	private String id_cat_delegacion;
	private String id_unidad_admin;
	private String oficina;
	private Integer id_credito_otorgado;
	private Date fecha_otorgamiento;
	private Integer id_cat_ramo;
	private String id_cat_pagaduria;
	private Integer num_renrivan;
	/**
	 * BigDecimal equals also compares scale, so 2.0 and 2.00 are unequal under equals but
	 * compareTo returns 0 for them. Compare these amounts with compareTo.
	 */
	private BigDecimal numero_prestamo;
	private Integer id_cat_tipo_prestamo;
	private String rfc;
	private String nombre;
	private BigDecimal capital_original;
	/**
	 * fecha is a separate date from fecha_otorgamiento, and no setter copies one into the other.
	 */
	private Date fecha;
	private Integer id_cat_estatus_pres;
	/**
	 * The paid total is stored exactly as the caller passed it. Nothing here sums payments or
	 * relates it to capital_original.
	 */
	private BigDecimal montoTotalPagado;
	

	/**
	 * Values are assigned by position. The first four parameters are Strings, and so are rfc and
	 * nombre, so swapping any two of them compiles and silently stores them in the wrong fields.
	 */
	public PrestamosVencidosPorIncosteabilidadPrescripcion2VO(String id_cat_entidad_fed, String id_cat_delegacion,
			String id_unidad_admin, String oficina, Integer id_credito_otorgado, Date fecha_otorgamiento,
			Integer id_cat_ramo, String id_cat_pagaduria, Integer num_renrivan, BigDecimal numero_prestamo,
			Integer id_cat_tipo_prestamo, String rfc, String nombre, BigDecimal capital_original, Date fecha,
			Integer id_cat_estatus_pres, BigDecimal montoTotalPagado) {
		super();
		this.id_cat_entidad_fed = id_cat_entidad_fed;
		this.id_cat_delegacion = id_cat_delegacion;
		this.id_unidad_admin = id_unidad_admin;
		this.oficina = oficina;
		this.id_credito_otorgado = id_credito_otorgado;
		this.fecha_otorgamiento = fecha_otorgamiento;
		this.id_cat_ramo = id_cat_ramo;
		this.id_cat_pagaduria = id_cat_pagaduria;
		this.num_renrivan = num_renrivan;
		this.numero_prestamo = numero_prestamo;
		this.id_cat_tipo_prestamo = id_cat_tipo_prestamo;
		this.rfc = rfc;
		this.nombre = nombre;
		this.capital_original = capital_original;
		this.fecha = fecha;
		this.id_cat_estatus_pres = id_cat_estatus_pres;
		this.montoTotalPagado = montoTotalPagado;
	}

	public String getId_cat_entidad_fed() {
		return id_cat_entidad_fed;
	}

	public void setId_cat_entidad_fed(String id_cat_entidad_fed) {
		this.id_cat_entidad_fed = id_cat_entidad_fed;
	}

	public String getId_cat_delegacion() {
		return id_cat_delegacion;
	}

	public void setId_cat_delegacion(String id_cat_delegacion) {
		this.id_cat_delegacion = id_cat_delegacion;
	}

	public String getId_unidad_admin() {
		return id_unidad_admin;
	}

	public void setId_unidad_admin(String id_unidad_admin) {
		this.id_unidad_admin = id_unidad_admin;
	}

	public String getOficina() {
		return oficina;
	}

	public void setOficina(String oficina) {
		this.oficina = oficina;
	}

	public Integer getId_credito_otorgado() {
		return id_credito_otorgado;
	}

	public void setId_credito_otorgado(Integer id_credito_otorgado) {
		this.id_credito_otorgado = id_credito_otorgado;
	}

	public Date getFecha_otorgamiento() {
		return fecha_otorgamiento;
	}

	public void setFecha_otorgamiento(Date fecha_otorgamiento) {
		this.fecha_otorgamiento = fecha_otorgamiento;
	}

	public Integer getId_cat_ramo() {
		return id_cat_ramo;
	}

	public void setId_cat_ramo(Integer id_cat_ramo) {
		this.id_cat_ramo = id_cat_ramo;
	}

	public String getId_cat_pagaduria() {
		return id_cat_pagaduria;
	}

	public void setId_cat_pagaduria(String id_cat_pagaduria) {
		this.id_cat_pagaduria = id_cat_pagaduria;
	}
	
	public Integer getNum_renrivan() {
		return num_renrivan;
	}

	public void setNum_renrivan(Integer num_renrivan) {
		this.num_renrivan = num_renrivan;
	}

	public BigDecimal getNumero_prestamo() {
		return numero_prestamo;
	}

	public void setNumero_prestamo(BigDecimal numero_prestamo) {
		this.numero_prestamo = numero_prestamo;
	}

	public Integer getId_cat_tipo_prestamo() {
		return id_cat_tipo_prestamo;
	}

	public void setId_cat_tipo_prestamo(Integer id_cat_tipo_prestamo) {
		this.id_cat_tipo_prestamo = id_cat_tipo_prestamo;
	}	

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public BigDecimal getCapital_original() {
		return capital_original;
	}

	public void setCapital_original(BigDecimal capital_original) {
		this.capital_original = capital_original;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Integer getId_cat_estatus_pres() {
		return id_cat_estatus_pres;
	}

	public void setId_cat_estatus_pres(Integer id_cat_estatus_pres) {
		this.id_cat_estatus_pres = id_cat_estatus_pres;
	}

	public BigDecimal getMontoTotalPagado() {
		return montoTotalPagado;
	}

	public void setMontoTotalPagado(BigDecimal montoTotalPagado) {
		this.montoTotalPagado = montoTotalPagado;
	}

	/**
	 * All fields stay null until the setters are called. A reader of montoTotalPagado or
	 * capital_original must therefore handle null before doing arithmetic.
	 */
	public PrestamosVencidosPorIncosteabilidadPrescripcion2VO() {
		super();
	}

	@Override
	public int compareTo(Object arg0) {
		return 0;
	}
		
}
