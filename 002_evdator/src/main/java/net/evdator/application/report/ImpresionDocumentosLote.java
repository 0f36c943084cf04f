/*
 * Prints documents for a batch of granted credits, passing their ids as a comma-separated
 * CREDITOOTORGADO parameter. generateReport writes the loan numbers to standard output, builds the
 * parameters and chooses between the principal and the devoluciones template by movement type. It
 * defaults the format to html and lets the filter override the export and subreport directories.
 * Finally it fills and exports the report.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Map;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ImpresionDocumentosLote extends Report implements IReport {
	Logger log = Logger.getLogger(getClass());
	public ImpresionDocumentosLote(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
		
	}

	@Override
	public ReporteVO generateReport() {
		System.out.println("Impresion Docs en lote");
		System.out.println( datosFiltro.getListCreditoOtorgadoVO().size());
		for(int i=0;i<datosFiltro.getListCreditoOtorgadoVO().size();i++){
			System.out.println("for 1: "+ datosFiltro.getListCreditoOtorgadoVO().get(i).getNumeroPrestamo());
		}
		fillParameters();
		// Movement type 1 selects the principal template, and every other value selects the
		// devoluciones one.
		if (datosFiltro.getIdTipoMovimiento() == 1){
		reportName = "ImpresionDocumentosLotesPrincipalReport";
		} else {
			reportName = "ImpresionDocumentosLotesDevolucionesPrincipalReport";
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
	
	/**
	 * Joins idCreditoOtorgado values rather than loan numbers: ids 10 and 11 give "10,11,)" and
	 * then "10,11". An empty list leaves an empty string, and a null id throws on longValue().
	 */
	private void fillParameters() {
		 String numPrestamo="";
		 
		 if(datosFiltro.getListCreditoOtorgadoVO()!= null && datosFiltro.getListCreditoOtorgadoVO().size() > 0){
			 
			 for(int i=0;i<datosFiltro.getListCreditoOtorgadoVO().size();i++){
				 numPrestamo+=datosFiltro.getListCreditoOtorgadoVO().get(i).getIdCreditoOtorgado().longValue()+",";
			 }
			 numPrestamo=numPrestamo+")";
			 numPrestamo=numPrestamo.replace(",)","");
		 }
		System.out.println("stringgggg " + numPrestamo);
		
		parameters.put("CREDITOOTORGADO",  numPrestamo);
		
		parameters.put("SUBREPORT_DIR", "/reports/");
	}
	
	/**
	 * Runs after SUBREPORT_DIR defaults to "/reports/", so filter-map values for SUBREPORT_DIR and
	 * EXPORT_PATH_KEY (with a separator added) take precedence. Exceptions are only logged.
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
