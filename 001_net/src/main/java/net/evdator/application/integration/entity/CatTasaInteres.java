/*
 * Maps one row of the cat_tasa_interes table to a JPA entity. Its values are read and written
 * through the getters and setters, because the mapping annotations sit on the getters. Each row
 * links to a CatTipoPrestamo row through the id_cat_tipo_prestamo foreign key. It also carries a
 * start pair and an end pair of quincena and anio values, a rate and two one-character flags. The
 * class only holds data and checks nothing, so any rule tying the pairs or the rate together lives
 * in its callers.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "cat_tasa_interes")
public class CatTasaInteres implements Serializable {

    private Integer idCatTasaInteres;
    private CatTipoPrestamo catTipoPrestamo;
    private Integer quincenaInicio;
    private Integer anioInicio;
    private Integer quincenaFin;
    private Integer anioFin;
    private String tasaVariable;
    private Double tasa;
    private String eliminado;

    public CatTasaInteres() {
    }

    /**
     * Sets only the key and leaves the type, the periods, the rate and both flags null, which
     * suits a reference that needs just the identifier.
     */
    public CatTasaInteres(Integer idCatTasaInteres) {
        this.idCatTasaInteres = idCatTasaInteres;
    }

    public CatTasaInteres(Integer idCatTasaInteres, CatTipoPrestamo catTipoPrestamo, Integer quincenaInicio, Integer anioInicio, Integer quincenaFin, Integer anioFin, String tasaVariable, Double tasa, String eliminado) {
        this.idCatTasaInteres = idCatTasaInteres;
        this.catTipoPrestamo = catTipoPrestamo;
        this.quincenaInicio = quincenaInicio;
        this.anioInicio = anioInicio;
        this.quincenaFin = quincenaFin;
        this.anioFin = anioFin;
        this.tasaVariable = tasaVariable;
        this.tasa = tasa;
        this.eliminado = eliminado;
    }

    /**
     * No generator is declared, so the caller must assign the key before persisting.
     */
    @Id
    @Column(name = "id_cat_tasa_interes", unique = true, nullable = false)
    public Integer getIdCatTasaInteres() {
        return this.idCatTasaInteres;
    }

    public void setIdCatTasaInteres(Integer idCatTasaInteres) {
        this.idCatTasaInteres = idCatTasaInteres;
    }

    /**
     * Loaded lazily, so the returned object may be a proxy whose other fields are read only when
     * first used inside an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_tipo_prestamo")
    public CatTipoPrestamo getCatTipoPrestamo() {
        return this.catTipoPrestamo;
    }

    public void setCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo) {
        this.catTipoPrestamo = catTipoPrestamo;
    }

    @Column(name = "quincena_inicio")
    public Integer getQuincenaInicio() {
        return this.quincenaInicio;
    }

    public void setQuincenaInicio(Integer quincenaInicio) {
        this.quincenaInicio = quincenaInicio;
    }

    @Column(name = "anio_inicio")
    public Integer getAnioInicio() {
        return this.anioInicio;
    }

    public void setAnioInicio(Integer anioInicio) {
        this.anioInicio = anioInicio;
    }

    @Column(name = "quincena_fin")
    public Integer getQuincenaFin() {
        return this.quincenaFin;
    }

    public void setQuincenaFin(Integer quincenaFin) {
        this.quincenaFin = quincenaFin;
    }

    @Column(name = "anio_fin")
    public Integer getAnioFin() {
        return this.anioFin;
    }

    public void setAnioFin(Integer anioFin) {
        this.anioFin = anioFin;
    }

    @Column(name = "tasa_variable", length = 1)
    public String getTasaVariable() {
        return this.tasaVariable;
    }

    public void setTasaVariable(String tasaVariable) {
        this.tasaVariable = tasaVariable;
    }

    /**
     * Declares a column of three digits with no fractional part, such as 125, although the field
     * is a Double and the setter enforces neither limit.
     */
    @Column(name = "tasa", precision = 3, scale = 0)
    public Double getTasa() {
        return this.tasa;
    }

    public void setTasa(Double tasa) {
        this.tasa = tasa;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return this.eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

}
