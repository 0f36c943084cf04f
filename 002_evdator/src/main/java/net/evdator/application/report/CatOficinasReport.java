/*
 * Fills and exports the CatOficinas template with a logo URL, the fixed title "Catalogo Oficinas",
 * a subtitle and the filter's name as parameters, then returns the generated file name in a
 * ReporteVO, or null if filling or export gives null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CatOficinasReport extends Report implements IReport {
	
	protected URL urlPath;
	
	public CatOficinasReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}
	
	public ReporteVO generateReport(){
		
		fillParameters(datosFiltro);
		
		reportName = "CatOficinas";
		
		exportType = datosFiltro.getFormato();
		
		if (fillReport() != null) {
			
			String generatedName = exportReport();
			
			if(generatedName!= null){
			ReporteVO reporteVO = new ReporteVO();
			reporteVO.setNombre(generatedName);
			return reporteVO;
			}
		}
		
		return null;
	}
	
	/**
	 * The logo name is appended straight onto getReportPath, so that path must end in a separator;
	 * a malformed URL is only printed, and "image" then keeps urlPath's earlier value.
	 */
	private void fillParameters(FiltroVO datosFiltro)
	{
		try
		{
			urlPath = new URL(datosFiltro.getReportPath()+"logoreportes.jpg");
		}
		catch(MalformedURLException e)
		{
			e.printStackTrace();
		}
		
		parameters.put("image",urlPath);
		parameters.put("TITLE","Catalogo Oficinas");
		parameters.put("SUBTITLE","REPORTE DE PRUEBA");
		parameters.put("NOMBRE",datosFiltro.getNombre());
	}

}
