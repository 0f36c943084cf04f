/*
 * Produces the loan status catalog report. generateReport loads title, subtitle, user name and
 * logo URL into the inherited parameters and sets the template name and export format from the
 * filter. It then fills and exports, returning a ReporteVO with the export name, or null if either
 * step yields nothing.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JasperPrint;

public class Reporte_CAT_ESTATUS_PRES extends Report implements IReport {

	protected URL urlPath;

	public Reporte_CAT_ESTATUS_PRES(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	public ReporteVO generateReport() {

		// Parameters must be in place before fillReport, which takes no arguments.
		fillParameters(datosFiltro);
		this.reportName = "Reporte_CAT_ESTATUS_PRES";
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
			urlPath = new URL(datosFiltro.getReportPath() + "logoreportes.jpg");
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		parameters.put("TITLE", "CATALOGO ESTATUS DE PRESTAMOS");
		parameters.put("SUBTITLE", "Reporte Catalogo Estatus de Prestamos");
		parameters.put("NOMBRE", datosFiltro.getNombre());
		parameters.put("image", urlPath);
	
	}

}
