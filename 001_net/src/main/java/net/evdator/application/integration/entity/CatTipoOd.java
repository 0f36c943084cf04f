/*
 * Maps the cat_tipo_od table to a JPA entity holding a primary key, a second unique integer code,
 * a description of up to 60 characters and a one-character eliminado flag. Its state is accessed
 * through the annotated getters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "cat_tipo_od", uniqueConstraints = @UniqueConstraint(columnNames = "id_tipo_od"))
public class CatTipoOd implements Serializable {

    private Integer idCatTipoOd;
    private Integer idTipoOd;
    private String descripcion;
    private String eliminado;

    public CatTipoOd() {
    }

    /**
     * Sets the two columns marked non-null and leaves the rest null.
     */
    public CatTipoOd(Integer idCatTipoOd, Integer idTipoOd) {
        this.idCatTipoOd = idCatTipoOd;
        this.idTipoOd = idTipoOd;
    }

    public CatTipoOd(Integer idCatTipoOd, Integer idTipoOd, String descripcion, String eliminado) {
        this.idCatTipoOd = idCatTipoOd;
        this.idTipoOd = idTipoOd;
        this.descripcion = descripcion;
        this.eliminado = eliminado;
    }

    /**
     * No generator is declared, so the key comes from the caller.
     */
    @Id
    @Column(name = "id_cat_tipo_od", unique = true, nullable = false)
    public Integer getIdCatTipoOd() {
        return this.idCatTipoOd;
    }

    public void setIdCatTipoOd(Integer idCatTipoOd) {
        this.idCatTipoOd = idCatTipoOd;
    }

    /**
     * This column's unique flag and the table constraint both require every idTipoOd to differ.
     */
    @Column(name = "id_tipo_od", unique = true, nullable = false)
    public Integer getIdTipoOd() {
        return this.idTipoOd;
    }

    public void setIdTipoOd(Integer idTipoOd) {
        this.idTipoOd = idTipoOd;
    }

    @Column(name = "descripcion", length = 60)
    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Only one character fits the column, and the setter does not check the length.
     */
    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return this.eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

}
