/*
 * Puts the loans the business-bean tests read, on the catalogs from FilasNegocio. prestamo writes
 * an IVA type, a request, a balance and a loan under one id. orden adds a discount order together
 * with the balance parameters. delegaciones and proyeccion set refund projections per delegation
 * and month. Every insert except the projection's keeps an existing row, so FilasNegocio.catalogos
 * must have run first, and values from an earlier run stand.
 */
package net.evdator.application.remote;

import java.util.Calendar;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Loans of the business beans' tests, on FilasNegocio's catalogs:
 * delegation 918 of entity "97", ramo 918 and paying office "91800". Holders, requests, balances
 * and loans take ids from 984001 on; each row is put once (ON CONFLICT DO NOTHING).
 */
final class FilasPrestamo {

	private FilasPrestamo() {
	}

	/**
	 * Loan id (request and balance of the same id) of the holder, with its number, capital granted
	 * and real balance, granted on 2026-01-10 at 36% a year with IVA of type "K" (16% from 2026).
	 */
	static void prestamo(JdbcTemplate jdbc, int id, int numRenrivan, double numero, double capital, double saldo) {
		// The IVA type row is shared by every loan and is inserted only the first time.
		jdbc.update("INSERT INTO cat_tipo_iva (id_cat_tipo_iva, tipo_iva, descripcion, eliminado, porcentaje_tipo_iva, anio_inicio, quincena_inicio)"
				+ " VALUES (984001, 'K', 'IVA B4', '0', 0.16, 2026, 1) ON CONFLICT DO NOTHING");
		// The request also uses the loan id as its folio.
		FilasNegocio.solicitud(jdbc, id, numRenrivan, 2026, id);
		jdbc.update("INSERT INTO saldo (id_saldo, capital_real, interes_real, iva_real) VALUES (?, ?, 0, 0) ON CONFLICT DO NOTHING", id, saldo);
		// capital fills both capital_original and importe_liquido; interest and IVA start at zero,
		// with a fixed discount of 500 over quincenas 2 to 24.
		jdbc.update("INSERT INTO credito_otorgado (id_credito_otorgado, id_credito_sol, num_renrivan, id_cat_oficina, id_cat_delegacion,"
				+ " id_cat_entidad_fed, id_cat_unidad_admin, id_cat_pagaduria, id_cat_ramo, numero_prestamo, anio_folio, id_saldo,"
				+ " capital_original, importe_liquido, interes_original, iva_original, tasa_interes, tipo_iva, tasa_iva, fecha_otorgamiento, plazo, descuento, anio_inicial, quincena_inicial,"
				+ " anio_final, quincena_final)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 2026, ?, ?, ?, 0, 0, 0.36, 'K', 0.16, DATE '2026-01-10', 24, 500, 2026, 2, 2026, 24) ON CONFLICT DO NOTHING",
				id, id, numRenrivan, FilasNegocio.OFICINA, FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD, FilasNegocio.UNIDAD,
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO, numero, id, capital, capital);
	}

	/**
	 * What the balance service reads besides the loan: the start dates of interest blocks and
	 * payment breakdown (general parameters 3 and 4, after any loan here) and a CETE rate for the
	 * moratory interest (cat_cete).
	 */
	static void parametrosSaldo(JdbcTemplate jdbc) {
		// Ids 984003 and 984004 hold parameters 3 and 4; their far-future date places these
		// settings after any loan built here.
		for (int parametro = 3; parametro <= 4; parametro++) {
			jdbc.update("INSERT INTO cat_par_general (id_cat_par_general, descripcion, eliminado, parametro, fecha) VALUES (?, 'PARAMETRO B4', '0', ?, DATE '2999-12-31')"
					+ " ON CONFLICT DO NOTHING", 984000 + parametro, parametro);
		}
		jdbc.update("INSERT INTO cat_cete (id_cat_cete, cetes_trimestre, eliminado, fecha, porcentaje_aplicar) VALUES (984, 1, '0', DATE '2026-01-01', 0.08) ON CONFLICT DO NOTHING");
	}

	/** The loan's discount order (type 984): 500 a quincena over quincenas 2 to 24 of 2026, and the balance parameters. */
	static void orden(JdbcTemplate jdbc, int id) {
		// The order call also puts the balance parameters, so one call gives a loan everything its
		// balance reads.
		parametrosSaldo(jdbc);
		jdbc.update("INSERT INTO cat_tipo_od (id_cat_tipo_od, id_tipo_od, descripcion, eliminado) VALUES (984, 984, 'ALTA B4', '0') ON CONFLICT DO NOTHING");
		// plazo 23 is the count of quincenas 2 through 24.
		jdbc.update("INSERT INTO orden_descuento (id_orden_descuento, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, id_cat_tipo_od, importe,"
				+ " anio_inicio, quincena_ini, anio_fin, quincena_fin, plazo, estatus) VALUES (?, ?, ?, ?, 984, 500, 2026, 2, 2026, 24, 23, 1)"
				+ " ON CONFLICT DO NOTHING", id, id, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
	}

	/** Delegations 984, 985 and 986 of entity "97", asking for their refund funding automatically. */
	static void delegaciones(JdbcTemplate jdbc) {
		// Delegations 984 to 986 share bank 918 from FilasNegocio, with radicacion_automatica set
		// to '1'.
		for (int delegacion = 984; delegacion <= 986; delegacion++) {
			jdbc.update("INSERT INTO cat_delegacion (id_cat_delegacion, id_cat_entidad_fed, descripcion, eliminado, radicacion_automatica, id_cat_banco)"
					+ " VALUES (?, ?, 'DELEGACION B4', '0', '1', 918) ON CONFLICT DO NOTHING", delegacion, FilasNegocio.ENTIDAD);
		}
	}

	/** The refund projection of the delegation for the month of the date, replacing any it had. */
	static void proyeccion(JdbcTemplate jdbc, int delegacion, Calendar mes, double proyeccion, double comprometido) {
		// Each delegation gets a block of 20 ids, one per month. Calendar.MONTH counts from 0, so
		// delegation 985 in March gives 984100 + 20 + 3 = 984123.
		int id = 984100 + (delegacion - 984) * 20 + mes.get(Calendar.MONTH) + 1;
		// Deleting by id and by delegation, year and month removes every row that could clash with
		// the insert, which has no ON CONFLICT.
		jdbc.update("DELETE FROM proy_devolucion WHERE id_proy_devolucion = ? OR (id_cat_delegacion = ? AND anio = ? AND mes = ?)", id, delegacion,
				mes.get(Calendar.YEAR), mes.get(Calendar.MONTH) + 1);
		jdbc.update("INSERT INTO proy_devolucion (id_proy_devolucion, anio, mes, proyeccion, presupuesto_comprometido, presupuesto_ejercido,"
				+ " id_cat_delegacion, id_cat_entidad_fed) VALUES (?, ?, ?, ?, ?, 0, ?, ?)", id, mes.get(Calendar.YEAR), mes.get(Calendar.MONTH) + 1,
				proyeccion, comprometido, delegacion, FilasNegocio.ENTIDAD);
	}
}
