package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatAfectacionP;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Proveedor;
import net.evdator.application.integration.entity.Saldo;

/**
 * Serializable, so writing an instance also writes every referenced entity and the list in
 * listaRefinanciamiento. Each of those runtime objects must be serializable too, or
 * NotSerializableException is thrown.
 */
public class CreditoOtorgadoAuxVo implements Serializable {
    private Integer idCreditoOtorgado;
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
    /**
     * fechaOtorgamiento is stored and returned by reference, so changing that Date afterwards also
     * changes this object.
     */
    private Date fechaOtorgamiento;
    /**
     * Amounts and rates are Double wrappers and may be null. Arithmetic that unboxes an unset one
     * throws NullPointerException.
     */
    private Double importeLiquido;
    /**
     * numeroPrestamo is a Double here but a BigDecimal in ConstanciaDataVO, so moving it between
     * them needs a conversion.
     */
    private Double numeroPrestamo;
    private Double tasaInteres;
    private Integer quincenaInicial;
    private Integer quincenaFinal;
    /**
     * The year fields are declared final before initial, the reverse of the quincena pair above,
     * and the full constructor follows this same order.
     */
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
    private String tipoIva;
    /**
     * The list is kept and returned by reference, so a caller that adds or removes elements
     * changes this object's contents.
     */
    private List<CreditoOtorgado> listaRefinanciamiento;
    /**
     * Set independently of listaRefinanciamiento. Nothing here keeps them consistent, so a true
     * flag with a null or empty list is possible.
     */
    private boolean banderaRefinanciamiento;
    private CatEstatusPres catEstatusPres;


    /**
     * Leaves every field null except banderaRefinanciamiento, a primitive that starts false.
     */
    public CreditoOtorgadoAuxVo() {
	super();
    }


    /**
     * Thirty-three positional parameters with long runs of Integer and Double, so a swapped pair
     * compiles without complaint. Note the order quincenaInicial, quincenaFinal, anioFinal,
     * anioInicial. For quincena 3 of 2020 through quincena 10 of 2021, pass 3, 10, 2021, 2020.
     */
    public CreditoOtorgadoAuxVo(Integer idCreditoOtorgado, CreditoSol creditoSol, Derechohabiente derechohabiente,
	    CatOficina catOficina, CatAfectacionP catAfectacionP, Proveedor proveedor, CatDelegacion catDelegacion,
	    Saldo saldo, CatUnidadAdmin catUnidadAdmin, CatPagaduria catPagaduria, Integer codigoAutorizacion,
	    Date fechaOtorgamiento, Double importeLiquido, Double numeroPrestamo, Double tasaInteres,
	    Integer quincenaInicial, Integer quincenaFinal, Integer anioFinal, Integer anioInicial, Double descuento,
	    Integer plazo, Double capitalOriginal, Double interesOriginal, Double ivaOriginal, Double tasaIva,
	    Integer anioFolio, Double interesDiferido, Double primaGarantia, Double primaRenovacion, String tipoIva,
	    List<CreditoOtorgado> listaRefinanciamiento, boolean banderaRefinanciamiento,
	    CatEstatusPres catEstatusPres) {
	super();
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
	this.tipoIva = tipoIva;
	// Keeps the caller's list itself rather than a copy.
	this.listaRefinanciamiento = listaRefinanciamiento;
	this.banderaRefinanciamiento = banderaRefinanciamiento;
	this.catEstatusPres = catEstatusPres;
    }


    /**
     * @return the idCreditoOtorgado
     */
    public Integer getIdCreditoOtorgado() {
        return idCreditoOtorgado;
    }


    /**
     * @param idCreditoOtorgado the idCreditoOtorgado to set
     */
    public void setIdCreditoOtorgado(Integer idCreditoOtorgado) {
        this.idCreditoOtorgado = idCreditoOtorgado;
    }


    /**
     * @return the creditoSol
     */
    public CreditoSol getCreditoSol() {
        return creditoSol;
    }


    /**
     * @param creditoSol the creditoSol to set
     */
    public void setCreditoSol(CreditoSol creditoSol) {
        this.creditoSol = creditoSol;
    }


    /**
     * @return the derechohabiente
     */
    public Derechohabiente getDerechohabiente() {
        return derechohabiente;
    }


    /**
     * @param derechohabiente the derechohabiente to set
     */
    public void setDerechohabiente(Derechohabiente derechohabiente) {
        this.derechohabiente = derechohabiente;
    }


    /**
     * @return the catOficina
     */
    public CatOficina getCatOficina() {
        return catOficina;
    }


    /**
     * @param catOficina the catOficina to set
     */
    public void setCatOficina(CatOficina catOficina) {
        this.catOficina = catOficina;
    }


    /**
     * @return the catAfectacionP
     */
    public CatAfectacionP getCatAfectacionP() {
        return catAfectacionP;
    }


    /**
     * @param catAfectacionP the catAfectacionP to set
     */
    public void setCatAfectacionP(CatAfectacionP catAfectacionP) {
        this.catAfectacionP = catAfectacionP;
    }


    /**
     * @return the proveedor
     */
    public Proveedor getProveedor() {
        return proveedor;
    }


    /**
     * @param proveedor the proveedor to set
     */
    public void setProveedor(Proveedor proveedor) {
        this.proveedor = proveedor;
    }


    /**
     * @return the catDelegacion
     */
    public CatDelegacion getCatDelegacion() {
        return catDelegacion;
    }


    /**
     * @param catDelegacion the catDelegacion to set
     */
    public void setCatDelegacion(CatDelegacion catDelegacion) {
        this.catDelegacion = catDelegacion;
    }


    /**
     * @return the saldo
     */
    public Saldo getSaldo() {
        return saldo;
    }


    /**
     * @param saldo the saldo to set
     */
    public void setSaldo(Saldo saldo) {
        this.saldo = saldo;
    }


    /**
     * @return the catUnidadAdmin
     */
    public CatUnidadAdmin getCatUnidadAdmin() {
        return catUnidadAdmin;
    }


    /**
     * @param catUnidadAdmin the catUnidadAdmin to set
     */
    public void setCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin) {
        this.catUnidadAdmin = catUnidadAdmin;
    }


    /**
     * @return the catPagaduria
     */
    public CatPagaduria getCatPagaduria() {
        return catPagaduria;
    }


    /**
     * @param catPagaduria the catPagaduria to set
     */
    public void setCatPagaduria(CatPagaduria catPagaduria) {
        this.catPagaduria = catPagaduria;
    }


    /**
     * @return the codigoAutorizacion
     */
    public Integer getCodigoAutorizacion() {
        return codigoAutorizacion;
    }


    /**
     * @param codigoAutorizacion the codigoAutorizacion to set
     */
    public void setCodigoAutorizacion(Integer codigoAutorizacion) {
        this.codigoAutorizacion = codigoAutorizacion;
    }


    /**
     * @return the fechaOtorgamiento
     */
    public Date getFechaOtorgamiento() {
        return fechaOtorgamiento;
    }


    /**
     * @param fechaOtorgamiento the fechaOtorgamiento to set
     */
    public void setFechaOtorgamiento(Date fechaOtorgamiento) {
        this.fechaOtorgamiento = fechaOtorgamiento;
    }


    /**
     * @return the importeLiquido
     */
    public Double getImporteLiquido() {
        return importeLiquido;
    }


    /**
     * @param importeLiquido the importeLiquido to set
     */
    public void setImporteLiquido(Double importeLiquido) {
        this.importeLiquido = importeLiquido;
    }


    /**
     * @return the numeroPrestamo
     */
    public Double getNumeroPrestamo() {
        return numeroPrestamo;
    }


    /**
     * @param numeroPrestamo the numeroPrestamo to set
     */
    public void setNumeroPrestamo(Double numeroPrestamo) {
        this.numeroPrestamo = numeroPrestamo;
    }


    /**
     * @return the tasaInteres
     */
    public Double getTasaInteres() {
        return tasaInteres;
    }


    /**
     * @param tasaInteres the tasaInteres to set
     */
    public void setTasaInteres(Double tasaInteres) {
        this.tasaInteres = tasaInteres;
    }


    /**
     * @return the quincenaInicial
     */
    public Integer getQuincenaInicial() {
        return quincenaInicial;
    }


    /**
     * @param quincenaInicial the quincenaInicial to set
     */
    public void setQuincenaInicial(Integer quincenaInicial) {
        this.quincenaInicial = quincenaInicial;
    }


    /**
     * @return the quincenaFinal
     */
    public Integer getQuincenaFinal() {
        return quincenaFinal;
    }


    /**
     * @param quincenaFinal the quincenaFinal to set
     */
    public void setQuincenaFinal(Integer quincenaFinal) {
        this.quincenaFinal = quincenaFinal;
    }


    /**
     * @return the anioFinal
     */
    public Integer getAnioFinal() {
        return anioFinal;
    }


    /**
     * @param anioFinal the anioFinal to set
     */
    public void setAnioFinal(Integer anioFinal) {
        this.anioFinal = anioFinal;
    }


    /**
     * @return the anioInicial
     */
    public Integer getAnioInicial() {
        return anioInicial;
    }


    /**
     * @param anioInicial the anioInicial to set
     */
    public void setAnioInicial(Integer anioInicial) {
        this.anioInicial = anioInicial;
    }


    /**
     * @return the descuento
     */
    public Double getDescuento() {
        return descuento;
    }


    /**
     * @param descuento the descuento to set
     */
    public void setDescuento(Double descuento) {
        this.descuento = descuento;
    }


    /**
     * @return the plazo
     */
    public Integer getPlazo() {
        return plazo;
    }


    /**
     * @param plazo the plazo to set
     */
    public void setPlazo(Integer plazo) {
        this.plazo = plazo;
    }


    /**
     * @return the capitalOriginal
     */
    public Double getCapitalOriginal() {
        return capitalOriginal;
    }


    /**
     * @param capitalOriginal the capitalOriginal to set
     */
    public void setCapitalOriginal(Double capitalOriginal) {
        this.capitalOriginal = capitalOriginal;
    }


    /**
     * @return the interesOriginal
     */
    public Double getInteresOriginal() {
        return interesOriginal;
    }


    /**
     * @param interesOriginal the interesOriginal to set
     */
    public void setInteresOriginal(Double interesOriginal) {
        this.interesOriginal = interesOriginal;
    }


    /**
     * @return the ivaOriginal
     */
    public Double getIvaOriginal() {
        return ivaOriginal;
    }


    /**
     * @param ivaOriginal the ivaOriginal to set
     */
    public void setIvaOriginal(Double ivaOriginal) {
        this.ivaOriginal = ivaOriginal;
    }


    /**
     * @return the tasaIva
     */
    public Double getTasaIva() {
        return tasaIva;
    }


    /**
     * @param tasaIva the tasaIva to set
     */
    public void setTasaIva(Double tasaIva) {
        this.tasaIva = tasaIva;
    }


    /**
     * @return the anioFolio
     */
    public Integer getAnioFolio() {
        return anioFolio;
    }


    /**
     * @param anioFolio the anioFolio to set
     */
    public void setAnioFolio(Integer anioFolio) {
        this.anioFolio = anioFolio;
    }


    /**
     * @return the interesDiferido
     */
    public Double getInteresDiferido() {
        return interesDiferido;
    }


    /**
     * @param interesDiferido the interesDiferido to set
     */
    public void setInteresDiferido(Double interesDiferido) {
        this.interesDiferido = interesDiferido;
    }


    /**
     * @return the primaGarantia
     */
    public Double getPrimaGarantia() {
        return primaGarantia;
    }


    /**
     * @param primaGarantia the primaGarantia to set
     */
    public void setPrimaGarantia(Double primaGarantia) {
        this.primaGarantia = primaGarantia;
    }


    /**
     * @return the primaRenovacion
     */
    public Double getPrimaRenovacion() {
        return primaRenovacion;
    }


    /**
     * @param primaRenovacion the primaRenovacion to set
     */
    public void setPrimaRenovacion(Double primaRenovacion) {
        this.primaRenovacion = primaRenovacion;
    }


    /**
     * @return the tipoIva
     */
    public String getTipoIva() {
        return tipoIva;
    }


    /**
     * @param tipoIva the tipoIva to set
     */
    public void setTipoIva(String tipoIva) {
        this.tipoIva = tipoIva;
    }


    /**
     * @return the listaRefinanciamiento
     */
    public List<CreditoOtorgado> getListaRefinanciamiento() {
        return listaRefinanciamiento;
    }


    /**
     * @param listaRefinanciamiento the listaRefinanciamiento to set
     */
    public void setListaRefinanciamiento(List<CreditoOtorgado> listaRefinanciamiento) {
        this.listaRefinanciamiento = listaRefinanciamiento;
    }


    /**
     * @return the banderaRefinanciamiento
     */
    public boolean isBanderaRefinanciamiento() {
        // The is prefix makes bean tools expose this as the boolean property
        // banderaRefinanciamiento.
        return banderaRefinanciamiento;
    }


    /**
     * @param banderaRefinanciamiento the banderaRefinanciamiento to set
     */
    public void setBanderaRefinanciamiento(boolean banderaRefinanciamiento) {
        this.banderaRefinanciamiento = banderaRefinanciamiento;
    }


    /**
     * @return the catEstatusPres
     */
    public CatEstatusPres getCatEstatusPres() {
        return catEstatusPres;
    }


    /**
     * @param catEstatusPres the catEstatusPres to set
     */
    public void setCatEstatusPres(CatEstatusPres catEstatusPres) {
        this.catEstatusPres = catEstatusPres;
    }
}
