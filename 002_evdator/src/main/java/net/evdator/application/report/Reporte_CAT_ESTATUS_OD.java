/*
 * Produces the OD status catalog report from a filter. generateReport loads title, subtitle, user
 * name and logo URL into the inherited parameters, sets the template name and export format, then
 * fills and exports. It returns a ReporteVO with the export name only when both steps give
 * non-null results, and null otherwise.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JasperPrint;

public class Reporte_CAT_ESTATUS_OD extends Report implements IReport {

	protected URL urlPath;

	public Reporte_CAT_ESTATUS_OD(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	public ReporteVO generateReport() {

		fillParameters(datosFiltro);
		this.reportName = "Reporte_CAT_ESTATUS_OD";
		this.exportType = datosFiltro.getFormato();
		JasperPrint jp = fillReport();
		if (jp != null) {
			String resulName = exportReport();
			if (resulName != null) {
				ReporteVO reporte = new ReporteVO();
				reporte.setNombre(resulName);
				return reporte;
			}
		}
		return null;

	}

	private void fillParameters(FiltroVO datosFiltro) {

		try {
			// When the base path does not form a valid URL, the exception is only printed; urlPath
			// then stays null on a first call, and null goes in as image.
			urlPath = new URL(datosFiltro.getReportPath() + "logoreportes.jpg");
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		parameters.put("TITLE", "CATALOGO ESTATUS DE OD");
		parameters.put("SUBTITLE", "Reporte Catalogo Estatus de OD");
		parameters.put("NOMBRE", datosFiltro.getNombre());
		parameters.put("image", urlPath);
	
	}

}
