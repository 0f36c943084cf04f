/*
 * Declares the CatDistribucion catalog contract: list all, fetch one by Integer id, search with an
 * entity argument, and save, update or delete, each write returning a boolean. Its seven getAll
 * methods supply the related catalogs a distribution record draws on.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDistribucion;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatModDistVO;
import net.evdator.application.vo.CatModalidadVO;
import net.evdator.application.vo.CatRPagaduriaVO;
import net.evdator.application.vo.CatRamoVO;
import net.evdator.application.vo.CatTipoNominaVO;
import net.evdator.application.vo.CatUnidadAdminVO;

public interface CRUDCatalogoDistribucionesBean {

	List<CatDistribucion> findCatDistribucions();

	boolean saveCatDistribucion(CatDistribucion catDistribucion);

	boolean deleteCatDistribucion(CatDistribucion catDistribucion);

	List<CatDistribucion> findCatDistribucion(CatDistribucion catDistribucion);

	CatDistribucion findCatDistribucionById(Integer id);

	boolean updateCatDistribucion(CatDistribucion catDistribucion);

	/**
	 * Each getAll method below returns value objects, not entities: nomina type, pagaduria,
	 * federal entity, administrative unit, distribution mode, modality and ramo. The pagaduria and
	 * ramo lists use the same CatRPagaduriaVO and CatRamoVO types that the calendar and deferment
	 * contracts return.
	 */
	List<CatTipoNominaVO> getAllCatTipoNominaVO();

	List<CatRPagaduriaVO> getAllCatRPagaduriaVO();

	List<CatEntidadFedVO> getAllCatEntidadFedVO();

	List<CatUnidadAdminVO> getAllCatUnidadAdminVO();

	List<CatModDistVO> getAllCatModDistVO();

	List<CatModalidadVO> getAllCatModalidadVO();

	List<CatRamoVO> getAllCatRamoVO();

}
