/*
 * Passes the scheduled call straight to the injected treasury reconciliation service and returns
 * its list object as is, with no filtering or copying. The public method name begins with an
 * upper-case D, while the delegate method it calls begins with a lower-case d.
 */
package net.evdator.application.service.schedule.impl;

import java.util.List;

import net.evdator.application.service.ConciliacionesTesoreriaService;
import net.evdator.application.service.schedule.ConciliacionesTesoreriaScheduleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ConciliacionesTesoreriaScheduleServiceImpl implements ConciliacionesTesoreriaScheduleService {
	
	/**
	 * Injected by Spring from the bean named conciliacionesTesoreriaService; no setter exists, so
	 * only field injection fills it.
	 */
	@Autowired
	@Qualifier("conciliacionesTesoreriaService")
	private ConciliacionesTesoreriaService conciliacionesTesoreriaService;
	
	public List<Object> DEnvioEnterosTesoreria(){
		return conciliacionesTesoreriaService.dEnvioEnterosTesoreria();
	}
}
