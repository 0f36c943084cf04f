/*
 * Defines the CatFirmaRamo catalog contract, where the list and find methods return
 * CatFirmaRamoVO, while save, update, delete and the Integer-id lookup work on the CatFirmaRamo
 * entity.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatFirmaRamo;
import net.evdator.application.vo.CatFirmaRamoVO;
import net.evdator.application.vo.CatRPagaduriaVO;

public interface CRUDCatalogoFirmaRamoService {


    public List<CatFirmaRamoVO> findCatFirmaRamos();

	public boolean saveCatFirmaRamo(CatFirmaRamo catFirmaRamo);

	public List<CatFirmaRamoVO> findCatFirmaRamo(CatFirmaRamo catFirmaRamo);

	public boolean deleteCatFirmaRamo(CatFirmaRamo catFirmaRamo);

	public CatFirmaRamo findCatFirmaRamoById(Integer id);

	public boolean updateCatFirmaRamo(CatFirmaRamo catFirmaRamo);

	List<CatRPagaduriaVO> getAllCatRPagaduriaVO();

	/**
	 * Takes an Integer control and returns a single CatFirmaRamoVO, not a list, so a caller must
	 * be ready for one result or none.
	 */
	CatFirmaRamoVO buscaDerechohabiente(Integer control);
}
