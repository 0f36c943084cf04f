/*
 * Declares the remote operations that TesoreriaServiceProxy forwards. Two methods send a list and
 * return a boolean, and two take two Integer ids plus int quincena and ano and return a List of
 * Object.
 */
package net.evdator.siic.tesoreria;

import java.util.List;

import net.evdator.application.integration.entity.DepositoDeleg;

public interface TesoreriaService extends java.rmi.Remote {
    public boolean guardarMontos(java.util.List<DepositoDeleg> vecDepositos) throws java.rmi.RemoteException;
    public boolean enviarEnteros(java.util.List<Object> enteros) throws java.rmi.RemoteException;
    /**
     * The signature declares Exception as well as RemoteException, so callers must catch the
     * general Exception.
     */
    public List<Object> getConciliacionGlobal(Integer idCatPagaduria, Integer idCatRamo, int quincena, int ano) throws java.rmi.RemoteException, Exception;
    public List<Object> getConciliacionAcreditado(Integer idCatPagaduria, Integer idCatRamo, int quincena, int ano) throws java.rmi.RemoteException, Exception;
}
