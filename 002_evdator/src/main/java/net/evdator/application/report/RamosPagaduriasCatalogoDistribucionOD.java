/*
 * Generates the RamosPagaduriasCatalogoDistribucionOD report, whose only parameter is a fixed
 * TITLE, logging each stage to standard output. It returns a ReporteVO with the exported name, or
 * null when filling or export yields null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class RamosPagaduriasCatalogoDistribucionOD extends Report implements IReport{

	public RamosPagaduriasCatalogoDistribucionOD(Connection _connection, FiltroVO datosFiltro) {
		super(_connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		
		System.out.println("Generando Reporte RamosPagaduriasCatalogoDistribucionOD");
		fillParameters(  );
		reportName = "RamosPagaduriasCatalogoDistribucionOD";
		
		// The filter supplies only the export format here; none of its other fields are read.
		exportType = datosFiltro.getFormato();
		
		if( fillReport()!=null )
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
	
	/*
	 * Solo se llena el titulo del reporte.
	 */
	private void fillParameters(  )
	{
		System.out.println("LLENANDO PARAMETROS");
		parameters.put("TITLE", "Reporte Ramos de Pagadurias del Catalogo de Distribucion OD");
		
	}

}
