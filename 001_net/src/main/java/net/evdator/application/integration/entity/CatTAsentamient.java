/*
 * Maps the cat_t_asentamient table as a key plus a required description of at most 60 characters,
 * which JPA reads and writes through the annotated getters and their setters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * CatTAsentamient entity.
 */
@Entity
@Table(name = "cat_t_asentamient")
public class CatTAsentamient implements Serializable {

    private Integer idCatTAsentamient;
    private String descripcion;

    public CatTAsentamient() {
    }

    /**
     * The only constructor that takes values requires both columns, since descripcion is declared
     * not nullable. The no-argument constructor is the one a JPA provider needs to instantiate the
     * entity.
     */
    public CatTAsentamient(Integer idCatTAsentamient, String descripcion) {
        this.idCatTAsentamient = idCatTAsentamient;
        this.descripcion = descripcion;
    }

    @Id
    @Column(name = "id_cat_t_asentamient", unique = true, nullable = false)
    public Integer getIdCatTAsentamient() {
        return idCatTAsentamient;
    }

    public void setIdCatTAsentamient(Integer idCatTAsentamient) {
        this.idCatTAsentamient = idCatTAsentamient;
    }

    @Column(name = "descripcion", nullable = false, length = 60)
    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

}
