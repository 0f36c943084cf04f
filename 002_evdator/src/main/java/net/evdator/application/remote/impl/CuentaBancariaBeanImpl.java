/*
 * Exposes CuentaBancaria operations, plus argument-free listings of DerechohabienteVO and
 * CatBancoVO, as a stateless session bean for local and remote clients. Each method hands its call
 * unchanged to the CuentaBancariaService field, which SpringBeanAutowiringInterceptor fills from
 * the Spring context.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CuentaBancaria;
import net.evdator.application.remote.CuentaBancariaBeanLocal;
import net.evdator.application.remote.CuentaBancariaBeanRemote;
import net.evdator.application.service.CuentaBancariaService;
import net.evdator.application.vo.CatBancoVO;
import net.evdator.application.vo.DerechohabienteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Session Bean implementation class CuentaBancariaBeanImpl
 */
@Stateless(name = "CuentaBancariaBean", mappedName = "ejb/CuentaBancariaBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CuentaBancariaBeanImpl implements CuentaBancariaBeanRemote, CuentaBancariaBeanLocal
{

    // ============================================================================================
    // PROPIEDADES
    // ============================================================================================

    @Autowired
    @Qualifier("cCuentaBancariaService")
    private CuentaBancariaService cCuentaBancariaService;

    /**
     * Replaces the injected service; a null here makes every later method call throw
     * NullPointerException.
     */
    public void setCCuentaBancariaService(CuentaBancariaService crudService)
    {
        cCuentaBancariaService = crudService;
    }
    
   
    /**
     * The container needs a public no-argument constructor to create stateless bean instances;
     * injection happens afterwards through the interceptor, so the service field is still null
     * while this runs.
     */
    public CuentaBancariaBeanImpl()
    {

    }
    
	@Override
	public List<CuentaBancaria> findCuentaBancaria( CuentaBancaria entity )
	{
		return cCuentaBancariaService.findCuentaBancaria( entity );
	}

	@Override
	public List<CuentaBancaria> findCuentaBancarias()
	{
		return cCuentaBancariaService.findCuentaBancarias();
	}

	@Override
	public boolean saveCuentaBancaria( CuentaBancaria entity )
	{
		return cCuentaBancariaService.saveCuentaBancaria( entity );
	}

	@Override
	public CuentaBancaria findCuentaBancariaById( Integer id )
	{
		return cCuentaBancariaService.findCuentaBancariaById( id );
	}

	@Override
	public boolean updateCuentaBancaria( CuentaBancaria entity )
	{
		return cCuentaBancariaService.updateCuentaBancaria( entity );
	}

	/**
	 * This method and getAllCatBanco return value objects rather than entities and take no
	 * arguments, so they cannot be filtered from here.
	 */
	@Override
	public List<DerechohabienteVO> getAllDerechohabiente()
	{
		return cCuentaBancariaService.getAllDerechohabiente();
	}

	@Override
	public List<CatBancoVO> getAllCatBanco()
	{
		return cCuentaBancariaService.getAllCatBanco();
	}
	

}
