/*
 * Registers CCRG loan records, one at a time or in batches, and sends a CCRG report by email
 * through a Spring service, as a stateless session bean with remote and local views. The batch
 * method loops over the single-record method, and the report method checks the address before
 * delegating.
 */
package net.evdator.application.remote.impl;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.remote.CCRGBeanLocal;
import net.evdator.application.remote.CCRGBeanRemote;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.CCRGBEService;
import net.evdator.application.vo.Ccrg;
import net.evdator.application.vo.ClientInfoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CCRGBean", mappedName = "ejb/CCRGBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CCRGBeanImpl implements CCRGBeanRemote, CCRGBeanLocal {
	
	@Autowired 
	@Qualifier("ccrgBEService")
 	private CCRGBEService ccrgBEService;
	
	@Autowired
	@Qualifier("actualizarSaldo")
	private ActualizarSaldoETLService actualizarSaldo;
    public CCRGBeanImpl() {
       
    }
    
	public void setCCRGBEService(CCRGBEService ccrgBEService) {
		this.ccrgBEService = ccrgBEService;
	}

	/**
	 * Double.parseDouble throws NumberFormatException for a non-numeric loan number and
	 * NullPointerException for a null one, so such records fail here before the service sees them.
	 */
	public boolean altaCCRG(Ccrg objPrestamo) {
		ClientInfoVO clientInfo = new ClientInfoVO();
		clientInfo.setIdUser(objPrestamo.getIdUsuario());
		clientInfo.setIp(objPrestamo.getIp());
		
	    Double folio = Double.parseDouble(objPrestamo.getNumeroPrestamo());
	    
		return ccrgBEService.altaCCRG(objPrestamo);
	}
	
	/**
	 * Returns every input record in input order, whether altaCCRG reported success or not: for
	 * three records where the second fails, all three come back. An empty list returns empty with
	 * no service calls; a null list fails on size().
	 */
	public List altaCCRGLote(List<Ccrg> objsPrestamo) {
		int numElementos = objsPrestamo.size();
		int registrosExtraidos = 0;
		
		boolean completado = true;
		List sinCompletar = new ArrayList();
		List<Ccrg> completadoFinal = new ArrayList<Ccrg>();

		while(registrosExtraidos < numElementos){
			
			completado = altaCCRG(objsPrestamo.get(registrosExtraidos));
			completadoFinal.add(objsPrestamo.get(registrosExtraidos));
			
			if(!completado){
				sinCompletar.add(objsPrestamo.get(registrosExtraidos));
			}
			registrosExtraidos++;
		}

		return completadoFinal;
	}
	/**
	 * The address must be non-empty and contain an @, checked through a StringBuffer passed as a
	 * CharSequence; "a@b" passes, "ab" raises the exception built from code 2072, and a null email
	 * fails on equals.
	 */
	public boolean crearEnviarInformeCCRG(String email, List<Derechohabiente> pensionados, int qnaActual) {
			
		StringBuffer arroba = new StringBuffer("@");
		
		if(!email.equals("")&& email.contains(arroba)){
			return ccrgBEService.crearEnviarInformeCCRG(email, pensionados, qnaActual);
		}else{
			throw ExceptionFactory.getInstance().createException(2072);
		}
	}
	public boolean consultaCreditoVigente(int numRenrivan){
		return ccrgBEService.consultaCreditoVigente(numRenrivan);
	}

	public List ccrgPrestamosConTipoDePago44() {
		
		return ccrgBEService.ccrgPrestamosConTipoDePago44();
	}
}
