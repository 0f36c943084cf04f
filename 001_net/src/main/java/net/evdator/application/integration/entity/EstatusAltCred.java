/*
 * Maps one row of estatus_alt_cred: a generated id, a required status date, and two optional
 * many-to-one links, one to a CatEstatusPres and one to a CreditoOtorgado. Both links are fetched
 * lazily. The mapping is declared on the getters, so the provider goes through the accessors
 * rather than the fields.
 */
package net.evdator.application.integration.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * Several credits may change their alternate status on the same fecha_estatus.
 */
@Entity
@Table(name = "estatus_alt_cred")
public class EstatusAltCred
        implements java.io.Serializable {

    private Integer idEstatusAltCred;
    private CatEstatusPres catEstatusPres;
    private CreditoOtorgado creditoOtorgado;
    private Date fechaEstatus;

    public EstatusAltCred() {
    }

    /**
     * Leaves both links null, which the mapping allows because neither join column is declared
     * non-null; fechaEstatus must still be present before the row is written.
     */
    public EstatusAltCred(Integer idEstatusAltCred, Date fechaEstatus) {
        this.idEstatusAltCred = idEstatusAltCred;
        this.fechaEstatus = fechaEstatus;
    }

    public EstatusAltCred(Integer idEstatusAltCred,
            CatEstatusPres catEstatusPres, CreditoOtorgado creditoOtorgado,
            Date fechaEstatus) {
        this.idEstatusAltCred = idEstatusAltCred;
        this.catEstatusPres = catEstatusPres;
        this.creditoOtorgado = creditoOtorgado;
        this.fechaEstatus = fechaEstatus;
    }

    /**
     * With the increment strategy, Hibernate computes the id itself. It starts from the largest id
     * already in the table and counts up for each new row.
     */
    @Id
    @GenericGenerator(name = "generator", strategy = "increment")
    @GeneratedValue(generator = "generator")
    @Column(name = "id_estatus_alt_cred", unique = true, nullable = false)
    public Integer getIdEstatusAltCred() {
        return this.idEstatusAltCred;
    }

    public void setIdEstatusAltCred(Integer idEstatusAltCred) {
        this.idEstatusAltCred = idEstatusAltCred;
    }

    /**
     * With lazy fetch, the catalog row is loaded on first use of the returned object, which needs
     * an open session. Null here means the row has no status link, since id_cat_estatus_pres may
     * be null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_estatus_pres")
    public CatEstatusPres getCatEstatusPres() {
        return this.catEstatusPres;
    }

    public void setCatEstatusPres(CatEstatusPres catEstatusPres) {
        this.catEstatusPres = catEstatusPres;
    }

    /**
     * Loaded lazily in the same way as the status link; id_credito_otorgado may also be null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_credito_otorgado")
    public CreditoOtorgado getCreditoOtorgado() {
        return this.creditoOtorgado;
    }

    public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
        this.creditoOtorgado = creditoOtorgado;
    }

    /**
     * TemporalType.DATE drops the time of day.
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
