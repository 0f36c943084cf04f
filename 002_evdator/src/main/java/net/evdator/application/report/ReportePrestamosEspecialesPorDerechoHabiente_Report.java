/*
 * Fills and exports the special-loans-per-beneficiary report with a fixed title and the filter's
 * start and end dates as parameters. The result holds the exported file name, or is null when
 * filling returns null or export gives no name.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.util.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReportePrestamosEspecialesPorDerechoHabiente_Report extends Report implements IReport{
	
	public ReportePrestamosEspecialesPorDerechoHabiente_Report(Connection connection,FiltroVO datosFiltro){
		super(connection,datosFiltro);
	}
	
	public ReporteVO generateReport() {
		//Se mandan a llamar los medotos que modifican los parametros y definen las propiedades definidas antes
		fillParameters();
		reportName = "ReportePrestamosEspecialesPorDerechoHabiente_Report";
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
	 * Each date is passed as text in yyyy-MM-dd form through java.sql.Date.toString. Both filter
	 * dates must be non-null, or getTime throws before the report is filled.
	 */
	private void fillParameters() {
		parameters.put("TITLE", "Prestamos Especiales Por DerechoHabiente" );
		
		Date fechaIni = datosFiltro.getFechaInicial();
		Date fechaFin = datosFiltro.getFechaFinal();
		parameters.put("FECHA_INI", new java.sql.Date( fechaIni.getTime()).toString() );
		parameters.put("FECHA_FIN", new java.sql.Date( fechaFin.getTime()).toString() );
	}

}
