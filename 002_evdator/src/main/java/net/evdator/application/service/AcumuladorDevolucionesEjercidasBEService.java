/*
 * Declares paired increment and decrement of a period's accumulator, each answering with a
 * boolean.
 */
package net.evdator.application.service;

public interface AcumuladorDevolucionesEjercidasBEService {
	
        public boolean incrementaAcumuladorEjercidos(int periodo, double importe);
        public boolean decrementacumuladorEjercidos(int periodo, double importe);
          
}
