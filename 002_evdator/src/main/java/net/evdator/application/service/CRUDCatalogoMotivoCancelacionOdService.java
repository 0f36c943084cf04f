/*
 * Defines the CatMotivoCanOd catalog contract: a no-argument list, a find that takes an entity and
 * returns a list, an Integer-id lookup, and save, update and delete returning boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatMotivoCanOd;

public interface CRUDCatalogoMotivoCancelacionOdService {


    public List<CatMotivoCanOd> findCatMotivoCanOds();

	public boolean saveCatMotivoCanOd(CatMotivoCanOd catMotivoCanOd);

	public List<CatMotivoCanOd> findCatMotivoCanOd(CatMotivoCanOd catMotivoCanOd);

	public boolean deleteCatMotivoCanOd(CatMotivoCanOd catMotivoCanOd);

	public CatMotivoCanOd findCatMotivoCanOdById(Integer id);

	public boolean updateCatMotivoCanOd(CatMotivoCanOd catMotivoCanOd);
}
