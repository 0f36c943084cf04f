/*
 * Turns loan-payment operations into a stateless EJB for remote and local clients: adding and
 * cancelling payments, recalculating and reading balances, listing payments, and comparing
 * treasury and pension figures. Every call forwards to the Spring-injected
 * MovimientoPagosBEService. The three incorporarPago overloads, cancelarPago and actualizarSaldo
 * also pass getSessionUser(), inherited from EJBSuper, as their last argument. The other methods
 * do not, and getSessionUser() is called afresh on each of those requests.
 */
package net.evdator.application.remote.impl;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.remote.MovimientoPagosBeanLocal;
import net.evdator.application.remote.MovimientoPagosBeanRemote;
import net.evdator.application.service.MovimientoPagosBEService;
import net.evdator.application.vo.DiferenciaTesoreriaPensionesVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.PagoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "MovimientoPagosBean", mappedName = "ejb/MovimientoPagosBean", description = "")
@Interceptors( { SpringBeanAutowiringInterceptor.class })
public class MovimientoPagosBeanImpl extends EJBSuper implements MovimientoPagosBeanRemote,
		MovimientoPagosBeanLocal {

	// The interceptor injects this from the bean named movimientoPagosBEService, and
	// setMovimientoPagosBEService can replace it.
	@Autowired
	@Qualifier("movimientoPagosBEService")
	private MovimientoPagosBEService service;

	public void setMovimientoPagosBEService(MovimientoPagosBEService service) {
		this.service = service;
	}

	// Java picks this overload when the ninth argument is a Date; it also takes a quincenaInicio
	// to quincenaFin range, ramo and pagaduria. Loan numbers travel as double, which holds whole
	// numbers exactly only up to 2^53.
	public int incorporarPago(double numPrestamo, String numRecibo, double pago, int entidad,
			int delegacion, int unidadAdministrativa, int formaPago, int tipoPagoCaja,
			Date fechaPago, int quincenaInicio, int quincenaFin, int ramo, String pagaduria) {

		return service.incorporarPago(numPrestamo, numRecibo, pago, entidad, delegacion,
				unidadAdministrativa, formaPago, tipoPagoCaja, fechaPago, quincenaInicio,
				quincenaFin, ramo, pagaduria, getSessionUser());
	}

	// This overload takes a span in years and quincenas instead of a date. Its arguments are ints
	// in fixed positions, so swapping two of them, such as anioFin and quincenaInicio, still
	// compiles and reaches the service as sent.
	public int incorporarPago(double numPrestamo, String numRecibo, double pago, int entidad,
			int delegacion, int unidadAdministrativa, int formaPago, int tipoPagoCaja,
			int anioInicial, int anioFin, int quincenaInicio, int quincenaFin, int ramo,
			String pagaduria) {

		return service.incorporarPago(numPrestamo, numRecibo, pago, entidad, delegacion,
				unidadAdministrativa, formaPago, tipoPagoCaja, anioInicial, anioFin,
				quincenaInicio, quincenaFin, ramo, pagaduria, getSessionUser());
	}

	// Java tells this overload apart by the Date in third place, before the amount. It takes
	// oficina where the others take formaPago, and it has no quincena range, ramo or pagaduria.
	public int incorporarPago(double numPrestamo, String numRecibo, Date fechaPago, double pago,
			int entidad, int delegacion, int unidadAdministrativa, int oficina, int tipoPagoCaja) {

		return service
				.incorporarPago(numPrestamo, numRecibo, fechaPago, pago, entidad, delegacion,
						unidadAdministrativa, oficina, tipoPagoCaja, getSessionUser());
	}

	public int cancelarPago(int idPagoPrestamo, double numPrestamo, int formaPago,
			int quincenaIndividual, int anioIndividual) {

		return service.cancelarPago(idPagoPrestamo, numPrestamo, formaPago, quincenaIndividual,
				anioIndividual, getSessionUser());
	}

	public Saldo consultaSaldoReal(double numPrestamo) {
		return service.consultaSaldoReal(numPrestamo);
	}

	public List<PagoPrestamo> consultaPagos(double numPrestamo, int forma_pago) {
		return service.consultaPagos(numPrestamo, forma_pago);

	}

	public List<PagoPrestamo> consultaEstadoCuentaActual(double numPrestamo) {
		return service.consultaEstadoCuentaActual(numPrestamo);

	}

	public void actualizarSaldo(double numPrestamo) {
		service.actualizarSaldo(numPrestamo, getSessionUser());

	}

	// quincena is a byte, so callers holding an int must cast it. Values above 127 wrap: for
	// example, (byte) 130 arrives as -126.
	@Override
	public DiferenciaTesoreriaPensionesVO diferenciaTesoreriaPensiones(int anio, byte quincena) {
		return service.diferenciaTesoreriaPensiones(anio, quincena);
	}

	// Unlike the methods that add or cancel payments, this one sends no getSessionUser() value.
	// The boolean it returns is the service's answer.
	public boolean findDuplicate(double prestamo, double monto, int quincena, int tipoPagCaja,
			int cancelado) {
		return service.findDuplicate(prestamo, monto, quincena, tipoPagCaja, cancelado);
	}

	@Override
	public List<PagoPrestamoDAOVO> consultaPagosIndividualizados(double numPrestamo, int forma_pago) {
		return service.consultaPagosIndividualizados(numPrestamo, forma_pago);

	}

	public List<CatMotCanPago> consultaMotivosCancelacion() {
		return service.consultaMotivosCancelacion();
	}
	@Override
	public List<PagoPrestamoDAOVO> consultaPagosIndividualizadosPorFecha(double numPrestamo,
			int forma_pago, Date desdeFecha, Date hastaFecha) {
		return service.consultaPagosIndividualizadosPorFecha(numPrestamo, forma_pago, desdeFecha, hastaFecha);

	}
	public List<PagoVO> consultaPagosIndividualizadosCajaConPagoVO(double numPrestamo){
		return service.consultaPagosIndividualizadosCajaConPagoVO(numPrestamo);
	}
}
