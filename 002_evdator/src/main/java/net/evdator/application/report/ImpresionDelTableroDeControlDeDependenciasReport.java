/*
 * Builds a query over tablero_ctrl_dep joined to the ramo and pagaduria catalogs and passes it as
 * QUERY to the ImpresionDelTableroDeControlDeDependencias template. generateReport returns a
 * ReporteVO with the exported file name, or null when filling or exporting fails.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ImpresionDelTableroDeControlDeDependenciasReport extends Report implements IReport {
	public ImpresionDelTableroDeControlDeDependenciasReport(Connection connection, FiltroVO datosFiltro){
		super(connection,datosFiltro);
	}
	
	public ReporteVO generateReport(){
		fillParameters(datosFiltro);
		reportName = "ImpresionDelTableroDeControlDeDependencias";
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
	
	private void fillParameters(FiltroVO datosFiltro){
		parameters.put("QUERY", constriuirQuery(datosFiltro));
	}
	
	/**
	 * The base query joins the tables in its WHERE clause, so each optional filter is appended
	 * with AND. A zero ramo, an empty pagaduria or a missing fortnight and year leaves that filter
	 * out.
	 */
	private String constriuirQuery(FiltroVO datosFiltro){
		StringBuffer query= new StringBuffer();
		
		query.append("SELECT A.id_cat_ramo as ramo,A.id_cat_pagaduria as pagaduria, A.quincena as quincena, ' Actividades Pendientes ' as actividadDesc, A.id_cat_actividad as banderaOperacion, A.fecha_operacion as fechaOperacion, A.id_usuario as idUsuario, A.id_cat_ramo, B.denominacion, A.id_cat_pagaduria, C.descripcion FROM tablero_ctrl_dep A, cat_ramo B, cat_pagaduria C WHERE     B.id_cat_ramo=A.id_cat_ramo AND C.id_cat_pagaduria=A.id_cat_pagaduria");
		/** Se valida si se va a filtrar por Ramo **/
		if(datosFiltro.getIdCatRamo() != 0){
			query.append(" AND A.id_cat_ramo="+datosFiltro.getIdCatRamo());
		}
		
		if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")){
			// Se duplican las comillas simples para no romper el literal SQL
			query.append(" AND A.id_cat_pagaduria='"+datosFiltro.getIdRPagaduria().replace("'", "''")+"'");
		}
		
		// Fortnight and year are applied together or not at all, so quincena 5 with anio 0 adds no
		// condition.
		if (datosFiltro.getQuincena() != 0 && datosFiltro.getAnio() != 0){
			query.append(" AND A.quincena="+datosFiltro.getQuincena()+" AND A.anio="+datosFiltro.getAnio());
		}
		
		return query.toString();
	}
}
