/*
 * Declares data-access operations for CatFormaPago records. Unlike several sibling catalogs, its
 * example search takes and returns the typed entity rather than Object.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoFormaPagoDAO extends IGenericDao{
	
	public List<CatFormaPago> findByExample(CatFormaPago obj);
	
	public boolean deleteCatFormaPago(CatFormaPago obj);
	
	
	public CatFormaPago findByIdCatFormaPago(Integer criteria);
	
	public List<CatFormaPago> findAllCatFormaPago();
}
