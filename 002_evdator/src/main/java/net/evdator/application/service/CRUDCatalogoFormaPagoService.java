/*
 * Defines the CatFormaPago catalog contract: list all, a list-returning find by entity, an
 * Integer-id lookup, boolean save, update and delete, plus getAllCatTipoDocVO for CatTipoDocVO
 * values.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.application.vo.CatTipoDocVO;

public interface CRUDCatalogoFormaPagoService {


    public List<CatFormaPago> findCatFormaPagos();

	public boolean saveCatFormaPago(CatFormaPago catFormaPago);

	public List<CatFormaPago> findCatFormaPago(CatFormaPago catFormaPago);

	public boolean deleteCatFormaPago(CatFormaPago catFormaPago);

	public CatFormaPago findCatFormaPagoById(Integer id);

	public boolean updateCatFormaPago(CatFormaPago catFormaPago);

	List<CatTipoDocVO> getAllCatTipoDocVO();
}
