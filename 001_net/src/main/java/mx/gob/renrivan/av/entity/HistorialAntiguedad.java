/*
 * Holds one start date and one end date as a plain mutable bean. Nothing here checks that inicio
 * comes before termino, and either date may be null.
 */
package mx.gob.renrivan.av.entity;

import java.util.Date;

/**
 * One period of an account (cuenta_ind): its start and end dates.
 */
public class HistorialAntiguedad {

	private Date inicio;
	private Date termino;

	public HistorialAntiguedad() {
	}

	public Date getInicio() {
		return inicio;
	}

	public void setInicio(Date inicio) {
		this.inicio = inicio;
	}

	public Date getTermino() {
		return termino;
	}

	public void setTermino(Date termino) {
		this.termino = termino;
	}
}
