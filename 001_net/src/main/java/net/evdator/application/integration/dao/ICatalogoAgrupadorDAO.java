/*
 * Declares CatAgrupador lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatAgrupador;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatAgrupador.
 *
 */
public interface ICatalogoAgrupadorDAO extends IGenericDao {

	/**
	 * The Object parameter and List of Object result leave type checking to the caller, who must
	 * cast each element.
	 */
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatAgrupador(CatAgrupador catAgrupador);
	
	public CatAgrupador findByIdCatAgrupador (Integer id);
	
	public List<CatAgrupador> findAllCatAgrupador();

}
