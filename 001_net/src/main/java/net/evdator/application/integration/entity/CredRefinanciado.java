/*
 * Maps one row of table cred_refinanciado to a JPA entity that ties two CreditoOtorgado rows
 * together, one through id_credito_otorgado_anterior and one through id_credito_otorgado_nuevo,
 * alongside capital, interes, descuento_anterior and numero_pago values. Because @Id sits on a
 * getter, JPA uses property access: the provider reads and writes state through the getter and
 * setter pairs, so the getter names and their annotations define the mapping. Both associations
 * load lazily, and the key has no generation strategy, so callers supply it.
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
@Table(name = "cred_refinanciado")
public class CredRefinanciado implements Serializable {

    /**
     * No generator is declared for this key, so it must be assigned before the entity is
     * persisted; a duplicate value collides with the unique primary key column.
     */
    private Integer idCredRefinanciado;
    private CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoAnterior;
    private CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoNuevo;
    private Double capital;
    private Double interes;
    private Double descuentoAnterior;
    private Integer numeroPago;

    public CredRefinanciado() {
    }

    /**
     * Fills exactly the three values whose columns are declared non-nullable, leaving capital,
     * interes, descuentoAnterior and numeroPago null.
     */
    public CredRefinanciado(Integer idCredRefinanciado, CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoAnterior, CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoNuevo) {
        this.idCredRefinanciado = idCredRefinanciado;
        this.creditoOtorgadoByIdCreditoOtorgadoAnterior = creditoOtorgadoByIdCreditoOtorgadoAnterior;
        this.creditoOtorgadoByIdCreditoOtorgadoNuevo = creditoOtorgadoByIdCreditoOtorgadoNuevo;
    }

    public CredRefinanciado(Integer idCredRefinanciado, CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoAnterior, CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoNuevo, Double capital, Double interes, Double descuentoAnterior, Integer numeroPago) {
        this.idCredRefinanciado = idCredRefinanciado;
        this.creditoOtorgadoByIdCreditoOtorgadoAnterior = creditoOtorgadoByIdCreditoOtorgadoAnterior;
        this.creditoOtorgadoByIdCreditoOtorgadoNuevo = creditoOtorgadoByIdCreditoOtorgadoNuevo;
        this.capital = capital;
        this.interes = interes;
        this.descuentoAnterior = descuentoAnterior;
        this.numeroPago = numeroPago;
    }

    @Id
    @Column(name = "id_cred_refinanciado", unique = true, nullable = false)
    public Integer getIdCredRefinanciado() {
        return idCredRefinanciado;
    }

    public void setIdCredRefinanciado(Integer idCredRefinanciado) {
        this.idCredRefinanciado = idCredRefinanciado;
    }

    /**
     * With lazy fetching the provider may hand back an uninitialized proxy whose data loads on
     * first access, which may need an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_credito_otorgado_anterior", nullable = false)
    public CreditoOtorgado getCreditoOtorgadoByIdCreditoOtorgadoAnterior() {
        return creditoOtorgadoByIdCreditoOtorgadoAnterior;
    }

    public void setCreditoOtorgadoByIdCreditoOtorgadoAnterior(CreditoOtorgado
            creditoOtorgadoByIdCreditoOtorgadoAnterior) {
        this.creditoOtorgadoByIdCreditoOtorgadoAnterior = creditoOtorgadoByIdCreditoOtorgadoAnterior;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_credito_otorgado_nuevo", nullable = false)
    public CreditoOtorgado getCreditoOtorgadoByIdCreditoOtorgadoNuevo() {
        return creditoOtorgadoByIdCreditoOtorgadoNuevo;
    }

    public void setCreditoOtorgadoByIdCreditoOtorgadoNuevo(CreditoOtorgado
            creditoOtorgadoByIdCreditoOtorgadoNuevo) {
        this.creditoOtorgadoByIdCreditoOtorgadoNuevo = creditoOtorgadoByIdCreditoOtorgadoNuevo;
    }

    /**
     * Precision only shapes the column definition when the schema is generated; nothing in this
     * class rounds or checks the value.
     */
    @Column(name = "capital", precision = 10)
    public Double getCapital() {
        return capital;
    }

    public void setCapital(Double capital) {
        this.capital = capital;
    }

    @Column(name = "interes", precision = 10)
    public Double getInteres() {
        return interes;
    }

    public void setInteres(Double interes) {
        this.interes = interes;
    }

    @Column(name = "descuento_anterior", precision = 7)
    public Double getDescuentoAnterior() {
        return descuentoAnterior;
    }

    public void setDescuentoAnterior(Double descuentoAnterior) {
        this.descuentoAnterior = descuentoAnterior;
    }

    /**
     * Boxed type, so an unset payment number persists as SQL null rather than zero.
     */
    @Column(name = "numero_pago")
    public Integer getNumeroPago() {
        return numeroPago;
    }

    public void setNumeroPago(Integer numeroPago) {
        this.numeroPago = numeroPago;
    }
}
