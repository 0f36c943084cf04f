/*
 * Maps the regul_fallida table. Each row points to one required CreditoOtorgado, an optional
 * CatMotNoReg and a date, and several rows may point to the same credit. Annotations on the
 * getters put the entity in property access, so the provider goes through the accessors.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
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

@Entity
@Table(name = "regul_fallida")
public class RegulFallida implements Serializable {

    private Integer idRegulFallida;
    private CatMotNoReg catMotNoReg;
    private CreditoOtorgado creditoOtorgado;
    private Date fecha;

    public RegulFallida() {
    }

    /**
     * Fills the id and the credit, the two values the mapping requires to be non-null for an
     * insert.
     */
    public RegulFallida(Integer idRegulFallida, CreditoOtorgado creditoOtorgado) {
        this.idRegulFallida = idRegulFallida;
        this.creditoOtorgado = creditoOtorgado;
    }

    public RegulFallida(Integer idRegulFallida, CatMotNoReg catMotNoReg, CreditoOtorgado creditoOtorgado, Date fecha) {
        this.idRegulFallida = idRegulFallida;
        this.catMotNoReg = catMotNoReg;
        this.creditoOtorgado = creditoOtorgado;
        this.fecha = fecha;
    }

    /**
     * The id is not generated; the caller supplies it.
     */
    @Id
    @Column(name = "id_regul_fallida", unique = true, nullable = false)
    public Integer getIdRegulFallida() {
        return this.idRegulFallida;
    }

    public void setIdRegulFallida(Integer idRegulFallida) {
        this.idRegulFallida = idRegulFallida;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_mot_no_reg")
    public CatMotNoReg getCatMotNoReg() {
        return this.catMotNoReg;
    }

    public void setCatMotNoReg(CatMotNoReg catMotNoReg) {
        this.catMotNoReg = catMotNoReg;
    }

    /**
     * nullable = false on the join column makes the credit mandatory, so persisting without it
     * fails. Both associations load lazily, on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_credito_otorgado", nullable = false)
    public CreditoOtorgado getCreditoOtorgado() {
        return this.creditoOtorgado;
    }

    public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
        this.creditoOtorgado = creditoOtorgado;
    }

    /**
     * Stored as a date only, without time of day.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha", length = 4)
    public Date getFecha() {
        return this.fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

}
