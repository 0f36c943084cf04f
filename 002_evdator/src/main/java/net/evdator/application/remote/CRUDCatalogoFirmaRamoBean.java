/*
 * Contract for the CatFirmaRamo catalog. Writes and findCatFirmaRamoById work on the CatFirmaRamo
 * entity, while both list methods return CatFirmaRamoVO value objects. It also supplies
 * CatRPagaduriaVO lists.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatFirmaRamo;
import net.evdator.application.vo.CatFirmaRamoVO;
import net.evdator.application.vo.CatRPagaduriaVO;

public interface CRUDCatalogoFirmaRamoBean {
	List<CatFirmaRamoVO> findCatFirmaRamos();

	boolean saveCatFirmaRamo(CatFirmaRamo catFirmaRamo);

	boolean deleteCatFirmaRamo(CatFirmaRamo catFirmaRamo);

	/**
	 * Takes an entity as the search input but returns value objects, not entities.
	 */
	List<CatFirmaRamoVO> findCatFirmaRamo(CatFirmaRamo catFirmaRamo);

	CatFirmaRamo findCatFirmaRamoById(Integer idFirma);

	boolean updateCatFirmaRamo(CatFirmaRamo catFirmaRamo);

	List<CatRPagaduriaVO> getAllCatRPagaduriaVO();

	/**
	 * Returns a single CatFirmaRamoVO, where findCatFirmaRamoById returns the entity for the same
	 * Integer id type.
	 */
	CatFirmaRamoVO buscaDerechohabiente(Integer idFirma);
}
