/*
 * Exposes CreditoOtorgado operations as a stateless session bean with local and remote views,
 * handing every call straight to the CreditoOtorgadoService held in its one field. The container
 * creates the bean, and SpringBeanAutowiringInterceptor fills that field from the Spring context
 * before business methods run. Each method passes its arguments unchanged and returns the
 * service's result. With no try/catch anywhere, any exception from the service reaches the caller
 * as is. No state beyond the service reference is kept, so any instance can serve any call.
 */
package net.evdator.application.remote.impl;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.remote.CreditoOtorgadoBeanLocal;
import net.evdator.application.remote.CreditoOtorgadoBeanRemote;
import net.evdator.application.service.CreditoOtorgadoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Session Bean implementation class CreditoOtorgadoBeanImpl
 */
@Stateless(name = "CreditoOtorgadoBean", mappedName = "ejb/CreditoOtorgadoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CreditoOtorgadoBeanImpl implements CreditoOtorgadoBeanRemote, CreditoOtorgadoBeanLocal
{

    // ============================================================================================
    // PROPIEDADES
    // ============================================================================================

    @Autowired
    @Qualifier("cCreditoOtorgadoService")
    private CreditoOtorgadoService cCreditoOtorgadoService;

    /**
     * Replaces the injected service; every method below reads this field, so passing null here
     * makes each later call fail with a NullPointerException.
     */
    public void setCCreditoOtorgadoService( CreditoOtorgadoService crudService )
    {
        cCreditoOtorgadoService = crudService;
    }

    // ============================================================================================
    // CONSTRUCTOR Y MiTODOS HEREDADOS
    // ============================================================================================

    /**
     * Constructor por omisi074n.
     */
    public CreditoOtorgadoBeanImpl()
    {

    }

    // ============================================================================================
    // MiTODOS PROPIOS
    // ============================================================================================
    
	@Override
	public List<CreditoOtorgado> findCreditoOtorgado( CreditoOtorgado entity )
	{
		return cCreditoOtorgadoService.findCreditoOtorgado( entity );
	}

	@Override
	public List<CreditoOtorgado> findCreditoOtorgados()
	{
		return cCreditoOtorgadoService.findCreditoOtorgados();
	}

	@Override
	public boolean saveCreditoOtorgado( CreditoOtorgado entity )
	{
		return cCreditoOtorgadoService.saveCreditoOtorgado( entity );
	}

	/**
	 * The id is a boxed Integer forwarded without checks, so a null id reaches the service
	 * unchanged.
	 */
	@Override
	public CreditoOtorgado findCreditoOtorgadoById( Integer id )
	{
		return cCreditoOtorgadoService.findCreditoOtorgadoById( id );
	}

	@Override
	public boolean updateCreditoOtorgado( CreditoOtorgado entity )
	{
		return cCreditoOtorgadoService.updateCreditoOtorgado( entity );
	}

	/**
	 * Loan and account numbers travel as double here, as in busquedaTipoPrestamo and
	 * consultaDatosPrestamo, while consultaAdeudosAnteriores takes its RENRIVAN number as int;
	 * callers must convert to the type each method declares.
	 */
	@Override
	public boolean actualizaPrestamoFraudulento( double numPrestamo, double numCuentaRenrivan )
	{
		return cCreditoOtorgadoService.actualizaPrestamoFraudulento(numPrestamo, numCuentaRenrivan);
	}

	@Override
	public boolean bloquearPrestamo( CreditoOtorgado prestamo )
	{
		return cCreditoOtorgadoService.bloquearPrestamo( prestamo );
	}

	@Override
	public boolean busquedaTipoPrestamo( double numRENRIVAN, int tipo_prestamo, int cantidad )
	{
		return cCreditoOtorgadoService.busquedaTipoPrestamo( numRENRIVAN, tipo_prestamo, cantidad );
	}

	@Override
	public double busquedaUltimoNumeroPrestamo()
	{
		return cCreditoOtorgadoService.busquedaUltimoNumeroPrestamo();
	}
	
	/**
	 * The whole list plus the target office, delegation, administrative unit and entidadFederativa
	 * go to the service in one call, and a single boolean reports the outcome for all of them.
	 */
	@Override
	public boolean cambioDelegacion( List<CreditoOtorgado> listaCreditos, short claveOficina, int claveDelegacion, int unidadAdmin, String entidadFederativa)
	{
		return cCreditoOtorgadoService.cambioDelegacion( listaCreditos, claveOficina, claveDelegacion, unidadAdmin, entidadFederativa );
	}

	@Override
	public double consultaAdeudosAnteriores( int numRENRIVAN )
	{
		return cCreditoOtorgadoService.consultaAdeudosAnteriores( numRENRIVAN);
	}

	@Override
	public CreditoOtorgado consultaDatosPrestamo( double numPrestamo)
	{
		return cCreditoOtorgadoService.consultaDatosPrestamo( numPrestamo );
	}

	/**
	 * Both this and saveCreditoOtorgado take a CreditoOtorgado and return boolean, but they call
	 * different service methods, so the method a caller picks decides which service logic runs.
	 */
	@Override
	public boolean guardarPrestamoOtorgado( CreditoOtorgado prestamo )
	{
		return cCreditoOtorgadoService.guardarPrestamoOtorgado( prestamo );
	}
	
	/**
	 * Unlike the other searches, this one takes the loan number and RENRIVAN number as int.
	 */
	@Override
	public List<CreditoOtorgado> consultaPrestamosProduccion( int numPrestamo, int numRenrivan, String rfc, String curp, String nombre )
	{
		return cCreditoOtorgadoService.consultaPrestamosProduccion( numPrestamo, numRenrivan, rfc, curp, nombre);
	}

	/**
	 * Every criterion is a boxed type, so callers can pass null for any of them; how null criteria
	 * and the date range are treated is left to the service.
	 */
	@Override
	public List<CreditoOtorgado> buscarPrestamo( Integer enti, Integer delegacion, Integer oficina, Double numPrestamo, String rfc, Integer numRenrivan, String curp, Integer estatus,
			Integer estatusAlterno, Date fechaIniOtorgamiento, Date fechaFinOtorgamiento  )
	{
		return cCreditoOtorgadoService.buscarPrestamo( enti, delegacion, oficina, numPrestamo, rfc, numRenrivan, curp, estatus, estatusAlterno, fechaIniOtorgamiento, fechaFinOtorgamiento );
	}

	/**
	 * Same search with one extra Especial argument, forwarded last; Java picks this overload by
	 * argument count, 12 here against 11 above.
	 */
	@Override
    public List<CreditoOtorgado> buscarPrestamo( Integer enti, Integer delegacion, Integer oficina, Double numPrestamo, String rfc, Integer numRenrivan, String curp, Integer estatus,
			Integer estatusAlterno, Date fechaIniOtorgamiento, Date fechaFinOtorgamiento, Integer Especial )
	{
		return cCreditoOtorgadoService.buscarPrestamo( enti, delegacion, oficina, numPrestamo, rfc, numRenrivan, curp, estatus, estatusAlterno, fechaIniOtorgamiento, fechaFinOtorgamiento, Especial );
	}

}
