/*
 * Produces the CatOficio report. fillParameters puts a logo URL, a fixed title and subtitle, and
 * the filter's name into the inherited parameter map. The report name and the filter's format are
 * then set, and the inherited fillReport and exportReport run. The exported name is returned in a
 * ReporteVO, or null if either step yields null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CatOficioReport extends Report implements IReport {
	/**
	 * Set by fillParameters. A malformed path leaves it at its earlier value, which is null on the
	 * first call, and that value is still put under IMAGE.
	 */
	protected URL urlPath;

	public CatOficioReport(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters(this.datosFiltro);
		this.reportName = "CatOficio";
		this.exportType = this.datosFiltro.getFormato();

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

	private void fillParameters(FiltroVO datosFiltro) {
		try {
			// The path is joined straight to the file name, so it must end with a separator:
			// "file:/reportes/" gives "file:/reportes/logoreportes.jpg".
			urlPath = new URL(datosFiltro.getReportPath() + "logoreportes.jpg");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		this.parameters.put("IMAGE", urlPath);
		this.parameters.put("TITLE", "Catalogo Oficio");
		this.parameters.put("SUBTITLE", "REPORTE DE PRUEBA");
		this.parameters.put("NOMBRE", datosFiltro.getNombre());
	}
}
