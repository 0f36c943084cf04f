/*
 * Builds the payroll reception status report. fillParameters turns the filter's year and quincena
 * into a yyyy-MM-dd date window and passes the ramo, pagaduria, year and quincena values along.
 * generateReport then names the report, sets the export format, and fills and exports, returning
 * null when either step yields nothing.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;
import java.text.SimpleDateFormat;

import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ContenidoEstatusRecepcionNominaReport extends Report implements IReport {

	public ContenidoEstatusRecepcionNominaReport(Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.report.IReport#generateReport()
	 */
	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		
		reportName ="ContenidoEstatusRecepcionNominasReport";
		exportType = datosFiltro.getFormato();
		
		if (fillReport() != null) {
			String generatedName = exportReport();
			
			if(generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		
		return null;
	}

	private void fillParameters(FiltroVO datosFiltro) 
	{	
		// Year and quincena must both be positive. The window then runs from the date DateUtil
		// gives for this quincena to the date it gives for quincena + 1. Otherwise both dates are
		// put as null, while the raw year and quincena are still passed below.
		if ( datosFiltro.getAnio() > 0 && datosFiltro.getQuincena() > 0 	)
		{ 
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
			Date fechaIni = new Date(DateUtil.getDateFromQuincena(datosFiltro.getQuincena(), datosFiltro.getAnio()).getTime() );
			Date fechaFin =  new Date(DateUtil.getDateFromQuincena(datosFiltro.getQuincena() + 1, datosFiltro.getAnio()).getTime() );
			
			parameters.put("fecha_inicio", formater.format(fechaIni));
			parameters.put("fecha_fin", formater.format(fechaFin));
		}
		else
		{
			parameters.put("fecha_inicio", null);
			parameters.put("fecha_fin", null);
		}
		
		parameters.put("id_ramo", datosFiltro.getIdCatRamo());
		parameters.put("id_pagaduria", datosFiltro.getIdRPagaduria());
		parameters.put("ano_quincena", datosFiltro.getAnio());
		parameters.put("numero_quincena", datosFiltro.getQuincena());
		
	}
}
