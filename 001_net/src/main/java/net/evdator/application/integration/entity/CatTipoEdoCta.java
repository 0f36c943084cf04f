/*
 * Maps the cat_tipo_edo_cta table to a JPA entity with a primary key, a second unique integer
 * code, a description of up to 100 characters and a one-character eliminado flag. The mapping
 * annotations sit on the getters, so the persistence provider reads and writes state through these
 * accessors. Any logic added to them therefore runs on every load and flush.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "cat_tipo_edo_cta", uniqueConstraints = @UniqueConstraint(columnNames = "id_tipo_edo_cta"))
public class CatTipoEdoCta implements Serializable {

    private Integer idCatTipoEdoCta;
    private Integer idTipoEdoCta;
    private String descripcion;
    private String eliminado;

    public CatTipoEdoCta() {
    }

    public CatTipoEdoCta(Integer idCatTipoEdoCta, Integer idTipoEdoCta) {
        this.idCatTipoEdoCta = idCatTipoEdoCta;
        this.idTipoEdoCta = idTipoEdoCta;
    }

    public CatTipoEdoCta(Integer idCatTipoEdoCta, Integer idTipoEdoCta, String descripcion, String eliminado) {
        this.idCatTipoEdoCta = idCatTipoEdoCta;
        this.idTipoEdoCta = idTipoEdoCta;
        this.descripcion = descripcion;
        this.eliminado = eliminado;
    }

    /**
     * No generated value is declared, so the caller supplies the key, as the two- and
     * four-argument constructors do.
     */
    @Id
    @Column(name = "id_cat_tipo_edo_cta", unique = true, nullable = false)
    public Integer getIdCatTipoEdoCta() {
        return this.idCatTipoEdoCta;
    }

    public void setIdCatTipoEdoCta(Integer idCatTipoEdoCta) {
        this.idCatTipoEdoCta = idCatTipoEdoCta;
    }

    /**
     * Declared unique and non-null both here and in the table constraint, so a row that repeats an
     * existing idTipoEdoCta is rejected by the database.
     */
    @Column(name = "id_tipo_edo_cta", unique = true, nullable = false)
    public Integer getIdTipoEdoCta() {
        return this.idTipoEdoCta;
    }

    public void setIdTipoEdoCta(Integer idTipoEdoCta) {
        this.idTipoEdoCta = idTipoEdoCta;
    }

    @Column(name = "descripcion", length = 100)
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
