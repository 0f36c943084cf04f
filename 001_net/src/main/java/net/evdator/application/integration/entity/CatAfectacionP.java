/*
 * Maps each row of table cat_afectacion_p to a JPA entity. Each row holds an integer key, a
 * description, a population-distribution integer and a one-character eliminado column, and links
 * to exactly one CatTipoPresto through the non-null column id_cat_tipo_presto. The mapping
 * annotations sit on the getters, so the persistence provider reads and writes state through the
 * getter and setter pairs rather than through the fields directly.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "cat_afectacion_p")
public class CatAfectacionP implements Serializable {

    /**
     * No generator is declared for this key, so the caller must assign it before the entity is
     * persisted.
     */
    private Integer idCatAfectacionP;
    private CatTipoPresto catTipoPresto;
    private String descripcion;
    private Integer distribucionPoblacional;
    private String eliminado;

    /**
     * JPA needs this no-argument constructor to create instances when it loads rows.
     */
    public CatAfectacionP() {
    }

    /**
     * Sets exactly the two columns declared non-nullable, which is the minimum needed for an
     * insertable row.
     */
    public CatAfectacionP(Integer idCatAfectacionP, CatTipoPresto catTipoPresto) {
        this.idCatAfectacionP = idCatAfectacionP;
        this.catTipoPresto = catTipoPresto;
    }

    public CatAfectacionP(Integer idCatAfectacionP, CatTipoPresto catTipoPresto, String descripcion, Integer distribucionPoblacional, String eliminado) {
        this.idCatAfectacionP = idCatAfectacionP;
        this.catTipoPresto = catTipoPresto;
        this.descripcion = descripcion;
        this.distribucionPoblacional = distribucionPoblacional;
        this.eliminado = eliminado;
    }

    @Id

    @Column(name = "id_cat_afectacion_p", unique = true, nullable = false)
    public Integer getIdCatAfectacionP() {
        return this.idCatAfectacionP;
    }

    public void setIdCatAfectacionP(Integer idCatAfectacionP) {
        this.idCatAfectacionP = idCatAfectacionP;
    }

    /**
     * EAGER loads the CatTipoPresto together with this row, so the getter never needs a later trip
     * to the database.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "id_cat_tipo_presto", nullable = false)
    public CatTipoPresto getCatTipoPresto() {
        return this.catTipoPresto;
    }

    public void setCatTipoPresto(CatTipoPresto catTipoPresto) {
        this.catTipoPresto = catTipoPresto;
    }

    /**
     * The length of 60 describes the column only, because the setter accepts a string of any
     * length.
     */
    @Column(name = "descripcion", length = 60)
    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Integer rather than int lets a NULL column come back as null.
     */
    @Column(name = "distribucion_poblacional")
    public Integer getDistribucionPoblacional() {
        return this.distribucionPoblacional;
    }

    public void setDistribucionPoblacional(Integer distribucionPoblacional) {
        this.distribucionPoblacional = distribucionPoblacional;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return this.eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

}
