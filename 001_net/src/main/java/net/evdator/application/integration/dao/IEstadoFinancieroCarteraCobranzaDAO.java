/*
 * Declares finders, a listing and a boolean update, all for ModificaSalInd entities.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.ModificaSalInd;
import net.evdator.common.gdao.IGenericDao;

public interface IEstadoFinancieroCarteraCobranzaDAO extends IGenericDao {

	public List<ModificaSalInd> findByExampleModificaSalInd(
			ModificaSalInd modificaSalInd);

	public ModificaSalInd findByIdModificaSalInd(Integer idModificaSalInd);

	public List<ModificaSalInd> findAllModificaSalInd();

	public boolean updateModificaSalInd(ModificaSalInd modificaSalInd);

}
