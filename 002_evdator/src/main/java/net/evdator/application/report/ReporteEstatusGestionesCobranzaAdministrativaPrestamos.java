/*
 * Produces a report of granted loans whose latest status is in a fixed set, with borrower,
 * address, balance and cred_despacho_ext data. The rows can be narrowed by catalog ids, date
 * range, status and balance range. generateReport first stores the SQL under QUERY, then copies
 * export and subreport directories from the filter map, and only then runs the inherited fill and
 * export steps. The exported file name is returned inside a ReporteVO, or null if filling or
 * exporting yields null.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ReporteEstatusGestionesCobranzaAdministrativaPrestamos extends Report implements IReport {

	/**
	 * Logger named after the runtime class and used only by modificaPaths.
	 */
	Logger log = Logger.getLogger(this.getClass());

	public ReporteEstatusGestionesCobranzaAdministrativaPrestamos(Connection _connection, FiltroVO datosFiltro) {
		super(_connection, datosFiltro);
	}

	public ReporteVO generateReport() {
		System.out.println("Generando Reporte Aplicacion");
		fillParameters();
		reportName = "ReporteEstatusGestionesCobranzaAdministrativaPrestamos";
		exportType = datosFiltro.getFormato();
		// modificaPaths writes only EXPORT_PATH_KEY and SUBREPORT_DIR, so the QUERY set just
		// before is kept. It must run before fillReport for the directories to be in the map when
		// filling starts.
		modificaPaths();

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

	/**
	 * The base query keeps only loans whose own latest status (its row of the loan's latest
	 * fecha_estatus) is 3, 5 or 8.
	 */
	private void fillParameters() {
		StringBuilder query = new StringBuilder("");

		// All tables are joined through WHERE equalities, so a loan lacking any related row
		// (address, saldo, either status table, cred_despacho_ext and so on) drops out. A loan
		// with several rows in a one-to-many table such as dh_direccion or cred_despacho_ext
		// appears once per combination.
		query.append("SELECT ").append("t0.id_cat_entidad_fed, ").append("t7.nombre as entidad, ")
				.append("t0.id_cat_delegacion , ").append("t5.descripcion as delegacion, ")
				.append("t0.id_cat_unidad_admin, ").append("t15.descripcion_unidad_administrativa, ")
				.append("t0.id_cat_oficina, ").append("t16.descripcion, ")
				.append("t1.nombre ||' '|| t1.primer_apellido ||' '|| t1.segundo_apellido as nombre, ")
				.append("t1.rfc, ")
				.append("t3.calle ||' '|| t3.num_int ||' '|| t3.num_ext ||' '||t4.descripcion||' '|| t5.descripcion ||' '|| t4.codigo_postal||' '|| t7.nombre as direccion, ")
				.append("t0.num_renrivan, ").append("t0.numero_prestamo, ").append("t9.descripcion, ")
				.append("t0.fecha_otorgamiento, ").append("t0.descuento, ").append("t0.plazo, ")
				.append("t0.id_cat_ramo, ").append("t0.id_cat_pagaduria, ").append("t10.id_cat_ramo, ")
				.append("t10.id_cat_pagaduria, ").append("t0.capital_original, ").append("t0.interes_original, ")
				.append("t0.iva_original, ").append("t11.capital_real, ").append("t11.interes_real, ")
				.append("t11.iva_real, ")
				.append("(t11.capital_real + t11.interes_real + t11.iva_real) as saldo_total, ")
				.append("t12.id_estatus_prestamo, ").append("t13.id_estatus_alt_cred, ").append("t14.fecha ")
				.append("FROM ").append("credito_otorgado as t0, ").append("derechohabiente as t1, ")
				.append("dh_direccion as t2, ").append("direccion as t3, ").append("cat_colonia as t4, ")
				.append("cat_delegacion as t5, ").append("cat_codigo_postal as t6, ").append("cat_entidad_fed as t7, ")
				.append("credito_sol as t8, ").append("cat_tipo_prestamo as t9, ").append("orden_descuento as t10, ")
				.append("saldo as t11, ").append("estatus_prestamo as t12, ").append("estatus_alt_cred as t13, ")
				.append("cred_despacho_ext as t14, ").append("cat_unidad_admin as t15, ").append("cat_oficina as t16 ")
				.append("WHERE ").append("t0.num_renrivan=t1.num_renrivan ").append("and t0.num_renrivan=t2.num_renrivan ")
				.append("and t2.id_direccion=t3.id_direccion ").append("and t3.id_cat_colonia=t4.id_cat_colonia ")
				.append("and t0.id_cat_delegacion=t5.id_cat_delegacion ")
				.append("and t4.codigo_postal = t6.codigo_postal ")
				.append("and t6.id_cat_entidad_fed=t7.id_cat_entidad_fed ")
				.append("and t0.id_credito_sol=t8.id_credito_sol ")
				.append("and t8.id_cat_tipo_prestamo=t9.id_cat_tipo_prestamo ")
				.append("and t0.id_credito_otorgado=t10.id_credito_otorgado ").append("and t0.id_saldo=t11.id_saldo ")
				.append("and t0.id_credito_otorgado=t12.id_credito_otorgado ")
				.append("and t0.id_credito_otorgado=t13.id_credito_otorgado ")
				.append("and t0.id_credito_otorgado = t14.id_credito_otorgado ")
				.append("and t0.id_cat_unidad_admin=t15.id_cat_unidad_admin ")
				.append("and t0.id_cat_oficina = t16.id_cat_oficina ")
				.append("and t12.fecha_estatus=(select max(fecha_estatus) from estatus_prestamo where id_credito_otorgado = t0.id_credito_otorgado) ")
				.append("and t12.id_cat_estatus_pres in (3,5,8) ");

		// The range is added only when both dates are set, and BETWEEN includes both ends.
		if (datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null) {
			// java.sql.Date renders as yyyy-mm-dd, the shape the '%Y-%m-%d' format describes, and
			// the time of day of each filter date is discarded.
			query.append(" and t0.fecha_otorgamiento BETWEEN TO_DATE('" + new java.sql.Date(datosFiltro.getFechaInicial().getTime())
					+ "', '%Y-%m-%d') and  TO_DATE('" + new java.sql.Date(datosFiltro.getFechaFinal().getTime()) + "', '%Y-%m-%d') ");
		}

		// Zero in a catalog id means no restriction. t7 is reached through the address's postal
		// code, so the entity filter applies to the borrower's address, while the delegation
		// filter on t5 uses the loan's own delegation.
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			query.append(" AND ").append("t7.id_cat_entidad_fed= " + datosFiltro.getIdCatEntidadFed());
		}
		if (datosFiltro.getIdCatDelegacion() != 0) {
			query.append(" AND ").append("t5.id_cat_delegacion= " + datosFiltro.getIdCatDelegacion());
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			query.append(" AND ").append("t15.id_cat_unidad_admin = " + datosFiltro.getIdCatUnidadAdmin());
		}
		if (datosFiltro.getIdCatOficina() != 0) {
			query.append(" AND ").append("t16.id_cat_oficina = " + datosFiltro.getIdCatOficina());
		}
		if (datosFiltro.getIdCatTipoPrestamo() != 0) {
			query.append(" AND ")
					.append("t9.id_cat_tipo_prestamo = " + datosFiltro.getIdCatTipoPrestamo());
		}
		// The status is unboxed, so it must not be null. A non-zero value narrows the 3, 5, 8 set
		// to that one status, and a value outside the set returns no rows.
		if (datosFiltro.getIdCatEstatusPres().intValue() != 0) {
			query.append(" AND ").append("t12.id_cat_estatus_pres = " + datosFiltro.getIdCatEstatusPres());
		}

		// The balance range is skipped only when the two bounds sum to zero, for example when both
		// are 0. With 100 and 500 it keeps loans whose capital plus interest plus IVA is from 100
		// to 500 inclusive. Both bounds are unboxed, so neither may be null.
		if (datosFiltro.getSaldoInicial().doubleValue() + datosFiltro.getSaldoFinal().doubleValue() != 0.0) {
			query.append(" AND ").append("(t11.capital_real + t11.interes_real + t11.iva_real) >= "
					+ datosFiltro.getSaldoInicial() + " and (t11.capital_real + t11.interes_real + t11.iva_real)<= "
					+ datosFiltro.getSaldoFinal());
		}
		parameters.put("QUERY", query.toString());
	}

	/**
	 * Copies directory settings from the filter map when the keys are present. The export path
	 * gains a trailing File.separator, so out becomes out/ on Unix-like systems, while
	 * SUBREPORT_DIR is copied as is. Any exception, including one from toMap, is logged and
	 * swallowed, so generation continues with the parameters already set.
	 */
	private void modificaPaths() {
		try {
			if (datosFiltro != null) {
				Map<String, Object> mapFiltro = datosFiltro.toMap();
				if (mapFiltro.containsKey("EXPORT_PATH_KEY")) {
					log.info("Directorio de Exportacion: --> " + mapFiltro.get("EXPORT_PATH_KEY"));
					parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator);
				}
				if (mapFiltro.containsKey("SUBREPORT_DIR")) {
					log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR"));
					parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				}
			} else {
				log.warn("El filtro VO llego nulo ");
			}
		} catch (Exception e) {
			log.error("No se pudieron cargar los parametros: ", e);
		}
	}
}
