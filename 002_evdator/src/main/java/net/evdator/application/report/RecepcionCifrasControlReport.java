/*
 * Generates the RecepcionCifrasControlReport report by passing four filter values straight through
 * as parameters, then filling and exporting it. It returns a ReporteVO with the generated name, or
 * null when either step yields null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class RecepcionCifrasControlReport extends Report implements IReport {

	public RecepcionCifrasControlReport(Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}

	@Override
	public ReporteVO generateReport() {
		
		fillParameters(datosFiltro);
		reportName = "RecepcionCifrasControlReport";
		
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
	
	/**
	 * Values are stored as the getters return them, with no zero or null check, so an unset filter
	 * field reaches the report unchanged.
	 */
	private void fillParameters( FiltroVO datosFiltro )
	{
		parameters.put("id_ramo", datosFiltro.getIdCatRamo());		
		parameters.put("id_pagaduria", datosFiltro.getIdRPagaduria());		
		parameters.put("id_anio", datosFiltro.getAnio());		
		parameters.put("quincena", datosFiltro.getQuincena());		
	}
	
}
