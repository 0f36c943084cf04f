/*
 * Exposes loan-status operations as a stateless EJB under the names EstatusPrestamoBean and
 * ejb/EstatusPrestamoBean, for both remote and local clients. Each method forwards its arguments
 * unchanged to the Spring service held in cEstatusPrestamoService and returns that service's
 * result as is, so the rules and persistence sit behind the service.
 * SpringBeanAutowiringInterceptor sets the service when the container creates an instance, before
 * any business method runs.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.remote.EstatusPrestamoBeanLocal;
import net.evdator.application.remote.EstatusPrestamoBeanRemote;
import net.evdator.application.service.EstatusPrestamoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "EstatusPrestamoBean", mappedName = "ejb/EstatusPrestamoBean", description = "")
@Interceptors( { SpringBeanAutowiringInterceptor.class })
public class EstatusPrestamoBeanImpl implements EstatusPrestamoBeanRemote,
		EstatusPrestamoBeanLocal {

	// The interceptor fills this field by injection, choosing the Spring bean named
	// cEstatusPrestamoService. If an instance is built outside the container and neither injection
	// nor the setter runs, every method below throws NullPointerException.
	@Autowired
	@Qualifier("cEstatusPrestamoService")
	private EstatusPrestamoService cEstatusPrestamoService;

	public void setCEstatusPrestamoService(
			final EstatusPrestamoService crudService) {
		this.cEstatusPrestamoService = crudService;
	}

	public List<EstatusPrestamo> findEstatusPrestamo(
			final EstatusPrestamo entity) {
		return this.cEstatusPrestamoService.findEstatusPrestamo(entity);
	}

	@Override
	public List<EstatusPrestamo> findEstatusPrestamos() {
		return this.cEstatusPrestamoService.findEstatusPrestamos();
	}

	public boolean saveEstatusPrestamo(final EstatusPrestamo entity) {
		return this.cEstatusPrestamoService.saveEstatusPrestamo(entity);
	}

	// The Integer operacion is handed over without any check, so null or any other value reaches
	// the service.
	public boolean autorizarPrestamoEstatusPrestamo(
			final EstatusPrestamo entity, final Integer operacion) {
		return this.cEstatusPrestamoService.autorizarPrestamoEstatusPrestamo(entity, operacion);
	}

	@Override
	public EstatusPrestamo findEstatusPrestamoById(final Integer id) {
		return this.cEstatusPrestamoService.findEstatusPrestamoById(id);
	}

	@Override
	public boolean updateEstatusPrestamo(final EstatusPrestamo entity) {
		return this.cEstatusPrestamoService.updateEstatusPrestamo(entity);
	}

	@Override
	public List<EstatusPrestamo> consultaEstatusPrestamo(
			final Double numPrestamo) {
		return this.cEstatusPrestamoService.consultaEstatusPrestamo(numPrestamo);
	}

	public List<EstatusPrestamo> consultaHistorialCrediticio(List<CredOtHistorico> creditos){  
		return this.cEstatusPrestamoService.consultaHistorialCrediticio(creditos);
    } 
	

}
