/*
 * Declares list-returning CalAnualOd lookups by id, year, ramo, date text or example, on a raw,
 * untyped generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CalAnualOd;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CalAnualOd.
 *
 */
public interface ICalAnualOdDAO extends IGenericDao {

	/**
	 * Returns a list rather than a single entity, even though it takes one Integer id.
	 */
	public List<CalAnualOd> busquedaPorId(Integer idPeriodoOd);

	public List<CalAnualOd> busquedaPorAnio(Integer anio);

	/**
	 * The date comes in as a String, and nothing in the signature fixes its format.
	 */
	public List<CalAnualOd> busquedaPorFecha(String plazo);

	public List<CalAnualOd> busquedaApartirDeUnaFecha(String plazos);

	public List<CalAnualOd> busquedaPorIdRamo(Integer idRamo);
	
	public List<CalAnualOd> findByExample(CalAnualOd obj);

}
