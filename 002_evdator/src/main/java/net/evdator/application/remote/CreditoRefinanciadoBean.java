/*
 * Declares find-all, find-by-example, find-by-id, save and update for CredRefinanciado records,
 * plus a lookup returning every CredRefinanciado tied to a Double numPrestamo.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CredRefinanciado;

public interface CreditoRefinanciadoBean {

	public List<CredRefinanciado> findCredRefinanciados();

	public boolean saveCredRefinanciado(CredRefinanciado credrefinanciado);

	public List<CredRefinanciado> findCredRefinanciado(CredRefinanciado credrefinanciado);

	public CredRefinanciado findCredRefinanciadoById(Integer id);

	public boolean updateCredRefinanciado(CredRefinanciado credrefinanciado);

	public List<CredRefinanciado> consultaPrestamosRefinanciados(Double numPrestamo);

}
