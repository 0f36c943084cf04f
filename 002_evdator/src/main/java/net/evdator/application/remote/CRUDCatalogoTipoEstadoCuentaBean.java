package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoEdoCta;

/**
 * Contract shared by both views. Write operations declare no checked exception and report their
 * outcome only as a boolean.
 */
public interface CRUDCatalogoTipoEstadoCuentaBean {
	//Reading an Entity
	public List<CatTipoEdoCta> findCatTipoEdoCtas();
	
	//Creating an Entity
	public boolean saveCatTipoEdoCta(CatTipoEdoCta catTipoEdoCta);
	
	//Deleting an Entity
	public boolean deleteCatTipoEdoCta(CatTipoEdoCta catTipoEdoCta);
	
	//Find an Entity
    public List<CatTipoEdoCta> findCatTipoEdoCta(CatTipoEdoCta catTipoEdoCta);
    
  //Find an Entity
    public CatTipoEdoCta findCatTipoEdoCtaById(Integer clvEdoCuenta);

	
	//Update an Entity
	public boolean updateCatTipoEdoCta(CatTipoEdoCta catTipoEdoCta);

}
