/*
 * Relays the scheduled processing call to the service bean qualified as ordenDescuentoRechazada.
 * Any exception from the delegate propagates up to the Quartz job, which catches and logs it.
 */
package net.evdator.application.service.schedule.impl;

import net.evdator.application.service.OrdenDescuentoRechazadaService;
import net.evdator.application.service.schedule.OrdenDescuentoRechazadaScheduleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class OrdenDescuentoRechazadaScheduleServiceImpl implements OrdenDescuentoRechazadaScheduleService {

	@Autowired
	@Qualifier("ordenDescuentoRechazada")
	private OrdenDescuentoRechazadaService ordenDescuentoRechazadaService;
	
	public void procesaODRechazadasSinSolucion (){
		ordenDescuentoRechazadaService.procesaODRechazadasSinSolucion();
	}

}
