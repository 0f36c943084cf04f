/*
 * Declares CatDiferimiento lookups, a delete and two duplicate checks on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatDiferimiento.
 *
 */
public interface ICatalogoDiferimientoDAO extends IGenericDao {

	public List<CatDiferimiento> findByExample(CatDiferimiento obj);

	public boolean deleteCatDiferimiento(CatDiferimiento catDiferimiento);

	public CatDiferimiento findByIdCatDiferimiento(Integer id);

	public List<CatDiferimiento> findAllCatDiferimiento();

	/**
	 * Both duplicate checks take the whole entity and answer with a boolean, unlike the
	 * int-returning checks in ICatalogoDelegacionesDAO.
	 */
	public boolean findDuplicate(CatDiferimiento catDiferimiento);

	public boolean findDuplicateUpdate(CatDiferimiento catDiferimiento);

}
