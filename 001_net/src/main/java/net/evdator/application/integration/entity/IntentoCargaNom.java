/*
 * Maps an intento_carga_nom row tied to one CatPagaduria, with an optional user id, a required
 * date and an optional time string. The table declares fecha_carga unique, so at most one row can
 * exist per calendar date, and the database rejects a second insert for the same date wherever
 * that constraint is in place. The id is filled by Hibernate's increment generator on insert.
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
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "intento_carga_nom", uniqueConstraints = @UniqueConstraint(columnNames = "fecha_carga"))
public class IntentoCargaNom implements Serializable {

    private Integer idIntentoCargaNom;
    private CatPagaduria catPagaduria;
    private Integer idUsuario;
    private Date fechaCarga;
    private String horaCarga;

    public IntentoCargaNom() {
    }

    public IntentoCargaNom(Integer idIntentoCargaNom, CatPagaduria catPagaduria, Date fechaCarga) {
        this.idIntentoCargaNom = idIntentoCargaNom;
        this.catPagaduria = catPagaduria;
        this.fechaCarga = fechaCarga;
    }

    public IntentoCargaNom(Integer idIntentoCargaNom, CatPagaduria catPagaduria, Integer idUsuario, Date fechaCarga, String horaCarga) {
        this.idIntentoCargaNom = idIntentoCargaNom;
        this.catPagaduria = catPagaduria;
        this.idUsuario = idUsuario;
        this.fechaCarga = fechaCarga;
        this.horaCarga = horaCarga;
    }

    @Id
    @GenericGenerator(name = "generator", strategy = "increment")
    @GeneratedValue(generator = "generator")
    @Column(name = "id_intento_carga_nom", unique = true, nullable = false)
    public Integer getIdIntentoCargaNom() {
        return this.idIntentoCargaNom;
    }

    public void setIdIntentoCargaNom(Integer idIntentoCargaNom) {
        this.idIntentoCargaNom = idIntentoCargaNom;
    }

    /**
     * The association is keyed by two columns together: a row holding id_cat_pagaduria 5 and
     * id_cat_ramo 2 points at the CatPagaduria whose key pair is (5, 2), so both columns must
     * match for the join to resolve.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria", nullable = false),
        @JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo", nullable = false)})
    public CatPagaduria getCatPagaduria() {
        return this.catPagaduria;
    }

    public void setCatPagaduria(CatPagaduria catPagaduria) {
        this.catPagaduria = catPagaduria;
    }

    @Column(name = "id_usuario")
    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     * Unique and required: only the date part is stored, so two rows at different times on the
     * same day collide, and the time of day is kept separately in horaCarga.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_carga", unique = true, nullable = false, length = 4)
    public Date getFechaCarga() {
        return this.fechaCarga;
    }

    public void setFechaCarga(Date fechaCarga) {
        this.fechaCarga = fechaCarga;
    }

    /**
     * Free text of up to 8 characters and not a Date, so nothing here checks its format.
     */
    @Column(name = "hora_carga", length = 8)
    public String getHoraCarga() {
        return this.horaCarga;
    }

    public void setHoraCarga(String horaCarga) {
        this.horaCarga = horaCarga;
    }
}
