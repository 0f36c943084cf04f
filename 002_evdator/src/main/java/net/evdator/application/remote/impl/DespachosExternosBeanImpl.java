/*
 * Exposes three DespachosExternosService operations on CreditoOtorgado loans as a stateless
 * session bean for local and remote clients, forwarding each call and its arguments unchanged.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.remote.DespachosExternosBeanLocal;
import net.evdator.application.remote.DespachosExternosBeanRemote;
import net.evdator.application.service.DespachosExternosService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Bean que expone las operaciones de despachos externos
 */
@Stateless(name = "DespachosExternosBean",  mappedName = "ejb/DespachosExternosBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class DespachosExternosBeanImpl implements DespachosExternosBeanLocal, DespachosExternosBeanRemote
{	
	/**
	 * There is no setter here, so only SpringBeanAutowiringInterceptor sets this field; if the
	 * bean is created outside the container, the field stays null and every method throws
	 * NullPointerException.
	 */
	@Autowired
	@Qualifier( "cDespachosExternosService")
	private DespachosExternosService despachoExternoService;
	
	/**
	 * @return lista de creditos candidatos a despacho externo
	 */
	@Override
	public List<CreditoOtorgado> consultarCandidatosDE()
	{
		// Takes no arguments; choosing the candidates is entirely up to the service.
		return despachoExternoService.consultarCandidatosDE();
	}
	
	/**
	 * @param prestamos
	 * @param despachoExterno
	 * @param filtro
	 * @param clientInfo
	 * @return ReporteVO
	 */
	@Override
	public ReporteVO generarExpedienteDE( List<CreditoOtorgado> prestamos, String despachoExterno, FiltroVO filtro, ClientInfoVO clientInfo )
	{
	
		// The same prestamos list, despachoExterno string and ClientInfoVO also go to
		// subirExpedienteDE, which returns only a boolean instead of a ReporteVO; filtro is passed
		// only here.
		return despachoExternoService.generarExpedienteDE(prestamos,despachoExterno,filtro, clientInfo );
	
	}
	
	/**
	 * @param prestamos
	 * @param despachoExterno
	 * @param clientInfo
	 * @return boolean
	 */
	@Override
	public boolean subirExpedienteDE( List<CreditoOtorgado> prestamos, String despachoExterno , ClientInfoVO clientInfo )
	{
		// Returns the service's boolean unchanged, with no check here on the list or the
		// despachoExterno string.
		return despachoExternoService.subirExpedienteDE(prestamos,despachoExterno,clientInfo );
	}

}
