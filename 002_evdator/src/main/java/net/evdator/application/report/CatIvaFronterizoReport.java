/*
 * Fills and exports the CatIvaFronterizoReport template with a logo URL as its only own parameter,
 * and returns the generated file name in a ReporteVO, or null if filling or export gives null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CatIvaFronterizoReport extends Report implements IReport {
	
	protected URL urlPath;
	
	public CatIvaFronterizoReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}
	public ReporteVO generateReport(){
		fillParameters(datosFiltro);
		reportName = "CatIvaFronterizoReport";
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
	 * The file name is glued straight onto getReportPath, which needs a trailing separator; on a
	 * malformed URL the trace is printed and "image" gets urlPath's previous value.
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		try{
			urlPath = new URL(datosFiltro.getReportPath()+"logoreportes.jpg");
		}catch(MalformedURLException e){
			e.printStackTrace();
		}
		parameters.put("image",urlPath);
	}

}
