/*
 * Builds a payroll-office invoice history report. generateReport first stores a hand-built SQL
 * string under the QUERY parameter, then sets the report name and the export format taken from the
 * filter, and then fills and exports through the inherited Report methods. The SQL lists two
 * derived tables side by side. t1 holds the credit counts per entity, proveedor and ramo, and t2
 * holds one row of summed payment and guarantee premium. Both subqueries receive the same year,
 * quincena and optional filter conditions.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ConsultaDelHistoricoDeFacturasPagaduriaReport extends Report implements IReport {

	public ConsultaDelHistoricoDeFacturasPagaduriaReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.report.IReport#generateReport()
	 */
	@Override
	public ReporteVO generateReport() {
		// Parameters are filled first, so QUERY is already in the map when fillReport is called.
		fillParameters(datosFiltro);
		
		reportName ="ConsultaDelHistoricoDeFacturasPagaduria";
		exportType = datosFiltro.getFormato();
		
		// Returns null when fillReport gives null or exportReport gives no name; otherwise the
		// returned ReporteVO carries only the generated name.
		if (fillReport() != null) {
			String generatedName = exportReport();
			
			if(generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		
		return null;
	}
	
	
	private void fillParameters(FiltroVO datosFiltro) {
		
		parameters.put("QUERY", constriuirQuery(datosFiltro));
	}
	
	/**
	 * Construye la query para consultar los valores especificados por el filtro
	 * @param datosFiltro
	 */
	private String constriuirQuery(FiltroVO datosFiltro){
		
		/** Esta query se hizo en dos partes:
		 *   t1 obtiene los datos de entidad, proveedor, ramo y numero de creditos
		 *   t2 obtiene los montos totales de pago y prima de garantia
		 **/
		
		StringBuilder query = new StringBuilder();
	
		
		// The outer FROM lists t1 and t2 with no join condition. t2 has no GROUP BY, so it yields
		// a single row, and its totals repeat on every t1 row.
		query.append("SELECT t1.nombreEntidad, t1.claveProveedor, t1.nombreRamo, ");
		query.append("		t1.numCreditos, t1.creditosSaldan, t1.creditosInician, t1.creditosVigentes, ");
		query.append("		t2.totalPago, t2.primaGarantia FROM ");
		
		query.append("(	SELECT C.nombre as nombreEntidad, B.id_proveedor as claveProveedor, D.denominacion as nombreRamo, ");
		query.append("		A.num_creditos as numCreditos, ");
		// creditosSaldan keeps num_creditos_saldan only when the order's quincena_fin equals the
		// invoiced quincena. For example, quincena_fin 12 with A.quincena 12 gives the stored
		// count, and quincena_fin 14 gives 0.
		query.append("		CASE WHEN(F.quincena_fin=A.quincena) ");
		query.append("			THEN (A.num_creditos_saldan) ");	
		query.append("			ELSE 0 ");
		query.append("		END as creditosSaldan, ");

		query.append("		CASE WHEN(F.quincena_ini=A.quincena) ");
		query.append("			THEN (A.num_creditos_inician) ");
		query.append("			ELSE 0 ");
		query.append("		END as creditosInician, ");
	
		
		// creditosVigentes counts only when the loan's status id is one of 3, 5 or 8.
		query.append("		CASE WHEN(H.id_cat_estatus_pres IN (3,5,8)) ");
		query.append("			THEN A.num_creditos_vigentes ");
		query.append("			ELSE 0 ");
		query.append("	  	 END as creditosVigentes ");
		
		
		query.append("	FROM fac_real_dep_det A, credito_otorgado B, cat_entidad_fed C, cat_ramo D, cat_pagaduria E, orden_descuento F, estatus_prestamo G, cat_estatus_pres H ");
		
		// t1 matches credits to invoice rows by pagaduria, by ramo, and by the credit's
		// quincena_inicial equal to the invoiced quincena.
		query.append("	WHERE 	B.id_cat_pagaduria=A.id_cat_pagaduria AND B.id_cat_ramo=A.id_cat_ramo AND B.quincena_inicial=A.quincena AND ");
		query.append(		"C.id_cat_entidad_fed=B.id_cat_entidad_fed AND ");
		query.append(		"D.id_cat_ramo=B.id_cat_ramo AND ");
		query.append(		"F.id_credito_otorgado=B.id_credito_otorgado AND F.id_cat_pagaduria=B.id_cat_pagaduria AND F.id_cat_ramo=B.id_cat_ramo AND ");
		query.append(		"G.id_credito_otorgado=B.id_credito_otorgado AND ");
		// The correlated MAX keeps only the status rows carrying each credit's latest
		// fecha_estatus. The year and quincena conditions are always appended; anio goes in
		// unquoted and quincena goes in quoted.
		query.append(		"H.id_cat_estatus_pres=G.id_cat_estatus_pres  AND G.fecha_estatus=(SELECT MAX(G2.fecha_estatus) FROM estatus_prestamo G2 WHERE G2.id_credito_otorgado=B.id_credito_otorgado) AND A.anio="+datosFiltro.getAnio()+" AND A.quincena='"+datosFiltro.getQuincena()+"' ");
		
		// A zero id, or a null or empty pagaduria id, adds no condition. The pagaduria value has
		// its single quotes doubled, so O'X is written as O''X inside the literal.
		if (datosFiltro.getIdCatRamo() != 0){
			query.append(		"AND B.id_cat_ramo='"+datosFiltro.getIdCatRamo()+"' ");
		}
		if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")){
			query.append(		"AND B.id_cat_pagaduria ='"+datosFiltro.getIdRPagaduria().replace("'", "''")+"' ");
		}
		if (datosFiltro.getIdCatEntidadFed() != 0){
			query.append(		"AND B.id_cat_entidad_fed='"+datosFiltro.getIdCatEntidadFed()+"' ");
		}
		
		if (datosFiltro.getIdCatDelegacion() != 0){
			query.append(		"AND B.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");
		}
		if (datosFiltro.getIdProveedor() != 0){
			query.append(		"AND B.id_proveedor='"+datosFiltro.getIdProveedor()+"' ");
		}
		
		
		// t1 has no aggregate functions, so this GROUP BY merges only rows that are identical in
		// every listed column, acting as a DISTINCT over the joined rows.
		query.append("	GROUP BY C.nombre, B.id_proveedor, D.denominacion, A.num_creditos, A.num_creditos_saldan, A.num_creditos_inician, A.num_creditos_vigentes, G.fecha_estatus, H.id_cat_estatus_pres, F.quincena_fin, F.quincena_ini, A.quincena, F.importe ");
		query.append(") as t1, ");
		
		
			
		// Unlike t1, t2 also joins cat_pagaduria E on pagaduria and ramo. It has neither the
		// latest-status condition nor the quincena_inicial match, so its SUMs run over every
		// matching status row.
		query.append("(	SELECT SUM(F.importe) AS totalPago, SUM(B.prima_garantia) AS primaGarantia ");
		query.append(" FROM fac_real_dep_det A, credito_otorgado B, cat_entidad_fed C, cat_ramo D, cat_pagaduria E, orden_descuento F, estatus_prestamo G, cat_estatus_pres H ");
		query.append(" WHERE 		B.id_cat_pagaduria=A.id_cat_pagaduria AND B.id_cat_ramo=A.id_cat_ramo AND E.id_cat_pagaduria=B.id_cat_pagaduria AND E.id_cat_ramo=B.id_cat_ramo AND ");
		query.append(		"C.id_cat_entidad_fed=B.id_cat_entidad_fed AND ");
		query.append(		"D.id_cat_ramo=B.id_cat_ramo AND ");
		query.append(		"F.id_credito_otorgado=B.id_credito_otorgado AND F.id_cat_pagaduria=B.id_cat_pagaduria AND F.id_cat_ramo=B.id_cat_ramo AND ");
		query.append(		"G.id_credito_otorgado=B.id_credito_otorgado AND ");
		query.append(		"H.id_cat_estatus_pres=G.id_cat_estatus_pres AND A.anio="+datosFiltro.getAnio()+" AND A.quincena='"+datosFiltro.getQuincena()+"' ");
		
		
		// The same optional filters as t1 are repeated, so both derived tables cover the same
		// selection.
		if (datosFiltro.getIdCatRamo() != 0){
			query.append(		"AND B.id_cat_ramo='"+datosFiltro.getIdCatRamo()+"' ");
		}
		if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")){
			query.append(		"AND B.id_cat_pagaduria ='"+datosFiltro.getIdRPagaduria().replace("'", "''")+"' ");
		}
		if (datosFiltro.getIdCatEntidadFed() != 0){
			query.append(		"AND B.id_cat_entidad_fed='"+datosFiltro.getIdCatEntidadFed()+"' ");
		}
		
		if (datosFiltro.getIdCatDelegacion() != 0){
			query.append(		"AND B.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");
		}
		if (datosFiltro.getIdProveedor() != 0){
			query.append(		"AND B.id_proveedor='"+datosFiltro.getIdProveedor()+"' ");
		}
		
		query.append(" ) as t2");
		
		System.out.println(query.toString());
		
		return query.toString();
	}

}
