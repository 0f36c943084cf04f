package net.evdator.application.service.impl;

import javax.jws.WebService;

import net.evdator.application.service.IntercambioTesoreriaBEService;

@WebService
public class IntercambioTesoreriaBEServiceImpl implements IntercambioTesoreriaBEService 
{
	/**
	 * Valida la llave de control recibida.
	 * 
	 * @return "Exito" si la llave es valida, "Fail" en otro caso
	 */
	public String cargarNomina(int llave)
	{
		String respuesta = "Exito";
		
		// Any key other than the one compared here yields "Fail"; the method never throws.
		if(llave==1983)
			return respuesta;

		respuesta = "Fail";
		
		return respuesta;
	}
}
