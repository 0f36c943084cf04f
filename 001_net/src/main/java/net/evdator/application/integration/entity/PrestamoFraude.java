/*
 * Maps table prestamo_fraude, where each row links one CreditoOtorgado and one CuentaRenrivan
 * through foreign keys and may also hold a numRenrivanAnterior value. Both links are lazy
 * many-to-one associations, so loading a row does not load the linked entities until their getters
 * are used inside an open session. Ids come from Hibernate's increment generator.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * Every row must point to both a CreditoOtorgado and a CuentaRenrivan. numRenrivanAnterior is the only
 * optional column.
 */
@Entity
@Table(name = "prestamo_fraude")
public class PrestamoFraude implements Serializable {

    private Integer idPrestamoFraude;
    private CreditoOtorgado creditoOtorgado;
    private CuentaRenrivan cuentaRenrivan;
    private Integer numRenrivanAnterior;

    public PrestamoFraude() {
    }

    /**
     * Sets every non-null column and leaves numRenrivanAnterior null.
     */
    public PrestamoFraude(Integer idPrestamoFraude, CreditoOtorgado creditoOtorgado, CuentaRenrivan cuentaRenrivan) {
        this.idPrestamoFraude = idPrestamoFraude;
        this.creditoOtorgado = creditoOtorgado;
        this.cuentaRenrivan = cuentaRenrivan;
    }

    /**
     * Full constructor. Passing null for numRenrivanAnterior gives the same state as the
     * three-argument form.
     */
    public PrestamoFraude(Integer idPrestamoFraude, CreditoOtorgado creditoOtorgado, CuentaRenrivan cuentaRenrivan, Integer numRenrivanAnterior) {
        this.idPrestamoFraude = idPrestamoFraude;
        this.creditoOtorgado = creditoOtorgado;
        this.cuentaRenrivan = cuentaRenrivan;
        this.numRenrivanAnterior = numRenrivanAnterior;
    }

    /**
     * Hibernate's increment strategy adds one to the largest id it has read from the table. For
     * example, after a maximum of 41 the next saved row gets 42.
     */
    @Id
    @GenericGenerator(name = "generator", strategy = "increment")
    @GeneratedValue(generator = "generator")

    @Column(name = "id_prestamo_fraude", unique = true, nullable = false)
    public Integer getIdPrestamoFraude() {
        return this.idPrestamoFraude;
    }

    public void setIdPrestamoFraude(Integer idPrestamoFraude) {
        this.idPrestamoFraude = idPrestamoFraude;
    }
    /**
     * Lazy fetch can return a proxy. Reading fields of the linked CreditoOtorgado after the
     * session has closed fails, so callers that need it must touch it while the session is open.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "id_credito_otorgado", nullable = false)
    public CreditoOtorgado getCreditoOtorgado() {
        return this.creditoOtorgado;
    }

    public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
        this.creditoOtorgado = creditoOtorgado;
    }
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "id_cuenta_renrivan", nullable = false)
    public CuentaRenrivan getCuentaRenrivan() {
        return this.cuentaRenrivan;
    }

    public void setCuentaRenrivan(CuentaRenrivan cuentaRenrivan) {
        this.cuentaRenrivan = cuentaRenrivan;
    }

    @Column(name = "num_renrivan_anterior")
    public Integer getNumRenrivanAnterior() {
        return this.numRenrivanAnterior;
    }

    public void setNumRenrivanAnterior(Integer numRenrivanAnterior) {
        this.numRenrivanAnterior = numRenrivanAnterior;
    }

}
