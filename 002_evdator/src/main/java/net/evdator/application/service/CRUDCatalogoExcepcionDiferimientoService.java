/*
 * Defines the CatExcepcionDif catalog contract: list all, a list-returning find by entity, an
 * Integer-id lookup, boolean save, update and delete, and getAllCatPagaduriaVO, which uses
 * CatPagaduriaVO rather than the CatRPagaduriaVO of other services.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.application.vo.CatPagaduriaVO;

public interface CRUDCatalogoExcepcionDiferimientoService {


    public List<CatExcepcionDif> findCatExcepcionDifs();

	public boolean saveCatExcepcionDif(CatExcepcionDif catExcepcionDif);

	public List<CatExcepcionDif> findCatExcepcionDif(CatExcepcionDif catExcepcionDif);

	public boolean deleteCatExcepcionDif(CatExcepcionDif catExcepcionDif);

	public CatExcepcionDif findCatExcepcionDifById(Integer id);

	public boolean updateCatExcepcionDif(CatExcepcionDif catExcepcionDif);

	List<CatPagaduriaVO> getAllCatPagaduriaVO();
}
