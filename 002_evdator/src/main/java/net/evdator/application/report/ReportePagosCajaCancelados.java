/*
 * Builds the cancelled cash-payments report. It puts a header image URL built from the filter's
 * report path into the parameters, fills and exports the report, and returns a ReporteVO with the
 * exported name, or null when either step yields nothing.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReportePagosCajaCancelados extends Report implements IReport{
	
	protected URL urlPath;

	public ReportePagosCajaCancelados(Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}

	public ReporteVO generateReport(){
		fillParameters(datosFiltro);
		reportName = "ReportePagosCajaCancelados";
		exportType = datosFiltro.getFormato();
		if(fillReport() != null){
			String generatedName = exportReport();
			if(generatedName != null){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}			
		}
		return null;
	}
	
	/**
	 * If the URL is malformed, the stack trace is printed and urlPath keeps its previous value
	 * (null on a first call). That value is still stored as HEADER_IMAGE.
	 */
	private void fillParameters(FiltroVO datosFiltro){
		try {
			urlPath = new URL( datosFiltro.getReportPath() + "logoreportes.jpg");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		parameters.put("HEADER_IMAGE",urlPath );
	}
	
	

}
