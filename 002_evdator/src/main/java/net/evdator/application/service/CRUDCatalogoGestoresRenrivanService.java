package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatGestorRenrivan;

public interface CRUDCatalogoGestoresRenrivanService {


    public List<CatGestorRenrivan> findCatGestorIssstes();

	public boolean saveCatGestorRenrivan(CatGestorRenrivan catGestorRenrivan);

	/**
	 * The input is a CatGestorRenrivan entity and the result is a List, so a single match is not
	 * guaranteed.
	 */
	public List<CatGestorRenrivan> findCatGestorRenrivan(CatGestorRenrivan catGestorRenrivan);

	public boolean deleteCatGestorRenrivan(CatGestorRenrivan catGestorRenrivan);

	public CatGestorRenrivan findCatGestorRenrivanById(Integer id);

	public boolean updateCatGestorRenrivan(CatGestorRenrivan catGestorRenrivan);
}
