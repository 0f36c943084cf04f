/*
 * Declares create, read, update and delete on the CatAfectacionP catalog, each write returning a
 * boolean, plus a listing of every CatTipoPrestoVO.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatAfectacionP;
import net.evdator.application.vo.CatTipoPrestoVO;

public interface CRUDCatalogoAfectacionPresupuestalBean {

	List<CatAfectacionP> findCatAfectacionPs();

	boolean saveCatAfectacionP(CatAfectacionP catAfectacionP);

	boolean deleteCatAfectacionP(CatAfectacionP catAfectacionP);

	List<CatAfectacionP> findCatAfectacionP(CatAfectacionP example);
	
	CatAfectacionP findCatAfectacionPById(Integer id);
	
	boolean updateCatAfectacionP(CatAfectacionP catMedico);

	List<CatTipoPrestoVO> getAllCatTipoPresto();

	
}
