/*
 * Declares the CatMotCanPres operations that the local and remote views share: list all, get one
 * by Integer id, get a list from an entity argument, and boolean-returning save, update and
 * delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatMotCanPres;

public interface CRUDCatalogoMotivoCancelacionPrestamoBean {

	public List<CatMotCanPres> findCatMotCanPress();
	
	public boolean saveCatMotCanPres(CatMotCanPres catmotcanpres);
	
	public boolean deleteCatMotCanPres(CatMotCanPres catmotcanpres);
	
	public List<CatMotCanPres> findCatMotCanPres(CatMotCanPres catmotcanpres);
	
	public CatMotCanPres findCatMotCanPresById(Integer id_mcini);
	
	public boolean updateCatMotCanPres(CatMotCanPres catmotcanpres);
	
}
