/*
 * Fills the parameters for a region and delegation risk-analysis report, mostly straight from
 * filter getters, then calls the inherited fillReport and exportReport steps. It returns a
 * ReporteVO with the generated name, or null when either step yields nothing.
 */
package net.evdator.application.report;

import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Reportes Anlisis de riesgo Regin, Delegacin
 **/
public class ReporteAnalisisRiesgoRegionDelegacionReport extends Report implements IReport{

	protected URL urlPath;

	public ReporteAnalisisRiesgoRegionDelegacionReport(Connection _connection, FiltroVO filtro){
		super(_connection, filtro);
	}
	
	/**
	 * The parameters go in before the name, the format and the fill, so the map is complete when
	 * fillReport is called. A null from fillReport or from exportReport ends in a null return.
	 */
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		this.reportName = "ReporteAnalisisReisgoRegionDelegacionReport";
		this.exportType = datosFiltro.getFormato();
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
	 * Llena los parametros del reporte
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		// This chain reads the delegation's nested id, so the filter must hold a delegation object
		// with a non-null id. Otherwise the call fails here, before any parameter is put.
		parameters.put("ID_DELEGACION", datosFiltro.getAnalisisRDelegacionCatDelegacion().getId().getIdCatDelegacion());
		parameters.put("DESC_QUINCENA", datosFiltro.getAnalisisRQuincenaAplicacion());
		parameters.put("NUM_RAMOS", datosFiltro.getAnalisisRDelegacionNumRamos());
		parameters.put("NO_CREDITOS", datosFiltro.getAnalisisRCreditosVigentes());
		parameters.put("MONTO_RECUPERADO", datosFiltro.getAnalisisRMontoRecuperado());
		parameters.put("MONTO_VIGENTE", datosFiltro.getAnalisisRMontoTotalColocado());
		parameters.put("MONTO_RECUPERAR", datosFiltro.getAnalisisRMontoPorRecuperar());
		parameters.put("R_COBRANZA", datosFiltro.getAnalisisRDelegacionAccionesCobranza());
		parameters.put("R_COBRANZA_CALIF", datosFiltro.getAnalisisRDelegacionAccionesCobranzaCalif());
		// This entry is a fixed double rather than a value read from the filter, so it is the same
		// for every call.
		parameters.put("DESPACHO_EXTERNO", 342.00);	
		parameters.put("DESPACHO_EXTERNO_CALIF", datosFiltro.getAnalisisRDelegacionDespExternos());
		parameters.put("EXTERNOS", datosFiltro.getAnalisisRDelegacionExternos());
		parameters.put("EXTERNOS_CALIF", datosFiltro.getAnalisisRDelegacionExternosCalif());
		parameters.put("MOROSIDAD", datosFiltro.getAnalisisRMorosidad());
		parameters.put("MOROSIDAD_CALIF", datosFiltro.getAnalisisRMorosidadCalif());
		parameters.put("CALIFICACION_T", datosFiltro.getAnalisisRDelegacion());
		parameters.put("CALIFICACION_T_CALIF", datosFiltro.getAnalisisRDelegacionCalif());
	}
}
