/*
 * Base for the Jasper reports. The constructor rejects a null filter, reads the export directory
 * from /config.properties and stores the logo URL under HEADER_IMAGE. Subclasses set reportName
 * and exportType, add parameters, then call fillReport and after it exportReport. exportReport
 * reads the print field that fillReport leaves behind, so it exports nothing and returns null
 * unless a fill has succeeded. The data comes from the connection if one is set, otherwise from
 * the bean collection, otherwise from an empty source. Each successful export also writes an HTML
 * copy.
 */
package net.evdator.application.report;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.utils.ZipCompresor;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JExcelApiExporter;
import net.sf.jasperreports.engine.export.JRTextExporter;
import net.sf.jasperreports.engine.export.JRTextExporterParameter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * 
 * Clase base para la generación de reportes Jasper
 *
 */
public abstract class Report implements IReport{

	/**
	 * Public and mutable, so subclasses and callers add entries that reach the Jasper fill
	 * unchanged; an entry under EXPORT_PATH also redirects the output directory.
	 */
	public Map<String,Object> parameters = new HashMap<>();

	/**
	 * Resolved as /reports/<name>.jasper (or .jrxml) on the classpath, and used as the prefix of
	 * every exported file name.
	 */
	protected String reportName;

	protected JasperReport report;
	/**
	 * Set by fillReport and read by exportReport.
	 */
	protected JasperPrint print;
	protected String exportType;
	protected FiltroVO datosFiltro;
	protected URL headerURL = null;
	protected Connection connection = null;
	protected JRBeanCollectionDataSource jrBeanCollectionDataSource = null;

	/**
	 * This is the parameter key, not a directory.
	 */
	public static final String EXPORT_PATH = "EXPORT_PATH_KEY";
	protected String exportPath = null;

	public Report(Connection _connection, FiltroVO _datosFiltro){
		// fillData runs before the connection is assigned; the connection is only used later, in
		// fillReport.
		fillData(_datosFiltro);
		connection = _connection;
	}

	/**
	 * The connection stays null, so fillReport falls through to this bean data source.
	 */
	public Report(JRBeanCollectionDataSource jrBeanCollectionDataSource, FiltroVO _datosFiltro){
		fillData(_datosFiltro);
		this.jrBeanCollectionDataSource = jrBeanCollectionDataSource;


	}

	private void fillData(FiltroVO _datosFiltro){
		// A null filter stops construction with a NullPointerException carrying a message.
		validaRequeridos(_datosFiltro);
		// The return value is ignored; the call is made for its side effect of setting exportPath.
		this.getExportPath();
		this.datosFiltro = _datosFiltro;
		try {
			// The report path is concatenated as is, so it must be a full URL ending in a
			// separator. If it is malformed, headerURL stays null and null is stored under
			// HEADER_IMAGE.
			headerURL = new URL(datosFiltro.getReportPath()+"logoreportes.jpg");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		parameters.put("HEADER_IMAGE", headerURL);
		// A default only: each subclass shown overwrites it in generateReport.
		reportName = datosFiltro.getReportName();
	}

	private String getExportPath(){
		try {
			Properties props = new Properties();
			InputStream inputStream = getClass().getResourceAsStream("/config.properties");
			// If the file is missing, getResourceAsStream returns null and load throws
			// NullPointerException, not the IOException caught below.
			props.load(inputStream);
			inputStream.close();

			// A missing key becomes the text "null" through String.valueOf. File names are
			// appended directly to this value, so it must end with a separator.
			exportPath = String.valueOf(props.get("reports.exportPath"));

		}catch(IOException e){
			// A read error is turned into application error 3010.
			throw ExceptionFactory.getInstance().createException(3010, e);
		}

		return exportPath;
	}

	public abstract ReporteVO generateReport();

	/**
	 * Compiles the .jrxml source; any failure, including a missing resource, is printed and gives
	 * null. Both fields are cleared first, so a failed compile leaves no stale print.
	 */
	public JasperReport compileReport(){
		report = null;
		print = null;
		try {
			report = JasperCompileManager.compileReport(getClass().getResource("/reports/"+reportName+".jrxml").getFile());
			return report;
		}catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}

	public JasperPrint fillReport(){
		try {

			// The precompiled .jasper is loaded here; compileReport is not involved.
			report = (JasperReport)JRLoader.loadObject(getClass().getResource("/reports/"+reportName+".jasper"));
			if(connection != null){
				print = JasperFillManager.fillReport(report, parameters, connection);
			}else if(jrBeanCollectionDataSource != null){
				print = JasperFillManager.fillReport(report, parameters, jrBeanCollectionDataSource);
			}else{
				print = JasperFillManager.fillReport(report, parameters,new JREmptyDataSource());
			}

		}catch (JRException e) {
			e.printStackTrace();
			return null;
		}

		// An empty result is reported as error 3017 rather than a null return, so callers see an
		// exception when there is no page.
		if(print.getPages().size() == 0 ){
			throw ExceptionFactory.getInstance().createException(3017);
		}

		return print;
	}

	public String exportReport(){

		// A millisecond suffix keeps names apart: reportName "R" at time 123 with exportType "PDF"
		// gives "R123.pdf" and "R123.html".
		long time = new Date().getTime();
		String newReportName  = reportName+time;
		String htmlReportName  = reportName+time + ".html";

		if(parameters.get(EXPORT_PATH) != null){
			exportPath = (String)parameters.get(EXPORT_PATH);
		}

		if(print != null){
			try{

				// exportType must not be null; it is lowercased into the extension, and any
				// unmatched type produces only the HTML file below.
				newReportName = newReportName +"."+ exportType.toLowerCase();
				//Exportamos a PDF
				if(exportType.equalsIgnoreCase("pdf")){
					JasperExportManager.exportReportToPdfFile(print, exportPath+newReportName);
				//Exportamos a XLS
				}else if(exportType.equalsIgnoreCase("xls")){
					JExcelApiExporter exporter = new JExcelApiExporter();
					exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
					exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME,exportPath+newReportName);
					exporter.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.TRUE);
					exporter.exportReport();
				//Exportamos a DOC
				}else if(exportType.equalsIgnoreCase("doc")){
					// Word output is DOCX, so "R123.doc" becomes "R123.docx", and that is the name
					// returned.
					newReportName = newReportName+"x";
					File docFileName = new File(exportPath + newReportName);

					JRDocxExporter exporter = new JRDocxExporter();
					exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
					exporter.setParameter(JRExporterParameter.OUTPUT_FILE, docFileName);
					exporter.exportReport();
				//Exportamos a TXT
				}else if(exportType.equalsIgnoreCase("txt")){
					JRTextExporter exporter = new JRTextExporter();
					exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
					exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, exportPath+newReportName);
					exporter.setParameter(JRTextExporterParameter.CHARACTER_WIDTH, 8f);
					exporter.setParameter(JRTextExporterParameter.CHARACTER_HEIGHT, 8f);
					exporter.exportReport();
				}
				//Se exporta a html
				JasperExportManager.exportReportToHtmlFile(print,exportPath + htmlReportName);

				if(exportType.equalsIgnoreCase("html")){
					File base = new File(exportPath);
					File archivo = new File(exportPath + newReportName);
					// Jasper's HTML export puts images in a sibling folder: "R123.html" maps to
					// "R123.html_files". replaceAll changes every occurrence of "html" in the
					// name.
					String carpeta = newReportName.replaceAll("html","html_files");
					String output =  exportPath+newReportName +".zip";
					File imagenes= new File(exportPath + carpeta);

					carpeta = carpeta + "/";
					// The zip is written as "<name>.html.zip". A failed compress is only logged,
					// and the HTML file name is still returned.
					ZipCompresor compresor = new ZipCompresor(imagenes,output,carpeta,archivo,base);
					try {
						compresor.compress();
					} catch (Exception e) {
						Log.info("exportReport_Excepcion: "+e.getMessage());
					}
				}

			}catch(JRException e){
				e.printStackTrace();
				return null;
			}
			// The returned name has no directory; callers must add exportPath themselves.
			return newReportName;
		}
		return null;
	}

	private void validaRequeridos(FiltroVO vo){
		if(vo == null){
			throw new NullPointerException("No se puede generar el reporte: El FiltroVO es nulo");
		}
	}

}
