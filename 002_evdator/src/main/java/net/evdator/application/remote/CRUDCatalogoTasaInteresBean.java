package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatTasaInteres;
import net.evdator.application.vo.CatTipoPrestamoVO;

/**
 * CRUD contract for CatTasaInteres. The by-id parameter is named clvCatIpc, as in
 * CRUDCatalogoReduccionInteresBean.
 */
public interface CRUDCatalogoTasaInteresBean {
	//Reading an Entity
	public List<CatTasaInteres> findCatTasaInteress();

	//Creating an Entity
	public boolean saveCatTasaInteres(CatTasaInteres gtTasaInteres);

	//Deleting an Entity
	public boolean deleteCatTasaInteres(CatTasaInteres gtTasaInteres);

	//Find an Entity
    public List<CatTasaInteres> findCatTasaInteres(CatTasaInteres gtTasaInteres);

    //Find an Entity
    public CatTasaInteres findCatTasaInteresById(Integer clvCatIpc);


	//Update an Entity
	public boolean updateCatTasaInteres(CatTasaInteres gtTasaInteres);
	
	/**
	 * Supplies the loan-type list as value objects, not entities.
	 */
	public List<CatTipoPrestamoVO> getAllCatTipoPrestamoVO();

}
