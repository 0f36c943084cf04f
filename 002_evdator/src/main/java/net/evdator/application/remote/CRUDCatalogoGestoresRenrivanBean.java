package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatGestorRenrivan;

/**
 * Plain CRUD contract for CatGestorRenrivan with no extra lookups; writes return a boolean outcome.
 */
public interface CRUDCatalogoGestoresRenrivanBean {
	List<CatGestorRenrivan> findCatGestorIssstes();

	boolean saveCatGestorRenrivan(CatGestorRenrivan catGestorRenrivan);

	boolean deleteCatGestorRenrivan(CatGestorRenrivan catGestorRenrivan);

	List<CatGestorRenrivan> findCatGestorRenrivan(CatGestorRenrivan catGestorRenrivan);

	CatGestorRenrivan findCatGestorRenrivanById(Integer idGestor);

	boolean updateCatGestorRenrivan(CatGestorRenrivan catGestorRenrivan);
}
