/*
 * Gathers what one issued document needs: the granted credit, the beneficiary, the discount order,
 * the deduction, the issuing user, the cajaEmision number, totals as number and as text,
 * moratorium interest and earlier credits. It is serializable and offers an empty constructor for
 * setter-based filling, plus a full constructor that sets all fourteen fields at once. It only
 * holds references, and no value is checked, formatted or derived here.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.OrdenDescuento;

public class DocumentoReporteVO implements Serializable {

	private Date fechaEmision;
	private String importeLiquidoLetra;
	private String numCuenta;
	private String numDocumento;
	private CreditoOtorgado creditoOtorgado;
	private Derechohabiente derechohabiente;
	private OrdenDescuento ordenDescuento;
	/**
	 * An Integer rather than an int, so an unset value stays null, and unboxing it into an int
	 * then throws NullPointerException.
	 */
	private Integer cajaEmision;
	private DataUserVO dataUserVO;
	private Deduccion deduccion;
	/**
	 * Kept separately from totalPagarLetra, and no code here keeps the two in step, so setting one
	 * leaves the other as it was.
	 */
	private Double totalPagarNumero;
	private String totalPagarLetra;
	/**
	 * A primitive double, unlike totalPagarNumero, so it reads 0.0 when never set rather than
	 * null.
	 */
	private double interesesMoratorios;
	/**
	 * The list reference is stored and returned as is. It is null after the empty constructor
	 * until the setter is called.
	 */
	private List<CreditoOtorgado> creditosOtorgadosAnteriores;


	/**
	 * Leaves every object field null and interesesMoratorios at 0.0 until the setters fill them.
	 */
	public DocumentoReporteVO() {
	}

	/**
	 * The parameter order differs from the field order: fechaEmision comes last although it is
	 * declared first. A positional call must follow this signature, not the field declarations.
	 */
	public DocumentoReporteVO(String importeLiquidoLetra,
			String numCuenta, String numDocumento, 
			CreditoOtorgado creditoOtorgado, Derechohabiente derechohabiente,
			OrdenDescuento ordenDescuento, Integer cajaEmision,
			DataUserVO dataUserVO, Deduccion deduccion,
			Double totalPagarNumero, String totalPagarLetra,
			double interesesMoratorios, List<CreditoOtorgado> creditosOtorgadosAnteriores,
			Date fechaEmision) {
		super();
		this.importeLiquidoLetra = importeLiquidoLetra;
		this.numCuenta = numCuenta;
		this.numDocumento = numDocumento;
		this.creditoOtorgado = creditoOtorgado;
		this.derechohabiente = derechohabiente;
		this.ordenDescuento = ordenDescuento;
		this.cajaEmision = cajaEmision;
		this.dataUserVO = dataUserVO;
		this.deduccion = deduccion;
		this.totalPagarNumero = totalPagarNumero;
		this.totalPagarLetra = totalPagarLetra;
		this.interesesMoratorios = interesesMoratorios;
		this.creditosOtorgadosAnteriores = creditosOtorgadosAnteriores;
		this.fechaEmision = fechaEmision;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public String getImporteLiquidoLetra() {
		return importeLiquidoLetra;
	}

	public void setImporteLiquidoLetra(String importeLiquidoLetra) {
		this.importeLiquidoLetra = importeLiquidoLetra;
	}

	public String getNumCuenta() {
		return numCuenta;
	}

	public void setNumCuenta(String numCuenta) {
		this.numCuenta = numCuenta;
	}

	public String getNumDocumento() {
		return numDocumento;
	}

	public void setNumDocumento(String numDocumento) {
		this.numDocumento = numDocumento;
	}

	public CreditoOtorgado getCreditoOtorgado() {
		return creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

	public Derechohabiente getDerechohabiente() {
		return derechohabiente;
	}

	public void setDerechohabiente(Derechohabiente derechohabiente) {
		this.derechohabiente = derechohabiente;
	}

	public OrdenDescuento getOrdenDescuento() {
		return ordenDescuento;
	}

	public void setOrdenDescuento(OrdenDescuento ordenDescuento) {
		this.ordenDescuento = ordenDescuento;
	}


	public Integer getCajaEmision() {
		return cajaEmision;
	}

	public void setCajaEmision(Integer cajaEmision) {
		this.cajaEmision = cajaEmision;
	}

	public DataUserVO getDataUserVO() {
		return dataUserVO;
	}

	public void setDataUserVO(DataUserVO dataUserVO) {
		this.dataUserVO = dataUserVO;
	}

	public Deduccion getDeduccion() {
		return deduccion;
	}

	public void setDeduccion(Deduccion deduccion) {
		this.deduccion = deduccion;
	}

	public Double getTotalPagarNumero() {
		return totalPagarNumero;
	}

	public void setTotalPagarNumero(Double totalPagarNumero) {
		this.totalPagarNumero = totalPagarNumero;
	}

	public String getTotalPagarLetra() {
		return totalPagarLetra;
	}

	public void setTotalPagarLetra(String totalPagarLetra) {
		this.totalPagarLetra = totalPagarLetra;
	}

	public double getInteresesMoratorios() {
		return interesesMoratorios;
	}

	public void setInteresesMoratorios(double interesesMoratorios) {
		this.interesesMoratorios = interesesMoratorios;
	}

	public List<CreditoOtorgado> getCreditosOtorgadosAnteriores() {
		return creditosOtorgadosAnteriores;
	}

	public void setCreditosOtorgadosAnteriores(
			List<CreditoOtorgado> creditosOtorgadosAnteriores) {
		this.creditosOtorgadosAnteriores = creditosOtorgadosAnteriores;
	}

	
	
	
}
