package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoOd;

/**
 * Contract shared by both views. Write operations report their outcome only as a boolean, so
 * callers must check it.
 */
public interface CRUDCatalogoTipoOdBean {
	//Reading an Entity
	public List<CatTipoOd> findCatTipoOds();
	
	//Creating an Entity
	public boolean saveCatTipoOd(CatTipoOd catTipoOd);
	
	//Deleting an Entity
	public boolean deleteCatTipoOd(CatTipoOd catTipoOd);
	
	//Find an Entity
    public List<CatTipoOd> findCatTipoOd(CatTipoOd catTipoOd);
    
  //Find an Entity
    public CatTipoOd findCatTipoOdById(Integer clvTipoOd);

	
	//Update an Entity
	public boolean updateCatTipoOd(CatTipoOd catTipoOd);

}
