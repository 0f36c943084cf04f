package net.evdator.application.remote;

/**
 * Both methods report the outcome as a boolean. Callers must check it to know whether the
 * accumulator changed.
 */
public interface AcumuladorDevolucionesEjercidasBean {

	/**
	 * Metodo para incrementar el acumulador de ejercidos
	 * 
	 * @param anioAPartir año que se quiere datos de incremento
	 * @param monto nuevo monto del ejercido
	 * @return <STRONG>true</STRONG> si se actualizo satisfactoriamente y <STRONG>false</STRONG> en caso contrario
	 */
	public boolean incrementaAcumuladorEjercidos(int anioAPartir,double monto);
	
	/**
	 * Metodo para decrementar el acumulador de ejercidos
	 * 
	 * @param anioAPartir año que se quiere datos de decremento
	 * @param monto nuevo monto del ejercido
	 * @return <STRONG>true</STRONG> si se actualizo satisfactoriamente y <STRONG>false</STRONG> en caso contrario
	 */
	public boolean decrementacumuladorEjercidos(int anioAPartir,double monto);
}
