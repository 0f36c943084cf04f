/*
 * Declares data-access operations for CatFuncionario records over the raw IGenericDao. Its example
 * search takes and returns the typed entity.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatFuncionario;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoFuncionariosDAO extends IGenericDao{

	public List<CatFuncionario> findByExample(CatFuncionario obj);
	
	
	public boolean deleteCatFuncionario(CatFuncionario obj);
	
	
	public CatFuncionario findByIdCatFuncionario(Integer criteria);
	
	
	public List<CatFuncionario> findAllCatFuncionario();
}
