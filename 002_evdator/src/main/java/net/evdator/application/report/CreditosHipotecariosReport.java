/*
 * Copies one of two date ranges and the entity, delegacion, unit and office ids from the filter
 * into report parameters. It then fills and exports through the inherited Report methods,
 * returning a ReporteVO with the generated name or null.
 */
package net.evdator.application.report;

import java.net.URL;
import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CreditosHipotecariosReport extends Report implements IReport {
	
	protected URL urlPath;

	public CreditosHipotecariosReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.report.IReport#generateReport()
	 */
	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		
		reportName ="CreditosHipotecariosReport";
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
		// When both fechaInicial and fechaFinal are present, they go in as FECHA_INICIO and
		// FECHA_FIN; otherwise the otorgamiento dates go in as FECHA_INICIO_ULT and FECHA_FIN_ULT.
		// Only one pair is ever set, and in the else branch both otorgamiento dates must be
		// non-null.
		if (datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null){ 
		
			Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
			Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime() );
			
			parameters.put("FECHA_INICIO", fechaIni);
			parameters.put("FECHA_FIN", fechaFin);
		}
		else
		{
		
			Date fechaIniU = new Date(datosFiltro.getFechaOtorInicial().getTime());
			Date fechaFinU = new Date(datosFiltro.getFechaOtorFinal().getTime());
			
			parameters.put("FECHA_INICIO_ULT", fechaIniU);
			parameters.put("FECHA_FIN_ULT", fechaFinU);
		}
		parameters.put("Entidad", datosFiltro.getIdCatEntidadFed());
		parameters.put("Delegacion", datosFiltro.getIdCatDelegacion());
		parameters.put("UnidadAdmin", datosFiltro.getIdCatUnidadAdmin());
		parameters.put("Oficina", datosFiltro.getIdCatOficina());
		
	}
}
