/*
 * Builds a risk-analysis report by copying values from the filter into the inherited parameters
 * map and then calling the inherited fillReport and exportReport steps. The parameters, report
 * name and export type are all set before fillReport is called. A ReporteVO carrying the generated
 * file name is returned only when fillReport returns non-null and exportReport returns a name.
 * Otherwise the caller gets null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class ReporteAnalisisRiesgoRPReport extends Report implements IReport{

	protected URL urlPath;

	public ReporteAnalisisRiesgoRPReport(Connection connection, FiltroVO datosFiltro){
		super(connection, datosFiltro);
	}
	
	/**
	 * A failure comes back as a null result rather than an exception, so callers must check the
	 * returned value before reading the name.
	 */
	public ReporteVO generateReport() {
		
		fillParameters(datosFiltro);
		System.out.println("<<<<<<< realizo fillParameters");
		// The name is assigned after fillParameters but before fillReport. Moving it below the
		// fillReport call would leave it unset while that step runs.
		this.reportName = "ReporteAnalisisRiesgoRPReport";
		this.exportType = datosFiltro.getFormato();
		
		if(fillReport() != null){
			System.out.println("<<<<<<< realizo fillReport");
			String generatedName = exportReport();
			System.out.println("<<<<<<< realizo exportReport");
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
			
		parameters.put("id_cat_ramo", datosFiltro.getRamo());
		parameters.put("id_cat_pagaduria", datosFiltro.getPagaduria());		

		// The V_ and C_ keys form two parallel sets of fifteen entries each, and each key is fed
		// by the getter of the same stem on the filter.
		parameters.put("V_MONTO_POR_RECUPERAR", datosFiltro.getVMontoPorRecuperar());
		parameters.put("V_MONTO_RECUPERADO", datosFiltro.getVMontoRecuperado());
		parameters.put("V_NO_PRESTAMOS_POR_RECUPERAR", datosFiltro.getVNoPrestamosPorRecuperar());
		parameters.put("V_NO_PRESTAMOS_RECUPERADOS", datosFiltro.getVNoPrestamosRecuperados());
		parameters.put("V_NO_DESCUENTOS_RECHAZADOS", datosFiltro.getVNoDescuentosRechazados());
		parameters.put("V_NO_DESCUENTOS_JUSTIFICADOS", datosFiltro.getVNoDescuentosJustificados());
		parameters.put("V_IMPORTES_REPORTADOS_RETENIDOS", datosFiltro.getVImportesReportadosRetenidos());
		parameters.put("V_ENTEROS_REPORTADOS_TESORERIA", datosFiltro.getVEnterosReportadosTesoreria());
		parameters.put("V_ESTATUS_NOMINA_PASADA", datosFiltro.getVEstatusNominaPasada());
		parameters.put("V_DISTRIBUCION_CARTERA_MOROSIDAD", datosFiltro.getVDistribucionCarteraMorosidad());
		// These keys contain hyphens, so the report has to refer to them by exactly these strings,
		// for example "V_MOROSIDAD_0-40" or "C_MOROSIDAD_61-180".
		parameters.put("V_MOROSIDAD_0-40", datosFiltro.getVMorosidad0_40());
		parameters.put("V_MOROSIDAD_1-60", datosFiltro.getVMorosidad1_60());
		parameters.put("V_MOROSIDAD_61-180", datosFiltro.getVMorosidad61_180());
		parameters.put("V_MOROSIDAD_181", datosFiltro.getVMorosidad181());
		parameters.put("V_CALIFICACION_RIESGO_TOT", datosFiltro.getVCalificacionRiesgoTotal());
		
		parameters.put("C_MONTO_POR_RECUPERAR", datosFiltro.getCMontoPorRecuperar());
		parameters.put("C_MONTO_RECUPERADO", datosFiltro.getCMontoRecuperado());
		parameters.put("C_NO_PRESTAMOS_POR_RECUPERAR", datosFiltro.getCNoPrestamosPorRecuperar());
		parameters.put("C_NO_PRESTAMOS_RECUPERADOS", datosFiltro.getCNoPrestamosRecuperados());
		parameters.put("C_NO_DESCUENTOS_RECHAZADOS", datosFiltro.getCNoDescuentosRechazados());
		parameters.put("C_NO_DESCUENTOS_JUSTIFICADOS", datosFiltro.getCNoDescuentosJustificados());
		parameters.put("C_IMPORTES_REPORTADOS_RETENIDOS", datosFiltro.getCImportesReportadosRetenidos());
		parameters.put("C_ENTEROS_REPORTADOS_TESORERIA", datosFiltro.getCEnterosReportadosTesoreria());
		parameters.put("C_ESTATUS_NOMINA_PASADA", datosFiltro.getCEstatusNominaPasada());
		parameters.put("C_DISTRIBUCION_CARTERA_MOROSIDAD", datosFiltro.getCDistribucionCarteraMorosidad());
		parameters.put("C_MOROSIDAD_0-40", datosFiltro.getCMorosidad0_40());
		parameters.put("C_MOROSIDAD_1-60", datosFiltro.getCMorosidad1_60());
		parameters.put("C_MOROSIDAD_61-180", datosFiltro.getCMorosidad61_180());
		parameters.put("C_MOROSIDAD_181", datosFiltro.getCMorosidad181());
		parameters.put("C_CALIFICACION_RIESGO_TOT", datosFiltro.getCCalificacionRiesgoTotal());
		
		try {
			// The logo URL is the report path with "logoreportes.jpg" appended directly and no
			// separator added, so getReportPath must already end in a slash. For example,
			// "file:/rep/" gives "file:/rep/logoreportes.jpg", while "file:/rep" gives
			// "file:/replogoreportes.jpg".
			parameters.put("image", new URL(datosFiltro.getReportPath()+ "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			// On a malformed URL the text is logged and "image" is simply left out of the
			// parameters. fillParameters then returns normally, and report generation goes on
			// without the logo entry.
			Log.error("Al crear la URL: "+datosFiltro.getReportPath()+"logoreportes.jpg");
			e.printStackTrace();
		}

		
	}

}
