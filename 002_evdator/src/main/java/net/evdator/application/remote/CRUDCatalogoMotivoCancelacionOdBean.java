/*
 * Declares the CatMotivoCanOd operations that both EJB views below inherit: list all, get one by
 * Integer id, get a list from an entity argument, and save, update and delete calls that each
 * return a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatMotivoCanOd;

public interface CRUDCatalogoMotivoCancelacionOdBean {

	public List<CatMotivoCanOd> findCatMotivoCanOds();
	
	public boolean saveCatMotivoCanOd(CatMotivoCanOd catmotivocanod);
	
	public boolean deleteCatMotivoCanOd(CatMotivoCanOd catmotivocanod);
	
	public List<CatMotivoCanOd> findCatMotivoCanOd(CatMotivoCanOd catmotivocanod);
	
	public CatMotivoCanOd findCatMotivoCanOdById(Integer id_mcod);
	
	public boolean updateCatMotivoCanOd(CatMotivoCanOd catmotivocanod);
	
}
