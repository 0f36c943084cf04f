package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoPagCaja;

/**
 * CRUD contract for CatTipoPagCaja, plus a lookup by several keys at once.
 */
public interface CRUDCatalogoTipoPagoCajaBean {
	//Reading an Entity
	public List<CatTipoPagCaja> findCatTipoPagCajas();
	
	//Creating an Entity
	public boolean saveCatTipoPagCaja(CatTipoPagCaja catTipoPagCaja);
	
	//Deleting an Entity
	public boolean deleteCatTipoPagCaja(CatTipoPagCaja catTipoPagCaja);
	
	//Find an Entity
    public List<CatTipoPagCaja> findCatTipoPagCaja(CatTipoPagCaja catTipoPagCaja);
    
  //Find an Entity
    public CatTipoPagCaja findCatTipoPagCajaById(Integer clvFormaPago);

	
	//Update an Entity
	public boolean updateCatTipoPagCaja(CatTipoPagCaja catTipoPagCaja);
	
	/**
	 * Filters by a list of Integer keys rather than by one example entity.
	 */
	public List<CatTipoPagCaja> findTipoPagoCajaByTipos(List<Integer> listaTipoPago);

}
