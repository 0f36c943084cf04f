/*
 * Maps a hist_regul row to one credit, with fecha, plazo and five Double amount columns stored
 * alongside it. The credit is a required lazy many-to-one join on id_credito_otorgado, so many
 * rows can point at the same credit. Ids come from Hibernate's increment generator, and all
 * persistent state is accessed through the annotated getters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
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

@Entity
@Table(name = "hist_regul")
public class HistRegul implements Serializable {

    /**
     * Assigned on insert by the increment generator, which starts from the highest id already in
     * the table and counts up from there.
     */
    private Integer idHistRegul;
    private CreditoOtorgado creditoOtorgado;
    private Date fecha;
    private Integer plazo;
    private Double saldoRegularizar;
    private Double saldoRegularizado;
    private Double capital;
    private Double interes;
    private Double iva;

    public HistRegul() {
    }

    /**
     * Sets only the two columns mapped nullable = false; every amount, the date and plazo remain
     * null until set.
     */
    public HistRegul(Integer idHistRegul, CreditoOtorgado creditoOtorgado) {
        this.idHistRegul = idHistRegul;
        this.creditoOtorgado = creditoOtorgado;
    }

    public HistRegul(Integer idHistRegul, CreditoOtorgado creditoOtorgado, Date fecha, Integer plazo, Double saldoRegularizar, Double saldoRegularizado, Double capital, Double interes, Double iva) {
        this.idHistRegul = idHistRegul;
        this.creditoOtorgado = creditoOtorgado;
        this.fecha = fecha;
        this.plazo = plazo;
        this.saldoRegularizar = saldoRegularizar;
        this.saldoRegularizado = saldoRegularizado;
        this.capital = capital;
        this.interes = interes;
        this.iva = iva;
    }

    @Id
    @GenericGenerator(name = "generator", strategy = "increment")
    @GeneratedValue(generator = "generator")
    @Column(name = "id_hist_regul", unique = true, nullable = false)
    public Integer getIdHistRegul() {
        return this.idHistRegul;
    }

    public void setIdHistRegul(Integer idHistRegul) {
        this.idHistRegul = idHistRegul;
    }

    /**
     * Mapped as a required join column; the credit is loaded only when one of its properties is
     * first used.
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
     * Date-only column, so a time part in the supplied Date is not stored.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha", length = 4)
    public Date getFecha() {
        return this.fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    @Column(name = "plazo")
    public Integer getPlazo() {
        return this.plazo;
    }

    public void setPlazo(Integer plazo) {
        this.plazo = plazo;
    }

    /**
     * saldoRegularizar and saldoRegularizado are separate columns with no relation enforced
     * between them here, so the code that fills them owns any rule linking the two.
     */
    @Column(name = "saldo_regularizar", precision = 10)
    public Double getSaldoRegularizar() {
        return this.saldoRegularizar;
    }

    public void setSaldoRegularizar(Double saldoRegularizar) {
        this.saldoRegularizar = saldoRegularizar;
    }

    @Column(name = "saldo_regularizado", precision = 10)
    public Double getSaldoRegularizado() {
        return this.saldoRegularizado;
    }

    public void setSaldoRegularizado(Double saldoRegularizado) {
        this.saldoRegularizado = saldoRegularizado;
    }

    @Column(name = "capital", precision = 10)
    public Double getCapital() {
        return this.capital;
    }

    public void setCapital(Double capital) {
        this.capital = capital;
    }

    @Column(name = "interes", precision = 10)
    public Double getInteres() {
        return this.interes;
    }

    public void setInteres(Double interes) {
        this.interes = interes;
    }

    /**
     * Precision 3 here against 10 for the other amounts; it matters only when the schema is
     * generated from these mappings.
     */
    @Column(name = "iva", precision = 3)
    public Double getIva() {
        return this.iva;
    }

    public void setIva(Double iva) {
        this.iva = iva;
    }
}
