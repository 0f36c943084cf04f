/*
 * Contract for the CatExcepcionDif catalog: list, search, save, update, delete and lookup by id.
 * It also supplies CatPagaduriaVO value objects from a separate catalog.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.application.vo.CatPagaduriaVO;

public interface CRUDCatalogoExcepcionDiferimientoBean {
	List<CatExcepcionDif> findCatExcepcionDifs();

	boolean saveCatExcepcionDif(CatExcepcionDif catExcepcionDif);

	boolean deleteCatExcepcionDif(CatExcepcionDif catExcepcionDif);

	List<CatExcepcionDif> findCatExcepcionDif(CatExcepcionDif catExcepcionDif);

	CatExcepcionDif findCatExcepcionDifById(Integer idExcepcion);

	boolean updateCatExcepcionDif(CatExcepcionDif catExcepcionDif);

	/**
	 * Returns value objects rather than entities, so callers get CatPagaduriaVO and never a
	 * CatPagaduria entity.
	 */
	List<CatPagaduriaVO> getAllCatPagaduriaVO();
}
