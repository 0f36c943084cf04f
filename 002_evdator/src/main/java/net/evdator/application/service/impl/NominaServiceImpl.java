/*
 * Validates fixed-width payroll files and loads them as one Nomina per pagaduria code found in the
 * file, and also looks up, deletes and restarts payrolls already stored. Per-load state lives in
 * instance fields: the CargaNomina header, the map of Nomina by pagaduria code and three lists of
 * parsed records. init() resets that state at the start of validarNomina and cargarNomina.
 * validarNomina parses the file through validarFormato, sorts records by type, checks a random
 * sample with validarDatos and writes any errors to a file. cargarNomina parses the file again,
 * computes control totals, persists each Nomina with its records and runs ProcesoNominaService on
 * each one. Because the state is shared, one instance holds one load at a time.
 */
package net.evdator.application.service.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Set;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICargaNominaDAO;
import net.evdator.application.integration.dao.ICatalogoErroresDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusNominaDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosGeneralesDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.ICatalogoSalarioMinimoDAO;
import net.evdator.application.integration.dao.ICatalogoTipoNominaDAO;
import net.evdator.application.integration.dao.ICatalogoVariableDAO;
import net.evdator.application.integration.dao.ICifrasCtrlNomDAO;
import net.evdator.application.integration.dao.IIntentoCargaNomDAO;
import net.evdator.application.integration.dao.INominaDAO;
import net.evdator.application.integration.dao.INominaDetalleDAO;
import net.evdator.application.integration.dao.INominaInconsistenciasDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.CargaNomina;
import net.evdator.application.integration.entity.CatError;
import net.evdator.application.integration.entity.CatEstatusNom;
import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatParGeneral;
import net.evdator.application.integration.entity.CatSalariosMin;
import net.evdator.application.integration.entity.CatTipoNomina;
import net.evdator.application.integration.entity.CatVariable;
import net.evdator.application.integration.entity.CifrasCtrlNom;
import net.evdator.application.integration.entity.IntentoCargaNom;
import net.evdator.application.integration.entity.MedioRecibirNom;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.integration.entity.PagoCancelado;
import net.evdator.application.service.NominaService;
import net.evdator.application.service.ProcesoNominaService;
import net.evdator.application.service.TableroControlBEService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.utils.OperationUtil;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.TableroControlVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class NominaServiceImpl implements NominaService {

	@Autowired
	@Qualifier("catalogoParametrosGeneralesDAO")
	private ICatalogoParametrosGeneralesDAO catalogoParametrosGeneralesDAO;
	@Autowired
	@Qualifier("catalogoSalarioMinimoDAO")
	private ICatalogoSalarioMinimoDAO catalogoSalarioMinimoDAO;
	@Autowired
	@Qualifier("catalogoVariableDAO")
	private ICatalogoVariableDAO catalogoVariableDAO;
	@Autowired
	@Qualifier("nominaDAO")
	private INominaDAO nominaDAO;
	@Autowired
	@Qualifier("cargaNominaDAO")
	private ICargaNominaDAO cargaNominaDAO;
	@Autowired
	@Qualifier("nominaDetalleDAO")
	private INominaDetalleDAO nominaDetalleDAO;
	@Autowired
	@Qualifier("cifrasCtrlNomDAO")
	private ICifrasCtrlNomDAO cifrasCtrlNomDAO;
	@Autowired
	@Qualifier("intentoCargaNomDAO")
	private IIntentoCargaNomDAO intentoCargaNomDAO;
	@Autowired
	@Qualifier("catalogoEstatusNominaDAO")
	private ICatalogoEstatusNominaDAO catalogoEstatusNominaDAO;
	@Autowired
	@Qualifier("catalogoErroresDAO")
	private ICatalogoErroresDAO catalogoErroresDAO;
	@Autowired
	@Qualifier("catalogoTipoNominaDAO")
	private ICatalogoTipoNominaDAO catalogoTipoNominaDAO;
	@Autowired
	@Qualifier("catalogoPagaduriaDAO")
	private ICatalogoRamosPagaduriasDAO catalogoRamosPagaduriasDAO;
	@Autowired
	@Qualifier("procesoNominaService")
	private ProcesoNominaService procesoNominaService;
	@Autowired
	@Qualifier("tableroControlService")
	private TableroControlBEService tableroControlService;
	@Autowired
	@Qualifier("PagoPrestamoDAO")
	private IPagoPrestamoDAO pagosPrestamoDAO;
	@Autowired
	@Qualifier("nInconsistenciaDAO")
	private INominaInconsistenciasDAO nInconDAO;

	/**
	 * Header of the current load. init() recreates it and generaObjetoCargaNomina replaces it;
	 * each new Nomina and the control totals then point at this same object.
	 * reiniciarProcesoNomina also overwrites it with a stored header before changing that header's
	 * status.
	 */
	private CargaNomina cargaNomina;
	/**
	 * Keyed by the trimmed pagaduria code from columns 5 to 10 of each line. The line parsers add
	 * an entry the first time a code appears, so later lines with the same code share one Nomina
	 * instance.
	 */
	private Map<String, Nomina> nominas;
	/**
	 * Ordinary records parsed from 197-character lines. validarFormato clears it before each read,
	 * unlike the other two lists, which only init() empties.
	 */
	private List<NominaDetalle> detalleNomina;
	/**
	 * Filled by validarNomina with records taken out of detalleNomina whose getTipReg() is 2.
	 */
	private List<NominaDetalle> detalleNominaExtra;
	/**
	 * Records parsed from 145-character lines when the load's catalog type id is 3.
	 */
	private List<NominaDetalle> detalleNominaCancelaciones;
	/**
	 * ramo and pagaduria come from the caller and form the pagaduria key of the control totals
	 * built in generarCifrasDeControl.
	 */
	private Integer ramo;
	private String pagaduria;
	/**
	 * Number of decimal places passed to OperationUtil.redondear when rounding the control totals.
	 */
	private final int decimales = 2;

	public NominaServiceImpl() {
		// Runs init() here so the collections are never null, even before the first load.
		init();
	}

	/**
	 * Resets every per-load field. Callers must run this before each new file, because the parsers
	 * only ever add to nominas and to the cancellation list.
	 */
	private void init() {
		cargaNomina = new CargaNomina();
		nominas = new HashMap<String, Nomina>();
		detalleNomina = new ArrayList<NominaDetalle>();
		detalleNominaCancelaciones = new ArrayList<NominaDetalle>();
		detalleNominaExtra = new ArrayList<NominaDetalle>();
		ramo = 0;
		pagaduria = null;
	}

	/**
	 * Builds an example Nomina from year, fortnight and the composite pagaduria/ramo key. Returns
	 * the first match from the DAO's example search, or null when nothing matches.
	 */
	public Nomina consultarDatosNomina(String pagaduria, int ramo, int anio,
			int quincena, int tipoNom) {
		Nomina nomina = new Nomina();
		nomina.setAnio(anio);
		nomina.setQuincena(quincena);

		CatPagaduria catPagaduria = new CatPagaduria();
		CatPagaduriaId id = new CatPagaduriaId();
		id.setIdCatPagaduria(pagaduria);
		id.setIdCatRamo(ramo);
		catPagaduria.setId(id);

		nomina.setCatPagaduria(catPagaduria);
		List<Nomina> nom = this.findNominaByExample(nomina);
		if (nom != null && nom.size() > 0) {
			return nom.get(0);
		}
		return null;
	}

	public boolean eliminarDatosNomina(String pagaduria, int ramo, int anio,
			int quincena, int tipoNom) {
		// respuesta ends up true only when every Nomina found was deleted without an exception.
		boolean respuesta = false;
		boolean eliminacionCompleta = true;
		try {
			List<Nomina> nominasEliminadas = nominaDAO.obtenDatosNomina(
					pagaduria, ramo, anio, quincena, tipoNom);
			// A null or empty result means there is nothing to delete, so the method returns false
			// before the loan-payment query runs.
			if (nominasEliminadas == null
					|| (nominasEliminadas != null && nominasEliminadas.isEmpty()))
				return false;
			else {
				System.out.println(" 2 PROCESO DE ELIMINACION NOMINAS .............");
				for (int j = 0; j < nominasEliminadas.size(); j++) {
					try {
						System.out.println("SIZE nominasEliminadas "
								+ nominasEliminadas.size());
						Nomina nomina = nominasEliminadas.get(j);
						// This local shadows the cargaNomina field. If it is null, reading its id
						// below throws, and the inner catch then marks the deletion as incomplete.
						CargaNomina cargaNomina = nomina.getCargaNomina();
						if (cargaNomina == null) {
							System.out.println("cargaNomina NULL");
						} else if (cargaNomina.getCifrasCtrlNom() == null) {
							System.out.println("CifrasCtrlNom NULL");
						}
						// These rows point at the load header, so they are removed before the
						// Nomina delete that takes the header with it.
						List<CifrasCtrlNom> cifras = cifrasCtrlNomDAO
								.findByCargaNomina(cargaNomina
										.getIdCargaNomina());
						for (int k = 0; k < cifras.size(); k++) {
							CifrasCtrlNom cifra = cifras.get(k);
							System.out
									.println("Eliminando cifrascontrolnomina  ..");
							cifrasCtrlNomDAO.delete(cifra);
						}
						// Detail rows and inconsistencies refer to the Nomina, so they are deleted
						// before the Nomina itself.
						System.out.println("Eliminando NOMINA DETALLE ....");
						nominaDetalleDAO.deleteNominaDetalle(nomina);
						System.out.println("Eliminando Inconsistencias ....");
						nInconDAO.deleteInconsistencias(nomina);
						System.out.println("Eliminando nomina ....");
						// removing the Nomina removes its CargaNomina too (cascade)
						nominaDAO.delete(nomina);

					} catch (Exception e) {
						System.out.println("ERROR DELETING NOMINA" + e);
						eliminacionCompleta = false;
					}
				}
				// Composite key used to look up the loan payments tied to this pagaduria, ramo and
				// period.
				CatPagaduriaId cat_pago = new CatPagaduriaId();
				cat_pago.setIdCatPagaduria(pagaduria);
				cat_pago.setIdCatRamo(ramo);
				List<PagoPrestamoDAOVO> listapagosProcesar = pagosPrestamoDAO
						.consultaPagosParaEliminarNomina(cat_pago, anio,
								quincena);
				System.out.println("  listapagosProcesar size "
						+ listapagosProcesar.size());
				for (int i = 0; i < listapagosProcesar.size(); i++) {
					PagoPrestamoDAOVO pagopre = listapagosProcesar.get(i);
					PagoCancelado pagocancelado = new PagoCancelado();
					CatMotCanPago catmot = new CatMotCanPago();
					catmot.setIdCatMotCanPago(1);
					String repquin = "";
					// The fortnight is padded to two digits and the year follows it: fortnight 3
					// gives "03" followed by the year, and fortnight 12 gives "12" followed by the
					// year.
					if (quincena < 10) {
						repquin += "0";
					}
					repquin += (quincena) + "" + anio;
					pagocancelado.setRepQuin(repquin);
				}
			}
			respuesta = eliminacionCompleta;
		} catch (Exception e) {
			System.out.println("ERROR_NOMINA_SERVICE " + e);
			Log.info(e);
			throw ExceptionFactory.getInstance().createException(2);
		}
		return respuesta;
	}

	/**
	 * Finds the first Nomina for the period and pagaduria/ramo key and returns its load's stored
	 * file name. Returns an empty string when there is no match or the match has no load header.
	 */
	public String descargarNomina(String pagaduria, int ramo, int anio,int quincena, int tipoNom) {
		Nomina nomina = new Nomina();
		nomina.setAnio(anio);
		nomina.setQuincena(quincena);

		CatPagaduria catPagaduria = new CatPagaduria();
		CatPagaduriaId id = new CatPagaduriaId();
		id.setIdCatPagaduria(pagaduria);
		id.setIdCatRamo(ramo);
		catPagaduria.setId(id);
		nomina.setCatPagaduria(catPagaduria);

		List<Nomina> nom = this.findNominaByExample(nomina);
		if (nom != null && nom.size() > 0) {
			Nomina n = nom.get(0);
			if (n != null && n.getCargaNomina() != null) {
				return n.getCargaNomina().getNombreArchivo();
			} else {
				return "";
			}
		}
		return "";
	}

	/**
	 * Checks that a payroll exists for the fortnight before the one given. Fortnight 1 of year Y
	 * steps back to fortnight 24 of year Y-1, and fortnight 7 steps back to 6 of the same year.
	 * The check then searches by example with that period and the pagaduria/ramo key.
	 */
	public boolean validarCargaNomina(String pagaduria, int ramo, int anio,
			int quincena) {
		Nomina nomina = new Nomina();
		if (quincena == 1) {
			anio = anio - 1;
			quincena = 24;
		} else {
			quincena = quincena - 1;
		}
		nomina.setAnio(anio);
		nomina.setQuincena(quincena);

		CatPagaduria catPagaduria = new CatPagaduria();
		CatPagaduriaId id = new CatPagaduriaId();
		id.setIdCatPagaduria(pagaduria);
		id.setIdCatRamo(ramo);
		catPagaduria.setId(id);

		nomina.setCatPagaduria(catPagaduria);

		List<Nomina> nom = this.findNominaByExample(nomina);
		System.out.println("la lista de nomina en validar carga nomina"
				+ nom.size());
		// Returns true when at least one Nomina exists for the previous period.
		if (nom.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Delegates to the DAO, which decides what counts as an incomplete load.
	 */
	public List<CargaNomina> recuperarProcesosIncompletos() {
		return cargaNominaDAO.nominasProcesoIncompleto();
	}
	
	/**
	 * Returns every Nomina of the file only when ProcesoNominaService succeeded for all of them,
	 * and an empty list otherwise. Persisting happens before processing, so the saved Nominas
	 * remain even when the list comes back empty. An IOException from reading the file propagates
	 * to the caller.
	 */
	public List<Nomina> cargarNomina(int usuario, String archivoNomina,
			TableroControlVO data, boolean complementaria,
			boolean multigapaduria, int tipoNomina, int medio_recepcion,
			Date fecha_renrivan, Date fecha_oficina, int anioDesde,
			int quincenaDesde, int anioHasta, int quincenaHasta, ClientInfoVO client) throws IOException {
		System.out.println("----------INICIA CARGA DE ARCHIVO------------");
		init();
		this.ramo = data.getRamo();
		this.pagaduria = data.getPagaduria();
		boolean ejecutarexitoso = true;
		// The header is built with status id 1 and stored in the field, because the parsers called
		// from generarCifrasDeControl attach it to each new Nomina.
		cargaNomina = generaObjetoCargaNomina(1, usuario, archivoNomina,
				complementaria, tipoNomina, medio_recepcion);
		// Besides computing totals, this rereads the file through validarFormato. That repopulates
		// nominas and detalleNomina, which the loops below rely on.
		CifrasCtrlNom cifras = generarCifrasDeControl(archivoNomina, anioDesde,
				quincenaDesde);
		cargaNomina.setCifrasCtrlNom(cifras);
		System.out.println("dentro de cargarNomina");

		for (Nomina nom : nominas.values()) {
			// Every Nomina in the file takes the starting period passed in, whatever periods its
			// individual records carry.
			nom.setQuincena(quincenaDesde);
			nom.setAnio(anioDesde);
			nom.setCargaNomina(cargaNomina);
			System.out.println("dentro de cargarNomina: ramo:"
					+ nom.getCatPagaduria().getCatRamo().getIdCatRamo()
					+ " pagaduria:"
					+ nom.getCatPagaduria().getId().getIdCatPagaduria());
		}
		
		// Must run before the processing loop, because it attaches each Nomina's detail set, which
		// the loop below copies into a list.
		guardarNomina();
		System.out.println("Despues de guardar nomina");

		for (Nomina nom : nominas.values()) {
			System.out.println("Entro al ciclo");
			// The Nomina's detail set is copied into a list because ProcesoNominaService takes its
			// records through setRegistros.
			List<NominaDetalle> det = new ArrayList<NominaDetalle>();
			if (nom.getDetalle() != null && nom != null) {

				for(NominaDetalle detail: nom.getDetalle())
					det.add(detail);

			}
			System.out.println("si trae valores");
			
			// The same data object is reused on every pass, so each ejecutar call sees the
			// delegation and entity of the current Nomina. A non-numeric entity code throws
			// NumberFormatException out of the method.
			data.setDelegacion(nom 
					.getCatPagaduria()
					.getCatDelegacion()
					.getId()
					.getIdCatDelegacion());
			
			data.setEntidad(Integer.parseInt(nom
					.getCatPagaduria()
					.getCatDelegacion()
					.getId()
					.getIdCatEntidadFed().trim()));
			
			// The Nomina and its records are set on the service before each ejecutar call.
			procesoNominaService.setNomina(nom);
			procesoNominaService.setRegistros(det);
			// ejecutar comes first in the expression so it still runs for every Nomina after an
			// earlier failure. With the flag on the left, && would skip the call.
			ejecutarexitoso = procesoNominaService.ejecutar(nom, data, client)
					&& ejecutarexitoso;
		}

		List<Nomina> nominasList = new ArrayList<Nomina>();
		if (ejecutarexitoso)
			nominasList.addAll(nominas.values());
		System.out.println("el tamano total de nominas: " + nominasList.size());
		return nominasList;
	}

	/**
	 * Parses the file through validarFormato and discards its list of format errors. It then sums
	 * four amounts over the ordinary records only and rounds each to two places. For example,
	 * salaries of 1500.25 and 980.50 give a salary mass of 2480.75. The pagaduria key comes from
	 * the ramo and pagaduria fields, so those must be set before the call. Id 0 marks the totals
	 * as a new row.
	 */
	public CifrasCtrlNom generarCifrasDeControl(String nomina, int anioDesde,
			int quincenaDesde) throws IOException {
		validarFormato(nomina);
		System.out.println("Estoy en generar cifras de control");
		CifrasCtrlNom cifrasControl = new CifrasCtrlNom();
		double eDescuentoCreditoAdicional = 0.0d;
		double eDescuentoCreditoPersonal = 0.0d;
		double eMasaSueldoBasicoCotizacion = 0.0d;
		double eMasaTotalPercepcion = 0.0d;
		int qnaInicio = 0;
		int qnaFin = 0;
		for (NominaDetalle detalle : detalleNomina) {
			eDescuentoCreditoAdicional += detalle.getDescAdicional();
			eDescuentoCreditoPersonal += detalle.getDescPersonal();
			eMasaSueldoBasicoCotizacion += detalle.getSueldo();
			eMasaTotalPercepcion += detalle.getTotalPercepciones();
		}
		cifrasControl.setDescuentoCreditoAdicional(OperationUtil.redondear(
				eDescuentoCreditoAdicional, decimales));
		cifrasControl.setDescuentoCreditoPersonal(OperationUtil.redondear(
				eDescuentoCreditoPersonal, decimales));
		cifrasControl.setMasaSueldoBasicoCotizacion(OperationUtil.redondear(
				eMasaSueldoBasicoCotizacion, decimales));
		cifrasControl.setMasaTotalPercepcion(OperationUtil.redondear(
				eMasaTotalPercepcion, decimales));
		cifrasControl.setAnio(anioDesde);
		cifrasControl.setQuincena(quincenaDesde);

		CatPagaduria catPagaduria = new CatPagaduria();
		CatPagaduriaId id = new CatPagaduriaId();
		id.setIdCatPagaduria(pagaduria);
		id.setIdCatRamo(ramo);
		catPagaduria.setId(id);

		cifrasControl.setCatPagaduria(catPagaduria);
		cifrasControl.setCargaNomina(cargaNomina);
		cifrasControl.setIdCifrasCtrlNom(0);

		return cifrasControl;
	}

	/**
	 * Returns an empty list when the file is valid. Otherwise it returns the errors with the error
	 * file's path at index 0, and it records a failed attempt through guardarIntentoCargaNomina.
	 */
	public List<String> validarNomina(String archivoNomina, int tipoNomina,
			int usuario, boolean complementaria, boolean esMultipagaduria,
			String pagaduria, int ramo, int anio, int quincena,
			int medio_recepcion) throws IOException {
		init();
		this.ramo = ramo;
		this.pagaduria = pagaduria;
		ResourceBundle resource = ResourceBundle.getBundle("config");
		List<String> errores = new ArrayList<String>();
		cargaNomina = generaObjetoCargaNomina(1, usuario, archivoNomina,
				complementaria, tipoNomina, medio_recepcion);
		System.out.print("Carga Nomina generado." + cargaNomina.getIdUsuario());
		// The file is parsed only when this period has not been loaded yet and the previous
		// fortnight has a payroll. If either check fails, the record lists stay empty and only
		// that one error is reported.
		if (!consultarCargaNomina(pagaduria, ramo, anio, quincena)) {
			if (validarCargaNomina(pagaduria, ramo, anio, quincena)) {
				errores = validarFormato(archivoNomina);
			} else {
				String error = obtenerError(resource
						.getString("error.no.existe.nomina.previa"));
				errores.add(error);
			}

		} else {
			String error = obtenerError(resource
					.getString("error.nomina.ya.cargada"));
			errores.add(error);
		}
		System.out.print("los errores hasta ahora" + errores.size());
		System.out.print("detalleNomina." + detalleNomina.size());
		if (!detalleNomina.isEmpty())
			for (NominaDetalle detalle : detalleNomina) {
				if (detalle.getTipReg() == 2) {
					detalleNominaExtra.add(detalle);
				}
			}

		detalleNomina.removeAll(detalleNominaExtra);
		// Both values come from the variable catalog and fall back to 0 when missing. A confidence
		// of 0 makes every sample size 0.
		double precision = obtenPrecision();
		double nivelConfianza = obtenNivelConfianza();
		System.out.print("despues de obtener la confianza");

		// Format and period errors end validation here, before any type or content check.
		if (errores != null && !errores.isEmpty()) {
			System.out.print("si hay errores");
			guardarIntentoCargaNomina(cargaNomina, pagaduria, ramo);
			errores = generarArchivoErrores(errores, archivoNomina);
			return errores;
		}
		System.out.print("no hay errores");
		// These defaults apply when a config value is not numeric. Assignments already made are
		// kept: if nomina.tipo.cancelaciones fails to parse, ordinaria keeps its configured value
		// while cancelaciones, extraordinaria and mixta stay 3, 2 and 4.
		int tipoOrdinaria = 1;
		int tipoExtraordinaria = 2;
		int tipoCancelaciones = 3;
		int tipoMixta = 4;
		try {
			tipoOrdinaria = Integer.parseInt(resource
					.getString("nomina.tipo.ordinaria"));
			tipoCancelaciones = Integer.parseInt(resource
					.getString("nomina.tipo.cancelaciones"));
			tipoExtraordinaria = Integer.parseInt(resource
					.getString("nomina.tipo.extraordinaria"));
			tipoMixta = Integer
					.parseInt(resource.getString("nomina.tipo.mixta"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// An ordinary load may contain only ordinary records and needs at least one. Its sample is
		// checked only when that list is non-empty.
		if (cargaNomina.getCatTipoNomina().getIdTipoNomina() == tipoOrdinaria) {
			if (!detalleNominaCancelaciones.isEmpty()
					|| !detalleNominaExtra.isEmpty()) {
				String error = obtenerError(resource
						.getString("error.registros.no.coinciden.con.el.tipo.de.nomina"));
				errores.add(error);
			}
			if (detalleNomina.isEmpty()) {
				String error = obtenerError(resource
						.getString("error.nomina.vacia"));
				errores.add(error);
			} else {
				errores.addAll(validarDatos(detalleNomina, nivelConfianza,
						precision, usuario, esMultipagaduria));
			}
		} else if (cargaNomina.getCatTipoNomina().getIdTipoNomina() == tipoExtraordinaria) {
			if (detalleNominaExtra.isEmpty()) {
				String error = obtenerError(resource
						.getString("error.nomina.vacia"));
				errores.add(error);
			}
			if (detalleNomina.isEmpty() && detalleNominaCancelaciones.isEmpty()) {
				errores.addAll(validarDatos(detalleNominaExtra, nivelConfianza,
						precision, usuario, esMultipagaduria));
			} else {
				String error = obtenerError(resource
						.getString("error.registros.no.coinciden.con.el.tipo.de.nomina"));
				errores.add(error);
			}
		} else if (cargaNomina.getCatTipoNomina().getIdTipoNomina() == tipoCancelaciones) {
			if (detalleNominaCancelaciones.isEmpty()) {
				String error = obtenerError(resource
						.getString("error.nomina.vacia"));
				errores.add(error);
			}
			if (detalleNomina.isEmpty() && detalleNominaExtra.isEmpty()) {
				errores.addAll(validarDatos(detalleNominaCancelaciones,
						nivelConfianza, precision, usuario, esMultipagaduria));
			} else {
				String error = obtenerError(resource
						.getString("error.registros.no.coinciden.con.el.tipo.de.nomina"));
				errores.add(error);
			}
		} else if (cargaNomina.getCatTipoNomina().getIdTipoNomina() == tipoMixta) {
			if (detalleNomina.isEmpty() && detalleNominaExtra.isEmpty()
					&& detalleNominaCancelaciones.isEmpty()) {
				String error = obtenerError(resource
						.getString("error.nomina.vacia"));
				errores.add(error);
			} else {
				errores.addAll(validarDatos(detalleNomina, nivelConfianza,
						precision, usuario, esMultipagaduria));
				errores.addAll(validarDatos(detalleNominaExtra, nivelConfianza,
						precision, usuario, esMultipagaduria));
				errores.addAll(validarDatos(detalleNominaCancelaciones,
						nivelConfianza, precision, usuario, esMultipagaduria));
			}
		}

		// Content errors are handled like format errors: an attempt is saved and the messages are
		// written to the error file.
		if (errores != null && !errores.isEmpty()) {
			guardarIntentoCargaNomina(cargaNomina, pagaduria, ramo);
			errores = generarArchivoErrores(errores, archivoNomina);
		}

		System.out.print("los errores" + errores.size());
		return errores;
	}

	/**
	 * Reads the file line by line, resolving its name under the ruta.archivo directory. Line
	 * length and the load's catalog type pick the parser: 197 characters with type 1 go to the
	 * ordinary parser, and 145 characters with type 3 go to the cancellation parser. Any other
	 * line, or a line its parser rejects, produces an error naming its 1-based line number.
	 */
	private List<String> validarFormato(String archivoNomina)
			throws IOException {
		ResourceBundle resource = ResourceBundle.getBundle("config");
		List<String> errores = new ArrayList<String>();
		String rutaServidor = resource.getString("ruta.archivo");
		BufferedReader inputStream = new BufferedReader(new FileReader(
				resolverArchivo(rutaServidor, archivoNomina)));
		String linea;
		int i = 1;
		System.out.println("estoy en validarFormato");
		// Only the ordinary list is cleared here, so running this twice without init() does not
		// duplicate ordinary records.
		detalleNomina.clear();
		while ((linea = inputStream.readLine()) != null) {
			if (linea.length() == 197
					&& cargaNomina.getCatTipoNomina().getIdCatTipoNomina() == 1) {
				if (linea.length() == 197) {
					NominaDetalle detalle = obtenDetalleNominaOrdinaria(linea);
					if (detalle == null) {
						String errorId = resource
								.getString("error.formato.invalido");
						String error = obtenerError(errorId);
						errores.add("Linea " + i + ": " + error);
					} else
						detalleNomina.add(detalle);
				}
			} else {
				if (linea.length() == 145
						&& cargaNomina.getCatTipoNomina().getIdCatTipoNomina() == 3) {
					NominaDetalle detalle = obtenRegisroNominaCancelacion(linea);
					if (detalle == null) {
						String errorId = resource
								.getString("error.formato.invalido");
						String error = obtenerError(errorId);
						System.out.println("Linea " + i + ": " + error);
						errores.add("Linea " + i + ": " + error);
					} else
						detalleNominaCancelaciones.add(detalle);
				} else {
					String errorId = resource
							.getString("error.formato.invalido");
					String error = obtenerError(errorId);
					errores.add("Linea " + i + ":" + error);
				}
			}
			i++;
		}
		inputStream.close();
		System.out.println("los errores en validar formato" + errores);
		return errores;
	}

	/**
	 * Draws n distinct records at random, where n comes from calcularTamanioDeMuestra, and checks
	 * each one. The formula never makes n larger than the list size. The retry loop also needs at
	 * least n records that are distinct under equals. The pagaduria and authorization checks run
	 * once per sampled record, so one bad pagaduria is reported as many times as there are sampled
	 * records.
	 */
	private List<String> validarDatos(List<NominaDetalle> nominaDetalle,
			double nivelConfianza, double precision, int usuario,
			boolean esMultipagaduria) {
		ResourceBundle resource = ResourceBundle.getBundle("config");
		List<String> errores = new ArrayList<String>();
		Random random = new Random();
		List<NominaDetalle> nominaParcial = new ArrayList<NominaDetalle>();
		int tamMuestra = (int) calcularTamanioDeMuestra(nivelConfianza,
				nominaDetalle.size(), precision);
		int tamTotal = nominaDetalle.size();

		// Toma una muestra aleatoria, sin repetidos, de los registros de la nomina
		for (int i = 0; i < tamMuestra; i++) {
			NominaDetalle temp;
			do {
				temp = new NominaDetalle();
				temp = nominaDetalle.get(random.nextInt(tamTotal));
			} while (nominaParcial.contains(temp));
			nominaParcial.add(temp);
		}

		for (NominaDetalle detalle : nominaParcial) {
			// obtenerSueldoMaximoCotizacion is queried again for each record. When it returns 0,
			// every positive salary is reported as invalid.
			if (detalle.getSueldo() <= 0.0d
					|| detalle.getSueldo() > obtenerSueldoMaximoCotizacion()) {
				String error = obtenerError(resource
						.getString("error.sueldo.invalido"));
				errores.add(detalle.getNombre() + " : " + error);
			}
			if (nominas.size() <= 0) {
				String error = obtenerError(resource
						.getString("error.pagaduria.inexistente"));
				errores.add(error);
			}
			if (esMultipagaduria) {
				for (Nomina nom : nominas.values()) {
					if (!existePagaduria(nom.getCatPagaduria().getId()
							.getIdCatPagaduria())) {
						String error = obtenerError(resource
								.getString("error.pagaduria.inexistente"));
						errores.add(nom.getCatPagaduria().getId()
								.getIdCatPagaduria()
								+ " : " + error);
					}
				}
			} else {
				// Outside multi-pagaduria mode, a file with more than one pagaduria stops
				// validation at once with a single error.
				if (nominas.size() > 1) {
					String error = obtenerError(resource
							.getString("error.num.pagadurias.excedido"));
					errores.add(error);
					return errores;
				}
				for (Nomina nom : nominas.values()) {
					if (!existePagaduria(nom.getCatPagaduria().getId()
							.getIdCatPagaduria())) {
						String error = obtenerError(resource
								.getString("error.pagaduria.inexistente"));
						errores.add(nom.getCatPagaduria().getId()
								.getIdCatPagaduria()
								+ " : " + error);
					}
				}
			}
			// In multi-pagaduria mode, each pagaduria in the file is checked against the user
			// through pagaduriaAutorizadaAUsuario.
			if (esMultipagaduria) {
				for (Nomina nom : nominas.values()) {
					if (!pagaduriaAutorizadaAUsuario(nom.getCatPagaduria()
							.getId().getIdCatPagaduria(), usuario)) {
						String error = obtenerError(resource
								.getString("error.usuario.no.autorizado"));
						errores.add(nom.getCatPagaduria().getId()
								.getIdCatPagaduria()
								+ " : " + error);
					}
				}
			} else {
				if (nominas.size() > 1) {
					String error = obtenerError(resource
							.getString("error.num.pagadurias.excedido"));
					errores.add(error);
					return errores;
				}
				for (Nomina nom : nominas.values()) {
					if (!existePagaduria(nom.getCatPagaduria().getId()
							.getIdCatPagaduria())) {
						String error = obtenerError(resource
								.getString("error.usuario.no.autorizado"));
						errores.add(nom.getCatPagaduria().getId()
								.getIdCatPagaduria()
								+ " : " + error);
					}
				}
			}
		}
		System.out.println("la lista de errores despues de validar datos "
				+ errores.size());
		return errores;
	}

	/**
	 * Applies the finite-population sample-size formula for a proportion with p = 0.5: n =
	 * z²·0.25·N / (N·e² + z²·0.25). For z = 1.96, e = 0.05 and N = 1000, the numerator is 960.4
	 * and the denominator is 3.4604, so n is 277.5, which the caller's int cast truncates to 277.
	 */
	private double calcularTamanioDeMuestra(double nivelConfianza,
			double tamPoblacion, double precision) {
		double nivelConfianza2 = nivelConfianza * nivelConfianza; // Nivel de confianza al cuadrado
		double precision2 = precision * precision; // precision al cuadrado
		return (nivelConfianza2 * 0.5 * 0.5 * tamPoblacion)
				/ ((tamPoblacion * precision2) + (nivelConfianza2
						* 0.5 * 0.5));
	}

	/**
	 * Writes one error per line to a file named with the configured prefix plus the payroll file
	 * name, in the configured errors directory, replacing any earlier file. It then inserts the
	 * path into the caller's own list at index 0 and returns that same list.
	 */
	public List<String> generarArchivoErrores(List<String> errores,
			String archivoNomina) throws IOException {
		ResourceBundle resource = ResourceBundle.getBundle("config");
		String rutaArchivo = resource.getString("ruta.archivo.errores");
		String prefijoArchivoErrores = resource
				.getString("prefijo.archivo.errores");
		String ruta = rutaArchivo + prefijoArchivoErrores + archivoNomina;
		File archivoErrores = resolverArchivo(rutaArchivo,
				prefijoArchivoErrores + archivoNomina);
		if (archivoErrores.exists()) {
			archivoErrores.delete();
		}
		archivoErrores.createNewFile();
		FileWriter fileWriter = new FileWriter(archivoErrores);
		PrintWriter outputStream = new PrintWriter(fileWriter);
		for (String error : errores) {
			outputStream.println(error);
		}

		outputStream.flush();
		outputStream.close();
		fileWriter.close();

		// The inserted path is the plain concatenation, not the canonical path checked by
		// resolverArchivo.
		errores.add(0, ruta);

		return errores;
	}

	/**
	 * Canonicalizes ruta + nombre and rejects it with an IOException unless it lies under the base
	 * directory. The base is ruta itself when it ends in a separator, the parent of ruta when ruta
	 * is a file-name prefix, and the current directory when ruta is empty. With ruta "/base/in/",
	 * nombre "../x.txt" resolves to "/base/x.txt" and is rejected.
	 */
	private File resolverArchivo(String ruta, String nombre) throws IOException {
		File archivo = new File(ruta + nombre).getCanonicalFile();
		File base;
		if (ruta.isEmpty()) {
			base = new File(".");
		} else if (ruta.endsWith("/") || ruta.endsWith(File.separator)) {
			base = new File(ruta);
		} else {
			base = new File(ruta).getAbsoluteFile().getParentFile();
		}
		String basePath = base.getCanonicalPath();
		// The trailing separator keeps a sibling path such as "/base/inbox" from passing the
		// prefix check for "/base/in".
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		if (!archivo.getPath().startsWith(basePath)) {
			throw new IOException("Nombre de archivo invalido: " + nombre);
		}
		return archivo;
	}

	/**
	 * Builds an unsaved header with id 0 for the given user, file and reception medium. Its status
	 * and type are taken as the first catalog match by example, so an unknown id fails with an
	 * index error. Load and processing date and time are both set to now. complementaria is stored
	 * as "1" or "0".
	 */
	private CargaNomina generaObjetoCargaNomina(int status, int usuario,
			String nomina, boolean complementaria, int tipoNomina,
			int medio_recepcion) {

		CargaNomina cargaNomina = new CargaNomina();
		cargaNomina.setIdUsuario(usuario);
		cargaNomina.setNombreArchivo(nomina);

		cargaNomina.setIdCargaNomina(0);

		MedioRecibirNom medio = new MedioRecibirNom();
		medio.setIdMedioRecibirNom(medio_recepcion);
		medio.setIdMedioRecibirN(medio_recepcion);

		cargaNomina.setMedioRecibirNom(medio);

		CatEstatusNom statusNom = new CatEstatusNom();
		statusNom.setIdEstatusNomina(status);
		List estatus = catalogoEstatusNominaDAO.findByExample(statusNom);
		cargaNomina.setCatEstatusNom((CatEstatusNom) estatus.get(0));

		CatTipoNomina tipoNom = new CatTipoNomina();
		tipoNom.setIdTipoNomina(tipoNomina);
		List tipos = catalogoTipoNominaDAO.findByExample(tipoNom);
		cargaNomina.setCatTipoNomina((CatTipoNomina) tipos.get(0));

		Date now = Calendar.getInstance().getTime();
		cargaNomina.setFechaCarga(now);
		DateFormat timeFormat = DateFormat.getTimeInstance();
		cargaNomina.setHoraCarga(timeFormat.format(now));
		cargaNomina.setFechaProcesamiento(now);
		cargaNomina.setHoraProcesamiento(timeFormat.format(now));

		if (complementaria) {
			cargaNomina.setComplementaria("1");
		} else {
			cargaNomina.setComplementaria("0");
		}
		return cargaNomina;
	}

	/**
	 * Parses an ordinary record by fixed columns: ramo 0-5, pagaduria 5-10, renrivan 10-19, RFC
	 * 19-32, CURP 32-50, NSS 50-61, name 61-101, salary 101-113, CLABE 113-143, type 143, two
	 * periods 144-156, four amounts 156-184, total 184-196 and a final type digit at 196. Returns
	 * null on a catalog miss, a number-format failure or a final digit other than 1.
	 */
	private NominaDetalle obtenDetalleNominaOrdinaria(String linea) {
		NominaDetalle detalle = new NominaDetalle();
		detalle.setIdNominaDetalle(0);

		int tipoReg = 0;
		String pagaduriaString = linea.substring(5, 10);
		try {
			String ramoString = linea.substring(0, 5);
			Integer ramo = Integer.parseInt(ramoString);

			String pagaduria = pagaduriaString.trim();
			// A new pagaduria is registered in nominas before the rest of the line is parsed, so
			// it stays registered even if a later field fails.
			if (nominas.size() == 0 || !nominas.containsKey(pagaduria)) {
				CatPagaduria pag = new CatPagaduria();
				CatPagaduriaId id = new CatPagaduriaId(pagaduria, ramo);
				pag.setId(id);
				List<CatPagaduria> pags = catalogoRamosPagaduriasDAO
						.findByExampleCatRamoPagaduria(pag);

				if (pags == null || pags.isEmpty()) {
					System.out.println("No se encuentra el ramo o pagaduria");
					return null;
				}
				pag = pags.get(0);

				Nomina n = new Nomina();
				n.setIdNomina(0);
				n.setCatPagaduria(pag);
				n.setEliminado("0");
				n.setCargaNomina(cargaNomina);
				nominas.put(pagaduria, n);
			}
			detalle.setNomina(nominas.get(pagaduria));

			Integer renrivanInt = Integer.parseInt(linea.substring(10, 19));
			detalle.setRenrivan(renrivanInt);
			String rfc = linea.substring(19, 32);
			detalle.setRfc(rfc);
			String curp = linea.substring(32, 50);
			detalle.setCurp(curp);
			String nss = linea.substring(50, 61);
			detalle.setNss(nss);
			String nombre = linea.substring(61, 101);
			detalle.setNombre(nombre.trim());
			String sueldo = linea.substring(101, 111);
			String sueldoDec = linea.substring(111, 113);
			// Amounts are rebuilt by joining the integer and decimal digits with a point:
			// "0000012345" and "67" give 12345.67.
			detalle.setSueldo(Double.valueOf(sueldo + "." + sueldoDec));
			// the CLABE (18 digits) comes left-aligned in a field of 30
			String clabe = linea.substring(113, 143);
			detalle.setClabe(clabe.trim());
			Integer tipReg = Integer.parseInt(linea.substring(143, 144));
			detalle.setTipReg(tipReg);

			// Each period is six digits, year then fortnight, so "yyyyqq" is converted with
			// DateUtil.getDateFromQuincena(fortnight, year).
			String periodo = linea.substring(144, 150);
			Calendar fechaDesde = Calendar.getInstance();
			fechaDesde.setTime(DateUtil.getDateFromQuincena(Integer
					.parseInt(periodo.substring(4, 6)), Integer.parseInt(periodo
					.substring(0, 4))));
			detalle.setFechaDesde(fechaDesde.getTime());

			periodo = linea.substring(150, 156);
			Calendar fechaHasta = Calendar.getInstance();
			fechaHasta.setTime(DateUtil.getDateFromQuincena(Integer
					.parseInt(periodo.substring(4, 6)), Integer.parseInt(periodo
					.substring(0, 4))));
			detalle.setFechaHasta(fechaHasta.getTime());
			String descAdicional = linea.substring(156, 161);
			String descAdicionalDec = linea.substring(161, 163);
			detalle.setDescAdicional(Double.valueOf(descAdicional + "."
					+ descAdicionalDec));

			String descPersonal = linea.substring(163, 168);
			String descPersonalDec = linea.substring(168, 170);
			detalle.setDescPersonal(Double.valueOf(descPersonal + "."
					+ descPersonalDec));

			String importeTipoHab = linea.substring(170, 175);
			String importeTipoHabDec = linea.substring(175, 177);
			detalle.setImporteTipoHab(Double.valueOf(importeTipoHab + "."
					+ importeTipoHabDec));

			String descPensionAl = linea.substring(177, 182);
			String descPensionAlDec = linea.substring(182, 184);
			detalle.setDescPensionAl(Double.valueOf(descPensionAl + "."
					+ descPensionAlDec));

			String totalPercepciones = linea.substring(184, 194);
			String totalPercepcionesDec = linea.substring(194, 196);
			detalle.setTotalPercepciones(Double.valueOf(totalPercepciones + "."
					+ totalPercepcionesDec));
			tipoReg = Integer.parseInt(linea.substring(196, 197));

			if (tipoReg == 1)
				return detalle;
			else {
				System.out.println("tipo Registro !=1");
				return null;
			}
		} catch (NumberFormatException e) {
			System.out.println("Error al convertir numero");
			return null;
		}

	}

	/**
	 * Parses a 145-character cancellation record. The first 101 columns use the ordinary layout.
	 * Then come the salary at 101-113, the type at 113, which must be 3, two periods at 114-126,
	 * two 9-character amounts at 126-144 and a final digit at 144, which must be 1. Returns null
	 * on a catalog miss, a number-format failure or either type mismatch.
	 */
	private NominaDetalle obtenRegisroNominaCancelacion(String linea) {
		NominaDetalle detalleCancelacion = new NominaDetalle();

		System.out
				.println("\n\n\n\n\n" + "ramo          --> "
						+ linea.substring(0, 5) + "pagaduria     --> "
						+ linea.substring(5, 10) + "renrivan        --> "
						+ linea.substring(10, 19) + "rfc           --> "
						+ linea.substring(19, 32) + "curp          --> "
						+ linea.substring(32, 50) + "nss           --> "
						+ linea.substring(50, 61) + "nombre        --> "
						+ linea.substring(61, 101) + "sueldo        --> "
						+ linea.substring(101, 113) + "tipReg        --> "
						+ linea.substring(113, 114) + "periodo 1     --> "
						+ linea.substring(114, 120) + "periodo 2     --> "
						+ linea.substring(120, 126) + "descAdicional --> "
						+ linea.substring(126, 135) + "descPersonal  --> "
						+ linea.substring(135, 144) + "tipoReg       --> "
						+ linea.substring(144, 145) + "\n\n\n\n\n");

		int tipoReg = 0;
		try {

			Integer ramo = Integer.parseInt(linea.substring(0, 5));

			String pagaduria = linea.substring(5, 10).trim();
			if (nominas.size() == 0 || !nominas.containsKey(pagaduria)) {
				CatPagaduria pag = new CatPagaduria();
				CatPagaduriaId id = new CatPagaduriaId(pagaduria, ramo);
				pag.setId(id);
				List<CatPagaduria> pags = catalogoRamosPagaduriasDAO
						.findByExampleCatRamoPagaduria(pag);

				if (pags == null || pags.isEmpty()) {
					System.out.println("No se encuentra el ramo o pagaduria");
					return null;
				}
				pag = pags.get(0);

				Nomina n = new Nomina();
				n.setIdNomina(0);
				n.setCatPagaduria(pag);
				n.setEliminado("0");
				n.setCargaNomina(cargaNomina);
				nominas.put(pagaduria, n);
			}
			detalleCancelacion.setNomina(nominas.get(pagaduria));

			Integer renrivan = Integer.parseInt(linea.substring(10, 19));
			detalleCancelacion.setRenrivan(renrivan);

			String rfc = linea.substring(19, 32);
			detalleCancelacion.setRfc(rfc);

			String curp = linea.substring(32, 50);
			detalleCancelacion.setCurp(curp);

			String nss = linea.substring(50, 61);
			detalleCancelacion.setNss(nss);

			String nombre = linea.substring(61, 101);
			detalleCancelacion.setNombre(nombre.trim());

			// Unlike the ordinary parser, the amounts here have no implied decimal point; the text
			// is parsed as written, so "000001234.50" reads as 1234.5.
			Double sueldo = Double.parseDouble(linea.substring(101, 113));
			detalleCancelacion.setSueldo(sueldo);

			Integer tipReg = Integer.parseInt(linea.substring(113, 114));
			detalleCancelacion.setTipReg(tipReg);
			if (detalleCancelacion.getTipReg() != 3) {
				return null;
			}

			String periodo = linea.substring(114, 120);
			Calendar fechaDesde = Calendar.getInstance();
			fechaDesde.setTime(DateUtil.getDateFromQuincena(Integer
					.parseInt(periodo.substring(4, 6)), Integer.parseInt(periodo
					.substring(0, 4))));
			detalleCancelacion.setFechaDesde(fechaDesde.getTime());

			periodo = linea.substring(120, 126);
			Calendar fechaHasta = Calendar.getInstance();
			fechaHasta.setTime(DateUtil.getDateFromQuincena(Integer
					.parseInt(periodo.substring(4, 6)), Integer.parseInt(periodo
					.substring(0, 4))));
			detalleCancelacion.setFechaHasta(fechaHasta.getTime());

			Double descAdicional = Double.parseDouble(linea.substring(126, 135));
			detalleCancelacion.setDescAdicional(descAdicional);

			Double descPersonal = Double.parseDouble(linea.substring(135, 144));
			detalleCancelacion.setDescPersonal(descPersonal);

			tipoReg = Integer.parseInt(linea.substring(144, 145));

			if (tipoReg == 1) {
				return detalleCancelacion;
			}

			else
				return null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Returns the result of File.delete, which is false when nothing was removed.
	 */
	public boolean eliminarArchivoErrores(String ruta) {
		return new File(ruta).delete();
	}

	/**
	 * Finds the payroll for the period and makes its stored header the current cargaNomina, so
	 * actualizarEstatusNomina updates that header to status 7. Returns false when there is no
	 * payroll or no header.
	 */
	public boolean reiniciarProcesoNomina(String pagaduria, int ramo, int anio,
			int quincena) {
		Nomina nomina = consultarDatosNomina(pagaduria, ramo, anio, quincena, 0);
		if (nomina == null || nomina.getCargaNomina() == null) {
			return false;
		}
		cargaNomina = nomina.getCargaNomina();
		actualizarEstatusNomina(7);
		return true;
	}

	public double obtenPrecision() {
		// Reads the catalog variable "PRES". Any failure, including a missing variable, and any
		// value that is not positive give 0.
		try {
			CatVariable var = new CatVariable();
			var = catalogoVariableDAO
					.findByIdentificador("PRES");
			if (var.getValor() > 0.0d
					&& var.getValor() != null)
				return var.getValor();
			else
				return 0.0d;
		} catch (Exception e) {
			Log.debug(e + "no se obtuvo la presicion");
			return 0.0d;
		}
	}

	/**
	 * Obtiene el nivel de confianza del catalogo de variables.
	 * 
	 * @return el nivel de confianza, o 0 si no es valido o no se pudo obtener
	 */
	public double obtenNivelConfianza() {

		// Follows the same pattern as obtenPrecision. Returning 0 makes calcularTamanioDeMuestra
		// yield 0, so validarDatos then checks no record.
		try {
			CatVariable var = new CatVariable();
			var = catalogoVariableDAO
					.findByIdentificador("NIV_CONF");
			if (var.getValor() > 0.0d
					&& var.getValor() != null)
				return var.getValor();
			else
				return 0.0d;
		} catch (Exception e) {
			Log.debug(e + "no se obtuvo la confianza");
			return 0.0d;
		}
	}

	private boolean consultarCargaNomina(String pagaduria, int ramo, int anio,
			int quincena) {
		// A pagaduria code that does not parse as an integer counts as not loaded, and the DAO is
		// not called. The DAO takes the fortnight before the year.
		try {
			Integer.parseInt(pagaduria);
			return cargaNominaDAO.consultarCargaNomina(pagaduria, ramo, quincena,
					anio);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Looks the pagaduria up by its code alone, without a ramo. Any non-null result counts as
	 * existing.
	 */
	public boolean existePagaduria(String pagaduria) {
		try {
			CatPagaduria cat = catalogoRamosPagaduriasDAO
					.findByIdCatRPagaduria(pagaduria);
			if (cat == null)
				return false;
			else
				return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private List<Nomina> findNominaByExample(Nomina nom) {
		return nominaDAO.findByExample(nom);
	}

	/**
	 * Saves a failed attempt with the user and the load time of the given header. It uses the
	 * catalog pagaduria when found and the bare key object otherwise. Id 0 makes the merge a new
	 * row.
	 */
	private void guardarIntentoCargaNomina(CargaNomina cargaNomina,
			String pagaduria, int ramo) {
		IntentoCargaNom intentoCarga = new IntentoCargaNom();
		intentoCarga.setIdUsuario(cargaNomina.getIdUsuario());
		intentoCarga.setFechaCarga(cargaNomina.getFechaCarga());
		intentoCarga.setHoraCarga(cargaNomina.getHoraCarga());

		CatPagaduria pag = new CatPagaduria();
		CatPagaduriaId id = new CatPagaduriaId(pagaduria, ramo);
		pag.setId(id);
		List<CatPagaduria> pags = catalogoRamosPagaduriasDAO
				.findByExampleCatRamoPagaduria(pag);

		if (pags != null && !pags.isEmpty()) {
			pag = pags.get(0);
		}

		intentoCarga.setCatPagaduria(pag);

		intentoCarga.setIdIntentoCargaNom(0);
		intentoCargaNomDAO.merge(intentoCarga);
	}

	/**
	 * Gives each Nomina the set of ordinary records whose getNomina() is that same instance
	 * (compared with ==), then merges it. This grouping works because the parsers hand every
	 * record of a code the single Nomina stored in the map. Cancellation and extraordinary records
	 * are not attached here.
	 */
	private void guardarNomina() {
		boolean nominaGuardada = false;
		for (Nomina nom : nominas.values()) {
			System.out.println("---BD---Nomina guardada.");
			Set<NominaDetalle> detalleSet = new HashSet<NominaDetalle>();
			for (NominaDetalle detalle : detalleNomina) {
				if (detalle.getNomina() == nom) {
					detalleSet.add(detalle);
				}
			}
			nom.setDetalle(detalleSet);
			nominaDAO.merge(nom);
			nominaGuardada = true;
		}
		System.out.println("se guardo la nomina" + nominaGuardada);
	}

	/**
	 * Needs cargaNomina to hold a stored header, as set by reiniciarProcesoNomina. The status is
	 * the first catalog match for the id.
	 */
	private void actualizarEstatusNomina(int estatus) {
		CatEstatusNom estatusNom = new CatEstatusNom();
		estatusNom.setIdEstatusNomina(estatus);
		List estatusList = catalogoEstatusNominaDAO.findByExample(estatusNom);
		cargaNomina.setCatEstatusNom((CatEstatusNom) estatusList.get(0));
		cargaNominaDAO.update(cargaNomina);
	}

	/**
	 * The identifier is a config value that should hold a numeric catalog id. A missing or empty
	 * description returns the literal "error.no.identificado". A non-numeric identifier returns
	 * the text under error.default.error in config.
	 */
	private String obtenerError(String identificador) {
		try {
			CatError error = catalogoErroresDAO
					.findByIdCatError(Integer.parseInt(identificador));
			if (error == null || error.getDescripcion().equals("")) {
				return "error.no.identificado";
			} else {
				return error.getDescripcion();
			}
		} catch (NumberFormatException e) {
			ResourceBundle resource = ResourceBundle
					.getBundle("config");
			return resource.getString("error.default.error");
		}
	}

	/**
	 * Computes the maximum salary as parameter × daily minimum wage × 30, using the last parameter
	 * of type "O" and the last non-deleted minimum wage. The parameter is truncated to an integer
	 * first. For example, a parameter of 25 with a wage of 100.0 gives 75000. An empty list leaves
	 * its factor at 0, and any exception returns 0.
	 */
	public double obtenerSueldoMaximoCotizacion() {
		try {
			List<CatParGeneral> listaParametros = new LinkedList<CatParGeneral>();
			CatParGeneral cat = new CatParGeneral();
			cat.setTipoParametro("O");
			List lista = new LinkedList();
			CatSalariosMin min = new CatSalariosMin();
			min.setEliminado("0");
			double parametro = 0.0d, sal = 0.0d, resultado = 0.0d;

			listaParametros = catalogoParametrosGeneralesDAO
					.findByExample(cat);
			lista = catalogoSalarioMinimoDAO.findByExample(min);
			if (listaParametros.size() > 0) {
				for (CatParGeneral par : listaParametros) {
					parametro = par.getParametro().intValue();
				}
			}
			if (lista.size() > 0) {
				for (Iterator it = lista.iterator(); it.hasNext();) {
					CatSalariosMin salarios = (CatSalariosMin) it.next();
					sal = salarios.getSalarioDiario();
				}
			}
			resultado = parametro * sal * 30;
			System.out.println("El resultado" + resultado);
			return resultado;
		} catch (Exception e) {
			Log.debug("Error al obtener el sueldo maximo" + e);
			return 0.0d;
		}

	}

	/**
	 * Returns true when the DAO finds at least one row for the pagaduria and the second argument.
	 * validarDatos passes the user id as that argument. Any exception returns false.
	 */
	public boolean pagaduriaAutorizadaAUsuario(String pagaduria, int renrivan) {
		try {
			List<Object> l = nominaDetalleDAO.buscarUsuarioPagaduria(pagaduria, renrivan);
			if (l.size() <= 0 || l == null)
				return false;
			else {
				System.out.println("El tamano" + l.size());
				return true;
			}
		} catch (Exception e) {
			Log.debug("Error al obtener la pagaduria" + e);
			return false;
		}
	}

	/**
	 * These accessors let the injected DAOs be read or replaced after construction.
	 */
	public void setNominaDAO(INominaDAO nominaDAO) {
		this.nominaDAO = nominaDAO;
	}

	public INominaDAO getNominaDAO() {
		return nominaDAO;
	}

	public void setCargaNominaDAO(ICargaNominaDAO cargaNominaDAO) {
		this.cargaNominaDAO = cargaNominaDAO;
	}

	public ICargaNominaDAO getCargaNominaDAO() {
		return cargaNominaDAO;
	}

	public void setNominaDetalleDAO(INominaDetalleDAO nominaDetalleDAO) {
		this.nominaDetalleDAO = nominaDetalleDAO;
	}

	public INominaDetalleDAO getNominaDetalleDAO() {
		return nominaDetalleDAO;
	}

	public void setCifrasCtrlNomDAO(ICifrasCtrlNomDAO cifrasCtrlNomDAO) {
		this.cifrasCtrlNomDAO = cifrasCtrlNomDAO;
	}

	public ICifrasCtrlNomDAO getCifrasCtrlNomDAO() {
		return cifrasCtrlNomDAO;
	}

	public void setIntentoCargaNomDAO(IIntentoCargaNomDAO intentoCargaNomDAO) {
		this.intentoCargaNomDAO = intentoCargaNomDAO;
	}

	public IIntentoCargaNomDAO getIntentoCargaNomDAO() {
		return intentoCargaNomDAO;
	}

	public ICatalogoEstatusNominaDAO getCatalogoEstatusNominaDAO() {
		return catalogoEstatusNominaDAO;
	}

	public void setCatalogoEstatusNominaDAO(
			ICatalogoEstatusNominaDAO catalogoEstatusNominaDAO) {
		this.catalogoEstatusNominaDAO = catalogoEstatusNominaDAO;
	}

	public ICatalogoTipoNominaDAO getCatalogoTipoNominaDAO() {
		return catalogoTipoNominaDAO;
	}

	public void setCatalogoTipoNominaDAO(
			ICatalogoTipoNominaDAO catalogoTipoNominaDAO) {
		this.catalogoTipoNominaDAO = catalogoTipoNominaDAO;
	}

	public ICatalogoRamosPagaduriasDAO getCatalogoRamosPagaduriasDAO() {
		return catalogoRamosPagaduriasDAO;
	}

	public void setCatalogoRamosPagaduriasDAO(
			ICatalogoRamosPagaduriasDAO catalogoRamosPagaduriasDAO) {
		this.catalogoRamosPagaduriasDAO = catalogoRamosPagaduriasDAO;
	}

	/**
	 * Delegates to the DAO, which decides what counts as a failed payroll.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Nomina> getNominasFallidas() {
		return nominaDAO.getNominasFallidas();
	}

}
