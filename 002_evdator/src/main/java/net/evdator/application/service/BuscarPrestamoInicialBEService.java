/*
 * Declares lookups keyed by an int derechohabiente id for deductions, production and historical
 * loans, and devoluciones. It also declares moves of a credit between production and history.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.vo.ClientInfoVO;

public interface BuscarPrestamoInicialBEService {
	public Deduccion consultaDeduccionDerechohabiente(int idDerechohabiente);
	/**
	 * cambioProduccionHistorico and cambioHistoricoProduccion mirror each other, and the second
	 * takes the historical credit's id.
	 */
	public boolean cambioProduccionHistorico(Double idCredito, ClientInfoVO clientInfoVO);
	public boolean cambioHistoricoProduccion(Double idCreditoHistorico, ClientInfoVO clientInfoVO);
        
    public List<CreditoOtorgado> consultaPrestamosProduccion(int idDerechohabiente);
    public List<CredOtHistorico> consultaPrestamosHistorico(int idDerechohabiente);
	
	public List<Devolucion> consultaDevolucionGeneral(int idDerechohabiente);
	public Devolucion consultaDevolucionParticular(int idDevolucion);
}
