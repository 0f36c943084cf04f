/*
 * Declares a single lookup of a Municipio by Integer key, extending the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import net.evdator.application.integration.entity.Municipio;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoMunicipiosDAO extends IGenericDao{
	
	
	public Municipio findByIdMunicipio(Integer criteria);
	
	
}
