/*
 * Maps the cat_regimen table, keyed by a String of at most two characters rather than a number,
 * with the getters carrying the JPA mapping.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * CatRegimen entity.
 */
@Entity
@Table(name = "cat_regimen")
public class CatRegimen implements Serializable {

    private String idCatRegimen;
    private String descripcion;
    private String eliminado;

    public CatRegimen() {
    }

    public CatRegimen(String idCatRegimen) {
        this.idCatRegimen = idCatRegimen;
    }

    /**
     * Sets the key and descripcion but leaves eliminado null. A row saved from this constructor
     * therefore has no eliminado value unless the setter is called first.
     */
    public CatRegimen(String idCatRegimen, String descripcion) {
        this.idCatRegimen = idCatRegimen;
        this.descripcion = descripcion;
    }

    /**
     * The length of two is a column limit only. setIdCatRegimen accepts any string, including
     * null, which cannot be persisted as the key.
     */
    @Id
    @Column(name = "id_cat_regimen", unique = true, nullable = false, length = 2)
    public String getIdCatRegimen() {
        return idCatRegimen;
    }

    public void setIdCatRegimen(String idCatRegimen) {
        this.idCatRegimen = idCatRegimen;
    }

    @Column(name = "descripcion", length = 80)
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
}
