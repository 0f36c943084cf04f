package net.evdator.application.service;

public interface VerificacionProcesosNominaService {

	/**
	 * Metodo que genera una bandera para informar que se proceso la nomina
	 */
	public void generarBandera();

	/**
	 * Metodo que envia correos, dependiendo el tipo de nomina
	 */
	public void enviaMailsDependencia(boolean esQuincenalPrm);

	/**
	 * idTablero is an Integer, so null can be passed.
	 */
	public void procesosReservaGarNominaTablero(Integer idTablero);

	/**
	 * These download methods take no arguments and return nothing, so their effects show only as
	 * side effects or unchecked exceptions.
	 */
	public void descargaPaquetesOD();

	public void descargaPaquetesODS();

	public void descargaPaquetesODFirme();

}
