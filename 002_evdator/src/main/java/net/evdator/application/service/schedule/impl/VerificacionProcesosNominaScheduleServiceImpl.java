/*
 * Maps each scheduled operation onto one call of the injected payroll process service, choosing
 * the variant through an argument. A boolean selects between the two mail sends, and an integer
 * code of 1, 2 or 3 selects among the three report operations that share
 * procesosReservaGarNominaTablero. The package download is the only operation that makes two
 * delegate calls.
 */
package net.evdator.application.service.schedule.impl;

import net.evdator.application.service.VerificacionProcesosNominaService;
import net.evdator.application.service.schedule.VerificacionProcesosNominaScheduleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class VerificacionProcesosNominaScheduleServiceImpl implements VerificacionProcesosNominaScheduleService {
	
	@Autowired
	@Qualifier("verificacionProcesosNominaService")
	private VerificacionProcesosNominaService procesosNominaService;

	@Override
	public void enviarMailCargaNomina() {
		// Passing false selects the plain mail send; enviarOficioMailCargaNomina below passes true
		// for the oficio variant.
		procesosNominaService.enviaMailsDependencia(false);
	}

	@Override
	public void enviarOficioMailCargaNomina() {
		procesosNominaService.enviaMailsDependencia(true);
	}

	@Override
	public void generarBandera() {
		procesosNominaService.generarBandera();
	}

	@Override
	public void reporteReservaGarantia(){
		// Code 1 selects this operation, while consultaProductosNominaTeso uses 2 and
		// consultaReporteTableroDep uses 3, so these codes have to match what the delegate
		// expects.
		procesosNominaService.procesosReservaGarNominaTablero(1);
	}

	@Override
	public void consultaProductosNominaTeso(){
		procesosNominaService.procesosReservaGarNominaTablero(2);
	}

	@Override
	public void consultaReporteTableroDep(){
		procesosNominaService.procesosReservaGarNominaTablero(3);
	}

	@Override
	public void descargarPaquetesOD() {
		// descargaPaquetesOD runs before descargaPaquetesODS; if the first call throws, the second
		// one is never reached.
		procesosNominaService.descargaPaquetesOD();
		procesosNominaService.descargaPaquetesODS();

	}

	@Override
	public void descargarPaquetesODFirme() {
		procesosNominaService.descargaPaquetesODFirme();
	}
}
