package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.vo.CatParametrosOtVO;

/**
 * CRUD contract for CatTipoPrestamo, plus a parameter list and a second unfiltered entity query.
 */
public interface CRUDCatalogoTipoPrestamoBean {
	//Reading an Entity
	public List<CatTipoPrestamo> findCatTipoPrestamos();
	
	//Creating an Entity
	public boolean saveCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo);
	
	//Deleting an Entity
	public boolean deleteCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo);
	
	//Find an Entity
    public List<CatTipoPrestamo> findCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo);
    
  //Find an Entity
    public CatTipoPrestamo findCatTipoPrestamoById(Integer clvTipoPrestamo);
	
	//Update an Entity
	public boolean updateCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo);
		
	/**
	 * Returns value objects, not entities.
	 */
	public List<CatParametrosOtVO> getAllCatParametrosOtVO();
	
	/**
	 * Takes no filter argument and returns CatTipoPrestamo entities, as findCatTipoPrestamos does.
	 */
	public List<CatTipoPrestamo> findAllTiposActuales();

}
