package net.evdator.application.service.schedule.impl;

import net.evdator.application.service.schedule.ScheduleServiceTest;

/**
 * 
 *  Implementacion de prueba de los servicios
 *  schedulados para ser utilizados una vez que los mismos se encuentren
 *  parametrizados en el archivo de configuracion de ambiente de ejecucion
 */
public class ScheduleServiceTestImpl implements ScheduleServiceTest {

	/**
	 * 
	 * Metodo que devuelve algun mensaje caracteristico 
	 * desde un servicio scheduler
	 * 
	 * @return String con un mensaje
	 * */
	@Override
	public String getMessage() {
		// ScheduleServiceTestJob prints this fixed text to standard output on every run.
		return "This is a schedule test.";
	}

}
