package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoRegOd;

/**
 * Contract shared by both views. Write operations declare no checked exception and report their
 * outcome only as a boolean.
 */
public interface CRUDCatalogoTipoRegistroODBean {
	//Reading an Entity
	public List<CatTipoRegOd> findCatTipoRegOds();
	
	//Creating an Entity
	public boolean saveCatTipoRegOd(CatTipoRegOd catTipoRegOd);
	
	//Deleting an Entity
	public boolean deleteCatTipoRegOd(CatTipoRegOd catTipoRegOd);
	
	//Find an Entity
    public List<CatTipoRegOd> findCatTipoRegOd(CatTipoRegOd catTipoRegOd);
    
  //Find an Entity
    public CatTipoRegOd findCatTipoRegOdById(Integer clvTipoRegistroOd);

	
	//Update an Entity
	public boolean updateCatTipoRegOd(CatTipoRegOd catTipoRegOd);

}
