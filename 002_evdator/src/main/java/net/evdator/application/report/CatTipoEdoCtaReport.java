package net.evdator.application.report;

import java.net.MalformedURLException;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Account-statement-type catalogue report. Its parameters are a fixed title, an empty subtitle and
 * the report path as image.
 */
public class CatTipoEdoCtaReport extends Report implements IReport {

	public CatTipoEdoCtaReport(Connection db, FiltroVO datosFiltro) {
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
		this.reportName = "CatTipoEdoCtaReport";
		this.exportType = this.datosFiltro.getFormato();

		// exportReport runs only after fillReport returns non-null. A null from either step leaves
		// the result null.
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
		this.parameters.put("TITLE", "CATÁLOGO TIPO DE ESTADO DE CUENTA");
		this.parameters.put("SUBTITLE", "");
		try {
			// A malformed report path only prints a stack trace. The "IMAGEN" key stays absent,
			// and the report is still filled.
			this.parameters.put("IMAGEN", new java.net.URL(datosFiltro
					.getReportPath()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
}
