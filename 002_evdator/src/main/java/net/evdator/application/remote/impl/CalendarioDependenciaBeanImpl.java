/*
 * Gives access to the annual dependency calendar through a stateless EJB with remote and local
 * views. It saves a calendar header together with its detail rows, answers whether a user is a
 * pensioner, and lists fortnight entries as CatContDistOd records. Every method hands a DataUserVO
 * and any entities to a Spring CalendarioDependenciaBEService and returns its result unchanged.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CalAnualOd;
import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.remote.CalendarioDependenciaBeanLocal;
import net.evdator.application.remote.CalendarioDependenciaBeanRemote;
import net.evdator.application.service.CalendarioDependenciaBEService;
import net.evdator.application.vo.DataUserVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CalendarioDependenciaBean", mappedName = "ejb/CalendarioDependenciaBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CalendarioDependenciaBeanImpl implements 
		CalendarioDependenciaBeanRemote, CalendarioDependenciaBeanLocal {

	
	// Injected under the Spring bean name "calendarioDependencia". The field stays null if no bean
	// with that name exists.
	@Autowired
	@Qualifier("calendarioDependencia")
	private CalendarioDependenciaBEService calendarioDependenciaService; 
	
	// The setter name does not follow the field name, so bean-property wiring must use
	// "calendarioDependenciaBEServiceImpl".
	public void setCalendarioDependenciaBEServiceImpl(
			CalendarioDependenciaBEService calendarioDependenciaBEService){
		this.calendarioDependenciaService = calendarioDependenciaBEService;
	}
	
	@Override
	public boolean guardarCalendarioDependencia(DataUserVO usuario, CalAnualOd entity,
			List calendariosOdDet) {
		// The service takes the entity first and the user second, which is the reverse of this
		// method's parameter order.
		return calendarioDependenciaService.saveCalendarioDependencia(entity, usuario ,calendariosOdDet);
	}
	@Override
	public boolean esPensionado(DataUserVO data) {
		
		return calendarioDependenciaService.esPensionado(data);
	}
	@Override
	public List<CatContDistOd> obtenListaQuincenas(DataUserVO data) {
		return calendarioDependenciaService.obtenListaQuincenas(data);
	}
	

}
