/*
 * Tests the portfolio reports as the client requests them through consultaReporteCarteras. The
 * inherited start method puts loan 97001 and its catalogs. sesion then signs a client in, stores
 * its dashboard in the Flex session, and puts three portfolios of types 1 to 3, each with one
 * detail of loan 97001 and balances of 97801.0 to 97803.0. Each test adds rows through row,
 * enCartera or vencido, sets year and quincena on the filter, names entries as the client labels
 * them, and checks the generated reports in order. Rows survive reruns, so ids stay apart: 97xxx,
 * 741xxx and 751xxx. salir clears the session once all tests have run.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.FiltrosCarterasVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.TableroControlVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.security.context.SecurityContextHolder;

import flex.messaging.FlexContext;

/**
 * The portfolio reports as the client asks for them: consultaReporteCarteras with the chosen
 * entries, from a signed-in client whose session holds its dashboard (TableroControlVO).
 */
public class ReportesCarterasTest extends ReporteServicioSupport {

	@BeforeClass
	public static void sesion() {
		ClienteEjemplo cliente = new ClienteEjemplo(null);
		cliente.firmar(cliente.registrarUsuario());
		// The dashboard holds the ids of the rows that credito put, so the reports find that
		// delegation, pagaduria and state.
		FlexContext.getFlexSession().setAttribute("TableroControlVO", new TableroControlVO(97001, 97001, "97P", 97001, 97));
		// The state row already exists after credito, so this insert does nothing.
		row("cat_entidad_fed", "id_cat_entidad_fed", 97, "nombre", "REPB ENTIDAD");
		for (int tipo = 1; tipo <= 3; tipo++) {
			row("cat_tipo_cartera", "id_cat_tipo_cartera", tipo, "descripcion", "TIPO " + tipo, "eliminado", "0");
			// Portfolio id and balance follow the type: type 2 gives portfolio 97012 with balance
			// 97802.0. Both portfolio and detail are dated the last day of June, the month of
			// quincena 12.
			row("cartera", "id_cartera", 97010 + tipo, "fecha", java.sql.Date.valueOf("1997-06-30"), "id_cat_tipo_cartera", tipo,
					"id_cat_tipo_prestamo", 97018);
			row("cartera_detalle", "id_cartera_detalle", 97010 + tipo, "id_cartera", 97010 + tipo, "id_credito_otorgado", 97001,
					"saldo_capital", 97800.0 + tipo, "int_dev_no_pagado", 0.0, "interes_moratorio", 0.0);
		}
	}

	@AfterClass
	public static void salir() {
		SecurityContextHolder.clearContext();
		FlexContext.clearThreadLocalObjects();
	}

	@Test
	public void creditosPorAnioDeOtorgamientoOnePerPortfolio() throws Exception {
		// One report is generated per entry, in entry order, so titles and balances below are
		// checked by index.
		String[] entradas = {"Créditos de Cartera Vigente por Año de Otorgamiento", "Créditos de Cartera Vencida por Año de Otorgamiento",
				"Créditos de Cartera Morosa por Año de Otorgamiento"};
		String[] titulos = {"CARTERA VIGENTE", "CARTERA VENCIDA", "CARTERA MOROSA"};
		FiltroVO filtro = filtro();
		// historico with quincena 12 reads the stored portfolio of that quincena. Two quincenas
		// make a month, so quincena 12 falls in June.
		filtro.setHistorico(true);
		filtro.setQuincena(12);
		filtro.setAnio(1997);
		filtro.setIdCatDelegacion(97001);
		List<FiltrosCarterasVO> elegidas = new ArrayList<FiltrosCarterasVO>();
		for (String entrada : entradas) {
			FiltrosCarterasVO cartera = new FiltrosCarterasVO();
			cartera.setNombreReporte(entrada);
			elegidas.add(cartera);
		}
		filtro.setReportesCartera(elegidas);
		List<ReporteVO> generados = reportes.consultaReporteCarteras(filtro);
		// One report per chosen entry.
		assertEquals(3, generados.size());
		for (int i = 0; i < 3; i++) {
			String nombre = generados.get(i).getNombre();
			String html = texto(generados.get(i));
			// For i = 0 the expected text is 97801.0, the balance of the type 1 portfolio, so
			// report i must read portfolio type i + 1.
			assertTrue(nombre, html.contains(titulos[i]) && html.contains("1997") && html.contains("9780" + (i + 1) + ".0"));
		}
	}

	@Test
	public void carteraDeCreditosOnePerPortfolio() throws Exception {
		String[] entradas = {"Cartera Vigente de Créditos", "Cartera Vencida de Créditos", "Cartera Morosa de Créditos"};
		FiltroVO filtro = filtro();
		filtro.setHistorico(true);
		filtro.setQuincena(12);
		filtro.setAnio(1997);
		List<FiltrosCarterasVO> elegidas = new ArrayList<FiltrosCarterasVO>();
		for (String entrada : entradas) {
			FiltrosCarterasVO cartera = new FiltrosCarterasVO();
			cartera.setNombreReporte(entrada);
			elegidas.add(cartera);
		}
		filtro.setReportesCartera(elegidas);
		List<ReporteVO> generados = reportes.consultaReporteCarteras(filtro);
		assertEquals(3, generados.size());
		for (int i = 0; i < 3; i++) {
			String nombre = generados.get(i).getNombre();
			String html = texto(generados.get(i));
			// These reports print the state and loan type descriptions from credito's rows beside
			// each portfolio's balance.
			assertTrue(nombre, html.contains("REPB ENTIDAD") && html.contains("REPB TIPO") && html.contains("9780" + (i + 1) + ".0"));
		}
	}

	@Test
	public void relacionDeCarterasComparesCurrentAndOverdueByDelegation() throws Exception {
		// The order-type row that the discount order below names.
		row("cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
		// the report asks for these fixed catalog rows (portfolio types 1 and 2, order type 1) to be active
		jdbc.update("UPDATE cat_tipo_cartera SET eliminado = '0' WHERE id_cat_tipo_cartera IN (1, 2) AND eliminado IS NULL");
		// Only rows whose eliminado is null are touched; a row already set to either value is left
		// as it is.
		jdbc.update("UPDATE cat_tipo_od SET eliminado = '0' WHERE id_cat_tipo_od = 1 AND eliminado IS NULL");
		// A second loan of the same holder and catalogs, with its own request and discount order,
		// so the relation counts a loan that has an order.
		row("credito_sol", "id_credito_sol", 97014, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", 97018,
				"id_cat_unidad_admin", 97001, "num_renrivan", 97001);
		row("credito_otorgado", "id_credito_otorgado", 97014, "numero_prestamo", 97014, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"id_cat_oficina", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", 97014,
				"num_renrivan", 97001);
		row("orden_descuento", "id_orden_descuento", 97014, "id_credito_otorgado", 97014, "id_cat_tipo_od", 1, "id_cat_pagaduria", "97P",
				"id_cat_ramo", 97001);
		for (int tipo = 1; tipo <= 2; tipo++) {
			// Portfolio ids 97021 and 97022, types 1 and 2, dated in January, the month of
			// quincena 2. Their balances are 97601.0 and 97602.0.
			row("cartera", "id_cartera", 97020 + tipo, "fecha", java.sql.Date.valueOf("1997-01-20"), "id_cat_tipo_cartera", tipo,
					"id_cat_tipo_prestamo", 97018);
			row("cartera_detalle", "id_cartera_detalle", 97020 + tipo, "id_cartera", 97020 + tipo, "id_credito_otorgado", 97014,
					"saldo_capital", 97600.0 + tipo, "int_dev_no_pagado", 0.0, "interes_moratorio", 0.0);
		}
		FiltroVO filtro = filtro();
		filtro.setAnio(1997);
		filtro.setQuincena(2);
		filtro.setIdCatDelegacion(97001);
		FiltrosCarterasVO cartera = new FiltrosCarterasVO();
		cartera.setNombreReporte("Relación de las Carteras Vigente y Vencida respecto de la Cartera Total");
		List<FiltrosCarterasVO> elegidas = new ArrayList<FiltrosCarterasVO>();
		elegidas.add(cartera);
		filtro.setReportesCartera(elegidas);
		List<ReporteVO> generados = reportes.consultaReporteCarteras(filtro);
		assertEquals(1, generados.size());
		String html = texto(generados.get(0));
		// Both balances appear under the delegation, current and overdue together.
		assertTrue(html, html.contains("REPB DELEGACION") && html.contains("97601.0") && html.contains("97602.0"));
	}

	/** The portfolio reports the client's entries name, generated for the filter. */
	static List<ReporteVO> carteras(FiltroVO filtro, String entrada) {
		FiltrosCarterasVO cartera = new FiltrosCarterasVO();
		cartera.setNombreReporte(entrada);
		List<FiltrosCarterasVO> elegidas = new ArrayList<FiltrosCarterasVO>();
		elegidas.add(cartera);
		// The filter's list is replaced by this single entry, so each call yields only the reports
		// of that entry.
		filtro.setReportesCartera(elegidas);
		return reportes.consultaReporteCarteras(filtro);
	}

	/** A loan of holder 97001 with the given pagaduría and loan type, and its portfolio row of the type and date. */
	static void enCartera(int id, String pagaduria, int tipoPrestamo, int tipoCartera, String fecha) {
		row("credito_sol", "id_credito_sol", id, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", tipoPrestamo,
				"id_cat_unidad_admin", 97001, "num_renrivan", 97001);
		row("credito_otorgado", "id_credito_otorgado", id, "numero_prestamo", id, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"id_cat_oficina", 97001, "id_cat_pagaduria", pagaduria, "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", id,
				"num_renrivan", 97001, "fecha_otorgamiento", java.sql.Date.valueOf("1993-01-15"), "capital_original", 1000.0);
		row("cartera", "id_cartera", id, "fecha", java.sql.Date.valueOf(fecha), "id_cat_tipo_cartera", tipoCartera, "id_cat_tipo_prestamo", tipoPrestamo);
		// Loan, request, portfolio and detail all share the id, and the balance equals it: id
		// 97303 gives 97303.0, the number the assertions look for.
		row("cartera_detalle", "id_cartera_detalle", id, "id_cartera", id, "id_credito_otorgado", id, "saldo_capital", id + 0.0,
				"int_dev_no_pagado", 0.0, "interes_moratorio", 0.0);
	}

	@Test
	public void carteraVencidaPorAcreditadoListsTheOverdueLoanWithItsPayments() throws Exception {
		// A pagaduria of its own with a special ramo row for it, which the overdue report joins
		// through.
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "97V", "id_cat_ramo", 97001, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97");
		row("cat_ramo_especial", "id_cat_ramo_especial", 97301, "id_cat_pagaduria", "97V", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001,
				"eliminado", "0");
		row("cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
		row("cat_estatus_pres", "id_cat_estatus_pres", 97301, "id_estatus_pres", 97301, "descripcion_estatus", "REPB VENCIDA");
		// Portfolio type 2, the overdue one, dated at the end of June, the month of quincena 12.
		enCartera(97301, "97V", 97018, 2, "1994-06-30");
		row("orden_descuento", "id_orden_descuento", 97301, "id_credito_otorgado", 97301, "id_cat_tipo_od", 1, "id_cat_pagaduria", "97V",
				"id_cat_ramo", 97001);
		row("estatus_prestamo", "id_estatus_prestamo", 97301, "id_credito_otorgado", 97301, "id_cat_estatus_pres", 97301,
				"fecha_estatus", java.sql.Date.valueOf("1994-05-01"));
		row("pago_prestamo", "id_pago_prestamo", 97301, "id_credito_otorgado", 97301, "monto", 97311.0, "fecha", java.sql.Date.valueOf("1994-04-15"));
		FiltroVO filtro = filtro();
		filtro.setAnio(1994);
		filtro.setQuincena(12);
		filtro.setIdCatDelegacion(97001);
		// The entry must match the client's label exactly, including its double space.
		List<ReporteVO> generados = carteras(filtro, "Cartera Vencida por  Acreditado");
		assertEquals(1, generados.size());
		String html = texto(generados.get(0));
		// The month name comes from quincena 12. The RFC is the holder's, and the payment amount
		// and loan id come from the rows above.
		assertTrue(html, html.contains("CARTERA VENCIDA POR ACREDITADO") && html.contains("JUNIO") && html.contains("REPB970101")
				&& html.contains("97V") && html.contains("97311") && html.contains("97301"));
	}

	@Test
	public void resumenDeLasCarterasCountsTheAdditionalLoansByProvider() throws Exception {
		// Loan type 13, which this entry counts as additional.
		row("cat_tipo_prestamo", "id_cat_tipo_prestamo", 13, "descripcion", "ADICIONAL");
		row("proveedor", "id_proveedor", 97001, "razon_social", "REPB PROVEEDOR");
		enCartera(97302, "97P", 13, 1, "1994-06-15");
		// enCartera does not set a provider, and set here it holds again on a rerun.
		jdbc.update("UPDATE credito_otorgado SET id_proveedor = 97001 WHERE id_credito_otorgado = 97302");
		FiltroVO filtro = filtro();
		filtro.setAnio(1994);
		filtro.setQuincena(12);
		filtro.setIdCatDelegacion(97001);
		List<ReporteVO> generados = carteras(filtro,
				"Carteras por Entidad, Delegación, Unidad Administrativa, Oficina, Proveedor y Número de Créditos para Créditos Adicionales.");
		assertEquals(1, generados.size());
		String html = texto(generados.get(0));
		assertTrue(html, html.contains("junio") && html.contains("REPB PROVEEDOR") && html.contains("REPB OFICINA") && html.contains("TIPO 1"));
	}

	/** two additional loans of a provider in an odd fortnight's month (11: June): one row that counts both */
	@Test
	public void resumenDeLasCarterasCountsTheLoansOfAnOddFortnight() throws Exception {
		row("cat_tipo_prestamo", "id_cat_tipo_prestamo", 13, "descripcion", "ADICIONAL");
		row("proveedor", "id_proveedor", 97331, "razon_social", "REPB PROVEEDOR DOS");
		for (int id = 97331; id <= 97332; id++) {
			// Both loans fall in June, the month of quincena 11, under one provider, so the
			// summary shows one row for the provider with a count of 2.
			enCartera(id, "97P", 13, 1, "1993-06-10");
			jdbc.update("UPDATE credito_otorgado SET id_proveedor = 97331 WHERE id_credito_otorgado = ?", id);
		}
		FiltroVO filtro = filtro();
		filtro.setAnio(1993);
		filtro.setQuincena(11);
		filtro.setIdCatDelegacion(97001);
		List<ReporteVO> generados = carteras(filtro,
				"Carteras por Entidad, Delegación, Unidad Administrativa, Oficina, Proveedor y Número de Créditos para Créditos Adicionales.");
		assertEquals(1, generados.size());
		String texto = FilasReporteAL.texto(generados.get(0));
		// FilasReporteAL.texto joins adjacent cells with single spaces, so provider, count and
		// portfolio type read as one string.
		assertTrue(texto, texto.contains("junio") && texto.contains("REPB PROVEEDOR DOS 2 TIPO 1"));
	}

	/** the entries "Cartera Vigente por Ramo" and "Cartera Vencida por Ramo": the by-branch report of each portfolio */
	@Test
	public void carteraVigenteYVencidaPorRamo() throws Exception {
		// No delegation is set, so this reads the June portfolios that sesion put for every
		// delegation.
		FiltroVO filtro = filtro();
		filtro.setQuincena(12);
		filtro.setAnio(1997);
		List<FiltrosCarterasVO> elegidas = new ArrayList<FiltrosCarterasVO>();
		for (String entrada : new String[] {"Cartera Vigente por Ramo", "Cartera Vencida por Ramo"}) {
			FiltrosCarterasVO cartera = new FiltrosCarterasVO();
			cartera.setNombreReporte(entrada);
			elegidas.add(cartera);
		}
		filtro.setReportesCartera(elegidas);
		List<ReporteVO> generados = reportes.consultaReporteCarteras(filtro);
		assertEquals(2, generados.size());
		String vigente = FilasReporteAL.texto(generados.get(0));
		// The first report reads the type 1 portfolio (97801.0) and the second the type 2
		// portfolio (97802.0).
		assertTrue(vigente, vigente.contains("CARTERA VIGENTE DE CRÉDITOS POR RAMO DE JUNIO 1997") && vigente.contains("97801.0"));
		String vencida = FilasReporteAL.texto(generados.get(1));
		assertTrue(vencida, vencida.contains("CARTERA VENCIDA DE CRÉDITOS POR RAMO DE JUNIO 1997") && vencida.contains("97802.0"));
	}

	@Test
	public void carteraPorRamoYTipoPrestamoListsTheOfficesWithPortfolioOnTheDate() throws Exception {
		// The type 3 portfolio is dated on fechaCartera, the date the listing by office reads.
		enCartera(97303, "97P", 97018, 3, "1994-06-30");
		FiltroVO filtro = filtro();
		filtro.setFechaCartera(java.sql.Date.valueOf("1994-06-30"));
		filtro.setHistorico(true);
		filtro.setQuincena(12);
		filtro.setAnio(1994);
		filtro.setIdCatDelegacion(97001);
		List<ReporteVO> generados = carteras(filtro, "Cartera de créditos por Ramo y Tipo Préstamo");
		// the entry makes two reports: the totals by branch and type in the quincena, then the listing by office
		assertEquals(2, generados.size());
		String totales = texto(generados.get(0));
		assertTrue(totales, totales.contains("REPB TIPO") && totales.contains("97303.0"));
		String html = texto(generados.get(1));
		assertTrue(html, html.contains("REPB ENTIDAD") && html.contains("REPB UNIDAD") && html.contains("REPB OFICINA"));
	}

	@Test
	public void carteraVigentePorAcreditadoTotalsTheQuincenasPaid() throws Exception {
		row("cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
		row("cat_estatus_pres", "id_cat_estatus_pres", 741001, "id_estatus_pres", 741001, "descripcion_estatus", "REPB VIGENTE");
		// the report reads the pagaduría as a number
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "74101", "id_cat_ramo", 97001, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97");
		// A current portfolio, type 1, dated in June, with status and payment rows below.
		enCartera(741001, "74101", 97018, 1, "1974-06-30");
		row("orden_descuento", "id_orden_descuento", 741001, "id_credito_otorgado", 741001, "id_cat_tipo_od", 1, "id_cat_pagaduria", "74101",
				"id_cat_ramo", 97001);
		row("estatus_prestamo", "id_estatus_prestamo", 741001, "id_credito_otorgado", 741001, "id_cat_estatus_pres", 741001,
				"fecha_estatus", java.sql.Date.valueOf("1974-05-01"));
		// five quincenas of 741.5 from the first, not cancelled: 4 x 741.5 owed in total
		row("pago_prestamo", "id_pago_prestamo", 741001, "id_credito_otorgado", 741001, "monto", 741.5, "cancelado", "0",
				"quincena_inicio", 1, "quincena_fin", 5, "anio_inicio", 1974, "anio_fin", 1974, "fecha", java.sql.Date.valueOf("1974-04-15"));
		FiltroVO filtro = filtro();
		filtro.setAnio(1974);
		filtro.setQuincena(12);
		filtro.setIdCatEntidadFed(97);
		filtro.setIdCatDelegacion(97001);
		List<ReporteVO> generados = carteras(filtro, "Cartera Vigente por  Acreditado");
		assertEquals(1, generados.size());
		String html = texto(generados.get(0));
		// The loan's balance is 741001.0, its id, and 2966.0 is the owed total the row above works
		// out.
		assertTrue(html, html.contains("CARTERA VIGENTE POR ACREDITADO") && html.contains("REPB970101") && html.contains("741001.0")
				&& html.contains("2966.0"));
	}

	/**
	 * Loan id of pagaduría 74101 in the overdue portfolio, its last payment (of the cash payment
	 * type of the code) on the pago date and its cancellation on the cancelacion date.
	 */
	static void vencido(int id, int tipoPagCaja, double monto, String pago, String cancelacion) {
		// The rows before enCartera are the same on every call, so a second call adds nothing to
		// them.
		row("cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "74101", "id_cat_ramo", 97001, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97");
		row("cat_ramo_especial", "id_cat_ramo_especial", 741002, "id_cat_pagaduria", "74101", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001,
				"eliminado", "0");
		// the code is unique: the row of the code, whichever test put it
		row("cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 741000 + tipoPagCaja, "id_tipo_pag_caja", tipoPagCaja, "descripcion", "REPB PAGO " + tipoPagCaja);
		// The id under the cash payment code, whichever row holds that code.
		Integer tipo = jdbc.queryForObject("SELECT id_cat_tipo_pag_caja FROM cat_tipo_pag_caja WHERE id_tipo_pag_caja = ?", Integer.class, tipoPagCaja);
		row("cat_estatus_pres", "id_cat_estatus_pres", 741002, "id_estatus_pres", 741002, "descripcion_estatus", "REPB VENCIDO");
		// Portfolio type 2, overdue, dated at the end of February.
		enCartera(id, "74101", 97018, 2, "1974-02-28");
		row("orden_descuento", "id_orden_descuento", id, "id_credito_otorgado", id, "id_cat_tipo_od", 1, "id_cat_pagaduria", "74101",
				"id_cat_ramo", 97001);
		// The status date is the cancellation date, so both place the loan in the same quincena.
		row("estatus_prestamo", "id_estatus_prestamo", id, "id_credito_otorgado", id, "id_cat_estatus_pres", 741002,
				"fecha_estatus", java.sql.Date.valueOf(cancelacion));
		row("pago_prestamo", "id_pago_prestamo", id, "id_credito_otorgado", id, "monto", monto, "id_cat_tipo_pag_caja", tipo,
				"fecha", java.sql.Date.valueOf(pago));
		row("cancela_prestamo", "id_cancela_prestamo", id, "id_credito_otorgado", id, "fecha", java.sql.Date.valueOf(cancelacion));
	}

	@Test
	public void prestamosVencidosPorIncosteabilidadListsTheLoanCancelledInTheQuincena() throws Exception {
		// Cash code 51 with payment and cancellation both inside the quincena the filter picks.
		vencido(741002, 51, 741.25, "1974-03-10", "1974-03-18");
		FiltroVO filtro = filtro();
		// the report runs from the start of the quincena of fechaInicial (16/03) to that date
		filtro.setFechaInicial(java.sql.Date.valueOf("1974-03-20"));
		filtro.setIdCatEntidadFed(97);
		filtro.setIdCatDelegacion(97001);
		List<ReporteVO> generados = carteras(filtro, "Reporte de los Préstamos Vencidos por Incosteabilidad");
		assertEquals(1, generados.size());
		String html = texto(generados.get(0));
		assertTrue(html, html.contains("incosteabilidad") && html.contains("16/03/1974") && html.contains("97, REPB ENTIDAD")
				&& html.contains("97001, REPB OFICINA") && html.contains("741002") && html.contains("741.25") && html.contains("REPB970101"));
	}

	@Test
	public void prestamosVencidosPorPrescripcionListsTheLoansCancelledInTheQuincena() throws Exception {
		// Both loans use cash code 48 and are cancelled in April's first quincena, before
		// fechaInicial, so both must be listed with their amounts.
		vencido(741003, 48, 741.75, "1974-04-02", "1974-04-05");
		vencido(741004, 48, 742.5, "1974-04-03", "1974-04-08");
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1974-04-10"));
		filtro.setIdCatEntidadFed(97);
		filtro.setIdCatDelegacion(97001);
		List<ReporteVO> generados = carteras(filtro, "Reporte de los Préstamos Vencidos por Prescripción");
		assertEquals(1, generados.size());
		String html = FilasReporteAL.texto(generados.get(0));
		// The header shows the start of that quincena, the first of April.
		assertTrue(html, html.contains("vencidos por prescripci") && html.contains("01/04/1974") && html.contains("741003")
				&& html.contains("741.75") && html.contains("741004") && html.contains("742.5"));
	}

	@Test
	public void carteraMorosaPorAcreditadoListsTheDelinquentLoans() throws Exception {
		row("cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
		row("cat_estatus_pres", "id_cat_estatus_pres", 741001, "id_estatus_pres", 741001, "descripcion_estatus", "REPB VIGENTE");
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "74101", "id_cat_ramo", 97001, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97");
		for (int i = 1; i <= 2; i++) {
			// i = 1 gives loan 751001 with a payment of 751.5 over quincenas 1 to 5; i = 2 gives
			// loan 751002 with 752.0 over quincenas 1 to 3.
			int id = 751000 + i;
			// Portfolio type 3, the delinquent one, dated in June.
			enCartera(id, "74101", 97018, 3, "1975-06-30");
			row("orden_descuento", "id_orden_descuento", id, "id_credito_otorgado", id, "id_cat_tipo_od", 1, "id_cat_pagaduria", "74101",
					"id_cat_ramo", 97001);
			row("estatus_prestamo", "id_estatus_prestamo", id, "id_credito_otorgado", id, "id_cat_estatus_pres", 741001,
					"fecha_estatus", java.sql.Date.valueOf("1975-05-0" + i));
			// quincenas 1 to 5 and 1 to 3: 4 x 751.5 and 2 x 752.0 owed
			row("pago_prestamo", "id_pago_prestamo", id, "id_credito_otorgado", id, "monto", 751.0 + i * 0.5, "cancelado", "0",
					"quincena_inicio", 1, "quincena_fin", 7 - 2 * i, "anio_inicio", 1975, "anio_fin", 1975, "fecha", java.sql.Date.valueOf("1975-04-15"));
		}
		FiltroVO filtro = filtro();
		filtro.setAnio(1975);
		filtro.setQuincena(12);
		filtro.setIdCatEntidadFed(97);
		filtro.setIdCatDelegacion(97001);
		List<ReporteVO> generados = carteras(filtro, "Cartera Morosa por  Acreditado");
		assertEquals(1, generados.size());
		String html = texto(generados.get(0));
		// Each loan's balance equals its id, and 3006.0 and 1504.0 are the owed totals from the
		// comment in the loop.
		assertTrue(html, html.contains("CARTERA MOROSA POR ACREDITADO") && html.contains("751001.0") && html.contains("3006.0")
				&& html.contains("751002.0") && html.contains("1504.0"));
	}

	@Test
	public void carteraDeCreditosByNameTotalsTheLastQuincenaByLoanType() throws Exception {
		row("cat_tipo_prestamo", "id_cat_tipo_prestamo", 97402, "descripcion", "REPB TIPO VENCIDA", "eliminado", "0");
		// without historico the report takes the quincena before today's
		java.sql.Date inicio = new java.sql.Date(DateUtil.getFechasQuincenaVencida()[0].getTime());
		for (int id = 97401; id <= 97402; id++) {
			enCartera(id, "97P", 97402, 2, inicio.toString());
		}
		// A rerun on a later day finds the old rows, so their date is moved to the current
		// quincena.
		jdbc.update("UPDATE cartera SET fecha = ? WHERE id_cartera IN (97401, 97402)", inicio);
		FiltroVO filtro = filtro();
		filtro.setHistorico(false);
		filtro.setIdTipoMovimiento(2);
		// The filter names the overdue report while genera is given the current-portfolio name,
		// and the expected title is the overdue one.
		filtro.setReportName("ReporteCarteraVencidaDeCreditos");
		filtro.setIdCatDelegacion(97001);
		// 194803.0 = 97401 + 97402: both overdue balances summed under their one loan type.
		genera("ReporteCarteraVigenteDeCreditos_Report", filtro, "CARTERA VENCIDA DE CREDITOS", "REPB TIPO VENCIDA", "194803.0");
	}
}
