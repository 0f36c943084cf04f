/*
 * Builds a report of loans that have rows in regul_fallida and cancela_prestamo and a status row
 * whose catalog id is 30 or 50. generateReport stores one SQL string under the QUERY parameter and
 * sets the report name and export format. It then calls the inherited fillReport and exportReport
 * and wraps the exported name in a ReporteVO. The SQL is a UNION of two near-identical SELECTs:
 * one for delegations with more than one administrative unit, which reaches the unit through
 * cat_ramo_especial, and one for delegations with exactly one unit, which reaches it by delegation
 * and state. The same optional filters are written into both halves.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * datosFiltro, parameters, reportName and exportType are not declared here, so they come from
 * Report along with the connection.
 */
public class Prestamo_CreditoEstaSaldadoReport extends Report implements IReport{

	/**
	 * Only hands the connection and filter to Report; nothing is built until generateReport runs.
	 */
	public Prestamo_CreditoEstaSaldadoReport(Connection connection, FiltroVO datosFiltro){
		super(connection,datosFiltro);
	}
	
	/**
	 * Construye el reporte de PRÉSTAMOS SALDADOS
	 */
	@Override
	public ReporteVO generateReport() {
		
		// The SQL is put into the inherited parameters map under QUERY before fillReport is
		// called, and that map entry is the only way this class supplies its query.
		fillParameters(datosFiltro);
		// The name and format are assigned before the fill and export calls below.
		reportName="Prestamo_CreditoEstaSaldadoReport";
		exportType = datosFiltro.getFormato();
		
		// Returns null when fillReport yields null or when exportReport yields no name, so callers
		// get a ReporteVO only when both steps succeed, and it carries only the generated name.
		if(fillReport() != null)		{
			String generatedName = exportReport();
			if(generatedName != null){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;				
			}
		}
		
		return null;
	}
	
	/**
	 * Only the QUERY entry is set here, with no period or logo parameters, unlike the
	 * cancelled-loans report.
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		parameters.put("QUERY", constriuirQuery(datosFiltro));
	}
	
	/**
	 * Construye la consulta de préstamos saldados
	 * @param datosFiltro
	 * @return
	 */
	
	private String constriuirQuery(FiltroVO datosFiltro) {
		// The first SELECT keeps pagadurías whose state and delegation fall among delegations with
		// more than one administrative unit, and G is reached through P, which must share C's
		// pagaduría and ramo. Every table is joined implicitly in WHERE, so a missing match in any
		// of them drops the row. fechaSaldado is the latest fecha_estatus among the grouped status
		// rows with id 30 or 50, and fechaCreacion is the database's current date.
		StringBuilder query = new StringBuilder();
		query.append("SELECT ")										
		.append("E.id_cat_entidad_fed as idEntidad, ")
		.append("E.nombre as nombreEntidad, ")
		.append("F.id_cat_delegacion  as idDelegacion, ")
		.append("F.descripcion as nombreDelegacion, ")
		.append("G.id_cat_unidad_admin as idUnidad, ")
		.append("G.descripcion_unidad_administrativa as nombreUnidad, ")
		.append("H.id_cat_ramo as idRamo, ")
		.append("H.denominacion as nombreRamo, ")
		
		.append("C.id_cat_pagaduria as idPagaduria, ")
		.append("C.descripcion as nombrePagaduria, ")
		.append("M.descripcion as nombreReporte, ")
		.append("I.num_renrivan as numRenrivan, ")
		.append("I.rfc as rfc, ")
		.append("I.curp as curp, ")
		.append("I.nombre || ' ' || I.primer_apellido || ' ' || I.segundo_apellido as nombreDere, ")
		.append("B.numero_prestamo as numPrestamo, ")
		.append("J.descripcion as tipoPrestamo, ")
		.append("B.fecha_otorgamiento as fechaOtorgamiento, ")
		.append("MAX(L.fecha_estatus) as fechaSaldado, ")
		.append("N.descripcion_estatus as estatusPrestamo, ")
		.append("date(sysdate) as fechaCreacion ")
	
		.append("FROM  ")
		.append("orden_descuento A, ")
		.append("credito_otorgado B, ")
		.append("cat_pagaduria C, ")
		.append("credito_sol D, ")
		.append("cat_entidad_fed E, ")
		.append("cat_delegacion F, ")
		.append("cat_unidad_admin G, ")
		.append("cat_ramo H, ")
		.append("derechohabiente I, ")
		.append("cat_tipo_prestamo J, ")
		.append("cancela_prestamo K, ")
		.append("estatus_prestamo L, ")
	    .append("cat_mot_no_reg M, ")
	    .append("cat_estatus_pres N, ")
	    .append("regul_fallida O, ")
	    .append("cat_ramo_especial P ")

	    .append("WHERE ")

	    .append("    A.id_credito_otorgado=O.id_credito_otorgado ")
		.append("AND C.id_cat_pagaduria=A.id_cat_pagaduria ")
		.append("AND C.id_cat_ramo=A.id_cat_ramo ")
		.append("AND P.id_cat_pagaduria=C.id_cat_pagaduria ")
		.append("AND P.id_cat_ramo=C.id_cat_ramo ")
	    .append("AND B.id_credito_otorgado=A.id_credito_otorgado ")
	    .append("AND B.id_cat_pagaduria=A.id_cat_pagaduria ")
	    .append("AND B.id_cat_ramo=A.id_cat_ramo ")
	    .append("AND M.id_cat_mot_no_reg=O.id_cat_mot_no_reg ")
	    .append("AND D.id_credito_sol=B.id_credito_sol ")
	    .append("AND I.num_renrivan=B.num_renrivan ")
	    .append("AND J.id_cat_tipo_prestamo=D.id_cat_tipo_prestamo ")
	    .append("AND K.id_credito_otorgado=A.id_credito_otorgado ")
	    .append("AND L.id_credito_otorgado=A.id_credito_otorgado ")
	    .append("AND N.id_cat_estatus_pres=L.id_cat_estatus_pres ")
	    .append("AND E.id_cat_entidad_fed=C.id_cat_entidad_fed ")
		.append("AND F.id_cat_delegacion=C.id_cat_delegacion   ")
		.append("AND H.id_cat_ramo=C.id_cat_ramo ")
		.append("AND G.id_cat_unidad_admin=P.id_cat_unidad_admin ")

	    .append("AND L.id_cat_estatus_pres =N.id_cat_estatus_pres ")
	    .append("AND N.id_cat_estatus_pres in (30,50) ");
	    
		// Each filter below goes into this half only, and the second half repeats them in its own
		// block, so any change must be made in both places. The pagaduría id is a string that is
		// skipped when null or empty, and each single quote in it is doubled to keep it inside the
		// literal, e.g. O'X becomes 'O''X'.
		if (datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")) {
			query.append(" AND B.id_cat_pagaduria=" + "\'" + datosFiltro.getIdRPagaduria().replace("'", "''") + "\' ");
		}
		// Numeric filters treat 0 as not set, and a nonzero value is written as a quoted literal,
		// e.g. ramo 7 gives AND B.id_cat_ramo='7'.
		if (datosFiltro.getIdCatRamo() != 0) {
			query.append(" AND B.id_cat_ramo=" + "\'" + datosFiltro.getIdCatRamo() + "\' ");
		}
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			query.append(" AND B.id_cat_entidad_fed=" + "\'" + datosFiltro.getIdCatEntidadFed() + "\' ");
		}
		if (datosFiltro.getIdCatDelegacion() != 0) {
			query.append(" AND B.id_cat_delegacion=" + "\'" + datosFiltro.getIdCatDelegacion() + "\' ");
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			query.append(" AND B.id_cat_unidad_admin=" + "\'" + datosFiltro.getIdCatUnidadAdmin() + "\' ");
		}
		if (datosFiltro.getIdCatOficina() != 0) {
			query.append(" AND B.id_cat_oficina=" + "\'" + datosFiltro.getIdCatOficina() + "\' ");
		}
		// The motive filter narrows on M, which is matched to the reason stored on each
		// regul_fallida row (O).
		if (datosFiltro.getMotivoCCRG() != 0) {
			query.append(" AND M.id_cat_mot_no_reg=" + "\'" + datosFiltro.getMotivoCCRG() + "\' ");
		}
		// The date range is applied only when both ends are set, and one end alone is ignored.
		// Converting to java.sql.Date makes each value print as yyyy-mm-dd, so the time of day is
		// dropped from the literal.
		if(datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null)
		{
			Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
			Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
			query.append(" AND O.fecha BETWEEN '"+ fechaIni +"' AND '"+ fechaFin + "' ");
		}
		
						
		   // Each subquery counts, per state and delegation pair, the administrative units joined
		   // to that pair, and HAVING COUNT(*) > 1 keeps pairs with two or more. For example, a
		   // delegation with 3 units counts 3 and passes, while one with a single unit counts 1
		   // and does not. The state and the delegation are checked in separate IN lists, not as a
		   // matched pair.
		   query.append("AND C.id_cat_entidad_fed IN ( ")
		   .append("select distinct ")
		   .append("t1.id_cat_entidad_fed as entidad ")
		   .append("from  ")
		   .append("cat_entidad_fed t1, ")
		   .append("cat_delegacion t2, ")
		   .append("cat_unidad_admin t3 ")
		   .append("where ")
		   .append("t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
		   .append("and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
		   .append("and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				   
		   .append("group by ")
		   .append("t1.id_cat_entidad_fed, ")
		   .append("t2.id_cat_delegacion ")
		   .append("HAVING COUNT(*) > 1) ")
		   
		   .append("AND C.id_cat_delegacion IN ( ")
		   .append("Select distinct ")
		   .append("t2.id_cat_delegacion as delegacion ")
		   .append("from  ")
		   .append("cat_entidad_fed t1, ")
		   .append("cat_delegacion t2, ")
		   .append("cat_unidad_admin t3 ")
		   .append("where ")
		   .append("t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
		   .append("and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
		   .append("and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				
		   .append("group by ")
		   .append("t1.id_cat_entidad_fed, ")
		   .append("t2.id_cat_delegacion ")
		   .append("HAVING COUNT(*) > 1) ")

		   .append("GROUP BY ")
		   .append("E.id_cat_entidad_fed, ")
		   .append("E.nombre, ")
		   .append("F.id_cat_delegacion, ")
		   .append("F.descripcion, ")
		   .append("G.id_cat_unidad_admin, ")
		   .append("G.descripcion_unidad_administrativa, ")
		   .append("H.id_cat_ramo, ")
		   .append("H.denominacion, ")
		      
		   .append("C.id_cat_pagaduria, ")
		   .append("C.descripcion, ")
		   .append("M.descripcion, ")
		   .append("I.num_renrivan, ")
		   .append("I.rfc, ")
		   .append("I.curp, ")
		   .append("I.nombre, ")
		   .append("I.primer_apellido, ")
		   .append("I.segundo_apellido, ")
		   .append("B.numero_prestamo, ")
		   .append("J.descripcion, ")
		   .append("B.fecha_otorgamiento, ")
		   .append("K.fecha, ")
		   .append("N.descripcion_estatus ")
		      
		   .append("UNION ")
		   
			.append("SELECT ")
			.append("E.id_cat_entidad_fed as idEntidad, ")
			.append("E.nombre as nombreEntidad, ")
			.append("F.id_cat_delegacion  as idDelegacion, ")
			.append("F.descripcion as nombreDelegacion, ")
			.append("G.id_cat_unidad_admin as idUnidad, ")
			.append("G.descripcion_unidad_administrativa as nombreUnidad, ")
			.append("H.id_cat_ramo as idRamo, ")
			.append("H.denominacion as nombreRamo, ")
		   
			.append("C.id_cat_pagaduria as idPagaduria, ")
			.append("C.descripcion as nombrePagaduria, ")
			.append("M.descripcion as nombreReporte, ")
			.append("I.num_renrivan as numRenrivan, ")
			.append("I.rfc as rfc, ")
			.append("I.curp as curp, ")
			.append("I.nombre || ' ' || I.primer_apellido || ' ' || I.segundo_apellido as nombreDere, ")
			.append("B.numero_prestamo as numPrestamo, ")
			.append("J.descripcion as tipoPrestamo, ")
			.append("B.fecha_otorgamiento as fechaOtorgamiento, ") 
			.append("MAX(L.fecha_estatus) as fechaSaldado, ")	
			.append("N.descripcion_estatus as estatusPrestamo, ")
			.append("date(sysdate) as fechaCreacion ")
		  
			.append("FROM ")
			.append("orden_descuento A, ")
			.append("credito_otorgado B, ")
			.append("cat_pagaduria C, ")
			.append("credito_sol D, ")
			.append("cat_entidad_fed E, ")
			.append("cat_delegacion F, ")
			.append("cat_unidad_admin G, ")
			.append("cat_ramo H, ")
			.append("derechohabiente I, ")
			.append("cat_tipo_prestamo J, ")
			.append("cancela_prestamo K, ")
			.append("estatus_prestamo L, ")
		    .append("cat_mot_no_reg M, ")
		    .append("cat_estatus_pres N, ")
		    .append("regul_fallida O, ")
		    .append("cat_ramo_especial P ")
		   
		    .append("WHERE  ")
		    .append("    A.id_credito_otorgado=O.id_credito_otorgado ")
			.append("AND C.id_cat_pagaduria=A.id_cat_pagaduria ")
			.append("AND C.id_cat_ramo=A.id_cat_ramo ")
			.append("AND G.id_cat_delegacion=C.id_cat_delegacion ")
			.append("AND G.id_cat_entidad_fed=C.id_cat_entidad_fed ")
		    .append("AND B.id_credito_otorgado=A.id_credito_otorgado ")
		    .append("AND B.id_cat_pagaduria=A.id_cat_pagaduria ")
		    .append("AND B.id_cat_ramo=A.id_cat_ramo ")
		    .append("AND M.id_cat_mot_no_reg=O.id_cat_mot_no_reg ")
		    .append("AND D.id_credito_sol=B.id_credito_sol ")
		    .append("AND I.num_renrivan=B.num_renrivan ")
		    .append("AND J.id_cat_tipo_prestamo=D.id_cat_tipo_prestamo ")
		    .append("AND K.id_credito_otorgado=A.id_credito_otorgado ")
		    .append("AND L.id_credito_otorgado=A.id_credito_otorgado ")
		    .append("AND N.id_cat_estatus_pres=L.id_cat_estatus_pres ")
		    .append("AND E.id_cat_entidad_fed=C.id_cat_entidad_fed ")
			.append("AND F.id_cat_delegacion=C.id_cat_delegacion   ")
			.append("AND H.id_cat_ramo=C.id_cat_ramo ")
		  
		    .append("AND L.id_cat_estatus_pres =N.id_cat_estatus_pres ")
		    .append("AND N.id_cat_estatus_pres in (30,50) ");
		   
			// The second SELECT, after UNION, links G directly to C's delegation and state instead
			// of through P. Its filter block must stay in step with the first half's.
			if (datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")) {
				query.append(" AND B.id_cat_pagaduria=" + "\'" + datosFiltro.getIdRPagaduria().replace("'", "''") + "\' ");
			}
			if (datosFiltro.getIdCatRamo() != 0) {
				query.append(" AND B.id_cat_ramo=" + "\'" + datosFiltro.getIdCatRamo() + "\' ");
			}
			if (datosFiltro.getIdCatEntidadFed() != 0) {
				query.append(" AND B.id_cat_entidad_fed=" + "\'" + datosFiltro.getIdCatEntidadFed() + "\' ");
			}
			if (datosFiltro.getIdCatDelegacion() != 0) {
				query.append(" AND B.id_cat_delegacion=" + "\'" + datosFiltro.getIdCatDelegacion() + "\' ");
			}
			if (datosFiltro.getIdCatUnidadAdmin() != 0) {
				query.append(" AND B.id_cat_unidad_admin=" + "\'" + datosFiltro.getIdCatUnidadAdmin() + "\' ");
			}
			if (datosFiltro.getIdCatOficina() != 0) {
				query.append(" AND B.id_cat_oficina=" + "\'" + datosFiltro.getIdCatOficina() + "\' ");
			}
			if (datosFiltro.getMotivoCCRG() != 0) {
				query.append(" AND M.id_cat_mot_no_reg=" + "\'" + datosFiltro.getMotivoCCRG() + "\' ");
			}
			if(datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null)
			{
				Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
				Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
				query.append(" AND O.fecha BETWEEN '"+ fechaIni +"' AND '"+ fechaFin + "' ");
			}
							
			   // These are the same subqueries as in the first half but with HAVING COUNT(*) = 1,
			   // so this half covers delegations with exactly one administrative unit. Both halves
			   // also group by K.fecha, which is not selected, so a loan with several
			   // cancela_prestamo dates yields several rows, and UNION then drops rows that come
			   // out identical.
			   query.append("AND C.id_cat_entidad_fed IN ( ")
			   .append("select distinct ")
			   .append("t1.id_cat_entidad_fed as entidad ")
			   .append("from  ")
			   .append("cat_entidad_fed t1, ")
			   .append("cat_delegacion t2, ")
			   .append("cat_unidad_admin t3 ")
			   .append("where ")
			   .append("t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
			   .append("and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
			   .append("and t2.id_cat_delegacion = t3.id_cat_delegacion ")
						   
			   .append("group by ")
			   .append("t1.id_cat_entidad_fed, ")
			   .append("t2.id_cat_delegacion ")
			   .append("HAVING COUNT(*) = 1) ")
			   
			   .append("AND C.id_cat_delegacion IN ( ")
			   .append("Select distinct ")
			   .append("t2.id_cat_delegacion as delegacion ")
			   .append("from  ")
			   .append("cat_entidad_fed t1, ")
			   .append("cat_delegacion t2, ")
			   .append("cat_unidad_admin t3 ")
			   .append("where ")
			   .append("t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
			   .append("and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
			   .append("and t2.id_cat_delegacion = t3.id_cat_delegacion ")
							
			   .append("group by ")
			   .append("t1.id_cat_entidad_fed, ")
			   .append("t2.id_cat_delegacion ")
			   .append("HAVING COUNT(*) = 1) ")
			   
			   .append("GROUP BY ")
			   .append("E.id_cat_entidad_fed, ")
			   .append("E.nombre, ")
			   .append("F.id_cat_delegacion, ")
			   .append("F.descripcion, ")
			   .append("G.id_cat_unidad_admin, ")
			   .append("G.descripcion_unidad_administrativa, ")
			   .append("H.id_cat_ramo, ")
			   .append("H.denominacion, ")

			   .append("C.id_cat_pagaduria, ")  
			   .append("C.descripcion, ")  
			   .append("M.descripcion, ")  
			   .append("I.num_renrivan, ")  
			   .append("I.rfc, ")
			   .append("I.curp, ")  
			   .append("I.nombre, ")  
			   .append("I.primer_apellido, ")  
			   .append("I.segundo_apellido, ")  
			   .append("B.numero_prestamo, ")  
			   .append("J.descripcion, ")  
			   .append("B.fecha_otorgamiento, ")  
			   .append("K.fecha, ")  
			   .append("N.descripcion_estatus ");
		
		// Prints the full SQL to standard output each time this report is built.
		System.out.println(query.toString());

		return query.toString();
	}
}
