/*
 * Declares the credit-granting flow over CreditoSol requests: fetching requests for a SolicitudVO,
 * building or simulating a CreditoOtorgadoAuxVo, and saving that value as a loan or a request. It
 * also declares a minimum-amount query, the CredSolPlaza lookup and a simulation from type,
 * amount, term and Plaza.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.vo.CreditoOtorgadoAuxVo;
import net.evdator.application.vo.SolicitudVO;

public interface OtorgamientoCreditoBean {
    public abstract CreditoOtorgadoAuxVo iniciaOtorgamientoTradicional(CreditoSol solicitudCredito);
    
    public abstract List<CreditoSol> obtieneSolicitudTadicional(SolicitudVO solicitudVO);
    
    public abstract double obtieneMontoMinimo(CreditoSol solicitudCredito);
    
    public abstract boolean guardaPrestamoOtorgamientoTradicional(CreditoOtorgadoAuxVo datos);
    
    /**
     * Returns the same CreditoOtorgadoAuxVo type that both save methods take, so its result can be
     * passed straight to them.
     */
    public abstract CreditoOtorgadoAuxVo simulacionOtorgamientoTradicional(CreditoSol solicitudCredito, int tipoCredito, String isssteo);

    public abstract boolean guardaSolicitudCredito(CreditoOtorgadoAuxVo creditoOtorgadoAuxVo);
    
    public abstract CredSolPlaza obtenRamoPagaduria(CreditoSol solicitudCredito);
    
    public abstract CreditoOtorgadoAuxVo simulacionOtorgamiento(Integer tipo, Double monto, Integer plazo, Integer dpto, Plaza currentPlaza);
}
