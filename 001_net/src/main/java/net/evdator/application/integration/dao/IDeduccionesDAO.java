/*
 * Declares finders, a listing and a boolean update for Deduccion entities, plus consultaDeduccion,
 * which returns nothing and can act only through the passed Deduccion.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.Deduccion;
import net.evdator.common.gdao.IGenericDao;

public interface IDeduccionesDAO extends IGenericDao {

	public List<Deduccion> findByExample(Deduccion deduccion);

	public Deduccion findByIdDeduccion(Integer idDeduccion);

	public List<Deduccion> findAllDeduccion();

	public boolean updateDeduccion(Deduccion deduccion);

	public void consultaDeduccion(Deduccion deduccion);

}
