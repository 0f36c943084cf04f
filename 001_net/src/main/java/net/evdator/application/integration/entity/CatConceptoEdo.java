/*
 * Maps the cat_concepto_edo table as a JPA entity with an integer key, a description of up to 50
 * characters and a one-character eliminado column. The mapping annotations sit on the getters, so
 * the provider reads and writes state through these accessors rather than through the fields.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_concepto_edo")
public class CatConceptoEdo implements Serializable {

	private Integer idCatConceptoEdo;
    private String descripcion;
    private String eliminado;

    public CatConceptoEdo() {
    }

	/**
	 * Builds an instance holding only the key, with the description and eliminado left null.
	 */
	public CatConceptoEdo(Integer idCatConceptoEdo) {
        this.idCatConceptoEdo = idCatConceptoEdo;
    }
    public CatConceptoEdo(Integer idCatConceptoEdo, String descripcion, String eliminado) {
        this.idCatConceptoEdo = idCatConceptoEdo;
        this.descripcion = descripcion;
        this.eliminado = eliminado;
    }

    /**
     * No generator is declared, so the caller must assign the key before the entity is persisted.
     */
    @Id
    @Column(name = "id_cat_concepto_edo", unique = true, nullable = false)
    public Integer getIdCatConceptoEdo() {
        return this.idCatConceptoEdo;
    }

	public void setIdCatConceptoEdo(Integer idCatConceptoEdo) {
        this.idCatConceptoEdo = idCatConceptoEdo;
    }

    @Column(name = "descripcion", length = 50)
    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return this.eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

}
