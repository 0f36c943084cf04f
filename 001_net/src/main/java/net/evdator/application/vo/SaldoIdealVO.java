/*
 * Holds four running totals as primitive doubles: interesAcumuladoIdeal, interesIVAAcumuladoIdeal,
 * capitalAcumuladoIdeal and importePagadoIdeal.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * Almacena los saldos ideales calculados
 */
public class SaldoIdealVO implements Serializable {
	
	/**
	 * The fields are public as well as having accessors, so code can write them directly without
	 * going through the setters; being primitive, each starts at 0.0 and can never be null.
	 */
	public double interesAcumuladoIdeal;
	public double interesIVAAcumuladoIdeal;
	public double capitalAcumuladoIdeal;
	public double importePagadoIdeal;

	public double getInteresAcumuladoIdeal() {
		return interesAcumuladoIdeal;
	}

	public void setInteresAcumuladoIdeal(double interesAcumuladoIdeal) {
		this.interesAcumuladoIdeal = interesAcumuladoIdeal;
	}

	public double getInteresIVAAcumuladoIdeal() {
		return interesIVAAcumuladoIdeal;
	}

	public void setInteresIVAAcumuladoIdeal(double interesIVAAcumuladoIdeal) {
		this.interesIVAAcumuladoIdeal = interesIVAAcumuladoIdeal;
	}

	public double getCapitalAcumuladoIdeal() {
		return capitalAcumuladoIdeal;
	}

	public void setCapitalAcumuladoIdeal(double capitalAcumuladoIdeal) {
		this.capitalAcumuladoIdeal = capitalAcumuladoIdeal;
	}

	public double getImportePagadoIdeal() {
		return importePagadoIdeal;
	}

	public void setImportePagadoIdeal(double importePagadoIdeal) {
		this.importePagadoIdeal = importePagadoIdeal;
	}

}
