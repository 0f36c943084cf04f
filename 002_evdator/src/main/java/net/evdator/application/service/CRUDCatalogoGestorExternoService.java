/*
 * Defines the CatGestorExt catalog contract: list all, a list-returning find by entity, an
 * Integer-id lookup, boolean save, update and delete, plus a lookup that feeds a related list of a
 * different type.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatGestorExt;
import net.evdator.application.vo.CatGestorRenrivanVO;

public interface CRUDCatalogoGestorExternoService {


    public List<CatGestorExt> findCatGestorExts();

	public boolean saveCatGestorExt(CatGestorExt catGestorExt);

	public List<CatGestorExt> findCatGestorExt(CatGestorExt catGestorExt);

	public boolean deleteCatGestorExt(CatGestorExt catGestorExt);

	public CatGestorExt findCatGestorExtById(Integer id);

	public boolean updateCatGestorExt(CatGestorExt catGestorExt);

	/**
	 * The element type is CatGestorRenrivanVO, not CatGestorExt, and the method takes no arguments.
	 */
	List<CatGestorRenrivanVO> getAllCatGestorRenrivanVO();
}
