package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoRamosDAO extends IGenericDao {

	/**
	 * Busca ramos por ejemplo.
	 * @param ejemplo
	 * @return
	 */
	public List findByExample(final Object ejemplo);
	
	/**
	 * Borra un ramo.
	 * @param ramoExample
	 * @return
	 */
	public boolean deleteCatRamo(CatRamo ramoExample);
	
	public CatRamo findByIdCatRamo(Integer idPregunta);

	public List<CatRamo> findAllCatRamo();
	
	/**
	 * Takes a whole CreditoOtorgado rather than a ramo number, and returns a primitive boolean, so
	 * it is never null.
	 */
	public boolean getPensionado(CreditoOtorgado creditoOtorgado);
	
	
	
	
}
