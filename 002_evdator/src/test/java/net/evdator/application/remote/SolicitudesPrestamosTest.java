package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.remote.ws.WSOtorgarPrestamoBeanLocal;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Requests and loans on delegation 918 (FilasNegocio): the visual rejection of a request found by
 * RFC and by folio (a request without certifier, payment form or appointment), its rejections, and
 * the web service's cancellation of a stored loan.
 */
public class SolicitudesPrestamosTest {

	private static final int ANIO = Calendar.getInstance().get(Calendar.YEAR);

	private static Main main;

	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		FilasNegocio.catalogos(jdbc);
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	@Test
	public void aRequestWithoutOptionalLinksIsFoundByRfcAndByFolio() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918011, "EVA", "RUIZB", "SOTOB", "RUSE918011");
		FilasNegocio.solicitud(jdbc, 918011, 918011, ANIO, 918011);
		FilasNegocio.solicitud(jdbc, 918012, 918011, ANIO, 918012);
		RechazoVisualBeanLocal bean = main.lookup("RechazoVisualBean", RechazoVisualBeanLocal.class);

		List<CreditoSol> porRfc = bean.buscarSolicitudPorRFC("RUSE918011");
		assertEquals(2, porRfc.size());
		assertEquals(918011 + 918012, porRfc.get(0).getIdCreditoSol() + porRfc.get(1).getIdCreditoSol());

		List<String> porFolio = bean.buscarSolicitudPorFolioyAnio(918012, ANIO);
		assertEquals(Arrays.asList("918012.0", "EVA RUIZB SOTOB", "RUSE918011"), porFolio);
	}

	@Test
	public void aRejectionIsStoredListedAndOvercome() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918013, "IVAN", "RUIZB", "SOTOB", "RUSI918013");
		FilasNegocio.solicitud(jdbc, 918013, 918013, ANIO, 918013);
		jdbc.update("INSERT INTO cat_rechazo (id_cat_rechazo, descripcion, eliminado, tipo_rechazo) VALUES (918, 'RECHAZO B3', '0', 'V') ON CONFLICT DO NOTHING");
		jdbc.update("DELETE FROM sol_rechazada WHERE id_credito_sol = 918013 OR id_cat_rechazo = 918");
		RechazoVisualBeanLocal bean = main.lookup("RechazoVisualBean", RechazoVisualBeanLocal.class);

		assertTrue(bean.registraRechazos(918013, Arrays.asList(918)));
		List<CatRechazo> rechazos = bean.consultaRechazosFolio(918013);
		assertEquals(1, rechazos.size());
		assertEquals("RECHAZO B3", rechazos.get(0).getDescripcion());

		assertTrue(bean.eliminarSolicitudRechazada(918013, Arrays.asList(918)));
		assertEquals(0, bean.consultaRechazosFolio(918013).size());
	}

	@Test
	public void theWebServiceCancelsAStoredLoanByItsNumber() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 918021, "OSCAR", "DIAZB", "MORAB", "DIMO918021");
		FilasNegocio.solicitud(jdbc, 918020, 918021, ANIO, 918020);
		jdbc.update("DELETE FROM cancela_prestamo WHERE id_credito_otorgado = 918020");
		jdbc.update("INSERT INTO saldo (id_saldo, capital_real) VALUES (918020, 5000) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO credito_otorgado (id_credito_otorgado, id_credito_sol, num_renrivan, id_cat_oficina, id_cat_delegacion, id_cat_entidad_fed,"
				+ " id_cat_unidad_admin, id_cat_pagaduria, id_cat_ramo, numero_prestamo, anio_folio, id_saldo)"
				+ " VALUES (918020, 918020, 918021, ?, ?, ?, ?, ?, ?, 918020918, ?, 918020)"
				+ " ON CONFLICT (id_credito_otorgado) DO UPDATE SET id_saldo = 918020, numero_prestamo = 918020918", FilasNegocio.OFICINA, FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD, FilasNegocio.UNIDAD,
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO);
		jdbc.update("INSERT INTO cat_mot_can_pres (id_cat_mot_can_pres, cargo_reserva_garantia, descripcion) VALUES (918, '0', 'MOTIVO B3') ON CONFLICT DO NOTHING");
		WSOtorgarPrestamoBeanLocal bean = main.lookup("WSOtorgarPrestamoBean", WSOtorgarPrestamoBeanLocal.class);

		assertEquals(1, bean.cancelarPrestamo(918020918.0, new Date(), 918, 918, "OF-B3-918"));
		assertEquals("OF-B3-918", jdbc.queryForObject("SELECT oficio FROM cancela_prestamo WHERE id_credito_otorgado = 918020", String.class));
	}
}
