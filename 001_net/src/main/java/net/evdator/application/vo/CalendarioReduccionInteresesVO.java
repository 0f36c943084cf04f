/*
 * Serializable row of an interest-reduction calendar: a period label held as text and four double
 * amounts, set through setters or the all-argument constructor.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CalendarioReduccionInteresesVO implements Serializable {

	/**
	 * Held as text, so ordering rows by this value compares strings and puts "10" before "2".
	 */
	private String plazo;
	/**
	 * Primitive doubles default to 0.0 and can never be null.
	 */
	private double interes;
	private double iva;
	private double reduccionTotal;
	private double totalAPagar;
	
	public CalendarioReduccionInteresesVO() {
		super();
	}

	/**
	 * Arguments follow the field order.
	 */
	public CalendarioReduccionInteresesVO(String plazo, double interes, double iva, double reduccionTotal,
			double totalAPagar) {
		super();
		this.plazo = plazo;
		this.interes = interes;
		this.iva = iva;
		this.reduccionTotal = reduccionTotal;
		this.totalAPagar = totalAPagar;
	}

	public double getInteres() {
		return interes;
	}

	public void setInteres(double interes) {
		this.interes = interes;
	}

	public double getIva() {
		return iva;
	}

	public void setIva(double iva) {
		this.iva = iva;
	}

	public double getReduccionTotal() {
		return reduccionTotal;
	}

	public void setReduccionTotal(double reduccionTotal) {
		this.reduccionTotal = reduccionTotal;
	}

	public double getTotalAPagar() {
		return totalAPagar;
	}

	public void setTotalAPagar(double totalAPagar) {
		this.totalAPagar = totalAPagar;
	}

	public String getPlazo() {
		return plazo;
	}

	public void setPlazo(String plazo) {
		this.plazo = plazo;
	}

}
