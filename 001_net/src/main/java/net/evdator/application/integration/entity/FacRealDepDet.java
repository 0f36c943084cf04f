/*
 * Maps fac_real_dep_det: one row of amounts and credit counts, tied to a CatPagaduria and a
 * process date. The id is generated, and the CatPagaduria link is a lazy two-column join. The
 * other columns are plain nullable values, read and written through the getters and setters that
 * carry the mapping. Amounts are Doubles; the counts, anio and quincena are Integers.
 */
package net.evdator.application.integration.entity;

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

@Entity
@Table(name = "fac_real_dep_det")
public class FacRealDepDet implements java.io.Serializable {

    /**
     * Field types mirror the getters, and because the mapping sits on the getters, renaming a
     * getter changes the property name that queries must use.
     */
    private Integer idFacturaRealDep;
    private CatPagaduria catPagaduria;
    private Date fechaProceso;
    private String descargada;
    private Integer anio;
    private Integer quincena;
    private Double capital;
    private Double iva;
    private Double interesCapital;
    private Double interesMoratorio;
    private Double interesMoratorioDependencia;
    private Double interesOriginal;
    private Double saldoRetenedor;
    private Integer numCreditos;
    private Integer numCreditosSaldan;
    private Integer numCreditosInician;
    private Integer numCreditosVigentes;

    public FacRealDepDet() {
    }

    /**
     * Sets only the id. Every other column, the link included, stays null, which the mapping
     * allows because only the id is declared non-null.
     */
    public FacRealDepDet(Integer idFacturaRealDep) {
        this.idFacturaRealDep = idFacturaRealDep;
    }

    /**
     * Takes every column except anio, which this constructor leaves null; call setAnio afterwards
     * if anio must be stored.
     */
    public FacRealDepDet(Integer idFacturaRealDep, CatPagaduria catPagaduria,
            Date fechaProceso, String descargada, Integer quincena,
            Double capital, Double iva, Double interesCapital,
            Double interesMoratorio, Double interesMoratorioDependencia,
            Double interesOriginal, Double saldoRetenedor, Integer numCreditos,
            Integer numCreditosSaldan, Integer numCreditosInician,
            Integer numCreditosVigentes) {
        this.idFacturaRealDep = idFacturaRealDep;
        this.catPagaduria = catPagaduria;
        this.fechaProceso = fechaProceso;
        this.descargada = descargada;
        this.quincena = quincena;
        this.capital = capital;
        this.iva = iva;
        this.interesCapital = interesCapital;
        this.interesMoratorio = interesMoratorio;
        this.interesMoratorioDependencia = interesMoratorioDependencia;
        this.interesOriginal = interesOriginal;
        this.saldoRetenedor = saldoRetenedor;
        this.numCreditos = numCreditos;
        this.numCreditosSaldan = numCreditosSaldan;
        this.numCreditosInician = numCreditosInician;
        this.numCreditosVigentes = numCreditosVigentes;
    }

    /**
     * Ids come from Hibernate's increment strategy, which counts up from the highest id already in
     * the table.
     */
    @Id
    @GenericGenerator(name = "generator", strategy = "increment")
    @GeneratedValue(generator = "generator")
    @Column(name = "id_factura_real_dep", unique = true, nullable = false)
    public Integer getIdFacturaRealDep() {
        return this.idFacturaRealDep;
    }

    public void setIdFacturaRealDep(Integer idFacturaRealDep) {
        this.idFacturaRealDep = idFacturaRealDep;
    }

    /**
     * CatPagaduria is reached through two columns, id_cat_pagaduria and id_cat_ramo, each matched
     * to the same-named column of the target. A row points at the CatPagaduria whose pair of
     * columns equals these two values, and that row is loaded lazily.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria"),
        @JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo")})
    public CatPagaduria getCatPagaduria() {
        return this.catPagaduria;
    }

    public void setCatPagaduria(CatPagaduria catPagaduria) {
        this.catPagaduria = catPagaduria;
    }

    /**
     * Date-only column, so any time of day on the Date passed in is not kept.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_proceso", length = 4)
    public Date getFechaProceso() {
        return this.fechaProceso;
    }

    public void setFechaProceso(Date fechaProceso) {
        this.fechaProceso = fechaProceso;
    }

    /**
     * Single-character column; a longer string does not fit the declared length of 1.
     */
    @Column(name = "descargada", length = 1)
    public String getDescargada() {
        return this.descargada;
    }

    public void setDescargada(String descargada) {
        this.descargada = descargada;
    }

    @Column(name = "anio")
    public Integer getAnio() {
        return anio;
    }

    public void setAnio(Integer anio) {
        this.anio = anio;
    }

    /**
     * Nullable Integer with no range check here; whatever value the caller sets is written as is.
     */
    @Column(name = "quincena")
    public Integer getQuincena() {
        return this.quincena;
    }

    public void setQuincena(Integer quincena) {
        this.quincena = quincena;
    }

    /**
     * The amount columns from here on are Doubles, so sums of them follow binary floating point:
     * 0.1 + 0.2 gives 0.30000000000000004. Keep this in mind before comparing totals for exact
     * equality.
     */
    @Column(name = "capital", precision = 12, scale = 0)
    public Double getCapital() {
        return this.capital;
    }

    public void setCapital(Double capital) {
        this.capital = capital;
    }

    @Column(name = "iva", precision = 12, scale = 0)
    public Double getIva() {
        return this.iva;
    }

    public void setIva(Double iva) {
        this.iva = iva;
    }

    @Column(name = "interes_capital", precision = 12, scale = 0)
    public Double getInteresCapital() {
        return this.interesCapital;
    }

    public void setInteresCapital(Double interesCapital) {
        this.interesCapital = interesCapital;
    }

    @Column(name = "interes_moratorio", precision = 12, scale = 0)
    public Double getInteresMoratorio() {
        return this.interesMoratorio;
    }

    public void setInteresMoratorio(Double interesMoratorio) {
        this.interesMoratorio = interesMoratorio;
    }

    @Column(name = "interes_moratorio_dependencia", precision = 12, scale = 0)
    public Double getInteresMoratorioDependencia() {
        return this.interesMoratorioDependencia;
    }

    public void setInteresMoratorioDependencia(Double interesMoratorioDependencia) {
        this.interesMoratorioDependencia = interesMoratorioDependencia;
    }

    @Column(name = "interes_original", precision = 12, scale = 0)
    public Double getInteresOriginal() {
        return this.interesOriginal;
    }

    public void setInteresOriginal(Double interesOriginal) {
        this.interesOriginal = interesOriginal;
    }

    @Column(name = "saldo_retenedor", precision = 12, scale = 0)
    public Double getSaldoRetenedor() {
        return this.saldoRetenedor;
    }

    public void setSaldoRetenedor(Double saldoRetenedor) {
        this.saldoRetenedor = saldoRetenedor;
    }

    /**
     * Each of the four counts is stored separately, and nothing in this class keeps them
     * consistent. Whoever fills them decides how numCreditos relates to numCreditosSaldan,
     * numCreditosInician and numCreditosVigentes.
     */
    @Column(name = "num_creditos")
    public Integer getNumCreditos() {
        return this.numCreditos;
    }

    public void setNumCreditos(Integer numCreditos) {
        this.numCreditos = numCreditos;
    }

    @Column(name = "num_creditos_saldan")
    public Integer getNumCreditosSaldan() {
        return this.numCreditosSaldan;
    }

    public void setNumCreditosSaldan(Integer numCreditosSaldan) {
        this.numCreditosSaldan = numCreditosSaldan;
    }

    @Column(name = "num_creditos_inician")
    public Integer getNumCreditosInician() {
        return this.numCreditosInician;
    }

    public void setNumCreditosInician(Integer numCreditosInician) {
        this.numCreditosInician = numCreditosInician;
    }

    @Column(name = "num_creditos_vigentes")
    public Integer getNumCreditosVigentes() {
        return this.numCreditosVigentes;
    }

    public void setNumCreditosVigentes(Integer numCreditosVigentes) {
        this.numCreditosVigentes = numCreditosVigentes;
    }

}
