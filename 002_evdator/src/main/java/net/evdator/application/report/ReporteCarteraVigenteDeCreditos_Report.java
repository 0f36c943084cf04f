/*
 * Produces the current, overdue or delinquent portfolio report (vigente, vencida or morosa). It
 * builds a grouped SQL query and passes it to the template as the QUERY parameter, together with a
 * title and a date-range subtitle. The filter's movement type both chooses the title and selects
 * the portfolio type in the query. The date range comes from DateUtil: a given quincena of a year
 * when the filter is historical, otherwise the past-due quincena. generateReport fills with the
 * template name and then switches reportName to the filter's own name before exporting.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteCarteraVigenteDeCreditos_Report extends Report implements IReport {

	public ReporteCarteraVigenteDeCreditos_Report(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {

		if (connection == null)
			return null;

		// assignment file type
		exportType = datosFiltro.getFormato();
		fillParameters();
		// This name is the template used for filling; it is replaced by the filter's report name
		// before exportReport runs.
		reportName = "ReporteCarteraVigenteDeCreditos_Report";
		System.out.println("log 1");
		// filling report with parameters and connection to BD
		if (fillReport() != null) {
			System.out.println("log 2");
			// From here on reportName holds the name from the filter rather than the template
			// name.
			reportName = datosFiltro.getReportName();
			String generatedName = exportReport();

			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}

	// list of parameters
	private void fillParameters() {

		// Types 1, 2 and 3 give vigente, vencida and morosa; any other type leaves the prefix
		// empty, so the title is just " DE CREDITOS".
		String titulo = "";
		if (datosFiltro.getIdTipoMovimiento() == 1)
			titulo = "CARTERA VIGENTE";
		if (datosFiltro.getIdTipoMovimiento() == 2)
			titulo = "CARTERA VENCIDA";
		if (datosFiltro.getIdTipoMovimiento() == 3)
			titulo = "CARTERA MOROSA";

		parameters.put("TITLE", titulo + " DE CREDITOS");

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");
		query.append("cred_oto.id_cat_entidad_fed                                      AS id_entidad, ");
		query.append("ent.nombre                                                       AS entidad, ");
		query.append("cred_oto.id_cat_delegacion                                       AS id_delegacion, ");
		query.append("del.descripcion                                                  AS delegacion, ");
		query.append("cat_tip_pres.id_cat_tipo_prestamo                                AS id_tipo_prestamo, ");
		query.append("cat_tip_pres.descripcion                                         AS desc_tipo_prestamo, ");
		query.append("COUNT (cart_det.id_credito_otorgado)                             AS Creditos, ");
		// Importe adds the grouped sums of unpaid accrued interest, late interest and capital
		// balance. For example, sums of 50, 10 and 1000 give 1060.
		query.append("SUM(int_dev_no_pagado)+SUM(interes_moratorio)+SUM(saldo_capital) AS Importe ");
		query.append("FROM ");
		query.append("cartera            cart, ");
		query.append("cartera_detalle    cart_det, ");
		query.append("credito_otorgado   cred_oto, ");
		query.append("cat_entidad_fed    ent, ");
		query.append("cat_delegacion     del, ");
		query.append("cat_tipo_prestamo  cat_tip_pres ");
		// The same movement type that picked the title selects the portfolio type, so title and
		// data always agree.
		query.append("WHERE id_cat_tipo_cartera = " + datosFiltro.getIdTipoMovimiento() + " ");
		query.append("AND cart.id_cat_tipo_prestamo != 13 ");
		query.append("AND cart.id_cartera = cart_det.id_cartera ");
		query.append("AND cred_oto.id_credito_otorgado = cart_det.id_credito_otorgado ");
		query.append("AND cred_oto.id_cat_entidad_fed = ent.id_cat_entidad_fed ");
		query.append("AND cred_oto.id_cat_delegacion = del.id_cat_delegacion ");
		query.append("AND cat_tip_pres.id_cat_tipo_prestamo = cart.id_cat_tipo_prestamo ");
		
		// The empty array is only a placeholder; both branches below replace it with the start and
		// end dates that DateUtil returns.
		Date[] fechas = new Date[2];

		if (datosFiltro.getHistorico()) {
			fechas = DateUtil.getIntervaloFechasPorQuincena(datosFiltro.getQuincena(), datosFiltro.getAnio());
		} else{
			fechas = DateUtil.getFechasQuincenaVencida();
		}
		
		// Both bounds are formatted as yyyy-MM-dd text and compared inclusively with >= and <=.
		String fechaInicial = (new SimpleDateFormat("yyyy-MM-dd")).format(fechas[0]).toString();
		String fechaFin = (new SimpleDateFormat("yyyy-MM-dd")).format(fechas[1]).toString();
		query.append(" AND cart.fecha >= '" + fechaInicial + "' ");
		query.append(" AND cart.fecha  <= '" + fechaFin + "' ");

		
		// These calendars exist only to split the range ends into day, month and year for the
		// subtitle.
		Calendar c = Calendar.getInstance();
		c.setTime(fechas[0]);
		
		Calendar c2 = Calendar.getInstance();
		c2.setTime(fechas[1]);

		// An id of 0 means no restriction, so each region filter is appended only when a specific
		// id was chosen.
		if (datosFiltro.getIdCatEntidadFed() != 0)
			query.append("AND ent.id_cat_entidad_fed = " + datosFiltro.getIdCatEntidadFed() + " ");

		if (datosFiltro.getIdCatDelegacion() != 0)
			query.append("AND del.id_cat_delegacion = " + datosFiltro.getIdCatDelegacion() + " ");

		if (datosFiltro.getIdCatUnidadAdmin() != 0)
			query.append(" AND cred_oto.id_cat_unidad_admin = " + datosFiltro.getIdCatUnidadAdmin() + " ");

		if (datosFiltro.getIdCatOficina() != 0)
			query.append(" AND cred_oto.id_cat_oficina = " + datosFiltro.getIdCatOficina() + " ");

		query.append(
				"GROUP BY cred_oto.id_cat_entidad_fed, ent.nombre, cred_oto.id_cat_delegacion, del.descripcion, cat_tip_pres.id_cat_tipo_prestamo, cat_tip_pres.descripcion ");
		query.append(
				"ORDER BY cred_oto.id_cat_entidad_fed, ent.nombre, cred_oto.id_cat_delegacion, del.descripcion, cat_tip_pres.id_cat_tipo_prestamo, cat_tip_pres.descripcion ");

		parameters.put("QUERY", query.toString());

		// Calendar.MONTH counts from 0, hence the +1 before looking up the name. A range from the
		// 1st to the 15th of January in year Y reads " 1 Enero de Y al 15 Enero de Y".
		parameters.put("SUBTITLE",
				" " + c.get(Calendar.DAY_OF_MONTH)  + " " + fechaToString(c.get(Calendar.MONTH)+1) + " de " + c.get(Calendar.YEAR) 
				+ " al " + c2.get(Calendar.DAY_OF_MONTH)  + " " + fechaToString(c2.get(Calendar.MONTH)+1) + " de " + c2.get(Calendar.YEAR));

	}

	/**
	 * Returns the capitalised Spanish month name for 1 to 12; any other value gives an empty
	 * string.
	 */
	private String fechaToString(int mes) {

		String mesT = "";

		switch (mes) {
		case 1: {
			mesT = "Enero";
			break;
		}
		case 2: {
			mesT = "Febrero";
			break;
		}
		case 3: {
			mesT = "Marzo";
			break;
		}
		case 4: {
			mesT = "Abril";
			break;
		}
		case 5: {
			mesT = "Mayo";
			break;
		}
		case 6: {
			mesT = "Junio";
			break;
		}
		case 7: {
			mesT = "Julio";
			break;
		}
		case 8: {
			mesT = "Agosto";
			break;
		}
		case 9: {
			mesT = "Septiembre";
			break;
		}
		case 10: {
			mesT = "Octubre";
			break;
		}
		case 11: {
			mesT = "Noviembre";
			break;
		}
		case 12: {
			mesT = "Diciembre";
			break;
		}

		}
		return mesT;

	}

}
