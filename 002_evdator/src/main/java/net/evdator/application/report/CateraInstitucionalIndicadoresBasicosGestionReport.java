/*
 * Fills and exports the CateraInstitucionalIndicadoresBasicosGestionReport template in the
 * filter's format. The only parameter added is the header image, and a ReporteVO with the exported
 * name is returned, or null if fill or export yields null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CateraInstitucionalIndicadoresBasicosGestionReport extends Report implements IReport {

	public CateraInstitucionalIndicadoresBasicosGestionReport(
			Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}

	@Override
	public ReporteVO generateReport() {
		// headerURL is an inherited field, so its value depends on the base class, not on this
		// filter.
		parameters.put("HEADER_IMAGE", headerURL);
		reportName = "CateraInstitucionalIndicadoresBasicosGestionReport";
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

}
