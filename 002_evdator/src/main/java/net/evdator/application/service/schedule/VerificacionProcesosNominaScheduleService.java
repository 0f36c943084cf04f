package net.evdator.application.service.schedule;

/**
 * Groups the no-argument, no-result operations that the payroll Quartz jobs invoke, with each job
 * calling exactly one of these methods per firing.
 */
public interface VerificacionProcesosNominaScheduleService {
	
	public void generarBandera();
	
	public void enviarMailCargaNomina();
	
	public void enviarOficioMailCargaNomina();
	
	public void reporteReservaGarantia();

	public void consultaProductosNominaTeso();

	public void consultaReporteTableroDep();
	
	public void descargarPaquetesOD();
	
	public void descargarPaquetesODFirme();
}
