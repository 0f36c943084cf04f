/*
 * Declares example, id and full-list lookups and a boolean update for TelefonoDh records.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.TelefonoDh;
import net.evdator.common.gdao.IGenericDao;

public interface ITelefonoDhDAO extends IGenericDao {

	List<TelefonoDh> findByExample(TelefonoDh reg);
	
	TelefonoDh findByIdTelefonoDh(Integer folio);
	
	List<TelefonoDh> findAllTelefonoDh();
	
    boolean updateTelefonoDh(TelefonoDh reg);

	/**
	 * This and getAllCatTTelefono return void, so nothing comes back directly to the caller.
	 */
	void getAllDerechohabiente(TelefonoDh reg);

	void getAllCatTTelefono(TelefonoDh reg);
	
}
