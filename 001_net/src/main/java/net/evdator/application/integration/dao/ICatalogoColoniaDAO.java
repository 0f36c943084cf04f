/*
 * Declares CatColonia lookups, an update and a void loader on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatColonia;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatColonia.
 *
 */
public interface ICatalogoColoniaDAO extends IGenericDao {

	public List<CatColonia> findByExample(CatColonia obj);
	
	public CatColonia findByIdCatColonia (Integer id);
	
	public List<CatColonia> findAllCatColonia();
	
	public boolean updateCatColonia(CatColonia catColonia);
	
	/**
	 * Returns void and takes a CatColonia, so any output must come back through that object.
	 */
	public void getAllCatTAsentamient(CatColonia obj);

}
