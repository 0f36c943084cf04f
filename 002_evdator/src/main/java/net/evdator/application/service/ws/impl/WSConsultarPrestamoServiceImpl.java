/*
 * Turns the four search keys into a PrestamoVO example and runs it through the
 * BuscarPrestamoBeanService search. Each PrestamoVO found is then flattened into a PrestamoVOWS,
 * in the order the search returned them. The array has exactly one element per match and is empty
 * when nothing matches.
 */
package net.evdator.application.service.ws.impl;

import java.util.ArrayList;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.service.BuscarPrestamoBeanService;
import net.evdator.application.service.ws.WSConsultarPrestamoService;
import net.evdator.application.vo.PrestamoVO;
import net.evdator.application.vo.PrestamoVOWS;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class WSConsultarPrestamoServiceImpl implements WSConsultarPrestamoService {
	
	@Autowired
	@Qualifier("BuscarPrestamoBeanServiceImpl")
	private BuscarPrestamoBeanService buscarPrestamoBeanServiceImpl;

	public PrestamoVOWS[] consultarPrestamo(Double numPrestamo, Integer numRenrivan, String rfc, String curp) {
		PrestamoVO prestamo = new PrestamoVO();
		// Each nested object is created before its fields are set, because the chained setters
		// below reach these objects through their getters.
		prestamo.setCreditoOtorgado(new CreditoOtorgado());
		prestamo.getCreditoOtorgado().setNumeroPrestamo(numPrestamo);
		prestamo.getCreditoOtorgado().setDerechohabiente(new Derechohabiente());
		prestamo.getCreditoOtorgado().getDerechohabiente().setNumRenrivan(numRenrivan);
		prestamo.getCreditoOtorgado().getDerechohabiente().setRfc(rfc);
		prestamo.getCreditoOtorgado().getDerechohabiente().setCurp(curp);
		// The cast needs the search to return an ArrayList; any other List type fails here with
		// ClassCastException.
		ArrayList<PrestamoVO> prestamos = (ArrayList) buscarPrestamoBeanServiceImpl.buscarPrestamo(prestamo);
		// The array is sized from the result count, so the index i runs from 0 to prestamos.size()
		// - 1 and fills every slot.
		PrestamoVOWS[] prestamosWS = new PrestamoVOWS[prestamos.size()];
		int i =0;
		for (PrestamoVO vo : prestamos ) {
			// Every match must carry a Derechohabiente and a Saldo, since both are dereferenced
			// here. The name is the first name and the two surnames joined by single spaces, and a
			// null part appears as the text null. The owed capital, interest and IVA come from the
			// loan's current Saldo, not from its original figures.
			prestamosWS[i] = new PrestamoVOWS(
					vo.getCreditoOtorgado().getNumeroPrestamo(),
					vo.getCreditoOtorgado().getDerechohabiente().getNumRenrivan(),
					vo.getCreditoOtorgado().getDerechohabiente().getRfc(),
					vo.getCreditoOtorgado().getDerechohabiente().getCurp(),
					vo.getCreditoOtorgado().getDerechohabiente().getNombre() + " " +
					vo.getCreditoOtorgado().getDerechohabiente().getPrimerApellido() + " " +
					vo.getCreditoOtorgado().getDerechohabiente().getSegundoApellido(),
					vo.getCreditoOtorgado().getFechaOtorgamiento(),
					vo.getCreditoOtorgado().getImporteLiquido(),
					vo.getCreditoOtorgado().getTasaInteres(),
					vo.getCreditoOtorgado().getQuincenaInicial(),
					vo.getCreditoOtorgado().getQuincenaFinal(),
					vo.getCreditoOtorgado().getAnioFinal(),
					vo.getCreditoOtorgado().getAnioInicial(),
					vo.getCreditoOtorgado().getDescuento(),
					vo.getCreditoOtorgado().getPlazo(),
					vo.getCreditoOtorgado().getCapitalOriginal(),
					vo.getCreditoOtorgado().getInteresOriginal(),
					vo.getCreditoOtorgado().getIvaOriginal(),	
					vo.getCreditoOtorgado().getTasaIva(),
					vo.getCreditoOtorgado().getAnioFolio(),
					vo.getCreditoOtorgado().getSaldo().getCapitalReal(),
					vo.getCreditoOtorgado().getSaldo().getInteresReal(),
					vo.getCreditoOtorgado().getSaldo().getIvaReal()
			);
			i++;
		}		
		return prestamosWS;
	}
}
