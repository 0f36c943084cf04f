/*
 * Maps one row of table credito_otorgado, a granted credit, as a JPA entity, and overrides the
 * accessors inherited from Credito so that each one carries its column or join mapping. The @Id
 * sits on a getter, so the provider reads and writes state through these getter and setter pairs
 * rather than the fields, and mapping annotations must stay on the getters. The catalogue,
 * provider, applicant and balance references are many-to-one links marked for lazy loading, and
 * only the Saldo link cascades on persist. The named result mapping lets a native query return
 * this entity, its Saldo and two scalar columns in each row.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.ColumnResult;
import javax.persistence.Entity;
import javax.persistence.EntityResult;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.SqlResultSetMapping;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

/**
 * Result mapping "CreditosConSaldo": a native query that uses it must select the columns of both
 * CreditoOtorgado and Saldo under their mapped names, plus columns aliased idProveedor and
 * tipoPrestamo. Each row then comes back as an Object[] holding the two entities followed by the
 * two scalars, in that order.
 */
@Entity
@SqlResultSetMapping(
        name="CreditosConSaldo",
        entities={
                @EntityResult(entityClass=net.evdator.application.integration.entity.CreditoOtorgado.class),
                @EntityResult(entityClass=net.evdator.application.integration.entity.Saldo.class) },
            columns={
                @ColumnResult(name="idProveedor"), @ColumnResult(name="tipoPrestamo") })
@Table(name = "credito_otorgado", uniqueConstraints = { @UniqueConstraint(columnNames = { "id_credito_sol" }) })
public class CreditoOtorgado extends Credito implements Serializable {
    // Fixed serialization version; changing it makes earlier serialized instances unreadable.
    private static final long serialVersionUID = -1559224487631467687L;

    // Primary key. No generator is mapped for it, so the caller must assign it before persist.
    private Integer idCreditoOtorgado;

    // Association fields. Each is exposed through a lazily loaded many-to-one getter below, so
    // after a load they may hold uninitialized proxies that can only be resolved while the
    // persistence context is open.
    private CreditoSol creditoSol;
    private Derechohabiente derechohabiente;
    private CatOficina catOficina;
    private CatAfectacionP catAfectacionP;
    private Proveedor proveedor;
    private CatDelegacion catDelegacion;
    private Saldo saldo;
    private CatUnidadAdmin catUnidadAdmin;
    private CatPagaduria catPagaduria;
    private Integer codigoAutorizacion;
    private Date fechaOtorgamiento;
    private Double importeLiquido;
    private Double numeroPrestamo;
    private Double tasaInteres;
    private Integer quincenaInicial;
    private Integer quincenaFinal;
    private Integer anioFinal;
    private Integer anioInicial;
    private Double descuento;
    private Integer plazo;
    private Double capitalOriginal;
    private Double interesOriginal;
    private Double ivaOriginal;
    private Double tasaIva;
    private Integer anioFolio;
    private Double interesDiferido;
    private Double primaGarantia;
    private Double primaRenovacion;

    // Two-character tipo_iva column. No constructor sets it, so it stays null until setTipoIva is
    // called.
    private String tipoIva;

    // No-argument constructor that JPA uses to instantiate rows when loading them.
    public CreditoOtorgado() {
    }

    // Sets the id, every association whose join column is non-nullable, and numeroPrestamo, which
    // is also non-null. It also sets the nullable catAfectacionP and proveedor links, and leaves
    // derechohabiente, saldo and all amounts null.
    public CreditoOtorgado(Integer idCreditoOtorgado, CreditoSol creditoSol, CatOficina catOficina, CatAfectacionP catAfectacionP, Proveedor proveedor, CatDelegacion catDelegacion, CatUnidadAdmin catUnidadAdmin, CatPagaduria catPagaduria, Double numeroPrestamo) {
        this.idCreditoOtorgado = idCreditoOtorgado;
        this.creditoSol = creditoSol;
        this.catOficina = catOficina;
        this.catAfectacionP = catAfectacionP;
        this.proveedor = proveedor;
        this.catDelegacion = catDelegacion;
        this.catUnidadAdmin = catUnidadAdmin;
        this.catPagaduria = catPagaduria;
        this.numeroPrestamo = numeroPrestamo;
    }

    // Same as the previous constructor, but also attaches the Derechohabiente, whose num_renrivan
    // join column may be null.
    public CreditoOtorgado(Integer idCreditoOtorgado, CreditoSol creditoSol, Derechohabiente derechohabiente, CatOficina catOficina, CatAfectacionP catAfectacionP, Proveedor proveedor, CatDelegacion catDelegacion, CatUnidadAdmin catUnidadAdmin, CatPagaduria catPagaduria, Double numeroPrestamo) {
        this.idCreditoOtorgado = idCreditoOtorgado;
        this.creditoSol = creditoSol;
        this.derechohabiente = derechohabiente;
        this.catOficina = catOficina;
        this.catAfectacionP = catAfectacionP;
        this.proveedor = proveedor;
        this.catDelegacion = catDelegacion;
        this.catUnidadAdmin = catUnidadAdmin;
        this.catPagaduria = catPagaduria;
        this.numeroPrestamo = numeroPrestamo;
    }

    // Full constructor covering every mapped property except tipoIva. Arguments are assigned
    // straight to fields with no validation or defaults, so a null passed for a non-nullable
    // column is only rejected when the entity is flushed.
    public CreditoOtorgado(Integer idCreditoOtorgado, CreditoSol creditoSol, Derechohabiente derechohabiente, CatOficina catOficina, CatAfectacionP catAfectacionP, Proveedor proveedor, CatDelegacion catDelegacion, Saldo saldo, CatUnidadAdmin catUnidadAdmin, CatPagaduria catPagaduria, Integer codigoAutorizacion, Date fechaOtorgamiento, Double importeLiquido, Double numeroPrestamo, Double tasaInteres, Integer quincenaInicial, Integer quincenaFinal, Integer anioFinal, Integer anioInicial, Double descuento, Integer plazo, Double capitalOriginal, Double interesOriginal, Double ivaOriginal, Double tasaIva, Integer anioFolio, Double interesDiferido, Double primaGarantia, Double primaRenovacion, String malPrestamo) {
        this.idCreditoOtorgado = idCreditoOtorgado;
        this.creditoSol = creditoSol;
        this.derechohabiente = derechohabiente;
        this.catOficina = catOficina;
        this.catAfectacionP = catAfectacionP;
        this.proveedor = proveedor;
        this.catDelegacion = catDelegacion;
        this.saldo = saldo;
        this.catUnidadAdmin = catUnidadAdmin;
        this.catPagaduria = catPagaduria;
        this.codigoAutorizacion = codigoAutorizacion;
        this.fechaOtorgamiento = fechaOtorgamiento;
        this.importeLiquido = importeLiquido;
        this.numeroPrestamo = numeroPrestamo;
        this.tasaInteres = tasaInteres;
        this.quincenaInicial = quincenaInicial;
        this.quincenaFinal = quincenaFinal;
        this.anioFinal = anioFinal;
        this.anioInicial = anioInicial;
        this.descuento = descuento;
        this.plazo = plazo;
        this.capitalOriginal = capitalOriginal;
        this.interesOriginal = interesOriginal;
        this.ivaOriginal = ivaOriginal;
        this.tasaIva = tasaIva;
        this.anioFolio = anioFolio;
        this.interesDiferido = interesDiferido;
        this.primaGarantia = primaGarantia;
        this.primaRenovacion = primaRenovacion;
    }

    @javax.persistence.Id
    @Column(name = "id_credito_otorgado", unique = true, nullable = false)
    public Integer getIdCreditoOtorgado() {
        return this.idCreditoOtorgado;
    }

    public void setIdCreditoOtorgado(Integer idCreditoOtorgado) {
        this.idCreditoOtorgado = idCreditoOtorgado;
    }

    // This join column is unique, and the table-level constraint repeats that rule, so each
    // CreditoSol can have only one granted credit. In the database this many-to-one behaves as
    // one-to-one, and a second credit pointing at the same application fails on insert.
    @Override
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_credito_sol", unique = true, nullable = false)
    public CreditoSol getCreditoSol() {
        return this.creditoSol;
    }

    @Override
    public void setCreditoSol(CreditoSol creditoSol) {
        this.creditoSol = creditoSol;
    }

    // Nullable link: a credit may be stored without a Derechohabiente, and in that case this
    // getter returns null.
    @Override
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "num_renrivan", nullable = true)
    public Derechohabiente getDerechohabiente() {
        return this.derechohabiente;
    }

    @Override
    public void setDerechohabiente(Derechohabiente derechohabiente) {
        this.derechohabiente = derechohabiente;
    }

    @Override
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_oficina", nullable = false)
    public CatOficina getCatOficina() {
        return this.catOficina;
    }

    @Override
    public void setCatOficina(CatOficina catOficina) {
        this.catOficina = catOficina;
    }

    // Like proveedor below, this join column is nullable, so a credit can be stored without an
    // afectacion or a provider.
    @Override
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_afectacion_p", nullable = true)
    public CatAfectacionP getCatAfectacionP() {
        return this.catAfectacionP;
    }

    @Override
    public void setCatAfectacionP(CatAfectacionP catAfectacionP) {
        this.catAfectacionP = catAfectacionP;
    }

    @Override
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_proveedor", nullable = true)
    public Proveedor getProveedor() {
        return this.proveedor;
    }

    @Override
    public void setProveedor(Proveedor proveedor) {
        this.proveedor = proveedor;
    }

    // Composite foreign key: writing a CatDelegacion fills both id_cat_delegacion and
    // id_cat_entidad_fed. The pair must match the referenced delegation's key columns.
    @Override
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({ @JoinColumn(name = "id_cat_delegacion", referencedColumnName = "id_cat_delegacion", nullable = false), @JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed", nullable = false) })
    public CatDelegacion getCatDelegacion() {
        return this.catDelegacion;
    }

    @Override
    public void setCatDelegacion(CatDelegacion catDelegacion) {
        this.catDelegacion = catDelegacion;
    }

    // Only link with cascade. Persisting a new CreditoOtorgado also persists a new Saldo set here,
    // while the other links must point to entities that already exist or are persisted separately.
    // Merge and remove are not cascaded, so a detached Saldo must be merged on its own.
    @Override
    @ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST })
    @JoinColumn(name = "id_saldo", nullable = true)
    public Saldo getSaldo() {
        return saldo;
    }

    @Override
    public void setSaldo(Saldo saldo) {
        this.saldo = saldo;
    }

    @Override
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_unidad_admin", nullable = false)
    public CatUnidadAdmin getCatUnidadAdmin() {
        return this.catUnidadAdmin;
    }

    @Override
    public void setCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin) {
        this.catUnidadAdmin = catUnidadAdmin;
    }

    // Composite foreign key: setting a CatPagaduria writes both id_cat_pagaduria and id_cat_ramo,
    // and the pair must match the referenced row.
    @Override
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({ @JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria", nullable = false), @JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo", nullable = false) })
    public CatPagaduria getCatPagaduria() {
        return this.catPagaduria;
    }

    @Override
    public void setCatPagaduria(CatPagaduria catPagaduria) {
        this.catPagaduria = catPagaduria;
    }

    @Override
    @Column(name = "codigo_autorizacion")
    public Integer getCodigoAutorizacion() {
        return this.codigoAutorizacion;
    }

    @Override
    public void setCodigoAutorizacion(Integer codigoAutorizacion) {
        this.codigoAutorizacion = codigoAutorizacion;
    }

    // TemporalType.DATE stores only the calendar date. Any time of day on the Date is dropped on
    // write and is not returned on read.
    @Override
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_otorgamiento", length = 4)
    public Date getFechaOtorgamiento() {
        return this.fechaOtorgamiento;
    }

    @Override
    public void setFechaOtorgamiento(Date fechaOtorgamiento) {
        this.fechaOtorgamiento = fechaOtorgamiento;
    }

    @Override
    @Column(name = "importe_liquido", precision = 10)
    public Double getImporteLiquido() {
        return this.importeLiquido;
    }

    @Override
    public void setImporteLiquido(Double importeLiquido) {
        this.importeLiquido = importeLiquido;
    }

    // Non-null column, so every non-default constructor takes this value as a parameter.
    @Override
    @Column(name = "numero_prestamo", nullable = false, precision = 11, scale = 255)
    public Double getNumeroPrestamo() {
        return this.numeroPrestamo;
    }

    @Override
    public void setNumeroPrestamo(Double numeroPrestamo) {
        this.numeroPrestamo = numeroPrestamo;
    }

    // Precision and scale only shape generated DDL. With precision 4 and scale 3 the column holds
    // one integer digit and three decimals, so 0.125 fits and 12.5 does not. The same limits apply
    // to tasa_iva, prima_garantia and prima_renovacion.
    @Override
    @Column(name = "tasa_interes", precision = 4, scale = 3)
    public Double getTasaInteres() {
        return this.tasaInteres;
    }

    @Override
    public void setTasaInteres(Double tasaInteres) {
        this.tasaInteres = tasaInteres;
    }

    // quincenaInicial with anioInicial, and quincenaFinal with anioFinal, are independent integer
    // columns. Nothing in this class checks that the start pair comes before the end pair.
    @Override
    @Column(name = "quincena_inicial")
    public Integer getQuincenaInicial() {
        return this.quincenaInicial;
    }

    @Override
    public void setQuincenaInicial(Integer quincenaInicial) {
        this.quincenaInicial = quincenaInicial;
    }

    @Override
    @Column(name = "quincena_final")
    public Integer getQuincenaFinal() {
        return this.quincenaFinal;
    }

    @Override
    public void setQuincenaFinal(Integer quincenaFinal) {
        this.quincenaFinal = quincenaFinal;
    }

    @Override
    @Column(name = "anio_final")
    public Integer getAnioFinal() {
        return this.anioFinal;
    }

    @Override
    public void setAnioFinal(Integer anioFinal) {
        this.anioFinal = anioFinal;
    }

    @Override
    @Column(name = "anio_inicial")
    public Integer getAnioInicial() {
        return this.anioInicial;
    }

    @Override
    public void setAnioInicial(Integer anioInicial) {
        this.anioInicial = anioInicial;
    }

    @Override
    @Column(name = "descuento", precision = 6)
    public Double getDescuento() {
        return this.descuento;
    }

    @Override
    public void setDescuento(Double descuento) {
        this.descuento = descuento;
    }

    @Override
    @Column(name = "plazo")
    public Integer getPlazo() {
        return this.plazo;
    }

    @Override
    public void setPlazo(Integer plazo) {
        this.plazo = plazo;
    }

    @Override
    @Column(name = "capital_original", precision = 10)
    public Double getCapitalOriginal() {
        return this.capitalOriginal;
    }

    @Override
    public void setCapitalOriginal(Double capitalOriginal) {
        this.capitalOriginal = capitalOriginal;
    }

    @Override
    @Column(name = "interes_original", precision = 10)
    public Double getInteresOriginal() {
        return this.interesOriginal;
    }

    @Override
    public void setInteresOriginal(Double interesOriginal) {
        this.interesOriginal = interesOriginal;
    }

    @Override
    @Column(name = "iva_original", precision = 10)
    public Double getIvaOriginal() {
        return this.ivaOriginal;
    }

    @Override
    public void setIvaOriginal(Double ivaOriginal) {
        this.ivaOriginal = ivaOriginal;
    }

    @Override
    @Column(name = "tasa_iva", precision = 4, scale = 3)
    public Double getTasaIva() {
        return this.tasaIva;
    }

    @Override
    public void setTasaIva(Double tasaIva) {
        this.tasaIva = tasaIva;
    }

    @Override
    @Column(name = "anio_folio")
    public Integer getAnioFolio() {
        return this.anioFolio;
    }

    @Override
    public void setAnioFolio(Integer anioFolio) {
        this.anioFolio = anioFolio;
    }

    @Override
    @Column(name = "interes_diferido", precision = 10)
    public Double getInteresDiferido() {
        return this.interesDiferido;
    }

    @Override
    public void setInteresDiferido(Double interesDiferido) {
        this.interesDiferido = interesDiferido;
    }

    @Override
    @Column(name = "prima_garantia", precision = 4, scale = 3)
    public Double getPrimaGarantia() {
        return this.primaGarantia;
    }

    @Override
    public void setPrimaGarantia(Double primaGarantia) {
        this.primaGarantia = primaGarantia;
    }

    @Override
    @Column(name = "prima_renovacion", precision = 4, scale = 3)
    public Double getPrimaRenovacion() {
        return this.primaRenovacion;
    }

    @Override
    public void setPrimaRenovacion(Double primaRenovacion) {
        this.primaRenovacion = primaRenovacion;
    }

    @Column(name = "tipo_iva", length = 2)
    public String getTipoIva() {
        return this.tipoIva;
    }

    public void setTipoIva(String tipoIva) {
        this.tipoIva = tipoIva;
    }

}
