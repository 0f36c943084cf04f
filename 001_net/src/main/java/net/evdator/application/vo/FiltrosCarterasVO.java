/*
 * Pairs a report name with an ArrayList of Integer values named campoMostrado; both start null and
 * are read and written through plain accessors.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class FiltrosCarterasVO implements Serializable {
	
	private String nombreReporte;
	private ArrayList<Integer> campoMostrado;
	
	public String getNombreReporte() {
		return nombreReporte;
	}
	public void setNombreReporte(String nombreReporte) {
		this.nombreReporte = nombreReporte;
	}
	public ArrayList<Integer> getCampoMostrado() {
		return campoMostrado;
	}
	public void setCampoMostrado(ArrayList<Integer> campoMostrado) {
		this.campoMostrado = campoMostrado;
	}

}
