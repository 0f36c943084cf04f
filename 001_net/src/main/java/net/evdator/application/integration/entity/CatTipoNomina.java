/*
 * Maps the cat_tipo_nomina table to a JPA entity with a primary key, a second unique integer code,
 * a description of up to 30 characters and a one-character eliminado flag. It has no behaviour
 * beyond its accessors. The annotations on the getters make the provider use those accessors for
 * all state.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "cat_tipo_nomina", uniqueConstraints = @UniqueConstraint(columnNames = "id_tipo_nomina"))
public class CatTipoNomina implements Serializable {

    private Integer idCatTipoNomina;
    private Integer idTipoNomina;
    private String descripcion;
    private String eliminado;

    public CatTipoNomina() {
    }

    /**
     * Fills the two non-null columns so the object can be persisted; descripcion and eliminado
     * remain null.
     */
    public CatTipoNomina(Integer idCatTipoNomina, Integer idTipoNomina) {
        this.idCatTipoNomina = idCatTipoNomina;
        this.idTipoNomina = idTipoNomina;
    }

    public CatTipoNomina(Integer idCatTipoNomina, Integer idTipoNomina, String descripcion, String eliminado) {
        this.idCatTipoNomina = idCatTipoNomina;
        this.idTipoNomina = idTipoNomina;
        this.descripcion = descripcion;
        this.eliminado = eliminado;
    }

    /**
     * Assigned by the caller, since no generator is declared.
     */
    @Id
    @Column(name = "id_cat_tipo_nomina", unique = true, nullable = false)
    public Integer getIdCatTipoNomina() {
        return this.idCatTipoNomina;
    }

    public void setIdCatTipoNomina(Integer idCatTipoNomina) {
        this.idCatTipoNomina = idCatTipoNomina;
    }

    /**
     * Unique on its own, independently of the key, so no two rows may share an idTipoNomina.
     */
    @Column(name = "id_tipo_nomina", unique = true, nullable = false)
    public Integer getIdTipoNomina() {
        return this.idTipoNomina;
    }

    public void setIdTipoNomina(Integer idTipoNomina) {
        this.idTipoNomina = idTipoNomina;
    }

    @Column(name = "descripcion", length = 30)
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
