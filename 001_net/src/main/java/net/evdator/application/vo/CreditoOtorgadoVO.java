package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Value holder for a granted credit. Every field is a wrapper type or Date, so each starts as
 * null. Auto-unboxing an unset field into a primitive throws NullPointerException.
 */
public class CreditoOtorgadoVO implements Serializable {
	
	private Double primaRenovacion;
	private Double primaGarantia;
	private Double interesDiferido;
	private Integer  anioFolio;
	private Double tasaIva;
	/** "F" for the border zone's IVA, as the grant sets it; the general one otherwise. */
	private String tipoIva;
	private Double ivaOriginal;
	private Double interesOriginal;
	/**
	 * Monetary amounts here are Double, so sums and products carry binary floating-point rounding.
	 * For example, 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private Double  capitalOriginal;
	private Integer plazo;
	private Double  descuento;
	private Integer anioInicial;
	private Integer anioFinal;
	private Integer quincenaFinal;
	private Integer quincenaInicial;
	private Double tasaInteres;
	/**
	 * The loan number is held as a Double rather than an integer type. Callers needing a whole
	 * number must convert it, and values above 2^53 cannot be represented exactly.
	 */
	private Double numeroPrestamo;
	private Double importeLiquido;
	/**
	 * The Date is kept by reference, so later changes the caller makes to that Date object show up
	 * here.
	 */
	private Date fechaOtorgamiento;
	private Integer codigoAutorizacion;
	private Integer idCreditoOtorgado;
	
	public CreditoOtorgadoVO() {
	}
	

	
	/**
	 * Arguments follow field declaration order. Many neighbours share a type, so swapping two
	 * Double or two Integer arguments still compiles and stores values in the wrong fields.
	 */
	public CreditoOtorgadoVO(Double primaRenovacion,
			Double primaGarantia, Double interesDiferido, Integer anioFolio,
			Double tasaIva, Double ivaOriginal, Double interesOriginal,
			Double capitalOriginal, Integer plazo, Double descuento,
			Integer anioInicial, Integer anioFinal, Integer quincenaFinal,
			Integer quincenaInicial, Double tasaInteres, Double numeroPrestamo,
			Double importeLiquido, Date fechaOtorgamiento,
			Integer codigoAutorizacion, Integer idCreditoOtorgado) {
		super();
		
		this.primaRenovacion = primaRenovacion;
		this.primaGarantia = primaGarantia;
		this.interesDiferido = interesDiferido;
		this.anioFolio = anioFolio;
		this.tasaIva = tasaIva;
		this.ivaOriginal = ivaOriginal;
		this.interesOriginal = interesOriginal;
		this.capitalOriginal = capitalOriginal;
		this.plazo = plazo;
		this.descuento = descuento;
		this.anioInicial = anioInicial;
		this.anioFinal = anioFinal;
		// The constructor takes quincenaFinal before quincenaInicial, the reverse of the
		// anioInicial, anioFinal pair. Callers must pass them in that order.
		this.quincenaFinal = quincenaFinal;
		this.quincenaInicial = quincenaInicial;
		this.tasaInteres = tasaInteres;
		this.numeroPrestamo = numeroPrestamo;
		this.importeLiquido = importeLiquido;
		this.fechaOtorgamiento = fechaOtorgamiento;
		this.codigoAutorizacion = codigoAutorizacion;
		this.idCreditoOtorgado = idCreditoOtorgado;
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
	 * @return the tasaInteres
	 */
	public Double getTasaInteres() {
		return tasaInteres;
	}



	/**
	 * @param interes the tasaInteres to set
	 */
	public void setTasaInteres(Double interes) {
		// The parameter is named interes but sets tasaInteres. The value is stored as given, with
		// no range check.
		this.tasaInteres = interes;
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

}
