/*
 * Maps the cat_tipo_presto table to a JPA entity with a primary key, a second unique integer code,
 * a description of up to 60 characters and a one-character eliminado flag. It is separate from
 * CatTipoPrestamo, which has its own table and columns, and neither entity maps a link to the
 * other.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "cat_tipo_presto", uniqueConstraints = @UniqueConstraint(columnNames = "id_tipo_presto"))
public class CatTipoPresto implements Serializable {

    private Integer idCatTipoPresto;
    private Integer idTipoPresto;
    private String descripcion;
    private String eliminado;

    public CatTipoPresto() {
    }

    /**
     * Sets the key and the unique code, the two non-null columns, and leaves the rest null.
     */
    public CatTipoPresto(Integer idCatTipoPresto, Integer idTipoPresto) {
        this.idCatTipoPresto = idCatTipoPresto;
        this.idTipoPresto = idTipoPresto;
    }

    public CatTipoPresto(Integer idCatTipoPresto, Integer idTipoPresto, String descripcion, String eliminado) {
        this.idCatTipoPresto = idCatTipoPresto;
        this.idTipoPresto = idTipoPresto;
        this.descripcion = descripcion;
        this.eliminado = eliminado;
    }

    /**
     * The caller supplies the key, since no generator is declared.
     */
    @Id
    @Column(name = "id_cat_tipo_presto", unique = true, nullable = false)
    public Integer getIdCatTipoPresto() {
        return this.idCatTipoPresto;
    }

    public void setIdCatTipoPresto(Integer idCatTipoPresto) {
        this.idCatTipoPresto = idCatTipoPresto;
    }

    /**
     * Each idTipoPresto must be distinct, as both the column and the table constraint require.
     */
    @Column(name = "id_tipo_presto", unique = true, nullable = false)
    public Integer getIdTipoPresto() {
        return this.idTipoPresto;
    }

    public void setIdTipoPresto(Integer idTipoPresto) {
        this.idTipoPresto = idTipoPresto;
    }

    @Column(name = "descripcion", length = 60)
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
