/*
 * Runs one payroll load through matching, validation and posting. cargaNomina loads the payroll
 * and its detail rows into instance fields, homologar gives each row a RENRIVAN number or rejects
 * it, and validarConsistencia, with nominaEsDoble and rechazaCargaNomina, decides whether the load
 * is accepted. When it is, realizarMovPago posts payments against the beneficiary's active credits
 * and asks RegularizacionService for new conditions when the discount and the discount order
 * disagree or no order applies; actualizaSaldos then refreshes balances and merges deductions. All
 * steps share the lists, the header and the flags held in fields, so ejecutar's call order is
 * required and two runs on one instance at once would mix their rows.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import net.evdator.application.integration.dao.ICargaNominaDAO;
import net.evdator.application.integration.dao.ICatalogoFormaRegularizacionDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IDeduccionesDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.INominaDAO;
import net.evdator.application.integration.dao.INominaDetalleDAO;
import net.evdator.application.integration.dao.INominaInconsistenciasDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.dao.IPlazaDAO;
import net.evdator.application.integration.dao.IRegularizacionDAO;
import net.evdator.application.integration.entity.CatEstatusNom;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.FormaPago;
import net.evdator.application.integration.entity.NInconsistencias;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.integration.utils.Constants;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.service.EnviarCorreoService;
import net.evdator.application.service.ProcesoNominaService;
import net.evdator.application.service.RegularizacionService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.service.TableroControlBEService;
import net.evdator.application.vo.CalculoRegularizacionVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.EmailVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.TableroControlVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * This class set the logic to read the nomina and to homologate the info with
 * the database
 */
public class ProcesoNominaServiceImpl implements ProcesoNominaService {

	@Autowired
	@Qualifier("cPlazaDAO")
	private IPlazaDAO plazaDAO;

	@Autowired
	@Qualifier("cDeduccionesDAO")
	private IDeduccionesDAO deduccionesDAO;

	@Autowired
	@Qualifier("cRegularizacionService")
	private RegularizacionService regularizacionService;

	@Autowired
	@Qualifier("cDerechohabienteDAO")
	private IDerechohabienteDAO derechoHabienteDAO;

	@Autowired
	@Qualifier("cEstatusPrestamoDAO")
	private IEstatusPrestamoDAO estatusPrestamoDAO;

	@Autowired
	@Qualifier("movimientoPagosDAO")
	private IPagoPrestamoDAO pagoPrestamoDAO;

	@Autowired
	@Qualifier("cCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;

	@Autowired
	@Qualifier("crudOrdenesDescuentoDAO")
	private IOrdenesDescuentoDAO ordenesDescuentoDAO;

	@Autowired
	@Qualifier("regularizacionDAO")
	private IRegularizacionDAO regularizacionDAO;

	@Autowired
	@Qualifier("catalogoRamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO catalogoRamoPensionadoDAO;

	@Autowired
	@Qualifier("nominaDAO")
	private INominaDAO nominaDAO;

	@Autowired
	@Qualifier("beanCargaNominaDAO")
	private ICargaNominaDAO cargaNominaDAO;

	@Autowired
	@Qualifier("nominaDetalleDAO")
	private INominaDetalleDAO nominaDetalleDAO;

	/**
	 * Spring fills this field after the constructor has run, so the injected service replaces the
	 * instance made there. homologar uses it both for the candidate list and for the CURP, NSS and
	 * name-plus-RFC lookups.
	 */
	@Autowired
	@Qualifier("consultarAVService")
	private ConsultarAVService consultarAVService;

	@Autowired
	@Qualifier("ActualizarSaldoETLService")
	private ActualizarSaldoETLService actualizarSaldo;

	@Autowired
	@Qualifier("enviarCorreoService")
	private EnviarCorreoService enviarCorreoSer;

	@Autowired
	@Qualifier("reportingService")
	private ReportingServiceBeanService reportingService;

	@Autowired
	@Qualifier("crudCatalogoFormaRegularizacionDAO")
	private ICatalogoFormaRegularizacionDAO formaReguDao;
	
	@Autowired
	@Qualifier("TableroControlBEService")
	private TableroControlBEService tableroControl;
	
	@Autowired
	@Qualifier("nInconsistenciaDAO")
	private INominaInconsistenciasDAO nInconDAO;

	/**
	 * Detail rows of the loaded payroll. homologar and validarConsistencia remove the rows they
	 * reject, and nominaEsDoble scans what is left.
	 */
	private List<NominaDetalle> registros;
	/**
	 * Rejected rows of the current run. rechazaCargaNomina adds up their discounts, and a row
	 * appears once for every check it failed.
	 */
	private List<NominaDetalle> listNominaInconsistencias;
	/**
	 * Rows that received a RENRIVAN number. guardarNomina stores this list, and realizarMovPago
	 * and actualizaSaldos walk it for payments and balances.
	 */
	private List<NominaDetalle> nominaDetHomologada;
	/**
	 * Payroll header chosen by cargaNomina. Its year, quincena, pagaduria, ramo and load type feed
	 * every later step, and its CargaNomina carries the processing status.
	 */
	private Nomina nomina;
	/**
	 * Unsaved inconsistency entities built by guardaObjetoNInconsistencia during homologar,
	 * validarConsistencia and nominaEsDoble. guardaListaInconsistencias persists them.
	 */
	private List<NInconsistencias> listNinconsistencias;
	
	/**
	 * Lets the TableroControlBEService be replaced without field injection.
	 */
	public void setTableroControlBEService(TableroControlBEService tcService){
		this.tableroControl = tcService;
	}
	/**
	 * Sum of the personal and additional discounts of every loaded row, taken before any row is
	 * rejected. rechazaCargaNomina compares the rejected discounts against 3% of this value.
	 */
	private double sumaDescuentos = 0;
	/**
	 * Set by realizarMovPago just before each payment. incorporarPago and creaPagoPrestamoEntity
	 * post the personal discount when it is true and the additional discount when it is false.
	 */
	private boolean esPersonal;
	/**
	 * Reset at the start of every realizarMovPago call. It is set once a row carrying no discount
	 * at all is reached.
	 */
	private boolean sinDescuento = false;

	/**
	 * Loaded once per instance from the "config" bundle. validaRfc reads the validacion.numero
	 * pattern from it to check an RFC's two-digit year.
	 */
	ResourceBundle resource = ResourceBundle.getBundle("config");

	public ProcesoNominaServiceImpl() {
		super();
		nomina = new Nomina();
		registros = new ArrayList<NominaDetalle>();
		nominaDetHomologada = new ArrayList<NominaDetalle>();
		listNominaInconsistencias = new ArrayList<NominaDetalle>();
		listNinconsistencias = new ArrayList<NInconsistencias>();
		// Default lookup service for homologar. Field injection or setConsultarAVService replaces
		// it.
		consultarAVService = new ConsultarAVServiceImpl();
	}

	/**
	 * Replaces the detail rows. cargaNomina overwrites them again from the DAO, so this only
	 * matters for callers that skip cargaNomina.
	 */
	public void setRegistros(List<NominaDetalle> detalle) {
		registros = detalle;
	}

	/**
	 * Sets the header directly. cargaNomina overwrites it with the first stored payroll matching
	 * its example.
	 */
	public void setNomina(Nomina nomina) {
		this.nomina = nomina;
	}

	/**
	 * Returns true only when the payroll loads with rows, validarConsistencia accepts it,
	 * realizarMovPago finishes and actualizaSaldos counts every row. Status path: a rejected load
	 * goes to 2; an accepted one gets 4, then 5, then 6 after payments and 7 after balances.
	 * Failed payments set 4 again, and failed balances leave 6.
	 */
	public boolean ejecutar(Nomina nomina, TableroControlVO data,
			ClientInfoVO client) {

		Log.info("ProcesoNominaService.ejecutar()");
		
		boolean exitoso = false;
		// No matching payroll, or a payroll without detail rows, returns false before any status
		// is written or any row is touched.
		if (!cargaNomina(nomina, data)) {
			return exitoso;
		}
		// Runs before homologar so the total still includes rows that are rejected later. The 3%
		// threshold is therefore taken on the whole payroll.
		obtenerSumaDescuentosNomina();
		homologar();
		// Stores every homologated row, with the RENRIVAN number homologation gave it, before
		// validarConsistencia runs. Rows rejected there are stored as well.
		guardarNomina(data);
		// A false result sends the load to status 2. Rows that validarConsistencia rejects were
		// already merged by guardarNomina with their numbers.
		boolean valido = validarConsistencia();
		
		// What is saved here are the entries this run collected, by homologar,
		// validarConsistencia and nominaEsDoble.
		guardaListaInconsistencias(listNinconsistencias);

		if (valido) {
			// Both statuses are set in turn, so the header leaves this step at 5 before any
			// payment is posted.
			actualizarEstatusNomina(4, data);
			actualizarEstatusNomina(5, data);
			boolean integropagos = false;

			// An exception here leaves integropagos false. The status then goes back to 4 and
			// balances are never updated.
			try {
				integropagos = realizarMovPago(data, client);

			} catch (Exception ex) {
				exitoso=false;
			}

			if (integropagos) {
				actualizarEstatusNomina(6, data);
				boolean actualizoSaldos = false;
				// An exception leaves actualizoSaldos false, so the load stays at status 6 and
				// ejecutar returns false.
				try {
					actualizoSaldos = actualizaSaldos(client);
				} catch (Exception excep) {
					exitoso=false;
				}

				if (actualizoSaldos) {
					actualizarEstatusNomina(7, data);
					exitoso = true;
				}else{
					actualizarEstatusNomina(6, data);
				}
			}else{
				actualizarEstatusNomina(4, data);
			}
			
		} else {
			actualizarEstatusNomina(2, data);
		}
		return exitoso;
	}
	
	/**
	 * Se guarda la tabla de inconsistencias
	 * 
	 * @param listaNinconsistencias
	 */
	public void guardaListaInconsistencias(List<NInconsistencias> listaNinconsistencias){
		// The loop stops at the first save that throws: later entries are not attempted and the
		// error is only logged at debug level. An empty list logs its size of 0 and saves nothing.
		try{
			Log.info("ProcesoNominaService.guardaListaIncosistencias()" + listaNinconsistencias.size());
			if(listaNinconsistencias.size()>0){
				// Each entry is saved on its own through the DAO, in the order the checks added
				// them.
				for (NInconsistencias nIncon : listaNinconsistencias) {
					
					Log.info("------------------------\n ID NOMINA " + nIncon.getIdNomina() + " \n " +
							"ID INCONSISTENCIA " + nIncon.getIdCatError());
					
					nInconDAO.save(nIncon);
				}
			}
		}catch(Exception e){
			Log.debug(e + "no se guardo la lista de inconsistencias");
			
		}
	}

	/**
	 * This method set the info of the nomina to process
	 * 
	 * @param nomina1
	 * @return
	 */
	public boolean cargaNomina(Nomina nomina1, TableroControlVO data) {

		// The argument acts as a query example. When several stored payrolls match, the first one
		// returned becomes the nomina field used by every later step.
		List<Nomina> nominas = this.nominaDAO.findByExample(nomina1);
		if (nominas != null && nominas.size() >= 1) {
			nomina = nominas.get(0);

			Log.info("la nomina en cargaNomina " + nomina.getIdNomina());

			NominaDetalle detalle = new NominaDetalle();
			detalle.setNomina(nomina);
			// Rows come from the stored detail of that payroll and replace whatever setRegistros
			// left.
			this.registros = this.nominaDetalleDAO.findByNomina(nomina);

			if (this.registros == null || this.registros.size() == 0) {
				return false;
			} else {
				// Clears the rejected and the homologated rows so the 3% check, the storage and the
				// payments only see this run's rows (the service outlives one payroll), and the
				// inconsistency entries so only this run's are saved.
				this.listNominaInconsistencias = new ArrayList<NominaDetalle>();
				this.nominaDetHomologada = new ArrayList<NominaDetalle>();
				this.listNinconsistencias = new ArrayList<NInconsistencias>();
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * This method perform the homologation process in the entity
	 * NominaDetalle and insert any new nomina in the listNominaInconsistencias
	 * 
	 * @return
	 */
	public boolean homologar() {

		// Set as soon as one row cannot be matched by any step; it decides the boolean returned at
		// the end.
		boolean nominaParcialmenteHomologada = false;

		// An empty row list skips all matching, and the method returns true.
		if (this.registros.size() > 0) {
			// Obtiene la lista de los derechohabientes de la pagaduria y ramo
			// de la nomina
			CatPagaduriaId catPagaduria = new CatPagaduriaId();
			// Builds the key from the loaded header's pagaduria id and ramo id. The AV service
			// returns the beneficiaries registered under that key, and they are the only
			// candidates for the local comparison.
			catPagaduria.setIdCatPagaduria(nomina.getCatPagaduria().getId()
					.getIdCatPagaduria());
			catPagaduria.setIdCatRamo(nomina.getCatPagaduria().getCatRamo()
					.getIdCatRamo());

			List<Derechohabiente> registrosAV = consultarAVService
					.buscarDerechohabiente(catPagaduria);

			// With no candidates the whole row loop is skipped. nominaDetHomologada then stays
			// empty, so the later steps store, pay and update nothing for this payroll.
			if (registrosAV.size() > 0) {
				// La lista de nominaDetalle con sus registros a eliminar de la
				// lista
				List<NominaDetalle> registrosPorEliminar = new ArrayList<NominaDetalle>();

				// Aqui ya tenemos la lista de los registros en nominaDetalle de
				// la pagaduria seleccionada
				for (NominaDetalle nominaDet : this.registros) {

					Log.info("nombre de nominaDet: " + nominaDet.getNombre()
							+ "." + nominaDet.getCurp());

					// Becomes 1 when any step assigns a number. The AV lookups below run only
					// while it is still 0.
					int seHomologo = 0;
					// Compara datos de nominaDetalle con los de la nomina AV
					for (Derechohabiente derechoHa : registrosAV) {
						if (nominaDet != null) {
							// Only rows still without an RENRIVAN number are matched, and only
							// against derechohabientes that have a non-zero one. CURP is tried
							// first, then NSS, then full name plus RFC.
							if ((nominaDet.getRenrivan() == 0 || nominaDet
									.getRenrivan() == 0)
									&& (derechoHa.getNumRenrivan() != null && derechoHa
											.getNumRenrivan() != 0)) {
								// Inicia la homologacion por CURP
								if (nominaDet.getCurp() != null
										&& nominaDet.getCurp()
												.equalsIgnoreCase(
														derechoHa.getCurp())) {
									// A CURP match also needs the row name to equal the
									// beneficiary's nombre, primer apellido and segundo apellido
									// joined by single spaces, ignoring case. For example "A B C"
									// matches nombre A, apellidos B and C.
									if (nominaDet.getNombre().equalsIgnoreCase(
											derechoHa.getNombre()
													+ " "
													+ derechoHa
															.getPrimerApellido()
													+ " "
													+ derechoHa
															.getSegundoApellido())) {

										nominaDet.setRenrivan(derechoHa
												.getNumRenrivan());
										
										Log.info("por el curp");
										this.nominaDetHomologada.add(nominaDet);
										seHomologo = 1;
										// Moves on to the next beneficiary. The row now holds a
										// non-zero number, so the outer test fails for the
										// remaining candidates and the row is added to
										// nominaDetHomologada only once.
										continue;
									}
									// A CURP hit with a different name stops scanning the
									// candidates, leaving the row to the AV lookups below.
									break;
									// Inicia la homologacion por NSS
								} else if (nominaDet.getNss() != null
										&& nominaDet.getNss().equalsIgnoreCase(
												derechoHa
														.getNumeroSeguridadSocial())
										&& !nominaDet.getNss()
												.equalsIgnoreCase("00000000000")
										&& !derechoHa
												.getNumeroSeguridadSocial()
												.equalsIgnoreCase(
														"00000000000")) {
									// On an NSS hit, the row name is compared with the
									// beneficiary's nombre field alone, not with the full name
									// built for CURP.
									if (nominaDet.getNombre()
											.equalsIgnoreCase(
													derechoHa.getNombre())) {
										nominaDet.setRenrivan(derechoHa
												.getNumRenrivan());
										
										Log.info("por el nss");
										this.nominaDetHomologada.add(nominaDet);
										seHomologo = 1;
										continue;
									}
									// As with CURP, an NSS hit whose name differs ends the scan
									// for this row.
									break;
									// Inicia la homologacion por nombre y rfc
								} else {
									// Reached when neither CURP nor NSS matched this candidate.
									// Both the full name and the RFC must match; a miss keeps
									// scanning the next beneficiary.
									if (nominaDet.getNombre() != null
											&& nominaDet.getNombre()
													.equalsIgnoreCase(
															derechoHa
																	.getNombre()
																	+ " "
																	+ derechoHa
																			.getPrimerApellido()
																	+ " "
																	+ derechoHa
																			.getSegundoApellido())) {
										if (nominaDet.getRfc() != null
												&& nominaDet.getRfc()
														.equalsIgnoreCase(
																derechoHa
																		.getRfc())) {
											nominaDet.setRenrivan(derechoHa
													.getNumRenrivan());
											
											Log.info("por el nombre");
											this.nominaDetHomologada.add(nominaDet);
											seHomologo = 1;
											// Ends the scan once the name and the RFC both
											// matched.
											break;
										}
									}
								}
							}
						}
					}

					// Si no se homologo, consulta AV y busca por CURP
					if (seHomologo == 0) {
						// Asks the AV service by CURP alone, passing empty strings for the other
						// five criteria. When several numbers come back, the first one is taken.
						List<Integer> numRenrivan = consultarAVService
								.obtenerRenrivan("", nominaDet.getCurp(), "", "",
										"", "");
						if (numRenrivan != null && numRenrivan.size() > 0) {
							nominaDet.setRenrivan(numRenrivan.get(0));
							seHomologo = 1;
							
							Log.info("por consultarAVService con el CURP" + numRenrivan);
						}
						// The row joins nominaDetHomologada here whether or not this lookup found
						// a number. If the NSS and name lookups also fail, it is taken out again
						// together with the other rejected rows.
						this.nominaDetHomologada.add(nominaDet);
					}

					// Si no lo logra homologar consulta AV y busca por nss
					if (seHomologo == 0) {
						// NSS-only lookup. A hit sets the number; the row is already in
						// nominaDetHomologada from the CURP step.
						List<Integer> numRenrivan2 = consultarAVService
								.obtenerRenrivan(nominaDet.getNss(), "", "", "",
										"", "");
						if (numRenrivan2 != null && numRenrivan2.size() > 0) {
							nominaDet.setRenrivan(numRenrivan2.get(0));
							seHomologo = 1;
						}
					}

					// Si no lo logra homologar consulta AV y busca por RFC y
					// nombre
					if (seHomologo == 0) {
						// Takes three tokens per pass as nombre, apellido paterno and apellido
						// materno. Words left over when fewer than three remain are not used.
						StringTokenizer tokenizer = new StringTokenizer(
								nominaDet.getNombre(), " ");

						// Example: the name "A B C D" gives one query with A, B and C, and D is
						// not used. "A B C D E F" gives two queries, and a hit in the second
						// overwrites a number found by the first.
						while (tokenizer.countTokens() >= 3) {
							String nombre = tokenizer.nextToken();
							String apellPat = tokenizer.nextToken();
							String apellMat = tokenizer.nextToken();
							List<Integer> numRenrivan3 = consultarAVService
									.obtenerRenrivan("", "", nominaDet.getRfc(),
											nombre, apellPat, apellMat);
							if (numRenrivan3 != null && numRenrivan3.size() > 0) {
								nominaDet.setRenrivan(numRenrivan3.get(0));
								seHomologo = 1;
							}
						}
					}

					// No step produced a number. The row goes into both rejected lists with the
					// text that obtenerError maps to id 8, and it is queued for removal.
					if (seHomologo == 0) {
						// LLena la lista de inconsistencias si no la logro
						// homologar
						this.listNominaInconsistencias.add(nominaDet);
						registrosPorEliminar.add(nominaDet);
						listNinconsistencias.add(guardaObjetoNInconsistencia(
								nominaDet, "No se pudo homologar"));
						
						nominaParcialmenteHomologada = true;
					}

					Log.info("la homologacion" +seHomologo);
				}
				
				// Rejected rows are dropped from registros and from nominaDetHomologada, so
				// storage, validation and payments never see them. Their entries remain in the two
				// rejected lists.
				if(registrosPorEliminar.size()>0){
					this.registros.removeAll(registrosPorEliminar);
					this.nominaDetHomologada.removeAll(registrosPorEliminar);
				}
				
				
			}
			
		}

		// True only when every row got an RENRIVAN number. With no candidate derechohabientes
		// nothing is matched or rejected, and the result is true.
		return !nominaParcialmenteHomologada;
	}

	/**
	 * Guarda un registro en NInconsistencias para la posterior Homologacion
	 * 
	 * @param nomina
	 * @param error
	 * @return
	 */
	private NInconsistencias guardaObjetoNInconsistencia(NominaDetalle nomina,
			String error) {

		// Builds an unsaved entity that copies the row's RFC, name, pay, discounts, dates and
		// record type. Nothing is persisted until guardaListaInconsistencias runs.
		NInconsistencias nInconsistencia = new NInconsistencias();
		nInconsistencia.setIdNomina(nomina.getNomina().getIdNomina());
		// The catalog id comes from the exact message text; any text obtenerError does not list
		// becomes 7.
		nInconsistencia.setIdCatError(obtenerError(error));
		// The load type is read from the row's own payroll, not from the nomina field.
		nInconsistencia.setIdCatTipoNomina(nomina.getNomina().getCargaNomina()
				.getCatTipoNomina().getIdTipoNomina());
		nInconsistencia.setRfc(nomina.getRfc());
		nInconsistencia.setSueldoQuincenal(nomina.getSueldo());
		nInconsistencia.setDescHabitacion(nomina.getDescTipoHab());
		nInconsistencia.setImporteHabitacion(nomina.getImporteTipoHab());
		nInconsistencia.setTipoRegistro(nomina.getTipReg());
		nInconsistencia.setFechaDesde(nomina.getFechaDesde());
		nInconsistencia.setFechaHasta(nomina.getFechaHasta());
		nInconsistencia.setDescAdicional(nomina.getDescAdicional());
		nInconsistencia.setDescPersonal(nomina.getDescPersonal());
		nInconsistencia.setNombre(nomina.getNombre());

		return nInconsistencia;
	}

	/**
	 * This method analize the register of the nomina to valid its consistence
	 * 
	 * @return
	 */
	public boolean validarConsistencia() {

		// Holds the method's result, where true means accepted. Each failed check sets it to
		// false, but the 3% branch below assigns it last.
		boolean error = true;
		List<NominaDetalle> registrosPorEliminar = new ArrayList<NominaDetalle>();

		// mapa para ver si existe otro registro con el mismo renrivan
		HashMap<Integer, NominaDetalle> mapaNomina = new HashMap<Integer, NominaDetalle>();

		// Each row goes through every check in turn. The first row with a given RENRIVAN number is
		// kept, and later rows with the same number are rejected with id 9.
		for (NominaDetalle n : nominaDetHomologada) {
			if (mapaNomina.containsKey(n.getRenrivan())) {
				// A row that fails several checks is added to both lists once per failure. For
				// example, a row with discount 100 that repeats a number and lacks an RFC adds 200
				// toward the 3% rule.
				this.listNominaInconsistencias.add(n);
				registrosPorEliminar.add(n);
				listNinconsistencias.add(guardaObjetoNInconsistencia(n,
						"Numero de renrivan repetido"));

				error = false;
			} else {
				mapaNomina.put(n.getRenrivan(), n);
			}
			/*** Evalua si el Renrivan es cero y con descuento personal o adicional mayor a cero ***/
			if ((n.getRenrivan() == 0 || n.getRenrivan() == 0)
					&& (n.getDescPersonal() != new Double("0")
							&& n.getDescPersonal() > 0 || n
							.getDescAdicional() != new Double("0")
							&& n.getDescAdicional() > 0)) {
				// Rejects, as id 18, a row whose number is 0 while it carries a personal or
				// additional discount above zero.
				error = false;

				this.listNominaInconsistencias.add(n);
				listNinconsistencias.add(guardaObjetoNInconsistencia(n,
						"No tiene numero de RENRIVAN y traen descuento PCP o adicional"));
				registrosPorEliminar.add(n);
			}

			/*** Evalua que exista el RFC ***/
			if (n.getRfc() == null || n.getRfc().equalsIgnoreCase("")) {
				// A missing or blank RFC is reported with a text that obtenerError does not list,
				// so it is stored with id 7.
				error = false;

				this.listNominaInconsistencias.add(n);
				listNinconsistencias.add(guardaObjetoNInconsistencia(n,
						"No tiene rfc"));
				registrosPorEliminar.add(n);
			} else if (!validaRfc(n.getRfc())) {
				/*** Valida formato correcto del rfc ***/

				this.listNominaInconsistencias.add(n);
				// validaRfc refused the RFC's letters, year or month-day part; the row is stored
				// with id 11.
				listNinconsistencias.add(guardaObjetoNInconsistencia(n,
						"El formato del rfc es incorrecto"));
				registrosPorEliminar.add(n);

				error = false;
				continue;
			} else {
				/*** Valida tamano y si no tiene curp obtiene error ***/
				if (n.getCurp().trim().equalsIgnoreCase("")
						|| n.getCurp().length() != 18) {
					// A CURP that is blank after trimming, or not exactly 18 characters long, is
					// rejected as id 12.
					this.listNominaInconsistencias.add(n);
					listNinconsistencias.add(guardaObjetoNInconsistencia(n,
							"No tiene curp"));
					registrosPorEliminar.add(n);

					error = false;
					continue;
				} else {

					/*** Agrega error si el tipo de registro es diferente a 1 ***/
					if (n.getTipReg() != 1) {
						// Only record type 1 passes; any other type is id 13.
						this.listNominaInconsistencias.add(n);
						listNinconsistencias.add(guardaObjetoNInconsistencia(n,
								"El tipo de registro es diferente a 1"));
						registrosPorEliminar.add(n);

						error = false;
						continue;
					} else {

						/*** Valida diferente tipo de nomina ***/
						if (n.getNomina().getCargaNomina().getCatTipoNomina()
								.getIdTipoNomina() != nomina.getCargaNomina()
								.getCatTipoNomina().getIdTipoNomina()) {
							// Compares the row's load type with the loaded header's load type; a
							// difference is reported as id 15.
							this.listNominaInconsistencias.add(n);
							listNinconsistencias
									.add(guardaObjetoNInconsistencia(n,
											"El registro tiene tipo de nomina diferente"));
							registrosPorEliminar.add(n);

							error = false;
						}
					}
				}
			}
		}

		// Removal waits until the loop ends, because removing from nominaDetHomologada while
		// iterating over it would throw ConcurrentModificationException.
		if (registrosPorEliminar.size() > 0) {
			this.registros.removeAll(registrosPorEliminar);
			this.nominaDetHomologada.removeAll(registrosPorEliminar);
		}

		// Runs on registros after the removal. Rows it flags are added to the rejected lists but
		// stay in registros and in nominaDetHomologada.
		if (nominaEsDoble()) {
			error = false;
		}
		
		/** Valida el porcentaje de tolerancia de descuentos que viene en la nomina **/
		if (rechazaCargaNomina()) {

			// The rejected discounts went past 3% of the payroll total. A RechazarCargaNomina
			// report is requested for the payroll's year, quincena, pagaduria and ramo, and the
			// load is refused.
			FiltroVO filtro = new FiltroVO();

			filtro.setAnio(nomina.getAnio());
			filtro.setQuincena(nomina.getQuincena());

			String idCategoriaPag = nomina.getCatPagaduria().getId()
					.getIdCatPagaduria();
			int ram = nomina.getCatPagaduria().getCatRamo().getIdCatRamo();
			filtro.setIdCategoriaPag(idCategoriaPag);
			filtro.setRamo(ram);

			ReporteVO reporte2 = reportingService.consultaReporte(
					"RechazarCargaNomina", filtro);

			// Mail goes out only when a report came back with a non-blank name and a blank path. A
			// null report sends nothing.
			if (reporte2 != null
					&& !reporte2.getNombre().trim().equalsIgnoreCase("")
					&& reporte2.getRuta().trim().equalsIgnoreCase("")) {

				EmailVO email = new EmailVO();

				email.setAsunto("Se rechaza la carga de nomina");
				email.setMensaje("Se rechaza la carga de nomina por varios errores, " +
						"se adjunta la url del archivo de inconsistencias");
				enviarCorreoSer.enviarCorreo(email);

			}

			error = false;

		} else {

			// Below the 3% line the payroll is accepted, and a CargaComplementaria report is
			// requested with the same filter.
			FiltroVO filtro = new FiltroVO();

			filtro.setAnio(nomina.getAnio());
			filtro.setQuincena(nomina.getQuincena());

			String idCategoriaPag = nomina.getCatPagaduria().getId()
					.getIdCatPagaduria();
			int ram = nomina.getCatPagaduria().getCatRamo().getIdCatRamo();
			filtro.setIdCategoriaPag(idCategoriaPag);
			filtro.setRamo(ram);

			ReporteVO reporte = reportingService.consultaReporte(
					"CargaComplementaria", filtro);
			// This overrides every earlier false, so once the 3% rule passes the result is true
			// even when rows were rejected or duplicates were found. With a total of 10,000,
			// rejected discounts of 250 return true and 350 return false.
			error = true;

			if (reporte != null
					&& !reporte.getNombre().trim().equalsIgnoreCase("")
					&& reporte.getRuta().trim().equalsIgnoreCase("")) {

				EmailVO email = new EmailVO();

				email.setAsunto("Se solicita carga complementaria");
				email
						.setMensaje("Se solicita carga complementaria de la nomina, " +
						"se adjunta el reporte de inconisistencias");
				enviarCorreoSer.enviarCorreo(email);
			}

		}
		
		return error;
	}

	/**
	 * Si los descuentos de los registros con inconsistencias superan el 3% de
	 * la suma de descuentos de la nomina rechaza el proceso
	 * 
	 * @return
	 */
	private boolean rechazaCargaNomina() {

		boolean valor = false;
		double inconsistencias = 0;

		if (listNominaInconsistencias != null
				&& listNominaInconsistencias.size() > 0) {
			for (NominaDetalle n : listNominaInconsistencias) {
				// Personal plus additional discount of each rejected entry. A row listed twice is
				// summed twice.
				inconsistencias += n.getDescPersonal() + n.getDescAdicional();
			}
			// The comparison is strict. With a total of 1,000, rejected discounts of exactly 30
			// still pass and 30.01 rejects. An empty or null rejected list never rejects.
			if (sumaDescuentos * 0.03 < inconsistencias) {
				valor = true;
			}
		}
		return valor;
	}
	
	/**
	 * Realiza la sumatoria de los descuentos personales y adicionales
	 * @return
	 */
	private double obtenerSumaDescuentosNomina(){
		
		// The total is reset only when rows exist. With none, the value from the previous run is
		// kept and returned.
		if(registros != null && registros.size() > 0){
			sumaDescuentos = 0;
			for(NominaDetalle n : registros){
				sumaDescuentos += n.getDescPersonal() + n.getDescAdicional();
			}
			
		}
		
		return sumaDescuentos;
	}

	/**
	 * Obtiene el id del catalogo de errores que corresponde a la descripcion
	 * 
	 * @param identificador
	 * @return
	 */
	private Integer obtenerError(String identificador) {

		// Exact, case-sensitive text match. Unknown texts such as "No tiene rfc" fall through to
		// 7.
		if (identificador.equals("No se pudo homologar")) {
			return 8;
		} else if (identificador.equals("Numero de renrivan repetido")) {
			return 9;
		} else if (identificador
				.equals("No tiene numero de RENRIVAN y traen descuento PCP o adicional")) {
			return 18;
		} else if (identificador.equals("El formato del rfc es incorrecto")) {

			return 11;
		} else if (identificador.equals("No tiene curp")) {
			return 12;
		} else if (identificador.equals("El tipo de registro es diferente a 1")) {
			return 13;
		} else if (identificador.equals("El periodo no coincide con la nomina")) {
			return 14;
		} else if (identificador
				.equals("El registro tiene tipo de nomina diferente")) {
			return 15;
		} else if (identificador
				.equals("Pensionado con el mismo curp, nss, ramo y pagaduria")) {
			return 16;
		} else if (identificador
				.equals("Trabajador con el mismo curp,nss,rfc-nombre")) {
			return 17;
		}

		return 7;
	}

	/**
	 * Busca registros repetidos de pensionados y de trabajadores en la nomina
	 * 
	 * @return
	 */
	private boolean nominaEsDoble() {

		// Loads the catalog of ramos treated as pensioned. An empty catalog skips every check and
		// returns false.
		List<CatRPensionado> catalogoRPensionados = this.catalogoRamoPensionadoDAO
				.findAllCatRPensionado();

		// mapa para obtener los registros repetidos en pensionados
		HashMap<String, NominaDetalle> mapaNominaPensionados = new HashMap<String, NominaDetalle>();
		// mapa para obtener los registros repetidos en no pensionados
		HashMap<String, NominaDetalle> mapaNominaNoPensionados = new HashMap<String, NominaDetalle>();
		boolean error = false;

		// Both maps are cleared for each catalog ramo, so each pass rescans all rows. A row whose
		// ramo is in no catalog entry is checked with the worker key in every pass, so with three
		// catalog ramos two identical worker rows produce three id 17 entries.
		for (CatRPensionado ramo : catalogoRPensionados) {
			mapaNominaNoPensionados.clear();
			mapaNominaPensionados.clear();

			for (NominaDetalle n : this.registros) {
				if (n.getNomina().getCatPagaduria().getCatRamo().getIdCatRamo() == ramo
						.getCatRamo().getIdCatRamo()) {

					Log.info("ramo"  + ramo.getCatRamo().getIdCatRamo());

					// The key joins CURP, NSS, ramo id and pagaduria id without separators, and a
					// null part becomes the text "null". For example, CURP "AB" with NSS "C" gives
					// the same key as CURP "A" with NSS "BC".
					String llavePensionado = n.getCurp() + n.getNss()
							+ n.getNomina().getCatPagaduria().getCatRamo()
									.getIdCatRamo()
							+ n.getNomina().getCatPagaduria().getId()
									.getIdCatPagaduria();

					if (!mapaNominaPensionados.containsKey(llavePensionado)) {
						mapaNominaPensionados.put(llavePensionado, n);
					} else {
						Log.info("lleno inconsistencias en pensionados");
						
						this.listNominaInconsistencias.add(n);
						listNinconsistencias.add(guardaObjetoNInconsistencia(n,
								"Pensionado con el mismo curp, nss, ramo y pagaduria"));

						// The first row with a key stays in the map; every later row with that key
						// is flagged.
						error = true;
					}

				} else {

					Log.info("la nomina"  + n.getNomina().getIdNomina());
					Log.info("ramo"  + ramo.getCatRamo().getIdCatRamo());

					// The worker key joins CURP, NSS, RFC and name in the same way; only rows
					// whose joined text is identical collide.
					String llaveNoPensionado = n.getCurp() + n.getNss()
							+ n.getRfc() + n.getNombre();
					if (!mapaNominaNoPensionados.containsKey(llaveNoPensionado)) {

						mapaNominaNoPensionados.put(llaveNoPensionado, n);
					} else {
						
						Log.info("lleno inconsistencias en trabajadores");

						this.listNominaInconsistencias.add(n);
						listNinconsistencias.add(guardaObjetoNInconsistencia(n,
								"Trabajador con el mismo curp,nss,rfc-nombre"));

						error = true;
					}
				}
			}
		}
		return error;
	}

	/**
	 * This method make the payment for the credits of the homologated nomina
	 * and regularizes them when needed
	 * 
	 * @param tablero
	 * @param client
	 * @return
	 */
	public boolean realizarMovPago(TableroControlVO tablero,
			ClientInfoVO client) {

		// Every row is counted, with or without a number or a credit, so the method returns true
		// when the loop ends and false when any call throws. Payments already posted for earlier
		// rows are not undone here.
		boolean valido = false;
		List<CreditoOtorgado> ListCredOtorgado = new ArrayList<CreditoOtorgado>();
		NominaDetalle nominaAnterior = new NominaDetalle();
		try {
			Log.info("el id del usuario." + client.getIdUser());
			// credi and habiente are reused as query examples for every row. Only the RENRIVAN
			// number is overwritten each pass.
			CreditoOtorgado credi = new CreditoOtorgado();
			List<NominaDetalle> ListaAnteriorNomina = new ArrayList<NominaDetalle>();
			List<OrdenDescuento> ordenDescList = new ArrayList<OrdenDescuento>();
			Derechohabiente habiente = new Derechohabiente();
			double descuentoPersonal = 0;
			double descuentoAdicional = 0;
			// The list size is fixed before the loop and compared with the counter at the end.
			int contadorRegistros = this.nominaDetHomologada.size();
			int contadorValido = 0;
			sinDescuento = false;
			
			// -----Empieza a recorrer la lista de la nomina-----//
			for (NominaDetalle nomi : this.nominaDetHomologada) {

				// A row with a null number is skipped but still counted.
				if (nomi.getRenrivan() != null) {
					descuentoPersonal = nomi.getDescPersonal();
					descuentoAdicional = nomi.getDescAdicional();
					habiente.setNumRenrivan(nomi.getRenrivan());
					credi.setDerechohabiente(habiente);
					// Fetches every credit recorded for the beneficiary holding this number, using
					// the shared example objects.
					ListCredOtorgado = this.creditoOtorgadoDAO
							.findByExample(credi);

					// Buscar el credito del derechohabiente
					if (ListCredOtorgado.size() > 0
							&& !ListCredOtorgado.isEmpty()) {

						for (CreditoOtorgado credi1 : ListCredOtorgado) {
							// The locals are reloaded for each credit, because the zero-discount
							// path below overwrites them with an earlier payroll's discounts.
							descuentoPersonal = nomi.getDescPersonal();
							descuentoAdicional = nomi.getDescAdicional();

							EstatusPrestamo estaPrestamo = new EstatusPrestamo();
							Log.info("el credito otorgado"  + credi1.getIdCreditoOtorgado());

							// Consulta el estatus del ultimo prestamo
							estaPrestamo = this.estatusPrestamoDAO
									.getEstatusUltimoPrestamo(credi1
											.getIdCreditoOtorgado());

							// Only credits whose latest loan status is 3, 5 or 8 get payments or
							// regularization. Other statuses, or a missing status, pass over the
							// credit.
							if (estaPrestamo != null) {
								if ((estaPrestamo.getCatEstatusPres()
										.getIdEstatusPres() == 3)
										|| (estaPrestamo.getCatEstatusPres()
												.getIdEstatusPres() == 5)
										|| (estaPrestamo.getCatEstatusPres()
												.getIdEstatusPres()) == 8) {

									// busca la orden de descuento vigente
									ordenDescList = this.ordenesDescuentoDAO
											.OrdenVigentePorFecha(credi1
													.getIdCreditoOtorgado(),
													nomina.getAnio());
									// Orders are looked up by credit and payroll year. An empty
									// list leads to regularization without a payment further down.
									if (!ordenDescList.isEmpty()
											&& ordenDescList != null) {

										// At least one discount is non-zero, so the row is checked
										// against the order in force for the payroll's own
										// quincena.
										if ((descuentoPersonal != 0)
												|| (descuentoAdicional != 0)) {

											boolean validoQuincena = false;
											OrdenDescuento objOrden = new OrdenDescuento();

											// objOrden takes the amount of the last listed order
											// whose range covers the payroll's quincena and year;
											// validaRangofecha decides the coverage.
											for (OrdenDescuento ordenTemp : ordenDescList) {
												Log
														.info("EL credito"
																+ ordenTemp
																		.getCreditoOtorgado()
																		.getIdCreditoOtorgado()
																+ " la orden"
																+ ordenTemp
																		.getIdOrdenDescuento());
												if (validaRangofecha(
														ordenTemp
																.getQuincenaIni(),
														ordenTemp
																.getAnioInicio(),
														ordenTemp
																.getQuincenaFin(),
														ordenTemp.getAnioFin(),
														nomina.getQuincena(),
														nomina.getAnio())) {
													objOrden
															.setImporte(ordenTemp
																	.getImporte());
													validoQuincena = true;
												}

											} // ------Termina For de la orden de
												// descuento------
											if (validoQuincena) {
												/** Donde hay personal **/
												if (descuentoPersonal != 0) {
													// The personal discount takes precedence: when it is
													// non-zero, an additional discount on the same row
													// is not looked at.
													Log
															.info("Tengo un descuento personal."
																	+ descuentoPersonal);
													// Tells incorporarPago to post the personal
													// discount.
													esPersonal = true;
													// The discount must equal the order amount exactly
													// as doubles. With an order of 500, a discount of
													// 500 posts the payment only, while 450 posts 450
													// and then requests new conditions.
													if (descuentoPersonal == (objOrden
															.getImporte())) {
														// Incorporar pago
														Log
																.info("Incorporo pago en pnal."
																		+ objOrden
																				.getImporte());
														incorporarPago(nomi,
																credi1, client);
													} else if (descuentoPersonal != objOrden
															.getImporte()) {
														Log
																.info("vamos a regularizar en pnal.");
														// incorporar pago
														incorporarPago(nomi,
																credi1, client);
														// Regularizacion
														List<CalculoRegularizacionVO> regula = new ArrayList<CalculoRegularizacionVO>();
														regula
																.add(creaObjetoRegularizacion(
																		nomi,
																		credi1));
														// The regularization request carries this single
														// credit. The conditions it returns are only logged
														// here.
														List<NuevasCondicionesVO> nueva = regularizacionService
																.calculaNuevasCondicionesReg(
																		regula,
																		client);
														Log
																.info("No encontre descuentos anteriores."
																		+ nueva
																				.size());

													}
												} else if ((descuentoAdicional != 0)
														&& (credi1
																.getCreditoSol()
																.getCatTipoPrestamo()
																.getIdCatTipoPrestamo() == Constants.TIPO_ADICIONALES)) {
													/*** Donde hay adicional ***/

													esPersonal = false;
													// An additional discount counts only for credits
													// whose loan type is Constants.TIPO_ADICIONALES; for
													// other credits nothing is posted or regularized.
													Log
															.info("el descuento adicional."
																	+ descuentoAdicional);

													// Same exact-amount rule as in the personal case:
													// equal posts the payment, different posts it and
													// then regularizes.
													if (descuentoAdicional == (objOrden
															.getImporte())) {
														// Incorporar pago
														Log
																.info("Incorporo pago en adicional."
																		+ objOrden
																				.getImporte());
														incorporarPago(nomi,
																credi1, client);

													} else if (descuentoAdicional != objOrden
															.getImporte()) {
														Log
																.info("vamos a regularizar en adicional.");
														List<CalculoRegularizacionVO> regula;
														incorporarPago(nomi,
																credi1, client);
														regula = new ArrayList<CalculoRegularizacionVO>();
														regula
																.add(creaObjetoRegularizacion(
																		nomi,
																		credi1));
														List<NuevasCondicionesVO> nueva = regularizacionService
																.calculaNuevasCondicionesReg(
																		regula,
																		client);
														Log.info("la lista."
																+ nueva.size());
													}
												}
											} else if (!validoQuincena) {
												// No order covers the payroll's quincena, so the
												// credit is regularized without any payment.
												Log
														.info("vamos a regularizar. No valido quincena");
												List<CalculoRegularizacionVO> regula;
												regula = new ArrayList<CalculoRegularizacionVO>();
												regula
														.add(creaObjetoRegularizacion(
																nomi, credi1));
												List<NuevasCondicionesVO> nueva = regularizacionService
														.calculaNuevasCondicionesReg(
																regula, client);
												Log.info("la lista."
														+ nueva.size());
											}

										} else if ((descuentoPersonal == 0
												&& descuentoAdicional == 0)) {
											// Both discounts are zero. Before deciding, the code
											// compares the order amount with the discounts of the
											// previous one or two payrolls for this number.
											Log.info("Sin descuento el Renrivan."
													+ nomi.getRenrivan());
											sinDescuento = true;

											boolean validoQuincena = false;
											OrdenDescuento objOrden = new OrdenDescuento();
											String idCategoriaPag = nomina
													.getCatPagaduria().getId()
													.getIdCatPagaduria();
											int ramoNomina = nomina
													.getCatPagaduria()
													.getCatRamo()
													.getIdCatRamo();
											int quincenaTemp = 0;
											int anioTemp = nomina.getAnio();
											int quincena = nomina.getQuincena();
											boolean encontro = false;

											// Quincenas run from 1 to 24 per year, so quincena 1
											// of year Y steps back to 24 of Y-1, and quincena 7
											// steps back to 6.
											if (quincena == 1) {
												anioTemp -= 1;
												quincenaTemp = 24;
											} else {
												quincenaTemp = quincena - 1;
											}

											// -------Empieza For para recorrer la
											// orden de descuento----//
											for (OrdenDescuento orden1 : ordenDescList) {

												if (validaRangofecha(orden1
														.getQuincenaIni(),
														orden1.getAnioInicio(),
														orden1.getQuincenaFin(),
														orden1.getAnioFin(),
														quincenaTemp, anioTemp)) {
													objOrden.setImporte(orden1
															.getImporte());

													validoQuincena = true;
												}
											}
											if (validoQuincena) {
												// Fetches the stored detail row of that earlier
												// payroll with the same ramo, pagaduria and number.
												// Only the first row returned is used.
												ListaAnteriorNomina = this.nominaDetalleDAO
														.buscarRamPagAnQuiIss(
																ramoNomina,
																idCategoriaPag,
																quincenaTemp,
																anioTemp, nomi
																		.getRenrivan());
												Log.info("Busco en la penultima.");
												if (!ListaAnteriorNomina
														.isEmpty()) {
													if (ListaAnteriorNomina != null
															&& ListaAnteriorNomina
																	.size() > 0) {
														nominaAnterior = ListaAnteriorNomina
																.get(0);
													}

													Log
															.info("Encontre anterior."
																	+ nominaAnterior
																			.getDescPersonal());
													// The earlier row's discounts replace the locals. A
													// personal discount above zero is tested first, and
													// an additional one only for TIPO_ADICIONALES
													// credits; an exact match with the order amount sets
													// encontro.
													if (nominaAnterior
															.getRenrivan() != null) {
														descuentoPersonal = nominaAnterior
																.getDescPersonal();
														descuentoAdicional = nominaAnterior
																.getDescAdicional();

														if (descuentoPersonal > 0) {
															if (descuentoPersonal == (objOrden
																	.getImporte())) {
																encontro = true;
															}
														} else if (descuentoAdicional > 0) {
															if (credi1
																	.getCreditoSol()
																	.getCatTipoPrestamo()
																	.getIdCatTipoPrestamo() == Constants.TIPO_ADICIONALES) {
																if (descuentoAdicional == (objOrden
																		.getImporte())) {
																	encontro = true;
																}
															}
														}
													}
												}
											}

											// Looks one quincena further back. Payroll quincena 2
											// of year Y first checks quincena 1 of Y, then
											// quincena 24 of Y-1.
											if (!encontro) {
												quincenaTemp = quincenaTemp - 1;
												Log
														.info("Busco en la antepenultima.");
												if (quincenaTemp == 0) {

													anioTemp -= 1;
													quincenaTemp = 24;
												}

												// validoQuincena is not reset here. If the first
												// window found an order, the lookup below still runs
												// even when no order covers this quincena, and
												// objOrden keeps the first amount.
												for (OrdenDescuento orden2 : ordenDescList) {

													if (validaRangofecha(orden2
															.getQuincenaIni(),
															orden2
																	.getAnioInicio(),
															orden2
																	.getQuincenaFin(),
															orden2.getAnioFin(),
															quincenaTemp,
															anioTemp)) {
														objOrden.setImporte(orden2
																.getImporte());
														validoQuincena = true;
													}
												}
												if (validoQuincena) {
													ListaAnteriorNomina = this.nominaDetalleDAO
															.buscarRamPagAnQuiIss(
																	ramoNomina,
																	idCategoriaPag,
																	quincenaTemp,
																	anioTemp,
																	nomi
																			.getRenrivan());

													if (!ListaAnteriorNomina
															.isEmpty()) {
														if (ListaAnteriorNomina != null
																&& ListaAnteriorNomina
																		.size() > 0) {
															nominaAnterior = ListaAnteriorNomina
																	.get(0);
														}
														Log
																.info("Encontre antepenultima.");
														if (nominaAnterior
																.getRenrivan() != null) {
															descuentoPersonal = nominaAnterior
																	.getDescPersonal();
															descuentoAdicional = nominaAnterior
																	.getDescAdicional();

															if (descuentoPersonal > 0) {
																if (descuentoPersonal == (objOrden
																		.getImporte())) {
																	encontro = true;
																}
															} else if (descuentoAdicional > 0) {
																if (credi1
																		.getCreditoSol()
																		.getCatTipoPrestamo()
																		.getIdCatTipoPrestamo() == Constants.TIPO_ADICIONALES) {
																	if (descuentoAdicional == (objOrden
																			.getImporte())) {
																		encontro = true;
																	}
																}
															}
														}
													}
												}
											}

											// Both row discounts are zero on this path, so
											// incorporarPago posts 0 whichever way esPersonal was
											// left. Only the regularization depends on encontro.
											List<CalculoRegularizacionVO> regula = new ArrayList<CalculoRegularizacionVO>();
											if (encontro) {
												Log
														.info("Encontre el descuento Anterior.");
												incorporarPago(nomi, credi1,
														client);
											} else {
												Log
														.info("No encontre descuentos anteriores.");
												incorporarPago(nomi, credi1,
														client);
												// Regularizar el credito
												regula
														.add(creaObjetoRegularizacion(
																nomi, credi1));
												List<NuevasCondicionesVO> nueva = regularizacionService
														.calculaNuevasCondicionesReg(
																regula, client);
												Log.info("la lista"
														+ nueva.size());
											}
										}

									} else if ((ordenDescList.isEmpty())) {
										// No order is in force for the payroll year, so the credit
										// is only regularized.
										Log
												.info("No tengo orden para el credito a regularizar.");
										List<CalculoRegularizacionVO> regula;
										regula = new ArrayList<CalculoRegularizacionVO>();
										regula.add(creaObjetoRegularizacion(
												nomi, credi1));
										List<NuevasCondicionesVO> nueva = regularizacionService
												.calculaNuevasCondicionesReg(
														regula, client);
										Log.info("la lista."
												+ nueva.size());
									}
								}

							}

						}
					}
				}
				contadorValido = contadorValido + 1;
				Log.info("el contador"  + contadorValido);
			}

			// Every row is counted, so reaching this point means the counters are equal. An
			// exception jumps to the catch block and returns false.
			if (contadorValido == contadorRegistros) {
				Log.info("Son iguales los contadores.");
				valido = true;
			}
			return valido;

		} catch (Exception e) {
			Log.info("La exepcion."  + e);
			return valido;

		}
	}

	/**
	 * This method only make the payment of the credit
	 * 
	 * @param nomi
	 * @param credito
	 */
	private void incorporarPago(NominaDetalle nomi, CreditoOtorgado credito,
			ClientInfoVO client) {

		// The amount is the personal discount when esPersonal holds and the additional discount
		// otherwise.
		double monto = 0;
		if (esPersonal) {
			monto = nomi.getDescPersonal();
		} else if ((!esPersonal)) {
			monto = nomi.getDescAdicional();
		} else if (sinDescuento) {
			monto = 0;
		}

		// The payment is recorded in the payroll's year (the DAO takes the year of this date).
		Calendar diaEnCurso = Calendar.getInstance();
		diaEnCurso.set(Calendar.YEAR, nomi.getNomina().getAnio());

		// Passes the loan number as a double, the payroll quincena as both start and end, and the
		// ramo and pagaduria ids taken from the payroll's pagaduria. The returned int is only
		// logged.
		int valor = this.pagoPrestamoDAO.incorporarPago(credito
				.getNumeroPrestamo().doubleValue(), "", monto, 0, 0, 0, 1, 0,
				diaEnCurso.getTime(), nomi.getNomina().getQuincena(), nomi
						.getNomina().getQuincena(), nomi.getNomina()
						.getCatPagaduria().getId().getIdCatRamo(), nomi
						.getNomina().getCatPagaduria().getId()
						.getIdCatPagaduria(), new PagoPrestamo());

		Log.info("Voy a incorporar pago."
				+ credito.getNumeroPrestamo()
				+ ". "+ credito.getIdCreditoOtorgado());
		Log.info("el resultado" +valor);

	}

	/**
	 * Return if the payment was made and it makes the change in the credits
	 * 
	 * @param client
	 * @return true if the nomina is processed
	 */
	public boolean actualizaSaldos(ClientInfoVO client) {

		// Walks the same rows, credits and status filter as realizarMovPago. For each active
		// credit it recomputes the balance through ActualizarSaldoETLService and merges the row's
		// deduction; any exception returns false.
		boolean valido = false;
		List<CreditoOtorgado> ListCredOtorgado = new ArrayList<CreditoOtorgado>();
		try {
			Log.info("en actualizarSaldos."+ client.getIdUser());
			CreditoOtorgado credi = new CreditoOtorgado();
			Derechohabiente habiente = new Derechohabiente();
			double descuentoPersonal = 0;
			double descuentoAdicional = 0;
			int contadorRegistros = this.nominaDetHomologada.size();
			int contadorValido = 0;

			// -----Empieza a recorrer la lista de la nomina-----//
			for (NominaDetalle nomi : this.nominaDetHomologada) {

				if (nomi.getRenrivan() != null) {
					descuentoPersonal = nomi.getDescPersonal();
					descuentoAdicional = nomi.getDescAdicional();
					habiente.setNumRenrivan(nomi.getRenrivan());
					credi.setDerechohabiente(habiente);
					ListCredOtorgado = this.creditoOtorgadoDAO
							.findByExample(credi);

					// Buscar el credito del derechohabiente
					if (ListCredOtorgado.size() > 0
							&& !ListCredOtorgado.isEmpty()) {

						for (CreditoOtorgado credi1 : ListCredOtorgado) {

							if (credi1 != null) {
								Log.info("\n-------------------\n ProcesoNominaService.actualizarSaldos.credito.NumeroPrestamo " + credi1.getNumeroPrestamo() 
										+ "\n ProcesoNominaService.actualizarSaldos.credito.tipoIva " + credi1.getTipoIva() );
							}else{
								Log.info(" ProcesoNominaService.actualizarSaldos CREDITO ES NULL");
							}

							EstatusPrestamo estaPrestamo = new EstatusPrestamo();
							Log.info("el credito otorgado" + credi1.getIdCreditoOtorgado());

							// Consulta el estatus del ultimo prestamo
							estaPrestamo = this.estatusPrestamoDAO
									.getEstatusUltimoPrestamo(credi1
											.getIdCreditoOtorgado());

							if (estaPrestamo != null) {
								if ((estaPrestamo.getCatEstatusPres()
										.getIdEstatusPres() == 3)
										|| (estaPrestamo.getCatEstatusPres()
												.getIdEstatusPres() == 5)
										|| (estaPrestamo.getCatEstatusPres()
												.getIdEstatusPres()) == 8) {
									// ------Evalua descuentos-------//
									if ((descuentoPersonal == 0 && descuentoAdicional == 0)) {
										// The three branches make the same two calls; they only
										// decide whether a credit is handled at all. A row with no
										// discount or a personal discount is always handled, while
										// an additional-only discount is handled just for
										// TIPO_ADICIONALES credits.
										Log.info("Sin descuento.");

										actualizarSaldo.actualizarSaldos(
												credi1.getNumeroPrestamo(),
												client);
										// The deduction is built and merged once per active
										// credit, so a beneficiary with two such credits has it
										// merged twice with the same values.
										deduccionesDAO
												.merge(creaDeduccionEntity(nomi));

									} else if ((descuentoPersonal != 0)) {
										Log
												.info("Tengo un descuento personal."
														+ descuentoPersonal);
										actualizarSaldo.actualizarSaldos(
												credi1.getNumeroPrestamo(),
												client);
										deduccionesDAO
												.merge(creaDeduccionEntity(nomi));

									} else if ((descuentoAdicional != 0)
											&& (credi1
													.getCreditoSol()
													.getCatTipoPrestamo()
													.getIdCatTipoPrestamo() == Constants.TIPO_ADICIONALES)) {

										Log.info("el descuento adicional."
														+ descuentoAdicional);
										actualizarSaldo.actualizarSaldos(
												credi1.getNumeroPrestamo(),
												client);
										deduccionesDAO
												.merge(creaDeduccionEntity(nomi));

									}
								}

							}

						}
					}
					// Only rows with an RENRIVAN number are counted. An empty nominaDetHomologada
					// returns false, and ejecutar then leaves status 6.
					contadorValido = contadorValido + 1;
					Log.info("el contador" +contadorValido);

					// A single row with a null number keeps the counter below the list size, so
					// the result is false. For example, three rows with one null number count to 2
					// of 3.
					if (contadorValido == contadorRegistros) {
						Log.info("Son iguales los contadores.");
						valido = true;
					}

				}
			}

			return valido;

		} catch (Exception e) {
			Log.info("La exepcion."  + e);
			return false;

		}
	}

	/**
	 * This method create the object to regularize the credit
	 * 
	 * @param nomi
	 * @param credito
	 * @return
	 */
	private CalculoRegularizacionVO creaObjetoRegularizacion(NominaDetalle nomi,
			CreditoOtorgado credito) {

		// Builds a regularization request marked as automatic. Its balance, discount, interest
		// rate, beneficiary and credit come from the credit, and its forma is the catalog entry
		// found by description.
		CalculoRegularizacionVO regula = new CalculoRegularizacionVO();
		CatFormaReg catFormaReg = new CatFormaReg();
		CatFormaReg catFormaReg2 = new CatFormaReg();
		catFormaReg.setDescripcion("AUTOMATICA");
		List<Object> catReglist = this.formaReguDao.findByExample(catFormaReg);

		// When no catalog entry has the description AUTOMATICA, the forma stays unset.
		if (catReglist.size() > 0) {
			catFormaReg2 = (CatFormaReg) catReglist.get(0);
			regula.setFormaRegularizar(catFormaReg2);
		}

		regula.setDerechohabiente(credito.getDerechohabiente());

		regula.setCreditoOtorgado(credito);

		regula.setImport_desc(credito.getDescuento());
		regula.setSaldo(credito.getSaldo());

		// 0 regularizacion manual, 1 regularizcion automatica
		regula.setTipoRegul(1);

		regula.setTasa_interes(credito.getTasaInteres());

		return regula;

	}

	/**
	 * This method create the object PagoPrestamo
	 * 
	 * @param nomi
	 * @param credito
	 * @return
	 */
	private PagoPrestamo creaPagoPrestamoEntity(NominaDetalle nomi,
			CreditoOtorgado credito) {

		// Builds an unsaved payment for the row. The start and end years come from the row's
		// dates, both quincenas are the payroll's, fecha is now, forma de pago is 1, cancelado
		// copies the header's eliminado value, and the amount follows esPersonal.
		PagoPrestamo pagoPrestamo = new PagoPrestamo();
		Calendar fechaIni = Calendar.getInstance();
		Calendar fechaFin = Calendar.getInstance();
		Calendar diaEnCurso = Calendar.getInstance();
		fechaIni.setTime(nomi.getFechaDesde());
		FormaPago forma = new FormaPago();

		fechaFin.setTime(nomi.getFechaHasta());

		pagoPrestamo.setAnioFin(fechaFin.get(Calendar.YEAR));
		pagoPrestamo.setAnioInicio(fechaIni.get(Calendar.YEAR));
		pagoPrestamo.setCancelado(this.nomina.getEliminado());
		pagoPrestamo.setCatPagaduria(nomi.getNomina().getCatPagaduria());
		pagoPrestamo.setCreditoOtorgado(credito);
		pagoPrestamo.setFecha(diaEnCurso.getTime());

		// Crear objeto para forma de pago
		forma.setIdFormaPago(1);
		pagoPrestamo.setFormaPago(forma);
		if (esPersonal) {
			pagoPrestamo.setMonto(nomi.getDescPersonal());
		} else if ((!esPersonal)) {
			pagoPrestamo.setMonto(nomi.getDescAdicional());
		} else if (sinDescuento) {
			pagoPrestamo.setMonto(0D);
		}

		pagoPrestamo.setNomina(nomi.getNomina());
		pagoPrestamo.setQuincenaFin(nomi.getNomina().getQuincena());
		pagoPrestamo.setQuincenaInicio(nomi.getNomina().getQuincena());

		return pagoPrestamo;

	}

	/**
	 * This method create the object Deduccion
	 * 
	 * @param nomi
	 * @return
	 */
	private Deduccion creaDeduccionEntity(NominaDetalle nomi) {
		// Finds the beneficiary's plaza by pagaduria and number, then that plaza's first
		// deduction, and copies the row's discounts and the header quincena onto it. With no
		// existing deduction a new one with id 0 is filled; with no plaza an empty Deduccion is
		// returned, which actualizaSaldos still merges.
		Deduccion deduccion = new Deduccion();
		Deduccion deduccion2 = new Deduccion();
		Plaza plaza = new Plaza();
		Plaza plaza2 = new Plaza();
		Derechohabiente derecho = new Derechohabiente();
		List<Plaza> plazaList = new ArrayList<Plaza>();
		List<Deduccion> deduccionList = new ArrayList<Deduccion>();

		derecho.setNumRenrivan(nomi.getRenrivan());
		/** Obtencion de la plaza **/
		plaza.setCatPagaduria(nomi.getNomina().getCatPagaduria());
		plaza.setDerechohabiente(derecho);

		plazaList = this.plazaDAO.findByExample(plaza);

		if (plazaList.size() > 0 && !plazaList.isEmpty()) {
			plaza2 = plazaList.get(0);

			/** Obtiene la lista de las deducciones **/
			deduccion2.setPlaza(plaza2);
			Log.info("La plaza en crearentity." + plaza2.getIdPlaza());
			deduccionList = this.deduccionesDAO.findByExample(deduccion2);

			if (deduccionList.size() > 0) {
				deduccion = deduccionList.get(0);
				deduccion.setCatPagaduria(nomi.getNomina().getCatPagaduria());
				deduccion.setDeduccionAdicional(nomi.getDescAdicional());
				deduccion.setDeduccionFovissste(nomi.getDeduccionFovissste());
				deduccion.setDeduccionPersonal(nomi.getDescPersonal());
				deduccion.setPensionAlimenticia(nomi.getDescPensionAl());
				deduccion.setPlaza(plaza2);
				// The quincena comes from the loaded header, not from the row's payroll.
				deduccion.setQuincena(nomina.getQuincena());
			} else {
				deduccion.setIdDeducciones(0);
				deduccion.setCatPagaduria(nomi.getNomina().getCatPagaduria());
				deduccion.setDeduccionAdicional(nomi.getDescAdicional());
				deduccion.setDeduccionFovissste(nomi.getDeduccionFovissste());
				deduccion.setDeduccionPersonal(nomi.getDescPersonal());
				deduccion.setPensionAlimenticia(nomi.getDescPensionAl());
				deduccion.setPlaza(plaza2);
				deduccion.setQuincena(nomina.getQuincena());

				Log.info("La pagaduria en deducciones." + nomi.getNomina().getCatPagaduria().getId().getIdCatPagaduria());
			}
		}
		return deduccion;
	}

	/**
	 * This method evaluate the period of the nomina and return a boolean if the
	 * period is ok
	 * 
	 * @param quincenaNomina
	 * @param fechaDesdeNomdet
	 * @param fechaHastaNomdet
	 * @return boolean value
	 */
	public boolean periodoCoincideConNomina(Integer quincenaNomina,
			Date fechaDesdeNomdet, Date fechaHastaNomdet) {
		// Maps each date to a quincena number and checks that the payroll quincena lies between
		// the two, inclusive. Any null argument gives false.
		boolean coincide = false;

		if (quincenaNomina != null && fechaDesdeNomdet != null
				&& fechaHastaNomdet != null) {
			int numQuincenaInicial = 0;
			int numQuincenaFinal = 0;

			Calendar fechaDesde = Calendar.getInstance();
			Calendar fechaHasta = Calendar.getInstance();
			fechaDesde.setTime(fechaDesdeNomdet);
			fechaHasta.setTime(fechaHastaNomdet);

			// Calendar.MONTH is zero-based, so January is 0 and December is 11.
			int mesInicial = fechaDesde.get(Calendar.MONTH);
			int diaInicial = fechaDesde.get(Calendar.DAY_OF_MONTH);
			int mesFinal = fechaHasta.get(Calendar.MONTH);
			int diaFinal = fechaHasta.get(Calendar.DAY_OF_MONTH);

			/** Obtiene el numero de quincena inicial y final por mes **/
			if (diaInicial < 15) {
				// Days 1 to 14 fall in the first quincena of a month and days 15 onward in the
				// second. For example, 10 March gives month 2 and quincena 5, and 20 March gives
				// 6.
				numQuincenaInicial = obtenQuincenaMenor(mesInicial);
			} else {
				numQuincenaInicial = obtenQuincenaMayor(mesInicial);
			}

			if (diaFinal < 15) {
				numQuincenaFinal = obtenQuincenaMenor(mesFinal);
			} else {
				numQuincenaFinal = obtenQuincenaMayor(mesFinal);
			}

			if (numQuincenaInicial <= quincenaNomina
					&& quincenaNomina <= numQuincenaFinal) {
				coincide = true;
			} else {
				coincide = false;
			}

		}

		return coincide;
	}

	/**
	 * Return the quinzena mayor
	 * 
	 * @param mes
	 * @return
	 */
	private int obtenQuincenaMayor(int mes) {
		// Second quincena of a zero-based month: December, month 11, gives 24.
		return (mes * 2) + 2;
	}

	/**
	 * Returns the quinzena menor
	 * 
	 * @param mes
	 * @return
	 */
	private int obtenQuincenaMenor(int mes) {
		// First quincena of a zero-based month: January, month 0, gives 1.
		return (mes * 2) + 1;
	}

	/**
	 * Valida el formato del rfc en cuestion de los meses
	 * 
	 * @param rfc
	 * @return true o false
	 */
	private boolean validaRfc(String rfc) {

		// The first four characters must be letters. Year, month and day are then read from
		// positions 4 to 9: the two-digit year must match the configured pattern and must not be
		// "00", and the day must not exceed the month's length.
		String validaAnio = resource.getString("validacion.numero");
		int mesRfc = 0;
		int diaRfc = 0;
		int diaMaximoMes = 0;

		if (rfc != null && !rfc.trim().equalsIgnoreCase("")) {
			String primeras4 = rfc.substring(0, 4);
			if (!primeras4.matches("[a-zA-Z]*")) {
				return false;
			} else {
				String ano = "";
				String mes = "";
				String dia = "";
				// With fewer than 10 characters, month and day stay empty, parseInt throws, and
				// the RFC is refused.
				if (rfc != null && rfc.length() >= 10) {
					ano = rfc.substring(4, 6);
					mes = rfc.substring(6, 8);
					dia = rfc.substring(8, 10);
				}

				try {
					mesRfc = Integer.parseInt(mes);
					diaRfc = Integer.parseInt(dia);

				} catch (NumberFormatException ex) {
					return false;
				}

				if (ano.matches(validaAnio) && !ano.equals("00")) {
					// A month outside 1 to 12 leaves the maximum at 0, so any day above 0 fails.
					switch (mesRfc) {
					/** Meses de 31 dias **/
					case 1:
					case 3:
					case 5:
					case 7:
					case 8:
					case 10:
					case 12:
						diaMaximoMes = 31;
						break;
					/** Febrero **/
					case 2:
						// February is always taken as 28 days, so day 29 in month 02 is refused.
						diaMaximoMes = 28;
						break;
					/** Meses de 30 dias **/
					case 4:
					case 6:
					case 9:
					case 11:
						diaMaximoMes = 30;
						break;
					}

					if (diaRfc > diaMaximoMes) {
						return false;
					} else {
						return true;
					}

				} else {
					return false;
				}
			}
		} else {
			return false;
		}
	}

	/**
	 * Se guarda en la nominaDetalle todos los registros antes de consistencia en
	 * el campo renrivan
	 */
	public void guardarNomina(TableroControlVO data) {
		// Merges every row of nominaDetHomologada with the number homologar gave it, and logs how
		// many rows were merged.
		Log.info("Guardando la nominaDetalle.");
		
		int j = 0;
		for (NominaDetalle detalle : this.nominaDetHomologada) {
			this.nominaDetalleDAO.merge(detalle);
			j++;
		}
		
		Log.info("Se guardaron los registros de la nomina: " + j + " registros.");
		
	}

	/**
	 * Se actualiza el estatus para cada paso del procesamiento de la nomina
	 */
	@Override
	public void actualizarEstatusNomina(int estatus, TableroControlVO data) {

		// With no loaded header nothing happens. A status of 0 or less leaves the status
		// unchanged, and the merge check below still runs.
		if (this.nomina != null) {
			Log.info("Estoy en actualizarEstatusNomina: " + nomina.getCargaNomina().getIdCargaNomina());

			if (estatus > 0) {
				// The status entity carries only its id, which is enough to point the load at that
				// catalog entry.
				CatEstatusNom est = new CatEstatusNom();
				est.setIdCatEstatusNom(estatus);
				this.nomina.getCargaNomina().setCatEstatusNom(est);
			}
			// Aqui va actualizar en base de datos: the nomina that cargaNomina loaded is written with
			// this call's transaction (a merge of its own would wait on the row that transaction holds)
			if (!this.cargaNominaDAO.getEntityManager().contains(this.nomina)) {
				this.cargaNominaDAO.merge(this.nomina);
			}
		}
	}

	/**
	 * Verifica si la quincena y anio de la nomina caen en el rango indicado
	 * 
	 * @param qnaInicio
	 * @param anioInicio
	 * @param qnaFin
	 * @param anioFin
	 * @param quincenaNomina
	 * @param anioNomina
	 * @return
	 */
	public boolean validaRangofecha(int qnaInicio, int anioInicio, int qnaFin,
			int anioFin, int quincenaNomina, int anioNomina) {

		// For an order running from quincena 20 of year Y to quincena 5 of Y+2: quincena 10 of Y+1
		// is inside, 3 of Y fails, 5 of Y+2 passes, and 6 of Y+2 fails. When the start and end
		// years are equal, the payroll quincena must lie between both quincenas.
		try {
			boolean valido = true;

			if (anioNomina < anioFin && anioNomina > anioInicio) {
				Log.info("cumple");
				valido = true;

			} else if (anioNomina == anioInicio) {
				if (qnaInicio <= quincenaNomina
						&& (anioNomina != anioFin || quincenaNomina <= qnaFin)) {
					Log.info("cumple");
					valido = true;

				} else {
					valido = false;
				}
			} else if (anioNomina == anioFin) {
				if (qnaFin >= quincenaNomina) {
					Log.info("cumple");
					valido = true;

				} else {
					valido = false;
				}

			} else {
				Log.info("No cumple");
				valido = false;
			}

			return valido;
		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * @return the creditoOtorgadoDAO
	 */
	public ICreditoOtorgadoDAO getCreditoOtorgadoDAO() {
		return creditoOtorgadoDAO;
	}

	/**
	 * @param creditoOtorgadoDAO
	 *            the creditoOtorgadoDAO to set
	 */
	public void setCreditoOtorgadoDAO(ICreditoOtorgadoDAO creditoOtorgadoDAO) {
		this.creditoOtorgadoDAO = creditoOtorgadoDAO;
	}

	/**
	 * @return the pagoPrestamoDAO
	 */
	public IPagoPrestamoDAO getPagoPrestamoDAO() {
		return pagoPrestamoDAO;
	}

	/**
	 * @param pagoPrestamoDAO
	 *            the pagoPrestamoDAO to set
	 */
	public void setPagoPrestamo(IPagoPrestamoDAO pagoPrestamoDAO) {
		// Sets the DAO that incorporarPago uses to post each payment.
		this.pagoPrestamoDAO = pagoPrestamoDAO;
	}

	/**
	 * @return the estatusPrestamoDAO
	 */
	public IEstatusPrestamoDAO getEstatusPrestamoDAO() {
		return estatusPrestamoDAO;
	}

	/**
	 * @param estatusPrestamoDAO
	 *            the estatusPrestamoDAO to set
	 */
	public void setEstatusPrestamo(IEstatusPrestamoDAO estatusPrestamoDAO) {
		this.estatusPrestamoDAO = estatusPrestamoDAO;
	}

	/**
	 * @return the derechoHabienteDAO
	 */
	public IDerechohabienteDAO getDerechoHabienteDAO() {
		return derechoHabienteDAO;
	}

	/**
	 * @param derechoHabienteDAO
	 *            the derechoHabienteDAO to set
	 */
	public void setDerechoHabienteDAO(IDerechohabienteDAO derechoHabienteDAO) {
		this.derechoHabienteDAO = derechoHabienteDAO;
	}

	/**
	 * @return the regularizacionDAO
	 */
	public IRegularizacionDAO getRegularizacionDAO() {
		return regularizacionDAO;
	}

	/**
	 * @param regularizacionDAO
	 *            the regularizacionDAO to set
	 */
	public void setRegularizacionDAO(IRegularizacionDAO regularizacionDAO) {
		this.regularizacionDAO = regularizacionDAO;
	}

	/**
	 * @return the CatalogoRamoPensionadoDAO
	 */
	public ICatalogoRamoPensionadoDAO getCatalogoRamoPensionadoDAO() {
		return catalogoRamoPensionadoDAO;
	}

	/**
	 * @param catalogoRamoPensionadoDAO
	 *            the catalogoRamoPensionadoDAO to set
	 */
	public void setCatalogoRamoPensionadoDAO(
			ICatalogoRamoPensionadoDAO catalogoRamoPensionadoDAO) {
		this.catalogoRamoPensionadoDAO = catalogoRamoPensionadoDAO;
	}

	/**
	 * @return the nominaDAO
	 */
	public INominaDAO getNominaDAO() {
		return nominaDAO;
	}

	/**
	 * @param nominaDAO
	 *            the nominaDAO to set
	 */
	public void setNominaDAO(INominaDAO nominaDAO) {
		this.nominaDAO = nominaDAO;
	}

	/**
	 * @return the cargaNominaDAO
	 */
	public ICargaNominaDAO getCargaNominaDAO() {
		return cargaNominaDAO;
	}

	/**
	 * @param cargaNominaDAO
	 *            the cargaNominaDAO to set
	 */
	public void setCargaNominaDAO(ICargaNominaDAO cargaNominaDAO) {
		this.cargaNominaDAO = cargaNominaDAO;
	}

	/**
	 * @return the nominaDetalleDAO
	 */
	public INominaDetalleDAO getNominaDetalleDAO() {
		return nominaDetalleDAO;
	}

	/**
	 * @param nominaDetalleDAO
	 *            the nominaDetalleDAO to set
	 */
	public void setNominaDetalleDAO(INominaDetalleDAO nominaDetalleDAO) {
		this.nominaDetalleDAO = nominaDetalleDAO;
	}

	/**
	 * @return the consultarAVService
	 */
	public ConsultarAVService getConsultarAVService() {
		return consultarAVService;
	}

	/**
	 * @param consultarAVService
	 *            the consultarAVService to set
	 */
	public void setConsultarAVService(ConsultarAVService consultarAVService) {
		// Replaces the AV service that homologar uses for the candidate list and for the CURP, NSS
		// and name lookups.
		this.consultarAVService = consultarAVService;
	}
}
