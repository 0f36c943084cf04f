package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.FactorExterno;

/**
 * Servicio con los metodos que modificaran la tabla de factores externos para
 * guardar cálculos pasados
 */
public interface FactorExternoService {
	/***
	 * Guarda un factor de la tasa de interes para aplicarlo a la convocatoria
	 * @param nuevoRegistroFactorExterno
	 * @return boolean
	 */
	boolean aceptar(FactorExterno nuevoRegistroFactorExterno);
	
	List<FactorExterno> findAll();
	
	/**
	 * Takes a primitive int, so no null id can be passed, unlike the Integer lookups in other
	 * services.
	 */
	FactorExterno findById(int id);
	
	List<FactorExterno> findByExample(FactorExterno exampleInstance);
	
	boolean update(FactorExterno modificacionRegistroFactorExterno);
}
