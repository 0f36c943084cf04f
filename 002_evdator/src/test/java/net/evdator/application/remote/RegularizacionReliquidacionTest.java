package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.vo.CreditoOtorgadoAuxVo;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.dao.IRegularizacionDAO;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.entity.Regularizacion;
import net.evdator.application.integration.entity.Reliquidacion;
import net.evdator.application.service.ActualizarSaldoService;
import net.evdator.application.service.OtorgamientoCreditoService;
import net.evdator.application.service.ReliquidacionService;
import net.evdator.application.service.impl.OtorgamientoCreditoProcesos;
import net.evdator.application.vo.CalculaDescuentoVO;
import net.evdator.application.vo.CalculoRegularizacionVO;
import net.evdator.application.vo.CalendarioReduccionInteresesVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.PropuestaReduccionInteresVO;
import net.evdator.application.vo.ReduccionInteresesVO;
import net.evdator.application.vo.SolicitudVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Resettlements, regularizations and reductions of loans of holder 984031 (FilasPrestamo): a
 * resettlement saved with its audit row and listed back, one registered (alta), one updated and
 * listed among all, and the terms of merging holder 984141's two loans; a regularization
 * registered with its audit row, refused for want of payment capacity (rule 8), assessed for
 * holder 984121's loans of one and two payroll payments, refused for those whose last payment
 * paid their order (rule 5), a pensioner's loan counted from the current month, and a projection
 * of one paid in full settled (RegularizacionBean, RegularizacionLogicaBean); a loan's interest reduction proposal,
 * an agreement's conditions computed and accepted, and an agreement's candidacy by its payments
 * (ReduccionInteresesBean); the traditional grant's
 * look-ups of holder 984061's requests: the requests found, their plaza's paying office and the
 * minimum amount; the grant of holder 984065's request calculated and stored, its start and end
 * after a deferral past the year's end, its simulations (of the request, and on the plaza) and
 * the request stored from a simulation (OtorgamientoCreditoBean); the automatic grant of the same
 * request (OtorgamientoCreditoService).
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
	public void aResettlementIsUpdatedAndListedAmongAll() throws Exception {
		jdbc.update("DELETE FROM reliquidacion WHERE id_credito_otorgado_reliquidado = 984032");
		ReliquidacionBeanLocal bean = main.lookup("ReliquidacionBean", ReliquidacionBeanLocal.class);
		assertTrue(bean.altaReliquidacion(reliquidacion(984032, 984031)));
		int id = jdbc.queryForInt("SELECT id_reliquidacion FROM reliquidacion WHERE id_credito_otorgado_reliquidado = 984032");

		Reliquidacion guardada = bean.findReliquidacionById(id);
		guardada.setFechaReliquidacion(java.sql.Date.valueOf("2026-07-01"));
		assertTrue(bean.updateReliquidacion(guardada));
		assertEquals(java.sql.Date.valueOf("2026-07-01"), jdbc.queryForObject("SELECT fecha_reliquidacion FROM reliquidacion WHERE id_reliquidacion = ?", java.sql.Date.class, id));
		boolean listada = false;
		for (Reliquidacion reliquidacion : bean.findReliquidacions()) {
			listada |= reliquidacion.getIdReliquidacion() == id && reliquidacion.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getIdCreditoOtorgado() == 984031;
		}
		assertTrue(listada);
	}

	@Test
	public void aResettlementIsLookedUpByExampleIntoItsArgument() throws Exception {
		jdbc.update("DELETE FROM reliquidacion WHERE id_credito_otorgado_reliquidado IN (984034, 984036)");
		ReliquidacionBeanLocal bean = main.lookup("ReliquidacionBean", ReliquidacionBeanLocal.class);
		assertTrue(bean.altaReliquidacion(reliquidacion(984034, 984035)));
		assertTrue(bean.altaReliquidacion(reliquidacion(984036, 984033)));
		// asked of the service: the bean's view passes the record by value
		ReliquidacionService servicio = Main.businessContext().getBean("cReliquidacionService", ReliquidacionService.class);

		Reliquidacion buscada = new Reliquidacion();
		buscada.setCreditoOtorgadoByIdCreditoOtorgadoReliquidado(credito(984036));
		servicio.consultaReliquidacion(buscada);
		assertEquals(Integer.valueOf(984033), buscada.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getIdCreditoOtorgado());
		assertEquals(jdbc.queryForInt("SELECT id_reliquidacion FROM reliquidacion WHERE id_credito_otorgado_reliquidado = 984036"), buscada.getIdReliquidacion().intValue());
		// a loan never resettled leaves the argument as it was
		Reliquidacion ninguna = new Reliquidacion();
		ninguna.setCreditoOtorgadoByIdCreditoOtorgadoReliquidado(credito(984039));
		servicio.consultaReliquidacion(ninguna);
		assertNull(ninguna.getIdReliquidacion());
	}

	/**
	 * Loans 984141 and 984142 of holder 984141 (paying office 98414, a discount of 500 each, a
	 * balance of 5000 each) merged: the new loan discounts 1000, and the first loan, which the merge
	 * pays off, keeps its own id, discount and balance.
	 */
	@Test
	public void theTermsOfMergingTwoLoansLeaveTheFirstLoanAsItWas() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 984141, "ANA", "VEGAD", "RIOSD", "VERA984141");
		jdbc.update("INSERT INTO cat_ramo (id_cat_ramo, denominacion) VALUES (984141, 'RAMO B45') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO appuser.cat_pagaduria (id_cat_pagaduria, id_cat_ramo, descripcion, id_cat_delegacion, id_cat_entidad_fed)"
				+ " VALUES ('98414', 984141, 'PAGADURIA B45', ?, ?) ON CONFLICT DO NOTHING", FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD);
		jdbc.update("INSERT INTO cat_t_nombramient (id_cat_t_nombramient, descripcion) VALUES (984121, 'NOMBRAMIENTO B28') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_nombramiento (id_cat_nombramiento, descripcion, eliminado, id_nombramiento, id_nombramiento_av) VALUES (984121, 'NOMBRAMIENTO B28', '0', 1,"
				+ " 984121) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO plaza (id_plaza, estatus, remuneracion_total, sueldo_sar, id_cat_pagaduria, id_cat_ramo, id_cat_t_nombramient, num_renrivan)"
				+ " VALUES (984141, '1', 20000, 20000, '98414', 984141, 984121, 984141) ON CONFLICT DO NOTHING");
		// the IVA of the holder's postal code (none: type "N") from this quincena
		net.evdator.application.vo.Quincena hoy = net.evdator.application.utils.DateUtil.getQuincenaByDate(new java.util.Date());
		jdbc.update("DELETE FROM cat_tipo_iva WHERE id_cat_tipo_iva = 984141");
		jdbc.update("INSERT INTO cat_tipo_iva (id_cat_tipo_iva, tipo_iva, descripcion, eliminado, porcentaje_tipo_iva, anio_inicio, quincena_inicio)"
				+ " VALUES (984141, 'N', 'IVA B45', '0', 0.16, ?, ?)", hoy.getAnio(), hoy.getQuincena());
		// a deferral of one quincena in this quincena, and the holder's last payroll
		jdbc.update("DELETE FROM cat_excepcion_dif WHERE id_cat_excepcion_dif = 984141");
		jdbc.update("INSERT INTO cat_excepcion_dif (id_cat_excepcion_dif, diferimiento, eliminado, quincena, id_cat_pagaduria, id_cat_ramo) VALUES (984141, 1, '0', ?, '98414', 984141)",
				hoy.getQuincena());
		jdbc.update("DELETE FROM nomina_detalle WHERE id_nomina_detalle = 984141");
		jdbc.update("DELETE FROM nomina WHERE id_nomina = 984141");
		jdbc.update("DELETE FROM carga_nomina WHERE id_carga_nomina = 984141");
		jdbc.update("INSERT INTO carga_nomina (id_carga_nomina, nombre_archivo) VALUES (984141, 'b45')");
		jdbc.update("INSERT INTO nomina (id_nomina, anio, quincena, id_carga_nomina, id_cat_pagaduria, id_cat_ramo, eliminado) VALUES (984141, 2026, 1, 984141, '98414', 984141, '0')");
		jdbc.update("INSERT INTO nomina_detalle (id_nomina_detalle, fk_nomina, renrivan, desc_personal, fecha_desde, fecha_hasta) VALUES (984141, 984141, 984141, 500,"
				+ " '2026-01-01', '2026-01-14')");
		List<CreditoOtorgado> creditos = new java.util.ArrayList<CreditoOtorgado>();
		try {
			for (int id = 984141; id <= 984142; id++) {
				FilasPrestamo.prestamo(jdbc, id, 984141, id * 1000.0 + 1, 6000, 5000);
				jdbc.update("UPDATE credito_otorgado SET id_cat_pagaduria = '98414', id_cat_ramo = 984141 WHERE id_credito_otorgado = ?", id);
				jdbc.update("UPDATE saldo SET cap_antes_pag_proy = 5000, int_ganado_ac_proy = 0, iva_ganado_ac_proy = 0, int_pagado_ac_proy = 0, iva_pagado_ac_proy = 0"
						+ " WHERE id_saldo = ?", id);
				FilasPrestamo.orden(jdbc, id);
				jdbc.update("UPDATE orden_descuento SET id_cat_pagaduria = '98414', id_cat_ramo = 984141 WHERE id_orden_descuento = ?", id);
				creditos.add(main.lookup("BuscarPrestamoContinuaBean", BuscarPrestamoContinuaBeanLocal.class).consultaDatosPrestamo(id * 1000.0 + 1));
			}
			NuevasCondicionesVO condiciones = Main.businessContext().getBean("cReliquidacionService", ReliquidacionService.class).nuevasCondicionesCredito(creditos);

			assertEquals(1000.0, condiciones.getCreditoOtorgado().getDescuento(), 0.001);
			CreditoOtorgado primero = condiciones.getLstCreditosAnteriores().get(0);
			assertEquals(Integer.valueOf(984141), primero.getIdCreditoOtorgado());
			assertEquals(500.0, primero.getDescuento(), 0.001);
			assertEquals(5000.0, primero.getSaldo().getCapitalReal(), 0.001);
		} finally {
			jdbc.update("DELETE FROM nomina_detalle WHERE id_nomina_detalle = 984141");
			jdbc.update("DELETE FROM cat_excepcion_dif WHERE id_cat_excepcion_dif = 984141");
			jdbc.update("DELETE FROM orden_descuento WHERE id_orden_descuento IN (984141, 984142)");
			jdbc.update("DELETE FROM cat_tipo_iva WHERE id_cat_tipo_iva = 984141");
		}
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

	/** Regularization 984072, read with its form, loan and pagaduria, is updated. */
	@Test
	public void aRegularizationIsUpdated() throws Exception {
		jdbc.update("INSERT INTO cat_forma_reg (id_cat_forma_reg, descripcion, eliminado, id_forma_reg) VALUES (984, 'FORMA B4', '0', 984) ON CONFLICT DO NOTHING");
		jdbc.update("DELETE FROM regularizacion WHERE id_regularizacion = 984072");
		jdbc.update("INSERT INTO regularizacion (id_regularizacion, capital, id_cat_forma_reg, id_cat_pagaduria, id_cat_ramo, id_credito_otorgado, fecha_regularizacion)"
				+ " VALUES (984072, 5000, 984, ?, ?, 984036, DATE '2026-06-15')", FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		IRegularizacionDAO dao = Main.businessContext().getBean("regularizacionDAO", IRegularizacionDAO.class);
		Regularizacion regularizacion = dao.findByIdRegularizacion(984072);
		regularizacion.setCapital(5200.0);
		assertTrue(dao.updateRegularizacion(regularizacion));
		assertEquals(5200.0, jdbc.queryForObject("SELECT capital FROM regularizacion WHERE id_regularizacion = 984072", Double.class), 0);
	}

	@Test
	public void theTraditionalRequestsOfAHolderAreFoundForTheGrant() throws Exception {
		solicitudesTradicionales();
		OtorgamientoCreditoLocal bean = main.lookup("otorgamientoCreditoBean", OtorgamientoCreditoLocal.class);
		SolicitudVO filtro = new SolicitudVO();
		filtro.setNumRenrivan(984061);

		List<CreditoSol> solicitudes = bean.obtieneSolicitudTadicional(filtro);
		assertEquals(2, solicitudes.size());
		assertEquals(1061.0 + 1062.0, solicitudes.get(0).getMontoSolicitado() + solicitudes.get(1).getMontoSolicitado(), 0.001);
		filtro.setNumRenrivan(984069);
		assertEquals(0, bean.obtieneSolicitudTadicional(filtro).size());
	}

	@Test
	public void aRequestGivesItsPlazasPayingOfficeAndTheMinimumAmountToGrant() throws Exception {
		jdbc.update("INSERT INTO cat_tipo_prestamo (id_cat_tipo_prestamo, descripcion, eliminado) VALUES (984, 'PRESTAMO B4', '0') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_parametros_ot (id_cat_parametros_ot, descripcion, eliminado, monto_minimo_otorgamiento, id_cat_tipo_prestamo)"
				+ " VALUES (984, 'PARAMETROS B4', '0', 984, 984) ON CONFLICT (id_cat_parametros_ot) DO UPDATE SET id_cat_tipo_prestamo = 984");
		solicitudesTradicionales();
		OtorgamientoCreditoLocal bean = main.lookup("otorgamientoCreditoBean", OtorgamientoCreditoLocal.class);
		CreditoSol solicitud = new CreditoSol();
		solicitud.setIdCreditoSol(984062);

		CredSolPlaza plaza = bean.obtenRamoPagaduria(solicitud);
		assertEquals(FilasNegocio.PAGADURIA, plaza.getPlaza().getCatPagaduria().getId().getIdCatPagaduria());
		assertEquals(Integer.valueOf(FilasNegocio.RAMO), plaza.getPlaza().getCatPagaduria().getCatRamo().getIdCatRamo());
		// the least minimum amount of the grant settings in force for the request's loan type
		solicitud.setCatTipoPrestamo(new CatTipoPrestamo(984));
		assertEquals(984.0, bean.obtieneMontoMinimo(solicitud), 0.001);
	}

	@Test
	public void theLoanOfAHolderWithoutPaymentCapacityIsNotRegularized() throws Exception {
		vigente(984036);
		RegularizacionBeanLocal bean = main.lookup("RegularizacionBean", RegularizacionBeanLocal.class);
		CalculoRegularizacionVO calculo = new CalculoRegularizacionVO();
		CreditoOtorgado credito = credito(984036);
		credito.setNumeroPrestamo(984036001.0);
		calculo.setCreditoOtorgado(credito);
		Derechohabiente titular = new Derechohabiente();
		titular.setNumRenrivan(984031);
		calculo.setDerechohabiente(titular);
		calculo.setSaldo(new Saldo());
		calculo.setFormaRegularizar(new CatFormaReg(1, 1));
		calculo.setTotalPercepciones(false);
		calculo.setImport_desc(0.0);
		calculo.setPorc_desc(0.0);

		// holder 984031 has no plaza, so no payment capacity: rule 8 refuses the regularization
		NuevasCondicionesVO condiciones = bean.calculaNuevasCondicionesReg(calculo, new ClientInfoVO(1, "127.0.0.1"));
		assertEquals(8, condiciones.getId_forma_reg());
	}

	/**
	 * Loans 984121 and 984122 of holder 984121, who earns 20000 on plaza 984121, with one and two
	 * payroll payments: the rules that look back at a loan's latest payments pass (they read three
	 * and threw), and with no discount order to project each ends in form 12.
	 */
	@Test
	public void aLoanWithOneOrTwoPayrollPaymentsIsAssessed() throws Exception {
		titular984121();
		String pago = "INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, monto, quincena_inicio, quincena_fin, anio_inicio, anio_fin, id_forma_pag,"
				+ " cancelado, id_cat_pagaduria, id_cat_ramo) VALUES (?, ?, 500, ?, ?, 2026, 2026, 1, '0', ?, ?)";
		try {
			for (int id = 984121; id <= 984122; id++) {
				// loan 984121 paid quincena 2, loan 984122 quincenas 2 and 3
				for (int quincena = 2; quincena <= id - 984119; quincena++) {
					jdbc.update(pago, id + quincena * 10, id, quincena, quincena, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
				}
			}
			for (int id = 984121; id <= 984122; id++) {
				assertEquals(12, formaDeRegularizar(id));
			}
		} finally {
			sinTitular984121();
		}
	}

	/**
	 * Loans 984121 and 984122 of holder 984121, each discounted 500 a quincena by its order, whose
	 * last payroll payment came in the quincena before this one: 500 for it alone, and 1000 for it
	 * and the one before. Each paid its order in full, so rule 5 refuses it (the count of the
	 * quincenas that payment covers was left at 0).
	 */
	@Test
	public void aLoanWhoseLastPaymentCoversItsOrderIsNotRegularized() throws Exception {
		titular984121();
		net.evdator.application.vo.Quincena hoy = net.evdator.application.utils.DateUtil.getQuincenaByDate(new java.util.Date());
		String anterior = net.evdator.application.utils.DateUtil.deleteQuincenas(hoy.getQuincena(), hoy.getAnio(), 1);
		int anio = Integer.parseInt(anterior.substring(0, 4));
		int quincena = Integer.parseInt(anterior.substring(4));
		try {
			for (int id = 984121; id <= 984122; id++) {
				FilasPrestamo.orden(jdbc, id);
				// from 1 or 2 quincenas back to the last one (a year's first quincena goes back to the year before's last)
				int desde = quincena - (id - 984121), anioDesde = desde < 1 ? anio - 1 : anio;
				jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, monto, quincena_inicio, quincena_fin, anio_inicio, anio_fin, id_forma_pag,"
						+ " cancelado, id_cat_pagaduria, id_cat_ramo) VALUES (?, ?, ?, ?, ?, ?, ?, 1, '0', ?, ?)", id, id, (id - 984120) * 500.0, desde < 1 ? 24 : desde, quincena,
						anioDesde, anio, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
				assertEquals(5, formaDeRegularizar(id));
			}
		} finally {
			jdbc.update("DELETE FROM orden_descuento WHERE id_orden_descuento IN (984121, 984122)");
			sinTitular984121();
		}
	}

	/**
	 * Loan 984131 of pensioner 984131, granted and discounted in pension ramo 984131 (paying office
	 * 98413), who earns 20000 there and 20000 on a plaza of paying office 91800: its regularization
	 * counts its periods from the current month, as a pensioner's, not from the current quincena.
	 */
	@Test
	public void aPensionersLoanIsRegularizedFromTheCurrentMonth() throws Exception {
		FilasNegocio.derechohabiente(jdbc, 984131, "EVA", "SOTOD", "RUIZD", "SORE984131");
		jdbc.update("INSERT INTO cat_ramo (id_cat_ramo, denominacion) VALUES (984131, 'RAMO PENSION B47') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO appuser.cat_pagaduria (id_cat_pagaduria, id_cat_ramo, descripcion, id_cat_delegacion, id_cat_entidad_fed)"
				+ " VALUES ('98413', 984131, 'PAGADURIA PENSION B47', ?, ?) ON CONFLICT DO NOTHING", FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD);
		jdbc.update("INSERT INTO cat_r_pensionado (id_cat_r_pensionado, eliminado, id_cat_ramo) VALUES (984131, '0', 984131) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_t_nombramient (id_cat_t_nombramient, descripcion) VALUES (984121, 'NOMBRAMIENTO B28') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_nombramiento (id_cat_nombramiento, descripcion, eliminado, id_nombramiento, id_nombramiento_av) VALUES (984121, 'NOMBRAMIENTO B28', '0', 1,"
				+ " 984121) ON CONFLICT DO NOTHING");
		String plaza = "INSERT INTO plaza (id_plaza, estatus, remuneracion_total, sueldo_sar, id_cat_pagaduria, id_cat_ramo, id_cat_t_nombramient, num_renrivan)"
				+ " VALUES (?, '1', 20000, 20000, ?, ?, 984121, 984131) ON CONFLICT DO NOTHING";
		jdbc.update(plaza, 984131, "98413", 984131);
		jdbc.update(plaza, 984132, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		jdbc.update("INSERT INTO cat_tipo_iva (id_cat_tipo_iva, tipo_iva, descripcion, eliminado, porcentaje_tipo_iva, anio_inicio, quincena_inicio)"
				+ " VALUES (984131, 'N', 'IVA B47', '0', 0.16, 2026, 1) ON CONFLICT DO NOTHING");
		FilasPrestamo.prestamo(jdbc, 984131, 984131, 984131001.0, 6000, 5000);
		jdbc.update("UPDATE credito_otorgado SET id_cat_pagaduria = '98413', id_cat_ramo = 984131 WHERE id_credito_otorgado = 984131");
		jdbc.update("UPDATE saldo SET cap_antes_pag_proy = 5000, int_ganado_ac_proy = 0, iva_ganado_ac_proy = 0, int_pagado_ac_proy = 0, iva_pagado_ac_proy = 0"
				+ " WHERE id_saldo = 984131");
		vigente(984131);
		FilasPrestamo.orden(jdbc, 984131);
		// in this year, as the projection asks of the order it projects
		jdbc.update("UPDATE orden_descuento SET id_cat_pagaduria = '98413', id_cat_ramo = 984131, anio_inicio = ?, anio_fin = ? WHERE id_orden_descuento = 984131",
				Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR));
		// a deferral of two quincenas (one month) in this quincena, and the pensioner's last payroll
		jdbc.update("DELETE FROM cat_excepcion_dif WHERE id_cat_excepcion_dif = 984131");
		jdbc.update("INSERT INTO cat_excepcion_dif (id_cat_excepcion_dif, diferimiento, eliminado, quincena, id_cat_pagaduria, id_cat_ramo) VALUES (984131, 2, '0', ?, '98413', 984131)",
				net.evdator.application.integration.utils.Quincena.getQuincena(new java.util.Date()));
		jdbc.update("DELETE FROM nomina_detalle WHERE id_nomina_detalle = 984131");
		jdbc.update("DELETE FROM nomina WHERE id_nomina = 984131");
		jdbc.update("DELETE FROM carga_nomina WHERE id_carga_nomina = 984131");
		jdbc.update("INSERT INTO carga_nomina (id_carga_nomina, nombre_archivo) VALUES (984131, 'b47')");
		jdbc.update("INSERT INTO nomina (id_nomina, anio, quincena, id_carga_nomina, id_cat_pagaduria, id_cat_ramo, eliminado) VALUES (984131, 2026, 1, 984131, '98413', 984131, '0')");
		jdbc.update("INSERT INTO nomina_detalle (id_nomina_detalle, fk_nomina, renrivan, desc_personal, fecha_desde, fecha_hasta) VALUES (984131, 984131, 984131, 500,"
				+ " '2026-01-01', '2026-01-31')");
		try {
			CalculoRegularizacionVO calculo = new CalculoRegularizacionVO();
			calculo.setCreditoOtorgado(main.lookup("BuscarPrestamoContinuaBean", BuscarPrestamoContinuaBeanLocal.class).consultaDatosPrestamo(984131001.0));
			calculo.setDerechohabiente(new Derechohabiente());
			calculo.getDerechohabiente().setNumRenrivan(984131);
			calculo.setSaldo(calculo.getCreditoOtorgado().getSaldo());
			calculo.setFormaRegularizar(new CatFormaReg(1, 1));
			calculo.setImport_desc(0.0);
			calculo.setPorc_desc(0.0);
			NuevasCondicionesVO condiciones = main.lookup("RegularizacionBean", RegularizacionBeanLocal.class).calculaNuevasCondicionesReg(calculo,
					new ClientInfoVO(1, "127.0.0.1"));
			// this month, not a quincena
			Calendar hoy = Calendar.getInstance();
			assertEquals(Integer.parseInt(hoy.get(Calendar.YEAR) + "" + (hoy.get(Calendar.MONTH) + 1)), condiciones.getMes_o_quin_inicio_dif());
		} finally {
			jdbc.update("DELETE FROM nomina_detalle WHERE id_nomina_detalle = 984131");
			jdbc.update("DELETE FROM cat_excepcion_dif WHERE id_cat_excepcion_dif = 984131");
			jdbc.update("DELETE FROM orden_descuento WHERE id_orden_descuento = 984131");
			jdbc.update("DELETE FROM cat_tipo_iva WHERE id_cat_tipo_iva = 984131");
			jdbc.update("DELETE FROM plaza WHERE id_plaza IN (984131, 984132)");
		}
	}

	/**
	 * Holder 984121, who earns 20000 on plaza 984121, and his loans 984121 and 984122, current and
	 * without payments; sinTitular984121 takes the rows other classes could read off.
	 */
	private static void titular984121() {
		FilasNegocio.derechohabiente(jdbc, 984121, "LUZ", "REYD", "MOLD", "RELL984121");
		jdbc.update("INSERT INTO cat_t_nombramient (id_cat_t_nombramient, descripcion) VALUES (984121, 'NOMBRAMIENTO B28') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_nombramiento (id_cat_nombramiento, descripcion, eliminado, id_nombramiento, id_nombramiento_av) VALUES (984121, 'NOMBRAMIENTO B28', '0', 1,"
				+ " 984121) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO plaza (id_plaza, estatus, remuneracion_total, sueldo_sar, id_cat_pagaduria, id_cat_ramo, id_cat_t_nombramient, num_renrivan)"
				+ " VALUES (984121, '1', 20000, 20000, ?, ?, 984121, 984121) ON CONFLICT DO NOTHING", FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		jdbc.update("INSERT INTO deduccion (id_deducciones, deduccion_adicional, deduccion_fovissste, deduccion_personal, pension_alimenticia, quincena, id_cat_pagaduria,"
				+ " id_cat_ramo, id_plaza) VALUES (984121, 0, 0, 0, 0, 1, ?, ?, 984121) ON CONFLICT DO NOTHING", FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		// the IVA of the holder's postal code (none: type "N") in force
		jdbc.update("INSERT INTO cat_tipo_iva (id_cat_tipo_iva, tipo_iva, descripcion, eliminado, porcentaje_tipo_iva, anio_inicio, quincena_inicio)"
				+ " VALUES (984121, 'N', 'IVA B28', '0', 0.16, 2026, 1) ON CONFLICT DO NOTHING");
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado IN (984121, 984122)");
		for (int id = 984121; id <= 984122; id++) {
			FilasPrestamo.prestamo(jdbc, id, 984121, id * 1000.0 + 1, 6000, 5000);
			vigente(id);
		}
	}

	private static void sinTitular984121() {
		// no IVA type, deduction or plaza of this test is left in the shared paying office
		jdbc.update("DELETE FROM cat_tipo_iva WHERE id_cat_tipo_iva = 984121");
		jdbc.update("DELETE FROM deduccion WHERE id_deducciones = 984121");
		jdbc.update("DELETE FROM plaza WHERE id_plaza = 984121");
	}

	/** The form (or the rule that refuses it) that the regularization of loan id of holder 984121 gives. */
	private static int formaDeRegularizar(int id) throws Exception {
		CalculoRegularizacionVO calculo = new CalculoRegularizacionVO();
		calculo.setCreditoOtorgado(credito(id));
		calculo.getCreditoOtorgado().setNumeroPrestamo(id * 1000.0 + 1);
		calculo.setDerechohabiente(new Derechohabiente());
		calculo.getDerechohabiente().setNumRenrivan(984121);
		calculo.setSaldo(new Saldo());
		calculo.setFormaRegularizar(new CatFormaReg(1, 1));
		calculo.setImport_desc(0.0);
		calculo.setPorc_desc(0.0);
		return main.lookup("RegularizacionBean", RegularizacionBeanLocal.class).calculaNuevasCondicionesReg(calculo, new ClientInfoVO(1, "127.0.0.1")).getId_forma_reg();
	}

	/**
	 * A regularization of loan 984034 projected 450 for quincena 17 of 2026, whose payroll was
	 * loaded and whose payment of 450 came in that quincena: the projection is settled and removed.
	 */
	@Test
	public void aProjectionPaidInFullIsSettled() throws Exception {
		jdbc.update("DELETE FROM proyeccion_regul WHERE id_proyeccion_regul = 984071");
		jdbc.update("DELETE FROM pago_prestamo WHERE id_pago_prestamo = 984071");
		jdbc.update("DELETE FROM nomina WHERE id_nomina = 984071");
		jdbc.update("DELETE FROM carga_nomina WHERE id_carga_nomina = 984071");
		jdbc.update("DELETE FROM regularizacion WHERE id_regularizacion = 984071");
		jdbc.update("INSERT INTO regularizacion (id_regularizacion, capital, id_cat_pagaduria, id_cat_ramo, id_credito_otorgado) VALUES (984071, 5000, ?, ?, 984034)",
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		jdbc.update("INSERT INTO carga_nomina (id_carga_nomina, complementaria, nombre_archivo, id_usuario) VALUES (984071, '0', 'nom_b4_reg.txt', 1)");
		jdbc.update("INSERT INTO nomina (id_nomina, anio, eliminado, quincena, id_carga_nomina, id_cat_pagaduria, id_cat_ramo) VALUES (984071, 2026, '0', 17, 984071, ?, ?)",
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, cancelado, monto, anio_inicio, quincena_inicio,"
				+ " anio_fin, quincena_fin, fecha, id_forma_pag) VALUES (984071, 984034, ?, ?, '0', 450, 2026, 17, 2026, 17, DATE '2026-09-15', 1)",
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		jdbc.update("INSERT INTO proyeccion_regul (id_proyeccion_regul, anio, monto, quincena, id_regularizacion) VALUES (984071, 2026, 450, 17, 984071)");
		RegularizacionLogicaBeanLocal bean = main.lookup("RegularizacionLogicaBean", RegularizacionLogicaBeanLocal.class);

		assertTrue(bean.actualizaSaldo());
		assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM proyeccion_regul WHERE id_proyeccion_regul = 984071"));
	}

	@Test
	public void theReductionProposalOfALoanStartsFromItsBalance() throws Exception {
		vigente(984035);
		jdbc.update("INSERT INTO cat_reduccion_int (id_cat_reduccion_int, eliminado, plazo, porcentaje_tasa) VALUES (984, '0', 98, 50) ON CONFLICT DO NOTHING");
		jdbc.update("UPDATE saldo SET capital_real = 4000, interes_real = 600, iva_real = 96, int_ganado_ac_proy = 900, iva_ganado_ac_proy = 144,"
				+ " int_pagado_ac_proy = 300, iva_pagado_ac_proy = 48 WHERE id_saldo = 984035");
		jdbc.update("DELETE FROM pago_prestamo WHERE id_pago_prestamo IN (984081, 984082)");
		for (int id = 984081; id <= 984082; id++) {
			jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, cancelado, monto, anio_inicio, quincena_inicio,"
					+ " anio_fin, quincena_fin, fecha, id_forma_pag) VALUES (?, 984035, ?, ?, '0', 250, 2026, ?, 2026, ?, DATE '2026-03-15', 2)",
					id, FilasNegocio.PAGADURIA, FilasNegocio.RAMO, id - 984076, id - 984076);
		}
		ReduccionInteresesBeanLocal bean = main.lookup("ReduccionInteresesBean", ReduccionInteresesBeanLocal.class);
		PropuestaReduccionInteresVO propuesta = bean.getPropuestaReduccion(main.lookup("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class).findCreditoOtorgadoById(984035),
				new ClientInfoVO(1, "127.0.0.1"));

		// the balance is the loan's capital, interest and IVA; the two payments are counted
		assertEquals(4000.0 + 600.0 + 96.0, propuesta.getSaldo(), 0.001);
		assertEquals(500.0, propuesta.getPagosEfectuados(), 0.001);
		// the reduction of 50% in 98 payments (a negative total) is taken off the balance
		CalendarioReduccionInteresesVO reduccion = null;
		for (CalendarioReduccionInteresesVO opcion : propuesta.getPropuestaReduccion()) {
			reduccion = "98".equals(opcion.getPlazo()) ? opcion : reduccion;
		}
		assertEquals(reduccion.getInteres() + reduccion.getIva(), reduccion.getReduccionTotal(), 0.011);
		assertEquals(4696.0 + reduccion.getReduccionTotal(), reduccion.getTotalAPagar(), 0.011);
	}

	@Test
	public void theConditionsOfAnInterestReductionAreComputedAndAccepted() throws Exception {
		// a status of the test's own (the agreement reads its catalog row among those not deleted)
		jdbc.update("INSERT INTO cat_estatus_pres (id_cat_estatus_pres, descripcion_estatus, eliminado, id_estatus_pres) VALUES (984005, 'VIGENTE B4', '0', 984005)"
				+ " ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO estatus_prestamo (id_estatus_prestamo, fecha_estatus, id_cat_estatus_pres, id_credito_otorgado) VALUES (984034, DATE '2026-01-10',"
				+ " 984005, 984034) ON CONFLICT (id_estatus_prestamo) DO UPDATE SET id_cat_estatus_pres = 984005");
		FilasPrestamo.orden(jdbc, 984034);
		jdbc.update("INSERT INTO cat_reduccion_int (id_cat_reduccion_int, eliminado, plazo, porcentaje_tasa) VALUES (985, '0', 2, 50) ON CONFLICT DO NOTHING");
		jdbc.update("DELETE FROM cal_pag_red_mor WHERE id_conv_red_int_mor IN (SELECT id_conv_red_int_mor FROM conv_red_int_mor WHERE id_credito_otorgado IN (984033, 984034))");
		jdbc.update("DELETE FROM conv_red_int_mor WHERE id_credito_otorgado IN (984033, 984034)");
		// an earlier agreement of another loan, from which the folios follow
		jdbc.update("INSERT INTO conv_red_int_mor (id_conv_red_int_mor, estatus, fecha, folio_convenio, id_credito_otorgado) VALUES (984033, 'C', DATE '2026-01-10', ?, 984033)",
				Calendar.getInstance().get(Calendar.YEAR) * 10000 + 9840);
		ReduccionInteresesBeanLocal bean = main.lookup("ReduccionInteresesBean", ReduccionInteresesBeanLocal.class);
		ReduccionInteresesVO solicitud = new ReduccionInteresesVO();
		solicitud.setNumeroPrestamo(984034001.0);
		solicitud.setIdPlazo(985);

		ReduccionInteresesVO condiciones = bean.calculaCondiciones(solicitud, new ClientInfoVO(1, "127.0.0.1"));
		assertEquals(2, condiciones.getListaCalPag().size());
		assertEquals(Integer.valueOf(jdbc.queryForInt("SELECT MAX(folio_convenio) + 1 FROM conv_red_int_mor")), condiciones.getFolioConvenio());

		int convenio = bean.aceptaCondiciones(condiciones);
		assertEquals(984034, jdbc.queryForInt("SELECT id_credito_otorgado FROM conv_red_int_mor WHERE id_conv_red_int_mor = ?", convenio));
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM cal_pag_red_mor WHERE id_conv_red_int_mor = ?", convenio));
	}

	@Test
	public void anAgreementOfASinglePaymentIsSavedForItsWholeTotal() throws Exception {
		// a term of 0 (one payment) gives no schedule rows
		jdbc.update("INSERT INTO cat_reduccion_int (id_cat_reduccion_int, eliminado, plazo, porcentaje_tasa) VALUES (986, '0', 0, 50) ON CONFLICT DO NOTHING");
		jdbc.update("DELETE FROM conv_red_int_mor WHERE id_credito_otorgado = 984032");
		jdbc.update("INSERT INTO conv_red_int_mor (id_conv_red_int_mor, estatus, fecha, folio_convenio, id_credito_otorgado) VALUES (984032, 'C', DATE '2026-01-10', ?, 984032)",
				Calendar.getInstance().get(Calendar.YEAR) * 10000 + 9830);
		ReduccionInteresesVO condiciones = new ReduccionInteresesVO();
		condiciones.setNumeroPrestamo(984032001.0);
		condiciones.setIdCreditoOtorgado(984032);
		condiciones.setIdPlazo(986);
		condiciones.setPlazo(0);
		condiciones.setFechaConvenio(new java.util.Date());
		condiciones.setTotalPagar(4321.5);
		condiciones.setListaCalPag(new java.util.ArrayList<net.evdator.application.vo.CondicionesReduccionVO>());
		try {
			int convenio = main.lookup("ReduccionInteresesBean", ReduccionInteresesBeanLocal.class).aceptaCondiciones(condiciones);
			assertEquals(4321.5, jdbc.queryForObject("SELECT monto FROM conv_red_int_mor WHERE id_conv_red_int_mor = ?", Double.class, convenio), 0.001);
		} finally {
			jdbc.update("DELETE FROM conv_red_int_mor WHERE id_credito_otorgado = 984032");
		}
	}

	/**
	 * The traditional grant of a request of holder 984065 (ordinary loan, type 14, on a plaza paying
	 * 30000 in ramo 918 of modality 1), with ten years in the seniority database: its amount, term,
	 * discount and IVA are calculated; storing it still fails (see the class note).
	 */
	@Test
	public void anAgreementIsAPaidCandidateOnlyWhenThePaymentsReachAFifthOfTheUpdatedBalance() throws Exception {
		// loan 918531 (6000 granted, its order of 500 a quincena) with an agreement and one payment of 100
		FilasPrestamo.prestamo(jdbc, 918531, 984031, 918531001.0, 6000, 5000);
		FilasPrestamo.orden(jdbc, 918531);
		jdbc.update("INSERT INTO cat_reduccion_int (id_cat_reduccion_int, eliminado, plazo, porcentaje_tasa) VALUES (918531, '0', 2, 50) ON CONFLICT DO NOTHING");
		jdbc.update("DELETE FROM conv_red_int_mor WHERE id_credito_otorgado = 918531");
		jdbc.update("INSERT INTO conv_red_int_mor (id_conv_red_int_mor, estatus, fecha, folio_convenio, id_credito_otorgado, id_cat_reduccion_int)"
				+ " VALUES (918531, 'C', DATE '2026-06-10', 918531, 918531, 918531)");
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado = 918531");
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, cancelado, monto, anio_inicio, quincena_inicio,"
				+ " anio_fin, quincena_fin, fecha, id_forma_pag) VALUES (918531, 918531, ?, ?, '0', 100, 2026, 2, 2026, 2, DATE '2026-01-20', 1)",
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		ReduccionInteresesBeanLocal bean = main.lookup("ReduccionInteresesBean", ReduccionInteresesBeanLocal.class);
		try {
			double saldo = Main.businessContext().getBean("actualizarSaldoServiceImpl", ActualizarSaldoService.class).actualizarSaldo(918531001.0, new java.util.Date());
			assertTrue(100 < saldo * .2);

			// 100 paid of a balance whose fifth is more: not a candidate (I)
			assertTrue(bean.candidatoConvenio(0, 918531001.0));
			assertEquals("I", jdbc.queryForObject("SELECT estatus FROM conv_red_int_mor WHERE id_conv_red_int_mor = 918531", String.class));

			// a further payment that reaches the fifth: a candidate (S)
			jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, cancelado, monto, anio_inicio, quincena_inicio,"
					+ " anio_fin, quincena_fin, fecha, id_forma_pag) VALUES (918532, 918531, ?, ?, '0', ?, 2026, 3, 2026, 3, DATE '2026-02-05', 1)",
					FilasNegocio.PAGADURIA, FilasNegocio.RAMO, Math.ceil(saldo * .2));
			assertTrue(bean.candidatoConvenio(0, 918531001.0));
			assertEquals("S", jdbc.queryForObject("SELECT estatus FROM conv_red_int_mor WHERE id_conv_red_int_mor = 918531", String.class));
		} finally {
			// the next agreement's folio follows the last one listed: this folio is not left among them
			jdbc.update("DELETE FROM conv_red_int_mor WHERE id_conv_red_int_mor = 918531");
		}
	}

	@Test
	public void aTraditionalGrantIsCalculatedAndStoredForARequest() throws Exception {
		otorgamiento();
		OtorgamientoCreditoLocal bean = main.lookup("otorgamientoCreditoBean", OtorgamientoCreditoLocal.class);
		SolicitudVO filtro = new SolicitudVO();
		filtro.setNumRenrivan(984065);
		CreditoSol solicitud = bean.obtieneSolicitudTadicional(filtro).get(0);
		try {
			CreditoOtorgadoAuxVo prestamo = bean.iniciaOtorgamientoTradicional(solicitud);
			// the request's amount (above the least minimum amount of the settings in force), lent at the IVA of the quincena
			assertEquals(Integer.valueOf(984065), prestamo.getCreditoSol().getIdCreditoSol());
			assertEquals(5000.0, prestamo.getSaldo().getCapitalReal(), 0.001);
			assertEquals("N", prestamo.getTipoIva());
			assertEquals(0.16, prestamo.getTasaIva(), 0.0001);
			assertTrue(prestamo.getPlazo() > 0 && prestamo.getDescuento() > 0);
			// stored: the loan with its balance, its CREDITO OTORGADO status, and the request marked granted
			assertTrue(bean.guardaPrestamoOtorgamientoTradicional(prestamo));
			assertEquals(prestamo.getSaldo().getCapitalReal(), jdbc.queryForObject("SELECT s.capital_real FROM credito_otorgado c JOIN saldo s ON s.id_saldo = c.id_saldo"
					+ " WHERE c.id_credito_sol = 984065 AND c.numero_prestamo = ?", Double.class, prestamo.getNumeroPrestamo()), 0.001);
			assertEquals("CREDITO OTORGADO", jdbc.queryForObject("SELECT p.descripcion_estatus FROM estatus_prestamo e JOIN credito_otorgado c ON c.id_credito_otorgado = e.id_credito_otorgado"
					+ " JOIN cat_estatus_pres p ON p.id_cat_estatus_pres = e.id_cat_estatus_pres WHERE c.id_credito_sol = 984065", String.class));
			assertEquals("A", jdbc.queryForObject("SELECT estatus FROM credito_sol WHERE id_credito_sol = 984065", String.class));
			// the loan's capital, and the interest and IVA (16% of it) its discounts carry; its balance owes no interest yet
			Map<String, Object> otorgado = jdbc.queryForMap("SELECT c.capital_original, c.interes_original, c.iva_original, s.interes_real + s.iva_real AS intereses FROM credito_otorgado c"
					+ " JOIN saldo s ON s.id_saldo = c.id_saldo WHERE c.id_credito_sol = 984065");
			assertEquals(0.0, ((Number) otorgado.get("intereses")).doubleValue(), 0.001);
			assertEquals(5000.0, ((Number) otorgado.get("capital_original")).doubleValue(), 0.001);
			double interes = ((Number) otorgado.get("interes_original")).doubleValue();
			assertTrue(String.valueOf(interes), interes > 100);
			assertEquals(interes * 0.16, ((Number) otorgado.get("iva_original")).doubleValue(), 0.05);
		} finally {
			sinOtorgamiento();
		}
	}

	/**
	 * With a deferral of 24 quincenas, the traditional grant of request 984065 starts in this
	 * quincena of the next year and ends after its own term, not after the 48 quincenas its settings allow.
	 */
	@Test
	public void aTraditionalGrantStartsAfterItsDeferralAndEndsAfterItsTerm() throws Exception {
		otorgamiento();
		jdbc.update("UPDATE cat_diferimiento SET diferimiento = 24 WHERE id_cat_diferimiento = 984023");
		OtorgamientoCreditoLocal bean = main.lookup("otorgamientoCreditoBean", OtorgamientoCreditoLocal.class);
		SolicitudVO filtro = new SolicitudVO();
		filtro.setNumRenrivan(984065);
		try {
			CreditoOtorgadoAuxVo prestamo = bean.iniciaOtorgamientoTradicional(bean.obtieneSolicitudTadicional(filtro).get(0));
			net.evdator.application.vo.Quincena hoy = net.evdator.application.utils.DateUtil.getQuincenaByDate(new java.util.Date());
			assertEquals(hoy.getQuincena(), prestamo.getQuincenaInicial().intValue());
			assertEquals(hoy.getAnio() + 1, prestamo.getAnioInicial().intValue());
			assertEquals(prestamo.getPlazo().intValue(), prestamo.getAnioFinal() * 24 + prestamo.getQuincenaFinal() - prestamo.getAnioInicial() * 24
					- prestamo.getQuincenaInicial());
		} finally {
			sinOtorgamiento();
		}
	}

	/**
	 * The discount of an additional loan on loan 81741 (FilasPrestamoVigente), whose interest
	 * earned so far is past the original interest given (its IVA earned is not): the deferral earns
	 * no more interest, so two unpaid quincenas of deferral give the discount of one.
	 */
	@Test
	public void anAdditionalLoansDeferralEarnsNoInterestPastTheOriginalAlreadyEarned() throws Exception {
		FilasPrestamoVigente.catalogos(jdbc);
		FilasPrestamoVigente.prestamo(jdbc, 81741, 1000);
		net.evdator.application.integration.utils.Quincena vencida = net.evdator.application.integration.utils.Quincena.getQuincenaVencida(false);
		Saldo ganado = Main.businessContext().getBean("actualizarSaldo", net.evdator.application.service.ActualizarSaldoETLService.class)
				.saldoHasta(81741.0, vencida.anio, vencida.numQuincena, new ClientInfoVO());
		double interesOriginal = (ganado.getIntGanadoAcProy() + ganado.getIvaGanadoAcProy()) / 2;
		double[] descuentos = new double[2];
		for (int quincenas = 1; quincenas <= 2; quincenas++) {
			CalculaDescuentoVO calculo = new CalculaDescuentoVO();
			calculo.setIdTipoPrestamo(13);
			calculo.setNumeroPrestamo(81741.0);
			calculo.setCatPagaduria(new CatPagaduria(new CatPagaduriaId(FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT), null,
					new net.evdator.application.integration.entity.CatRamo(FilasPrestamoVigente.CAT)));
			calculo.setMontoOtorgado(1000.0);
			calculo.setInteresMonto(0.36);
			calculo.setIvaOtorgado(0.16);
			calculo.setPlazoSolicitado(24);
			calculo.setInteresOriginal(interesOriginal);
			calculo.setIvaOriginal(interesOriginal * 0.16);
			calculo.setProyeccionAdeudo(new java.util.HashMap<Integer, Double>());
			for (int i = 0; i < quincenas; i++) {
				calculo.getProyeccionAdeudo().put(i, 0.0);
			}
			descuentos[quincenas - 1] = Main.businessContext().getBean("otorgamientoCreditoProcesos", OtorgamientoCreditoProcesos.class)
					.calculaDescuento(calculo).getDescuentoSolicitado();
		}
		assertEquals(descuentos[0], descuentos[1], 0.001);
	}

	/**
	 * The automatic grant (asked of the service: no bean offers it) of request 984065 for 5000 and
	 * then for 12000: each stores the amount requested, not the least minimum, with the interest
	 * and IVA amounts of its discounts and a balance that owes no interest yet.
	 */
	@Test
	public void theAutomaticGrantLendsTheAmountRequested() throws Exception {
		OtorgamientoCreditoService servicio = Main.businessContext().getBean("otorgamientoCreditoService", OtorgamientoCreditoService.class);
		try {
			for (double monto = 5000; monto <= 12000; monto += 7000) {
				otorgamiento();
				jdbc.update("UPDATE credito_sol SET monto_solicitado = ? WHERE id_credito_sol = 984065", monto);
				assertTrue(servicio.iniciaOtorgamientoGeneral(solicitud984065()));
				Map<String, Object> otorgado = jdbc.queryForMap("SELECT c.capital_original, c.interes_original, c.iva_original, s.capital_real, s.interes_real, s.iva_real"
						+ " FROM credito_otorgado c JOIN saldo s ON s.id_saldo = c.id_saldo WHERE c.id_credito_sol = 984065");
				assertEquals(monto, ((Number) otorgado.get("capital_original")).doubleValue(), 0.001);
				assertEquals(monto, ((Number) otorgado.get("capital_real")).doubleValue(), 0.001);
				double interes = ((Number) otorgado.get("interes_original")).doubleValue();
				assertTrue(String.valueOf(interes), interes > 100);
				assertEquals(interes * 0.16, ((Number) otorgado.get("iva_original")).doubleValue(), 0.05);
				assertEquals(0.0, ((Number) otorgado.get("interes_real")).doubleValue() + ((Number) otorgado.get("iva_real")).doubleValue(), 0.001);
			}
		} finally {
			sinOtorgamiento();
		}
	}

	/** With a deferral of 24 quincenas, the automatic grant of request 984065 starts in this quincena of the next year and ends after its own term. */
	@Test
	public void theAutomaticGrantStartsAfterItsDeferralAndEndsAfterItsTerm() throws Exception {
		otorgamiento();
		jdbc.update("UPDATE cat_diferimiento SET diferimiento = 24 WHERE id_cat_diferimiento = 984023");
		try {
			assertTrue(Main.businessContext().getBean("otorgamientoCreditoService", OtorgamientoCreditoService.class).iniciaOtorgamientoGeneral(solicitud984065()));
			Map<String, Object> otorgado = jdbc.queryForMap("SELECT plazo, quincena_inicial, anio_inicial, quincena_final, anio_final FROM credito_otorgado WHERE id_credito_sol = 984065");
			net.evdator.application.vo.Quincena hoy = net.evdator.application.utils.DateUtil.getQuincenaByDate(new java.util.Date());
			assertEquals(hoy.getQuincena(), ((Number) otorgado.get("quincena_inicial")).intValue());
			assertEquals(hoy.getAnio() + 1, ((Number) otorgado.get("anio_inicial")).intValue());
			assertEquals(((Number) otorgado.get("plazo")).intValue(), ((Number) otorgado.get("anio_final")).intValue() * 24 + ((Number) otorgado.get("quincena_final")).intValue()
					- (hoy.getAnio() + 1) * 24 - hoy.getQuincena());
		} finally {
			sinOtorgamiento();
		}
	}

	@Test
	public void theGrantTakesTheBudgetAffectationOfItsLoanTypeAndTheYearOfItsFoliosRequest() throws Exception {
		otorgamiento();
		OtorgamientoCreditoLocal bean = main.lookup("otorgamientoCreditoBean", OtorgamientoCreditoLocal.class);
		SolicitudVO filtro = new SolicitudVO();
		filtro.setNumRenrivan(984065);
		try {
			CreditoOtorgadoAuxVo prestamo = bean.iniciaOtorgamientoTradicional(bean.obtieneSolicitudTadicional(filtro).get(0));
			// the affectation that the catalog holds for loan type 14 (budget type 14), not another type's
			assertEquals(Integer.valueOf(984014), prestamo.getCatAfectacionP().getIdCatAfectacionP());
			assertEquals(Integer.valueOf(14), prestamo.getCatAfectacionP().getCatTipoPresto().getIdCatTipoPresto());
			assertEquals(Integer.valueOf(2026), prestamo.getAnioFolio());
		} finally {
			sinOtorgamiento();
		}
	}

	/**
	 * The traditional grants of request 984065 and of a second request of its holder (folio 984066),
	 * after an electronic copy of the first folio (modalidad E, no year) listed before it: both loans
	 * take the year of their folio's request, so the second is numbered after the first.
	 */
	@Test
	public void grantsAfterAnElectronicCopyOfTheFolioTakeItsYearAndDistinctNumbers() throws Exception {
		otorgamiento();
		FilasNegocio.solicitud(jdbc, 984060, 984065, 2026, 984065);
		jdbc.update("UPDATE credito_sol SET anio = NULL, modalidad = 'E', estatus = 'A', id_cat_tipo_prestamo = 14 WHERE id_credito_sol = 984060");
		FilasNegocio.solicitud(jdbc, 984066, 984065, 2026, 984066);
		jdbc.update("INSERT INTO cred_sol_plaza (id_credito_sol, id_plaza) VALUES (984066, 984065) ON CONFLICT DO NOTHING");
		jdbc.update("UPDATE credito_sol SET modalidad = 'F', estatus = 'O', id_cat_oficina = ?, id_cat_nombramiento = 984, monto_solicitado = 5000, plazo = 24, id_cat_tipo_prestamo = 14,"
				+ " fecha_recepcion_solicitud = DATE '2026-03-02' WHERE id_credito_sol IN (984065, 984066)", FilasNegocio.OFICINA);
		OtorgamientoCreditoLocal bean = main.lookup("otorgamientoCreditoBean", OtorgamientoCreditoLocal.class);
		SolicitudVO filtro = new SolicitudVO();
		filtro.setNumRenrivan(984065);
		try {
			double[] numeros = new double[2];
			for (int i = 0; i < 2; i++) {
				// the holder without a loan in process for the second grant
				jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado IN (SELECT id_credito_otorgado FROM credito_otorgado WHERE num_renrivan = 984065)");
				filtro.setFolio(984065 + i);
				CreditoOtorgadoAuxVo prestamo = bean.iniciaOtorgamientoTradicional(bean.obtieneSolicitudTadicional(filtro).get(0));
				assertTrue(bean.guardaPrestamoOtorgamientoTradicional(prestamo));
				numeros[i] = prestamo.getNumeroPrestamo();
			}
			assertTrue(numeros[0] + " " + numeros[1], numeros[1] > numeros[0]);
			assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM credito_otorgado WHERE id_credito_sol IN (984065, 984066) AND anio_folio = 2026"));
		} finally {
			sinOtorgamiento();
			jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado IN (SELECT id_credito_otorgado FROM credito_otorgado WHERE id_credito_sol = 984066)");
			jdbc.update("DELETE FROM credito_otorgado WHERE id_credito_sol = 984066");
			jdbc.update("DELETE FROM cred_sol_plaza WHERE id_credito_sol = 984066");
			jdbc.update("DELETE FROM credito_sol WHERE id_credito_sol IN (984060, 984066)");
		}
	}

	@Test
	public void aTraditionalSimulationGivesTheGrantsConditionsWithoutStoringAndItsRequestIsStored() throws Exception {
		otorgamiento();
		jdbc.update("INSERT INTO cuenta_bancaria (id_cuenta_bancaria, num_renrivan, id_cat_banco, num_cta_bancaria) VALUES (918501, 984065, 918, 'CTA 18A') ON CONFLICT DO NOTHING");
		// the request takes the catalog appointment of the plaza's one (seniority database's id) and the holder's account at the delegation's bank
		jdbc.update("UPDATE cat_nombramiento SET id_nombramiento_av = 984 WHERE id_cat_nombramiento = 984");
		jdbc.update("DELETE FROM cred_sol_plaza WHERE id_credito_sol IN (SELECT id_credito_sol FROM credito_sol WHERE num_renrivan = 984065 AND modalidad = 'E')");
		jdbc.update("DELETE FROM credito_sol WHERE num_renrivan = 984065 AND modalidad = 'E'");
		OtorgamientoCreditoLocal bean = main.lookup("otorgamientoCreditoBean", OtorgamientoCreditoLocal.class);
		SolicitudVO filtro = new SolicitudVO();
		filtro.setNumRenrivan(984065);
		try {
			CreditoOtorgadoAuxVo otorgamiento = bean.iniciaOtorgamientoTradicional(bean.obtieneSolicitudTadicional(filtro).get(0));
			CreditoOtorgadoAuxVo simulacion = bean.simulacionOtorgamientoTradicional(bean.obtieneSolicitudTadicional(filtro).get(0), FilasNegocio.RAMO,
					FilasNegocio.PAGADURIA);

			// the same conditions as the grant of the request, and no loan stored
			assertEquals(otorgamiento.getCapitalOriginal(), simulacion.getCapitalOriginal(), 0.001);
			assertEquals(otorgamiento.getPlazo(), simulacion.getPlazo());
			assertEquals(otorgamiento.getDescuento(), simulacion.getDescuento(), 0.001);
			assertEquals(otorgamiento.getQuincenaInicial(), simulacion.getQuincenaInicial());
			assertEquals(otorgamiento.getQuincenaFinal(), simulacion.getQuincenaFinal());
			interesesDeLaSimulacion(otorgamiento, simulacion);
			assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM credito_otorgado WHERE id_credito_sol = 984065"));

			// the simulation becomes an electronic request (E) open for the grant (O) on the holder's plaza
			assertTrue(bean.guardaSolicitudCredito(simulacion));
			Map<String, Object> solicitud = jdbc.queryForMap("SELECT s.estatus, s.plazo, s.monto_solicitado, s.id_cat_nombramiento, s.id_cuenta_bancaria, p.id_plaza FROM credito_sol s"
					+ " JOIN cred_sol_plaza p ON p.id_credito_sol = s.id_credito_sol WHERE s.num_renrivan = 984065 AND s.modalidad = 'E'");
			assertEquals("O", solicitud.get("estatus"));
			assertEquals(simulacion.getPlazo().intValue(), ((Number) solicitud.get("plazo")).intValue());
			assertEquals(simulacion.getCapitalOriginal(), ((Number) solicitud.get("monto_solicitado")).doubleValue(), 0.001);
			assertEquals(984, ((Number) solicitud.get("id_cat_nombramiento")).intValue());
			assertEquals(918501, ((Number) solicitud.get("id_cuenta_bancaria")).intValue());
			assertEquals(984065, ((Number) solicitud.get("id_plaza")).intValue());
		} finally {
			sinOtorgamiento();
			// no open electronic request is left for the automatic grant
			jdbc.update("DELETE FROM cred_sol_plaza WHERE id_credito_sol IN (SELECT id_credito_sol FROM credito_sol WHERE num_renrivan = 984065 AND modalidad = 'E')");
			jdbc.update("DELETE FROM credito_sol WHERE num_renrivan = 984065 AND modalidad = 'E'");
		}
	}

	@Test
	public void aSimulationOnAPlazaGivesTheConditionsOfTheGrant() throws Exception {
		otorgamiento();
		OtorgamientoCreditoLocal bean = main.lookup("otorgamientoCreditoBean", OtorgamientoCreditoLocal.class);
		SolicitudVO filtro = new SolicitudVO();
		filtro.setNumRenrivan(984065);
		try {
			CreditoOtorgadoAuxVo otorgamiento = bean.iniciaOtorgamientoTradicional(bean.obtieneSolicitudTadicional(filtro).get(0));
			Plaza plaza = main.lookup("RecepcionSolicitudesServiceBean", RecepcionSolicitudesBeanLocal.class).buscaPlaza(984065).get(0);

			CreditoOtorgadoAuxVo simulacion = bean.simulacionOtorgamiento(984065, 5000.0, 24, 14, plaza);
			assertEquals(otorgamiento.getCapitalOriginal(), simulacion.getCapitalOriginal(), 0.001);
			assertEquals(otorgamiento.getPlazo(), simulacion.getPlazo());
			assertEquals(otorgamiento.getDescuento(), simulacion.getDescuento(), 0.001);
			assertEquals(otorgamiento.getQuincenaInicial(), simulacion.getQuincenaInicial());
			interesesDeLaSimulacion(otorgamiento, simulacion);
			assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM credito_otorgado WHERE id_credito_sol = 984065"));
		} finally {
			sinOtorgamiento();
		}
	}

	/** The simulation's discounts carry the grant's interest and IVA amounts (not the rates), and its balance owes no interest yet. */
	private static void interesesDeLaSimulacion(CreditoOtorgadoAuxVo otorgamiento, CreditoOtorgadoAuxVo simulacion) {
		assertEquals(otorgamiento.getInteresOriginal(), simulacion.getInteresOriginal(), 0.001);
		assertEquals(otorgamiento.getIvaOriginal(), simulacion.getIvaOriginal(), 0.001);
		assertEquals(0.0, simulacion.getSaldo().getInteresReal() + simulacion.getSaldo().getIvaReal(), 0.001);
	}

	/**
	 * The rows of a traditional grant of request 984065 of holder 984065 (see
	 * aTraditionalGrantIsCalculatedAndStoredForARequest); sinOtorgamiento takes its settings off.
	 */
	private static void otorgamiento() {
		solicitudesTradicionales();
		FilasNegocio.derechohabiente(jdbc, 984065, "IRMA", "SOTOD", "LUNAD", "SOLI840410AB1");
		jdbc.update("INSERT INTO plaza (id_plaza, estatus, id_cat_pagaduria, id_cat_ramo, id_cat_t_nombramient, num_renrivan, sueldo_sar) VALUES (984065, '1', ?, ?, 984, 984065, 30000)"
				+ " ON CONFLICT DO NOTHING", FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		// ten years of seniority in the seniority database, above the least minimum of the grant settings
		jdbc.update("INSERT INTO c_modalidad (mod_cve, descripcion, pensiones) VALUES ('B4', 'MODALIDAD B4', 'T') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO c_ramo (num_ramo, descripcion) VALUES (984, 'RAMO B4') ON CONFLICT DO NOTHING");
		jdbc.update("DELETE FROM cuenta_ind WHERE num_renrivan = 984065");
		jdbc.update("INSERT INTO cuenta_ind (num_renrivan, fecha_inicio, fecha_termino, mod_cve, num_ramo, t_movto_inicio, u_version) VALUES (984065,"
				+ " DATE '2000-01-01', DATE '2010-01-01', 'B4', 984, 'A1', '1')");
		jdbc.update("UPDATE cat_parametros_ot SET antiguedad_minima = 1 WHERE id_cat_parametros_ot = 984");
		// the ramo of the folio and plaza, of a modality (1) that lends on its own budget
		jdbc.update("INSERT INTO cat_modalidad (id_cat_modalidad, descripcion) VALUES (1, 'MODALIDAD 1') ON CONFLICT DO NOTHING");
		jdbc.update("UPDATE cat_ramo SET id_cat_modalidad = 1 WHERE id_cat_ramo = ? AND id_cat_modalidad IS NULL", FilasNegocio.RAMO);
		// at most 10 minimum salaries (general parameter "O"), a minimum salary of 100 a day and a plaza paying 30000
		jdbc.update("INSERT INTO cat_par_general (id_cat_par_general, descripcion, eliminado, parametro, tipo_parametro) VALUES (984010, 'SALARIOS B4', '0', 10, 'O')"
				+ " ON CONFLICT DO NOTHING");
		// an ordinary loan (type 14): up to 48 quincenas and 50000 for any seniority and salary
		jdbc.update("INSERT INTO cat_tipo_prestamo (id_cat_tipo_prestamo, descripcion, eliminado) VALUES (14, 'ORDINARIO', '0') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_parametros_ot (id_cat_parametros_ot, descripcion, eliminado, antiguedad_minima, antiguedad_maxima, salario_minimo, salario_maximo,"
				+ " maximo_quincenas_pago, monto_maximo, monto_minimo_otorgamiento, tasa_interes, prima_garantia, prima_renovacion, id_cat_tipo_prestamo)"
				+ " VALUES (984014, 'ORDINARIO B4', '0', 1, 99999, 0, 99999, 48, 50000, 1000, 0.1, 0.01, 0, 14) ON CONFLICT DO NOTHING");
		// the holder lives at postal code 98465, outside the border zone, whose IVA is that of the current quincena
		jdbc.update("INSERT INTO cat_colonia (id_cat_colonia, codigo_postal, descripcion) VALUES (984065, '98465', 'COLONIA B4') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO direccion (id_direccion, calle, id_cat_colonia) VALUES (984065, 'CALLE B4', 984065) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO dh_direccion (id_direccion, num_renrivan) VALUES (984065, 984065) ON CONFLICT DO NOTHING");
		net.evdator.application.vo.Quincena quincena = net.evdator.application.utils.DateUtil.getQuincenaByDate(new java.util.Date());
		jdbc.update("DELETE FROM cat_tipo_iva WHERE id_cat_tipo_iva = 984002");
		jdbc.update("INSERT INTO cat_tipo_iva (id_cat_tipo_iva, tipo_iva, descripcion, eliminado, porcentaje_tipo_iva, anio_inicio, quincena_inicio)"
				+ " VALUES (984002, 'N', 'IVA N B4', '0', 0.16, ?, ?)", quincena.getAnio(), quincena.getQuincena());
		jdbc.update("INSERT INTO deduccion (id_deducciones, deduccion_adicional, deduccion_fovissste, deduccion_personal, id_cat_pagaduria, id_cat_ramo, id_plaza)"
				+ " VALUES (984065, 1000, 500, 300, ?, ?, 984065) ON CONFLICT DO NOTHING", FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		jdbc.update("INSERT INTO cat_salarios_min (id_cat_salarios_min, eliminado, fecha_salario, salario_diario, salario_mensual) VALUES (984001, '0', DATE '2026-01-01', 100, 3000)"
				+ " ON CONFLICT DO NOTHING");
		// the status a granted loan takes (SolicitudesPrestamosTest puts the same row when none holds it)
		jdbc.update("INSERT INTO cat_estatus_pres (id_cat_estatus_pres, id_estatus_pres, descripcion_estatus, eliminado) SELECT 918, 918, 'CREDITO OTORGADO', '0'"
				+ " WHERE NOT EXISTS (SELECT 1 FROM cat_estatus_pres WHERE descripcion_estatus = 'CREDITO OTORGADO')");
		// the ramo's deferral in the current quincena (the grant takes it from the catalog)
		jdbc.update("DELETE FROM cat_diferimiento WHERE id_cat_diferimiento = 984023");
		jdbc.update("INSERT INTO cat_diferimiento (id_cat_diferimiento, diferimiento, eliminado, quincena, id_cat_ramo) VALUES (984023, 2, '0', ?, ?)",
				quincena.getQuincena(), FilasNegocio.RAMO);
		// the budget type of loan type 14 and its budget affectation, which the folio gives the loan
		jdbc.update("INSERT INTO cat_tipo_presto (id_cat_tipo_presto, descripcion, eliminado, id_tipo_presto) VALUES (14, 'PRESUPUESTO 14', '0', 984014) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_afectacion_p (id_cat_afectacion_p, descripcion, eliminado, id_cat_tipo_presto) VALUES (984014, 'AFECTACION 14', '0', 14) ON CONFLICT DO NOTHING");
		jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado IN (SELECT id_credito_otorgado FROM credito_otorgado WHERE id_credito_sol = 984065)");
		jdbc.update("DELETE FROM credito_otorgado WHERE id_credito_sol = 984065");
		FilasNegocio.solicitud(jdbc, 984065, 984065, 2026, 984065);
		jdbc.update("INSERT INTO cred_sol_plaza (id_credito_sol, id_plaza) VALUES (984065, 984065) ON CONFLICT DO NOTHING");
		jdbc.update("UPDATE credito_sol SET modalidad = 'F', estatus = 'O', id_cat_oficina = ?, id_cat_nombramiento = 984, monto_solicitado = 5000, plazo = 24, id_cat_tipo_prestamo = 14,"
				+ " fecha_recepcion_solicitud = DATE '2026-03-02' WHERE id_credito_sol = 984065",
				FilasNegocio.OFICINA);
	}

	/** Request 984065 of holder 984065, as the grant's look-up gives it. */
	private static CreditoSol solicitud984065() throws Exception {
		SolicitudVO filtro = new SolicitudVO();
		filtro.setNumRenrivan(984065);
		return main.lookup("otorgamientoCreditoBean", OtorgamientoCreditoLocal.class).obtieneSolicitudTadicional(filtro).get(0);
	}

	private static void sinOtorgamiento() {
		// no grant setting, IVA, salary or general parameter of this test is left for the other classes' grants
		jdbc.update("DELETE FROM cat_parametros_ot WHERE id_cat_parametros_ot = 984014");
		jdbc.update("DELETE FROM cat_tipo_iva WHERE id_cat_tipo_iva = 984002");
		jdbc.update("DELETE FROM cat_salarios_min WHERE id_cat_salarios_min = 984001");
		jdbc.update("DELETE FROM cat_diferimiento WHERE id_cat_diferimiento = 984023");
		jdbc.update("DELETE FROM cat_par_general WHERE id_cat_par_general = 984010");
	}

	/** Two traditional requests (modalidad F, estatus O) of holder 984061, each on the holder's plaza in paying office 91800. */
	private static void solicitudesTradicionales() {
		FilasNegocio.derechohabiente(jdbc, 984061, "NORA", "GILD", "PAZD", "GIPN840410AB1");
		jdbc.update("INSERT INTO cat_nombramiento (id_cat_nombramiento, descripcion, eliminado, id_nombramiento) VALUES (984, 'BASE B4', '0', 984) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_t_nombramient (id_cat_t_nombramient, descripcion) VALUES (984, 'NOMBRAMIENTO B4') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO plaza (id_plaza, estatus, id_cat_pagaduria, id_cat_ramo, id_cat_t_nombramient, num_renrivan) VALUES (984061, '1', ?, ?, 984, 984061)"
				+ " ON CONFLICT DO NOTHING", FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		for (int id = 984061; id <= 984062; id++) {
			FilasNegocio.solicitud(jdbc, id, 984061, 2026, id);
			jdbc.update("INSERT INTO cred_sol_plaza (id_credito_sol, id_plaza) VALUES (?, 984061) ON CONFLICT DO NOTHING", id);
			jdbc.update("UPDATE credito_sol SET modalidad = 'F', estatus = 'O', id_cat_oficina = ?, id_cat_nombramiento = 984, monto_solicitado = ? WHERE id_credito_sol = ?",
					FilasNegocio.OFICINA, id - 984000 + 1000.0, id);
		}
	}

	/** The loan's status: current (3). */
	private static void vigente(int id) {
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_estatus_pres WHERE id_estatus_pres = 3") == 0) {
			jdbc.update("INSERT INTO cat_estatus_pres (id_cat_estatus_pres, descripcion_estatus, eliminado, id_estatus_pres) VALUES (984003, 'VIGENTE', '0', 3)");
		}
		// the reduction reads the loan's status among the live ones (another class's row may hold code 3)
		jdbc.update("UPDATE cat_estatus_pres SET eliminado = '0' WHERE id_estatus_pres = 3 AND eliminado IS NULL");
		// under an id above the others: the grant's status rows are numbered on from the highest id
		jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado = ?", id);
		jdbc.update("INSERT INTO estatus_prestamo (id_estatus_prestamo, fecha_estatus, id_cat_estatus_pres, id_credito_otorgado) SELECT COALESCE(MAX(id_estatus_prestamo), 0) + 1000,"
				+ " DATE '2026-01-10', (SELECT id_cat_estatus_pres FROM cat_estatus_pres WHERE id_estatus_pres = 3), ? FROM estatus_prestamo", id);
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
