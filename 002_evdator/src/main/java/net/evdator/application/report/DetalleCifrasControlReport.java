/*
 * Exports the control-figures detail for a list of loans, always as HTML. generateReport joins the
 * loan numbers from the filter's CambioDelegacion list into a condition string held in the sql
 * field. fillParameters then passes that string as "condicion", together with every entry of the
 * filter's map.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Map;

import net.evdator.application.vo.CambioDelegacion;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class DetalleCifrasControlReport extends Report implements IReport{
	Logger log = Logger.getLogger(CatalogoReport.class);
	protected StringBuilder sql = new StringBuilder();
	
	public DetalleCifrasControlReport(Connection connection, FiltroVO datosFiltro){
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		datosFiltro.setFormato("html");
		
		// Sin lista de prestamos no se genera el reporte
		int indice = 1; 
		// The counter writes ", " after every loan except the last, so loans 10, 20 and 30 give
		// "10, 20, 30". A null or empty list returns null before any report work is done.
		if(datosFiltro.getCambioDelegList() != null && datosFiltro.getCambioDelegList().size() > 0){
			for(CambioDelegacion cambioDelegacion : datosFiltro.getCambioDelegList() ){
				sql.append(cambioDelegacion.getPrestamo());
				if(indice < datosFiltro.getCambioDelegList().size()){
					sql.append(", ");
					indice++;
				}
			}
		}else{
			return null;
		}
		log.info("[BBH] Esta es la condicion :"+ sql.toString());
		fillParameters(datosFiltro);
		reportName="DetalleCifrasControlReport";
		exportType = datosFiltro.getFormato();
		if(fillReport()!=null){
			String generatedName =  exportReport();
			if(generatedName!=null){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}

	public void fillParameters(FiltroVO datosFiltro) {
		parameters.put("condicion", sql.toString());
		try {
			if (datosFiltro != null) {
				Map mapFiltro = datosFiltro.toMap();
				parameters.putAll(mapFiltro);
				// Filter entries are copied after "condicion", so a key of the same name in the
				// filter replaces it. The export path is rewritten as its canonical form plus a
				// trailing separator. Any exception here is only logged, and the parameters
				// already set remain.
				if (mapFiltro.containsKey("EXPORT_PATH_KEY")) {
					File f = new File((String) mapFiltro.get("EXPORT_PATH_KEY"));
					log.info("Directorio de Exportacion: --> "
							+ f.getCanonicalPath());
					parameters.put("EXPORT_PATH_KEY", f.getCanonicalPath()
								+ File.separator);
				}
			} else {
				log.warn("El filtro VO llego nulo ");
			}
		} catch (Exception e) {
			log.error("No se pudieron cargar los parametros: ", e);
		}
	}
	
}
