/*
 * Declares the CatCalPago catalog contract: list all, fetch one by Integer id, search with an
 * entity argument, and save, update or delete, each write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatCalPago;
import net.evdator.application.vo.CatRPagaduriaVO;

public interface CRUDCatalogoCalendarioPagoBean {

	List<CatCalPago> findCatCalPagos();

	boolean saveCatCalPago(CatCalPago catCalPago);

	boolean deleteCatCalPago(CatCalPago catCalPago);

	List<CatCalPago> findCatCalPago(CatCalPago catCalPago);

	CatCalPago findCatCalPagoById(Integer id);

	boolean updateCatCalPago(CatCalPago catCalPago);

	/**
	 * Returns CatRPagaduriaVO value objects rather than entities, so callers can fill pick lists
	 * without handling CatRPagaduriaVO's entity form.
	 */
	List<CatRPagaduriaVO> getAllCatRPagaduriaVO();

}
