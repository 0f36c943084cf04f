/*
 * Declares data access for CatParRegProc records over the raw IGenericDao. It adds a boolean
 * duplicate check and a method that returns one record from an untyped argument.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatParRegProc;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoParametrosRegularizacionProcDAO extends IGenericDao {

	public List<Object> findByExample(Object obj);

	public boolean deleteCatParRegProc(CatParRegProc obj);

	public CatParRegProc findByIdCatParRegProc(Integer criteria);

	public List<CatParRegProc> findAllCatParRegProc();

	public boolean findDuplicate(Object obj);

	/**
	 * It takes an untyped Object, so the compiler can't check what is passed, and it returns a
	 * single CatParRegProc.
	 */
	public CatParRegProc getEliminated(Object obj);
	

}
