/*
 * Declares finders, a listing and an update for CredSolPlaza records; findByIdCredSolPlazaRamoPag
 * takes the same Integer key as findByIdCredSolPlaza but is a separate lookup.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.common.gdao.IGenericDao;

public interface ICreditoSolicitadoPlazaDAO extends IGenericDao {

	public List<CredSolPlaza> findByExample(CredSolPlaza credSolPlaza);

	public CredSolPlaza findByIdCredSolPlaza(Integer idCredSolPlaza);

	public List<CredSolPlaza> findAllCredSolPlaza();

	public boolean updateCredSolPlaza(CredSolPlaza credSolPlaza);
	
	public CredSolPlaza findByIdCredSolPlazaRamoPag(Integer idCredSolPlaza);
	
	

}
