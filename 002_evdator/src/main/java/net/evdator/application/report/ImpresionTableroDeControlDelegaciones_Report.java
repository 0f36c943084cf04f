/*
 * Produces the delegations control-board report from a database connection: fillParameters builds
 * the SQL text and stores it under QUERY, then generateReport names the template, takes the export
 * format from the filter, fills and exports, returning null if either step fails.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ImpresionTableroDeControlDelegaciones_Report extends Report implements IReport{

	public ImpresionTableroDeControlDelegaciones_Report(Connection connection,
			FiltroVO datosFiltro) {
		super(connection, datosFiltro);
		
	}

	@Override
	public ReporteVO generateReport() {
		
		
		fillParameters();
		reportName = "ImpresionTableroControlDelegacionesReport";
		exportType = datosFiltro.getFormato();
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

	public void fillParameters() {
		
		
		// Joins board rows to their activity and delegation descriptions; each optional filter
		// appends an AND clause, so the trailing space must stay.
		String query = "SELECT t2.descripcion as delegacion, t0.quincena, t0.id_usuario as usuario, t1.descripcion as operacion FROM tablero_ctrl_del as t0, cat_actividad as t1, cat_delegacion as t2 WHERE  t0.id_cat_delegacion = t2.id_cat_delegacion AND t0.id_cat_actividad = t1.id_cat_actividad ";

		// se verifica si viene una quincena informada...
		if (datosFiltro.getQuincena() != 0) {
			// Zero means not given; for example, quincena 5 appends "AND t0.quincena=5 ".
			query += "AND t0.quincena=" + datosFiltro.getQuincena() + " ";
		}
		// se verifica si viene una delegacion informada...
		if (datosFiltro.getIdCatDelegacion() != 0) {
			query += "AND t0.id_cat_delegacion=" + datosFiltro.getIdCatDelegacion() + " ";
		}
				
		System.out.println(query);
		parameters.put("QUERY", query);
		
	}

}
