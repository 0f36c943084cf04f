/*
 * Declares the CatOficio operations that both EJB views share: list all, get by Integer id, list
 * from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatOficio;

public interface CRUDCatalogoOficioBean {

	public List<CatOficio> findCatOficios();
	
	public boolean saveCatOficio(CatOficio catoficio);
	
	public boolean deleteCatOficio(CatOficio catoficio);
	
	public List<CatOficio> findCatOficio(CatOficio catoficio);
	
	public CatOficio findCatOficioById(Integer id_oficio);
	
	public boolean updateCatOficio(CatOficio catoficio);
	
}
