/*
 * Produces a reconciliation report for one ramo and pagaduria from the ConciliacionGlobalTesoreria
 * carried in the filter. generateReport copies its fields into report parameters, sets the
 * template name and export format, and adds paths from the filter. It then fills and exports the
 * report, returning the generated name or null.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Map;

import net.evdator.application.vo.ConciliacionGlobalTesoreria;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

/**
 * Clase encargada de generar el Reporte ReporteRepAnivelRamoDProductoDlaConciliaciondelaFacturaReal.
 *
 */
public class ReporteRepAnivelRamoDProductoDlaConciliaciondelaFacturaReal extends Report implements IReport {

	Logger log = Logger.getLogger(this.getClass());
	
	public ReporteRepAnivelRamoDProductoDlaConciliaciondelaFacturaReal(
			Connection _connection, FiltroVO datosFiltro) {
		super(_connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		log.info("Generando ReporteRepAnivelRamoDProductoDlaConciliaciondelaFacturaReal");
		fillParameters();
		this.reportName = "ReporteRepAnivelRamoDProductoDlaConciliaciondelaFacturaReal";
		exportType = datosFiltro.getFormato();
		// Runs after fillParameters, so the filter paths go into the same parameter map before the
		// report is filled.
		modificaPaths();
		if(fillReport() != null) {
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
		// The filter must carry a reconciliation object, and its loan counts must be non-null
		// because of intValue. getConciliacion must return an ArrayList with at least two values:
		// element 0 feeds DIFERENCIA_PRES and element 1 feeds DIFERENCIA_IMP.
		ConciliacionGlobalTesoreria conciliacion = datosFiltro.getConciliacionGlobalTesoreria();
		ArrayList<Double> lista = (ArrayList<Double>)conciliacion.getConciliacion();
		parameters.put("CLAVE_RAMO", conciliacion.getRamo());
		parameters.put("CLAVE_PAGADURIA", conciliacion.getPagaduria());
		parameters.put("NOMBRE_PAGADURIA", conciliacion.getNombrePagaduria());
		parameters.put("QUINCENA", conciliacion.getQuincena());		
		parameters.put("IMPORTE_TOTAL", conciliacion.getImporteTotal());
		parameters.put("IMPORTE_TOTAL_WS", conciliacion.getImporteTotalWS());
		parameters.put("CONT_PRESTAMOS", conciliacion.getContPrestamos().intValue());
		parameters.put("CONT_PRESTAMOS_WS", conciliacion.getContPrestamosWS().intValue());
		parameters.put("DIFERENCIA_PRES", lista.get(0));
		parameters.put("DIFERENCIA_IMP", lista.get(1));
	}		
	
	/**
	 * Metodo para agregar los paths a los parametros.
	 */
	private void modificaPaths() {
		// Any exception while reading the filter map is logged and swallowed, so the report still
		// runs without the export or subreport paths.
		try {
			
			if (this.datosFiltro != null) {

				Map<String, Object> mapFiltro = this.datosFiltro.toMap();

				if (mapFiltro.containsKey("EXPORT_PATH_KEY")) {
					
					log.info("Directorio de Exportacion: --> "+ mapFiltro.get("EXPORT_PATH_KEY"));
					
					this.parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator);
				}

				if (mapFiltro.containsKey("SUBREPORT_DIR")) {
					
					log.info("Directorio de Subreportes: --> "+ mapFiltro.get("SUBREPORT_DIR"));

					this.parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				}
				
			} else {
				log.warn("El filtro VO llego nulo ");
			}
		
		} catch (Exception e) {
			log.error("No se pudieron cargar los parametros: ", e);

		}
	}
}
