/*
 * Exercises reports that are not fed only by a query under their name. Some take beans placed in
 * the FiltroVO, one goes through consultaReporteCarteras with a signed-in Flex session, and two
 * use the consultaReporte overload that takes a list. The last writes a fixed-width file that is
 * read back from the export folder. Rows go in through the shared FilasReporteAL and the helpers
 * of ReportesConsultaALTest, each test builds its filter with filtro and checks the exported text,
 * and sinSesion clears the session state after every test.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.CapturaPresolicitudVO;
import net.evdator.application.vo.ConciliacionDetalleTesoreria;
import net.evdator.application.vo.ConciliacionGlobalTesoreria;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.FiltrosCarterasVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.TableroControlVO;

import org.junit.After;
import org.springframework.security.context.SecurityContextHolder;
import org.junit.BeforeClass;
import org.junit.Test;

import flex.messaging.FlexContext;

/**
 * The reports A to L that the program reaches another way than a report of the database by name:
 * the ones fed with the beans the caller hands over in the filter, the portfolio list of
 * consultaReporteCarteras, and the fixed-width file of the concentrated transactions.
 */
public class ReportesOtrasViasALTest {

	/**
	 * Shared by all tests and filled once in start.
	 */
	private static ReportingServiceBeanService servicio;
	private static FilasReporteAL filas;

	@BeforeClass
	public static void start() throws Exception {
		servicio = (ReportingServiceBeanService) Main.businessContext().getBean("beanReportingService");
		filas = new FilasReporteAL((DataSource) Main.businessContext().getBean("dataSource"));
		FilasReporteAL.carpetaDeExportacion();
	}

	@After
	public void sinSesion() {
		// Clears the thread-local Flex session and the security context, so the sign-in of
		// carteraPorRamoDeLaListaDeCarteras does not carry into a later test on the same thread.
		FlexContext.setThreadLocalSession(null);
		SecurityContextHolder.clearContext();
	}

	/**
	 * Every report here goes out as PDF with the same images path, under the name that is asked
	 * for.
	 */
	private static FiltroVO filtro(String reporte) {
		FiltroVO vo = new FiltroVO();
		vo.setFormato("pdf");
		vo.setReportPath("file:work/reports/images/");
		vo.setReportName(reporte);
		return vo;
	}

	@Test
	public void conciliacionesDeTesoreriaExportanElDetalleQueRecibenEnElFiltro() throws Exception {
		// Both reconciliation reports get the same single detail; each pass builds a fresh detail
		// and filter.
		for (String reporte : Arrays.asList("DetalleAcreditadoProductoDeConciliacionFacturaContraTesoreria",
				"DetalleAcreditadoProductoDeConciliacionTesoreriaContraNomina")) {
			ConciliacionDetalleTesoreria detalle = new ConciliacionDetalleTesoreria();
			detalle.setQuincena(3);
			detalle.setAnio(2026);
			detalle.setRamo(731);
			detalle.setPagaduria("P731");
			detalle.setNombreAcreditado("MARIA CONCILIADA");
			detalle.setRFC("RFCCON731001");
			detalle.setImporteTotal(1500.5);
			detalle.setImporteWS(1400.25);
			FiltroVO vo = filtro(reporte);
			// The detail travels in the filter as a list; no database rows are put for it.
			vo.setConciliacionDetalleTesoreria(new ArrayList<ConciliacionDetalleTesoreria>(Arrays.asList(detalle)));
			ReporteVO generado = servicio.consultaReporte(reporte, vo);
			assertNotNull(reporte, generado);
			String texto = FilasReporteAL.texto(generado);
			assertTrue(reporte + ": " + texto, texto.contains("MARIA CONCILIADA") && texto.contains("RFCCON731001")
					&& texto.contains("1500.5") && texto.contains("1400.25"));
		}
	}

	/** the payroll-against-treasury reconciliation of a ramo also shows the two differences it computed */
	@Test
	public void conciliacionANivelRamoMuestraSusDiferencias() throws Exception {
		String reporte = "ReporteANivelRamoComoProductDeLaConciliacionDeEnterosDeTesoreriaContraNomina";
		ConciliacionGlobalTesoreria global = new ConciliacionGlobalTesoreria();
		global.setRamo(731);
		global.setPagaduria("P731");
		global.setNombrePagaduria("PAGADURIA CONCILIADA");
		global.setImporteTotal(7310.5);
		global.setImporteTotalWS(7000.25);
		// The first difference is the WS total minus the total: 7000.25 - 7310.5 = -310.25.
		global.setConciliacion(Arrays.asList(-310.25, 7.0));
		FiltroVO vo = filtro(reporte);
		vo.setConciliacionGlobalTesoreria(global);
		FilasReporteAL.contiene(reporte, servicio.consultaReporte(reporte, vo), "PAGADURIA CONCILIADA", "7310.5", "-310.25", "7.0");
	}

	@Test
	public void preSolicitudImprimeLaCapturaDelFiltro() throws Exception {
		CapturaPresolicitudVO captura = new CapturaPresolicitudVO();
		captura.setNombre("LUISA");
		captura.setPaternoApellido("MARTINEZ");
		captura.setRfc("RFCPRE731001");
		captura.setCantidadNumero(25000.0);
		FiltroVO vo = filtro("ImpresionPreSolicitudReport");
		// The capture bean in the filter is the only source given for the printed name and RFC.
		vo.setCapturaPresolicitudVO(captura);
		ReporteVO generado = servicio.consultaReporte("ImpresionPreSolicitudReport", vo);
		assertNotNull(generado);
		String texto = FilasReporteAL.texto(generado);
		assertTrue(texto, texto.contains("LUISA") && texto.contains("MARTINEZ") && texto.contains("RFCPRE731001"));
	}

	@Test
	public void carteraPorRamoDeLaListaDeCarteras() throws Exception {
		ReportesConsultaALTest.credito(filas, 733001, "RFCRAM733001", "2025-06-10");
		// A portfolio of type 3 dated 2026-05-29 whose detail links loan 733001 with capital
		// balance 7330.5, the figure the report must show.
		filas.put("cartera", "id_cartera", 733001, "fecha", "2026-05-29", "id_cat_tipo_cartera", 3);
		filas.put("cartera_detalle", "id_cartera_detalle", 733001, "id_cartera", 733001, "id_credito_otorgado", 733001,
				"saldo_capital", 7330.5);
		// signed in, as the dashboard update that follows each portfolio report asks
		ClienteEjemplo cliente = new ClienteEjemplo(null);
		// Registers a user and signs in with it, so FlexContext has a session to hold the
		// dashboard attribute set next.
		cliente.firmar(cliente.registrarUsuario());
		FlexContext.getFlexSession().setAttribute("TableroControlVO", new TableroControlVO(7330, 731, "P731", 7310, 73));
		FiltrosCarterasVO cartera = new FiltrosCarterasVO();
		// The report is chosen by this display name in the list of portfolio filters; one entry
		// must yield exactly one report.
		cartera.setNombreReporte("Cartera de Créditos por Ramo Moroso");
		FiltroVO vo = filtro("CarteraDeCreditosPorRamoReport");
		vo.setReportesCartera(new ArrayList<FiltrosCarterasVO>(Arrays.asList(cartera)));
		vo.setQuincena(10);
		vo.setAnio(2026);
		List<ReporteVO> generados = servicio.consultaReporteCarteras(vo);
		assertEquals(1, generados.size());
		String texto = FilasReporteAL.texto(generados.get(0));
		assertTrue(texto, texto.contains("RAMO AL") && texto.contains("7330.5"));
	}

	@Test
	public void ordenesDeDescuentoDinamicoMuestraLasColumnasElegidas() throws Exception {
		filas.put("cat_oficina", "id_cat_oficina", 731, "descripcion", "OFICINA AL", "id_cat_unidad_admin", 7310);
		// The trailing pair puts office 731 on the loan, the cat_oficina row put just before.
		ReportesConsultaALTest.credito(filas, 733701, "RFCDIN733701", "2025-06-10", null, 731001, "id_cat_oficina", 731);
		filas.put("cat_tipo_od", "id_cat_tipo_od", 731001, "descripcion", "DESCUENTO AL", "id_tipo_od", 731);
		// A discount order of type 731001 covering fortnights 3 to 20 of 2026, the same range the
		// filter asks for.
		filas.put("orden_descuento", "id_orden_descuento", 733701, "id_credito_otorgado", 733701, "id_cat_tipo_od", 731001,
				"anio_inicio", 2026, "anio_fin", 2026, "quincena_ini", 3, "quincena_fin", 20, "id_cat_ramo", 731,
				"id_cat_pagaduria", "P731", "plazo", 18, "importe", 310.25);
		filas.put("regularizacion", "id_regularizacion", 733701, "id_credito_otorgado", 733701, "capital", 5000);
		FiltroVO vo = filtro("DinamicosDeOrdenesDeDescuentoReport");
		vo.setAnioInicial(2026);
		vo.setAnioFinal(2026);
		vo.setQuincenaInicio(3);
		vo.setQuincenaFinal(20);
		vo.setNumRenrivan(733701);
		// The list 1, 2, 3 goes in as the chosen columns; the loan number, RFC and holder name
		// must appear.
		ReporteVO generado = servicio.consultaReporte("DinamicosDeOrdenesDeDescuentoReport", vo,
				new ArrayList<Integer>(Arrays.asList(1, 2, 3)));
		assertNotNull(generado);
		String texto = FilasReporteAL.texto(generado);
		assertTrue(texto, texto.contains("733701") && texto.contains("RFCDIN733701") && texto.contains("ANA LOPEZ RUIZ"));
	}

	@Test
	public void creditosVigentesDeLasPagaduriasQueRecibe() throws Exception {
		ReportesConsultaALTest.creditoLugar(filas, 734801, "RFCVIG734801", "2025-06-10");
		// a pagaduria id with letters: the ids are quoted into the SQL
		filas.put("cat_pagaduria", "id_cat_pagaduria", "R734", "id_cat_ramo", 734, "descripcion", "PAGADURIA R734",
				"id_cat_delegacion", 734, "id_cat_entidad_fed", "74");
		// Same helper, but the trailing pair moves the second loan to pagaduria R734.
		ReportesConsultaALTest.creditoLugar(filas, 734802, "RFCVIG734802", "2025-06-10", "id_cat_pagaduria", "R734");
		FiltroVO vo = filtro("CreditosVigentesReport");
		vo.setIdCatRamo(734);
		vo.setAnio(2026);
		vo.setQuincena(8);
		// Both pagaduria ids are listed, 734 and R734, so each loan shows with its own pagaduria
		// name.
		ReporteVO generado = servicio.consultaReporte("CreditosVigentesReport", vo,
				new ArrayList<String>(Arrays.asList("734", "R734")));
		FilasReporteAL.contiene("CreditosVigentesReport", generado, "RFCVIG734801", "PAGADURIA REPA", "ENTIDAD REPA",
				"RFCVIG734802", "PAGADURIA R734");
	}

	/**
	 * The statement of account with the loan that EstadoCuentaServiceImpl puts in the filter (its
	 * loading by CreditoOtorgadoDAO.consultaDatosPrestamo fails before this): comments of the
	 * payments, refunds and the term in months of a pensioner ramo come from the database.
	 */
	@Test
	public void estadoDeCuentaLeeObservacionesDevolucionesYPlazo() throws Exception {
		ReportesConsultaALTest.creditoLugar(filas, 734950, "RFCEDO734950", "2025-06-10");
		filas.put("pago_prestamo", "id_pago_prestamo", 734950, "id_credito_otorgado", 734950, "comentario", "PAGO EN CAJA REPA",
				"monto", 600);
		filas.put("documento", "id_documento", 734950, "numero_documento", 734950, "monto", 7000, "fecha_emision", "2025-06-12",
				"id_credito_otorgado", 734950);
		filas.put("devolucion", "id_devolucion", 734950, "id_credito_otorgado", 734950, "id_documento", 734950, "capital", 100,
				"interes", 10, "iva", 1.5);
		filas.put("cat_ramo", "id_cat_ramo", 735, "denominacion", "RAMO PENSIONADO REPA");
		filas.put("cat_r_pensionado", "id_cat_r_pensionado", 735, "id_cat_ramo", 735, "eliminado", "0");
		// The loan is built in memory and handed over in the filter; its id 734950 matches the
		// rows above, so its payments, document and refund are read for it.
		CatTipoPrestamo tipo = new CatTipoPrestamo();
		tipo.setDescripcion("Prestamo repa");
		CreditoSol solicitud = new CreditoSol();
		solicitud.setCatTipoPrestamo(tipo);
		CatRamo ramo = new CatRamo();
		// Ramo 735 is listed in cat_r_pensionado above, the pensioner ramo whose term is expected
		// in MESES.
		ramo.setIdCatRamo(735);
		CatPagaduria pagaduria = new CatPagaduria();
		pagaduria.setId(new CatPagaduriaId("735", 735));
		pagaduria.setCatRamo(ramo);
		Derechohabiente derechohabiente = new Derechohabiente();
		derechohabiente.setNumRenrivan(734950);
		CreditoOtorgado credito = new CreditoOtorgado();
		credito.setIdCreditoOtorgado(734950);
		credito.setCreditoSol(solicitud);
		credito.setCatPagaduria(pagaduria);
		credito.setDerechohabiente(derechohabiente);
		credito.setFechaOtorgamiento(Date.valueOf("2025-06-10"));
		credito.setAnioInicial(2025);
		credito.setQuincenaInicial(13);
		credito.setAnioFinal(2026);
		credito.setQuincenaFinal(12);
		FiltroVO vo = filtro("EstadoCuentaReport");
		vo.setCreditoOtorgado(credito);
		ReporteVO generado = servicio.consultaReporte("EstadoCuentaReport", vo);
		assertNotNull(generado);
		String texto = FilasReporteAL.texto(generado);
		// 111.5 is the refund's capital 100 plus interest 10 plus IVA 1.5; the type set as
		// "Prestamo repa" is expected in upper case.
		assertTrue(texto, texto.contains("PAGO EN CAJA REPA") && texto.contains("111.5") && texto.contains("MESES")
				&& texto.contains("PRESTAMO REPA"));
	}

	@Test
	public void concentradoDeTransaccionesEscribeUnRenglonPorGrupoYDia() throws Exception {
		ReportesConsultaALTest.catalogos(filas);
		filas.put("cat_nombramiento", "id_cat_nombramiento", 731001, "descripcion", "BASE AL", "id_nombramiento", 7);
		filas.put("derechohabiente", "num_renrivan", 733101, "rfc", "RFCTRA733101");
		filas.put("credito_sol", "id_credito_sol", 733101, "num_renrivan", 733101, "id_cat_tipo_prestamo", 731001,
				"id_cat_nombramiento", 731001);
		ReportesConsultaALTest.credito(filas, 733101, "RFCTRA733101", "2026-07-01");
		filas.put("documento", "id_documento", 733101, "numero_documento", 733101, "fecha_emision", "2026-07-01",
				"id_credito_otorgado", 733101, "id_cat_forma_pago", null);
		FiltroVO vo = filtro("ArchivoConcentradoTransaccionesReport");
		// Start and end are the same day, the issue date of document 733101, so the file covers
		// one day.
		vo.setFechaInicial(Date.valueOf("2026-07-01"));
		vo.setFechaFinal(Date.valueOf("2026-07-01"));
		ReporteVO generado = servicio.consultaReporte("ArchivoConcentradoTransaccionesReport", vo);
		assertNotNull(generado);
		Properties config = new Properties();
		config.load(getClass().getResourceAsStream("/config.properties"));
		// The file name comes from the report and the folder from reports.exportPath in
		// config.properties; the bytes are read as UTF-8.
		String archivo = new String(Files.readAllBytes(new File(config.getProperty("reports.exportPath"),
				generado.getNombre()).toPath()), StandardCharsets.UTF_8);
		// day, loan type 731001, state 73, ramo 731, no allotment, appointment 07, no payment form, bank 7310 (the
		// delegation's), "00", one loan issued worth 7000.00 net and 7310.50 gross
		assertTrue(archivo, archivo.contains("260701731001737310070073100000010000700000"));
		assertTrue(archivo, archivo.contains("00000000000000731050"));
	}
}
