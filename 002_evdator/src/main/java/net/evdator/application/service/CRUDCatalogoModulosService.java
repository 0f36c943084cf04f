/*
 * Defines the CatModulo catalog contract: a list, a list-returning find, an id lookup, and boolean
 * save, update and delete.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatModulo;

public interface CRUDCatalogoModulosService {


    public List<CatModulo> findCatModulos();

	public boolean saveCatModulo(CatModulo catModulo);

	public List<CatModulo> findCatModulo(CatModulo catModulo);

	public boolean deleteCatModulo(CatModulo catModulo);

	/**
	 * The id is a primitive int here rather than Integer, so passing a null Integer fails with a
	 * NullPointerException at unboxing in the caller and never reaches the implementation.
	 */
	public CatModulo findCatModuloById(int id);

	public boolean updateCatModulo(CatModulo catModulo);
}
