/*
 * Serializable pair of lists, Integer values under nogenerados and ReporteVO entries under
 * reportes; both start null, and the setters keep the caller's list itself, so later changes to it
 * show through the getters.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class CandidatosReportesVO implements Serializable{

	private ArrayList<Integer> nogenerados;
	private ArrayList<ReporteVO> reportes;
	public ArrayList<Integer> getNogenerados() {
		return nogenerados;
	}
	public void setNogenerados(ArrayList<Integer> nogenerados) {
		this.nogenerados = nogenerados;
	}
	public ArrayList<ReporteVO> getReportes() {
		return reportes;
	}
	public void setReportes(ArrayList<ReporteVO> reportes) {
		this.reportes = reportes;
	}
	
	

}
