package net.evdator.application.report;

import java.net.MalformedURLException;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Document-type catalogue report with a fixed title, an empty subtitle and the report path under
 * "IMAGEN".
 */
public class CatTipoDocReport extends Report implements IReport {

	public CatTipoDocReport(Connection db, FiltroVO datosFiltro) {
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
		this.reportName = "CatTipoDocReport";
		this.exportType = this.datosFiltro.getFormato();

		// Only a non-null fill followed by a non-null export name produces a ReporteVO. Any other
		// case returns null.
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
		this.parameters.put("TITLE", "CÁTALOGO TIPO DE DOCUMENTOS");
		this.parameters.put("SUBTITLE", "");
		try {
			// If the path is malformed, the constructor throws before put, so the map has no
			// "IMAGEN" entry at all.
			this.parameters.put("IMAGEN", new java.net.URL(datosFiltro
					.getReportPath()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

	}
}
