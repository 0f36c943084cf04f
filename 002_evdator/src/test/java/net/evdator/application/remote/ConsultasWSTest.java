/*
 * Drives the loan, balance, supplier and transfer session beans against the program's own data
 * source, and checks their answers both through the beans and through direct SQL. The class setup
 * creates one Main and signs in a newly registered user. It then seeds holders 984001 and 984002
 * with two loans each, which several tests read. Other tests add their own rows, mostly guarded by
 * ON CONFLICT DO NOTHING or a DELETE first, so that reruns against the same database start from a
 * known state. Session beans are looked up through main, while the DAO and the supplier service
 * come from Main.businessContext().
 */
package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.List;

import javax.ejb.EJBException;
import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.dao.IHistoricoCreditoDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CuentaRenrivan;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.PrestamoFraude;
import net.evdator.application.integration.entity.Proveedor;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.remote.ws.WSConsultarPrestamoBeanLocal;
import net.evdator.application.remote.ws.WSIGBeanLocal;
import net.evdator.application.service.ProveedorService;
import net.evdator.application.exception.SiicException;
import net.evdator.application.vo.PrestamoTransferenciaVO;
import net.evdator.application.vo.PrestamoVOWS;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Look-ups and transfers of loans, balances and suppliers through the session beans and the
 * web-service beans, on holders from 984001 and their loans (FilasPrestamo): the credit history,
 * the suppliers, the balances, the web services' loan and balance queries, the transfer of a
 * holder's loans to another holder or to an institutional account, and the transfer of budget
 * between delegations.
 */
public class ConsultasWSTest {

	/**
	 * One application shared by every test. It is created in start and closed in stop, so tests
	 * must not close it themselves.
	 */
	private static Main main;

	/**
	 * Built on the same dataSource bean the program uses, so rows written here are what the beans
	 * read, and the beans' writes can be checked here with plain SQL.
	 */
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		// ClienteEjemplo registers a user and signs it in through main before any bean is looked
		// up.
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		// Seeds the catalogue rows behind FilasNegocio's constants, such as DELEGACION and
		// ENTIDAD, which the history inserts below refer to.
		FilasNegocio.catalogos(jdbc);
		FilasNegocio.derechohabiente(jdbc, 984001, "ANA", "SOLISD", "VEGAD", "SOVA984001");
		FilasNegocio.derechohabiente(jdbc, 984002, "LUIS", "SOLISD", "VEGAD", "SOVL984002");
		// Arguments run credit id, holder, loan number, granted amount and current capital. The
		// tests show this: loan 984001001 reports capital 9000, and holder 984002's balances add
		// up the granted 5000 and 7000.
		FilasPrestamo.prestamo(jdbc, 984001, 984001, 984001001, 12000, 9000);
		FilasPrestamo.prestamo(jdbc, 984002, 984001, 984002001, 8000, 6000);
		FilasPrestamo.prestamo(jdbc, 984003, 984002, 984003001, 5000, 4000);
		FilasPrestamo.prestamo(jdbc, 984004, 984002, 984004001, 7000, 4000);
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	@Test
	public void theCreditHistoryOfAHolderAndOfADelegation() throws Exception {
		// Catalogue rows with id 984 that the history rows point to. ON CONFLICT DO NOTHING lets
		// the next test insert the same rows without failing.
		jdbc.update("INSERT INTO cat_tipo_presto (id_cat_tipo_presto, descripcion, eliminado, id_tipo_presto) VALUES (984, 'TIPO B4', '0', 984) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_afectacion_p (id_cat_afectacion_p, descripcion, eliminado, id_cat_tipo_presto) VALUES (984, 'AFECTACION B4', '0', 984) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO proveedor (id_proveedor, razon_social) VALUES (984, 'PROVEEDOR HISTORIAL B4') ON CONFLICT DO NOTHING");
		for (int id = 984001; id <= 984002; id++) {
			// put again, as FilasNegocio's delegation stands now (its entity was once 97)
			jdbc.update("DELETE FROM cred_ot_historico WHERE id_cred_ot_historico = ?", id);
			// For id 984001 this writes loan number 9840010.0, net amount 1001.0 and request
			// 984001. For 984002 it writes 9840020.0 and 1002.0. Both rows belong to holder
			// 984001.
			jdbc.update("INSERT INTO cred_ot_historico (id_cred_ot_historico, numero_prestamo, importe_liquido, id_cat_afectacion_p, id_cat_delegacion,"
					+ " id_cat_entidad_fed, id_cat_oficina, id_cat_pagaduria, id_cat_ramo, id_cat_unidad_admin, id_credito_sol, num_renrivan, id_proveedor)"
					+ " VALUES (?, ?, ?, 984, ?, ?, ?, ?, ?, ?, ?, 984001, 984) ON CONFLICT DO NOTHING", id, id * 10.0, id - 984000 + 1000.0,
					FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD, FilasNegocio.OFICINA, FilasNegocio.PAGADURIA, FilasNegocio.RAMO,
					FilasNegocio.UNIDAD, id);
		}
		HistorialCrediticioBeanLocal bean = main.lookup("HistorialCrediticioBean", HistorialCrediticioBeanLocal.class);

		// An example with only the holder's number set, so the search should match both rows
		// written above.
		CredOtHistorico ejemplo = new CredOtHistorico();
		Derechohabiente titular = new Derechohabiente();
		titular.setNumRenrivan(984001);
		ejemplo.setDerechohabiente(titular);
		List<CredOtHistorico> historial = bean.findByExample(ejemplo);
		assertEquals(2, historial.size());
		// The two amounts are added because the order of the result is not asserted.
		assertEquals(1001.0 + 1002.0, historial.get(0).getImporteLiquido() + historial.get(1).getImporteLiquido(), 0.001);

		// the delegation of the example narrows by both parts of its id
		ejemplo.setCatDelegacion(new CatDelegacion(new CatDelegacionId(FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD), null, null));
		// Only the 984002 row has loan number 9840020.0, so with the delegation also set one row
		// with 1002.0 is left.
		ejemplo.setNumeroPrestamo(9840020.0);
		historial = bean.findByExample(ejemplo);
		assertEquals(1, historial.size());
		assertEquals(1002.0, historial.get(0).getImporteLiquido(), 0.001);
	}

	/** History row 984003, read with its request, holder and catalogues, is updated. */
	@Test
	public void aCreditHistoryRowIsUpdated() throws Exception {
		jdbc.update("INSERT INTO cat_tipo_presto (id_cat_tipo_presto, descripcion, eliminado, id_tipo_presto) VALUES (984, 'TIPO B4', '0', 984) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_afectacion_p (id_cat_afectacion_p, descripcion, eliminado, id_cat_tipo_presto) VALUES (984, 'AFECTACION B4', '0', 984) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO proveedor (id_proveedor, razon_social) VALUES (984, 'PROVEEDOR HISTORIAL B4') ON CONFLICT DO NOTHING");
		// The row is deleted first so its amount starts at 1003 on every run. Unlike the previous
		// test, the insert has no conflict clause.
		jdbc.update("DELETE FROM cred_ot_historico WHERE id_cred_ot_historico = 984003");
		jdbc.update("INSERT INTO cred_ot_historico (id_cred_ot_historico, numero_prestamo, importe_liquido, id_cat_afectacion_p, id_cat_delegacion,"
				+ " id_cat_entidad_fed, id_cat_oficina, id_cat_pagaduria, id_cat_ramo, id_cat_unidad_admin, id_credito_sol, num_renrivan, id_proveedor,"
				+ " fecha_otorgamiento) VALUES (984003, 9840030, 1003, 984, ?, ?, ?, ?, ?, ?, 984003, 984002, 984, DATE '2026-01-10')",
				FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD, FilasNegocio.OFICINA, FilasNegocio.PAGADURIA, FilasNegocio.RAMO, FilasNegocio.UNIDAD);
		// The DAO comes straight from the Spring context rather than through a session bean.
		IHistoricoCreditoDAO dao = Main.businessContext().getBean("iHistoricoCreditoDAO", IHistoricoCreditoDAO.class);
		CredOtHistorico historico = dao.findByIdCredOtHistorico(984003);
		historico.setImporteLiquido(1503.0);
		assertTrue(dao.updateCredOtHistorico(historico));
		// The value is read back with SQL so the check covers what was written to the table, not
		// only the object in memory. Delta 0 makes the comparison exact.
		assertEquals(1503.0, jdbc.queryForObject("SELECT importe_liquido FROM cred_ot_historico WHERE id_cred_ot_historico = 984003", Double.class), 0);
	}

	@Test
	public void suppliersAreSavedFoundAndUpdated() throws Exception {
		// Clearing these ids lets saveProveedor insert both suppliers again on each run.
		jdbc.update("DELETE FROM proveedor WHERE id_proveedor IN (0, 984001, 984002)");
		ProveedorBeanLocal bean = main.lookup("ProveedorBean", ProveedorBeanLocal.class);
		assertTrue(bean.saveProveedor(proveedor(984001, "PROVEEDOR B4 UNO", "PRUN984001")));
		assertTrue(bean.saveProveedor(proveedor(984002, "PROVEEDOR B4 DOS", "PRDO984002")));

		Proveedor ejemplo = new Proveedor();
		// The text, trailing space included, appears in both saved names but not in 'PROVEEDOR
		// HISTORIAL B4', so exactly two matches are expected.
		ejemplo.setRazonSocial("PROVEEDOR B4 ");
		List<Proveedor> hallados = bean.findProveedor(ejemplo);
		assertEquals(2, hallados.size());
		int listados = 0;
		// findProveedors lists every supplier in the table, so only the two ids saved here are
		// counted.
		for (Proveedor proveedor : bean.findProveedors()) {
			listados += proveedor.getIdProveedor() == 984001 || proveedor.getIdProveedor() == 984002 ? 1 : 0;
		}
		assertEquals(2, listados);

		// The supplier is picked by RFC because the order of the matches is not fixed.
		Proveedor dos = hallados.get(0).getRfc().equals("PRDO984002") ? hallados.get(0) : hallados.get(1);
		dos.setTelefono("5550984002");
		assertTrue(bean.updateProveedor(dos));
		assertEquals("5550984002", bean.findProveedorById(dos.getIdProveedor()).getTelefono());
		// An unknown id yields a Proveedor whose id is null, not a null reference.
		assertNull(bean.findProveedorById(-984).getIdProveedor());
	}

	@Test
	public void theBalanceOfEachLoanByItsNumber() throws Exception {
		SaldosBeanLocal bean = main.lookup("SaldosBean", SaldosBeanLocal.class);
		assertEquals(9000.0, bean.consultaSaldo(984001001.0).getCapitalReal(), 0.001);
		assertEquals(6000.0, bean.consultaSaldo(984002001.0).getCapitalReal(), 0.001);
		// No loan was seeded with number 984999001, and the bean returns null for it.
		assertNull(bean.consultaSaldo(984999001.0));
	}

	@Test
	public void theWebServiceFindsTheLoansOfAHolder() throws Exception {
		// The status rows give credits 984001 to 984003 a status; each status row's id equals its
		// credit id.
		jdbc.update("INSERT INTO cat_estatus_pres (id_cat_estatus_pres, descripcion_estatus, eliminado, id_estatus_pres) VALUES (984, 'VIGENTE B4', '0', 984) ON CONFLICT DO NOTHING");
		for (int id = 984001; id <= 984003; id++) {
			jdbc.update("INSERT INTO estatus_prestamo (id_estatus_prestamo, fecha_estatus, id_cat_estatus_pres, id_credito_otorgado) VALUES (?, DATE '2026-01-10', 984, ?) ON CONFLICT DO NOTHING", id, id);
		}
		WSConsultarPrestamoBeanLocal bean = main.lookup("WSConsultarPrestamoBean", WSConsultarPrestamoBeanLocal.class);

		// A zero loan number with holder 984001 lists that holder's two loans. The name is built
		// as first name and both surnames separated by spaces, and the capitals 9000 and 6000 add
		// up to 15000.
		PrestamoVOWS[] prestamos = bean.consultarPrestamo(0.0, 984001, "", "");
		assertEquals(2, prestamos.length);
		assertEquals("ANA SOLISD VEGAD", prestamos[0].getNombre());
		assertEquals(9000.0 + 6000.0, prestamos[0].getCapitalReal() + prestamos[1].getCapitalReal(), 0.001);

		// Looking up by loan number alone finds credit 984003, and its result reports its holder,
		// 984002.
		prestamos = bean.consultarPrestamo(984003001.0, 0, "", "");
		assertEquals(1, prestamos.length);
		assertEquals(Integer.valueOf(984002), prestamos[0].getNumeroRenrivan());
	}

	@Test
	public void theWebServiceGivesTheUpdatedBalancesOfAHolder() throws Exception {
		// the orders, the balance parameters and a CETE rate (cat_cete) that the balances are updated with
		FilasPrestamo.orden(jdbc, 984003);
		// Both orders are for holder 984002's loans, 984003 and 984004.
		FilasPrestamo.orden(jdbc, 984004);
		WSIGBeanLocal bean = main.lookup("WSIGBean", WSIGBeanLocal.class);

		// nothing was paid: the capital stays as granted and the interest of the quincenas gone by is owed
		Saldo[] saldos = bean.buscarSaldos(984002);
		assertEquals(2, saldos.length);
		// The sum is 5000 + 7000, the granted amounts, not the 4000 + 4000 capital given when
		// seeding.
		assertEquals(5000.0 + 7000.0, saldos[0].getCapitalReal() + saldos[1].getCapitalReal(), 0.001);
		assertTrue(saldos[0].getInteresReal() > 0 && saldos[1].getInteresReal() > 0);
	}

	@Test
	public void budgetIsTransferredBetweenDelegationsWithinTheAvailableAmount() throws Exception {
		FilasPrestamo.delegaciones(jdbc);
		Calendar hoy = Calendar.getInstance();
		// Delegation 985 starts with projection 1000, of which 300 is not available to move.
		// Delegation 986 starts with 500 and 0. The checks below bear this out: after a move of
		// 200 the rows hold 800 and 700.
		FilasPrestamo.proyeccion(jdbc, 985, hoy, 1000, 300);
		FilasPrestamo.proyeccion(jdbc, 986, hoy, 500, 0);
		TransferenciasMontosDelegacionesBeanLocal bean = main.lookup("TransferenciasMontosDelegacionesBean",
				TransferenciasMontosDelegacionesBeanLocal.class);
		// Calendar.MONTH counts from 0, so each query adds 1 to match the mes column.
		String proyeccion = "SELECT proyeccion FROM proy_devolucion WHERE id_cat_delegacion = ? AND anio = ? AND mes = ?";
		// the delegations offered as origin and destination
		int ofrecidas = 0;
		for (CatDelegacion ofrecida : bean.findAll()) {
			// findAll may return other delegations too, so only 985 and 986 under
			// FilasNegocio.ENTIDAD are counted.
			ofrecidas += ofrecida.getId().getIdCatDelegacion() >= 985 && ofrecida.getId().getIdCatDelegacion() <= 986
					&& FilasNegocio.ENTIDAD.equals(ofrecida.getId().getIdCatEntidadFed()) ? 1 : 0;
		}
		assertEquals(2, ofrecidas);

		// 2 is the code returned for a move that was carried out. The refusal below returns 1.
		assertEquals(Integer.valueOf(2), bean.transferenciaMontosDelegaciones(985, 986, 200, hoy.getTime()));
		assertEquals(800.0, jdbc.queryForObject(proyeccion, Double.class, 985, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1), 0.001);
		assertEquals(700.0, jdbc.queryForObject(proyeccion, Double.class, 986, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1), 0.001);
		// 800 - 300 leaves 500 available: 500 itself is refused and nothing moves
		assertEquals(500.0, bean.cantidadMaximaTransferencia(delegacion(985)), 0.001);
		assertEquals(Integer.valueOf(1), bean.transferenciaMontosDelegaciones(985, 986, 500, hoy.getTime()));
		assertEquals(800.0, jdbc.queryForObject(proyeccion, Double.class, 985, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1), 0.001);
		// a delegation without this month's projection has nothing to transfer
		jdbc.update("DELETE FROM proy_devolucion WHERE id_cat_delegacion = 984");
		// With no projection row this month, the maximum is 0.0 rather than an error.
		assertEquals(0.0, bean.cantidadMaximaTransferencia(delegacion(984)), 0.001);
	}

	@Test
	public void aTransferToTheSameDelegationLeavesItsBudgetAsItWas() throws Exception {
		FilasPrestamo.delegaciones(jdbc);
		Calendar hoy = Calendar.getInstance();
		// Delegation 984 starts with projection 1000 and 300 not available.
		FilasPrestamo.proyeccion(jdbc, 984, hoy, 1000, 300);
		TransferenciasMontosDelegacionesBeanLocal bean = main.lookup("TransferenciasMontosDelegacionesBean",
				TransferenciasMontosDelegacionesBeanLocal.class);
		// The same success code, 2, is returned even though the row is left at 1000.
		assertEquals(Integer.valueOf(2), bean.transferenciaMontosDelegaciones(984, 984, 200, hoy.getTime()));
		assertEquals(1000.0, jdbc.queryForObject("SELECT proyeccion FROM proy_devolucion WHERE id_cat_delegacion = 984 AND anio = ? AND mes = ?",
				Double.class, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1), 0.001);
		// The row is removed so that delegation 984 has no projection in any test run after this
		// one. The budget test deletes it as well, since JUnit does not fix the order of tests.
		jdbc.update("DELETE FROM proy_devolucion WHERE id_cat_delegacion = 984");
	}

	/**
	 * Builds a key-only delegation under FilasNegocio.ENTIDAD. Its other fields stay null, which
	 * is enough for cantidadMaximaTransferencia in the tests above.
	 */
	private static CatDelegacion delegacion(int id) {
		return new CatDelegacion(new CatDelegacionId(id, FilasNegocio.ENTIDAD), null, null);
	}

	@Test
	public void theLoansOfAHolderAreListedAndMovedToAnotherHolder() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 984011, "EVA", "MORAD", "RUIZD", "MORE984011");
		FilasNegocio.derechohabiente(jdbc, 984012, "IVAN", "MORAD", "RUIZD", "MORI984012");
		// Resets what an earlier run left behind. History rows are removed, and loans already
		// moved to 984012 are given back to 984011, so the counts below start from zero moves.
		jdbc.update("DELETE FROM historial_cred WHERE id_credito_otorgado IN (984011, 984012)");
		jdbc.update("UPDATE credito_otorgado SET num_renrivan = 984011 WHERE id_credito_otorgado IN (984011, 984012)");
		FilasPrestamo.prestamo(jdbc, 984011, 984011, 984011001, 3000, 3000);
		FilasPrestamo.prestamo(jdbc, 984012, 984011, 984012001, 4000, 4000);
		TransferenciaPrestamoCuentaBeanLocal bean = main.lookup("TransferenciaPrestamoCuentaBean", TransferenciaPrestamoCuentaBeanLocal.class);

		// Loan numbers come back as strings. They are parsed and added because the order of the
		// list is not fixed.
		List<PrestamoTransferenciaVO> prestamos = bean.buscarCuentasRENRIVAN(984011);
		assertEquals(2, prestamos.size());
		assertEquals(984011001L + 984012001L, Long.parseLong(prestamos.get(0).getNumPrestamoStr()) + Long.parseLong(prestamos.get(1).getNumPrestamoStr()));
		assertEquals("EVA MORAD RUIZD", prestamos.get(0).getNombre());

		// A move from holder to holder, with an empty account and FALSE, returns null.
		assertNull(bean.transferirPrestamos(984011, 984012, "", Boolean.FALSE, prestamos));
		// Both loans now belong to 984012, and each has a history row recording 984011 as origin
		// and 984012 as destination.
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM credito_otorgado WHERE id_credito_otorgado IN (984011, 984012) AND num_renrivan = 984012"));
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM historial_cred WHERE id_credito_otorgado IN (984011, 984012)"
				+ " AND num_renrivan_origen = 984011 AND num_renrivan_destino = 984012"));
		assertEquals(0, bean.buscarCuentasRENRIVAN(984011).size());
	}

	@Test
	public void theLoansOfAFraudAreDetachedToAnInstitutionalAccount() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 984013, "RAUL", "MORAD", "RUIZD", "MORR984013");
		// Resets earlier runs: fraud rows are removed and both loans are returned to holder
		// 984013. The account row 984013 is created once and then left in place.
		jdbc.update("DELETE FROM prestamo_fraude WHERE id_credito_otorgado IN (984013, 984014)");
		jdbc.update("INSERT INTO cuenta_renrivan (id_cuenta_renrivan, num_cuenta_renrivan) VALUES (984013, 'CI') ON CONFLICT DO NOTHING");
		jdbc.update("UPDATE credito_otorgado SET num_renrivan = 984013 WHERE id_credito_otorgado IN (984013, 984014)");
		FilasPrestamo.prestamo(jdbc, 984013, 984013, 984013001, 3000, 3000);
		FilasPrestamo.prestamo(jdbc, 984014, 984013, 984014001, 4000, 4000);
		TransferenciaPrestamoCuentaBeanLocal bean = main.lookup("TransferenciaPrestamoCuentaBean", TransferenciaPrestamoCuentaBeanLocal.class);

		// With destination holder 0 and TRUE, the loans go to the account rather than to another
		// holder. The account returned is the row with id 984013 inserted above.
		CuentaRenrivan cuenta = bean.transferirPrestamos(984013, 0, "CI00984013", Boolean.TRUE, bean.buscarCuentasRENRIVAN(984013));
		assertEquals(Integer.valueOf(984013), cuenta.getIdCuentaRenrivan());
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM prestamo_fraude WHERE id_credito_otorgado IN (984013, 984014)"
				+ " AND num_renrivan_anterior = 984013 AND id_cuenta_renrivan = ?", cuenta.getIdCuentaRenrivan()));
		// Detached loans have no holder left: num_renrivan becomes NULL.
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM credito_otorgado WHERE id_credito_otorgado IN (984013, 984014) AND num_renrivan IS NULL"));
		int listados = 0;
		// findAllPrestamoFraude lists every fraud row, so only those on this account are counted.
		for (PrestamoFraude fraude : bean.findAllPrestamoFraude()) {
			listados += fraude.getCuentaRenrivan().getIdCuentaRenrivan().equals(cuenta.getIdCuentaRenrivan()) ? 1 : 0;
		}
		assertEquals(2, listados);
		// the institutional account is among those offered for the next fraud
		boolean ofrecida = false;
		for (CuentaRenrivan institucional : bean.buscarCuentasFraude()) {
			ofrecida |= institucional.getIdCuentaRenrivan().equals(cuenta.getIdCuentaRenrivan());
		}
		assertTrue(ofrecida);
	}

	@Test
	public void theCurrentLoansOfAHolderAreListedForTheTransfer() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 984015, "SARA", "MORAD", "RUIZD", "MORS984015");
		// A status with id_estatus_pres 3 is added only if none exists. The status rows below take
		// whichever catalogue row carries that code.
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_estatus_pres WHERE id_estatus_pres = 3") == 0) {
			jdbc.update("INSERT INTO cat_estatus_pres (id_cat_estatus_pres, descripcion_estatus, eliminado, id_estatus_pres) VALUES (984003, 'VIGENTE', '0', 3)");
		}
		for (int id = 984015; id <= 984016; id++) {
			// Loan numbers are id * 1000 + 1, for example 984015001 for credit 984015, with 2000
			// granted and 1500 capital.
			FilasPrestamo.prestamo(jdbc, id, 984015, id * 1000.0 + 1, 2000, 1500);
			jdbc.update("INSERT INTO estatus_prestamo (id_estatus_prestamo, fecha_estatus, id_cat_estatus_pres, id_credito_otorgado) VALUES (?, DATE '2026-01-10',"
					+ " (SELECT id_cat_estatus_pres FROM cat_estatus_pres WHERE id_estatus_pres = 3), ?) ON CONFLICT DO NOTHING", id, id);
		}
		TransferenciaPrestamoCuentaBeanLocal bean = main.lookup("TransferenciaPrestamoCuentaBean", TransferenciaPrestamoCuentaBeanLocal.class);

		// Searching by holder 984015 finds both credits. Their ids are added because the order is
		// not fixed.
		List<CreditoOtorgado> prestamos = bean.findByExample(984015);
		assertEquals(2, prestamos.size());
		assertEquals(984015 + 984016, prestamos.get(0).getIdCreditoOtorgado() + prestamos.get(1).getIdCreditoOtorgado());
	}

	@Test
	public void aTransferToAHolderThatDoesNotExistMovesNothing() throws Exception {
		TransferenciaPrestamoCuentaBeanLocal bean = main.lookup("TransferenciaPrestamoCuentaBean", TransferenciaPrestamoCuentaBeanLocal.class);
		try {
			// Holder 984999 is never created, so the transfer is expected to throw before any loan
			// moves.
			bean.transferirPrestamos(984002, 984999, "", Boolean.FALSE, bean.buscarCuentasRENRIVAN(984002));
			fail("a transfer to a missing holder was accepted");
		} catch (EJBException e) {
			// The bean wraps the program's SiicException in an EJBException, and the test checks
			// its code.
			assertEquals(2185, ((SiicException) e.getCause()).getCodigo());
		}
		// Loans 984003 and 984004 are still with holder 984002, so a rejected transfer leaves them
		// in place.
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM credito_otorgado WHERE id_credito_otorgado IN (984003, 984004) AND num_renrivan = 984002"));
	}

	/**
	 * Builds a supplier with its id, name and RFC. Every supplier made here gets the same giro.
	 */
	private static Proveedor proveedor(int id, String razonSocial, String rfc) {
		Proveedor proveedor = new Proveedor(id);
		proveedor.setRazonSocial(razonSocial);
		proveedor.setRfc(rfc);
		proveedor.setGiro("GIRO B4");
		return proveedor;
	}

	@Test
	public void aSupplierIsLookedUpByExampleIntoItsArgument() throws Exception {
		jdbc.update("INSERT INTO proveedor (id_proveedor, razon_social, rfc) VALUES (984005, 'SURTIDOR B4 CINCO', 'SUCI984005'), (984006, 'SURTIDOR B4 SEIS',"
				+ " 'SUSE984006') ON CONFLICT DO NOTHING");
		// asked of the service: the bean's view passes the record by value
		ProveedorService servicio = Main.businessContext().getBean("cProveedorService", ProveedorService.class);

		Proveedor buscado = new Proveedor();
		buscado.setRfc("SUSE984006");
		// buscarProveedor returns nothing to check. The result shows up on the object passed in,
		// whose id and name are asserted next.
		servicio.buscarProveedor(buscado);
		assertEquals(Integer.valueOf(984006), buscado.getIdProveedor());
		assertEquals("SURTIDOR B4 SEIS", buscado.getRazonSocial());
		// an RFC that no supplier has leaves the argument as it was
		Proveedor ninguno = new Proveedor();
		ninguno.setRfc("NADIE984006");
		servicio.buscarProveedor(ninguno);
		// No supplier has this RFC, so the id that was never set stays null.
		assertNull(ninguno.getIdProveedor());
	}

	@Test
	public void aBalanceIsSavedFoundAndAdjusted() throws Exception {
		// The program assigns the id, so leftovers from earlier runs are found by this capital
		// value instead.
		jdbc.update("DELETE FROM saldo WHERE capital_real = 984555.25");
		SaldosBeanLocal bean = main.lookup("SaldosBean", SaldosBeanLocal.class);
		Saldo nuevo = new Saldo();
		nuevo.setCapitalReal(984555.25);
		nuevo.setInteresReal(0.0);
		nuevo.setIvaReal(0.0);
		try {
			assertTrue(bean.saveSaldo(nuevo));
			Saldo ejemplo = new Saldo();
			ejemplo.setCapitalReal(984555.25);
			// After the cleanup above, exactly one balance should carry capital 984555.25.
			List<Saldo> hallados = bean.findSaldo(ejemplo);
			assertEquals(1, hallados.size());

			// The balance is read back by the id the program gave it. Only the interest is
			// changed, and the table is queried to confirm the update.
			Saldo saldo = bean.findSaldoById(hallados.get(0).getIdSaldo());
			saldo.setInteresReal(120.5);
			assertTrue(bean.updateSaldo(saldo));
			assertEquals(120.5, jdbc.queryForObject("SELECT interes_real FROM saldo WHERE id_saldo = ?", Double.class, saldo.getIdSaldo()), 0.001);
			int listados = 0;
			// findSaldos lists every balance; the new one must appear exactly once.
			for (Saldo listado : bean.findSaldos()) {
				listados += listado.getIdSaldo().equals(saldo.getIdSaldo()) ? 1 : 0;
			}
			assertEquals(1, listados);
		} finally {
			// the program numbers the new balance (after the highest id): it is not left behind
			jdbc.update("DELETE FROM saldo WHERE capital_real = 984555.25");
		}
	}
}
