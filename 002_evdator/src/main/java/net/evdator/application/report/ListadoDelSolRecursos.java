/*
 * Produces the list of delegation resource requests for one request number. fillParameters builds
 * the header logo URL and reads signature and copy lines from a properties file, both under the
 * filter's report path, then stores them with an SQL query under QUERY. The query leaves the
 * request number as $P{NUM_SOL}, which JasperReports fills from the NUM_SOL parameter set
 * alongside it.
 */
package net.evdator.application.report;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.Properties;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ListadoDelSolRecursos extends Report implements IReport{

	Logger log = Logger.getLogger(ListadoDelSolRecursos.class);
	
	/**
	 * Logo location: fillParameters sets it before asignarValores reads it, so the two must run in
	 * that order.
	 */
	protected URL urlPath;

	public ListadoDelSolRecursos(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {

		fillParameters(datosFiltro);
		reportName = "ListadoDelSolRecursosReport";

		exportType = datosFiltro.getFormato();
		if (fillReport() != null) {
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}

	private void fillParameters(FiltroVO datosFiltro) {
		
		try {

			// The report path is concatenated directly, so it must be a URL ending in a separator;
			// if it is malformed, urlPath keeps its prior value, which is null on first use.
			urlPath = new URL(datosFiltro.getReportPath() +"logoreportes.jpg");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
		asignarValores(traerFichero());
	}
	
	
	private Properties traerFichero(){
		Properties prop = new Properties();
		InputStream archivo = null;
		try {
			 
			// A missing or unreadable file leaves prop empty, so every FIRMA and CCP parameter
			// becomes null instead of failing the report.
			archivo = new FileInputStream(datosFiltro.getReportPath()+"ListadoDelSolRecursosReport.properties");
			
			// cargamos el archivo de propiedades
			prop.load(archivo);
			
		} catch (IOException ioe) {
 
		}
		return prop;
	}
	
	private void asignarValores(Properties prop){
		parameters.put("HEADER_IMAGE", urlPath);
		parameters.put("QUERY", generateQuery());
		parameters.put("FIRMA1", prop.getProperty("FIRMA1"));
		parameters.put("FIRMA2", prop.getProperty("FIRMA2"));
		parameters.put("FIRMA3", prop.getProperty("FIRMA3"));
		parameters.put("CCP1N", prop.getProperty("CCP1N"));
		parameters.put("CCP1P", prop.getProperty("CCP1P"));
		parameters.put("CCP2N", prop.getProperty("CCP2N"));
		parameters.put("CCP2P", prop.getProperty("CCP2P"));
		parameters.put("CCP3N", prop.getProperty("CCP3N"));
		parameters.put("CCP3P", prop.getProperty("CCP3P"));
		parameters.put("CCP4N", prop.getProperty("CCP4N"));
		parameters.put("CCP4P", prop.getProperty("CCP4P"));
		parameters.put("CCP5N", prop.getProperty("CCP5N"));
		parameters.put("CCP5P", prop.getProperty("CCP5P"));
		parameters.put("NUM_SOL", datosFiltro.getNumSolicitud());
	}
	
	private String generateQuery(){		
		
		String queryInicial = "";
		// Selects delegation and amount for requests with tipo_radicacion 1 dated in the current
		// month of the database clock.
		queryInicial+="select cd.descripcion delegacion," +
				"rs.monto from radicacion_sol as rs, cat_delegacion as cd " +
				"where rs.tipo_radicacion = 1 and rs.id_cat_delegacion = cd.id_cat_delegacion and month(rs.fecha) = month(sysdate) and rs.num_solicitud = $P{NUM_SOL}";
		
		
		return queryInicial;
	}

}
