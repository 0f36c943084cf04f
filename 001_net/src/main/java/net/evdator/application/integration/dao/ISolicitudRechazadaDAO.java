/*
 * Declares lookups, update and delete for SolRechazada records, plus a count taken from an example
 * record.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.SolRechazada;
import net.evdator.common.gdao.IGenericDao;

public interface ISolicitudRechazadaDAO  extends IGenericDao {
	
	List<SolRechazada> findByExample(SolRechazada reg);
	
	SolRechazada findByIdSolRechazada(Integer folio);
	
	List<SolRechazada> findAllSolRechazada();
	
    boolean deleteSolRechazada(SolRechazada reg);
    
    boolean updateSolRechazada(SolRechazada reg);

	/**
	 * Returns a boxed Long, so a null result is possible at the type level.
	 */
	Long howManySolRechazada(SolRechazada srvo);
    
    
}
