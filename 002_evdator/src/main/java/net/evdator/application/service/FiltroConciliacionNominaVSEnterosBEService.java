package net.evdator.application.service;

/**
 * quincena is passed as a String, while anio, idMes and idDelegacion are Integer.
 */
public interface FiltroConciliacionNominaVSEnterosBEService {

	/**
	 * Concilia la nomina contra los enteros del periodo y delegacion indicados
	 * 
	 * @param anio
	 * @param quincena
	 * @param idMes
	 * @param idDelegacion
	 * @return
	 */
	public String conciliar(Integer anio, String quincena, Integer idMes, Integer idDelegacion);

}
