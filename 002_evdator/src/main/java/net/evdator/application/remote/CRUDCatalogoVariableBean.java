/*
 * Declares a CRUD contract for CatVariable entities: lookups return a list or one entity, and
 * writes return a boolean. The Local and Remote interfaces extend it for EJB clients.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatVariable;

public interface CRUDCatalogoVariableBean {
	public List<CatVariable> findCatVariables();

	public boolean saveCatVariable(CatVariable catVariable);

	public boolean deleteCatVariable(CatVariable catVariable);

	public List<CatVariable> findCatVariable(CatVariable catVariable);

	public CatVariable findCatVariableById(Integer id);

	public boolean updateCatVariable(CatVariable catVariable);

}
