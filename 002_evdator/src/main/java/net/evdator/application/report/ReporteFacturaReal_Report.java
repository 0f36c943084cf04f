/*
 * Builds the SQL text for the real-invoice detail report and gives it to the Jasper template as
 * the QUERY parameter, then fills and exports the report through the inherited Report methods. The
 * query joins fac_real_dep_det with the pagaduría, entity and ramo catalogs for one quincena and
 * year. Ramo, pagaduría and entity conditions are added only when the filter sets them.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteFacturaReal_Report extends Report implements IReport {

	public ReporteFacturaReal_Report(Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}
	@Override
	public ReporteVO generateReport() {
		fillParameters(this.datosFiltro);
		this.reportName="ReporteFacturaReal_Report";
		this.exportType = this.datosFiltro.getFormato();
		
		// Returns a ReporteVO with the exported file name, or null when the fill or the export
		// fails.
		if (fillReport() != null) {
			
			String generatedName = exportReport();
						
			if (generatedName != null) {
				ReporteVO reporteDos = new ReporteVO();
				reporteDos.setNombre(generatedName);
				
				return reporteDos;
			}
		}
		
		return null;		
	}
	
	private void fillParameters(FiltroVO datosFiltro) {
		parameters.put("QUERY", query(datosFiltro).toString());	
	}
	
	
	private StringBuffer query(FiltroVO datosFiltro){
		
		String condicion = "";
		
		// Any ramo id of 0 or more filters, so 0 is treated as a real ramo; only a negative id
		// leaves all ramos in.
		if (datosFiltro.getIdCatRamo() >= 0) {
			condicion += " AND fr.id_cat_ramo = " + datosFiltro.getIdCatRamo();
		}
		
		// A null or empty pagaduría adds no condition; quotes are doubled so the id stays a single
		// literal.
		if (datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")) {
			// la consulta se pasa como texto al reporte, por lo que el valor se escapa como literal
			condicion += " AND fr.id_cat_pagaduria = '" + datosFiltro.getIdRPagaduria().replace("'", "''") + "'";
		}
		
		// An entity id of 0 means all entities.
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			condicion += " AND e.id_cat_entidad_fed = " + datosFiltro.getIdCatEntidadFed();
		}
		
		
		StringBuffer query = new StringBuffer();
		// total_pago_quincenal adds capital, IVA and the three interest columns of each detail
		// row.
		query.append("SELECT ").append("c.id_cat_entidad_fed                AS id_entidad, ")
		.append("e.nombre                            AS entidad, ")
		.append("c.id_cat_pagaduria                  AS pagaduria, ")
		.append("c.descripcion")
		.append("                 AS descripcion_pagaduria, ")
		.append("c.id_cat_ramo                       AS ramo, ")
		.append("fr.quincena                         AS quincena, ")
		.append("fr.num_creditos, ")
		.append("fr.num_creditos_saldan, ")
		.append("fr.num_creditos_inician, ")
		.append("fr.num_creditos_vigentes, ")
		.append("fr.interes_moratorio, ")
		.append("fr.interes_moratorio_dependencia, ")
		.append("(fr.capital + fr.iva + fr.interes_capital + fr.interes_moratorio + fr.interes_original ) AS total_pago_quincenal ")
		.append("FROM ")
		.append("fac_real_dep_det fr, ")
		.append("cat_pagaduria c, ")
		.append("cat_entidad_fed e, ")
		.append("cat_ramo c_ramo ")
		.append("WHERE ")
		.append("fr.id_cat_pagaduria  = c.id_cat_pagaduria ")
		.append("AND fr.id_cat_ramo       = c.id_cat_ramo ")
		.append("AND e.id_cat_entidad_fed = c.id_cat_entidad_fed ")
		.append("AND c_ramo.id_cat_ramo = c.id_cat_ramo ")		
		.append(" AND fr.quincena=" + datosFiltro.getQuincena())
		.append(" AND fr.anio=" + datosFiltro.getAnio())
		.append(condicion)
		.append(" ORDER BY entidad, pagaduria, ramo");
		System.out.println(query.toString());
		return query;
	}
	
}
