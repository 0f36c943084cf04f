/*
 * Declares finders, a listing and an update for CredRefinanciado records, plus a query that
 * returns the CredRefinanciado list for one loan number given as a Double.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CredRefinanciado;
import net.evdator.common.gdao.IGenericDao;

public interface ICreditoRefinanciadoDAO extends IGenericDao {

	public List<CredRefinanciado> findByExample(
			CredRefinanciado credRefinanciado);

	public CredRefinanciado findByIdCredRefinanciado(
			Integer idCredRefinanciado);

	public List<CredRefinanciado> findAllCredRefinanciado();

	public boolean updateCredRefinanciado(CredRefinanciado credRefinanciado);

	public List<CredRefinanciado> consultaPrestamosRefinanciados (Double numPrestamo);

}
