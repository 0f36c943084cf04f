package net.evdator.application.service.schedule;

/**
 * 
 *  Interface utilizada para implementar diferentes servicios
 *  schedulados para ser utilizados una vez que los mismos se encuentren
 *  parametrizados en el archivo de configuracion de ambiente de ejecucion
 */
public interface ScheduleServiceTest {

	/**
	 * 
	 * Metodo que devuelve algun mensaje caracteristico 
	 * desde un servicio scheduler
	 * 
	 * @return String con un mensaje
	 * */
	public String getMessage();
}
