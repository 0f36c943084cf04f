/*
 * Builds one SQL statement that counts the credits granted in a chosen year, month by month, and
 * passes it through the inherited fill and export steps to produce a report. The query goes into
 * parameters under QUERY, the report name and the filter's format are set, then fillReport and
 * exportReport run. A null at either step gives a null result. The UNION has three levels:
 * entities with at most one delegation, then delegations and administrative units of entities with
 * more than one. Only the loan-type filter is applied.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class EjercicioPresupuestalPorPrestamosReport extends Report implements IReport {

	public EjercicioPresupuestalPorPrestamosReport(Connection conn, FiltroVO datosFiltro) {
		super(conn, datosFiltro);
	}

	/**
	 * Returns a ReporteVO holding only the generated name, or null when fillReport returns null or
	 * exportReport returns no name.
	 */
	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		
		reportName = "EjercicioPresupuestalPorPrestamos";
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

	private void fillParameters(FiltroVO datosFiltro) {
		// The query has to be in parameters before fillReport is called, which is why
		// generateReport fills parameters first.
		parameters.put("QUERY", constriuirQuery(datosFiltro));
	}

	private String constriuirQuery(FiltroVO datosFiltro) {
		StringBuilder query = new StringBuilder();
		// Parsing the trimmed text of the year means only an integer reaches the year(...)
		// conditions; a non-numeric year throws NumberFormatException.
		int anio = Integer.parseInt(String.valueOf(datosFiltro.getAnio()).trim());
		
		// Each month column adds 1 per credit granted in that month, so two credits in January and
		// one in May give ENE 2, MAY 1 and tot 3. tot uses count on fecha_otorgamiento, which
		// skips nulls, so an entity with no matching credit gets 0 rather than null. The NOT IN
		// subquery leaves out entities with more than one delegation row.
		query.append(new StringBuilder()
				.append("select 0 as id_entidad, 0 as id_orden, t1.nombre as nombre, sum(case when month(t2.fecha_otorgamiento) =  1 then 1 else 0 end) AS ENE, sum(case when month(t2.fecha_otorgamiento) =  2 then 1 else 0 end) AS FEB, sum(case when month(t2.fecha_otorgamiento) =  3 then 1 else 0 end) AS MAR, sum(case when month(t2.fecha_otorgamiento) =  4 then 1 else 0 end) AS ABR, sum(case when month(t2.fecha_otorgamiento) =  5 then 1 else 0 end) AS MAY, sum(case when month(t2.fecha_otorgamiento) =  6 then 1 else 0 end) AS JUN, sum(case when month(t2.fecha_otorgamiento) =  7 then 1 else 0 end) AS JUL, sum(case when month(t2.fecha_otorgamiento) =  8 then 1 else 0 end) AS AGO, sum(case when month(t2.fecha_otorgamiento) =  9 then 1 else 0 end) AS SEP, sum(case when month(t2.fecha_otorgamiento) = 10 then 1 else 0 end) AS OCT, sum(case when month(t2.fecha_otorgamiento) = 11 then 1 else 0 end) AS NOV, sum(case when month(t2.fecha_otorgamiento) = 12 then 1 else 0 end) AS DIC, count(t2.fecha_otorgamiento) AS tot from cat_entidad_fed t1, outer (credito_otorgado t2, credito_sol t3) where t1.id_cat_entidad_fed = t2.id_cat_entidad_fed and year(t2.fecha_otorgamiento) ="
				+ anio + " and t2.id_credito_sol = t3.id_credito_sol" + 
				" and t1.id_cat_entidad_fed not in ("+
				" select"+
				" t1.id_cat_entidad_fed"+
				" from"+
				" cat_entidad_fed t1,"+
				" cat_delegacion t2"+
				" where"+
				" t1.id_cat_entidad_fed = t2.id_cat_entidad_fed"+
				" group by"+
				" t1.id_cat_entidad_fed"+
				" having count(*) > 1"+
				" )").toString()
		);

		// Loan type is the only filter in this report. A value of 0 means all types; any other
		// value is added to this branch's WHERE before its group by. The same check is repeated
		// for each of the three branches because each has its own WHERE.
		if(datosFiltro.getIdCatTipoPrestamo() != 0){
			query.append("AND t3.id_cat_tipo_prestamo='"+datosFiltro.getIdCatTipoPrestamo()+"' ");
		}
		
		// Delegation branch with id_orden 2, where id_entidad is the delegation id. The IN
		// subquery picks only entities with more than one delegation, the complement of the NOT IN
		// above.
		query.append(new StringBuilder()
				.append(" group by t1.nombre ")
				.append("UNION ")
			/*select the "delegaciones" of federal entities with more than 1 "delegacion"*/
				.append("select t1.id_cat_delegacion as id_entidad, 2 as id_orden, t1.descripcion as nombre, sum(case when month(t2.fecha_otorgamiento) =  1 then 1 else 0 end) AS ENE, sum(case when month(t2.fecha_otorgamiento) =  2 then 1 else 0 end) AS FEB, sum(case when month(t2.fecha_otorgamiento) =  3 then 1 else 0 end) AS MAR, sum(case when month(t2.fecha_otorgamiento) =  4 then 1 else 0 end) AS ABR, sum(case when month(t2.fecha_otorgamiento) =  5 then 1 else 0 end) AS MAY, sum(case when month(t2.fecha_otorgamiento) =  6 then 1 else 0 end) AS JUN, sum(case when month(t2.fecha_otorgamiento) =  7 then 1 else 0 end) AS JUL, sum(case when month(t2.fecha_otorgamiento) =  8 then 1 else 0 end) AS AGO, sum(case when month(t2.fecha_otorgamiento) =  9 then 1 else 0 end) AS SEP, sum(case when month(t2.fecha_otorgamiento) = 10 then 1 else 0 end) AS OCT, sum(case when month(t2.fecha_otorgamiento) = 11 then 1 else 0 end) AS NOV, sum(case when month(t2.fecha_otorgamiento) = 12 then 1 else 0 end) AS DIC, count(t2.fecha_otorgamiento) AS tot from cat_delegacion t1, outer (credito_otorgado t2, credito_sol t3) where t1.id_cat_delegacion = t2.id_cat_delegacion and t1.id_cat_entidad_fed = t2.id_cat_entidad_fed and year(t2.fecha_otorgamiento) ="
				+ anio + " and t2.id_credito_sol = t3.id_credito_sol" + 
				" and t1.id_cat_entidad_fed in ("+
				" select"+
				" t1.id_cat_entidad_fed"+
				" from"+
				" cat_entidad_fed t1,"+
				" cat_delegacion t2"+
				" where"+
				" t1.id_cat_entidad_fed = t2.id_cat_entidad_fed"+
				" group by"+
				" t1.id_cat_entidad_fed"+
				" having count(*) > 1"+
				" )").toString()
		);
		
		if(datosFiltro.getIdCatTipoPrestamo() != 0){
			query.append("AND t3.id_cat_tipo_prestamo='"+datosFiltro.getIdCatTipoPrestamo()+"' ");
		}
		// Unit branch with id_orden 1 under the same delegation id, so ordering by columns 1 and 2
		// puts a delegation's units just ahead of the delegation's own row.
		query.append(new StringBuilder()
				.append(" group by t1.id_cat_delegacion, t1.descripcion ")
				.append("UNION ")
				/*select the "unidades administrativas" of federal entities with more than 1 "delegacion"*/
				.append("select t1.id_cat_delegacion as id_entidad, 1 as id_orden, t1.descripcion_unidad_administrativa as nombre, sum(case when month(t2.fecha_otorgamiento) =  1 then 1 else 0 end) AS ENE, sum(case when month(t2.fecha_otorgamiento) =  2 then 1 else 0 end) AS FEB, sum(case when month(t2.fecha_otorgamiento) =  3 then 1 else 0 end) AS MAR, sum(case when month(t2.fecha_otorgamiento) =  4 then 1 else 0 end) AS ABR, sum(case when month(t2.fecha_otorgamiento) =  5 then 1 else 0 end) AS MAY, sum(case when month(t2.fecha_otorgamiento) =  6 then 1 else 0 end) AS JUN, sum(case when month(t2.fecha_otorgamiento) =  7 then 1 else 0 end) AS JUL, sum(case when month(t2.fecha_otorgamiento) =  8 then 1 else 0 end) AS AGO, sum(case when month(t2.fecha_otorgamiento) =  9 then 1 else 0 end) AS SEP, sum(case when month(t2.fecha_otorgamiento) = 10 then 1 else 0 end) AS OCT, sum(case when month(t2.fecha_otorgamiento) = 11 then 1 else 0 end) AS NOV, sum(case when month(t2.fecha_otorgamiento) = 12 then 1 else 0 end) AS DIC, count(t2.fecha_otorgamiento) AS tot from cat_unidad_admin t1, outer (credito_otorgado t2, credito_sol t3) where t1.id_cat_delegacion = t2.id_cat_delegacion and t1.id_cat_entidad_fed = t2.id_cat_entidad_fed and year(t2.fecha_otorgamiento) ="
				+ anio + " and t2.id_credito_sol = t3.id_credito_sol" + 
				" and t1.id_cat_entidad_fed in ("+
				" select"+
				" t1.id_cat_entidad_fed"+
				" from"+
				" cat_entidad_fed t1,"+
				" cat_delegacion t2"+
				" where"+
				" t1.id_cat_entidad_fed = t2.id_cat_entidad_fed"+
				" group by"+
				" t1.id_cat_entidad_fed"+
				" having count(*) > 1"+
				" )").toString()
		);
		
		if(datosFiltro.getIdCatTipoPrestamo() != 0){
			query.append("AND t3.id_cat_tipo_prestamo='"+datosFiltro.getIdCatTipoPrestamo()+"' ");
		}
		
		// Sorting by id_entidad, id_orden, nombre puts all entity rows (0, 0) first. Each
		// delegation id then follows, with its units before it.
		query.append(" group by t1.id_cat_delegacion, t1.descripcion_unidad_administrativa order by 1, 2, 3");
		
		// The statement is printed to standard output before being returned.
		System.out.println(query.toString());
		
		return query.toString();
	}
}
