/*
 * Declares the CatNombramiento operations that the local and remote views share: list all, get one
 * by Integer id, get a list from an entity argument, and save, update and delete calls returning a
 * boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatNombramiento;

public interface CRUDCatalogoNombramientoBean {

	public List<CatNombramiento> findCatNombramientos();
	
	public boolean saveCatNombramiento(CatNombramiento catnombramiento);
	
	public boolean deleteCatNombramiento(CatNombramiento catnombramiento);
	
	public List<CatNombramiento> findCatNombramiento(CatNombramiento catnombramiento);
	
	public CatNombramiento findCatNombramientoById(Integer id_nnom);
	
	public boolean updateCatNombramiento(CatNombramiento catnombramiento);
	
}
