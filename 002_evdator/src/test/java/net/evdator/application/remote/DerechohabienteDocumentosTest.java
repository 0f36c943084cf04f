package net.evdator.application.remote;

import static net.evdator.application.remote.FilasCreditos.jdbc;
import static net.evdator.application.remote.FilasCreditos.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import javax.ejb.EJBException;

import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.dao.IDeduccionesDAO;
import net.evdator.application.integration.dao.IHistDocumentoDAO;
import net.evdator.application.integration.dao.IPlazaDAO;
import net.evdator.application.integration.dao.Impl.HistDocumentoDAO;
import net.evdator.application.integration.entity.CatBanco;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatEstatusDev;
import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.application.integration.entity.CatMotCanDoc;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CuentaBancaria;
import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.Documento;
import net.evdator.application.integration.entity.DocumentoCambio;
import net.evdator.application.integration.entity.HistDocumento;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Holders, their documents and refunds, on loans 17201 to 17203 (FilasCreditos): the holder found
 * through his plaza, by number and by example, with his e-mail, payroll office and plazas;
 * delivery and cancellation of issued documents, documents searched and renumbered and the
 * document screen's catalogs; refunds registered and then found, checked, read and moved to
 * another status, refunds without loan and of the year and the next refund folio; delegations
 * switched on and off; and a holder's bank account and a
 * plaza's deduction saved and found; refunds of loans 17501 and 17502 authorized, cancelled and moved
 * in a batch, and holder 17501's right to credit.
 */
public class DerechohabienteDocumentosTest {

	@BeforeClass
	public static void start() throws Exception {
		FilasCreditos.start();
		FilasCreditos.prestamo(17201);
		FilasCreditos.prestamo(17202);
		row("cat_t_nombramient", "id_cat_t_nombramient", 17201, "descripcion", "B2 NOMBRAMIENTO");
		row("plaza", "id_plaza", 17201, "num_renrivan", 17201, "id_cat_pagaduria", "72P", "id_cat_ramo", 17201, "id_cat_t_nombramient", 17201);
	}

	@AfterClass
	public static void stop() {
		// the refunds registered here have no document: none is left for the reports' "not in (select
		// id_documento from devolucion)", which a null empties
		jdbc.update("DELETE FROM devolucion WHERE id_documento IS NULL AND (id_devolucion IN (17201, 17203) OR id_credito_otorgado BETWEEN 17201 AND 17299"
				+ " OR id_credito_otorgado BETWEEN 17501 AND 17599)");
		FilasCreditos.main.close();
	}

	/** The holder found by pagaduria, by plaza and by RFC (no fetch joins over catPagaduria's path). */
	@Test
	public void theHolderIsFoundThroughHisPlaza() throws Exception {
		ConsultarAVBeanLocal bean = FilasCreditos.bean("ConsultarAVBean", ConsultarAVBeanLocal.class);
		List<Derechohabiente> lista = bean.buscarDerechohabiente(new CatPagaduriaId("72P", 17201));
		assertEquals(1, lista.size());
		assertEquals("B2R17201", lista.get(0).getRfc());
		Plaza plaza = bean.findByIdPlaza(17201);
		assertEquals(Integer.valueOf(17201), plaza.getDerechohabiente().getNumRenrivan());
		assertEquals("B2 RAMO", plaza.getCatPagaduria().getCatRamo().getDenominacion());
		DataUserVO usuario = new DataUserVO();
		lista = bean.buscarDerechohabiente("B2R17201", usuario);
		assertEquals(1, lista.size());
		assertEquals("B2NOMBRE", lista.get(0).getNombre());
	}

	@Test
	public void anIssuedDocumentIsDelivered() throws Exception {
		documento(17201, 17201);
		assertTrue(FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class).entregarDocumento(17201, 17201.0, true));
		assertEquals(6, jdbc.queryForInt("SELECT id_cat_estatus_doc FROM documento WHERE id_documento = 17201"));
	}

	/** The loan gets status 5 and a cancellation with reason "0"; the document status 3 and a cancellation record. */
	@Test
	public void anIssuedDocumentIsCancelledWithItsLoan() throws Exception {
		documento(17202, 17202);
		FilasCreditos.catalogoEstatus(5);
		row("cat_mot_can_pres", "id_cat_mot_can_pres", 17201, "cargo_reserva_garantia", "0", "descripcion", "B2 SIN CARGO");
		row("cat_mot_can_doc", "id_cat_mot_can_doc", 17201, "descripcion", "B2 MOTIVO", "eliminado", "0");
		jdbc.update("DELETE FROM doc_cancelado WHERE id_documento = 17202");
		// one cancellation per loan
		jdbc.update("DELETE FROM cancela_prestamo WHERE id_credito_otorgado = 17202");
		assertTrue(FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class).cancelarDocumento(17202, 17201, true));
		assertEquals(3, jdbc.queryForInt("SELECT id_cat_estatus_doc FROM documento WHERE id_documento = 17202"));
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM doc_cancelado WHERE id_documento = 17202 AND id_cat_mot_can_doc = 17201"));
	}

	/** Documents 17214 and 17215 of loan 17212, chosen in a list: one is delivered, the other cancelled and then restored (issued again). */
	@Test
	public void listsOfDocumentsAreDeliveredCancelledAndRestored() throws Exception {
		FilasCreditos.prestamo(17212);
		documento(17214, 17212);
		documento(17215, 17212);
		row("cat_estatus_pres", "id_cat_estatus_pres", 1, "id_estatus_pres", 1, "descripcion_estatus", "B2 1", "eliminado", "0");
		FilasCreditos.catalogoEstatus(5);
		row("cat_mot_can_pres", "id_cat_mot_can_pres", 17201, "cargo_reserva_garantia", "0", "descripcion", "B2 SIN CARGO");
		row("cat_mot_can_doc", "id_cat_mot_can_doc", 17201, "descripcion", "B2 MOTIVO", "eliminado", "0");
		jdbc.update("DELETE FROM doc_cancelado WHERE id_documento = 17215");
		jdbc.update("DELETE FROM cancela_prestamo WHERE id_credito_otorgado = 17212");
		DocumentoBeanLocal bean = FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class);
		assertTrue(bean.entregarDocumentoList(Arrays.asList(documentoDe(17214, 17212))));
		assertTrue(bean.cancelarDocumentoList(Arrays.asList(documentoDe(17215, 17212)), 17201));
		assertEquals(3, jdbc.queryForInt("SELECT id_cat_estatus_doc FROM documento WHERE id_documento = 17215"));
		assertTrue(bean.restaurarDocumentoList(Arrays.asList(documentoDe(17215, 17212))));
		assertEquals(6, jdbc.queryForInt("SELECT id_cat_estatus_doc FROM documento WHERE id_documento = 17214"));
		assertEquals(2, jdbc.queryForInt("SELECT id_cat_estatus_doc FROM documento WHERE id_documento = 17215"));
	}

	/** Cancelled document 17216 of loan 17213 is restored: issued again, its loan back to status 1. */
	@Test
	public void aCancelledDocumentIsRestored() throws Exception {
		FilasCreditos.prestamo(17213);
		documento(17216, 17213);
		row("cat_estatus_pres", "id_cat_estatus_pres", 1, "id_estatus_pres", 1, "descripcion_estatus", "B2 1", "eliminado", "0");
		FilasCreditos.estatus(17213, FilasCreditos.catalogoEstatus(5));
		jdbc.update("UPDATE documento SET id_cat_estatus_doc = 3 WHERE id_documento = 17216");
		assertTrue(FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class).restaurarDocumento(17216, 17213.0, true));
		assertEquals(2, jdbc.queryForInt("SELECT id_cat_estatus_doc FROM documento WHERE id_documento = 17216"));
		assertEquals(1, jdbc.queryForInt("SELECT id_cat_estatus_pres FROM estatus_prestamo WHERE id_credito_otorgado = 17213"));
	}

	/** Loan 17214 (latest status 7) awaits its document, loan 17215 (latest status 59) its refund document. */
	@Test
	public void loansAndRefundsWithoutDocument() throws Exception {
		FilasCreditos.prestamo(17214);
		FilasCreditos.prestamo(17215);
		row("cat_estatus_pres", "id_cat_estatus_pres", 7, "id_estatus_pres", 7, "descripcion_estatus", "B2 7", "eliminado", "0");
		row("cat_estatus_pres", "id_cat_estatus_pres", 59, "id_estatus_pres", 59, "descripcion_estatus", "B2 59", "eliminado", "0");
		FilasCreditos.estatus(17214, 7);
		FilasCreditos.estatus(17215, 59);
		DocumentoBeanLocal bean = FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class);
		List<CreditoOtorgado> prestamos = bean.buscarNoEmitidos(java.sql.Date.valueOf("2026-01-01"), java.sql.Date.valueOf("2026-01-31"), 72, 17201,
				17201, 0, 17214, 17201);
		assertEquals(1, prestamos.size());
		assertEquals(17214.0, prestamos.get(0).getNumeroPrestamo(), 0);
		List<CreditoOtorgado> devoluciones = bean.buscarDevolucionesNoEmitidas(java.sql.Date.valueOf("2026-01-15"), 72, 17201, 17201, 0, 17215, 17201);
		assertEquals(1, devoluciones.size());
		assertEquals(17215.0, devoluciones.get(0).getNumeroPrestamo(), 0);
	}

	/** Document 17231 of loan 17216 is registered (a number no document of its delegation has) and the loan takes status 1. */
	@Test
	public void aLoansDocumentIsRegistered() throws Exception {
		FilasCreditos.prestamo(17216);
		jdbc.update("DELETE FROM documento WHERE id_credito_otorgado = 17216");
		documento(17299, 17201);
		row("cat_estatus_pres", "id_cat_estatus_pres", 1, "id_estatus_pres", 1, "descripcion_estatus", "B2 1", "eliminado", "0");
		row("cat_estatus_pres", "id_cat_estatus_pres", 7, "id_estatus_pres", 7, "descripcion_estatus", "B2 7", "eliminado", "0");
		FilasCreditos.estatus(17216, 7);
		CreditoOtorgado credito = FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class).findCreditoOtorgadoById(17216);
		Documento documento = new Documento();
		documento.setCreditoOtorgado(credito);
		documento.setNumeroDocumento(17231);
		documento.setMonto(9000.0);
		documento.setCatEstatusDoc(new net.evdator.application.integration.entity.CatEstatusDoc());
		documento.getCatEstatusDoc().setIdCatEstatusDoc(1);
		assertTrue(FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class).guardarRegistroDocumento(documento, credito, true,
				new net.evdator.application.vo.ClientInfoVO()));
		assertEquals(17231, jdbc.queryForInt("SELECT numero_documento FROM documento WHERE id_credito_otorgado = 17216"));
		assertEquals(1, jdbc.queryForInt("SELECT c.id_estatus_pres FROM estatus_prestamo e JOIN cat_estatus_pres c ON c.id_cat_estatus_pres = e.id_cat_estatus_pres"
				+ " WHERE e.id_credito_otorgado = 17216 ORDER BY e.id_estatus_prestamo DESC LIMIT 1"));
	}

	/** Documents 17273 and 17274 of loans 17273 and 17274, each loan given by its id (as the document screens name it), are registered. */
	@Test
	public void loansDocumentsAreRegisteredByTheLoansId() throws Exception {
		row("cat_estatus_pres", "id_cat_estatus_pres", 1, "id_estatus_pres", 1, "descripcion_estatus", "B2 1", "eliminado", "0");
		row("cat_estatus_pres", "id_cat_estatus_pres", 7, "id_estatus_pres", 7, "descripcion_estatus", "B2 7", "eliminado", "0");
		for (int n = 17273; n <= 17274; n++) {
			assertTrue(registrar(n, true));
			assertEquals(n, jdbc.queryForInt("SELECT numero_documento FROM documento WHERE id_credito_otorgado = ?", n));
			assertEquals(1, ultimoEstatus(n));
		}
	}

	/** Documents 17275 and 17276 of loans 17275 and 17276 are registered once; the same again is refused (its search compared the delegation with the loan's id). */
	@Test
	public void aLoansDocumentIsNotRegisteredTwice() throws Exception {
		row("cat_estatus_pres", "id_cat_estatus_pres", 1, "id_estatus_pres", 1, "descripcion_estatus", "B2 1", "eliminado", "0");
		row("cat_estatus_pres", "id_cat_estatus_pres", 7, "id_estatus_pres", 7, "descripcion_estatus", "B2 7", "eliminado", "0");
		for (int n = 17275; n <= 17276; n++) {
			assertTrue(registrar(n, true));
			assertFalse(registrar(n, false));
			assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM documento WHERE id_credito_otorgado = ?", n));
		}
	}

	/** Document n (9000.0, status 1) of loan n, given by its id, registered through DocumentoBean; nuevo: loan n first put, with status 7 and no document. */
	private static boolean registrar(int n, boolean nuevo) throws Exception {
		if (nuevo) {
			FilasCreditos.prestamo(n);
			jdbc.update("DELETE FROM documento WHERE id_credito_otorgado = ? OR numero_documento = ?", n, n);
			FilasCreditos.estatus(n, 7);
		}
		Documento documento = new Documento();
		documento.setCreditoOtorgado(new CreditoOtorgado());
		documento.getCreditoOtorgado().setIdCreditoOtorgado(n);
		documento.setNumeroDocumento(n);
		documento.setMonto(9000.0);
		documento.setCatEstatusDoc(new net.evdator.application.integration.entity.CatEstatusDoc());
		documento.getCatEstatusDoc().setIdCatEstatusDoc(1);
		return FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class).guardarRegistroDocumento(documento, documento.getCreditoOtorgado(), true,
				new net.evdator.application.vo.ClientInfoVO());
	}

	/**
	 * The issued documents 17271 and 17272 of loans 17271 and 17272's refunds are cancelled in a list:
	 * the refunds leave the committed budget (600) and take status 2; restored, the documents are
	 * issued again and the refunds exercised (60).
	 */
	@Test
	public void refundsDocumentsAreCancelledAndRestored() throws Exception {
		row("cat_estatus_dev", "id_cat_estatus_dev", 60, "id_estatus_dev", 60, "descripcion", "B2 DEV 60", "eliminado", "0");
		row("cat_mot_can_doc", "id_cat_mot_can_doc", 17201, "descripcion", "B2 MOTIVO", "eliminado", "0");
		// the holders' plazas, in a pagaduria of delegacion 17201 of their own
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "72D", "id_cat_ramo", 17201, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72",
				"descripcion", "B2 PAGADURIA DEVOLUCIONES");
		List<Documento> documentos = new java.util.ArrayList<Documento>();
		for (int n = 17271; n <= 17272; n++) {
			registrada(n);
			row("plaza", "id_plaza", n, "num_renrivan", n, "id_cat_pagaduria", "72D", "id_cat_ramo", 17201, "id_cat_t_nombramient", 17201);
			jdbc.update("DELETE FROM doc_cancelado WHERE id_documento = ?", n);
			documento(n, n);
			jdbc.update("UPDATE devolucion SET id_documento = ? WHERE id_credito_otorgado = ?", n, n);
			documentos.add(documentoDe(n, n));
		}
		presupuesto(1000, 0);
		DocumentoBeanLocal bean = FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class);
		assertTrue(bean.cancelarDocumentoList(documentos, 17201));
		assertEquals(400.0, presupuesto("presupuesto_comprometido"), 0);
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM documento WHERE id_documento IN (17271, 17272) AND id_cat_estatus_doc = 3"));
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM devolucion WHERE id_documento IN (17271, 17272) AND id_cat_estatus_dev = 2"));
		assertTrue(bean.restaurarDocumentoList(documentos));
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM documento WHERE id_documento IN (17271, 17272) AND id_cat_estatus_doc = 2"));
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM devolucion WHERE id_documento IN (17271, 17272) AND id_cat_estatus_dev = 60"));
		jdbc.update("DELETE FROM devolucion WHERE id_documento IN (17271, 17272)");
	}

	private static Documento documentoDe(int id, int numeroPrestamo) {
		Documento documento = new Documento();
		documento.setIdDocumento(id);
		documento.setCreditoOtorgado(new CreditoOtorgado());
		documento.getCreditoOtorgado().setNumeroPrestamo((double) numeroPrestamo);
		return documento;
	}

	/** Document n of loan n, issued (status 2). */
	private static void documento(int id, int credito) {
		for (int i = 1; i <= 6; i++) {
			row("cat_estatus_doc", "id_cat_estatus_doc", i, "descripcion", "ESTATUS " + i, "eliminado", "0");
		}
		row("documento", "id_documento", id, "id_credito_otorgado", credito, "numero_documento", id, "monto", 500.0, "id_cat_forma_pago", 17201);
		jdbc.update("UPDATE documento SET id_cat_estatus_doc = 2, fecha_entrega = NULL WHERE id_documento = ?", id);
	}

	/**
	 * A refund just registered (with no document yet) is found by loan, is no longer
	 * "valid to register", is read by its id and moves to status 2; an unknown id is read as null
	 * and its status change is refused with 2009.
	 */
	@Test
	public void aRegisteredRefundIsFoundCheckedReadAndMoved() throws Exception {
		for (int i = 1; i <= 3; i++) {
			row("cat_estatus_dev", "id_cat_estatus_dev", i, "id_estatus_dev", i, "descripcion", "B2 DEV " + i, "eliminado", "0");
		}
		jdbc.update("DELETE FROM devolucion WHERE id_credito_otorgado = 17202");
		DevolucionBeanLocal bean = FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class);
		Devolucion devolucion = new Devolucion();
		devolucion.setCreditoOtorgado(new CreditoOtorgado());
		devolucion.getCreditoOtorgado().setIdCreditoOtorgado(17202);
		devolucion.setCatEstatusDev(new CatEstatusDev());
		devolucion.getCatEstatusDev().setIdCatEstatusDev(1);
		devolucion.setNumRenrivan(17202);
		devolucion.setCapital(250.0);
		devolucion.setInteres(20.0);
		devolucion.setIva(3.2);
		assertTrue(bean.guardarDevolucion(devolucion));

		List<Devolucion> lista = bean.consultarDevolucionGeneral(17202.0, 17202, 0);
		assertEquals(1, lista.size());
		assertEquals(250.0, lista.get(0).getCapital(), 0);
		assertFalse(bean.validarDevolucion(17202.0, 17202));
		int id = lista.get(0).getIdDevolucion();
		assertEquals(20.0, bean.consultarDevolucionParticular(id).getInteres(), 0);
		assertTrue(bean.actualizarEstadoDevolucion(id, 2));
		assertEquals(2, jdbc.queryForInt("SELECT id_cat_estatus_dev FROM devolucion WHERE id_devolucion = ?", id));

		int desconocida = jdbc.queryForInt("SELECT MAX(id_devolucion) + 1000 FROM devolucion");
		assertNull(bean.consultarDevolucionParticular(desconocida));
		try {
			bean.actualizarEstadoDevolucion(desconocida, 2);
			fail("an unknown refund changed status");
		} catch (EJBException e) {
			assertEquals(2009, ((SiicException) e.getCause()).getCodigo());
		}
	}

	/** Delegation 17201 is listed and its automatic radication switched on and off. */
	@Test
	public void aDelegationIsEnabledAndDisabled() throws Exception {
		HabilitarDeshabilitarDelegacionesBeanLocal bean = FilasCreditos.bean("HabilitarDeshabilitarDelegacionesBean",
				HabilitarDeshabilitarDelegacionesBeanLocal.class);
		CatDelegacion delegacion = null;
		for (CatDelegacion una : bean.findAllDelegacion()) {
			if (una.getId().getIdCatDelegacion() == 17201) {
				delegacion = una;
			}
		}
		assertEquals("B2 DELEGACION", delegacion.getDescripcion());
		for (String estatus : new String[] { "1", "0" }) {
			delegacion.setRadicacionAutomatica(estatus);
			assertTrue(bean.actualizaEstatusDelegaciones(Arrays.asList(delegacion)));
			assertEquals(estatus, jdbc.queryForObject("SELECT radicacion_automatica FROM cat_delegacion WHERE id_cat_delegacion = 17201",
					String.class));
		}
	}

	@Test
	public void holdersAreFoundByExample() throws Exception {
		Derechohabiente ejemplo = new Derechohabiente();
		ejemplo.setCurp("B2C17202");
		List<Derechohabiente> lista = FilasCreditos.bean("DerechohabienteBean", DerechohabienteBeanLocal.class).findDerechohabiente(ejemplo);
		assertEquals(1, lista.size());
		assertEquals(Integer.valueOf(17202), lista.get(0).getNumRenrivan());
	}

	/**
	 * Holders 17201 and 17202, given by their number, are filled with their name and RFC (asked of
	 * the service: the bean's view passes the record by value).
	 */
	@Test
	public void holdersAreFilledByTheirNumber() throws Exception {
		for (int n = 17201; n <= 17202; n++) {
			Derechohabiente derechohabiente = new Derechohabiente();
			derechohabiente.setNumRenrivan(n);
			net.evdator.application.Main.businessContext().getBean("cDerechohabienteService", net.evdator.application.service.DerechohabienteService.class)
					.buscarDerechohabiente(derechohabiente);
			assertEquals("B2NOMBRE", derechohabiente.getNombre());
			assertEquals("B2R" + n, derechohabiente.getRfc());
		}
	}

	/** A bank account of holder 17202 is saved and found by his number. */
	@Test
	public void aHoldersBankAccountIsSavedAndFound() throws Exception {
		jdbc.update("DELETE FROM cuenta_bancaria WHERE id_cuenta_bancaria = 17202");
		CuentaBancariaBeanLocal bean = FilasCreditos.bean("CuentaBancariaBean", CuentaBancariaBeanLocal.class);
		CuentaBancaria cuenta = new CuentaBancaria();
		cuenta.setIdCuentaBancaria(17202);
		cuenta.setDerechohabiente(new Derechohabiente());
		cuenta.getDerechohabiente().setNumRenrivan(17202);
		cuenta.setCatBanco(new CatBanco());
		cuenta.getCatBanco().setIdCatBanco(17201);
		cuenta.setClabe("172020000000000017");
		assertTrue(bean.saveCuentaBancaria(cuenta));
		CuentaBancaria ejemplo = new CuentaBancaria();
		ejemplo.setDerechohabiente(cuenta.getDerechohabiente());
		List<CuentaBancaria> lista = bean.findCuentaBancaria(ejemplo);
		assertEquals(1, lista.size());
		assertEquals("172020000000000017", lista.get(0).getClabe());
		assertEquals(Integer.valueOf(17202), bean.findCuentaBancariaById(17202).getDerechohabiente().getNumRenrivan());
		List<Integer> cuentas = new java.util.ArrayList<Integer>();
		for (CuentaBancaria una : bean.findCuentaBancarias()) {
			cuentas.add(una.getIdCuentaBancaria());
		}
		assertTrue(cuentas.toString(), cuentas.contains(17202));
	}

	/** The banks and holders that the bank-account screen offers (holders with status, civil status and regime: 17591). */
	@Test
	public void theBankAccountScreensCatalogs() throws Exception {
		row("cat_estado_civil", "id_cat_estado_civil", "Z", "descripcion", "B2 CIVIL");
		row("cat_regimen", "id_cat_regimen", "B2", "descripcion", "B2 REGIMEN");
		row("derechohabiente", "num_renrivan", 17591, "rfc", "B2R17591", "nombre", "B2NOMBRE", "id_cat_estatus", "B2", "id_cat_estado_civil", "Z",
				"id_cat_regimen", "B2");
		CuentaBancariaBeanLocal bean = FilasCreditos.bean("CuentaBancariaBean", CuentaBancariaBeanLocal.class);
		List<String> textos = new java.util.ArrayList<String>();
		for (net.evdator.application.vo.CatBancoVO banco : bean.getAllCatBanco()) {
			textos.add(banco.getDescripcionBanco());
		}
		for (net.evdator.application.vo.DerechohabienteVO derechohabiente : bean.getAllDerechohabiente()) {
			textos.add(derechohabiente.getRfc());
		}
		assertTrue(textos.toString(), textos.contains("B2 BANCO") && textos.contains("B2R17591"));
	}

	/** A deduction of plaza 17201 is saved and found by its plaza. */
	@Test
	public void aPlazasDeductionIsSavedAndFound() throws Exception {
		jdbc.update("DELETE FROM deduccion WHERE id_deducciones = 17201");
		DeduccionesBeanLocal bean = FilasCreditos.bean("DeduccionesBean", DeduccionesBeanLocal.class);
		Deduccion deduccion = new Deduccion();
		deduccion.setIdDeducciones(17201);
		deduccion.setPlaza(new Plaza());
		deduccion.getPlaza().setIdPlaza(17201);
		deduccion.setCatPagaduria(new CatPagaduria());
		deduccion.getCatPagaduria().setId(new CatPagaduriaId("72P", 17201));
		deduccion.setQuincena(5);
		deduccion.setDeduccionPersonal(850.0);
		assertTrue(bean.saveDeduccion(deduccion));
		Deduccion ejemplo = new Deduccion();
		ejemplo.setPlaza(deduccion.getPlaza());
		List<Deduccion> lista = bean.findDeduccion(ejemplo);
		assertEquals(1, lista.size());
		assertEquals(850.0, lista.get(0).getDeduccionPersonal(), 0);
		Deduccion leida = bean.findDeduccionById(17201);
		leida.setDeduccionPersonal(900.0);
		assertTrue(bean.updateDeduccion(leida));
		assertEquals(900.0, jdbc.queryForObject("SELECT deduccion_personal FROM deduccion WHERE id_deducciones = 17201", Double.class), 0);
		// read into the given record (asked of the service: the bean's view passes the record by value)
		Deduccion consulta = new Deduccion();
		consulta.setIdDeducciones(17201);
		net.evdator.application.Main.businessContext().getBean("cDeduccionesService", net.evdator.application.service.DeduccionesService.class)
				.consultaDeduccion(consulta);
		assertEquals(900.0, consulta.getDeduccionPersonal(), 0);
		assertEquals(Integer.valueOf(5), consulta.getQuincena());
		List<Integer> deducciones = new java.util.ArrayList<Integer>();
		for (Deduccion una : bean.findDeduccions()) {
			deducciones.add(una.getIdDeducciones());
		}
		assertTrue(deducciones.toString(), deducciones.contains(17201));
	}

	/** Plaza 17277 of holder 17277, read with its holder, appointment and pagaduria, is updated. */
	@Test
	public void aPlazaReadWithItsAssociationsIsUpdated() throws Exception {
		plaza17277();
		IPlazaDAO dao = net.evdator.application.Main.businessContext().getBean("plazaDAO", IPlazaDAO.class);
		Plaza plaza = dao.findByIdPlaza(17277);
		plaza.setFechaAlta(java.sql.Date.valueOf("2020-01-16"));
		plaza.setEstatus("A");
		plaza.setSueldoSar(7277.5);
		assertTrue(dao.updatePlaza(plaza));
		assertEquals("A", jdbc.queryForObject("SELECT estatus FROM plaza WHERE id_plaza = 17277", String.class));
		assertEquals(7277.5, jdbc.queryForObject("SELECT sueldo_sar FROM plaza WHERE id_plaza = 17277", Double.class), 0);
		Plaza ejemplo = new Plaza();
		ejemplo.setIdPlaza(17277);
		ejemplo.setEstatus("A");
		assertEquals(1, FilasCreditos.bean("CRUDCatalogoCertificadorBean", CRUDCatalogoCertificadorBeanLocal.class)
				.getPlazaByEample(ejemplo).size());
	}

	/** Deduction 17277, read with its plaza 17277 and pagaduria, is updated through its DAO. */
	@Test
	public void aDeductionReadWithItsPlazaIsUpdated() throws Exception {
		plaza17277();
		row("deduccion", "id_deducciones", 17277, "id_plaza", 17277, "id_cat_pagaduria", "72U", "id_cat_ramo", 17201, "quincena", 5);
		IDeduccionesDAO dao = net.evdator.application.Main.businessContext().getBean("cDeduccionesDAO", IDeduccionesDAO.class);
		Deduccion deduccion = dao.findByIdDeduccion(17277);
		deduccion.setDeduccionPersonal(950.0);
		assertTrue(dao.updateDeduccion(deduccion));
		assertEquals(950.0, jdbc.queryForObject("SELECT deduccion_personal FROM deduccion WHERE id_deducciones = 17277", Double.class), 0);
	}

	/** History row 17278 of loan 17201's document, read with its bank, payment form and status, is updated through its DAO. */
	@Test
	public void aDocumentHistoryRowReadWithItsCatalogsIsUpdated() throws Exception {
		row("cat_estatus_doc", "id_cat_estatus_doc", 2, "descripcion", "ESTATUS 2", "eliminado", "0");
		row("hist_documento", "id_hist_documento", 17278, "id_cat_banco", 17201, "id_cat_forma_pago", 17201, "id_cat_estatus_doc", 2,
				"id_credito_otorgado", 17201, "monto", 500.0, "num_documento", 17278);
		IHistDocumentoDAO dao = (IHistDocumentoDAO) net.evdator.application.Main.businessContext().getAutowireCapableBeanFactory()
				.createBean(HistDocumentoDAO.class);
		HistDocumento historia = dao.findByIdHistDocumento(17278);
		historia.setMonto(780.0);
		assertTrue(dao.updateHistDocumento(historia));
		assertEquals(780.0, jdbc.queryForObject("SELECT monto FROM hist_documento WHERE id_hist_documento = 17278", Double.class), 0);
	}

	/** Holder 17277's plaza 17277, in a pagaduria 72U of its own (no other test counts it). */
	private static void plaza17277() {
		row("derechohabiente", "num_renrivan", 17277, "rfc", "B2R17277");
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "72U", "id_cat_ramo", 17201, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72",
				"descripcion", "B2 PAGADURIA PLAZA");
		row("plaza", "id_plaza", 17277, "num_renrivan", 17277, "id_cat_pagaduria", "72U", "id_cat_ramo", 17201, "id_cat_t_nombramient", 17201);
	}

	/** Documents 17211 and 17212 of delegacion 17201 are found by their numbers and renumbered 17221 and 17222. */
	@Test
	public void documentNumbersAreCorrected() throws Exception {
		documento(17211, 17201);
		documento(17212, 17201);
		jdbc.update("UPDATE documento SET numero_documento = id_documento WHERE id_documento IN (17211, 17212)");
		jdbc.update("DELETE FROM documento_cambio WHERE id_documento IN (17211, 17212)");
		CorregirDocumentosBeanLocal bean = FilasCreditos.bean("CorregirDocumentosBean", CorregirDocumentosBeanLocal.class);
		FiltroVO filtro = new FiltroVO();
		filtro.setIdCatDelegacion(17201);
		filtro.setNumInferior(17211);
		filtro.setNumSuperior(17212);
		filtro.setAnio(2026);
		List<DocumentoCambio> documentos = bean.buscarDocs(filtro);
		assertEquals(2, documentos.size());
		filtro.setListaDocumentoCambio(documentos);
		assertNull(bean.corregirNumDocs(17222, 17221, filtro).getMensajeError());
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM documento WHERE id_documento IN (17211, 17212)"
				+ " AND numero_documento IN (17221, 17222)"));
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM documento_cambio WHERE id_documento = 17211 AND numero_documento_original = 17211"));
	}

	/** Document 17213 (issued 2026-02-01) is found by delegacion, number and issue dates. */
	@Test
	public void documentsAreSearched() throws Exception {
		documento(17213, 17201);
		jdbc.update("UPDATE documento SET numero_documento = 17213, fecha_emision = ? WHERE id_documento = 17213", java.sql.Date.valueOf("2026-02-01"));
		List<Documento> lista = FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class).buscarDocumentos(2, 0, 17201, 0, 0, 0, 17213, 17213,
				java.sql.Date.valueOf("2026-01-01"), java.sql.Date.valueOf("2026-12-31"), 0);
		assertEquals(1, lista.size());
		assertEquals(Integer.valueOf(17213), lista.get(0).getIdDocumento());
	}

	/** The reasons for cancelling a document and the payment forms that the document screen offers. */
	@Test
	public void theDocumentScreensCatalogs() throws Exception {
		row("cat_mot_can_doc", "id_cat_mot_can_doc", 17201, "descripcion", "B2 MOTIVO", "eliminado", "0");
		DocumentoBeanLocal bean = FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class);
		List<String> textos = new java.util.ArrayList<String>();
		for (CatMotCanDoc motivo : bean.motivoCancelacion()) {
			textos.add(motivo.getDescripcion());
		}
		for (CatFormaPago forma : bean.findAllCatFormaPago()) {
			textos.add(forma.getDescripcion());
		}
		assertTrue(textos.toString(), textos.contains("B2 MOTIVO") && textos.contains("B2 FORMA"));
	}

	/**
	 * Refund 17203 of holder 17203 has no loan; refund 17201 of loan 17201, folio 721720110042 of
	 * 2026, is of this year; the next folio of that filter and year counts on to 0043.
	 */
	@Test
	public void refundsWithoutLoanOfTheYearAndTheNextFolio() throws Exception {
		FilasCreditos.prestamo(17203);
		row("cat_estatus_dev", "id_cat_estatus_dev", 1, "id_estatus_dev", 1, "descripcion", "B2 DEV 1", "eliminado", "0");
		jdbc.update("DELETE FROM devolucion WHERE id_devolucion IN (17201, 17203) OR num_renrivan = 17203");
		row("devolucion", "id_devolucion", 17203, "num_renrivan", 17203, "capital", 80.0, "id_cat_estatus_dev", 1, "fecha", new java.sql.Date(System.currentTimeMillis()));
		row("devolucion", "id_devolucion", 17201, "id_credito_otorgado", 17201, "num_renrivan", 17201, "capital", 90.0, "id_cat_estatus_dev", 1,
				"num_folio", "7217201100422026", "fecha", new java.sql.Date(System.currentTimeMillis()));
		DevolucionBeanLocal bean = FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class);
		List<Devolucion> sinPrestamo = bean.consultarDevolucionesSinPrestamo(17203);
		assertEquals(1, sinPrestamo.size());
		assertEquals(80.0, sinPrestamo.get(0).getCapital(), 0);
		List<Integer> delAnio = new java.util.ArrayList<Integer>();
		for (Devolucion devolucion : bean.consultarDevolucionAnual(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR))) {
			delAnio.add(devolucion.getIdDevolucion());
		}
		assertTrue(delAnio.toString(), delAnio.contains(17201) && !delAnio.contains(17203));
		assertEquals("7217201100432026", bean.generarConsecutivo("72172011", 2026));
	}

	/** Past folio 1042 of a filter and year, the next folio counts on to 1043. */
	@Test
	public void theNextFolioCountsOnPastAThousand() throws Exception {
		FilasCreditos.prestamo(17203);
		row("cat_estatus_dev", "id_cat_estatus_dev", 1, "id_estatus_dev", 1, "descripcion", "B2 DEV 1", "eliminado", "0");
		row("devolucion", "id_devolucion", 17205, "num_renrivan", 17203, "capital", 80.0, "id_cat_estatus_dev", 1,
				"num_folio", "7217201210422026", "fecha", new java.sql.Date(System.currentTimeMillis()));
		assertEquals("7217201210432026", FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class).generarConsecutivo("72172012", 2026));
	}

	/** Holder 17201 by his number, and his e-mail by his social security number. */
	@Test
	public void aHolderAndHisMail() throws Exception {
		jdbc.update("UPDATE derechohabiente SET correo_electronico = 'b2.17201@localhost' WHERE num_renrivan = 17201");
		ConsultarAVBeanLocal bean = FilasCreditos.bean("ConsultarAVBean", ConsultarAVBeanLocal.class);
		assertEquals("B2C17201", bean.buscarDerechohabiente(17201).getCurp());
		assertEquals("b2.17201@localhost", bean.consultaCorreoElectronico("B2N17201"));
	}

	/** Holder 17201's payroll office by ramo and pagaduria, and his plazas in the user's delegation. */
	@Test
	public void aHoldersPayrollOfficeAndPlazas() throws Exception {
		ConsultarAVBeanLocal bean = FilasCreditos.bean("ConsultarAVBean", ConsultarAVBeanLocal.class);
		assertEquals("B2 PAGADURIA", bean.consultarRamoPagaduria(17201, "72P", 17201).getDescripcion());
		DataUserVO usuario = new DataUserVO();
		usuario.setIdDelegacion(17201);
		usuario.setIdEntidad(72);
		List<Plaza> plazas = bean.buscaPlaza(17201, usuario);
		assertEquals(1, plazas.size());
		assertEquals(Integer.valueOf(17201), plazas.get(0).getIdPlaza());
		assertEquals(Integer.valueOf(17201), bean.consultaPlazas(17201, 17201, "72P").getIdPlaza());
		// the appointment of the sign-in catalog that names the plaza's appointment
		row("cat_nombramiento", "id_cat_nombramiento", 17501, "id_nombramiento_av", 17201, "descripcion", "B2 NOMBRAMIENTO AV", "eliminado", "0");
		List<String> nombramientos = new java.util.ArrayList<String>();
		for (net.evdator.application.integration.entity.CatNombramiento nombramiento : bean.consultarNombramiento(17201, "", "", "", "", "", "")) {
			nombramientos.add(nombramiento.getDescripcion());
		}
		assertEquals(Arrays.asList("B2 NOMBRAMIENTO AV"), nombramientos);
	}

	/** Holder 17501's plaza is in ramo 17501 of modalidad 1 (pagaduria 75P of delegacion 17501), which gives the right to credit; ramo 17502 is of modalidad 3. */
	@Test
	public void theRightToCreditFollowsTheRamosModalidad() throws Exception {
		FilasCreditos.prestamo(17501);
		row("cat_modalidad", "id_cat_modalidad", 1, "descripcion", "B2 MODALIDAD 1");
		row("cat_modalidad", "id_cat_modalidad", 3, "descripcion", "B2 MODALIDAD 3");
		row("cat_ramo", "id_cat_ramo", 17501, "denominacion", "B2 RAMO 1", "id_cat_modalidad", 1);
		row("cat_ramo", "id_cat_ramo", 17502, "denominacion", "B2 RAMO 3", "id_cat_modalidad", 3);
		// in a delegation of its own: the jobs of delegacion 17201 that other tests run don't see it
		row("cat_delegacion", "id_cat_delegacion", 17501, "id_cat_entidad_fed", "72", "id_cat_banco", 17201, "descripcion", "B2 DELEGACION 75",
				"eliminado", "0");
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "75P", "id_cat_ramo", 17501, "id_cat_delegacion", 17501, "id_cat_entidad_fed", "72",
				"descripcion", "B2 PAGADURIA 75");
		row("plaza", "id_plaza", 17501, "num_renrivan", 17501, "id_cat_pagaduria", "75P", "id_cat_ramo", 17501, "id_cat_t_nombramient", 17201);
		ConsultarAVBeanLocal bean = FilasCreditos.bean("ConsultarAVBean", ConsultarAVBeanLocal.class);
		assertTrue(bean.vericarDerechoCredito(17501, 0));
		assertFalse(bean.vericarDerechoCredito(0, 17502));
	}

	/** Holder 17298 is saved, read, changed and found by his RFC. */
	@Test
	public void aHolderIsSavedReadAndUpdated() throws Exception {
		jdbc.update("DELETE FROM derechohabiente WHERE num_renrivan = 17298");
		DerechohabienteBeanLocal bean = FilasCreditos.bean("DerechohabienteBean", DerechohabienteBeanLocal.class);
		Derechohabiente derechohabiente = new Derechohabiente();
		derechohabiente.setNumRenrivan(17298);
		derechohabiente.setRfc("B2R17298");
		derechohabiente.setNombre("B2ALTA");
		row("cat_estado_civil", "id_cat_estado_civil", "Z", "descripcion", "B2 CIVIL");
		row("cat_regimen", "id_cat_regimen", "B2", "descripcion", "B2 REGIMEN");
		derechohabiente.setCatEstatus(new net.evdator.application.integration.entity.CatEstatus());
		derechohabiente.getCatEstatus().setIdCatEstatus("B2");
		derechohabiente.setCatEstadoCivil(new net.evdator.application.integration.entity.CatEstadoCivil());
		derechohabiente.getCatEstadoCivil().setIdCatEstadoCivil("Z");
		derechohabiente.setCatRegimen(new net.evdator.application.integration.entity.CatRegimen());
		derechohabiente.getCatRegimen().setIdCatRegimen("B2");
		assertTrue(bean.saveDerechohabiente(derechohabiente));
		Derechohabiente leido = bean.findDerechohabienteById(17298);
		assertEquals("B2ALTA", leido.getNombre());
		leido.setNombre("B2CAMBIO");
		assertTrue(bean.updateDerechohabiente(leido));
		assertEquals("B2CAMBIO", jdbc.queryForObject("SELECT nombre FROM derechohabiente WHERE num_renrivan = 17298", String.class));
		Derechohabiente ejemplo = new Derechohabiente();
		ejemplo.setRfc("B2R17298");
		assertEquals(1, bean.findDerechohabiente(ejemplo).size());
		List<Integer> derechohabientes = new java.util.ArrayList<Integer>();
		for (Derechohabiente uno : bean.findDerechohabientes()) {
			derechohabientes.add(uno.getNumRenrivan());
		}
		assertTrue(derechohabientes.contains(17298));
	}

	/** Refund of loan n (capital 300, interest 30) registered by the bean, read back with delegacion 17201's user. */
	private static net.evdator.application.vo.DevolucionVO registrada(int n) throws Exception {
		FilasCreditos.prestamo(n);
		for (int i = 1; i <= 3; i++) {
			row("cat_estatus_dev", "id_cat_estatus_dev", i, "id_estatus_dev", i, "descripcion", "B2 DEV " + i, "eliminado", "0");
		}
		row("cat_estatus_pres", "id_cat_estatus_pres", 17201, "id_estatus_pres", 17201, "descripcion_estatus", "B2 17201", "eliminado", "0");
		// the service takes statuses 58 and 59 by their code (another class gives catalog row 58 another code)
		FilasCreditos.catalogoEstatus(58);
		FilasCreditos.catalogoEstatus(59);
		FilasCreditos.estatus(n, 17201);
		jdbc.update("DELETE FROM devolucion WHERE id_credito_otorgado = ?", n);
		net.evdator.application.vo.DevolucionVO vo = new net.evdator.application.vo.DevolucionVO();
		vo.setDevolucion(new Devolucion());
		vo.getDevolucion().setCreditoOtorgado(new CreditoOtorgado());
		vo.getDevolucion().getCreditoOtorgado().setIdCreditoOtorgado(n);
		vo.getDevolucion().setNumRenrivan(n);
		vo.getDevolucion().setCapital(300.0);
		vo.getDevolucion().setInteres(30.0);
		vo.getDevolucion().setFecha(new java.util.Date());
		vo.setDataUserVO(new DataUserVO());
		vo.getDataUserVO().setIdEntidad(72);
		vo.getDataUserVO().setIdDelegacion(98);
		vo.getDataUserVO().setIdUnidadAdministrativa(97);
		vo.getDataUserVO().setIdOficina(96);
		DevolucionBeanLocal bean = FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class);
		String folio = bean.registrarDevolucion(vo);
		assertTrue(folio, folio.startsWith("72989796"));
		vo.setDevolucion(bean.consultarDevolucionGeneral((double) n, n, 0).get(0));
		assertEquals(folio, vo.getDevolucion().getNumFolio());
		vo.getDataUserVO().setIdDelegacion(17201);
		return vo;
	}

	/** Delegacion 17201's refund budget of this month (months 1 to 12, as GenerarProyeccionAnual writes them). */
	private static void presupuesto(double comprometido, double ejercido) {
		java.util.Calendar hoy = java.util.Calendar.getInstance();
		jdbc.update("DELETE FROM proy_devolucion WHERE id_cat_delegacion = 17201 AND anio = ? AND mes = ?", hoy.get(java.util.Calendar.YEAR),
				hoy.get(java.util.Calendar.MONTH) + 1);
		jdbc.update("INSERT INTO proy_devolucion (id_proy_devolucion, anio, mes, presupuesto_comprometido, presupuesto_ejercido, proyeccion,"
				+ " id_cat_delegacion, id_cat_entidad_fed) SELECT COALESCE(MAX(id_proy_devolucion), 0) + 1000, ?, ?, ?, ?, 10000, 17201, '72'"
				+ " FROM proy_devolucion", hoy.get(java.util.Calendar.YEAR), hoy.get(java.util.Calendar.MONTH) + 1, comprometido, ejercido);
	}

	private static double presupuesto(String columna) {
		java.util.Calendar hoy = java.util.Calendar.getInstance();
		return jdbc.queryForObject("SELECT " + columna + " FROM proy_devolucion WHERE id_cat_delegacion = 17201 AND anio = ? AND mes = ?", Double.class,
				hoy.get(java.util.Calendar.YEAR), hoy.get(java.util.Calendar.MONTH) + 1);
	}

	private static int ultimoEstatus(int n) {
		return jdbc.queryForInt("SELECT c.id_estatus_pres FROM estatus_prestamo e JOIN cat_estatus_pres c ON c.id_cat_estatus_pres = e.id_cat_estatus_pres"
				+ " WHERE e.id_credito_otorgado = ? ORDER BY e.id_estatus_prestamo DESC LIMIT 1", n);
	}

	/** Loan 17222's refund is registered with the user's folio, status 1, and the loan takes status 58. */
	@Test
	public void aRefundIsRegistered() throws Exception {
		net.evdator.application.vo.DevolucionVO vo = registrada(17222);
		assertEquals(Integer.valueOf(1), vo.getDevolucion().getCatEstatusDev().getIdCatEstatusDev());
		assertEquals(58, ultimoEstatus(17222));
	}

	/** Loan 17223's refund is authorized: 300 more committed, status 2, the loan's status 59. */
	@Test
	public void aRefundIsAuthorized() throws Exception {
		net.evdator.application.vo.DevolucionVO vo = registrada(17223);
		presupuesto(100, 0);
		assertTrue(FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class).autorizarDevolucion(vo));
		assertEquals(400.0, presupuesto("presupuesto_comprometido"), 0);
		assertEquals(2, jdbc.queryForInt("SELECT id_cat_estatus_dev FROM devolucion WHERE id_devolucion = ?", vo.getDevolucion().getIdDevolucion()));
		assertEquals(59, ultimoEstatus(17223));
	}

	/** Loan 17224's refund is cancelled: 300 less committed, status 3, the loan back to its status before the refund. */
	@Test
	public void aRefundIsCancelled() throws Exception {
		net.evdator.application.vo.DevolucionVO vo = registrada(17224);
		presupuesto(1000, 0);
		assertTrue(FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class).cancelarDevolucion(vo));
		assertEquals(700.0, presupuesto("presupuesto_comprometido"), 0);
		assertEquals(3, jdbc.queryForInt("SELECT id_cat_estatus_dev FROM devolucion WHERE id_devolucion = ?", vo.getDevolucion().getIdDevolucion()));
		assertEquals(17201, ultimoEstatus(17224));
	}

	/** Loan 17225's refund is exercised: capital and interest (330) added to the exercised budget. */
	@Test
	public void aRefundIsChargedToTheBudget() throws Exception {
		net.evdator.application.vo.DevolucionVO vo = registrada(17225);
		presupuesto(0, 50);
		assertTrue(FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class).afectarPresupuestoEjercido(17201, 0, vo.getDevolucion().getIdDevolucion()));
		assertEquals(380.0, presupuesto("presupuesto_ejercido"), 0);
	}

	/** Loan 17226's refund in the list view: its folio, 330, its status and the loan's first and last quincenas. */
	@Test
	public void theRefundsListView() throws Exception {
		net.evdator.application.vo.DevolucionVO vo = registrada(17226);
		List<net.evdator.application.vo.VistaDevolucionVO> vista = FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class)
				.consultarDevolucionesVista(17226.0, 17226);
		assertEquals(1, vista.size());
		assertEquals(vo.getDevolucion().getNumFolio(), vista.get(0).getNumFolio());
		assertEquals(330.0, vista.get(0).getImporte(), 0);
		assertEquals("B2 DEV 1", vista.get(0).getDescripcionEstatus());
		assertEquals("20263", vista.get(0).getPerInicial());
		assertEquals("20272", vista.get(0).getPerFinal());
	}

	/** Loans 17501 and 17502's refunds registered, as the batch screens pass them; the first one's VO (delegacion 17201's user). */
	private static net.evdator.application.vo.DevolucionVO lote(List<Devolucion> devoluciones) throws Exception {
		DevolucionBeanLocal bean = FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class);
		net.evdator.application.vo.DevolucionVO vo = registrada(17501);
		registrada(17502);
		devoluciones.addAll(Arrays.asList(bean.consultarDevolucionGeneral(17501.0, 17501, 0).get(0), bean.consultarDevolucionGeneral(17502.0, 17502, 0).get(0)));
		return vo;
	}

	/** Loans 17501 and 17502's refunds are authorized together: 600 more committed, both of status 2, both loans of status 59. */
	@Test
	public void refundsAreAuthorizedInABatch() throws Exception {
		List<Devolucion> devoluciones = new java.util.ArrayList<Devolucion>();
		net.evdator.application.vo.DevolucionVO vo = lote(devoluciones);
		presupuesto(100, 0);
		assertTrue(FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class).autorizarDevoluciones(devoluciones, vo));
		assertEquals(700.0, presupuesto("presupuesto_comprometido"), 0);
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM devolucion WHERE id_credito_otorgado IN (17501, 17502) AND id_cat_estatus_dev = 2"));
		assertEquals(59, ultimoEstatus(17501));
		assertEquals(59, ultimoEstatus(17502));
	}

	/** Loans 17501 and 17502's refunds are cancelled together: 600 less committed, both of status 3, both loans back to their status before. */
	@Test
	public void refundsAreCancelledInABatch() throws Exception {
		List<Devolucion> devoluciones = new java.util.ArrayList<Devolucion>();
		net.evdator.application.vo.DevolucionVO vo = lote(devoluciones);
		presupuesto(1000, 0);
		assertTrue(FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class).cancelarDevoluciones(devoluciones, vo));
		assertEquals(400.0, presupuesto("presupuesto_comprometido"), 0);
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM devolucion WHERE id_credito_otorgado IN (17501, 17502) AND id_cat_estatus_dev = 3"));
		assertEquals(17201, ultimoEstatus(17501));
		assertEquals(17201, ultimoEstatus(17502));
	}

	/** Loan 17505, of status 17201 and then 58 (a refund registered), goes back to status 17201 with a new entry. */
	@Test
	public void aLoanReturnsToItsStatusBeforeTheRefund() throws Exception {
		FilasCreditos.prestamo(17505);
		row("cat_estatus_pres", "id_cat_estatus_pres", 17201, "id_estatus_pres", 17201, "descripcion_estatus", "B2 17201", "eliminado", "0");
		FilasCreditos.estatus(17505, 17201);
		jdbc.update("INSERT INTO estatus_prestamo (id_estatus_prestamo, id_credito_otorgado, id_cat_estatus_pres, fecha_estatus)"
				+ " SELECT MAX(id_estatus_prestamo) + 1000, 17505, ?, DATE '2026-02-01' FROM estatus_prestamo", FilasCreditos.catalogoEstatus(58));
		Devolucion devolucion = new Devolucion();
		devolucion.setCreditoOtorgado(new CreditoOtorgado());
		devolucion.getCreditoOtorgado().setIdCreditoOtorgado(17505);
		assertTrue(FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class).regresarEstatusPrestamo(devolucion));
		assertEquals(17201, ultimoEstatus(17505));
		assertEquals(3, jdbc.queryForInt("SELECT COUNT(*) FROM estatus_prestamo WHERE id_credito_otorgado = 17505"));
	}

	/** Loans 17501 and 17502's refunds move to status 2 together. */
	@Test
	public void refundsMoveToAnotherStatusInABatch() throws Exception {
		List<Devolucion> devoluciones = new java.util.ArrayList<Devolucion>();
		lote(devoluciones);
		DevolucionBeanLocal bean = FilasCreditos.bean("DevolucionBean", DevolucionBeanLocal.class);
		assertTrue(bean.actualizarEstadoDevoluciones(devoluciones, 2));
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM devolucion WHERE id_credito_otorgado IN (17501, 17502) AND id_cat_estatus_dev = 2"));
	}

	/** Holder 17201's personal data: his number by his NSS, CURP and RFC, his names, and his record as not current. */
	@Test
	public void aHoldersPersonalData() throws Exception {
		row("cat_estado_civil", "id_cat_estado_civil", "Z", "descripcion", "B2 CIVIL");
		jdbc.update("UPDATE derechohabiente SET id_cat_estado_civil = 'Z' WHERE num_renrivan = 17201");
		ConsultarAVBeanLocal bean = FilasCreditos.bean("ConsultarAVBean", ConsultarAVBeanLocal.class);
		assertEquals(Arrays.asList(17201), bean.obtenerRenrivan("B2N17201", "B2C17201", "B2R17201", "", "", ""));
		assertEquals("B2C17201", bean.consultaDatosPersonalesDerechohabiente(17201, "", "", "", "", "", "").getCurp());
		assertEquals("B2R17201", bean.consultaDatosPersonalesDerechohabienteBusqueda(0, 17201, "", "", "").getRfc());
		net.evdator.application.vo.GeneralesDerechohabiente generales = new net.evdator.application.vo.GeneralesDerechohabiente();
		generales.setNumRenrivan(17201);
		assertEquals("B2NOMBRE B2PATERNO B2MATERNO", bean.consultaAfiliadosNoVigentes(generales).getNombre());
		assertFalse(bean.verificarFallecimiento(17201, "", "", "", "", "", ""));
		List<net.evdator.application.vo.DatosPersonales> lista = bean.consultaDatosPersonalesDerechohabienteList(0, "B2PATERNO", "", "", "B2R17201", "");
		assertEquals(1, lista.size());
		assertEquals("B2C17201", lista.get(0).getCurp());
	}

	/** Holder 17202, who has no civil status, still has his personal data. */
	@Test
	public void aHoldersPersonalDataWithoutCivilStatus() throws Exception {
		ConsultarAVBeanLocal bean = FilasCreditos.bean("ConsultarAVBean", ConsultarAVBeanLocal.class);
		assertEquals("B2C17202", bean.consultaDatosPersonalesDerechohabiente(17202, "", "", "", "", "", "").getCurp());
	}

	/** Holder 17201's work data through his plaza 17201 (pagaduria 72P), and plaza 17202 of holder 17202 in pagaduria 72001, delegacion 17201. */
	@Test
	public void aHoldersWorkData() throws Exception {
		jdbc.update("UPDATE plaza SET sueldo_sar = 8000 WHERE id_plaza = 17201");
		ConsultarAVBeanLocal bean = FilasCreditos.bean("ConsultarAVBean", ConsultarAVBeanLocal.class);
		assertEquals("72P", bean.consultaAfiliadosVigentes("B2N17201").getPagaduria());
		List<net.evdator.application.vo.GeneralesDatosLaborales> laborales = bean.consultaDatosLaboralesDerechohabienteBusqueda(0, 17201, "", "", "");
		assertEquals(1, laborales.size());
		assertEquals(17201, laborales.get(0).getDelegacion());
		assertEquals(8000.0, laborales.get(0).getSalario(), 0);
		assertEquals(1, bean.consultarPlazasList(17201, "", "", "", "", "", "").size());
		assertEquals(1, bean.consultaPlazasList(17201, "", "", "", "", "", "").size());
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "72001", "id_cat_ramo", 17201, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72",
				"descripcion", "B2 PAGADURIA NUMERICA");
		row("plaza", "id_plaza", 17202, "num_renrivan", 17202, "id_cat_pagaduria", "72001", "id_cat_ramo", 17201, "id_cat_t_nombramient", 17201);
		jdbc.update("UPDATE plaza SET sueldo_sar = 7000 WHERE id_plaza = 17202");
		assertEquals(Integer.valueOf(17201), bean.consultaDelegacionMasEntidad(17201, 72001).getId().getIdCatDelegacion());
		assertEquals(17201, bean.consultaDatosLaboralesOriginales(17201, 72001).getDelegacion());
		net.evdator.application.vo.DatosLaborales datos = bean.consultaDatosLaboralesDerechohabiente(17202, "", "", "", "", "", "");
		assertEquals("B2R17202", datos.getRfc());
		assertEquals(1, datos.getPlazas().size());
		assertEquals(72001, datos.getPlazas().get(0).getPagaduria());
		assertEquals(17201, datos.getPlazas().get(0).getDelegacion());
	}

	/** Issued document 17217 of loan 17229 is reissued as number 17232: the old one cancelled (reason REEXPEDIR), the new one of status 4. */
	@Test
	public void aDocumentIsReissued() throws Exception {
		FilasCreditos.prestamo(17229);
		row("cat_estatus_pres", "id_cat_estatus_pres", 17201, "id_estatus_pres", 17201, "descripcion_estatus", "B2 17201", "eliminado", "0");
		FilasCreditos.estatus(17229, 17201);
		jdbc.update("DELETE FROM doc_cancelado WHERE id_documento IN (SELECT id_documento FROM documento WHERE id_credito_otorgado = 17229)");
		jdbc.update("DELETE FROM documento WHERE id_credito_otorgado = 17229");
		documento(17217, 17229);
		row("cat_mot_can_doc", "id_cat_mot_can_doc", 17202, "descripcion", "REEXPEDIR", "eliminado", "0");
		FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class).reexpedirDocumentoList(17232, Arrays.asList(documentoDe(17217, 17229)));
		assertEquals(3, jdbc.queryForInt("SELECT id_cat_estatus_doc FROM documento WHERE id_documento = 17217"));
		assertEquals(4, jdbc.queryForInt("SELECT id_cat_estatus_doc FROM documento WHERE id_credito_otorgado = 17229 AND numero_documento = 17232"));
	}

	/** Documents numbered 17241 and 17242 (loans 17201 and 17202) are printed again. */
	@Test
	public void documentsAreReprinted() throws Exception {
		documento(17241, 17201);
		documento(17242, 17202);
		jdbc.update("UPDATE documento SET numero_documento = id_documento WHERE id_documento IN (17241, 17242)");
		ReporteVO reporte = FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class).reimprimirDocumentos(17241, 2, true,
				new net.evdator.application.vo.ClientInfoVO());
		assertTrue(new java.io.File(FilasCreditos.exportPath() + reporte.getNombre()).length() > 0);
	}

	/** Holder status B8 (live, eliminado 'F') is listed, found by example and by its id, then deleted (marked 'T') and no longer listed. */
	@Test
	public void theHoldersStatusCatalog() throws Exception {
		jdbc.update("DELETE FROM cat_estatus WHERE id_cat_estatus = 'B8'");
		row("cat_estatus", "id_cat_estatus", "B8", "descripcion", "B8 ESTATUS", "eliminado", "F");
		net.evdator.application.integration.dao.ICatalogoEstatusDerechohabienteDAO dao = net.evdator.application.Main.businessContext()
				.getBean("cICatalogoEstatusDerechohabienteDAO", net.evdator.application.integration.dao.ICatalogoEstatusDerechohabienteDAO.class);
		net.evdator.application.integration.entity.CatEstatus estatus = new net.evdator.application.integration.entity.CatEstatus("B8", null);
		assertTrue(dao.findAllCatEstatus().stream().anyMatch(e -> e.getIdCatEstatus().equals("B8")));
		assertEquals(1, dao.findByExample(estatus).size());
		assertEquals("B8 ESTATUS", dao.findByIdCatEstatus("B8").getDescripcion());
		assertTrue(dao.deleteCatEstatus(estatus));
		assertFalse(dao.findAllCatEstatus().stream().anyMatch(e -> e.getIdCatEstatus().equals("B8")));
	}

	/** Regime B8 (live, eliminado 'F') is listed, found by example and by its id, then deleted (marked 'T') and no longer listed. */
	@Test
	public void theRegimeCatalog() throws Exception {
		jdbc.update("DELETE FROM cat_regimen WHERE id_cat_regimen = 'B8'");
		row("cat_regimen", "id_cat_regimen", "B8", "descripcion", "B8 REGIMEN", "eliminado", "F");
		net.evdator.application.integration.dao.ICatalogoRegimenDAO dao = net.evdator.application.Main.businessContext()
				.getBean("cICatalogoRegimenDAO", net.evdator.application.integration.dao.ICatalogoRegimenDAO.class);
		net.evdator.application.integration.entity.CatRegimen regimen = new net.evdator.application.integration.entity.CatRegimen("B8");
		assertTrue(dao.findAllCatRegimen().stream().anyMatch(r -> r.getIdCatRegimen().equals("B8")));
		assertEquals(1, dao.findByExample(regimen).size());
		assertEquals("B8 REGIMEN", dao.findByIdCatRegimen("B8").getDescripcion());
		assertTrue(dao.deleteCatRegimen(regimen));
		assertFalse(dao.findAllCatRegimen().stream().anyMatch(r -> r.getIdCatRegimen().equals("B8")));
	}

	/** Two new documents of loan 17201, saved in one transaction (as a service calls it), are written and numbered 17251 and 17252. */
	@Test
	public void newDocumentsAreSavedAndNumbered() throws Exception {
		jdbc.update("DELETE FROM documento WHERE numero_documento IN (17251, 17252)");
		final List<Documento> documentos = Arrays.asList(new Documento(), new Documento());
		for (Documento documento : documentos) {
			documento.setIdDocumento(0);
			documento.setCreditoOtorgado(new CreditoOtorgado());
			documento.getCreditoOtorgado().setIdCreditoOtorgado(17201);
		}
		final net.evdator.application.integration.dao.IDocumentoDAO dao = net.evdator.application.Main.businessContext()
				.getBean("documentoDAO", net.evdator.application.integration.dao.IDocumentoDAO.class);
		int guardados = new org.springframework.transaction.support.TransactionTemplate(net.evdator.application.Main.businessContext()
				.getBean("transactionManager", org.springframework.transaction.PlatformTransactionManager.class))
				.execute(estado -> dao.guardaDocumentos(documentos, 17251, 17252));
		assertEquals(1, guardados);
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM documento WHERE id_credito_otorgado = 17201 AND numero_documento IN (17251, 17252)"));
	}
}
