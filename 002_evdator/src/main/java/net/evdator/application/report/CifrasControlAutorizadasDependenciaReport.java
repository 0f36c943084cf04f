/*
 * Builds the SQL for the authorized-totals report by summing payroll detail amounts, then fills
 * and exports it the same way as the other reports. query is public and returns a StringBuffer.
 * fillParameters stores its text under QUERY before generateReport names the report and exports
 * it.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Authorized payroll totals per renrivan number for one fortnight, optionally narrowed to a single
 * pagaduria.
 */
public class CifrasControlAutorizadasDependenciaReport extends Report implements IReport 
{
	public CifrasControlAutorizadasDependenciaReport( Connection _connection
	                                                 , FiltroVO filtro)
	{
		super(_connection, filtro);
	}
	
	/**
	 * Returns null if filling or exporting produces no result. Otherwise it returns a ReporteVO
	 * holding the generated file name.
	 */
	public ReporteVO generateReport() 
	{
		fillParameters( datosFiltro );
		reportName = "CifrasdeControlAutorizadas";
		exportType = datosFiltro.getFormato();
		if( fillReport() != null )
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
	
	private void fillParameters( FiltroVO datosFiltro)
	{
		parameters.put("QUERY", query(datosFiltro).toString());
	}
	
	public StringBuffer query(FiltroVO datosFiltro)
	{
		// Both filters are optional. The pagaduria filter is added only when the value is non-null
		// and non-empty, with embedded single quotes doubled. The ramo filter is added only when
		// the value is greater than zero.
		String condicion = "";
		String quincena = "(";
		if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals(""))
			condicion += " and t1.id_cat_pagaduria = '"+ datosFiltro.getIdRPagaduria().replace("'", "''") + "'";
		if(datosFiltro.getRamo()>0)
			condicion += " and t1.id_cat_ramo = " + datosFiltro.getRamo()+" ";

		quincena += datosFiltro.getQuincena()+",";
		quincena += ")";
			
		// The fortnight becomes a one-value IN list. For quincena 5 the text is "(5,)", and
		// replacing ",)" with ")" turns it into "(5)".
		String ramof = quincena.toString().replace(",)",")");
		StringBuffer query = new StringBuffer();;
		
		// Joins each detail row to its payroll header, to its pagaduria by both pagaduria and
		// ramo, to its load record and to its payroll type. Every non-summed column is grouped, so
		// each row sums one renrivan's amounts per load file and period.
		query.append("SELECT ")
		.append("t0.renrivan, ")
		.append("sum(t0.cotizacion_sar) as salario_basico, ")
		.append("sum(t0.desc_personal) as importe_prestamo, ")
		.append("sum(t0.fovissste) as concepto_64, ")
		.append("sum(t0.desc_adicional) as prestamo_adicional, ")
		.append("t1.id_cat_ramo, ")
		.append("t1.id_cat_pagaduria, ")
		.append("t1.quincena, ")
		.append("t2.descripcion as dependencia, ")
		.append("t0.fecha_desde as desde, ")
		.append("t0.fecha_hasta as hasta, ")
		.append("t3.nombre_archivo, ")
		.append("t3.fecha_carga as fecha_rec, ")
		.append("t4.descripcion as contenido ")
		.append("from ")
		.append("nomina_detalle as t0, ")
		.append("nomina as t1, ")
		.append("cat_pagaduria as t2, ")
		.append("carga_nomina as t3, ")
		.append("cat_tipo_nomina as t4 ")
		.append("where ")
		.append("t1.quincena in " +ramof)
		.append(" and t0.fk_nomina = t1.id_nomina ")
		.append("and t2.id_cat_pagaduria = t1.id_cat_pagaduria ")
		.append("and t2.id_cat_ramo = t1.id_cat_ramo ")
		.append("and t1.id_carga_nomina = t3.id_carga_nomina ")
		.append("and t3.id_cat_tipo_nomina = t4.id_cat_tipo_nomina ")
		.append(condicion)
		.append(" group by t0.renrivan, ")
		.append("t1.id_cat_ramo, ")
		.append("t1.id_cat_pagaduria, ")
		.append("t1.quincena, ")
		.append("t2.descripcion, ")
		.append("t0.fecha_desde, ")
		.append("t0.fecha_hasta, ")
		.append("t3.nombre_archivo, ")
		.append("t3.fecha_carga, ")
		.append("t4.descripcion");
		System.out.println(query);
		
        return query;
	}
}
