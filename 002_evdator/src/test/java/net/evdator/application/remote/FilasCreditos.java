/*
 * Builds the rows and program state that the loan-status tests share. start() runs the program,
 * signs a user in, and keeps a JdbcTemplate on its data source in static fields. The other methods
 * put catalogs, a holder with request, balance and loan, a discount order, status rows and status
 * catalog entries, mostly through FilasPrestamoVigente.fila, which keeps rows already there.
 * start() must be called before any other method, since all of them use jdbc.
 */
package net.evdator.application.remote;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * What the business-bean tests share: the program started once per class, a user
 * signed in on the calling thread, and rows with ids 172xx (entity "72"), kept on a rerun.
 * Loan 17201 (number 17201) of holder 17201, in delegacion 17201, with its request, balance and
 * catalogs; the request 17201 (folio 172010) is of type 17201, nombramiento 17201, forma de pago 17201.
 */
public class FilasCreditos {

	/**
	 * Set by start(); the test class closes it when it is done.
	 */
	static Main main;
	/**
	 * Uses the program's own data source, so rows written here are the ones the beans read.
	 */
	static JdbcTemplate jdbc;

	static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		// Built after the sign-in, once Main has started the business context that the data source
		// is read from.
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
	}

	static <T> T bean(String nombre, Class<T> local) throws Exception {
		// Takes the bean from the running program by its name, typed as the given local view.
		return main.lookup(nombre, local);
	}

	/** The folder of the exported reports (reports.exportPath of config.properties). */
	static String exportPath() throws Exception {
		java.util.Properties config = new java.util.Properties();
		config.load(FilasCreditos.class.getResourceAsStream("/config.properties"));
		return config.getProperty("reports.exportPath");
	}

	/** A row of the table, kept if it is there from an earlier run. */
	static void row(String table, Object... columnsAndValues) {
		FilasPrestamoVigente.fila(jdbc, table, columnsAndValues);
	}

	/**
	 * Each catalog comes after the rows its ids point to: bank and entity before delegation,
	 * delegation before unit, unit before office, and ramo before paying office.
	 */
	static void catalogos() {
		row("cat_banco", "id_cat_banco", 17201, "descripcion_banco", "B2 BANCO", "eliminado", "0");
		row("cat_entidad_fed", "id_cat_entidad_fed", 72, "nombre", "B2 ENTIDAD", "eliminado", "0");
		row("cat_delegacion", "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72", "id_cat_banco", 17201, "descripcion", "B2 DELEGACION",
				"eliminado", "0");
		row("cat_unidad_admin", "id_cat_unidad_admin", 17201, "id_unidad_admin", 17201, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72",
				"descripcion_unidad_administrativa", "B2 UNIDAD", "eliminado", "0");
		row("cat_oficina", "id_cat_oficina", 17201, "id_cat_unidad_admin", 17201, "descripcion", "B2 OFICINA", "eliminado", "0");
		row("cat_ramo", "id_cat_ramo", 17201, "denominacion", "B2 RAMO");
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "72P", "id_cat_ramo", 17201, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72",
				"descripcion", "B2 PAGADURIA");
		row("cat_tipo_prestamo", "id_cat_tipo_prestamo", 17201, "descripcion", "B2 TIPO", "eliminado", "0");
		row("cat_nombramiento", "id_cat_nombramiento", 17201, "descripcion", "B2 NOMBRAMIENTO", "eliminado", "0");
		row("cat_estatus", "id_cat_estatus", "B2", "descripcion", "B2 ACTIVO");
		row("cat_forma_pago", "id_cat_forma_pago", 17201, "descripcion", "B2 FORMA", "eliminado", "0");
	}

	/** Holder n with a request, balance and loan, all numbered n (17201 and up). */
	static void prestamo(int n) {
		// Catalogs come first so the holder, request and loan can name them; a repeated call does
		// no harm, since every row() keeps rows that already exist.
		catalogos();
		row("derechohabiente", "num_renrivan", n, "rfc", "B2R" + n, "curp", "B2C" + n, "nombre", "B2NOMBRE", "primer_apellido", "B2PATERNO",
				"segundo_apellido", "B2MATERNO", "numero_seguridad_social", "B2N" + n, "id_cat_estatus", "B2",
				"sexo", "M", "fecha_nacimiento", java.sql.Date.valueOf("1980-05-05"));
		// numero_folio is n * 10, so 172010 for loan 17201.
		row("credito_sol", "id_credito_sol", n, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72", "id_cat_tipo_prestamo", 17201,
				"id_cat_unidad_admin", 17201, "id_cat_oficina", 17201, "id_cat_nombramiento", 17201, "id_cat_forma_pago", 17201,
				"num_renrivan", n, "estatus", "O", "modalidad", "F", "numero_folio", n * 10.0);
		row("saldo", "id_saldo", n, "capital_real", 1000.0, "interes_real", 100.0, "iva_real", 16.0);
		// numero_prestamo is stored as a double, which is why the tests pass loan numbers like
		// 17201.0.
		row("credito_otorgado", "id_credito_otorgado", n, "numero_prestamo", (double) n, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72",
				"id_cat_oficina", 17201, "id_cat_pagaduria", "72P", "id_cat_ramo", 17201, "id_cat_unidad_admin", 17201, "id_credito_sol", n,
				"num_renrivan", n, "id_saldo", n, "fecha_otorgamiento", java.sql.Date.valueOf("2026-01-15"), "capital_original", 10000.0, "importe_liquido", 9000.0,
				"interes_original", 1200.0, "iva_original", 192.0, "tasa_interes", 0.12, "tasa_iva", 0.16, "tipo_iva", "N", "plazo", 24, "anio_inicial", 2026, "quincena_inicial", 3,
				"anio_final", 2027, "quincena_final", 2);
	}

	/** The discount order of loan n (pagaduria 72P), running from last year's first quincena to next year's last. */
	static void orden(int n) {
		// The year comes from the clock, so the order runs from last year's quincena 1 to next
		// year's quincena 24 and covers today whenever the test runs.
		int anio = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
		row("cat_tipo_od", "id_cat_tipo_od", 17201, "id_tipo_od", 17201, "descripcion", "B2 ALTA", "eliminado", "0");
		row("orden_descuento", "id_orden_descuento", n, "id_credito_otorgado", n, "id_cat_pagaduria", "72P", "id_cat_ramo", 17201,
				"id_cat_tipo_od", 17201, "importe", 500.0, "plazo", 24, "estatus", 1, "anio_inicio", anio - 1, "quincena_ini", 1,
				"anio_fin", anio + 1, "quincena_fin", 24);
	}

	/**
	 * Loan n's only status: the program numbers its own status rows from the highest id it read
	 * when it started, so this row takes an id well above it.
	 */
	static void estatus(int n, int catEstatus) {
		estatus("estatus_prestamo", n, catEstatus);
	}

	/** The same in estatus_prestamo or estatus_alt_cred. */
	static void estatus(String tabla, int n, int catEstatus) {
		// Any table name other than estatus_prestamo takes the alternate-status id column.
		String id = tabla.equals("estatus_prestamo") ? "id_estatus_prestamo" : "id_estatus_alt_cred";
		// The delete leaves the loan with only the row inserted next.
		jdbc.update("DELETE FROM " + tabla + " WHERE id_credito_otorgado = ?", n);
		// The id is the table's highest plus 1000 (1000 on an empty table), worked out in the same
		// statement as the insert.
		jdbc.update("INSERT INTO " + tabla + " (" + id + ", id_credito_otorgado, id_cat_estatus_pres, fecha_estatus)"
				+ " SELECT COALESCE(MAX(" + id + "), 0) + 1000, ?, ?, DATE '2026-01-15' FROM " + tabla, n, catEstatus);
	}

	/** The catalog entry of loan status idEstatusPres (under id idEstatusPres, or 1720000 + it when that id is another's), and its id. */
	static int catalogoEstatus(int idEstatusPres) {
		// Id idEstatusPres is tried first. If that id already holds another code, row() leaves it,
		// and the second id, 1720000 + idEstatusPres, gets this code; for code 5 with row 5 taken,
		// that is 1720005.
		for (int id : new int[] { idEstatusPres, 1720000 + idEstatusPres }) {
			row("cat_estatus_pres", "id_cat_estatus_pres", id, "id_estatus_pres", idEstatusPres, "descripcion_estatus", "B2 " + idEstatusPres, "eliminado", "0");
		}
		// Returns the single catalog id that holds the code; queryForInt fails if no row or more
		// than one row holds it.
		return jdbc.queryForInt("SELECT id_cat_estatus_pres FROM cat_estatus_pres WHERE id_estatus_pres = ?", idEstatusPres);
	}
}
