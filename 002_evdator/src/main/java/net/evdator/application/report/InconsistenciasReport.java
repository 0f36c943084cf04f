/*
 * Produces the inconsistencies report over a quincena range from a database connection:
 * fillParameters turns the filter's start and end quincena and year into dates via DateUtil and
 * stores them with optional ramo and pagaduria filters; then the report is filled and exported,
 * and null from either step yields null.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.text.SimpleDateFormat;

import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class InconsistenciasReport extends Report implements IReport{

	public InconsistenciasReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}
	
	@Override
	public ReporteVO generateReport() {	
		
		fillParameters(datosFiltro);
		reportName = "InconsistenciasReport";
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
	
	private void fillParameters(FiltroVO datosFiltro) {
		
		// Dates reach the template as yyyyMMdd text, not as date objects.
		SimpleDateFormat formater = new SimpleDateFormat("yyyyMMdd");
		
		java.sql.Date fechaIni = new java.sql.Date(DateUtil.getDateFromQuincena(datosFiltro.getQuincenaInicio(), datosFiltro.getAnioInicial()).getTime());
		java.sql.Date fechaFin = new java.sql.Date(DateUtil.getDateFromQuincena(datosFiltro.getQuincenaFinal(), datosFiltro.getAnioFinal()).getTime());
		
		// A zero ramo, or a null or blank pagaduria, leaves RAM or PAG absent from parameters
		// rather than set.
		if(datosFiltro.getIdCatRamo()!=0){
			parameters.put("RAM", datosFiltro.getIdCatRamo());
		}
		
		if(datosFiltro.getIdRPagaduria()!=null && datosFiltro.getIdRPagaduria().trim().length()>0){
			parameters.put("PAG", datosFiltro.getIdRPagaduria());
		}
		
		parameters.put("FECHAINI", formater.format(fechaIni));
		parameters.put("FECHAFIN", formater.format(fechaFin));		
		parameters.put("SUBREPORT_DIR", "/reports/");

	}

}
