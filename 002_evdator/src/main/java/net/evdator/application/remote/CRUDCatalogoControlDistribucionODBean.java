/*
 * Declares the CatContDistOd catalog contract: list all, fetch one by Integer id, search with an
 * entity argument, and save, update or delete, each write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.vo.CatPagaduriaVO;

public interface CRUDCatalogoControlDistribucionODBean {

	List<CatContDistOd> findCatContDistOds();

	boolean saveCatContDistOd(CatContDistOd catContDistOd);

	boolean deleteCatContDistOd(CatContDistOd catContDistOd);

	List<CatContDistOd> findCatContDistOd(CatContDistOd catContDistOd);

	CatContDistOd findCatContDistOdById(Integer id);

	boolean updateCatContDistOd(CatContDistOd catContDistOd);

	/**
	 * Returns pagaduria data as CatPagaduriaVO value objects, not entities.
	 */
	List<CatPagaduriaVO> getAllCatPagaduriaVO();

}
