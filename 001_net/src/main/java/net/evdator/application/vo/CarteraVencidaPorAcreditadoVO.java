/*
 * Holds one record of cartera vencida data per acreditado as a serializable bean, covering
 * location and catalog ids, loan and person identifiers, BigDecimal capital, interest and iva
 * amounts, dates, status and monto. It is filled either by the 28-argument constructor, which
 * copies each argument into its field in declaration order, or by the empty constructor and the
 * setters. It is read back through getters whose names do not always match the field names. Its
 * Comparable implementation defines no ordering, so sorting instances or keeping them in sorted
 * collections gives no meaningful order.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("serial")
public class CarteraVencidaPorAcreditadoVO implements Serializable, Comparable{
	
	/**
	 * Because the id is fixed explicitly, serialized instances stay readable after recompiles and
	 * after compatible field additions, and a newly added field is simply left null when older
	 * data is read.
	 */
	private static final long serialVersionUID = 9095858962207011071L;
	
	/**
	 * id_cat_entidad_fed and id_cat_pagaduria are Strings while the other id_cat fields are
	 * Integer, so a value such as 09 keeps its leading zero here but would not in the Integer ids.
	 */
	private String id_cat_entidad_fed;
	private Integer id_cat_delegacion;
	private Integer id_unidad_admin;
	private Integer id_cat_oficina;
	private Date fecha_otorgamiento;	
	private Integer id_cat_ramo;
	private String id_cat_pagaduria;
	private Integer num_renrivan;	
	/**
	 * numero_prestamo is a BigDecimal, so 15 and 15.0 are not equal under equals even though
	 * BigDecimal.compareTo treats them as equal, which matters when matching loan numbers.
	 */
	private BigDecimal numero_prestamo;
	private Integer id_cat_tipo_prestamo;
	private String rfc;
	private String nombre;
	private String primer_apellido;
	private String segundo_apellido;
	private BigDecimal capital_original;
	private BigDecimal saldo_capital;
	private BigDecimal interes_original;
	private BigDecimal interes_pagado;
	private BigDecimal interes_devengado;
	private BigDecimal int_dev_no_pagado;
	private BigDecimal interes_moratorio;
	private BigDecimal int_por_devengar;
	private BigDecimal iva_dev_no_pagado;
	private BigDecimal iva_moratorio;
	/**
	 * saldototalsiniva is stored as supplied, and no method here derives it from the capital,
	 * interest or iva fields, so keeping it consistent is up to whoever builds the object.
	 */
	private BigDecimal saldototalsiniva;
	private Date fecha;
	private Integer id_cat_estatus_pres;
	private BigDecimal monto;

	/***
	 * Constructor por defecto 
	 ***/
	public CarteraVencidaPorAcreditadoVO(){
		
	}
	
	/***
	 * Constructor de la clase < CarteraVencidaPorAcreditadoVO >
	 * Recibe como parametro todos los datos de cartera vencida
	 * @param idCatEntidadFed
	 * @param idCatDelegacion
	 * @param unidadAdmin
	 * @param oficina
	 * @param fechaOtorgamiento
	 * @param idCatRamo
	 * @param idCatPagaduria
	 * @param numRenrivan
	 * @param numeroPrestamo
	 * @param idCatTipoPrestamo
	 * @param rfc
	 * @param nombre
	 * @param primerApellido
	 * @param segundoApellido
	 * @param capitalOriginal
	 * @param saldoCapital
	 * @param interesOriginal
	 * @param interesPagado
	 * @param interesDevengado
	 * @param intDevNoPagado
	 * @param interesMoratorio
	 * @param intPorDevengar
	 * @param ivaDevNoPagado
	 * @param ivaMoratorio
	 * @param saldototalsiniva
	 * @param fecha
	 * @param idCatEstatusPres
	 * @param monto
	 **/
	public CarteraVencidaPorAcreditadoVO(String idCatEntidadFed,Integer idCatDelegacion,Integer unidadAdmin,Integer oficina,
			Date fechaOtorgamiento,Integer idCatRamo,String idCatPagaduria,Integer numRenrivan,
			BigDecimal numeroPrestamo,Integer idCatTipoPrestamo,String rfc,String nombre,String primerApellido,
			String segundoApellido,BigDecimal capitalOriginal,BigDecimal saldoCapital,
			BigDecimal interesOriginal,BigDecimal interesPagado,BigDecimal interesDevengado,BigDecimal intDevNoPagado,
			BigDecimal interesMoratorio,BigDecimal intPorDevengar,BigDecimal ivaDevNoPagado,BigDecimal ivaMoratorio,
			BigDecimal saldototalsiniva,Date fecha,Integer idCatEstatusPres,BigDecimal monto){
		
		// Each argument is assigned as given, with no null checks, copies or validation, and
		// unidadAdmin fills id_unidad_admin while oficina fills id_cat_oficina.
		this.id_cat_entidad_fed = idCatEntidadFed;
		this.id_cat_delegacion = idCatDelegacion;
		this.id_unidad_admin = unidadAdmin;
		this.id_cat_oficina = oficina;
		// Date arguments are kept by reference, so later changes to the caller's Date objects show
		// through getFecha_otorgamiento and getFecha.
		this.fecha_otorgamiento = fechaOtorgamiento;
		this.id_cat_ramo = idCatRamo;
		this.id_cat_pagaduria = idCatPagaduria;
		this.num_renrivan = numRenrivan;
		this.numero_prestamo = numeroPrestamo;
		this.id_cat_tipo_prestamo = idCatTipoPrestamo;
		this.rfc = rfc;
		this.nombre = nombre;
		this.primer_apellido = primerApellido;
		this.segundo_apellido = segundoApellido;
		
		// The BigDecimal arguments share one type, so swapping two of them at a call site still
		// compiles and silently stores each amount in the wrong field.
		this.capital_original = capitalOriginal;
		this.saldo_capital = saldoCapital;
		this.interes_original = interesOriginal;
		this.interes_pagado = interesPagado;
		this.interes_devengado = interesDevengado;
		this.int_dev_no_pagado = intDevNoPagado;
		this.interes_moratorio = interesMoratorio;
		this.int_por_devengar = intPorDevengar;
		this.iva_dev_no_pagado = ivaDevNoPagado;
		this.iva_moratorio = ivaMoratorio;
		this.saldototalsiniva = saldototalsiniva;
		this.fecha = fecha;
		this.id_cat_estatus_pres = idCatEstatusPres;
		this.monto = monto;
		
		
	}

	/***
	 * Setters & Getters de la clase < CarteraVencidaPorAcreditadoVO >
	 ***/
	public String getId_cat_entidad_fed() {
		return id_cat_entidad_fed;
	}
	public void setId_cat_entidad_fed(String idCatEntidadFed) {
		id_cat_entidad_fed = idCatEntidadFed;
	}
	public Integer getId_cat_delegacion() {
		return id_cat_delegacion;
	}
	public void setId_cat_delegacion(Integer idCatDelegacion) {
		id_cat_delegacion = idCatDelegacion;
	}
	/**
	 * The accessors for id_unidad_admin are spelled getid_unidad_admin and setid_unidad_admin,
	 * unlike the Id_ prefix of the other accessors, so callers must use that exact spelling.
	 */
	public Integer getid_unidad_admin() {
		return id_unidad_admin;
	}
	public void setid_unidad_admin(Integer id_unidad_admin) {
		this.id_unidad_admin = id_unidad_admin;
	}
	/**
	 * getOficina and setOficina read and write id_cat_oficina, so a bean property named oficina
	 * maps to that field.
	 */
	public Integer getOficina() {
		return id_cat_oficina;
	}
	public void setOficina(Integer oficina) {
		id_cat_oficina = oficina;
	}
	public Date getFecha_otorgamiento() {
		return fecha_otorgamiento;
	}
	public void setFecha_otorgamiento(Date fechaOtorgamiento) {
		fecha_otorgamiento = fechaOtorgamiento;
	}
	public Integer getId_cat_ramo() {
		return id_cat_ramo;
	}
	public void setId_cat_ramo(Integer idCatRamo) {
		id_cat_ramo = idCatRamo;
	}
	public String getId_cat_pagaduria() {
		return id_cat_pagaduria;
	}
	public void setId_cat_pagaduria(String idCatPagaduria) {
		id_cat_pagaduria = idCatPagaduria;
	}
	public Integer getNum_renrivan() {
		return num_renrivan;
	}
	public void setNum_renrivan(Integer numRenrivan) {
		num_renrivan = numRenrivan;
	}
	public BigDecimal getNumero_prestamo() {
		return numero_prestamo;
	}
	public void setNumero_prestamo(BigDecimal numeroPrestamo) {
		numero_prestamo = numeroPrestamo;
	}
	public Integer getId_cat_tipo_prestamo() {
		return id_cat_tipo_prestamo;
	}
	public void setId_cat_tipo_prestamo(Integer idCatTipoPrestamo) {
		id_cat_tipo_prestamo = idCatTipoPrestamo;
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
	public String getPrimer_apellido() {
		return primer_apellido;
	}
	public void setPrimer_apellido(String primerApellido) {
		primer_apellido = primerApellido;
	}
	public String getSegundo_apellido() {
		return segundo_apellido;
	}
	public void setSegundo_apellido(String segundoApellido) {
		segundo_apellido = segundoApellido;
	}
	public BigDecimal getCapital_original() {
		return capital_original;
	}
	public void setCapital_original(BigDecimal capitalOriginal) {
		capital_original = capitalOriginal;
	}
	public BigDecimal getSaldo_capital() {
		return saldo_capital;
	}
	public void setSaldo_capital(BigDecimal saldoCapital) {
		saldo_capital = saldoCapital;
	}
	public BigDecimal getInteres_original() {
		return interes_original;
	}
	public void setInteres_original(BigDecimal interesOriginal) {
		interes_original = interesOriginal;
	}
	public BigDecimal getInteres_pagado() {
		return interes_pagado;
	}
	public void setInteres_pagado(BigDecimal interesPagado) {
		interes_pagado = interesPagado;
	}
	public BigDecimal getInteres_devengado() {
		return interes_devengado;
	}
	public void setInteres_devengado(BigDecimal interesDevengado) {
		interes_devengado = interesDevengado;
	}
	public BigDecimal getInt_dev_no_pagado() {
		return int_dev_no_pagado;
	}
	public void setInt_dev_no_pagado(BigDecimal intDevNoPagado) {
		int_dev_no_pagado = intDevNoPagado;
	}
	public BigDecimal getInteres_moratorio() {
		return interes_moratorio;
	}
	public void setInteres_moratorio(BigDecimal interesMoratorio) {
		interes_moratorio = interesMoratorio;
	}
	public BigDecimal getInt_por_devengar() {
		return int_por_devengar;
	}
	public void setInt_por_devengar(BigDecimal intPorDevengar) {
		int_por_devengar = intPorDevengar;
	}
	public BigDecimal getIva_dev_no_pagado() {
		return iva_dev_no_pagado;
	}
	public void setIva_dev_no_pagado(BigDecimal ivaDevNoPagado) {
		iva_dev_no_pagado = ivaDevNoPagado;
	}
	public BigDecimal getIva_moratorio() {
		return iva_moratorio;
	}
	public void setIva_moratorio(BigDecimal ivaMoratorio) {
		iva_moratorio = ivaMoratorio;
	}
	public BigDecimal getSaldototalsiniva() {
		return saldototalsiniva;
	}
	public void setSaldototalsiniva(BigDecimal saldototalsiniva) {
		this.saldototalsiniva = saldototalsiniva;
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
	public void setId_cat_estatus_pres(Integer idCatEstatusPres) {
		id_cat_estatus_pres = idCatEstatusPres;
	}
	public BigDecimal getMonto() {
		return monto;
	}
	public void setMonto(BigDecimal monto) {
		this.monto = monto;
	}

	// Sin orden definido: todos los elementos se consideran iguales
	@Override
	public int compareTo(Object arg0) {
		// Returns zero for any argument, even null or an object of another class. As a result,
		// Collections.sort leaves a list in its current order, and a TreeSet keeps only the first
		// instance added, rejecting every later one as a duplicate.
		return 0;
	}
	
	
}
