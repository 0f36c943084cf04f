package net.evdator.application.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.example.ClienteEjemplo;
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
public class Rep2CarterasTest extends Rep2ReporteSupport {

	@BeforeClass
	public static void sesion() {
		ClienteEjemplo cliente = new ClienteEjemplo(null);
		cliente.firmar(cliente.registrarUsuario());
		FlexContext.getFlexSession().setAttribute("TableroControlVO", new TableroControlVO(97001, 97001, "97P", 97001, 97));
		row("cat_entidad_fed", "id_cat_entidad_fed", 97, "nombre", "REPB ENTIDAD");
		for (int tipo = 1; tipo <= 3; tipo++) {
			row("cat_tipo_cartera", "id_cat_tipo_cartera", tipo, "descripcion", "TIPO " + tipo, "eliminado", "0");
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
		String[] entradas = {"Créditos de Cartera Vigente por Año de Otorgamiento", "Créditos de Cartera Vencida por Año de Otorgamiento",
				"Créditos de Cartera Morosa por Año de Otorgamiento"};
		String[] titulos = {"CARTERA VIGENTE", "CARTERA VENCIDA", "CARTERA MOROSA"};
		FiltroVO filtro = filtro();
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
		assertEquals(3, generados.size());
		for (int i = 0; i < 3; i++) {
			String nombre = generados.get(i).getNombre();
			String html = texto(generados.get(i));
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
			assertTrue(nombre, html.contains("REPB ENTIDAD") && html.contains("REPB TIPO") && html.contains("9780" + (i + 1) + ".0"));
		}
	}

	@Test
	public void relacionDeCarterasComparesCurrentAndOverdueByDelegation() throws Exception {
		row("cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
		// the report asks for these fixed catalog rows (portfolio types 1 and 2, order type 1) to be active
		jdbc.update("UPDATE cat_tipo_cartera SET eliminado = '0' WHERE id_cat_tipo_cartera IN (1, 2) AND eliminado IS NULL");
		jdbc.update("UPDATE cat_tipo_od SET eliminado = '0' WHERE id_cat_tipo_od = 1 AND eliminado IS NULL");
		row("credito_sol", "id_credito_sol", 97014, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", 97018,
				"id_cat_unidad_admin", 97001, "num_renrivan", 97001);
		row("credito_otorgado", "id_credito_otorgado", 97014, "numero_prestamo", 97014, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"id_cat_oficina", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", 97014,
				"num_renrivan", 97001);
		row("orden_descuento", "id_orden_descuento", 97014, "id_credito_otorgado", 97014, "id_cat_tipo_od", 1, "id_cat_pagaduria", "97P",
				"id_cat_ramo", 97001);
		for (int tipo = 1; tipo <= 2; tipo++) {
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
		assertTrue(html, html.contains("REPB DELEGACION") && html.contains("97601.0") && html.contains("97602.0"));
	}
}
