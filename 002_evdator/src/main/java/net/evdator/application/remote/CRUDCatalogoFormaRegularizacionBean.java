/*
 * Contract for listing, searching, saving, updating and deleting CatFormaReg records, with no
 * extra lookup lists.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatFormaReg;

public interface CRUDCatalogoFormaRegularizacionBean {
	List<CatFormaReg> findCatFormaRegs();

	boolean saveCatFormaReg(CatFormaReg catFormaReg);

	boolean deleteCatFormaReg(CatFormaReg catFormaReg);

	/**
	 * Takes an entity as the search input and returns a list.
	 */
	List<CatFormaReg> findCatFormaReg(CatFormaReg catFormaReg);

	CatFormaReg findCatFormaRegById(Integer id);

	boolean updateCatFormaReg(CatFormaReg catFormaReg);

}
