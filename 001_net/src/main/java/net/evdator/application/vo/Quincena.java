/*
 * Holds an anio and quincena pair as plain ints that read 0 until set, with no range check.
 */
package net.evdator.application.vo;

public class Quincena {

	private int anio;
	private int quincena;

	public int getAnio() {
		return anio;
	}

	public void setAnio(int anio) {
		this.anio = anio;
	}

	public int getQuincena() {
		return quincena;
	}

	public void setQuincena(int quincena) {
		this.quincena = quincena;
	}

}
