/*
 * Builds one SQL text, stores it as the report's only parameter, and then fills and exports the
 * report. The query covers loans, borrowers, payroll offices and catalog tables, and keeps only
 * borrowers who have rows in both plaza and plaza_pensionista. generateReport asks constriuirQuery
 * for the SQL and puts it under QUERY in the inherited parameters map. It then sets the report
 * name and export format, calls fillReport, and calls exportReport only if fillReport returned
 * non-null. The SQL is a UNION of two SELECTs that share columns, user filters and grouping. They
 * differ in how the administrative unit G is joined and in which entity/delegation ids each
 * admits.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class AcreditadoTienePlazaPencionadoUnPrestamoVigenteReport extends Report implements IReport{

	/**
	 * Only forwards both arguments to Report; this class keeps no fields of its own.
	 */
	public AcreditadoTienePlazaPencionadoUnPrestamoVigenteReport(Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}

	@Override
	public ReporteVO generateReport() {
		// The QUERY entry has to be in parameters before fillReport is called, and it is the only
		// parameter this report adds.
		fillParameters(datosFiltro);
		// reportName and exportType are inherited fields, and both are set before fillReport and
		// exportReport run. The format is taken as is from the filter's getFormato.
		reportName = "AcreditadoTienePlazaPencionadoUnPrestamoVigenteReport";
		exportType = datosFiltro.getFormato();

		// Export is attempted only after a non-null fill. A null from fillReport, or a null name
		// from exportReport, ends in the null return below rather than an exception.
		if(fillReport() != null)
		{
			String generatedName = exportReport();
			if(generatedName != null)
			{
				// The returned object carries only the generated name; no other field of ReporteVO
				// is set here.
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}  
		return null;
	}

	/**
	 * Replaces any earlier QUERY entry, so calling generateReport twice leaves only the latest SQL
	 * in parameters.
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		parameters.put("QUERY", constriuirQuery(datosFiltro));
	}
	
	/**
	 * Appends the first SELECT, its optional filters and its entity/delegation conditions, then
	 * UNION and the second SELECT with the same steps. In each branch, the IN subqueries group
	 * catalog rows by entity and delegation and count the cat_unidad_admin rows joined to each
	 * pair. For example, a delegation joined to three unit rows gives COUNT(*) 3 and passes the
	 * first branch's "> 1". A delegation with a single unit row gives 1 and passes only the second
	 * branch's "= 1". The entity list and the delegation list are tested separately, not as a
	 * pair, and UNION collapses rows that both branches return identically.
	 */
	private String constriuirQuery(FiltroVO datosFiltro) {
		StringBuilder query = new StringBuilder();
	
		// First branch: G is reached through cat_ramo_especial P, which is matched to C on
		// pagaduria and ramo. No_Prestamos counts the joined rows in each group. Because the GROUP
		// BY also lists columns that are not selected, such as K.fecha and N.descripcion_estatus,
		// one loan can give several output rows.
		query.append("SELECT ")
			.append("E.id_cat_entidad_fed as idEntidad, ")
			.append("E.nombre as nombreEntidad, ")
			.append("F.id_cat_delegacion  as idDelegacion, ")
			.append("F.descripcion as nombreDelegacion, ")
			.append("G.id_cat_unidad_admin as idUnidad, ")
			.append(" G.descripcion_unidad_administrativa as nombreUnidad, ")
			.append(" H.id_cat_ramo as idRamo,")
			.append(" H.denominacion as nombreRamo,")
			.append(" C.id_cat_pagaduria as idPagaduria,")
			.append(" C.descripcion as nombrePagaduria,")
			.append(" M.descripcion as nombreReporte,")
			.append(" I.num_renrivan as numRenrivan,")
			.append(" I.rfc as rfc,")
			.append(" I.curp as curp,")
			.append(" I.nombre || ' ' || I.primer_apellido || ' ' || I.segundo_apellido as nombreDere,")
			.append(" B.numero_prestamo as numPrestamo,")
			.append(" J.descripcion as tipoPrestamo,")
			.append(" B.fecha_otorgamiento as fechaOtorgamiento,")
			.append(" PL.fecha_baja,")
			.append(" PP.fecha_alta,")
			.append(" date(sysdate) as fechaCreacion,")
			.append(" count (B.numero_prestamo)  AS No_Prestamos")
			.append(" FROM")
			.append(" orden_descuento A,")
			.append(" credito_otorgado B,")
			.append(" cat_pagaduria C,")
			.append(" credito_sol D,")
			.append(" cat_entidad_fed E,")
			.append(" cat_delegacion F,")
			.append(" cat_unidad_admin G,")
			.append(" cat_ramo H,")
			.append(" derechohabiente I,")
			.append(" cat_tipo_prestamo J,")
			.append(" cancela_prestamo K,")
			.append(" estatus_prestamo L,")
			.append(" cat_mot_no_reg M,")
			.append(" cat_estatus_pres N,")
			.append(" regul_fallida O,")
			.append(" cat_ramo_especial P,")
			.append(" plaza PL,")
			.append(" plaza_pensionista PP ")
			.append(" WHERE ")
			.append(" A.id_credito_otorgado=O.id_credito_otorgado ")
			.append(" AND C.id_cat_pagaduria=A.id_cat_pagaduria ")
			.append(" AND C.id_cat_ramo=A.id_cat_ramo ")
			.append(" AND P.id_cat_pagaduria=C.id_cat_pagaduria ")
			.append(" AND P.id_cat_ramo=C.id_cat_ramo ")
			.append(" AND B.id_credito_otorgado=A.id_credito_otorgado ")
			.append(" AND B.id_cat_pagaduria=A.id_cat_pagaduria ")
			.append(" AND B.id_cat_ramo=A.id_cat_ramo ")
			.append(" AND M.id_cat_mot_no_reg=O.id_cat_mot_no_reg ")
			.append(" AND D.id_credito_sol=B.id_credito_sol ")
			.append(" AND I.num_renrivan=B.num_renrivan ")
			.append(" AND J.id_cat_tipo_prestamo=D.id_cat_tipo_prestamo ")
			.append(" AND K.id_credito_otorgado=A.id_credito_otorgado ")
			.append(" AND L.id_credito_otorgado=A.id_credito_otorgado ")
			.append(" AND N.id_cat_estatus_pres=L.id_cat_estatus_pres ")
			.append(" AND E.id_cat_entidad_fed=C.id_cat_entidad_fed ")
			.append(" AND F.id_cat_delegacion=C.id_cat_delegacion ")
			.append(" AND H.id_cat_ramo=C.id_cat_ramo ")
			.append(" AND G.id_cat_unidad_admin=P.id_cat_unidad_admin ")
			.append(" AND B.num_renrivan=PL.num_renrivan ")
			.append(" AND B.num_renrivan = PP.num_renrivan ")
			;

		//Filtros.
		if (datosFiltro.getIdRPagaduria() != null  && !datosFiltro.getIdRPagaduria().equals("") ) {
			// Applied only for a non-null, non-empty pagaduria id. Each single quote is doubled,
			// which is how SQL writes a quote inside a string literal: O'X is written as 'O''X'.
			query.append(" AND B.id_cat_pagaduria='" + datosFiltro.getIdRPagaduria().replace("'", "''") + "' ");
		}
		// Numeric filters treat 0 as "not chosen". For example, getIdCatRamo() of 0 adds nothing,
		// while 7 adds B.id_cat_ramo='7'. The number is written inside quotes, so the database
		// does the conversion.
		if (datosFiltro.getIdCatRamo() != 0) {
			query.append(" AND B.id_cat_ramo='" + datosFiltro.getIdCatRamo() + "' ");
		}
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			query.append(" AND B.id_cat_entidad_fed='" + datosFiltro.getIdCatEntidadFed() + "' ");
		}
		if (datosFiltro.getIdCatDelegacion() != 0) {
			query.append(" AND B.id_cat_delegacion='" + datosFiltro.getIdCatDelegacion() + "' ");
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			query.append(" AND B.id_cat_unidad_admin='" + datosFiltro.getIdCatUnidadAdmin() + "' ");
		}
		// Like the ramo filter, an office id of 0 adds no condition.
		if (datosFiltro.getIdCatOficina() != 0) {
			query.append(" AND B.id_cat_oficina='" + datosFiltro.getIdCatOficina() + "' ");
		}
		// The reason filter applies to M, the catalog reached from regul_fallida O, not to the
		// loan table B.
		if (datosFiltro.getMotivoCCRG() != 0) {
			query.append(" AND M.id_cat_mot_no_reg='" + datosFiltro.getMotivoCCRG() + "' ");
		}

		// The date range is added only when both ends are set; with only one end set, no date
		// condition is added at all.
		if (datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null) {
			// Wrapping in java.sql.Date makes the string concatenation use its yyyy-mm-dd
			// toString, so the time of day of the filter values is dropped.
			Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
			Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
			query.append(" AND O.fecha BETWEEN '"+ fechaIni + "' AND '" + fechaFin + "'");
		}
		//Condiciones
		query
			.append(" AND C.id_cat_entidad_fed IN ( ")
			.append(" select distinct ")
			.append(" t1.id_cat_entidad_fed as entidad ")
			.append(" from  ")
			.append(" cat_entidad_fed t1, ")
			.append(" cat_delegacion t2, ")
			.append(" cat_unidad_admin t3 ")
			.append(" where ")
			.append(" t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
			.append(" and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
			.append(" and t2.id_cat_delegacion = t3.id_cat_delegacion ")
			.append(" group by ")
			.append(" t1.id_cat_entidad_fed, ")
			.append(" t2.id_cat_delegacion ")
			.append(" HAVING COUNT(*) > 1) ")
			.append(" AND C.id_cat_delegacion IN ( ")
				.append(" Select distinct ")
				.append(" t2.id_cat_delegacion as delegacion ")
				.append(" from  ")
				.append(" cat_entidad_fed t1, ")
				.append(" cat_delegacion t2, ")
				.append(" cat_unidad_admin t3 ")
				.append(" where ")
				.append(" t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
				.append(" and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
				.append(" and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				.append(" group by ")
				.append(" t1.id_cat_entidad_fed, ")
				.append(" t2.id_cat_delegacion ")
				.append(" HAVING COUNT(*) > 1) ")
			.append(" GROUP BY ")
				.append(" E.id_cat_entidad_fed, ")
				.append(" E.nombre, ")
				.append(" F.id_cat_delegacion, ")
				.append(" F.descripcion, ")
				.append(" G.id_cat_unidad_admin, ")
				.append(" G.descripcion_unidad_administrativa, ")
				.append(" H.id_cat_ramo, ")
				.append(" H.denominacion, ")
				.append(" C.id_cat_pagaduria, ")
				.append(" C.descripcion, ")
				.append(" M.descripcion, ")
				.append(" I.num_renrivan, ")
				.append(" I.rfc, ")
				.append(" I.curp, ")
				.append(" I.nombre, ")
				.append(" I.primer_apellido, ")
				.append(" I.segundo_apellido, ")
				.append(" B.numero_prestamo, ")
				.append(" J.descripcion, ")
				.append(" B.fecha_otorgamiento, ")
				.append(" K.fecha, ")
				.append(" N.descripcion_estatus, ")
				.append(" PL.fecha_baja, ")
				.append(" PP.fecha_alta ")
			.append(" UNION ")
				.append(" SELECT ")
				.append(" E.id_cat_entidad_fed as idEntidad, ")
				.append(" E.nombre as nombreEntidad, ")
				.append(" F.id_cat_delegacion  as idDelegacion, ")
				.append(" F.descripcion as nombreDelegacion, ")
				.append(" G.id_cat_unidad_admin as idUnidad, ")
				.append(" G.descripcion_unidad_administrativa as nombreUnidad, ")
				.append(" H.id_cat_ramo as idRamo, ")
				.append(" H.denominacion as nombreRamo, ")
				.append(" C.id_cat_pagaduria as idPagaduria, ")
				.append(" C.descripcion as nombrePagaduria, ")
				.append(" M.descripcion as nombreReporte, ")
				.append(" I.num_renrivan as numRenrivan, ")
				.append(" I.rfc as rfc, ")
				.append(" I.curp as curp, ")
				.append(" I.nombre || ' ' || I.primer_apellido || ' ' || I.segundo_apellido as nombreDere, ")
				.append(" B.numero_prestamo as numPrestamo, ")
				.append(" J.descripcion as tipoPrestamo, ")
				.append(" B.fecha_otorgamiento as fechaOtorgamiento, ")
				.append(" PL.fecha_baja, ")
				.append(" PP.fecha_alta, ")
				.append(" date(sysdate) as fechaCreacion, ")
				.append(" count (B.numero_prestamo)  AS No_Prestamos ")
				.append(" FROM  ")
				.append(" orden_descuento A, ")
				.append(" credito_otorgado B, ")
				.append(" cat_pagaduria C, ")
				.append(" credito_sol D, ")
				.append(" cat_entidad_fed E, ")
				.append(" cat_delegacion F, ")
				.append(" cat_unidad_admin G, ")
				.append(" cat_ramo H, ")
				.append(" derechohabiente I, ")
				.append(" cat_tipo_prestamo J, ")
				.append(" cancela_prestamo K, ")
				.append(" estatus_prestamo L, ")
				.append(" cat_mot_no_reg M, ")
				.append(" cat_estatus_pres N, ")
				.append(" regul_fallida O, ")
				.append(" plaza PL, ")
				.append(" plaza_pensionista PP ")
				.append(" WHERE ")
				.append(" A.id_credito_otorgado=O.id_credito_otorgado ")
				.append(" AND C.id_cat_pagaduria=A.id_cat_pagaduria ")
				.append(" AND C.id_cat_ramo=A.id_cat_ramo ")
				.append(" AND G.id_cat_delegacion=C.id_cat_delegacion   ")
				.append(" AND G.id_cat_entidad_fed=C.id_cat_entidad_fed ")
				.append(" AND B.id_credito_otorgado=A.id_credito_otorgado ")
				.append(" AND B.id_cat_pagaduria=A.id_cat_pagaduria ")
				.append(" AND B.id_cat_ramo=A.id_cat_ramo ")
				.append(" AND M.id_cat_mot_no_reg=O.id_cat_mot_no_reg ")
				.append(" AND D.id_credito_sol=B.id_credito_sol ")
				.append(" AND I.num_renrivan=B.num_renrivan ")
				.append(" AND J.id_cat_tipo_prestamo=D.id_cat_tipo_prestamo ")
				.append(" AND K.id_credito_otorgado=A.id_credito_otorgado ")
				.append(" AND L.id_credito_otorgado=A.id_credito_otorgado ")
				.append(" AND N.id_cat_estatus_pres=L.id_cat_estatus_pres ")
				.append(" AND E.id_cat_entidad_fed=C.id_cat_entidad_fed ")
				.append(" AND F.id_cat_delegacion=C.id_cat_delegacion ")
				.append(" AND H.id_cat_ramo=C.id_cat_ramo ")
				.append(" AND B.num_renrivan=PL.num_renrivan ")
				.append(" AND B.num_renrivan = PP.num_renrivan ")
				;

		//Filtros.
		if (datosFiltro.getIdRPagaduria() != null  && !datosFiltro.getIdRPagaduria().equals("") ) {
			// Second branch: these filters repeat the first branch's block exactly, because each
			// SELECT in the UNION has its own WHERE. A change to one block has to be made in both,
			// or the two halves filter differently. In this branch G is joined on C's delegation
			// and entity instead of through cat_ramo_especial.
			query.append(" AND B.id_cat_pagaduria='" + datosFiltro.getIdRPagaduria().replace("'", "''") + "' ");
		}
		// As in the first branch, 0 means no ramo condition.
		if (datosFiltro.getIdCatRamo() != 0) {
			query.append(" AND B.id_cat_ramo='" + datosFiltro.getIdCatRamo() + "' ");
		}
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			query.append(" AND B.id_cat_entidad_fed='" + datosFiltro.getIdCatEntidadFed() + "' ");
		}
		if (datosFiltro.getIdCatDelegacion() != 0) {
			query.append(" AND B.id_cat_delegacion='" + datosFiltro.getIdCatDelegacion() + "' ");
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			query.append(" AND B.id_cat_unidad_admin='" + datosFiltro.getIdCatUnidadAdmin() + "' ");
		}
		if (datosFiltro.getIdCatOficina() != 0) {
			query.append(" AND B.id_cat_oficina='" + datosFiltro.getIdCatOficina() + "' ");
		}
		if (datosFiltro.getMotivoCCRG() != 0) {
			query.append(" AND M.id_cat_mot_no_reg='" + datosFiltro.getMotivoCCRG() + "' ");
		}

		// Same rule as above: both dates are needed before any range is added to this branch.
		if (datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null) {
			Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
			Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
			query.append(" AND O.fecha BETWEEN '"+ fechaIni + "' AND '" + fechaFin + "'");
		}
		//Condiciones
		query
			.append(" AND C.id_cat_entidad_fed IN ( ")
			.append(" select distinct ")
				.append(" t1.id_cat_entidad_fed as entidad ")
				.append(" from  ")
				.append(" cat_entidad_fed t1, ")
				.append(" cat_delegacion t2, ")
				.append(" cat_unidad_admin t3 ")
				.append(" where ")
				.append(" t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
				.append(" and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
				.append(" and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				.append(" group by ")
				.append(" t1.id_cat_entidad_fed, ")
				.append(" t2.id_cat_delegacion ")
				.append(" HAVING COUNT(*) = 1) ")
			.append(" AND C.id_cat_delegacion IN ( ")
				.append(" Select distinct ")
				.append(" t2.id_cat_delegacion as delegacion ")
				.append(" from  ")
				.append(" cat_entidad_fed t1, ")
				.append(" cat_delegacion t2, ")
				.append(" cat_unidad_admin t3 ")
				.append(" where ")
				.append(" t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
				.append(" and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
				.append(" and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				.append(" group by ")
				.append(" t1.id_cat_entidad_fed, ")
				.append(" t2.id_cat_delegacion ")
				.append(" HAVING COUNT(*) = 1) ")
			.append(" GROUP BY ")
				.append(" E.id_cat_entidad_fed, ")
				.append(" E.nombre, ")
				.append(" F.id_cat_delegacion, ")
				.append(" F.descripcion, ")
				.append(" G.id_cat_unidad_admin, ")
				.append(" G.descripcion_unidad_administrativa, ")
				.append(" H.id_cat_ramo, ")
				.append(" H.denominacion, ")
				.append(" C.id_cat_pagaduria, ")
				.append(" C.descripcion, ")
				.append(" M.descripcion, ")
				.append(" I.num_renrivan, ")
				.append(" I.rfc, ")
				.append(" I.curp, ")
				.append(" I.nombre, ")
				.append(" I.primer_apellido, ")
				.append(" I.segundo_apellido, ")
				.append(" B.numero_prestamo, ")
				.append(" J.descripcion, ")
				.append(" B.fecha_otorgamiento, ")
				.append(" K.fecha, ")
				.append(" N.descripcion_estatus, ")
				.append(" PL.fecha_baja, ")
				.append(" PP.fecha_alta ")
				;


		// Prints the complete SQL to standard output on every call before returning it.
		System.out.println(query.toString());
		// The text ends with the second branch's GROUP BY and has no ORDER BY, so row order is
		// left to the database.
		return query.toString();	
	}
}
