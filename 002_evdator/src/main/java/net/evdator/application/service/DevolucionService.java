/*
 * Declares the contract for Devolucion records. It covers dispersion data by date, saving,
 * cancelling, authorizing and status changes for single records or lists, and budget updates per
 * year, fortnight and delegation. It also includes several query variants and a registration that
 * returns a String.
 */
package net.evdator.application.service;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DatosDispersionVO;
import net.evdator.application.vo.DevolucionVO;
import net.evdator.application.vo.VistaDevolucionVO;

/**
 * 
 * Servicio que maneja las devoluciones por sección
 * 
 * 
 * */

public interface DevolucionService {
	
	public DatosDispersionVO obtenerDatosDispersionDevolucion(Date fechaDevolucion);
	
	public  boolean guardarDevolucion(Devolucion devolucion);
	
	/**
	 * Cancels from a view object; the overload below takes the entity plus an explicit
	 * cancellation reason instead.
	 */
	public boolean cancelarDevolucion(DevolucionVO devolucionVO,ClientInfoVO clientInfo);
	
	public boolean cancelarDevolucion(Devolucion devolucion, Integer motivoCancelacion, ClientInfoVO clientInfo);
	
	/**
	 * The batch form takes the entity list together with a single DevolucionVO and a single
	 * ClientInfoVO.
	 */
	public boolean cancelarDevoluciones(List<Devolucion> listaDevoluciones,DevolucionVO devolucionVO,ClientInfoVO clientInfo);
	
	public boolean actualizarEstadoDevolucion(Integer idDevolucion, Integer nuevoEstado,ClientInfoVO clientInfo);
	
	public boolean actualizarEstadoDevoluciones(List<Devolucion> listaDevoluciones, Integer nuevoEstado,ClientInfoVO clientInfo);;
	
	public boolean afectarPresupuestoEjercido(Integer anioPago,Integer quincena,Integer idDelegacion);
	
	/**
	 * Overloaded with the next method, which leaves out the quincena argument; the two differ in
	 * arity, so a call that passes null for quincena still binds here.
	 */
	public List<Devolucion> consultarDevolucionGeneral(Double numeroPrestamo, Integer anioPago, Integer quincena);
	
	public List<Devolucion> consultarDevolucionGeneral(Double numeroPrestamo, Integer anioPago);
	
	/**
	 * Takes a primitive int year, unlike the boxed Integer years elsewhere, so a caller passing a
	 * null Integer fails with NullPointerException during unboxing, before the call is made.
	 */
	public List<Devolucion> consultarDevolucionAnual(int anioPago);

	public Devolucion consultarDevolucionParticular(Integer idDevolucion);
	
	public boolean validarDevolucion(Double numeroPrestamo, Integer motivoDevolucion);
	
	public List<Devolucion> consultarDevolucionesSinPrestamo(Integer anio);
	
	public String registrarDevolucion(DevolucionVO devolucionVO);
	
	public String generarConsecutivo(String idConsecutivoAfec,
			Integer tipoDoc);
	
	public boolean autorizarDevolucion(DevolucionVO devolucionVO,
		

			ClientInfoVO clientInfo);
	
	/**
	 * Entity form of authorization takes the target status id explicitly; the VO form above does
	 * not.
	 */
	public boolean autorizarDevolucion(Devolucion devolucion, Integer idEstatusDevolucion, ClientInfoVO clientInfo);
	
	public boolean autorizarDevoluciones(List<Devolucion> listaDevoluciones,DevolucionVO devolucionVO,ClientInfoVO clientInfo);
	
	public boolean regresarEstatusPrestamo	(Devolucion  devolucion);
	
	public List<VistaDevolucionVO> consultarDevolucionesVista(Double numPrestamo, Integer anioConsulta); 

}
