/*
 * Maps the cat_t_direccion table: an Integer key and a required descripcion of up to 80
 * characters, which JPA accesses through the getters and setters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * CatTDireccion entity.
 */
@Entity
@Table(name = "cat_t_direccion")
public class CatTDireccion implements Serializable {

    private Integer idCatTDireccion;
    private String descripcion;

    public CatTDireccion() {
    }

    public CatTDireccion(Integer idCatTDireccion, String descripcion) {
        this.idCatTDireccion = idCatTDireccion;
        this.descripcion = descripcion;
    }

    @Id
    @Column(name = "id_cat_t_direccion", unique = true, nullable = false)
    public Integer getIdCatTDireccion() {
        return idCatTDireccion;
    }

    public void setIdCatTDireccion(Integer idCatTDireccion) {
        this.idCatTDireccion = idCatTDireccion;
    }

    /**
     * nullable=false and length 80 describe the column only. setDescripcion itself passes null or
     * longer text through unchecked.
     */
    @Column(name = "descripcion", nullable = false, length = 80)
    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
