/*
 * Contract for maintaining CatGestorExt records, exposed through the local and remote EJB views
 * declared alongside it. Every write takes the whole entity and returns a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatGestorExt;
import net.evdator.application.vo.CatGestorRenrivanVO;

/**
 * CRUD contract for CatGestorExt; getAllCatGestorRenrivanVO returns CatGestorRenrivanVO value objects,
 * not CatGestorRenrivan entities.
 */
public interface CRUDCatalogoGestorExternoBean {
	List<CatGestorExt> findCatGestorExts();

	boolean saveCatGestorExt(CatGestorExt catGestorExt);

	boolean deleteCatGestorExt(CatGestorExt catGestorExt);

	/**
	 * The entity passed in is the search input, and the result is a list rather than one record.
	 */
	List<CatGestorExt> findCatGestorExt(CatGestorExt catGestorExt);

	/**
	 * The id is a boxed Integer, so a null argument compiles.
	 */
	CatGestorExt findCatGestorExtById(Integer idGestorExt);

	boolean updateCatGestorExt(CatGestorExt catGestorExt);

	List<CatGestorRenrivanVO> getAllCatGestorRenrivanVO();
}
