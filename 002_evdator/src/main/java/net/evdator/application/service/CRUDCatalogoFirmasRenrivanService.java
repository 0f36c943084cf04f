/*
 * Defines the CatFirmaRenrivan catalog contract: a no-argument list, a list-returning find, an
 * Integer-id lookup, boolean save, update and delete, and three lookups of related catalogs.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatFirmaRenrivan;
import net.evdator.application.vo.CatFuncionarioVO;
import net.evdator.application.vo.CatTipoDocVO;
import net.evdator.application.vo.CatUnidadAdminVO;

public interface CRUDCatalogoFirmasRenrivanService {


    /**
     * Both find methods return CatFirmaRenrivan entities. The three getAll methods return VO lists
     * of other catalog types.
     */
    public List<CatFirmaRenrivan> findCatFirmaIssstes();

	public boolean saveCatFirmaRenrivan(CatFirmaRenrivan catFirmaRenrivan);

	/**
	 * This find takes a full CatFirmaRenrivan, while the no-argument list above is named
	 * findCatFirmaIssstes rather than following the Renrivan naming, so search for both names when
	 * tracing callers.
	 */
	public List<CatFirmaRenrivan> findCatFirmaRenrivan(CatFirmaRenrivan catFirmaRenrivan);

	public boolean deleteCatFirmaRenrivan(CatFirmaRenrivan catFirmaRenrivan);

	public CatFirmaRenrivan findCatFirmaRenrivanById(Integer id);

	public boolean updateCatFirmaRenrivan(CatFirmaRenrivan catFirmaRenrivan);

	List<CatFuncionarioVO> getAllCatFuncionarioVO();

	List<CatTipoDocVO> getAllCatTipoDocVO();

	List<CatUnidadAdminVO> getAllCatUnidadAdminVO();
}
