/*
 * Defines the CatDiferimiento catalog contract: list all, a list-returning find by entity, an
 * Integer-id lookup, and boolean save, update and delete, plus getAllCatRamoVO for a related VO
 * list.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.vo.CatRamoVO;

public interface CRUDCatalogoDiferimientoService {


    public List<CatDiferimiento> findCatDiferimientos();

	public boolean saveCatDiferimiento(CatDiferimiento catDiferimiento);

	public List<CatDiferimiento> findCatDiferimiento(CatDiferimiento catDiferimiento);

	public boolean deleteCatDiferimiento(CatDiferimiento catDiferimiento);

	public CatDiferimiento findCatDiferimientoById(Integer id);

	public boolean updateCatDiferimiento(CatDiferimiento catDiferimiento);

	List<CatRamoVO> getAllCatRamoVO();
}
