/*
 * Defines the CatFormaReg catalog contract: a no-argument list, a list-returning find by entity,
 * an Integer-id lookup, and save, update and delete returning boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatFormaReg;

public interface CRUDCatalogoFormaRegularizacionService {


    public List<CatFormaReg> findCatFormaRegs();

	public boolean saveCatFormaReg(CatFormaReg catFormaReg);

	public List<CatFormaReg> findCatFormaReg(CatFormaReg catFormaReg);

	public boolean deleteCatFormaReg(CatFormaReg catFormaReg);

	public CatFormaReg findCatFormaRegById(Integer id);

	public boolean updateCatFormaReg(CatFormaReg catFormaReg);
}
