/*
 * Maps the cat_t_telefono table: an Integer key and a required descripcion of at most 80
 * characters, exchanged with the database through the annotated getters and setters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * CatTTelefono entity.
 */
@Entity
@Table(name = "cat_t_telefono")
public class CatTTelefono implements Serializable {

    private Integer idCatTTelefono;
    private String descripcion;

    public CatTTelefono() {
    }

    /**
     * Takes both values because descripcion cannot be null in the mapped column.
     */
    public CatTTelefono(Integer idCatTTelefono, String descripcion) {
        this.idCatTTelefono = idCatTTelefono;
        this.descripcion = descripcion;
    }

    /**
     * No generation strategy is declared, so the caller must assign this id before the entity is
     * persisted.
     */
    @Id
    @Column(name = "id_cat_t_telefono", unique = true, nullable = false)
    public Integer getIdCatTTelefono() {
        return idCatTTelefono;
    }

    public void setIdCatTTelefono(Integer idCatTTelefono) {
        this.idCatTTelefono = idCatTTelefono;
    }

    @Column(name = "descripcion", nullable = false, length = 80)
    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

}
