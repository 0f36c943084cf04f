/*
 * Groups a CatTipoPrestamoVO with seven lists so they travel together as one Serializable object:
 * credits granted and cancelled as VO types, and balances, payments, refunds, discount orders and
 * refinanced credits as entity types. Each setter stores the list reference it is given, and each
 * getter returns that same reference. A caller that changes a returned list therefore changes the
 * list held here. Nothing is set on construction, so every field is null until its setter runs,
 * and no setter checks for null.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

import net.evdator.application.integration.entity.CredRefinanciado;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Saldo;

public class EstadoFinancieroVO implements Serializable {

	private CatTipoPrestamoVO tipoPrestamo;
	/**
	 * Only this list and creditosCancelados hold VO elements; the other five lists hold entity
	 * types directly.
	 */
	private List<CreditoOtorgadoVO> creditosOtorgados;
	private List<CreditoCanceladoVO> creditosCancelados;
	/**
	 * Despite the singular name, holds a whole list of Saldo rows.
	 */
	private List<Saldo> saldo;
	private List<PagoPrestamo> pagoPrestamo;
	private List<Devolucion> devolucion;
	private List<OrdenDescuento> ordenDescuento;
	private List<CredRefinanciado> creditosRefinanciados;
	
	public CatTipoPrestamoVO getTipoPrestamo() {
		return tipoPrestamo;
	}
	public void setTipoPrestamo(CatTipoPrestamoVO tipoPrestamo) {
		this.tipoPrestamo = tipoPrestamo;
	}
	public List<CreditoOtorgadoVO> getCreditosOtorgados() {
		return creditosOtorgados;
	}
	public void setCreditosOtorgados(List<CreditoOtorgadoVO> creditosOtorgados) {
		this.creditosOtorgados = creditosOtorgados;
	}
	public List<CreditoCanceladoVO> getCreditosCancelados() {
		return creditosCancelados;
	}
	public void setCreditosCancelados(List<CreditoCanceladoVO> creditosCancelados) {
		this.creditosCancelados = creditosCancelados;
	}
	public List<Saldo> getSaldo() {
		return saldo;
	}
	public void setSaldo(List<Saldo> saldo) {
		this.saldo = saldo;
	}
	public List<PagoPrestamo> getPagoPrestamo() {
		return pagoPrestamo;
	}
	public void setPagoPrestamo(List<PagoPrestamo> pagoPrestamo) {
		this.pagoPrestamo = pagoPrestamo;
	}
	public List<Devolucion> getDevolucion() {
		return devolucion;
	}
	public void setDevolucion(List<Devolucion> devolucion) {
		this.devolucion = devolucion;
	}
	public List<OrdenDescuento> getOrdenDescuento() {
		return ordenDescuento;
	}
	public void setOrdenDescuento(List<OrdenDescuento> ordenDescuento) {
		this.ordenDescuento = ordenDescuento;
	}
	public List<CredRefinanciado> getCreditosRefinanciados() {
		return creditosRefinanciados;
	}
	public void setCreditosRefinanciados(List<CredRefinanciado> creditosRefinanciados) {
		this.creditosRefinanciados = creditosRefinanciados;
	}		
}
