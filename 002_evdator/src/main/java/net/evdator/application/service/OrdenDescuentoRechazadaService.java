package net.evdator.application.service;

/**
 * Metodos para solventar las correcciones de las 4BE de
 * orden de descuentos rechazady corregidad
 */
public interface OrdenDescuentoRechazadaService {
	
	/**
	 * Metodo que procesa los prestamos con orden de descuentos rechazadas
	 * y que no contienen datos para aplicar el proceso de solventar el rechazo
	 */
	public void procesaODRechazadasSinSolucion();
}
