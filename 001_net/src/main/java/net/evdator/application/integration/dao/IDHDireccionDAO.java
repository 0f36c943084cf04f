/*
 * Declares example search, lookup by Integer id and a full listing for DhDireccion records; the
 * interface itself declares no update or save.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.DhDireccion;
import net.evdator.common.gdao.IGenericDao;

public interface IDHDireccionDAO extends IGenericDao {

	public List<DhDireccion> findByExampleDhDireccion(DhDireccion dhdireccion);

	public DhDireccion findByIdDhDireccion(Integer id);

	public List<DhDireccion> findAllDhDireccion();


}
