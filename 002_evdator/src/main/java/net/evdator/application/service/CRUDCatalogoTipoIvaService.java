/*
 * Declares CRUD operations on the same CatTipoIva entity as CRUDCatalogoTasaIvaService, without
 * its year and quincena queries.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoIva;

public interface CRUDCatalogoTipoIvaService {
	
	public List<CatTipoIva> findCatTipoIvas();
	
	public boolean saveCatTipoIva(CatTipoIva catTipoIva);
	
	public List<CatTipoIva> findCatTipoIva(CatTipoIva catTipoIva);
	
	public boolean deleteCatTipoIva(CatTipoIva catTipoIva);

	public CatTipoIva findCatTipoIvaById(Integer id);

	public boolean updateCatTipoIva(CatTipoIva catTipoIva);

}
