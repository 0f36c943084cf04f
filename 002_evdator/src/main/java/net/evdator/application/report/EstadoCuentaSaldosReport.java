/*
 * Builds the account statement as a PDF from data the filter already holds. The filter's balance
 * payments become the report rows, and the granted loan, the balance and the discount orders go in
 * as parameters. generateReport puts the parameters and sets the report name and format. It then
 * fills and exports through the inherited Report steps and returns a ReporteVO that carries the
 * exported name.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * The "EstadoCuenta" statement that ActualizarSaldoETLService.estadoDeCuenta asks for: the loan,
 * the balance just computed for it, its payments (one row a quincena) and its discount orders,
 * as the filter carries them.
 */
public class EstadoCuentaSaldosReport extends Report implements IReport {

	/**
	 * The connection is not used: the rows are the filter's payments.
	 */
	public EstadoCuentaSaldosReport(Connection connection, FiltroVO datosFiltro) {
		super(new JRBeanCollectionDataSource(datosFiltro.getPagosSaldos()), datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters();
		reportName = "EstadoCuentaSaldosReport";
		// Always exported as PDF: the caller's filter carries no format.
		exportType = "pdf";
		// If either fillReport or exportReport answers null, the call ends with null, so the
		// caller gets no ReporteVO rather than one without a name.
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

	private void fillParameters() {
		parameters.put("CREDITO_OTORGADO", datosFiltro.getOtorgamientoSaldos());
		parameters.put("SALDO", datosFiltro.getSaldo());
		parameters.put("ORDENES_DESCUENTO", datosFiltro.getOrdenesDescuento());
	}
}
