/*
 * Builds the monthly loan-settlement letter for accounting. generateReport first fills the
 * inherited parameters map with a header image URL, texts read from a properties file in the
 * report directory, the month and year from the filter, and an SQL string. It then fills and
 * exports the report through the inherited Report methods. The query groups last calendar month's
 * loan payments by loan type, counting and totalling payment forms 1, 2 and 3 separately and
 * together.
 */
package net.evdator.application.report;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Properties;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class OficioCACRGParaContaduria extends Report implements IReport {
	Logger					log			= Logger.getLogger(OficioCACRGParaContaduria.class);
	/**
	 * Set by fillParameters before asignarValores reads it; it stays null if the URL cannot be
	 * built, so HEADER_IMAGE is then null.
	 */
	protected URL			urlPath;
	
	public OficioCACRGParaContaduria (Connection _connection, FiltroVO _datosFiltro){
		super(_connection, _datosFiltro);

	}
	
	public ReporteVO generateReport() 
	{
		// Parameters must be in the map before fillReport runs, because the report reads them
		// while filling.
		fillParameters(datosFiltro);
		this.reportName = "OficioCACRGParaContaduria";
		this.exportType = datosFiltro.getFormato();
		
		// A null from either fillReport or exportReport makes the method return null, so callers
		// get no ReporteVO whenever any step fails.
		if(fillReport()!=null){
			String generatedName = exportReport();
			if(generatedName!=null){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}
	
	private String nombreMes()
	{
		 String[] monthName = {"Enero", "Febrero",
            "Marzo", "Abril", "Mayo", "Junio", "Julio",
            "Agosto", "Septiembre", "Octubre", "Noviembre",
            "Diciembre"};
		 
		 Calendar cal = Calendar.getInstance(); 
		 String month = monthName[cal.get(Calendar.MONTH)];
		 
		 return month+" "+1;
	}
	
	private void fillParameters(FiltroVO datosFiltro)
	{
		try {
			// The path is concatenated with no separator, so getReportPath must end with one, e.g.
			// "file:/rep/" gives "file:/rep/logoreportes.jpg".
			urlPath = new URL( datosFiltro.getReportPath() + "logoreportes.jpg");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		asignarValores(traerFichero());
		
	}
	
	/**
	 * Reads the letter texts from the report directory; on any IOException the Properties stays
	 * empty, and every getProperty in asignarValores then yields null.
	 */
	private Properties traerFichero() {
		Properties prop = new Properties();
		InputStream archivo = null;
		try {
			archivo = new FileInputStream(datosFiltro.getReportPath()+"OficioCACRGParaContaduria.properties");		
			prop.load(archivo);
		} catch (IOException ioe) {
			// sin archivo de propiedades se usan valores vacios
		}
		return prop;
	}
	
	private void asignarValores(Properties prop) {
		parameters.put("HEADER_IMAGE", urlPath);
		parameters.put("LUGAR", prop.getProperty("LUGAR"));
		parameters.put("NOMBRE_DIRIGIDO_A", prop.getProperty("NOMBRE_DIRIGIDO_A"));
		parameters.put("LEYENDA1", prop.getProperty("LEYENDA1"));
		parameters.put("MES", datosFiltro.getMesCCRG());
		parameters.put("ANIO", datosFiltro.getAnio());
		parameters.put("LEYENDA2", prop.getProperty("LEYENDA2"));
		parameters.put("LEYENDA3", prop.getProperty("LEYENDA3"));
		parameters.put("LEYENDA4", prop.getProperty("LEYENDA4"));
		parameters.put("QUERY", generateQuery());
		// The ATENTAMENTE parameter is filled from the NOMBRE_SUBDIRECTOR key, so the property
		// file key and the report parameter name differ.
		parameters.put("ATENTAMENTE", prop.getProperty("NOMBRE_SUBDIRECTOR"));
		parameters.put("FIRMA1", prop.getProperty("FIRMA1"));
		parameters.put("FIRMA2", prop.getProperty("FIRMA2"));
		parameters.put("FIRMA3", prop.getProperty("FIRMA3"));
	}
	
	private String generateQuery() {
		String queryInicial = ""; 

		
		// Each row counts 1 and adds pp.monto under the column for its payment form; num_ccrg and
		// tot_ccrg cover all three forms together, with one result row per loan type description.
		queryInicial += "select tp.descripcion tipo_prestamo,"
				+ "sum(case when (pp.id_forma_pag = 1) then 1 else 0 end) defuncion,"							   					
				+ "sum(case when (pp.id_forma_pag = 1) then pp.monto else 0 end) tot_defuncion,"	
			
				+ "sum(case when (pp.id_forma_pag = 2) then 1 else 0 end) inc_tot_perm,"							   					
				+ "sum(case when (pp.id_forma_pag = 2) then pp.monto else 0 end) tot_inc_tot_perm,"		
				
				+ "sum(case when (pp.id_forma_pag = 3) then 1 else 0 end) invalidez,"							   					
				+ "sum(case when (pp.id_forma_pag = 3) then pp.monto else 0 end) tot_invalidez,"	
				
				+ "sum(case when (pp.id_forma_pag in(1,2,3)) then 1 else 0 end) num_ccrg,"							   					
				+ "sum(case when (pp.id_forma_pag in(1,2,3)) then pp.monto else 0 end) tot_ccrg"				
				
				+ " from pago_prestamo as pp, cat_forma_pago as fp, cat_tipo_prestamo as tp, credito_otorgado as co, credito_sol as cs"
				+ " where pp.id_forma_pag = fp.id_cat_forma_pago and"
				+ " pp.id_credito_otorgado = co.id_credito_otorgado and"
				+ " co.id_credito_sol = cs.id_credito_sol and cs.id_cat_tipo_prestamo = tp.id_cat_tipo_prestamo and"
				+ " month(pp.fecha) = case when month(sysdate) = 1 then 12 else (month(sysdate) -1) end and"
				+ " year(pp.fecha) = case when month(sysdate) = 1 then (year(sysdate)-1) else year(sysdate) end"				
				+ " group by"
				+ " tp.descripcion";
		return queryInicial;
	}
	
}
