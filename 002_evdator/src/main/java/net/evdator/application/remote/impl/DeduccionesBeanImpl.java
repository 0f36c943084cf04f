/*
 * Exposes Deduccion operations as a stateless session bean with local and remote interfaces,
 * passing each call unchanged to the DeduccionesService held in its one field.
 * SpringBeanAutowiringInterceptor injects that service from the Spring context. The bean keeps no
 * other state, so return values and exceptions come straight from the service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.remote.DeduccionesBeanLocal;
import net.evdator.application.remote.DeduccionesBeanRemote;
import net.evdator.application.service.DeduccionesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Session Bean implementation class DeduccionesBeanImpl
 */
@Stateless(name = "DeduccionesBean", mappedName = "ejb/DeduccionesBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class DeduccionesBeanImpl implements DeduccionesBeanRemote, DeduccionesBeanLocal
{

    // ============================================================================================
    // PROPIEDADES
    // ============================================================================================

    @Autowired
    @Qualifier("cDeduccionesService")
    private DeduccionesService cDeduccionesService;

    /**
     * Overrides the injected service for every later call; passing null makes each method throw
     * NullPointerException.
     */
    public void setCDeduccionesService(DeduccionesService crudService)
    {
        cDeduccionesService = crudService;
    }

    // ============================================================================================
    // CONSTRUCTOR Y MiTODOS HEREDADOS
    // ============================================================================================

    /**
     * Constructor por omisi074n.
     */
    public DeduccionesBeanImpl()
    {

    }

    // ============================================================================================
    // MiTODOS PROPIOS
    // ============================================================================================
    
	@Override
	public List<Deduccion> findDeduccion( Deduccion entity )
	{
		return cDeduccionesService.findDeduccion( entity );
	}

	@Override
	public List<Deduccion> findDeduccions()
	{
		return cDeduccionesService.findDeduccions();
	}

	/**
	 * Save and update return the service's boolean as is, with no check or retry here.
	 */
	@Override
	public boolean saveDeduccion( Deduccion entity )
	{
		return cDeduccionesService.saveDeduccion( entity );
	}

	/**
	 * The id is a boxed Integer forwarded unchecked, so null reaches the service.
	 */
	@Override
	public Deduccion findDeduccionById( Integer id )
	{
		return cDeduccionesService.findDeduccionById( id );
	}

	@Override
	public boolean updateDeduccion( Deduccion entity )
	{
		return cDeduccionesService.updateDeduccion( entity );
	}

	/**
	 * Returns void, unlike findDeduccion, which takes the same kind of argument and returns a
	 * list; the caller learns nothing from this call beyond whether it throws.
	 */
	@Override
	public void consultaDeduccion( Deduccion entity )
	{
		cDeduccionesService.consultaDeduccion( entity );
		
	}

}
