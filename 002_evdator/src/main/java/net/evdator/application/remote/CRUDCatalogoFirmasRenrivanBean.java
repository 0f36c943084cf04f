/*
 * Contract for maintaining CatFirmaRenrivan records through the local and remote EJB views
 * declared beside it. The entity goes in and out of every write and single lookup as itself, and
 * only the reference lists are value objects.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatFirmaRenrivan;
import net.evdator.application.vo.CatFuncionarioVO;
import net.evdator.application.vo.CatTipoDocVO;
import net.evdator.application.vo.CatUnidadAdminVO;

/**
 * CRUD contract for CatFirmaRenrivan, plus three lists of value objects.
 */
public interface CRUDCatalogoFirmasRenrivanBean {
	/**
	 * Lists CatFirmaRenrivan entities even though the method name uses a different suffix from the
	 * entity.
	 */
	List<CatFirmaRenrivan> findCatFirmaIssstes();

	boolean saveCatFirmaRenrivan(CatFirmaRenrivan catFirmaRenrivan);

	boolean deleteCatFirmaRenrivan(CatFirmaRenrivan catFirmaRenrivan);

	/**
	 * The entity passed in is the search input, and the result is a list rather than a single
	 * record.
	 */
	List<CatFirmaRenrivan> findCatFirmaRenrivan(CatFirmaRenrivan catFirmaRenrivan);

	CatFirmaRenrivan findCatFirmaRenrivanById(Integer idFirma);

	boolean updateCatFirmaRenrivan(CatFirmaRenrivan catFirmaRenrivan);

	List<CatFuncionarioVO> getAllCatFuncionarioVO();

	List<CatTipoDocVO> getAllCatTipoDocVO();

	List<CatUnidadAdminVO> getAllCatUnidadAdminVO();
}
