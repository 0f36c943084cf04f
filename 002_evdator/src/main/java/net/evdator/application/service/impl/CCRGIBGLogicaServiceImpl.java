/*
 * Computes the monthly guarantee-reserve result for a given month and year from DAO totals and
 * saves it as one ResultadoCcrg row. The new balance is the previous month's reserve plus the
 * grant premiums plus the change in reserve, minus the death, invalidity, incapacity and opinion
 * cancellations. The change in reserve is the current overdue portfolio minus the previous
 * month's, plus opinions. The method returns true when the save succeeds and false when the save
 * throws. Exceptions from the queries are not caught and propagate to the caller.
 */
package net.evdator.application.service.impl;

import net.evdator.application.integration.dao.ICcrgIbgDAO;
import net.evdator.application.integration.entity.ResultadoCcrg;
import net.evdator.application.service.CCRGIBGLogicaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CCRGIBGLogicaServiceImpl implements CCRGIBGLogicaService{

	@Autowired
	@Qualifier(value="idCCRGIBGDAO")
	private ICcrgIbgDAO CCRGIBGDAOobject;
	

	@Override
	public boolean calcularIndicadoresBasicosDeGestion(int mes, int anio) {
		ResultadoCcrg resCCRGIBG = new ResultadoCcrg();
		int mesAnterior = 0;
		double primaOtorgamiento = 0.0;
		double primaCancelacion = 0.0;
		double reservaGarantia = 0.0;
		double defuncion = 0.0;
		double invalidez = 0.0;
		double incapacidad = 0.0;
		double dictamenes = 0.0;
		double actReserva = 0.0;
		double carteraVencidaMesAnterior = 0.0;
		double carteraVencidaMesActual = 0.0;
		double reservaGarantiaMesAnterior = 0.0;
		
		System.out.println("dentro del servicio......");
		
		primaOtorgamiento = CCRGIBGDAOobject.consultarPrimaGarantiaRenovacionMesOT(mes,anio);
		System.out.println("primas de otorgamiento......" + primaOtorgamiento);
		// The cancellation premium is only stored and takes no part in the balance.
		primaCancelacion = CCRGIBGDAOobject.consultarCancelacionesReservaGarantiaCan(mes,anio);
		System.out.println("primas de cancelacion......" + primaCancelacion);
		defuncion = CCRGIBGDAOobject.consultarCancelacionesDefuncion(mes,anio);
		invalidez = CCRGIBGDAOobject.consultarCancelacionesInvalidez(mes,anio);
		incapacidad = CCRGIBGDAOobject.consultarCancelacionesIncapacidades(mes,anio);
		dictamenes = CCRGIBGDAOobject.consultarCancelacionesIncobrabilidadDictamenes(mes,anio);
		carteraVencidaMesActual = CCRGIBGDAOobject.consultarCalcularCarteraVencida(mes,anio);

		// January uses December of the year before, and every other month uses mes - 1; for
		// example, 5 gives 4.
		mesAnterior = ((mes > 1) ? (mes - 1) : 12);
		int anioAnterior = ((mes > 1) ? anio : (anio - 1));
		carteraVencidaMesAnterior = CCRGIBGDAOobject.consultarCalcularCarteraVencida(mesAnterior, anioAnterior);
		
		reservaGarantiaMesAnterior = CCRGIBGDAOobject.consultarReservaGarantiaMesAnterior(mesAnterior, anioAnterior);
		
		//Aumento o decremento en reserva garantia
		actReserva =  carteraVencidaMesActual - carteraVencidaMesAnterior + dictamenes;
		
		// Continuing the example, a previous reserve of 1000, premiums of 100, actReserva of 220,
		// death 10, invalidity 5, incapacity 5 and opinions 20 give 1280. The opinions are added
		// in actReserva and subtracted here, so they cancel out in the balance.
		reservaGarantia = reservaGarantiaMesAnterior + primaOtorgamiento + actReserva - defuncion - invalidez
				- incapacidad - dictamenes;
		
		
		resCCRGIBG.setIdResultadoCcrg(0);
		resCCRGIBG.setMes(mes);
		resCCRGIBG.setAnio(anio);
		resCCRGIBG.setPrimaOtorgamiento(primaOtorgamiento);
		resCCRGIBG.setPrimaCancelacion(primaCancelacion);
		resCCRGIBG.setDefuncion(defuncion);
		resCCRGIBG.setInvalidez(invalidez);
		resCCRGIBG.setIncapacidad(incapacidad);
		resCCRGIBG.setDictamen(dictamenes);
		resCCRGIBG.setActReserva(actReserva);
		resCCRGIBG.setSaldo(reservaGarantia);
		resCCRGIBG.setAjuste(0.0);
		
		
					try {
						CCRGIBGDAOobject.save(resCCRGIBG);

						return true;
					}catch (Exception e) {
						e.printStackTrace();
						
						return false;
					}
				
			
		}

}
