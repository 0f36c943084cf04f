/*
 * Fills the CARG report with a month and a year from the filter, then calls the inherited
 * fillReport and exportReport steps. A ReporteVO with the generated file name comes back only when
 * both steps give a result, otherwise null.
 */
package net.evdator.application.report;

import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Asigna parametros para Reporte CARG.
 * 
 */
public class ReporteCARGReport extends Report implements IReport{

	protected URL urlPath;

	public ReporteCARGReport(Connection connection, FiltroVO datosFiltro){
		super(connection, datosFiltro);
	}
		
	public ReporteVO generateReport() {
		
		fillParameters(datosFiltro);
		this.reportName = "ReporteCARGReport";
		this.exportType = datosFiltro.getFormato();
		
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
	 * Llena los parametros del reporte
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		
		// Month and year are the only parameters this report receives, and each is passed on
		// exactly as the filter returns it.
		parameters.put("mes", datosFiltro.getMes());
		parameters.put("anio", datosFiltro.getAnio());

	}

}
