/*
 * Defines the CatFormula catalog contract: list all, a list-returning find by entity, an
 * Integer-id lookup, and boolean save, update and delete.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatFormula;

public interface CRUDCatalogoFormulaService {


    public List<CatFormula> findCatFormulas();

	public boolean saveCatFormula(CatFormula catFormula);

	public List<CatFormula> findCatFormula(CatFormula catFormula);

	public boolean deleteCatFormula(CatFormula catFormula);

	public CatFormula findCatFormulaById(Integer id);

	public boolean updateCatFormula(CatFormula catFormula);
}
