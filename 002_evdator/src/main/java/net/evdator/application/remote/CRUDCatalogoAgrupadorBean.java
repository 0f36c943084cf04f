/*
 * Declares create, read, update and delete on the CatAgrupador catalog, with lookup by example or
 * Integer id; each write returns a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatAgrupador;

public interface CRUDCatalogoAgrupadorBean {

	List<CatAgrupador> findCatAgrupadors();

	boolean saveCatAgrupador(CatAgrupador catAgrupador);

	boolean deleteCatAgrupador(CatAgrupador catAgrupador);

	List<CatAgrupador> findCatAgrupador(CatAgrupador example);
	
	CatAgrupador findCatAgrupadorById(Integer id);
	
	boolean updateCatAgrupador(CatAgrupador catAgrupador);
	
}
