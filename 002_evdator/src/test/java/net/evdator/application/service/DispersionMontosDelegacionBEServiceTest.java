/*
 * Writes two deposits for one delegation, in different months, through the business context's data
 * source, with an authenticated user set. It then asks the dispersionMontosDelegacionBEService
 * bean for the deposits within a date range. One range covers a single deposit. Another range
 * covers none and must raise SiicException 103. stop() clears the user and closes the context.
 */
package net.evdator.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.entity.DepositoDeleg;
import net.evdator.application.vo.MontoDiarioVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

/**
 * The daily amounts deposited to a delegation, as the dispersion session bean asks the service:
 * the deposits of the delegation dated within the range come back; a range without any is error
 * 103.
 */
public class DispersionMontosDelegacionBEServiceTest {

	private static final int DELEGACION = 94001;

	private static DispersionMontosDelegacionBEService servicio;

	@BeforeClass
	public static void start() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		servicio = Main.businessContext().getBean("dispersionMontosDelegacionBEService", DispersionMontosDelegacionBEService.class);
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken("ejemplo", "ejemplo", new GrantedAuthority[0]));
		// Only this delegation's deposits are removed. The bank is inserted only when missing, and
		// the delegation insert is skipped on conflict, so reruns keep both catalog rows.
		jdbc.update("DELETE FROM deposito_deleg WHERE id_cat_delegacion = ?", DELEGACION);
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_banco WHERE id_cat_banco = 94001") == 0) {
			jdbc.update("INSERT INTO cat_banco (id_cat_banco, descripcion_banco, eliminado) VALUES (94001, 'Banco de dispersion', '0')");
		}
		jdbc.update("INSERT INTO cat_delegacion (id_cat_delegacion, id_cat_entidad_fed, descripcion, eliminado, id_cat_banco) VALUES (?, '94', ?, '0', 94001)"
				+ " ON CONFLICT DO NOTHING", DELEGACION, "Delegacion de dispersion");
		// The two deposits fall in consecutive months. The first month's range picks up only
		// oficio 94001 with 1500, and a later month finds nothing.
		jdbc.update("INSERT INTO deposito_deleg (id_deposito_deleg, fecha, monto, monto_depositado, oficio, id_cat_delegacion, id_cat_entidad_fed) VALUES (94001, DATE '2090-01-10', 1500.0, 1500.0, 94001, ?, '94')",
				DELEGACION);
		jdbc.update("INSERT INTO deposito_deleg (id_deposito_deleg, fecha, monto, monto_depositado, oficio, id_cat_delegacion, id_cat_entidad_fed) VALUES (94002, DATE '2090-02-10', 2500.0, 2500.0, 94002, ?, '94')",
				DELEGACION);
	}

	@AfterClass
	public static void stop() {
		SecurityContextHolder.clearContext();
		Main.businessContext().close();
	}

	@Test
	public void theDepositsOfTheDelegationWithinTheRangeComeBack() throws Exception {
		List<DepositoDeleg> depositos = servicio.consultaDepositos(rango("2090-01-01", "2090-01-31"));
		assertEquals(1, depositos.size());
		assertEquals(Integer.valueOf(94001), depositos.get(0).getOficio());
		assertEquals(1500.0, depositos.get(0).getMonto(), 0.001);
	}

	@Test
	public void aRangeWithoutDepositsIsError103() throws Exception {
		try {
			servicio.consultaDepositos(rango("2090-03-01", "2090-03-31"));
			fail("an empty range was answered");
		} catch (SiicException e) {
			assertEquals(103, e.getCodigo());
		}
	}

	private static MontoDiarioVO rango(String de, String a) throws Exception {
		SimpleDateFormat fecha = new SimpleDateFormat("yyyy-MM-dd");
		// Both bounds are parsed as midnight in the default time zone and passed with DELEGACION
		// so the query is limited to this delegation.
		return new MontoDiarioVO(0, DELEGACION, fecha.parse(de), fecha.parse(a));
	}
}
