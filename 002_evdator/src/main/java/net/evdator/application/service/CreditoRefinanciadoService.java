/*
 * Declares CredRefinanciado operations: list, save, a list query taking an entity, fetch by
 * Integer id and update.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CredRefinanciado;

public interface CreditoRefinanciadoService {
	
	List<CredRefinanciado> findCredRefinanciados();
	
	boolean saveCredRefinanciado(CredRefinanciado credRefinanciado);
	
	List<CredRefinanciado> findCredRefinanciado(CredRefinanciado credRefinanciado);
	
	CredRefinanciado findCredRefinanciadoById(Integer id);
	
	boolean updateCredRefinanciado(CredRefinanciado credRefinanciado);

	/**
	 * Keyed by a Double, unlike findCredRefinanciadoById, which takes an Integer.
	 */
	List<CredRefinanciado> consultaPrestamosRefinanciados(Double id);
}
