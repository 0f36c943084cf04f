/*
 * Contract for listing, searching, saving, updating and deleting CatFormula records, with no extra
 * lookups.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatFormula;

public interface CRUDCatalogoFormulaBean {
	List<CatFormula> findCatFormulas();

	boolean saveCatFormula(CatFormula catFormula);

	boolean deleteCatFormula(CatFormula catFormula);

	List<CatFormula> findCatFormula(CatFormula catFormula);

	/**
	 * The id is a boxed Integer, so null compiles here.
	 */
	CatFormula findCatFormulaById(Integer idFormula);

	boolean updateCatFormula(CatFormula catFormula);

}
