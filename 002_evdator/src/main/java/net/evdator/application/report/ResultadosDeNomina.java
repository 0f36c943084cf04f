/*
 * Produces the payroll results report. The only parameter set is the logo URL under IMAGE; the
 * named template is then filled and exported in the filter's format, giving a ReporteVO with the
 * export name, or null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JasperPrint;

public class ResultadosDeNomina extends Report implements IReport {
	
	
	
	public ResultadosDeNomina(Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}


	public ReporteVO generateReport() {
		
		fillParameters(datosFiltro);
		this.reportName = "ResultadosDeNomina";
		this.exportType = datosFiltro.getFormato();
		
		JasperPrint jp = fillReport();
		if( jp != null  ){
			String resulName = exportReport();
			if( resulName != null ){
				ReporteVO reporte = new ReporteVO();
				reporte.setNombre(resulName);
				return reporte;
			}
		}
		return null;
	}
	

	private void fillParameters(FiltroVO datosFiltro) {
		URL url; 
		try {
			// A malformed path skips the put, so IMAGE is then absent from the map rather than
			// null.
			url  = new URL(datosFiltro.getReportPath() + "logoreportes.jpg");
			parameters.put("IMAGE",url);
		} catch (MalformedURLException e1) {
			
			e1.printStackTrace();			
		}
				
	}

}
