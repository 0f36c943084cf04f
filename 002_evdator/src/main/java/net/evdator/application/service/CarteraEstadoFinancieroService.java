/*
 * Declares the queries behind a cartera financial-statement report. Each query takes a Date and
 * returns a totals VO in one of three shapes: capital-and-interest, IVA, or cancellation. Most
 * queries need only the date; four also take an Integer zone id. One method writes instead of
 * reading, saving a ModificaSalInd record.
 */
package net.evdator.application.service;

import java.util.Date;

import net.evdator.application.integration.entity.ModificaSalInd;
import net.evdator.application.vo.EstadoFinancieroTotalCancelacionVO;
import net.evdator.application.vo.EstadoFinancieroTotalCapitalInteresVO;
import net.evdator.application.vo.EstadoFinancieroTotalIVAVO;

public interface CarteraEstadoFinancieroService {

	public EstadoFinancieroTotalCapitalInteresVO creditosOtorgadosMes(Date date);

	public EstadoFinancieroTotalCapitalInteresVO creditoRefinanciado(Date date);

	public EstadoFinancieroTotalCapitalInteresVO primaGarantiaMes(Date date);

	public EstadoFinancieroTotalCapitalInteresVO primaRenovacionMes(Date date);

	public EstadoFinancieroTotalCapitalInteresVO pagoPrestamoEnCaja(Date date);

	public EstadoFinancieroTotalCapitalInteresVO devoluciones(Date date);

	public EstadoFinancieroTotalCapitalInteresVO pagoPrestamoNomina(Date date);

	public EstadoFinancieroTotalCapitalInteresVO modificacionesIndividualesSaldosTotales(Date date);
	
	public EstadoFinancieroTotalCapitalInteresVO saldoInicioMes(Date date);
	
	public EstadoFinancieroTotalCapitalInteresVO creditosSaldadosMes(Date date);

	public EstadoFinancieroTotalCapitalInteresVO importesLiquidos(Date date);

	/**
	 * One of the four methods that take an Integer zone id in addition to the date; the others are
	 * saldoAlFinalDelMes, saldoTotalFinMes and totalAFinDeMes.
	 */
	public EstadoFinancieroTotalCapitalInteresVO ajustePorAplicacionPagoReal(Date date, Integer idZona);

	public EstadoFinancieroTotalCapitalInteresVO saldoAlFinalDelMes(Date date, Integer idZona);

	public EstadoFinancieroTotalCapitalInteresVO cancelacionesPeriodosActuales(Date date);

	/**
	 * Returns the IVA-shaped VO, unlike cancelacionesPeriodosActuales, which returns
	 * capital-and-interest totals.
	 */
	public EstadoFinancieroTotalIVAVO cancelacionesPeriodosAnteriores(Date date);

	public EstadoFinancieroTotalCapitalInteresVO creditosVigentes(Date date);

	public EstadoFinancieroTotalIVAVO impuestoAlValorAgregadoNeto(Date date);

	public EstadoFinancieroTotalIVAVO interesDevengadoIva(Date date);

	public EstadoFinancieroTotalIVAVO interesDevengadoNeto(Date date);

	public EstadoFinancieroTotalCapitalInteresVO interesPorDevengar(Date date);

	public EstadoFinancieroTotalCapitalInteresVO modificacionesIndividualesSaldosPorLinea(Date date);

	public EstadoFinancieroTotalCapitalInteresVO recuperacionSuposicionPago(Date date);

	public EstadoFinancieroTotalCapitalInteresVO saldoTotalFinMes(Date date, Integer idZona);
	
	/**
	 * Takes only the date, with no zone id parameter, and returns the IVA-shaped VO.
	 */
	public EstadoFinancieroTotalIVAVO sumatoriaIvaPorZona(Date date);
	
	public EstadoFinancieroTotalCapitalInteresVO trabajadoresActivos(Date date);
	
	public EstadoFinancieroTotalCapitalInteresVO totalAFinDeMes(Date date, Integer idZona);
	
	public EstadoFinancieroTotalCapitalInteresVO interesDevengadoCartera(Date date);

	/**
	 * The only method here returning EstadoFinancieroTotalCancelacionVO.
	 */
	public EstadoFinancieroTotalCancelacionVO cancelacionesPeriodosAnterioresPeriodoActual(Date date);
	
	public EstadoFinancieroTotalCapitalInteresVO creditosCanceladosMes(Date date);

	/**
	 * Unlike the queries, it takes a ModificaSalInd instead of a date and reports the outcome as a
	 * boxed Boolean.
	 */
	public Boolean estadoFinancieroSave(ModificaSalInd credito);
}
