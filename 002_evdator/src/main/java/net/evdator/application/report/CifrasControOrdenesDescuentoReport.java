/*
 * Builds a control-totals report of discount orders for one ramo, year and fortnight, limited to a
 * caller-supplied set of pagadurias. The constructor stores the pagaduria list. generateReport
 * puts the SQL text into the inherited parameters map under QUERY, sets the report name and
 * format, then fills and exports the report. constriuirQuery assembles that SQL and embeds the IN
 * list that construyeStringPagad builds from the stored list.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.util.ArrayList;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CifrasControOrdenesDescuentoReport extends Report implements IReport
{
	/**
	 * Raw list whose elements become quoted SQL literals through String.valueOf. It must hold at
	 * least one element by the time the query is built.
	 */
	private ArrayList listaPagadurias;
	

	public CifrasControOrdenesDescuentoReport( Connection connection
			                                 , FiltroVO datosfiltro
			                                 , ArrayList pagadurias)
	{
		super(connection,datosfiltro);
		this.listaPagadurias = pagadurias;
	}

	/**
	 * Returns null when fillReport or exportReport yields null. Otherwise it returns a ReporteVO
	 * whose only field set is the generated name.
	 */
	public ReporteVO generateReport() {
		fillParameters( datosFiltro );
		reportName = "CifrasControlOrdenesDescuentoReport";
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
	
	private void fillParameters(FiltroVO datosFiltro)
	{
		parameters.put("QUERY", constriuirQuery(datosFiltro ));
	}
	

	private String constriuirQuery(FiltroVO datosFiltro )
	{
		
		// Counts and amounts are split by id_tipo_od through conditional sums. The WHERE clause
		// keeps only types 1 and 2, so totalregistros equals the row count of each group and
		// imp_total equals imp_alta plus imp_baja. Rows are ordered by pagaduria id, then by the
		// first two selected columns (concept description and ramo).
		StringBuilder query = new StringBuilder();
		// id_tipo_od: 1 = alta, 2 = baja
		query.append(
				new StringBuilder().append("select ")
				.append("t4.descripcion as conceptodescuento, ")
				.append("t0.id_cat_ramo as cve_ramo, ")
				.append("t2.denominacion as nom_ramo, ")
				.append("t1.id_cat_pagaduria as cve_pagaduria, ")
				.append("t1.descripcion as nom_pagaduria, ")
				.append("t3.descripcion as tip_ramo, ")
				.append("t0.quincena_ini as quincena, ")
				.append("date(today) as fecha, ")
				.append("sum(case when t5.id_tipo_od = ")
				.append(1)
				.append(" then 1 else 0 end) as cnt_alta, ")
				.append("sum(case when t5.id_tipo_od = ")
				.append(1)
				.append(" then t0.importe else 0 end) as imp_alta, ")
				.append("sum(case when t5.id_tipo_od = ")
				.append(2)
				.append(" then 1 else 0 end) as cnt_baja, ")
				.append("sum(case when t5.id_tipo_od = ")
				.append(2)
				.append(" then t0.importe else 0 end) as imp_baja, ")
				.append("sum((case when t5.id_tipo_od = ")
				.append(1)
				.append(" then 1 else 0 end) ")
				.append("+ (case when t5.id_tipo_od = ")
				.append(2)
				.append(" then 1 else 0 end)) as totalregistros, ")
				.append("sum(t0.importe) as imp_total ")
				.append("from orden_descuento\tt0, ")
				.append("cat_pagaduria t1, ")
				.append("cat_ramo t2, ")
				.append("cat_modalidad_r t3, ")
				.append("concepto_od\tt4, ")
				.append("cat_tipo_od\tt5 ")
				.append("where t0.id_cat_pagaduria = t1.id_cat_pagaduria ")
				.append("and t0.id_cat_ramo = t1.id_cat_ramo ")
				.append("and t0.id_cat_ramo = t2.id_cat_ramo ")
				.append("and t2.id_cat_modalidad_r = t3.id_cat_modalidad_r ")
				.append("and t0.id_concepto_od = t4.id_concepto_od ")
				.append("and t0.id_cat_tipo_od = t5.id_cat_tipo_od ")
				.append("and t5.id_tipo_od in (")
				.append(1)
				.append(",")
				.append(2)
				.append(") and t0.id_cat_ramo=")
				.append(datosFiltro.getIdCatRamo())
				.append(" and t0.id_cat_pagaduria IN (")
				.append(construyeStringPagad())
				.append(")")
				.append(" and t0.anio_inicio=" )
				.append( datosFiltro.getAnio())
				.append(" and t0.quincena_ini=" )
				.append( datosFiltro.getQuincena())
				.append(" group by")
				.append(" t4.descripcion,")
				.append(" t0.id_cat_ramo,")
				.append(" t2.denominacion,")
				.append(" t1.id_cat_pagaduria,")
				.append(" t1.descripcion,")
				.append(" t3.descripcion,")
				.append(" t0.quincena_ini")
				.append(" order by t1.id_cat_pagaduria, 1, 2")
				.toString()
				);
		// Writes the full SQL to standard output on every build.
		System.out.println(query.toString());
		return query.toString();
	}

	
	/**
	 * For elements 12 and A'B the loop produces ,'12','A''B' and deleteCharAt(0) drops the leading
	 * comma, leaving '12','A''B'. Single quotes inside a value are doubled so each element stays
	 * one literal. An empty list leaves nothing to delete, and deleteCharAt throws
	 * StringIndexOutOfBoundsException.
	 */
	private String construyeStringPagad()
	{
		StringBuilder pagadurias = new StringBuilder();
		String idPagaduria;
		for(Object elemento : listaPagadurias )
		{
		    idPagaduria = String.valueOf(elemento);
		    pagadurias.append(",");
		    pagadurias.append("'"+idPagaduria.replace("'", "''")+"'");
		}
		pagadurias.deleteCharAt(0);
		System.out.println(pagadurias.toString());
		return pagadurias.toString();
	}

}
