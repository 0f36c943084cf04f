/*
 * Holds the shared data of a credit as plain fields with accessors: references to related
 * CreditoSol, Derechohabiente, catalog, Proveedor and Saldo objects, plus amounts, rates,
 * fortnight and year values and a date. The constructors are protected, so instances come only
 * from subclasses or this package, and the class carries no persistence annotations of its own.
 * The narrow constructor sets the related objects and numeroPrestamo, while the wide one sets
 * every field.
 */
package net.evdator.application.integration.entity;

import java.util.Date;

/**
 * Fields are protected, so subclasses can read and write them directly, bypassing the setters.
 */
public class Credito {

    /**
     * Object references are held exactly as given; nothing in this class checks them for null or
     * loads them.
     */
    protected CreditoSol creditoSol;
    protected Derechohabiente derechohabiente;
    protected CatOficina catOficina;
    protected CatAfectacionP catAfectacionP;
    protected Proveedor proveedor;
    protected CatDelegacion catDelegacion;
    protected Saldo saldo;
    protected CatUnidadAdmin catUnidadAdmin;
    protected CatPagaduria catPagaduria;
    /**
     * Every numeric field is a boxed type, so an unset value is null, and unboxing it in
     * arithmetic throws NullPointerException.
     */
    protected Integer codigoAutorizacion;
    /**
     * Date is mutable and the accessors store and return this same instance, so a caller that
     * changes the returned Date changes this credit's date.
     */
    protected Date fechaOtorgamiento;
    protected Double importeLiquido;
    /**
     * Held as a Double; comparing two of these with == compares boxed references, so use equals or
     * a numeric comparison.
     */
    protected Double numeroPrestamo;
    protected Double tasaInteres;
    /**
     * Nothing here enforces ranges or ordering between quincenaInicial and quincenaFinal, or
     * between anioInicial and anioFinal.
     */
    protected Integer quincenaInicial;
    protected Integer quincenaFinal;
    protected Integer anioFinal;
    protected Integer anioInicial;
    protected Double descuento;
    protected Integer plazo;
    protected Double capitalOriginal;
    protected Double interesOriginal;
    protected Double ivaOriginal;
    protected Double tasaIva;
    protected Integer anioFolio;
    protected Double interesDiferido;
    protected Double primaGarantia;
    protected Double primaRenovacion;

    /**
     * Leaves every field null, so values must come through setters or direct field writes.
     */
    protected Credito() {}

    /**
     * Sets the eight related objects and numeroPrestamo only; saldo and every other numeric and
     * date field stay null.
     */
    protected Credito(CreditoSol creditoSol, Derechohabiente derechohabiente,
                      CatOficina catOficina, CatAfectacionP catAfectacionP, Proveedor proveedor,
                      CatDelegacion catDelegacion, CatUnidadAdmin catUnidadAdmin,
                      CatPagaduria catPagaduria, Double numeroPrestamo) {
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

    /**
     * Arguments are positional and many share a type, so a swap compiles silently; saldo sits
     * between catDelegacion and catUnidadAdmin, and anioFinal comes before anioInicial while
     * quincenaInicial comes before quincenaFinal.
     */
    protected Credito(CreditoSol creditoSol, Derechohabiente derechohabiente,
                      CatOficina catOficina, CatAfectacionP catAfectacionP, Proveedor proveedor,
                      CatDelegacion catDelegacion, Saldo saldo, CatUnidadAdmin catUnidadAdmin,
                      CatPagaduria catPagaduria, Integer codigoAutorizacion, Date fechaOtorgamiento,
                      Double importeLiquido, Double numeroPrestamo, Double tasaInteres,
                      Integer quincenaInicial, Integer quincenaFinal, Integer anioFinal,
                      Integer anioInicial, Double descuento, Integer plazo, Double capitalOriginal,
                      Double interesOriginal, Double ivaOriginal, Double tasaIva, Integer anioFolio,
                      Double interesDiferido, Double primaGarantia, Double primaRenovacion) {
        // Each parameter is copied to the field of the same name with no derivation, so the order
        // of these assignments does not matter and no field is computed from another.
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

    public CreditoSol getCreditoSol() {
        return creditoSol;
    }

    /**
     * Setters replace the reference outright; nothing updates any reference held by the other
     * object.
     */
    public void setCreditoSol(CreditoSol creditoSol) {
        this.creditoSol = creditoSol;
    }

    public Derechohabiente getDerechohabiente() {
        return derechohabiente;
    }

    public void setDerechohabiente(Derechohabiente derechohabiente) {
        this.derechohabiente = derechohabiente;
    }

    public CatOficina getCatOficina() {
        return catOficina;
    }

    public void setCatOficina(CatOficina catOficina) {
        this.catOficina = catOficina;
    }

    public CatAfectacionP getCatAfectacionP() {
        return catAfectacionP;
    }

    public void setCatAfectacionP(CatAfectacionP catAfectacionP) {
        this.catAfectacionP = catAfectacionP;
    }

    public Proveedor getProveedor() {
        return proveedor;
    }

    public void setProveedor(Proveedor proveedor) {
        this.proveedor = proveedor;
    }

    public CatDelegacion getCatDelegacion() {
        return catDelegacion;
    }

    public void setCatDelegacion(CatDelegacion catDelegacion) {
        this.catDelegacion = catDelegacion;
    }

    public Saldo getSaldo() {
        return saldo;
    }

    public void setSaldo(Saldo saldo) {
        this.saldo = saldo;
    }

    public CatUnidadAdmin getCatUnidadAdmin() {
        return catUnidadAdmin;
    }

    public void setCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin) {
        this.catUnidadAdmin = catUnidadAdmin;
    }

    public CatPagaduria getCatPagaduria() {
        return catPagaduria;
    }

    public void setCatPagaduria(CatPagaduria catPagaduria) {
        this.catPagaduria = catPagaduria;
    }

    /**
     * Integer, so a code outside the int range cannot be stored; a caller converting from a wider
     * type must check first.
     */
    public Integer getCodigoAutorizacion() {
        return codigoAutorizacion;
    }

    public void setCodigoAutorizacion(Integer codigoAutorizacion) {
        this.codigoAutorizacion = codigoAutorizacion;
    }

    public Date getFechaOtorgamiento() {
        return fechaOtorgamiento;
    }

    public void setFechaOtorgamiento(Date fechaOtorgamiento) {
        this.fechaOtorgamiento = fechaOtorgamiento;
    }

    public Double getImporteLiquido() {
        return importeLiquido;
    }

    public void setImporteLiquido(Double importeLiquido) {
        this.importeLiquido = importeLiquido;
    }

    public Double getNumeroPrestamo() {
        return numeroPrestamo;
    }

    public void setNumeroPrestamo(Double numeroPrestamo) {
        this.numeroPrestamo = numeroPrestamo;
    }

    public Double getTasaInteres() {
        return tasaInteres;
    }

    public void setTasaInteres(Double tasaInteres) {
        this.tasaInteres = tasaInteres;
    }

    public Integer getQuincenaInicial() {
        return quincenaInicial;
    }

    public void setQuincenaInicial(Integer quincenaInicial) {
        this.quincenaInicial = quincenaInicial;
    }

    public Integer getQuincenaFinal() {
        return quincenaFinal;
    }

    public void setQuincenaFinal(Integer quincenaFinal) {
        this.quincenaFinal = quincenaFinal;
    }

    public Integer getAnioFinal() {
        return anioFinal;
    }

    public void setAnioFinal(Integer anioFinal) {
        this.anioFinal = anioFinal;
    }

    public Integer getAnioInicial() {
        return anioInicial;
    }

    public void setAnioInicial(Integer anioInicial) {
        this.anioInicial = anioInicial;
    }

    public Double getDescuento() {
        return descuento;
    }

    /**
     * descuento, plazo, capitalOriginal and interesOriginal are stored independently; nothing
     * recomputes one from the others when a setter changes it.
     */
    public void setDescuento(Double descuento) {
        this.descuento = descuento;
    }

    public Integer getPlazo() {
        return plazo;
    }

    public void setPlazo(Integer plazo) {
        this.plazo = plazo;
    }

    public Double getCapitalOriginal() {
        return capitalOriginal;
    }

    public void setCapitalOriginal(Double capitalOriginal) {
        this.capitalOriginal = capitalOriginal;
    }

    public Double getInteresOriginal() {
        return interesOriginal;
    }

    public void setInteresOriginal(Double interesOriginal) {
        this.interesOriginal = interesOriginal;
    }

    public Double getIvaOriginal() {
        return ivaOriginal;
    }

    public void setIvaOriginal(Double ivaOriginal) {
        this.ivaOriginal = ivaOriginal;
    }

    /**
     * Stored exactly as given; the class never relates tasaIva to ivaOriginal or tasaInteres to
     * interesOriginal, so keeping them consistent is up to the caller.
     */
    public Double getTasaIva() {
        return tasaIva;
    }

    public void setTasaIva(Double tasaIva) {
        this.tasaIva = tasaIva;
    }

    public Integer getAnioFolio() {
        return anioFolio;
    }

    public void setAnioFolio(Integer anioFolio) {
        this.anioFolio = anioFolio;
    }

    public Double getInteresDiferido() {
        return interesDiferido;
    }

    public void setInteresDiferido(Double interesDiferido) {
        this.interesDiferido = interesDiferido;
    }

    public Double getPrimaGarantia() {
        return primaGarantia;
    }

    public void setPrimaGarantia(Double primaGarantia) {
        this.primaGarantia = primaGarantia;
    }

    public Double getPrimaRenovacion() {
        return primaRenovacion;
    }

    /**
     * Like every other setter here it is a plain pass-through with no validation, so it accepts
     * null or a negative amount.
     */
    public void setPrimaRenovacion(Double primaRenovacion) {
        this.primaRenovacion = primaRenovacion;
    }
}
