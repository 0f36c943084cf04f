/*
 * Maps one hist_documento row to a JPA entity whose state is read and written through the getters,
 * because the mapping annotations sit on them and not on the fields. The bank, payment form and
 * document status are required many-to-one joins loaded lazily, while the credit is held only as
 * its integer id. Every other column is optional: monto, three date-only columns, caja, the
 * account number string and numDocumento. Nothing here checks values; the only constraints are
 * those declared in the column mappings.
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
@Table(name = "hist_documento")
public class HistDocumento implements Serializable {

    /**
     * No generator is mapped for this identifier, so it must be set before the entity is
     * persisted.
     */
    private Integer idHistDocumento;
    private CatBanco catBanco;
    private CatFormaPago catFormaPago;
    private CatEstatusDoc catEstatusDoc;
    /**
     * Kept as a raw column value and not as a mapped association, so loading a document never
     * joins or fetches the credit it refers to.
     */
    private Integer idCreditoOtorgado;
    private Double monto;
    private Date fechaEntrega;
    private Integer caja;
    private String numCtaBancaria;
    private Date fechaEmision;
    private Integer numDocumento;
    private Date fechaImpresion;

    public HistDocumento() {
    }

    /**
     * Fills exactly the columns mapped nullable = false, the minimum a row needs before it can be
     * inserted; every other column stays null.
     */
    public HistDocumento(Integer idHistDocumento, CatBanco catBanco, CatFormaPago catFormaPago, CatEstatusDoc catEstatusDoc, Integer idCreditoOtorgado) {
        this.idHistDocumento = idHistDocumento;
        this.catBanco = catBanco;
        this.catFormaPago = catFormaPago;
        this.catEstatusDoc = catEstatusDoc;
        this.idCreditoOtorgado = idCreditoOtorgado;
    }

    public HistDocumento(Integer idHistDocumento, CatBanco catBanco, CatFormaPago catFormaPago, CatEstatusDoc catEstatusDoc, Integer idCreditoOtorgado, Double monto, Date fechaEntrega, Integer caja, String numCtaBancaria, Date fechaEmision, Integer numDocumento, Date fechaImpresion) {
        this.idHistDocumento = idHistDocumento;
        this.catBanco = catBanco;
        this.catFormaPago = catFormaPago;
        this.catEstatusDoc = catEstatusDoc;
        this.idCreditoOtorgado = idCreditoOtorgado;
        this.monto = monto;
        this.fechaEntrega = fechaEntrega;
        this.caja = caja;
        this.numCtaBancaria = numCtaBancaria;
        this.fechaEmision = fechaEmision;
        this.numDocumento = numDocumento;
        this.fechaImpresion = fechaImpresion;
    }

    @Id
    @Column(name = "id_hist_documento", unique = true, nullable = false)
    public Integer getIdHistDocumento() {
        return this.idHistDocumento;
    }

    public void setIdHistDocumento(Integer idHistDocumento) {
        this.idHistDocumento = idHistDocumento;
    }

    /**
     * The bank row is read only when a property of the returned object is first used, which needs
     * the persistence context that loaded this entity to still be open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_banco", nullable = false)
    public CatBanco getCatBanco() {
        return this.catBanco;
    }

    public void setCatBanco(CatBanco catBanco) {
        this.catBanco = catBanco;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_forma_pago", nullable = false)
    public CatFormaPago getCatFormaPago() {
        return this.catFormaPago;
    }

    public void setCatFormaPago(CatFormaPago catFormaPago) {
        this.catFormaPago = catFormaPago;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_estatus_doc", nullable = false)
    public CatEstatusDoc getCatEstatusDoc() {
        return this.catEstatusDoc;
    }

    public void setCatEstatusDoc(CatEstatusDoc catEstatusDoc) {
        this.catEstatusDoc = catEstatusDoc;
    }

    @Column(name = "id_credito_otorgado", nullable = false)
    public Integer getIdCreditoOtorgado() {
        return this.idCreditoOtorgado;
    }

    public void setIdCreditoOtorgado(Integer idCreditoOtorgado) {
        this.idCreditoOtorgado = idCreditoOtorgado;
    }

    /**
     * The precision attribute only shapes the column definition when the schema is generated from
     * these mappings; the Java type stays a Double.
     */
    @Column(name = "monto", precision = 7)
    public Double getMonto() {
        return this.monto;
    }

    public void setMonto(Double monto) {
        this.monto = monto;
    }

    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day in the supplied Date is
     * dropped on write and comes back as the start of that day.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_entrega", length = 4)
    public Date getFechaEntrega() {
        return this.fechaEntrega;
    }

    public void setFechaEntrega(Date fechaEntrega) {
        this.fechaEntrega = fechaEntrega;
    }

    @Column(name = "caja")
    public Integer getCaja() {
        return this.caja;
    }

    public void setCaja(Integer caja) {
        this.caja = caja;
    }

    /**
     * Stored as text of up to 30 characters, so leading zeros in an account number are kept.
     */
    @Column(name = "num_cta_bancaria", length = 30)
    public String getNumCtaBancaria() {
        return this.numCtaBancaria;
    }

    public void setNumCtaBancaria(String numCtaBancaria) {
        this.numCtaBancaria = numCtaBancaria;
    }

    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_emision", length = 4)
    public Date getFechaEmision() {
        return this.fechaEmision;
    }

    public void setFechaEmision(Date fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    /**
     * No uniqueness is mapped on this column, so two history rows may carry the same document
     * number.
     */
    @Column(name = "num_documento")
    public Integer getNumDocumento() {
        return this.numDocumento;
    }

    public void setNumDocumento(Integer numDocumento) {
        this.numDocumento = numDocumento;
    }

    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_impresion", length = 4)
    public Date getFechaImpresion() {
        return this.fechaImpresion;
    }

    public void setFechaImpresion(Date fechaImpresion) {
        this.fechaImpresion = fechaImpresion;
    }
}
