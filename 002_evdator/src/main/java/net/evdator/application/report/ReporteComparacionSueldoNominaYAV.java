/*
 * Assembles a SQL query over payroll detail, plaza and catalog tables for the filter's year and
 * quincena, hands it with the header image to the inherited Report machinery, and returns the
 * exported file's name. generateReport fills the parameters map, sets reportName and exportType,
 * then calls fillReport and exportReport; rows come back ordered by entidad, delegacion, ramo and
 * pagaduria.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Lists payroll rows for one year and quincena whose salary differs from the sueldo_sar of the
 * matching plaza, joined by RENRIVAN number, ramo and pagaduria.
 */
public class ReporteComparacionSueldoNominaYAV extends Report implements
		IReport {

		public ReporteComparacionSueldoNominaYAV(Connection _connection, FiltroVO _filtro){
			super(_connection, _filtro);
		}
	 
		@Override
		public ReporteVO generateReport() {
			// Parameters go in before fillReport because the SQL reaches the report only through
			// the QUERY entry.
			fillParameters();
			reportName = "ReporteComparacionSueldoNominaYAV";
			exportType = datosFiltro.getFormato();
			// A null from fillReport or from exportReport ends with a null result, so callers must
			// check for it.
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

		
		private void fillParameters() {
			
			 parameters.put("HEADER_IMAGE", headerURL);
			 parameters.put("QUERY", generateQuery());
			
		}
		
		
		private String generateQuery() {

			String queryInicial = "";
			// diferencia is the payroll salary minus sueldo_sar, e.g. 5200 - 5000 = 200; rows
			// where it comes to 0 are dropped.
			queryInicial += "SELECT cef.nombre AS entidad, cd.descripcion AS delegacion, nom.id_cat_ramo AS ramo, cp.descripcion AS pagaduria, " +
			 		"nd.renrivan AS num_renrivan, nd.rfc AS rfc, nd.nombre AS nombre, nd.sueldo AS sueldo_nomina, " +
			 		"pl.sueldo_sar AS sueldo_av, (nd.sueldo - pl.sueldo_sar) AS diferencia " +
			 		"FROM nomina_detalle nd, nomina nom, plaza pl, cat_pagaduria cp, cat_entidad_fed cef, cat_delegacion cd " +
			 		"WHERE nd.fk_nomina = nom.id_nomina AND nd.renrivan = pl.num_renrivan AND nom.id_cat_ramo = pl.id_cat_ramo AND nom.id_cat_pagaduria = pl.id_cat_pagaduria " +
			 		"AND nom.id_cat_pagaduria = cp.id_cat_pagaduria AND nom.id_cat_ramo = cp.id_cat_ramo AND cp.id_cat_entidad_fed = cef.id_cat_entidad_fed " +
			 		"AND cp.id_cat_delegacion = cd.id_cat_delegacion AND nom.anio = " + datosFiltro.getAnio() + " AND nom.quincena = " + datosFiltro.getQuincena() +
			 		" AND (nd.sueldo - pl.sueldo_sar) <> 0";
			
			// Ramo and pagaduria narrow the query only when above zero; 0 leaves every ramo or
			// pagaduria in.
			if(datosFiltro.getRamo() > 0) {
				queryInicial += " AND nom.id_cat_ramo = " + datosFiltro.getRamo();
			}
			if(datosFiltro.getPagaduria() > 0) {
				queryInicial += " AND nom.id_cat_pagaduria = " + String.valueOf(datosFiltro.getPagaduria());
			}
			queryInicial += " ORDER BY cp.id_cat_entidad_fed, cp.id_cat_delegacion, nom.id_cat_ramo, nom.id_cat_pagaduria";
			
			return queryInicial;
		}
}
