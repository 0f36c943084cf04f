/*
 * Declares CredHipDet operations: list, save, a list query taking an entity, fetch by Integer id
 * and update, plus three void steps that act on a passed CredHipDet.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CredHipDet;

public interface CreditoHipotecarioService {
	
	List<CredHipDet> findCredHipDets();
	
	boolean saveCredHipDet(CredHipDet credHipDet);
	
	List<CredHipDet> findCredHipDet(CredHipDet credHipDet);
	
	CredHipDet findCredHipDetById(Integer id);
	
	boolean updateCredHipDet(CredHipDet credHipDet);

	/**
	 * This and the next two methods return nothing, so no outcome is reported through a return
	 * value.
	 */
	void consultaCreditoHipotecario(CredHipDet credHipDet);

	void generarNumeroPrestamo(CredHipDet credHipDet);
	
	void guardarCreditoHipotecario(CredHipDet credHipDet);
}
