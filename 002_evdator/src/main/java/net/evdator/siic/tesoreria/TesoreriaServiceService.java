/*
 * Declares the JAX-RPC service that yields TesoreriaService stubs, either at its default address
 * or at a given URL.
 */
package net.evdator.siic.tesoreria;

public interface TesoreriaServiceService extends javax.xml.rpc.Service {
    public String getTesoreriaServiceAddress();

    public TesoreriaService getTesoreriaService() throws javax.xml.rpc.ServiceException;

    public TesoreriaService getTesoreriaService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
