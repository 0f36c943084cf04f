/*
 * Serializable holder for the inputs of a discount calculation: a projection map keyed by Integer,
 * a pagaduria catalogue entity, granted and original amounts, and the requested discount and term.
 * The no-argument constructor suits setter-based filling; the twelve-argument constructor assigns
 * every field except idTipoPrestamo. No value is computed or checked here, and getters return
 * exactly what was stored.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Map;

import net.evdator.application.integration.entity.CatPagaduria;

public class CalculaDescuentoVO implements Serializable {

	/**
	 * Stored as the caller's own map reference, so later changes the caller makes to that map show
	 * through getProyeccionAdeudo.
	 */
	private Map<Integer, Double> proyeccionAdeudo;
	private CatPagaduria catPagaduria;
	/**
	 * All amounts are boxed Double and may be null; arithmetic on an unset one unboxes null and
	 * throws NullPointerException.
	 */
	private Double ivaOtorgado;
	private Double montoOtorgado;
	private Double interesMonto;
	private Double descuentoSolicitado;
	private String tipoIva;
	private Integer plazoSolicitado;
	private Integer idTipoPrestamo;
	private Double numeroPrestamo;
	/**
	 * Boxed Boolean, so it can be null as well as true or false; a test such as if
	 * (getBanderaIva()) throws NullPointerException when it is null.
	 */
	private Boolean banderaIva;
	private Double ivaOriginal;
	private Double interesOriginal;

	public CalculaDescuentoVO() {
		super();
	}

	/**
	 * Parameters follow the field order with idTipoPrestamo left out; seven of them are Double, so
	 * two swapped amounts still compile and are stored in the wrong fields.
	 */
	public CalculaDescuentoVO(Map<Integer, Double> proyeccionAdeudo, CatPagaduria catPagaduria, Double ivaOtorgado,
			Double montoOtorgado, Double interesMonto, Double descuentoSolicitado, String tipoIva,
			Integer plazoSolicitado, Double numeroPrestamo, Boolean banderaIva, Double ivaOriginal,
			Double interesOriginal) {
		super();
		this.proyeccionAdeudo = proyeccionAdeudo;
		this.catPagaduria = catPagaduria;
		this.descuentoSolicitado = descuentoSolicitado;
		this.interesMonto = interesMonto;
		this.ivaOtorgado = ivaOtorgado;
		this.montoOtorgado = montoOtorgado;
		this.tipoIva = tipoIva;
		this.plazoSolicitado = plazoSolicitado;
		this.numeroPrestamo = numeroPrestamo;
		this.banderaIva = banderaIva;
		this.ivaOriginal = ivaOriginal;
		this.interesOriginal = interesOriginal;
	}

	public Map<Integer, Double> getProyeccionAdeudo() {
		return proyeccionAdeudo;
	}

	public void setProyeccionAdeudo(Map<Integer, Double> proyeccionAdeudo) {
		this.proyeccionAdeudo = proyeccionAdeudo;
	}

	public CatPagaduria getCatPagaduria() {
		return catPagaduria;
	}

	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}

	public Double getIvaOtorgado() {
		return ivaOtorgado;
	}

	public void setIvaOtorgado(Double ivaOtorgado) {
		this.ivaOtorgado = ivaOtorgado;
	}

	public Double getMontoOtorgado() {
		return montoOtorgado;
	}

	public void setMontoOtorgado(Double montoOtorgado) {
		this.montoOtorgado = montoOtorgado;
	}

	public Double getInteresMonto() {
		return interesMonto;
	}

	public void setInteresMonto(Double interesMonto) {
		this.interesMonto = interesMonto;
	}

	public Double getDescuentoSolicitado() {
		return descuentoSolicitado;
	}

	public void setDescuentoSolicitado(Double descuentoSolicitado) {
		this.descuentoSolicitado = descuentoSolicitado;
	}

	public String getTipoIva() {
		return tipoIva;
	}

	public void setTipoIva(String tipoIva) {
		this.tipoIva = tipoIva;
	}

	public Integer getPlazoSolicitado() {
		return plazoSolicitado;
	}

	public void setPlazoSolicitado(Integer plazoSolicitado) {
		this.plazoSolicitado = plazoSolicitado;
	}

	/**
	 * Only this setter fills idTipoPrestamo; both constructors leave it null.
	 */
	public Integer getIdTipoPrestamo() {
		return idTipoPrestamo;
	}

	public void setIdTipoPrestamo(Integer idTipoPrestamo) {
		this.idTipoPrestamo = idTipoPrestamo;
	}

	public Double getNumeroPrestamo() {
		return numeroPrestamo;
	}

	public void setNumeroPrestamo(Double numeroPrestamo) {
		this.numeroPrestamo = numeroPrestamo;
	}

	public Boolean getBanderaIva() {
		return banderaIva;
	}

	public void setBanderaIva(Boolean banderaIva) {
		this.banderaIva = banderaIva;
	}

	public Double getIvaOriginal() {
		return ivaOriginal;
	}

	public void setIvaOriginal(Double ivaOriginal) {
		this.ivaOriginal = ivaOriginal;
	}

	public Double getInteresOriginal() {
		return interesOriginal;
	}

	public void setInteresOriginal(Double interesOriginal) {
		this.interesOriginal = interesOriginal;
	}

}
