/*
 * Contract for listing, searching, saving, updating and deleting CatModulo records.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatModulo;

public interface CRUDCatalogoModulosBean {
	List<CatModulo> findCatModulos();

	boolean saveCatModulo(CatModulo modulo);

	boolean deleteCatModulo(CatModulo modulo);

	List<CatModulo> findCatModulo(CatModulo modulo);

	/**
	 * The id is a primitive int, so unboxing a null Integer here throws NullPointerException.
	 */
	CatModulo findCatModuloById(int idModulo);

	boolean updateCatModulo(CatModulo modulo);

}
