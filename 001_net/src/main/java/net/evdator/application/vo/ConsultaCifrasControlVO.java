/*
 * Holds one row of payroll control totals: identifiers (pagaduria, dependencia, ramo, quincena,
 * anio) plus salary, loan, deduction, perceptions and alimony amounts as double. All fields are
 * set at once by the thirteen-argument constructor or one by one through the setters, which apply
 * no checks or rounding.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class ConsultaCifrasControlVO implements Serializable {
	
	/**
	 * Primitive fields cannot be null: after the no-argument constructor they read as 0 and 0.0,
	 * so a zero may mean unset rather than a real total.
	 */
	private int pagaduria;
	private String dependencia;
	private int quincena;
	private double salario;
	private double importePrestamosPersonales;
	private double importePresatamosAdicionales;
	private double importeDescFovissste;
	private double totalPercepciones;
	private double importePensionAlimenticia;
	/**
	 * Kept as a String exactly as given; nothing here parses or checks its format.
	 */
	private String fechaCargaNomina;
	private String tipoNomina;
	private int ramo;
	private int anio;
	public ConsultaCifrasControlVO(int pagaduria, String dependencia, int quincena, double salario,
			double prestamosPersonales, double presatamosAdicionales, double descFovissste, double percepciones,
			double pensionAlimenticia, String cargaNomina, String nomina, int ramo, int anio) {
		// Parameters follow field order but use shorter names, e.g. cargaNomina fills
		// fechaCargaNomina and nomina fills tipoNomina; swapping two same-typed doubles compiles
		// and silently stores the wrong amount.
		super();
		this.pagaduria = pagaduria;
		this.dependencia = dependencia;
		this.quincena = quincena;
		this.salario = salario;
		this.importePrestamosPersonales = prestamosPersonales;
		this.importePresatamosAdicionales = presatamosAdicionales;
		this.importeDescFovissste = descFovissste;
		this.totalPercepciones = percepciones;
		this.importePensionAlimenticia = pensionAlimenticia;
		this.fechaCargaNomina = cargaNomina;
		this.tipoNomina = nomina;
		this.ramo = ramo;
		this.anio = anio;
	}
	/**
	 * Accessors put an underscore after get and set, so code that looks for getPagaduria and
	 * similar plain names will not find them.
	 */
	public int get_pagaduria() {
		return pagaduria;
	}
	public void set_pagaduria(int pagaduria) {
		this.pagaduria = pagaduria;
	}
	public String get_dependencia() {
		return dependencia;
	}
	public void set_dependencia(String dependencia) {
		this.dependencia = dependencia;
	}
	public int get_quincena() {
		return quincena;
	}
	public void set_quincena(int quincena) {
		this.quincena = quincena;
	}
	public double get_salario() {
		return salario;
	}
	public void set_salario(double salario) {
		this.salario = salario;
	}
	public double get_importePrestamosPersonales() {
		return importePrestamosPersonales;
	}
	public void set_importePrestamosPersonales(double prestamosPersonales) {
		this.importePrestamosPersonales = prestamosPersonales;
	}
	public double get_importePresatamosAdicionales() {
		return importePresatamosAdicionales;
	}
	public void set_importePresatamosAdicionales(double presatamosAdicionales) {
		this.importePresatamosAdicionales = presatamosAdicionales;
	}
	public double get_importeDescFovissste() {
		return importeDescFovissste;
	}
	public void set_importeDescFovissste(double descFovissste) {
		this.importeDescFovissste = descFovissste;
	}
	public double get_totalPercepciones() {
		return totalPercepciones;
	}
	public void set_totalPercepciones(double percepciones) {
		this.totalPercepciones = percepciones;
	}
	public double get_importePensionAlimenticia() {
		return importePensionAlimenticia;
	}
	public void set_importePensionAlimenticia(double pensionAlimenticia) {
		this.importePensionAlimenticia = pensionAlimenticia;
	}
	public String get_fechaCargaNomina() {
		return fechaCargaNomina;
	}
	public void set_fechaCargaNomina(String cargaNomina) {
		this.fechaCargaNomina = cargaNomina;
	}
	public String get_tipoNomina() {
		return tipoNomina;
	}
	public void set_tipoNomina(String nomina) {
		this.tipoNomina = nomina;
	}
	public int get_ramo() {
		return ramo;
	}
	public void set_ramo(int ramo) {
		this.ramo = ramo;
	}
	public int get_anio() {
		return anio;
	}
	public void set_anio(int anio) {
		this.anio = anio;
	}
	public ConsultaCifrasControlVO() {
		// Numbers stay at zero and strings null until the set_ methods fill them.
		super();
	}
	 
	
	

}
