/*
 * Maps the cat_tipo_pag_caja table to a JPA entity with a primary key, a second unique integer
 * code, a description of up to 50 characters and a one-character eliminado flag. The mapping
 * annotations are on the getters, so the provider goes through these accessors when loading and
 * flushing. A getter or setter that changed the value would therefore change what is stored.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "cat_tipo_pag_caja", uniqueConstraints = @UniqueConstraint(columnNames = "id_tipo_pag_caja"))
public class CatTipoPagCaja implements Serializable {

    private Integer idCatTipoPagCaja;
    private Integer idTipoPagCaja;
    private String descripcion;
    private String eliminado;

    public CatTipoPagCaja() {
    }

    /**
     * Supplies both non-null columns; descripcion and eliminado stay null.
     */
    public CatTipoPagCaja(Integer idCatTipoPagCaja, Integer idTipoPagCaja) {
        this.idCatTipoPagCaja = idCatTipoPagCaja;
        this.idTipoPagCaja = idTipoPagCaja;
    }

    public CatTipoPagCaja(Integer idCatTipoPagCaja, Integer idTipoPagCaja, String descripcion, String eliminado) {
        this.idCatTipoPagCaja = idCatTipoPagCaja;
        this.idTipoPagCaja = idTipoPagCaja;
        this.descripcion = descripcion;
        this.eliminado = eliminado;
    }

    /**
     * The key is assigned by the caller, as no generator is declared.
     */
    @Id
    @Column(name = "id_cat_tipo_pag_caja", unique = true, nullable = false)
    public Integer getIdCatTipoPagCaja() {
        return this.idCatTipoPagCaja;
    }

    public void setIdCatTipoPagCaja(Integer idCatTipoPagCaja) {
        this.idCatTipoPagCaja = idCatTipoPagCaja;
    }

    /**
     * Must be present and distinct across rows, independently of the primary key.
     */
    @Column(name = "id_tipo_pag_caja", unique = true, nullable = false)
    public Integer getIdTipoPagCaja() {
        return this.idTipoPagCaja;
    }

    public void setIdTipoPagCaja(Integer idTipoPagCaja) {
        this.idTipoPagCaja = idTipoPagCaja;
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
