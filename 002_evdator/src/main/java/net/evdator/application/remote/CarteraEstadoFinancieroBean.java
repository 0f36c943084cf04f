/*
 * Declares the separate figures of a portfolio financial statement, with one call per figure. Each
 * call except the save takes an execution Date and returns one of three total VO types. Four calls
 * also take an Integer tipoRamo, so a caller assembling the statement calls each figure for the
 * same date and combines the returned totals.
 */
package net.evdator.application.remote;

import java.util.Date;

import net.evdator.application.integration.entity.ModificaSalInd;
import net.evdator.application.vo.EstadoFinancieroTotalCancelacionVO;
import net.evdator.application.vo.EstadoFinancieroTotalCapitalInteresVO;
import net.evdator.application.vo.EstadoFinancieroTotalIVAVO;

public interface CarteraEstadoFinancieroBean {

	EstadoFinancieroTotalCapitalInteresVO creditosOtorgadosMes(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO creditoRefinanciado(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO primaGarantiaMes(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO primaRenovacionMes(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO pagoPrestamoEnCaja(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO devoluciones(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO pagoPrestamoNomina(Date fechaEjecucion);

	/**
	 * This returns the totals of individual modifications, while
	 * modificacionesIndividualesSaldosPorLinea gives the per-line figure for the same date.
	 */
	EstadoFinancieroTotalCapitalInteresVO modificacionesIndividualesSaldosTotales(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO saldoInicioMes(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO creditosSaldadosMes(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO importesLiquidos(Date fechaEjecucion);

	/**
	 * This is one of the four figures that also take tipoRamo, so the same date can give different
	 * totals per ramo value.
	 */
	EstadoFinancieroTotalCapitalInteresVO ajustePorAplicacionPagoReal(Date fechaEjecucion, Integer tipoRamo);

	EstadoFinancieroTotalCapitalInteresVO saldoAlFinalDelMes(Date fechaEjecucion, Integer tipoRamo);

	EstadoFinancieroTotalCapitalInteresVO cancelacionesPeriodosActuales(Date fechaEjecucion);

	/**
	 * This returns the IVA-shaped total VO rather than the capital-and-interest one; four other
	 * figures do the same.
	 */
	EstadoFinancieroTotalIVAVO cancelacionesPeriodosAnteriores(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO creditosVigentes(Date fechaEjecucion);

	EstadoFinancieroTotalIVAVO impuestoAlValorAgregadoNeto(Date fechaEjecucion);

	EstadoFinancieroTotalIVAVO interesDevengadoIva(Date fechaEjecucion);

	EstadoFinancieroTotalIVAVO interesDevengadoNeto(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO interesPorDevengar(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO modificacionesIndividualesSaldosPorLinea(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO recuperacionSuposicionPago(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO saldoTotalFinMes(Date fechaEjecucion, Integer tipoRamo);

	EstadoFinancieroTotalIVAVO sumatoriaIvaPorZona(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO totalAFinDeMes(Date fechaEjecucion, Integer tipoRamo);

	EstadoFinancieroTotalCapitalInteresVO trabajadoresActivos(Date fechaEjecucion);

	/**
	 * This is the only figure that returns EstadoFinancieroTotalCancelacionVO.
	 */
	EstadoFinancieroTotalCancelacionVO cancelacionesPeriodosAnterioresPeriodoActual(Date fechaEjecucion);

	EstadoFinancieroTotalCapitalInteresVO creditosCanceladosMes(Date fechaEjecucion);

	/**
	 * This is the only call that takes no date: it receives a ModificaSalInd and returns a Boolean
	 * wrapper, which can be null.
	 */
	Boolean estadoFinancieroSave(ModificaSalInd modificaSalInd);
}
