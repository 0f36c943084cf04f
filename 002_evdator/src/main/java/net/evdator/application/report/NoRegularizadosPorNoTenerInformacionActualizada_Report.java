/*
 * Produces an exported report of granted loans with a failed-regularization record for one fixed
 * no-regularization reason. It lists borrower, location and payroll-office data, loan type, status
 * and payroll-load period columns. generateReport stores a hand-built SQL string under the
 * inherited QUERY parameter, sets the report name and format, then calls fillReport and
 * exportReport in that order. The SQL is a single SELECT with fixed conditions plus optional
 * filters taken from FiltroVO.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class NoRegularizadosPorNoTenerInformacionActualizada_Report extends Report implements IReport{

	public NoRegularizadosPorNoTenerInformacionActualizada_Report(
			Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport(){
		fillParameters(datosFiltro);
		reportName = "NoRegularizadosPorNoTenerLaInformacionActualizada";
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
	 * Builds the SQL text from a fixed select list, comma joins plus inner joins of NOMINA to
	 * CARGA_NOMINA and CAT_ESTATUS_NOM, fixed WHERE conditions, optional filters and a GROUP BY.
	 * The filters must stay before the GROUP BY.
	 */
	private String constriuirQuery(FiltroVO datosFiltro){
		
			StringBuilder query = new StringBuilder();
						// The trailing numbers mark each column's position in the result, counting
						// from 0. The reason id, the status list and the payroll-status threshold
						// are fixed in the text and not taken from the filter. NOMINA rows link to
						// the loan only through OD's payroll office and ramo.
						// count(CO.numero_prestamo) is the only aggregate, so every other selected
						// column must appear in the GROUP BY.
						query.append("SELECT " +
										"EF.id_cat_entidad_fed       AS id_entidad, "+  //0
										"EF.nombre                   AS Entidad,  "+   	//1  
										"del.id_cat_delegacion       as id_delegacion, "+//2
										"DEL.descripcion             AS Delegacion,  "+	//3
										"ua.id_cat_unidad_admin       as id_unidad_a, "+//4
										"UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, "+//5
										"OD.id_cat_ramo              AS Ramo, "+//6
										"OD.id_cat_pagaduria         AS Pagaduria, "+//7
										"P.descripcion               AS Nombre_Pagaduria, "+//8
										"MNR.descripcion             AS Nombre_Del_Reporte, "+//9
										"D.num_renrivan                AS Num_RENRIVAN, "+//10
										"D.rfc                       AS RFC, "+//11
										"D.curp                      AS CURP, "+//12
										"D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE, "+//13
										"CO.numero_prestamo          AS No_PRESTAMO, "+//14
										"TP.descripcion              AS TIPO_PRESTAMO, "+//15
										"CO.fecha_otorgamiento       AS Fecha_otorgamiento,  "+//16
										"count (CO.numero_prestamo)  AS No_Prestamos_Vigentes, "+//17
										"EPre.descripcion_estatus    AS Estatus, "+//18
										"nom.anio,nom.quincena,cen.id_estatus_nomina "+
										"FROM  "+
										"CREDITO_OTORGADO AS CO, "+
										"ORDEN_DESCUENTO  AS OD, "+
										"CAT_UNIDAD_ADMIN AS UA, "+
										"CAT_PAGADURIA    AS P, "+
										"CAT_MOT_NO_REG   AS MNR, "+
										"DERECHOHABIENTE  AS D, "+
										"CAT_ENTIDAD_FED  AS EF, "+
										"CAT_TIPO_PRESTO  AS TP, "+
										"CAT_AFECTACION_P AS AP, "+
										"ESTATUS_PRESTAMO AS EP, "+
										"CAT_DELEGACION   AS DEL, "+
										"REGUL_FALLIDA    AS RF, "+
										"CAT_ESTATUS_PRES AS EPre, "+
										"NOMINA           AS NOM " +
										"INNER JOIN  " +
										"CARGA_NOMINA AS CN ON NOM.ID_CARGA_NOMINA=CN.ID_CARGA_NOMINA  " +
										"INNER JOIN  " +
										"CAT_ESTATUS_NOM  AS CEN ON CEN.ID_CAT_ESTATUS_NOM=CN.ID_CAT_ESTATUS_NOM "+
										
										"WHERE  " + 
										"CO.id_credito_otorgado  = OD.id_credito_otorgado "+
										"AND     CO.id_credito_otorgado  = EP.id_credito_otorgado  "+
										"AND     CO.id_credito_otorgado  = RF.id_credito_otorgado  "+
										"AND     CO.num_renrivan           = D.num_renrivan  "+
										"AND     CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin  "+
										"AND     CO.id_cat_delegacion    = DEL.id_cat_delegacion  "+
										"AND     CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed  "+
										"AND     CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p  "+
										"AND     CO.id_cat_pagaduria     = P.id_cat_pagaduria  "+
										"AND     RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg  "+
										"AND     AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto  "+
										"AND     EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres  "+
										"AND     MNR.id_cat_mot_no_reg   = 4 "+
										"and     EP.id_cat_estatus_pres in(03,05,08) "+
										"AND cen.id_estatus_nomina >=4 "+
										"AND nom.id_cat_pagaduria= OD.id_cat_pagaduria "+
										"AND nom.id_cat_ramo= OD.id_cat_ramo ");						
										// The payroll office id is quoted with any single quote
										// doubled; null or empty adds no condition.
										if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")){
											query.append(" AND OD.id_cat_pagaduria='"+datosFiltro.getIdRPagaduria().replace("'", "''")+"' ");
										}
										if(datosFiltro.getIdCatRamo()!=0){
											query.append(" AND OD.id_cat_ramo='"+datosFiltro.getIdCatRamo()+"' ");
										}		
										// Entity and delegation filters test the payroll office
										// table P, not the CO columns used in the joins; 0 means
										// no filter.
										if(datosFiltro.getIdCatEntidadFed()!=0){
											query.append(" AND P.id_cat_entidad_fed='"+datosFiltro.getIdCatEntidadFed()+"' ");
										}		
										if(datosFiltro.getIdCatDelegacion()!=0){
											query.append(" AND P.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");
										}		
										if(datosFiltro.getIdCatUnidadAdmin()!=0){
											query.append(" AND UA.id_cat_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ");
										}
										if(datosFiltro.getIdCatOficina() != 0){
											query.append(" AND OD.id_cat_oficina='"+datosFiltro.getIdCatOficina()+"' ");
										}
										// Only the start date is used, converted to java.sql.Date
										// (printed as yyyy-mm-dd), and RF.fecha must equal it
										// exactly; the end date plays no part here.
										if(datosFiltro.getFechaInicial() != null){
											Date fecha = new Date(datosFiltro.getFechaInicial().getTime());
											query.append(" AND RF.fecha='"+fecha+"' ");
										}
										// Groups by every non-aggregated selected column,
										// including anio, quincena and payroll status, so each
										// distinct payroll period and status gives its own row and
										// No_Prestamos_Vigentes counts within that group.
										query.append(" GROUP BY "+
												"EF.nombre,EF.id_cat_entidad_fed,"+
												"ua.id_cat_unidad_admin, "+
												"DEL.descripcion, del.id_cat_delegacion, "+
												"UA.descripcion_unidad_administrativa, "+
												"OD.id_cat_ramo, OD.id_cat_pagaduria, "+
												"P.descripcion, MNR.descripcion, D.num_renrivan, "+
												"D.rfc, D.curp, D.nombre,D.primer_apellido,D.segundo_apellido, "+
												"CO.numero_prestamo, TP.descripcion, CO.fecha_otorgamiento, "+
												"EPre.descripcion_estatus, nom.anio,nom.quincena,cen.id_estatus_nomina");
		// Prints the full SQL, filter values included, to standard output on every build.
		System.out.println(query.toString());
		return query.toString();						
	}
	
	
}
