/*
 * Checks reports that print values handed over in the filter or in beans. Each test sets
 * distinctive numbers or texts on a FiltroVO from the support class's filtro and expects them back
 * in the generated text. Most go through genera with the report name and the expected texts. The
 * online regularization calls consultaReporteRegularizacion on reportes with a list of new
 * conditions, and the reduction agreement calls consultaReporte directly so it can also check the
 * file name.
 */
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

/**
 * Reports whose data travels in the filter (and the settings the class reads), reached through
 * consultaReporte: the risk-analysis reports under the names ConsultaAnalisisRiesgoBEServiceImpl
 * asks for, with the figures it computed, and the interest-reduction agreement.
 */
public class ReportesParametrosTest extends ReporteServicioSupport {

	/**
	 * Each figure gets its own value, so a text that is found can only come from the field it was
	 * put in.
	 */
	@Test
	public void acreditadoShowsTheHolderAndItsFigures() throws Exception {
		FiltroVO filtro = filtro();
		filtro.setNumRenrivan(97001);
		filtro.setVstatus(97311);
		filtro.setCstatus(97322);
		filtro.setVPlazoPrestamo(97333);
		genera("ReporteAcreditadoReport", filtro, "97001", "97311", "97322", "97333");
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
		// The position DELEGADO and an official of delegation 97001 are put, so the report finds a
		// signer for the filter's delegation.
		row("cat_puesto", "id_cat_puesto", 97001, "descripcion", "DELEGADO", "eliminado", "0");
		row("cat_funcionario", "id_cat_funcionario", 97001, "id_cat_puesto", 97001, "num_renrivan", 97001, "id_cat_delegacion", 97001);
		genera("ReporteCIPRIMReport", filtro, "97001", "Convenio de reduccion de intereses moratorios", "Acuerdo de la Junta Directiva",
				"REPBNOMBRE REPBAPELLIDO");
	}

	@Test
	public void regionDelegacionShowsTheDelegationAndItsFigures() throws Exception {
		CatDelegacion delegacion = new CatDelegacion();
		// The delegation bean carries only its id 97001 and state "97"; the report is expected to
		// print the id.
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
		// The transfers come as a one-element list; the delegation name REPB DELEGACION is
		// expected from the id 97001 alone.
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
		// The report name travels in the filter, as consultaReporteRegularizacion is given no name
		// of its own.
		filtro.setReportName("PrestamosRegularizadosCorrectamenteEnLineaReport");
		filtro.setClaveOperador(97999);
		ReporteVO vo = reportes.consultaReporteRegularizacion(Collections.singletonList(condicion), filtro);
		assertNotNull(vo);
		// The fortnight term, the discount, the operator key and the payment capacity must each
		// appear.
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
		// The filter's name differs from the one asked for, and the check below expects the
		// generated file to be named after the filter's.
		filtro.setReportName("ConvenioReduccionREPB");
		filtro.setPropuestaReduccionInteresVO(propuesta);
		ReporteVO vo = reportes.consultaReporte("ReporteConvenioIndividualPagareReduccion", filtro);
		assertNotNull(vo);
		assertTrue(vo.getNombre(), vo.getNombre().startsWith("ConvenioReduccionREPB"));
		String html = texto(vo);
		// The debt 97555.0 is looked for as 97555, and JUNTA DIRECTIVA is text the report adds on
		// its own.
		assertTrue(html, html.contains("REPB CONVENIO") && html.contains("REPB970101") && html.contains("97555") && html.contains("JUNTA DIRECTIVA"));
	}
}
