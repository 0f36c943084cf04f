/*
 * Fills and exports the CatMultipag template with a logo URL, a fixed title and subtitle, and the
 * filter's name, then returns the generated file name in a ReporteVO, or null if filling or export
 * gives null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CatMultipagaduria extends Report implements IReport {
	
	protected URL urlPath;
	public CatMultipagaduria(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}
	public ReporteVO generateReport(){
		fillParameters(datosFiltro);
		reportName="CatMultipag";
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
	 * Unlike the other catalog reports, the logo goes under "HEADER_IMAGE" rather than "image";
	 * getReportPath needs a trailing separator, and a malformed URL leaves urlPath as before.
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		try{
			urlPath = new URL(datosFiltro.getReportPath()+"logoreportes.jpg");
		}catch(MalformedURLException e){
			e.printStackTrace();
		}
		parameters.put("HEADER_IMAGE",urlPath);
		parameters.put("TITLE","Catalogo Multipagaduria");
		parameters.put("SUBTITLE","REPORTE DE PRUEBA");
		parameters.put("NOMBRE",datosFiltro.getNombre());
		
	}

}
