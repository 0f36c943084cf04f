/*
 * Exports the product detail for the tesoreria-versus-nomina reconciliation from a bean collection
 * supplied by the caller rather than from a query. The only parameter set is the header image from
 * the inherited headerURL. The result is a ReporteVO with the exported name, or null when filling
 * or exporting fails.
 */
package net.evdator.application.report;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class DetalleAcreditadoProductoDeConciliacionTesoreriaContraNomina extends Report implements IReport {

	public DetalleAcreditadoProductoDeConciliacionTesoreriaContraNomina(JRBeanCollectionDataSource dataSource, FiltroVO datosFiltro){
		super(dataSource,datosFiltro);
	}
	
	public ReporteVO generateReport(){
		fillParameters();
		this.reportName = "DetalleAcreditadoProductoDeConciliacionTesoreriaContraNomina";
		exportType = datosFiltro.getFormato();
		
		if(fillReport() != null){
			String generatedName =  exportReport();
			if(generatedName!= null){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}

	private void fillParameters() {
		parameters.put("HEADER_IMAGE", this.headerURL);
	}

}
