/*
 * Reads and writes transaction-log (Bitacora) records through a stateless bean with local and
 * remote views. Reads can go by example, by id, by example within a date range, or for every
 * record. Writes can store a Bitacora the caller built, or a record assembled from operation,
 * module and table data plus client info. Every call goes to one Spring service. The bean does not
 * extend EJBSuper, so client details are passed explicitly rather than taken from a session user.
 */
package net.evdator.application.remote.impl;

import java.util.ArrayList;
import java.util.Date;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.remote.BitacoraTransaccionesyMovimientosBeanLocal;
import net.evdator.application.remote.BitacoraTransaccionesyMovimientosBeanRemote;
import net.evdator.application.service.BitacoraTransaccionesyMovimientosBEService;
import net.evdator.application.vo.ClientInfoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
    name="BitacoraTransaccionesyMovimientosBean",
    mappedName="ejb/BitacoraTransaccionesyMovimientosBean",
    description=""
)
@Interceptors(value=SpringBeanAutowiringInterceptor.class)
public class BitacoraTransaccionesyMovimientosBeanImpl implements BitacoraTransaccionesyMovimientosBeanRemote, BitacoraTransaccionesyMovimientosBeanLocal  {
	/**
	 * The qualifier binds the Spring bean bitacoraTransaccionesyMovimientosBEService.
	 */
	@Autowired
	@Qualifier("bitacoraTransaccionesyMovimientosBEService")
    private BitacoraTransaccionesyMovimientosBEService bitacoraTransaccionesyMovimientosBEService;

    /**
     * The setter lets the service be supplied by hand outside the interceptor.
     */
    public void setBitacoraTransaccionesyMovimientosBEService(
			BitacoraTransaccionesyMovimientosBEService bitacoraTransaccionesyMovimientosBEService) {
		this.bitacoraTransaccionesyMovimientosBEService = bitacoraTransaccionesyMovimientosBEService;
	}

	/**
     * Descripcion Caso de Uso Consultar Bitacora Transacciones y Movimientos
     */
    @Override
    public ArrayList<Bitacora> consultarBitacoraTransaccionesByEample(Bitacora bitacora) {
    	return bitacoraTransaccionesyMovimientosBEService.consultarBitacoraTransaccionesByEample(bitacora);
    }

	@Override
	public Bitacora consultarBitacoraTransaccionesById(int id) {
		return bitacoraTransaccionesyMovimientosBEService.consultarBitacoraTransaccionesById(id);
	}

	@Override
	public boolean registrarBitacoraTransacciones(Bitacora bitacora) {
		return bitacoraTransaccionesyMovimientosBEService.registrarBitacoraTransacciones(bitacora);
	}
	
	@Override
	public ArrayList<Bitacora> consultarBitacoraTransaccionesByEampleConRangoDeFechas(Bitacora entity, Date fechaInicio, Date fechaFin) {
		// A fixed marker line is printed to standard output on every call, before the query is
		// forwarded.
		System.out.println("BEANIMPL listListBitacora --> ");
		return bitacoraTransaccionesyMovimientosBEService.consultarBitacoraTransaccionesByEampleConRangoDeFechas(entity, fechaInicio, fechaFin);
	}

	@Override
	public ArrayList<Bitacora> consultarBitacoraTransaccionesAll() {
		// Forwards with no filter at all.
		return bitacoraTransaccionesyMovimientosBEService.consultarBitacoraTransaccionesAll();
	}

	@Override
	public Bitacora getNewBitacora(Integer idOperacion, Integer idModulo,
			Integer idTablaAfectada, String tablaAfectada) {
		return bitacoraTransaccionesyMovimientosBEService.getNewBitacora(idOperacion, idModulo, idTablaAfectada, tablaAfectada);
	}

	@Override
	public void registrarBitacora(Integer idOperacion, Integer idModulo,
			Integer idTablaAfectada, String tablaAfectada,
			ClientInfoVO clientInfo) {
		// Takes the same four values as getNewBitacora plus ClientInfoVO and returns nothing.
		// Callers therefore get no success flag, unlike registrarBitacoraTransacciones.
		bitacoraTransaccionesyMovimientosBEService.registrarBitacora(idOperacion, idModulo, idTablaAfectada, tablaAfectada, clientInfo);		
	}
}
