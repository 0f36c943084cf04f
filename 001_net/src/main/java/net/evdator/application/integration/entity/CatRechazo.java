/*
 * Maps one row of the cat_rechazo table to a mutable object that JPA loads and saves through its
 * getters and setters. Because @Id is placed on a getter, the provider uses property access, so
 * each annotated getter paired with its setter is the route by which a column value moves between
 * the row and this object.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * CatRechazo entity.
 */
@Entity
@Table(name = "cat_rechazo")
public class CatRechazo implements Serializable {

    private Integer idCatRechazo;
    private String descripcion;
    private String eliminado;
    private String tipoRechazo;

    public CatRechazo() {
    }

    public CatRechazo(Integer idCatRechazo) {
        this.idCatRechazo = idCatRechazo;
    }

    /**
     * Sets every mapped column at once. No value is generated, so the id passed here or through
     * the setter must be non-null before the entity is persisted.
     */
    public CatRechazo(Integer idCatRechazo, String descripcion, String eliminado, String tipoRechazo) {
        this.idCatRechazo = idCatRechazo;
        this.descripcion = descripcion;
        this.eliminado = eliminado;
        this.tipoRechazo = tipoRechazo;
    }

    @Id
    @Column(name = "id_cat_rechazo", unique = true, nullable = false)
    public Integer getIdCatRechazo() {
        return idCatRechazo;
    }

    public void setIdCatRechazo(Integer idCatRechazo) {
        this.idCatRechazo = idCatRechazo;
    }

    @Column(name = "descripcion")
    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

    @Column(name = "tipo_rechazo", length = 1)
    public String getTipoRechazo() {
        return tipoRechazo;
    }

    public void setTipoRechazo(String tipoRechazo) {
        this.tipoRechazo = tipoRechazo;
    }
}
