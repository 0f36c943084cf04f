/*
 * Maps fac_real_dep, a row that ties one FacRealDepDet to one OrdenDescuento under its own
 * assigned id. Both links are required and fetched lazily, so loading a row does not load either
 * referenced entity until it is used.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "fac_real_dep")
public class FacRealDep implements java.io.Serializable {

    private Integer idFacRealDep;
    private FacRealDepDet facRealDepDet;
    private OrdenDescuento ordenDescuento;

    public FacRealDep() {
    }

    public FacRealDep(Integer idFacRealDep, FacRealDepDet facRealDepDet,
            OrdenDescuento ordenDescuento) {
        this.idFacRealDep = idFacRealDep;
        this.facRealDepDet = facRealDepDet;
        this.ordenDescuento = ordenDescuento;
    }

    /**
     * No generator is declared: the caller supplies the id before saving.
     */
    @Id
    @Column(name = "id_fac_real_dep", unique = true, nullable = false)
    public Integer getIdFacRealDep() {
        return this.idFacRealDep;
    }

    public void setIdFacRealDep(Integer idFacRealDep) {
        this.idFacRealDep = idFacRealDep;
    }

    /**
     * The join column id_factura_real_dep has the same name as the id column of FacRealDepDet, and
     * it holds that entity's key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_factura_real_dep", nullable = false)
    public FacRealDepDet getFacRealDepDet() {
        return this.facRealDepDet;
    }

    public void setFacRealDepDet(FacRealDepDet facRealDepDet) {
        this.facRealDepDet = facRealDepDet;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_orden_descuento", nullable = false)
    public OrdenDescuento getOrdenDescuento() {
        return this.ordenDescuento;
    }

    public void setOrdenDescuento(OrdenDescuento ordenDescuento) {
        this.ordenDescuento = ordenDescuento;
    }

}
