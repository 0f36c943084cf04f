/*
 * Declares CatCertificador lookups and a delete under the short names findByExample, delete,
 * findById and findAll.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatCertificador;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatCertificador.
 *
 */
public interface ICatalogoCertificadorDAO extends IGenericDao{

	public List<CatCertificador> findByExample(CatCertificador obj);
	
	/**
	 * Takes the entity rather than its Integer id, and reports the outcome as a boolean.
	 */
	public boolean delete(CatCertificador catCertificador);
	
	public CatCertificador findById (Integer id);
	
	public List<CatCertificador> findAll();
	
}
