/*
 * Builds two SQL texts for a report of refunds per borrower and passes them as QUERY and QUERY2 to
 * the template named ReporteDeDevoluciones_por_acreditado_Report. Both select the same columns
 * from credits, borrowers, refunds and location catalogs. The first covers loan types other than
 * 13 and the second only type 13, so their result sets do not overlap. The same optional date,
 * location and status filters are appended to both. generateReport fills the parameters, then
 * fills and exports, returning the exported name in a ReporteVO or null.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;
import java.text.SimpleDateFormat;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteDeDevolucionesPorAcreditado_Report2 extends Report implements IReport {
	public ReporteDeDevolucionesPorAcreditado_Report2(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters();
		reportName = "ReporteDeDevoluciones_por_acreditado_Report";
		exportType = datosFiltro.getFormato();

		if(fillReport() != null) {
			String generatedName = exportReport();
			if(generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);

				return reporteVO;
			}
		}
		return null;
	}
	
	/**
	 * Sets the refund status on the shared FiltroVO to 4 before either query is built. The status
	 * conditions below read getIdEstatusDev, and the change stays on the object the caller passed.
	 */
	public void fillParameters (){
		
		StringBuffer query 		= new StringBuffer();
		StringBuffer	query2		= new StringBuffer();		
		SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd"); 
		datosFiltro.setIdEstatusDev(4);
		
		
		//query para los tipos de prestamo distintos de 13
		query.append("SELECT 0 as grupo,");
		query.append("co.numero_prestamo,");	
		query.append("cef.nombre as entidad,");
		query.append("ad.descripcion as delegacion,");
		query.append("cua.descripcion_unidad_administrativa,");	
		query.append("cof.descripcion as oficina,");
		
		query.append("dev.num_folio,");
		query.append("co.num_renrivan,");
		query.append("der.nombre,");
		query.append("der.rfc,");
		query.append("der.curp,");
		query.append("dev.capital,");
		query.append("dev.interes, ");
		query.append("(dev.capital+dev.interes) as total,");
		query.append("ctp.descripcion as t_prestamo, dev.fecha,");		
		query.append("'falta este campo de la base ' as origen ");
		query.append("FROM credito_otorgado as   co , ");
		query.append("cat_entidad_fed as cef , ");
		query.append("cat_delegacion  as ad , ");
		query.append("cat_unidad_admin  as cua ,");
		query.append("cat_oficina as cof ,");
		query.append("devolucion as dev ,");
		query.append("derechohabiente as der,");
		query.append("credito_sol as cs,");
		query.append("cat_tipo_prestamo as ctp");
		
		query.append(" WHERE  ");
		
		// Loan type 13 is split off here and handled by query2; the join conditions that follow
		// are identical in both queries.
		query.append(" cs.id_cat_tipo_prestamo!=13 ");
		query.append(" and co.id_cat_entidad_fed=cef.id_cat_entidad_fed ");
		query.append(" and co.id_cat_delegacion=ad.id_cat_delegacion ");
		query.append(" and cua.id_cat_unidad_admin=co.id_cat_unidad_admin ");
		query.append(" and cof.id_cat_oficina=co.id_cat_oficina ");
		query.append(" and dev.id_credito_otorgado=co.id_credito_otorgado ");
		query.append(" and  der.num_renrivan=co.num_renrivan ");
		query.append(" and co.id_credito_sol=cs.id_credito_sol ");
		query.append(" and ctp.id_cat_tipo_prestamo= cs.id_cat_tipo_prestamo ");
		
		//WHERE
		if(datosFiltro.getFechaInicial() !=null && datosFiltro.getFechaFinal() !=null){
			// The dates are formatted to yyyy-MM-dd and parsed back with Date.valueOf, which
			// returns the same text. Both bounds are inclusive, and the range is added only when
			// both dates are set.
			String fechaini = smp.format(datosFiltro.getFechaInicial());
			String fechafin = smp.format(datosFiltro.getFechaFinal());
			
			query.append(" AND dev.fecha >='"+Date.valueOf(fechaini).toString()+"' AND dev.fecha <='"+Date.valueOf(fechafin).toString()+"' ");
		}
		
		// A filter value of 0 adds nothing. Unlike the date bounds, ids are written unquoted; for
		// example, delegation 7 appends AND ad.id_cat_delegacion=7.
		if(datosFiltro.getIdCatEntidadFed() !=0){
			query.append("AND co.id_cat_entidad_fed="+datosFiltro.getIdCatEntidadFed()+" ");			
		}
		if(datosFiltro.getIdCatDelegacion() !=0){
			query.append("AND ad.id_cat_delegacion="+datosFiltro.getIdCatDelegacion()+" ");
		}
		if(datosFiltro.getIdCatUnidadAdmin() !=0){
			query.append("AND cua.id_cat_unidad_admin="+datosFiltro.getIdCatUnidadAdmin()+" ");					
		
		}
		if(datosFiltro.getIdCatOficina() !=0){
			query.append("AND cof.id_cat_oficina="+datosFiltro.getIdCatOficina()+" ");					
		}
		if(datosFiltro.getIdEstatusDev() !=0){
			query.append("AND dev.id_cat_estatus_dev="+datosFiltro.getIdEstatusDev()+" ");
		}
		//GROUP BY ;
		query.append("GROUP BY ");
		// Grouping by all the selected columns collapses identical rows. This first query also
		// groups by dev.tipo_presupuesto, so rows that differ only in that column stay separate
		// here but merge in query2.
		query.append("co.numero_prestamo,cef.nombre,ad.descripcion,cua.descripcion_unidad_administrativa,cof.descripcion,dev.num_folio,co.num_renrivan,der.nombre, ");
		query.append("der.rfc,der.curp,dev.capital,dev.interes,ctp.descripcion, dev.fecha, dev.tipo_presupuesto");
		
		//Query 2 detalle del tipo de prestamo 13
		query2.append("SELECT 0 as grupo,");
		query2.append("co.numero_prestamo,");	
		query2.append("cef.nombre as entidad,");
		query2.append("ad.descripcion as delegacion,");
		query2.append("cua.descripcion_unidad_administrativa,");	
		query2.append("cof.descripcion as oficina,");
		
		query2.append("dev.num_folio,");
		query2.append("co.num_renrivan,");
		query2.append("der.nombre,");
		query2.append("der.rfc,");
		query2.append("der.curp,");
		query2.append("dev.capital,");
		query2.append("dev.interes, ");
		query2.append("(dev.capital+dev.interes) as total,");
		query2.append("ctp.descripcion as t_prestamo, dev.fecha,");		
		query2.append("'falta este campo de la base ' as origen ");
		query2.append("FROM credito_otorgado as   co , ");
		query2.append("cat_entidad_fed as cef , ");
		query2.append("cat_delegacion  as ad , ");
		query2.append("cat_unidad_admin  as cua ,");
		query2.append("cat_oficina as cof ,");
		query2.append("devolucion as dev ,");
		query2.append("derechohabiente as der,");
		query2.append("credito_sol as cs,");
		query2.append("cat_tipo_prestamo as ctp");
		
		query2.append(" WHERE  ");		
		query2.append(" cs.id_cat_tipo_prestamo=13 ");
		query2.append(" and co.id_cat_entidad_fed=cef.id_cat_entidad_fed ");
		query2.append(" and co.id_cat_delegacion=ad.id_cat_delegacion ");
		query2.append(" and cua.id_cat_unidad_admin=co.id_cat_unidad_admin ");
		query2.append(" and cof.id_cat_oficina=co.id_cat_oficina ");
		query2.append(" and dev.id_credito_otorgado=co.id_credito_otorgado ");
		query2.append(" and  der.num_renrivan=co.num_renrivan ");
		query2.append(" and co.id_credito_sol=cs.id_credito_sol ");
		query2.append(" and ctp.id_cat_tipo_prestamo= cs.id_cat_tipo_prestamo ");
				
		//WHERE
		if(datosFiltro.getFechaInicial() !=null && datosFiltro.getFechaFinal() !=null){
			String fechaini = smp.format(datosFiltro.getFechaInicial());
			String fechafin = smp.format(datosFiltro.getFechaFinal());
			
			query2.append(" AND dev.fecha >='"+Date.valueOf(fechaini).toString()+"' AND dev.fecha <='"+Date.valueOf(fechafin).toString()+"' ");
		}
		
		if(datosFiltro.getIdCatEntidadFed() !=0){
			query2.append(" AND co.id_cat_entidad_fed="+datosFiltro.getIdCatEntidadFed()+" ");			
		}
		if(datosFiltro.getIdCatDelegacion() !=0){
			query2.append("AND ad.id_cat_delegacion="+datosFiltro.getIdCatDelegacion()+" ");
		}
		if(datosFiltro.getIdCatUnidadAdmin() !=0){
			query2.append("AND cua.id_cat_unidad_admin="+datosFiltro.getIdCatUnidadAdmin()+" ");					
		
		}
		if(datosFiltro.getIdCatOficina() !=0){
			query2.append("AND cof.id_cat_oficina="+datosFiltro.getIdCatOficina()+" ");					
		}
		if(datosFiltro.getIdEstatusDev() !=0){
			query2.append("AND dev.id_cat_estatus_dev="+datosFiltro.getIdEstatusDev()+" ");
		}
		//GROUP BY ;
		query2.append("GROUP BY ");
		query2.append("co.numero_prestamo,cef.nombre,ad.descripcion,cua.descripcion_unidad_administrativa,cof.descripcion,dev.num_folio,co.num_renrivan,der.nombre, ");
		query2.append("der.rfc,der.curp,dev.capital,dev.interes,ctp.descripcion, dev.fecha");
		
		// Both SQL texts are printed to standard output on every run before being stored as
		// parameters.
		System.out.println("*********************QUERY 1*****************");
		System.out.println(query.toString());
		System.out.println("*********************QUERY 2*****************");
		System.out.println(query2.toString());
		
		
		parameters.put("QUERY", query.toString());
		parameters.put("QUERY2", query2.toString());
		parameters.put("SUBREPORT_DIR", "/reports/");
	}//fill
	
}
