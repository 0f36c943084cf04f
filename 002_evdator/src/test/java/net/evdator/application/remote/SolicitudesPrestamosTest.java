/*
 * Integration tests that start the application through Main, register and sign a sample client,
 * then reach the beans by lookup name and check what they return against rows written and read
 * with a JdbcTemplate. The static main and jdbc are set once in start and shared by every test, so
 * start must run before any lookup, and stop closes main after the last test. Many tests seed
 * their own holder, requests and catalog rows, and delete leftover rows first, so a rerun on the
 * same database begins from a known state. Catalog inserts use ON CONFLICT DO NOTHING or NOT
 * EXISTS, so repeated runs add no duplicates. The prestamo helper writes a balance and a granted
 * loan that several tests need.
 */
package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.remote.ws.WSOtorgarPrestamoBeanLocal;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.CreditoOtorgadoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.FolioVO;
import net.evdator.application.vo.PrestamoVOWS;
import net.evdator.application.vo.RechazoVO;
import net.evdator.application.vo.SolicitudVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Requests and loans on delegation 918 (FilasNegocio): the visual rejection of a request found by
 * RFC and by folio (a request without certifier, payment form or appointment), its rejections
 * (stored, listed, overcome, and through the rejection screen), a pre-request updated, a request
 * received on a holder's plaza, the web service's grant and cancellation of a loan, a folio's
 * request and availability, and the loan simulation and a simulated loan stored.
 */
public class SolicitudesPrestamosTest {

	/**
	 * Read once when the class loads. Requests and loans are stored under this year, and one test
	 * stores a request under ANIO - 1 to get a folio that repeats in an earlier year.
	 */
	private static final int ANIO = Calendar.getInstance().get(Calendar.YEAR);

	/**
	 * Built in start and closed in stop. Every bean below is obtained through its lookup.
	 */
	private static Main main;

	/**
	 * Wraps the business context's dataSource bean, so the rows the tests write are the ones the
	 * looked-up beans read. It is also passed to the FilasNegocio helpers.
	 */
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		// The sample client is built on the same Main. The user it registers is passed to firmar
		// before any bean is looked up.
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		// The data source is taken from Main.businessContext() only after Main has been
		// constructed.
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		// Seeds the catalog rows once for the whole class. The FilasNegocio constants used below
		// (ENTIDAD, DELEGACION, UNIDAD, OFICINA, RAMO, PAGADURIA, TIPO_PRESTAMO) are the ids
		// passed with them.
		FilasNegocio.catalogos(jdbc);
	}

	@AfterClass
	public static void stop() {
		// Rows written by the tests are not removed here. Tests that need it clear their own rows
		// at their start.
		main.close();
	}

	@Test
	public void aRequestWithoutOptionalLinksIsFoundByRfcAndByFolio() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918011, "EVA", "RUIZB", "SOTOB", "RUSE918011");
		// Two requests of the same holder with folios 918011 and 918012, so a search by the
		// holder's RFC should find both.
		FilasNegocio.solicitud(jdbc, 918011, 918011, ANIO, 918011);
		FilasNegocio.solicitud(jdbc, 918012, 918011, ANIO, 918012);
		RechazoVisualBeanLocal bean = main.lookup("RechazoVisualBean", RechazoVisualBeanLocal.class);

		List<CreditoSol> porRfc = bean.buscarSolicitudPorRFC("RUSE918011");
		assertEquals(2, porRfc.size());
		// The order of the list is not fixed, so the ids are checked by their sum (918011 + 918012
		// = 1836023) instead of by position.
		assertEquals(918011 + 918012, porRfc.get(0).getIdCreditoSol() + porRfc.get(1).getIdCreditoSol());

		List<String> porFolio = bean.buscarSolicitudPorFolioyAnio(918012, ANIO);
		// The folio comes back as the text of a double ("918012.0"), followed by the three names
		// joined by spaces and then the RFC.
		assertEquals(Arrays.asList("918012.0", "EVA RUIZB SOTOB", "RUSE918011"), porFolio);
	}

	@Test
	public void aRejectionIsStoredListedAndOvercome() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918013, "IVAN", "RUIZB", "SOTOB", "RUSI918013");
		FilasNegocio.solicitud(jdbc, 918013, 918013, ANIO, 918013);
		jdbc.update("INSERT INTO cat_rechazo (id_cat_rechazo, descripcion, eliminado, tipo_rechazo) VALUES (918, 'RECHAZO B3', '0', 'V') ON CONFLICT DO NOTHING");
		// Clears earlier rejections of this request or this reason, so exactly one rejection is
		// listed after the register step.
		jdbc.update("DELETE FROM sol_rechazada WHERE id_credito_sol = 918013 OR id_cat_rechazo = 918");
		RechazoVisualBeanLocal bean = main.lookup("RechazoVisualBean", RechazoVisualBeanLocal.class);

		// Rejection reasons are passed by their catalog ids. Here there is one, the reason 918
		// seeded above.
		assertTrue(bean.registraRechazos(918013, Arrays.asList(918)));
		List<CatRechazo> rechazos = bean.consultaRechazosFolio(918013);
		assertEquals(1, rechazos.size());
		assertEquals("RECHAZO B3", rechazos.get(0).getDescripcion());

		// Overcoming the same reason leaves the folio with no rejection listed.
		assertTrue(bean.eliminarSolicitudRechazada(918013, Arrays.asList(918)));
		assertEquals(0, bean.consultaRechazosFolio(918013).size());
	}

	@Test
	public void theWebServiceCancelsAStoredLoanByItsNumber() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918021, "OSCAR", "DIAZB", "MORAB", "DIMO918021");
		FilasNegocio.solicitud(jdbc, 918020, 918021, ANIO, 918020);
		// Clears an earlier cancellation of loan 918020, so the single-row queryForObject below
		// does not see two rows.
		jdbc.update("DELETE FROM cancela_prestamo WHERE id_credito_otorgado = 918020");
		// The loan number 918020918 is what the web service is given, as a double, to find the
		// loan.
		prestamo(918020, 918021, 918020918);
		jdbc.update("INSERT INTO cat_mot_can_pres (id_cat_mot_can_pres, cargo_reserva_garantia, descripcion) VALUES (918, '0', 'MOTIVO B3') ON CONFLICT DO NOTHING");
		WSOtorgarPrestamoBeanLocal bean = main.lookup("WSOtorgarPrestamoBean", WSOtorgarPrestamoBeanLocal.class);

		// The cancellation reports 1, and the oficio text it was given is stored on the
		// cancellation row of the loan's id.
		assertEquals(1, bean.cancelarPrestamo(918020918.0, new Date(), 918, 918, "OF-B3-918"));
		assertEquals("OF-B3-918", jdbc.queryForObject("SELECT oficio FROM cancela_prestamo WHERE id_credito_otorgado = 918020", String.class));
	}

	@Test
	public void theWebServiceGrantsALoanOnTheRequestOfAFolioWithItsStatus() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918061, "ROSA", "GILB", "VARGASB", "GIVR918061");
		FilasNegocio.solicitud(jdbc, 918061, 918061, ANIO, 918061);
		// the loan search that answers the grant takes loans whose request has a payment form and an appointment
		jdbc.update("INSERT INTO cat_forma_pago (id_cat_forma_pago, descripcion, eliminado) VALUES (918, 'FORMA B3', '0') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_nombramiento (id_cat_nombramiento, descripcion, eliminado, id_nombramiento) VALUES (918, 'NOMBRAMIENTO B3', '0', 918) ON CONFLICT DO NOTHING");
		// Links request 918061 to the payment form and appointment rows seeded just above.
		jdbc.update("UPDATE credito_sol SET id_cat_forma_pago = 918, id_cat_nombramiento = 918 WHERE id_credito_sol = 918061");
		// Status rows are deleted before the loans, because they are found through the loan ids of
		// request 918061.
		jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado IN (SELECT id_credito_otorgado FROM credito_otorgado WHERE id_credito_sol = 918061)");
		jdbc.update("DELETE FROM credito_otorgado WHERE id_credito_sol = 918061");
		// a loan of this year's folios, whose number the new loan's number follows
		FilasNegocio.solicitud(jdbc, 918062, 918061, ANIO, 918062);
		prestamo(918062, 918061, 918062918);
		// Added only when no status has this description, so a database that already holds one
		// keeps a single row with that text.
		jdbc.update("INSERT INTO cat_estatus_pres (id_cat_estatus_pres, id_estatus_pres, descripcion_estatus, eliminado) SELECT 918, 918, 'CREDITO OTORGADO', '0'"
				+ " WHERE NOT EXISTS (SELECT 1 FROM cat_estatus_pres WHERE descripcion_estatus = 'CREDITO OTORGADO')");
		// Supplier 918 is the id passed as the last argument of the grant.
		jdbc.update("INSERT INTO proveedor (id_proveedor, razon_social) VALUES (918, 'PROVEEDOR B3') ON CONFLICT DO NOTHING");
		// the loan type's grant settings, whose rates the loan's discount is simulated at
		jdbc.update("INSERT INTO cat_parametros_ot (id_cat_parametros_ot, descripcion, eliminado, tasa_interes, prima_garantia, prima_renovacion,"
				+ " maximo_quincenas_pago, id_cat_tipo_prestamo) VALUES (918, 'PARAMETROS B3', '0', 0.12, 0.01, 0.02, 48, ?) ON CONFLICT DO NOTHING",
				FilasNegocio.TIPO_PRESTAMO);
		WSOtorgarPrestamoBeanLocal bean = main.lookup("WSOtorgarPrestamoBean", WSOtorgarPrestamoBeanLocal.class);

		// The grant is for holder 918061 at 12% over 24 quincenas on 8000, with an IVA of 0.16, on
		// folio 918061 of this year and the links of delegation 918.
		PrestamoVOWS prestamo = bean.otorgarPrestamo(918061, "GIVR918061", "CURP918061", "ROSA", 0.12, 24, 8000.0, 0.16, ANIO, 918061.0,
				FilasNegocio.ENTIDAD, FilasNegocio.DELEGACION, FilasNegocio.UNIDAD, FilasNegocio.OFICINA, FilasNegocio.RAMO, FilasNegocio.PAGADURIA, 918, 1,
				FilasNegocio.TIPO_PRESTAMO, 1, 918);

		// The new loan is returned with the holder's number and with an original and a real
		// capital both equal to the requested amount.
		assertEquals(918061, prestamo.getNumeroRenrivan().intValue());
		assertEquals(8000.0, prestamo.getCapitalOriginal(), 0.0);
		assertEquals(8000.0, prestamo.getCapitalReal(), 0.0);
		// Exactly one status row is written for the loan stored on request 918061 under the
		// returned number. Loan 918062 sits on request 918062, so the join does not count it.
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM estatus_prestamo e JOIN credito_otorgado c ON c.id_credito_otorgado = e.id_credito_otorgado"
				+ " WHERE c.id_credito_sol = 918061 AND c.numero_prestamo = ?", prestamo.getNumeroPrestamo()));
	}

	@Test
	public void theWebServicesLoanTakesTheDiscountInterestQuincenasAndNetAmountOfItsSimulation() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918561, "DORA", "GILC", "VARGASC", "GIVD918561");
		jdbc.update("INSERT INTO cat_forma_pago (id_cat_forma_pago, descripcion, eliminado) VALUES (918, 'FORMA B3', '0') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_nombramiento (id_cat_nombramiento, descripcion, eliminado, id_nombramiento) VALUES (918, 'NOMBRAMIENTO B3', '0', 918) ON CONFLICT DO NOTHING");
		// Both granted loans are removed first, together with their status rows, so each run
		// grants them again.
		jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado IN (SELECT id_credito_otorgado FROM credito_otorgado WHERE id_credito_sol IN (918561, 918562))");
		jdbc.update("DELETE FROM credito_otorgado WHERE id_credito_sol IN (918561, 918562)");
		// Three requests of the same holder, 918561 to 918563, each linked to payment form and
		// appointment 918. The third one only carries the earlier loan.
		for (int id = 918561; id <= 918563; id++) {
			FilasNegocio.solicitud(jdbc, id, 918561, ANIO, id);
			jdbc.update("UPDATE credito_sol SET id_cat_forma_pago = 918, id_cat_nombramiento = 918 WHERE id_credito_sol = ?", id);
		}
		// a loan of this year's folios, whose number the new ones follow
		prestamo(918563, 918561, 918563918);
		jdbc.update("INSERT INTO cat_estatus_pres (id_cat_estatus_pres, id_estatus_pres, descripcion_estatus, eliminado) SELECT 918, 918, 'CREDITO OTORGADO', '0'"
				+ " WHERE NOT EXISTS (SELECT 1 FROM cat_estatus_pres WHERE descripcion_estatus = 'CREDITO OTORGADO')");
		jdbc.update("INSERT INTO proveedor (id_proveedor, razon_social) VALUES (918, 'PROVEEDOR B3') ON CONFLICT DO NOTHING");
		// the loan type's rates and the IVA that the simulation lends at
		jdbc.update("INSERT INTO cat_tipo_iva (id_cat_tipo_iva, anio_inicio, quincena_inicio, descripcion, eliminado, porcentaje_tipo_iva, tipo_iva)"
				+ " VALUES (918, 2000, 1, 'IVA B3', '0', 0.16, 'N') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_parametros_ot (id_cat_parametros_ot, descripcion, eliminado, tasa_interes, prima_garantia, prima_renovacion,"
				+ " maximo_quincenas_pago, id_cat_tipo_prestamo) VALUES (918, 'PARAMETROS B3', '0', 0.12, 0.01, 0.02, 48, ?) ON CONFLICT DO NOTHING",
				FilasNegocio.TIPO_PRESTAMO);
		WSOtorgarPrestamoBeanLocal bean = main.lookup("WSOtorgarPrestamoBean", WSOtorgarPrestamoBeanLocal.class);
		SimulacionCreditoBeanLocal simulador = main.lookup("SimulacionCreditoBean", SimulacionCreditoBeanLocal.class);

		// Two grants are compared with fresh simulations: 8000 over 24 quincenas on folio 918561,
		// and 6000 over 12 on folio 918562.
		for (int id = 918561; id <= 918562; id++) {
			int plazo = id == 918561 ? 24 : 12;
			double capital = id == 918561 ? 8000.0 : 6000.0;
			PrestamoVOWS prestamo = bean.otorgarPrestamo(918561, "GIVD918561", "CURP918561", "DORA", 0.12, plazo, capital, 0.16, ANIO, (double) id,
					FilasNegocio.ENTIDAD, FilasNegocio.DELEGACION, FilasNegocio.UNIDAD, FilasNegocio.OFICINA, FilasNegocio.RAMO, FilasNegocio.PAGADURIA, 918, 918,
					FilasNegocio.TIPO_PRESTAMO, 1, 918);
			// The simulation is asked for the same term and capital. The amounts 8000 and 6000
			// pass through the float cast unchanged.
			CreditoOtorgadoVO simulacion = simulador.generarSimulacion(918561, plazo, (float) capital, FilasNegocio.TIPO_PRESTAMO);
			assertEquals(simulacion.getDescuento(), prestamo.getDescuento(), 0.001);
			assertEquals(simulacion.getInteresOriginal(), prestamo.getInteresOriginal(), 0.001);
			assertEquals(simulacion.getIvaOriginal(), prestamo.getIvaOriginal(), 0.001);
			// The net amount is one percent below the capital: 7920 for 8000 and 5940 for 6000.
			assertEquals(capital * 0.99, prestamo.getImporteLiquido(), 0.001);
			assertEquals(simulacion.getQuincenaInicial(), prestamo.getQuincenaInicial());
			assertEquals(simulacion.getQuincenaFinal(), prestamo.getQuincenaFinal());
			assertEquals(simulacion.getAnioFinal(), prestamo.getAnioFinal());
		}
	}

	@Test
	public void aFolioHeldByARequestIsNotAvailableAndTellsItsRequest() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918051, "JUAN", "LARAB", "PONCEB", "LAPJ918051");
		FilasNegocio.solicitud(jdbc, 918051, 918051, ANIO, 918051);
		RecepcionSolicitudesBeanLocal bean = main.lookup("RecepcionSolicitudesServiceBean", RecepcionSolicitudesBeanLocal.class);

		// The folio held by request 918051 reports that request's holder and loan type.
		FolioVO folio = bean.consultarInformacionFolio(918051);
		assertEquals(918051, folio.getNumRenrivan());
		assertEquals(FilasNegocio.TIPO_PRESTAMO, folio.getCatTipoPrestamo().getIdCatTipoPrestamo().intValue());
		// Availability is 0 for a folio that a stored request holds and 1 for a folio that none
		// holds.
		assertEquals(0, bean.verificarFolioDisponible(918051).intValue());
		// a folio that no request holds (918059 is never stored) is free
		assertEquals(1, bean.verificarFolioDisponible(918059).intValue());
	}

	/** Loan types 9186 and 9187 have grant settings of their own, with a least amount of 918 and of 1. */
	@Test
	public void theMinimumAmountToGrantARequestIsThatOfItsLoanType() throws Exception {
		jdbc.update("INSERT INTO cat_tipo_prestamo (id_cat_tipo_prestamo, descripcion, eliminado) VALUES (9186, 'PRESTAMO B3 A', '0'), (9187, 'PRESTAMO B3 B', '0')"
				+ " ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_parametros_ot (id_cat_parametros_ot, descripcion, eliminado, monto_minimo_otorgamiento, id_cat_tipo_prestamo)"
				+ " VALUES (9186, 'MINIMO B3 A', '0', 918, 9186), (9187, 'MINIMO B3 B', '0', 1, 9187) ON CONFLICT DO NOTHING");
		// Only the loan type is set. Type 9187's row, with a least amount of 1, is also present,
		// so the 918 below shows that the settings row was chosen by the request's loan type.
		CreditoSol solicitud = new CreditoSol();
		solicitud.setCatTipoPrestamo(new CatTipoPrestamo(9186));

		assertEquals(918.0, main.lookup("otorgamientoCreditoBean", OtorgamientoCreditoLocal.class).obtieneMontoMinimo(solicitud), 0.0);
	}

	@Test
	public void theSimulationCarriesTheRatesOfTheLoanTypeAndTheIva() throws Exception {
		jdbc.update("INSERT INTO cat_tipo_iva (id_cat_tipo_iva, anio_inicio, quincena_inicio, descripcion, eliminado, porcentaje_tipo_iva, tipo_iva)"
				+ " VALUES (918, 2000, 1, 'IVA B3', '0', 0.16, 'N') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_parametros_ot (id_cat_parametros_ot, descripcion, eliminado, tasa_interes, prima_garantia, prima_renovacion,"
				+ " maximo_quincenas_pago, id_cat_tipo_prestamo) VALUES (918, 'PARAMETROS B3', '0', 0.12, 0.01, 0.02, 48, ?) ON CONFLICT DO NOTHING",
				FilasNegocio.TIPO_PRESTAMO);
		FilasNegocio.derechohabiente(jdbc, 918041, "LUZ", "MENAB", "ROJASB", "MERL918041");
		SimulacionCreditoBeanLocal bean = main.lookup("SimulacionCreditoBean", SimulacionCreditoBeanLocal.class);

		// Simulates 10000 over 24 quincenas on TIPO_PRESTAMO, whose settings row carries a rate of
		// 0.12.
		CreditoOtorgadoVO simulacion = bean.generarSimulacion(918041, 24, 10000f, FilasNegocio.TIPO_PRESTAMO);

		// the fixed discount of 10000 over 24 quincenas at 12% / 24 a quincena plus the IVA used
		double iva = simulacion.getTasaIva();
		// With an IVA of 0.16, the rate per quincena is 0.12 / 24 * 1.16 = 0.0058.
		double tasa = 0.12 / 24 * (1 + iva);
		// A level payment: 10000 * 0.0058 / (1 - 1.0058^-24) comes to about 447.55 a quincena.
		double descuento = 10000 * tasa / (1 - Math.pow(1 + tasa, -24));
		assertEquals(0.12, simulacion.getTasaInteres(), 0.0);
		assertEquals(descuento, simulacion.getDescuento(), 0.005);
		// The 24 payments less the capital are interest plus IVA. With the numbers above, about
		// 10741.2 - 10000 = 741.2, split as about 639.0 of interest and 102.2 of IVA.
		assertEquals(descuento * 24 - 10000, simulacion.getInteresOriginal() + simulacion.getIvaOriginal(), 0.15);
		assertEquals(simulacion.getInteresOriginal() * iva, simulacion.getIvaOriginal(), 0.01);
		// The net amount is the capital less one percent: 10000 - 100 = 9900.
		assertEquals(9900.0, simulacion.getImporteLiquido(), 0.001);
		// There are 24 quincenas in a year, so a 24-quincena loan ends on the same quincena it
		// starts, one year later.
		assertEquals(simulacion.getQuincenaInicial(), simulacion.getQuincenaFinal());
		assertEquals(simulacion.getAnioInicial() + 1, simulacion.getAnioFinal().intValue());
	}

	@Test
	public void theSimulationDataAreTheHoldersStoredLoan() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918071, "SARA", "PAZB", "LEONB", "PALS918071");
		FilasNegocio.solicitud(jdbc, 918070, 918071, ANIO, 918070);
		// Stores loan 918070918 for holder 918071, which the simulation data search should find.
		prestamo(918070, 918071, 918070918);
		SimulacionCreditoBeanLocal bean = main.lookup("SimulacionCreditoBean", SimulacionCreditoBeanLocal.class);

		// A search by the holder's number and RFC returns the stored loan's number.
		assertEquals(918070918.0, bean.buscarDatosSimulacion(918071, "PALS918071").getNumeroPrestamo(), 0.0);
		// With an RFC that does not match, the search still returns an object, but its loan number
		// is null.
		assertNull(bean.buscarDatosSimulacion(918071, "OTRO918071").getNumeroPrestamo());
	}

	@Test
	public void aRequestIsRejectedAgainWithoutARepeatedReasonAndTheRejectionOvercome() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918501, "ELSA", "RUIZC", "SOTOC", "RUSE918501");
		FilasNegocio.solicitud(jdbc, 918501, 918501, ANIO, 918501);
		jdbc.update("INSERT INTO cat_rechazo (id_cat_rechazo, descripcion, eliminado, tipo_rechazo) VALUES (918501, 'RECHAZO 18A', '0', 'V') ON CONFLICT DO NOTHING");
		// Clears earlier rejections of this request or reason, so the count checks below see only
		// this test's rows.
		jdbc.update("DELETE FROM sol_rechazada WHERE id_credito_sol = 918501 OR id_cat_rechazo = 918501");
		RechazoVisualBeanLocal bean = main.lookup("RechazoVisualBean", RechazoVisualBeanLocal.class);
		// One rejection with reason 918501, used for both rejections and for the overcoming of
		// this request.
		RechazoVO rechazo = new RechazoVO(0, 918501, "RUSE918501", 918501, null, Arrays.asList(918501), 918501);

		// the screen offers the catalog's reasons; the first rejection registers the reason
		boolean ofrecido = false;
		for (CatRechazo motivo : bean.consultaTodoLosRechazos()) {
			// The loop records whether reason 918501 appears anywhere among the catalog's reasons
			// that are offered.
			ofrecido |= motivo.getIdCatRechazo() == 918501;
		}
		assertTrue(ofrecido);
		assertTrue(bean.rechazarSolicitud(rechazo));
		// a rejection of a rejected request adds only the reasons it lacks
		assertTrue(bean.rechazarSolicitud(rechazo));
		// Rejecting twice still leaves a single row for this request and reason.
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM sol_rechazada WHERE id_credito_sol = 918501 AND id_cat_rechazo = 918501"));

		// Overcoming works on the same rejection value that was used to reject.
		assertTrue(bean.superarRechazo(rechazo));
		// overcome: the rejection is marked deleted
		assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM sol_rechazada WHERE id_credito_sol = 918501 AND eliminado = '0'"));
	}

	@Test
	public void oneReasonRejectsTwoRequests() throws Exception {
		jdbc.update("INSERT INTO cat_rechazo (id_cat_rechazo, descripcion, eliminado, tipo_rechazo) VALUES (918535, 'RECHAZO 18A2', '0', 'V') ON CONFLICT DO NOTHING");
		// Clears both requests' rejections and every earlier use of this reason, so the count
		// below is exactly 2.
		jdbc.update("DELETE FROM sol_rechazada WHERE id_credito_sol IN (918535, 918536) OR id_cat_rechazo = 918535");
		FilasNegocio.derechohabiente(jdbc, 918535, "OLGA", "RUIZC", "SOTOC", "RUSO918535");
		RechazoVisualBeanLocal bean = main.lookup("RechazoVisualBean", RechazoVisualBeanLocal.class);

		for (int id = 918535; id <= 918536; id++) {
			FilasNegocio.solicitud(jdbc, id, 918535, ANIO, id);
			// Each request is rejected under its own folio and id, with the same single reason.
			assertTrue(bean.rechazarSolicitud(new RechazoVO(0, 918535, "RUSO918535", id, null, Arrays.asList(918535), id)));
		}
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM sol_rechazada WHERE id_cat_rechazo = 918535 AND id_credito_sol IN (918535, 918536)"));
		// Removes this reason's rows after the count, so they do not remain for later runs.
		jdbc.update("DELETE FROM sol_rechazada WHERE id_cat_rechazo = 918535");
	}

	@Test
	public void aRequestWhoseFolioRepeatsInAnotherYearIsRejectedItself() throws Exception {
		jdbc.update("INSERT INTO cat_rechazo (id_cat_rechazo, descripcion, eliminado, tipo_rechazo) VALUES (918545, 'RECHAZO 18A4', '0', 'V') ON CONFLICT DO NOTHING");
		jdbc.update("DELETE FROM sol_rechazada WHERE id_credito_sol IN (918545, 918546) OR id_cat_rechazo = 918545");
		FilasNegocio.derechohabiente(jdbc, 918545, "ALMA", "RUIZC", "SOTOC", "RUSA918545");
		// The same folio 918545 is stored on two requests: 918545 last year and 918546 this year.
		FilasNegocio.solicitud(jdbc, 918545, 918545, ANIO - 1, 918545);
		FilasNegocio.solicitud(jdbc, 918546, 918545, ANIO, 918545);
		RechazoVisualBeanLocal bean = main.lookup("RechazoVisualBean", RechazoVisualBeanLocal.class);

		// last year's request of the same folio is rejected first; each request found by its id gets the reason
		for (int id = 918545; id <= 918546; id++) {
			// Both rejections name folio 918545. Only the last argument, the request id, changes,
			// and the row lands on the request with that id.
			assertTrue(bean.rechazarSolicitud(new RechazoVO(0, 918545, "RUSA918545", 918545, null, Arrays.asList(918545), id)));
			assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM sol_rechazada WHERE id_cat_rechazo = 918545 AND id_credito_sol = ?", id));
		}
		// Removes this reason's rows once both are checked.
		jdbc.update("DELETE FROM sol_rechazada WHERE id_cat_rechazo = 918545");
	}

	@Test
	public void aRejectionOfAnUnknownRequestIsRefused() throws Exception {
		jdbc.update("INSERT INTO cat_rechazo (id_cat_rechazo, descripcion, eliminado, tipo_rechazo) VALUES (918537, 'RECHAZO 18A3', '0', 'V') ON CONFLICT DO NOTHING");
		jdbc.update("DELETE FROM sol_rechazada WHERE id_credito_sol IN (918537, 918538)");
		FilasNegocio.derechohabiente(jdbc, 918537, "INES", "RUIZC", "SOTOC", "RUSI918537");
		FilasNegocio.solicitud(jdbc, 918537, 918537, ANIO, 918537);
		FilasNegocio.solicitud(jdbc, 918538, 918537, ANIO, 918538);
		RechazoVisualBeanLocal bean = main.lookup("RechazoVisualBean", RechazoVisualBeanLocal.class);

		// request 918539 is never stored: the request of folio 918538 is not rejected in its name
		try {
			// The folio is 918538, but the request id 918539 is not stored, so the rejection is
			// refused.
			bean.rechazarSolicitud(new RechazoVO(0, 918537, "RUSI918537", 918538, null, Arrays.asList(918537), 918539));
			fail("a rejection of an unknown request was written");
		} catch (EJBException e) {
			// The bean's SiicException reaches the caller wrapped in an EJBException, carrying
			// code 2039.
			assertEquals(2039, ((SiicException) e.getCause()).getCodigo());
		}
		// The refused call wrote nothing on the request that holds folio 918538.
		assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM sol_rechazada WHERE id_credito_sol = 918538"));
		// A rejection whose folio and request id match a stored request still succeeds afterwards.
		assertTrue(bean.rechazarSolicitud(new RechazoVO(0, 918537, "RUSI918537", 918537, null, Arrays.asList(918537), 918537)));
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM sol_rechazada WHERE id_credito_sol = 918537"));
		jdbc.update("DELETE FROM sol_rechazada WHERE id_cat_rechazo = 918537");
	}

	@Test
	public void aPreRequestIsUpdated() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918502, "LIDIA", "RUIZC", "SOTOC", "RUSL918502");
		FilasNegocio.solicitud(jdbc, 918502, 918502, ANIO, 918502);
		// Stored values of 10000, 24 and '1' differ from the new ones, so the update is visible in
		// the row.
		jdbc.update("UPDATE credito_sol SET monto_solicitado = 10000, plazo = 24, estatus = '1' WHERE id_credito_sol = 918502");
		RechazoVisualBeanLocal bean = main.lookup("RechazoVisualBean", RechazoVisualBeanLocal.class);
		// Only the id, amount, term and status are set on the object that is passed.
		CreditoSol solicitud = new CreditoSol();
		solicitud.setIdCreditoSol(918502);
		solicitud.setMontoSolicitado(7500.0);
		solicitud.setPlazo(36);
		solicitud.setEstatus("R");

		assertTrue(bean.actualizarPresolicitud(solicitud));
		Map<String, Object> fila = jdbc.queryForMap("SELECT monto_solicitado, plazo, estatus, num_renrivan FROM credito_sol WHERE id_credito_sol = 918502");
		assertEquals(7500.0, ((Number) fila.get("monto_solicitado")).doubleValue(), 0.0);
		assertEquals(36, ((Number) fila.get("plazo")).intValue());
		assertEquals("R", fila.get("estatus"));
		// The holder link, left unset on the passed object, keeps its stored value.
		assertEquals(918502, ((Number) fila.get("num_renrivan")).intValue());
	}

	@Test
	public void aReceptionRegistersTheRequestOfTheHolderFoundByRfcOnItsPlaza() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918511, "PAULA", "RIOSC", "LEALC", "RILP918511");
		jdbc.update("INSERT INTO cat_t_nombramient (id_cat_t_nombramient, descripcion) VALUES (918511, 'NOMBRAMIENTO 18A') ON CONFLICT DO NOTHING");
		// A plaza of holder 918511 on the seeded paying office and branch, with its own
		// appointment type 918511.
		jdbc.update("INSERT INTO plaza (id_plaza, estatus, id_cat_pagaduria, id_cat_ramo, id_cat_t_nombramient, num_renrivan) VALUES (918511, '1', ?, ?, 918511, 918511)"
				+ " ON CONFLICT DO NOTHING", FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		// The plaza links are deleted before the holder's requests, so queryForMap below finds one
		// request and one link.
		jdbc.update("DELETE FROM cred_sol_plaza WHERE id_plaza = 918511");
		jdbc.update("DELETE FROM credito_sol WHERE num_renrivan = 918511");
		RecepcionSolicitudesBeanLocal bean = main.lookup("RecepcionSolicitudesServiceBean", RecepcionSolicitudesBeanLocal.class);

		// The holder is taken from an RFC search, as the reception screen would take it.
		Derechohabiente titular = bean.buscarRfc("RILP918511").get(0);
		CatTipoPrestamo tipo = null;
		for (CatTipoPrestamo ofrecido : bean.findAllCatTipoPrestamo()) {
			// Keeps the offered type whose id is TIPO_PRESTAMO. It stays null if that type is not
			// offered.
			tipo = ofrecido.getIdCatTipoPrestamo() == FilasNegocio.TIPO_PRESTAMO ? ofrecido : tipo;
		}
		Plaza plaza = bean.buscaPlaza(918511).get(0);
		SolicitudVO solicitud = new SolicitudVO();
		solicitud.setFolio(918511);

		// Only the folio is set on the request value. The status, delegation, unit and office come
		// from the bean and the plaza, as the row below shows.
		assertTrue(bean.registraRecepcion(solicitud, new ClientInfoVO(1, "127.0.0.1"), tipo, new DataUserVO(), titular, plaza));
		// a received request (R) of folio 918511 in the paying office's delegation, unit and office, linked to the plaza
		Map<String, Object> fila = jdbc.queryForMap("SELECT s.estatus, s.numero_folio, s.id_cat_tipo_prestamo, s.id_cat_unidad_admin, s.id_cat_oficina, s.id_cat_delegacion, p.id_plaza"
				+ " FROM credito_sol s JOIN cred_sol_plaza p ON p.id_credito_sol = s.id_credito_sol WHERE s.num_renrivan = 918511");
		assertEquals("R", fila.get("estatus"));
		assertEquals(918511.0, ((Number) fila.get("numero_folio")).doubleValue(), 0.0);
		assertEquals(FilasNegocio.TIPO_PRESTAMO, ((Number) fila.get("id_cat_tipo_prestamo")).intValue());
		assertEquals(FilasNegocio.UNIDAD, ((Number) fila.get("id_cat_unidad_admin")).intValue());
		assertEquals(FilasNegocio.OFICINA, ((Number) fila.get("id_cat_oficina")).intValue());
		assertEquals(FilasNegocio.DELEGACION, ((Number) fila.get("id_cat_delegacion")).intValue());
		assertEquals(918511, ((Number) fila.get("id_plaza")).intValue());
	}

	@Test
	public void aSimulatedLoanIsStoredAsTheHoldersLoan() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918521, "NORMA", "PAZC", "LEONC", "PALN918521");
		FilasNegocio.solicitud(jdbc, 918521, 918521, ANIO, 918521);
		// The balance ids are read before the loans are deleted, because once those rows are gone
		// there is no way left to reach them.
		List<Integer> saldos = jdbc.queryForList("SELECT id_saldo FROM credito_otorgado WHERE num_renrivan = 918521", Integer.class);
		jdbc.update("DELETE FROM credito_otorgado WHERE num_renrivan = 918521");
		for (Integer saldo : saldos) {
			jdbc.update("DELETE FROM saldo WHERE id_saldo = ?", saldo);
		}
		SimulacionCreditoBeanLocal bean = main.lookup("SimulacionCreditoBean", SimulacionCreditoBeanLocal.class);
		CreditoOtorgado simulacion = new CreditoOtorgado();
		// the simulation screen holds an id; the loan is stored under a new one
		simulacion.setIdCreditoOtorgado(1);
		simulacion.setNumeroPrestamo(918521918.0);
		simulacion.setCapitalOriginal(10000.0);
		simulacion.setPlazo(24);
		simulacion.setDerechohabiente(new Derechohabiente(918521, "", "", "", null));
		CreditoSol solicitud = new CreditoSol();
		solicitud.setIdCreditoSol(918521);
		simulacion.setCreditoSol(solicitud);
		// on delegation 918's links, with its balance
		CatDelegacion delegacion = new CatDelegacion(new CatDelegacionId(FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD), null, null);
		simulacion.setCatDelegacion(delegacion);
		simulacion.setCatUnidadAdmin(new CatUnidadAdmin(FilasNegocio.UNIDAD, delegacion));
		simulacion.setCatOficina(new CatOficina(FilasNegocio.OFICINA));
		CatPagaduria pagaduria = new CatPagaduria();
		pagaduria.setId(new CatPagaduriaId(FilasNegocio.PAGADURIA, FilasNegocio.RAMO));
		simulacion.setCatPagaduria(pagaduria);
		Saldo saldo = new Saldo();
		saldo.setCapitalReal(10000.0);
		simulacion.setSaldo(saldo);

		// After saving, the simulation data search of the holder finds the loan number, and the
		// stored row keeps the capital of 10000.
		assertTrue(bean.guardarSimulacion(simulacion));
		assertEquals(918521918.0, bean.buscarDatosSimulacion(918521, "PALN918521").getNumeroPrestamo(), 0.0);
		assertEquals(10000.0, jdbc.queryForObject("SELECT capital_original FROM credito_otorgado WHERE num_renrivan = 918521 AND id_credito_otorgado <> 1", Double.class), 0.0);
	}

	/** A loan of the holder on its request (same id), owing 5000, on delegation 918's links. */
	private static void prestamo(int id, int numRenrivan, double numero) {
		// The balance takes the loan's id. An existing balance row with that id is left as it is.
		jdbc.update("INSERT INTO saldo (id_saldo, capital_real) VALUES (?, 5000) ON CONFLICT DO NOTHING", id);
		// On an existing loan id only the balance and the loan number are overwritten, so a rerun
		// keeps the row's other columns. The folio year is always the current year.
		jdbc.update("INSERT INTO credito_otorgado (id_credito_otorgado, id_credito_sol, num_renrivan, id_cat_oficina, id_cat_delegacion, id_cat_entidad_fed,"
				+ " id_cat_unidad_admin, id_cat_pagaduria, id_cat_ramo, numero_prestamo, anio_folio, id_saldo) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
				+ " ON CONFLICT (id_credito_otorgado) DO UPDATE SET id_saldo = EXCLUDED.id_saldo, numero_prestamo = EXCLUDED.numero_prestamo", id, id,
				numRenrivan, FilasNegocio.OFICINA, FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD, FilasNegocio.UNIDAD, FilasNegocio.PAGADURIA,
				FilasNegocio.RAMO, numero, ANIO, id);
	}
}
