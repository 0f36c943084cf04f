/*
 * Declares list, save, search-by-example, fetch-by-id and update operations on Derechohabiente
 * entities, plus a void search.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.Derechohabiente;

public interface DerechohabienteService {

	List<Derechohabiente> findDerechohabientes();

	boolean saveDerechohabiente(Derechohabiente derechohabiente);

	List<Derechohabiente> findDerechohabiente(Derechohabiente derechohabiente);

	/**
	 * Takes a boxed Integer id, so a null id can reach the implementation.
	 */
	Derechohabiente findDerechohabienteById(Integer id);

	boolean updateDerechohabiente(Derechohabiente derechohabiente);

	// BUSQUEDA DERECHOHABIENTE
	void buscarDerechohabiente(Derechohabiente derechohabiente);

}
