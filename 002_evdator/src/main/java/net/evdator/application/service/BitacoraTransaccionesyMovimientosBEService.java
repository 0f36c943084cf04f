/*
 * Declares queries for Bitacora entries by example, by int id, by example within a date range, or
 * all of them, plus two ways to record one.
 */
package net.evdator.application.service;

import java.util.ArrayList;
import java.util.Date;

import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.vo.ClientInfoVO;

public interface BitacoraTransaccionesyMovimientosBEService {
    public ArrayList<Bitacora> consultarBitacoraTransaccionesByEample(Bitacora bitacoraTransacciones);
    public Bitacora consultarBitacoraTransaccionesById(int idBitacoraTransaccion);
    public boolean registrarBitacoraTransacciones (Bitacora bitacoraTransacciones);
    public ArrayList<Bitacora> consultarBitacoraTransaccionesByEampleConRangoDeFechas(Bitacora bitacoraTransacciones,Date fechaInicio,Date fechaFin);
    public ArrayList<Bitacora> consultarBitacoraTransaccionesAll();
    /**
     * getNewBitacora returns a Bitacora built from four values; registrarBitacora takes the same
     * four plus ClientInfoVO and returns nothing.
     */
    public Bitacora getNewBitacora(Integer idUsuario,Integer idAccion,Integer idTipoAccion,String comentario);
    public void registrarBitacora(Integer idUsuario,Integer idAccion,Integer idTipoAccion,String comentario,ClientInfoVO clientInfoVO);
    
}
