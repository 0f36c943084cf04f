package net.evdator.application.service.impl;

import java.util.ResourceBundle;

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
		
		// Any key other than tesoreria.llave of config.properties yields "Fail".
		if(String.valueOf(llave).equals(ResourceBundle.getBundle("config").getString("tesoreria.llave")))
			return respuesta;

		respuesta = "Fail";
		
		return respuesta;
	}
}
