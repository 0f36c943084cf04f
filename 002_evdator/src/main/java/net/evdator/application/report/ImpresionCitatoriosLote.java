/*
 * Prints citatorios for one numRenrivan value or a list of them, passing the numbers as NUMISSSTE.
 * generateReport picks the single number or the list according to the batch flag, and chooses the
 * second template when citatorioDos is set. It defaults the format to html and lets the filter
 * override the export and subreport directories. Finally it fills and exports the report.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

import org.apache.log4j.Logger;

public class ImpresionCitatoriosLote extends Report implements IReport {
	Logger log = Logger.getLogger(getClass());
	public ImpresionCitatoriosLote(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
		
	}

	@Override
	public ReporteVO generateReport() {
		System.out.println("Impresion Citatorios en lote");
		Log.info("Impresion Citatorios en lote");
		// Without the batch flag, the single numRenrivan from the filter is used instead of the
		// list.
		if (!datosFiltro.getCitatorioLote()){
			int numeroRenrivan=datosFiltro.getNumRenrivan();
			
			Log.info("numRenrivan"+numeroRenrivan);
			// Appending ",)" and then removing it leaves the plain number: 123 becomes "123,)" and
			// then "123", the same form fillParameters produces for a list.
			String numRENRIVAN=""+datosFiltro.getNumRenrivan();
			numRENRIVAN=numRENRIVAN+",)";
			numRENRIVAN=numRENRIVAN.replace(",)","");
			
			parameters.put("NUMISSSTE",  numRENRIVAN);
			parameters.put("SUBREPORT_DIR", "/reports/");
			
			// citatorioDos selects the alternative template in both branches.
			if (datosFiltro.getCitatorioDos()){
				reportName = "ImpresionCitatoriosLotesPrincipalReport2";
			}else{
			reportName = "ImpresionCitatoriosLotesPrincipalReport";
			}
			Log.info("REPORT NAME"+reportName);
		
			
			// A null or empty format falls back to html.
			if (datosFiltro.getFormato() != null && !datosFiltro.getFormato().isEmpty()){
				exportType = datosFiltro.getFormato();
			}else{
				exportType = "html"; 
			}
			
			// Runs after SUBREPORT_DIR is set to "/reports/", so a SUBREPORT_DIR in the filter map
			// replaces that default.
			modificaPaths();
			
			if(fillReport() != null){
				String generatedName = exportReport();
				if(generatedName != null){
					ReporteVO reporteVO = new ReporteVO();
					reporteVO.setNombre(generatedName);
					return reporteVO;
				}
			}
			return null;
		}else{
		fillParameters();
		
		if (datosFiltro.getCitatorioDos()){
			reportName = "ImpresionCitatoriosLotesPrincipalReport2";
		}else{
		reportName = "ImpresionCitatoriosLotesPrincipalReport";
		}
		 
		if (datosFiltro.getFormato() != null && !datosFiltro.getFormato().isEmpty()){
			exportType = datosFiltro.getFormato();
		}else{
			exportType = "html"; 
		}
		
		modificaPaths();
		
		if(fillReport() != null){
			String generatedName = exportReport();
			if(generatedName != null){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
		}
	}
	
	/**
	 * Joins the list with commas and strips the last comma through the ",)" replacement: [5, 7]
	 * gives "5,7," then "5,7,)" then "5,7". A null or empty list leaves NUMISSSTE as an empty
	 * string.
	 */
	private void fillParameters() {
		 String numRenrivan="";
		 Log.info("numRenrivan"+numRenrivan);
		 
		 if(datosFiltro.getListaNumRenrivan() != null && datosFiltro.getListaNumRenrivan().size() > 0){
			 
			 for(int i=0;i<datosFiltro.getListaNumRenrivan().size();i++){
				 numRenrivan+=datosFiltro.getListaNumRenrivan().get(i)+",";
				 Log.info("numRenrivan"+datosFiltro.getListaNumRenrivan().get(i));
			 }
			 numRenrivan=numRenrivan+")";
			 numRenrivan=numRenrivan.replace(",)","");
		 }
		   
		
		parameters.put("NUMISSSTE",  numRenrivan);
		
		parameters.put("SUBREPORT_DIR", "/reports/");
	}
	
	/**
	 * Copies EXPORT_PATH_KEY, with a file separator appended, and SUBREPORT_DIR from the filter
	 * map into the parameters. Any exception is logged rather than thrown, so the earlier values
	 * remain.
	 */
	private void modificaPaths(){
		try{
			if(datosFiltro != null){
				Map<String,Object> mapFiltro = datosFiltro.toMap();
				if(mapFiltro.containsKey("EXPORT_PATH_KEY")){
					log.info("Directorio de Exportacion: --> " + mapFiltro.get("EXPORT_PATH_KEY"));
					parameters.put("EXPORT_PATH_KEY", (mapFiltro.get("EXPORT_PATH_KEY"))+File.separator);
				}
				if(mapFiltro.containsKey("SUBREPORT_DIR")){
					log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR"));
					parameters.put("SUBREPORT_DIR",mapFiltro.get("SUBREPORT_DIR"));
				}
			}else{
				log.warn("El filtro VO llego nulo ");
			}
		}catch(Exception e){
			log.error("No se pudieron cargar los parametros: ",e); 
		}
	}

}
