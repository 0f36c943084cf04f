/*
 * Maps the cat_tipo_doc table to a JPA entity holding two integer identifiers, a description and a
 * one-character eliminado flag. idCatTipoDoc is the primary key. idTipoDoc is a second code,
 * declared unique both in the table constraint and on its own column.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "cat_tipo_doc", uniqueConstraints = @UniqueConstraint(columnNames = "id_tipo_doc"))
public class CatTipoDoc implements Serializable {

    /**
     * Fixes the version of the serialized form, so that instances serialized before a compatible
     * change to the class can still be read back.
     */
    private static final long serialVersionUID = 8708914339858524180L;
    private Integer idCatTipoDoc;
    private Integer idTipoDoc;
    private String descripcion;
    private String eliminado;

    public CatTipoDoc() {
    }

    /**
     * Sets both required, non-null columns and leaves the description and flag null.
     */
    public CatTipoDoc(Integer idCatTipoDoc, Integer idTipoDoc) {
        this.idCatTipoDoc = idCatTipoDoc;
        this.idTipoDoc = idTipoDoc;
    }

    public CatTipoDoc(Integer idCatTipoDoc, Integer idTipoDoc, String descripcion, String eliminado) {
        this.idCatTipoDoc = idCatTipoDoc;
        this.idTipoDoc = idTipoDoc;
        this.descripcion = descripcion;
        this.eliminado = eliminado;
    }

    @Id
    @Column(name = "id_cat_tipo_doc", unique = true, nullable = false)
    public Integer getIdCatTipoDoc() {
        return this.idCatTipoDoc;
    }

    public void setIdCatTipoDoc(Integer idCatTipoDoc) {
        this.idCatTipoDoc = idCatTipoDoc;
    }

    /**
     * Two rows with the same idTipoDoc violate the unique constraint even when their keys differ.
     */
    @Column(name = "id_tipo_doc", unique = true, nullable = false)
    public Integer getIdTipoDoc() {
        return this.idTipoDoc;
    }

    public void setIdTipoDoc(Integer idTipoDoc) {
        this.idTipoDoc = idTipoDoc;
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
