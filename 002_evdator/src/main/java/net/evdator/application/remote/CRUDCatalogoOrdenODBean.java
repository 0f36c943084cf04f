/*
 * Declares the CatOrdenOd operations that both EJB views share: list all, get by Integer id, list
 * from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatOrdenOd;

public interface CRUDCatalogoOrdenODBean {

	public List<CatOrdenOd> findCatOrdenOds();
	
	public boolean saveCatOrdenOd(CatOrdenOd catordenod);
	
	public boolean deleteCatOrdenOd(CatOrdenOd catordenod);
	
	public List<CatOrdenOd> findCatOrdenOd(CatOrdenOd catordenod);
	
	public CatOrdenOd findCatOrdenOdById(Integer id_ood);
	
	public boolean updateCatOrdenOd(CatOrdenOd catordenod);
	
}
