package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoIva;

/**
 * Uses the same entity and method names as CRUDCatalogoTipoIvaBean. Only the by-id parameter name
 * differs.
 */
public interface CRUDCatalogoTasaIvaBean {
	// Reading an Entity
	public List<CatTipoIva> findCatTipoIvas();

	// Creating an Entity
	public boolean saveCatTipoIva(CatTipoIva catTipoIva);

	// Deleting an Entity
	public boolean deleteCatTipoIva(CatTipoIva catTipoIva);

	// Find an Entity
	public List<CatTipoIva> findCatTipoIva(CatTipoIva catTipoIva);
	
	// Find an Entity
	public CatTipoIva findCatTipoIvaById(Integer clvTasa);

	// Update an Entity
	public boolean updateCatTipoIva(CatTipoIva catTipoIva);

}
