/*
 * Maps the cat_t_nombramient table as an Integer key paired with a required descripcion of up to
 * 80 characters, with JPA property access through the getters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * CatTNombramient entity.
 */
@Entity
@Table(name = "cat_t_nombramient")
public class CatTNombramient implements Serializable {

    /**
     * The key has no generator, so the caller supplies it.
     */
    private Integer idCatTNombramient;
    private String descripcion;

    public CatTNombramient() {
    }

    /**
     * Sets both columns. descripcion must be non-null before persisting because its column is
     * declared not nullable.
     */
    public CatTNombramient(Integer idCatTNombramient, String descripcion) {
        this.idCatTNombramient = idCatTNombramient;
        this.descripcion = descripcion;
    }

    @Id
    @Column(name = "id_cat_t_nombramient", unique = true, nullable = false)
    public Integer getIdCatTNombramient() {
        return idCatTNombramient;
    }

    public void setIdCatTNombramient(Integer idCatTNombramient) {
        this.idCatTNombramient = idCatTNombramient;
    }

    @Column(name = "descripcion", nullable = false, length = 80)
    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
