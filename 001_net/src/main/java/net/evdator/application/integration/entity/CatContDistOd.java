/*
 * Maps the cat_cont_dist_od table. Each row has an assigned integer key, an optional link to a
 * CatPagaduria found through two columns, a start date, an end date, a quincena_distribucion
 * number, a further fecha date and a one-character eliminado column. The annotations are placed on
 * the getters, so JPA uses property access and every persistent value passes through these getters
 * and setters.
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

@Entity
@Table(name="cat_cont_dist_od")
public class CatContDistOd  implements Serializable{

	private static final long serialVersionUID = -559177814463444616L;

	 private Integer idCatContDistOd;
	 private CatPagaduria catPagaduria;
     private Date fechaInicio;
     private Date fechaFin;
     private Integer quincenaDistribucion;
     private Date fecha;
     private String eliminado;

    public CatContDistOd() {
    }

	
    public CatContDistOd(Integer idCatContDistOd, CatPagaduria catPagaduria) {
        this.idCatContDistOd = idCatContDistOd;
        this.catPagaduria = catPagaduria;
    }
    /**
     * Sets every column at once. Every argument but the key may be null, since only the key column
     * is declared non-nullable.
     */
    public CatContDistOd(Integer idCatContDistOd, CatPagaduria catPagaduria, Date fechaInicio, Date fechaFin, Integer quincenaDistribucion, Date fecha, String eliminado) {
       this.idCatContDistOd = idCatContDistOd;
       this.catPagaduria = catPagaduria;
       this.fechaInicio = fechaInicio;
       this.fechaFin = fechaFin;
       this.quincenaDistribucion = quincenaDistribucion;
       this.fecha = fecha;
       this.eliminado = eliminado;
    }
   
     /**
      * The key is not generated, so it must be set before the entity is persisted.
      */
     @Id 
    
    @Column(name="id_cat_cont_dist_od", unique=true, nullable=false)
    public Integer getIdCatContDistOd() {
        return this.idCatContDistOd;
    }
    
    public void setIdCatContDistOd(Integer idCatContDistOd) {
        this.idCatContDistOd = idCatContDistOd;
    }
/**
 * CatPagaduria is matched on the pair id_cat_pagaduria and id_cat_ramo, each referring to the
 * column of the same name in its table, and setting this to null writes null into both columns.
 * Being lazy, the related row is fetched only on first access, which needs an open persistence
 * context.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns({ 
        @JoinColumn(name="id_cat_pagaduria", referencedColumnName="id_cat_pagaduria", nullable=true), 
        @JoinColumn(name="id_cat_ramo", referencedColumnName="id_cat_ramo", nullable=true) })
    public CatPagaduria getCatPagaduria() {
        return this.catPagaduria;
    }
    
    public void setCatPagaduria(CatPagaduria catPagaduria) {
        this.catPagaduria = catPagaduria;
    }
    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day on the Date is dropped
     * when it is stored.
     */
    @Temporal(TemporalType.DATE)
    @Column(name="fecha_inicio", length=4)
    public Date getFechaInicio() {
        return this.fechaInicio;
    }
    
    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }
    @Temporal(TemporalType.DATE)
    @Column(name="fecha_fin", length=4)
    public Date getFechaFin() {
        return this.fechaFin;
    }
    
    public void setFechaFin(Date fechaFin) {
        this.fechaFin = fechaFin;
    }
    
    @Column(name="quincena_distribucion")
    public Integer getQuincenaDistribucion() {
        return this.quincenaDistribucion;
    }
    
    public void setQuincenaDistribucion(Integer quincenaDistribucion) {
        this.quincenaDistribucion = quincenaDistribucion;
    }
    @Temporal(TemporalType.DATE)
    @Column(name="fecha", length=4)
    public Date getFecha() {
        return this.fecha;
    }
    
    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }
    
    @Column(name="eliminado", length=1)
    public String getEliminado() {
        return this.eliminado;
    }
    
    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

}
