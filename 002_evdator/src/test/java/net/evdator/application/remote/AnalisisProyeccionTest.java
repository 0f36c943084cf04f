/*
 * Integration tests of the risk-analysis, yearly-projection, external-factor and report-filter
 * beans, each taken from FilasCreditos.bean by name and interface. Each test seeds rows with row
 * and jdbc, calls one bean method, then checks either the exported report file under exportPath or
 * the rows the bean wrote. start prepares the shared loan and discount order 17201 once, before
 * every test, and stop closes the shared main after all of them. Rows that other analyses of
 * delegacion 17201 would pick up are removed in finally blocks. The collection-score tests go
 * through cobranza, which seeds delegacion 17231 and five weights and always removes the weights.
 */
package net.evdator.application.remote;

import static net.evdator.application.remote.FilasCreditos.jdbc;
import static net.evdator.application.remote.FilasCreditos.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatMotFacExt;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatMotNoReg;
import net.evdator.application.integration.entity.FactorExterno;
import net.evdator.application.integration.entity.ProyDevolucion;
import net.evdator.application.vo.ReporteVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Risk analysis of holder 17201 and of delegacion 17201 (FilasCreditos), the delegations' average collection score, the yearly refund projection
 * of delegacion 17201 from its years 2096 to 2098 (100, 200, 300 in January: 400 in 2099), an
 * external factor accepted, and the reasons for not regularizing.
 */
public class AnalisisProyeccionTest {

	@BeforeClass
	public static void start() throws Exception {
		// FilasCreditos.start runs first; prestamo and orden then add loan 17201 and its order
		// 17201, which the analyses of holder, pagaduria and delegation read and which the ramo
		// test copies.
		FilasCreditos.start();
		FilasCreditos.prestamo(17201);
		FilasCreditos.orden(17201);
		// The checks read report files from this directory, so it is created before the first
		// analysis exports anything.
		new File(FilasCreditos.exportPath()).mkdirs();
	}

	@AfterClass
	public static void stop() {
		// Closes the main shared by every test once the whole class is done.
		FilasCreditos.main.close();
	}

	/** Holder 17201, a man born 1980-05-05, with the mortality index 0.1 of his age in entity 72. */
	@Test
	public void theRiskAnalysisOfAHolder() throws Exception {
		// The range 0–150 in entity 72 and the index 0.1 for sex M cover the holder's age; each
		// test seeds these rows itself so none depends on another having run.
		row("cat_rango", "id_cat_rango", 17201, "id_cat_entidad_fed", 72, "rango_inferior", 0, "rango_superior", 150, "eliminado", "0");
		row("cat_ind_mortalidad", "id_cat_ind_mortalidad", 17201, "id_cat_rango", 17201, "sexo", "M", "porcentaje", 0.1, "eliminado", "0");
		ReporteVO reporte = FilasCreditos.bean("ConsultaAnalisisRiesgoBean", ConsultaAnalisisRiesgoBeanLocal.class).consultaAnalisisRiesgoAcreditado(17201);
		// Only a non-empty file named by the report is checked, not its contents.
		assertTrue(new File(FilasCreditos.exportPath() + reporte.getNombre()).length() > 0);
	}

	/**
	 * Holder 17251's two loans (17251, 17252), neither paid in its four quincenas of 2020: with each loan
	 * weighing 1 (AR_PA_C2A1, AR_PA_C2A2) and only the history counting (AR_POND_PA, AR_PON_HC 1), the first
	 * loan loses nothing a quincena and the second 0.2, so the total score is -0.2.
	 */
	@Test
	public void theCreditHistoryDeductsByEachLoansPlace() throws Exception {
		row("cat_rango", "id_cat_rango", 17201, "id_cat_entidad_fed", 72, "rango_inferior", 0, "rango_superior", 150, "eliminado", "0");
		row("cat_ind_mortalidad", "id_cat_ind_mortalidad", 17201, "id_cat_rango", 17201, "sexo", "M", "porcentaje", 0.1, "eliminado", "0");
		// Status B5 is the status of the new holder 17251, inserted just below.
		row("cat_estatus", "id_cat_estatus", "B5", "descripcion", "A", "eliminado", "0");
		row("derechohabiente", "num_renrivan", 17251, "rfc", "B2R17251", "nombre", "B2HISTORIAL", "sexo", "M", "fecha_nacimiento",
				Date.valueOf("1980-05-05"), "id_cat_estatus", "B5");
		// Both loans belong to holder 17251; n - 17250 gives 1 and 2, so their grant dates are
		// 2020-01-01 and 2020-01-02.
		for (int n = 17251; n <= 17252; n++) {
			row("saldo", "id_saldo", n);
			row("credito_sol", "id_credito_sol", n, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72", "id_cat_tipo_prestamo", 17201,
					"id_cat_unidad_admin", 17201, "num_renrivan", 17251);
			row("credito_otorgado", "id_credito_otorgado", n, "numero_prestamo", (double) n, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72",
					"id_cat_oficina", 17201, "id_cat_pagaduria", "72P", "id_cat_ramo", 17201, "id_cat_unidad_admin", 17201, "id_credito_sol", n,
					"num_renrivan", 17251, "id_saldo", n, "fecha_otorgamiento", Date.valueOf("2020-01-0" + (n - 17250)), "plazo", 4,
					"anio_inicial", 2020, "quincena_inicial", 1, "anio_final", 2020, "quincena_final", 5);
			// Each order charges 100 over four quincenas and no pago_prestamo row is added, so
			// neither loan has a payment in its period.
			row("orden_descuento", "id_orden_descuento", n, "id_credito_otorgado", n, "id_cat_pagaduria", "72P", "id_cat_ramo", 17201, "importe",
					100.0, "plazo", 4, "estatus", 1, "anio_inicio", 2020, "quincena_ini", 1, "anio_fin", 2020, "quincena_fin", 5);
		}
		// Each weight takes value 1.0 under ids 17251 to 17254, the same range the finally block
		// deletes.
		String[] pesos = { "AR_PA_C2A1", "AR_PA_C2A2", "AR_POND_PA", "AR_PON_HC" };
		for (int i = 0; i < pesos.length; i++) {
			row("cat_variable", "id_cat_variable", 17251 + i, "identificador", pesos[i], "valor", 1.0, "eliminado", "0");
		}
		try {
			ReporteVO reporte = FilasCreditos.bean("ConsultaAnalisisRiesgoBean", ConsultaAnalisisRiesgoBeanLocal.class).consultaAnalisisRiesgoAcreditado(17251);
			String nombre = reporte.getNombre();
			// The exported name's extension is replaced with .html, and the HTML is read as UTF-8
			// and searched for >-0.2<, so -0.2 must be a whole element text rather than the start
			// of a longer number such as -0.25.
			assertTrue(new String(Files.readAllBytes(new File(FilasCreditos.exportPath() + nombre.substring(0, nombre.lastIndexOf('.')) + ".html").toPath()),
					StandardCharsets.UTF_8).contains(">-0.2<"));
		} finally {
			// Runs even when the analysis or the assert fails, so the four weights never reach the
			// tests that run later.
			jdbc.update("DELETE FROM cat_variable WHERE id_cat_variable BETWEEN 17251 AND 17254");
			// the two loans, which the other analyses of delegacion 17201 don't expect
			for (String tabla : new String[] { "orden_descuento", "credito_otorgado", "credito_sol", "saldo" }) {
				// Each table's key is id_ plus the table name; orders go before credits, and
				// credits before the requests and balances they name.
				jdbc.update("DELETE FROM " + tabla + " WHERE id_" + tabla + " BETWEEN 17251 AND 17252");
			}
		}
	}

	/** Holder 17201 found by his RFC and name, and through his plaza in pagaduria 72P; the analysis of pagaduria 72001 (the report reads its id as a number). */
	@Test
	public void theRiskAnalysisByNameAndByPagaduria() throws Exception {
		row("cat_rango", "id_cat_rango", 17201, "id_cat_entidad_fed", 72, "rango_inferior", 0, "rango_superior", 150, "eliminado", "0");
		row("cat_ind_mortalidad", "id_cat_ind_mortalidad", 17201, "id_cat_rango", 17201, "sexo", "M", "porcentaje", 0.1, "eliminado", "0");
		// The nombramiento and the plaza tie holder 17201 to pagaduria 72P in ramo 17201, the pair
		// the lookup by CatPagaduriaId below is given.
		row("cat_t_nombramient", "id_cat_t_nombramient", 17201, "descripcion", "B2 NOMBRAMIENTO");
		row("plaza", "id_plaza", 17201, "num_renrivan", 17201, "id_cat_pagaduria", "72P", "id_cat_ramo", 17201, "id_cat_t_nombramient", 17201);
		ConsultaAnalisisRiesgoBeanLocal bean = FilasCreditos.bean("ConsultaAnalisisRiesgoBean", ConsultaAnalisisRiesgoBeanLocal.class);
		assertTrue(new File(FilasCreditos.exportPath() + bean.consultaAnalisisRiesgoAcreditado("B2R17201", "B2NOMBRE").getNombre()).length() > 0);
		CatPagaduriaId pagaduria = new CatPagaduriaId("72P", 17201);
		assertTrue(new File(FilasCreditos.exportPath() + bean.consultaAnalisisRiesgoAcreditado(pagaduria).getNombre()).length() > 0);
		// Pagaduria 72001 belongs to delegacion 17201 and ramo 17201, the same pair the ramo
		// analysis below is asked for.
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "72001", "id_cat_ramo", 17201, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72",
				"descripcion", "B2 PAGADURIA NUMERICA");
		assertTrue(new File(FilasCreditos.exportPath() + bean.consultaAnalisisRiesgoRamo(new CatPagaduriaId("72001", 17201)).getNombre()).length() > 0);
	}

	/** The analysis of pagaduria 72001 with a current order of loan 17201 (17209) that was never rejected. */
	@Test
	public void theRiskAnalysisOfARamoWithAnOrderNeverRejected() throws Exception {
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "72001", "id_cat_ramo", 17201, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72",
				"descripcion", "B2 PAGADURIA NUMERICA");
		row("cat_estatus_od", "id_cat_estatus_od", 17201, "descripcion", "vigente", "eliminado", "0");
		// starting in the quincena before today's, as the analysis asks for the current orders
		int quincena = net.evdator.application.integration.utils.Quincena.getQuincena(new java.util.Date()) - 1;
		int anio = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
		// Order 17209 copies order 17201's loan, ramo, type, amount, term, status flag and end,
		// but moves to pagaduria 72001 with order status 17201 and the computed start; when
		// getQuincena gives 1, quincena is 0 and the start becomes quincena 24 of the previous
		// year.
		jdbc.update("INSERT INTO orden_descuento (id_orden_descuento, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, id_cat_tipo_od, importe, plazo,"
				+ " estatus, id_cat_estatus_od, anio_inicio, quincena_ini, anio_fin, quincena_fin) SELECT 17209, id_credito_otorgado, '72001', id_cat_ramo,"
				+ " id_cat_tipo_od, importe, plazo, estatus, 17201, ?, ?, anio_fin, quincena_fin FROM orden_descuento WHERE id_orden_descuento = 17201",
				quincena == 0 ? anio - 1 : anio, quincena == 0 ? 24 : quincena);
		try {
			ReporteVO reporte = FilasCreditos.bean("ConsultaAnalisisRiesgoBean", ConsultaAnalisisRiesgoBeanLocal.class)
					.consultaAnalisisRiesgoRamo(new CatPagaduriaId("72001", 17201));
			assertTrue(new File(FilasCreditos.exportPath() + reporte.getNombre()).length() > 0);
		} finally {
			// Removes the copy so the other analyses of pagaduria 72001 and loan 17201 see only
			// the shared fixture.
			jdbc.update("DELETE FROM orden_descuento WHERE id_orden_descuento = 17209");
		}
	}

	@Test
	public void theRiskAnalysisOfADelegation() throws Exception {
		// Nothing is seeded here: the analysis of delegacion 17201 in entity 72 runs on what start
		// and the other tests leave, and only a non-empty report file is checked.
		ReporteVO reporte = FilasCreditos.bean("ConsultaAnalisisRiesgoBean", ConsultaAnalisisRiesgoBeanLocal.class)
				.consultaAnalisisRiesgoDelegacion(new CatDelegacionId(17201, "72"));
		assertTrue(new File(FilasCreditos.exportPath() + reporte.getNombre()).length() > 0);
	}

	/** The collection score of delegacion 17201 (pagaduria 72P) in a quincena of 2091: two delegations average their scores. */
	@Test
	public void theAverageCollectionScoreOfDelegations() throws Exception {
		ConsultaAnalisisRiesgoBeanLocal bean = FilasCreditos.bean("ConsultaAnalisisRiesgoBean", ConsultaAnalisisRiesgoBeanLocal.class);
		CatDelegacion delegacion = new CatDelegacion();
		delegacion.setId(new CatDelegacionId(17201, "72"));
		// Listing the same delegation twice must give the same value as listing it once, so
		// duplicates are averaged, not summed: a score s gives (s + s) / 2 = s.
		double una = bean.promedioDelegacionCalcularAccionesCobranzaPorQuincena(java.util.Arrays.asList(delegacion), 4, 2091);
		assertEquals(una, bean.promedioDelegacionCalcularAccionesCobranzaPorQuincena(java.util.Arrays.asList(delegacion, delegacion), 4, 2091), 1e-9);
		CatDelegacion sinPagadurias = new CatDelegacion();
		sinPagadurias.setId(new CatDelegacionId(17299, "72"));
		// Delegation 17299 has no pagaduria, and with it in the list the whole result is exactly
		// -1.0 (delta 0) rather than a mean of the two.
		assertEquals(-1.0, bean.promedioDelegacionCalcularAccionesCobranzaPorQuincena(java.util.Arrays.asList(delegacion, sinPagadurias), 4, 2091), 0);
	}

	/**
	 * The collection score of delegacion 17231 (pagaduria 72Q, no loans) in quincena 4 of the year, weighing only the
	 * recovery and the share of the balance paid (AR_PON_CAC, AR_PON_RG, AR_PON_RGJ, AR_PON_SAL, AR_PON_SALJ 1): 1 - rgj + salj.
	 */
	private static double cobranza(int anio) throws Exception {
		// Delegation 17231 and its pagaduria 72Q are seeded on each call, so the helper works
		// whichever collection test calls it first.
		row("cat_delegacion", "id_cat_delegacion", 17231, "id_cat_entidad_fed", "72", "id_cat_banco", 17201, "descripcion", "B2 DELEGACION 2",
				"eliminado", "0");
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "72Q", "id_cat_ramo", 17201, "id_cat_delegacion", 17231, "id_cat_entidad_fed", "72",
				"descripcion", "B2 PAGADURIA 2");
		// The five weights take ids 17231 to 17235 with value 1.0, the range the finally block
		// deletes once the score is read.
		String[] pesos = { "AR_PON_CAC", "AR_PON_SAL", "AR_PON_SALJ", "AR_PON_RG", "AR_PON_RGJ" };
		for (int i = 0; i < pesos.length; i++) {
			row("cat_variable", "id_cat_variable", 17231 + i, "identificador", pesos[i], "valor", 1.0, "eliminado", "0");
		}
		CatDelegacion delegacion = new CatDelegacion();
		delegacion.setId(new CatDelegacionId(17231, "72"));
		try {
			// The quincena is always 4; only the year changes, and each caller uses its own year
			// (2092, 2093, 2094) so their loans and statuses don't mix.
			return FilasCreditos.bean("ConsultaAnalisisRiesgoBean", ConsultaAnalisisRiesgoBeanLocal.class)
					.promedioDelegacionCalcularAccionesCobranzaPorQuincena(java.util.Arrays.asList(delegacion), 4, anio);
		} finally {
			jdbc.update("DELETE FROM cat_variable WHERE id_cat_variable BETWEEN 17231 AND 17235");
		}
	}

	/** Another status row of loan n, on the date, of the catalog entry of code. */
	private static void otroEstatus(int n, int codigo, String fecha) {
		// MAX(id_estatus_prestamo) + 1000 is computed inside the INSERT ... SELECT, so the new id
		// lies above every existing one without a separate query; the code is first mapped to its
		// catalog id by catalogoEstatus.
		jdbc.update("INSERT INTO estatus_prestamo (id_estatus_prestamo, id_credito_otorgado, id_cat_estatus_pres, fecha_estatus)"
				+ " SELECT MAX(id_estatus_prestamo) + 1000, ?, ?, CAST(? AS date) FROM estatus_prestamo", n, FilasCreditos.catalogoEstatus(codigo), fecha);
	}

	/**
	 * Quincena 4 of 2092: loans 17231 and 17232, granted in its window and in status 91, owe 1116 each and paid 300 in
	 * quincena 24 of 2091 and 258 in quincena 1 of 2092 (salj 558/2232); the 999 of quincena 3 is later.
	 */
	@Test
	public void theCollectionScoreSumsThePaymentsOfTheWindow() throws Exception {
		for (int n = 17231; n <= 17232; n++) {
			FilasCreditos.prestamo(n);
			// Both loans are granted on 2092-01-05 and put in status 91, inside the window of
			// quincena 4 of 2092.
			jdbc.update("UPDATE credito_otorgado SET fecha_otorgamiento = DATE '2092-01-05' WHERE id_credito_otorgado = ?", n);
			FilasCreditos.estatus(n, FilasCreditos.catalogoEstatus(91));
		}
		// Each entry is loan, year, quincena and amount; the rows get ids 17231 to 17233.
		int[][] pagos = { { 17231, 2091, 24, 300 }, { 17232, 2092, 1, 258 }, { 17232, 2092, 3, 999 } };
		for (int i = 0; i < 3; i++) {
			row("pago_prestamo", "id_pago_prestamo", 17231 + i, "id_credito_otorgado", pagos[i][0], "anio_inicio", pagos[i][1], "anio_fin",
					pagos[i][1], "quincena_inicio", pagos[i][2], "quincena_fin", pagos[i][2], "monto", (double) pagos[i][3], "cancelado", "0",
					"id_cat_pagaduria", "72P", "id_cat_ramo", 17201);
		}
		// With all weights 1 the score is 1 - rgj + salj; no recovery and salj 558/2232 = 0.25
		// give 1 - 0 + 0.25 = 1.25, while counting the 999 as well would make salj 1557/2232.
		assertEquals(1.25, cobranza(2092), 1e-9);
	}

	/**
	 * Quincena 4 of 2093: loans 17241 and 17242, granted in its window, owe 1116 each and paid 279 and 558 in its quincena 1;
	 * only 17241 is in status 91 (17242 went on from 91 to 5): salj 279/1116.
	 */
	@Test
	public void theCollectionScoreReadsEachLoansLatestStatus() throws Exception {
		for (int n = 17241; n <= 17242; n++) {
			FilasCreditos.prestamo(n);
			jdbc.update("UPDATE credito_otorgado SET fecha_otorgamiento = DATE '2093-01-05' WHERE id_credito_otorgado = ?", n);
			FilasCreditos.estatus(n, FilasCreditos.catalogoEstatus(91));
			// 279 * (n - 17240) gives 279 for loan 17241 and 558 for loan 17242, both in quincena
			// 1 of 2093.
			row("pago_prestamo", "id_pago_prestamo", n, "id_credito_otorgado", n, "anio_inicio", 2093, "anio_fin", 2093, "quincena_inicio", 1,
					"quincena_fin", 1, "monto", 279.0 * (n - 17240), "cancelado", "0", "id_cat_pagaduria", "72P", "id_cat_ramo", 17201);
		}
		// Loan 17242 gets a further status 5 row with a higher id, so only 17241's 279 of 1116
		// counts: 1 - 0 + 0.25 = 1.25.
		otroEstatus(17242, 5, "2026-01-16");
		assertEquals(1.25, cobranza(2093), 1e-9);
	}

	/**
	 * Quincena 4 of 2094: loans 17243 and 17244 took alternate status 82 in its window, 17243 from status 50 and 17244 from
	 * status 90 of the window a month earlier (17244's 50 is older); their cash payments of 100 and 400 make rgj 100/400.
	 */
	@Test
	public void theRecoveryShareReadsEachStatusInItsWindow() throws Exception {
		row("cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 17241, "id_tipo_pag_caja", 47, "descripcion", "B2 CAJA 47");
		// The payments reference the catalog id of the row whose id_tipo_pag_caja is 47, read back
		// here rather than assumed to be 17241.
		int caja = jdbc.queryForInt("SELECT id_cat_tipo_pag_caja FROM cat_tipo_pag_caja WHERE id_tipo_pag_caja = 47");
		for (int n = 17243; n <= 17244; n++) {
			FilasCreditos.prestamo(n);
			// Status 82 goes into estatus_alt_cred; the regular status is 50 for 17243 and 90 for
			// 17244.
			FilasCreditos.estatus("estatus_alt_cred", n, FilasCreditos.catalogoEstatus(82));
			FilasCreditos.estatus(n, FilasCreditos.catalogoEstatus(n == 17243 ? 50 : 90));
			row("pago_prestamo", "id_pago_prestamo", n, "id_credito_otorgado", n, "anio_inicio", 2026, "anio_fin", 2026, "quincena_inicio", 3,
					"quincena_fin", 3, "monto", n == 17243 ? 100.0 : 400.0, "cancelado", "0", "id_cat_tipo_pag_caja", caja);
		}
		// The dates are set after the rows exist: the alternate status on 2094-01-05, in the
		// window of quincena 4 of 2094, and the regular status a month earlier on 2093-12-05.
		jdbc.update("UPDATE estatus_alt_cred SET fecha_estatus = DATE '2094-01-05' WHERE id_credito_otorgado IN (17243, 17244)");
		jdbc.update("UPDATE estatus_prestamo SET fecha_estatus = DATE '2093-12-05' WHERE id_credito_otorgado IN (17243, 17244)");
		otroEstatus(17244, 50, "2093-10-05");
		// With rgj 100/400 = 0.25, the expected 0.75 is 1 - 0.25 + 0, so no share of the balance
		// paid counts here.
		assertEquals(0.75, cobranza(2094), 1e-9);
	}

	@Test
	public void theYearlyRefundProjectionFollowsTheLastThreeYears() throws Exception {
		// Any projection of delegacion 17201 is removed first, so only the three years seeded
		// below feed the 2099 projection.
		jdbc.update("DELETE FROM proy_devolucion WHERE id_cat_delegacion = 17201");
		for (int i = 1; i <= 3; i++) {
			// The ids are freed too, as a row of another delegation may already hold 17201 to
			// 17203.
			jdbc.update("DELETE FROM proy_devolucion WHERE id_proy_devolucion = ?", 17200 + i);
			// Years 2096, 2097 and 2098 get 100, 200 and 300 in month 1 (i = 1, 2, 3).
			row("proy_devolucion", "id_proy_devolucion", 17200 + i, "anio", 2095 + i, "mes", 1, "proyeccion", 100.0 * i,
					"id_cat_delegacion", 17201, "id_cat_entidad_fed", "72");
		}
		GenerarProyeccionAnualBeanLocal bean = FilasCreditos.bean("GenerarProyeccionAnualBean", GenerarProyeccionAnualBeanLocal.class);
		List<Integer> anios = new ArrayList<Integer>();
		for (ProyDevolucion historico : bean.obtenerAniosHistoricos()) {
			anios.add(historico.getAnio());
		}
		assertTrue(anios.toString(), anios.contains(2096) && anios.contains(2098));

		// The generated January 2099 value must be 400, one more step of 100 after 300.
		assertTrue(bean.generarProyeccionAnual(2099));
		int id = jdbc.queryForInt("SELECT id_proy_devolucion FROM proy_devolucion WHERE anio = 2099 AND mes = 1 AND id_cat_delegacion = 17201");
		assertEquals(400.0, jdbc.queryForObject("SELECT proyeccion FROM proy_devolucion WHERE id_proy_devolucion = ?", Double.class, id), 1e-6);

		// Only id, year, month, value and delegation are set; the update must find the row by its
		// id and store 450 exactly (delta 0).
		ProyDevolucion proyeccion = new ProyDevolucion();
		proyeccion.setIdProyDevolucion(id);
		proyeccion.setAnio(2099);
		proyeccion.setMes(1);
		proyeccion.setProyeccion(450.0);
		proyeccion.setCatDelegacion(new CatDelegacion());
		proyeccion.getCatDelegacion().setId(new CatDelegacionId(17201, "72"));
		assertTrue(bean.modificarProyeccionAnual(proyeccion));
		assertEquals(450.0, jdbc.queryForObject("SELECT proyeccion FROM proy_devolucion WHERE id_proy_devolucion = ?", Double.class, id), 0);
	}

	@Test
	public void anExternalFactorIsAccepted() throws Exception {
		row("cat_mot_fac_ext", "id_cat_mot_fac_ext", 17201, "descripcion", "B2 FACTOR", "eliminado", "0");
		// A row left by an earlier run is removed, so aceptar stores a fresh factor 17201.
		jdbc.update("DELETE FROM factor_externo WHERE id_factor_externo = 17201");
		FactorExterno factor = new FactorExterno();
		factor.setIdFactorExterno(17201);
		factor.setCatMotFacExt(new CatMotFacExt());
		factor.getCatMotFacExt().setIdCatMotFacExt(17201);
		factor.setCatDelegacion(new CatDelegacion());
		factor.getCatDelegacion().setId(new CatDelegacionId(17201, "72"));
		factor.setFecha(Date.valueOf("2026-03-02"));
		assertTrue(FilasCreditos.bean("beanFactorExterno", FactorExternoBeanLocal.class).aceptar(factor));
		// The stored row must link reason 17201 with delegacion 17201.
		assertEquals(17201, jdbc.queryForInt("SELECT id_cat_delegacion FROM factor_externo WHERE id_factor_externo = 17201 AND id_cat_mot_fac_ext = 17201"));
	}

	@Test
	public void theReasonsForNotRegularizing() throws Exception {
		row("cat_mot_no_reg", "id_cat_mot_no_reg", 17201, "descripcion", "B2 SIN LOCALIZAR", "eliminado", "0");
		List<String> motivos = new ArrayList<String>();
		// The new reason must be among all those the filter bean lists, compared by description.
		for (CatMotNoReg motivo : FilasCreditos.bean("FiltroBaseReporteBean", FiltroBaseReporteBeanLocal.class).getAllMotivoNoRegularizados()) {
			motivos.add(motivo.getDescripcion());
		}
		assertTrue(motivos.toString(), motivos.contains("B2 SIN LOCALIZAR"));
	}
}
