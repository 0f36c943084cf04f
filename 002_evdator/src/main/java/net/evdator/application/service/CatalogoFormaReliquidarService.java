/*
 * Declares FormaReliquidar catalogue operations: list, save, a list query taking an entity, fetch
 * by Integer id and update.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.FormaReliquidar;

public interface CatalogoFormaReliquidarService {

	List<FormaReliquidar> findFormaReliquidars();

	boolean saveFormaReliquidar(FormaReliquidar formaReliquidar);

	List<FormaReliquidar> findFormaReliquidar(FormaReliquidar formaReliquidar);

	FormaReliquidar findFormaReliquidarById(Integer id);

	boolean updateFormaReliquidar(FormaReliquidar formaReliquidar);
	
	/**
	 * Returns nothing; it takes the entity and gives no return value to the caller.
	 */
	void connsultaReliquidar(FormaReliquidar formaReliquidar);
}
