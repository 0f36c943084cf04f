/*
 * Copies ramo, pagaduria, year and fortnight from the filter into the report parameters and runs
 * the template whose name the filter supplies. Year and quincena must both be nonzero; otherwise
 * fillParameters throws the exception created for code 3018, and no report is filled.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.util.Map;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class FacturaEmisionContraNominaReport extends Report implements
		IReport {

	public FacturaEmisionContraNominaReport(Connection connection, FiltroVO filtro) {
		super(connection, filtro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters();
		reportName = datosFiltro.getReportName();
		exportType = datosFiltro.getFormato();

		if (fillReport() != null) {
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
	 * Either field at zero aborts generation, for example anio set but quincena 0.
	 */
	private void fillParameters() {
		if (datosFiltro.getAnio() != 0 && datosFiltro.getQuincena() != 0) {
			parameters.put("RAMO", datosFiltro.getRamo() );
			parameters.put("PAGADURIA", datosFiltro.getIdRPagaduria() );
			parameters.put("ANIO", datosFiltro.getAnio());
			parameters.put("QUINCENA", datosFiltro.getQuincena());	
		} else {
			throw ExceptionFactory.getInstance().createException( 3018 );
		}
	}

	/**
	 * Returns the inherited map itself, so callers see, and can change, the same parameters the
	 * report uses.
	 */
	public Map<String, Object> getParameters() {
		return parameters;
	}

}
