/*
 * Serves the figures of the portfolio financial statement as a stateless session bean with remote
 * and local views. Each query takes the period to report on, four of them also take a tipoPlaza,
 * and each returns the totals object computed by one Spring service. A single write method stores
 * an individual balance modification. The bean adds no logic, caching or checks: arguments reach
 * the service as given and results come back unchanged, so a caller that wants several figures for
 * one period makes one call per figure.
 */
package net.evdator.application.remote.impl;

import java.util.Date;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.ModificaSalInd;
import net.evdator.application.remote.CarteraEstadoFinancieroBeanLocal;
import net.evdator.application.remote.CarteraEstadoFinancieroBeanRemote;
import net.evdator.application.service.CarteraEstadoFinancieroService;
import net.evdator.application.vo.EstadoFinancieroTotalCancelacionVO;
import net.evdator.application.vo.EstadoFinancieroTotalCapitalInteresVO;
import net.evdator.application.vo.EstadoFinancieroTotalIVAVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Stateless, so the container may send consecutive calls to different pooled instances, and
 * nothing beyond the injected service should be kept in fields.
 */
@Stateless(name = "CarteraEstadoFinancieroBean", mappedName = "ejb/CarteraEstadoFinancieroBean", description = "")
@Interceptors(value = { SpringBeanAutowiringInterceptor.class })
@SuppressWarnings("deprecation")
public class CarteraEstadoFinancieroBeanImpl implements
		CarteraEstadoFinancieroBeanRemote, CarteraEstadoFinancieroBeanLocal {

	// SpringBeanAutowiringInterceptor sets this from the bean named in the qualifier before any
	// business method runs.
	@Autowired
	@Qualifier("carteraEstadoFinancieroService")
	private CarteraEstadoFinancieroService carteraEstadoFinancieroService;

	// Swaps the service used by every method below, for example to supply a stub without Spring.
	// The field itself is injected directly, not through this setter.
	public void setCrudCatalogoDespachoExternoService(
			CarteraEstadoFinancieroService service) {
		carteraEstadoFinancieroService =  service;
	}

	// Passes the tipoPlaza filter along with the period. A null Integer is forwarded as is.
	@Override
	public EstadoFinancieroTotalCapitalInteresVO ajustePorAplicacionPagoReal(Date periodoConsulta, Integer tipoPlaza) {	
		return carteraEstadoFinancieroService.ajustePorAplicacionPagoReal(periodoConsulta, tipoPlaza);
	}

	// Like most queries here, this returns capital-and-interest totals for the single period
	// given.
	@Override
	public EstadoFinancieroTotalCapitalInteresVO creditoRefinanciado(Date periodoConsula) {	
		return carteraEstadoFinancieroService.creditoRefinanciado(periodoConsula);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO creditosOtorgadosMes(Date periodoConsulta) {	
		return carteraEstadoFinancieroService.creditosOtorgadosMes(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO creditosSaldadosMes(Date periodoConsulta) {
		return carteraEstadoFinancieroService.creditosSaldadosMes(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO devoluciones(Date periodoConsulta) {	
		return carteraEstadoFinancieroService.devoluciones(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO importesLiquidos(Date periodoConsulta) {
		return carteraEstadoFinancieroService.importesLiquidos(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO modificacionesIndividualesSaldosTotales(Date periodoConsulta) {
		return carteraEstadoFinancieroService.modificacionesIndividualesSaldosTotales(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO pagoPrestamoEnCaja(Date periodoConsulta) {
		return carteraEstadoFinancieroService.pagoPrestamoEnCaja(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO pagoPrestamoNomina(Date periodoConsulta) {
		return carteraEstadoFinancieroService.pagoPrestamoNomina(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO primaGarantiaMes(Date periodoConsulta) {
		return carteraEstadoFinancieroService.primaGarantiaMes(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO primaRenovacionMes(Date periodoConsulta) {
		return carteraEstadoFinancieroService.primaRenovacionMes(periodoConsulta);
	}

	// One of four queries that take tipoPlaza, together with saldoTotalFinMes, totalAFinDeMes and
	// ajustePorAplicacionPagoReal. All the other queries take only the period.
	@Override
	public EstadoFinancieroTotalCapitalInteresVO saldoAlFinalDelMes(Date periodoConsulta, Integer tipoPlaza) {
		return carteraEstadoFinancieroService.saldoAlFinalDelMes(periodoConsulta, tipoPlaza);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO saldoInicioMes(Date periodoConsulta) {
		return carteraEstadoFinancieroService.saldoInicioMes(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO cancelacionesPeriodosActuales(Date periodoConsulta) {
		return carteraEstadoFinancieroService.cancelacionesPeriodosActuales(periodoConsulta);
	}

	// Unlike its counterpart for current periods, this returns an IVA totals object rather than
	// capital and interest.
	@Override
	public EstadoFinancieroTotalIVAVO cancelacionesPeriodosAnteriores(Date periodoConsulta) {
		return carteraEstadoFinancieroService.cancelacionesPeriodosAnteriores(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO creditosVigentes(Date periodoConsulta) {
		return carteraEstadoFinancieroService.creditosVigentes(periodoConsulta);
	}

	// Returns EstadoFinancieroTotalIVAVO, as do the two interesDevengado queries,
	// sumatoriaIvaPorZona and cancelacionesPeriodosAnteriores.
	@Override
	public EstadoFinancieroTotalIVAVO impuestoAlValorAgregadoNeto(Date periodoConsulta) {
		return carteraEstadoFinancieroService.impuestoAlValorAgregadoNeto(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalIVAVO interesDevengadoIva(Date periodoConsulta) {
		return carteraEstadoFinancieroService.interesDevengadoIva(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalIVAVO interesDevengadoNeto(Date periodoConsulta) {
		return carteraEstadoFinancieroService.interesDevengadoNeto(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO interesPorDevengar(Date periodoConsulta) {
		return carteraEstadoFinancieroService.interesPorDevengar(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO modificacionesIndividualesSaldosPorLinea(Date periodoConsulta) {
		return carteraEstadoFinancieroService.modificacionesIndividualesSaldosPorLinea(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO recuperacionSuposicionPago(Date periodoConsulta) {
		return carteraEstadoFinancieroService.recuperacionSuposicionPago(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO saldoTotalFinMes(Date periodoConsulta, Integer tipoPlaza) {
		return carteraEstadoFinancieroService.saldoTotalFinMes(periodoConsulta, tipoPlaza);
	}

	@Override
	public EstadoFinancieroTotalIVAVO sumatoriaIvaPorZona(Date periodoConsulta) {
		return carteraEstadoFinancieroService.sumatoriaIvaPorZona(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO totalAFinDeMes(Date periodoConsulta, Integer tipoPlaza) {
		return carteraEstadoFinancieroService.totalAFinDeMes(periodoConsulta, tipoPlaza);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO trabajadoresActivos(Date periodoConsulta) {
		return carteraEstadoFinancieroService.trabajadoresActivos(periodoConsulta);
	}

	// The only query that returns EstadoFinancieroTotalCancelacionVO. Neither of the other two
	// cancellation queries gives this shape.
	@Override
	public EstadoFinancieroTotalCancelacionVO cancelacionesPeriodosAnterioresPeriodoActual(
			Date periodoConsulta) {
		return carteraEstadoFinancieroService.cancelacionesPeriodosAnterioresPeriodoActual(periodoConsulta);
	}

	@Override
	public EstadoFinancieroTotalCapitalInteresVO creditosCanceladosMes(Date periodoConsulta) {
		return carteraEstadoFinancieroService.creditosCanceladosMes(periodoConsulta);
	}

	// The only write here. It takes an entity rather than a value object and returns a boxed
	// Boolean from the service, so unboxing a null result would throw NullPointerException.
	@Override
	public Boolean estadoFinancieroSave(ModificaSalInd modSalInd) {
		return carteraEstadoFinancieroService.estadoFinancieroSave(modSalInd);
	}
}
