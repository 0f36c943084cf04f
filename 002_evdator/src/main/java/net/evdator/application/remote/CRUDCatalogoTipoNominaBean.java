package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoNomina;

/**
 * Contract shared by both views. Write operations declare no checked exception and report their
 * outcome only as a boolean.
 */
public interface CRUDCatalogoTipoNominaBean {
	//Reading an Entity
	public List<CatTipoNomina> findCatTipoNominas();
	
	//Creating an Entity
	public boolean saveCatTipoNomina(CatTipoNomina catTipoNomina);
	
	//Deleting an Entity
	public boolean deleteCatTipoNomina(CatTipoNomina catTipoNomina);
	
	//Find an Entity
    public List<CatTipoNomina> findCatTipoNomina(CatTipoNomina catTipoNomina);
    
  //Find an Entity
    public CatTipoNomina findCatTipoNominaById(Integer clvTipoNomina);

	
	//Update an Entity
	public boolean updateCatTipoNomina(CatTipoNomina catTipoNomina);

}
