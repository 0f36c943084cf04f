/*
 * Fills a report's parameters from the filter: a logo URL under the report path, the header image,
 * the date range and the catalog ids for oficina, entidad, delegación, unidad administrativa and
 * loan type. It then fills and exports through the inherited fillReport and exportReport, and
 * returns a ReporteVO with the file name or null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteDeProductividadParaProcesosEfectuadosEnLasDelegaciones extends
		Report implements IReport {

	public ReporteDeProductividadParaProcesosEfectuadosEnLasDelegaciones(
			Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}

	@Override
	public ReporteVO generateReport() {

		fillParameters(datosFiltro);

		reportName = "ReporteDeProductividadParaProcesosEfectuadosEnLasDelegaciones";
		exportType = datosFiltro.getFormato();

		if ((fillReport()) != null) {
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

		// A malformed logo URL throws on the first put, so every later parameter is skipped.
		// ENTIDAD is stored as a String through concatenation, while the other ids are stored as
		// returned.
		try {
			parameters.put("IMAGE", new URL(
					datosFiltro.getReportPath()
							+ "logoreportes.jpg"));
			parameters.put("HEADER_IMAGE", headerURL);
			System.out.println("path subreporte"
					+ datosFiltro.getReportPath());

			parameters.put("FECHA_INI", datosFiltro.getFechaInicial());
			parameters.put("FECHA_FIN", datosFiltro.getFechaFinal());

			parameters.put("OFICINA", datosFiltro.getIdCatOficina());
			parameters.put("ENTIDAD", "" + datosFiltro.getIdCatEntidadFed());
			parameters.put("DELEGACION", datosFiltro.getIdCatDelegacion());
			parameters.put("UNIDAD_ADMIN", datosFiltro.getIdCatUnidadAdmin());
			parameters.put("TIPO_PRESTAMO", datosFiltro.getIdTipoPrestamo());
			parameters.put("SUBREPORT_DIR", "/reports/");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

	}

}
