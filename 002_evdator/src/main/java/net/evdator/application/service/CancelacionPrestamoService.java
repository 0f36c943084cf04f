/*
 * Declares CancelaPrestamo operations: list, save, a list query taking an entity, fetch by Integer
 * id, update and cancellation, with single and batch forms.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;

public interface CancelacionPrestamoService {
	
	List<CancelaPrestamo> findCancelaPrestamos();
	
	boolean saveCancelaPrestamo(CancelaPrestamo cancelaPrestamo);
	
	List<CancelaPrestamo> findCancelaPrestamo(CancelaPrestamo cancelaPrestamo);
	
	CancelaPrestamo findCancelaPrestamoById(Integer id);
	
	boolean cancelarPrestamoCancelaPrestamo(CancelaPrestamo cancelaPrestamo);

	boolean updateCancelaPrestamo(CancelaPrestamo cancelaPrestamo);
	
	/**
	 * Batch form that takes a list of CancelaPrestamo and returns a List of Boolean results.
	 */
	List<Boolean> cancelarPrestamos(List<CancelaPrestamo> prestamos);
	
	/**
	 * Overload keyed on a CreditoOtorgado plus user and client info; it returns a boxed Boolean
	 * rather than the primitive used by the other writes.
	 */
	public Boolean cancelarPrestamos(CreditoOtorgado credito,  DataUserVO userInfo, ClientInfoVO clientInfo);
}
