package net.evdator.application.service;

/**
 * No parameters and no result: loan selection happens inside the call, and the return cannot tell
 * callers how many balances changed.
 */
public interface CumpConvReduccionInteresService {
	
	/**
	 * Realiza la validación del cumplimento de las condiciones para la aplicación del 
	 * convenio de reducción de interés. Realizando los siguientes pasos: <br>
	 * 
	 * 1.- Obtener todos los prestamo que esten con creditos autorizados y con convenio de reduccion, <br>
	 * 2.- por cada prestamo (uno a la vez) se tiene que consultar si aplican para cumplir las condiciones del convenio, <br>
	 * 3.- obtener los ultimos 3 abonos realizados a tesoreria en el presente año, si al menos generaron deuda realizar incremento. <br>
	 * 
	 * <b><i>Este metodo actualiza el saldo de la tabla CRED_OTORGADOS (SALDOOBLIGADO)</i></b>
	 */
	public void procesa();

}
