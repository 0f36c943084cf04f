/*
 * Produces the report of non-regularized loans whose borrower also has a PLAZA row, returning the
 * exported file name or null. generateReport fills the inherited parameters map with a header
 * image, a title and the SQL text built by query. It then sets the report name and export format
 * and calls the inherited fillReport and exportReport in that order. query builds one SQL string
 * of two SELECT branches with identical columns and joins, combined by UNION. The first branch
 * keeps entity and delegation ids whose catalog grouping counts more than one row, and the second
 * keeps those counting exactly one. The same optional FiltroVO filters are appended to both
 * branches, each time after the WHERE and before that branch's GROUP BY.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Uses this inherited Report state: parameters, headerURL, datosFiltro, reportName and exportType,
 * plus the fillReport and exportReport steps.
 */
public class NoRegularizadosSoloTienePlazaPencionadoReport extends Report implements IReport {

	
	/**
	 * Hands the connection and filter to Report unchanged; no query is built or run until
	 * generateReport is called, which reads the filter back through the inherited datosFiltro
	 * field.
	 */
	public NoRegularizadosSoloTienePlazaPencionadoReport(Connection _connection, FiltroVO datosFiltro) {
		super(_connection, datosFiltro);
	}

	/**
	 * Returns null when fillReport returns null or exportReport returns null; otherwise it returns
	 * a ReporteVO carrying only the generated name. fillParameters runs first, so the parameters
	 * map is already populated when fillReport is reached.
	 */
	@Override
	public ReporteVO generateReport() {
		fillParameters();

		// Both reportName and exportType are assigned before fillReport and exportReport are
		// called below.
		reportName = "NoRegularizadosSoloTienePlazaPencionadoReport";

		exportType = datosFiltro.getFormato();

		// A null from fillReport skips the export entirely and falls through to the final null.
		if (fillReport() != null) {

			String generatedName = exportReport();

			// A null name from exportReport is handled the same way as a failed fill: the method
			// returns null.
			if (generatedName != null) {

				ReporteVO reporteVO = new ReporteVO();

				reporteVO.setNombre(generatedName);

				return reporteVO;
			}
		}
		return null;
	}

	/**
	 * Puts three entries into the inherited parameters map. QUERY holds the full SQL as a String,
	 * converted from the StringBuffer that query returns. Each call rebuilds the SQL, so it
	 * reflects whatever datosFiltro holds at that moment.
	 */
	@SuppressWarnings("unchecked")
	private void fillParameters() {
		
		System.out.println("LLENANDO PARAMETROS");
		
		parameters.put("HEADER_IMAGE", headerURL);
		parameters.put("TITLE", "Reporte de no Regularizados Solo Tiene Plaza Pencionado");
		// Passes the inherited datosFiltro, the same object given to the constructor, as the
		// method's parameter.
		parameters.put("QUERY", query(datosFiltro).toString());
	}
	
	
	/**
	 * Builds the SQL in a fresh buffer on every call. Both UNION branches must list the same
	 * columns in the same order, so a column added to one branch also has to be added to the other
	 * and to each GROUP BY. Filter values are inlined as quoted literals. A numeric filter of 0,
	 * or a null or empty pagaduria, means that filter is not applied.
	 */
	public StringBuffer query(FiltroVO datosFiltro) {	
		
		StringBuffer query = new StringBuffer();
		
		// SUB_CONSULTA counts discount orders per credit across all order types. When a credit has
		// exactly one (UNICO = 1), Ramo and Pagaduria come from CREDITO_OTORGADO; otherwise they
		// come from the joined ORDEN_DESCUENTO row, which the WHERE limits to id_cat_tipo_od '1'.
		// Because numero_prestamo is itself grouped, No_Prestamos_Vigentes above 1 means one loan
		// matched several joined rows that agree on every grouped column. Entity and delegation
		// ids are checked by two separate IN lists, not as a pair.
		query.append("select distinct " + 
				" EF.id_cat_entidad_fed       AS Entidad_id,       " +
				" EF.nombre                   AS Entidad,         " + 
				" DEL.id_cat_delegacion       AS Delegacion_id,    " +
				" DEL.descripcion             AS Delegacion,      " + 
				" UA.id_cat_unidad_admin      AS id_u_admin,      " + 
				" UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, " + 
				" (CASE WHEN SUB_CONSULTA.UNICO = 1 " + 
				" THEN (CO.id_cat_ramo) ELSE (OD.id_cat_ramo) END) AS Ramo,   " + 
				" (CASE WHEN SUB_CONSULTA.UNICO = 1 " + 
				" THEN (CO.id_cat_pagaduria) ELSE (OD.id_cat_pagaduria) END) AS Pagaduria,      " + 
				" P.descripcion               AS Nombre_Pagaduria,    " +
				" MNR.descripcion             AS Nombre_Del_Reporte," + 
				" D.num_renrivan                AS Num_RENRIVAN,          " + 
				" D.rfc                       AS RFC,                " +
				" D.curp                      AS CURP,                " +
				" D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE,         " +
				" CO.numero_prestamo          AS No_PRESTAMO,         " + 
				" TP.descripcion              AS TIPO_PRESTAMO,       " +
				" CO.fecha_otorgamiento       AS Fecha_otorgamiento,     " +
				" date(SYSDATE)               AS FECHA_DE_CREACION_DEL_REPORTE, " + 
				" count (CO.numero_prestamo)  AS No_Prestamos_Vigentes,  " + 
				" EP.id_cat_estatus_pres      AS id_estatus,             " +
				" EPre.descripcion_estatus    AS Estatus,                " +
				" RF.fecha                    AS Fecha_Baja,             " +
				" PL.fecha_alta				  AS FECHA_DE_ALTA_COMO_PENCIONADO " + 
				" FROM    CREDITO_OTORGADO AS CO,                        " +
				" ORDEN_DESCUENTO  AS OD, CAT_UNIDAD_ADMIN AS UA,        " + 
				" CAT_PAGADURIA    AS P,                                 " + 
				" CAT_MOT_NO_REG   AS MNR,                               " + 
				" DERECHOHABIENTE  AS D,                                 " + 
				" CAT_ENTIDAD_FED  AS EF,                                " + 
				" CAT_TIPO_PRESTO  AS TP,                                " +
				" CAT_AFECTACION_P AS AP,                                " + 
				" ESTATUS_PRESTAMO AS EP,                                " + 
				" CAT_DELEGACION   AS DEL,                               " + 
				" REGUL_FALLIDA    AS RF,                                " + 
				" CAT_ESTATUS_PRES AS EPre,                              " +
				" PLAZA            AS PL,									" +
				" (Select od.id_credito_otorgado,count(od.id_orden_descuento) AS UNICO from orden_descuento as od " + 
                " group by od.id_credito_otorgado )as SUB_CONSULTA                           " +
                " WHERE   CO.id_credito_otorgado  = OD.id_credito_otorgado                   " + 
                " AND     CO.id_credito_otorgado  = EP.id_credito_otorgado                   " + 
                " AND     CO.id_credito_otorgado  = RF.id_credito_otorgado                   " +  
                " AND     CO.num_renrivan           = D.num_renrivan                             " + 
                " AND     CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin                   " + 
                " AND     CO.id_cat_delegacion    = DEL.id_cat_delegacion                    " + 
                " AND     CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed                    " + 
                " AND     CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p                   " + 
                " AND     CO.id_cat_pagaduria     = P.id_cat_pagaduria                       " + 
                " AND     CO.id_cat_ramo          = P.id_cat_ramo                            " + 
                " AND     CO.id_cat_delegacion    = P.id_cat_delegacion                      " + 
                " AND     CO.id_cat_entidad_fed   = P.id_cat_entidad_fed                     " + 
                " AND     RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg                    " + 
                " AND     AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto                    " +
                " AND     EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres                 " + 
                " AND     CO.id_credito_otorgado  = SUB_CONSULTA.id_credito_otorgado         " +
                " AND     OD.id_cat_tipo_od = '1'                                            " + 
                " AND     CO.num_renrivan           = PL.num_renrivan							 " +
                " AND EF.id_cat_entidad_fed IN(select entidad " + 
										" from " + 
										" ( " + 
										" select distinct " + 
										" t1.id_cat_entidad_fed as entidad, " + 
										" t2.id_cat_delegacion as delegacion, " + 
										" count(*) " + 
										" from " + 
										" cat_entidad_fed t1, " + 
										" cat_delegacion t2, " + 
										" cat_unidad_admin t3 " + 
										" where " + 
										" t1.id_cat_entidad_fed = t2.id_cat_entidad_fed " + 
										" and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed " + 
										" and t2.id_cat_delegacion = t3.id_cat_delegacion " + 
										" group by " + 
										" t1.id_cat_entidad_fed, " + 
										" t2.id_cat_delegacion " + 
										" having count(*) > 1 " + 
										" ) " + 
								" ) " + 
				" AND DEL.id_cat_delegacion IN(select delegacion " + 
							" from " + 
							" ( " + 
							" select distinct " + 
							" t1.id_cat_entidad_fed as entidad, " + 
							" t2.id_cat_delegacion as delegacion, " + 
							" count(*) " + 
							" from " + 
							" cat_entidad_fed t1, " + 
							" cat_delegacion t2, " + 
							" cat_unidad_admin t3 " + 
							" where " + 
							" t1.id_cat_entidad_fed = t2.id_cat_entidad_fed " + 
							" and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed " + 
							" and t2.id_cat_delegacion = t3.id_cat_delegacion " + 
							" group by " + 
							" t1.id_cat_entidad_fed, " + 
							" t2.id_cat_delegacion  " + 
							" having count(*) > 1 " + 
							" ) " + 
				" )"
					);
		
				// Worked example: a pagaduria of 12 appends AND OD.id_cat_pagaduria='12', and a
				// value O'X is appended as 'O''X'.
				if (datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")) {

					// single quotes are doubled so the value stays inside the SQL literal
					query.append(" AND OD.id_cat_pagaduria='" + datosFiltro.getIdRPagaduria().replace("'", "''") + "' ");
				}

				// Tests the discount order's ramo, not the CASE-derived Ramo column, which may
				// come from CO when UNICO is 1. Example: ramo 5 appends AND OD.id_cat_ramo='5'.
				if (datosFiltro.getIdCatRamo() != 0) {
					query.append(" AND OD.id_cat_ramo='" + datosFiltro.getIdCatRamo() + "' ");
				}

				// Entity and delegation are tested on P, whose values the WHERE already ties to
				// CO's entity and delegation, so this narrows CO's values as well.
				if (datosFiltro.getIdCatEntidadFed() != 0) {
					query.append(" AND P.id_cat_entidad_fed='" + datosFiltro.getIdCatEntidadFed() + "' ");
				}
				if (datosFiltro.getIdCatDelegacion() != 0) {
					query.append(" AND P.id_cat_delegacion='" + datosFiltro.getIdCatDelegacion() + "' ");
				}
				// Admin-unit filter on UA, which the WHERE joins to CO's unit.
				if (datosFiltro.getIdCatUnidadAdmin() != 0) {
					query.append(" AND UA.id_cat_unidad_admin='" + datosFiltro.getIdCatUnidadAdmin() + "' ");
				}
				
				
				// Office is taken from the discount order, a column that does not appear among the
				// selected columns.
				if (datosFiltro.getIdCatOficina() != 0) {
					query.append(" AND OD.id_cat_oficina='" + datosFiltro.getIdCatOficina() + "' ");
				}

				// Restricts to one non-registration reason, matched through REGUL_FALLIDA's link
				// to CAT_MOT_NO_REG.
				if (datosFiltro.getMotivoCCRG() != 0) {
					query.append(" AND MNR.id_cat_mot_no_reg='" + datosFiltro.getMotivoCCRG() + "' ");
				}

				// The range applies only when both ends are set; a single end on its own is
				// ignored. java.sql.Date prints as yyyy-mm-dd, so any time of day in the filter is
				// dropped, and BETWEEN includes both end days.
				if (datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null) {

					java.sql.Date fechaIni1 = new java.sql.Date(datosFiltro.getFechaInicial().getTime());
					java.sql.Date fechaFin1 = new java.sql.Date(datosFiltro.getFechaFinal().getTime());

					query.append(" AND RF.fecha BETWEEN '" + fechaIni1 + "' AND '" + fechaFin1 + "'");
				}

			// Lists every non-aggregated column of this branch. Both the OD and the CO ramo and
			// pagaduria, plus SUB_CONSULTA.UNICO, are grouped so either arm of the CASE
			// expressions is valid. The three name parts are grouped separately because NOMBRE
			// concatenates them.
			query.append(" GROUP BY EF.id_cat_entidad_fed,                 " +
						" EF.nombre,                 " +
						" DEL.id_cat_delegacion,     " +
						" DEL.descripcion,           " +
						" UA.id_cat_unidad_admin,    " +
						" UA.descripcion_unidad_administrativa, " + 
						" OD.id_cat_ramo,            " +
						" OD.id_cat_pagaduria,       " +
						" P.descripcion,             " +
						" MNR.descripcion,           " +
						" D.num_renrivan,              " +
						" D.rfc,                     " +
						" D.curp,                    " +
						" D.nombre," + "D.primer_apellido," + " D.segundo_apellido," + 
						" CO.numero_prestamo,      " +
						" TP.descripcion,            " +
						" CO.fecha_otorgamiento,    " +
						" EP.id_cat_estatus_pres,    " +
						" EPre.descripcion_estatus,  " +
						" RF.fecha,                  " +
						" PL.fecha_alta, "+
				        " SUB_CONSULTA.id_credito_otorgado, " +
				        " SUB_CONSULTA.UNICO, " + 
				        " CO.id_cat_ramo, " + 
				        " CO.id_cat_pagaduria	 ");

			// UNION, unlike UNION ALL, also drops rows that come out identical from the two
			// branches.
			query.append(" UNION ");
                
			
			
			// Repeats the first branch's columns, tables and joins. Only the two HAVING conditions
			// below differ, keeping pairs whose catalog grouping counts exactly one row. An entity
			// or delegation with no joined admin-unit rows forms no group and so matches neither
			// branch.
			query.append("select distinct " + 
					" EF.id_cat_entidad_fed       AS Entidad_id,       " + 
					" EF.nombre                   AS Entidad,          " + 
					" DEL.id_cat_delegacion       AS Delegacion_id,    " + 
					" DEL.descripcion             AS Delegacion,       " + 
					" UA.id_cat_unidad_admin      AS id_u_admin,       " + 
					" UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, " + 
					" (CASE WHEN SUB_CONSULTA.UNICO = 1 " + 
					" THEN (CO.id_cat_ramo) ELSE (OD.id_cat_ramo) END) AS Ramo, "  +
					" (CASE WHEN SUB_CONSULTA.UNICO = 1 " + 
					" THEN (CO.id_cat_pagaduria) ELSE (OD.id_cat_pagaduria) END) AS Pagaduria, " + 
					" P.descripcion               AS Nombre_Pagaduria, " + 
					" MNR.descripcion             AS Nombre_Del_Reporte," + 
					" D.num_renrivan                AS Num_RENRIVAN,          " + 
					" D.rfc                       AS RFC,              " + 
					" D.curp                      AS CURP,             " + 
					" D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE,   " +
					" CO.numero_prestamo          AS No_PRESTAMO,      " + 
					" TP.descripcion              AS TIPO_PRESTAMO,    " +
					" CO.fecha_otorgamiento       AS Fecha_otorgamiento, " + 
					" date(SYSDATE)               AS FECHA_DE_CREACION_DEL_REPORTE, " + 
					" count (CO.numero_prestamo)  AS No_Prestamos_Vigentes, " + 
					" EP.id_cat_estatus_pres      AS id_estatus,       " + 
					" EPre.descripcion_estatus    AS Estatus,          " + 
					" RF.fecha                    AS Fecha_Baja,       " + 
					" PL.fecha_alta			      AS FECHA_DE_ALTA_COMO_PENCIONADO " + 
					" FROM    CREDITO_OTORGADO AS CO,                  " + 
					" ORDEN_DESCUENTO  AS OD, CAT_UNIDAD_ADMIN AS UA,  " + 
					" CAT_PAGADURIA    AS P, " + 
					" CAT_MOT_NO_REG   AS MNR, " + 
					" DERECHOHABIENTE  AS D, " + 
					" CAT_ENTIDAD_FED  AS EF, " + 
					" CAT_TIPO_PRESTO  AS TP, " + 
					" CAT_AFECTACION_P AS AP, " + 
					" ESTATUS_PRESTAMO AS EP, " + 
					" CAT_DELEGACION   AS DEL, " + 
					" REGUL_FALLIDA    AS RF, " +
					" CAT_ESTATUS_PRES AS EPre, " + 
					" PLAZA            AS PL, " + 
					" (Select od.id_credito_otorgado,count(od.id_orden_descuento) AS UNICO from orden_descuento as od " + 
	                " group by od.id_credito_otorgado )as SUB_CONSULTA " + 
	                " WHERE   CO.id_credito_otorgado  = OD.id_credito_otorgado         " + 
	                " AND     CO.id_credito_otorgado  = EP.id_credito_otorgado         " + 
	                " AND     CO.id_credito_otorgado  = RF.id_credito_otorgado         " + 
	                " AND     CO.num_renrivan           = D.num_renrivan                   " +
	                " AND     CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin         " + 
	                " AND     CO.id_cat_delegacion    = DEL.id_cat_delegacion          " + 
	                " AND     CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed          " + 
	                " AND     CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p         " +
	                " AND     CO.id_cat_pagaduria     = P.id_cat_pagaduria             " +
	                " AND     CO.id_cat_ramo          = P.id_cat_ramo                  " + 
	                " AND     CO.id_cat_delegacion    = P.id_cat_delegacion            " + 
	                " AND     CO.id_cat_entidad_fed   = P.id_cat_entidad_fed           " + 
	                " AND     RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg          " + 
	                " AND     AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto          " + 
	                " AND     EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres       " + 
	                " AND     CO.id_credito_otorgado  = SUB_CONSULTA.id_credito_otorgado " + 
	                " AND     OD.id_cat_tipo_od = '1' " + 
	                " AND     CO.num_renrivan           = PL.num_renrivan " + 
	                " AND EF.id_cat_entidad_fed IN(select entidad " + 
			" from " + 
			" ( " + 
			" select distinct " + 
			" t1.id_cat_entidad_fed as entidad, " + 
			" t2.id_cat_delegacion as delegacion, " + 
			" count(*) " + 
			" from " + 
			" cat_entidad_fed t1, " + 
			" cat_delegacion t2, " + 
			" cat_unidad_admin t3 " + 
			" where " + 
			" t1.id_cat_entidad_fed = t2.id_cat_entidad_fed " + 
			" and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed " + 
			" and t2.id_cat_delegacion = t3.id_cat_delegacion " + 
			" group by " + 
			" t1.id_cat_entidad_fed, " + 
			" t2.id_cat_delegacion " + 
			" having count(*) = 1 " + 
			" ) " + 
	" ) " + 
" AND DEL.id_cat_delegacion IN(select delegacion " + 
" from " + 
" ( " + 
" select distinct " + 
" t1.id_cat_entidad_fed as entidad, " + 
" t2.id_cat_delegacion as delegacion, " + 
" count(*) " + 
" from " + 
" cat_entidad_fed t1, " + 
" cat_delegacion t2, " + 
" cat_unidad_admin t3 " + 
" where " + 
" t1.id_cat_entidad_fed = t2.id_cat_entidad_fed " + 
" and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed " + 
" and t2.id_cat_delegacion = t3.id_cat_delegacion " + 
" group by " + 
" t1.id_cat_entidad_fed, " + 
" t2.id_cat_delegacion " + 
" having count(*) = 1 " + 
" ) " + 
" )");

		// The filters are appended again so this branch's WHERE is narrowed the same way. Without
		// them, this branch would return rows regardless of the filter values.
		if (datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")) {

		query.append(" AND OD.id_cat_pagaduria='" + datosFiltro.getIdRPagaduria().replace("'", "''") + "' ");
		}

		if (datosFiltro.getIdCatRamo() != 0) {
		query.append(" AND OD.id_cat_ramo='" + datosFiltro.getIdCatRamo() + "' ");
		}

		if (datosFiltro.getIdCatEntidadFed() != 0) {
		query.append(" AND P.id_cat_entidad_fed='" + datosFiltro.getIdCatEntidadFed() + "' ");
		}
		if (datosFiltro.getIdCatDelegacion() != 0) {
		query.append(" AND P.id_cat_delegacion='" + datosFiltro.getIdCatDelegacion() + "' ");
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
		query.append(" AND UA.id_cat_unidad_admin='" + datosFiltro.getIdCatUnidadAdmin() + "' ");
		}

		if (datosFiltro.getIdCatOficina() != 0) {
		query.append(" AND OD.id_cat_oficina='" + datosFiltro.getIdCatOficina() + "' ");
		}

		if (datosFiltro.getMotivoCCRG() != 0) {
		query.append(" AND MNR.id_cat_mot_no_reg='" + datosFiltro.getMotivoCCRG() + "' ");
		}


		// Same inclusive, day-only range as the first branch; leaving either end null disables it
		// here too.
		if (datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null) {

		java.sql.Date fechaIni = new java.sql.Date(datosFiltro.getFechaInicial().getTime());
		java.sql.Date fechaFin = new java.sql.Date(datosFiltro.getFechaFinal().getTime());

		query.append(" AND RF.fecha BETWEEN '" + fechaIni + "' AND '" + fechaFin + "'");
		}

		// Covers the same non-aggregated columns as the first branch's GROUP BY. This clause ends
		// the whole statement, so no ORDER BY is applied and row order is left to the database.
		query.append(" GROUP BY EF.id_cat_entidad_fed," + " EF.nombre," + " DEL.id_cat_delegacion," +
		" DEL.descripcion," + " UA.id_cat_unidad_admin," + " UA.descripcion_unidad_administrativa, " + 
		" OD.id_cat_ramo,             " +
		" OD.id_cat_pagaduria,        " + 
		" P.descripcion," + " MNR.descripcion," + 
		" D.num_renrivan, " + " D.rfc, "+ " D.curp," + 
		" D.nombre," + "D.primer_apellido," + " D.segundo_apellido," +  
		" CO.numero_prestamo, " + " TP.descripcion," +
		" CO.fecha_otorgamiento, " + 
		" EP.id_cat_estatus_pres, " + " EPre.descripcion_estatus, " + 
		" RF.fecha, "
		+ " PL.fecha_alta, "+
		" SUB_CONSULTA.id_credito_otorgado, " +
        " SUB_CONSULTA.UNICO, " +
        " CO.id_cat_ramo, " + 
        " CO.id_cat_pagaduria	 ");
					
		// Prints the full SQL, filter values included, to standard output on every call.
		System.out.println(query);
		// Returned as a StringBuffer; fillParameters calls toString on it before storing it.
		return query;
	}

	
	
}
