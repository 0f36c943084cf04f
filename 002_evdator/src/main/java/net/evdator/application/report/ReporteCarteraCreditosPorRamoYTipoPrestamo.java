/*
 * Produces the credit portfolio by ramo and loan type report. Its only parameters are the
 * inherited header URL and the filter's credit id, set after name and format but before
 * fillReport. The generated name is returned in a ReporteVO, or null when either step yields
 * nothing.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteCarteraCreditosPorRamoYTipoPrestamo extends Report implements IReport {

	public ReporteCarteraCreditosPorRamoYTipoPrestamo(Connection connection, FiltroVO datosFiltro){
		super(connection,datosFiltro);
	} 

	@Override
	public ReporteVO generateReport() {
		this.reportName = "ReporteCarteraCreditosPorRamoYTipoPrestamo";
		this.exportType = datosFiltro.getFormato();
		fillParameters();

		if(fillReport() != null){
			String generatedName = exportReport();
			if(generatedName != null){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				// The name is printed to standard output only on the success path.
				System.out.println("REPORTEVO "+reporteVO.getNombre());
				return reporteVO;
			}
		}

		return null;
	}

	
	
	/**
	 * Llena los parametros del reporte.
	 */
	private void fillParameters() {
		
		//path del logo a imprimir
		parameters.put("HEADER_IMAGE", headerURL);
		
		parameters.put("CRED_OTO", datosFiltro.getIdCreditoOtorgado());
		
	}
}
