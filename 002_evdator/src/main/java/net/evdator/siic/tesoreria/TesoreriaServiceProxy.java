/*
 * Wraps a JAX-RPC stub for TesoreriaService, obtained from TesoreriaServiceServiceLocator, and
 * forwards each interface call to it unchanged. The stub and the endpoint address are shared
 * state. When the stub is created, an already set endpoint is pushed onto it, and otherwise the
 * stub's default address is copied into _endpoint. Each forwarding method first re-runs creation
 * while the stub is null, so no call order is required of callers.
 */
package net.evdator.siic.tesoreria;

import java.util.List;

import net.evdator.application.integration.entity.DepositoDeleg;

public class TesoreriaServiceProxy implements TesoreriaService {
    /**
     * Stays null until setEndpoint stores a value or a newly created stub reports its address.
     */
    private String _endpoint = null;
    /**
     * Stays null while creation has not succeeded, and each later call tries to create it again.
     */
    private TesoreriaService tesoreriaService = null;
    
    public TesoreriaServiceProxy() {
        _initTesoreriaServiceProxy();
    }
    
    private void _initTesoreriaServiceProxy() {
        try {
            tesoreriaService = (new TesoreriaServiceServiceLocator()).getTesoreriaService();
            if (tesoreriaService != null) {
                // With no address set yet, the stub's address is read back into _endpoint. An
                // address given through setEndpoint before a stub existed is applied here instead.
                if (_endpoint != null)
                    ((javax.xml.rpc.Stub)tesoreriaService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
                else
                    _endpoint = (String)((javax.xml.rpc.Stub)tesoreriaService)._getProperty("javax.xml.rpc.service.endpoint.address");
            }
            
        }
        catch (javax.xml.rpc.ServiceException serviceException) {}
    }
    
    public String getEndpoint() {
        return _endpoint;
    }
    
    public void setEndpoint(String endpoint) {
        _endpoint = endpoint;
        // When no stub exists yet, the address is only stored and is applied by
        // _initTesoreriaServiceProxy once a stub is created.
        if (tesoreriaService != null)
            ((javax.xml.rpc.Stub)tesoreriaService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        
    }
    
    public TesoreriaService getTesoreriaService() {
        if (tesoreriaService == null)
            _initTesoreriaServiceProxy();
        return tesoreriaService;
    }
    
    public boolean guardarMontos(java.util.List<DepositoDeleg> vecDepositos) throws java.rmi.RemoteException {
        // This lazy-creation guard is repeated in each forwarding method before the call is
        // delegated to the stub.
        if (tesoreriaService == null)
            _initTesoreriaServiceProxy();
        return tesoreriaService.guardarMontos(vecDepositos);
    }
    
    public boolean enviarEnteros(java.util.List<Object> enteros) throws java.rmi.RemoteException {
        if (tesoreriaService == null)
            _initTesoreriaServiceProxy();
        return tesoreriaService.enviarEnteros(enteros);
    }
    
    public List<Object>getConciliacionAcreditado(Integer idCatPagaduria, Integer idCatRamo, int quincena, int ano) throws java.rmi.RemoteException, Exception {
        if (tesoreriaService == null)
            _initTesoreriaServiceProxy();
        return tesoreriaService.getConciliacionAcreditado(idCatPagaduria,idCatRamo, quincena, ano);
    }
    
    public List<Object> getConciliacionGlobal(Integer idCatPagaduria, Integer idCatRamo, int quincena, int ano) throws java.rmi.RemoteException, Exception {
        if (tesoreriaService == null)
            _initTesoreriaServiceProxy();
        return tesoreriaService.getConciliacionGlobal(idCatPagaduria,idCatRamo,quincena,ano);
    }
    
    
}
