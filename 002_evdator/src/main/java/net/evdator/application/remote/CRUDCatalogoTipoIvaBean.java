package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoIva;

/**
 * Works on CatTipoIva like CRUDCatalogoTasaIvaBean, with identical method names. Keep the two
 * contracts in step.
 */
public interface CRUDCatalogoTipoIvaBean {
	// Reading an Entity
	public List<CatTipoIva> findCatTipoIvas();

	// Creating an Entity
	public boolean saveCatTipoIva(CatTipoIva catTipoIva);

	// Deleting an Entity
	public boolean deleteCatTipoIva(CatTipoIva catTipoIva);

	// Find an Entity
	public List<CatTipoIva> findCatTipoIva(CatTipoIva catTipoIva);
	
	// Find an Entity
	public CatTipoIva findCatTipoIvaById(Integer clvTipoIvaMov);

	// Update an Entity
	public boolean updateCatTipoIva(CatTipoIva catTipoIva);

}
