/*
 * Declares the queries, lookups, update and generation calls for Citatorio entities on top of
 * IGenericDao. The list finders return Citatorio lists, the single lookups return one Citatorio,
 * and updateCitatorio reports its outcome as a boolean.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.Citatorio;
import net.evdator.common.gdao.IGenericDao;

public interface ICitatorioDAO extends IGenericDao {

	public List<Citatorio> findByExample(Citatorio citatorio);

	public Citatorio findByIdCitatorio(Integer idCitatorio);

	public List<Citatorio> findAllCitatorio();

	public boolean updateCitatorio(Citatorio citatorio);

	public void generarCitatorio(Citatorio citatorio);

	public void validarPrestamoCandidato(Citatorio citatorio);

	/**
	 * This overload takes no key, unlike the Integer overload below, so the implementation alone
	 * decides which Citatorio it returns.
	 */
	public Citatorio getCitatorio();
	
	public Citatorio getCitatorio(Integer idCitatorio);
	
	public List<Citatorio> findByExampleOrderByNum(Citatorio citatorio);

}
