/*
 * Declares CancelaPrestamo lookups, an update and a save on a generic DAO typed with
 * CancelaPrestamo and Integer.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CancelaPrestamo.
 *
 */
public interface ICancelacionPrestamoDAO extends IGenericDao<CancelaPrestamo, Integer>{

	public List<CancelaPrestamo> findByExample(CancelaPrestamo obj);
	
	public CancelaPrestamo findByIdCancelaPrestamo (Integer id);
	
	public List<CancelaPrestamo> findAllCancelaPrestamo();
	
	public boolean updateCancelaPrestamo(CancelaPrestamo cancelaPrestamo);

	/**
	 * Accepts loan keys as a List of Double, not Integer, and returns a list of CancelaPrestamo
	 * for them.
	 */
	public List<CancelaPrestamo> prestamosCancelados(List<Double> claves);

	/**
	 * Save counterpart of updateCancelaPrestamo; both report the outcome as a boolean.
	 */
	public boolean guardarCancelacionPrestamo(CancelaPrestamo elemento);
	
}
