/*
 * Declares list, save, filter, by-id and update operations over Proveedor records, plus
 * buscarProveedor.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.Proveedor;

public interface ProveedorBean {
    public abstract List<Proveedor> findProveedors();

    public abstract boolean saveProveedor(Proveedor proveedor);

    public abstract List<Proveedor> findProveedor(Proveedor proveedor);

    public abstract Proveedor findProveedorById(Integer idSprove);

    public abstract boolean updateProveedor(Proveedor proveedor);

    /**
     * Returns void, so any outcome can reach the caller only through the passed Proveedor or other
     * state.
     */
    public abstract void buscarProveedor(Proveedor proveedor);
}
