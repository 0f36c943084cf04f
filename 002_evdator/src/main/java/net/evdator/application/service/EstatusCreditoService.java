/*
 * Declares updates to a loan's main and alternate status, with the loan given as a Double or a
 * String and the status as an Integer or a String, plus a query of the alternate status.
 */
package net.evdator.application.service;

import java.io.IOException;

import net.evdator.application.vo.ClientInfoVO;

public interface EstatusCreditoService {
	
	/**
	 * The overloads differ only in parameter types, so a call with a null loan number, such as
	 * (null, 1), is ambiguous between the Double and String forms and needs a cast.
	 */
	public boolean actualizarEstatusPrestamo(Double numeroPrestamo, Integer estatus);
	
	//Se añade el metodo para cambiar el estatus del prestamo
	public boolean actualizarEstatusPrestamo(String numeroPrestamo, Integer estatus)throws IOException ;
	
	public boolean actualizarEstatusPrestamo(Double numeroPrestamo, String estatus);
	
	public boolean actualizarEstatusAlternoPrestamo(Double numPrestamo, Integer estatusAlterno,ClientInfoVO clientInfo);
	
	public boolean actualizarEstatusAlternoPrestamo(String numPrestamo, Integer estatusAlterno,ClientInfoVO clientInfo)throws IOException;
	
	public boolean actualizarEstatusAlternoPrestamo(Double numeroPrestamo, String estatusAlterno,ClientInfoVO clientInfo);
	
	public Integer consultarEstatusAlternoPrestamo(Double numeroPrestamo);
}
