/*
 * Fills and exports the CatalogoEntidadFederativaReport template. Titles, the filter's name and a
 * logo URL are staged in the inherited parameters map before reportName and exportType are set.
 * The generated file name is returned in a ReporteVO only if fillReport and exportReport both give
 * non-null results; otherwise null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoEntidadFederativaReport extends Report implements IReport {

	protected URL urlPath;

	public CatalogoEntidadFederativaReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}	
	
	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		
		reportName =  "CatalogoEntidadFederativaReport";
		exportType = datosFiltro.getFormato();

		if (fillReport() != null) {
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}

	private void fillParameters(FiltroVO datosFiltro) {		
		parameters.put("TITLE", "CATALOGO DE ENTIDAD FEDERATIVA");
		parameters.put("SUBTITLE","REPORTE DE ENTIDAD FEDERATIVA");
		parameters.put("NOMBRE", datosFiltro.getNombre());
		try {
			// An unparsable URL is only logged, so the report is still produced, just without the
			// image parameter. The path must end with a slash because none is inserted.
			parameters.put("image", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la URL: " + datosFiltro.getReportPath()+"logoreportes.jpg");
			e.printStackTrace();
		}	
	}

}
