/*
 * Fills the ReporteAcreditadoReport template over the JDBC connection with values copied from the
 * filter: num_renrivan plus paired V_ and C_ entries. It then exports in the filter's format and
 * returns a ReporteVO with the file name, or null. fillParameters must run before fillReport so
 * these keys are in the map passed to Jasper.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class ReporteAcreditadoReport extends Report implements IReport {

	protected URL urlPath;

	public ReporteAcreditadoReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);

	}

	@Override
	public ReporteVO generateReport() {
		// Adds the filter values before the fill, on top of HEADER_IMAGE from the base
		// constructor.
		fillParameters(datosFiltro);
		reportName = "ReporteAcreditadoReport";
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

		// Each key must match a template parameter name exactly; the values are copied without
		// checks.
		parameters.put("num_renrivan", datosFiltro.getNumRenrivan());
		parameters.put("V_STATUS", datosFiltro.getVstatus());
		parameters.put("V_PLAZO_PRESTAMO", datosFiltro.getVPlazoPrestamo());
		parameters.put("V_PAGOS_CAJA", datosFiltro.getVPagosCaja());
		parameters.put("C_PAGOS_CAJA", datosFiltro.getCPagosCaja());
		// These two keys contain a space, not an underscore, and must keep it to match the
		// template.
		parameters.put("V_TASA_NACIONAL MORTALIDAD", datosFiltro.getVTasaNacionalMortalidad());
		parameters.put("C_TASA_NACIONAL MORTALIDAD", datosFiltro.getCTasaNacionalMortalidad());
		parameters.put("V_CALIFICACION_RIESGO_TOTAL", datosFiltro.getVCalificacionRiesgoTotal());
		parameters.put("C_CALIFICACION_RIESGO_TOTAL", datosFiltro.getCCalificacionRiesgoTotal());
		// segunda parte
		parameters.put("C_STATUS", datosFiltro.getCstatus());
		parameters.put("C_PLAZO_PRESTAMO", datosFiltro.getCPlazoPrestamo());
		parameters.put("V_PRESTAMOS_ANTERIORES", datosFiltro.getVPrestamosAnteriores());
		parameters.put("C_PRESTAMOS_ANTERIORES", datosFiltro.getCPrestamosAnteriores());
		parameters.put("V_MOROSIDAD_PRESTAMO_ACTUAL", datosFiltro.getVMorosidadPrestamoActual());
		parameters.put("C_MOROSIDAD_PRESTAMO_ACTUAL", datosFiltro.getCMorosidadPrestamoActual());
		parameters.put("V_MOROSIDAD_RAMO", datosFiltro.getVMorosidadRamo());
		parameters.put("C_MOROSIDAD_RAMO", datosFiltro.getCMorosidadRamo());
		parameters.put("V_PAGOS_ADELANTADOS_PRESTAMO_ACTUAL", datosFiltro.getVPagosAdelantadosPrestamoActual());
		parameters.put("C_PAGOS_ADELANTADOS_PRESTAMO_ACTUAL", datosFiltro.getCPagosAdelantadosPrestamoActual());

		try {
			// Sent under "image" in addition to HEADER_IMAGE. If the URL is malformed, the error
			// is logged and "image" is left out of the map, whereas the base constructor stores
			// null.
			parameters.put("image",new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la URL: "+ datosFiltro.getReportPath() + "logoreportes.jpg");
			e.printStackTrace();
		}

	}

}
