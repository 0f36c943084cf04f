/*
 * Exposes Derechohabiente operations as a stateless session bean for local and remote clients,
 * forwarding every call unchanged to the DerechohabienteService held in one field.
 * SpringBeanAutowiringInterceptor fills that field from the Spring context before business methods
 * run. The bean adds no checks, transactions or state, so each outcome, including exceptions, is
 * the service's own.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.remote.DerechohabienteBeanLocal;
import net.evdator.application.remote.DerechohabienteBeanRemote;
import net.evdator.application.service.DerechohabienteService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Session Bean implementation class DerechohabienteBeanImpl
 */
@Stateless(name = "DerechohabienteBean", mappedName = "ejb/DerechohabienteBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class DerechohabienteBeanImpl implements DerechohabienteBeanRemote, DerechohabienteBeanLocal
{

    // ============================================================================================
    // PROPIEDADES
    // ============================================================================================

    @Autowired
    @Qualifier("cDerechohabienteService")
    private DerechohabienteService cDerechohabienteService;

    /**
     * A service passed here replaces the injected one; each method dereferences the field, so null
     * makes every later call throw NullPointerException.
     */
    public void setCDerechohabienteService(DerechohabienteService crudService)
    {
        cDerechohabienteService = crudService;
    }

    // ============================================================================================
    // CONSTRUCTOR Y MiTODOS HEREDADOS
    // ============================================================================================

    /**
     * Constructor por omisi074n.
     */
    public DerechohabienteBeanImpl()
    {

    }

    // ============================================================================================
    // MiTODOS PROPIOS
    // ============================================================================================
    
	@Override
	public List<Derechohabiente> findDerechohabiente( Derechohabiente entity )
	{
		// Passes the entity exactly as given; the bean does not check it for null.
		return cDerechohabienteService.findDerechohabiente( entity );
	}

	@Override
	public List<Derechohabiente> findDerechohabientes()
	{
		return cDerechohabienteService.findDerechohabientes();
	}

	@Override
	public boolean saveDerechohabiente( Derechohabiente entity )
	{
		// Returns the service's boolean unchanged; the bean neither checks nor retries a false
		// result.
		return cDerechohabienteService.saveDerechohabiente( entity );
	}

	@Override
	public Derechohabiente findDerechohabienteById( Integer id )
	{
		// A boxed Integer id, forwarded unchecked, so a null id reaches the service.
		return cDerechohabienteService.findDerechohabienteById( id );
	}

	@Override
	public boolean updateDerechohabiente( Derechohabiente entity )
	{
		return cDerechohabienteService.updateDerechohabiente( entity );
	}

	/**
	 * Returns void, so the caller gets nothing back; any effect rests on what the service does
	 * with entity.
	 */
	@Override
	public void buscarDerechohabiente( Derechohabiente entity )
	{
		cDerechohabienteService.buscarDerechohabiente( entity );
		
	}

}
