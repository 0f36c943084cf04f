/*
 * Checks the two treasury reconciliations of ConciliacionesTesoreriaService on pagaduría 97003 of
 * ramo 97001. Each test puts payroll or invoice rows for one year and half-month and asks the
 * service for that pagaduría and period. It then looks in the rendered text for the pagaduría id,
 * its description and the summed amount. The treasury endpoint property is set once, before the
 * context used by the tests is fetched.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.evdator.application.Main;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.service.ConciliacionesTesoreriaService;
import net.evdator.application.vo.ReporteVO;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The branch-level treasury reconciliations as the client asks for them: ConciliacionesTesoreriaService
 * sums the invoice or payroll rows of a pagaduría and half-month and hands the figures to the report.
 */
public class ReportesConciliacionesTest extends ReporteServicioSupport {

	static ConciliacionesTesoreriaService conciliaciones;

	static {
		// the treasury stand-in, whose address the treasury client takes when the context starts
		try {
			System.setProperty("tesoreria.endpoint", stubs.tesoreria.TesoreriaStubServer.start(0).getEndpoint());
		} catch (Exception e) {
			// A failed start becomes a class initialization error, so no test in this class runs.
			throw new ExceptionInInitializerError(e);
		}
		// The property is already set when this close runs, so the context that servicio() fetches
		// starts with the treasury endpoint in place.
		Main.businessContext().close();
	}

	@BeforeClass
	public static void servicio() {
		conciliaciones = (ConciliacionesTesoreriaService) Main.businessContext().getBean("conciliacionesTesoreriaService");
		// Pagaduría 97003 of ramo 97001 is the key that CatPagaduriaId("97003", 97001) names in
		// both tests.
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "97003", "id_cat_ramo", 97001, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"descripcion", "REPB PAGADURIA C");
	}

	@Test
	public void nominaGlobalShowsThePayrollTotalOfThePagaduria() throws Exception {
		row("carga_nomina", "id_carga_nomina", 97407);
		row("nomina", "id_nomina", 97407, "anio", 1996, "quincena", 21, "id_cat_ramo", 97001, "id_cat_pagaduria", "97003", "eliminado", "0",
				"id_carga_nomina", 97407);
		// desc_personal 97400.0 plus desc_adicional 1.5 give the 97401.5 the test looks for.
		row("nomina_detalle", "id_nomina_detalle", 97407, "fk_nomina", 97407, "desc_personal", 97400.0, "desc_adicional", 1.5);
		ReporteVO vo = conciliaciones.conciliacionNominaGlobal(new CatPagaduriaId("97003", 97001), 21, 1996);
		assertNotNull(vo);
		String html = texto(vo);
		// The rendered text is the assertion message, so a failure prints what the report actually
		// held.
		assertTrue(html, html.contains("97003") && html.contains("REPB PAGADURIA C") && html.contains("97401.5") && html.contains("1996"));
	}

	@Test
	public void facturaRealGlobalShowsTheInvoiceTotalOfThePagaduria() throws Exception {
		// capital 97000.0 + iva 2.0 + interes_capital 0.5, with the other interest columns at
		// zero, give 97002.5.
		row("fac_real_dep_det", "id_factura_real_dep", 97408, "anio", 1996, "quincena", 22, "id_cat_ramo", 97001, "id_cat_pagaduria", "97003",
				"capital", 97000.0, "iva", 2.0, "interes_capital", 0.5, "interes_moratorio", 0.0, "interes_moratorio_dependencia", 0.0,
				"interes_original", 0.0);
		ReporteVO vo = conciliaciones.conciliacionFacturaRealGlobal(new CatPagaduriaId("97003", 97001), 22, 1996);
		assertNotNull(vo);
		String html = texto(vo);
		assertTrue(html, html.contains("97003") && html.contains("REPB PAGADURIA C") && html.contains("97002.5"));
	}
}
