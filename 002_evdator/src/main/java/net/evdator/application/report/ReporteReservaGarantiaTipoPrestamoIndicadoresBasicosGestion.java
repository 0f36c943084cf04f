/*
 * Produces a reserve-guarantee report by loan type whose only parameters are the current year
 * (ANIO), the current month as 1 to 12 (MES) and the previous year (ANIOPAS). generateReport fills
 * the template named after the class and exports it, returning the file name or null, without
 * applying filter paths.
 */
package net.evdator.application.report;

import java.net.URL;
import java.sql.Connection;
import java.util.Calendar;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteReservaGarantiaTipoPrestamoIndicadoresBasicosGestion extends Report implements IReport 
{

	protected URL urlPath;

	public ReporteReservaGarantiaTipoPrestamoIndicadoresBasicosGestion(Connection _connection, FiltroVO filtro){
		super(_connection, filtro);
	}
	
	/**
	 * Genera Reporte.
	 * @return Nombre del Reporte
	 */
	@Override
	public ReporteVO generateReport() {
		
		fillParameters(datosFiltro);
		this.reportName = "ReporteReservaGarantiaTipoPrestamoIndicadoresBasicosGestion";
		this.exportType = datosFiltro.getFormato();
		if(fillReport() != null) {
			String generatedName = exportReport();
			
			if (generatedName != null) {
				  ReporteVO reporteVO = new ReporteVO();
			      reporteVO.setNombre(generatedName);
			      return reporteVO;
			}
		}
		return null;
		
	}
	
	/**
	 * Metodo para llenar los parametros necesarios genera el reporte.
	 * @param datosFiltro
	 */

	private void fillParameters(FiltroVO datosFiltro)
	{
		Calendar cal=Calendar.getInstance();
		int anio=cal.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so January becomes 1; in January ANIOPAS still points to the
		// previous calendar year.
		int mes=cal.get(Calendar.MONTH)+1;
		parameters.put("ANIO",anio);
		parameters.put("MES",mes);
		parameters.put("ANIOPAS",anio-1);
	}
	
}
