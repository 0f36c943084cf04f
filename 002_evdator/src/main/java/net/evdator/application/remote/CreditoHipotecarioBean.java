/*
 * Declares find-all, find-by-example, find-by-id, save and update for CredHipDet records, with
 * save and update reporting success as boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CredHipDet;

public interface CreditoHipotecarioBean {
	public List<CredHipDet> findCredHipDets();

	public boolean saveCredHipDet(CredHipDet credHipDet);

	public List<CredHipDet> findCredHipDet(CredHipDet credHipDet);

	public CredHipDet findCredHipDetById(Integer idCredito);

	public boolean updateCredHipDet(CredHipDet credHipDet);

	/**
	 * These three return void, so their outcome reaches callers only through the passed
	 * CredHipDet, other state, or exceptions.
	 */
	public void consultaCreditoHipotecario(CredHipDet credHipDet);

	public void generarNumeroPrestamo(CredHipDet credHipDet);

	public void guardarCreditoHipotecario(CredHipDet credHipDet);
}
