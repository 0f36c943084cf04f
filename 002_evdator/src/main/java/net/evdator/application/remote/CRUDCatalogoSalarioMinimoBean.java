package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatSalariosMin;

/**
 * Contract shared by both views. Write operations report their outcome only as a boolean, and
 * lookups take an Integer key.
 */
public interface CRUDCatalogoSalarioMinimoBean {
	//Reading an Entity
	public List<CatSalariosMin> findCatSalariosMins();
	
	//Creating an Entity
	public boolean saveCatSalariosMin(CatSalariosMin catSalariosMin);
	
	//Deleting an Entity
	public boolean deleteCatSalariosMin(CatSalariosMin catSalariosMin);
	
	//Find an Entity
    public List<CatSalariosMin> findCatSalariosMin(CatSalariosMin catSalariosMin);
    
  //Find an Entity
    public CatSalariosMin findCatSalariosMinById(Integer clvSalario);

	
	//Update an Entity
	public boolean updateCatSalariosMin(CatSalariosMin catSalariosMin);

}
