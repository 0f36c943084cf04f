/*
 * Builds the "cartera vencida por acreditado" report for one month: it turns the filter's quincena
 * into a month, runs one SQL query for that month, maps each row to a bean, and fills a compiled
 * Jasper template with those beans plus header parameters. generateReport drives the sequence: it
 * sets the template name and export type, fills parameters, fills the report and then exports it.
 * The filter object is shared with the superclass and is changed in the constructor, because both
 * the month title and the query's date window read the month set there. Any failure along the way
 * yields a null result instead of a ReporteVO.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.vo.CarteraVencidaPorAcreditadoVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class ReporteCarteraVencidaPorAcreditadoReport extends Report implements IReport {

	private ArrayList<CarteraVencidaPorAcreditadoVO> lista;

	public ReporteCarteraVencidaPorAcreditadoReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
		// Passing the same filter to super and keeping it here means the month written next is
		// visible to both classes.
		this.datosFiltro = datosFiltro;

		// mes al que pertenece la quincena seleccionada
		datosFiltro.setMes("" + (datosFiltro.getQuincena() / 2 + (datosFiltro.getQuincena() % 2)));
	}

	@Override
	public ReporteVO generateReport() {

		// Without a connection the query cannot run, so no report is produced and the caller gets
		// null.
		if (connection == null)
			return null;

		// asigno tipo de archivo
		exportType = datosFiltro.getFormato();
		// variable donde pondre el reporte
		reportName = "CarteraVencidaPorAcreditado";
		// genero parametros
		fillParameters();
		// llenado de reporte con parametros y conexion a BD
		if (fillReport() != null) {
			// generaicon del reporte con el nombre y tipo establecidos en las
			// lineas previas
			String generatedName = exportReport();

			// A null name from the export means nothing was written, so null is returned rather
			// than an empty ReporteVO.
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;

			}
		}

		return null;
	}

	@Override
	public JasperPrint fillReport() {
		try {
			lista = getData();
			report = (JasperReport) JRLoader.loadObject(getClass().getResource("/reports/" + reportName + ".jasper"));

			print = JasperFillManager.fillReport(report, parameters, new JRBeanCollectionDataSource(lista));

		} catch (JRException e) {
			// A load or fill error is printed and reported as null, which makes generateReport
			// return null as well.
			e.printStackTrace();
			return null;
		}

		// An empty result fills to zero pages; that case throws the factory's exception with code
		// 3017 instead of exporting an empty document.
		if (print.getPages().size() == 0) {
			throw ExceptionFactory.getInstance().createException(3017);
		}
		return print;
	}

	/**
	 * Sets the values the template shows in its header; MONTH is the Spanish month name for the
	 * month derived in the constructor.
	 */
	private void fillParameters() {

		parameters.put("HEADER_IMAGE", headerURL);
		parameters.put("YEAR", datosFiltro.getAnio());
		parameters.put("MONTH", cambiarFormato(datosFiltro.getMes()));
		parameters.put("TITLE", "CARTERA VENCIDA POR ACREDITADO");

	}

	/**
	 * Maps a month number 1 to 12 to its upper-case Spanish name. For example, "2" gives
	 * "FEBRERO". Any other number, such as the 0 that quincena 0 would produce, falls through the
	 * switch and returns an empty string. Text that is not an integer makes parseInt throw
	 * NumberFormatException.
	 */
	private String cambiarFormato(String mes) {
		Integer mesNumero = Integer.parseInt(mes);
		String mesTexto = "";
		switch (mesNumero) {
		case 1:
			mesTexto = "ENERO";
			break;
		case 2:
			mesTexto = "FEBRERO";
			break;
		case 3:
			mesTexto = "MARZO";
			break;
		case 4:
			mesTexto = "ABRIL";
			break;
		case 5:
			mesTexto = "MAYO";
			break;
		case 6:
			mesTexto = "JUNIO";
			break;
		case 7:
			mesTexto = "JULIO";
			break;
		case 8:
			mesTexto = "AGOSTO";
			break;
		case 9:
			mesTexto = "SEPTIEMBRE";
			break;
		case 10:
			mesTexto = "OCTUBRE";
			break;
		case 11:
			mesTexto = "NOVIEMBRE";
			break;
		case 12:
			mesTexto = "DICIEMBRE";
			break;
		}
		return mesTexto;
	}

	/**
	 * Runs the query from construirQuery and copies each row into a CarteraVencidaPorAcreditadoVO,
	 * reading columns by name. Derived columns such as saldototalsiniva, fecha, monto and
	 * id_cat_estatus_pres are read by the aliases given in the SELECT, so renaming an alias there
	 * means changing it here too. Any exception is printed and null is returned.
	 */
	private ArrayList<CarteraVencidaPorAcreditadoVO> getData() {

		PreparedStatement stmtCVA = null;
		String queryCVA = construirQuery();

		try {
			// A fresh list for each call, so a repeated fill does not keep rows from an earlier
			// run.
			lista = new ArrayList<CarteraVencidaPorAcreditadoVO>();

			ResultSet rsCVA = null;
			stmtCVA = connection.prepareStatement(queryCVA, ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_UPDATABLE);
			rsCVA = stmtCVA.executeQuery();

			while (rsCVA.next()) {
				CarteraVencidaPorAcreditadoVO x = new CarteraVencidaPorAcreditadoVO();
				x.setId_cat_entidad_fed(rsCVA.getString("id_cat_entidad_fed"));
				x.setId_cat_delegacion(rsCVA.getInt("id_cat_delegacion"));
				x.setid_unidad_admin(rsCVA.getInt("id_unidad_admin"));
				x.setOficina(rsCVA.getInt("id_cat_oficina"));
				x.setFecha_otorgamiento(rsCVA.getDate("fecha_otorgamiento"));
				x.setId_cat_ramo(rsCVA.getInt("id_cat_ramo"));
				x.setId_cat_pagaduria(rsCVA.getString("id_cat_pagaduria"));
				x.setNum_renrivan(rsCVA.getInt("num_renrivan"));
				x.setNumero_prestamo(rsCVA.getBigDecimal("numero_prestamo"));
				x.setId_cat_tipo_prestamo(rsCVA.getInt("id_cat_tipo_prestamo"));
				x.setRfc(rsCVA.getString("rfc"));
				x.setNombre(rsCVA.getString("nombre"));
				x.setPrimer_apellido(rsCVA.getString("primer_apellido"));
				x.setSegundo_apellido(rsCVA.getString("segundo_apellido"));
				x.setCapital_original(rsCVA.getBigDecimal("capital_original"));
				x.setSaldo_capital(rsCVA.getBigDecimal("saldo_capital"));
				x.setInteres_original(rsCVA.getBigDecimal("interes_original"));
				x.setInteres_pagado(rsCVA.getBigDecimal("interes_pagado"));
				x.setInteres_devengado(rsCVA.getBigDecimal("interes_devengado"));
				x.setInt_dev_no_pagado(rsCVA.getBigDecimal("int_dev_no_pagado"));
				x.setInteres_moratorio(rsCVA.getBigDecimal("interes_moratorio"));
				x.setInt_por_devengar(rsCVA.getBigDecimal("int_por_devengar"));
				x.setIva_dev_no_pagado(rsCVA.getBigDecimal("iva_dev_no_pagado"));
				x.setIva_moratorio(rsCVA.getBigDecimal("iva_moratorio"));
				x.setSaldototalsiniva(rsCVA.getBigDecimal("saldototalsiniva"));
				x.setFecha(rsCVA.getDate("fecha"));
				x.setId_cat_estatus_pres(rsCVA.getInt("id_cat_estatus_pres"));
				x.setMonto(rsCVA.getBigDecimal("monto"));
				lista.add(x);
			}

			return lista;
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Builds the SELECT for one month of portfolio type 2. It returns one row per credit and
	 * detail line, aggregating that credit's payments into their latest date and their total
	 * amount. The region, administrative unit and office come from the derived table "filtro".
	 * Optional region filters are applied when their filter id is non-zero.
	 */
	private String construirQuery() {

		StringBuilder query = new StringBuilder();
		query.append("SELECT filtro.id_cat_entidad_fed, ");
		query.append(" filtro.id_cat_delegacion, ");
		query.append(" filtro.id_unidad_admin,");
		query.append(" filtro.id_cat_oficina,");
		query.append(" credito_otorgado.fecha_otorgamiento,");
		query.append(" credito_otorgado.id_cat_ramo,");
		query.append(" credito_otorgado.id_cat_pagaduria,");
		query.append(" credito_otorgado.num_renrivan,");
		query.append(" credito_otorgado.numero_prestamo,");
		query.append(" credito_sol.id_cat_tipo_prestamo,");
		query.append(" derechohabiente.rfc,");
		query.append(" derechohabiente.nombre,");
		query.append(" derechohabiente.primer_apellido,");
		query.append(" derechohabiente.segundo_apellido,");
		query.append(" credito_otorgado.capital_original,");
		query.append(" cartera_detalle.saldo_capital, ");
		query.append(" credito_otorgado.interes_original, ");
		query.append(" cartera_detalle.interes_pagado, ");
		query.append(" cartera_detalle.interes_devengado, ");
		query.append(" cartera_detalle.int_dev_no_pagado, ");
		query.append(" cartera_detalle.interes_moratorio, ");
		query.append(" cartera_detalle.int_por_devengar, ");
		query.append(" cartera_detalle.iva_dev_no_pagado, ");
		query.append(" cartera_detalle.iva_moratorio, ");
		// Balance without VAT is capital balance plus accrued unpaid interest. For example, 1000 +
		// 50 gives 1050.
		query.append(
                " (cartera_detalle.saldo_capital + cartera_detalle.int_dev_no_pagado) as saldototalsiniva, ");
		// These two aggregates, the latest payment date and the sum of payments, are why the query
		// needs the GROUP BY at the end.
		query.append(" max(pago_prestamo.fecha) as fecha, ");
		query.append(" cat_estatus_pres.id_estatus_pres as id_cat_estatus_pres, ");
		query.append(" sum(pago_prestamo.monto) as monto ");
		query.append(" FROM credito_otorgado, estatus_prestamo, pago_prestamo, derechohabiente, cat_estatus_pres, ");
		query.append(
                " cartera, cartera_detalle, cat_tipo_prestamo, cat_tipo_cartera, credito_sol,orden_descuento, ");
		query.append(" cat_unidad_admin, cat_entidad_fed, cat_delegacion, cat_oficina, ");
		// The derived table "filtro" yields one row per credit from its highest-id discount order
		// of type 1, together with that order's pagaduria region. The unit is resolved as follows.
		// If no active special-ramo entry links a unit, it takes the highest non-deleted unit id
		// for the pagaduria's entidad and delegación; otherwise it takes the highest id for the
		// linked unit.
		query.append(" (SELECT  od.id_credito_otorgado, od.id_orden_descuento, cp.id_cat_entidad_fed, cp.id_cat_delegacion, ");
		query.append("  CASE WHEN cre.id_cat_unidad_admin IS NULL ");
		query.append("  THEN (SELECT MAX(id_unidad_admin) ");
		query.append("        FROM cat_unidad_admin WHERE id_cat_entidad_fed = cp.id_cat_entidad_fed ");
		query.append("        AND id_cat_delegacion = cp.id_cat_delegaciON AND eliminado = 0 ) ");
		query.append("  ELSE (SELECT max(id_unidad_admin) ");
		query.append("        FROM cat_unidad_admin WHERE cre.id_cat_unidad_admin = id_cat_unidad_admin ");
		query.append("        AND eliminado = 0) end as id_unidad_admin, ");
		// When the joins give no office, the query picks the highest non-deleted office of the
		// highest-numbered active unit in the same entidad and delegación.
		query.append("  CASE WHEN cof.id_cat_oficina IS NULL ");
		query.append("  THEN (SELECT MAX(cof1.id_cat_oficina) ");
		query.append("        FROM cat_oficina cof1  ");
		query.append(
                "        WHERE cof1.id_cat_unidad_admin = (SELECT max(cua2.id_cat_unidad_admin) FROM cat_unidad_admin cua2 ");
		query.append("                                          WHERE cua2.id_cat_entidad_fed = cp.id_cat_entidad_fed ");
		query.append("                                          AND cua2.id_cat_delegaciON = cp.id_cat_delegacion ");
		query.append("                                          AND cua2.eliminado = 0) ");
		query.append("                                          AND cof1.eliminado = 0) ");
		query.append("  ELSE cof.id_cat_oficina end as id_cat_oficina  ");
		query.append("  FROM credito_otorgado co INNER JOIN orden_descuento od ON od.id_credito_otorgado = co.id_credito_otorgado ");
		query.append("  LEFT OUTER JOIN cat_pagaduria cp ON cp.id_cat_pagaduria = od.id_cat_pagaduria ");
		query.append("  AND cp.id_cat_ramo = od.id_cat_ramo ");
		query.append("  LEFT OUTER JOIN cat_ramo_especial cre ON cre.id_cat_pagaduria = cp.id_cat_pagaduria  ");
		query.append("  AND cre.id_cat_ramo = cp.id_cat_ramo AND cre.eliminado = 0  ");
		query.append("  LEFT OUTER JOIN cat_unidad_admin cua ON cua.id_cat_unidad_admin = cre.id_cat_unidad_admin ");
		query.append("  AND cua.eliminado = 0  ");
		query.append("  LEFT OUTER JOIN cat_oficina cof ON cua.id_cat_unidad_admin = cof.id_cat_unidad_admin ");
		query.append("  WHERE  od.id_cat_tipo_od = 1 ");
		query.append("  AND od.id_orden_descuento = (SELECT max(id_orden_descuento) ");
		query.append("  FROM orden_descuento WHERE orden_descuento.id_credito_otorgado =  co.id_credito_otorgado ) ");
		query.append("  ) filtro ");
		query.append("WHERE cat_tipo_prestamo.id_cat_tipo_prestamo =  cartera.id_cat_tipo_prestamo ");
		query.append("AND cat_tipo_cartera.id_cat_tipo_cartera = cartera.id_cat_tipo_cartera  ");
		query.append("AND cartera.id_cartera = cartera_detalle.id_cartera ");
		query.append("AND cartera_detalle.id_credito_otorgado = credito_otorgado.id_credito_otorgado ");
		query.append("AND credito_sol.id_credito_sol = credito_otorgado.id_credito_sol  ");
		query.append("AND derechohabiente.num_renrivan = credito_otorgado.num_renrivan  ");
		// Only the credit's most recent status row, the one with the highest id_estatus_prestamo,
		// is joined, so each credit carries a single current status.
		query.append(
                "AND estatus_prestamo.id_estatus_prestamo = (SELECT max(id_estatus_prestamo)   ");

		query.append(
                "                                            FROM estatus_prestamo WHERE id_credito_otorgado = credito_otorgado.id_credito_otorgado)");
		query.append("AND pago_prestamo.id_credito_otorgado = credito_otorgado.id_credito_otorgado  ");
		query.append("AND credito_otorgado.id_credito_otorgado = orden_descuento.id_credito_otorgado  ");
		query.append("AND cartera.id_cat_tipo_cartera = 2  ");
		query.append("AND filtro.id_orden_descuento = orden_descuento.id_orden_descuento  ");
		query.append(
                "AND cat_estatus_pres.id_cat_estatus_pres = estatus_prestamo.id_cat_estatus_pres ");
		query.append("AND  credito_otorgado.id_credito_otorgado = filtro.id_credito_otorgado ");
		query.append("AND FILTRO.id_cat_entidad_fed = cat_entidad_fed.id_cat_entidad_fed ");
		query.append("AND FILTRO.id_cat_delegacion = cat_delegacion.id_cat_delegacion ");
		query.append("AND FILTRO.id_unidad_admin = cat_unidad_admin.id_unidad_admin ");
		query.append("AND FILTRO.id_cat_delegacion = cat_unidad_admin.id_cat_delegacion ");
		query.append("AND FILTRO.id_cat_entidad_fed = cat_unidad_admin.id_cat_entidad_fed ");
		query.append("AND FILTRO.id_cat_oficina = cat_oficina.id_cat_oficina ");
		// The date window keeps cartera rows strictly after the 1st of the selected month and
		// strictly before the 1st of the next month. The month is the string set in the
		// constructor.
		query.append(" AND cartera.fecha > mdy(" + datosFiltro.getMes() + ",1," + datosFiltro.getAnio() + ") ");
		int mesSiguiente = (Integer.parseInt(datosFiltro.getMes().trim())) + 1;
		String anioSiguiente = String.valueOf(datosFiltro.getAnio());
		// For example, month 12 of year Y gives mesSiguiente 13, which rolls over to 1 with year Y
		// + 1, so the upper bound becomes mdy(1,1,Y+1).
		if (mesSiguiente > 12) {
			// despues de diciembre sigue enero del siguiente anio
			mesSiguiente = 1;
			anioSiguiente = String.valueOf(Integer.parseInt(anioSiguiente.trim()) + 1);
		}
		query.append(" AND cartera.fecha < mdy(" + mesSiguiente + ",1,"
				+ anioSiguiente + ")");

		// An id of 0 means no restriction on that level, so each of these four filters is added
		// only when a specific id was chosen.
		if (datosFiltro.getIdCatEntidadFed() != 0)
			query.append("AND filtro.id_cat_entidad_fed = " + datosFiltro.getIdCatEntidadFed() + " ");

		if (datosFiltro.getIdCatDelegacion() != 0)
			query.append("AND filtro.id_cat_delegacion= " + datosFiltro.getIdCatDelegacion() + " ");

		if (datosFiltro.getIdCatUnidadAdmin() != 0)
			query.append("AND filtro.id_unidad_admin = " + datosFiltro.getIdCatUnidadAdmin() + " ");

		if (datosFiltro.getIdCatOficina() != 0)
			query.append("AND filtro.id_cat_oficina = " + datosFiltro.getIdCatOficina() + " ");

		// Every non-aggregated SELECT column must appear here; adding a column to the SELECT means
		// adding it to this list too. saldototalsiniva is covered because both of its terms are
		// grouped.
		query.append("GROUP BY filtro.id_cat_entidad_fed, ");
		query.append(" filtro.id_cat_delegacion, ");
		query.append(" filtro.id_unidad_admin, ");
		query.append(" filtro.id_cat_oficina, ");
		query.append(" credito_otorgado.fecha_otorgamiento, ");
		query.append(" credito_otorgado.id_cat_ramo, ");
		query.append(" credito_otorgado.id_cat_pagaduria, ");
		query.append(" credito_otorgado.num_renrivan, ");
		query.append(" credito_otorgado.numero_prestamo, ");
		query.append(" credito_sol.id_cat_tipo_prestamo, ");
		query.append(" derechohabiente.rfc, ");
		query.append(" derechohabiente.nombre, ");
		query.append(" derechohabiente.primer_apellido, ");
		query.append(" derechohabiente.segundo_apellido, ");
		query.append(" credito_otorgado.capital_original, ");
		query.append(" credito_otorgado.interes_original, ");
		query.append(" cat_estatus_pres.id_estatus_pres, ");
		query.append(" cartera_detalle.saldo_capital, ");
		query.append(" cartera_detalle.interes_pagado, ");
		query.append(" cartera_detalle.interes_devengado, ");
		query.append(" cartera_detalle.int_dev_no_pagado, ");
		query.append(" cartera_detalle.interes_moratorio, ");
		query.append(" cartera_detalle.int_por_devengar, ");
		query.append(" cartera_detalle.iva_dev_no_pagado, ");
		query.append(" cartera_detalle.iva_moratorio ");

		// The finished SQL is printed to standard output on every call.
		System.out.println(query.toString());
		return query.toString();
	}
}
