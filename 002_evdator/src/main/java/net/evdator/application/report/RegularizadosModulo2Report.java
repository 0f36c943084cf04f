/*
 * Fills the RegularizadosModulo2 template over the JDBC connection, using only the HEADER_IMAGE
 * parameter set by the base constructor. It exports the result in the filter's format and returns
 * a ReporteVO with the file name, or null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class RegularizadosModulo2Report extends Report implements IReport{

	public RegularizadosModulo2Report(Connection _connection, FiltroVO _datosFiltro) {
		super(_connection, _datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		reportName = "RegularizadosModulo2";
		exportType = datosFiltro.getFormato();
		if(fillReport()!=null){
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteDos = new ReporteVO();
				reporteDos.setNombre(generatedName);
				return reporteDos;
			}
		}
		return null;
	}
	
}
