/*
 * Declares a single listing of all CatModDist records on top of the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatModDist;
import net.evdator.common.gdao.IGenericDao;

public interface IModalidadCalculoDistribucionDAO extends IGenericDao {
	
	public List<CatModDist> findAllModalidadCalculoDistribucion();

}
