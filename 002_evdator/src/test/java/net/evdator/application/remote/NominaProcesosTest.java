package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.entity.CargaNomina;
import net.evdator.application.integration.entity.Nomina;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Payrolls and the processes around them, on FilasNegocio's ramo 918 and paying office "91800":
 * loaded payrolls looked up, checked, restarted and deleted through NominaBean.
 */
public class NominaProcesosTest {

	private static final int ANIO = 2091;

	private static Main main;

	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		FilasNegocio.catalogos(jdbc);
		// the payroll statuses as the processes number them (catalog id = status)
		for (int estatus = 1; estatus <= 7; estatus++) {
			if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_estatus_nom WHERE id_estatus_nomina = ?", estatus) == 0) {
				jdbc.update("INSERT INTO cat_estatus_nom (id_cat_estatus_nom, descripcion, eliminado, id_estatus_nomina) VALUES (?, ?, '0', ?)",
						estatus, "ESTATUS " + estatus, estatus);
			}
		}
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_tipo_nomina WHERE id_tipo_nomina = 1") == 0) {
			jdbc.update("INSERT INTO cat_tipo_nomina (id_cat_tipo_nomina, descripcion, eliminado, id_tipo_nomina) VALUES (1, 'ORDINARIA', '0', 1)");
		}
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	/** A payroll of quincena q of ANIO, loaded from the file named, in the given load status. */
	private static void nomina(int id, int quincena, String archivo, int estatus) {
		jdbc.update("DELETE FROM nomina_detalle WHERE fk_nomina = ?", id);
		jdbc.update("DELETE FROM nomina WHERE id_nomina = ?", id);
		jdbc.update("DELETE FROM carga_nomina WHERE id_carga_nomina = ?", id);
		jdbc.update("INSERT INTO carga_nomina (id_carga_nomina, complementaria, nombre_archivo, id_usuario, id_cat_estatus_nom, id_cat_tipo_nomina)"
				+ " VALUES (?, '0', ?, 1, (SELECT id_cat_estatus_nom FROM cat_estatus_nom WHERE id_estatus_nomina = ?),"
				+ " (SELECT id_cat_tipo_nomina FROM cat_tipo_nomina WHERE id_tipo_nomina = 1))", id, archivo, estatus);
		jdbc.update("INSERT INTO nomina (id_nomina, anio, eliminado, quincena, id_carga_nomina, id_cat_pagaduria, id_cat_ramo) VALUES (?, ?, '0', ?, ?, ?, ?)",
				id, ANIO, quincena, id, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
	}

	@Test
	public void aLoadedPayrollIsFoundWithItsFileAndAllowsTheNextQuincena() throws Exception {
		nomina(984001, 3, "nom_b4_q3.txt", 7);
		nomina(984002, 4, "nom_b4_q4.txt", 7);
		NominaBeanLocal bean = main.lookup("NominaBean", NominaBeanLocal.class);

		assertEquals(Integer.valueOf(984002), bean.consultarDatosNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 4, 1).getIdNomina());
		assertEquals("nom_b4_q3.txt", bean.descargarNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 3, 1));
		assertTrue(bean.validarCargaNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 5));
		// no payroll of quincena 2 was loaded, so quincena 3 could not have been
		assertFalse(bean.validarCargaNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 3));
		assertNull(bean.consultarDatosNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 9, 1));
	}

	@Test
	public void anUnfinishedLoadIsListedAndItsProcessMarkedDone() throws Exception {
		nomina(984011, 11, "nom_b4_q11.txt", 3);
		NominaBeanLocal bean = main.lookup("NominaBean", NominaBeanLocal.class);
		assertTrue(cargas(bean).contains(984011));
		assertTrue(fallidas(bean).contains(984011));

		assertTrue(bean.reiniciarProcesoNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 11));
		assertEquals(7, jdbc.queryForInt("SELECT e.id_estatus_nomina FROM carga_nomina c JOIN cat_estatus_nom e"
				+ " ON e.id_cat_estatus_nom = c.id_cat_estatus_nom WHERE c.id_carga_nomina = 984011"));
		assertFalse(cargas(bean).contains(984011));
		assertFalse(fallidas(bean).contains(984011));
		// a quincena without a payroll has no process to restart
		assertFalse(bean.reiniciarProcesoNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 12));
	}

	@Test
	public void aLoadedPayrollIsDeletedWithItsLoad() throws Exception {
		nomina(984021, 21, "nom_b4_q21.txt", 7);
		NominaBeanLocal bean = main.lookup("NominaBean", NominaBeanLocal.class);

		assertTrue(bean.eliminarDatosNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 21, 1));
		assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM nomina WHERE id_nomina = 984021"));
		assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM carga_nomina WHERE id_carga_nomina = 984021"));
		assertFalse(bean.eliminarDatosNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 22, 1));
	}

	private static List<Integer> cargas(NominaBeanLocal bean) {
		List<Integer> ids = new ArrayList<Integer>();
		for (CargaNomina carga : bean.recuperarProcesosIncompletos()) {
			ids.add(carga.getIdCargaNomina());
		}
		return ids;
	}

	private static List<Integer> fallidas(NominaBeanLocal bean) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Nomina nomina : bean.getNominasFallidas()) {
			ids.add(nomina.getIdNomina());
		}
		return ids;
	}
}
