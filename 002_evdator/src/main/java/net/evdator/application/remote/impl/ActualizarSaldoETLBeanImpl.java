/*
 * Exposes balance recalculation, balance simulation, account statements, future projection and
 * deferral lookups as a stateless bean with local and remote views. Every method forwards to one
 * Spring service. Three of the four actualizarSaldos overloads, along with estadoDeCuenta and
 * saldoHasta, also pass the user returned by the inherited getSessionUser. Every other method
 * forwards only its own arguments. The bean holds no state of its own, so simulations that carry
 * running totals get them from the caller.
 */
package net.evdator.application.remote.impl;

import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.remote.ActualizarSaldoETLBeanLocal;
import net.evdator.application.remote.ActualizarSaldoETLBeanRemote;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.vo.ActualizarSaldoVO;
import net.evdator.application.vo.ProyeccionFuturaVO;
import net.evdator.application.vo.ProyeccionVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.SaldoIdealVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
    name="ActualizarSaldoETLBean",
    mappedName="ejb/ActualizarSaldoETLBean",
    description=""
)
@Interceptors(value=SpringBeanAutowiringInterceptor.class)
public class ActualizarSaldoETLBeanImpl extends EJBSuper implements ActualizarSaldoETLBeanRemote, ActualizarSaldoETLBeanLocal  {
	
	/**
	 * The Spring bean name here starts with an upper-case letter. The qualifier has to match it
	 * exactly, case included.
	 */
	@Autowired
	@Qualifier("ActualizarSaldoETLService")
	private ActualizarSaldoETLService service;

	/**
	 * The accumulated interest and IVA totals, and the payments keyed by Integer, are supplied by
	 * the caller and passed on as they are. Repeated simulations therefore depend on the caller
	 * carrying these values forward.
	 */
	public ActualizarSaldoVO actualizacionSaldoSimulacionDiferimiento(
			CreditoOtorgado ot, int quincenasDiferimiento, Map<Integer, Double> pagosDiferimiento,
			Double interesGanadoAcumulado, Double ivaGanadoAcumulado) {
		return service.actualizacionSaldoSimulacionDiferimiento(ot, quincenasDiferimiento, pagosDiferimiento, interesGanadoAcumulado, ivaGanadoAcumulado);
	}
	
	/**
	 * Takes a balance snapshot and a number of quincenas, and returns the list of Doubles the
	 * service produces for that span.
	 */
	public List<Double> actualizacionSaldoSimulacion(
			ActualizarSaldoVO saldo, int quincenas) {
		return service.actualizacionSaldoSimulacion(saldo, quincenas);
	}

	@Override
	public void actualizarSaldos() {
		service.actualizarSaldos();		
	}

	@Override
	public void actualizarSaldos(CreditoOtorgado ot) {
		service.actualizarSaldos(ot, getSessionUser());
	}

	@Override
	public void actualizarSaldos(Double numeroPrestamo) {
		service.actualizarSaldos(numeroPrestamo, getSessionUser());
	}

	@Override
	public void actualizarSaldos(List<Double> numeroPrestamos) {
		service.actualizarSaldos(numeroPrestamos, getSessionUser());	
	}

	@Override
	public ReporteVO estadoDeCuenta(Double numeroPrestamo) {
		return service.estadoDeCuenta(numeroPrestamo, getSessionUser());
	}

	@Override
	public Saldo saldoHasta(Double numeroPrestamo, Integer anio,
			Integer quincena) {
		return service.saldoHasta(numeroPrestamo, anio, quincena, getSessionUser());
	}

	public SaldoIdealVO actualizacionSaldoSimulacionSaldoIdeal(
			CreditoOtorgado ot) {
		return service.actualizacionSaldoSimulacionSaldoIdeal(ot);
	}

	/**
	 * The pagaduria, the credit request and the pensionado flag all go to the service, which
	 * returns the number of deferral quincenas.
	 */
	public int calcularQuincenasDiferimiento(CatPagaduria catPagaduria,
			CreditoSol creditoSol, boolean pensionado) {
		return service.calcularQuincenasDiferimiento(catPagaduria, creditoSol,
				pensionado);
	}

	@Override
	public ProyeccionVO haySuficienteInformacionNominaDetalleParaProyeccionFutura(
			CreditoOtorgado ot) {
		return service.haySuficienteInformacionNominaDetalleParaProyeccionFutura(ot);
	}

	@Override
	public Integer diferimientoEnCatExcepcioDif(CatPagaduria catPagaduria) {
		return service.diferimientoEnCatExcepcioDif(catPagaduria);
	}

	@Override
	public Integer diferimientoEnCatDiferimiento(CatRamo catRamo) {
		return service.diferimientoEnCatDiferimiento(catRamo);
	}

	@Override
	public Integer diferimientoEnCatParGeneral() {
		return service.diferimientoEnCatParGeneral();
	}

	@Override
	public ProyeccionFuturaVO proyeccionFutura(CreditoOtorgado ot) {
		return service.proyeccionFutura(ot);
	}

	@Override
	public Saldo estadoDeCuentaProyectadoHaciaAtras(
			CreditoOtorgado creditoOtorgado, Integer quincenaFinal,
			Integer anoActual) {
		return service.estadoDeCuentaProyectadoHaciaAtras(creditoOtorgado, quincenaFinal, anoActual);
	}
}
