/*
 * Produces a portfolio report that compares current (vigente) and overdue (vencida) portfolios by
 * delegación. It runs one grouped query per portfolio type and merges the rows into
 * DatosCarterasVO beans. Those beans fill the compiled report through a bean data source instead
 * of a report-side query. The constructor turns the filter's quincena into a month before anything
 * else runs. generateReport then loads the data, throws exception 3017 when nothing matches, and
 * otherwise fills and exports through the inherited exportReport.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.vo.DatosCarterasVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class ReporteDeRelacionDeLasCarterasVigenteYVencidaDeLaCarteraTotal
		extends Report implements IReport {

	private Connection conneccion;
	/**
	 * Holds the merged rows that the overridden fillReport reads. generateReport assigns it from
	 * getData() before filling.
	 */
	private List<DatosCarterasVO> lista = new ArrayList<DatosCarterasVO>();

	public ReporteDeRelacionDeLasCarterasVigenteYVencidaDeLaCarteraTotal(
			Connection connection, FiltroVO datosFiltro) {

		super(connection, datosFiltro);
		// Converts a quincena number to its month with ceiling division by 2. For example, 5 gives
		// 2 + 1 = 3 and 24 gives 12 + 0 = 12. The result is written back into the caller's filter
		// as a String, and later steps read it from there.
		datosFiltro.setMes((datosFiltro.getQuincena() / 2)
				+ (datosFiltro.getQuincena() % 2) + "");
		this.connection = connection;

	}

	/**
	 * Order matters: parameters, then data, then the emptiness check, then fill and export. A
	 * failed fill or export returns null, while an empty result set throws instead.
	 */
	@Override
	public ReporteVO generateReport() {

		fillParameters();
		reportName = "ReporteDeRelacionDeLasCarterasVigenteYVencidaDeLaCarteraTotal";
		exportType = datosFiltro.getFormato();
		lista = getData();
		if (validaReporte()) {

			if ((fillReport()) != null) {

				String generatedName = exportReport();
				if (generatedName != null) {
					ReporteVO reporteVO = new ReporteVO();
					reporteVO.setNombre(generatedName);
					return reporteVO;

				}

			}
			return null;
		} else {

			throw ExceptionFactory.getInstance().createException(3017);

		}
	}

	/**
	 * Loads /reports/<reportName>.jasper from the classpath and fills it from lista through
	 * JRBeanCollectionDataSource. A JRException is printed and turned into a null return.
	 */
	@Override
	public JasperPrint fillReport() {

		try {

			report = (JasperReport) JRLoader.loadObject(getClass()
					.getResource("/reports/" + reportName + ".jasper"));
			print = JasperFillManager.fillReport(report, parameters,
					new JRBeanCollectionDataSource(lista));

		} catch (JRException e) {
			e.printStackTrace();
			return null;
		}
		return print;
	}

	/**
	 * MESLETRA uses the month derived from the quincena in the constructor.
	 */
	private void fillParameters() {

		parameters.put("HEADER_IMAGE", headerURL);
		parameters.put("ANIO", datosFiltro.getAnio());
		parameters.put("MESLETRA", cambiarFormato(datosFiltro.getMes()));
	}

	/**
	 * Método que cambia el formato numérico del mes a formato de texto
	 * 
	 * @param mes
	 * @return mesTexto
	 */
	private String cambiarFormato(String mes) {
		// Throws NumberFormatException for a non-numeric month, and returns an empty string for
		// numbers outside 1–12.
		int mesNumero = Integer.parseInt(mes);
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
	 * Vigente rows start with vencida 0 and 100/100 relations. A vencida row with the same
	 * delegación id updates totals and percentages. For example, vigente 30 créditos and 600.0,
	 * with vencida 10 and 200.0, gives 40 and 800.0, with relations of 75% vigente and 25%
	 * vencida. Any exception is rethrown as exception 103.
	 */
	private ArrayList<DatosCarterasVO> getData() {

		// Statements de las querys que se ejecutan
		PreparedStatement stmtVigente = null;
		PreparedStatement stmtVencida = null;

		// Querys que se ejecutan para consulta
		String queryVigente = generarQuery(1);
		String queryVencida = generarQuery(2);

		try {
			ArrayList<DatosCarterasVO> lista = new ArrayList<DatosCarterasVO>();
			// Resultados de la cartera vigente y de la vencida
			ResultSet resultadoVigente = null;
			ResultSet resultadoVencida = null;

			// Column order follows generarQuery: 1 entity, 2 delegación id, 3 description, 4
			// credit count, 5 amount.
			stmtVigente = connection.prepareStatement(queryVigente,
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_UPDATABLE);

			resultadoVigente = stmtVigente.executeQuery();

			// Inserta los datos de la cartera vigente en el arreglo
			while (resultadoVigente.next()) {

				// A vigente-only row copies its count and amount into the totals and sets its own
				// relations to 100%.
				lista.add(new DatosCarterasVO(resultadoVigente.getString(1),
						resultadoVigente.getInt(2), resultadoVigente
								.getString(3), resultadoVigente.getInt(4),
						resultadoVigente.getFloat(5), 0, 0, resultadoVigente
								.getInt(4), resultadoVigente.getFloat(5), 100,
						100, 0, 0));
			}

			stmtVencida = connection.prepareStatement(queryVencida,
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_UPDATABLE);

			resultadoVencida = stmtVencida.executeQuery();

			// recorre los datos de la cartera vencida y los combina con los ya
			// existentes en el arreglo
			while (resultadoVencida.next()) {

				boolean encontro = false;
				for (DatosCarterasVO d : lista) {

					// Matching uses the delegación id alone, so the first list entry with that id
					// receives the vencida values.
					if (d.getId() == resultadoVencida.getInt(2)) {

						d.setCreditosVencida(resultadoVencida.getInt(4));
						d.setImporteVencida(resultadoVencida.getFloat(5));
						d.setCreditosTotal(d.getCreditosVigente()
								+ d.getCreditosVencida());
						d.setImporteTotal(d.getImporteVigente()
								+ d.getImporteVencida());
						// Relations use floating-point division. Credit totals are at least 1
						// because COUNT(*) groups are non-empty, but a zero amount total makes the
						// amount relations NaN.
						d.setRelacionCreditosVigente((d.getCreditosVigente() / (double) d
								.getCreditosTotal()) * 100);
						d.setRelacionImporteVigente(d.getImporteVigente()
								/ d.getImporteTotal() * 100);
						d.setRelacionCreditosVencida((d.getCreditosVencida() / (double) d
								.getCreditosTotal()) * 100);
						d.setRelacionImporteVencida(d.getImporteVencida()
								/ d.getImporteTotal() * 100);
						encontro = true;
						break;
					}

				}

				// A vencida-only row gets zero vigente values and 100% vencida relations.
				if (encontro == false) {

					lista.add(new DatosCarterasVO(resultadoVencida.getString(1),
							resultadoVencida.getInt(2), resultadoVencida
									.getString(3), 0, 0, resultadoVencida
									.getInt(4), resultadoVencida.getFloat(5),
							resultadoVencida.getInt(4), resultadoVencida
									.getFloat(5), 0, 0, 100, 100));
				}
			}

			// Sorting uses the natural order that DatosCarterasVO defines.
			Collections.sort(lista);
			return lista;
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103, e);
		}
	}

	/**
	 * Genera la query correspondiente al stmt de vigencia solicitado en el
	 * metodo
	 * 
	 * @param cartera
	 *            tipo de cartera siendo 1 = Vigente y 2 = Vencida
	 * @return String de la query especificada
	 */
	private String generarQuery(int cartera) {

		StringBuilder query = new StringBuilder();
		// Counts credits and sums int_dev_no_pagado + interes_moratorio + saldo_capital for each
		// entity and delegación.
		query.append(" SELECT cp.id_cat_entidad_fed,  cde.id_cat_delegacion, cde.descripcion,  COUNT(*),  SUM(int_dev_no_pagado + interes_moratorio + saldo_capital)  FROM cartera ca ");
		query.append(" INNER JOIN cat_tipo_cartera ctc ON ca.id_cat_tipo_cartera=ctc.id_cat_tipo_cartera ");
		// 1 restricts to tipo de cartera 1 and 2 to tipo 2. Any other value adds no restriction.
		if (cartera == 1) {
			query.append(" AND (ctc.id_cat_tipo_cartera = 1) ");
		} else if (cartera == 2) {
			query.append(" AND (ctc.id_cat_tipo_cartera = 2) ");
		}
		query.append(" INNER JOIN cartera_detalle cd ON ca.id_cartera = cd.id_cartera ");
		query.append(" INNER JOIN credito_otorgado co ON cd.id_credito_otorgado = co.id_credito_otorgado ");
		query.append(" INNER JOIN orden_descuento od ON co.id_credito_otorgado = od.id_credito_otorgado ");
		query.append(" INNER JOIN cat_tipo_od cto ON cto.id_cat_tipo_od = od.id_cat_tipo_od ");
		query.append(" AND cto.id_cat_tipo_od = 1 ");
		query.append(" INNER JOIN cat_pagaduria cp ON cp.id_cat_pagaduria = od.id_cat_pagaduria ");
		query.append(" AND od.id_cat_ramo = cp. id_cat_ramo ");
		query.append(" INNER JOIN cat_delegacion cde ON cp.id_cat_delegacion = cde.id_cat_delegacion ");
		query.append(" WHERE ctc.eliminado = 0 AND cto.eliminado = 0 AND cde.eliminado = 0 ");
		query.append(" AND od.id_orden_descuento IN ");
		// Only the highest orden_descuento id per credit is joined, so each credit is counted once
		// against its latest order.
		query.append(" (SELECT MAX(id_orden_descuento) FROM orden_descuento GROUP BY id_credito_otorgado) ");
		// The window covers dates after day 15 of the month and before the first of the next
		// month. For example, mes 3 gives mdy(3,15,anio) < fecha < mdy(4,1,anio).
		query.append(" AND ca.fecha > mdy("
				+ Integer.parseInt(datosFiltro.getMes().trim()) + ",15,"
				+ datosFiltro.getAnio() + ")");
		// December is handled separately because there is no month 13; its upper bound is
		// mdy(1,1,…) with getAnio() + 1 as the year.
		if (Integer.parseInt(datosFiltro.getMes().trim()) == 12) { // cuando el
																	// mes es
																	// diciembre
			query.append(" AND ca.fecha < mdy(1,1,"
					+ (datosFiltro.getAnio() + 1) + ") ");// al siguiente año
		} else {
			query.append(" AND ca.fecha < mdy("
					+ (Integer.parseInt(datosFiltro.getMes().trim()) + 1)
					+ ",1," + datosFiltro.getAnio() + ") ");// al siguiente mes
		}
		// Entity, delegación and unidad administrativa filters apply only to positive ids, while
		// the oficina filter applies to any non-zero id.
		if (datosFiltro.getIdCatEntidadFed() > 0) {
			query.append(" and co.id_cat_entidad_fed = ").append(
					datosFiltro.getIdCatEntidadFed());
		}
		if (datosFiltro.getIdCatDelegacion() > 0) {
			query.append(" and co.id_cat_delegacion = ").append(
					datosFiltro.getIdCatDelegacion());
		}
		if (datosFiltro.getIdCatUnidadAdmin() > 0) {
			query.append(" and co.id_cat_unidad_admin = ").append(
					datosFiltro.getIdCatUnidadAdmin());
		}
		if (datosFiltro.getIdCatOficina() != 0) {
			query.append(" and co.id_cat_oficina = ").append(
					datosFiltro.getIdCatOficina());
		}
		// Positional grouping on the first three selected columns: entity, delegación id and
		// description.
		query.append(" GROUP BY 1,2,3 ");

		return query.toString();
	}

	/**
	 * Valida si existen datos para rellenar el reporte
	 * 
	 * @return true Si posee registros
	 * @return false No contiene registros
	 */
	private boolean validaReporte() {

		// True when getData returned at least one row.
		if (lista.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
