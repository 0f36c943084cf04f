package net.evdator.application.remote;

import static net.evdator.application.remote.FilasB2.jdbc;
import static net.evdator.application.remote.FilasB2.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.util.List;

import net.evdator.application.integration.entity.EstatusPrestamo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The statuses of loans 17201 and 17202 (FilasB2), each with a status 17201 and an alternate
 * status 17201 of 1999-07-11 and 1999-07-12: the latest status and alternate status of a loan
 * are changed by its number and read back, and the status history is listed (two loans' new
 * alternate status on one day, cambiarEstatusPrestamos, is ContextoNegocioTest's).
 */
public class EstatusTest {

	@BeforeClass
	public static void start() throws Exception {
		FilasB2.start();
		for (int estatus : new int[] { 17201, 17202, 17203 }) {
			row("cat_estatus_pres", "id_cat_estatus_pres", estatus, "id_estatus_pres", estatus, "descripcion_estatus", "B2 " + estatus,
					"eliminado", "0");
		}
		for (int n : new int[] { 17201, 17202 }) {
			FilasB2.prestamo(n);
			jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado = ? OR id_estatus_prestamo = ?", n, n);
			jdbc.update("DELETE FROM estatus_alt_cred WHERE id_credito_otorgado = ? OR id_estatus_alt_cred = ?", n, n);
			row("estatus_prestamo", "id_estatus_prestamo", n, "id_credito_otorgado", n, "id_cat_estatus_pres", 17201, "fecha_estatus",
					Date.valueOf("1999-07-" + (n - 17190)));
			row("estatus_alt_cred", "id_estatus_alt_cred", n, "id_credito_otorgado", n, "id_cat_estatus_pres", 17201, "fecha_estatus",
					Date.valueOf("1999-07-" + (n - 17190)));
		}
	}

	@AfterClass
	public static void stop() {
		FilasB2.main.close();
	}

	@Test
	public void theLatestStatusOfALoanIsChangedByItsNumber() throws Exception {
		EstatusCreditoBeanLocal bean = FilasB2.bean("EstatusCreditoBean", EstatusCreditoBeanLocal.class);
		assertTrue(bean.actualizarEstatusPrestamo(17201.0, 17202));
		assertEquals(17202, jdbc.queryForInt("SELECT id_cat_estatus_pres FROM estatus_prestamo WHERE id_estatus_prestamo = 17201"));
		assertTrue(bean.actualizarEstatusAlternoPrestamo(17201.0, 17203));
		assertEquals(Integer.valueOf(17203), bean.consultarEstatusAlternoPrestamo(17201.0));
	}

	@Test
	public void theStatusHistoryOfALoan() throws Exception {
		List<EstatusPrestamo> lista = FilasB2.bean("EstatusPrestamoBean", EstatusPrestamoBeanLocal.class).consultaEstatusPrestamo(17202.0);
		assertEquals(1, lista.size());
		assertEquals(Integer.valueOf(17202), lista.get(0).getIdEstatusPrestamo());
	}
}
