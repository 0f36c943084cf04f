/*
 * Maps table cat_agrupador to a JPA entity holding an integer key and a description of up to 60
 * characters, with the annotations on the getters so the provider uses property access.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_agrupador")
public class CatAgrupador implements Serializable {

    private Integer idCatAgrupador;
    private String descripcion;

    public CatAgrupador() {
    }

    /**
     * Sets only the key, which is the one column declared non-nullable. No generator exists, so
     * the key must be set before the entity is persisted.
     */
    public CatAgrupador(Integer idCatAgrupador) {
        this.idCatAgrupador = idCatAgrupador;
    }

    public CatAgrupador(Integer idCatAgrupador, String descripcion) {
        this.idCatAgrupador = idCatAgrupador;
        this.descripcion = descripcion;
    }

    @Id

    @Column(name = "id_cat_agrupador", unique = true, nullable = false)
    public Integer getIdCatAgrupador() {
        return this.idCatAgrupador;
    }

    public void setIdCatAgrupador(Integer idCatAgrupador) {
        this.idCatAgrupador = idCatAgrupador;
    }

    /**
     * The length limit is not checked in the setter.
     */
    @Column(name = "descripcion", length = 60)
    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

}
