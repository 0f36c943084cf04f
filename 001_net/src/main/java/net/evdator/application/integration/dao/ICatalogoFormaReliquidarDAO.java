/*
 * Declares data access for FormaReliquidar records through lookup, listing and update. It declares
 * no delete of its own.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.FormaReliquidar;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoFormaReliquidarDAO extends IGenericDao{
	
	public List<FormaReliquidar> findByExample(FormaReliquidar obj);
	
	
	public FormaReliquidar findByIdFormaReliquidar(Integer id);
	
	
	public List<FormaReliquidar> findAllFormaReliquidar();
	
	
	public boolean updateFormaReliquidar(FormaReliquidar catFormaReliq);
	
	
	/**
	 * It returns void, so any result can only reach the caller through the passed FormaReliquidar
	 * or through side effects.
	 */
	public void connsultaReliquidar(FormaReliquidar obj);

}
