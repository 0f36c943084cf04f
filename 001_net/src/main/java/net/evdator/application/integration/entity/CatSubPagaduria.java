/*
 * Maps the cat_sub_pagaduria table, linking each row to one CatRPagaduria through the
 * id_r_pagaduria column. The unique constraint on that column, declared on the table and again on
 * the join column, allows at most one row per CatRPagaduria. The many-to-one therefore works in
 * practice as one-to-one.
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
import javax.persistence.UniqueConstraint;

/**
 * CatSubPagaduria entity.
 */
@Entity
@Table(name = "cat_sub_pagaduria", uniqueConstraints = @UniqueConstraint(columnNames = "id_r_pagaduria") )
public class CatSubPagaduria implements Serializable {

    private Integer idCatSubPagaduria;
    private CatRPagaduria catRPagaduria;
    private String eliminado;

    public CatSubPagaduria() {
    }

    /**
     * Requires the linked CatRPagaduria because its join column is not nullable. eliminado is left
     * null.
     */
    public CatSubPagaduria(Integer idCatSubPagaduria, CatRPagaduria catRPagaduria) {
        this.idCatSubPagaduria = idCatSubPagaduria;
        this.catRPagaduria = catRPagaduria;
    }

    public CatSubPagaduria(Integer idCatSubPagaduria, CatRPagaduria catRPagaduria, String eliminado) {
        this.idCatSubPagaduria = idCatSubPagaduria;
        this.catRPagaduria = catRPagaduria;
        this.eliminado = eliminado;
    }

    @Id
    @Column(name = "id_cat_sub_pagaduria", unique = true, nullable = false)
    public Integer getIdCatSubPagaduria() {
        return idCatSubPagaduria;
    }

    public void setIdCatSubPagaduria(Integer idCatSubPagaduria) {
        this.idCatSubPagaduria = idCatSubPagaduria;
    }

    /**
     * EAGER fetch loads the related CatRPagaduria together with this entity, so the getter returns
     * it populated even after the persistence context closes.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "id_r_pagaduria", unique = true, nullable = false)
    public CatRPagaduria getCatRPagaduria() {
        return this.catRPagaduria;
    }

    public void setCatRPagaduria(CatRPagaduria catRPagaduria) {
        this.catRPagaduria = catRPagaduria;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }
}
