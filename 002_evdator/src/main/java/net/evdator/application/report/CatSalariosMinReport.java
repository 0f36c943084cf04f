package net.evdator.application.report;

import java.net.MalformedURLException;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Minimum-wage catalogue report: a fixed title, an empty subtitle and the report path as the image
 * URL.
 */
public class CatSalariosMinReport extends Report implements IReport {

	public CatSalariosMinReport(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	/**
	 * Llena el reporte y exporta los datos.
	 * 
	 * @return <code>ReporteVO</code> que tiene el nombre del reporte creado.
	 */
	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters(this.datosFiltro);
		this.reportName = "CatSalariosMinreport";
		this.exportType = this.datosFiltro.getFormato();

		// A null from filling or exporting makes the method return null instead of a ReporteVO.
		if (fillReport() != null) {
			String generatedName = exportReport();

			if (generatedName != null) {
				reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);

				return reporteVO;
			}
		}

		return null;
	}

	/**
	 * Agrega parametros que estan hard codeados para mostrarse en el reporte.
	 * 
	 * @param datosFiltro
	 *            Instancia de <code>FiltroVO</code>.
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		this.parameters.put("TITLE", "CATÁLOGO DE SALARIOS MÍNIMOS");
		this.parameters.put("SUBTITLE", "");
		try {
			// The report path itself is the URL. If it is malformed, "IMAGEN" is never put, and
			// generation continues without it.
			this.parameters.put("IMAGEN", new java.net.URL(datosFiltro
					.getReportPath()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

	}
}
