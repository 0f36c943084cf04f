/*
 * Declares the operations on CatTipoEdoCta catalog records. It has a list query, lookups by entity
 * instance or Integer id, and save, delete and update calls whose outcome is a boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoEdoCta;

public interface CRUDCatalogoTipoEstadoCuentaService {
	
	public List<CatTipoEdoCta> findCatTipoEdoCtas();
	
	public boolean saveCatTipoEdoCta(CatTipoEdoCta catTipoEdoCta);
	
	public List<CatTipoEdoCta> findCatTipoEdoCta(CatTipoEdoCta catTipoEdoCta);
	
	public boolean deleteCatTipoEdoCta(CatTipoEdoCta catTipoEdoCta);

	public CatTipoEdoCta findCatTipoEdoCtaById(Integer id);

	public boolean updateCatTipoEdoCta(CatTipoEdoCta catTipoEdoCta);

}
