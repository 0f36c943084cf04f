/*
 * Builds a query of audit log entries for one date, joined to their operation and module names and
 * optionally narrowed to one module, and produces the report through the inherited fill and export
 * steps. generateReport puts the header image and the query into the parameters before setting the
 * template name and format. It then calls fillReport and exportReport, returning null if either
 * gives null.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.text.SimpleDateFormat;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteMovimientosBitacora extends Report implements IReport{

	public ReporteMovimientosBitacora(Connection connection,
			FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters();
		reportName = "ReporteMovimientosBitacora";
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
	
	
	private void  fillParameters() {
		parameters.put("HEADER_IMAGE", headerURL);
		parameters.put("QUERY", generateQuery());
	}
	
	/**
	 * Matches only rows whose fecha equals the filter's start date; no end date enters the query.
	 * The date is formatted as dd/MM/yyyy in Java and read back in SQL with the matching %d/%m/%Y
	 * pattern, so the two patterns must change together.
	 */
	private String generateQuery(){
		SimpleDateFormat fecha =  new SimpleDateFormat("dd/MM/yyyy");
		String queryInicial= "";
		queryInicial += 
		"SELECT bt.id_usuario AS clave_usuario, "+
				"bt.fecha AS fecha_actualizacion, "+
		        "bt.hora AS hora_movimiento, "+
		        "co.descripcion AS movimiento_realizado, "+
		        "cm.nombre_modulo AS modulo, "+
		        "bt.ip_maquina AS direccion_ip "+
		        "FROM bitacora bt, cat_operacion co, cat_modulo cm "+
		        "WHERE bt.id_cat_operacion = co.id_cat_operacion "+
		        "AND bt.id_cat_modulo = cm.id_cat_modulo "+
		        "AND bt.fecha = to_date(\""+fecha.format(datosFiltro.getFechaInicial())+"\", \"%d/%m/%Y\")";

		// A module value of 0 or less adds no clause, so entries from every module are listed.
		if(datosFiltro.getModulo() > 0)
			queryInicial += " AND bt.id_cat_modulo = "+datosFiltro.getModulo();

		queryInicial +=" ORDER BY bt.id_usuario";
		
		return queryInicial;
	}

}
