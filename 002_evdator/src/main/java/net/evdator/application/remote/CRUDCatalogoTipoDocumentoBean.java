package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoDoc;

/**
 * Contract shared by both views. Its by-id parameter is named clvModalidad, and write operations
 * return a boolean.
 */
public interface CRUDCatalogoTipoDocumentoBean {
	//Reading an Entity
	public List<CatTipoDoc> findCatTipoDocs();
	
	//Creating an Entity
	public boolean saveCatTipoDoc(CatTipoDoc catTipoDoc);
	
	//Deleting an Entity
	public boolean deleteCatTipoDoc(CatTipoDoc catTipoDoc);
	
	//Find an Entity
    public List<CatTipoDoc> findCatTipoDoc(CatTipoDoc catTipoDoc);
    
  //Find an Entity
    public CatTipoDoc findCatTipoDocById(Integer clvModalidad);

	
	//Update an Entity
	public boolean updateCatTipoDoc(CatTipoDoc catTipoDoc);

}
