package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.ejb.EJBException;
import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.entity.CalAnualOd;
import net.evdator.application.integration.entity.CalAnualOdDet;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.vo.CapturaBancosVO;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.Ccrg;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.ConciliacionFacturaVSEnterosTesoreriaVO;
import net.evdator.application.vo.EstadoFinancieroCapitalInteresVO;
import net.evdator.application.vo.EstadoFinancieroTotalCapitalInteresVO;
import net.evdator.application.vo.EstadoFinancieroVO;
import net.evdator.application.vo.PagoRamoManualDescuentoVO;
import net.evdator.application.vo.PagoRamoManualFiltroVO;
import net.evdator.application.vo.PagoRamoManualVO;
import net.evdator.application.vo.ProcesoLoteVO;
import net.evdator.application.vo.Quincena;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;

/**
 * The jobs of the business beans C to Conc, each through its Local view on the rows of
 * FilasPrestamoVigente: loan 81001 of 10000 and loan 81002 of 5000, both granted on 2024-01-10.
 */
public class NegocioCTest {

	private static final int P1 = 81001, P2 = 81002;

	private static Main main;

	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		FilasPrestamoVigente.catalogos(jdbc);
		FilasPrestamoVigente.prestamo(jdbc, P1, 10000);
		FilasPrestamoVigente.prestamo(jdbc, P2, 5000);
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	private static <T> T bean(String name, Class<T> view) throws Exception {
		return main.lookup(name, view);
	}

	// CCRGBean

	@Test
	public void ccrgTellsWhetherAHolderHasACurrentLoan() throws Exception {
		CCRGBeanLocal ccrg = bean("CCRGBean", CCRGBeanLocal.class);
		assertTrue(ccrg.consultaCreditoVigente(P1));
		assertFalse(ccrg.consultaCreditoVigente(81999));
	}

	/** The report of the pensioners goes by mail, through the program's SMTP server. */
	@Test
	public void ccrgMailsTheReportOfThePensioners() throws Exception {
		Field campo = Main.class.getDeclaredField("smtp");
		campo.setAccessible(true);
		GreenMail smtp = (GreenMail) campo.get(main);
		String correo = "ccrg" + System.nanoTime() + "@b1.localhost";
		Derechohabiente pensionado = new Derechohabiente();
		pensionado.setNumRenrivan(P1);
		pensionado.setNombre("NOMBRE" + P1);
		pensionado.setPrimerApellido("APELLIDO" + P1);
		pensionado.setSegundoApellido("B1");
		assertTrue(bean("CCRGBean", CCRGBeanLocal.class).crearEnviarInformeCCRG(correo, new ArrayList<Derechohabiente>(Arrays.asList(pensionado)), 7));
		MimeMessage recibido = null;
		for (MimeMessage mensaje : smtp.getReceivedMessages()) {
			if (mensaje.getAllRecipients()[0].toString().equals(correo)) {
				recibido = mensaje;
			}
		}
		assertEquals("Cancelaciones con Cargo a la Reserva en Garantia para la quincena 7.", recibido.getSubject());
		String cuerpo = GreenMailUtil.getBody(recibido);
		assertTrue(cuerpo, cuerpo.contains("No. Renrivan:" + P1));
		assertTrue(cuerpo, cuerpo.contains("Nombre:NOMBRE" + P1 + " APELLIDO" + P1 + " B1"));
	}

	/**
	 * A loan of 900 + 10 + 1.60 left in 2024 is paid off from the reserve (cash type 44): a cash
	 * payment of its whole balance, a cancellation with the INCOBRABILIDAD motive and the alternate
	 * status 82.
	 */
	@Test
	public void ccrgPaysOffALoanFromTheReserve() throws Exception {
		int prestamo = 81010;
		ccrgCatalogos();
		FilasPrestamoVigente.prestamo(jdbc, prestamo, 900);
		jdbc.update("UPDATE saldo SET interes_real = 10, iva_real = 1.6, fecha_real = '2024-03-05' WHERE id_saldo = ?", prestamo);
		Ccrg ccrg = new Ccrg();
		ccrg.setNumeroPrestamo("" + prestamo);
		ccrg.setFecha(java.sql.Date.valueOf("2024-03-20"));
		ccrg.setTipoPagoCaja(44);
		ccrg.setIdUsuario(1);
		ccrg.setIp("127.0.0.1");
		ccrg.setIdCatTipoPagCaja(jdbc.queryForInt("SELECT id_cat_tipo_pag_caja FROM cat_tipo_pag_caja WHERE id_tipo_pag_caja = 44"));
		assertTrue(bean("CCRGBean", CCRGBeanLocal.class).altaCCRG(ccrg));
		ccrgCancelado(prestamo, 911.60);
	}

	/** A cancellation that cannot be stored (its oficio is longer than the 25 its column holds) leaves no payment of the balance. */
	@Test
	public void ccrgLeavesNoPaymentWhenTheCancellationFails() throws Exception {
		int prestamo = 81017;
		ccrgCatalogos();
		FilasPrestamoVigente.prestamo(jdbc, prestamo, 900);
		jdbc.update("UPDATE saldo SET fecha_real = '2024-03-05' WHERE id_saldo = ?", prestamo);
		Ccrg ccrg = new Ccrg();
		ccrg.setNumeroPrestamo("" + prestamo);
		ccrg.setFecha(java.sql.Date.valueOf("2024-03-20"));
		ccrg.setOficio("OFICIO DG/SUBDIR/2024/00081017");
		ccrg.setTipoPagoCaja(44);
		ccrg.setIdUsuario(1);
		ccrg.setIp("127.0.0.1");
		ccrg.setIdCatTipoPagCaja(jdbc.queryForInt("SELECT id_cat_tipo_pag_caja FROM cat_tipo_pag_caja WHERE id_tipo_pag_caja = 44"));
		assertFalse(bean("CCRGBean", CCRGBeanLocal.class).altaCCRG(ccrg));
		assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM pago_prestamo WHERE id_credito_otorgado = ?", prestamo));
	}

	/**
	 * The quincenal job pays off from the reserve a loan with a payment of 2024 and a balance of
	 * 4 + 0.50 + 0.08, under ten minimum wages (of 1). Its candidates' query failed before, and
	 * then each payment named cash type 0 instead of the catalog row of type 44.
	 */
	@Test
	public void ccrgPaysOffTheSmallOldBalances() throws Exception {
		int prestamo = 81011;
		ccrgCatalogos();
		FilasPrestamoVigente.fila(jdbc, "cat_salarios_min", "id_cat_salarios_min", 81001, "salario_diario", 1, "eliminado", "0");
		jdbc.update("UPDATE cat_salarios_min SET salario_diario = 1 WHERE id_cat_salarios_min = 81001");
		FilasPrestamoVigente.prestamo(jdbc, prestamo, 4);
		Quincena vencida = DateUtil.getQuincenaVencida();
		jdbc.update("UPDATE saldo SET interes_real = 0.5, iva_real = 0.08, fecha_real = ? WHERE id_saldo = ?",
				new java.sql.Date(DateUtil.getDateFromQuincena(vencida.getQuincena(), vencida.getAnio()).getTime()), prestamo);
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, monto, anio_inicio, quincena_inicio,"
				+ " anio_fin, quincena_fin, cancelado, fecha) VALUES (81211, ?, ?, ?, 1, 2024, 5, 2024, 5, '0', '2024-03-05')", prestamo, FilasPrestamoVigente.PAGADURIA,
				FilasPrestamoVigente.CAT);
		bean("CCRGBean", CCRGBeanLocal.class).ccrgPrestamosConTipoDePago44();
		ccrgCancelado(prestamo, 4.58);
	}

	private static void ccrgCatalogos() {
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 81044, "id_tipo_pag_caja", 44, "descripcion", "B1 INCOBRABLE", "eliminado", "0");
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_mot_can_pres WHERE cargo_reserva_garantia = '1' AND descripcion LIKE 'INCOBRABILIDAD%'") == 0) {
			jdbc.update("INSERT INTO cat_mot_can_pres (id_cat_mot_can_pres, cargo_reserva_garantia, descripcion) VALUES (81044, '1', 'INCOBRABILIDAD B1')");
		}
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_estatus_pres WHERE id_estatus_pres = 82") == 0) {
			jdbc.update("INSERT INTO cat_estatus_pres (id_cat_estatus_pres, id_estatus_pres, descripcion_estatus, estatus_otorgamiento, eliminado)"
					+ " VALUES ((SELECT MAX(id_cat_estatus_pres) + 1 FROM cat_estatus_pres), 82, 'B1 CCRG', '1', '0')");
		}
		// a status 82 another class put is taken as the quincenal cut's (estatus_otorgamiento '1')
		jdbc.update("UPDATE cat_estatus_pres SET estatus_otorgamiento = '1' WHERE id_estatus_pres = 82");
	}

	private static void ccrgCancelado(int prestamo, double monto) {
		assertEquals(monto, jdbc.queryForObject("SELECT monto FROM pago_prestamo WHERE id_credito_otorgado = ? AND id_cat_tipo_pag_caja = (SELECT id_cat_tipo_pag_caja"
				+ " FROM cat_tipo_pag_caja WHERE id_tipo_pag_caja = 44)", Double.class, prestamo), 0.001);
		assertEquals("INCOBRABILIDAD", jdbc.queryForObject("SELECT SUBSTR(m.descripcion, 1, 14) FROM cancela_prestamo c JOIN cat_mot_can_pres m"
				+ " ON m.id_cat_mot_can_pres = c.id_cat_mot_can_pres WHERE c.id_credito_otorgado = ?", String.class, prestamo));
		assertEquals(82, jdbc.queryForInt("SELECT e.id_estatus_pres FROM estatus_alt_cred a JOIN cat_estatus_pres e ON e.id_cat_estatus_pres = a.id_cat_estatus_pres"
				+ " WHERE a.id_credito_otorgado = ?", prestamo));
	}

	// CalendarioDependenciaBean

	/** A user of a pensioners' ramo (81100) is a pensioner, one of ramo 81000 is not. */
	@Test
	public void calendarioTellsAPensionersRamo() throws Exception {
		FilasPrestamoVigente.fila(jdbc, "cat_ramo", "id_cat_ramo", 81100, "denominacion", "B1 PENSIONADOS");
		FilasPrestamoVigente.fila(jdbc, "cat_r_pensionado", "id_cat_r_pensionado", 81100, "id_cat_ramo", 81100, "eliminado", "0");
		CalendarioDependenciaBeanLocal calendario = bean("CalendarioDependenciaBean", CalendarioDependenciaBeanLocal.class);
		DataUserVO usuario = new DataUserVO();
		usuario.setRamo(81100);
		assertTrue(calendario.esPensionado(usuario));
		usuario.setRamo(FilasPrestamoVigente.CAT);
		assertFalse(calendario.esPensionado(usuario));
	}

	/** The distribution quincenas of the user's ramo and pagaduría, each once. */
	@Test
	public void calendarioListsTheDistributionQuincenasOnce() throws Exception {
		jdbc.update("DELETE FROM cat_cont_dist_od WHERE id_cat_cont_dist_od BETWEEN 81001 AND 81003");
		int[] quincenas = { 3, 4, 3 };
		for (int i = 0; i < quincenas.length; i++) {
			jdbc.update("INSERT INTO cat_cont_dist_od (id_cat_cont_dist_od, eliminado, quincena_distribucion, id_cat_pagaduria, id_cat_ramo, fecha)"
					+ " VALUES (?, '0', ?, ?, ?, '2024-01-01')", 81001 + i, quincenas[i], FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT);
		}
		DataUserVO usuario = new DataUserVO();
		usuario.setRamo(FilasPrestamoVigente.CAT);
		usuario.setPagaduria(FilasPrestamoVigente.PAGADURIA);
		List<Integer> leidas = new ArrayList<Integer>();
		for (CatContDistOd quincena : bean("CalendarioDependenciaBean", CalendarioDependenciaBeanLocal.class).obtenListaQuincenas(usuario)) {
			leidas.add(quincena.getQuincenaDistribucion());
		}
		Collections.sort(leidas);
		assertEquals(Arrays.asList(3, 4), leidas);
	}

	/** A year's calendar of twelve dates is stored as monthly ("M"), numbered 1 to 12. */
	@Test
	public void calendarioStoresAYearsCalendar() throws Exception {
		CalAnualOd calendario = new CalAnualOd();
		calendario.setAnio(2031);
		calendario.setFecha(new java.util.Date());
		calendario.setEliminado("0");
		calendario.setCatPagaduria(new CatPagaduria());
		calendario.getCatPagaduria().setId(new CatPagaduriaId(FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT));
		List<CalAnualOdDet> fechas = new ArrayList<CalAnualOdDet>();
		for (int i = 0; i < 12; i++) {
			fechas.add(new CalAnualOdDet());
			fechas.get(i).setFechaSimulacion(java.sql.Date.valueOf("2031-01-01"));
		}
		assertTrue(bean("CalendarioDependenciaBean", CalendarioDependenciaBeanLocal.class).guardarCalendarioDependencia(new DataUserVO(), calendario,
				fechas));
		int id = jdbc.queryForInt("SELECT MAX(id_cal_anual_od) FROM cal_anual_od WHERE id_cat_pagaduria = ? AND anio = 2031", FilasPrestamoVigente.PAGADURIA);
		assertEquals(Arrays.asList(12, 1, 12), Arrays.asList(jdbc.queryForInt("SELECT COUNT(*) FROM cal_anual_od_det WHERE id_cal_anual_od = ? AND nota = 'M'", id),
				jdbc.queryForInt("SELECT MIN(quincena) FROM cal_anual_od_det WHERE id_cal_anual_od = ?", id),
				jdbc.queryForInt("SELECT MAX(quincena) FROM cal_anual_od_det WHERE id_cal_anual_od = ?", id)));
	}

	// CambioDelegacionBean

	/**
	 * A file moves loan 81002 to delegación 83, unidad 830 and oficina 83; the line of a loan that
	 * doesn't exist comes back as an error.
	 */
	@Test
	public void cambioDelegacionMovesTheLoansOfAFile() throws Exception {
		otraDelegacion();
		File archivo = archivo("b1-cambio.txt", P2 + "|81|83|830|83", "81999|81|83|830|83");
		List<String> errores = bean("CambioDelegacionBean", CambioDelegacionBeanLocal.class).cambioDelegacion(archivo);
		assertEquals(1, errores.size());
		assertEquals(Arrays.asList(83, 830, 83), lugar(P2));
	}

	/**
	 * The loading stops at the first line that fails (the loan 81999 doesn't exist): loan 81001
	 * before it moves, loan 81002 after it stays. The method answered null before.
	 */
	@Test
	public void cargarArchivoStopsAtTheFirstFailure() throws Exception {
		otraDelegacion();
		FilasPrestamoVigente.prestamo(jdbc, P2, 5000);
		FilasPrestamoVigente.prestamo(jdbc, 81006, 6000);
		CambioDelegacionBeanLocal cambio = bean("CambioDelegacionBean", CambioDelegacionBeanLocal.class);
		assertFalse(cambio.cargarArchivoCambioDelegacion(archivo("b1-carga1.txt", "81006|81|83|830|83", "81999|81|83|830|83",
				P2 + "|81|83|830|83")));
		assertEquals(Arrays.asList(83, 830, 83), lugar(81006));
		assertEquals(Arrays.asList(FilasPrestamoVigente.CAT, FilasPrestamoVigente.CAT, FilasPrestamoVigente.CAT), lugar(P2));
		assertTrue(cambio.cargarArchivoCambioDelegacion(archivo("b1-carga2.txt", P2 + "|81|83|830|83")));
		assertEquals(Arrays.asList(83, 830, 83), lugar(P2));
	}

	/** A batch file of the upload folder (servlet.path) is applied by name; a name outside it is refused. */
	@Test
	public void aBatchFileOfTheUploadFolderIsApplied() throws Exception {
		otraDelegacion();
		FilasPrestamoVigente.prestamo(jdbc, 81006, 6000);
		File carpeta = new File("work/solucioninteractiva");
		carpeta.mkdirs();
		Files.write(new File(carpeta, "b1-lote.txt").toPath(), Arrays.asList("81006|81|83|830|83"), StandardCharsets.UTF_8);
		ProcesoLoteVO lote = new ProcesoLoteVO();
		lote.setNombreArchivo("b1-lote.txt");
		CambioDelegacionBeanLocal cambio = bean("CambioDelegacionBean", CambioDelegacionBeanLocal.class);
		assertEquals(0, cambio.validarConsistenciaArchivo(lote).size());
		assertEquals(Arrays.asList(83, 830, 83), lugar(81006));
		lote.setNombreArchivo("../b1-lote.txt");
		assertEquals(null, cambio.validarConsistenciaArchivo(lote));
	}

	private static void otraDelegacion() {
		FilasPrestamoVigente.fila(jdbc, "cat_delegacion", "id_cat_delegacion", 83, "id_cat_entidad_fed", FilasPrestamoVigente.ENTIDAD, "id_cat_banco", FilasPrestamoVigente.CAT,
				"descripcion", "B1 DELEGACION 83", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_unidad_admin", "id_cat_unidad_admin", 830, "id_unidad_admin", 830, "id_cat_delegacion", 83, "id_cat_entidad_fed",
				FilasPrestamoVigente.ENTIDAD, "descripcion_unidad_administrativa", "B1 UNIDAD 830", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_oficina", "id_cat_oficina", 83, "id_cat_unidad_admin", 830, "descripcion", "B1 OFICINA 83", "eliminado", "0");
	}

	private static List<Integer> lugar(int prestamo) {
		return Arrays.asList(jdbc.queryForInt("SELECT id_cat_delegacion FROM credito_otorgado WHERE id_credito_otorgado = ?", prestamo),
				jdbc.queryForInt("SELECT id_cat_unidad_admin FROM credito_otorgado WHERE id_credito_otorgado = ?", prestamo),
				jdbc.queryForInt("SELECT id_cat_oficina FROM credito_otorgado WHERE id_credito_otorgado = ?", prestamo));
	}

	private static File archivo(String nombre, String... lineas) throws Exception {
		File archivo = new File("target/" + nombre);
		Files.write(archivo.toPath(), Arrays.asList(lineas), StandardCharsets.UTF_8);
		return archivo;
	}

	// CancelacionPrestamoBean

	/** A cancellation is recorded with the first motive that charges nothing to the reserve. */
	@Test
	public void aCancellationIsRecordedWithAMotiveWithoutCharge() throws Exception {
		jdbc.update("DELETE FROM cancela_prestamo WHERE id_cancela_prestamo = 81001");
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_mot_can_pres WHERE cargo_reserva_garantia = '0'") == 0) {
			jdbc.update("INSERT INTO cat_mot_can_pres (id_cat_mot_can_pres, cargo_reserva_garantia, descripcion) VALUES (81001, '0', 'B1 SIN CARGO')");
		}
		CancelacionPrestamoBeanLocal cancelacion = bean("CancelacionPrestamoBean", CancelacionPrestamoBeanLocal.class);
		CancelaPrestamo cancela = new CancelaPrestamo();
		cancela.setIdCancelaPrestamo(81001);
		cancela.setCreditoOtorgado(new CreditoOtorgado());
		cancela.getCreditoOtorgado().setIdCreditoOtorgado(P1);
		cancela.setEstatus("0");
		cancela.setFecha(new java.util.Date());
		assertTrue(cancelacion.cancelarPrestamoCancelaPrestamo(cancela));
		CancelaPrestamo leida = cancelacion.findCancelaPrestamoById(81001);
		assertEquals(Integer.valueOf(P1), leida.getCreditoOtorgado().getIdCreditoOtorgado());
		assertEquals("0", jdbc.queryForObject("SELECT m.cargo_reserva_garantia FROM cancela_prestamo c JOIN cat_mot_can_pres m"
				+ " ON m.id_cat_mot_can_pres = c.id_cat_mot_can_pres WHERE c.id_cancela_prestamo = 81001", String.class));
	}

	/** A loan's cancellation record is stored, found by its loan, changed and listed. */
	@Test
	public void aCancellationRecordIsStoredFoundAndChanged() throws Exception {
		int prestamo = 81601;
		FilasPrestamoVigente.prestamo(jdbc, prestamo, 1600);
		FilasPrestamoVigente.fila(jdbc, "cat_mot_can_pres", "id_cat_mot_can_pres", 81601, "cargo_reserva_garantia", "1", "descripcion", "B1 MOTIVO 81601");
		CancelacionPrestamoBeanLocal cancelacion = bean("CancelacionPrestamoBean", CancelacionPrestamoBeanLocal.class);
		CancelaPrestamo cancela = new CancelaPrestamo();
		cancela.setIdCancelaPrestamo(81601);
		cancela.setCreditoOtorgado(new CreditoOtorgado());
		cancela.getCreditoOtorgado().setIdCreditoOtorgado(prestamo);
		cancela.setEstatus("0");
		cancela.setOficio("B1-1");
		cancela.setCatMotCanPres(new net.evdator.application.integration.entity.CatMotCanPres());
		cancela.getCatMotCanPres().setIdCatMotCanPres(81601);
		cancela.setFecha(java.sql.Date.valueOf("2024-04-01"));
		assertTrue(cancelacion.saveCancelaPrestamo(cancela));
		CancelaPrestamo ejemplo = new CancelaPrestamo();
		ejemplo.setCreditoOtorgado(cancela.getCreditoOtorgado());
		List<CancelaPrestamo> leidas = cancelacion.findCancelaPrestamo(ejemplo);
		assertEquals(1, leidas.size());
		leidas.get(0).setOficio("B1-2");
		assertTrue(cancelacion.updateCancelaPrestamo(leidas.get(0)));
		String oficio = null;
		for (CancelaPrestamo leida : cancelacion.findCancelaPrestamos()) {
			if (leida.getIdCancelaPrestamo() == 81601) {
				oficio = leida.getOficio();
			}
		}
		assertEquals("B1-2", oficio);
	}

	/**
	 * A loan without a cancelled document (status 3) is not cancelled: the bean answers 2172. Its
	 * cancelled-documents query fails with a fetch join over the path
	 * entidad.documento, and every call then ends in code 2.
	 */
	@Test
	public void aLoanWithoutACancelledDocumentIsNotCancelled() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81009, 9000);
		CreditoOtorgado credito = new CreditoOtorgado();
		credito.setIdCreditoOtorgado(81009);
		try {
			bean("CancelacionPrestamoBean", CancelacionPrestamoBeanLocal.class).cancelarPrestamos(credito, new DataUserVO());
			fail();
		} catch (EJBException e) {
			assertEquals(2172, ((SiicException) e.getCause()).getCodigo());
		}
		assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM cancela_prestamo WHERE id_credito_otorgado = 81009"));
	}

	/**
	 * Loan 81013 with a cancelled cheque (document status 3) is cancelled: status 10, a
	 * cancellation without charge, its "alta" order ended (status 2) and a "baja" order of 0 two
	 * quincenas ahead (the deferral of its pagaduría for this quincena).
	 */
	@Test
	public void aLoanWithACancelledChequeIsCancelled() throws Exception {
		int prestamo = 81013;
		jdbc.update("DELETE FROM doc_cancelado WHERE id_documento = ?", prestamo);
		jdbc.update("DELETE FROM documento WHERE id_documento = ?", prestamo);
		FilasPrestamoVigente.prestamo(jdbc, prestamo, 1300);
		FilasPrestamoVigente.fila(jdbc, "cat_estatus_doc", "id_cat_estatus_doc", 3, "descripcion", "CANCELADO", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_mot_can_doc", "id_cat_mot_can_doc", FilasPrestamoVigente.CAT, "descripcion", "B1 MOTIVO", "eliminado", "0");
		jdbc.update("INSERT INTO documento (id_documento, id_credito_otorgado, id_cat_estatus_doc, estatus, monto) VALUES (?, ?, 3, 0, 1300)", prestamo, prestamo);
		jdbc.update("INSERT INTO doc_cancelado (id_documento, id_cat_mot_can_doc, estatus, fecha) VALUES (?, ?, '0', CURRENT_DATE)", prestamo, FilasPrestamoVigente.CAT);
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_estatus_pres WHERE id_estatus_pres = 10") == 0) {
			FilasPrestamoVigente.fila(jdbc, "cat_estatus_pres", "id_cat_estatus_pres", 81010, "id_estatus_pres", 10, "descripcion_estatus", "B1 CANCELADO", "eliminado", "0");
		}
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_mot_can_pres WHERE cargo_reserva_garantia = '0'") == 0) {
			jdbc.update("INSERT INTO cat_mot_can_pres (id_cat_mot_can_pres, cargo_reserva_garantia, descripcion) VALUES (81001, '0', 'B1 SIN CARGO')");
		}
		// the loan's "alta" order (type 1, status 1), with its office, register type and concept
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_od", "id_cat_tipo_od", 2, "id_tipo_od", 2, "descripcion", "BAJA", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_estatus_od", "id_cat_estatus_od", 1, "descripcion", "ACTIVA", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_estatus_od", "id_cat_estatus_od", 2, "descripcion", "BAJA", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_reg_od", "id_cat_tipo_reg_od", FilasPrestamoVigente.CAT, "id_tipo_reg_od", FilasPrestamoVigente.CAT, "descripcion", "B1 REG", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "concepto_od", "id_concepto_od", 3, "descripcion", "PRESTAMO", "id_concepto", 3);
		jdbc.update("UPDATE orden_descuento SET id_cat_tipo_od = (SELECT id_cat_tipo_od FROM cat_tipo_od WHERE id_tipo_od = 1),"
				+ " id_cat_estatus_od = 1, id_cat_oficina = ?, id_cat_tipo_reg_od = ?, id_concepto_od = 3, dato_seguridad = 'B1' WHERE id_orden_descuento = ?",
				FilasPrestamoVigente.CAT, FilasPrestamoVigente.CAT, prestamo);
		int quincena = net.evdator.application.integration.utils.Quincena.getQuincena(new java.util.Date());
		jdbc.update("DELETE FROM cat_excepcion_dif WHERE id_cat_excepcion_dif = 81013");
		jdbc.update("INSERT INTO cat_excepcion_dif (id_cat_excepcion_dif, diferimiento, eliminado, quincena, id_cat_pagaduria, id_cat_ramo) VALUES (81013, 2, '0', ?, ?, ?)",
				quincena, FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT);
		CreditoOtorgado credito = bean("BuscarPrestamoContinuaBean", BuscarPrestamoContinuaBeanLocal.class).consultaDatosPrestamo(Double.valueOf(prestamo));
		assertTrue(bean("CancelacionPrestamoBean", CancelacionPrestamoBeanLocal.class).cancelarPrestamos(credito, new DataUserVO()));
		assertEquals(10, jdbc.queryForInt("SELECT c.id_estatus_pres FROM estatus_prestamo e JOIN cat_estatus_pres c ON c.id_cat_estatus_pres = e.id_cat_estatus_pres"
				+ " WHERE e.id_credito_otorgado = ? AND e.id_estatus_prestamo <> ?", prestamo, prestamo));
		assertEquals("0", jdbc.queryForObject("SELECT m.cargo_reserva_garantia FROM cancela_prestamo c JOIN cat_mot_can_pres m"
				+ " ON m.id_cat_mot_can_pres = c.id_cat_mot_can_pres WHERE c.id_credito_otorgado = ?", String.class, prestamo));
		assertEquals(2, jdbc.queryForInt("SELECT id_cat_estatus_od FROM orden_descuento WHERE id_orden_descuento = ?", prestamo));
		int inicio = quincena + 2 > 24 ? quincena + 2 - 24 : quincena + 2;
		assertEquals(Arrays.asList(2, inicio), Arrays.asList(
				jdbc.queryForInt("SELECT t.id_tipo_od FROM orden_descuento o JOIN cat_tipo_od t ON t.id_cat_tipo_od = o.id_cat_tipo_od WHERE o.id_credito_otorgado = ? AND o.importe = 0", prestamo),
				jdbc.queryForInt("SELECT quincena_ini FROM orden_descuento WHERE id_credito_otorgado = ? AND importe = 0", prestamo)));
	}

	// CapturaDatosBancosBean

	/**
	 * A holder's account is saved with the holder, bank, number, branch and CLABE of the VO, read
	 * back, and changed. Both save and update fail every time if the VO is
	 * filled from empty entities.
	 */
	@Test
	public void aBankAccountIsSavedReadAndChanged() throws Exception {
		jdbc.update("DELETE FROM cuenta_bancaria WHERE id_cuenta_bancaria = 81001");
		CapturaDatosBancosBeanLocal bancos = bean("CapturaDatosBancosBean", CapturaDatosBancosBeanLocal.class);
		CapturaBancosVO cuenta = new CapturaBancosVO();
		cuenta.set_id_cuenta_bancaria(81001);
		cuenta.set_num_Renrivan(P1);
		cuenta.set_id_cat_banco(FilasPrestamoVigente.CAT);
		cuenta.set_num_cta_bancaria("0081001");
		cuenta.set_sucursal("CENTRO");
		cuenta.set_clabe("012180000081001001");
		assertTrue(bancos.save(cuenta));
		CapturaBancosVO ejemplo = new CapturaBancosVO();
		ejemplo.set_num_Renrivan(P1);
		ejemplo.set_origen(0);
		List<CapturaBancosVO> leidas = bancos.findByExample(ejemplo);
		assertEquals(1, leidas.size());
		assertEquals("0081001", leidas.get(0).get_num_cta_bancaria());
		assertEquals("012180000081001001", leidas.get(0).get_clabe());
		cuenta.set_sucursal("NORTE");
		assertTrue(bancos.updateCuentaBancaria(cuenta));
		assertEquals("NORTE", jdbc.queryForObject("SELECT sucursal FROM cuenta_bancaria WHERE id_cuenta_bancaria = 81001", String.class));
		assertEquals("012180000081001001", jdbc.queryForObject("SELECT clabe FROM cuenta_bancaria WHERE id_cuenta_bancaria = 81001", String.class));
	}

	/**
	 * Two new accounts of holder 81002, saved with id 0 as the screen sends them, each get a number
	 * of their own (the first was stored as 0 and the second failed on the key).
	 */
	@Test
	public void newBankAccountsAreNumbered() throws Exception {
		jdbc.update("DELETE FROM cuenta_bancaria WHERE num_renrivan = ?", P2);
		CapturaDatosBancosBeanLocal bancos = bean("CapturaDatosBancosBean", CapturaDatosBancosBeanLocal.class);
		for (String numero : new String[] { "0081002", "0081003" }) {
			CapturaBancosVO cuenta = new CapturaBancosVO();
			cuenta.set_id_cuenta_bancaria(0);
			cuenta.set_num_Renrivan(P2);
			cuenta.set_id_cat_banco(FilasPrestamoVigente.CAT);
			cuenta.set_num_cta_bancaria(numero);
			assertTrue(bancos.save(cuenta));
		}
		int numeradas = jdbc.queryForInt("SELECT COUNT(DISTINCT id_cuenta_bancaria) FROM cuenta_bancaria WHERE num_renrivan = ? AND id_cuenta_bancaria > 0", P2);
		jdbc.update("DELETE FROM cuenta_bancaria WHERE num_renrivan = ?", P2);
		assertEquals(2, numeradas);
	}

	// CapturarPagosRamosManualesBean

	/**
	 * The holder's manual-ramo discounts: 250 a quincena from 2024-02-01 to 2024-03-20 is 4
	 * quincenas (3 to 6) and their total.
	 */
	@Test
	public void theDiscountsOfAManualRamo() throws Exception {
		jdbc.update("DELETE FROM nomina_detalle WHERE id_nomina_detalle = 81001");
		jdbc.update("DELETE FROM nomina WHERE id_nomina = 81001");
		jdbc.update("DELETE FROM carga_nomina WHERE id_carga_nomina = 81001");
		jdbc.update("INSERT INTO carga_nomina (id_carga_nomina, nombre_archivo) VALUES (81001, 'b1')");
		jdbc.update("INSERT INTO nomina (id_nomina, anio, quincena, id_carga_nomina, id_cat_pagaduria, id_cat_ramo, eliminado) VALUES (81001, 2024, 3, 81001, ?, ?, '0')",
				FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT);
		jdbc.update("INSERT INTO nomina_detalle (id_nomina_detalle, fk_nomina, renrivan, desc_personal, fecha_desde, fecha_hasta)"
				+ " VALUES (81001, 81001, ?, 250, '2024-02-01', '2024-03-20')", P1);
		List<PagoRamoManualDescuentoVO> descuentos = bean("CapturarPagosRamosManualesBean", CapturarPagosRamosManualesBeanLocal.class)
				.obtenerDescuentosRamoManual(P1, FilasPrestamoVigente.CAT, FilasPrestamoVigente.PAGADURIA, Long.valueOf(P1));
		assertEquals(1, descuentos.size());
		PagoRamoManualDescuentoVO descuento = descuentos.get(0);
		assertEquals(Integer.valueOf(81001), descuento.getIdNominaDetalle());
		assertEquals("20243", descuento.getFechaInicio());
		assertEquals("20246", descuento.getFechaFin());
		assertEquals(250.0 * descuento.getQuincenas(), descuento.getTotal(), 0.001);
	}

	@Test
	public void aManualDiscountIsDeleted() throws Exception {
		theDiscountsOfAManualRamo();
		bean("CapturarPagosRamosManualesBean", CapturarPagosRamosManualesBeanLocal.class).eliminarDescuentoRamoManual(81001);
		assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM nomina_detalle WHERE id_nomina_detalle = 81001"));
	}

	/**
	 * Discounts of 250 of holder 81002 from quincena 3 to 5 of 2024 are three (750), from 3 to 3
	 * one: the count left the first quincena out (2 and, raised from 0, 1).
	 */
	@Test
	public void aManualDiscountCountsItsFirstQuincena() throws Exception {
		jdbc.update("DELETE FROM nomina_detalle WHERE id_nomina_detalle IN (81002, 81003)");
		jdbc.update("DELETE FROM nomina WHERE id_nomina = 81002");
		jdbc.update("DELETE FROM carga_nomina WHERE id_carga_nomina = 81002");
		jdbc.update("INSERT INTO carga_nomina (id_carga_nomina, nombre_archivo) VALUES (81002, 'b1')");
		jdbc.update("INSERT INTO nomina (id_nomina, anio, quincena, id_carga_nomina, id_cat_pagaduria, id_cat_ramo, eliminado) VALUES (81002, 2024, 3, 81002, ?, ?, '0')",
				FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT);
		jdbc.update("INSERT INTO nomina_detalle (id_nomina_detalle, fk_nomina, renrivan, desc_personal, fecha_desde, fecha_hasta)"
				+ " VALUES (81002, 81002, ?, 250, '2024-02-01', '2024-03-10'), (81003, 81002, ?, 250, '2024-02-01', '2024-02-10')", P2, P2);
		List<PagoRamoManualDescuentoVO> descuentos = bean("CapturarPagosRamosManualesBean", CapturarPagosRamosManualesBeanLocal.class)
				.obtenerDescuentosRamoManual(P2, FilasPrestamoVigente.CAT, FilasPrestamoVigente.PAGADURIA, Long.valueOf(P2));
		assertEquals(Arrays.asList(3, 1), Arrays.asList(descuentos.get(0).getQuincenas(), descuentos.get(1).getQuincenas()));
		assertEquals(750.0, descuentos.get(0).getTotal(), 0.001);
	}

	/**
	 * A manual-ramo payment of holder 81602 (300 from quincena 3 to 5 of 2031) is stored as a
	 * payroll of quincena 3 with its detail; the detail's amount is then changed to 350.
	 */
	@Test
	public void aManualRamoPaymentIsStoredAndChanged() throws Exception {
		int holder = 81602;
		FilasPrestamoVigente.prestamo(jdbc, holder, 1600);
		jdbc.update("UPDATE plaza SET sueldo_sar = 5000 WHERE id_plaza = ?", holder);
		// the load's status and payroll type (catalog rows 1) that the service gives every manual payroll (status code 1 is NominaServiceTest's)
		FilasPrestamoVigente.fila(jdbc, "cat_estatus_nom", "id_cat_estatus_nom", 1, "id_estatus_nomina", 81601, "descripcion", "B1 CARGADA", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_nomina", "id_cat_tipo_nomina", 1, "id_tipo_nomina", 1, "descripcion", "B1 ORDINARIA", "eliminado", "0");
		jdbc.update("DELETE FROM nomina_detalle WHERE renrivan = ?", holder);
		net.evdator.application.vo.GuardarPagoRamoManualVO pago = new net.evdator.application.vo.GuardarPagoRamoManualVO();
		pago.setNumissste(holder);
		pago.setRamo(FilasPrestamoVigente.CAT);
		pago.setPagaduria(FilasPrestamoVigente.PAGADURIA);
		pago.setNombre("NOMBRE" + holder);
		pago.setApellidoPaterno("APELLIDO" + holder);
		pago.setApellidoMaterno("B1");
		pago.setAnioInicio(2031);
		pago.setQuincenaInicio(3);
		pago.setAnioFin(2031);
		pago.setQuincenaFin(5);
		pago.setImporte(300.0);
		pago.setIdNominaDetalle(0);
		pago.setIdNomina(0);
		pago.setIdCargaNomina(0);
		CapturarPagosRamosManualesBeanLocal pagos = bean("CapturarPagosRamosManualesBean", CapturarPagosRamosManualesBeanLocal.class);
		pagos.guardarPagosRamosManuales(pago);
		java.util.Map<String, Object> fila = jdbc.queryForMap("SELECT d.id_nomina_detalle, d.desc_personal, d.sueldo, n.id_nomina, n.anio, n.quincena, n.id_cat_pagaduria"
				+ " FROM nomina_detalle d JOIN nomina n ON n.id_nomina = d.fk_nomina WHERE d.renrivan = ?", holder);
		assertEquals(Arrays.asList(300.0, 5000.0, 2031, 3, FilasPrestamoVigente.PAGADURIA), Arrays.asList(((Number) fila.get("desc_personal")).doubleValue(),
				((Number) fila.get("sueldo")).doubleValue(),
				((Number) fila.get("anio")).intValue(), ((Number) fila.get("quincena")).intValue(), fila.get("id_cat_pagaduria")));
		pago.setIdNominaDetalle(((Number) fila.get("id_nomina_detalle")).intValue());
		pago.setIdNomina(((Number) fila.get("id_nomina")).intValue());
		pago.setImporte(350.0);
		pagos.guardarPagosRamosManuales(pago);
		assertEquals(350.0, jdbc.queryForObject("SELECT desc_personal FROM nomina_detalle WHERE renrivan = ?", Double.class, holder), 0.001);
		jdbc.update("DELETE FROM nomina_detalle WHERE renrivan = ?", holder);
	}

	/**
	 * The loans of a holder with their discount orders, found by the filter's holder number (the
	 * filter had no setters, so nothing could be asked).
	 */
	@Test
	public void theManualRamoPaymentsOfAHolder() throws Exception {
		PagoRamoManualFiltroVO filtro = new PagoRamoManualFiltroVO();
		filtro.setNumRenrivan(P1);
		List<PagoRamoManualVO> prestamos = bean("CapturarPagosRamosManualesBean", CapturarPagosRamosManualesBeanLocal.class).consultarPagosRamosManuales(filtro);
		assertEquals(1, prestamos.size());
		assertEquals(Long.valueOf(P1), prestamos.get(0).getNumPrestamo());
		assertEquals(625.0, prestamos.get(0).getListaPagoRamoManualRegularizaciones().get(0).getDescuento(), 0.001);
	}

	/** The holders with loans of a ramo and pagaduría, each loan with its discount orders. */
	@Test
	public void theHoldersOfAManualRamosPagaduria() throws Exception {
		PagoRamoManualVO leido = null;
		for (PagoRamoManualVO prestamo : bean("CapturarPagosRamosManualesBean", CapturarPagosRamosManualesBeanLocal.class)
				.cargaDerechohabientesPrestamos(FilasPrestamoVigente.CAT, FilasPrestamoVigente.PAGADURIA)) {
			if (prestamo.getNumPrestamo().longValue() == P1) {
				leido = prestamo;
			}
		}
		assertEquals("BUNO" + P1, leido.getRfc());
		assertEquals(Integer.valueOf(FilasPrestamoVigente.CAT), leido.getRamo());
		assertEquals(1, leido.getListaPagoRamoManualRegularizaciones().size());
		assertEquals(625.0 * 24, leido.getListaPagoRamoManualRegularizaciones().get(0).getMontoPrestado(), 0.001);
	}

	// CarteraEstadoFinancieroBean

	private static final int CARTERA = 76000;

	/**
	 * The statement's rows: loan 76001 of 10000 (interest 3000) and loan 76002 of 5000 (1500) of
	 * loan type 76000, both granted and current since 2036-07-10 (a month no other class uses).
	 */
	private static CarteraEstadoFinancieroBeanLocal cartera() throws Exception {
		sinCartera();
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_prestamo", "id_cat_tipo_prestamo", CARTERA, "descripcion", "CARTERA TIPO", "eliminado", "0");
		for (int prestamo = 76001; prestamo <= 76002; prestamo++) {
			FilasPrestamoVigente.prestamo(jdbc, prestamo, prestamo == 76001 ? 10000 : 5000);
			jdbc.update("UPDATE credito_sol SET id_cat_tipo_prestamo = ? WHERE id_credito_sol = ?", CARTERA, prestamo);
			jdbc.update("UPDATE credito_otorgado SET fecha_otorgamiento = '2036-07-10' WHERE id_credito_otorgado = ?", prestamo);
			jdbc.update("UPDATE estatus_prestamo SET fecha_estatus = '2036-07-10' WHERE id_estatus_prestamo = ?", prestamo);
		}
		return bean("CarteraEstadoFinancieroBean", CarteraEstadoFinancieroBeanLocal.class);
	}

	/** A status of loan n on the date, under the catalog row of the code (76000 + code if none has it). */
	private static void estatus(int id, int prestamo, String fecha, int codigo) {
		FilasPrestamoVigente.fila(jdbc, "cat_estatus_pres", "id_cat_estatus_pres", CARTERA + codigo, "id_estatus_pres", codigo, "descripcion_estatus",
				"CARTERA " + codigo, "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "estatus_prestamo", "id_estatus_prestamo", id, "id_credito_otorgado", prestamo, "fecha_estatus",
				java.sql.Date.valueOf(fecha), "id_cat_estatus_pres", jdbc.queryForInt("SELECT id_cat_estatus_pres FROM cat_estatus_pres WHERE id_estatus_pres = ?", codigo));
	}

	/** Removes the loans and catalog rows of these tests, which other classes don't expect. */
	private static void sinCartera() {
		jdbc.update("DELETE FROM cred_refinanciado WHERE id_credito_otorgado_anterior BETWEEN 76001 AND 76003"
				+ " OR id_credito_otorgado_nuevo BETWEEN 76001 AND 76003");
		for (int prestamo = 76001; prestamo <= 76003; prestamo++) {
			FilasPrestamoVigente.borrarPrestamo(jdbc, prestamo);
		}
		jdbc.update("DELETE FROM cartera WHERE id_cartera BETWEEN 76001 AND 76010");
		jdbc.update("DELETE FROM cat_estatus_pres WHERE id_cat_estatus_pres IN (76010, 76030)");
		jdbc.update("DELETE FROM cat_tipo_pag_caja WHERE id_cat_tipo_pag_caja = ?", CARTERA);
		jdbc.update("DELETE FROM nomina WHERE id_nomina = ?", CARTERA);
		jdbc.update("DELETE FROM cat_tipo_prestamo WHERE id_cat_tipo_prestamo = ?", CARTERA);
	}

	/** Portfolio row n of the date (of loan type 76000, as the balance update writes one a loan) with its detail for the loan. */
	private static void filaCartera(int n, String fecha, int prestamo, double saldoCapital, double interes, double iva, double noPagado) {
		FilasPrestamoVigente.fila(jdbc, "cartera", "id_cartera", n, "id_cat_tipo_prestamo", CARTERA, "fecha", java.sql.Date.valueOf(fecha));
		FilasPrestamoVigente.fila(jdbc, "cartera_detalle", "id_cartera_detalle", n, "id_cartera", n, "id_credito_otorgado", prestamo, "saldo_capital",
				saldoCapital, "interes_devengado", interes, "iva_devengado", iva, "int_dev_no_pagado", noPagado);
	}

	/** The line of loan type 76000. */
	private static EstadoFinancieroCapitalInteresVO linea(net.evdator.application.vo.EstadoFinancieroTotalesVO total) {
		for (EstadoFinancieroVO linea : total.getEstadoFinanciero()) {
			if (linea.getTipoPrestamo().getIdCatTipoPrestamo() == CARTERA) {
				return (EstadoFinancieroCapitalInteresVO) linea;
			}
		}
		return null;
	}

	/** The loans granted in July 2036 are the month's granted loans, and the only ones. */
	@Test
	public void theStatementTotalsTheMonthsGrantedLoans() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		EstadoFinancieroTotalCapitalInteresVO total = bean.creditosOtorgadosMes(java.sql.Date.valueOf("2036-07-31"));
		assertEquals(15000.0, linea(total).getCapital(), 0.001);
		assertEquals(4500.0, linea(total).getInteres(), 0.001);
		assertEquals(15000.0, total.getTotalCapital(), 0.001);
		assertEquals(4500.0, total.getTotalInteres(), 0.001);
		// the premiums: capital times each loan's rates (2% guarantee, 1% renewal)
		jdbc.update("UPDATE credito_otorgado SET prima_garantia = 0.02, prima_renovacion = 0.01 WHERE id_credito_otorgado IN (76001, 76002)");
		assertEquals(300.0, bean.primaGarantiaMes(java.sql.Date.valueOf("2036-07-31")).getTotalPrimaGarantia(), 0.001);
		assertEquals(150.0, bean.primaRenovacionMes(java.sql.Date.valueOf("2036-07-31")).getTotalPrimaRenovacion(), 0.001);
		sinCartera();
	}

	/** A cash payment and a payroll payment of July 2036 (one of August is left out). */
	@Test
	public void theStatementTotalsTheMonthsPaymentsByCashAndPayroll() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_pag_caja", "id_cat_tipo_pag_caja", CARTERA, "id_tipo_pag_caja", CARTERA, "descripcion", "CARTERA CAJA");
		FilasPrestamoVigente.fila(jdbc, "nomina", "id_nomina", CARTERA);
		Object[][] pagos = { { 76001, "2036-07-15", CARTERA, null, 300.0, 90.0 }, { 76002, "2036-07-31", null, CARTERA, 200.0, 60.0 },
				{ 76003, "2036-08-01", CARTERA, null, 700.0, 10.0 } };
		for (Object[] pago : pagos) {
			jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, fecha, id_cat_tipo_pag_caja, id_nomina, capital, interes,"
					+ " cancelado) VALUES (?, 76001, ?, ?, ?, ?, ?, '0')", pago[0], java.sql.Date.valueOf((String) pago[1]), pago[2], pago[3], pago[4], pago[5]);
		}
		EstadoFinancieroTotalCapitalInteresVO caja = bean.pagoPrestamoEnCaja(java.sql.Date.valueOf("2036-07-01"));
		assertEquals(300.0, linea(caja).getCapital(), 0.001);
		assertEquals(90.0, caja.getTotalInteres(), 0.001);
		EstadoFinancieroTotalCapitalInteresVO nomina = bean.pagoPrestamoNomina(java.sql.Date.valueOf("2036-07-01"));
		assertEquals(200.0, linea(nomina).getCapital(), 0.001);
		assertEquals(60.0, nomina.getTotalInteres(), 0.001);
		sinCartera();
	}

	/** Loan 76002 cancelled (status 10) on 2036-07-20: the month's cancellations, and 76001 (and its holder) stays current. */
	@Test
	public void theStatementTotalsTheMonthsCancellations() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		estatus(76012, 76002, "2036-07-20", 10);
		java.sql.Date julio = java.sql.Date.valueOf("2036-07-25");
		EstadoFinancieroTotalCapitalInteresVO cancelaciones = bean.cancelacionesPeriodosActuales(julio);
		assertEquals(5000.0, cancelaciones.getTotalCapital(), 0.001);
		assertEquals(1500.0, cancelaciones.getTotalInteres(), 0.001);
		assertEquals(Long.valueOf(1), bean.creditosCanceladosMes(julio).getTotalCreditosCancelados());
		assertEquals(Long.valueOf(1), linea(bean.creditosVigentes(julio)).getNumeroCreditos());
		assertEquals(Long.valueOf(1), linea(bean.trabajadoresActivos(julio)).getNumeroTrab());
		sinCartera();
	}

	/**
	 * Loan 76001 paid off (status 30) on 2036-07-28: the month's paid-off loans, and the balances at
	 * the start of August 2036 are those of July's portfolio rows (loan 76002's alone, its latest);
	 * there are none at the start of July.
	 */
	@Test
	public void theStatementTotalsTheBalancesAtTheStartOfTheMonth() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		filaCartera(76001, "2036-07-15", 76002, 4500, 100, 16, 120);
		filaCartera(76002, "2036-07-31", 76002, 4000, 300, 48, 250);
		estatus(76011, 76001, "2036-07-28", 30);
		assertEquals(Long.valueOf(1), bean.creditosSaldadosMes(java.sql.Date.valueOf("2036-07-01")).getTotalNumeroCreditosSaldados());
		EstadoFinancieroTotalCapitalInteresVO agosto = bean.saldoInicioMes(java.sql.Date.valueOf("2036-08-15"));
		assertEquals(4000.0, linea(agosto).getCapital(), 0.001);
		assertEquals(250.0, linea(agosto).getInteres(), 0.001);
		assertEquals(0.0, linea(bean.saldoInicioMes(java.sql.Date.valueOf("2036-07-15"))).getCapital(), 0.001);
		sinCartera();
	}

	/**
	 * Loan 76003 of 2000 (interest 600) granted in 2035, refinanced (1200 + 300) by loan 76001 and
	 * cancelled the day 76001 was granted: the month's refinancing, and the cancellation of a loan of
	 * an earlier year.
	 */
	@Test
	public void theStatementTotalsTheMonthsRefinancing() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		FilasPrestamoVigente.prestamo(jdbc, 76003, 2000);
		jdbc.update("UPDATE credito_sol SET id_cat_tipo_prestamo = ? WHERE id_credito_sol = 76003", CARTERA);
		jdbc.update("UPDATE credito_otorgado SET fecha_otorgamiento = '2035-02-10', importe_liquido = 1900, prima_garantia = 0.02,"
				+ " prima_renovacion = 0.01 WHERE id_credito_otorgado = 76003");
		FilasPrestamoVigente.fila(jdbc, "cred_refinanciado", "id_cred_refinanciado", 76001, "id_credito_otorgado_anterior", 76003,
				"id_credito_otorgado_nuevo", 76001, "capital", 1200.0, "interes", 300.0);
		estatus(76013, 76003, "2036-07-10", 10);
		java.sql.Date julio = java.sql.Date.valueOf("2036-07-25");
		EstadoFinancieroTotalCapitalInteresVO refinanciados = bean.creditoRefinanciado(julio);
		assertEquals(1200.0, linea(refinanciados).getCapital(), 0.001);
		assertEquals(300.0, refinanciados.getTotalInteres(), 0.001);
		net.evdator.application.vo.EstadoFinancieroTotalCancelacionVO anteriores = bean.cancelacionesPeriodosAnterioresPeriodoActual(julio);
		assertEquals(2000.0, anteriores.getTotalCapital(), 0.001);
		assertEquals(600.0, anteriores.getTotalInteres(), 0.001);
		assertEquals(10000.0, anteriores.getTotalCapitalRenovado(), 0.001);
		assertEquals(1900.0, anteriores.getTotalImporteLiquido(), 0.001);
		assertEquals(Long.valueOf(1), anteriores.getTotalCreditosCancelados());
		sinCartera();
	}

	/** A refund of July 2036 (one of August is left out). */
	@Test
	public void theStatementTotalsTheMonthsRefunds() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		jdbc.update("INSERT INTO devolucion (id_devolucion, id_credito_otorgado, fecha, capital, interes) VALUES (76001, 76001, '2036-07-12', 100, 30),"
				+ " (76002, 76002, '2036-08-01', 400, 40)");
		EstadoFinancieroTotalCapitalInteresVO devoluciones = bean.devoluciones(java.sql.Date.valueOf("2036-07-01"));
		assertEquals(100.0, linea(devoluciones).getCapital(), 0.001);
		assertEquals(30.0, devoluciones.getTotalInteres(), 0.001);
		sinCartera();
	}

	/**
	 * A cash payment (300 + 90) of loan 76001 and a refund (100 + 30) of 76002 in July 2036 are the
	 * line's individual changes; with the payroll payment (200 + 60), its changes in all. The other
	 * loan types have none (their sums were null).
	 */
	@Test
	public void theStatementSumsEachLinesIndividualChanges() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_pag_caja", "id_cat_tipo_pag_caja", CARTERA, "id_tipo_pag_caja", CARTERA, "descripcion", "CARTERA CAJA");
		FilasPrestamoVigente.fila(jdbc, "nomina", "id_nomina", CARTERA);
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, fecha, id_cat_tipo_pag_caja, id_nomina, capital, interes,"
				+ " cancelado) VALUES (76001, 76001, '2036-07-15', ?, null, 300, 90, '0'), (76002, 76002, '2036-07-31', null, ?, 200, 60, '0')",
				CARTERA, CARTERA);
		jdbc.update("INSERT INTO devolucion (id_devolucion, id_credito_otorgado, fecha, capital, interes) VALUES (76001, 76002, '2036-07-12', 100, 30)");
		java.sql.Date julio = java.sql.Date.valueOf("2036-07-20");
		EstadoFinancieroTotalCapitalInteresVO linea = bean.modificacionesIndividualesSaldosPorLinea(julio);
		assertEquals(400.0, linea(linea).getCapital(), 0.001);
		assertEquals(120.0, linea.getTotalInteres(), 0.001);
		EstadoFinancieroTotalCapitalInteresVO totales = bean.modificacionesIndividualesSaldosTotales(julio);
		assertEquals(600.0, linea(totales).getCapital(), 0.001);
		assertEquals(180.0, totales.getTotalInteres(), 0.001);
		sinCartera();
	}

	/**
	 * Loan 76001's balance projected on an assumed payment to 2036-07-31 (past its real balance of
	 * the 15th) is the month's recovery; loan 76002's projection is its real balance (no assumption).
	 */
	@Test
	public void theStatementsRecoveryIsTheMonthsBalancesProjectedOnAnAssumedPayment() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		jdbc.update("UPDATE saldo SET fecha_real = '2036-07-15', fecha_proy = '2036-07-31', capital_proyectado = 9500, interes_proyectado = 120"
				+ " WHERE id_saldo = 76001");
		jdbc.update("UPDATE saldo SET fecha_real = '2036-07-15', fecha_proy = '2036-07-15', capital_proyectado = 5000, interes_proyectado = 0"
				+ " WHERE id_saldo = 76002");
		EstadoFinancieroTotalCapitalInteresVO recuperacion = bean.recuperacionSuposicionPago(java.sql.Date.valueOf("2036-07-20"));
		assertEquals(9500.0, linea(recuperacion).getCapital(), 0.001);
		assertEquals(120.0, linea(recuperacion).getInteres(), 0.001);
		sinCartera();
	}

	/**
	 * Loan 76001's order (500 + 100 a quincena to 2037) covers both quincenas of July 2036 and loan
	 * 76002's (300 + 50) the first: the month's ordered discounts less its payroll payment (200 + 60),
	 * both short term as obtenTipoPlazo reckons it (under 12 months from the order's end to the period).
	 */
	@Test
	public void theStatementsPaymentAdjustmentIsTheMonthsOrdersLessItsPayrollPayments() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		Object[][] ordenes = { { 76011, 76001, 500.0, 100.0, 2037, 24 }, { 76012, 76002, 300.0, 50.0, 2036, 13 } };
		for (Object[] orden : ordenes) {
			FilasPrestamoVigente.fila(jdbc, "orden_descuento", "id_orden_descuento", orden[0], "id_credito_otorgado", orden[1], "id_cat_pagaduria",
					FilasPrestamoVigente.PAGADURIA, "id_cat_ramo", FilasPrestamoVigente.CAT, "id_cat_tipo_od", FilasPrestamoVigente.CAT, "importe", orden[2], "interes", orden[3],
					"anio_inicio", 2036, "quincena_ini", 13, "anio_fin", orden[4], "quincena_fin", orden[5], "plazo", 24, "estatus", 1);
		}
		FilasPrestamoVigente.fila(jdbc, "nomina", "id_nomina", CARTERA);
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, fecha, id_nomina, capital, interes, cancelado)"
				+ " VALUES (76001, 76002, '2036-07-31', ?, 200, 60, '0')", CARTERA);
		EstadoFinancieroTotalCapitalInteresVO ajuste = bean.ajustePorAplicacionPagoReal(java.sql.Date.valueOf("2036-07-20"), 0);
		assertEquals(1100.0, linea(ajuste).getCapital(), 0.001);
		assertEquals(190.0, linea(ajuste).getInteres(), 0.001);
		sinCartera();
	}

	/**
	 * An order (500 + 100 a quincena) that ended with July 2023 is short term in July 2023's
	 * statement: the term is reckoned from the period asked, not from the day the report runs.
	 */
	@Test
	public void thePaymentAdjustmentOfAPastPeriodReckonsTheTermFromThatPeriod() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		FilasPrestamoVigente.fila(jdbc, "orden_descuento", "id_orden_descuento", 76011, "id_credito_otorgado", 76001, "id_cat_pagaduria",
				FilasPrestamoVigente.PAGADURIA, "id_cat_ramo", FilasPrestamoVigente.CAT, "id_cat_tipo_od", FilasPrestamoVigente.CAT, "importe", 500.0, "interes", 100.0,
				"anio_inicio", 2023, "quincena_ini", 13, "anio_fin", 2023, "quincena_fin", 14, "plazo", 2, "estatus", 1);
		EstadoFinancieroTotalCapitalInteresVO ajuste = bean.ajustePorAplicacionPagoReal(java.sql.Date.valueOf("2023-07-20"), 0);
		assertEquals(1000.0, linea(ajuste).getCapital(), 0.001);
		assertEquals(200.0, linea(ajuste).getInteres(), 0.001);
		sinCartera();
	}

	/**
	 * July 2036's portfolio rows by the loan's IVA type: loan 76001 general ("N"), 76002 of the border
	 * ("F"): the interest and the IVA accrued of each zone.
	 */
	@Test
	public void theStatementSplitsTheMonthsAccruedInterestAndIvaByTheLoansIvaType() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		jdbc.update("UPDATE credito_otorgado SET tipo_iva = CASE id_credito_otorgado WHEN 76001 THEN 'N' ELSE 'F' END, tasa_iva = 0.16"
				+ " WHERE id_credito_otorgado IN (76001, 76002)");
		filaCartera(76001, "2036-07-31", 76001, 9600, 300, 48, 200);
		filaCartera(76002, "2036-07-31", 76002, 4900, 150, 24, 100);
		java.sql.Date julio = java.sql.Date.valueOf("2036-07-20");
		net.evdator.application.vo.EstadoFinancieroTotalIVAVO interes = bean.interesDevengadoIva(julio);
		assertEquals(300.0, interes.getTotalIva(), 0.001);
		assertEquals(150.0, interes.getTotalIvaFronterizo(), 0.001);
		// no cancellation of an earlier period: the net accrued interest is each line's own
		net.evdator.application.vo.EstadoFinancieroTotalIVAVO neto = bean.interesDevengadoNeto(julio);
		assertEquals(300.0, neto.getTotalIva(), 0.001);
		assertEquals(150.0, neto.getTotalIvaFronterizo(), 0.001);
		net.evdator.application.vo.EstadoFinancieroTotalIVAVO iva = bean.sumatoriaIvaPorZona(julio);
		assertEquals(48.0, iva.getTotalIva(), 0.001);
		assertEquals(24.0, iva.getTotalIvaFronterizo(), 0.001);
		sinCartera();
	}

	/**
	 * Loan 76003 (interest 600, border IVA) granted in 2035 and cancelled in July 2036 is a
	 * cancellation of an earlier period; loan 76002, granted and cancelled that July, is not.
	 */
	@Test
	public void theStatementsEarlierPeriodsCancellationsAreTheMonthsCancelledLoansOfEarlierYears() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		FilasPrestamoVigente.prestamo(jdbc, 76003, 2000);
		jdbc.update("UPDATE credito_sol SET id_cat_tipo_prestamo = ? WHERE id_credito_sol = 76003", CARTERA);
		jdbc.update("UPDATE credito_otorgado SET fecha_otorgamiento = '2035-02-10', tipo_iva = 'F' WHERE id_credito_otorgado = 76003");
		estatus(76013, 76003, "2036-07-10", 10);
		estatus(76012, 76002, "2036-07-20", 10);
		net.evdator.application.vo.EstadoFinancieroTotalIVAVO anteriores = bean.cancelacionesPeriodosAnteriores(java.sql.Date.valueOf("2036-07-25"));
		assertEquals(600.0, anteriores.getTotalIvaFronterizo(), 0.001);
		assertEquals(600.0, anteriores.getTotal(), 0.001);
		sinCartera();
	}

	/**
	 * Loan 76003 (border IVA) of 2035, cancelled in July 2036 (interest 600), accrued 800 that July:
	 * the line's net accrued interest and net IVA are 200 each, as are their totals.
	 */
	@Test
	public void theStatementsNetAccruedInterestLinesMatchTheirTotals() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		FilasPrestamoVigente.prestamo(jdbc, 76003, 2000);
		jdbc.update("UPDATE credito_sol SET id_cat_tipo_prestamo = ? WHERE id_credito_sol = 76003", CARTERA);
		jdbc.update("UPDATE credito_otorgado SET fecha_otorgamiento = '2035-02-10', tipo_iva = 'F' WHERE id_credito_otorgado = 76003");
		estatus(76013, 76003, "2036-07-10", 10);
		filaCartera(76001, "2036-07-31", 76003, 1900, 800, 128, 0);
		java.sql.Date julio = java.sql.Date.valueOf("2036-07-25");
		for (net.evdator.application.vo.EstadoFinancieroTotalIVAVO neto : Arrays.asList(bean.interesDevengadoNeto(julio), bean.impuestoAlValorAgregadoNeto(julio))) {
			assertEquals(200.0, neto.getTotalIvaFronterizo(), 0.001);
			for (EstadoFinancieroVO linea : neto.getEstadoFinanciero()) {
				if (linea.getTipoPrestamo().getIdCatTipoPrestamo() == CARTERA) {
					assertEquals(200.0, ((net.evdator.application.vo.EstadoFinancieroIVAVO) linea).getIvaFronterizo(), 0.001);
				}
			}
		}
		sinCartera();
	}

	/**
	 * August 2036 from July's portfolio rows (9600 + 200 and 4900 + 100) and the interest accrued
	 * that August's latest rows hold (450 and 225; the row of the 15th is left out): the closing
	 * balance, its total, and with the interest to accrue.
	 */
	@Test
	public void theStatementClosesTheMonthFromItsOpeningBalanceAndLines() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = cartera();
		filaCartera(76001, "2036-07-31", 76001, 9600, 300, 48, 200);
		filaCartera(76002, "2036-07-31", 76002, 4900, 150, 24, 100);
		filaCartera(76003, "2036-08-31", 76001, 9200, 450, 72, 250);
		filaCartera(76004, "2036-08-31", 76002, 4700, 225, 36, 125);
		filaCartera(76005, "2036-08-15", 76001, 9400, 375, 60, 225);
		java.sql.Date agosto = java.sql.Date.valueOf("2036-08-20");
		EstadoFinancieroTotalCapitalInteresVO fin = bean.saldoAlFinalDelMes(agosto, 0);
		assertEquals(14500.0, linea(fin).getCapital(), 0.001);
		assertEquals(975.0, linea(fin).getInteres(), 0.001);
		EstadoFinancieroTotalCapitalInteresVO total = bean.saldoTotalFinMes(agosto, 0);
		assertEquals(15475.0, linea(total).getCapital() + linea(total).getInteres(), 0.001);
		assertEquals(fin.getTotalCapital() + fin.getTotalInteres(), total.getTotalFinMes(), 0.001);
		assertEquals(fin.getTotalInteres() + bean.interesPorDevengar(agosto).getTotalInteres(), bean.totalAFinDeMes(agosto, 0).getTotalInteres(), 0.001);
		sinCartera();
	}

	// CcrgIbgBean

	/**
	 * The premiums of June 2031 (month 6): loan 81007 of 7000 granted then at 2% guarantee and 1%
	 * renewal gives 210, loan 81014 granted in July none: month 6 must not sum July, nor
	 * the rates (0.03) instead of capital times rate.
	 */
	@Test
	public void theReserveIndicatorsOfAMonthAreStored() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81007, 7000);
		FilasPrestamoVigente.prestamo(jdbc, 81014, 3000);
		jdbc.update("UPDATE credito_otorgado SET fecha_otorgamiento = CASE id_credito_otorgado WHEN 81007 THEN DATE '2031-06-15' ELSE DATE '2031-07-15' END,"
				+ " prima_garantia = 0.02, prima_renovacion = 0.01 WHERE id_credito_otorgado IN (81007, 81014)");
		jdbc.update("DELETE FROM resultado_ccrg WHERE mes = 6 AND anio = 2031");
		assertTrue(bean("CcrgIbgBean", CcrgIbgBeanLocal.class).calcularIndicadoresBasicosDeGestion(6, 2031));
		assertEquals(210.0, jdbc.queryForObject("SELECT prima_otorgamiento FROM resultado_ccrg WHERE mes = 6 AND anio = 2031", Double.class), 0.001);
	}

	/**
	 * Loans 81015 (7000) and 81016 (3000) granted in September 2034 at 2% and 1% are cancelled, the
	 * first for a motive without charge to the reserve (cargo_reserva_garantia '0', as the
	 * cancellation writes), the second with charge: the month's cancelled premiums are the first's
	 * 210. The query took a motive of id 0 (none) and summed the rates.
	 */
	@Test
	public void theReserveIndicatorsSumThePremiumsOfTheLoansCancelled() throws Exception {
		FilasPrestamoVigente.fila(jdbc, "cat_mot_can_pres", "id_cat_mot_can_pres", 81015, "descripcion", "B1 SIN CARGO", "cargo_reserva_garantia", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_mot_can_pres", "id_cat_mot_can_pres", 81016, "descripcion", "B1 CON CARGO", "cargo_reserva_garantia", "1");
		for (int prestamo = 81015; prestamo <= 81016; prestamo++) {
			FilasPrestamoVigente.prestamo(jdbc, prestamo, prestamo == 81015 ? 7000 : 3000);
			jdbc.update("INSERT INTO cancela_prestamo (id_cancela_prestamo, id_credito_otorgado, id_cat_mot_can_pres, fecha, estatus)"
					+ " VALUES (?, ?, ?, '2034-09-20', '0')", prestamo, prestamo, prestamo);
		}
		jdbc.update("UPDATE credito_otorgado SET fecha_otorgamiento = '2034-09-15', prima_garantia = 0.02, prima_renovacion = 0.01"
				+ " WHERE id_credito_otorgado IN (81015, 81016)");
		jdbc.update("DELETE FROM resultado_ccrg WHERE mes = 9 AND anio = 2034");
		assertTrue(bean("CcrgIbgBean", CcrgIbgBeanLocal.class).calcularIndicadoresBasicosDeGestion(9, 2034));
		double cancelaciones = jdbc.queryForObject("SELECT prima_cancelacion FROM resultado_ccrg WHERE mes = 9 AND anio = 2034", Double.class);
		FilasPrestamoVigente.borrarPrestamo(jdbc, 81015);
		FilasPrestamoVigente.borrarPrestamo(jdbc, 81016);
		assertEquals(210.0, cancelaciones, 0.001);
	}

	/**
	 * January 2033 carries the reserve of December 2032 (1000), not of November 2033 (5000): the
	 * month before January was month 11 of the same year.
	 */
	@Test
	public void januarysReserveCarriesDecembersBalance() throws Exception {
		jdbc.update("DELETE FROM resultado_ccrg WHERE anio IN (2032, 2033)");
		jdbc.update("INSERT INTO resultado_ccrg (id_resultado_ccrg, mes, anio, saldo) VALUES (81012, 12, 2032, 1000), (81011, 11, 2033, 5000)");
		assertTrue(bean("CcrgIbgBean", CcrgIbgBeanLocal.class).calcularIndicadoresBasicosDeGestion(1, 2033));
		assertEquals(1000.0, jdbc.queryForObject("SELECT saldo FROM resultado_ccrg WHERE mes = 1 AND anio = 2033", Double.class), 0.001);
	}

	// ConciliacionEnterosTesoreriaVsFacturarealBean

	/**
	 * The treasury's entero of pagaduría "100", ramo 96, quincena 23 (32333.90, holder 11111135)
	 * against the invoiced order of that holder's loan (1000 + 333.90): a difference of 31000.
	 */
	@Test
	public void enterosAreReconciledWithTheInvoicedOrders() throws Exception {
		int holder = facturaDelEntero();
		ConciliacionFacturaVSEnterosTesoreriaVO leido = null;
		for (ConciliacionFacturaVSEnterosTesoreriaVO entero : bean("ConciliacionEnterosTesoreriaVsFacturarealBean",
				ConciliacionEnterosTesoreriaVsFacturarealBeanLocal.class).conciliarEnterosContraFacturaDetalle()) {
			if (entero.getDerechohabiente().getNumRenrivan() == holder) {
				leido = entero;
			}
		}
		assertEquals(1333.90, leido.getDescuentosFactura(), 0.001);
		assertEquals(31000.0, leido.getDiferenciaDescuentos(), 0.001);
	}

	/** A second invoiced order (500 + 100) of the same holder adds to the first: 1933.90, a difference of 30400. */
	@Test
	public void enterosAddEveryInvoicedOrderOfTheHolder() throws Exception {
		int holder = facturaDelEntero();
		FilasPrestamoVigente.fila(jdbc, "orden_descuento", "id_orden_descuento", 81030, "id_credito_otorgado", 81008, "id_cat_pagaduria", FilasPrestamoVigente.PAGADURIA,
				"id_cat_ramo", FilasPrestamoVigente.CAT, "id_cat_tipo_od", FilasPrestamoVigente.CAT, "importe", 500.0, "interes", 100.0, "anio_inicio", 2024, "quincena_ini", 1,
				"anio_fin", 2024, "quincena_fin", 24, "plazo", 24, "estatus", 1);
		jdbc.update("INSERT INTO fac_real_dep (id_fac_real_dep, id_factura_real_dep, id_orden_descuento) VALUES (81030, 81008, 81030)");
		try {
			ConciliacionFacturaVSEnterosTesoreriaVO leido = null;
			for (ConciliacionFacturaVSEnterosTesoreriaVO entero : bean("ConciliacionEnterosTesoreriaVsFacturarealBean",
					ConciliacionEnterosTesoreriaVsFacturarealBeanLocal.class).conciliarEnterosContraFacturaDetalle()) {
				if (entero.getDerechohabiente().getNumRenrivan() == holder) {
					leido = entero;
				}
			}
			assertEquals(1933.90, leido.getDescuentosFactura(), 0.001);
			assertEquals(30400.0, leido.getDiferenciaDescuentos(), 0.001);
		} finally {
			jdbc.update("DELETE FROM fac_real_dep WHERE id_fac_real_dep = 81030");
			jdbc.update("DELETE FROM orden_descuento WHERE id_orden_descuento = 81030");
		}
	}

	/**
	 * One line per ramo: ramo 96's enteros (32333.90 of pagaduría "100" and 11000.90 of "1000")
	 * against its invoiced 1333.90 differ by 42000.90. Taking only the other pagaduría's
	 * invoices (none), the difference would be 43334.80.
	 */
	@Test
	public void enterosAreReconciledByRamo() throws Exception {
		facturaDelEntero();
		ConciliacionFacturaVSEnterosTesoreriaVO ramo = null;
		for (ConciliacionFacturaVSEnterosTesoreriaVO linea : bean("ConciliacionEnterosTesoreriaVsFacturarealBean",
				ConciliacionEnterosTesoreriaVsFacturarealBeanLocal.class).conciliarEnterosContraFacturaGlobal()) {
			if (linea.getCatPagaduria().getId().getIdCatRamo() == 96) {
				ramo = linea;
			}
		}
		assertEquals(1333.90, ramo.getDescuentosFactura(), 0.001);
		assertEquals(43334.80, ramo.getDescuentosTesoreria(), 0.001);
		assertEquals(42000.90, ramo.getDiferenciaDescuentos(), 0.001);
	}

	/** The invoiced order of the entero of holder 11111135 (1000 + 333.90), returned. */
	private static int facturaDelEntero() {
		int holder = 11111135, prestamo = 81008;
		FilasPrestamoVigente.fila(jdbc, "cat_ramo", "id_cat_ramo", 96, "denominacion", "RAMO 96");
		FilasPrestamoVigente.fila(jdbc, "cat_pagaduria", "id_cat_pagaduria", "100", "id_cat_ramo", 96, "id_cat_delegacion", FilasPrestamoVigente.CAT, "id_cat_entidad_fed",
				FilasPrestamoVigente.ENTIDAD, "descripcion", "PAGADURIA 100");
		// the holder's status, civil status and regime, as the holders' lookup asks for them
		FilasPrestamoVigente.fila(jdbc, "cat_estatus", "id_cat_estatus", "B1", "descripcion", "B1 ESTATUS");
		FilasPrestamoVigente.fila(jdbc, "cat_estado_civil", "id_cat_estado_civil", "B", "descripcion", "B1 CIVIL");
		FilasPrestamoVigente.fila(jdbc, "cat_regimen", "id_cat_regimen", "B1", "descripcion", "B1 REGIMEN");
		FilasPrestamoVigente.fila(jdbc, "derechohabiente", "num_renrivan", holder, "nombre", "LUCIA", "primer_apellido", "Torres");
		jdbc.update("UPDATE derechohabiente SET id_cat_estatus = COALESCE(id_cat_estatus, 'B1'), id_cat_estado_civil = COALESCE(id_cat_estado_civil, 'B'),"
				+ " id_cat_regimen = COALESCE(id_cat_regimen, 'B1') WHERE num_renrivan = ?", holder);
		jdbc.update("DELETE FROM fac_real_dep WHERE id_fac_real_dep = 81008");
		jdbc.update("DELETE FROM fac_real_dep_det WHERE id_factura_real_dep = 81008");
		FilasPrestamoVigente.prestamo(jdbc, prestamo, 8000);
		jdbc.update("UPDATE credito_otorgado SET num_renrivan = ? WHERE id_credito_otorgado = ?", holder, prestamo);
		jdbc.update("UPDATE orden_descuento SET importe = 1000, interes = 333.90 WHERE id_orden_descuento = ?", prestamo);
		jdbc.update("INSERT INTO fac_real_dep_det (id_factura_real_dep, id_cat_pagaduria, id_cat_ramo, quincena, anio) VALUES (81008, '100', 96, 23, 2024)");
		jdbc.update("INSERT INTO fac_real_dep (id_fac_real_dep, id_factura_real_dep, id_orden_descuento) VALUES (81008, 81008, ?)", prestamo);
		return holder;
	}

	// CodificacionSolicitudesLogicaBean

	/**
	 * Applications in status "R" received within the certification days are certified ("C") and
	 * returned; one received in 2000 gets a rejection instead.
	 */
	@Test
	public void receivedApplicationsAreCertifiedOrRejected() throws Exception {
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_variable WHERE descripcion = 'DIAS CERTIFICACION'") == 0) {
			jdbc.update("INSERT INTO cat_variable (id_cat_variable, descripcion, eliminado, valor) VALUES (81001, 'DIAS CERTIFICACION', '0', 5)");
		}
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_rechazo WHERE descripcion = 'CANCELACION DE SOLICITUD'") == 0) {
			jdbc.update("INSERT INTO cat_rechazo (id_cat_rechazo, descripcion, eliminado) VALUES (81001, 'CANCELACION DE SOLICITUD', '0')");
		}
		jdbc.update("DELETE FROM sol_rechazada WHERE id_credito_sol = ?", P2);
		jdbc.update("UPDATE credito_sol SET estatus = 'R', fecha_recepcion_solicitud = CURRENT_DATE, fecha_certificacion = NULL WHERE id_credito_sol = ?", P1);
		jdbc.update("UPDATE credito_sol SET estatus = 'R', fecha_recepcion_solicitud = '2000-01-03' WHERE id_credito_sol = ?", P2);
		List<Integer> certificadas = new ArrayList<Integer>();
		for (Object solicitud : bean("CodificacionSolicitudesLogicaBean", CodificacionSolicitudesLogicaBeanLocal.class).codificarSolicitudWS()) {
			certificadas.add(((CreditoSol) solicitud).getIdCreditoSol());
		}
		assertTrue(certificadas.contains(P1));
		assertFalse(certificadas.contains(P2));
		assertEquals("C", jdbc.queryForObject("SELECT estatus FROM credito_sol WHERE id_credito_sol = ?", String.class, P1));
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM sol_rechazada WHERE id_credito_sol = ?", P2));
	}
}
