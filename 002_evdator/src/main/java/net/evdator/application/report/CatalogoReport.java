/*
 * Runs any report whose template name and export format come from the filter itself. Every filter
 * field, via toMap, becomes a report parameter, with two adjustments. generateReport sets the name
 * and format, loads the parameters, then fills and exports, returning a ReporteVO with the
 * generated name or null when either step yields null.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class CatalogoReport extends Report implements IReport {

	Logger log = Logger.getLogger(CatalogoReport.class);
	
	public CatalogoReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
		System.out.println("Catalogo Reporte 1.0.1");
	}
	
	@Override
	public ReporteVO generateReport() {
		reportName = datosFiltro.getReportName();
		exportType = datosFiltro.getFormato();
		System.out.println("------> llenando el reporte "+datosFiltro.getReportName());
		fillParameters();
		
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
	
	private void fillParameters(){
		try{
			if(datosFiltro != null){
				Map mapFiltro = datosFiltro.toMap();
				// PagoIvaReport gets its mes entry replaced by an Integer; for example, a getMes
				// value of "07" becomes 7. A non-numeric month throws before putAll, so the catch
				// below leaves parameters without any filter values.
				if(datosFiltro.getReportName().equals("PagoIvaReport")){
					mapFiltro.remove("mes");
					mapFiltro.put("mes", Integer.parseInt(datosFiltro.getMes()));
				}
				parameters.putAll(mapFiltro);
				if(mapFiltro.containsKey("EXPORT_PATH_KEY")){
					File f = new File((String)mapFiltro.get("EXPORT_PATH_KEY"));
					System.out.println("Directorio de Exportacion: --> " + f.getCanonicalPath());
					// This runs after putAll, so the canonical path with a trailing separator
					// overwrites the raw value. For example, out/../exp under working directory
					// /srv becomes /srv/exp/.
					parameters.put("EXPORT_PATH_KEY", f.getCanonicalPath()+File.separator);
				}
			}else{
				System.out.println("El filtro VO llego nulo ");
			}
			
		}catch(Exception e){
			System.out.println("No se pudieron cargar los parametros: ");
		}
	}
	
	
	
}
