/*
 * Fills and exports a catalog report whose rows come from its compiled template. It adds only a
 * title, a subtitle, the filter's nombre and a logo URL as parameters. generateReport returns a
 * ReporteVO with the generated file name, or null when filling or exporting yields null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class Reporte_CAT_ESTATUS_DOC extends Report implements IReport {

	protected URL urlPath;

	public Reporte_CAT_ESTATUS_DOC(Connection connection, FiltroVO datosFiltro) {
			super(connection,datosFiltro);
	}

	@Override
	public ReporteVO generateReport(){
			// The parameters are put in the map before fillReport so the template receives them.
			fillParameters(datosFiltro);
			reportName = "Reporte_CAT_ESTATUS_DOC";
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
			try {
				// The logo URL is the report path with "logoreportes.jpg" appended, so the path
				// must end in a separator and form a valid URL.
				urlPath = new URL(datosFiltro.getReportPath() + "logoreportes.jpg");
			} catch (MalformedURLException e) {
				// On a malformed URL, urlPath keeps its previous value (null on the first call),
				// and that value is still passed as image.
				e.printStackTrace();
			}

			parameters.put("TITLE", "CATALOGO ESTATUS DE DOCUMENTOS");
			parameters.put("SUBTITLE", "Reporte Catalogo Estatus de Documentos");
			parameters.put("NOMBRE", datosFiltro.getNombre());
			parameters.put("image", urlPath);
		}

}
