/*
 * Integration tests that start one Main container, sign in a user through ClienteEjemplo and seed
 * catalogs through FilasNegocio, then drive session beans looked up by name and one DAO taken from
 * the business context. Each test writes its own rows through the shared JdbcTemplate, calls a
 * bean and then reads the tables back to check what the bean wrote. Tests on delegations 918501
 * and 918502 first call radicaciones(), which makes sure both delegations exist and wipes their
 * radicaciones, projections and this user key's log rows, so the tests don't depend on their
 * order. Several checks read today's date, because the beans treat the 25th of the month
 * differently. The class teardown repeats that cleanup and removes one refund before closing the
 * container.
 */
package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatTipoDoc;
import net.evdator.application.integration.entity.NumeroOficio;
import net.evdator.application.integration.entity.RadicacionSol;
import net.evdator.application.integration.entity.TableroCtrlDel;
import net.evdator.application.integration.entity.TableroCtrlDep;
import net.evdator.application.report.FilasReporteAL;
import net.evdator.application.report.Report;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatTipoDocVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DatosPersonales;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.TableroControlVO;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Letter numbers, the control board, the radicaciones, the payroll errors file, the cash-desk
 * holder look-up and the refund sums, on delegation 918 (FilasNegocio); letters numbered and the
 * radicaciones listed, numbered, authorized, transferred and registered on delegations 918501
 * (automatic radicacion) and 918502.
 */
public class OficiosTableroTest {

	/**
	 * Container shared by every test; created once in start and closed in stop, and every bean
	 * lookup goes through it.
	 */
	private static Main main;

	/**
	 * Built on the container's own dataSource bean, so the rows seeded here and the rows the beans
	 * write are in the same database.
	 */
	private static JdbcTemplate jdbc;

	/**
	 * The order matters: the container must exist before the example client registers and signs
	 * in, and before the dataSource bean can be fetched; the catalogs are seeded last because they
	 * need jdbc.
	 */
	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		// The user that registrarUsuario returns is passed straight to firmar, so the whole class
		// runs signed in as that user.
		ejemplo.firmar(ejemplo.registrarUsuario());
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		FilasNegocio.catalogos(jdbc);
	}

	@AfterClass
	public static void stop() {
		// no radicacion, projection or refund of delegations 918501 and 918502 is left for other classes
		radicaciones();
		// Only the refund of the test that returns early after the 25th is removed here; refunds
		// 918542 and 918543 are deleted in their own test's finally block.
		jdbc.update("DELETE FROM devolucion WHERE id_devolucion = 918541");
		// Closed last, because the JDBC cleanups above still need the container's data source.
		main.close();
	}

	@Test
	public void numeroOficioFindsTheLettersOfOneDelegation() throws Exception {
		// ON CONFLICT DO NOTHING lets the document type be inserted again on every run; the two
		// letters are deleted and reinserted so the bean's result has exactly two rows.
		jdbc.update("INSERT INTO cat_tipo_doc (id_cat_tipo_doc, id_tipo_doc, descripcion, eliminado) VALUES (918, 918, 'OFICIO B3', '0') ON CONFLICT DO NOTHING");
		jdbc.update("DELETE FROM numero_oficio WHERE id_numero_oficio IN (918001, 918002)");
		// The positional insert relies on the table's column order: id, consecutive number,
		// delegation, entity and document type.
		jdbc.update("INSERT INTO numero_oficio VALUES (918001, 41, ?, ?, 918), (918002, 42, ?, ?, 918)", FilasNegocio.DELEGACION,
				FilasNegocio.ENTIDAD, FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD);
		NumeroOficioBeanLocal bean = main.lookup("NumeroOficioBean", NumeroOficioBeanLocal.class);

		NumeroOficio ejemplo = new NumeroOficio();
		// Only the delegation id is set on the example, so the bean filters on FilasNegocio's
		// delegation and entity alone.
		ejemplo.setCatDelegacion(new CatDelegacion(new CatDelegacionId(FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD), null, null));
		List<NumeroOficio> oficios = bean.findNumeroOficio(ejemplo);

		assertEquals(2, oficios.size());
		// The sum 41 + 42 = 83 is checked instead of each number, so the test doesn't depend on
		// the order in which the bean returns the two rows.
		assertEquals(41 + 42, oficios.get(0).getNumeroConsecutivo() + oficios.get(1).getNumeroConsecutivo());
	}

	@Test
	public void theBoardStoresTheCalendarYearAndItsUpdateTakesTheActivityOff() throws Exception {
		// Starts from an empty delegation board so the row counts below are exact.
		jdbc.update("DELETE FROM tablero_ctrl_del WHERE id_cat_delegacion = ? AND id_cat_entidad_fed = ?", FilasNegocio.DELEGACION,
				FilasNegocio.ENTIDAD);
		TableroControlBeanLocal bean = main.lookup("TableroControlBean", TableroControlBeanLocal.class);
		// FilasNegocio keeps the entity as a string; it is parsed to int here and in every board
		// query below.
		TableroControlVO tablero = new TableroControlVO(918, FilasNegocio.RAMO, FilasNegocio.PAGADURIA, FilasNegocio.DELEGACION,
				Integer.parseInt(FilasNegocio.ENTIDAD));

		// Activities 1 and 2 are saved, giving two rows for the delegation.
		assertTrue(bean.guardarTableroDelegacion(tablero, 1));
		assertTrue(bean.guardarTableroDelegacion(tablero, 2));
		List<TableroCtrlDel> filas = bean.consultarTableroDelegacion(FilasNegocio.DELEGACION, Integer.parseInt(FilasNegocio.ENTIDAD));
		assertEquals(2, filas.size());
		// Only row 0's year is checked; both rows were saved in this run, so either would carry
		// the same year.
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), filas.get(0).getAnio().intValue());

		// the update of an activity takes its row off the board; the other activity stays
		assertTrue(bean.actualizarTableroDelegacion(tablero, 1));
		filas = bean.consultarTableroDelegacion(FilasNegocio.DELEGACION, Integer.parseInt(FilasNegocio.ENTIDAD));
		assertEquals(1, filas.size());
		assertEquals(2, filas.get(0).getIdCatActividad().intValue());

		// the same on the paying office's board
		jdbc.update("DELETE FROM tablero_ctrl_dep WHERE id_cat_pagaduria = ? AND id_cat_ramo = ?", FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		// Mirrors the delegation case, but activity 2 is updated here, so activity 1 is the one
		// expected to stay.
		assertTrue(bean.guardarTableroDependencia(tablero, 1));
		assertTrue(bean.guardarTableroDependencia(tablero, 2));
		assertTrue(bean.actualizarTableroDependencia(tablero, 2));
		List<TableroCtrlDep> dependencia = bean.consultarTableroDependencia(FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		assertEquals(1, dependencia.size());
		assertEquals(1, dependencia.get(0).getIdCatActividad().intValue());
	}

	@Test
	public void radicacionesAreListedAuthorizedAndTheirStatusChanged() throws Exception {
		Calendar hoy = Calendar.getInstance();
		// Removes the two fixed ids and anything else on the delegation, so the bean sees only
		// these two rows for it.
		jdbc.update("DELETE FROM radicacion_sol WHERE id_radicacion_sol IN (918001, 918002) OR id_cat_delegacion = ?", FilasNegocio.DELEGACION);
		jdbc.update("DELETE FROM proy_devolucion WHERE id_cat_delegacion = ?", FilasNegocio.DELEGACION);
		// a monthly radicacion with request number 918001 (300 + 200) and an extraordinary one
		jdbc.update("INSERT INTO radicacion_sol (id_radicacion_sol, id_cat_delegacion, id_cat_entidad_fed, monto_personal, monto_adicional, autorizada,"
				+ " num_solicitud, tipo_radicacion, fecha) VALUES (918001, ?, ?, 300, 200, '0', 918001, '0', now()), (918002, ?, ?, 100, 50, '0', NULL, '1', now())",
				FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD, FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD);
		// Calendar.MONTH is zero-based, so March gives 2 + 1 = 3; the projection starts at 0 so
		// the authorization's amount shows up on its own.
		jdbc.update("INSERT INTO proy_devolucion (id_proy_devolucion, id_cat_delegacion, id_cat_entidad_fed, anio, mes, proyeccion) VALUES (918001, ?, ?, ?, ?, 0)",
				FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1);
		RadicacionExtraordinariaBeanLocal bean = main.lookup("RadicacionExtraordinariaBean", RadicacionExtraordinariaBeanLocal.class);

		RadicacionSol mensual = null;
		// The listing may hold other delegations' rows; the loop keeps the one with id 918001, and
		// mensual stays null if the bean doesn't return it, so the next line throws.
		for (RadicacionSol radicacion : bean.consultarRadicacionAutorizar(0)) {
			mensual = radicacion.getIdRadicacionSol() == 918001 ? radicacion : mensual;
		}
		// 300 personal + 200 additional = 500.
		assertEquals(500.0, mensual.getMontoPersonal() + mensual.getMontoAdicional(), 0.0);

		// its authorization makes it the month's projection of the delegation
		assertTrue(bean.autorizarRadicacion(mensual, new DataUserVO()));
		// The projection moved from 0 to 500, the two amounts of the authorized radicacion.
		assertEquals(500.0, jdbc.queryForObject("SELECT proyeccion FROM proy_devolucion WHERE id_proy_devolucion = 918001", Double.class), 0.0);
		assertEquals("1", jdbc.queryForObject("SELECT autorizada FROM radicacion_sol WHERE id_radicacion_sol = 918001", String.class));

		// the status change of the delegation's extraordinary radicacion
		assertTrue(bean.cambiarEstatusRadicacionExtraordinaria(FilasNegocio.DELEGACION, true));
		assertEquals("1", jdbc.queryForObject("SELECT autorizada FROM radicacion_sol WHERE id_radicacion_sol = 918002", String.class));
	}

	@Test
	public void theBoardOffersTheLiveDelegations() throws Exception {
		TableroControlBeanLocal bean = main.lookup("TableroControlBean", TableroControlBeanLocal.class);
		boolean hallada = false;
		// The |= keeps hallada true once FilasNegocio's delegation has been seen, whatever comes
		// after it in the list.
		for (CatDelegacion delegacion : bean.ofreceDelegaciones()) {
			hallada |= delegacion.getId().getIdCatDelegacion() == FilasNegocio.DELEGACION;
		}
		assertTrue(hallada);
	}

	@Test
	public void theErrorsFileIsDeletedAndAMissingOneIsNot() throws Exception {
		// A relative path, resolved against the working directory; writeStringToFile creates the
		// missing parent folders.
		File errores = new File("work/nomina/errores/ERR_b3_918.txt");
		FileUtils.writeStringToFile(errores, "linea 1: error", "UTF-8");
		NominaBeanLocal bean = main.lookup("NominaBean", NominaBeanLocal.class);

		// The first call deletes the file and returns true; the second, on the same path, returns
		// false because the file is gone.
		assertTrue(bean.eliminarArchivoErrores(errores.getPath()));
		assertFalse(errores.exists());
		assertFalse(bean.eliminarArchivoErrores(errores.getPath()));
	}

	@Test
	public void theCashDeskFindsTheHolderByItsNames() throws Exception {
		// Both holders share the two surnames and differ only in the first name, so the lookup
		// must use the first name to pick 918002.
		FilasNegocio.derechohabiente(jdbc, 918001, "ANAB", "PEREZB", "LOPEZB", "PELA918001");
		FilasNegocio.derechohabiente(jdbc, 918002, "LUISB", "PEREZB", "LOPEZB", "PELL918002");
		PagosCajaBeanLocal bean = main.lookup("PagosCajaBeanBean", PagosCajaBeanLocal.class);

		// The surnames are passed in the order they follow the first name in derechohabiente, then
		// the first name, then three empty strings.
		DatosPersonales datos = bean.consultaDatosPersonalesDerechohabienteFopi(0, "PEREZB", "LOPEZB", "LUISB", "", "", "");

		assertEquals(918002, datos.getNumRenrivan().intValue());
		assertEquals("PELL918002", datos.getRfc());
	}

	@Test
	public void theRefundSumsOfADelegationWithoutRefundsAreZero() throws Exception {
		// The DAO is used directly, without a bean, and FilasNegocio's delegation has no refund
		// rows, so the total, additional and personal sums must all be 0.
		IDevolucionesDAO dao = Main.businessContext().getBean("devolucionesDAO", IDevolucionesDAO.class);
		CatDelegacionId delegacion = new CatDelegacionId(FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD);

		assertEquals(0.0, dao.sumatoriaDevoluciones(delegacion), 0.0);
		assertEquals(0.0, dao.sumatoriaDevolucionesAdicionales(delegacion), 0.0);
		assertEquals(0.0, dao.sumatoriaDevolucionesPersonales(delegacion), 0.0);
	}

	@Test
	public void aLetterTakesTheNextNumberOfItsDelegationAndTypeAndIsUpdated() throws Exception {
		jdbc.update("INSERT INTO cat_tipo_doc (id_cat_tipo_doc, id_tipo_doc, descripcion, eliminado) VALUES (918501, 918501, 'OFICIO 18A', '0') ON CONFLICT DO NOTHING");
		// Removes every letter of this type, including a 918502 saved by an earlier run, so the
		// save below starts from the single seeded row.
		jdbc.update("DELETE FROM numero_oficio WHERE id_cat_tipo_doc = 918501");
		// Creates delegation 918501, which the seeded letter and the delegation listing need.
		radicaciones();
		// The seeded letter has consecutive number 7 for delegation 918501 and document type
		// 918501.
		jdbc.update("INSERT INTO numero_oficio VALUES (918501, 7, 918501, ?, 918501)", FilasNegocio.ENTIDAD);
		NumeroOficioBeanLocal bean = main.lookup("NumeroOficioBean", NumeroOficioBeanLocal.class);
		// the screen offers the document types and the delegations
		boolean tipo = false, delegacion = false;
		for (CatTipoDocVO ofrecido : bean.getAllCatTipoDoc()) {
			tipo |= ofrecido.getIdCatTipoDoc() == 918501;
		}
		for (CatDelegacionVO ofrecida : bean.getAllCatDelegacion()) {
			delegacion |= ofrecida.getIdCatDelegacion() == 918501;
		}
		assertTrue(tipo && delegacion);

		// The new letter carries no consecutive number; the assertion below expects 8, one past
		// the seeded 7 for the same delegation and type.
		NumeroOficio oficio = new NumeroOficio(918502, new CatTipoDoc(918501, 918501), new CatDelegacion(new CatDelegacionId(918501, FilasNegocio.ENTIDAD), null, null));
		assertTrue(bean.saveNumeroOficio(oficio));
		NumeroOficio guardado = bean.findNumeroOficioById(918502);
		assertEquals(8, guardado.getNumeroConsecutivo().intValue());

		// The update is checked twice, by SQL and through findNumeroOficios, so both the stored
		// row and the listing show 20.
		guardado.setNumeroConsecutivo(20);
		assertTrue(bean.updateNumeroOficio(guardado));
		assertEquals(20, jdbc.queryForInt("SELECT numero_consecutivo FROM numero_oficio WHERE id_numero_oficio = 918502"));
		boolean listado = false;
		for (NumeroOficio listadoOficio : bean.findNumeroOficios()) {
			listado |= listadoOficio.getIdNumeroOficio() == 918502 && listadoOficio.getNumeroConsecutivo() == 20;
		}
		assertTrue(listado);
	}

	@Test
	public void theMonthsPendingRadicacionesAreListedWithoutTheExtraordinaryOnes() throws Exception {
		radicaciones();
		// Both rows are pending ('0') and dated now on delegation 918501; only tipo_radicacion
		// differs, '0' for monthly and '1' for extraordinary.
		jdbc.update("INSERT INTO radicacion_sol (id_radicacion_sol, id_cat_delegacion, id_cat_entidad_fed, monto_personal, monto_adicional, autorizada,"
				+ " num_solicitud, tipo_radicacion, fecha) VALUES (918501, 918501, ?, 300, 200, '0', NULL, '0', now()), (918502, 918501, ?, 100, 50, '0', NULL, '1', now())",
				FilasNegocio.ENTIDAD, FilasNegocio.ENTIDAD);
		RadicacionExtraordinariaBeanLocal bean = main.lookup("RadicacionExtraordinariaBean", RadicacionExtraordinariaBeanLocal.class);

		// The ids are gathered into a list so contains can be used; the listing may hold other
		// delegations' rows.
		List<Integer> ids = new java.util.ArrayList<Integer>();
		for (RadicacionSol radicacion : bean.consultarRadicacion()) {
			ids.add(radicacion.getIdRadicacionSol());
		}
		assertTrue(ids.contains(918501));
		assertFalse(ids.contains(918502));
	}

	@Test
	public void anExtraordinaryRadicacionIsNumberedAndItsAuthorizationAddsToTheMonthsProjection() throws Exception {
		Calendar hoy = radicaciones();
		jdbc.update("INSERT INTO radicacion_sol (id_radicacion_sol, id_cat_delegacion, id_cat_entidad_fed, monto_personal, monto_adicional, autorizada,"
				+ " num_solicitud, tipo_radicacion, fecha) VALUES (918503, 918501, ?, 100, 50, '0', NULL, '1', now())", FilasNegocio.ENTIDAD);
		// The month's projection starts at 1000.
		jdbc.update("INSERT INTO proy_devolucion (id_proy_devolucion, id_cat_delegacion, id_cat_entidad_fed, anio, mes, proyeccion) VALUES (918501, 918501, ?, ?, ?, 1000)",
				FilasNegocio.ENTIDAD, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1);
		// Computed before the bean call: the largest num_solicitud over all radicaciones plus one,
		// or 1 when none has a number, because COALESCE turns the null MAX into 0.
		int numero = jdbc.queryForInt("SELECT COALESCE(MAX(num_solicitud), 0) + 1 FROM radicacion_sol");
		RadicacionExtraordinariaBeanLocal bean = main.lookup("RadicacionExtraordinariaBean", RadicacionExtraordinariaBeanLocal.class);

		// the pending extraordinary radicaciones take the next request number
		RadicacionSol extraordinaria = null;
		// consultarRadicacionExtraordinaria both lists and numbers, so the number is checked on
		// the returned object and again in the table.
		for (RadicacionSol radicacion : bean.consultarRadicacionExtraordinaria()) {
			extraordinaria = radicacion.getIdRadicacionSol() == 918503 ? radicacion : extraordinaria;
		}
		assertEquals(numero, extraordinaria.getNumSolicitud().intValue());
		assertEquals(numero, jdbc.queryForInt("SELECT num_solicitud FROM radicacion_sol WHERE id_radicacion_sol = 918503"));

		// its authorization adds its 150 to the month's projection of the delegation
		assertTrue(bean.autorizarRadicacionExtraordinaria(extraordinaria));
		// 1000 + 100 personal + 50 additional = 1150.
		assertEquals(1150.0, jdbc.queryForObject("SELECT proyeccion FROM proy_devolucion WHERE id_proy_devolucion = 918501", Double.class), 0.0);
		assertEquals("1", jdbc.queryForObject("SELECT autorizada FROM radicacion_sol WHERE id_radicacion_sol = 918503", String.class));
	}

	@Test
	public void aTransferOfADelegationWithoutAutomaticRadicacionMakesItsYearsProjectionTheBudgetLeft() throws Exception {
		Calendar hoy = radicaciones();
		// The projection starts at 0 with 5000 of committed budget for this month.
		jdbc.update("INSERT INTO proy_devolucion (id_proy_devolucion, id_cat_delegacion, id_cat_entidad_fed, anio, mes, proyeccion, presupuesto_comprometido)"
				+ " VALUES (918502, 918502, ?, ?, ?, 0, 5000)", FilasNegocio.ENTIDAD, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1);
		RadicacionExtraordinariaBeanLocal bean = main.lookup("RadicacionExtraordinariaBean", RadicacionExtraordinariaBeanLocal.class);
		RadicacionSol radicacion = new RadicacionSol();
		CatDelegacion delegacion = new CatDelegacion(new CatDelegacionId(918502, FilasNegocio.ENTIDAD), null, null);
		// "0" marks the delegation as without automatic radicacion, as radicaciones() stored it
		// for 918502.
		delegacion.setRadicacionAutomatica("0");
		radicacion.setCatDelegacion(delegacion);
		radicacion.setMontoPersonal(1200.0);
		DataUserVO usuario = new DataUserVO();
		// The log row is matched on this user key, and radicaciones() deletes log rows by the same
		// key.
		usuario.setCveUsuario(918501);

		assertTrue(bean.autorizarRadicacionTransferencia(radicacion, usuario));
		// 5000 committed less the 1200 transferred, logged for the user
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM proy_devolucion WHERE id_cat_delegacion = 918502 AND anio = ? AND proyeccion = 3800",
				hoy.get(Calendar.YEAR)));
		// The log row names the table Cat_Delegacion and the delegation as the affected id.
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM bitacora WHERE id_usuario = 918501 AND nombre_tabla = 'Cat_Delegacion' AND id_tabla_afectada = 918502"));
	}

	@Test
	public void aMonthlyRadicacionIsLoggedForItsDelegationAndOnThe25thTakenOffItsProjection() throws Exception {
		Calendar hoy = radicaciones();
		// Projection 8000 with 3000 committed for this month.
		jdbc.update("INSERT INTO proy_devolucion (id_proy_devolucion, id_cat_delegacion, id_cat_entidad_fed, anio, mes, proyeccion, presupuesto_comprometido)"
				+ " VALUES (918503, 918502, ?, ?, ?, 8000, 3000)", FilasNegocio.ENTIDAD, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1);
		String registros = "SELECT COUNT(*) FROM bitacora WHERE nombre_tabla = 'Cat_Delegacion' AND id_tabla_afectada = 918502";
		// The count is taken before the call, because radicaciones() only deletes log rows of user
		// 918501, and other rows for this delegation may remain.
		int antes = jdbc.queryForInt(registros);
		RadicacionExtraordinariaBeanLocal bean = main.lookup("RadicacionExtraordinariaBean", RadicacionExtraordinariaBeanLocal.class);

		// The call logs on any day, but its result is true only on the 25th.
		boolean registrada = bean.registrarRadicacion(3000, 918502);
		assertEquals(antes + 1, jdbc.queryForInt(registros));
		// the radicacion is registered on the 25th only: the projection less the 3000
		boolean dia25 = hoy.get(Calendar.DAY_OF_MONTH) == 25;
		assertEquals(dia25, registrada);
		// On the 25th the projection becomes 8000 - 3000 = 5000; on any other day it stays 8000
		// and no row of the delegation holds 5000.
		assertEquals(dia25 ? 1 : 0, jdbc.queryForInt("SELECT COUNT(*) FROM proy_devolucion WHERE id_cat_delegacion = 918502 AND proyeccion = 5000"));
	}

	@Test
	public void anExtraordinaryRadicacionOfTheDelegationsRefundsIsRegisteredUpToThe25th() throws Exception {
		Calendar hoy = radicaciones();
		// a refund of 700 + 50 awaiting (status 1) on a loan of delegation 918501 without discount orders
		FilasNegocio.derechohabiente(jdbc, 918541, "RITA", "LOPEZC", "DIAZC", "LODR918541");
		FilasNegocio.solicitud(jdbc, 918541, 918541, 2026, 918541);
		// The loan belongs to delegation 918501 and uses FilasNegocio's office, unit, paying
		// office and ramo; ON CONFLICT lets reruns reuse it.
		jdbc.update("INSERT INTO credito_otorgado (id_credito_otorgado, id_credito_sol, num_renrivan, id_cat_delegacion, id_cat_entidad_fed, numero_prestamo, id_cat_oficina,"
				+ " id_cat_unidad_admin, id_cat_pagaduria, id_cat_ramo) VALUES (918541, 918541, 918541, 918501, ?, 918541918, ?, ?, ?, ?) ON CONFLICT DO NOTHING",
				FilasNegocio.ENTIDAD, FilasNegocio.OFICINA, FilasNegocio.UNIDAD, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		// The status is inserted only if no status 1 exists; the refund below takes the smallest
		// catalog id with status 1, so it works with this row or one already there.
		jdbc.update("INSERT INTO cat_estatus_dev (id_cat_estatus_dev, id_estatus_dev, descripcion, eliminado) SELECT 918541, 1, 'REGISTRADA 18A', '0'"
				+ " WHERE NOT EXISTS (SELECT 1 FROM cat_estatus_dev WHERE id_estatus_dev = 1)");
		// Deleted first so the insert can be repeated; stop removes it again when the class ends.
		jdbc.update("DELETE FROM devolucion WHERE id_devolucion = 918541");
		jdbc.update("INSERT INTO devolucion (id_devolucion, id_credito_otorgado, id_cat_estatus_dev, num_renrivan, capital, interes, iva) VALUES (918541, 918541,"
				+ " (SELECT MIN(id_cat_estatus_dev) FROM cat_estatus_dev WHERE id_estatus_dev = 1), 918541, 700, 50, 8)");
		// the month's projection has no more than 1000 left over the committed budget
		jdbc.update("INSERT INTO proy_devolucion (id_proy_devolucion, id_cat_delegacion, id_cat_entidad_fed, anio, mes, proyeccion, presupuesto_comprometido)"
				+ " VALUES (918504, 918501, ?, ?, ?, 5000, 4500)", FilasNegocio.ENTIDAD, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1);
		// the head of department that the reminder is mailed to, and the reminder's template
		jdbc.update("INSERT INTO cat_puesto (id_cat_puesto, descripcion, eliminado) SELECT 918541, 'JEFE DE DEPARTAMENTO DE CONTROL Y SEGUIMIENTO DE CARTERA', '0'"
				+ " WHERE NOT EXISTS (SELECT 1 FROM cat_puesto WHERE descripcion = 'JEFE DE DEPARTAMENTO DE CONTROL Y SEGUIMIENTO DE CARTERA')");
		// The post is looked up by its description, so an existing post with that description is
		// used when there is one.
		jdbc.update("INSERT INTO cat_funcionario (id_cat_funcionario, num_renrivan, id_cat_puesto, id_cat_ramo, email, eliminado) SELECT 918541, 918541,"
				+ " (SELECT MIN(id_cat_puesto) FROM cat_puesto WHERE descripcion = 'JEFE DE DEPARTAMENTO DE CONTROL Y SEGUIMIENTO DE CARTERA'), ?, 'jefe18a@localhost', '0'"
				+ " ON CONFLICT DO NOTHING", FilasNegocio.RAMO);
		// The template is inserted only if none with that subject exists.
		jdbc.update("INSERT INTO cat_email (id_cat_email, tema, contenido, eliminado) SELECT 918541, 'RECORDATORIO OFICIO DEVOLUCIONES AUTORIZADAS', 'OFICIO 18A', '0'"
				+ " WHERE NOT EXISTS (SELECT 1 FROM cat_email WHERE tema = 'RECORDATORIO OFICIO DEVOLUCIONES AUTORIZADAS')");
		RadicacionExtraordinariaBeanLocal bean = main.lookup("RadicacionExtraordinariaBean", RadicacionExtraordinariaBeanLocal.class);

		// The rows seeded above are left in place on an early return; the next radicaciones() call
		// or the class teardown removes them.
		if (hoy.get(Calendar.DAY_OF_MONTH) > 25) {
			return; // after the 25th the registration is refused (2011)
		}
		assertTrue(bean.registrarRadicacionExtraordinaria(0, 918501));
		// an unauthorized extraordinary radicacion (1) of the refund's capital and interest
		Map<String, Object> radicacion = jdbc.queryForMap("SELECT monto_personal, monto_adicional, autorizada, num_solicitud FROM radicacion_sol"
				+ " WHERE id_cat_delegacion = 918501 AND tipo_radicacion = '1'");
		// 700 capital + 50 interest = 750 in the personal amount; the 8 of iva is not part of it.
		assertEquals(750.0, ((Number) radicacion.get("monto_personal")).doubleValue(), 0.0);
		assertEquals(0.0, ((Number) radicacion.get("monto_adicional")).doubleValue(), 0.0);
		assertEquals("0", radicacion.get("autorizada"));
		assertEquals(null, radicacion.get("num_solicitud"));
	}

	@Test
	public void twoTransfersOfADelegationEachLeaveItsProjectionWithItsEntityAndMonth() throws Exception {
		Calendar hoy = radicaciones();
		jdbc.update("INSERT INTO proy_devolucion (id_proy_devolucion, id_cat_delegacion, id_cat_entidad_fed, anio, mes, proyeccion, presupuesto_comprometido)"
				+ " VALUES (918505, 918502, ?, ?, ?, 0, 5000)", FilasNegocio.ENTIDAD, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1);
		RadicacionExtraordinariaBeanLocal bean = main.lookup("RadicacionExtraordinariaBean", RadicacionExtraordinariaBeanLocal.class);
		DataUserVO usuario = new DataUserVO();
		usuario.setCveUsuario(918501);

		// Two authorizations on the same delegation, 1200 and then 800, each through a fresh
		// RadicacionSol and delegation object.
		for (double monto : new double[] { 1200, 800 }) {
			RadicacionSol radicacion = new RadicacionSol();
			CatDelegacion delegacion = new CatDelegacion(new CatDelegacionId(918502, FilasNegocio.ENTIDAD), null, null);
			delegacion.setRadicacionAutomatica("0");
			radicacion.setCatDelegacion(delegacion);
			radicacion.setMontoPersonal(monto);
			assertTrue(bean.autorizarRadicacionTransferencia(radicacion, usuario));
		}
		// one projection of the delegation, of its entity and month: 5000 committed less the last 800
		proyeccion918502(4200.0, hoy);
	}

	/** Two radicaciones of delegation 918502 on the 25th each leave its month's projection with its entity and month. */
	@Test
	public void twoMonthlyRadicacionsOnThe25thLeaveTheDelegationsProjectionWithItsEntityAndMonth() throws Exception {
		Calendar hoy = radicaciones();
		jdbc.update("INSERT INTO proy_devolucion (id_proy_devolucion, id_cat_delegacion, id_cat_entidad_fed, anio, mes, proyeccion, presupuesto_comprometido)"
				+ " VALUES (918509, 918502, ?, ?, ?, 8000, 2000)", FilasNegocio.ENTIDAD, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1);
		RadicacionExtraordinariaBeanLocal bean = main.lookup("RadicacionExtraordinariaBean", RadicacionExtraordinariaBeanLocal.class);

		// the service reads today's date: only on the 25th are the radicaciones taken off
		boolean dia25 = hoy.get(Calendar.DAY_OF_MONTH) == 25;
		// Both calls read the same date, so either both return true or both return false.
		assertEquals(dia25, bean.registrarRadicacion(3000, 918502));
		assertEquals(dia25, bean.registrarRadicacion(2000, 918502));
		// one projection of the delegation, of its entity and month: 8000 less 3000 and 2000
		proyeccion918502(dia25 ? 3000.0 : 8000.0, hoy);
	}

	/** Delegation 918502's one projection: the amount given, of its entity and of this month. */
	private static void proyeccion918502(double monto, Calendar hoy) {
		// queryForMap needs exactly one row for delegation 918502, so a second projection row for
		// it makes the query throw instead of returning.
		Map<String, Object> proyeccion = jdbc.queryForMap("SELECT proyeccion, id_cat_entidad_fed, mes FROM proy_devolucion WHERE id_cat_delegacion = 918502");
		assertEquals(monto, ((Number) proyeccion.get("proyeccion")).doubleValue(), 0.0);
		// Compared as objects, so the stored entity must have the same type and value as
		// FilasNegocio.ENTIDAD.
		assertEquals(FilasNegocio.ENTIDAD, proyeccion.get("id_cat_entidad_fed"));
		// The month is stored one-based, as the inserts above wrote it.
		assertEquals(hoy.get(Calendar.MONTH) + 1, ((Number) proyeccion.get("mes")).intValue());
	}

	@Test
	public void theRefundSumOfADelegationStopsWithCode2001OnARefundWhoseLoanHasNoOrder() throws Exception {
		Calendar hoy = radicaciones();
		// refunds of 700 + 50 awaiting (status 1) on two loans of delegation 918501 without discount orders
		FilasNegocio.derechohabiente(jdbc, 918542, "EMMA", "LOPEZC", "DIAZC", "LODE918542");
		jdbc.update("INSERT INTO cat_estatus_dev (id_cat_estatus_dev, id_estatus_dev, descripcion, eliminado) SELECT 918541, 1, 'REGISTRADA 18A', '0'"
				+ " WHERE NOT EXISTS (SELECT 1 FROM cat_estatus_dev WHERE id_estatus_dev = 1)");
		// Two refunds of 700 + 50 for the same holder 918542, on loans 918542 and 918543.
		for (int id = 918542; id <= 918543; id++) {
			FilasNegocio.solicitud(jdbc, id, 918542, 2026, id);
			// The loan number is id * 1000 + 918, for example 918542 * 1000 + 918 = 918542918.
			jdbc.update("INSERT INTO credito_otorgado (id_credito_otorgado, id_credito_sol, num_renrivan, id_cat_delegacion, id_cat_entidad_fed, numero_prestamo, id_cat_oficina,"
					+ " id_cat_unidad_admin, id_cat_pagaduria, id_cat_ramo) VALUES (?, ?, 918542, 918501, ?, ?, ?, ?, ?, ?) ON CONFLICT DO NOTHING", id, id,
					FilasNegocio.ENTIDAD, id * 1000.0 + 918, FilasNegocio.OFICINA, FilasNegocio.UNIDAD, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
			jdbc.update("DELETE FROM devolucion WHERE id_devolucion = ?", id);
			jdbc.update("INSERT INTO devolucion (id_devolucion, id_credito_otorgado, id_cat_estatus_dev, num_renrivan, capital, interes, iva) VALUES (?, ?,"
					+ " (SELECT MIN(id_cat_estatus_dev) FROM cat_estatus_dev WHERE id_estatus_dev = 1), 918542, 700, 50, 8)", id, id);
		}
		// The same projection and committed budget as the extraordinary registration test: 5000
		// and 4500.
		jdbc.update("INSERT INTO proy_devolucion (id_proy_devolucion, id_cat_delegacion, id_cat_entidad_fed, anio, mes, proyeccion, presupuesto_comprometido)"
				+ " VALUES (918506, 918501, ?, ?, ?, 5000, 4500)", FilasNegocio.ENTIDAD, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1);
		RadicacionExtraordinariaBeanLocal bean = main.lookup("RadicacionExtraordinariaBean", RadicacionExtraordinariaBeanLocal.class);
		try {
			if (hoy.get(Calendar.DAY_OF_MONTH) > 25) {
				return; // after the 25th the sum is refused (2011)
			}
			// The bean's sum, not the DAO's; the test expects an EJBException whose cause is a
			// SiicException with code 2001.
			bean.sumatoriaDevoluciones(new CatDelegacionId(918501, FilasNegocio.ENTIDAD));
			fail("a refund without a discount order was summed");
		} catch (EJBException e) {
			assertEquals(2001, ((SiicException) e.getCause()).getCodigo());
		} finally {
			// Runs on success, failure and the early return alike, so these refunds never reach
			// other tests' sums.
			jdbc.update("DELETE FROM devolucion WHERE id_devolucion IN (918542, 918543)");
		}
	}

	@Test
	public void theExtraordinaryRadicacionsLetterIsTheListingOfItsRequest() throws Exception {
		radicaciones();
		// two pending extraordinary radicaciones of delegation 918502 this month, of request 918507
		jdbc.update("INSERT INTO radicacion_sol (id_radicacion_sol, id_cat_delegacion, id_cat_entidad_fed, monto_personal, monto_adicional, monto, autorizada,"
				+ " num_solicitud, tipo_radicacion, fecha) VALUES (918507, 918502, ?, 300, 0, 300.25, '0', 918507, '1', now()), (918508, 918502, ?, 200, 0, 200.75, '0',"
				+ " 918507, '1', now())", FilasNegocio.ENTIDAD, FilasNegocio.ENTIDAD);
		RadicacionExtraordinariaBeanLocal bean = main.lookup("RadicacionExtraordinariaBean", RadicacionExtraordinariaBeanLocal.class);
		// Prepares the export folder through FilasReporteAL before the report is rendered.
		FilasReporteAL.carpetaDeExportacion();
		FiltroVO filtro = new FiltroVO();
		filtro.setIdCatDelegacion(918502);
		filtro.setFormato("pdf");
		// the signatures file is read from the report path as a file
		filtro.setReportPath(new File(Report.class.getResource("/reports/").toURI()).getPath() + File.separator);

		// The filter asks for delegation 918502 as a pdf; contiene checks that the
		// ListadoDelSolRecursos output holds the delegation description, both amounts and the
		// signature title.
		ReporteVO reporte = bean.setReportingServiceEJB(filtro);
		FilasReporteAL.contiene("ListadoDelSolRecursos", reporte, "DELEGACION 18A", "300.25", "200.75", "SUBDIRECTOR DE DEVOLUCIONES");
	}

	/** Delegations 918501 (automatic radicacion) and 918502 (not), without radicaciones, projections or log rows. */
	private static Calendar radicaciones() {
		// Inserted only if missing; 918501 gets radicacion_automatica '1' and 918502 '0', both on
		// bank 918.
		for (int delegacion = 918501; delegacion <= 918502; delegacion++) {
			jdbc.update("INSERT INTO cat_delegacion (id_cat_delegacion, id_cat_entidad_fed, descripcion, eliminado, radicacion_automatica, id_cat_banco)"
					+ " VALUES (?, ?, 'DELEGACION 18A', '0', ?, 918) ON CONFLICT DO NOTHING", delegacion, FilasNegocio.ENTIDAD, delegacion == 918501 ? "1" : "0");
		}
		jdbc.update("DELETE FROM radicacion_sol WHERE id_cat_delegacion IN (918501, 918502)");
		jdbc.update("DELETE FROM proy_devolucion WHERE id_cat_delegacion IN (918501, 918502)");
		// Log rows of user key 918501, the key the transfer tests write with.
		jdbc.update("DELETE FROM bitacora WHERE id_usuario = 918501");
		// Callers take this month's year and month from the instant returned after the cleanup.
		return Calendar.getInstance();
	}
}
