package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.vo.CreditoOtorgadoAuxVo;
import net.evdator.application.vo.CreditoOtorgadoVO;
import net.evdator.application.vo.SolicitudVO;

/**
 * Interfaz que contiene los métodos que se
 * utilizan para el otorgamiento del credito
 */
public interface OtorgamientoCreditoService {

	/**
	 * Otorgamiento de credito en componente de solicitud
	 * 
	 * @param credSol {@link CreditoSol}
	 * @return {@link CreditoOtorgadoAuxVo}
	 */
	public CreditoOtorgadoAuxVo iniciaOtorgamientoTradicional (CreditoSol credSol);

	/**
	 * Obtener solicitudes tradicionales para otorgamiento
	 * 
	 * @param solicitudVO {@link SolicitudVO}
	 * @return List<{@link CreditoSol}>
	 */
	public List<CreditoSol> obtieneSolicitudTadicional(SolicitudVO solicitudVO);
	
	/**
	 * * Guardado de credito otorgado
	 * 
	 * @param creditoOtorgado {@link CreditoOtorgado}
	 * @return {@link CreditoOtorgado}
	 */
	CreditoOtorgado guardarPrestamo(CreditoOtorgado creditoOtorgado);
	
	/**
	 * Simulacion del otorgamiento 
	 * 
	 * @param creditSol {@link CreditoSol}
	 * @return {@link CreditoOtorgadoVO}
	 */
	CreditoOtorgadoVO calculosSimulacion (CreditoSol creditSol);
	
	/**
	 * Prueba del otorgamiento automatico (TEMPORAL ANALIZA SI SE ELIMINA O MODIFICA)
	 * 
	 * @return boolean
	 */
	boolean iniciaOtorgamientoAumaticoAux();
	
	/**
	 * Obtiene monto minimo par solcitud Tradicional
	 * 
	 * @param creditSol {@link CreditoSol}
	 * @return Double
	 */
	double obtieneMontoMinimo(CreditoSol creditSol);
	
	

	/**
	 * Otorgamiento General
	 * 
	 * @param solicitud {@link CreditoSol}
	 * @return boolean
	 */
	boolean iniciaOtorgamientoGeneral(CreditoSol solicitud);


	/**
	 * Guarda la información del prestamo otorgado
	 * de otorgamiento tradicional
	 * 
	 * @param credOtorgado {@link CreditoOtorgadoAuxVo}
	 * @return boolean
	 */
	boolean guardaPrestamoOtorgamientoTradicional(CreditoOtorgadoAuxVo credOtorgado);

	/**
	 * Simulación de otorgamiento
	 * 
	 * @param credSol {@link CreditoSol}
	 * @return {@link CreditoOtorgadoAuxVo}
	 */
	CreditoOtorgadoAuxVo simulacionOtorgamientoTradicional(CreditoSol credSol, int plazo, String quincena);
	
	/**
	 * Guarda la solicitud de otorgamiento de crédito
	 * 
	 * @param auxVo {@link CreditoOtorgadoAuxVo}
	 * @return boolean
	 */

	boolean guardaSolicitudCredito(CreditoOtorgadoAuxVo auxVo);
	
	/**
	 * Obtiene información necesaria para el calculo del otorgamiento
	 * de algunos factores
	 * 
	 * @param credSol {@link CreditoSol}
	 * @return {@link CredSolPlaza}
	 */
	public CredSolPlaza obtenRamoPagaduria(CreditoSol credSol);
	
	/**
	 * 
	 * Metodo para simular un otorgamiento
	 * 
	 * @param plazo
	 * @param sueldoIntegrado
	 * @param quincena
	 * @param plazoTradicional
	 * @param plaza
	 * @return
	 */
	CreditoOtorgadoAuxVo simulacionOtorgamiento(Integer plazo, Double sueldoIntegrado, Integer quincena, Integer plazoTradicional,Plaza plaza);

}
