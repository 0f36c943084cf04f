/*
 * Builds a payments-application report. generateReport puts a header image and a generated SQL
 * string into the inherited parameters map, then relies on the inherited fill and export steps. It
 * wraps the exported name in a ReporteVO. The SQL is built from the filter's quincena and year
 * bounds: llenaQuincena first expands that range into year-quincena codes and fills two instance
 * lists, and generateQuery then reads all three by position to build a CASE column that labels
 * each payment with a code.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class AplicacionPagosReport extends Report implements IReport{
	
	/**
	 * Quincenas and years written by llenaQuincena and read by position in generateQuery, so
	 * llenaQuincena must run before the CASE column is built; they are filled only when all four
	 * filter bounds are non-zero.
	 */
	private List<Integer> quincenasTemporales = new ArrayList<>();
	private List<Integer> aniosTemporales = new ArrayList<>();

	public AplicacionPagosReport(Connection connection, FiltroVO datosFiltro) {
		super(connection,datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		System.out.println("Generando Reporte Aplicacion");
		// Parameters are set before fillReport runs; a null from fillReport or exportReport makes
		// this method return null.
		fillParameters();
		reportName = "AplicacionPagoReport";
		exportType = datosFiltro.getFormato();
		if(fillReport() != null){
			String generatedName = exportReport();
			if(generatedName != null){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				System.out.println("REPORTEVO " + reporteVO.getNombre());
				return reporteVO;
			}
		}
		return null;
	}

	private void fillParameters() {
		System.out.println("LLENANDO PARAMETROS");
		parameters.put("HEADER_IMAGE", headerURL);
		// The query text is passed as a parameter, not run here; calling generateQuery here also
		// fills the two quincena lists.
		parameters.put("QUERY",  generateQuery());
	}
	
	private String generateQuery(){
		List<Integer> quincenasParaQuery =llenaQuincena();
		System.out.println("quincenasParaQuery " +quincenasParaQuery.size());
		String queryInicial = "";
		// The adicionales subquery is not tied to the outer rows, so every row carries the same
		// count of credits of loan type 13, while the outer WHERE excludes that type.
		queryInicial = queryInicial + "Select (Select count(credito_otorgado.id_credito_otorgado) "
				+ "FROM  credito_otorgado, credito_sol "
				+ "where  credito_sol.id_cat_tipo_prestamo = 13 and credito_otorgado.id_credito_sol = "
				+ "credito_sol.id_credito_sol) as adicionales, count(credito_otorgado.id_credito_otorgado) as pcp, cat_pagaduria.id_cat_ramo as ramo, cat_pagaduria.descripcion as dependencia, count(pago_prestamo.id_pago_prestamo) movimientos, "
				+ "cat_pagaduria.id_cat_pagaduria as pagaduria, cat_unidad_admin.descripcion_unidad_administrativa as unidad";
		
		if(!quincenasTemporales.isEmpty()){
			// Each WHEN matches a payment whose start quincena and year are at least, and whose
			// end quincena and year at most, one entry's values, and yields that entry's code; SQL
			// CASE takes the first WHEN that matches, and index 0 appears here and again in the
			// loop.
			queryInicial = queryInicial + ", CASE WHEN pago_prestamo.quincena_inicio >=" +quincenasTemporales.get(0) +  " AND pago_prestamo.quincena_fin <=" + quincenasTemporales.get(0)+ " AND pago_prestamo.anio_inicio >=" + aniosTemporales.get(0)
					+ " AND pago_prestamo.anio_fin <=" + aniosTemporales.get(0) + " THEN " + quincenasParaQuery.get(0);
			// With one code the CASE closes at once; otherwise the loop adds one WHEN per code.
			if(quincenasParaQuery.size() <= 1){
				queryInicial = queryInicial + " END AS quincena";
				
			}else{
				for(int i = 0; i < quincenasParaQuery.size(); i++){
					queryInicial = queryInicial + " WHEN pago_prestamo.quincena_inicio >=" +quincenasTemporales.get(i) +  " AND pago_prestamo.quincena_fin <=" + quincenasTemporales.get(i)+ " AND pago_prestamo.anio_inicio >=" + aniosTemporales.get(i)
					+ " AND pago_prestamo.anio_fin <=" + aniosTemporales.get(i) + " THEN " + quincenasParaQuery.get(i);
				}
				queryInicial = queryInicial + " END AS quincena";
			}
		}
		// Filter values are concatenated as integers. For quincenas, start fields are bounded as
		// [inicio, final) and end fields as (inicio, final]; years are bounded as [inicio, final].
		// Cancelled and returned payments are excluded.
		queryInicial = queryInicial + " FROM credito_otorgado "
				+ "JOIN credito_sol ON credito_otorgado.id_credito_sol = credito_sol.id_credito_sol "
				+ "JOIN pago_prestamo on credito_otorgado.id_credito_otorgado=pago_prestamo.id_credito_otorgado "
				+ "JOIN cat_pagaduria ON credito_otorgado.id_cat_pagaduria = cat_pagaduria.id_cat_pagaduria and credito_otorgado.id_cat_ramo = cat_pagaduria.id_cat_ramo "
				+ "JOIN cat_unidad_admin ON cat_unidad_admin.id_cat_unidad_admin = credito_otorgado.id_cat_unidad_admin "
				+ "JOIN cat_entidad_fed ON cat_entidad_fed.id_cat_entidad_fed = credito_otorgado.id_cat_entidad_fed "
				+ "JOIN cat_delegacion ON cat_delegacion.id_cat_delegacion = credito_otorgado.id_cat_delegacion and "
				+ "cat_delegacion.id_cat_entidad_fed = cat_entidad_fed.id_cat_entidad_fed JOIN cat_oficina ON "
				+ "credito_otorgado.id_cat_oficina = cat_oficina.id_cat_oficina and cat_oficina.id_cat_unidad_admin = "
				+ "cat_unidad_admin.id_cat_unidad_admin and credito_sol.id_cat_oficina = credito_otorgado.id_cat_oficina  "
				+ "where credito_sol.id_cat_tipo_prestamo != 13 and "
				+ "pago_prestamo.id_cat_pagaduria = cat_pagaduria.id_cat_pagaduria and "
				+ "pago_prestamo.id_cat_ramo = cat_pagaduria.id_cat_ramo and "
				+ "pago_prestamo.id_forma_pag = 1 and "
				+ "pago_prestamo.id_pago_prestamo not in("
				+ "select pago_cancelado.id_pago_prestamo from pago_cancelado"
				+ ")and pago_prestamo.id_pago_prestamo not in("
				+ "select pago_dev.id_pago_prestamo from pago_dev"
				+ ")and pago_prestamo.quincena_inicio >=" + datosFiltro.getQuincenaInicio()
				+ " and"
				+ " pago_prestamo.quincena_inicio <" + datosFiltro.getQuincenaFinal()
				+ " and"
				+ " pago_prestamo.quincena_fin <=" + datosFiltro.getQuincenaFinal()
				+ " and"
				+ " pago_prestamo.quincena_fin >" + datosFiltro.getQuincenaInicio()
				+ " and"
				+ " pago_prestamo.anio_inicio >=" + datosFiltro.getAnioInicial()
				+ " and"
				+ " pago_prestamo.anio_inicio <=" + datosFiltro.getAnioFinal()
				+ " and"
				+ " pago_prestamo.anio_fin <=" + datosFiltro.getAnioFinal()
				+ " and"
				+ " pago_prestamo.anio_fin >=" + datosFiltro.getAnioInicial()				
				+ " group by cat_pagaduria.id_cat_ramo, cat_pagaduria.id_cat_pagaduria, cat_pagaduria.descripcion, "
				+ "pago_prestamo.id_credito_otorgado, credito_otorgado.id_credito_otorgado, "
				+ "cat_unidad_admin.descripcion_unidad_administrativa, pago_prestamo.quincena_inicio, pago_prestamo.quincena_fin, pago_prestamo.anio_inicio, pago_prestamo.anio_fin;";
		
		return queryInicial;
	}
	
	/**
	 * Joins year and quincena as strings with no zero padding, so 2020 and 1 give 20201 while 2019
	 * and 24 give 201924. Years before the final one run up to quincena 24. For 2019 q23 to 2020
	 * q2 the result is 201923, 201924, 20201, 20202; for 2020 q3 to 2020 q5 it is 20204, 20205.
	 */
	private List<Integer> llenaQuincena(){
		List<String> quincenaParaCiclo = new ArrayList<>();
		List<Integer> quincenasParaElQuery = new ArrayList<>();
		String quincenaParaConcatenar = "";
		
		// A zero in any bound skips the expansion and returns an empty list, so generateQuery
		// leaves out the CASE column.
		if (datosFiltro.getAnioFinal() != 0
				&& datosFiltro.getAnioInicial() != 0 
				&& datosFiltro.getQuincenaInicio() != 0 
				&& datosFiltro.getQuincenaFinal() !=0 ){
			
			
			int anioInicial = datosFiltro.getAnioInicial(); 
			int anioFinal = datosFiltro.getAnioFinal();
			int quincenaInicio = datosFiltro.getQuincenaInicio(); 
			int quincenaFin = datosFiltro.getQuincenaFinal();
			int anioControl;
			
			// The start quincena itself is recorded only on this multi-year path, before the loop
			// increments past it.
			if(anioInicial < anioFinal){
				anioControl = anioInicial;
				aniosTemporales.add(anioInicial);
				quincenasTemporales.add(quincenaInicio);
				quincenaParaCiclo.add(String.valueOf(anioInicial) + String.valueOf(quincenaInicio));
				for( ; anioControl < anioFinal ;anioControl++){
					while(quincenaInicio < 24){
						quincenaInicio++;
						quincenaParaConcatenar = String.valueOf(anioControl) + String.valueOf(quincenaInicio);
						quincenaParaCiclo.add(quincenaParaConcatenar);
						quincenasTemporales.add(quincenaInicio);
						aniosTemporales.add(anioControl);
					}
					// Resetting to 0 makes the next year start at quincena 1.
					quincenaInicio = 0;
				}
				// After the loop anioControl equals anioFinal, so the single-year block below adds
				// quincenas 1 through quincenaFin of the final year.
				anioInicial = anioControl;
				
			}
			if(anioInicial == anioFinal){
				aniosTemporales.add(anioInicial);
				// Pre-increment means entries run from quincenaInicio + 1 to quincenaFin; nothing
				// is added when the start is not below the end.
				while(quincenaInicio < quincenaFin){
					quincenaInicio++;
					quincenasTemporales.add(quincenaInicio);
					aniosTemporales.add(anioInicial);
					quincenaParaConcatenar = String.valueOf(anioInicial) + String.valueOf(quincenaInicio);
					quincenaParaCiclo.add(quincenaParaConcatenar);
				}
			}
			for(int i = 0; i < quincenaParaCiclo.size(); i++){
				quincenasParaElQuery.add(Integer.parseInt(quincenaParaCiclo.get(i)));
			}
		}
		return quincenasParaElQuery;
	}
}
