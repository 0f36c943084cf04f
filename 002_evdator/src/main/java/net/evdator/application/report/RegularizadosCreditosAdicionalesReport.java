/*
 * Builds the RegularizadosCreditosAdicionalesReport: fillParameters puts the SQL from
 * constriuirQuery under QUERY together with a fixed TITLE, and generateReport then fills and
 * exports, returning a ReporteVO with the generated name or null. The query inner-joins granted
 * credits to their catalogs, derechohabiente, credito_sol, loan type, orden_descuento and the
 * regularizacion each order points to. It keeps regularizations dated within the filter period and
 * loan type 13, then appends optional filters.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class RegularizadosCreditosAdicionalesReport extends Report implements IReport {

	public RegularizadosCreditosAdicionalesReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters( datosFiltro );
		reportName = "RegularizadosCreditosAdicionalesReport";
		exportType = datosFiltro.getFormato();
		
		if( fillReport()!=null )
		{
			String generatedName = exportReport();
			
			if( generatedName != null )
			{
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre( generatedName );
				return reporteVO;
			}
		}
		return null;
	}
	
	private void fillParameters( FiltroVO datosFiltro )
	{		
		parameters.put("QUERY", constriuirQuery( datosFiltro ));		
		parameters.put("TITLE", "Regularizados Cr\u00ef\u00bf\u00bdditos Adicionales");
	}
	
	private String constriuirQuery( FiltroVO datosFiltro )
	{
		// java.sql.Date.toString() gives yyyy-mm-dd, the text spliced into DATE('...'); BETWEEN
		// includes both bounds.
		Date fechaIni = new Date( datosFiltro.getFechaInicial().getTime() );
		Date fechaFin = new Date( datosFiltro.getFechaFinal().getTime() );		
		StringBuilder query = new StringBuilder();
		// Because orden_descuento is inner-joined, a credit with several discount orders in the
		// range yields one row per order; quincena_ini and quincena_fin join the year and the
		// quincena value with a hyphen.
		query.append("SELECT co.id_cat_unidad_admin, cua.descripcion_unidad_administrativa, "+ 
				"co.id_cat_delegacion, cd.descripcion AS delgacion, "+
				"co.id_cat_pagaduria,cp.descripcion AS pagaduria, "+
				"co.id_cat_entidad_fed,cef.nombre AS entidad, "+
				"co.id_cat_ramo,ram.denominacion AS ramo, "+
				"co.num_renrivan, der.curp, der.rfc, der.nombre||' '||der.primer_apellido||' '||der.segundo_apellido AS nombre_c, "+ 
				"co.numero_prestamo,ctp.descripcion AS t_prestamo, "+
				"co.fecha_otorgamiento, ord.anio_inicio||'-'||ord.quincena_ini AS quincena_ini, "+
				"ord.anio_fin||'-'||ord.quincena_fin AS quincena_fin, ord.importe AS Descuentoe, co.id_credito_otorgado, reg.id_regularizacion "+
				"FROM credito_otorgado AS co "+ 
				"INNER JOIN cat_unidad_admin AS cua ON co.id_cat_unidad_admin=cua.id_cat_unidad_admin "+
				"INNER JOIN cat_delegacion AS cd ON co.id_cat_delegacion=cd.id_cat_delegacion "+
				"INNER JOIN cat_pagaduria AS cp ON co.id_cat_pagaduria=cp.id_cat_pagaduria "+ 
				"INNER JOIN cat_entidad_fed AS cef ON co.id_cat_entidad_fed=cef.id_cat_entidad_fed "+
				"INNER JOIN cat_ramo AS ram ON co.id_cat_ramo=ram.id_cat_ramo "+ 
				"INNER JOIN derechohabiente AS der ON co.num_renrivan=der.num_renrivan "+
				"INNER JOIN credito_sol AS cs ON cs.id_credito_sol=co.id_credito_sol "+
				"INNER JOIN cat_tipo_prestamo AS ctp ON ctp.id_cat_tipo_prestamo=cs.id_cat_tipo_prestamo "+
				"INNER JOIN orden_descuento AS ord ON co.id_credito_otorgado=ord.id_credito_otorgado "+ 
				"INNER JOIN regularizacion AS reg ON ord.id_regularizacion=reg.id_regularizacion "+
				"WHERE reg.fecha_regularizacion BETWEEN DATE('"+fechaIni+"') and DATE('"+fechaFin+"') AND ctp.id_cat_tipo_prestamo = 13");		
		
		//AGREGAMOS LOS VALORES SI ES DISTINTO DE 0
						
		if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals(""))
		{
			// Se escapan las comillas simples del valor capturado
			query.append(" AND co.id_cat_pagaduria='"+datosFiltro.getIdRPagaduria().replace("'", "''")+"' "); 
		}			
		// Numeric ids treat 0 as no filter, while the pagaduria filter above skips null or empty
		// text; for example getIdCatRamo() = 12 appends AND co.id_cat_ramo='12'.
		if(datosFiltro.getIdCatRamo() != 0)
		{				
			query.append(" AND co.id_cat_ramo='"+datosFiltro.getIdCatRamo()+"' ");			
		}
		
		if(datosFiltro.getIdCatEntidadFed() != 0)
		{
			query.append(" AND co.id_cat_entidad_fed='"+datosFiltro.getIdCatEntidadFed()+"' ");			
		}
		
		if(datosFiltro.getIdCatDelegacion() != 0)
		{
			query.append(" AND co.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");			
		}
		
		if(datosFiltro.getIdCatUnidadAdmin() != 0)
		{
			query.append(" AND co.id_cat_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ");			
		}
		
		// The office filter compares co.id_cat_oficina directly, since no office catalog is joined
		// in this query.
		if(datosFiltro.getIdCatOficina() != 0)
		{
			query.append(" AND co.id_cat_oficina='"+datosFiltro.getIdCatOficina()+"' ");			
		}
		
		// The finished SQL is printed to standard output before it is returned.
		System.out.println(query.toString());
		
		return query.toString();		
	}

}
