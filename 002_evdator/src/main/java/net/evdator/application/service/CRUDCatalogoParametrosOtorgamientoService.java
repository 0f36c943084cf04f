/*
 * Declares the operations on CatParametrosOt catalog records, with list, entity and Integer-id
 * lookups and writes that return booleans. It adds one query over a different type.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatParametrosOt;
import net.evdator.application.vo.CatTipoPrestamoVO;

public interface CRUDCatalogoParametrosOtorgamientoService {
	
	public List<CatParametrosOt> findCatParametrosOts();
	
	public boolean saveCatParametrosOt(CatParametrosOt catParametrosOt);
	
	public List<CatParametrosOt> findCatParametrosOt(CatParametrosOt catParametrosOt);
	
	public boolean deleteCatParametrosOt(CatParametrosOt catParametrosOt);

	public CatParametrosOt findCatParametrosOtById(Integer id);

	public boolean updateCatParametrosOt(CatParametrosOt catParametrosOt);

	/**
	 * Returns CatTipoPrestamoVO value objects, a different type from the CatParametrosOt entities
	 * that the rest of this interface handles.
	 */
	public List<CatTipoPrestamoVO> findAllCatTipoPrestamo();
}
