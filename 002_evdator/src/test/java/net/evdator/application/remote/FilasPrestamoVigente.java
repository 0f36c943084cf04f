/*
 * Writes the catalogs and current loans of the business-bean tests through fila, a generic insert
 * that keeps any row already there. catalogos puts one set of catalogs under id 81000, plus the
 * certifier, IVA and balance settings. prestamo first deletes a loan and every row that names it
 * with borrarPrestamo, then rebuilds the holder, plaza, request, balance, loan, discount order and
 * status. Because fila never overwrites, that delete is what gives each prestamo call fresh
 * values, while catalog rows keep whatever an earlier run left.
 */
package net.evdator.application.remote;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The rows the business-bean tests put: one set of catalogs (ids 81000, entidad 81)
 * and loans numbered after the holder (ids 81001 and up), each with its application, balance,
 * status and plaza.
 */
public final class FilasPrestamoVigente {

	/**
	 * Id of every catalog row here; derived ids add to it, giving IVA types 81001 and 81002 and
	 * parameters 81003 and 81004.
	 */
	public static final int CAT = 81000;

	/** The pagaduría id has five characters, as the payment DAO pads it to. */
	public static final String ENTIDAD = "81", PAGADURIA = "B1P81";

	private FilasPrestamoVigente() {
	}

	/** A row of the table, kept if it is there from an earlier run. */
	public static void fila(JdbcTemplate jdbc, String table, Object... columnsAndValues) {
		// Walks the arguments as column, value pairs: ("a", 1, "b", 2) gives columns (a,b), marks
		// (?,?) and values {1, 2}.
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		Object[] values = new Object[columnsAndValues.length / 2];
		for (int i = 0; i < columnsAndValues.length; i += 2) {
			// The comma is left out only before the first column.
			cols.append(i == 0 ? "" : ",").append(columnsAndValues[i]);
			marks.append(i == 0 ? "?" : ",?");
			values[i / 2] = columnsAndValues[i + 1];
		}
		// Table and column names go into the SQL text; only the values are bound.
		jdbc.update("INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ") ON CONFLICT DO NOTHING", values);
	}

	public static void catalogos(JdbcTemplate jdbc) {
		fila(jdbc, "cat_banco", "id_cat_banco", CAT, "descripcion_banco", "B1 BANCO", "eliminado", "0");
		fila(jdbc, "cat_entidad_fed", "id_cat_entidad_fed", 81, "nombre", "B1 ENTIDAD", "eliminado", "0");
		fila(jdbc, "cat_delegacion", "id_cat_delegacion", CAT, "id_cat_entidad_fed", ENTIDAD, "id_cat_banco", CAT, "descripcion",
				"B1 DELEGACION", "eliminado", "0", "radicacion_automatica", "0");
		fila(jdbc, "cat_unidad_admin", "id_cat_unidad_admin", CAT, "id_unidad_admin", CAT, "id_cat_delegacion", CAT,
				"id_cat_entidad_fed", ENTIDAD, "descripcion_unidad_administrativa", "B1 UNIDAD", "eliminado", "0");
		fila(jdbc, "cat_oficina", "id_cat_oficina", CAT, "id_cat_unidad_admin", CAT, "descripcion", "B1 OFICINA", "eliminado", "0");
		fila(jdbc, "cat_ramo", "id_cat_ramo", CAT, "denominacion", "B1 RAMO");
		fila(jdbc, "cat_pagaduria", "id_cat_pagaduria", PAGADURIA, "id_cat_ramo", CAT, "id_cat_delegacion", CAT,
				"id_cat_entidad_fed", ENTIDAD, "descripcion", "B1 PAGADURIA");
		fila(jdbc, "cat_tipo_prestamo", "id_cat_tipo_prestamo", CAT, "descripcion", "B1 TIPO", "eliminado", "0");
		fila(jdbc, "cat_nombramiento", "id_cat_nombramiento", CAT, "descripcion", "B1 NOMBRAMIENTO", "eliminado", "0");
		fila(jdbc, "cat_t_nombramient", "id_cat_t_nombramient", CAT, "descripcion", "B1 T NOMBRAMIENTO");
		fila(jdbc, "cat_forma_pago", "id_cat_forma_pago", CAT, "descripcion", "B1 FORMA", "eliminado", "0");
		// a current loan's status (3)
		fila(jdbc, "cat_estatus_pres", "id_cat_estatus_pres", CAT, "id_estatus_pres", 3, "descripcion_estatus", "B1 VIGENTE",
				"eliminado", "0");
		fila(jdbc, "cat_tipo_presto", "id_cat_tipo_presto", CAT, "id_tipo_presto", CAT, "descripcion", "B1 PRESTO", "eliminado", "0");
		fila(jdbc, "cat_afectacion_p", "id_cat_afectacion_p", CAT, "id_cat_tipo_presto", CAT, "descripcion", "B1 AFECTACION", "eliminado", "0");
		fila(jdbc, "proveedor", "id_proveedor", CAT, "razon_social", "B1 PROVEEDOR");
		fila(jdbc, "cat_cete", "id_cat_cete", CAT, "cetes_trimestre", 1, "porcentaje_aplicar", 0.1, "eliminado", "0", "fecha",
				java.sql.Date.valueOf("2024-01-01"));
		// Holder 81000 belongs to the certifier: plaza 81000 names the holder and cat_certificador
		// names the plaza, so the three rows come in that order.
		fila(jdbc, "derechohabiente", "num_renrivan", CAT, "rfc", "BUNO810101", "nombre", "CERTIFICADOR", "primer_apellido", "B1");
		fila(jdbc, "plaza", "id_plaza", CAT, "id_cat_pagaduria", PAGADURIA, "id_cat_ramo", CAT, "id_cat_t_nombramient", CAT,
				"num_renrivan", CAT, "estatus", "1");
		fila(jdbc, "cat_certificador", "id_cat_certificador", CAT, "id_plaza", CAT, "nombre", "B1 CERTIFICADOR", "eliminado", "0");
		fila(jdbc, "cat_tipo_od", "id_cat_tipo_od", CAT, "id_tipo_od", CAT, "descripcion", "B1 ALTA", "eliminado", "0");
		// IVA "Q" of 16% from quincenas 1 and 2 of 2024; the interest-block and payment-breakdown
		// settings start later, so the balance is worked quincena by quincena
		for (int quincena = 1; quincena <= 2; quincena++) {
			// Two rows of type "Q", one starting at quincena 1 and one at quincena 2, both at 16%.
			fila(jdbc, "cat_tipo_iva", "id_cat_tipo_iva", CAT + quincena, "tipo_iva", "Q", "descripcion", "B1 IVA", "eliminado", "0",
					"porcentaje_tipo_iva", 0.16, "anio_inicio", 2024, "quincena_inicio", quincena);
		}
		for (int parametro = 3; parametro <= 4; parametro++) {
			// The check counts rows by parameter, not by id, so a setting that another fixture put
			// under a different id keeps this one out.
			if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_par_general WHERE parametro = ?", parametro) == 0) {
				fila(jdbc, "cat_par_general", "id_cat_par_general", CAT + parametro, "descripcion", "B1 PARAMETRO", "eliminado", "0",
						"parametro", parametro, "fecha", java.sql.Date.valueOf("2999-12-31"));
			}
		}
	}

	/** Deletes loan n and the rows that name it. */
	public static void borrarPrestamo(JdbcTemplate jdbc, int n) {
		// Rows that point at the loan go before the loan itself; then the request's plaza link,
		// its rejection and the request; and last the balance and plaza that the loan and request
		// named.
		for (String table : new String[] { "estatus_prestamo", "estatus_alt_cred", "pago_prestamo", "orden_descuento", "cartera_detalle", "interes_moratorio",
				"cancela_prestamo", "citatorio", "devolucion" }) {
			jdbc.update("DELETE FROM " + table + " WHERE id_credito_otorgado = ?", n);
		}
		jdbc.update("DELETE FROM credito_otorgado WHERE id_credito_otorgado = ?", n);
		// History rows are found by loan number, which is stored as a double.
		jdbc.update("DELETE FROM cred_ot_historico WHERE numero_prestamo = ?", (double) n);
		jdbc.update("DELETE FROM cred_sol_plaza WHERE id_credito_sol = ?", n);
		jdbc.update("DELETE FROM sol_rechazada WHERE id_credito_sol = ?", n);
		jdbc.update("DELETE FROM credito_sol WHERE id_credito_sol = ?", n);
		jdbc.update("DELETE FROM saldo WHERE id_saldo = ?", n);
		jdbc.update("DELETE FROM plaza WHERE id_plaza = ?", n);
	}

	/**
	 * Loan n of holder n (application n with folio n, balance n, plaza n): capital granted on
	 * 2024-01-10, 24 quincenas of 2024 at 36% a year, IVA type "Q", one discount order of capital / 16
	 * a quincena, the current status (3) since the grant.
	 */
	public static void prestamo(JdbcTemplate jdbc, int n, double capital) {
		// Deleting first makes every following fila insert new values; without it, rows from an
		// earlier call with another capital would be kept.
		borrarPrestamo(jdbc, n);
		fila(jdbc, "derechohabiente", "num_renrivan", n, "rfc", "BUNO" + n, "curp", "CURPB1" + n, "nombre", "NOMBRE" + n,
				"primer_apellido", "APELLIDO" + n, "segundo_apellido", "B1");
		fila(jdbc, "plaza", "id_plaza", n, "id_cat_pagaduria", PAGADURIA, "id_cat_ramo", CAT, "id_cat_t_nombramient", CAT,
				"num_renrivan", n, "estatus", "1");
		fila(jdbc, "credito_sol", "id_credito_sol", n, "id_cat_delegacion", CAT, "id_cat_entidad_fed", ENTIDAD,
				"id_cat_tipo_prestamo", CAT, "id_cat_unidad_admin", CAT, "num_renrivan", n, "id_cat_oficina", CAT,
				"id_cat_certificador", CAT, "id_cat_forma_pago", CAT, "id_cat_nombramiento", CAT, "numero_folio", (double) n,
				"anio", 2024, "fecha_solicitud", java.sql.Date.valueOf("2024-01-05"), "monto_solicitado", capital, "plazo", 24);
		fila(jdbc, "cred_sol_plaza", "id_credito_sol", n, "id_plaza", n);
		// The real balance starts as the whole capital, with no interest or IVA.
		fila(jdbc, "saldo", "id_saldo", n, "capital_real", capital, "interes_real", 0.0, "iva_real", 0.0);
		// For a capital of 16000: interest of 4800 (capital * 0.3) and a discount of 1000 a
		// quincena (capital / 16).
		fila(jdbc, "credito_otorgado", "id_credito_otorgado", n, "id_saldo", n, "numero_prestamo", (double) n, "id_cat_delegacion", CAT,
				"id_cat_entidad_fed", ENTIDAD, "id_cat_oficina", CAT, "id_cat_pagaduria", PAGADURIA, "id_cat_ramo", CAT,
				"id_cat_unidad_admin", CAT, "id_credito_sol", n, "num_renrivan", n, "id_cat_afectacion_p", CAT, "id_proveedor", CAT, "fecha_otorgamiento",
				java.sql.Date.valueOf("2024-01-10"), "capital_original", capital, "interes_original", capital * 0.3, "tasa_interes", 0.36,
				"tipo_iva", "Q", "descuento", capital / 16, "anio_inicial", 2024, "quincena_inicial", 1, "anio_final", 2024,
				"quincena_final", 24, "plazo", 24);
		// its IVA (none, as its balance), which the invoice of every active order adds
		jdbc.update("UPDATE credito_otorgado SET iva_original = 0 WHERE id_credito_otorgado = ? AND iva_original IS NULL", n);
		fila(jdbc, "orden_descuento", "id_orden_descuento", n, "id_credito_otorgado", n, "id_cat_pagaduria", PAGADURIA, "id_cat_ramo", CAT,
				"id_cat_tipo_od", CAT, "importe", capital / 16, "anio_inicio", 2024, "quincena_ini", 1, "anio_fin", 2024, "quincena_fin", 24,
				"plazo", 24, "estatus", 1);
		// status 3 under whichever catalog row holds the code (unique: another class's may)
		int vigente = jdbc.queryForInt("SELECT id_cat_estatus_pres FROM cat_estatus_pres WHERE id_estatus_pres = 3");
		fila(jdbc, "estatus_prestamo", "id_estatus_prestamo", n, "id_credito_otorgado", n, "id_cat_estatus_pres", vigente, "fecha_estatus",
				java.sql.Date.valueOf("2024-01-10"));
		// fila keeps any existing row with id n, even one of another loan, so the catalog is set
		// again by id.
		jdbc.update("UPDATE estatus_prestamo SET id_cat_estatus_pres = ? WHERE id_estatus_prestamo = ?", vigente, n);
	}
}
