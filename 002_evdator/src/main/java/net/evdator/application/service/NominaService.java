package net.evdator.application.service;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CargaNomina;
import net.evdator.application.integration.entity.CifrasCtrlNom;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.TableroControlVO;

/**
 * Servicio que tiene metodos para la carga de la nomina
 */
public interface NominaService {
	public Nomina consultarDatosNomina(String nsubnom, int anio, int quincena, int tipoConsulta, int codFedDeleg);

	public boolean eliminarDatosNomina(String subnom, int anio, int quincena, int idUsuario, int codFedDeleg);

	public String descargarNomina(String subnom, int anio, int quincena, int tipoConsulta, int codFedDeleg);

	/**
	 * reiniciarProcesoNomina takes quincena before anio, the reverse of this method; both are int,
	 * so a swapped call still compiles.
	 */
	public boolean validarCargaNomina(String subnom, int anio, int quincena, int codFedDeleg);

	/**
	 * Va a la tabla CARGA NOMINA y revisa si existen nominas que no terminaron
	 * de cargar o generar su archivo de reporte.
	 * <p>
	 * Al existir registros estos caracterizan por tener el atributo procesando
	 * en TRUE. Si son registros generados antes de un día con respecto al
	 * existente en el servidor se cambia a FALSE, el atributo procensando
	 * 
	 * @return List<CargaNomina>
	 */
	public List<CargaNomina> recuperarProcesosIncompletos();

	/**
	 * Actualiza en la tabla CARGA NOMINA que el proceso fue realizado con
	 * exitosamente
	 * 
	 * @param subnom
	 * @param quincena
	 * @param anio
	 * @param codFedDeleg
	 * @return
	 */
	public boolean reiniciarProcesoNomina(String subnom, int quincena, int anio, int codFedDeleg);

	/**
	 * The r-named parameters are positional, and several adjacent ones are int or Date, so order
	 * mistakes compile silently; java.util.Date and Date here are the same type.
	 */
	public List<Nomina> cargarNomina(int prestamo, String archivo, TableroControlVO tablero,
			boolean r1, boolean r2,  int idRegistro, int r, java.util.Date r4, Date r5, int r6, int r7, int r8,				 
								int r9,ClientInfoVO clientInfo) throws IOException;

	public List<String> validarNomina(String subnom, int anio, int quincena, boolean r1, boolean r2, String nombreArchivo, int idRegistro, int codFedDel, int idUsuario, int idClaveCargaNomina) throws IOException;

	public CifrasCtrlNom generarCifrasDeControl(String subnom, int anio, int quincena) throws IOException;

	public boolean eliminarArchivoErrores(String archivo);

	public double obtenerSueldoMaximoCotizacion();

	public double obtenPrecision();

	public double obtenNivelConfianza();

	public boolean existePagaduria(String subnom);

	public boolean pagaduriaAutorizadaAUsuario(String subnom, int idUsuario);
	
	//Consulta las nominas fallidas
	public List<Nomina> getNominasFallidas();
}
