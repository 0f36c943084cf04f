/*
 * Declares list, save, search, fetch-by-id and update operations on Deduccion entities, plus a
 * calculation that yields CapacidadPago results.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.vo.CapacidadPago;

public interface DeduccionesService {

	List<Deduccion> findDeduccions();

	boolean saveDeduccion(Deduccion deduccion);

	/**
	 * Uses a Deduccion as the criteria object and returns a list rather than a single entity.
	 */
	List<Deduccion> findDeduccion(Deduccion deduccion);

	Deduccion findDeduccionById(Integer id);

	boolean updateDeduccion(Deduccion deduccion);

	// Buscar Deduccion
	void consultaDeduccion(Deduccion deduccion);
	
	// CP
	public List<CapacidadPago> calculaCP(Integer numEmpleado, int Plaza, boolean estatus);
}
