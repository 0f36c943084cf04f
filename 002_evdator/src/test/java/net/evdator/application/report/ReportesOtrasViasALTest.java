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
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.CapturaPresolicitudVO;
import net.evdator.application.vo.ConciliacionDetalleTesoreria;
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
		FlexContext.setThreadLocalSession(null);
		SecurityContextHolder.clearContext();
	}

	private static FiltroVO filtro(String reporte) {
		FiltroVO vo = new FiltroVO();
		vo.setFormato("pdf");
		vo.setReportPath("file:work/reports/images/");
		vo.setReportName(reporte);
		return vo;
	}

	@Test
	public void conciliacionesDeTesoreriaExportanElDetalleQueRecibenEnElFiltro() throws Exception {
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
			vo.setConciliacionDetalleTesoreria(new ArrayList<ConciliacionDetalleTesoreria>(Arrays.asList(detalle)));
			ReporteVO generado = servicio.consultaReporte(reporte, vo);
			assertNotNull(reporte, generado);
			String texto = FilasReporteAL.texto(generado);
			assertTrue(reporte + ": " + texto, texto.contains("MARIA CONCILIADA") && texto.contains("RFCCON731001")
					&& texto.contains("1500.5") && texto.contains("1400.25"));
		}
	}

	@Test
	public void preSolicitudImprimeLaCapturaDelFiltro() throws Exception {
		CapturaPresolicitudVO captura = new CapturaPresolicitudVO();
		captura.setNombre("LUISA");
		captura.setPaternoApellido("MARTINEZ");
		captura.setRfc("RFCPRE731001");
		captura.setCantidadNumero(25000.0);
		FiltroVO vo = filtro("ImpresionPreSolicitudReport");
		vo.setCapturaPresolicitudVO(captura);
		ReporteVO generado = servicio.consultaReporte("ImpresionPreSolicitudReport", vo);
		assertNotNull(generado);
		String texto = FilasReporteAL.texto(generado);
		assertTrue(texto, texto.contains("LUISA") && texto.contains("MARTINEZ") && texto.contains("RFCPRE731001"));
	}

	@Test
	public void carteraPorRamoDeLaListaDeCarteras() throws Exception {
		ReportesConsultaALTest.credito(filas, 733001, "RFCRAM733001", "2025-06-10");
		filas.put("cartera", "id_cartera", 733001, "fecha", "2026-05-29", "id_cat_tipo_cartera", 3);
		filas.put("cartera_detalle", "id_cartera_detalle", 733001, "id_cartera", 733001, "id_credito_otorgado", 733001,
				"saldo_capital", 7330.5);
		// signed in, as the dashboard update that follows each portfolio report asks
		ClienteEjemplo cliente = new ClienteEjemplo(null);
		cliente.firmar(cliente.registrarUsuario());
		FlexContext.getFlexSession().setAttribute("TableroControlVO", new TableroControlVO(7330, 731, "P731", 7310, 73));
		FiltrosCarterasVO cartera = new FiltrosCarterasVO();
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
		ReportesConsultaALTest.credito(filas, 733701, "RFCDIN733701", "2025-06-10", null, 731001, "id_cat_oficina", 731);
		filas.put("cat_tipo_od", "id_cat_tipo_od", 731001, "descripcion", "DESCUENTO AL", "id_tipo_od", 731);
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
		ReporteVO generado = servicio.consultaReporte("DinamicosDeOrdenesDeDescuentoReport", vo,
				new ArrayList<Integer>(Arrays.asList(1, 2, 3)));
		assertNotNull(generado);
		String texto = FilasReporteAL.texto(generado);
		assertTrue(texto, texto.contains("733701") && texto.contains("RFCDIN733701") && texto.contains("ANA LOPEZ RUIZ"));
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
		vo.setFechaInicial(Date.valueOf("2026-07-01"));
		vo.setFechaFinal(Date.valueOf("2026-07-01"));
		ReporteVO generado = servicio.consultaReporte("ArchivoConcentradoTransaccionesReport", vo);
		assertNotNull(generado);
		Properties config = new Properties();
		config.load(getClass().getResourceAsStream("/config.properties"));
		String archivo = new String(Files.readAllBytes(new File(config.getProperty("reports.exportPath"),
				generado.getNombre()).toPath()), StandardCharsets.UTF_8);
		// day, loan type 731001, state 73, ramo 731, no allotment, appointment 07, no payment form, bank 7310 (the
		// delegation's), "00", one loan issued worth 7000.00 net and 7310.50 gross
		assertTrue(archivo, archivo.contains("260701731001737310070073100000010000700000"));
		assertTrue(archivo, archivo.contains("00000000000000731050"));
	}
}
