package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatRechazoOd;

/**
 * Contract shared by both views. Save, delete and update return a boolean and declare no checked
 * exception, so callers must test the result.
 */
public interface CRUDCatalogoRechazoODBean {
	//Reading an Entity
	public List<CatRechazoOd> findCatRechazoOds();
	
	//Creating an Entity
	public boolean saveCatRechazoOd(CatRechazoOd catRechazoOd);
	
	//Deleting an Entity
	public boolean deleteCatRechazoOd(CatRechazoOd catRechazoOd);
	
	//Find an Entity
    public List<CatRechazoOd> findCatRechazoOd(CatRechazoOd catRechazoOd);
    
  //Find an Entity
    public CatRechazoOd findCatRechazoOdById(Integer clvRechazoOd);

	
	//Update an Entity
	public boolean updateCatRechazoOd(CatRechazoOd catRechazoOd);

}
