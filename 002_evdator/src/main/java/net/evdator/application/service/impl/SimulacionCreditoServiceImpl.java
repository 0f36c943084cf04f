/*
 * Runs credit simulations through OtorgamientoCreditoService. generarSimulacion builds a
 * CreditoSol from amount, term, loan type and holder number and hands it to calculosSimulacion.
 * guardarSimulacion checks a CreditoOtorgado and passes it to guardarPrestamo.
 * buscarDatosSimulacion finds stored granted credits by holder number and keeps one whose holder
 * has the given RFC. Any failure in generating or saving is rethrown as exception code 2, with the
 * original error as its cause.
 */
package net.evdator.application.service.impl;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.service.OtorgamientoCreditoService;
import net.evdator.application.service.SimulacionCreditoService;
import net.evdator.application.vo.CreditoOtorgadoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class SimulacionCreditoServiceImpl implements
		SimulacionCreditoService {
	
	@Autowired
	@Qualifier("otorgamientoCreditoService")
	private OtorgamientoCreditoService otorgamientoService;

	@Autowired
	@Qualifier("cCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;

	

    /**
     * The holder's stored loan (guardarSimulacion stores it) found by the holder's number whose
     * holder has that RFC; an empty CreditoOtorgado when there is none.
     */
    public CreditoOtorgado buscarDatosSimulacion(double numRENRIVAN, String RFC)
            throws SiicException {
        CreditoOtorgado credito = new CreditoOtorgado();
        CreditoOtorgado ejemplo = new CreditoOtorgado();
        // The cast truncates the holder number, so 1234.9 searches for holder 1234.
        ejemplo.setDerechohabiente(new Derechohabiente((int) numRENRIVAN, "", "", "", null));
        // Every match is checked and the last one with an equal RFC wins. RFC must not be null,
        // because equals is called on it.
        for (CreditoOtorgado encontrado : this.creditoOtorgadoDAO.findByExample(ejemplo)) {
            if (RFC.equals(encontrado.getDerechohabiente().getRfc())) {
                credito = encontrado;
            }
        }
        return credito;
    }
    

    public boolean guardarSimulacion(CreditoOtorgado datosSimulacion) 
    {
    	try
    	{
    		// These checks throw inside the try, so codes 507 and 3001 are caught below and reach
    		// the caller as code 2, with the original as its cause.
    		if(datosSimulacion == null){
    			throw ExceptionFactory.getInstance().createException(507);
    		}
    		
    		// Both a null id and an id of 0 are refused.
    		if(datosSimulacion.getIdCreditoOtorgado() == null
    				|| datosSimulacion.getIdCreditoOtorgado().intValue() == 0){
    			throw ExceptionFactory.getInstance().createException(3001);
    		}
    		
    		this.otorgamientoService.guardarPrestamo(datosSimulacion);
    	}catch(Exception e){
    		e.printStackTrace();
    		throw ExceptionFactory.getInstance().createException(2,e);
    	}
    	
        // Reached only when guardarPrestamo returned without throwing.
        return true;
    }

    public CreditoOtorgadoVO generarSimulacion(double numRENRIVAN, int plazo, float monto, int tprestamo) {

    	CreditoSol sol = new CreditoSol();
		try
		{
			// The float amount is widened to double, so any float rounding in monto carries into
			// the request.
			sol.setMontoSolicitado((double) monto);
	    	sol.setPlazo(plazo);
	    	sol.setCatTipoPrestamo(new CatTipoPrestamo(tprestamo));
			
			// The holder is identified only by the number, truncated to int as in
			// buscarDatosSimulacion.
			sol.setDerechohabiente(new Derechohabiente((int)numRENRIVAN, "", "", "", null));
			
			return this.otorgamientoService.calculosSimulacion(sol);
		}
		catch(Exception e)
		{
			e.printStackTrace();
    		throw ExceptionFactory.getInstance().createException(2,e);
		}
	}


}
