/*
 * Starts the program once for the class, signs in a sample user, and then drives single business
 * beans looked up through Main. Each result is checked both through the bean and through direct
 * SQL on the database behind the "dataSource" bean. Tests seed their own rows with ids built from
 * 9414 and insert with ON CONFLICT, so reruns on the same database reuse those rows. Counts are
 * compared before and after rather than as absolutes. start must run first because it sets main
 * and jdbc, and prestamo builds the loan rows that several tests share.
 */
package net.evdator.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.sql.DataSource;

import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.integration.entity.CatCertificador;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.remote.BitacoraTransaccionesyMovimientosBeanLocal;
import net.evdator.application.remote.CRUDCatalogoActividadBeanLocal;
import net.evdator.application.remote.CRUDCatalogoCertificadorBeanLocal;
import net.evdator.application.remote.CRUDCatalogoDelegacionBeanLocal;
import net.evdator.application.remote.CRUDCatalogoDiferimientoBeanLocal;
import net.evdator.application.remote.CapturarPagosRamosManualesBeanLocal;
import net.evdator.application.remote.CarteraEstadoFinancieroBeanLocal;
import net.evdator.application.remote.EstatusAlternoPrestamoBeanLocal;
import net.evdator.application.remote.ReportingServiceBeanLocal;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.EstadoFinancieroTotalCapitalInteresVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.PagoRamoManualVO;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * What the business context and the database stand-in give every job: each test goes through the
 * program's start and the bean that showed the gap.
 */
public class ContextoNegocioTest {

	/**
	 * Set once in start and shared by all tests; each test looks up its bean through it.
	 */
	private static Main main;

	/**
	 * Uses the same dataSource as the beans, so rows inserted here are visible to the beans, and
	 * the beans' writes are visible to the checks.
	 */
	private static JdbcTemplate jdbc;

	/**
	 * The reports.exportPath folder, resolved in start and used by the report test to find the
	 * exported file.
	 */
	private static File exportacion;

	/** As on a new checkout, the export folder of config.properties is not there before the start. */
	@BeforeClass
	public static void start() throws Exception {
		Properties config = new Properties();
		config.load(Main.class.getResourceAsStream("/config.properties"));
		exportacion = new File(config.getProperty("reports.exportPath"));
		// With the folder removed first, the report test's file can only exist if the export
		// creates the folder itself.
		FileUtils.deleteDirectory(exportacion);
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		// Signs in the user that ClienteEjemplo registers before any bean is looked up, so every
		// test calls the beans as that signed-in user.
		ejemplo.firmar(ejemplo.registrarUsuario());
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
	}

	@AfterClass
	public static void stop() {
		// Closes the program started in start after the last test.
		main.close();
	}

	/** Rows saved with id 0 take the next number of the column's counter, as an Informix SERIAL. */
	@Test
	public void twoRowsSavedWithIdZeroTakeTheNextNumbers() throws Exception {
		CRUDCatalogoDiferimientoBeanLocal bean = main.lookup("CRUDCatalogoDiferimientoBean", CRUDCatalogoDiferimientoBeanLocal.class);
		// Only rows of this diferimiento with an id above 0 are counted, so a row left with id 0
		// would not satisfy the check.
		String filas = "SELECT COUNT(*) FROM cat_diferimiento WHERE diferimiento = 941401 AND id_cat_diferimiento > 0";
		// Earlier runs leave their rows behind, so the test compares before and after: with 3 rows
		// before, 5 are expected.
		int antes = jdbc.queryForInt(filas);
		for (int quincena = 1; quincena <= 2; quincena++) {
			CatDiferimiento diferimiento = new CatDiferimiento();
			diferimiento.setQuincena(quincena);
			diferimiento.setDiferimiento(941401);
			assertTrue(bean.saveCatDiferimiento(diferimiento));
		}
		assertEquals(antes + 2, jdbc.queryForInt(filas));
	}

	/**
	 * One persistence context per service call: the service reads the loan's pagaduria and its
	 * ramo (lazy links) after the DAO has returned.
	 */
	@Test
	public void theServiceReadsLazyLinksAfterItsDaoReturns() throws Exception {
		prestamo(941401);
		// The discount order ties loan 941401 to pagaduria P9414 and ramo 9414, the pair the bean
		// is asked for; the expected 6000.0 below equals its importe 250 times its plazo 24.
		jdbc.update("INSERT INTO orden_descuento (id_orden_descuento, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, importe, plazo)"
				+ " VALUES (941401, 941401, 'P9414', 9414, 250, 24) ON CONFLICT DO NOTHING");
		CapturarPagosRamosManualesBeanLocal bean = main.lookup("CapturarPagosRamosManualesBean", CapturarPagosRamosManualesBeanLocal.class);
		List<PagoRamoManualVO> pagos = bean.cargaDerechohabientesPrestamos(9414, "P9414");
		assertEquals(1, pagos.size());
		assertEquals(Integer.valueOf(9414), pagos.get(0).getRamo());
		// "RFC941401" is the rfc that prestamo builds as "RFC" joined to the id.
		assertEquals("RFC941401", pagos.get(0).getRfc());
		assertEquals(6000.0, pagos.get(0).getListaPagoRamoManualRegularizaciones().get(0).getMontoPrestado(), 0.001);
	}

	/**
	 * A DAO failure that the service catches inside its transaction is answered with the service's
	 * code: an activity whose id is taken is answered -1, the next one is saved.
	 */
	@Test
	public void aSaveThatFailsInsideTheServiceTransactionIsAnsweredWithItsCode() throws Exception {
		// Id 941401 is made present and 941402 absent first, so on any rerun the first save
		// collides and the second inserts.
		jdbc.update("INSERT INTO cat_actividad (id_cat_actividad, descripcion, eliminado) VALUES (941401, 'ACTIVIDAD CTX', '0') ON CONFLICT DO NOTHING");
		jdbc.update("DELETE FROM cat_actividad WHERE id_cat_actividad = 941402");
		CRUDCatalogoActividadBeanLocal bean = main.lookup("CRUDCatalogoActividadBean", CRUDCatalogoActividadBeanLocal.class);
		CatActividad tomada = new CatActividad(941401);
		tomada.setDescripcion("ACTIVIDAD CTX OTRA");
		// -1 is the bean's answer for the failed save and 0 for the saved one; the count then
		// shows that the second row reached the table.
		assertEquals(-1, bean.saveCatActividad(tomada));
		CatActividad nueva = new CatActividad(941402);
		nueva.setDescripcion("ACTIVIDAD CTX NUEVA");
		assertEquals(0, bean.saveCatActividad(nueva));
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM cat_actividad WHERE id_cat_actividad = 941402"));
	}

	/** The audit log bean reads through its DAO: two rows of its own table name come back. */
	@Test
	public void theAuditLogBeanReadsItsRows() throws Exception {
		for (int id = 9414001; id <= 9414002; id++) {
			// Two rows with table name CTX_BITACORA, module 2 and operation 27; ON CONFLICT keeps
			// them at two across reruns, so the search by example on that name must find exactly
			// 2.
			jdbc.update("INSERT INTO bitacora (id_bitacora, nombre_tabla, id_tabla_afectada, id_cat_modulo, id_cat_operacion)"
					+ " VALUES (?, 'CTX_BITACORA', ?, 2, 27) ON CONFLICT DO NOTHING", id, id);
		}
		BitacoraTransaccionesyMovimientosBeanLocal bean = main.lookup("BitacoraTransaccionesyMovimientosBean",
				BitacoraTransaccionesyMovimientosBeanLocal.class);
		Bitacora ejemplo = new Bitacora();
		ejemplo.setNombreTabla("CTX_BITACORA");
		assertEquals(2, bean.consultarBitacoraTransaccionesByEample(ejemplo).size());
	}

	/**
	 * Every module and operation that the code names is in the catalogs: a resettlement (module 19,
	 * operation 38) is written to the audit log.
	 */
	@Test
	public void theAuditLogTakesTheModulesAndOperationsThatTheCodeNames() throws Exception {
		BitacoraTransaccionesyMovimientosBeanLocal bean = main.lookup("BitacoraTransaccionesyMovimientosBean",
				BitacoraTransaccionesyMovimientosBeanLocal.class);
		// The count is narrowed to module 19, operation 38 and the test's own table name, so other
		// log rows do not change it.
		String filas = "SELECT COUNT(*) FROM bitacora WHERE id_cat_modulo = 19 AND id_cat_operacion = 38 AND nombre_tabla = 'CTX_RELIQUIDACION'";
		int antes = jdbc.queryForInt(filas);
		// registrarBitacora takes the operation before the module, 38 and then 19 here, for two
		// different affected ids.
		bean.registrarBitacora(38, 19, 941401, "CTX_RELIQUIDACION", new ClientInfoVO(941401, "127.0.0.1"));
		bean.registrarBitacora(38, 19, 941402, "CTX_RELIQUIDACION", new ClientInfoVO(941401, "127.0.0.1"));
		assertEquals(antes + 2, jdbc.queryForInt(filas));
	}

	/** Two loans change their alternate status on the same day: each gets its row. */
	@Test
	public void twoLoansChangeTheirAlternateStatusOnTheSameDay() throws Exception {
		prestamo(941411);
		prestamo(941412);
		jdbc.update("INSERT INTO cat_estatus_pres (id_cat_estatus_pres, id_estatus_pres, descripcion_estatus) VALUES (9414, 9414, 'ESTATUS CTX') ON CONFLICT DO NOTHING");
		EstatusAlternoPrestamoBeanLocal bean = main.lookup("EstatusAlternoPrestamoBean", EstatusAlternoPrestamoBeanLocal.class);
		// Only rows of status 9414 dated today are counted, before and after, so rows from runs on
		// earlier days do not matter.
		String filas = "SELECT COUNT(*) FROM estatus_alt_cred WHERE id_cat_estatus_pres = 9414 AND fecha_estatus = CURRENT_DATE";
		int antes = jdbc.queryForInt(filas);
		List<CreditoOtorgado> creditos = new ArrayList<CreditoOtorgado>();
		for (int id = 941411; id <= 941412; id++) {
			CreditoOtorgado credito = new CreditoOtorgado();
			credito.setIdCreditoOtorgado(id);
			creditos.add(credito);
		}
		CatEstatusPres estatus = new CatEstatusPres();
		estatus.setIdCatEstatusPres(9414);
		// The bean answers one entry per loan, and each loan adds its own row even though both
		// share today's date.
		assertEquals(2, bean.cambiarEstatusPrestamos(creditos, estatus).size());
		assertEquals(antes + 2, jdbc.queryForInt(filas));
	}

	/**
	 * An entity whose id is generated (increment) and comes with id 0, as the services build a new
	 * row, is saved as a new row with the next id (it was refused as detached, code 100).
	 */
	@Test
	public void anAlternateStatusSavedWithIdZeroIsANewRow() throws Exception {
		prestamo(941411);
		jdbc.update("INSERT INTO cat_estatus_pres (id_cat_estatus_pres, id_estatus_pres, descripcion_estatus) VALUES (9414, 9414, 'ESTATUS CTX') ON CONFLICT DO NOTHING");
		// Removing any row for this loan and date first keeps the single-value query below from
		// finding more than one row.
		jdbc.update("DELETE FROM estatus_alt_cred WHERE id_credito_otorgado = 941411 AND fecha_estatus = '1999-08-01'");
		// COALESCE gives 0 on an empty table, so the new id then only has to be positive.
		int ultimo = jdbc.queryForInt("SELECT COALESCE(MAX(id_estatus_alt_cred), 0) FROM estatus_alt_cred");
		// Id 0 is how the services build a new row; the fixed date 1999-08-01 makes the saved row
		// easy to find.
		EstatusAltCred estatus = new EstatusAltCred(0, java.sql.Date.valueOf("1999-08-01"));
		estatus.setCreditoOtorgado(new CreditoOtorgado());
		estatus.getCreditoOtorgado().setIdCreditoOtorgado(941411);
		estatus.setCatEstatusPres(new CatEstatusPres());
		estatus.getCatEstatusPres().setIdCatEstatusPres(9414);
		assertTrue(main.lookup("EstatusAlternoPrestamoBean", EstatusAlternoPrestamoBeanLocal.class).saveEstatusAltCred(estatus));
		// The saved row must carry an id above the highest one that existed before the save.
		assertTrue(jdbc.queryForInt("SELECT id_estatus_alt_cred FROM estatus_alt_cred WHERE id_credito_otorgado = 941411"
				+ " AND fecha_estatus = '1999-08-01'") > ultimo);
	}

	/** The portfolio figures pass by value through the bean's view. */
	@Test
	public void thePortfolioFiguresPassThroughTheView() throws Exception {
		CarteraEstadoFinancieroBeanLocal bean = main.lookup("CarteraEstadoFinancieroBean", CarteraEstadoFinancieroBeanLocal.class);
		// Only checks that this month's figures come back with an estado financiero set.
		EstadoFinancieroTotalCapitalInteresVO otorgados = bean.creditosOtorgadosMes(new Date());
		assertNotNull(otorgados.getEstadoFinanciero());
	}

	/** The delegations' lookup list of states gives each state's id, abbreviation and name. */
	@Test
	public void theStatesLookupListCarriesItsValues() throws Exception {
		for (int id = 941; id <= 942; id++) {
			// States 941 and 942 with abbreviations C941 and C942; containsAll lets the table hold
			// other states as well, and the read list is printed if the check fails.
			jdbc.update("INSERT INTO cat_entidad_fed (id_cat_entidad_fed, abreviatura, nombre, eliminado) VALUES (?, ?, ?, '0')"
					+ " ON CONFLICT DO NOTHING", id, "C" + id, "ENTIDAD CTX " + id);
		}
		CRUDCatalogoDelegacionBeanLocal bean = main.lookup("CRUDCatalogoDelegacionBean", CRUDCatalogoDelegacionBeanLocal.class);
		List<String> leidas = new ArrayList<String>();
		for (CatEntidadFedVO entidad : bean.getAllCatEntidadFedVO()) {
			leidas.add(entidad.getIdCatEntidadFed() + " " + entidad.getAbreviatura() + " " + entidad.getNombre());
		}
		assertTrue(leidas.toString(), leidas.containsAll(Arrays.asList("941 C941 ENTIDAD CTX 941", "942 C942 ENTIDAD CTX 942")));
	}

	/** The certifiers' list reads the CHAR(1) columns eliminado and procedencia of two certifiers. */
	@Test
	public void theCertifiersListReadsItsCharColumns() throws Exception {
		prestamo(941431);
		// The nomination type, nomination, post and plaza that a certifier row names are inserted
		// first; the plaza also uses the pagaduria and ramo from prestamo.
		jdbc.update("INSERT INTO cat_t_nombramient (id_cat_t_nombramient, descripcion) VALUES (9414, 'NOMBRAMIENTO CTX') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_nombramiento (id_cat_nombramiento, descripcion, id_nombramiento_av) VALUES (9414, 'BASE CTX', 9414) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_puesto (id_cat_puesto, descripcion) VALUES (9414, 'PUESTO CTX') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO plaza (id_plaza, id_cat_pagaduria, id_cat_ramo, id_cat_t_nombramient, num_renrivan)"
				+ " VALUES (9414, 'P9414', 9414, 9414, 941431) ON CONFLICT DO NOTHING");
		for (int id = 941431; id <= 941432; id++) {
			// An existing certifier row keeps its other columns but has eliminado reset to '0';
			// 941431 gets procedencia "I" and 941432 gets "E".
			jdbc.update("INSERT INTO cat_certificador (id_cat_certificador, id_cat_puesto, id_plaza, eliminado, procedencia, nombre)"
					+ " VALUES (?, 9414, 9414, '0', ?, 'CERTIFICADOR CTX') ON CONFLICT (id_cat_certificador) DO UPDATE SET eliminado = '0'",
					id, id == 941431 ? "I" : "E");
		}
		CRUDCatalogoCertificadorBeanLocal bean = main.lookup("CRUDCatalogoCertificadorBean", CRUDCatalogoCertificadorBeanLocal.class);
		List<String> leidos = new ArrayList<String>();
		for (CatCertificador certificador : bean.findCatCertificadors()) {
			// eliminado and procedencia are joined with no space, so certifier 941431 reads
			// "941431 0I".
			leidos.add(certificador.getIdCatCertificador() + " " + certificador.getEliminado() + certificador.getProcedencia());
		}
		assertTrue(leidos.toString(), leidos.containsAll(Arrays.asList("941431 0I", "941432 0E")));
	}

	/** A catalog report of two banks exports into the folder of config.properties. */
	@Test
	public void aReportExportsIntoTheFolderOfTheSettings() throws Exception {
		for (int id = 9416; id <= 9417; id++) {
			jdbc.update("INSERT INTO cat_banco (id_cat_banco, descripcion_banco, eliminado) VALUES (?, ?, 'N') ON CONFLICT DO NOTHING",
					id, "BANCO CTX " + id);
		}
		ReportingServiceBeanLocal bean = main.lookup("ReportingServiceBean", ReportingServiceBeanLocal.class);
		FiltroVO filtro = new FiltroVO();
		// The report path points at the test resources' /reports/ folder.
		filtro.setFormato("xls");
		filtro.setReportPath(ContextoNegocioTest.class.getResource("/reports/").toString());
		ReporteVO reporte = bean.consultaReporte("CatalogoBanco_Reporte", filtro);
		// The bean answers the exported file's name, which is looked up inside the export folder
		// from config.properties.
		File archivo = new File(exportacion, reporte.getNombre());
		assertTrue(archivo.getPath(), archivo.isFile() && archivo.length() > 0);
		for (String hecho : new String[] { "xls", "html", "html_files" }) {
			// replaceAll changes only a trailing "xls", so for rep.xls this removes rep.xls,
			// rep.html and the rep.html_files folder, whichever of them exist.
			FileUtils.deleteQuietly(new File(archivo.getPath().replaceAll("xls$", hecho)));
		}
	}

	/** A loan id with its holder, request and the catalog rows that they name (9414, state 94). */
	private static void prestamo(int id) {
		// Listed so each row comes after the catalog rows it names: state 94, then bank,
		// delegation, administrative unit, office, ramo, pagaduria and loan type 9414, then
		// holder, request and loan.
		String[] filas = {
				"INSERT INTO cat_entidad_fed (id_cat_entidad_fed, nombre) VALUES (94, 'ENTIDAD CTX')",
				"INSERT INTO cat_banco (id_cat_banco) VALUES (9414)",
				"INSERT INTO cat_delegacion (id_cat_delegacion, id_cat_entidad_fed, id_cat_banco) VALUES (9414, '94', 9414)",
				"INSERT INTO cat_unidad_admin (id_cat_unidad_admin, id_unidad_admin, id_cat_delegacion, id_cat_entidad_fed) VALUES (9414, 9414, 9414, '94')",
				"INSERT INTO cat_oficina (id_cat_oficina, id_cat_unidad_admin) VALUES (9414, 9414)",
				"INSERT INTO cat_ramo (id_cat_ramo, denominacion) VALUES (9414, 'RAMO CTX')",
				"INSERT INTO cat_pagaduria (id_cat_pagaduria, id_cat_ramo, id_cat_delegacion, id_cat_entidad_fed) VALUES ('P9414', 9414, 9414, '94')",
				"INSERT INTO cat_tipo_prestamo (id_cat_tipo_prestamo) VALUES (9414)",
				"INSERT INTO derechohabiente (num_renrivan, nombre, rfc) VALUES (?, 'ANA', 'RFC' || ?)",
				"INSERT INTO credito_sol (id_credito_sol, id_cat_delegacion, id_cat_entidad_fed, id_cat_tipo_prestamo, id_cat_unidad_admin, num_renrivan)"
						+ " VALUES (?, 9414, '94', 9414, 9414, ?)",
				"INSERT INTO credito_otorgado (id_credito_otorgado, numero_prestamo, id_cat_delegacion, id_cat_entidad_fed, id_cat_oficina, id_cat_pagaduria,"
						+ " id_cat_ramo, id_cat_unidad_admin, id_credito_sol, num_renrivan) VALUES (?, ?, 9414, '94', 9414, 'P9414', 9414, 9414, ?, ?)" };
		for (String fila : filas) {
			// The number of "?" marks is the length lost when they are removed. The
			// derechohabiente row has 2, so num_renrivan is the id and rfc is "RFC" joined to it;
			// the loan row has 4, all set to the id.
			int marcas = fila.length() - fila.replace("?", "").length();
			Object[] valores = new Object[marcas];
			Arrays.fill(valores, id);
			// The shared catalog rows are the same on every call, so ON CONFLICT DO NOTHING turns
			// their repeats, and reruns, into no-ops.
			jdbc.update(fila + " ON CONFLICT DO NOTHING", valores);
		}
	}
}
