/*
 * Builds the invoice complement report from fac_real_dep_det rows for one fortnight and year,
 * joined to pagaduria and federal entity names. The template name depends on getTipoAcreditado,
 * and the SQL variant depends on getTipoReporte, which are two separate filter fields.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ComplementoDeFactura extends Report implements IReport{

	public ComplementoDeFactura(Connection connection,FiltroVO datosFiltro) 
	{
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() 
	{
		fillParameters();
		// Value "0" selects ComplementoDeFactura and any other value selects
		// ComplementoDefactura1. A null value makes equals throw NullPointerException.
		if(datosFiltro.getTipoAcreditado().equals("0"))
			reportName = "ComplementoDeFactura";
		else
			 reportName = "ComplementoDefactura1";
		exportType = datosFiltro.getFormato();
		if( fillReport() != null)
		{   
			String generatedName = exportReport();
			if( generatedName != null )
			{
				ReporteVO reporteVO = new ReporteVO(); 
				reporteVO.setNombre( generatedName );
				System.out.println("REPORTEVO "+reporteVO.getNombre());
				return reporteVO;
			}
        }
		return null;
		
	}
	
	private void fillParameters()
	{
		parameters.put("QUERY", obtenQuery());
	}

	/**
	 * Both variants select the same columns, and the fortnight is also returned as a quoted text
	 * column. Report type "0" sums moratorium and capital interest. Any other type sums moratorium
	 * interest and the dependency's moratorium interest. A null report type makes equals throw
	 * NullPointerException.
	 */
	private String obtenQuery() 
	{
		StringBuffer query = new StringBuffer();
		if(datosFiltro.getTipoReporte().equals("0"))
		{
			query.append("select ")
			.append(" today as fecha, ")
			.append("t3.id_cat_entidad_fed, ")
			.append("t3.nombre as entidad_federativa, ")
			.append("'"+datosFiltro.getQuincena()+"'as quincena, ")
			.append("t1.id_cat_ramo, ")
			.append("t1.id_cat_pagaduria, ")
			.append("t1.descripcion, ")
			.append(" t0.interes_moratorio + t0.interes_capital as suma, ")
			.append("t0.num_creditos ")
			.append(" from  ")
			.append(" fac_real_dep_det as t0, ")
			.append("cat_pagaduria as t1, ")
			.append("cat_entidad_fed as t3 ")
			.append(" where ")
			.append(" t0.id_cat_pagaduria=t1.id_cat_pagaduria ")
			.append(" and   t1.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
			.append(" and t0.quincena =" + datosFiltro.getQuincena())
			.append(" and t0.anio =" + datosFiltro.getAnio());
			// The ramo and pagaduria filters are added only when non-zero. In this variant the
			// pagaduria id is compared as a quoted literal.
			if(datosFiltro.getRamo() != 0)
			{	
				query.append(" and t0.id_cat_ramo =" + datosFiltro.getRamo());	
			}
			if(datosFiltro.getPagaduria() != 0)
			{
				query.append(" and t0.id_cat_pagaduria='"+ datosFiltro.getPagaduria()+"'");
			}
			return query.toString();
		}
		else
		{
			query.append(
			new StringBuilder().append("select ")
			.append("today as fecha, ")
			.append("t3.id_cat_entidad_fed, ")
			.append("t3.nombre as entidad_federativa, ")
			.append("'"+ datosFiltro.getQuincena()+"'as quincena, ")
			.append("t1.id_cat_ramo, ")
			.append("t1.id_cat_pagaduria, ")
			.append("t1.descripcion, ")
			.append("t0.interes_moratorio + ")
			.append("t0.interes_moratorio_dependencia  as suma, ")
			.append("t0.num_creditos")
			.append(" from  ")
			.append("fac_real_dep_det    as t0, ")
			.append("cat_pagaduria       as t1, ")
			.append("cat_entidad_fed     as t3 ")
			.append("where ")
			.append("t0.id_cat_pagaduria=t1.id_cat_pagaduria ")
			.append("and   t1.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
			.append(" and t0.quincena = ")
			.append( datosFiltro.getQuincena())
			.append(" and t0.anio = ")
			.append( datosFiltro.getAnio())
			.toString());
			
			if(datosFiltro.getRamo() != 0)
			{
				query.append(" and t0.id_cat_ramo =" + datosFiltro.getRamo());	
			}
			// Same zero-means-all filters as the first variant, but here the pagaduria id is
			// appended without quotes.
			if(datosFiltro.getPagaduria() != 0)
			{
				query.append(" and t0.id_cat_pagaduria=" + datosFiltro.getPagaduria());	
			}
			return query.toString();
		}

		
	}
	
}
