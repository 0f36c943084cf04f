package net.evdator.application.report;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.PropuestaReduccionInteresVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.ReporteMovHistorialCuentaVO;

import org.junit.Test;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.GrantedAuthorityImpl;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

/**
 * Reports whose data travels in the filter (and the settings the class reads), reached through
 * consultaReporte: the risk-analysis reports under the names ConsultaAnalisisRiesgoBEServiceImpl
 * asks for, with the figures it computed, and the interest-reduction agreement.
 */
public class ReportesParametrosTest extends ReporteServicioSupport {

	@Test
	public void acreditadoShowsTheHolderAndItsFigures() throws Exception {
		FiltroVO filtro = filtro();
		filtro.setNumRenrivan(97001);
		filtro.setVstatus(97311);
		filtro.setCstatus(97322);
		filtro.setVPlazoPrestamo(97333);
		genera("ReporteAcreditadoReport", filtro, "97001", "97311", "97322", "97333");
	}

	/**
	 * Holder 97501's two loans (97501, 97502), neither paid in its four quincenas of 2020: with each loan
	 * weighing 1 (AR_PA_C2A1, AR_PA_C2A2) and only the history counting (AR_POND_PA, AR_PON_HC 1), the first
	 * loan loses nothing a quincena and the second 0.2, so the total score is -0.2.
	 */
	@Test
	public void acreditadoHistoryDeductsByEachLoansPlace() throws Exception {
		row("cat_estatus", "id_cat_estatus", "R5", "descripcion", "A", "eliminado", "0");
		row("derechohabiente", "num_renrivan", 97501, "rfc", "REPB975010", "nombre", "REPBHISTORIAL", "sexo", "M", "fecha_nacimiento",
				java.sql.Date.valueOf("1980-05-05"), "id_cat_estatus", "R5");
		row("cat_rango", "id_cat_rango", 97501, "id_cat_entidad_fed", 97, "rango_inferior", 0, "rango_superior", 150, "eliminado", "0");
		row("cat_ind_mortalidad", "id_cat_ind_mortalidad", 97501, "id_cat_rango", 97501, "sexo", "M", "porcentaje", 0.1, "eliminado", "0");
		for (int n = 97501; n <= 97502; n++) {
			row("saldo", "id_saldo", n);
			row("credito_sol", "id_credito_sol", n, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", 97018,
					"id_cat_unidad_admin", 97001, "num_renrivan", 97501);
			row("credito_otorgado", "id_credito_otorgado", n, "numero_prestamo", n, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
					"id_cat_oficina", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", n,
					"num_renrivan", 97501, "id_saldo", n, "fecha_otorgamiento", java.sql.Date.valueOf("2020-01-0" + (n - 97500)), "plazo", 4,
					"anio_inicial", 2020, "quincena_inicial", 1, "anio_final", 2020, "quincena_final", 5);
			row("orden_descuento", "id_orden_descuento", n, "id_credito_otorgado", n, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "importe",
					100.0, "plazo", 4, "estatus", 1, "anio_inicio", 2020, "quincena_ini", 1, "anio_fin", 2020, "quincena_fin", 5);
		}
		String[] pesos = { "AR_PA_C2A1", "AR_PA_C2A2", "AR_POND_PA", "AR_PON_HC" };
		for (int i = 0; i < pesos.length; i++) {
			row("cat_variable", "id_cat_variable", 97501 + i, "identificador", pesos[i], "valor", 1.0, "eliminado", "0");
		}
		// the analysis wants a signed-in user
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("historial", "historial",
				new GrantedAuthority[] { new GrantedAuthorityImpl("ROLE_USER") }));
		try {
			ReporteVO vo = ((net.evdator.application.service.ConsultaAnalisisRiesgoBEService) net.evdator.application.Main.businessContext()
					.getBean("ConsultaAnalisisRiesgoService")).consultaAnalisisRiesgoAcreditado(97501);
			String html = texto(vo);
			assertTrue(html.contains(">-0.2<") ? "" : html.substring(html.indexOf("V_CALIFICACION_RIESGO_TOTAL")), html.contains(">-0.2<"));
		} finally {
			SecurityContextHolder.clearContext();
			jdbc.update("DELETE FROM cat_variable WHERE id_cat_variable BETWEEN 97501 AND 97504");
			// the two loans, which the other reports of delegation 97001 don't expect
			for (String tabla : new String[] { "orden_descuento", "credito_otorgado", "credito_sol", "saldo" }) {
				jdbc.update("DELETE FROM " + tabla + " WHERE id_" + tabla + " BETWEEN 97501 AND 97502");
			}
		}
	}

	@Test
	public void ramoPagaduriaShowsTheBranchAndItsFigures() throws Exception {
		FiltroVO filtro = filtro();
		filtro.setRamo(97001);
		filtro.setPagaduria(97002);
		filtro.setVMontoPorRecuperar(97444.5);
		filtro.setCMontoPorRecuperar(97555.5);
		genera("ReporteAnalisisRiesgoRPReport", filtro, "97001", "97002", "97444.5", "97555.5");
	}

	@Test
	public void convenioReduccionShowsTheAgreementAndTheBoardTexts() throws Exception {
		FiltroVO filtro = filtro();
		filtro.setIdConvRedIntMor(97001);
		// the delegate of the filter's delegation signs it
		filtro.setIdCatDelegacion(97001);
		row("cat_puesto", "id_cat_puesto", 97001, "descripcion", "DELEGADO", "eliminado", "0");
		row("cat_funcionario", "id_cat_funcionario", 97001, "id_cat_puesto", 97001, "num_renrivan", 97001, "id_cat_delegacion", 97001);
		genera("ReporteCIPRIMReport", filtro, "97001", "Convenio de reduccion de intereses moratorios", "Acuerdo de la Junta Directiva",
				"REPBNOMBRE REPBAPELLIDO");
	}

	@Test
	public void regionDelegacionShowsTheDelegationAndItsFigures() throws Exception {
		CatDelegacion delegacion = new CatDelegacion();
		delegacion.setId(new CatDelegacionId(97001, "97"));
		FiltroVO filtro = filtro();
		filtro.setAnalisisRDelegacionCatDelegacion(delegacion);
		filtro.setAnalisisRDelegacionNumRamos(97321);
		filtro.setAnalisisRMontoRecuperado(97654.5);
		filtro.setAnalisisRMorosidadCalif("REPB CALIF MOROSIDAD");
		genera("ReporteAnalisisRiesgoRegionDelegacionReport", filtro, "97001", "97321", "97654.5", "REPB CALIF MOROSIDAD");
	}

	@Test
	public void movHistorialCuentaListsTheTransfersOfTheAccount() throws Exception {
		ReporteMovHistorialCuentaVO movimiento = new ReporteMovHistorialCuentaVO();
		movimiento.setNumero(97001);
		movimiento.setNombreOrigen("REPB ORIGEN");
		movimiento.setCuentaOrigen("CI97000001");
		movimiento.setNombreDestino("REPB DESTINO");
		movimiento.setCuentaDestino("CI97000002");
		FiltroVO filtro = filtro();
		filtro.setIdCatDelegacion(97001);
		filtro.setReporteMovHistorialCuentaVOList(Collections.singletonList(movimiento));
		genera("ReporteMovHistorialCuenta", filtro, "REPB DELEGACION", "REPB ORIGEN", "CI97000002");
	}

	@Test
	public void regularizacionEnLineaShowsTheNewConditionsOfTheLoan() throws Exception {
		CreditoOtorgado credito = new CreditoOtorgado();
		credito.setNumeroPrestamo(97001.0);
		NuevasCondicionesVO condicion = new NuevasCondicionesVO();
		condicion.setCreditoOtorgado(credito);
		condicion.setMes_o_quin_inicio_dif(3);
		condicion.setMes_o_quin_ini_reg(9);
		condicion.setPlazo_mes_o_quin_reg(97048);
		condicion.setDesc_mes_o_quin_reg(975.25);
		condicion.setTasa_int_anual_dif(9.5);
		condicion.setSaldo_capitalizado_reg(97123.0);
		condicion.setSaldo_interes_reg(10.0);
		condicion.setSaldo_iva_reg(1.6);
		condicion.setCapa_pago(97456.0);
		FiltroVO filtro = filtro();
		filtro.setReportName("PrestamosRegularizadosCorrectamenteEnLineaReport");
		filtro.setClaveOperador(97999);
		ReporteVO vo = reportes.consultaReporteRegularizacion(Collections.singletonList(condicion), filtro);
		assertNotNull(vo);
		assertTrue(texto(vo).contains("97048") && texto(vo).contains("975.25") && texto(vo).contains("97999") && texto(vo).contains("97456.0"));
	}

	@Test
	public void convenioPagareReduccionShowsTheProposalFiguresUnderTheRequestedName() throws Exception {
		PropuestaReduccionInteresVO propuesta = new PropuestaReduccionInteresVO();
		propuesta.setTipoPropuesta(1);
		propuesta.setOpcionReporte(1);
		propuesta.setNombre("REPB CONVENIO");
		propuesta.setNumeroPrestamo(97001.0);
		propuesta.setRfc("REPB970101");
		propuesta.setPagosEfectuados(97123.456);
		propuesta.setAdeudoTotal(97555.0);
		propuesta.setPlazo(97);
		FiltroVO filtro = filtro();
		filtro.setReportName("ConvenioReduccionREPB");
		filtro.setPropuestaReduccionInteresVO(propuesta);
		ReporteVO vo = reportes.consultaReporte("ReporteConvenioIndividualPagareReduccion", filtro);
		assertNotNull(vo);
		assertTrue(vo.getNombre(), vo.getNombre().startsWith("ConvenioReduccionREPB"));
		String html = texto(vo);
		assertTrue(html, html.contains("REPB CONVENIO") && html.contains("REPB970101") && html.contains("97555") && html.contains("JUNTA DIRECTIVA"));
	}
}
