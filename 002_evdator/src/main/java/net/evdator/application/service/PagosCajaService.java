/*
 * Declares a contract of five abstract operations with no shared state, so callers depend only on
 * the signatures.
 */
package net.evdator.application.service;

import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DatosPersonales;
import net.evdator.application.vo.FormatoFopiVO;

public interface PagosCajaService {
	
	public double consultarSaldoActualizado(double numeroCredito, ClientInfoVO clientInfo);

	public String imprimirFormatoFOPI(FormatoFopiVO formatoFopiVO);

	public String[] obtenIdFopis(String idDerechohabiente);

	/**
	 * Takes one Integer id plus six separate String identity fields, all passed by position, so
	 * swapping two String arguments still compiles.
	 */
	public DatosPersonales consultaDatosPersonalesDerechohabienteFopi(Integer idfopi, String nombre, String apaterno, String amaterno, String rfc, String curp, String  nss);

	public OrdenDescuento buscaODMayor(Integer idorden);


}
