/*
 * Builds one SQL text from the FiltroVO filter, stores it under the "QUERY" key of the inherited
 * parameters map, then asks the inherited fillReport and exportReport to produce the report. The
 * name returned by exportReport comes back in a ReporteVO. The SQL is two SELECTs with identical
 * column lists joined by UNION. The only difference between them is how entity and delegation ids
 * are limited, by the number of CAT_UNIDAD_ADMIN rows each entity–delegation pair joins to: more
 * than one in the first, exactly one in the second. Both halves get the same optional filter
 * clauses, appended between each half's WHERE block and its GROUP BY. fillParameters runs before
 * fillReport, so the QUERY entry is already in place when the report is filled.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Keeps no state of its own. It uses the datosFiltro, parameters, reportName and exportType
 * members and the fillReport and exportReport methods that it gets from Report.
 */
public class NoRegularizadosPorElAcreditadoTieneMasDeUnCreditoVigenteReport extends Report implements IReport {

	/**
	 * Only hands the connection and filter to Report. No SQL is built until generateReport is
	 * called.
	 */
	public NoRegularizadosPorElAcreditadoTieneMasDeUnCreditoVigenteReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	/**
	 * Returns null when fillReport returns null, and also when exportReport returns null.
	 * Otherwise it returns a ReporteVO whose nombre is the generated name. exportReport is skipped
	 * entirely when fillReport returns null. The SQL is rebuilt from the current filter on every
	 * call.
	 */
	@Override
	public ReporteVO generateReport() {
		String generatedName;
		ReporteVO reporteVO;
		// Must come before fillReport so the QUERY parameter is set when the report is filled.
		fillParameters(datosFiltro);
		reportName = "NoRegularizadosPorElAcreditadoTieneMasDeUnCreditoVigente";
		// The export format is taken from the filter as given. It is not checked here.
		exportType = datosFiltro.getFormato();
		reporteVO = null;
		// Only the null test matters here; the value fillReport returns is not otherwise used.
		if (fillReport() != null) {
			generatedName = exportReport();
			if (generatedName != null) {
				reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
			}
		}
		return reporteVO;
	}

	/**
	 * Puts the whole SQL text into a single entry keyed "QUERY". No other parameters are set here.
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		// Cadena Query dura
		parameters.put("QUERY", constriuirQuery(datosFiltro));
	}
	
	/**
	 * Builds the text in this order: first SELECT, its optional filters, its GROUP BY, then "
	 * UNION ", then the second SELECT, its filters and its GROUP BY. For example, with only ramo
	 * 12 and both dates set, each half gets " AND OD.id_cat_ramo='12' " followed by an RF.fecha
	 * BETWEEN clause. Nothing is bound as a parameter; every filter value is written into the
	 * text.
	 */
	private String constriuirQuery(FiltroVO datosFiltro){
		
		// Every filter block below appends a string that starts with a space. This keeps each new
		// clause separate from the closing parenthesis or the previous clause it follows.
		StringBuilder query = new StringBuilder();  
		
		// SUB_CONSULTA.UNICO counts all ORDEN_DESCUENTO rows of a credit, of any type. When it is
		// 1, Ramo and Pagaduria come from CREDITO_OTORGADO; otherwise they come from the joined OD
		// row. For example, a credit with three orders, one of them of type 1, shows that OD row's
		// ramo. The tables are joined by commas, with the join conditions in WHERE. The text '" +
		// 1 + "' becomes '1', so only OD rows whose id_cat_tipo_od is '1' are kept.
		query.append("select distinct EF.id_cat_entidad_fed       AS Entidad_id, " 
			      + "       EF.nombre                   AS Entidad, " 
			      + "       DEL.id_cat_delegacion       AS Delegacion_id, " 
			      + "       DEL.descripcion             AS Delegacion, " 
			      + "       UA.id_cat_unidad_admin      AS id_u_admin, "
			      + "       UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, "
			      + "       (CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_ramo) ELSE (OD.id_cat_ramo) END) AS Ramo, " 
			      + "       (CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_pagaduria) ELSE (OD.id_cat_pagaduria) END) AS Pagaduria, " 
			      + "       P.descripcion               AS Nombre_Pagaduria, " 
			      + "       MNR.descripcion             AS Nombre_Del_Reporte, " 
			      + "       D.num_renrivan                AS Num_RENRIVAN, " 
			      + "       D.rfc                       AS RFC, " 
			      + "       D.curp                      AS CURP, " 
			      + "       D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE, " 
			      + "       CO.numero_prestamo          AS No_PRESTAMO, " 
			      + "       TP.descripcion              AS TIPO_PRESTAMO,  " 
			      + "       CO.fecha_otorgamiento       AS Fecha_otorgamiento, " 
			      + "       date(SYSDATE)               AS FECHA_DE_CREACION_DEL_REPORTE, " 
			      + "       count (CO.numero_prestamo)  AS No_Prestamos_Vigentes, " 
			      + "       EP.id_cat_estatus_pres      AS id_estatus, " 
			      + "       EPre.descripcion_estatus    AS Estatus, " 
			      + "       RF.fecha                    AS Fecha_Baja " 
			      + "FROM " 
			      + "   CREDITO_OTORGADO AS CO, " 
			      + "   ORDEN_DESCUENTO  AS OD, " 
			      + "   CAT_UNIDAD_ADMIN AS UA, " 
			      + "   CAT_PAGADURIA	   AS P, " 
			      + "   CAT_MOT_NO_REG   AS MNR, " 
			      + "   DERECHOHABIENTE  AS D, " 
			      + "   CAT_ENTIDAD_FED  AS EF, " 
			      + "   CAT_TIPO_PRESTO  AS TP, " 
			      + "   CAT_AFECTACION_P AS AP, " 
			      + "   ESTATUS_PRESTAMO AS EP, " 
			      + "   CAT_DELEGACION   AS DEL, " 
			      + "   REGUL_FALLIDA    AS RF, " 
			      + "   CAT_ESTATUS_PRES AS EPre, " 
			      + "   (Select od.id_credito_otorgado,count(od.id_orden_descuento) AS UNICO from orden_descuento as od group by od.id_credito_otorgado )as SUB_CONSULTA " 
			      + "WHERE " 
			      + "   CO.id_credito_otorgado  = OD.id_credito_otorgado " 
			      + "AND " 
			      + "   CO.id_credito_otorgado  = EP.id_credito_otorgado " 
			      + "AND " 
			      + "   CO.id_credito_otorgado  = RF.id_credito_otorgado " 
			      + "AND " 
			      + "   CO.num_renrivan           = D.num_renrivan " 
			      + "AND " 
			      + "   CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin " 
			      + "AND " 
			      + "   CO.id_cat_delegacion    = DEL.id_cat_delegacion " 
			      + "AND " 
			      + "   CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed " 
			      + "AND " 
			      + "   CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p " 
			      + "AND " 
			      + "   CO.id_cat_pagaduria     = P.id_cat_pagaduria " 
			      + "AND " 
			      + "   CO.id_cat_ramo          = P.id_cat_ramo " 
			      + "AND " 
			      + "   CO.id_cat_delegacion    = P.id_cat_delegacion " 
			      + "AND " 
			      + "   CO.id_cat_entidad_fed   = P.id_cat_entidad_fed " 
			      + "AND " 
			      + "   RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg " 
			      + "AND " 
			      + "   AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto " 
			      + "AND " 
			      + "   EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres " 
			      + "AND " 
			      + "   CO.id_credito_otorgado  = SUB_CONSULTA.id_credito_otorgado " 
			      + "AND " 
			      + "   OD.id_cat_tipo_od = '" + 1 + "' "
			      + "AND EF.id_cat_entidad_fed IN(select entidad " 
			      + "                            from ( " 
			      + "                            select distinct " 
			      + "                            t1.id_cat_entidad_fed as entidad, " 
			      + "                            t2.id_cat_delegacion as delegacion, " 
			      + "                            count(*) " 
			      + "                            from " 
			      + "                            cat_entidad_fed t1, " 
			      + "                            cat_delegacion t2, " 
			      + "                            cat_unidad_admin t3 " 
			      + "                            where " 
			      + "                            t1.id_cat_entidad_fed = t2.id_cat_entidad_fed " 
			      + "                            and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed " 
			      + "                            and t2.id_cat_delegacion = t3.id_cat_delegacion " 
			      + "                            group by " 
			      + "                            t1.id_cat_entidad_fed, " 
			      + "                            t2.id_cat_delegacion " 
			      + "                            having count(*) > 1 " 
			      + "                            ) " 
			      + "                    ) " 
			      + "AND DEL.id_cat_delegacion IN(select delegacion " 
			      + "                            from (  " 
			      + "                            select distinct " 
			      + "                            t1.id_cat_entidad_fed as entidad, " 
			      + "                            t2.id_cat_delegacion as delegacion, " 
			      + "                            count(*) " 
			      + "                            from " 
			      + "                            cat_entidad_fed t1, " 
			      + "                            cat_delegacion t2, " 
			      + "                            cat_unidad_admin t3 " 
			      + "                            where " 
			      + "                            t1.id_cat_entidad_fed = t2.id_cat_entidad_fed " 
			      + "                            and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed " 
			      + "                            and t2.id_cat_delegacion = t3.id_cat_delegacion " 
			      + "                            group by " 
			      + "                            t1.id_cat_entidad_fed, " 
			      + "                            t2.id_cat_delegacion " 
			      + "                            having count(*) > 1 " 
			      + "                            ) " 
			      + "                    )");
		
		// Pagaduria is the only text filter, and it is skipped when null or empty. Single quotes
		// are doubled so the value stays one SQL literal: AB'C is written as 'AB''C'. It filters
		// OD's column, not CO's.
		if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")){
			query.append(
					" AND OD.id_cat_pagaduria='" + datosFiltro.getIdRPagaduria().replace("'", "''") + "' ");
		}
		// For every int id filter, 0 means no filter. Values are written inside quotes, so ramo 12
		// becomes OD.id_cat_ramo='12'.
		if(datosFiltro.getIdCatRamo() != 0){
			query.append(
					" AND OD.id_cat_ramo='" + datosFiltro.getIdCatRamo() + "' ");		
		}
		// CO is joined to both P and EF on id_cat_entidad_fed. Filtering P's column therefore also
		// limits which EF rows appear.
		if(datosFiltro.getIdCatEntidadFed() != 0){
			query.append(
					" AND P.id_cat_entidad_fed='" + datosFiltro.getIdCatEntidadFed() + "' ");
		}
		// CO is joined to both P and DEL on id_cat_delegacion, so this filter also limits DEL.
		if(datosFiltro.getIdCatDelegacion() != 0){
			query.append(
					" AND P.id_cat_delegacion='" + datosFiltro.getIdCatDelegacion() + "' ");
		}
		// Filters on UA, which is joined to CO by id_cat_unidad_admin.
		if(datosFiltro.getIdCatUnidadAdmin() != 0){
			query.append(
					" AND UA.id_cat_unidad_admin='" + datosFiltro.getIdCatUnidadAdmin() + "' ");
		}
		// The oficina is tested on the joined OD row. No oficina column is selected.
		if(datosFiltro.getIdCatOficina() != 0){
			query.append(
					" AND OD.id_cat_oficina='" + datosFiltro.getIdCatOficina() + "' ");
		}
		// Limits rows to one CAT_MOT_NO_REG reason, which is reached through REGUL_FALLIDA's
		// id_cat_mot_no_reg.
		if(datosFiltro.getMotivoCCRG() != 0){
			query.append(
					" AND MNR.id_cat_mot_no_reg='" + datosFiltro.getMotivoCCRG()+ "' ");	
		}		

		// Applied only when both dates are present; if either is null, no date filter is added.
		// java.sql.Date prints as yyyy-mm-dd, so any time of day is dropped, and BETWEEN includes
		// both ends. A range from March 1 to March 31 keeps fechas on both of those days.
		if((datosFiltro.getFechaInicial() != null) && (datosFiltro.getFechaFinal() != null)){
			// Builds a java.sql.Date from the millisecond value only so that its toString gives
			// the yyyy-mm-dd text written into the query.
			Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
			Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());

			query.append(
					" AND RF.fecha BETWEEN '" + fechaIni + "' AND '" + fechaFin + "'");
		}
		// Lists every non-aggregated selected column, plus the SUB_CONSULTA and CO columns read by
		// the CASE expressions. CO.numero_prestamo is itself a grouping key, so
		// No_Prestamos_Vigentes counts the joined rows for that loan and combination of values.
		// For example, two REGUL_FALLIDA rows with the same fecha and reason give 2.
		query.append(
				" GROUP BY EF.id_cat_entidad_fed, " + 
	                "          EF.nombre, " + 
	                "          DEL.id_cat_delegacion, " + 
	                "          DEL.descripcion, " + 
	                "          UA.id_cat_unidad_admin, " + 
	                "          UA.descripcion_unidad_administrativa, " + 
	                "          OD.id_cat_ramo, " + 
	                "          OD.id_cat_pagaduria, " + 
	                "          P.descripcion, " + 
	                "          MNR.descripcion, " + 
	                "          D.num_renrivan, " + 
	                "          D.rfc, D.curp, D.nombre,D.primer_apellido,D.segundo_apellido, " + 
	                "          CO.numero_prestamo, TP.descripcion, CO.fecha_otorgamiento, " + 
	                "          EP.id_cat_estatus_pres, EPre.descripcion_estatus, RF.fecha, " + 
	                "          SUB_CONSULTA.id_credito_otorgado, SUB_CONSULTA.UNICO, CO.id_cat_ramo, CO.id_cat_pagaduria");
		
		//Agregas la segunda parte del query  
        query.append(" UNION ");
        
		// Same columns and joins as the first SELECT, in the same order, which UNION requires.
		// Only the subqueries differ, using count(*) = 1 instead of > 1. Each subquery groups
		// entity–delegation pairs by how many CAT_UNIDAD_ADMIN rows they join to. The entity and
		// delegation IN tests are separate: an entity qualifies if any of its pairs qualifies, and
		// so does a delegation. UNION also removes rows duplicated within or across the two
		// halves.
		query.append("select distinct EF.id_cat_entidad_fed       AS Entidad_id,  " 
			      + "       EF.nombre                   AS Entidad,  " 
			      + "       DEL.id_cat_delegacion       AS Delegacion_id,  " 
			      + "       DEL.descripcion             AS Delegacion,  " 
			      + "       UA.id_cat_unidad_admin      AS id_u_admin, " 
			      + "       UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, " 
			      + "       (CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_ramo) ELSE (OD.id_cat_ramo) END) AS Ramo,  " 
			      + "       (CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_pagaduria) ELSE (OD.id_cat_pagaduria) END) AS Pagaduria,  " 
			      + "       P.descripcion               AS Nombre_Pagaduria,  " 
			      + "       MNR.descripcion             AS Nombre_Del_Reporte,  " 
			      + "       D.num_renrivan                AS Num_RENRIVAN,  " 
			      + "       D.rfc                       AS RFC,  " 
			      + "       D.curp                      AS CURP,  " 
			      + "       D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE,  " 
			      + "       CO.numero_prestamo          AS No_PRESTAMO,  " 
			      + "       TP.descripcion              AS TIPO_PRESTAMO,   " 
			      + "       CO.fecha_otorgamiento       AS Fecha_otorgamiento,  " 
			      + "       date(SYSDATE)               AS FECHA_DE_CREACION_DEL_REPORTE,  " 
			      + "       count (CO.numero_prestamo)  AS No_Prestamos_Vigentes,  " 
			      + "       EP.id_cat_estatus_pres      AS id_estatus,  " 
			      + "       EPre.descripcion_estatus    AS Estatus,  " 
			      + "       RF.fecha                    AS Fecha_Baja  " 
			      + "FROM  " 
			      + "   CREDITO_OTORGADO AS CO,  " 
			      + "   ORDEN_DESCUENTO  AS OD,  " 
			      + "   CAT_UNIDAD_ADMIN AS UA,  " 
			      + "   CAT_PAGADURIA    AS P,  " 
			      + "   CAT_MOT_NO_REG   AS MNR,  " 
			      + "   DERECHOHABIENTE  AS D,  " 
			      + "   CAT_ENTIDAD_FED  AS EF,  " 
			      + "   CAT_TIPO_PRESTO  AS TP,  " 
			      + "   CAT_AFECTACION_P AS AP,  " 
			      + "   ESTATUS_PRESTAMO AS EP,  " 
			      + "   CAT_DELEGACION   AS DEL,  " 
			      + "   REGUL_FALLIDA    AS RF,  " 
			      + "   CAT_ESTATUS_PRES AS EPre,  " 
			      + "   (Select od.id_credito_otorgado,count(od.id_orden_descuento) AS UNICO from orden_descuento as od group by od.id_credito_otorgado )as SUB_CONSULTA  " 
			      + "WHERE  " 
			      + "   CO.id_credito_otorgado  = OD.id_credito_otorgado  " 
			      + "AND  " 
			      + "   CO.id_credito_otorgado  = EP.id_credito_otorgado  " 
			      + "AND  " 
			      + "   CO.id_credito_otorgado  = RF.id_credito_otorgado  " 
			      + "AND  " 
			      + "   CO.num_renrivan           = D.num_renrivan  " 
			      + "AND  " 
			      + "   CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin  " 
			      + "AND  " 
			      + "   CO.id_cat_delegacion    = DEL.id_cat_delegacion  " 
			      + "AND  " 
			      + "   CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed  " 
			      + "AND  " 
			      + "   CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p  " 
			      + "AND  " 
			      + "   CO.id_cat_pagaduria     = P.id_cat_pagaduria  " 
			      + "AND  " 
			      + "   CO.id_cat_ramo          = P.id_cat_ramo  " 
			      + "AND  " 
			      + "   CO.id_cat_delegacion    = P.id_cat_delegacion  " 
			      + "AND  " 
			      + "   CO.id_cat_entidad_fed   = P.id_cat_entidad_fed  " 
			      + "AND  " 
			      + "   RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg  " 
			      + "AND  " 
			      + "   AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto  " 
			      + "AND  " 
			      + "   EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres  " 
			      + "AND  " 
			      + "   CO.id_credito_otorgado  = SUB_CONSULTA.id_credito_otorgado  " 
			      + "AND  " 
			      + "   OD.id_cat_tipo_od = '" + 1 + "'  "
			      + "AND EF.id_cat_entidad_fed IN(select entidad  " 
			      + "                            from (  " 
			      + "                            select distinct  " 
			      + "                            t1.id_cat_entidad_fed as entidad,  " 
			      + "                            t2.id_cat_delegacion as delegacion,  " 
			      + "                            count(*)  " 
			      + "                            from  " 
			      + "                             cat_entidad_fed t1,  " 
			      + "                            cat_delegacion t2,  " 
			      + "                            cat_unidad_admin t3  " 
			      + "                            where  " 
			      + "                            t1.id_cat_entidad_fed = t2.id_cat_entidad_fed  " 
			      + "                            and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed  " 
			      + "                            and t2.id_cat_delegacion = t3.id_cat_delegacion  " 
			      + "                            group by  " 
			      + "                            t1.id_cat_entidad_fed,  " 
			      + "                            t2.id_cat_delegacion  " 
			      + "                            having count(*) = 1  " 
			      + "                            )  " 
			      + "                    )  " 
			      + "AND DEL.id_cat_delegacion IN(select delegacion  " 
			      + "                            from (  " 
			      + "                            select distinct  " 
			      + "                            t1.id_cat_entidad_fed as entidad,  " 
			      + "                            t2.id_cat_delegacion as delegacion,  " 
			      + "                            count(*)  " 
			      + "                            from  " 
			      + "                            cat_entidad_fed t1,  " 
			      + "                            cat_delegacion t2,  " 
			      + "                            cat_unidad_admin t3  " 
			      + "                            where  " 
			      + "                            t1.id_cat_entidad_fed = t2.id_cat_entidad_fed  " 
			      + "                            and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed  " 
			      + "                            and t2.id_cat_delegacion = t3.id_cat_delegacion  " 
			      + "                            group by  " 
			      + "                            t1.id_cat_entidad_fed,  " 
			      + "                            t2.id_cat_delegacion  " 
			      + "                            having count(*) = 1  " 
			      + "                            )  " 
			      + "                    )");
		
		// Repeats the first half's filter block for the second SELECT. Both blocks must change
		// together, or the two halves of the UNION will apply different filters.
		if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")){
			query.append(
					" AND OD.id_cat_pagaduria='" + datosFiltro.getIdRPagaduria().replace("'", "''") + "' ");
		}
		if(datosFiltro.getIdCatRamo() != 0){
			query.append(
					" AND OD.id_cat_ramo='" + datosFiltro.getIdCatRamo() + "' ");		
		}
		if(datosFiltro.getIdCatEntidadFed() != 0){
			query.append(
					" AND P.id_cat_entidad_fed='" + datosFiltro.getIdCatEntidadFed() + "' ");
		}
		if(datosFiltro.getIdCatDelegacion() != 0){
			query.append(
					" AND P.id_cat_delegacion='" + datosFiltro.getIdCatDelegacion() + "' ");
		}
		if(datosFiltro.getIdCatUnidadAdmin() != 0){
			query.append(
					" AND UA.id_cat_unidad_admin='" + datosFiltro.getIdCatUnidadAdmin() + "' ");
		}
		if(datosFiltro.getIdCatOficina() != 0){
			query.append(
					" AND OD.id_cat_oficina='" + datosFiltro.getIdCatOficina() + "' ");
		}
		if(datosFiltro.getMotivoCCRG() != 0){
			query.append(
					" AND MNR.id_cat_mot_no_reg='" + datosFiltro.getMotivoCCRG()+ "' ");
		}

		// Same date rule as in the first half: both dates are needed, and they are compared as
		// yyyy-mm-dd text.
		if((datosFiltro.getFechaInicial() != null) && (datosFiltro.getFechaFinal() != null)){
			Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
			Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());

			query.append(
					" AND RF.fecha BETWEEN '" + fechaIni + "' AND '" + fechaFin + "'");
		}
		// Matches the first half's grouping, so No_Prestamos_Vigentes is computed the same way on
		// both sides of the UNION.
		query.append(
				" GROUP BY EF.id_cat_entidad_fed, " + 
	                "          EF.nombre, " + 
	                "          DEL.id_cat_delegacion, " + 
	                "          DEL.descripcion, " + 
	                "          UA.id_cat_unidad_admin, " + 
	                "          UA.descripcion_unidad_administrativa, " + 
	                "          OD.id_cat_ramo, " + 
	                "          OD.id_cat_pagaduria, " + 
	                "          P.descripcion, " + 
	                "          MNR.descripcion, " + 
	                "          D.num_renrivan, " + 
	                "          D.rfc, D.curp, D.nombre,D.primer_apellido,D.segundo_apellido, " + 
	                "          CO.numero_prestamo, TP.descripcion, CO.fecha_otorgamiento, " + 
	                "          EP.id_cat_estatus_pres, EPre.descripcion_estatus, RF.fecha, " + 
	                "          SUB_CONSULTA.id_credito_otorgado, SUB_CONSULTA.UNICO, CO.id_cat_ramo, CO.id_cat_pagaduria");
		
		
		// Writes the complete SQL, including all filter values, to standard output each time it is
		// built.
		System.out.println(query.toString());	
		
		// The returned text ends with the second GROUP BY and has no terminating semicolon.
		return query.toString();
	}
}
