package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.ResultadoCcrg;
import net.evdator.common.gdao.IGenericDao;

/**
 * Every consultar method takes quincena then anio as primitive ints and returns a primitive
 * double, so none can return null.
 */
public interface ICcrgIbgDAO extends IGenericDao {

	/**
	 * Both the example and the results are typed as ResultadoCcrg.
	 */
	public List<ResultadoCcrg> findByExample(final ResultadoCcrg resultadoCcrg);
	
	public ResultadoCcrg findByIdResultadoCcrg(Integer id);
	
	public List<ResultadoCcrg> findAllResultadoCcrg();

	/**
	 * Reports the update outcome as a boolean.
	 */
	public boolean updateResultadoCcrg( final ResultadoCcrg resultadoCcrg );
	
	/**
	 * Consulta la prima de garantia por renovacion del mes.
	 * @return
	 */
	public double consultarPrimaGarantiaRenovacionMesOT(int quincena, int anio);
	
	/**
	 * Consulta las cancelaciones para Can
	 * @return
	 */
	public double consultarCancelacionesReservaGarantiaCan(int quincena, int anio);
	
	/**
	 * Consulta las defunciones 
	 * 
	 * */
	public double consultarCancelacionesDefuncion(int quincena, int anio);
	
	/**
	 * Consulta las incapacidades
	 * 
	 * */
	public double consultarCancelacionesIncapacidades(int quincena, int anio);
	
	/**
	 * Consulta las invalidez
	 * 
	 * */
	public double consultarCancelacionesInvalidez(int quincena, int anio);
	
	/**
	 * Consulta las incobrabilidad de dictamenes
	 * 
	 * */
	public double consultarCancelacionesIncobrabilidadDictamenes(int quincena, int anio);
	
	/**
	 * Consulta para obtener la cartera vencida
	 * 
	 * */
	public double consultarCalcularCarteraVencida(int quincena, int anio);
	
	/** Consulta para obtener la reserva de garantia del mes anterior
	 * 
	 * */
	public double consultarReservaGarantiaMesAnterior(int quincena, int anio);
	
}
