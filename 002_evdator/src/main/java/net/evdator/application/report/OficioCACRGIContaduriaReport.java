/*
 * Builds an official-letter report whose header image comes from the filter's report path and
 * whose six text parameters come from a properties resource on the classpath. generateReport first
 * fills parameters; if the properties did not load it returns null before setting the report name,
 * otherwise it fills and exports the report and wraps the file name in a ReporteVO.
 */
package net.evdator.application.report;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.Properties;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class OficioCACRGIContaduriaReport extends Report implements IReport {

	Logger log = Logger.getLogger(OficioCACRGIContaduriaReport.class);

	protected URL urlPath;

	/**
	 * Reset to false at the start of every traerFichero call and set true only after prop.load
	 * returns, so it reflects the latest load.
	 */
	private boolean propiedadesCargadas;

	public OficioCACRGIContaduriaReport(Connection connection,
			FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		if (!propiedadesCargadas) {
			return null;
		}
		reportName = "OficioCACRGIContaduriaReport";
		exportType = datosFiltro.getFormato();
		if (fillReport() != null) { // Si se lleno bien lo exporto
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}

		return null;

	}

	// arma la ruta del logo, lee el archivo de propiedades y asigna los valores
	private void fillParameters(FiltroVO datosFiltro) {
		try {
			// The file name is appended directly, so getReportPath must end with a slash; a
			// malformed URL only prints a stack trace and leaves urlPath as it was, null on the
			// first call.
			urlPath = new URL(datosFiltro.getReportPath() + "logoreportes.jpg");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		asignarValores(traerFichero());
	}

	/**
	 * A missing or unreadable file only prints to standard error and yields an empty Properties;
	 * propiedadesCargadas stays false, so generateReport returns null instead of a letter without
	 * its texts.
	 */
	private Properties traerFichero() {
		InputStream is = null;
		Properties prop = new Properties();
		propiedadesCargadas = false;

		try {
			is = getClass().getResourceAsStream("/reports/elArchivo.properties");
			prop.load(is);
			propiedadesCargadas = true;
		} catch (FileNotFoundException ex) {
			System.err.println("No se encontro el Archivo: " + ex);
		} catch (IOException ex) {
			System.err.println("No se logro abrir el Archivo: " + ex);
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException ex) {
				System.err.println("No se logro cerrar el Archivo: " + ex);
			}
		}
		return prop;
	}

	private void asignarValores(Properties prop) {
		// asignar valores
		parameters.put("HEADER_IMAGE", urlPath);
		// Keys absent from the file put null values into parameters.
		parameters.put("OFIPRINCIPAL", prop.getProperty("OFIPRINCIPAL"));
		parameters.put("SUBOFIPRINCIPAL", prop.getProperty("SUBOFIPRINCIPAL"));
		parameters.put("NUMOFICIO", prop.getProperty("NUMOFICIO"));
		parameters.put("BIENVENIDA", prop.getProperty("BIENVENIDA"));
		parameters.put("LEYENDA1", prop.getProperty("LEYENDA1"));
		parameters.put("LEYENDA2", prop.getProperty("LEYENDA2"));
	}

}
