/*
 * Declares example, id and full-list lookups and a boolean update for Proveedor; buscarProveedor
 * returns void, so it hands nothing back directly.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.Proveedor;
import net.evdator.common.gdao.IGenericDao;

public interface IProveedorDAO extends IGenericDao {

	List<Proveedor> findByExample(Proveedor reg);
	
	Proveedor findByIdProveedor(Integer folio);
	
	List<Proveedor> findAllProveedor();
	
    boolean updateProveedor(Proveedor reg);

	void buscarProveedor(Proveedor busqueda);
    
}
