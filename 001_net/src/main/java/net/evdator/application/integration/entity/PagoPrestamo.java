/*
 * Maps the pago_prestamo table, one row per payment against a granted credit, holding capital,
 * interes, iva and monto amounts and a start and end given as year and quincena numbers. Every
 * association is a lazily loaded many-to-one, so the related row is fetched only when its getter
 * is first used while the persistence session is still open. Of these associations only the credit
 * link is marked non-null. The id comes from Hibernate's increment generator, and the full
 * constructor leaves nomina, comentario and fecha for their setters.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "pago_prestamo")
public class PagoPrestamo implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after recompiling, as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 4343805463561965579L;
    private Integer idPagoPrestamo;
    private Nomina nomina;
    private FormaPago formaPago;
    private CreditoOtorgado creditoOtorgado;
    private CatTipoPagCaja catTipoPagCaja;
    private CatPagaduria catPagaduria;
    private Integer anioInicio;
    private Integer anioFin;
    private Integer quincenaInicio;
    private Integer quincenaFin;
    private Double capital;
    private String cancelado;
    private Double interes;
    private Double iva;
    private Double monto;
    private String comentario;
    private Date fecha;
    private String numeroFopi;

    public PagoPrestamo() {
    }

    /**
     * Builds an instance holding only the id and its owning credit, the one association the
     * mapping marks as non-null.
     */
    public PagoPrestamo(Integer idPagoPrestamo, CreditoOtorgado creditoOtorgado) {
        this.idPagoPrestamo = idPagoPrestamo;
        this.creditoOtorgado = creditoOtorgado;
    }

    /**
     * Leaves the id null so that the generator assigns it on persist. Arguments are positional and
     * several share a type (four Integers, four Doubles), so swapping anioFin and quincenaInicio,
     * or capital and interes, still compiles and stores the values in the wrong columns.
     */
    public PagoPrestamo(CreditoOtorgado creditoOtorgado, FormaPago formaPago, Integer anioInicio, Integer anioFin, Integer quincenaInicio,
            Integer quincenaFin, Double capital, String cancelado, Double interes, Double iva, Double monto, CatPagaduria catPagaduria,
            String numeroFopi, CatTipoPagCaja catTipoPagCaja) {
        this.creditoOtorgado = creditoOtorgado;
        this.formaPago = formaPago;
        this.anioInicio = anioInicio;
        this.anioFin = anioFin;
        this.quincenaInicio = quincenaInicio;
        this.quincenaFin = quincenaFin;
        this.capital = capital;
        this.cancelado = cancelado;
        this.interes = interes;
        this.iva = iva;
        this.monto = monto;
        this.catPagaduria = catPagaduria;
        this.numeroFopi = numeroFopi;
        this.catTipoPagCaja = catTipoPagCaja;
    }

    /**
     * Hibernate's increment strategy reads the highest id already in the table when first needed
     * and then counts up in memory, so the ids come from this process, not from a database
     * sequence.
     */
    @Id
    @Column(name = "id_pago_prestamo", unique = true, nullable = false)
    @GenericGenerator(name = "generator", strategy = "increment")
    @GeneratedValue(generator = "generator")
    public Integer getIdPagoPrestamo() {
        return this.idPagoPrestamo;
    }

    public void setIdPagoPrestamo(Integer idPagoPrestamo) {
        this.idPagoPrestamo = idPagoPrestamo;
    }

    /**
     * Lazy, as are the links below: reading the Nomina after the loading session has closed raises
     * Hibernate's lazy-initialization error instead of returning data.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_nomina")
    public Nomina getNomina() {
        return nomina;
    }

    public void setNomina(Nomina nomina) {
        this.nomina = nomina;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_forma_pag")
    public FormaPago getFormaPago() {
        return this.formaPago;
    }

    public void setFormaPago(FormaPago formaPago) {
        this.formaPago = formaPago;
    }

    /**
     * The only association marked non-null, so a payment must carry a credit before it is
     * persisted.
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
    @JoinColumn(name = "id_cat_tipo_pag_caja")
    public CatTipoPagCaja getCatTipoPagCaja() {
        return catTipoPagCaja;
    }

    public void setCatTipoPagCaja(CatTipoPagCaja catTipoPagCaja) {
        this.catTipoPagCaja = catTipoPagCaja;
    }

    /**
     * Joined on two columns at once, id_cat_pagaduria and id_cat_ramo, matched to the same-named
     * columns of CatPagaduria. Both values come from the one linked object, so they always
     * describe the same row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({ @JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria"),
            @JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo") })
    public CatPagaduria getCatPagaduria() {
        return this.catPagaduria;
    }

    public void setCatPagaduria(CatPagaduria catPagaduria) {
        this.catPagaduria = catPagaduria;
    }

    /**
     * The year fields and the quincena fields below form the start and end of a range, stored as
     * four separate numbers. No accessor checks that the start comes before the end.
     */
    @Column(name = "anio_inicio")
    public Integer getAnioInicio() {
        return this.anioInicio;
    }

    public void setAnioInicio(Integer anioInicio) {
        this.anioInicio = anioInicio;
    }

    @Column(name = "anio_fin")
    public Integer getAnioFin() {
        return this.anioFin;
    }

    public void setAnioFin(Integer anioFin) {
        this.anioFin = anioFin;
    }

    @Column(name = "quincena_inicio")
    public Integer getQuincenaInicio() {
        return this.quincenaInicio;
    }

    public void setQuincenaInicio(Integer quincenaInicio) {
        this.quincenaInicio = quincenaInicio;
    }

    @Column(name = "quincena_fin")
    public Integer getQuincenaFin() {
        return this.quincenaFin;
    }

    public void setQuincenaFin(Integer quincenaFin) {
        this.quincenaFin = quincenaFin;
    }

    @Column(name = "capital", precision = 10)
    public Double getCapital() {
        return this.capital;
    }

    public void setCapital(Double capital) {
        this.capital = capital;
    }

    /**
     * The setter does no checking, so the one-character limit rests only on the database column.
     */
    @Column(name = "cancelado", length = 1)
    public String getCancelado() {
        return this.cancelado;
    }

    public void setCancelado(String estatus) {
        this.cancelado = estatus;
    }

    @Column(name = "interes", precision = 10)
    public Double getInteres() {
        return this.interes;
    }

    public void setInteres(Double interes) {
        this.interes = interes;
    }

    @Column(name = "iva", precision = 3)
    public Double getIva() {
        return this.iva;
    }

    public void setIva(Double iva) {
        this.iva = iva;
    }

    @Column(name = "monto", precision = 6)
    public Double getMonto() {
        return this.monto;
    }

    public void setMonto(Double monto) {
        this.monto = monto;
    }

    /**
     * Up to 200 characters, and no constructor sets it.
     */
    @Column(name = "comentario", length = 200)
    public String getComentario() {
        return this.comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    /**
     * Mapped as an SQL DATE, so any time of day in the java.util.Date is dropped when stored, and
     * a reloaded value carries only the day.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha", length = 4)
    public Date getFecha() {
        return this.fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    /**
     * Plain text of up to 15 characters, set by the full constructor or by this setter.
     */
    @Column(name = "numero_fopi", length = 15)
    public String getNumeroFopi() {
        return numeroFopi;
    }

    public void setNumeroFopi(String numeroFopi) {
        this.numeroFopi = numeroFopi;
    }

}
