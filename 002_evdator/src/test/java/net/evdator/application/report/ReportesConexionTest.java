/*
 * Runs one named report per test through genera, first putting the rows that report's query reads,
 * then checking the rendered text for the figures and descriptions those rows carry. Each test
 * starts from a fresh filtro() and sets only the fields its report filters on. It chooses years,
 * half-months and date ranges that enclose the dates of its own rows. Ids sit in the 97000 range,
 * and tests that need the same catalog rows put them again with identical values rather than
 * relying on each other. The helpers regularizado and prestamo put a whole loan chain that several
 * tests reuse under different ids.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;

import net.evdator.application.vo.FiltroVO;

import org.junit.Test;

/**
 * Reports whose template queries the connection, reached as the client reaches them:
 * ReportingServiceBeanServiceImpl.consultaReporte(name, filtro), each on rows it puts itself.
 */
public class ReportesConexionTest extends ReporteServicioSupport {

	@Test
	public void testReportListsTheBanks() throws Exception {
		// Default filter only: the bank catalog title and a bank description must appear, from
		// rows this test does not put itself.
		genera("TestReport", filtro(), "CATALOGO DE BANCOS", "REPB BANCO");
	}

	@Test
	public void cargListsTheMonthResult() throws Exception {
		// Month 7 of 1997 matches setAnio(1997) and setMes("7"), with the month passed as text;
		// both stored amounts must be rendered as stored.
		row("resultado_ccrg", "id_resultado_ccrg", 97001, "anio", 1997, "mes", 7, "prima_otorgamiento", 97123.5, "saldo", 97456.0);
		FiltroVO filtro = filtro();
		filtro.setAnio(1997);
		filtro.setMes("7");
		genera("ReporteCARGReport", filtro, "97123.5", "97456.0");
	}

	@Test
	public void proyeccionAnualListsTheDelegationYear() throws Exception {
		// Delegation 97001 of entidad "97" is only referenced here; its name REPB DELEGACION is
		// expected next to the 97321.0 projection of March 1997, and the filter narrows by year
		// alone.
		row("proy_devolucion", "id_proy_devolucion", 97001, "anio", 1997, "mes", 3, "proyeccion", 97321.0, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97");
		FiltroVO filtro = filtro();
		filtro.setAnio(1997);
		genera("ReporteDeLaProyeccionAnualDeRecursosParaDevolucionesPorDescuentosImprocedentes", filtro, "REPB DELEGACION", "97321.0");
	}

	@Test
	public void transferenciaSumsTheDepositsOfTheYear() throws Exception {
		// The deposit dated May 1997 falls in the filtered year; the report shows monto_depositado
		// 97222.0, so the test looks for that figure and not monto.
		row("deposito_deleg", "id_deposito_deleg", 97001, "fecha", java.sql.Date.valueOf("1997-05-02"), "monto", 97111.0, "monto_depositado", 97222.0,
				"id_cat_delegacion", 97001, "id_cat_entidad_fed", "97");
		FiltroVO filtro = filtro();
		filtro.setAnio(1997);
		genera("ReporteDeTransferenciaDeRecursosParaOtorgamientoDePrestamosParaIndicadoresBasicosDeGestionReport", filtro, "REPB DELEGACION", "97222.0");
	}

	@Test
	public void valorDelFondoListsTheMonthsOfThisYear() throws Exception {
		// The row is keyed to ANIO while the filter carries no year, so it has to fall in the year
		// the report picks on its own.
		row("disponibilidad", "id_tabla", 97001, "anio", ANIO, "mes", 1, "recuperacion", 97777.0, "disponibilidad", 97888.0);
		genera("ValorDelFondoDePrestamosPersonalesParaIndicadoresBasicosDeGestion", filtro(), "97777.0", "97888.0");
	}

	@Test
	public void recepcionCifrasControlListsThePayrollFigures() throws Exception {
		row("carga_nomina", "id_carga_nomina", 97001, "nombre_archivo", "REPB.TXT");
		// Linked to load 97001 by id_carga_nomina; year 1997, half-month 5, ramo 97001 and
		// pagaduría "97P" are the same four values the filter sets below.
		row("cifras_ctrl_nom", "id_cifras_ctrl_nom", 97001, "id_carga_nomina", 97001, "anio", 1997, "quincena", 5, "id_cat_ramo", 97001,
				"id_cat_pagaduria", "97P", "e_descuento_credito_personal", 97654.0);
		FiltroVO filtro = filtro();
		filtro.setAnio(1997);
		filtro.setQuincena(5);
		filtro.setIdCatRamo(97001);
		filtro.setIdRPagaduria("97P");
		genera("RecepcionCifrasControlReport", filtro, "97P", "97654.0");
	}

	@Test
	public void resultadosDeNominaCountsThePayrollRows() throws Exception {
		// The report reads this chain: status catalog 97001, load 97002 with that status, payroll
		// 97001 of that load, and one detail row whose desc_personal 97432.0 must show beside the
		// status description.
		row("cat_estatus_nom", "id_cat_estatus_nom", 97001, "id_estatus_nomina", 97001, "descripcion", "REPB ESTATUS NOM");
		row("carga_nomina", "id_carga_nomina", 97002, "id_cat_estatus_nom", 97001);
		row("nomina", "id_nomina", 97001, "anio", 1997, "quincena", 6, "id_carga_nomina", 97002, "id_cat_ramo", 97001, "id_cat_pagaduria", "97P");
		row("nomina_detalle", "id_nomina_detalle", 97001, "fk_nomina", 97001, "desc_personal", 97432.0);
		genera("ResultadosDeNomina", filtro(), "REPB ESTATUS NOM", "97432.0");
	}

	@Test
	public void pagosDeCajaOfTheLoanAndTheirCancellations() throws Exception {
		// Payment type 97001 and cancel motive 97001 feed two reports over the same payment 97001
		// and its cancellation one day later.
		row("cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 97001, "id_tipo_pag_caja", 97001, "descripcion", "REPB PAGO CAJA");
		row("cat_mot_can_pago", "id_cat_mot_can_pago", 97001, "id_mot_can_pago", 97001, "descripcion", "REPB MOTIVO PAGO");
		row("pago_prestamo", "id_pago_prestamo", 97001, "id_credito_otorgado", 97001, "id_cat_tipo_pag_caja", 97001, "monto", 97345.0,
				"fecha", java.sql.Date.valueOf("1997-02-03"));
		row("pago_cancelado", "id_pago_cancelado", 97001, "id_pago_prestamo", 97001, "id_cat_mot_can_pago", 97001,
				"fecha", java.sql.Date.valueOf("1997-02-04"));
		FiltroVO filtro = filtro();
		// The loan number goes in as text; the first report is narrowed to loan 97001.
		filtro.setNumPrestamo("97001");
		genera("ReportePagosCajaReport", filtro, "REPB PAGO CAJA", "97345.0");
		// Without a filter, the cancelled-payments report must show the holder's first name and
		// surname joined by one space, together with the motive.
		genera("ReportePagosCajaCancelados", filtro(), "REPBNOMBRE REPBAPELLIDO", "REPB MOTIVO PAGO");
	}

	@Test
	public void prestamosCanceladosListsTheCancelledLoan() throws Exception {
		// The cancellation points at motive 97001 through id_cat_mot_can_pres; the report title,
		// the holder RFC REPB970101 and the motive text are expected.
		row("cat_mot_can_pres", "id_cat_mot_can_pres", 97001, "descripcion", "REPB MOTIVO CANCELA");
		row("cancela_prestamo", "id_cancela_prestamo", 97001, "id_credito_otorgado", 97001, "id_cat_mot_can_pres", 97001,
				"fecha", java.sql.Date.valueOf("1997-03-04"));
		genera("ReportePrestamosCancelados", filtro(), "PRESTAMOS CANCELADOS", "REPB970101", "REPB MOTIVO CANCELA");
	}

	@Test
	public void reactivacionListsTheReactivatedLoanInThePeriod() throws Exception {
		row("cat_estatus_pres", "id_cat_estatus_pres", 97001, "id_estatus_pres", 97001, "descripcion_estatus", "REPB REACTIVADO");
		row("estatus_prestamo", "id_estatus_prestamo", 97001, "id_credito_otorgado", 97001, "id_cat_estatus_pres", 97001,
				"fecha_estatus", java.sql.Date.valueOf("1997-04-05"));
		FiltroVO filtro = filtro();
		// April 1–30 encloses the status row dated 1997-04-05; a range missing that day would
		// leave the loan out.
		filtro.setFechaInicial(java.sql.Date.valueOf("1997-04-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1997-04-30"));
		genera("ReporteReactivacionPrestamos", filtro, "REPB970101", "REPB REACTIVADO");
	}

	@Test
	public void reservaDeGarantiaSumsThePremiumsByLoanType() throws Exception {
		// Both spellings of the report name are requested, and each must render the same type
		// description and amount.
		for (String nombre : new String[] {"ReporteReservaGarantiaTipoPrestamoIndicadoresBasicosGestion",
				"ReportereservaGarantiaTipoPrestamoIndicadoresBasicosGestion"}) {
			genera(nombre, filtro(), "REPB TIPO", "971.25");
		}
	}

	@Test
	public void carteraDelCreditoListsItsPortfolioRows() throws Exception {
		row("cat_tipo_cartera", "id_cat_tipo_cartera", 97001, "descripcion", "REPB CARTERA");
		// A portfolio header of type 97001 for loan type 97018, with one detail row on loan 97001
		// that setIdCreditoOtorgado picks below.
		row("cartera", "id_cartera", 97001, "fecha", java.sql.Date.valueOf("1997-06-30"), "id_cat_tipo_cartera", 97001, "id_cat_tipo_prestamo", 97018);
		row("cartera_detalle", "id_cartera_detalle", 97001, "id_cartera", 97001, "id_credito_otorgado", 97001, "saldo_capital", 97543.0);
		FiltroVO filtro = filtro();
		filtro.setIdCreditoOtorgado(97001);
		genera("ReporteCarteraCreditosPorRamoYTipoPrestamo", filtro, "REPB CARTERA", "97543.0");
	}

	@Test
	public void regularizadosModulo2ListsTheRegularizedLoan() throws Exception {
		row("cat_forma_reg", "id_cat_forma_reg", 97001, "id_forma_reg", 97001, "descripcion", "REPB FORMA REG");
		// The regularization ties loan 97001 to form 97001 and carries the 97234.0 balance the
		// report lists.
		row("regularizacion", "id_regularizacion", 97001, "id_credito_otorgado", 97001, "id_cat_forma_reg", 97001, "saldo", 97234.0,
				"fecha_regularizacion", java.sql.Date.valueOf("1997-08-09"));
		genera("NoRegularizados2", filtro(), "REPB FORMA REG", "97234.0");
	}

	@Test
	public void retencionesListsThePensionBranchPayments() throws Exception {
		// cat_r_pensionado marks ramo 97001, and the payment below carries that ramo, pagaduría
		// "97P" and start period 1997 half-month 9.
		row("cat_r_pensionado", "id_cat_r_pensionado", 97001, "id_cat_ramo", 97001);
		row("pago_prestamo", "id_pago_prestamo", 97002, "id_credito_otorgado", 97001, "id_cat_ramo", 97001, "id_cat_pagaduria", "97P",
				"anio_inicio", 1997, "quincena_inicio", 9, "monto", 97678.0);
		genera("ReporteRetencionesPorIndemnizacionGlobalPensionesContraLoEnteradoTesoreria", filtro(), "97P", "97678.0");
	}

	@Test
	public void cancelacionReservaFIIListsTheMonthCancellations() throws Exception {
		row("cat_mot_can_pres", "id_cat_mot_can_pres", 97001, "descripcion", "REPB MOTIVO CANCELA");
		row("cancela_prestamo", "id_cancela_prestamo", 97001, "id_credito_otorgado", 97001, "id_cat_mot_can_pres", 97001,
				"fecha", java.sql.Date.valueOf("1997-03-04"));
		FiltroVO filtro = filtro();
		// Year, upper year and month 3 together bound the cancellation dated 1997-03-04.
		filtro.setAnio(1997);
		filtro.setAlAnio(1997);
		filtro.setMes("3");
		genera("ReporteDeCancelacionReservaDeGarantiaFII_Report", filtro, "REPB970101", "REPB MOTIVO CANCELA");
	}

	@Test
	public void productividadCountsTheLoansOfTheOffice() throws Exception {
		FiltroVO filtro = filtro();
		// 86400000 ms is one day, so the window runs from 24 hours before now to 24 hours after
		// and encloses anything dated today.
		filtro.setFechaInicial(new java.util.Date(System.currentTimeMillis() - 86400000L));
		filtro.setFechaFinal(new java.util.Date(System.currentTimeMillis() + 86400000L));
		// Entidad 97, delegation, unit and office 97001, and loan type 97018 name the office whose
		// loans are counted; its delegation and type descriptions are expected.
		filtro.setIdCatEntidadFed(97);
		filtro.setIdCatDelegacion(97001);
		filtro.setIdCatUnidadAdmin(97001);
		filtro.setIdCatOficina(97001);
		filtro.setIdTipoPrestamo(97018);
		genera("ReporteDeProductividadParaProcesosEfectuadosEnLasDelegaciones", filtro, "REPB DELEGACION", "REPB TIPO");
	}

	@Test
	public void prestamosEspecialesListsTheType18LoansOfThePeriod() throws Exception {
		// Type 18 is the loan type this report lists; loan 97002 of holder 97002 was granted
		// 1997-05-05, inside the May filter, and its capital 97600.0 is expected next to the
		// holder's RFC.
		row("cat_tipo_prestamo", "id_cat_tipo_prestamo", 18, "descripcion", "ESPECIAL");
		row("derechohabiente", "num_renrivan", 97002, "rfc", "REPB970202", "nombre", "REPBESPECIAL", "primer_apellido", "REPBAPELLIDO");
		row("credito_sol", "id_credito_sol", 97002, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", 18,
				"id_cat_unidad_admin", 97001, "num_renrivan", 97002);
		row("credito_otorgado", "id_credito_otorgado", 97002, "numero_prestamo", 97002, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"id_cat_oficina", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", 97002,
				"num_renrivan", 97002, "fecha_otorgamiento", java.sql.Date.valueOf("1997-05-05"), "capital_original", 97600.0);
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1997-05-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1997-05-31"));
		genera("ReportePrestamosEspecialesPorDerechoHabiente_Report", filtro, "REPB970202", "97600.0");
	}

	@Test
	public void registrosCancelacionesListsThePaymentsOfCancelledLoans() throws Exception {
		row("cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 97001, "id_tipo_pag_caja", 97001, "descripcion", "REPB PAGO CAJA");
		// The payment is dated in February and the cancellation in March; with a March window the
		// payment must still be listed, so the period is matched on the cancellation date.
		row("pago_prestamo", "id_pago_prestamo", 97001, "id_credito_otorgado", 97001, "id_cat_tipo_pag_caja", 97001, "monto", 97345.0,
				"fecha", java.sql.Date.valueOf("1997-02-03"));
		row("cat_mot_can_pres", "id_cat_mot_can_pres", 97001, "descripcion", "REPB MOTIVO CANCELA");
		row("cancela_prestamo", "id_cancela_prestamo", 97001, "id_credito_otorgado", 97001, "id_cat_mot_can_pres", 97001,
				"fecha", java.sql.Date.valueOf("1997-03-04"));
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1997-03-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1997-03-31"));
		// 97001 is the catalog id here, the same as the payment type put above.
		filtro.setIdCatTipoPagCaja(97001);
		genera("RegistrosCancelacionesCargoReservaGarantiaClasificadoCausaReport", filtro, "REPB970101", "REPB PAGO CAJA", "97345.0");
	}

	@Test
	public void facturaRealListsThePayingOfficeOfTheBranch() throws Exception {
		row("cat_entidad_fed", "id_cat_entidad_fed", 97, "nombre", "REPB ENTIDAD");
		// Half-month 11 of 1997 for ramo 97001 matches the filter; the name of entidad 97,
		// pagaduría "97P" and the 97123 credit count are expected.
		row("fac_real_dep_det", "id_factura_real_dep", 97001, "anio", 1997, "quincena", 11, "id_cat_ramo", 97001, "id_cat_pagaduria", "97P",
				"num_creditos", 97123);
		FiltroVO filtro = filtro();
		filtro.setAnio(1997);
		filtro.setQuincena(11);
		filtro.setIdCatRamo(97001);
		genera("ReporteFacturaReal_Report", filtro, "REPB ENTIDAD", "97P", "97123");
	}

	@Test
	public void comparacionSueldoListsThePayrollSalaryThatDiffersFromThePost() throws Exception {
		row("cat_entidad_fed", "id_cat_entidad_fed", 97, "nombre", "REPB ENTIDAD");
		row("cat_t_nombramient", "id_cat_t_nombramient", 97001, "descripcion", "REPB NOMBRAMIENTO");
		// Post salary sueldo_sar 1000.0 against payroll sueldo 1500.0 for holder 97001
		// (num_renrivan on the post, renrivan on the detail) gives the 500.0 difference the report
		// must show.
		row("plaza", "id_plaza", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_t_nombramient", 97001, "num_renrivan", 97001,
				"sueldo_sar", 1000.0);
		row("nomina", "id_nomina", 97003, "anio", 1997, "quincena", 8, "id_cat_ramo", 97001, "id_cat_pagaduria", "97P");
		row("nomina_detalle", "id_nomina_detalle", 97003, "fk_nomina", 97003, "renrivan", 97001, "rfc", "REPB970101", "nombre", "REPBNOMINA",
				"sueldo", 1500.0);
		FiltroVO filtro = filtro();
		filtro.setAnio(1997);
		filtro.setQuincena(8);
		genera("ReporteComparacionSueldoNominaYAV", filtro, "REPB ENTIDAD", "REPBNOMINA", "500.0");
	}

	@Test
	public void pagosPorCajaListsThePaymentsOfTheLastClosedHalfMonth() throws Exception {
		row("cat_entidad_fed", "id_cat_entidad_fed", 97, "nombre", "REPB ENTIDAD");
		row("cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 97001, "id_tipo_pag_caja", 97001, "descripcion", "REPB PAGO CAJA");
		// Picks the first day of the last closed half-month. On or before the 15th that is the
		// 16th of the previous month, e.g. 10 March gives 16 February; after the 15th it is the
		// 1st of this month, e.g. 20 March gives 1 March. Moving the month before setting the day
		// keeps the result inside the previous month.
		Calendar dia = Calendar.getInstance();
		if (dia.get(Calendar.DAY_OF_MONTH) <= 15) {
			dia.add(Calendar.MONTH, -1);
			dia.set(Calendar.DAY_OF_MONTH, 16);
		} else {
			dia.set(Calendar.DAY_OF_MONTH, 1);
		}
		// The payment's date depends on today, so any earlier row with id 97003 is deleted before
		// the new one is put with the date just computed.
		jdbc.update("DELETE FROM pago_prestamo WHERE id_pago_prestamo = 97003");
		row("pago_prestamo", "id_pago_prestamo", 97003, "id_credito_otorgado", 97001, "id_cat_tipo_pag_caja", 97001, "monto", 97987.0,
				"fecha", new java.sql.Date(dia.getTimeInMillis()));
		FiltroVO filtro = filtro();
		filtro.setIdCatDelegacion(97001);
		genera("PagosPorCaja_GeneradosAutomaticamente_InterfasTesoreria", filtro, "REPB970101", "REPB ENTIDAD", "97987.0");
	}

	@Test
	public void devolucionesPorAcreditadoListsTheRefundsOfThePeriod() throws Exception {
		row("cat_entidad_fed", "id_cat_entidad_fed", 97, "nombre", "REPB ENTIDAD");
		row("cat_estatus_dev", "id_cat_estatus_dev", 4, "id_estatus_dev", 4, "descripcion", "PAGADA");
		// Document monto 97105.0 equals capital 97100.0 plus interes 5.0 of the refund that points
		// at it; status 4 is the paid one.
		row("documento", "id_documento", 97002, "id_credito_otorgado", 97001, "monto", 97105.0);
		row("devolucion", "id_devolucion", 97001, "id_credito_otorgado", 97001, "id_cat_estatus_dev", 4, "num_folio", "REPBFOLIO",
				"capital", 97100.0, "interes", 5.0, "fecha", java.sql.Date.valueOf("1997-09-10"), "id_documento", 97002);
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1997-09-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1997-09-30"));
		filtro.setIdCatDelegacion(97001);
		genera("ReporteDeDevolucionesPorAcreditado_Report", filtro, "REPBFOLIO", "REPB970101", "97105.0");
	}

	/** A regularization of the loan with its discount order, for the regularized-loan reports. */
	static void regularizado(int credito) {
		row("cat_entidad_fed", "id_cat_entidad_fed", 97, "nombre", "REPB ENTIDAD");
		row("regularizacion", "id_regularizacion", credito, "id_credito_otorgado", credito, "fecha_regularizacion", java.sql.Date.valueOf("1997-08-09"));
		// Order and regularization share the loan's id; importe is that id plus 0.5, so loan 97001
		// gives 97001.5 and loan 97004 gives 97004.5, the figures the tests look for.
		row("orden_descuento", "id_orden_descuento", credito, "id_credito_otorgado", credito, "id_regularizacion", credito,
				"importe", credito + 0.5, "anio_inicio", 1997, "quincena_ini", 17);
	}

	@Test
	public void regularizadosListTheRegularizedLoansOfThePeriodByModule() throws Exception {
		regularizado(97001);
		// Type 13 ADICIONAL places loan 97004 under PRESTAMOS ADICIONALES, while loan 97001 is
		// expected under PRESTAMOS PERSONALES.
		row("cat_tipo_prestamo", "id_cat_tipo_prestamo", 13, "descripcion", "ADICIONAL");
		row("derechohabiente", "num_renrivan", 97004, "rfc", "REPB970404", "nombre", "REPBADICIONAL", "primer_apellido", "REPBAPELLIDO");
		row("credito_sol", "id_credito_sol", 97004, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", 13,
				"id_cat_unidad_admin", 97001, "num_renrivan", 97004);
		row("credito_otorgado", "id_credito_otorgado", 97004, "numero_prestamo", 97004, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"id_cat_oficina", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", 97004,
				"num_renrivan", 97004);
		regularizado(97004);
		FiltroVO filtro = filtro();
		// August 1997 encloses the regularizations that regularizado dates 1997-08-09.
		filtro.setFechaInicial(java.sql.Date.valueOf("1997-08-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1997-08-31"));
		filtro.setIdCatDelegacion(97001);
		// Both modules use the same filter; each call must find its own loan's RFC and order
		// amount.
		genera("PRESTAMOS PERSONALES", filtro, "REPB970101", "REPB ENTIDAD", "97001.5");
		genera("PRESTAMOS ADICIONALES", filtro, "REPB970404", "97004.5");
	}

	@Test
	public void ramosAutomatizadosListTheBranchesWithOverdueLoans() throws Exception {
		// Modality 1 AUTOMATIZADO marks the branches the report walks.
		row("cat_modalidad_r", "id_cat_modalidad_r", 1, "descripcion", "AUTOMATIZADO", "eliminado", "0");
		row("cat_estatus_pres", "id_cat_estatus_pres", 97003, "id_estatus_pres", 3, "descripcion_estatus", "REPB VENCIDO");
		// code 3 is unique: another class may have put it first, under its own id
		int vencido = jdbc.queryForObject("SELECT id_cat_estatus_pres FROM cat_estatus_pres WHERE id_estatus_pres = 3", Integer.class);
		// Real capital 97000.0 plus interest 50.0 plus IVA 5.0 give the 97055.0 the report must
		// show for loan 97005.
		row("saldo", "id_saldo", 97005, "capital_real", 97000.0, "interes_real", 50.0, "iva_real", 5.0);
		row("credito_sol", "id_credito_sol", 97005, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", 97018,
				"id_cat_unidad_admin", 97001, "num_renrivan", 97001);
		row("credito_otorgado", "id_credito_otorgado", 97005, "numero_prestamo", 97005, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"id_cat_oficina", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", 97005,
				"num_renrivan", 97001, "id_saldo", 97005);
		// Uses the id read above, which may differ from 97003, so the status row always points at
		// the catalog entry whose code is 3.
		row("estatus_prestamo", "id_estatus_prestamo", 97005, "id_credito_otorgado", 97005, "id_cat_estatus_pres", vencido,
				"fecha_estatus", java.sql.Date.valueOf("1997-01-01"));
		// Both spellings of the report name run, each on a fresh filter with movement type 1 and
		// delegation 97001.
		for (String nombre : new String[] {"ReporteRamosAutomatizadosProblemasCargaNomina", "ReporteRamosAtomatizadosProblemasCargaNomina"}) {
			FiltroVO filtro = filtro();
			filtro.setIdTipoMovimiento(1);
			filtro.setIdCatDelegacion(97001);
			genera(nombre, filtro, "97P", "97055.0");
		}
	}

	@Test
	public void solicitudesRecibidasListsTheRequestsRegisteredInThePeriod() throws Exception {
		// Affectation 97001, reached through loan type 97001, gives the REPB AFECTACION text; the
		// request received on 1997-10-06 carries folio 97606.
		row("cat_tipo_presto", "id_cat_tipo_presto", 97001, "id_tipo_presto", 97001);
		row("cat_afectacion_p", "id_cat_afectacion_p", 97001, "id_cat_tipo_presto", 97001, "descripcion", "REPB AFECTACION");
		row("cat_operacion", "id_cat_operacion", 11, "descripcion", "ALTA");
		row("cat_t_nombramient", "id_cat_t_nombramient", 97001, "descripcion", "REPB NOMBRAMIENTO");
		row("plaza", "id_plaza", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_t_nombramient", 97001, "num_renrivan", 97001,
				"sueldo_sar", 1000.0);
		row("credito_sol", "id_credito_sol", 97006, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", 97018,
				"id_cat_unidad_admin", 97001, "num_renrivan", 97001, "id_cat_oficina", 97001, "numero_folio", 97606,
				"fecha_recepcion_solicitud", java.sql.Date.valueOf("1997-10-06"));
		row("credito_otorgado", "id_credito_otorgado", 97006, "numero_prestamo", 97006, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"id_cat_oficina", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", 97006,
				"num_renrivan", 97001, "id_cat_afectacion_p", 97001);
		// The log row records operation 11 (ALTA) on credito_sol 97006 by user 97666, the user id
		// the report prints.
		row("bitacora", "id_bitacora", 97006, "nombre_tabla", "credito_sol", "id_cat_operacion", 11, "id_tabla_afectada", 97006, "id_usuario", 97666);
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1997-10-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1997-10-31"));
		filtro.setIdCatDelegacion(97001);
		genera("ReporteSolicitudesRecibidasReport", filtro, "REPB AFECTACION", "REPB970101", "97606", "97666");
	}

	@Test
	public void resumenDeDepositosListsTheRefundChequesIssued() throws Exception {
		row("cat_entidad_fed", "id_cat_entidad_fed", 97, "nombre", "REPB ENTIDAD");
		row("cat_estatus_doc", "id_cat_estatus_doc", 97001, "descripcion", "EMITIDO");
		row("cat_estatus_dev", "id_cat_estatus_dev", 4, "id_estatus_dev", 4, "descripcion", "PAGADA");
		// Document 97007 is emitted on 1997-11-07, inside the November window; paid refund 97007
		// points at it, and its 97707.0 amount and EMITIDO status are expected.
		row("documento", "id_documento", 97007, "id_credito_otorgado", 97001, "id_cat_estatus_doc", 97001, "monto", 97707.0,
				"fecha_emision", java.sql.Date.valueOf("1997-11-07"));
		row("devolucion", "id_devolucion", 97007, "id_credito_otorgado", 97001, "id_cat_estatus_dev", 4, "id_documento", 97007);
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1997-11-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1997-11-30"));
		filtro.setIdCatDelegacion(97001);
		genera("ReporteResumenDeDepositosContraEmisionDeCheques_Report", filtro, "REPB ENTIDAD", "REPB DELEGACION", "97707.0", "EMITIDO");
	}

	/**
	 * Loan id (folio id + 800) of holder 97001 at office 97001 with afectación 97008, granted on the day; its one status
	 * row estatus (an id of its own, not the catalog's: catalog 97009, code 97859) is dated the day after.
	 */
	private static void prestamo(int id, int estatus, java.sql.Date dia) {
		row("cat_tipo_presto", "id_cat_tipo_presto", 97001, "id_tipo_presto", 97001);
		row("cat_afectacion_p", "id_cat_afectacion_p", 97008, "id_cat_tipo_presto", 97001, "descripcion", "REPB AFECTACION 8", "eliminado", "0");
		row("cat_estatus_pres", "id_cat_estatus_pres", 97009, "id_estatus_pres", 97859, "descripcion_estatus", "REPB OTORGADO", "eliminado", "0");
		// numero_folio is the loan id plus 800: 97008 gives 97808, 97780 gives 98580 and 97790
		// gives 98590, the folios the tests below expect.
		row("credito_sol", "id_credito_sol", id, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", 97018,
				"id_cat_unidad_admin", 97001, "num_renrivan", 97001, "numero_folio", id + 800);
		// The status row put after the loan is dated dia plus 86400000 ms, one day later, so
		// 1997-12-08 gives 1997-12-09.
		row("credito_otorgado", "id_credito_otorgado", id, "numero_prestamo", id, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"id_cat_oficina", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", id,
				"num_renrivan", 97001, "id_cat_afectacion_p", 97008, "fecha_otorgamiento", dia, "importe_liquido", 97888.0);
		// fecha_estatus is unique
		row("estatus_prestamo", "id_estatus_prestamo", estatus, "id_credito_otorgado", id, "id_cat_estatus_pres", 97009,
				"fecha_estatus", new java.sql.Date(dia.getTime() + 86400000L));
	}

	@Test
	public void prestamosOtorgadosListsTheLoansGrantedInThePeriodWithTheirLastStatus() throws Exception {
		// Granted 1997-12-08 with status row 97019 dated 1997-12-09, both in December; the status
		// is shown by its code 97859 and the loan by folio 97808.
		prestamo(97008, 97019, java.sql.Date.valueOf("1997-12-08"));
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1997-12-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1997-12-31"));
		filtro.setIdCatOficina(97001);
		genera("PrestamosOtorgadosReport", filtro, "REPB970101", "REPB AFECTACION 8", "97888.0", "97808", "97859");
	}

	@Test
	public void prestamosCanceladosListsTheLoansCancelledInThePeriod() throws Exception {
		prestamo(97780, 97781, java.sql.Date.valueOf("1997-10-08"));
		// Cancelled on 1997-10-20 by user 97782, inside the October window; loan 97780 and its
		// folio 98580 are expected.
		row("cancela_prestamo", "id_cancela_prestamo", 97780, "id_credito_otorgado", 97780, "fecha", java.sql.Date.valueOf("1997-10-20"),
				"id_usuario", 97782);
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1997-10-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1997-10-31"));
		genera("PrestamosCanceladosReport", filtro, "REPB970101", "REPB AFECTACION 8", "97780", "98580", "97782", "97859");
	}

	@Test
	public void prestamosCanceladosListsALoanWithTwoStatusesOnce() throws Exception {
		prestamo(97790, 97791, java.sql.Date.valueOf("1997-09-08"));
		// A second status row for the same loan on 1997-09-10, next to the helper's 1997-09-09, so
		// a join over statuses sees the loan twice.
		row("estatus_prestamo", "id_estatus_prestamo", 97792, "id_credito_otorgado", 97790, "id_cat_estatus_pres", 97009,
				"fecha_estatus", java.sql.Date.valueOf("1997-09-10"));
		row("cancela_prestamo", "id_cancela_prestamo", 97790, "id_credito_otorgado", 97790, "fecha", java.sql.Date.valueOf("1997-09-20"));
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1997-09-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1997-09-30"));
		String html = genera("PrestamosCanceladosReport", filtro, "98590");
		// genera already required folio 98590 to appear; equal first and last positions mean it is
		// printed exactly once.
		assertTrue(html, html.indexOf("98590") == html.lastIndexOf("98590"));
	}

	@Test
	public void cargaDeNominaShowsTheStatusOfEachHalfMonthLoad() throws Exception {
		row("cat_tipo_nomina", "id_cat_tipo_nomina", 97001, "id_tipo_nomina", 97001, "descripcion", "REPB ORDINARIA");
		row("cat_estatus_nom", "id_cat_estatus_nom", 97001, "id_estatus_nomina", 97001, "descripcion", "REPB ESTATUS NOM");
		// Load 97009 of payroll type 97001 and status 97001 holds the payroll for half-month 3 of
		// 1998, the year and type the filter sets.
		row("carga_nomina", "id_carga_nomina", 97009, "id_cat_tipo_nomina", 97001, "id_cat_estatus_nom", 97001);
		row("nomina", "id_nomina", 97009, "anio", 1998, "quincena", 3, "id_carga_nomina", 97009, "id_cat_ramo", 97001, "id_cat_pagaduria", "97P");
		FiltroVO filtro = filtro();
		filtro.setAnio(1998);
		filtro.setIdCatTipoNomina(97001);
		filtro.setIdCatDelegacion(97001);
		genera("Reporte_CargaDeNomina", filtro, "REPB DELEGACION", "REPB UNIDAD", "97P", "97001");
	}

	@Test
	public void documentosEntregadosListsTheIssuedDocumentsDeliveredInThePeriod() throws Exception {
		row("cat_forma_pago", "id_cat_forma_pago", 97001, "descripcion", "REPB CHEQUE");
		row("cat_nombramiento", "id_cat_nombramiento", 97001, "descripcion", "REPB BASE");
		row("cat_operacion", "id_cat_operacion", 97010, "descripcion", "EMITIR DOCUMENTO");
		row("credito_sol", "id_credito_sol", 97010, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", 97018,
				"id_cat_unidad_admin", 97001, "num_renrivan", 97001, "id_cat_oficina", 97001, "id_cat_nombramiento", 97001);
		row("credito_otorgado", "id_credito_otorgado", 97010, "numero_prestamo", 97010, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"id_cat_oficina", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", 97010,
				"num_renrivan", 97001);
		// Document 97110, delivered 1998-02-10 inside the February window, is paid by form 97001
		// for 97010.5.
		row("documento", "id_documento", 97010, "id_credito_otorgado", 97010, "id_cat_forma_pago", 97001, "numero_documento", 97110,
				"monto", 97010.5, "fecha_entrega", java.sql.Date.valueOf("1998-02-10"));
		// The table name is upper-case DOCUMENTO here, and operation 97010 is EMITIR DOCUMENTO;
		// user 97677 is expected in the report.
		row("bitacora", "id_bitacora", 97010, "nombre_tabla", "DOCUMENTO", "id_cat_operacion", 97010, "id_tabla_afectada", 97010, "id_usuario", 97677);
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1998-02-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1998-02-28"));
		filtro.setIdCatDelegacion(97001);
		genera("ReporteDocumentosEntregados_Report", filtro, "REPB CHEQUE", "REPB BASE", "97010.5", "97677", "REPB970101");
	}

	@Test
	public void tarjetasPowerOneCardPerYearOfTheDiscountOrder() throws Exception {
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "97002", "id_cat_ramo", 97001, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"descripcion", "REPB PAGADURIA");
		// The order runs from 1998 half-month 5 to 1999 half-month 4 and spans two years, so cards
		// for both 1998 and 1999 are expected.
		row("orden_descuento", "id_orden_descuento", 97011, "id_credito_otorgado", 97001, "id_cat_ramo", 97001, "id_cat_pagaduria", "97002",
				"importe", 97311.0, "plazo", 48, "anio_inicio", 1998, "quincena_ini", 5, "anio_fin", 1999, "quincena_fin", 4);
		FiltroVO filtro = filtro();
		filtro.setRamo(97001);
		// Ramo and pagaduría go in as numbers; 97002 matches the text id of the pagaduría put
		// above.
		filtro.setPagaduria(97002);
		filtro.setAnioInicial(1998);
		filtro.setQuincenaInicio(1);
		String texto = genera("ReporteTarjetasPower", filtro, "REPB970101", "REPB PAGADURIA", "97311.0");
		assertTrue(texto.contains("1998") && texto.contains("1999"));
	}

	@Test
	public void conciliacionOdVsNominaGroupsTheAppliedDiscountsByClass() throws Exception {
		row("cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
		row("credito_sol", "id_credito_sol", 97012, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", 97018,
				"id_cat_unidad_admin", 97001, "num_renrivan", 97001);
		row("credito_otorgado", "id_credito_otorgado", 97012, "numero_prestamo", 97012, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"id_cat_oficina", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", 97012,
				"num_renrivan", 97001);
		// Order 97013 of type 1 covers half-months 1–24 of 1998 with importe 97.5, and the
		// recovery row applies 96.25 in half-month 2 with class "5"; the report must show both
		// amounts.
		row("orden_descuento", "id_orden_descuento", 97013, "id_credito_otorgado", 97012, "id_cat_tipo_od", 1, "importe", 97.5,
				"quincena_ini", 1, "quincena_fin", 24, "anio_inicio", 1998, "anio_fin", 1998);
		row("con_esp_recuperado", "id_con_esp_recuperado", 97001, "id_credito_otorgado", 97012, "descuento_actual", 96.25, "anio", 1998,
				"quincena", 2, "clasificacion", "5");
		FiltroVO filtro = filtro();
		filtro.setAnio(1998);
		filtro.setQuincena(2);
		genera("ReporteGlobalConciliacionODVsNomina", filtro, "97.5", "96.25");
	}

	@Test
	public void ordenesDescuentoShowsThePeriodsAsHalfMonthAndYear() throws Exception {
		row("cat_tipo_od", "id_cat_tipo_od", 97201, "id_tipo_od", 97201, "descripcion", "REPB TIPO OD");
		row("concepto_od", "id_concepto_od", 97201, "id_concepto", 97201, "descripcion", "REPB CONCEPTO");
		row("orden_descuento", "id_orden_descuento", 97201, "id_credito_otorgado", 97001, "id_cat_tipo_od", 97201, "id_concepto_od", 97201,
				"id_cat_ramo", 97001, "id_cat_pagaduria", "97P", "importe", 97201.5, "plazo", 48, "quincena_ini", 7, "anio_inicio", 1993,
				"quincena_fin", 6, "anio_fin", 1995);
		FiltroVO filtro = filtro();
		filtro.setQuincenaInicio(7);
		filtro.setQuincenaFinal(7);
		filtro.setAnioInicial(1993);
		filtro.setAnioFinal(1993);
		filtro.setIdCatRamo(97001);
		ArrayList<String> pagadurias = new ArrayList<String>();
		pagadurias.add("97P");
		// Calls consultaReporte with a pagaduría list instead of genera; periods print as
		// half-month then year, so 7 and 1993 read 71993, and 6 and 1995 read 61995.
		String html = texto(reportes.consultaReporte("OrdenesDescuentoReport", filtro, pagadurias));
		assertTrue(html, html.contains("REPB970101") && html.contains("REPB CONCEPTO") && html.contains("71993") && html.contains("61995"));
	}

	@Test
	public void comparativoMensualNamesTheMonthAndComparesWithTheYearBefore() throws Exception {
		// The April 1991 and April 1990 rows give the month asked for and the same month of the
		// year before.
		row("disponibilidad", "id_tabla", 97101, "anio", 1991, "mes", 4, "recuperacion", 97100.0, "prestamo_otorgado", 100.0, "pago_iva", 0.0,
				"devoluciones", 0.0, "interes", 0.0, "disponibilidad", 400.0);
		row("disponibilidad", "id_tabla", 97102, "anio", 1990, "mes", 4, "recuperacion", 1.0, "prestamo_otorgado", 0.0, "pago_iva", 0.0,
				"devoluciones", 0.0, "interes", 0.0, "disponibilidad", 100.0);
		FiltroVO filtro = filtro();
		filtro.setAnio(1991);
		filtro.setMes("4");
		// Month "4" must be rendered by its Spanish name, Abril.
		genera("ReporteComparativoMensual", filtro, "Abril", "97100.0", "97000.0", "25.0");
	}

	@Test
	public void pagosDirectosListsTheCashPaymentsOfLoansCancelledForDeath() throws Exception {
		// Pagaduría 97V is put as a special branch of ramo 97001, and the loan, its order and its
		// payment all use it.
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "97V", "id_cat_ramo", 97001, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97");
		row("cat_ramo_especial", "id_cat_ramo_especial", 97301, "id_cat_pagaduria", "97V", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001,
				"eliminado", "0");
		row("cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
		// Catalog id 97306 carries code 6, and the filter below sets 6, the code; cancel motive 2
		// is DEFUNCION.
		row("cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 97306, "id_tipo_pag_caja", 6, "descripcion", "REPB DEFUNCION");
		row("cat_mot_can_pres", "id_cat_mot_can_pres", 2, "descripcion", "DEFUNCION");
		row("credito_sol", "id_credito_sol", 97304, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", 97018,
				"id_cat_unidad_admin", 97001, "num_renrivan", 97001);
		row("credito_otorgado", "id_credito_otorgado", 97304, "numero_prestamo", 97304, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"id_cat_oficina", 97001, "id_cat_pagaduria", "97V", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", 97304,
				"num_renrivan", 97001);
		row("orden_descuento", "id_orden_descuento", 97304, "id_credito_otorgado", 97304, "id_cat_tipo_od", 1, "id_cat_pagaduria", "97V",
				"id_cat_ramo", 97001);
		row("documento", "id_documento", 97304, "id_credito_otorgado", 97304, "numero_documento", 97404, "fecha_emision", java.sql.Date.valueOf("1995-02-10"));
		row("pago_prestamo", "id_pago_prestamo", 97304, "id_credito_otorgado", 97304, "id_cat_tipo_pag_caja", 97306, "monto", 97304.5,
				"fecha", java.sql.Date.valueOf("1995-03-10"));
		row("cancela_prestamo", "id_cancela_prestamo", 97304, "id_credito_otorgado", 97304, "id_cat_mot_can_pres", 2, "id_usuario", 97444,
				"fecha", java.sql.Date.valueOf("1995-03-11"));
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1995-03-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1995-03-31"));
		filtro.setIdCatTipoPagCaja(6);
		filtro.setIdCatDelegacion(97001);
		// The name set on the filter must come back in the rendered report, next to the document
		// number 97404, the payment 97304.5 and the cancelling user 97444.
		filtro.setNombre("REPB ELABORO");
		genera("PagosDirectosConCargoReservaGaranitaReporte", filtro, "DEFUNCION", "REPB ELABORO", "REPB ENTIDAD", "REPB970101", "97404",
				"97304.5", "97444");
	}
}
