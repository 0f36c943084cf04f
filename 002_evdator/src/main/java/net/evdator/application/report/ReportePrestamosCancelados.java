/*
 * Fills and exports the cancelled-loans report with fixed title and subtitle, the filter's name,
 * and a logo URL built from the filter's report path. generateReport sets the parameters first,
 * then the report name and format, and returns a ReporteVO with the exported name or null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReportePrestamosCancelados extends Report implements IReport{
	
	protected URL urlPath;
	
	public ReportePrestamosCancelados(Connection connection,FiltroVO datosFiltro){
		super(connection,datosFiltro);
	}
	
	public ReporteVO generateReport() {
		//Se mandan a llamar los medotos que modifican los parametros y definen las propiedades definidas antes
		fillParameters(datosFiltro);
		reportName = "ReportePrestamosCancelados";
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
	 * A malformed logo URL only prints a stack trace, and urlPath, null on a first call, is still
	 * stored under the image key.
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		try {
			urlPath = new URL( datosFiltro.getReportPath() + "logoreportes.jpg");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		parameters.put("TITLE", "PRESTAMOS CANCELADOS" );
		parameters.put("SUBTITLE", "Reporte de Prestamos Cancelados" );
		parameters.put("NOMBRE", datosFiltro.getNombre() );
		parameters.put("image", urlPath );
	}

}
