/*
 * Produces a month-by-month comparison of disponibilidad totals against the same month of the year
 * before, and exports it through the inherited Report flow. generateReport first fills QUERY, ANIO
 * and MES and sets name and format. modificaPaths then adds export and subreport directories
 * before fillReport and exportReport run. It returns a ReporteVO holding the generated name, or
 * null if filling or exporting yields null.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ReporteComparativoMensual extends Report implements IReport {

	Logger log = Logger.getLogger(this.getClass());
	
	public ReporteComparativoMensual(Connection _connection, FiltroVO _filtro){
		super(_connection, _filtro);
	}
	
	@Override
	public ReporteVO generateReport() {
		System.out.println("Generando Reporte Aplicacion");
		fillParameters();
		reportName = "ReporteComparativoMensual";
		exportType = datosFiltro.getFormato();
		// The directory entries must be in parameters before fillReport reads them.
		modificaPaths();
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

	private void fillParameters() {
		StringBuilder query = new StringBuilder("");
		
		// Joins each month of a to b, the rows of the previous year. The subtraction is written
		// into the SQL text, e.g. anio=2021-1, and is done by the database. Month numbers 1 to 12
		// decode to Spanish month names.
		query.append("SELECT ")
			.append("decode(a.mes,1, 'Enero', ")
			.append("2, 'Febrero', ")
			.append("3, 'Marzo', ")
			.append("4, 'Abril', ")
			.append("5, 'Mayo', ")
			.append("6, 'Junio', ")
			.append("7, 'Julio', ")
			.append("8, 'Agosto', ")
			.append("9, 'Septiembre', " )
			.append("10, 'Octubre', ")
			.append("11, 'Noviembre', ")
			.append("12, 'Diciembre' ) as meses, ")			
			.append("SUM(a.recuperacion) as TOTAL_INGRESOS, ")
			.append("SUM(a.prestamo_otorgado)as TOTAL_OTORGAMIENTO, ")
			.append("SUM(a.pago_iva)as PAGO_IVA, ")
			.append("SUM(a.devoluciones)as DEVOLUCIONES, ")
			.append("SUM(a.prestamo_otorgado+pago_iva+devoluciones) AS TOTAL_EGRESOS, ")
			.append("SUM(a.recuperacion - (prestamo_otorgado+pago_iva+devoluciones) ) as DIFERENCIA, ")
			.append("SUM(a.interes) as INTERESES, ")
			.append("SUM(a.disponibilidad) as DISPONIBILIDAD, ")
			.append("SUM(b.disponibilidad) as DISPONIBILIDAD_ANT, ")
			.append("((b.disponibilidad / a.disponibilidad)*100) as porciento ")
			
			
			.append("FROM ")
			.append("disponibilidad a,(Select disponibilidad,mes from disponibilidad where  anio=" + (datosFiltro.getAnio()) + "-1) b ")
			.append("WHERE ")
			.append("a.mes=b.mes ");
		if(datosFiltro.getAnio() != 0) {
			query.append(" AND a.anio= " + datosFiltro.getAnio());
		}
		if(datosFiltro.getMes() != null) {
			// getMes is turned to text, trimmed and parsed, so non-numeric text throws
			// NumberFormatException here.
			query.append(" AND a.mes= " + Integer.parseInt(String.valueOf(datosFiltro.getMes()).trim()));
		}
		// porciento is not aggregated, so both disponibilidad columns are grouped too; e.g. 50 the
		// year before against 200 now gives 25.
		query.append(" group by a.mes,a.disponibilidad,b.disponibilidad ");
		System.out.println("Reporte ->" + query);
		parameters.put("QUERY", query.toString());
		parameters.put("ANIO", datosFiltro.getAnio());
		parameters.put("MES", datosFiltro.getMes());
	}
	
	private void modificaPaths() {
		try {
			if(datosFiltro != null) {
				Map<String, Object>  mapFiltro  =  datosFiltro.toMap();
				if(mapFiltro.containsKey("EXPORT_PATH_KEY")) {
					log.info("Directorio de Exportacion: --> " + mapFiltro.get("EXPORT_PATH_KEY"));
					// File.separator is appended, so a path like /out becomes /out/ on Unix-like
					// systems.
					parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator);				
				}
				if(mapFiltro.containsKey("SUBREPORT_DIR")) {
					log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR"));
					parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				} else {
					// When the filter carries no SUBREPORT_DIR, /reports/ is used.
					parameters.put("SUBREPORT_DIR", "/reports/");
				}
			} else {
				log.warn("El filtro VO llego nulo ");
			}
		} catch (Exception e) {
			log.error("No se pudieron cargar los parametros: ", e);
		}
	}
	
}
