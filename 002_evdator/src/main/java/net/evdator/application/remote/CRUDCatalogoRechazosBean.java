package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatRechazo;

/**
 * Contract shared by both views. Write operations report their outcome only as a boolean, so
 * callers must check it.
 */
public interface CRUDCatalogoRechazosBean {
	//Reading an Entity
	public List<CatRechazo> findCatRechazos();
	
	//Creating an Entity
	public boolean saveCatRechazo(CatRechazo catRechazo);
	
	//Deleting an Entity
	public boolean deleteCatRechazo(CatRechazo catRechazo);
	
	//Find an Entity
    public List<CatRechazo> findCatRechazo(CatRechazo catRechazo);
    
  //Find an Entity
    public CatRechazo findCatRechazoById(Integer clvRechazo);

	
	//Update an Entity
	public boolean updateCatRechazo(CatRechazo catRechazo);

}
