package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoPresto;

/**
 * Contract shared by both views. Its by-id parameter is named clvTipoPresto, and write operations
 * report their outcome only as a boolean.
 */
public interface CRUDCatalogoTipoPresupuestoBean {
	//Reading an Entity
	public List<CatTipoPresto> findCatTipoPrestos();
	
	//Creating an Entity
	public boolean saveCatTipoPresto(CatTipoPresto catTipoPresto);
	
	//Deleting an Entity
	public boolean deleteCatTipoPresto(CatTipoPresto catTipoPresto);
	
	//Find an Entity
    public List<CatTipoPresto> findCatTipoPresto(CatTipoPresto catTipoPresto);
    
    //Find an Entity
    public CatTipoPresto findCatTipoPrestoById(Integer clvTipoPresto);

	
	//Update an Entity
	public boolean updateCatTipoPresto(CatTipoPresto catTipoPresto);

}
