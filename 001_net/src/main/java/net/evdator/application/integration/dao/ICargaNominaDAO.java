/*
 * Declares CargaNomina queries and a save on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CargaNomina;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CargaNomina.
 *
 */
public interface ICargaNominaDAO extends IGenericDao{

	public List<CargaNomina> nominasProcesoIncompleto();

	/**
	 * Takes a whole CargaNomina rather than a key, and returns a list.
	 */
	public List<CargaNomina> findById(CargaNomina nomina);

	/**
	 * Takes pagaduria key, year, quincena and ramo, and answers with a boolean instead of rows.
	 */
	public boolean consultarCargaNomina(String clavePagaduria, Integer anio, Integer quincena, Integer ramo);

	public boolean guardarCargaNomina(CargaNomina cargaNomina);

	
}
