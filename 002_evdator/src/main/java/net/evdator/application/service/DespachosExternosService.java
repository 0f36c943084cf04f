package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Clase que implementa interfaz que tiene los metodos para generar información
 * que se enviara a un despacho externo
 */
public interface DespachosExternosService {

	/**
	 * Consulta todos los registros con estatus 24
	 * 
	 * @return
	 */
	public List<CreditoOtorgado> consultarCandidatosDE();

	/**
	 * Metodo que genera planillas a Despachos Externos
	 * 
	 * @param listaCreditos
	 *            : Lista que contiene los números de préstamos de los clientes
	 *            que se envian los archivos de excel a Despachos Externos
	 * @param nombreArchivo
	 *            : nombre del archivo a generar
	 * @param filtro
	 * @param clientInfo
	 * @return
	 */
	public ReporteVO generarExpedienteDE(List<CreditoOtorgado> listaCreditos, String nombreArchivo, FiltroVO filtro, ClientInfoVO clientInfo);

	/**
	 * Metodo que genera los archivo en formato excel que se envian a despachos
	 * externos a traves del correo electronico
	 * 
	 * @param listaCreditos
	 *            : Lista que contiene los números de préstamos de los clientes
	 *            que se envian los archivos de excel a Despachos Externos
	 * @param archivoDescargar
	 *            : archivo que se genera para descargas
	 * @param clientInfo
	 * @return
	 */
	public boolean subirExpedienteDE(List<CreditoOtorgado> listaCreditos, String archivoDescargar, ClientInfoVO clientInfo);

}
