/*
 * Contract for listing, searching, saving, updating and deleting CatFormaPago records, plus lookup
 * by Integer id. Local and remote EJB views extend it without adding members.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.application.vo.CatTipoDocVO;

/**
 * CRUD contract for CatFormaPago; getAllCatTipoDocVO has the same signature as in
 * CRUDCatalogoFirmasRenrivanBean.
 */
public interface CRUDCatalogoFormaPagoBean {
	List<CatFormaPago> findCatFormaPagos();

	boolean saveCatFormaPago(CatFormaPago catFormaPago);

	boolean deleteCatFormaPago(CatFormaPago catFormaPago);

	/**
	 * Takes an entity as the search input and returns a list of matching entities.
	 */
	List<CatFormaPago> findCatFormaPago(CatFormaPago catFormaPago);

	CatFormaPago findCatFormaPagoById(Integer idFormaPago);

	boolean updateCatFormaPago(CatFormaPago catFormaPago);

	List<CatTipoDocVO> getAllCatTipoDocVO();
}
