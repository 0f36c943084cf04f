/*
 * Builds a report of portfolio credits grouped by the year they were granted, for the portfolio
 * type chosen in the filter. generateReport follows the same gate as the other reports.
 * fillParameters puts a title, a SQL string and a subtitle into the inherited parameters map. The
 * SQL is not run here; it is stored under QUERY for the later fill step. The filter's historico
 * flag decides both the date range added to the SQL and the shape of the subtitle.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteCreditosDeCartera_Vencida_Vigente_Morosa_PorAnhoDeOtorgamiento_Report 
				extends Report implements IReport{


	public ReporteCreditosDeCartera_Vencida_Vigente_Morosa_PorAnhoDeOtorgamiento_Report(Connection dbconn, FiltroVO filtroVO){super(dbconn,filtroVO);}
	
	public ReporteVO generateReport() {
		if(connection==null)return null;
		exportType	=	datosFiltro.getFormato();
		reportName	=	"ReporteCreditosDeCartera_Vencida_Vigente_Morosa_PorAnhoDeOtorgamiento_Report";
		fillParameters();
		if(fillReport()!=null){
			reportName	=	datosFiltro.getReportName();
			String generatedName = exportReport();
			if(generatedName!=null){
				ReporteVO reporteVO	=	new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}else return null; 
		}
		else return null;
	}
	// *******************************************
	// **   INICIALIZAR VARIABLES DEL REPORTE   **
	// *******************************************
	private void fillParameters() {
		String titulo = "";
		// Types 1 to 3 pick the title prefix. Any other value leaves it empty, and the title then
		// starts with " DE CREDITO".
		if(datosFiltro.getIdTipoMovimiento() == 1){ titulo = "CARTERA VIGENTE"; }
		if(datosFiltro.getIdTipoMovimiento() == 2){ titulo = "CARTERA VENCIDA"; }
		if(datosFiltro.getIdTipoMovimiento() == 3){ titulo = "CARTERA MOROSA"; }
		
		parameters.put("TITLE", titulo +" DE CREDITO POR A\u00d1O DE OTORGAMIENTO");
		
		StringBuilder query = new StringBuilder();
		query.append("SELECT ");
			query.append("\t\tCASE ");
			// Buckets each row by the year of cart.fecha: 1988 or earlier gives 'A', 1989 through
			// 1996 gives 'B', later years give 'C'; for example 1990 gives 'B'. Grouping by year
			// alone is enough because tipo depends only on the year.
			query.append("\t\tWHEN (YEAR(cart.fecha) <= 1988) THEN 'A' ");
			query.append("\t\tWHEN (YEAR(cart.fecha) >  1988) AND (YEAR(cart.fecha) <= 1996) THEN 'B' ");
			query.append("\t\tWHEN (YEAR(cart.fecha) >  1996) THEN 'C' ");
			query.append("\t\tEND AS tipo, ");
			query.append("YEAR(cart.fecha)                    AS anho, ");
			query.append("COUNT(cred_oto.id_credito_otorgado) AS numCred, ");
			query.append("SUM(cart_det.saldo_capital)         AS saldo_capital,             ");
			query.append("SUM(cart_det.int_dev_no_pagado)     AS int_devengado_no_pagado,   ");
			query.append("SUM(cart_det.interes_moratorio)     AS interes_moratorio          ");
		query.append("FROM ");
			query.append("cartera          cart, ");
			query.append("cartera_detalle\t cart_det, ");
			query.append("credito_otorgado cred_oto ");
		query.append("WHERE ");
			query.append("cart.id_cat_tipo_cartera = "+datosFiltro.getIdTipoMovimiento()+" ");
			query.append("AND cart.id_cat_tipo_prestamo != 13 ");
			query.append("AND cart.id_cartera = cart_det.id_cartera ");
			query.append("AND cart_det.id_credito_otorgado = \tcred_oto.id_credito_otorgado ");
			// Each location filter is added only when its id is nonzero, so 0 means no restriction
			// at that level.
			if(datosFiltro.getIdCatEntidadFed()!=0) query.append("AND cred_oto.id_cat_entidad_fed = "+datosFiltro.getIdCatEntidadFed()+" ");
			if(datosFiltro.getIdCatDelegacion()!=0) query.append("AND cred_oto.id_cat_delegacion = "+datosFiltro.getIdCatDelegacion()+" ");
			if(datosFiltro.getIdCatUnidadAdmin()!=0) query.append("AND cred_oto.id_cat_unidad_admin = "+datosFiltro.getIdCatUnidadAdmin()+" ");
			if(datosFiltro.getIdCatOficina()!=0) query.append(" AND cred_oto.id_cat_oficina = "+datosFiltro.getIdCatOficina()+" ");
			// Declared outside the historic branch so the subtitle code can reuse the same bounds.
			// Its slots stay null unless historico is true, and the subtitle reads them only in
			// that case.
			Date[] fechas = new Date[2];
			if(datosFiltro.getHistorico()){
				fechas = DateUtil.getIntervaloFechasPorQuincena(datosFiltro.getQuincena(),datosFiltro.getAnio());
				String fechaInicial = new SimpleDateFormat("yyyy-MM-dd").format(fechas[0]).toString();
				String fechaFin = new SimpleDateFormat("yyyy-MM-dd").format(fechas[1]).toString();
				// Both bounds are inclusive and are compared as yyyy-MM-dd literals.
				query.append(" AND cart.fecha >= '"+fechaInicial+"' ");
				query.append(" AND cart.fecha  <= '"+fechaFin+"' ");
			}
			query.append("GROUP BY YEAR(cart.fecha) ");
		query.append("ORDER BY anho, tipo ");
		
		parameters.put("QUERY", query.toString());
		if(datosFiltro.getHistorico()){
			Calendar c = Calendar.getInstance(); 
	        c.setTime(fechas[0]);
	        Calendar c2 = Calendar.getInstance(); 
	        c2.setTime(fechas[1]);
	        // Spells out both bounds; for example, bounds on the 1st and 15th of January give " 1
	        // Enero de " plus the year, " al 15 Enero de " plus the year. The +1 turns Calendar's
	        // zero-based month into the 1-based value fechaToString expects.
	        parameters.put("SUBTITLE", " "+c.get(Calendar.DATE)+" "+fechaToString(c.get(Calendar.MONTH)+1)+" de "+c.get(Calendar.YEAR)+" al "+c2.get(Calendar.DATE)+" "+fechaToString(c2.get(Calendar.MONTH)+1)+" de "+c2.get(Calendar.YEAR));
		}
		else{
			Calendar c = Calendar.getInstance();
	        // Without history the subtitle is only the current month number and year, with no
	        // month name: "4 " followed by the year in April.
	        parameters.put("SUBTITLE", String.valueOf(c.get(Calendar.MONTH) + 1) +" " + String.valueOf(c.get(Calendar.YEAR)));
		}
	}//:fillParameters
	
	// Recibe el mes en base 1 (1 = Enero)
	private String fechaToString(int mes){
		String mesT ="";
		// Values outside 1 to 12 match no case and return an empty string.
		switch(mes){
		case 1:
			mesT = "Enero";
			break;
		case 2:
			mesT = "Febrero";
			break;
		case 3:
			mesT = "Marzo";
			break;
		case 4:
			mesT = "Abril";
			break;
		case 5:
			mesT = "Mayo";
			break;
		case 6:
			mesT = "Junio";
			break;
		case 7:
			mesT = "Julio";
			break;
		case 8:
			mesT = "Agosto";
			break;
		case 9:
			mesT = "Septiembre";
			break;
		case 10:
			mesT = "Octubre";
			break;
		case 11:
			mesT = "Noviembre";
			break;
		case 12:
			mesT = "Diciembre";
			break;
		}
		return mesT;
	}

}//:class
