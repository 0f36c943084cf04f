/*
 * Produces the SQL text for a report of real balances summed per administrative unit, ramo,
 * pagaduria and modality, and passes it to the Jasper template as parameter QUERY rather than
 * running it here. generateReport builds the query, sets name and export type, copies path entries
 * from the filter map, then relies on the inherited fillReport and exportReport. A null from
 * either gives a null result. fechas must run inside query before the clauses are built, because
 * it sets the anhio and quincenaF fields that the type 2 condition embeds.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ReporteRamosAutomatizadosProblemasCargaNomina extends Report implements IReport 
{
	Logger log = Logger.getLogger(getClass());
	int quincenaF;
	/**
	 * Cutoff year and half-month, recomputed from the current date on each call to query.
	 */
	int anhio;
	public ReporteRamosAutomatizadosProblemasCargaNomina(Connection _connection, FiltroVO datosFiltro) 
	{
		super(_connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport()
	{
		log.info("ReporteRamosAutomatizadosProblemasCargaNomina");
		
		fillParameters();
		
		
		
		this.reportName = "ReporteRamosAutomatizadosProblemasCargaNomina";
		this.exportType = this.datosFiltro.getFormato();
		modificaPaths();
		if (this.fillReport() != null) 
		{
			String generatedName = this.exportReport();
			
			if (generatedName != null) 
			{
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO; 
			}
		}					
		return null;
	}

	private void fillParameters() 
	{
		System.out.println("LLENANDO PARAMETROS");
		
		// Only QUERY is set here; the inherited datosFiltro must be complete before
		// generateReport.
		this.parameters.put("QUERY",this.query().toString());
		
	}
	
	
	/**
	 * The half-month number is month*2, minus one on days 1 to 15, so it runs 1 to 24; adding 12
	 * modulo 24 moves it six months back. Example: July 5 gives quincena 13 and quincenaF 1 in the
	 * same year; February 20 gives quincena 4 and quincenaF 16 in the previous year.
	 */
	private void fechas()
	{
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
			
	// Obtenemos el año, el mes y el día actual
		int dia = c.get(Calendar.DAY_OF_MONTH);
		int mes = c.get(Calendar.MONTH);
		
		anhio = c.get(Calendar.YEAR);
		//Calculamos la quincena
		int quincena= ((mes+1)*2 + (dia<=15?-1:0));
		
		//Verificamos si la quincena es menor o igual a 12(si la quincena es menor o igual a 12 es por que la quincena pertenece al anhio pasado)
		quincenaF=(quincena+12)%24;
		
		if(quincena<=12)
		{
			anhio--;
		}
		// Half 24 comes out of the modulo as 0, so it is mapped back to 24.
		if(quincenaF==0)
			quincenaF=24;
		
	}
	
	
	public StringBuffer query()
	{
		
		fechas();
	
		String condicion = "";
		String condicion2= "";
	
		// Each non-zero id adds one equality on credito_otorgado; zero means no filter on that
		// column.
		if(datosFiltro.getIdCatUnidadAdmin()!=0)
			condicion2= condicion2+" AND co.id_cat_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ";
		
		if(datosFiltro.getIdCatDelegacion()!=0)
			condicion2= condicion2+" AND co.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ";
		
		if(datosFiltro.getIdCatEntidadFed()!=0)
			condicion2= condicion2+" AND co.id_cat_entidad_fed="+datosFiltro.getIdCatEntidadFed()+" ";
		
		if(datosFiltro.getIdCatRamo()!=0)
			condicion2= condicion2+" AND co.id_cat_ramo='"+datosFiltro.getIdCatRamo()+"' ";
		
		if(datosFiltro.getIdRPagaduria()!=null && !datosFiltro.getIdRPagaduria().isEmpty())
			condicion2= condicion2+" AND id_cat_pagaduria='"+datosFiltro.getIdRPagaduria().replace("'", "''")+"' ";
		
		
		
		// Movement type 2 also requires that no type 1 nomina exists for the row's pagaduria and
		// ramo from year anhio, half quincenaF onward.
		if(datosFiltro.getIdTipoMovimiento()==2)
		{			
			condicion= condicion+" AND ( select count(*) from nomina n, carga_nomina cn  "+
			                       " WHERE  n.id_carga_nomina   = cn.id_carga_nomina AND id_cat_pagaduria    = co.id_cat_pagaduria "+
                                   " AND id_cat_ramo= co.id_cat_ramo  AND cn.id_cat_tipo_nomina = 1   AND (n.anio > "+anhio+
                                   "   OR (n.anio = "+anhio+" AND n.quincena >= "+quincenaF+"))  ) = 0 ";
			
		}
		
	
		//SE CREA EL QUERY PRINCIPAL, ALMACENANDO EL VALOR EN EL OBJETO QUERY, DE ESA MANERA SE CREA UNA COLECCION PARA EL QUERY FINAL
			StringBuffer query = new StringBuffer ();
		
		
			// The correlated MAX subquery picks each credit's latest status row; only those with
			// id_estatus_pres 3, 5 or 8 are counted. GROUP BY and ORDER BY use the first five
			// select columns by position.
			query
					.append(" SELECT ")
					.append("    co.id_cat_unidad_admin as  id_subdelegacion, ")
					.append("     cua.descripcion_unidad_administrativa as subdelegacion, ")
					.append("     co.id_cat_ramo         as  ramo, ")
					.append("     co.id_cat_pagaduria    as  pagaduria, ")
					.append("     cmr.id_cat_modalidad_r,     ")
					.append("     SUM(s.capital_real+s.interes_real+s.iva_real) ")
					.append(" FROM  ")
					.append("     credito_otorgado    co, ")
					.append("     saldo               s, ")
					.append("     cat_ramo            r, ")
					.append("     cat_modalidad_r     cmr, ")
					.append("     cat_unidad_admin    cua, ")
					.append("     estatus_prestamo    e, ")
					.append("     cat_estatus_pres    cep ")
					.append(" WHERE  ")
					.append("     co.id_saldo     = s.id_saldo ")
					.append(" AND co.id_cat_ramo  = r.id_cat_ramo ")
					.append(" AND co.id_cat_unidad_admin = cua.id_cat_unidad_admin ")
					.append(" AND e.id_credito_otorgado = co.id_credito_otorgado ")
					.append(" AND e.id_cat_estatus_pres  = cep.id_cat_estatus_pres ")
					.append(" AND cep.id_estatus_pres in (3, 5, 8) ")
                    .append(" AND e.fecha_estatus = ( ")
                    .append("         SELECT MAX(e2.fecha_estatus) ")
                    .append("         FROM ")
                    .append("             credito_otorgado    co2,     ")
                    .append("             estatus_prestamo    e2 ")
                    .append("         WHERE ")
                    .append("             e2.id_credito_otorgado = co2.id_credito_otorgado ")
                    .append("             AND co2.id_credito_otorgado= e.id_credito_otorgado ")
                    .append("             ) ")
					.append(" AND cmr.id_cat_modalidad_r = "+datosFiltro.getIdTipoMovimiento())
					.append(condicion)
					.append(condicion2)
					
					.append(" GROUP BY 1, 2, 3, 4, 5 ")
					.append(" ORDER BY 1, 2, 3, 4, 5 "); 
					
			 // The full SQL text is written to the info log on every call.
			 log.info(query.toString());
			return query;
		}
	
	
	
	/**
	 * The export path gets File.separator appended and the subreport directory is copied
	 * unchanged. Keys absent from the map add nothing, and errors are only logged.
	 */
	private void modificaPaths() {
		
		try {
			if (this.datosFiltro != null) {
			
				Map<String, Object> mapFiltro = this.datosFiltro.toMap();
				
				if (mapFiltro.containsKey("EXPORT_PATH_KEY")) {
					log.info("Directorio de Exportacion: --> " + mapFiltro.get("EXPORT_PATH_KEY"));
					
					this.parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator);
				}
				
				if (mapFiltro.containsKey("SUBREPORT_DIR")) {
					log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR"));
					this.parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				}
			} else {
				log.warn("El filtro VO llego nulo ");
			}
		} catch (Exception e) {
			log.error("No se pudieron cargar los parametros: ", e);
		}
	}
}
