/*
 * Builds and exports the report of non-regularised credits subject to refund. generateReport first
 * puts a fixed title and a generated SQL text into the inherited parameters map, then copies
 * export and subreport directories from the filter. Only after that does it fill and export
 * through the inherited fillReport and exportReport. The SQL comes from query, which turns each
 * filter value that is set into an extra AND clause and appends those clauses to both halves of a
 * UNION. The filter given to the constructor is the shared state that every step reads, and the
 * exported path is returned in a ReporteVO, or null when filling or exporting yields nothing.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

/**
 * Reporte de No Regularizados por Sujeto a Devolucion
 */
public class NoRegularizadosPorSujetoADevolucionReport extends Report implements IReport {

	/**
	 * Logger named after the runtime class; only modificaPaths writes to it, for directory
	 * messages, a null filter and errors.
	 */
	Logger log = Logger.getLogger(getClass());

	
	
	/**
	 * Constructor que recibe el filtro para generar el reporte
	 * 
	 * @param datosFiltro
	 */
	public NoRegularizadosPorSujetoADevolucionReport(Connection connection, FiltroVO datosFiltro) {
		// The superclass keeps the connection and the filter; every later step reads the filter
		// through the inherited datosFiltro field.
		super(connection, datosFiltro);
	}

	
	
	/**
	 * Metodo que ejecuta el reporte
	 */
	@Override
	public ReporteVO generateReport() {
		// Runs before fillReport so that TITLE and QUERY are already in the shared parameters map
		// when the report is filled.
		fillParameters();
		reportName = "NoRegularizadosPorSujetoADevolucionReport";
		// The export format is taken from the filter on every run, so each call uses the format of
		// the filter passed to the constructor.
		exportType = datosFiltro.getFormato();
		// Adds the export and subreport directories to the same map. Its failures are only logged,
		// so the run goes on without those entries.
		this.modificaPaths();
		String path = null;
		// A null result from fillReport skips the export altogether and falls through to the final
		// return of null.
		if (fillReport() != null) {
			path = exportReport();
			if (path != null) {
				ReporteVO reporteVO = new ReporteVO();
				// Only the exported path is carried back in the ReporteVO; no other report data is
				// set on it.
				reporteVO.setNombre(path);
				return reporteVO;
			}
		}
		// Reached when either the fill or the export produced null, which tells the caller that no
		// file is available.
		return null;

	}

	/**
	 * Llena los parametros
	 */
	private void fillParameters() {
		System.out.println("LLENANDO PARAMETROS");
		// Fixed title for the report; unlike QUERY, it does not depend on the filter.
		parameters.put("TITLE", "No Regularizados por Sujeto a Devolución");		
		// The whole SQL is stored as plain text, so any change to query changes what the report
		// selects without touching this method.
		parameters.put("QUERY", query(datosFiltro).toString());
	}

	/**
	 * Query del reporte a Hacer
	 * 
	 * @param datosFiltro
	 */
	public StringBuffer query(FiltroVO datosFiltro) {
		
		// Collects the optional filter clauses. It starts empty, so with no filters set both
		// halves of the query run with only their fixed conditions.
		String condicion = "";		
		// Only an exactly empty pagaduria id skips this clause. Any other value has its single
		// quotes doubled and is compared as text, so O'X becomes 'O''X' inside the SQL.
		if (!"".equals(datosFiltro.getIdRPagaduria())) {
			// se escapan las comillas simples para no romper la consulta
			condicion += " AND OD.id_cat_pagaduria='"+ String.valueOf(datosFiltro.getIdRPagaduria()).replace("'", "''") + "' ";
		}
		// For the numeric ids, 0 means no filter. For example, a ramo of 5 adds AND
		// OD.id_cat_ramo='5', quoted like most of the other ids.
		if (datosFiltro.getIdCatRamo() != 0) {
			condicion += " AND OD.id_cat_ramo='"+ datosFiltro.getIdCatRamo() +"' ";
		}
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			// Unlike the other ids, the entity id is appended without quotes around it.
			condicion += " AND P.id_cat_entidad_fed=" + datosFiltro.getIdCatEntidadFed() + " ";			
		}
		if (datosFiltro.getIdCatDelegacion() != 0) {
			condicion += " AND P.id_cat_delegacion='"+ datosFiltro.getIdCatDelegacion()+ "' ";
		}
		// The unit filter uses the UA alias, while the office filter below uses OD; both aliases
		// are defined in each half of the UNION, so the same clause fits both.
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			condicion += " AND UA.id_cat_unidad_admin='"+ datosFiltro.getIdCatUnidadAdmin() + "' ";
		}
		if (datosFiltro.getIdCatOficina() != 0) {
			condicion += " AND OD.id_cat_oficina='"+ datosFiltro.getIdCatOficina() + "' ";
		}
		// Restricts on the reason catalogue, which each half joins to the failed-regularisation
		// rows through RF.id_cat_mot_no_reg.
		if (datosFiltro.getMotivoCCRG() != 0) {
			condicion += " AND MNR.id_cat_mot_no_reg='" + datosFiltro.getMotivoCCRG() +"' ";
		}
		// The date range is added only when both ends are present. A single date on its own gives
		// no date restriction at all.
		if (datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null
		 && datosFiltro.getFechaInicial() != null  && datosFiltro.getFechaFinal() != null)  {
			
			 // Copying the millisecond value into java.sql.Date makes the string form
			 // year-month-day. That text is what goes between the quotes, and the time of day is
			 // left out of it.
			 Date fechaIni =  new Date(datosFiltro.getFechaInicial().getTime());
			 Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
			 // BETWEEN is inclusive at both ends, so rows dated on either boundary day are kept.
			 condicion += " AND RF.fecha BETWEEN '"+ fechaIni + "' AND '" + fechaFin + "'"; 
		
		}	 
				
		// Primera parte: entidades y delegaciones con mas de una unidad administrativa
		StringBuffer query = new StringBuffer();
			// Two SELECTs with identical columns, joins and GROUP BY are joined by UNION. They
			// differ only in the HAVING of the entity and delegation subqueries, more than one
			// administrative unit versus exactly one, and condicion goes into both. SUB_CONSULTA
			// counts discount orders per credit. When UNICO is 1, ramo and pagaduria come from the
			// credit; with 3 orders they come from OD. QRY1 keeps the latest status date per
			// credit among the listed statuses, and its inner join drops credits with none. The
			// newline after --ALTA ends that SQL comment so later text is not commented out.
			query.append(" select ").append(" distinct ")
			.append(" EF.id_cat_entidad_fed       AS Entidad_id, ")
			.append(" EF.nombre                   AS Entidad, ")
			.append(" DEL.id_cat_delegacion       AS Delegacion_id, ")
			.append(" DEL.descripcion             AS Delegacion, ")
			.append(" UA.id_cat_unidad_admin      AS id_u_admin, ")
			.append(" UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, ")
			.append(" (CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_ramo) ELSE (OD.id_cat_ramo) END) AS Ramo, ")
			.append(" (CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_pagaduria) ELSE (OD.id_cat_pagaduria) END) AS Pagaduria, ")			
			.append(" P.descripcion               AS Nombre_Pagaduria, ")
			.append(" MNR.descripcion             AS Nombre_Del_Reporte, ")
			.append(" D.num_renrivan                AS Num_RENRIVAN, ")
			.append(" D.rfc                       AS RFC, ")
			.append(" D.curp                      AS CURP, ")
			.append(" D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE, ") 	
			.append(" CO.numero_prestamo          AS No_PRESTAMO, ")
			.append(" TP.descripcion              AS TIPO_PRESTAMO, ")
			.append(" CO.fecha_otorgamiento       AS Fecha_otorgamiento, ")
			.append(" date(SYSDATE)               AS FECHA_DE_CREACION_DEL_REPORTE, ")
			.append(" QRY1.FEC_STS, ")
			.append(" EPre.descripcion_estatus    AS Estatus, ")
			.append(" RF.fecha                    AS Fecha_Baja, ")
			.append(" PL.fecha_alta               AS FECHA_DE_ALTA_COMO_PENSIONADO ")
			.append(" FROM    CREDITO_OTORGADO AS CO, ")
			.append(" ORDEN_DESCUENTO  AS OD, ")
			.append(" CAT_UNIDAD_ADMIN AS UA, ")
			.append(" CAT_PAGADURIA    AS P, ")
			.append(" CAT_MOT_NO_REG   AS MNR, ")
			.append(" DERECHOHABIENTE  AS D, ")
			.append(" CAT_ENTIDAD_FED  AS EF, ")
			.append(" CAT_TIPO_PRESTO  AS TP, ")
			.append(" CAT_AFECTACION_P AS AP, ")
			.append(" ESTATUS_PRESTAMO AS EP, ")
			.append(" CAT_DELEGACION   AS DEL, ")
			.append(" REGUL_FALLIDA    AS RF, ")
			.append(" CAT_ESTATUS_PRES AS EPre, ")
			.append(" PLAZA            AS PL, ")
			.append(" (Select od.id_credito_otorgado,count(od.id_orden_descuento) AS UNICO ")
			.append(" from orden_descuento as od ")
			.append(" group by od.id_credito_otorgado ")
			.append(" )as SUB_CONSULTA, ")
			.append(" (select max(fecha_estatus)FEC_STS, id_credito_otorgado IDCO from estatus_prestamo where id_cat_estatus_pres in (58,59,60) group by id_credito_otorgado) AS QRY1 ") 
			.append(" WHERE   CO.id_credito_otorgado  = OD.id_credito_otorgado ")
			.append(" AND     CO.id_credito_otorgado  = EP.id_credito_otorgado ")
			.append(" AND     CO.id_credito_otorgado  = RF.id_credito_otorgado ")
			.append(" AND     CO.num_renrivan           = D.num_renrivan ")
			.append(" AND     CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin ")
			.append(" AND     CO.id_cat_delegacion    = DEL.id_cat_delegacion ")
			.append(" AND     CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed ")
			.append(" AND     CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p ")
			.append(" AND     CO.id_cat_pagaduria     = P.id_cat_pagaduria ")
			.append(" AND     CO.id_cat_ramo          = P.id_cat_ramo ")
			.append(" AND     CO.id_cat_delegacion    = P.id_cat_delegacion ")
			.append(" AND     CO.id_cat_entidad_fed   = P.id_cat_entidad_fed ")
			.append(" AND     RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg ")
			.append(" AND     AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto ")
			.append(" AND     EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres ")
			.append(" AND     CO.id_credito_otorgado  = SUB_CONSULTA.id_credito_otorgado ") // FROM SUB_CONSULTA
			.append(" AND     OD.id_cat_tipo_od = '1' --ALTA\n")
			.append(" AND     CO.num_renrivan           = PL.num_renrivan ")
			.append(" AND     CO.id_credito_otorgado = QRY1.IDCO ")
			.append(" AND EF.id_cat_entidad_fed IN(select entidad ")
			.append(" from ")
			.append(" (select distinct ")
			.append(" t1.id_cat_entidad_fed as entidad, ")
			.append(" t2.id_cat_delegacion as delegacion, ")
			.append(" count(*) ")
			.append(" from ")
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
			.append(" having count(*) > 1)) ")
			.append(" AND DEL.id_cat_delegacion IN(select delegacion ")
			.append(" from ")
			.append(" (select distinct ")
			.append(" t1.id_cat_entidad_fed as entidad, ")
			.append(" t2.id_cat_delegacion as delegacion, ")
			.append(" count(*) ")
			.append(" from ")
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
			.append(" having count(*) > 1)) ")
			.append(condicion)
			.append(" GROUP BY ") 
			.append(" EF.id_cat_entidad_fed, ") 
			.append(" EF.nombre, ") 
			.append(" DEL.id_cat_delegacion, ") 
			.append(" DEL.descripcion, ") 
			.append(" UA.id_cat_unidad_admin, ") 
			.append(" UA.descripcion_unidad_administrativa, ")  
			.append(" OD.id_cat_ramo, ")
			.append(" OD.id_cat_pagaduria, ") 
			.append(" P.descripcion, ") 
			.append(" MNR.descripcion, ") 
			.append(" D.num_renrivan, ") 
			.append(" D.rfc, ")
			.append(" D.curp, ") 
			.append(" D.nombre,D.primer_apellido,D.segundo_apellido, ")
			.append(" CO.numero_prestamo, ") 
			.append(" TP.descripcion, ") 
			.append(" CO.fecha_otorgamiento, ") 
			.append(" EP.id_cat_estatus_pres, ")
			.append(" EPre.descripcion_estatus, ") 
			.append(" RF.fecha, ") 
			.append(" PL.fecha_alta, ") 
			.append(" SUB_CONSULTA.id_credito_otorgado, ") 
			.append(" SUB_CONSULTA.UNICO, ")
			.append(" CO.id_cat_ramo, ") 
			.append(" CO.id_cat_pagaduria, ") 
			.append(" QRY1.FEC_STS ") 
			// Segunda parte: entidades y delegaciones con una sola unidad administrativa
			.append(" UNION ")			
			.append(" select distinct ") 
			.append(" EF.id_cat_entidad_fed       AS Entidad_id, ") 
			.append(" EF.nombre                   AS Entidad, ")
			.append(" DEL.id_cat_delegacion       AS Delegacion_id, ")
			.append(" DEL.descripcion             AS Delegacion, ")
			.append(" UA.id_cat_unidad_admin      AS id_u_admin, ")
			.append(" UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, ") 
			.append(" (CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_ramo) ELSE (OD.id_cat_ramo) END) AS Ramo, ")
			.append(" (CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_pagaduria) ELSE (OD.id_cat_pagaduria) END) AS Pagaduria, ")	
			.append(" P.descripcion               AS Nombre_Pagaduria, ") 			
			.append(" MNR.descripcion             AS Nombre_Del_Reporte, ") 
			.append(" D.num_renrivan                AS Num_RENRIVAN, ")
			.append(" D.rfc                       AS RFC, ")
			.append(" D.curp                      AS CURP, ")
			.append(" D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE, ") 						
			.append(" CO.numero_prestamo          AS No_PRESTAMO, ")
			.append(" TP.descripcion              AS TIPO_PRESTAMO, ")
			.append(" CO.fecha_otorgamiento       AS Fecha_otorgamiento, ")			
			.append(" date(SYSDATE)               AS FECHA_DE_CREACION_DEL_REPORTE, ")
			.append(" QRY1.FEC_STS, ")
			.append(" EPre.descripcion_estatus    AS Estatus, ")
			.append(" RF.fecha                    AS Fecha_Baja, ")
			.append(" PL.fecha_alta               AS FECHA_DE_ALTA_COMO_PENCIONADO ")
			.append(" FROM    CREDITO_OTORGADO AS CO, ")
			.append(" ORDEN_DESCUENTO  AS OD, ")
			.append(" CAT_UNIDAD_ADMIN AS UA, ")
			.append(" CAT_PAGADURIA    AS P, ")
			.append(" CAT_MOT_NO_REG   AS MNR, ")
			.append(" DERECHOHABIENTE  AS D, ")
			.append(" CAT_ENTIDAD_FED  AS EF, ")
			.append(" CAT_TIPO_PRESTO  AS TP, ")
			.append(" CAT_AFECTACION_P AS AP, ")
			.append(" ESTATUS_PRESTAMO AS EP, ")
			.append(" CAT_DELEGACION   AS DEL, ")
			.append(" REGUL_FALLIDA    AS RF, ")
			.append(" CAT_ESTATUS_PRES AS EPre, ")
			.append(" PLAZA            AS PL, ")
			.append(" (Select od.id_credito_otorgado,count(od.id_orden_descuento) AS UNICO ")
			.append(" from orden_descuento as od ")
			.append(" group by od.id_credito_otorgado ")
			.append(" )as SUB_CONSULTA, ")
			.append(" (select max(fecha_estatus)FEC_STS, id_credito_otorgado IDCO from estatus_prestamo where id_cat_estatus_pres in (58,59,60) group by id_credito_otorgado) AS QRY1 ")
			.append(" WHERE   CO.id_credito_otorgado  = OD.id_credito_otorgado ")
			.append(" AND     CO.id_credito_otorgado  = EP.id_credito_otorgado ")
			.append(" AND     CO.id_credito_otorgado  = RF.id_credito_otorgado ")
			.append(" AND     CO.num_renrivan           = D.num_renrivan ")
			.append(" AND     CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin ")
			.append(" AND     CO.id_cat_delegacion    = DEL.id_cat_delegacion ")
			.append(" AND     CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed ")
			.append(" AND     CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p ")
			.append(" AND     CO.id_cat_pagaduria     = P.id_cat_pagaduria ") 
			.append(" AND     CO.id_cat_ramo          = P.id_cat_ramo ")			
			.append(" AND     CO.id_cat_delegacion    = P.id_cat_delegacion ")
			.append(" AND     CO.id_cat_entidad_fed   = P.id_cat_entidad_fed ")
			.append(" AND     RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg ")
			.append(" AND     AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto ")
			.append(" AND     EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres ")	
			.append(" AND     CO.id_credito_otorgado  = SUB_CONSULTA.id_credito_otorgado ") // FROM SUB_CONSULTA
			.append(" AND     OD.id_cat_tipo_od = '1' --ALTA\n")
			.append(" AND     CO.num_renrivan           = PL.num_renrivan ")
			.append(" AND     CO.id_credito_otorgado = QRY1.IDCO ")
			.append(" AND EF.id_cat_entidad_fed IN(select entidad ")
			.append(" from ")
			.append(" (select distinct ")
			.append(" t1.id_cat_entidad_fed as entidad, ")
			.append(" t2.id_cat_delegacion as delegacion, ")
			.append(" count(*) ")
			.append(" from ")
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
			.append(" having count(*) = 1)) ")
			.append(" AND DEL.id_cat_delegacion IN(select delegacion ")
			.append(" from ")
			.append(" (select distinct ")
			.append(" t1.id_cat_entidad_fed as entidad, ")
			.append(" t2.id_cat_delegacion as delegacion, ")
			.append(" count(*) ")
			.append(" from ")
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
			.append(" having count(*) = 1)) ")
			.append(condicion)
			.append(" GROUP BY ") 
			.append(" EF.id_cat_entidad_fed, ") 
			.append(" EF.nombre, ") 
			.append(" DEL.id_cat_delegacion, ") 
			.append(" DEL.descripcion, ") 
			.append(" UA.id_cat_unidad_admin, ") 
			.append(" UA.descripcion_unidad_administrativa, ")  
			.append(" OD.id_cat_ramo, ")
			.append(" OD.id_cat_pagaduria, ") 
			.append(" P.descripcion, ") 
			.append(" MNR.descripcion, ") 
			.append(" D.num_renrivan, ") 
			.append(" D.rfc, ")
			.append(" D.curp, ") 
			.append(" D.nombre,D.primer_apellido,D.segundo_apellido, ")
			.append(" CO.numero_prestamo, ") 
			.append(" TP.descripcion, ") 
			.append(" CO.fecha_otorgamiento, ") 
			.append(" EP.id_cat_estatus_pres, ")
			.append(" EPre.descripcion_estatus, ") 
			.append(" RF.fecha, ") 
			.append(" PL.fecha_alta, ") 
			.append(" SUB_CONSULTA.id_credito_otorgado, ") 
			.append(" SUB_CONSULTA.UNICO, ")
			.append(" CO.id_cat_ramo, ") 
			.append(" CO.id_cat_pagaduria, ") 
			.append(" QRY1.FEC_STS ");
		
		// Returned as a StringBuffer; fillParameters turns it into text once for the QUERY
		// parameter.
		return query;
	}

	/**
	 * Copies the two directory entries from the filter's map into the report parameters; a key
	 * missing from the map is left unset.
	 */
	private void modificaPaths() {
		try {
			if (datosFiltro != null) {
				// The map is built from the filter on each call, and only the two keys checked
				// below are read from it.
				Map<String, Object> mapFiltro = datosFiltro.toMap();

				if (mapFiltro.containsKey("EXPORT_PATH_KEY")) {
					log.info("Directorio de Exportacion: --> " + mapFiltro.get("EXPORT_PATH_KEY"));
					// A separator is added so a file name can be joined on directly; the logged
					// value is the raw one without it.
					parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator);
				}
				if (mapFiltro.containsKey("SUBREPORT_DIR")) {
					log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR"));
					// The subreport directory is passed through unchanged, with no separator
					// added.
					parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				}
			} else {
				// A null filter is only logged, and no directory parameters are added.
				log.warn("El filtro VO llego nulo ");
			}
		} catch (Exception e) {
			// Any exception is logged and swallowed, so generateReport goes on to fillReport with
			// whatever parameters were put before the failure.
			log.error("No se pudieron cargar los parametros: ", e);
		}
	}

}
