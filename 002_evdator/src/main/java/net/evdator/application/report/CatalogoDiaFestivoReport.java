/*
 * Builds the CatalogoDiaFestivoReport template. Parameters are set first, then the template name
 * and the export format from the filter. fillReport must return non-null before exportReport runs,
 * and the exported name is wrapped in a ReporteVO. Null signals failure at either step.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoDiaFestivoReport extends Report implements IReport {

	protected URL urlPath;

	public CatalogoDiaFestivoReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}	
	
	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		
		reportName =  "CatalogoDiaFestivoReport";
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
		parameters.put("TITLE", "CATALOGO DE DIA FESTIVO");
		parameters.put("SUBTITLE","REPORTE DE DIA FESTIVO");
		parameters.put("NOMBRE", datosFiltro.getNombre());
		try {
			// The report path is joined straight onto logoreportes.jpg, so a path without a
			// trailing slash glues the file name onto its last folder. On MalformedURLException
			// the report still runs, without the image parameter.
			parameters.put("image", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la URL: " + datosFiltro.getReportPath()+"logoreportes.jpg");
			e.printStackTrace();
		}	
	}

}
