/*
 * Turns a delegation-to-delegation amount transfer into a value object and hands it to a Spring
 * service. It also offers two pass-through queries: the delegation catalogue and the maximum
 * transferable amount for a delegation. The transfer method derives year and month from the given
 * date, puts origin, destination and amount into the VO, and returns the service's Integer result
 * unchanged.
 */
package net.evdator.application.remote.impl;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.ProyDevolucion;
import net.evdator.application.remote.TransferenciasMontosDelegacionesBeanLocal;
import net.evdator.application.remote.TransferenciasMontosDelegacionesBeanRemote;
import net.evdator.application.service.TransferenciasMontosDelegacionesBEService;
import net.evdator.application.vo.ProyDevolucionVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(mappedName = "ejb/TransferenciasMontosDelegacionesBean", name = "TransferenciasMontosDelegacionesBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class TransferenciasMontosDelegacionesBeanImpl implements TransferenciasMontosDelegacionesBeanRemote, TransferenciasMontosDelegacionesBeanLocal {

	@Autowired
	@Qualifier("transferenciasMontosDelegacionesBEService")
	private TransferenciasMontosDelegacionesBEService transferenciasMontosDelegacionessBEService;

	public void setTransferenciasMontosDelegacionessBEService(TransferenciasMontosDelegacionesBEService transferenciasMontosDelegacionessBEService) {
		this.transferenciasMontosDelegacionessBEService = transferenciasMontosDelegacionessBEService;
	}

	/**
	 * The amount arrives as an int and the date as a java.util.Date. Only the date's year and
	 * month are kept, so any day or time within the same month gives the same VO.
	 */
	public Integer transferenciaMontosDelegaciones(int idDelegacionOrigen, int idDelegacionDestino, int monto, java.util.Date fechaTransferencia){
		
		ProyDevolucion proyDevolucion = new ProyDevolucion();
		CatDelegacion catDelegacion = new CatDelegacion();
		CatDelegacionId catDelegacionId = new CatDelegacionId();
		ProyDevolucionVO proyDevolucionVO = new ProyDevolucionVO();
		// Converting the int amount to Double is exact, since every int value fits in a double.
		// The same Double object is then reused wherever the amount is set below.
		Double imonto = new Double(monto);
		// Calendar.getInstance uses the JVM's default time zone and locale, so year and month are
		// read in that zone. A null fechaTransferencia makes setTime throw NullPointerException.
		Calendar fechaTransferenciaCal = Calendar.getInstance();
		fechaTransferenciaCal.setTime(fechaTransferencia);
		int anio = fechaTransferenciaCal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so a March date reads 2 and is stored as mes 3.
		int mes = fechaTransferenciaCal.get(Calendar.MONTH) + 1;
		
		proyDevolucionVO.setAnio(anio);
		proyDevolucionVO.setIdDelegacionDestino(idDelegacionDestino);
		proyDevolucionVO.setIdDelegacionOrigen(idDelegacionOrigen);
		proyDevolucionVO.setMes(mes);
		proyDevolucionVO.setMonto(imonto);
		
		catDelegacionId.setIdCatDelegacion(idDelegacionOrigen);
		catDelegacion.setId(catDelegacionId);
		proyDevolucion.setPresupuestoComprometido(imonto);
		proyDevolucion.setCatDelegacion(catDelegacion);
		proyDevolucion.setMes(mes);
		proyDevolucion.setAnio(anio);
	
		// The VO carries year, month, origin, destination and amount to the service, and its
		// Integer result is returned to the caller unchanged.
		return transferenciasMontosDelegacionessBEService.transferenciaMontosDelegaciones(proyDevolucionVO);
	}
	
	public List<CatDelegacion> findAll() {
		return transferenciasMontosDelegacionessBEService.findAll();
	}
	
	/**
	 * The service's limit for the given delegation is returned as a primitive double, with no
	 * check or rounding here.
	 */
	public double cantidadMaximaTransferencia(CatDelegacion catDelegacion){
		return transferenciasMontosDelegacionessBEService.cantidadMaximaTransferencia(catDelegacion);
	}

}
