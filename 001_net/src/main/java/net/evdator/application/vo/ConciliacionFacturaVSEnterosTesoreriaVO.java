/*
 * Serializable result row that holds, for one pagaduria, ramo, quincena and derechohabiente, the
 * discounts taken from a factura and from treasury enteros, plus a difference and a total. None of
 * the four Double amounts is computed here: diferenciaDescuentos and total are whatever the caller
 * sets, so keeping them consistent with descuentosFactura and descuentosTesoreria is the caller's
 * job.
 */
package net.evdator.application.vo;

import java.io.Serializable;

import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.Derechohabiente;

public class ConciliacionFacturaVSEnterosTesoreriaVO implements Serializable {
	
	/**
	 * Java serialization of this object also tries to serialize these three referenced entities.
	 */
	private CatPagaduria catPagaduria;
	private CatRamo catRamo;
	private Integer quincena;
	private Derechohabiente derechohabiente;
	/**
	 * All amounts are boxed Doubles starting as null, so arithmetic on a partly filled object
	 * throws NullPointerException on unboxing.
	 */
	private Double diferenciaDescuentos;
	private Double descuentosTesoreria;
	private Double descuentosFactura;
	private Double total;

	public Double getTotal() {
		return total;
	}
	public void setTotal(Double total) {
		this.total = total;
	}

	public Double getDiferenciaDescuentos() {
		return diferenciaDescuentos;
	}
	public void setDiferenciaDescuentos(Double diferenciaDescuentos) {
		this.diferenciaDescuentos = diferenciaDescuentos;
	}
	public Double getDescuentosTesoreria() {
		return descuentosTesoreria;
	}
	public void setDescuentosTesoreria(Double descuentosTesoreria) {
		this.descuentosTesoreria = descuentosTesoreria;
	}
	public Double getDescuentosFactura() {
		return descuentosFactura;
	}
	public void setDescuentosFactura(Double descuentosFactura) {
		this.descuentosFactura = descuentosFactura;
	}
	public Integer getQuincena() {
		return quincena;
	}
	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}
	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}
	public CatPagaduria getCatPagaduria() {
		return catPagaduria;
	}
	public void setCatRamo(CatRamo catRamo) {
		this.catRamo = catRamo;
	}
	public CatRamo getCatRamo() {
		return catRamo;
	}
	public void setDerechohabiente(Derechohabiente derechohabiente) {
		this.derechohabiente = derechohabiente;
	}
	public Derechohabiente getDerechohabiente() {
		return derechohabiente;
	}

}
