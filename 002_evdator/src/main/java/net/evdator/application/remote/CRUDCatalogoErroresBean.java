/*
 * Declares the CatError catalog contract: list all, fetch one by Integer id, search with an entity
 * argument, and save, update or delete, each write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatError;

public interface CRUDCatalogoErroresBean {

	List<CatError> findCatErrors();

	boolean saveCatError(CatError catError);

	boolean deleteCatError(CatError catError);

	List<CatError> findCatError(CatError catError);

	CatError findCatErrorById(Integer id);

	boolean updateCatError(CatError catError);

}
