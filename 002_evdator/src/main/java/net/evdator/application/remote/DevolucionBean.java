/*
 * Declares the Devolucion lifecycle: register, authorize, cancel, change status and query, each in
 * single and batch forms that take a List of Devolucion plus a DevolucionVO. Single operations
 * accept either a DevolucionVO or a Devolucion entity. Queries filter by amount, status,
 * delegation or year.
 */
package net.evdator.application.remote;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.vo.DatosDispersionVO;
import net.evdator.application.vo.DevolucionVO;
import net.evdator.application.vo.VistaDevolucionVO;

public interface DevolucionBean {
	
	public DatosDispersionVO obtenerDatosDispersionDevolucion(Date fecha);
	
	public boolean guardarDevolucion(Devolucion devolucion);
	
	public boolean cancelarDevolucion(DevolucionVO devoluci);
	
	/**
	 * Overloads cancelarDevolucion: this form takes the entity plus an Integer cancellation-reason
	 * id instead of a DevolucionVO.
	 */
	public boolean cancelarDevolucion(Devolucion devoluci, Integer idMotivoCancelacionDev);
	
	public boolean cancelarDevoluciones(List<Devolucion> devolucion, DevolucionVO devoluci);
	
	public boolean actualizarEstadoDevolucion(Integer idDerechoHabiente, Integer estatusCredito);
	
	public boolean actualizarEstadoDevoluciones(List<Devolucion> devolucion, Integer estatusCredito);
	
	/**
	 * Declared without public, but interface members are implicitly public, so it is as visible as
	 * the rest.
	 */
	boolean afectarPresupuestoEjercido(Integer idDelegacion, Integer quincena, Integer anio);
	
	public List<Devolucion> consultarDevolucionGeneral(Double montoFiltro, Integer estatusDevolucion, Integer idDelegacion);
	
	/**
	 * Overload that filters by monto and tipoFiltro instead of status and delegation.
	 */
	public List<Devolucion> consultarDevolucionGeneral(Double montoFiltro, Integer tipoFiltro);

	/**
	 * idAnio is a primitive int, while consultarDevolucionesSinPrestamo takes its year as Integer.
	 */
	public List<Devolucion> consultarDevolucionAnual(int idAnio);
	
	public Devolucion consultarDevolucionParticular(Integer idDevolucion);
	
	public boolean validarDevolucion(Double idnumeroPrestamo, Integer tipoDevolucion);

	public List<Devolucion> consultarDevolucionesSinPrestamo(Integer anio);

	/**
	 * Returns a String rather than the boolean success flag that autorizarDevolucion and
	 * cancelarDevolucion return.
	 */
	public String registrarDevolucion(DevolucionVO devoluci);

	/**
	 * Builds a String from letra and quincena.
	 */
	public String generarConsecutivo(String letra, Integer quincena);

	public boolean autorizarDevolucion(DevolucionVO devoluci);

	public boolean autorizarDevoluciones(List<Devolucion> devoluciones, DevolucionVO devoluci);
	
	public boolean regresarEstatusPrestamo( Devolucion devolucion );
	
	public List<VistaDevolucionVO> consultarDevolucionesVista(Double monto, Integer idDelegacion );
}
