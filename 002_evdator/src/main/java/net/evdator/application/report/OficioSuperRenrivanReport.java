/*
 * Puts quincena and anio from the filter into the parameters, adds three texts from a properties
 * file on the classpath, and runs the inherited fill and export only when that file has loaded.
 */
package net.evdator.application.report;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.util.Properties;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

/**
 * Builds the OficioSuperRenrivanReport report from the filter's quincena and anio plus three texts
 * read from a properties file.
 */
public class OficioSuperRenrivanReport extends Report implements IReport {
	Logger log = Logger.getLogger(OficioSuperRenrivanReport.class);
	protected URL urlPath = null;
	/**
	 * Starts false and is set true only after prop.load returns, so a failed read keeps
	 * generateReport from filling or exporting.
	 */
	private boolean propiedadesCargadas;
	public OficioSuperRenrivanReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	public ReporteVO generateReport() {		
		fillParameters(this.datosFiltro);
		// The check runs after the parameters are already put, so a failed read still leaves
		// quincena, anio and null texts in the map.
		if (!propiedadesCargadas) {
			return null;
		}
		this.reportName = "OficioSuperRenrivanReport";
		this.exportType = this.datosFiltro.getFormato();
		if (fillReport() != null) {			
			String generatedName = this.exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}
	
	private void fillParameters(FiltroVO datosFiltro) {
		parameters.put("quincena",datosFiltro.getQuincena());
		parameters.put("anio", datosFiltro.getAnio());
		asignarValores(traerFichero());
	}
	
	private Properties traerFichero() {
		Properties prop = new Properties();
		InputStream is = null;
		try {
			is = getClass().getResourceAsStream("/reports/elArchivo.properties");
			prop.load(is);
			propiedadesCargadas = true;
		} catch (FileNotFoundException e1) {
			// without the file the properties stay empty
		} catch (IOException ioe) {
			// a read error leaves the properties empty
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
				// A failure closing the stream is rethrown unchecked and escapes generateReport,
				// while read failures are only absorbed.
				throw new RuntimeException(e);
			}
		}
		return prop;
	}
	
	private void asignarValores(Properties prop) {
		// urlPath is not set anywhere in this class, so this puts its current value, which is null
		// unless something else assigns the protected field.
		parameters.put("HEADER_IMAGE", urlPath);
		parameters.put("OFICIONUM", prop.getProperty("OFICIONUM"));
		parameters.put("LIC", prop.getProperty("LIC"));
		parameters.put("SUPERISSSTE", prop.getProperty("SUPERISSSTE"));
	}
	
	
}
