/*
 * Fills and exports the cash-payments report for one loan. Its only parameter, NUMCREDITO, comes
 * from the filter's loan number, and the result holds the exported file name or is null when
 * filling or export yields nothing.
 */
package net.evdator.application.report;

import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReportePagosCajaReport extends Report implements IReport{

	protected URL urlPath;
	
	public ReportePagosCajaReport(Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}

	public ReporteVO generateReport(){
		fillParameters(datosFiltro);
		reportName = "PagosCajaReport";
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
	
	private void fillParameters(FiltroVO datosFiltro){
		parameters.put("NUMCREDITO",datosFiltro.getNumPrestamo());
	}
	



}
