/*
 * Maps the cat_tipo_cartera table to a plain JPA entity with a key, a description of up to 20
 * characters and a one-character eliminado flag, all accessed through its getters and setters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_tipo_cartera")
public class CatTipoCartera implements Serializable {

    private Integer idCatTipoCartera;
    private String descripcion;
    private String eliminado;

    public CatTipoCartera() {
    }

    public CatTipoCartera(Integer idCatTipoCartera) {
        this.idCatTipoCartera = idCatTipoCartera;
    }

    public CatTipoCartera(Integer idCatTipoCartera, String descripcion, String eliminado) {
        this.idCatTipoCartera = idCatTipoCartera;
        this.descripcion = descripcion;
        this.eliminado = eliminado;
    }

    /**
     * The key has no generator, so it must be set before the entity is persisted, for example
     * through the one-argument constructor.
     */
    @Id
    @Column(name = "id_cat_tipo_cartera", unique = true, nullable = false)
    public Integer getIdCatTipoCartera() {
        return this.idCatTipoCartera;
    }

    public void setIdCatTipoCartera(Integer idCatTipoCartera) {
        this.idCatTipoCartera = idCatTipoCartera;
    }

    @Column(name = "descripcion", length = 20)
    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * The one-character limit is a column rule only; the setter accepts any string.
     */
    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return this.eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

}
