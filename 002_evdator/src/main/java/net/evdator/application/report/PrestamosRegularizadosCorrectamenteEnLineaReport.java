/*
 * Fills the parameters of the PrestamosRegularizadosCorrectamenteEnLineaReport template from a
 * NuevasCondicionesVO plus the filter, then fills and exports the report, returning a ReporteVO
 * with the generated name or null when either step yields null. No SQL is built here; every value
 * reaches the template as a parameter.
 */
package net.evdator.application.report;

import java.math.BigDecimal;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.ReporteVO;

public class PrestamosRegularizadosCorrectamenteEnLineaReport extends Report implements IReport {

	/**
	 * Only the three-argument constructor sets condicion, and fillParameters reads it on every
	 * generateReport call, so generateReport needs an instance built with that constructor.
	 */
	private NuevasCondicionesVO condicion;
	
	public PrestamosRegularizadosCorrectamenteEnLineaReport(Connection connection, FiltroVO datosFiltro, NuevasCondicionesVO cond) {
		super(connection, datosFiltro);
		condicion = cond;
	}
	
	public PrestamosRegularizadosCorrectamenteEnLineaReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		
		fillParameters( datosFiltro );
		reportName = "PrestamosRegularizadosCorrectamenteEnLineaReport";
		exportType = datosFiltro.getFormato();
		
		if( fillReport()!=null )
		{
			String generatedName = exportReport();
			
			if( generatedName != null )
			{
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre( generatedName );
				return reporteVO;
			}
		}
		
		return null;
		
	}
	
	private void fillParameters(FiltroVO datosFiltro) {
		
		// DIF_DESDE and DIF_HASTA go in as strings via String.valueOf; the amounts and rate below
		// pass through doubleValue() into BigDecimal.valueOf.
		parameters.put( "DIF_DESDE", String.valueOf(condicion.getMes_o_quin_inicio_dif())  );
		parameters.put( "DIF_HASTA", String.valueOf(condicion.getMes_o_quin_ini_reg())  );
		parameters.put( "DIF_PLAZO", condicion.getPlazo_mes_o_quin_reg() );
		parameters.put( "DIF_DESCUENTO", BigDecimal.valueOf(condicion.getDesc_mes_o_quin_reg().doubleValue())  );
		parameters.put( "DIF_TASA_ACTUAL", BigDecimal.valueOf(condicion.getTasa_int_anual_dif().doubleValue()) );
		parameters.put( "DIF_SALDO_CAPITAL", BigDecimal.valueOf(condicion.getSaldo_capitalizado_reg().doubleValue()) );
		parameters.put( "DIF_SALDO_INTERES", BigDecimal.valueOf(condicion.getSaldo_interes_reg().doubleValue()) );
		parameters.put( "DIF_SALDO_IVA", BigDecimal.valueOf(condicion.getSaldo_iva_reg().doubleValue()) );
		// Besides the format, the operator key is the only value taken from the filter.
		parameters.put( "UADMIN_USER", datosFiltro.getClaveOperador() );
		// NUM_PRESTAMO is read through getCreditoOtorgado(), so condicion must carry a granted
		// credit.
		parameters.put( "NUM_PRESTAMO", BigDecimal.valueOf(condicion.getCreditoOtorgado().getNumeroPrestamo().doubleValue()));
		parameters.put( "CAPACIDAD_PAGO", condicion.getCapa_pago().toString()  );
	}
	
}
