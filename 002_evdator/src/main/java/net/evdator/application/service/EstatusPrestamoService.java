package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.EstatusPrestamo;

/**
 * Servicio que contiene metodos especifico para el estatus de loa prestamo
 */
public interface EstatusPrestamoService {
	
	/**
	 * Lista todos los registros
	 * 
	 * @return List<EstatusPrestamo>
	 */
	List<EstatusPrestamo> findEstatusPrestamos();

	/**
	 * Persista un registro nuevo detectando si los parametros dados existen o son nuevos
	 * 
	 * @param estatusPrestamo
	 * @return boolean
	 */
	boolean saveEstatusPrestamo(EstatusPrestamo estatusPrestamo);
	
	/**
	 * Autoriza prestamo y guarda su estatus
	 * 
	 * @param estatusPrestamo
	 * @param idUsuario
	 * @return boolean
	 */
	boolean autorizarPrestamoEstatusPrestamo(EstatusPrestamo estatusPrestamo, Integer idUsuario);

	/**
	 * Lista los registros que coinciden con los parametros pasados en <code>estatusPrestamo</code><p>
	 * Si <code>estatusPrestamo</code> tiene todos sus valores en <b>NULL</b> se devolvera todos los
	 * registros
	 * 
	 * @param estatusPrestamo
	 * @return List<EstatusPrestamo>
	 */
	List<EstatusPrestamo> findEstatusPrestamo(EstatusPrestamo estatusPrestamo);

	/**
	 * Obtiene un registro dada su llave identificadora
	 * 
	 * @param id : es la llave identificadora del registro a recuperar
	 * @return EstatusPrestamo
	 */
	EstatusPrestamo findEstatusPrestamoById(Integer id);

	/**
	 * Actualiza <code>estatusPrestamo</code> dependiendo de los parametros que contiene
	 * <p>
	 * <b>No</b> se actualiza un registro completo, sino solo los atributo que son diferentes
	 * 
	 * @param estatusPrestamo
	 * @return boolean
	 */
	boolean updateEstatusPrestamo(EstatusPrestamo estatusPrestamo);
	
	/**
	 * 
	 * @param idPrestamo
	 * @return List<EstatusPrestamo>
	 */
	List<EstatusPrestamo> consultaEstatusPrestamo(Double idPrestamo);
	
	/**
	 * 
	 * @param creditoOtorgados
	 * @return List<EstatusPrestamo>
	 */
	List<EstatusPrestamo> consultaHistorialCrediticio(List<CredOtHistorico> creditoOtorgados);
	
	/**
	 * 
	 * @param idPrestamo
	 * @return EstatusPrestamo
	 */
	EstatusPrestamo buscarEstatusPrestamoAnterior(Integer idPrestamo);
	
	/**
	 * 
	 * @return List<EstatusPrestamo>
	 */
	List<EstatusPrestamo> getAllEstatusPrestamoVigentes();
}
