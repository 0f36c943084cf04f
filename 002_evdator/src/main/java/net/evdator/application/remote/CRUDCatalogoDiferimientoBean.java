/*
 * Declares the CatDiferimiento catalog contract: list all, fetch one by Integer id, search with an
 * entity argument, and save, update or delete, each write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.vo.CatRamoVO;

public interface CRUDCatalogoDiferimientoBean {

	List<CatDiferimiento> findCatDiferimientos();

	boolean saveCatDiferimiento(CatDiferimiento catDiferimiento);

	boolean deleteCatDiferimiento(CatDiferimiento catDiferimiento);

	List<CatDiferimiento> findCatDiferimiento(CatDiferimiento catDiferimiento);

	CatDiferimiento findCatDiferimientoById(Integer id);

	boolean updateCatDiferimiento(CatDiferimiento catDiferimiento);

	/**
	 * Supplies ramo entries as CatRamoVO value objects rather than entities.
	 */
	List<CatRamoVO> getAllCatRamoVO();

}
