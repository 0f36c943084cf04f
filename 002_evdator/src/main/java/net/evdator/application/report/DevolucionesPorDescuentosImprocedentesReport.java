/*
 * Builds and exports the report of refunds for improper discounts from RADICACION_SOL rows joined
 * to CAT_UNIDAD_ADMIN by delegacion. generateReport stores the SQL under "QUERY" and sets the name
 * and format. It then calls fillReport and exportReport, returning the exported name in a
 * ReporteVO, or null if either step fails.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class DevolucionesPorDescuentosImprocedentesReport extends Report implements IReport {

	   public DevolucionesPorDescuentosImprocedentesReport(Connection connection, FiltroVO datosFiltro){
			super(connection, datosFiltro);
		}

		@Override
		public ReporteVO generateReport() {
			 fillParameters(datosFiltro); 
		     reportName="DevolucionesPorDescuentosImprocedentesReport";
			 exportType = datosFiltro.getFormato();
			 if(fillReport()!=null){
				 String generatedName =  exportReport();
				 if(generatedName!=null){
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
		 * The month condition is always applied: MONTH(RS.fecha) is compared with the filter's
		 * month written as a quoted literal. The unidad and delegacion conditions are added only
		 * for nonzero ids and are also quoted, so delegacion 3 adds " AND RS.id_cat_delegacion='3'
		 * ".
		 */
		private String constriuirQuery(FiltroVO datosFiltro) { 
			StringBuilder query = new StringBuilder();
			query
			.append("SELECT RS.id_cat_entidad_fed, ")
			.append("UA.id_cat_unidad_admin, ")
			.append("RS.id_cat_delegacion AS delegacion, ")
			.append("RS.num_solicitud     AS solicitud, ")
			.append("RS.fecha, ")
			.append("RS.monto ")
			.append("FROM    RADICACION_SOL AS RS, ")
			.append("CAT_UNIDAD_ADMIN AS UA ")
			.append("WHERE RS.id_cat_delegacion = UA.id_cat_delegacion and MONTH(RS.fecha)='" +datosFiltro.getMes()+"' ");
				
			
			if(datosFiltro.getIdCatUnidadAdmin()!=0){
				query.append(" AND UA.id_cat_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ");
			}
			if(datosFiltro.getIdCatDelegacion() != 0){
				query.append(" AND RS.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");
			}
			// Grouping on all selected columns makes every result row distinct, and the rows are
			// ordered by the delegacion alias.
			query.append(" group by  RS.id_cat_entidad_fed, UA.id_cat_unidad_admin,RS.id_cat_delegacion,RS.num_solicitud,RS.fecha,RS.monto ORDER BY  DELEGACION");			
			System.out.println(query.toString());
			return query.toString();
		}
}
