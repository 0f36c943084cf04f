/*
 * Inserts shared catalog rows, holders and loan requests with plain SQL whose ON CONFLICT DO
 * NOTHING keeps rows already there, so repeated calls and reruns leave the first values in place.
 * The constants name the catalog ids that other fixtures point at. catalogos must run before
 * derechohabiente and solicitud, whose rows refer to its catalogs.
 */
package net.evdator.application.remote;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The catalog rows that the business beans' tests share: delegation 918 of entity
 * "93" (bank, administrative unit, office, ramo and paying office 91800), loan type 918, marital
 * status "Z", and holders from 918001 on. Each row is put once (ON CONFLICT DO NOTHING), so the
 * classes that use them run in any order and on a database left by earlier runs.
 */
final class FilasNegocio {

	/**
	 * These catalog ids are shared with FilasPrestamo, which builds loans on them.
	 */
	static final int DELEGACION = 918;
	static final String ENTIDAD = "93";
	static final int UNIDAD = 918;
	static final int OFICINA = 918;
	static final int RAMO = 918;
	static final String PAGADURIA = "91800";
	static final int TIPO_PRESTAMO = 918;

	private FilasNegocio() {
	}

	static void catalogos(JdbcTemplate jdbc) {
		jdbc.update("INSERT INTO cat_banco (id_cat_banco, descripcion_banco, eliminado) VALUES (918, 'BANCO B3', '0') ON CONFLICT DO NOTHING");
		// The entity id is bound as a number here, while the rows that refer to it bind the string
		// ENTIDAD.
		jdbc.update("INSERT INTO cat_entidad_fed (id_cat_entidad_fed, nombre, eliminado) VALUES (?, 'ENTIDAD B3', '0') ON CONFLICT DO NOTHING",
				Integer.parseInt(ENTIDAD));
		// The delegation points at bank 918, inserted just above, with radicacion_automatica set
		// to '1'.
		jdbc.update("INSERT INTO cat_delegacion (id_cat_delegacion, id_cat_entidad_fed, descripcion, eliminado, radicacion_automatica, id_cat_banco)"
				+ " VALUES (?, ?, 'DELEGACION B3', '0', '1', 918) ON CONFLICT DO NOTHING", DELEGACION, ENTIDAD);
		jdbc.update("INSERT INTO cat_unidad_admin (id_cat_unidad_admin, descripcion_unidad_administrativa, eliminado, id_unidad_admin, id_cat_delegacion, id_cat_entidad_fed)"
				+ " VALUES (?, 'UNIDAD B3', '0', ?, ?, ?) ON CONFLICT DO NOTHING", UNIDAD, UNIDAD, DELEGACION, ENTIDAD);
		jdbc.update("INSERT INTO cat_oficina (id_cat_oficina, descripcion, eliminado, id_cat_unidad_admin) VALUES (?, 'OFICINA B3', '0', ?) ON CONFLICT DO NOTHING",
				OFICINA, UNIDAD);
		jdbc.update("INSERT INTO cat_ramo (id_cat_ramo, denominacion) VALUES (?, 'RAMO B3') ON CONFLICT DO NOTHING", RAMO);
		jdbc.update("INSERT INTO appuser.cat_pagaduria (id_cat_pagaduria, id_cat_ramo, descripcion, id_cat_delegacion, id_cat_entidad_fed)"
				+ " VALUES (?, ?, 'PAGADURIA B3', ?, ?) ON CONFLICT DO NOTHING", PAGADURIA, RAMO, DELEGACION, ENTIDAD);
		jdbc.update("INSERT INTO cat_tipo_prestamo (id_cat_tipo_prestamo, descripcion, eliminado) VALUES (?, 'PRESTAMO B3', '0') ON CONFLICT DO NOTHING",
				TIPO_PRESTAMO);
		jdbc.update("INSERT INTO cat_estado_civil (id_cat_estado_civil, descripcion) VALUES ('Z', 'ESTADO B3') ON CONFLICT DO NOTHING");
	}

	/** A holder with the given number, names and RFC (CURP and NSS derived from the number). */
	static void derechohabiente(JdbcTemplate jdbc, int numRenrivan, String nombre, String paterno, String materno, String rfc) {
		// CURP and NSS are the holder number with a prefix, so holder 918001 gets CURP918001 and
		// NSS918001; the marital status is the 'Z' that catalogos puts.
		jdbc.update("INSERT INTO derechohabiente (num_renrivan, nombre, primer_apellido, segundo_apellido, rfc, curp, numero_seguridad_social, id_cat_estado_civil)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, 'Z') ON CONFLICT DO NOTHING", numRenrivan, nombre, paterno, materno, rfc, "CURP" + numRenrivan,
				"NSS" + numRenrivan);
	}

	/** A request of the holder, with folio and year, and no certifier, payment form or appointment. */
	static void solicitud(JdbcTemplate jdbc, int idCreditoSol, int numRenrivan, int anio, double folio) {
		// Every request is for 10000 over 24, with status '1', not blocked and modality 'T', on
		// the shared delegation, entity, loan type and unit.
		jdbc.update("INSERT INTO credito_sol (id_credito_sol, anio, numero_folio, monto_solicitado, plazo, estatus, bloqueado, modalidad,"
				+ " id_cat_delegacion, id_cat_entidad_fed, id_cat_tipo_prestamo, id_cat_unidad_admin, num_renrivan)"
				+ " VALUES (?, ?, ?, 10000, 24, '1', '0', 'T', ?, ?, ?, ?, ?) ON CONFLICT DO NOTHING", idCreditoSol, anio, folio, DELEGACION, ENTIDAD,
				TIPO_PRESTAMO, UNIDAD, numRenrivan);
	}
}
