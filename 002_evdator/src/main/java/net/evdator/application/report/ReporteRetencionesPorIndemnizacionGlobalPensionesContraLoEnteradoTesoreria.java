/*
 * Fills and exports a report without building a query of its own; it only copies the export and
 * subreport directories from the filter's map into the parameters. generateReport returns a
 * ReporteVO with the generated name, or null when filling or exporting yields null.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ReporteRetencionesPorIndemnizacionGlobalPensionesContraLoEnteradoTesoreria extends Report implements IReport {

	Logger log = Logger.getLogger(getClass());
	
	public ReporteRetencionesPorIndemnizacionGlobalPensionesContraLoEnteradoTesoreria(Connection connection, FiltroVO datosFiltro){
		super(connection,datosFiltro);
	}
	
	@Override
	public ReporteVO generateReport() {
		reportName = "ReporteRetencionesPorIndemnizacionGlobalPensionesContraLoEnteradoTesoreria";
		exportType = datosFiltro.getFormato();
		
		// Runs before fillReport, so the copied directories are already in the parameters map when
		// the template is filled.
		modificaPaths();
		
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
	
	private void modificaPaths(){
		try{
			if(datosFiltro != null){
				Map<String, Object> mapFiltro = datosFiltro.toMap();
				if(mapFiltro.containsKey("EXPORT_PATH_KEY")){
					log.info("Directorio de Exportacion: --> " + mapFiltro.get("EXPORT_PATH_KEY"));
					// The separator is appended so the stored export path always ends in one.
					parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator);	
				}
				if(mapFiltro.containsKey("SUBREPORT_DIR")){
					log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR"));
					parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));	
				}
			}else{
				log.warn("El filtro VO llego nulo ");
			}
		}catch(Exception e){
			// Any failure, including one thrown by toMap, is only logged, and the report is still
			// filled with whatever keys were set before it.
			log.error("No se pudieron cargar los parametros: ", e);
		}
	}
}
