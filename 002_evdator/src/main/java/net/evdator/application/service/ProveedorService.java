package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.Proveedor;

/**
 * buscarProveedor returns void, so any result can reach the caller only through the Proveedor it
 * receives or other state.
 */
public interface ProveedorService {
	
	/** 
	 * Metodo para obtener la lista de proveedors
	 */
	public List<Proveedor> findProveedors();
	
	/** 
	 * Metodo para guardar un proveedor
	 */
	public boolean saveProveedor(Proveedor proveedor);
	
	/** 
	 * Metodo para obtener una lista de proveedors filtrada
	 */
	public List<Proveedor> findProveedor(Proveedor proveedor);
	
	/** 
	 * Metodo para obtener la proveedor por el id
	 */
	public Proveedor findProveedorById(Integer id);
	
	/** 
	 * Metodo para actualizar la proveedor
	 */
	public boolean updateProveedor(Proveedor proveedor);
	
	/** 
	 * Metodo para buscar un Proveedor
	 */
	public void buscarProveedor(Proveedor proveedor);
	


}
