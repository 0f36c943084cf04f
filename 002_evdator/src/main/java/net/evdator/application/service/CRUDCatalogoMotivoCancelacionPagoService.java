/*
 * Defines the CatMotCanPago catalog contract: a no-argument list, a find that takes an entity and
 * returns a list, an Integer-id lookup, and save, update and delete returning boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatMotCanPago;

public interface CRUDCatalogoMotivoCancelacionPagoService {


    public List<CatMotCanPago> findCatMotCanPagos();

	public boolean saveCatMotCanPago(CatMotCanPago catMotCanPago);

	public List<CatMotCanPago> findCatMotCanPago(CatMotCanPago catMotCanPago);

	public boolean deleteCatMotCanPago(CatMotCanPago catMotCanPago);

	public CatMotCanPago findCatMotCanPagoById(Integer id);

	public boolean updateCatMotCanPago(CatMotCanPago catMotCanPago);
}
