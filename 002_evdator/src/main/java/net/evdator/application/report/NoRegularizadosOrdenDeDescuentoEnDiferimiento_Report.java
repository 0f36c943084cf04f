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
		
		StringBuilder findCustomers = new StringBuilder();
		
		findCustomers.append("SELECT ");
		findCustomers.append("EF.id_cat_entidad_fed       AS Entidad_id, ");
		findCustomers.append("EF.nombre                   AS Entidad, ");
		findCustomers.append("DEL.id_cat_delegacion       AS Delegacion_id, ");
		findCustomers.append("DEL.descripcion             AS Delegacion, ");
		findCustomers.append("UA.id_cat_unidad_admin      AS id_u_Admin, ");
		findCustomers.append("UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, ");		
		findCustomers.append("OD.id_cat_ramo              AS Ramo, ");
		findCustomers.append("OD.id_cat_pagaduria         AS Pagaduria, ");
		findCustomers.append("P.descripcion               AS Nombre_Pagaduria, ");
		findCustomers.append("MNR.descripcion             AS Nombre_Del_Reporte, ");
		findCustomers.append("D.num_renrivan                AS Num_RENRIVAN, ");
		findCustomers.append("D.rfc                       AS RFC, ");
		findCustomers.append("D.curp                      AS CURP, ");
		findCustomers.append("D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE, ");
		findCustomers.append("CO.numero_prestamo          AS No_PRESTAMO, ");
		findCustomers.append("TP.descripcion              AS TIPO_PRESTAMO, ");
		findCustomers.append("CO.fecha_otorgamiento       AS Fecha_otorgamiento, ");
		findCustomers.append("count (DISTINCT CO.numero_prestamo)  AS No_Prestamos_Vigentes, ");
		findCustomers.append("EPre.descripcion_estatus    AS Estatus, ");
		findCustomers.append("REG.fecha_regularizacion    AS fec_reg, ");
		
		findCustomers.append("co.quincena_inicial, co.anio_inicial ");
		findCustomers.append("FROM ");
		findCustomers.append("ORDEN_DESCUENTO  AS OD, ");
		findCustomers.append("CAT_UNIDAD_ADMIN AS UA, ");
		findCustomers.append("CAT_PAGADURIA    AS P, ");
		findCustomers.append("CAT_MOT_NO_REG   AS MNR, ");
		findCustomers.append("DERECHOHABIENTE  AS D, ");
		findCustomers.append("CAT_ENTIDAD_FED  AS EF, ");
		findCustomers.append("CAT_TIPO_PRESTO  AS TP, ");
		findCustomers.append("CAT_AFECTACION_P AS AP, ");
		findCustomers.append("ESTATUS_PRESTAMO AS EP, ");
		findCustomers.append("CAT_DELEGACION   AS DEL, ");
		findCustomers.append("REGUL_FALLIDA    AS RF, ");
		findCustomers.append("CAT_ESTATUS_PRES AS EPre, ");
		findCustomers.append("CREDITO_OTORGADO AS CO ");
		findCustomers.append("inner join regularizacion as reg on co.id_credito_otorgado=reg.id_credito_otorgado ");
		findCustomers.append("inner join orden_descuento as ord on ord.id_credito_otorgado=co.id_credito_otorgado ");
		findCustomers.append("WHERE ");
		findCustomers.append("CO.id_credito_otorgado  = OD.id_credito_otorgado             AND ");
		findCustomers.append("CO.id_credito_otorgado  = EP.id_credito_otorgado             AND ");
		findCustomers.append("CO.id_credito_otorgado  = RF.id_credito_otorgado             AND ");
		findCustomers.append("CO.num_renrivan           = D.num_renrivan                       AND ");
		findCustomers.append("CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin             AND ");
		findCustomers.append("CO.id_cat_delegacion    = DEL.id_cat_delegacion              AND ");
		findCustomers.append("CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed              AND ");
		findCustomers.append("CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p             AND ");
		findCustomers.append("CO.id_cat_pagaduria     = P.id_cat_pagaduria                 AND ");
		findCustomers.append("RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg              AND ");
		findCustomers.append("AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto              AND ");
		findCustomers.append("EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres           AND ");
		findCustomers.append("MNR.id_cat_mot_no_reg   = 4                                  AND ");
		findCustomers.append("EP.id_cat_estatus_pres in(03,05,08) ");
		

		// Agregar parametros a la consulta:
		if (datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")) {
			findCustomers.append(" AND OD.id_cat_pagaduria='" + datosFiltro.getIdRPagaduria().replace("'", "''") + "' ");
        }
		if (datosFiltro.getIdCatRamo() != 0) {
			findCustomers.append(" AND OD.id_cat_ramo='" + datosFiltro.getIdCatRamo() + "' ");
        }
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			findCustomers.append(" AND P.id_cat_entidad_fed='" + datosFiltro.getIdCatEntidadFed() + "' ");
        }
		if (datosFiltro.getIdCatDelegacion() != 0) {
			findCustomers.append(" AND P.id_cat_delegacion='" + datosFiltro.getIdCatDelegacion() + "' ");
        }
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			findCustomers.append(" AND UA.id_cat_unidad_admin='" + datosFiltro.getIdCatUnidadAdmin() + "' ");
        }
		if (datosFiltro.getIdCatOficina() != 0) {
			findCustomers.append(" AND OD.id_cat_oficina='" + datosFiltro.getIdCatOficina() + "' ");
        }
		if (datosFiltro.getMotivoCCRG() != 0) {
			findCustomers.append(" AND RF.id_cat_mot_no_reg='" + datosFiltro.getMotivoCCRG() + "' ");
        }

		if (datosFiltro.getFechaInicial() != null) {
			Date fecha = new java.sql.Date(datosFiltro.getFechaInicial().getTime());
			findCustomers.append(" AND RF.fecha='" + fecha + "' ");		
        }

		findCustomers.append("GROUP BY EF.nombre, DEL.descripcion, UA.descripcion_unidad_administrativa, OD.id_cat_ramo, OD.id_cat_pagaduria, P.descripcion,MNR.descripcion,D.num_renrivan,D.rfc,D.curp,D.nombre,D.primer_apellido,D.segundo_apellido, CO.numero_prestamo,TP.descripcion,CO.fecha_otorgamiento,EPre.descripcion_estatus, REG.fecha_regularizacion, co.quincena_inicial, co.anio_inicial,EF.id_cat_entidad_fed, DEL.id_cat_delegacion,UA.id_cat_unidad_admin");
		
		System.out.println(findCustomers.toString());
		parameters.put("QUERY", findCustomers.toString());
		parameters.put("TITLE", "REPORTE DE NO REGULARIZADOS, ORDENES DE DESCUENTO EN DIFERIMIENTO");
	}
}
