/*
 * Maps one row of the cat_excepcion_int table to a JPA entity whose mapping annotations sit on the
 * getters, so the provider reads and writes its state through the getter and setter pairs rather
 * than the fields. Each row ties a CatDelegacion, found through a two-column key, and a
 * CatTipoPrestamo to a date range, a text leyenda and an integer periodoValidez. No identifier
 * generation is mapped, so callers assign idExcepcionInteres before persisting.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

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
@Table(name = "cat_excepcion_int")
public class CatExcepcionInt implements Serializable {

    private Integer idExcepcionInteres;
    private CatDelegacion catDelegacion;
    private CatTipoPrestamo catTipoPrestamo;
    private java.util.Date fechaInicio;
    private java.util.Date fechaFin;
    private String leyenda;
    private Integer periodoValidez;

    public CatExcepcionInt() {
    }

    /**
     * Sets only the key and leaves every other property null. None of those columns is mapped
     * non-null, so a row built this way can still be persisted with them empty.
     */
    public CatExcepcionInt(Integer idExcepcionInteres) {
        this.idExcepcionInteres = idExcepcionInteres;
    }

    public CatExcepcionInt(Integer idExcepcionInteres, CatDelegacion catDelegacion, CatTipoPrestamo catTipoPrestamo, java.util.Date fechaInicio, java.util.Date fechaFin, String leyenda, Integer periodoValidez) {
        this.idExcepcionInteres = idExcepcionInteres;
        this.catDelegacion = catDelegacion;
        this.catTipoPrestamo = catTipoPrestamo;
        this.fechaInicio = fechaInicio;
        this.fechaFin = fechaFin;
        this.leyenda = leyenda;
        this.periodoValidez = periodoValidez;
    }


    @Id
    @Column(name = "id_excepcion_interes", unique = true, nullable = false)
    public Integer getIdExcepcionInteres() {
        return idExcepcionInteres;
    }

    public void setIdExcepcionInteres(Integer idExcepcionInteres) {
        this.idExcepcionInteres = idExcepcionInteres;
    }

    /**
     * The two columns together must match one CatDelegacion key, pairing id_cat_delegacion with
     * id_cat_entidad_fed. The fetch is lazy, so the delegacion may only be read from the database
     * when it is first touched.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "id_cat_delegacion", referencedColumnName = "id_cat_delegacion"),
            @JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed")})
    public CatDelegacion getCatDelegacion() {
        return this.catDelegacion;
    }

    public void setCatDelegacion(CatDelegacion catDelegacion) {
        this.catDelegacion = catDelegacion;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_tipo_prestamo")
    public CatTipoPrestamo getCatTipoPrestamo() {
        return this.catTipoPrestamo;
    }

    public void setCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo) {
        this.catTipoPrestamo = catTipoPrestamo;
    }

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day set on fechaInicio or
     * fechaFin is dropped when the value is stored.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_inicio", length = 4)
    public java.util.Date getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(java.util.Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_fin", length = 4)
    public java.util.Date getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(java.util.Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    @Column(name = "leyenda")
    public String getLeyenda() {
        return leyenda;
    }

    public void setLeyenda(String leyenda) {
        this.leyenda = leyenda;
    }

    @Column(name = "periodo_validez")
    public Integer getPeriodoValidez() {
        return periodoValidez;
    }

    public void setPeriodoValidez(Integer periodoValidez) {
        this.periodoValidez = periodoValidez;
    }
}
