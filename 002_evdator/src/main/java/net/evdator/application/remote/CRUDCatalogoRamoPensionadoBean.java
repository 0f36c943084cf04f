/*
 * Declares the CatRPensionado operations that both EJB views inherit: list all, get by Integer id,
 * list from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatRamo;

public interface CRUDCatalogoRamoPensionadoBean {

	public List<CatRPensionado> findCatRPensionados();
	
	public boolean saveCatRPensionado(CatRPensionado catrpensionado);
	
	public boolean deleteCatRPensionado(CatRPensionado catrpensionado);
	
	public List<CatRPensionado> findCatRPensionado(CatRPensionado catrpensionado);
	
	public CatRPensionado findCatRPensionadoById(Integer id_rpen);
	
	public boolean updateCatRPensionado(CatRPensionado catrpensionado);
	
	/**
	 * Despite its name, this returns CatRamo entities rather than a VO type.
	 */
	public List<CatRamo> getAllCatRamoVO();
	
	/**
	 * Takes a CatRamo argument and returns a list of CatRamo entities.
	 */
	public List<CatRamo> getfindByExampleRamo(CatRamo catramo);
	
}
