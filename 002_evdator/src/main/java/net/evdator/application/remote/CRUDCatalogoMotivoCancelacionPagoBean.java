/*
 * Declares the CatMotCanPago operations that the local and remote views share: list all, get one
 * by Integer id, get a list from an entity argument, and boolean-returning save, update and
 * delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatMotCanPago;

public interface CRUDCatalogoMotivoCancelacionPagoBean {

	public List<CatMotCanPago> findCatMotCanPagos();
	
	public boolean saveCatMotCanPago(CatMotCanPago catmotcanpago);
	
	public boolean deleteCatMotCanPago(CatMotCanPago catmotcanpago);
	
	public List<CatMotCanPago> findCatMotCanPago(CatMotCanPago catmotcanpago);
	
	public CatMotCanPago findCatMotCanPagoById(Integer id_mcpag);
	
	public boolean updateCatMotCanPago(CatMotCanPago catmotcanpago);
	
}
