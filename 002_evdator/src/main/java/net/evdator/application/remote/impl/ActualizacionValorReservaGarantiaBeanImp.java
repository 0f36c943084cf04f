/*
 * Exposes seven report, file and query operations for reserve-guarantee value updates as a
 * stateless session bean with both a local and a remote view. Each method forwards its arguments
 * unchanged to one Spring-managed service and returns that service's result. The service is
 * injected by the Spring autowiring interceptor when the container sets up a bean instance, so no
 * method works before that injection has happened. The bean keeps no state of its own between
 * calls.
 */
package net.evdator.application.remote.impl;

import java.io.IOException;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.ActualizacionValorReservaGarantiaLocal;
import net.evdator.application.remote.ActualizacionValorReservaGarantiaRemote;
import net.evdator.application.service.ActualizacionValorReservaGarantiaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "ActualizacionValorReservaGarantiaBean", mappedName = "ejb/ActualizacionValorReservaGarantiaBean", description = "")
@Interceptors(value = SpringBeanAutowiringInterceptor.class)
public class ActualizacionValorReservaGarantiaBeanImp extends EJBSuper implements
		ActualizacionValorReservaGarantiaLocal,
		ActualizacionValorReservaGarantiaRemote {

	/**
	 * The qualifier picks the Spring bean registered as reservaGarantiaService. If no bean with
	 * that name and a matching type exists, injection fails when the interceptor runs.
	 */
	@Autowired
	@Qualifier("reservaGarantiaService")
	private ActualizacionValorReservaGarantiaService cReservaGarantiaService;

	@Override
	public void generaReporte(int mesActual, int anioActual) throws IOException {
		cReservaGarantiaService.generaReporte(mesActual, anioActual);
	}

	@Override
	public List<String[]> buscaInformacionPorPrestamo(int mes, int anio) {
		return cReservaGarantiaService.buscaInformacionPorPrestamo(mes, anio);
	}

	@Override
	public boolean generaArchivo(String ruta, List<String[]> listaPrestamos) {
		return cReservaGarantiaService.generaArchivo(ruta, listaPrestamos);
	}

	@Override
	public List<String[]> construyeListas(String registro) {
		return cReservaGarantiaService.construyeListas(registro);
	}

	@Override
	public List<String[]> obtenSaldoFinAnterior(int mesActual, int anioActual) {
		return cReservaGarantiaService.obtenSaldoFinAnterior(mesActual,
				anioActual);
	}

	@Override
	public List<String[]> buscaInformacionAdeudo(int mes, int anio) {
		return cReservaGarantiaService.buscaInformacionAdeudo(mes, anio);
	}

	@Override
	public List<String[]> obtenResarcimientoReserva(int mes, int anio) {
		return cReservaGarantiaService.obtenResarcimientoReserva(mes, anio);
	}
	 
}
