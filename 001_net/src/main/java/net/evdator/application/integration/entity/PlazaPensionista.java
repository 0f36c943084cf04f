/*
 * Maps one row of table plaza_pensionista to a JPA entity whose mapping annotations sit on the
 * getters, so the persistence provider reads and writes every column through the getter/setter
 * pairs rather than the fields. A row holds its own id, six required columns and three optional
 * ones for an amount, a type value and a date. The two constructors cover the required set and the
 * full set. The catalogue ids are plain numbers and strings rather than associations, so loading a
 * row loads no other entity.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "plaza_pensionista")
public class PlazaPensionista implements Serializable {

    private Integer idPlazaPensionista;
    private Integer numRenrivan;
    private Integer idCatDelegacion;
    private String idCatEntidadFed;
    private String idCatPagaduria;
    private Integer idCatRamo;
    private Integer numPension;
    private Double imptPension;
    private Integer TPension;
    private Date fechaAlta;

    public PlazaPensionista() {
    }

    /**
     * Fills only the seven columns mapped with nullable = false. imptPension, TPension and
     * fechaAlta stay null, which their column mappings allow.
     */
    public PlazaPensionista(Integer idPlazaPensionista, Integer numRenrivan, Integer idCatDelegacion,
                            String idCatEntidadFed, String idCatPagaduria, Integer idCatRamo, Integer numPension) {
        this.idPlazaPensionista = idPlazaPensionista;
        this.numRenrivan = numRenrivan;
        this.idCatDelegacion = idCatDelegacion;
        this.idCatEntidadFed = idCatEntidadFed;
        this.idCatPagaduria = idCatPagaduria;
        this.idCatRamo = idCatRamo;
        this.numPension = numPension;
    }

    public PlazaPensionista(Integer idPlazaPensionista, Integer numRenrivan, Integer idCatDelegacion,
                            String idCatEntidadFed, String idCatPagaduria, Integer idCatRamo, Integer numPension, Double imptPension, Integer TPension, Date fechaAlta) {
        this.idPlazaPensionista = idPlazaPensionista;
        this.numRenrivan = numRenrivan;
        this.idCatDelegacion = idCatDelegacion;
        this.idCatEntidadFed = idCatEntidadFed;
        this.idCatPagaduria = idCatPagaduria;
        this.idCatRamo = idCatRamo;
        this.numPension = numPension;
        this.imptPension = imptPension;
        this.TPension = TPension;
        this.fechaAlta = fechaAlta;
    }

    @Id

    @Column(name = "id_plaza_pensionista", unique = true, nullable = false)
    public Integer getIdPlazaPensionista() {
        return this.idPlazaPensionista;
    }

    public void setIdPlazaPensionista(Integer idPlazaPensionista) {
        this.idPlazaPensionista = idPlazaPensionista;
    }

    @Column(name = "num_renrivan", nullable = false)
    public Integer getNumRenrivan() {
        return this.numRenrivan;
    }

    public void setNumRenrivan(Integer numRenrivan) {
        this.numRenrivan = numRenrivan;
    }

    @Column(name = "id_cat_delegacion", nullable = false)
    public Integer getIdCatDelegacion() {
        return this.idCatDelegacion;
    }

    public void setIdCatDelegacion(Integer idCatDelegacion) {
        this.idCatDelegacion = idCatDelegacion;
    }

    /**
     * idCatEntidadFed and idCatPagaduria are strings with column lengths of 2 and 5, while the
     * other catalogue ids are integers.
     */
    @Column(name = "id_cat_entidad_fed", nullable = false, length = 2)
    public String getIdCatEntidadFed() {
        return this.idCatEntidadFed;
    }

    public void setIdCatEntidadFed(String idCatEntidadFed) {
        this.idCatEntidadFed = idCatEntidadFed;
    }

    @Column(name = "id_cat_pagaduria", nullable = false, length = 5)
    public String getIdCatPagaduria() {
        return this.idCatPagaduria;
    }

    public void setIdCatPagaduria(String idCatPagaduria) {
        this.idCatPagaduria = idCatPagaduria;
    }

    @Column(name = "id_cat_ramo", nullable = false)
    public Integer getIdCatRamo() {
        return this.idCatRamo;
    }

    public void setIdCatRamo(Integer idCatRamo) {
        this.idCatRamo = idCatRamo;
    }

    @Column(name = "num_pension", nullable = false)
    public Integer getNumPension() {
        return this.numPension;
    }

    public void setNumPension(Integer numPension) {
        this.numPension = numPension;
    }

    /**
     * precision only shapes a generated schema. The Java value is a Double and carries no fixed
     * number of decimal places.
     */
    @Column(name = "impt_pension", precision = 9)
    public Double getImptPension() {
        return this.imptPension;
    }

    public void setImptPension(Double imptPension) {
        this.imptPension = imptPension;
    }

    @Column(name = "t_pension")
    public Integer getTPension() {
        return this.TPension;
    }

    public void setTPension(Integer TPension) {
        this.TPension = TPension;
    }
    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day set on fechaAlta is not
     * stored.
     */
    @Temporal(TemporalType.DATE)

    @Column(name = "fecha_alta", length = 4)
    public Date getFechaAlta() {
        return this.fechaAlta;
    }

    public void setFechaAlta(Date fechaAlta) {
        this.fechaAlta = fechaAlta;
    }

}
