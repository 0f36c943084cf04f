/*
 * Maps a row of estatus_prestamo that pairs a CreditoOtorgado with a CatEstatusPres on a status
 * date. Apart from the empty constructor, the only constructor takes all four values, matching the
 * four columns the mapping declares non-null.
 */
package net.evdator.application.integration.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The id has no generator, and both links are mandatory. Several loans may change status on the
 * same fecha_estatus.
 */
@Entity
@Table(name = "estatus_prestamo")
public class EstatusPrestamo implements java.io.Serializable {

    private Integer idEstatusPrestamo;
    private CatEstatusPres catEstatusPres;
    private CreditoOtorgado creditoOtorgado;
    private Date fechaEstatus;

    public EstatusPrestamo() {
    }

    /**
     * Takes every column, since each mapped column here is declared non-null.
     */
    public EstatusPrestamo(Integer idEstatusPrestamo,
            CatEstatusPres catEstatusPres, CreditoOtorgado creditoOtorgado,
            Date fechaEstatus) {
        this.idEstatusPrestamo = idEstatusPrestamo;
        this.catEstatusPres = catEstatusPres;
        this.creditoOtorgado = creditoOtorgado;
        this.fechaEstatus = fechaEstatus;
    }

    /**
     * The caller assigns the id; two rows given the same id collide on this unique key.
     */
    @Id
    @Column(name = "id_estatus_prestamo", unique = true, nullable = false)
    public Integer getIdEstatusPrestamo() {
        return this.idEstatusPrestamo;
    }

    public void setIdEstatusPrestamo(Integer idEstatusPrestamo) {
        this.idEstatusPrestamo = idEstatusPrestamo;
    }

    /**
     * Loaded lazily on first access inside an open session; the join column is declared non-null,
     * so a status must be linked before saving.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_estatus_pres", nullable = false)
    public CatEstatusPres getCatEstatusPres() {
        return this.catEstatusPres;
    }

    public void setCatEstatusPres(CatEstatusPres catEstatusPres) {
        this.catEstatusPres = catEstatusPres;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_credito_otorgado", nullable = false)
    public CreditoOtorgado getCreditoOtorgado() {
        return this.creditoOtorgado;
    }

    public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
        this.creditoOtorgado = creditoOtorgado;
    }

    /**
     * Date-only column, so two status changes for one loan on the same day carry equal
     * fecha_estatus values, and this field alone cannot order them.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_estatus", nullable = false, length = 4)
    public Date getFechaEstatus() {
        return this.fechaEstatus;
    }

    public void setFechaEstatus(Date fechaEstatus) {
        this.fechaEstatus = fechaEstatus;
    }

}
