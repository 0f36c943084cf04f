/*
 * Maps the regularizacion table, one row per record. Each record holds money amounts, an order and
 * a term, a date, and optional links to a CreditoOtorgado, a CatFormaReg and a CatPagaduria.
 * Unlike the other entities here, its id is produced by Hibernate rather than by the caller.
 * Mapping annotations sit on the getters, so the provider reads and writes through the accessors,
 * and any logic added to a setter also runs while rows are loaded.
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

@Entity
@Table(name = "regularizacion")
public class Regularizacion implements Serializable {

    private Integer idRegularizacion;
    private CatFormaReg catFormaReg;
    private CreditoOtorgado creditoOtorgado;
    private CatPagaduria catPagaduria;
    private Double saldo;
    private Integer orden;
    private Double descuento;
    private Integer plazo;
    private Double capital;
    private Double interes;
    private Double iva;
    private Date fechaRegularizacion;

    public Regularizacion() {
    }

    /**
     * Sets only the id; every other column is nullable in this mapping, so the remaining fields
     * may stay null.
     */
    public Regularizacion(Integer idRegularizacion) {
        this.idRegularizacion = idRegularizacion;
    }

    /**
     * Several adjacent parameters share a type (Double saldo, descuento, capital, interes, iva;
     * Integer orden, plazo), so swapping two of them still compiles without complaint.
     */
    public Regularizacion(Integer idRegularizacion, CatFormaReg catFormaReg, CreditoOtorgado creditoOtorgado, CatPagaduria catPagaduria, Double saldo, Integer orden, Double descuento, Integer plazo, Double capital, Double interes, Double iva, Date fechaRegularizacion) {
        this.idRegularizacion = idRegularizacion;
        this.catFormaReg = catFormaReg;
        this.creditoOtorgado = creditoOtorgado;
        this.catPagaduria = catPagaduria;
        this.saldo = saldo;
        this.orden = orden;
        this.descuento = descuento;
        this.plazo = plazo;
        this.capital = capital;
        this.interes = interes;
        this.iva = iva;
        this.fechaRegularizacion = fechaRegularizacion;
    }

    /**
     * The increment strategy has Hibernate read the table's highest id once and then add one in
     * memory for each insert. For example, with 41 as the highest id, the next two saved rows get
     * 42 and 43.
     */
    @Id
    @GenericGenerator(name="generator", strategy="increment")
    @GeneratedValue(generator="generator")
    @Column(name = "id_regularizacion", unique = true, nullable = false)
    public Integer getIdRegularizacion() {
        return this.idRegularizacion;
    }

    public void setIdRegularizacion(Integer idRegularizacion) {
        this.idRegularizacion = idRegularizacion;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_forma_reg")
    public CatFormaReg getCatFormaReg() {
        return this.catFormaReg;
    }

    public void setCatFormaReg(CatFormaReg catFormaReg) {
        this.catFormaReg = catFormaReg;
    }

    /**
     * Lazy like the other two associations: loaded on first access inside an open persistence
     * context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_credito_otorgado")
    public CreditoOtorgado getCreditoOtorgado() {
        return this.creditoOtorgado;
    }

    public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
        this.creditoOtorgado = creditoOtorgado;
    }

    /**
     * CatPagaduria is referenced through two columns together, id_cat_pagaduria and id_cat_ramo,
     * so both must match one CatPagaduria row; setting the object fills both columns.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
            @JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria"),
            @JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo") })
    public CatPagaduria getCatPagaduria() {
        return this.catPagaduria;
    }

    public void setCatPagaduria(CatPagaduria catPagaduria) {
        this.catPagaduria = catPagaduria;
    }

    /**
     * Boxed Double and Integer columns keep NULL distinct from zero; unboxing an unset value into
     * a primitive throws NullPointerException.
     */
    @Column(name = "saldo", precision = 12)
    public Double getSaldo() {
        return this.saldo;
    }

    public void setSaldo(Double saldo) {
        this.saldo = saldo;
    }

    @Column(name = "orden")
    public Integer getOrden() {
        return this.orden;
    }

    public void setOrden(Integer orden) {
        this.orden = orden;
    }

    @Column(name = "descuento", precision = 10)
    public Double getDescuento() {
        return this.descuento;
    }

    public void setDescuento(Double descuento) {
        this.descuento = descuento;
    }

    @Column(name = "plazo")
    public Integer getPlazo() {
        return this.plazo;
    }

    public void setPlazo(Integer plazo) {
        this.plazo = plazo;
    }

    @Column(name = "capital", precision = 10)
    public Double getCapital() {
        return this.capital;
    }

    public void setCapital(Double capital) {
        this.capital = capital;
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

    /**
     * Only the date part is kept.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_regularizacion", length = 4)
    public Date getFechaRegularizacion() {
        return this.fechaRegularizacion;
    }

    public void setFechaRegularizacion(Date fechaRegularizacion) {
        this.fechaRegularizacion = fechaRegularizacion;
    }

}
