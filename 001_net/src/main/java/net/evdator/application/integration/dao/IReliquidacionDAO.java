/*
 * Declares example, id and full-list lookups and a boolean update for Reliquidacion records.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.Reliquidacion;
import net.evdator.common.gdao.IGenericDao;

public interface IReliquidacionDAO extends IGenericDao {

	List<Reliquidacion> findByExample(Reliquidacion reg);
	
	Reliquidacion findByIdReliquidacion(Integer folio);
	
	List<Reliquidacion> findAllReliquidacion();
	
    boolean updateReliquidacion(Reliquidacion reg);

	/**
	 * Both this query and altaReliquidacion return void, so neither hands back a value directly.
	 */
	void consultaReliquidacion(Reliquidacion reg);

	void altaReliquidacion(Reliquidacion reg);

	
}
