/*
 * Declares payment movements for a loan: adding a payment and cancelling one, each reported as a
 * boolean. It also lists the payments already recorded for a loan as PagoVO and lists cancellation
 * reasons as MotivoCancelacionVO.
 */
package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.vo.MotivoCancelacionVO;
import net.evdator.application.vo.PagoVO;
import net.evdator.common.gdao.IGenericDao;

public interface IMovimientoPagosDAO extends IGenericDao{

    public boolean incorporarPago(int idPrestamo, int idPago, double monto, int 
            quincena, int otroAnio, int idpagaduria, Byte estatusPago, Byte otro, 
            Date fechaPago, Date fechaAplicacion, Date fechaRegistro, int idUser, 
            int idMotivo);
    
    /**
     * Takes the same arguments as incorporarPago in the same order, plus a trailing
     * idMotivoCancelacion.
     */
    public boolean cancelarPago(int idPrestamo, int idPago, double monto, int 
            quincena, int otroAnio, int idpagaduria, Byte estatusPago, Byte otro, 
            Date fechaPago, Date fechaAplicacion, Date fechaRegistro, int idUser, 
            int idMotivo, int idMotivoCancelacion);
    
    /**
     * The loan id is a primitive int, so no null filter is possible.
     */
    public List<PagoVO> consultaPagosExistentes(int idPrestamo);
    
    public List<MotivoCancelacionVO> consultaMotivosCancelacion();
}
