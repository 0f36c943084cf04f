/*
 * Passes a loan number to the fraudulent-loan DAO and returns its boolean answer. The DAO is
 * autowired by qualifier or assigned through the setter.
 */
package net.evdator.application.service.impl;

import net.evdator.application.integration.dao.IPrestamoFraudulentoDAO;
import net.evdator.application.service.PrestamoFraudulentoBEService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class  PrestamoFraudulentoBEServiceImpl
	implements PrestamoFraudulentoBEService{

	@Autowired 
	@Qualifier("PrestamoFraudulentoDAO")	
	private IPrestamoFraudulentoDAO prestamoFraudulentoDAO;
	
	public void setPrestamoFraudulentoDAO(IPrestamoFraudulentoDAO prestamoFraudulentoDAO) {
		this.prestamoFraudulentoDAO = prestamoFraudulentoDAO;
	}
	
	/**
	 * No checking or conversion happens here, so the DAO alone decides the result.
	 */
	public boolean transferirDatosPrestamo(double numPrestamo) {
		return prestamoFraudulentoDAO.transferirDatosPrestamo(numPrestamo);
	}
}
