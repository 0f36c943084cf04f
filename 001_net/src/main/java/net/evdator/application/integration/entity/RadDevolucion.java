/*
 * Maps table rad_devolucion, which pairs an assigned id with an optional CatDelegacion and a
 * chequeEsperaAutorizacion amount. The delegation link is a lazy many-to-one joined on both
 * id_cat_delegacion and id_cat_entidad_fed, and neither join column is marked non-null.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "rad_devolucion")
public class RadDevolucion implements Serializable {

    private Integer idRadDevolucion;
    private CatDelegacion catDelegacion;
    private Double chequeEsperaAutorizacion;

    public RadDevolucion() {
    }

    /**
     * Sets only the id, the single non-null column. The entity can be saved this way with no
     * delegation and no amount.
     */
    public RadDevolucion(Integer idRadDevolucion) {
        this.idRadDevolucion = idRadDevolucion;
    }

    public RadDevolucion(Integer idRadDevolucion, CatDelegacion catDelegacion, Double chequeEsperaAutorizacion) {
        this.idRadDevolucion = idRadDevolucion;
        this.catDelegacion = catDelegacion;
        this.chequeEsperaAutorizacion = chequeEsperaAutorizacion;
    }

    /**
     * No generator is declared, so the id passed in or set here is the one written, and it must be
     * unique before saving.
     */
    @Id

    @Column(name = "id_rad_devolucion", unique = true, nullable = false)
    public Integer getIdRadDevolucion() {
        return this.idRadDevolucion;
    }

    public void setIdRadDevolucion(Integer idRadDevolucion) {
        this.idRadDevolucion = idRadDevolucion;
    }
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "id_cat_delegacion", referencedColumnName = "id_cat_delegacion")
            , @JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed")})
    public CatDelegacion getCatDelegacion() {
        return this.catDelegacion;
    }

    public void setCatDelegacion(CatDelegacion catDelegacion) {
        this.catDelegacion = catDelegacion;
    }

    /**
     * Nullable amount. precision = 10 only matters when Hibernate generates the schema.
     */
    @Column(name = "cheque_espera_autorizacion", precision = 10)
    public Double getChequeEsperaAutorizacion() {
        return this.chequeEsperaAutorizacion;
    }

    public void setChequeEsperaAutorizacion(Double chequeEsperaAutorizacion) {
        this.chequeEsperaAutorizacion = chequeEsperaAutorizacion;
    }

}
