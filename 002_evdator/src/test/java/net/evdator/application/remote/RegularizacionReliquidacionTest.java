package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Regularizacion;
import net.evdator.application.integration.entity.Reliquidacion;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Resettlements and regularizations of loans of holder 984031 (FilasPrestamo): a resettlement saved
 * with its audit row and listed back, one registered (alta) without it, a regularization
 * registered with its audit row.
 */
public class RegularizacionReliquidacionTest {

	private static final String BITACORA = "SELECT COUNT(*) FROM bitacora WHERE id_cat_modulo = ? AND id_cat_operacion = ? AND id_usuario = ?";

	private static Main main;

	private static JdbcTemplate jdbc;

	private static long usuario;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		usuario = ejemplo.registrarUsuario();
		ejemplo.firmar(usuario);
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		FilasNegocio.catalogos(jdbc);
		FilasNegocio.derechohabiente(jdbc, 984031, "ALMA", "CRUZD", "LUNAD", "CRLA984031");
		for (int id = 984031; id <= 984036; id++) {
			FilasPrestamo.prestamo(jdbc, id, 984031, id * 1000.0 + 1, 6000, 5000);
		}
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	@Test
	public void aResettlementIsSavedWithItsAuditRowAndListedBack() throws Exception {
		jdbc.update("DELETE FROM reliquidacion WHERE id_credito_otorgado_reliquidado IN (984031, 984033)");
		ReliquidacionBeanLocal bean = main.lookup("ReliquidacionBean", ReliquidacionBeanLocal.class);
		int auditados = jdbc.queryForInt(BITACORA, 19, 38, usuario);

		assertTrue(bean.saveReliquidacion(reliquidacion(984031, 984032)));
		assertTrue(bean.saveReliquidacion(reliquidacion(984033, 984034)));
		// the resettlement service writes module 19, operation 38 for the signed-in user
		assertEquals(auditados + 2, jdbc.queryForInt(BITACORA, 19, 38, usuario));

		Reliquidacion ejemplo = new Reliquidacion();
		ejemplo.setCreditoOtorgadoByIdCreditoOtorgadoReliquidado(credito(984033));
		List<Reliquidacion> halladas = bean.findReliquidacion(ejemplo);
		assertEquals(1, halladas.size());
		assertEquals(Integer.valueOf(984034), halladas.get(0).getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getIdCreditoOtorgado());
		assertEquals(Integer.valueOf(984033),
				bean.findReliquidacionById(halladas.get(0).getIdReliquidacion()).getCreditoOtorgadoByIdCreditoOtorgadoReliquidado().getIdCreditoOtorgado());
	}

	@Test
	public void aResettlementRegisteredByAltaIsStored() throws Exception {
		jdbc.update("DELETE FROM reliquidacion WHERE id_credito_otorgado_reliquidado = 984035");
		ReliquidacionBeanLocal bean = main.lookup("ReliquidacionBean", ReliquidacionBeanLocal.class);

		assertTrue(bean.altaReliquidacion(reliquidacion(984035, 984036)));
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM reliquidacion WHERE id_credito_otorgado_reliquidado = 984035"
				+ " AND id_credito_otorgado_nuevo = 984036"));
	}

	@Test
	public void aRegularizationIsRegisteredWithItsAuditRow() throws Exception {
		jdbc.update("DELETE FROM regularizacion WHERE id_credito_otorgado IN (984031, 984032)");
		jdbc.update("INSERT INTO cat_forma_reg (id_cat_forma_reg, descripcion, eliminado, id_forma_reg) VALUES (984, 'FORMA B4', '0', 984) ON CONFLICT DO NOTHING");
		RegularizacionBeanLocal bean = main.lookup("RegularizacionBean", RegularizacionBeanLocal.class);
		int auditados = jdbc.queryForInt(BITACORA, 14, 9, usuario);

		assertTrue(bean.altaRegularizacion(regularizacion(984031, 1200)));
		assertTrue(bean.altaRegularizacion(regularizacion(984032, 800)));
		assertEquals(2000.0, jdbc.queryForObject("SELECT SUM(capital) FROM regularizacion WHERE id_credito_otorgado IN (984031, 984032)"
				+ " AND id_cat_forma_reg = 984", Double.class), 0.001);
		assertEquals(auditados + 2, jdbc.queryForInt(BITACORA, 14, 9, usuario));
	}

	private static CreditoOtorgado credito(int id) {
		CreditoOtorgado credito = new CreditoOtorgado();
		credito.setIdCreditoOtorgado(id);
		return credito;
	}

	private static Reliquidacion reliquidacion(int reliquidado, int nuevo) {
		Reliquidacion reliquidacion = new Reliquidacion();
		reliquidacion.setIdReliquidacion(0);
		reliquidacion.setCreditoOtorgadoByIdCreditoOtorgadoReliquidado(credito(reliquidado));
		reliquidacion.setCreditoOtorgadoByIdCreditoOtorgadoNuevo(credito(nuevo));
		reliquidacion.setIdUsuario((int) usuario);
		reliquidacion.setFechaReliquidacion(java.sql.Date.valueOf("2026-06-15"));
		return reliquidacion;
	}

	private static Regularizacion regularizacion(int credito, double capital) {
		Regularizacion regularizacion = new Regularizacion();
		regularizacion.setCreditoOtorgado(credito(credito));
		regularizacion.setCatFormaReg(new CatFormaReg(984, 984));
		CatPagaduria pagaduria = new CatPagaduria();
		pagaduria.setId(new CatPagaduriaId(FilasNegocio.PAGADURIA, FilasNegocio.RAMO));
		regularizacion.setCatPagaduria(pagaduria);
		regularizacion.setCapital(capital);
		regularizacion.setInteres(0.0);
		regularizacion.setIva(0.0);
		regularizacion.setSaldo(capital);
		regularizacion.setDescuento(100.0);
		regularizacion.setPlazo(12);
		regularizacion.setOrden(1);
		regularizacion.setFechaRegularizacion(java.sql.Date.valueOf("2026-06-15"));
		return regularizacion;
	}
}
