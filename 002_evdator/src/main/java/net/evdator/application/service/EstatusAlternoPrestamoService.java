package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;

/**
 * Servicio para las m&atilde;s acciones necesarias para estatus alternos de las
 * solicitudes/prestamos
 */
public interface EstatusAlternoPrestamoService {
	/***
	 * Lista todos los registros
	 * 
	 * @return List<EstatusAltCred>
	 */
	List<EstatusAltCred> findEstatusAltCreds();

	/**
	 * Persista un registro nuevo detectando si los valores pasados al metodo
	 * son nuevos.
	 * 
	 * @param estatusAltCred
	 *            {@link EstatusAltCred}
	 * @return boolean
	 */
	boolean saveEstatusAltCred(EstatusAltCred estatusAltCred);

	/**
	 * Lista los registros que coinciden dependiendo los parametros del objeto
	 * {@link EstatusAltCred}.
	 * <p>
	 * Si el objeto tiene null los atributos, el metodo devolvera todos los
	 * registros
	 * 
	 * @param estatusAltCred
	 * @return List<EstatusAltCred>
	 */
	List<EstatusAltCred> findEstatusAltCred(EstatusAltCred estatusAltCred);

	/**
	 * Metodo para obtener un registro en base a su llave identificadora
	 * 
	 * @param id
	 *            : es la llave identificadora del registro deseado
	 * @return
	 */
	EstatusAltCred findEstatusAltCredById(Integer id);

	/**
	 * Metodo para realizar modificaciones
	 * 
	 * @param estatusAltCred
	 * @return
	 */
	boolean updateEstatusAltCred(EstatusAltCred estatusAltCred);

	/**
	 * Metodo para consultar si el prestamo tiene un estatus alterno el cual
	 * restringe la generacion de la orden de descuento en el sistema de Tesoreria
	 * de Pension
	 * 
	 * @param estatusAlternoPrest
	 */
    public void consultaEstatusAlterno(EstatusAltCred estatusAlternoPrest);
    
    /**
     * Cambia un estatus alterno a prestamos que tengan un estatus alterno correspodiente 
     * 
     * @param credOtorgados
     * @param catEstatusPres
     * @return
     */
    public List<EstatusAltCred> cambiarEstatusPrestamos(List<CreditoOtorgado> credOtorgados, CatEstatusPres catEstatusPres);
}
