package net.evdator.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.util.Date;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.utils.Quincena;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

/**
 * Which deferral a loan of a payroll office gets, as the session beans ask the balance service:
 * the payroll office's exception for the current quincena first, then its ramo's deferral for
 * the quincena, then the general setting of type "R".
 */
public class ActualizarSaldoETLServiceTest {

	/** Ramo and payroll office with an exception and a ramo deferral; one with a ramo deferral; one with none. */
	private static final int CON_EXCEPCION = 94001, CON_RAMO = 94002, SIN_NINGUNO = 94003;

	private static JdbcTemplate jdbc;

	private static ActualizarSaldoETLService servicio;

	@BeforeClass
	public static void start() {
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		servicio = Main.businessContext().getBean("actualizarSaldo", ActualizarSaldoETLService.class);
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken("ejemplo", "ejemplo", new GrantedAuthority[0]));
		int quincena = Quincena.getQuincena(new Date());
		jdbc.update("DELETE FROM cat_excepcion_dif WHERE id_cat_excepcion_dif BETWEEN 94001 AND 94003");
		jdbc.update("DELETE FROM cat_diferimiento WHERE id_cat_diferimiento BETWEEN 94001 AND 94003");
		jdbc.update("DELETE FROM cat_pagaduria WHERE id_cat_ramo BETWEEN 94001 AND 94003");
		jdbc.update("DELETE FROM cat_ramo WHERE id_cat_ramo BETWEEN 94001 AND 94003");
		for (int ramo : new int[] { CON_EXCEPCION, CON_RAMO, SIN_NINGUNO }) {
			jdbc.update("INSERT INTO cat_ramo (id_cat_ramo, denominacion) VALUES (?, ?)", ramo, "Ramo " + ramo);
			jdbc.update("INSERT INTO cat_pagaduria (id_cat_pagaduria, id_cat_ramo, descripcion, id_cat_delegacion, id_cat_entidad_fed) VALUES (?, ?, ?, ?, ?)",
					String.valueOf(ramo), ramo, "Pagaduria " + ramo, 1, "09");
		}
		jdbc.update("INSERT INTO cat_excepcion_dif (id_cat_excepcion_dif, diferimiento, eliminado, quincena, id_cat_pagaduria, id_cat_ramo) VALUES (?, ?, ?, ?, ?, ?)",
				94001, 7, "0", quincena, String.valueOf(CON_EXCEPCION), CON_EXCEPCION);
		jdbc.update("INSERT INTO cat_diferimiento (id_cat_diferimiento, diferimiento, eliminado, quincena, id_cat_ramo) VALUES (?, ?, ?, ?, ?)",
				94001, 5, "0", quincena, CON_EXCEPCION);
		jdbc.update("INSERT INTO cat_diferimiento (id_cat_diferimiento, diferimiento, eliminado, quincena, id_cat_ramo) VALUES (?, ?, ?, ?, ?)",
				94002, 4, "0", quincena, CON_RAMO);
		// a deferral of the ramo for another quincena does not apply
		jdbc.update("INSERT INTO cat_diferimiento (id_cat_diferimiento, diferimiento, eliminado, quincena, id_cat_ramo) VALUES (?, ?, ?, ?, ?)",
				94003, 9, "0", quincena % 24 + 1, SIN_NINGUNO);
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_par_general WHERE tipo_parametro = 'R' AND eliminado = '0'") == 0) {
			jdbc.update("DELETE FROM cat_par_general WHERE id_cat_par_general = 94001");
			jdbc.update("INSERT INTO cat_par_general (id_cat_par_general, descripcion, eliminado, parametro, tipo_parametro) VALUES (?, ?, ?, ?, ?)",
					94001, "Diferimiento general", "0", 2, "R");
		}
	}

	@AfterClass
	public static void stop() {
		SecurityContextHolder.clearContext();
		Main.businessContext().close();
	}

	@Test
	public void thePayrollOfficeExceptionComesBeforeTheRamo() {
		assertEquals(7, servicio.calcularQuincenasDiferimiento(pagaduria(CON_EXCEPCION), new CreditoSol(), false));
	}

	@Test
	public void theRamoDeferralOfTheQuincenaComesBeforeTheGeneralSetting() {
		assertEquals(4, servicio.calcularQuincenasDiferimiento(pagaduria(CON_RAMO), new CreditoSol(), false));
	}

	@Test
	public void withoutEitherTheGeneralSettingApplies() {
		assumeTrue(jdbc.queryForInt("SELECT COUNT(*) FROM cat_par_general WHERE tipo_parametro = 'R' AND eliminado = '0'") == 1);
		int general = jdbc.queryForInt("SELECT parametro FROM cat_par_general WHERE tipo_parametro = 'R' AND eliminado = '0'");
		assertEquals(general, servicio.calcularQuincenasDiferimiento(pagaduria(SIN_NINGUNO), new CreditoSol(), false));
	}

	private static CatPagaduria pagaduria(int ramo) {
		CatRamo catRamo = new CatRamo();
		catRamo.setIdCatRamo(ramo);
		CatPagaduria pagaduria = new CatPagaduria();
		pagaduria.setId(new CatPagaduriaId(String.valueOf(ramo), ramo));
		pagaduria.setCatRamo(catRamo);
		return pagaduria;
	}
}
