/*
 * Declares example, id and full-list lookups and a boolean update for ProyeccionRegul;
 * getAllRegularizacion returns void and hands nothing back directly.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.ProyeccionRegul;
import net.evdator.common.gdao.IGenericDao;

public interface IProyeccionRegularizacionDAO extends IGenericDao {

	List<ProyeccionRegul> findByExample(ProyeccionRegul reg);
	
	ProyeccionRegul findByIdProyeccionRegul(Integer folio);
	
	List<ProyeccionRegul> findAllProyeccionRegul();
	
    boolean updateProyeccionRegul(ProyeccionRegul reg);

	void getAllRegularizacion(ProyeccionRegul reg);
	
}
