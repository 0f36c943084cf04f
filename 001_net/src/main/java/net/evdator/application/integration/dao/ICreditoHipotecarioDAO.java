/*
 * Declares finders, a listing and an update for CredHipDet, plus three void operations that each
 * receive a CredHipDet.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CredHipDet;
import net.evdator.common.gdao.IGenericDao;

public interface ICreditoHipotecarioDAO extends IGenericDao {

	public List<CredHipDet> findByExample(CredHipDet credHipDet);

	public CredHipDet findByIdCredHipDet(Integer idCredHipDet);

	public List<CredHipDet> findAllCredHipDet();

	public boolean updateCredHipDet(CredHipDet credHipDet);

	public void consultaCreditoHipotecario(CredHipDet credHipDet);

	/**
	 * Because it is void, any generated number can come back only by changing the passed
	 * CredHipDet; ICreditosHipotecariosDAO declares a variant that returns a double.
	 */
	public void generarNumeroPrestamo(CredHipDet credHipDet);

	public void guardarCreditoHipotecario(CredHipDet credHipDet);

}
