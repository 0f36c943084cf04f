/*
 * Plain bean carrying one loan's figures: identifiers, borrower data, grant date, net amount,
 * interest and IVA rates, start and end fortnight and year, discount, term, and original versus
 * real capital, interest and IVA. It can be built empty and filled through setters, or filled in
 * one call through the 22-argument constructor. Every field is a boxed type, so any value may be
 * null, and nothing here computes or checks one value from another.
 */
package net.evdator.application.vo;

import java.util.Date;

public class PrestamoVOWS {

	/**
	 * The loan number is a Double, while the renrivan number beside it is an Integer.
	 */
	private Double numeroPrestamo;
	private Integer numeroRenrivan;
	private String rfc;
	private String curp;
	private String nombre;
	private Date fechaOtorgamiento;
	private Double importeLiquido;
	private Double tasaInteres;
	/**
	 * The start period is quincenaInicial with anioInicial, and the end period is quincenaFinal
	 * with anioFinal. Nothing checks that the end comes after the start.
	 */
	private Integer quincenaInicial;
	private Integer quincenaFinal;
	private Integer anioFinal;
	private Integer anioInicial;
	private Double descuento;
	private Integer plazo;
	/**
	 * The original and real capital, interest and IVA are stored side by side. No method derives
	 * the real values from the original ones or from tasaIva.
	 */
	private Double capitalOriginal;
	private Double interesOriginal;
	private Double ivaOriginal;
	private Double tasaIva;
	private Integer anioFolio;
	private Double capitalReal;
	private Double interesReal;
	private Double ivaReal;

	/**
	 * The empty constructor leaves all 22 fields null, for code that creates the bean first and
	 * then calls the setters.
	 */
	public PrestamoVOWS() {

	}

	/**
	 * Arguments are assigned by position. After quincenaFinal the order is anioFinal and then
	 * anioInicial, the reverse of the quincena pair. Passing (..., 1, 24, 5, 3, ...) therefore
	 * stores end year 5 and start year 3, and because both are Integer, swapping them still
	 * compiles.
	 */
	public PrestamoVOWS(Double numeroPrestamo, Integer numeroRenrivan, String rfc, String curp, String nombre,
			Date fechaOtorgamiento, Double importeLiquido, Double tasaInteres, Integer quincenaInicial,
			Integer quincenaFinal, Integer anioFinal, Integer anioInicial, Double descuento, Integer plazo,
			Double capitalOriginal, Double interesOriginal, Double ivaOriginal, Double tasaIva, Integer anioFolio,
			Double capitalReal, Double interesReal, Double ivaReal) {
		super();
		this.numeroPrestamo = numeroPrestamo;
		this.numeroRenrivan = numeroRenrivan;
		this.rfc = rfc;
		this.curp = curp;
		this.nombre = nombre;
		this.fechaOtorgamiento = fechaOtorgamiento;
		this.importeLiquido = importeLiquido;
		this.tasaInteres = tasaInteres;
		this.quincenaInicial = quincenaInicial;
		this.quincenaFinal = quincenaFinal;
		// These two lines follow the constructor's parameter order, end year first, not the order
		// in which the fields are declared.
		this.anioFinal = anioFinal;
		this.anioInicial = anioInicial;
		this.descuento = descuento;
		this.plazo = plazo;
		this.capitalOriginal = capitalOriginal;
		this.interesOriginal = interesOriginal;
		this.ivaOriginal = ivaOriginal;
		this.tasaIva = tasaIva;
		this.anioFolio = anioFolio;
		this.capitalReal = capitalReal;
		this.interesReal = interesReal;
		this.ivaReal = ivaReal;
	}

	public Double getNumeroPrestamo() {
		return numeroPrestamo;
	}

	public void setNumeroPrestamo(Double numeroPrestamo) {
		this.numeroPrestamo = numeroPrestamo;
	}

	public Integer getNumeroRenrivan() {
		return numeroRenrivan;
	}

	public void setNumeroRenrivan(Integer numeroRenrivan) {
		this.numeroRenrivan = numeroRenrivan;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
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

	public Double getTasaIva() {
		return tasaIva;
	}

	public void setTasaIva(Double tasaIva) {
		this.tasaIva = tasaIva;
	}

	/**
	 * anioFolio is separate from anioInicial and anioFinal, and no setter ties them together.
	 */
	public Integer getAnioFolio() {
		return anioFolio;
	}

	public void setAnioFolio(Integer anioFolio) {
		this.anioFolio = anioFolio;
	}

	public Double getCapitalReal() {
		return capitalReal;
	}

	public void setCapitalReal(Double capitalReal) {
		this.capitalReal = capitalReal;
	}

	public Double getInteresReal() {
		return interesReal;
	}

	public void setInteresReal(Double interesReal) {
		this.interesReal = interesReal;
	}

	public Double getIvaReal() {
		return ivaReal;
	}

	public void setIvaReal(Double ivaReal) {
		this.ivaReal = ivaReal;
	}

}
