/*
 * Declares the operations on CatRamoEspecial catalog records, with list, entity and Integer-id
 * lookups and boolean-returning writes. One more no-argument query returns CatRPagaduriaVO value
 * objects instead of entities.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.application.vo.CatRPagaduriaVO;

public interface CRUDCatalogoRamosEspecialesService {

	public List<CatRamoEspecial> findCatRamoEspecials();

	public boolean saveCatRamoEspecial(CatRamoEspecial catRamo);

	public List<CatRamoEspecial> findCatRamoEspecial(CatRamoEspecial cat);

	public boolean deleteCatRamoEspecial(CatRamoEspecial cat);

	public CatRamoEspecial findCatRamoEspecialById(Integer id);

	public boolean updateCatRamoEspecial(CatRamoEspecial cat);

	public List<CatRPagaduriaVO> getAllCatRPagaduriaVO();

}
