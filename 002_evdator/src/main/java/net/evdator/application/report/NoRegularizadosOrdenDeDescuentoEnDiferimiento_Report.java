/*
 * Builds one grouped SQL query with fixed motive and status restrictions plus optional filters. It
 * stores the query under "QUERY" and a fixed title under "TITLE" in the inherited parameters map,
 * then fills and exports "NoRegularizadosOrdenDeDescuentoEnDiferimientoReport". The SELECT mixes
 * comma joins with explicit inner joins on the credit table.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class NoRegularizadosOrdenDeDescuentoEnDiferimiento_Report extends Report implements IReport {

	public NoRegularizadosOrdenDeDescuentoEnDiferimiento_Report (Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}
	
    
	@Override
    public ReporteVO generateReport () {
	    // Parameters must be stored before fillReport runs. As in the other report, a null from
	    // fill or export makes this return null.
	    fillParametes();
	    reportName = "NoRegularizadosOrdenDeDescuentoEnDiferimientoReport";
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
	
	public void fillParametes() {
		DateFormat shortDf = new SimpleDateFormat("yyyy-MM-dd");						
		
		StringBuilder query = new StringBuilder();
		
		query.append("SELECT ");
		query.append("EF.id_cat_entidad_fed       AS Entidad_id, ");
		query.append("EF.nombre                   AS Entidad, ");
		query.append("DEL.id_cat_delegacion       AS Delegacion_id, ");
		query.append("DEL.descripcion             AS Delegacion, ");
		query.append("UA.id_cat_unidad_admin      AS id_u_Admin, ");
		query.append("UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, ");		
		query.append("OD.id_cat_ramo              AS Ramo, ");
		query.append("OD.id_cat_pagaduria         AS Pagaduria, ");
		query.append("P.descripcion               AS Nombre_Pagaduria, ");
		query.append("MNR.descripcion             AS Nombre_Del_Reporte, ");
		query.append("D.num_renrivan                AS Num_RENRIVAN, ");
		query.append("D.rfc                       AS RFC, ");
		query.append("D.curp                      AS CURP, ");
		query.append("D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE, ");
		query.append("CO.numero_prestamo          AS No_PRESTAMO, ");
		query.append("TP.descripcion              AS TIPO_PRESTAMO, ");
		query.append("CO.fecha_otorgamiento       AS Fecha_otorgamiento, ");
		// Each group holds a single numero_prestamo value, so this DISTINCT count is 1 per row (0
		// if that value is null).
		query.append("count (DISTINCT CO.numero_prestamo)  AS No_Prestamos_Vigentes, ");
		query.append("EPre.descripcion_estatus    AS Estatus, ");
		query.append("REG.fecha_regularizacion    AS fec_reg, ");
		
		query.append("co.quincena_inicial, co.anio_inicial ");
		query.append("FROM ");
		query.append("ORDEN_DESCUENTO  AS OD, ");
		query.append("CAT_UNIDAD_ADMIN AS UA, ");
		query.append("CAT_PAGADURIA    AS P, ");
		query.append("CAT_MOT_NO_REG   AS MNR, ");
		query.append("DERECHOHABIENTE  AS D, ");
		query.append("CAT_ENTIDAD_FED  AS EF, ");
		query.append("CAT_TIPO_PRESTO  AS TP, ");
		query.append("CAT_AFECTACION_P AS AP, ");
		query.append("ESTATUS_PRESTAMO AS EP, ");
		query.append("CAT_DELEGACION   AS DEL, ");
		query.append("REGUL_FALLIDA    AS RF, ");
		query.append("CAT_ESTATUS_PRES AS EPre, ");
		// CREDITO_OTORGADO is placed last in the comma list because explicit JOINs bind tighter
		// than commas. The ON conditions below can only refer to the table directly before them.
		query.append("CREDITO_OTORGADO AS CO ");
		// Only credits with at least one regularizacion row appear. Several regularizacion rows
		// give separate output rows that differ in fec_reg.
		query.append("inner join regularizacion as reg on co.id_credito_otorgado=reg.id_credito_otorgado ");
		// Adds one row per discount order of the credit, alongside OD. The GROUP BY folds these
		// duplicates back together.
		query.append("inner join orden_descuento as ord on ord.id_credito_otorgado=co.id_credito_otorgado ");
		query.append("WHERE ");
		query.append("CO.id_credito_otorgado  = OD.id_credito_otorgado             AND ");
		query.append("CO.id_credito_otorgado  = EP.id_credito_otorgado             AND ");
		query.append("CO.id_credito_otorgado  = RF.id_credito_otorgado             AND ");
		query.append("CO.num_renrivan           = D.num_renrivan                       AND ");
		query.append("CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin             AND ");
		query.append("CO.id_cat_delegacion    = DEL.id_cat_delegacion              AND ");
		query.append("CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed              AND ");
		query.append("CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p             AND ");
		query.append("CO.id_cat_pagaduria     = P.id_cat_pagaduria                 AND ");
		query.append("RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg              AND ");
		query.append("AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto              AND ");
		query.append("EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres           AND ");
		// Because RF is joined to MNR and MNR is fixed to 4, the optional motive filter below
		// returns rows only when it is 4.
		query.append("MNR.id_cat_mot_no_reg   = 4                                  AND ");
		// This condition ends without AND, so every optional filter starts with " AND".
		query.append("EP.id_cat_estatus_pres in(03,05,08) ");
		

		// Agregar parametros a la consulta:
		if (datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")) {
			// The pagaduria filter is skipped when null or empty; quotes are doubled before
			// embedding.
			query.append(" AND OD.id_cat_pagaduria='" + datosFiltro.getIdRPagaduria().replace("'", "''") + "' ");
        }
		// For the numeric filters, 0 means no filter.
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
			query.append(" AND RF.id_cat_mot_no_reg='" + datosFiltro.getMotivoCCRG() + "' ");
        }

		// Only the initial date is used, as an exact match on RF.fecha; the final date is never
		// read here.
		if (datosFiltro.getFechaInicial() != null) {
			Date fecha = new java.sql.Date(datosFiltro.getFechaInicial().getTime());
			query.append(" AND RF.fecha='" + fecha + "' ");		
        }

		// Has no leading space, so it relies on every preceding fragment ending with a space.
		query.append("GROUP BY EF.nombre, DEL.descripcion, UA.descripcion_unidad_administrativa, OD.id_cat_ramo, OD.id_cat_pagaduria, P.descripcion,MNR.descripcion,D.num_renrivan,D.rfc,D.curp,D.nombre,D.primer_apellido,D.segundo_apellido, CO.numero_prestamo,TP.descripcion,CO.fecha_otorgamiento,EPre.descripcion_estatus, REG.fecha_regularizacion, co.quincena_inicial, co.anio_inicial,EF.id_cat_entidad_fed, DEL.id_cat_delegacion,UA.id_cat_unidad_admin");
		
		System.out.println(query.toString());
		// The report reads its SQL from "QUERY"; "TITLE" carries the fixed heading.
		parameters.put("QUERY", query.toString());
		parameters.put("TITLE", "REPORTE DE NO REGULARIZADOS, ORDENES DE DESCUENTO EN DIFERIMIENTO");
	}
}
