/*
 * Exposes CreditoSol and CredSolPlaza operations as a stateless session bean for local and remote
 * clients, relaying each call to the CreditoSolicitadoService held in one field.
 * SpringBeanAutowiringInterceptor injects that service before business methods run. The bean adds
 * no validation, transaction code or state of its own, so outcomes and exceptions are the
 * service's.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.remote.CreditoSolicitadoBeanLocal;
import net.evdator.application.remote.CreditoSolicitadoBeanRemote;
import net.evdator.application.service.CreditoSolicitadoService;
import net.evdator.application.vo.SolicitudVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Session Bean implementation class CreditoSolicitadoBeanImpl
 */
@Stateless(name = "CreditoSolicitadoBean", mappedName = "ejb/CreditoSolicitadoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CreditoSolicitadoBeanImpl implements CreditoSolicitadoBeanRemote, CreditoSolicitadoBeanLocal
{

    // ============================================================================================
    // PROPIEDADES
    // ============================================================================================

    @Autowired
    @Qualifier("cCreditoSolicitadoService")
    private CreditoSolicitadoService cCreditoSolicitadoService;
    
	/**
	 * A service given here replaces the injected one for every later call; null leaves each method
	 * failing with NullPointerException.
	 */
	public void setCCreditoSolicitadoService( CreditoSolicitadoService crudService )
	{
		this.cCreditoSolicitadoService = crudService;
	}
	
	// ============================================================================================
	// CONSTRUCTOR Y MiTODOS HEREDADOS
	// ============================================================================================

	/**
	 * Constructor por omisi074n.
	 */
	public CreditoSolicitadoBeanImpl()
	{
	}

	// ============================================================================================
	// MiTODOS PROPIOS
	// ============================================================================================
	@Override
	public List<CreditoSol> findCreditoSol( CreditoSol entity )
	{
		return cCreditoSolicitadoService.findCreditoSol( entity ); 
	}

	@Override
	public List<CreditoSol> findCreditoSols()
	{
		return cCreditoSolicitadoService.findCreditoSols();
	}

	@Override
	public boolean saveCreditoSol( CreditoSol entity )
	{
		return cCreditoSolicitadoService.saveCreditoSol( entity );
	}

	@Override
	public CreditoSol findCreditoSolById( Integer id )
	{
		return cCreditoSolicitadoService.findCreditoSolById( id );
	}
	
	@Override
	public boolean updateCreditoSol( CreditoSol entity )
	{
		return cCreditoSolicitadoService.updateCreditoSol( entity );
	}

	/**
	 * Declared void, so the caller gets no result back; any effect depends on what the service
	 * does with entity.
	 */
	@Override
	public void buscarCreditoSolicitado( CreditoSol entity )
	{
		cCreditoSolicitadoService.buscarCreditoSolicitado( entity );
		
	}

	/**
	 * Criteria arrive as a SolicitudVO rather than a CreditoSol entity as in findCreditoSol, yet
	 * the result is still a list of CreditoSol.
	 */
	@Override
	public List<CreditoSol> findByExampleTradicional( SolicitudVO entity )
	{
		return cCreditoSolicitadoService.findByExampleTradicional( entity );
	}
	
	

	/**
	 * The only method here returning a CredSolPlaza; its Integer id is passed through unchecked.
	 */
	@Override
	public CredSolPlaza findByIdCredSolPlazaRamoPag( Integer idPlaza )
	{
		return cCreditoSolicitadoService.findByIdCredSolPlazaRamoPag( idPlaza );
	}
	

	/**
	 * Returns whatever list the service gives back; whether it holds the same objects as
	 * solicitudes is left to the service.
	 */
	@Override
	public List<CreditoSol> cambiarEstatusSolicitudes( List<CreditoSol> solicitudes, String estatus )
	{
		return cCreditoSolicitadoService.cambiarEstatusSolicitudes(solicitudes, estatus);
	}

	/**
	 * Takes the same criteria object as findByExampleTradicional plus a list of status strings,
	 * all passed on unchanged.
	 */
	@Override
	public List<CreditoSol> findByExampleTradicionalEstatus(SolicitudVO entity, List<String> estatus)
	{
		return cCreditoSolicitadoService.findByExampleTradicionalEstatus( entity, estatus );

	}	
}
