/*
 * Declares listing, example lookup and bulk delete for InteresMoratorio, typed with an Integer
 * key.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.InteresMoratorio;
import net.evdator.common.gdao.IGenericDao;

public interface IInteresMoratorioDAO extends IGenericDao<InteresMoratorio, Integer> {
	
	List<InteresMoratorio> findAll();
	
	public List<InteresMoratorio> findByExample(InteresMoratorio instance);
	
	/**
	 * Takes a list of Double values, not entities and not the Integer key type declared on
	 * IGenericDao.
	 */
	public void delete(List<Double> lista);
}
