/*
 * Maps table cat_banco to a JPA entity with an integer key, a bank description of up to 100
 * characters and a one-character eliminado column, using property access through the annotated
 * getters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_banco")
public class CatBanco implements Serializable {

    private Integer idCatBanco;
    private String descripcionBanco;
    private String eliminado;

    public CatBanco() {
    }

    /**
     * Sets only the key, the sole non-nullable column, which the caller must supply because no
     * generator is declared.
     */
    public CatBanco(Integer idCatBanco) {
        this.idCatBanco = idCatBanco;
    }

    public CatBanco(Integer idCatBanco, String descripcionBanco, String eliminado) {
        this.idCatBanco = idCatBanco;
        this.descripcionBanco = descripcionBanco;
        this.eliminado = eliminado;
    }

    @Id

    @Column(name = "id_cat_banco", unique = true, nullable = false)
    public Integer getIdCatBanco() {
        return this.idCatBanco;
    }

    public void setIdCatBanco(Integer idCatBanco) {
        this.idCatBanco = idCatBanco;
    }

    /**
     * A length of 100 applies to the column, and the setter does not check it.
     */
    @Column(name = "descripcion_banco", length = 100)
    public String getDescripcionBanco() {
        return this.descripcionBanco;
    }

    public void setDescripcionBanco(String descripcionBanco) {
        this.descripcionBanco = descripcionBanco;
    }

    /**
     * Only the column width is fixed here, so the entity does not restrict which character is
     * stored.
     */
    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return this.eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

}
