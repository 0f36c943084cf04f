/*
 * Looks up historical credit records that match an example entity and turns any DAO failure into
 * an application exception.
 */
package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IHistoricoCreditoDAO;
import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.service.HistorialCrediticioService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementación del servicio por el facade
 */
public class HistorialCrediticioServiceImpl implements HistorialCrediticioService
{
	@Autowired
	@Qualifier("historialCrediticioDAO")
	private IHistoricoCreditoDAO iHistoricoCreditoDAO;
	
	
	
	
	/**
	 * The DAO's list is returned unchanged; any exception it throws is replaced by exception code
	 * 2144, so the original cause does not reach the caller.
	 */
	public List<CredOtHistorico> findByExample(CredOtHistorico entity) {

		try {
			List<CredOtHistorico> listaR = iHistoricoCreditoDAO.findByExample(entity);

			return listaR;

		} catch (Exception e) 
		{
			/*Lanzar una Excepcion*/
			throw ExceptionFactory.getInstance().createException(2144);
		}
	}

	
	
}
