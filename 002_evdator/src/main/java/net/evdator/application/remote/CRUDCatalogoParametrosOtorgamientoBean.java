/*
 * Declares the CatParametrosOt operations that both EJB views inherit: list all, get by Integer
 * id, list from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatParametrosOt;
import net.evdator.application.vo.CatTipoPrestamoVO;

public interface CRUDCatalogoParametrosOtorgamientoBean {

	public List<CatParametrosOt> findCatParametrosOts();
	
	public boolean saveCatParametrosOt(CatParametrosOt catparametrosot);
	
	public boolean deleteCatParametrosOt(CatParametrosOt catparametrosot);
	
	public List<CatParametrosOt> findCatParametrosOt(CatParametrosOt catparametrosot);
	
	public CatParametrosOt findCatParametrosOtById(Integer id_para);
	
	public boolean updateCatParametrosOt(CatParametrosOt catparametrosot);
	
	/**
	 * This argument-free call returns CatTipoPrestamoVO objects, a different type from the
	 * CatParametrosOt entities above.
	 */
	public List<CatTipoPrestamoVO> findAllCatTipoPrestamo();
	
}
