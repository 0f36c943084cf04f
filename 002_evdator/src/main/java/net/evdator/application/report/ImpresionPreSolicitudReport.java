/*
 * Builds the pre-request print from a bean collection: it puts the header image URL held by Report
 * into parameters, names the template, takes the export format from the filter, then fills and
 * exports.
 */
package net.evdator.application.report;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class ImpresionPreSolicitudReport extends Report implements IReport  {
	
	
	public ImpresionPreSolicitudReport(JRBeanCollectionDataSource dataSource,FiltroVO datosFiltro) {
		super(dataSource,datosFiltro);
	}

	@Override
	public ReporteVO generateReport(){
		
		parameters.put("HEADER_IMAGE", headerURL);
		
		reportName = "ImpresionPreSolicitudReport";
		exportType = datosFiltro.getFormato();
		// If either fillReport or exportReport returns null, the method returns null.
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
	
}
