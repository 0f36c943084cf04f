/*
 * Fills the template named after this class from a bean collection supplied by the caller rather
 * than a connection. It exports in the filter's format and returns a ReporteVO with the file name,
 * or null if filling or exporting fails.
 */
package net.evdator.application.report;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class ReporteANivelRamoComoProductDeLaConciliacionDeEnterosDeTesoreriaContraNomina extends Report implements IReport {
	
	public ReporteANivelRamoComoProductDeLaConciliacionDeEnterosDeTesoreriaContraNomina(JRBeanCollectionDataSource dataSource, FiltroVO datosFiltro) {
		// With no connection set, fillReport uses this bean collection as its data.
		super(dataSource, datosFiltro);
		
	}

	@Override
	public ReporteVO generateReport() {
		reportName = "ReporteANivelRamoComoProductDeLaConciliacionDeEnterosDeTesoreriaContraNomina";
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
