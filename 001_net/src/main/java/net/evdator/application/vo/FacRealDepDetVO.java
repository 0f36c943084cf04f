/*
 * Carries one detail row of credit counts, Double amounts for balance, interest, tax and capital,
 * a quincena number, a descargada string, a process date and an id. It can be filled in one step
 * through the fifteen-argument constructor, or created empty and filled through setters. Every
 * field is a boxed type, so any of them can be null. Unboxing a null field in arithmetic throws
 * NullPointerException.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class FacRealDepDetVO implements Serializable {

	/**
	 * Integer rather than int, so a count that was never supplied stays null instead of reading as
	 * 0.
	 */
	private Integer numCreditosVigentes;
    private Integer numCreditosInician;
    private Integer numCreditosSaldan;
    private Integer numCreditos;
    /**
     * Amounts are Double, so sums carry binary floating-point rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private Double saldoRetenedor;
    private Double interesOriginal;
    private Double interesMoratorioDependencia;
    private Double interesMoratorio;
    private Double interesCapital;
    private Double iva;    
    private Double capital;
    /**
     * Accepts any Integer, including null; nothing here limits the range.
     */
    private Integer quincena;
    /**
     * Kept as a String rather than a boolean, so its allowed values are set by whoever fills it,
     * not by this class.
     */
    private String descargada;
    /**
     * Date is mutable and kept by reference, so the caller's later edits to it also show through
     * getFechaProceso.
     */
    private Date fechaProceso;  
    private Integer idFacturaRealDep;
    
    
	/**
	 * Leaves every field null, for callers that fill the object through setters.
	 */
	public FacRealDepDetVO() {
	}
	
	/**
	 * The parameters are positional and include six Integer and seven Double values. Swapping two
	 * of the same type, such as interesMoratorio and interesMoratorioDependencia, compiles and
	 * silently stores each value in the wrong field.
	 */
	public FacRealDepDetVO(Integer numCreditosVigentes,
			Integer numCreditosInician, Integer numCreditosSaldan,
			Integer numCreditos, Double saldoRetenedor,
			Double interesOriginal, Double interesMoratorioDependencia,
			Double interesMoratorio, Double interesCapital,
			Double iva, Double capital, Integer quincena,
			String descargada, Date fechaProceso,Integer idFacturaRealDep) {
		
		// Each argument goes straight into its field with no validation or copying, in the same
		// order as the parameter list.
		this.numCreditosVigentes = numCreditosVigentes;
		this.numCreditosInician = numCreditosInician;
		this.numCreditosSaldan = numCreditosSaldan;
		this.numCreditos = numCreditos;
		this.saldoRetenedor = saldoRetenedor;
		this.interesOriginal = interesOriginal;
		this.interesMoratorioDependencia = interesMoratorioDependencia;
		this.interesMoratorio = interesMoratorio;
		this.interesCapital = interesCapital;
		this.iva = iva;
		this.capital = capital;
		this.quincena = quincena;
		this.descargada = descargada;
		this.fechaProceso = fechaProceso;    
		this.idFacturaRealDep = idFacturaRealDep;
	}
	
	public Integer getNumCreditosVigentes() {
		return numCreditosVigentes;
	}

	public void setNumCreditosVigentes(Integer numCreditosVigentes) {
		this.numCreditosVigentes = numCreditosVigentes;
	}

	public Integer getNumCreditosInician() {
		return numCreditosInician;
	}

	public void setNumCreditosInician(Integer numCreditosInician) {
		this.numCreditosInician = numCreditosInician;
	}

	public Integer getNumCreditosSaldan() {
		return numCreditosSaldan;
	}

	public void setNumCreditosSaldan(Integer numCreditosSaldan) {
		this.numCreditosSaldan = numCreditosSaldan;
	}

	public Integer getNumCreditos() {
		return numCreditos;
	}

	public void setNumCreditos(Integer numCreditos) {
		this.numCreditos = numCreditos;
	}

	public Double getSaldoRetenedor() {
		return saldoRetenedor;
	}

	public void setSaldoRetenedor(Double saldoRetenedor) {
		this.saldoRetenedor = saldoRetenedor;
	}

	public Double getInteresOriginal() {
		return interesOriginal;
	}

	public void setInteresOriginal(Double interesOriginal) {
		this.interesOriginal = interesOriginal;
	}

	public Double getInteresMoratorioDependencia() {
		return interesMoratorioDependencia;
	}

	public void setInteresMoratorioDependencia(Double interesMoratorioDependencia) {
		this.interesMoratorioDependencia = interesMoratorioDependencia;
	}

	public Double getInteresMoratorio() {
		return interesMoratorio;
	}

	public void setInteresMoratorio(Double interesMoratorio) {
		this.interesMoratorio = interesMoratorio;
	}

	public Double getInteresCapital() {
		return interesCapital;
	}

	public void setInteresCapital(Double interesCapital) {
		this.interesCapital = interesCapital;
	}

	public Double getIva() {
		return iva;
	}

	public void setIva(Double iva) {
		this.iva = iva;
	}

	public Double getCapital() {
		return capital;
	}

	public void setCapital(Double capital) {
		this.capital = capital;
	}

	public Integer getQuincena() {
		return quincena;
	}

	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}

	public String getDescargada() {
		return descargada;
	}

	public void setDescargada(String descargada) {
		this.descargada = descargada;
	}

	public Date getFechaProceso() {
		return fechaProceso;
	}

	public void setFechaProceso(Date fechaProceso) {
		this.fechaProceso = fechaProceso;
	}

	public Integer getIdFacturaRealDep() {
		return idFacturaRealDep;
	}

	public void setIdFacturaRealDep(Integer idFacturaRealDep) {
		this.idFacturaRealDep = idFacturaRealDep;
	}	
	
}
