/*
 * Declares the operations on CatRPensionado catalog records, with list, entity and Integer-id
 * lookups and boolean writes. Two more methods work with CatRamo entities.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatRamo;

public interface CRUDCatalogoRamoPensionadoService {
	
	public List<CatRPensionado> findCatRPensionados();
	
	public boolean saveCatRPensionado(CatRPensionado catRPensionado);
	
	public List<CatRPensionado> findCatRPensionado(CatRPensionado catRPensionado);
	
	public boolean deleteCatRPensionado(CatRPensionado catRPensionado);

	public CatRPensionado findCatRPensionadoById(Integer id);

	public boolean updateCatRPensionado(CatRPensionado catRPensionado);
	
	/**
	 * Despite the VO in its name, this returns CatRamo entities rather than a value-object type.
	 */
	public List<CatRamo> getAllCatRamoVO();
	
	/**
	 * Takes a CatRamo instance as its argument and returns a CatRamo list. It is one of two
	 * methods here that deal in CatRamo rather than CatRPensionado.
	 */
	public List<CatRamo> getfindByExampleRamo(CatRamo cat);
}
