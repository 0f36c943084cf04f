/*
 * Defines the CatDistribucion catalog contract: list all, a list-returning find by entity, an
 * Integer-id lookup, and boolean save, update and delete, plus seven getAll methods, each
 * returning a VO list of a different related catalog.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDistribucion;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatModDistVO;
import net.evdator.application.vo.CatModalidadVO;
import net.evdator.application.vo.CatRPagaduriaVO;
import net.evdator.application.vo.CatRamoVO;
import net.evdator.application.vo.CatTipoNominaVO;
import net.evdator.application.vo.CatUnidadAdminVO;

public interface CRUDCatalogoDistribucionesService {


    public List<CatDistribucion> findCatDistribucions();

	public boolean saveCatDistribucion(CatDistribucion catDistribucion);

	public List<CatDistribucion> findCatDistribucion(CatDistribucion catDistribucion);

	public boolean deleteCatDistribucion(CatDistribucion catDistribucion);

	public CatDistribucion findCatDistribucionById(Integer id);

	public boolean updateCatDistribucion(CatDistribucion catDistribucion);

	/**
	 * None of the getAll methods takes an argument, so a caller cannot pass a filter; any
	 * narrowing of these lists has to happen in the implementation or after the call.
	 */
	List<CatTipoNominaVO> getAllCatTipoNominaVO();

	List<CatRPagaduriaVO> getAllCatRPagaduriaVO();

	List<CatEntidadFedVO> getAllCatEntidadFedVO();

	List<CatUnidadAdminVO> getAllCatUnidadAdminVO();

	List<CatModDistVO> getAllCatModDistVO();

	List<CatModalidadVO> getAllCatModalidadVO();

	List<CatRamoVO> getAllCatRamoVO();
}
