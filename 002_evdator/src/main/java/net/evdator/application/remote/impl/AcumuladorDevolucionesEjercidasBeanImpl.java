/*
 * Raises or lowers an accumulator of exercised amounts, keyed by delegation, by delegating to a
 * Spring service and returning its boolean result. It is a stateless bean with local and remote
 * views. It does not extend EJBSuper, so no session user is passed along.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.AcumuladorDevolucionesEjercidasBeanLocal;
import net.evdator.application.remote.AcumuladorDevolucionesEjercidasBeanRemote;
import net.evdator.application.service.AcumuladorDevolucionesEjercidasBEService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
    name="AcumuladorDevolucionesEjercidasBean",
    mappedName="ejb/AcumuladorDevolucionesEjercidasBean",
    description=""
)
@Interceptors(value=SpringBeanAutowiringInterceptor.class)
public class AcumuladorDevolucionesEjercidasBeanImpl implements AcumuladorDevolucionesEjercidasBeanRemote, AcumuladorDevolucionesEjercidasBeanLocal  {
	/**
	 * The qualifier ties this field to the Spring bean acumuladorDevolucionesEjercidasBEService.
	 */
	@Autowired
	@Qualifier("acumuladorDevolucionesEjercidasBEService")
    private AcumuladorDevolucionesEjercidasBEService acumuladorDevolucionesEjercidasBEService;

    /**
     * The setter allows the service to be supplied by hand when the Spring interceptor is not in
     * play.
     */
    public void setAcumuladorDevolucionesEjercidasBEService(
			AcumuladorDevolucionesEjercidasBEService acumuladorDevolucionesEjercidasBEService) {
		this.acumuladorDevolucionesEjercidasBEService = acumuladorDevolucionesEjercidasBEService;
	}

	@Override
	public boolean incrementaAcumuladorEjercidos(int cveDelegacion,
			double cantidadEjercida) {
		return acumuladorDevolucionesEjercidasBEService.incrementaAcumuladorEjercidos(cveDelegacion, cantidadEjercida);
	}

	@Override
	public boolean decrementacumuladorEjercidos(int cveDelegacion,
			double cantidadEjercida) {
		return acumuladorDevolucionesEjercidasBEService.decrementacumuladorEjercidos(cveDelegacion, cantidadEjercida);
	}
}
