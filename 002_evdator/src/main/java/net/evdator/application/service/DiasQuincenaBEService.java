package net.evdator.application.service;

/**
 * The December split from getDiasQuincena's rule works out like this: 31 days gives the first
 * fortnight 31/2 = 15 with the fraction dropped, and the second 31 − 15 = 16. The two halves
 * therefore always add up to the month's total. Every method takes primitive ints, so year and
 * month can never be null.
 */
public interface DiasQuincenaBEService {

	/**
	 * Acorde a los parametros se saca e total de dias para el mes deseado<br>
	 * <br>
	 * Si el mes trabajado es Febrero, se va a validar si el a&ntilde;o es bisiesto para realizar
	 * la compensacion en el calculo del mes. <br>
	 * <b><i>SI EL AÑO ES BISIESTO EL MES TENDRA 29 DIAS, DE LO CONTRARIO 28 DIAS</i></b><br>
	 * 
	 * En caso de que el mes trabajado <b><i>NO</i></b> sea febrero, se procede a validar que tipo de mes es<br>
	 * <ul><li><code>Mes de 30 dias</code> = <i>Abril, Junio, Septiembre, Noviembre</i></li>
	 * 		<li><code>Mes de 31 dias</code> = <i>Enero, Marzo, Mayo, Julio, Agosto, Octubre, Diciembre</i></li>
	 * </ul>
	 *  
	 * @param int anioTrabajo
	 * @param int mesTrabajo
	 * @return int
	 */
	public int getDiasMes(int anioTrabajo, int mesTrabajo);
	
	/**
	 * Acorde a los parametros se saca e total de dias para la quincena escogida en el mes deseado<br>
	 * <br>
	 * 1. primera quincena<br>
	 * 2. Si el mes trabajado <b>NO</b> es diciembre de obtiene el <b style="color:blue;">total</b>
	 * de dias que tiene un mes<br>
	 * 3. Si el mes es Diciembre:<br>
	 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;a. Si el prestamo es enviado por la primera quincena de Diciembre, se devolvera
	 * <b style="color:blue;">total dias mes</b>/2 (sin fraccion)<br>
	 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;b. Si el prestamo se va a enviar por la segunda quincena de Diciembre, se
	 * tiene que obtener el total de dias del mes y restar el total de dias enviados por la primera quincena
	 * de diciembre<br>
	 * 
	 * @param int anioTrabajo
	 * @param int mesTrabajo
	 * @return int
	 */
	public int getDiasQuincena(int anioTrabajo, int mesTrabajo);
	
	/**
	 * Acorde a los parametros se saca e total de dias que tiene el a&ntilde;o<br>
	 * <br>
	 * Si el a&ntilde;o es bisiesto el total sera 366 en caso contrario es 365.<br>
	 * 
	 * @param int anioTrabajo
	 * @return int
	 */
	public int getDiasAnio(int anioTrabajo);
}
