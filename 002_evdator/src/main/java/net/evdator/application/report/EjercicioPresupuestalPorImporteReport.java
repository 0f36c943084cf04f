/*
 * Builds one SQL statement that totals the net amounts (importe_liquido) of credits granted in a
 * chosen year, month by month, and passes it through the inherited fill and export steps to
 * produce a report. generateReport puts the statement into the parameters map under QUERY and sets
 * the report name and the export format from the filter. It then calls fillReport and exportReport
 * in that order. The statement is a UNION of three selects: one row per federal entity with at
 * most one delegation, and, for entities with more than one delegation, one row per delegation and
 * one per administrative unit. Optional filters for loan type, administrative unit and delegation
 * are repeated in every branch.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * The connection, the filter (datosFiltro), the parameters map and the fill and export steps come
 * from Report; this subclass supplies only the query, the report name and the format.
 */
public class EjercicioPresupuestalPorImporteReport extends Report implements IReport {
	
	public EjercicioPresupuestalPorImporteReport(Connection conn, FiltroVO datosFiltro) {
		super(conn, datosFiltro);
	}

	/**
	 * Returns a ReporteVO carrying only the generated name. It returns null when fillReport
	 * returns null or when exportReport returns no name.
	 */
	@Override
	public ReporteVO generateReport() {
		// The query must already be in parameters when fillReport is called; it is built from the
		// same datosFiltro the constructor passed to Report.
		fillParameters(datosFiltro);
		
		reportName = "EjercicioPresupuestalPorImporteReport";
		// The export format is taken straight from the filter's formato value and is not checked
		// here.
		exportType = datosFiltro.getFormato();
		
		// Export runs only after a non-null fill; a null at either step falls through to the null
		// return below.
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

	private void fillParameters(FiltroVO datosFiltro) {
		// The whole UNION statement is passed as a single string under the key QUERY.
		parameters.put("QUERY", constriuirQuery(datosFiltro));
	}

	private String constriuirQuery(FiltroVO datosFiltro) {
		StringBuilder query = new StringBuilder();
		// The year is turned into text, trimmed and parsed, so only a whole number is spliced into
		// the three year(...) conditions. A blank or non-numeric value makes parseInt throw
		// NumberFormatException before any SQL is built.
		int anio = Integer.parseInt(String.valueOf(datosFiltro.getAnio()).trim());

		// First branch, entity-level rows with id_entidad and id_orden fixed at 0. Each month
		// column adds importe_liquido only when the grant month matches, so a credit granted in
		// March adds to MAR alone. tot is the plain sum, turned from null into 0 for entities with
		// no matching credit. The NOT IN subquery drops every entity with more than one delegation
		// row, because those entities are broken down by the two branches that follow.
		query.append(new StringBuilder()
				.append("select 0 as id_entidad, 0 as id_orden, t1.nombre as nombre, sum(case when month(t2.fecha_otorgamiento) =  1 then (t2.importe_liquido) else 0 end) AS ENE, sum(case when month(t2.fecha_otorgamiento) =  2 then (t2.importe_liquido) else 0 end) AS FEB, sum(case when month(t2.fecha_otorgamiento) =  3 then (t2.importe_liquido) else 0 end) AS MAR, sum(case when month(t2.fecha_otorgamiento) =  4 then (t2.importe_liquido) else 0 end) AS ABR, sum(case when month(t2.fecha_otorgamiento) =  5 then (t2.importe_liquido) else 0 end) AS MAY, sum(case when month(t2.fecha_otorgamiento) =  6 then (t2.importe_liquido) else 0 end) AS JUN, sum(case when month(t2.fecha_otorgamiento) =  7 then (t2.importe_liquido) else 0 end) AS JUL, sum(case when month(t2.fecha_otorgamiento) =  8 then (t2.importe_liquido) else 0 end) AS AGO, sum(case when month(t2.fecha_otorgamiento) =  9 then (t2.importe_liquido) else 0 end) AS SEP, sum(case when month(t2.fecha_otorgamiento) = 10 then (t2.importe_liquido) else 0 end) AS OCT, sum(case when month(t2.fecha_otorgamiento) = 11 then (t2.importe_liquido) else 0 end) AS NOV, sum(case when month(t2.fecha_otorgamiento) = 12 then (t2.importe_liquido) else 0 end) AS DIC, (case when sum(t2.importe_liquido)is null then 0 else (sum(t2.importe_liquido)) end)AS tot "
				+ "from cat_entidad_fed t1, cat_unidad_admin t4, cat_delegacion t5, outer (credito_otorgado t2, credito_sol t3)"
				+ " where t1.id_cat_entidad_fed = t2.id_cat_entidad_fed and t2.id_cat_unidad_admin=t4.id_cat_unidad_admin and t2.id_cat_delegacion=t4.id_cat_delegacion and t2.id_cat_delegacion=t5.id_cat_delegacion and year(t2.fecha_otorgamiento) ="
				+ anio + " and t2.id_credito_sol = t3.id_credito_sol" + 
				" and t1.id_cat_entidad_fed not in ("
				+ "                                  select" + 
				"                                  t1.id_cat_entidad_fed" + 
				"                                  from" + 
				"                                  cat_entidad_fed t1," + 
				"                                  cat_delegacion t2" + 
				"                                  where" + 
				"                                  t1.id_cat_entidad_fed = t2.id_cat_entidad_fed" + 
				"                                  group by" + 
				"                                  t1.id_cat_entidad_fed" + 
				"                                  having count(*) > 1" + 
				"                                 )"
				).toString());

		// A filter id of 0 means no filter. Any other value adds an AND condition, quoted as text,
		// to this branch's WHERE before its group by.
		if(datosFiltro.getIdCatTipoPrestamo() != 0){
			query.append("AND t3.id_cat_tipo_prestamo='"+datosFiltro.getIdCatTipoPrestamo()+"' ");
		}
		
		if(datosFiltro.getIdCatUnidadAdmin() != 0){
			query.append(" AND t4.id_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ");
		}
		
		if(datosFiltro.getIdCatDelegacion() != 0){
			query.append(" AND t5.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");
		}
		
		// Closes the first branch with group by t1.nombre, then starts the delegation branch. Here
		// id_entidad is the delegation id and id_orden is 2. The IN subquery keeps only entities
		// with more than one delegation, the exact complement of the first branch's NOT IN.
		query.append(new StringBuilder()
				.append(" group by t1.nombre ")
				.append("UNION ")
				/*select the "delegaciones" of federal entities with more than 1 "delegacion"*/
				.append("select t1.id_cat_delegacion as id_entidad, 2 as id_orden, t1.descripcion as nombre, sum(case when month(t2.fecha_otorgamiento) =  1 then (t2.importe_liquido) else 0 end) AS ENE, sum(case when month(t2.fecha_otorgamiento) =  2 then (t2.importe_liquido) else 0 end) AS FEB, sum(case when month(t2.fecha_otorgamiento) =  3 then (t2.importe_liquido) else 0 end) AS MAR, sum(case when month(t2.fecha_otorgamiento) =  4 then (t2.importe_liquido) else 0 end) AS ABR, sum(case when month(t2.fecha_otorgamiento) =  5 then (t2.importe_liquido) else 0 end) AS MAY, sum(case when month(t2.fecha_otorgamiento) =  6 then (t2.importe_liquido) else 0 end) AS JUN, sum(case when month(t2.fecha_otorgamiento) =  7 then (t2.importe_liquido) else 0 end) AS JUL, sum(case when month(t2.fecha_otorgamiento) =  8 then (t2.importe_liquido) else 0 end) AS AGO, sum(case when month(t2.fecha_otorgamiento) =  9 then (t2.importe_liquido) else 0 end) AS SEP, sum(case when month(t2.fecha_otorgamiento) = 10 then (t2.importe_liquido) else 0 end) AS OCT, sum(case when month(t2.fecha_otorgamiento) = 11 then (t2.importe_liquido) else 0 end) AS NOV, sum(case when month(t2.fecha_otorgamiento) = 12 then (t2.importe_liquido) else 0 end) AS DIC, (case when sum(t2.importe_liquido)is null then 0 else (sum(t2.importe_liquido)) end)AS tot "
				+ "from cat_delegacion t1, cat_unidad_admin t4, cat_delegacion t5, outer (credito_otorgado t2, credito_sol t3)"
				+ " where t1.id_cat_delegacion = t2.id_cat_delegacion and t2.id_cat_unidad_admin=t4.id_cat_unidad_admin and t2.id_cat_delegacion=t4.id_cat_delegacion and t2.id_cat_delegacion=t5.id_cat_delegacion "
				+ "and t1.id_cat_entidad_fed = t2.id_cat_entidad_fed and year(t2.fecha_otorgamiento) ="
				+ anio + " and t2.id_credito_sol = t3.id_credito_sol" + 
				" and t1.id_cat_entidad_fed in ("
				+ "                                  select" + 
				"                                  t1.id_cat_entidad_fed" + 
				"                                  from" + 
				"                                  cat_entidad_fed t1," + 
				"                                  cat_delegacion t2" + 
				"                                  where" + 
				"                                  t1.id_cat_entidad_fed = t2.id_cat_entidad_fed" + 
				"                                  group by" + 
				"                                  t1.id_cat_entidad_fed" + 
				"                                  having count(*) > 1" + 
				"                                 )"
				).toString());
		
		// Each UNION member has its own WHERE, so the same three filters are appended again here
		// and once more in the third branch. A filter added to only one branch would leave the
		// other branches' rows unfiltered.
		if(datosFiltro.getIdCatTipoPrestamo() != 0){
			query.append("AND t3.id_cat_tipo_prestamo='"+datosFiltro.getIdCatTipoPrestamo()+"' ");
		}
		
		if(datosFiltro.getIdCatUnidadAdmin() != 0){
			query.append(" AND t4.id_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ");
		}
		
		if(datosFiltro.getIdCatDelegacion() != 0){
			query.append(" AND t5.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");
		}
		
		// Third branch, one row per administrative unit for the same multi-delegation entities.
		// Each row is labelled with descripcion_unidad_administrativa, keyed by its delegation id
		// and given id_orden 1.
		query.append(new StringBuilder()
				.append(" group by t1.id_cat_delegacion, t1.descripcion ")
				.append("UNION ")
				/*select the "unidades administrativas" of federal entities with more than 1 "delegacion"*/
				.append("select t1.id_cat_delegacion as id_entidad, 1 as id_orden, t1.descripcion_unidad_administrativa as nombre, sum(case when month(t2.fecha_otorgamiento) =  1 then (t2.importe_liquido) else 0 end) AS ENE, sum(case when month(t2.fecha_otorgamiento) =  2 then (t2.importe_liquido) else 0 end) AS FEB, sum(case when month(t2.fecha_otorgamiento) =  3 then (t2.importe_liquido) else 0 end) AS MAR, sum(case when month(t2.fecha_otorgamiento) =  4 then (t2.importe_liquido) else 0 end) AS ABR, sum(case when month(t2.fecha_otorgamiento) =  5 then (t2.importe_liquido) else 0 end) AS MAY, sum(case when month(t2.fecha_otorgamiento) =  6 then (t2.importe_liquido) else 0 end) AS JUN, sum(case when month(t2.fecha_otorgamiento) =  7 then (t2.importe_liquido) else 0 end) AS JUL, sum(case when month(t2.fecha_otorgamiento) =  8 then (t2.importe_liquido) else 0 end) AS AGO, sum(case when month(t2.fecha_otorgamiento) =  9 then (t2.importe_liquido) else 0 end) AS SEP, sum(case when month(t2.fecha_otorgamiento) = 10 then (t2.importe_liquido) else 0 end) AS OCT, sum(case when month(t2.fecha_otorgamiento) = 11 then (t2.importe_liquido) else 0 end) AS NOV, sum(case when month(t2.fecha_otorgamiento) = 12 then (t2.importe_liquido) else 0 end) AS DIC, (case when sum(t2.importe_liquido)is null then 0 else (sum(t2.importe_liquido)) end)AS tot "
				+ "from cat_unidad_admin t1, cat_unidad_admin t4, cat_delegacion t5, outer (credito_otorgado t2, credito_sol t3) where t1.id_cat_delegacion = t2.id_cat_delegacion and t2.id_cat_unidad_admin=t4.id_cat_unidad_admin and t2.id_cat_delegacion=t4.id_cat_delegacion and t2.id_cat_delegacion=t5.id_cat_delegacion and t1.id_cat_entidad_fed = t2.id_cat_entidad_fed and year(t2.fecha_otorgamiento) ="
				+ anio + " and t2.id_credito_sol = t3.id_credito_sol" + 
				" and t1.id_cat_entidad_fed in ("
				+ "                                  select" + 
				"                                  t1.id_cat_entidad_fed" + 
				"                                  from" + 
				"                                  cat_entidad_fed t1," + 
				"                                  cat_delegacion t2" + 
				"                                  where" + 
				"                                  t1.id_cat_entidad_fed = t2.id_cat_entidad_fed" + 
				"                                  group by" + 
				"                                  t1.id_cat_entidad_fed" + 
				"                                  having count(*) > 1" + 
				"                                 )"
				).toString());
		
		if(datosFiltro.getIdCatTipoPrestamo() != 0){
			query.append("AND t3.id_cat_tipo_prestamo='"+datosFiltro.getIdCatTipoPrestamo()+"' ");
		}
		
		if(datosFiltro.getIdCatUnidadAdmin() != 0){
			query.append(" AND t4.id_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ");
		}
		
		if(datosFiltro.getIdCatDelegacion() != 0){
			query.append(" AND t5.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");
		}
		
		// order by 1, 2, 3 sorts on id_entidad, id_orden and nombre, so all entity rows (0, 0)
		// come first. For a delegation with id 7, its unit rows (7, 1, ...) are listed before its
		// own row (7, 2, ...).
		query.append(" group by t1.id_cat_delegacion, t1.descripcion_unidad_administrativa order by 1, 2, 3");

		
		// The finished statement is also printed to standard output each time a report is built.
		System.out.println(query.toString());
		
		return query.toString();
	}
}
