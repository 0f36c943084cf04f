/*
 * Declares example search plus a search by delegation and five String address fields, returning
 * Direccion lists.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.Direccion;
import net.evdator.common.gdao.IGenericDao;

public interface IDireccionDAO extends IGenericDao {
	
	public List<Direccion> findByExample(Direccion direccion);

	public List<Direccion> buscarDireccion(Integer idDelegacion, String calle, String numero, String colonia, String cp, String observaciones);
	
}
