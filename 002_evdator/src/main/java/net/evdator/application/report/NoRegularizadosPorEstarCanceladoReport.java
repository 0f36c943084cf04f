/*
 * Produces an exported report of granted loans that have a failed-regularization record and
 * cancellation entries. Each row carries borrower, location and payroll-office data, the
 * no-regularization reason and the latest cancellation date. generateReport first stores a
 * hand-built SQL string under the QUERY key of the inherited parameters collection, sets the
 * report name and export format, then calls the inherited fillReport and exportReport in that
 * order. The SQL is a UNION of two SELECTs that find the administrative unit in different ways.
 * The same FiltroVO filters are appended to both halves.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class NoRegularizadosPorEstarCanceladoReport extends Report implements IReport{

	/**
	 * The connection and filter are only handed to Report; generateReport later reads the filter
	 * back through the inherited datosFiltro field.
	 */
	public NoRegularizadosPorEstarCanceladoReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}
	
	@Override
	public ReporteVO generateReport(){
		// Runs first so the QUERY parameter is already in place when fillReport is called.
		fillParameters(datosFiltro);
		reportName = "NoRegularizadosPorEstarCanceladoReport";
		exportType = datosFiltro.getFormato();
		
		// A null from fillReport skips the export entirely and falls through to the final return
		// null.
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
	
	
	/**
	 * Stores the built SQL text under the key QUERY in the inherited parameters collection; it is
	 * rebuilt from the current filter on every generateReport call.
	 */
	private void fillParameters(FiltroVO datosFiltro){
		parameters.put("QUERY", constriuirQuery(datosFiltro));
	}
	
	/**
	 * Builds the SQL by plain concatenation: each half is a fixed SELECT/FROM/WHERE, then its
	 * optional filter clauses, then its GROUP BY. The filter blocks must stay between each half's
	 * WHERE text and its GROUP BY text, because SQL needs every WHERE condition before GROUP BY.
	 */
	private String constriuirQuery(FiltroVO datosFiltro){
		
		StringBuffer query = new StringBuffer();
		// First half: only entity and delegation values drawn from pairs with more than one
		// administrative unit (HAVING COUNT(*) > 1). Here the unit G is reached through
		// cat_ramo_especial P, matched by payroll office and ramo. MAX(K.fecha) is the aggregate,
		// which is why the GROUP BY appended later lists the other selected columns.
		query.append("SELECT		E.id_cat_entidad_fed as idEntidad, E.nombre as nombreEntidad,        F.id_cat_delegacion as idDelegacion,         F.descripcion as nombreDelegacion,        G.id_cat_unidad_admin as idUnidad,       G.descripcion_unidad_administrativa as nombreUnidad,        H.id_cat_ramo as idRamo,       H.denominacion as nombreRamo,         C.id_cat_pagaduria as idPagaduria, C.descripcion as nombrePagaduria, M.descripcion as nombreReporte,        I.num_renrivan as numRenrivan, I.rfc as rfc, I.curp as curp, I.nombre || ' ' || I.primer_apellido || ' ' || I.segundo_apellido as nombreDere,        B.numero_prestamo as creditoOtorgado, J.descripcion as tipoPrestamo, B.fecha_otorgamiento as fechaOtorgamiento,         MAX(K.fecha) as fechaCanPrestamo, N.descripcion_estatus as estatusPrestamo, date(sysdate) as fechaCreacion		FROM         orden_descuento A, credito_otorgado B, cat_pagaduria C, credito_sol D, cat_entidad_fed E, cat_delegacion F,         cat_unidad_admin G, cat_ramo H, derechohabiente I, cat_tipo_prestamo J,   cancela_prestamo K,          estatus_prestamo L, cat_mot_no_reg M, cat_estatus_pres N, regul_fallida O, cat_ramo_especial P 		WHERE        A.id_credito_otorgado=O.id_credito_otorgado AND         C.id_cat_pagaduria=A.id_cat_pagaduria AND         C.id_cat_ramo=A.id_cat_ramo AND		P.id_cat_pagaduria=C.id_cat_pagaduria AND		P.id_cat_ramo=C.id_cat_ramo AND         B.id_credito_otorgado=A.id_credito_otorgado AND        B.id_cat_pagaduria=A.id_cat_pagaduria AND        B.id_cat_ramo=A.id_cat_ramo AND        M.id_cat_mot_no_reg=O.id_cat_mot_no_reg AND D.id_credito_sol=B.id_credito_sol AND I.num_renrivan=B.num_renrivan AND J.id_cat_tipo_prestamo=D.id_cat_tipo_prestamo AND K.id_credito_otorgado=A.id_credito_otorgado AND L.id_credito_otorgado=A.id_credito_otorgado AND N.id_cat_estatus_pres=L.id_cat_estatus_pres        AND E.id_cat_entidad_fed=C.id_cat_entidad_fed AND F.id_cat_delegacion=C.id_cat_delegacion   AND H.id_cat_ramo=C.id_cat_ramo AND G.id_cat_unidad_admin=P.id_cat_unidad_admin		AND C.id_cat_entidad_fed IN ( 			select distinct t1.id_cat_entidad_fed as entidad 			from  					cat_entidad_fed t1, 					cat_delegacion t2, 					cat_unidad_admin t3 			where 					t1.id_cat_entidad_fed = t2.id_cat_entidad_fed 					and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed 					and t2.id_cat_delegacion = t3.id_cat_delegacion 			group by t1.id_cat_entidad_fed, t2.id_cat_delegacion 			HAVING COUNT(*) > 1 		) 		AND C.id_cat_delegacion IN (  			Select distinct t2.id_cat_delegacion as delegacion 			from  					cat_entidad_fed t1, 					cat_delegacion t2, 					cat_unidad_admin t3 			where 					t1.id_cat_entidad_fed = t2.id_cat_entidad_fed 					and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed 					and t2.id_cat_delegacion = t3.id_cat_delegacion 			group by t1.id_cat_entidad_fed, t2.id_cat_delegacion 			HAVING COUNT(*) > 1 		)");
				
		// The payroll office id is a string, so it is quoted with any single quote doubled, e.g.
		// AB'C becomes 'AB''C'; null or empty adds no condition.
		if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")){
			query.append(" AND A.id_cat_pagaduria='"+datosFiltro.getIdRPagaduria().replace("'", "''")+"' ");
		}
		// The numeric ids use 0 to mean no filter; a non-zero value is written inside quotes, e.g.
		// ramo 12 adds AND A.id_cat_ramo='12'.
		if(datosFiltro.getIdCatRamo()!=0){
			query.append(" AND A.id_cat_ramo='"+datosFiltro.getIdCatRamo()+"' ");
		}		
		if(datosFiltro.getIdCatEntidadFed()!=0){
			query.append(" AND C.id_cat_entidad_fed='"+datosFiltro.getIdCatEntidadFed()+"' ");
		}		
		if(datosFiltro.getIdCatDelegacion()!=0){
			query.append(" AND C.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");
		}		
		// In this half the unit filter applies to P, the unit taken from cat_ramo_especial.
		if(datosFiltro.getIdCatUnidadAdmin()!=0){
			query.append(" AND P.id_cat_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ");
		}
		if(datosFiltro.getIdCatOficina() != 0){
			query.append(" AND A.id_cat_oficina='"+datosFiltro.getIdCatOficina()+"' ");
		}
		if(datosFiltro.getMotivoCCRG() !=0){
			query.append(" AND M.id_cat_mot_no_reg='"+datosFiltro.getMotivoCCRG()+"' ");
		}
		// The range is applied only when both dates are set; each is converted through getTime()
		// to java.sql.Date, whose toString gives yyyy-mm-dd, and BETWEEN includes both ends.
		if(datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null){
			Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
			Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
			query.append(" AND O.fecha BETWEEN '"+fechaIni+"' AND '"+fechaFin+"'");
		}
		// Closes the first half with its GROUP BY and starts the second half after UNION. The
		// second half keeps only pairs with exactly one administrative unit (HAVING COUNT(*) = 1),
		// with G joined directly by delegation and entity and no cat_ramo_especial. UNION drops
		// duplicate rows across both halves, and result column names come from the first SELECT.
		query.append(" GROUP BY  E.id_cat_entidad_fed, E.nombre, F.id_cat_delegacion, F.descripcion, G.id_cat_unidad_admin, G.descripcion_unidad_administrativa, H.id_cat_ramo, H.denominacion, C.id_cat_pagaduria, C.descripcion, M.descripcion, I.num_renrivan, I.rfc, I.curp, I.nombre, I.primer_apellido, I.segundo_apellido, B.numero_prestamo, J.descripcion, B.fecha_otorgamiento, K.fecha, N.descripcion_estatus UNION SELECT		E.id_cat_entidad_fed as idEntidad, E.nombre as nombreEntidad,        F.id_cat_delegacion  as idDelegacion,         F.descripcion as nombreDelegacion,        G.id_cat_unidad_admin as idUnidad,       G.descripcion_unidad_administrativa as nombreUnidad,        H.id_cat_ramo as idRamo,       H.denominacion as nombreRamo,         C.id_cat_pagaduria as idPagaduria, C.descripcion as nombrePagaduria, M.descripcion as nombreReporte,        I.num_renrivan as numRenrivan, I.rfc as rfc, I.curp as curp, I.nombre || ' ' || I.primer_apellido || ' ' || I.segundo_apellido as nombreDere,        B.numero_prestamo as numPrestamo, J.descripcion as tipoPrestamo, B.fecha_otorgamiento as fechaOtorgamiento,         MAX(K.fecha) as fechaCanPrestamo, N.descripcion_estatus as estatusPrestamo, date(sysdate) as fechaCreacion		FROM         orden_descuento A, credito_otorgado B, cat_pagaduria C, credito_sol D, cat_entidad_fed E, cat_delegacion F,         cat_unidad_admin G, cat_ramo H, derechohabiente I, cat_tipo_prestamo J,   cancela_prestamo K,          estatus_prestamo L, cat_mot_no_reg M, cat_estatus_pres N, regul_fallida O 		WHERE        A.id_credito_otorgado=O.id_credito_otorgado AND         		C.id_cat_pagaduria=A.id_cat_pagaduria AND         		C.id_cat_ramo=A.id_cat_ramo AND         		G.id_cat_delegacion=C.id_cat_delegacion   		AND G.id_cat_entidad_fed=C.id_cat_entidad_fed AND        B.id_credito_otorgado=A.id_credito_otorgado AND        B.id_cat_pagaduria=A.id_cat_pagaduria AND        B.id_cat_ramo=A.id_cat_ramo AND        M.id_cat_mot_no_reg=O.id_cat_mot_no_reg AND D.id_credito_sol=B.id_credito_sol AND I.num_renrivan=B.num_renrivan AND J.id_cat_tipo_prestamo=D.id_cat_tipo_prestamo AND K.id_credito_otorgado=A.id_credito_otorgado AND L.id_credito_otorgado=A.id_credito_otorgado AND N.id_cat_estatus_pres=L.id_cat_estatus_pres        AND E.id_cat_entidad_fed=C.id_cat_entidad_fed AND F.id_cat_delegacion=C.id_cat_delegacion   AND H.id_cat_ramo=C.id_cat_ramo AND		C.id_cat_entidad_fed IN ( 			select distinct t1.id_cat_entidad_fed as entidad 			from  					cat_entidad_fed t1, 					cat_delegacion t2, 					cat_unidad_admin t3 			where 					t1.id_cat_entidad_fed = t2.id_cat_entidad_fed 					and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed 					and t2.id_cat_delegacion = t3.id_cat_delegacion 			group by t1.id_cat_entidad_fed, t2.id_cat_delegacion 			HAVING COUNT(*) = 1 		) 		AND C.id_cat_delegacion IN (  			Select distinct t2.id_cat_delegacion as delegacion 			from  					cat_entidad_fed t1, 					cat_delegacion t2, 					cat_unidad_admin t3 			where 					t1.id_cat_entidad_fed = t2.id_cat_entidad_fed 					and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed 					and t2.id_cat_delegacion = t3.id_cat_delegacion 			group by t1.id_cat_entidad_fed, t2.id_cat_delegacion 			HAVING COUNT(*) = 1 		)");
		// The same filters as the first half, now appended to the second half's WHERE; a change to
		// one block normally needs the same change in the other so both halves stay filtered
		// alike.
		if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")){
			query.append(" AND A.id_cat_pagaduria='"+datosFiltro.getIdRPagaduria().replace("'", "''")+"' ");
		}
		if(datosFiltro.getIdCatRamo()!=0){
			query.append(" AND A.id_cat_ramo='"+datosFiltro.getIdCatRamo()+"' ");
		}		
		if(datosFiltro.getIdCatEntidadFed()!=0){
			query.append(" AND C.id_cat_entidad_fed='"+datosFiltro.getIdCatEntidadFed()+"' ");
		}		
		if(datosFiltro.getIdCatDelegacion()!=0){
			query.append(" AND C.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");
		}		
		// Here the unit filter targets G, since this half has no P table.
		if(datosFiltro.getIdCatUnidadAdmin()!=0){
			query.append(" AND G.id_cat_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ");
		}
		if(datosFiltro.getIdCatOficina() != 0){
			query.append(" AND A.id_cat_oficina='"+datosFiltro.getIdCatOficina()+"' ");
		}
		if(datosFiltro.getMotivoCCRG() !=0){
			query.append(" AND M.id_cat_mot_no_reg='"+datosFiltro.getMotivoCCRG()+"' ");
		}
		if(datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null){
			Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
			Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
			query.append(" AND O.fecha BETWEEN '"+fechaIni+"' AND '"+fechaFin+"'");
		}		

		// Ends the statement with the second half's GROUP BY, using the same column list as the
		// first half.
		query.append(" GROUP BY E.id_cat_entidad_fed, E.nombre, F.id_cat_delegacion, F.descripcion, G.id_cat_unidad_admin, G.descripcion_unidad_administrativa, H.id_cat_ramo, H.denominacion, C.id_cat_pagaduria, C.descripcion, M.descripcion, I.num_renrivan, I.rfc, I.curp, I.nombre, I.primer_apellido, I.segundo_apellido, B.numero_prestamo, J.descripcion, B.fecha_otorgamiento, K.fecha, N.descripcion_estatus");	

		// Prints the full SQL, filter values included, to standard output on every build.
		System.out.println(query.toString());
		return query.toString();						
	}
	
}
