/*
 * Runs the fixed template GenerarAutomaticamenteFacturaPrestamosPersonalesReport with ramo,
 * pagaduria and fortnight taken unchanged from the filter. It returns a ReporteVO with the
 * exported name, or null when filling or exporting fails. No filter field is checked before the
 * parameters are set.
 */
package net.evdator.application.report;

import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class GenerarAutomaticamenteFacturaPrestamosPersonalesReport extends Report implements IReport {
	
	protected URL urlPath;
	
	public GenerarAutomaticamenteFacturaPrestamosPersonalesReport(Connection _connection, FiltroVO filtro) {
		super(_connection,filtro);
		
	}

	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		reportName = "GenerarAutomaticamenteFacturaPrestamosPersonalesReport";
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
	 * Values go in exactly as given, including zero or null.
	 */
	private void fillParameters(FiltroVO datosFiltro){
		parameters.put("RAMO", datosFiltro.getRamo() );
		parameters.put("PAGADURIA", datosFiltro.getIdRPagaduria() );
		parameters.put("QUINCENA", datosFiltro.getQuincena());
	}

}
