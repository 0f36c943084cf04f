/*
 * Exposes CredRefinanciado operations as a stateless session bean with local and remote views,
 * forwarding every call unchanged to the CreditoRefinanciadoService in its single field.
 * SpringBeanAutowiringInterceptor fills that field from the Spring context, and the setter can
 * replace it. The bean has no other state, so its results and exceptions are exactly those of the
 * service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CredRefinanciado;
import net.evdator.application.remote.CreditoRefinanciadoBeanLocal;
import net.evdator.application.remote.CreditoRefinanciadoBeanRemote;
import net.evdator.application.service.CreditoRefinanciadoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Session Bean implementation class CreditoRefinanciadoBeanImpl
 */
@Stateless(name = "CreditoRefinanciadoBean", mappedName = "ejb/CreditoRefinanciadoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CreditoRefinanciadoBeanImpl implements CreditoRefinanciadoBeanRemote, CreditoRefinanciadoBeanLocal
{

    // ============================================================================================
    // PROPIEDADES
    // ============================================================================================

    @Autowired
    @Qualifier("cCreditoRefinanciadoService")
    private CreditoRefinanciadoService cCreditoRefinanciadoService;

    /**
     * Overrides whatever the interceptor injected; since each method dereferences the field, a
     * null argument here makes every later call throw NullPointerException.
     */
    public void setCCreditoRefinanciadoService(CreditoRefinanciadoService crudService)
    {
        cCreditoRefinanciadoService = crudService;
    }

    // ============================================================================================
    // CONSTRUCTOR Y MiTODOS HEREDADOS
    // ============================================================================================

    /**
     * Constructor por omisi074n.
     */
    public CreditoRefinanciadoBeanImpl()
    {

    }

    // ============================================================================================
    // MiTODOS PROPIOS
    // ============================================================================================
    
	@Override
	public List<CredRefinanciado> findCredRefinanciado( CredRefinanciado entity )
	{
		return cCreditoRefinanciadoService.findCredRefinanciado( entity );
	}

	@Override
	public List<CredRefinanciado> findCredRefinanciados()
	{
		return cCreditoRefinanciadoService.findCredRefinanciados();
	}

	/**
	 * Save and update both return the service's boolean untouched; the bean neither checks nor
	 * retries a false result.
	 */
	@Override
	public boolean saveCredRefinanciado( CredRefinanciado entity )
	{
		return cCreditoRefinanciadoService.saveCredRefinanciado( entity );
	}

	/**
	 * Looks up by a boxed Integer id, passed to the service without checks.
	 */
	@Override
	public CredRefinanciado findCredRefinanciadoById( Integer id )
	{
		return cCreditoRefinanciadoService.findCredRefinanciadoById( id );
	}

	@Override
	public boolean updateCredRefinanciado( CredRefinanciado entity )
	{
		return cCreditoRefinanciadoService.updateCredRefinanciado( entity );
	}
	
	/**
	 * Unlike the lookup by id, the key here is a boxed Double loan number rather than an Integer,
	 * so null can be passed and reaches the service as is.
	 */
	@Override
	public List<CredRefinanciado> consultaPrestamosRefinanciados( Double numeroPrestamo )
	{
		return cCreditoRefinanciadoService.consultaPrestamosRefinanciados( numeroPrestamo );
	}

}
