/*
 * Lists granted credits that have a REGUL_FALLIDA record, with holder, payroll office, motive
 * description and dates, narrowed by the user's filter and exported in the format the filter
 * names. generateReport runs the steps in a fixed order: fillParameters puts header image, title
 * and SQL text into the inherited parameters map, modificaPaths adds export and subreport
 * directories, and only then are fillReport and exportReport called. query turns the filter into a
 * string of AND conditions and splices it into both halves of a UNION query, whose text reaches
 * the report as the QUERY parameter. The filter held by the base class feeds every step.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class NoRegularizadosporIncapacidaddePagoReport extends Report implements
		IReport {

	/**
	 * Created per instance with getClass(), so a subclass would log under its own class name.
	 */
	Logger log = Logger.getLogger(getClass());

	public NoRegularizadosporIncapacidaddePagoReport(Connection _connection,
			FiltroVO datosFiltro) {
		super(_connection, datosFiltro);
	}

	/**
	 * Returns a ReporteVO carrying only the exported file name, or null when fillReport yields
	 * null or exportReport yields no name; nothing here catches an exception from these steps.
	 */
	@Override
	public ReporteVO generateReport() {
		log.info("Generando NoRegularizadosporIncapacidaddePagoReport");
		// Parameters are set before fillReport so the query text and title are in the map when the
		// report is filled; modificaPaths runs later but only adds EXPORT_PATH_KEY and
		// SUBREPORT_DIR, so it cannot overwrite HEADER_IMAGE, QUERY or TITLE.
		fillParameters();
		reportName = "NoRegularizadosporIncapacidaddePagoReport";
		// The format from the filter becomes exportType before exportReport runs, so each call
		// exports in whatever format the current filter holds.
		exportType = datosFiltro.getFormato();
		modificaPaths();
		// The result of fillReport is only tested for null; its value is not otherwise used in
		// this method.
		if (fillReport() != null) { // Si se lleno bien lo exporto
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		// Reached both when filling fails and when export returns no name, so the caller cannot
		// tell these cases apart from the return value.
		return null;
	}

	private void fillParameters() {
		System.out.println("LLENANDO PARAMETROS");
		// headerURL is the inherited value, passed through unchanged, and TITLE is fixed text that
		// does not depend on the filter.
		parameters.put("HEADER_IMAGE", headerURL);
		// The SQL is rebuilt from the current filter on each call and passed as one string;
		// building it also prints it to standard output.
		parameters.put("QUERY", query(datosFiltro).toString());
		parameters.put("TITLE", "No Regularizados por Incapacidad de Pago");
	}

	/**
	 * Public, so the SQL can be produced on its own; the parameter shadows the inherited
	 * datosFiltro field, so the filter passed in decides the conditions. Each set filter adds one
	 * AND column=value piece to condicion, where an id of 0 or an empty payroll id means no
	 * restriction, and the same condicion is inserted into both halves of the UNION.
	 */
	public StringBuffer query(FiltroVO datosFiltro) {
		// Left empty when no filter is set, so both halves then keep only their fixed joins and IN
		// tests.
		String condicion = "";

		// filters statements
		if (!"".equals(datosFiltro.getIdRPagaduria())) {
			// single quotes are doubled so the value stays inside the SQL literal
			condicion += " AND OD.id_cat_pagaduria='"
					+ String.valueOf(datosFiltro.getIdRPagaduria()).replace("'", "''") + "' ";
		}

		// Ramo, delegation, administrative unit, office and motive ids are written inside quotes,
		// while the entity id is written bare.
		if (datosFiltro.getIdCatRamo() != 0) {
			condicion += " AND OD.id_cat_ramo='" + datosFiltro.getIdCatRamo()
					+ "' ";
		}

		// Example: with ramo 5 and entity 9 set and everything else 0, condicion becomes " AND
		// OD.id_cat_ramo='5'  AND P.id_cat_entidad_fed=9 "; its leading AND is why it is spliced
		// in after the existing WHERE conditions.
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			condicion += " AND P.id_cat_entidad_fed="
					+ datosFiltro.getIdCatEntidadFed() + " ";
		}

		// Delegation and entity filter on the payroll catalogue row P, which the joins tie to the
		// credit's delegation, ramo and entity.
		if (datosFiltro.getIdCatDelegacion() != 0) {
			condicion += " AND P.id_cat_delegacion='"
					+ datosFiltro.getIdCatDelegacion() + "' ";
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			condicion += " AND UA.id_cat_unidad_admin='"
					+ datosFiltro.getIdCatUnidadAdmin() + "' ";
		}

		if (datosFiltro.getIdCatOficina() != 0) {
			// Office, like ramo and payroll, is taken from the discount order row OD rather than
			// from the credit.
			condicion += " AND OD.id_cat_oficina='"
					+ datosFiltro.getIdCatOficina() + "' ";
		}

		// Filters on the motive recorded in REGUL_FALLIDA, since MNR is joined through
		// RF.id_cat_mot_no_reg.
		if (datosFiltro.getMotivoCCRG() != 0) {
			condicion += " AND MNR.id_cat_mot_no_reg='"
					+ datosFiltro.getMotivoCCRG() + "' ";
		}

		// The range is added only when both dates are set; a start date without an end date adds
		// nothing. Converting to java.sql.Date makes concatenation write each value as yyyy-mm-dd,
		// and BETWEEN includes both ends.
		if (datosFiltro.getFechaInicial() != null) {
			if (datosFiltro.getFechaInicial() != null) {
				if (datosFiltro.getFechaFinal() != null) {
					// Each value keeps only its date part once written as text, so a time of day
					// on either bound is not part of the condition.
					java.sql.Date fechaIni = new java.sql.Date(datosFiltro
							.getFechaInicial().getTime());
					java.sql.Date fechaFin = new java.sql.Date(datosFiltro
							.getFechaFinal().getTime());
					// No space follows the closing quote, but the text appended after condicion
					// begins with one, so the SQL stays well formed.
					condicion += " AND RF.fecha BETWEEN '" + fechaIni
							+ "' AND '" + fechaFin + "'";
				}
			}
		}

		// Both selects use the same columns and joins and differ only in the HAVING test on how
		// many administrative units an entity and delegation pair has: more than one in the first,
		// exactly one in the second. The entity id and the delegation id are each checked against
		// their own IN list. SUB_CONSULTA counts discount orders per credit as UNICO, so a credit
		// with one order takes Ramo and Pagaduria from CREDITO_OTORGADO, while one with three
		// takes them from the joined order row. UNION drops rows repeated across halves, and the
		// result keeps the first select's column names.
		StringBuffer query = new StringBuffer();

		// Units of entities/delegations with more than one administrative unit,
		// joined with those that have exactly one
		query.append(
				 " select " +
				 " distinct " +
				 "         EF.id_cat_entidad_fed       AS Entidad_id, "  +
				 "         EF.nombre                   AS Entidad, "  +
				 "         DEL.id_cat_delegacion       AS Delegacion_id, "  +
				 "         DEL.descripcion             AS Delegacion, "  +
				 "         UA.id_cat_unidad_admin      AS id_u_admin, "  +
				 "         UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, "  +
				 "         (CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_ramo) ELSE (OD.id_cat_ramo) END) AS Ramo, "  +
				 "         (CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_pagaduria) ELSE (OD.id_cat_pagaduria) END) AS Pagaduria, "  +
				 "         P.descripcion               AS Nombre_Pagaduria, "  +
				 "         MNR.descripcion             AS Nombre_Del_Reporte, "  +
				 "         D.num_renrivan                AS Num_RENRIVAN, "  +
				 "         D.rfc                       AS RFC, "  +
				 "         D.curp                      AS CURP, "  +
				 "         D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE, "  +
				 "         CO.numero_prestamo          AS No_PRESTAMO, "  +
				 "         TP.descripcion              AS TIPO_PRESTAMO, "  +
				 "         CO.fecha_otorgamiento       AS Fecha_otorgamiento, "  +
				 "         date(SYSDATE)               AS FECHA_DE_CREACION_DEL_REPORTE, "  +
				 "         EPre.descripcion_estatus    AS Estatus, "  +
				 "         RF.fecha                    AS Fecha_Baja, "  +
				 "         PL.fecha_alta               AS FECHA_DE_ALTA_COMO_PENSIONADO " +  
	
				 " FROM    CREDITO_OTORGADO AS CO, "  +
				 "         ORDEN_DESCUENTO  AS OD, "  +
				 "         CAT_UNIDAD_ADMIN AS UA, "  +
				 "         CAT_PAGADURIA    AS P, "  +
				 "         CAT_MOT_NO_REG   AS MNR, "  +
				 "         DERECHOHABIENTE  AS D, "  +
				 "         CAT_ENTIDAD_FED  AS EF, "  +
				 "         CAT_TIPO_PRESTO  AS TP, "  +
				 "         CAT_AFECTACION_P AS AP, "  +
				 "         ESTATUS_PRESTAMO AS EP, "  +
				 "         CAT_DELEGACION   AS DEL, "  +
				 "         REGUL_FALLIDA    AS RF, "  +
				 "         CAT_ESTATUS_PRES AS EPre, "  +
				 "         PLAZA            AS PL, "  +
				 "         (Select od.id_credito_otorgado,count(od.id_orden_descuento) AS UNICO "  +
				 "         from orden_descuento as od "  +
				 "         group by od.id_credito_otorgado "  +
				 "         )as SUB_CONSULTA "  +
				 " WHERE   CO.id_credito_otorgado  = OD.id_credito_otorgado "  +
				 " AND     CO.id_credito_otorgado  = EP.id_credito_otorgado "  +
				 " AND     CO.id_credito_otorgado  = RF.id_credito_otorgado "  +
				 " AND     CO.num_renrivan           = D.num_renrivan "  +
				 " AND     CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin "  +
				 " AND     CO.id_cat_delegacion    = DEL.id_cat_delegacion "  +
				 " AND     CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed " +
				 " AND     CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p "  +
				 " AND     CO.id_cat_pagaduria     = P.id_cat_pagaduria "  +
				 " AND     CO.id_cat_ramo          = P.id_cat_ramo "  +
				 " AND     CO.id_cat_delegacion    = P.id_cat_delegacion "  +
				 " AND     CO.id_cat_entidad_fed   = P.id_cat_entidad_fed "  +
				 " AND     RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg "  +
				 " AND     AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto "  +
				 " AND     EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres "  +
				 " AND     CO.id_credito_otorgado  = SUB_CONSULTA.id_credito_otorgado "  +
				 " AND     OD.id_cat_tipo_od = '1'"  +
				 " AND     CO.num_renrivan           = PL.num_renrivan "  +
				 " AND EF.id_cat_entidad_fed IN(select entidad "  +
				 "                                     from " +
				 "                                    (select distinct "  +
				 "                                     t1.id_cat_entidad_fed as entidad, "  +
				 "                                     t2.id_cat_delegacion as delegacion, "  +
				 "                                     count(*) "  +
				 "                                     from  "  +
				 "                                     cat_entidad_fed t1, "  +
				 "                                     cat_delegacion t2, "  +
				 "                                     cat_unidad_admin t3 "  +
				 "                                     where " +  
				 "                                     t1.id_cat_entidad_fed = t2.id_cat_entidad_fed " +
				 "                                     and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed " +
				 "                                     and t2.id_cat_delegacion = t3.id_cat_delegacion "  +
				 "                                     group by "  +
				 "                                     t1.id_cat_entidad_fed, " +
				 "                                     t2.id_cat_delegacion "  +
				 "                                    having count(*) > 1)) "  +
				 " AND DEL.id_cat_delegacion IN(select delegacion "  +
				 "                                     from "  +
				 "                                     (select distinct "  +
				 "                                     t1.id_cat_entidad_fed as entidad, "  +
				 "                                     t2.id_cat_delegacion as delegacion, "  +
				 "                                     count(*) "  +
				 "                                     from "  +
				 "                                     cat_entidad_fed t1, "  +
				 "                                     cat_delegacion t2, "  +
				 "                                     cat_unidad_admin t3 "  +
				 "                                     where "  +
				 "                                     t1.id_cat_entidad_fed = t2.id_cat_entidad_fed "  +
				 "                                     and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed "  +
				 "                                     and t2.id_cat_delegacion = t3.id_cat_delegacion "  +
				 "                                     group by "  +
				 "                                     t1.id_cat_entidad_fed, "  +
				 "                                     t2.id_cat_delegacion "  +
				 "                                     having count(*) > 1)) " + 
				 condicion +
				 
				 " GROUP BY "  +
				 " EF.id_cat_entidad_fed, "  +
				 " EF.nombre, "  +
				 " DEL.id_cat_delegacion, "  +
				 " DEL.descripcion, "  +
				 " UA.id_cat_unidad_admin, "  +
				 " UA.descripcion_unidad_administrativa, "  +
				 " OD.id_cat_ramo, "  +
				 " OD.id_cat_pagaduria, "  +
				 " P.descripcion, "  +
				 " MNR.descripcion, "  +
				 " D.num_renrivan, "  +
				 " D.rfc, "  +
				 " D.curp, "  +
				 " D.nombre, D.primer_apellido, D.segundo_apellido, "  +
				 " CO.numero_prestamo, "  +
				 " TP.descripcion, "  +
				 " CO.fecha_otorgamiento, "  +
				 " EP.id_cat_estatus_pres, "  +
				 " EPre.descripcion_estatus, "  +
				 " RF.fecha, "  +
				 " PL.fecha_alta, "  +
				 " SUB_CONSULTA.id_credito_otorgado, "  +
				 " SUB_CONSULTA.UNICO, "  +
				 " CO.id_cat_ramo, "  +
				 " CO.id_cat_pagaduria "  ) 
				 .append(" UNION ").append(" select" +
				 " distinct " + 
				 "         EF.id_cat_entidad_fed       AS Entidad_id, "  +
				 "         EF.nombre                   AS Entidad, "  +
				 "         DEL.id_cat_delegacion       AS Delegacion_id, "  +
				 "         DEL.descripcion             AS Delegacion, "  +
				 "         UA.id_cat_unidad_admin      AS id_u_admin, "  +
				 "         UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, "  +
				 "         (CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_ramo) ELSE (OD.id_cat_ramo) END) AS Ramo, "  +
				 "         (CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_pagaduria) ELSE (OD.id_cat_pagaduria) END) AS Pagaduria, "  +
				 "         P.descripcion               AS Nombre_Pagaduria, "  +
				 "         MNR.descripcion             AS Nombre_Del_Reporte, "  +
				 "         D.num_renrivan                AS Num_RENRIVAN, "  +
				 "         D.rfc                       AS RFC, "  +
				 "         D.curp                      AS CURP, "  +
				 "         D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE, "  +
				 "         CO.numero_prestamo          AS No_PRESTAMO, "  +
				 "         TP.descripcion              AS TIPO_PRESTAMO, "  +
				 "          CO.fecha_otorgamiento       AS Fecha_otorgamiento, "  +
				 "         date(SYSDATE)               AS FECHA_DE_CREACION_DEL_REPORTE, "  +
				 "         EPre.descripcion_estatus    AS Estatus, "  +
				 "         RF.fecha                    AS Fecha_Baja, "  +
				 "         PL.fecha_alta               AS FECHA_DE_ALTA_COMO_PENCIONADO " +  
	
				 " FROM    CREDITO_OTORGADO AS CO, "  +
				 "         ORDEN_DESCUENTO  AS OD, "  +
				 "         CAT_UNIDAD_ADMIN AS UA, "  +
				 "         CAT_PAGADURIA    AS P, "  +
				 "         CAT_MOT_NO_REG   AS MNR, "  +
				 "         DERECHOHABIENTE  AS D, "  +
				 "         CAT_ENTIDAD_FED  AS EF, "  +
				 "         CAT_TIPO_PRESTO  AS TP, "  +
				 "         CAT_AFECTACION_P AS AP, "  +
				 "         ESTATUS_PRESTAMO AS EP, "  +
				 "         CAT_DELEGACION   AS DEL, "  +
				 "         REGUL_FALLIDA    AS RF, "  +
				 "         CAT_ESTATUS_PRES AS EPre, "  +
				 "         PLAZA            AS PL, "  +
				 "         (Select od.id_credito_otorgado, count(od.id_orden_descuento) AS UNICO "  +
				 "         from orden_descuento as od "  +
				 "         group by od.id_credito_otorgado "  +
				 "         )as SUB_CONSULTA "  +
				 " WHERE   CO.id_credito_otorgado  = OD.id_credito_otorgado "  +
				 " AND     CO.id_credito_otorgado  = EP.id_credito_otorgado "  +
				 " AND     CO.id_credito_otorgado  = RF.id_credito_otorgado "  +
				 " AND     CO.num_renrivan           = D.num_renrivan "  +
				 " AND     CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin "  +
				 " AND     CO.id_cat_delegacion    = DEL.id_cat_delegacion "  +
				 " AND     CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed "  +
				 " AND     CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p "  +
				 " AND     CO.id_cat_pagaduria     = P.id_cat_pagaduria "  +
				 " AND     CO.id_cat_ramo          = P.id_cat_ramo "  +
				 " AND     CO.id_cat_delegacion    = P.id_cat_delegacion "  +
				 " AND     CO.id_cat_entidad_fed   = P.id_cat_entidad_fed "  +
				 " AND     RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg "  +
				 " AND     AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto "  +
				 " AND     EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres "  +
				 " AND     CO.id_credito_otorgado  = SUB_CONSULTA.id_credito_otorgado "  +
				 " AND     OD.id_cat_tipo_od = '1'"  +
				 " AND     CO.num_renrivan           = PL.num_renrivan "  +
				 " AND EF.id_cat_entidad_fed IN(select entidad "  +
				 "                                     from "  +
				 "                                     (select distinct "  +
				 "                                     t1.id_cat_entidad_fed as entidad, "  +
				 "                                     t2.id_cat_delegacion as delegacion, "  +
				 "                                     count(*) "  +
				 "                                     from "  +
				 "                                     cat_entidad_fed t1, "  +
				 "                                     cat_delegacion t2, "  +
				 "                                     cat_unidad_admin t3 "  +
				 "                                     where "  +
				 "                                     t1.id_cat_entidad_fed = t2.id_cat_entidad_fed "  +
				 "                                     and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed "  +
				 "                                     and t2.id_cat_delegacion = t3.id_cat_delegacion "  +
				 "                                     group by "  +
				 "                                     t1.id_cat_entidad_fed, "  +
				 "                                     t2.id_cat_delegacion "  +
				 "                                     having count(*) = 1)) "  +
				 " AND DEL.id_cat_delegacion IN(select delegacion "  +
				 "                                     from "  +
				 "                                     (select distinct "  +
				 "                                     t1.id_cat_entidad_fed as entidad, "  +
				 "                                     t2.id_cat_delegacion as delegacion, "  +
				 "                                     count(*) "  +
				 "                                     from "  +
				 "                                     cat_entidad_fed t1, "  +
				 "                                     cat_delegacion t2, "  +
				 "                                     cat_unidad_admin t3 "  +
				 "                                     where "  +
				 "                                     t1.id_cat_entidad_fed = t2.id_cat_entidad_fed "  +
				 "                                     and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed "  +
				 "                                     and t2.id_cat_delegacion = t3.id_cat_delegacion "  +
				 "                                     group by "  +
				 "                                     t1.id_cat_entidad_fed, "  +
				 "                                     t2.id_cat_delegacion "  +
				 "                                     having count(*) = 1)) " + 

				 condicion +

				 " GROUP BY "  +
				 " EF.id_cat_entidad_fed, "  +
				 " EF.nombre, "  +
				 " DEL.id_cat_delegacion, "  +
				 " DEL.descripcion, "  +
				 " UA.id_cat_unidad_admin, "  +
				 " UA.descripcion_unidad_administrativa, "  +
				 " OD.id_cat_ramo, "  +
				 " OD.id_cat_pagaduria, "  +
				 " P.descripcion, "  +
				 " MNR.descripcion, "  +
				 " D.num_renrivan, "  +
				 " D.rfc, "  +
				 " D.curp, "  +
				 " D.nombre, D.primer_apellido, D.segundo_apellido, "  +
				 " CO.numero_prestamo, "  +
				 " TP.descripcion, "  +
				 " CO.fecha_otorgamiento, "  +
				 " EP.id_cat_estatus_pres, "  +
				 " EPre.descripcion_estatus, "  +
				 " RF.fecha, "  +
				 " PL.fecha_alta, "  +
				 " SUB_CONSULTA.id_credito_otorgado, "  +
				 " SUB_CONSULTA.UNICO, "  +
				 " CO.id_cat_ramo, "  +
				 " CO.id_cat_pagaduria " ) ;

		// The full SQL, filter values included, goes to standard output on every call, apart from
		// the log4j logger.
		System.out.println(query.toString());
		return query;
	}

	/**
	 * Copies the export and subreport directories from the filter's map into parameters. Absent
	 * keys leave parameters unchanged, a null filter is only logged as a warning, and any
	 * exception from toMap or the puts is logged and swallowed.
	 */
	private void modificaPaths() {
		try {
			if (datosFiltro != null) {
				Map<String, Object> mapFiltro = datosFiltro.toMap();
				// The stored export path always ends with File.separator, so a value out becomes
				// out/ where the separator is a slash; SUBREPORT_DIR below is copied without
				// change.
				if (mapFiltro.containsKey("EXPORT_PATH_KEY")) {
					log.info("Directorio de Exportacion: --> "
							+ mapFiltro.get("EXPORT_PATH_KEY"));
					parameters.put("EXPORT_PATH_KEY",
							mapFiltro.get("EXPORT_PATH_KEY") + File.separator);
				}
				if (mapFiltro.containsKey("SUBREPORT_DIR")) {
					log.info("Directorio de Subreportes: --> "
							+ mapFiltro.get("SUBREPORT_DIR"));
					parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				}
			} else {
				log.warn("El filtro VO llego nulo ");
			}
		} catch (Exception e) {
			// Swallowing the exception lets generateReport continue to fillReport with whatever
			// keys were put before the failure.
			log.error("No se pudieron cargar los parametros: ", e);
		}
	}

}
