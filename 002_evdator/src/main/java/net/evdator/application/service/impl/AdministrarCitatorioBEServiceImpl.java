package net.evdator.application.service.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.dao.ICatalogoUsuariosActividadDAO;
import net.evdator.application.integration.dao.ICitatorioDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IEstatusAlternoPrestamoDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatUsActividad;
import net.evdator.application.integration.entity.Citatorio;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.utils.ManejoFechas;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.AdministrarCitatorioBEService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.service.TableroControlBEService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.ProcesoLoteVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.TableroControlVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Generates type 1 and type 2 citatorios for loans, records them in the bitacora and the control
 * board, and builds the related report. Per-call results are kept in instance fields, which
 * callers read in sequence.
 */
public class AdministrarCitatorioBEServiceImpl implements AdministrarCitatorioBEService {

	@Autowired
	@Qualifier("creditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;

	@Autowired
	@Qualifier("pagoPrestamoDAO")
	private IPagoPrestamoDAO pagoPrestamoDAO;

	@Autowired
	@Qualifier("catalogosRamoDAO")
	private ICatalogoRamosDAO catalogosRamoDAO;

	@Autowired
	@Qualifier("citatorioDAO")
	private ICitatorioDAO citatorioDAO;
	
	@Autowired
	@Qualifier("estatusAlternoPrestamoDAO")
	private IEstatusAlternoPrestamoDAO estatusAlternoPrestamoDAO;
	
	@Autowired
	@Qualifier("estatusPrestamoDAO")
	private IEstatusPrestamoDAO estatusPrestamoDAO;
	
	@Autowired
	@Qualifier("catalogoEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO catEstatusPrestamoDAO;
	
	@Autowired
	@Qualifier("crudCatalogoRamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO ramoPensionadoDAO;
	
	@Autowired
	@Qualifier("ordenDescuentoDao")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;
	
	@Autowired
	@Qualifier("TableroControlBEService")
	private TableroControlBEService tableroControl;
	
	@Autowired
	@Qualifier("catalogoUsuariosActividadDAO")
	private ICatalogoUsuariosActividadDAO catUsuariosActividadDAO;
	
	@Autowired
	@Qualifier("reportingService")
	private ReportingServiceBeanService reportingService;
	
	/**
	 * Filled lazily by isPensionado and never cleared here. A ramo looked up once keeps its first
	 * answer for the life of this instance.
	 */
	private Map<CatRamo, Boolean> ramosPensionado = new HashMap<CatRamo, Boolean>();
	
	/**
	 * Reloaded before each batch or single citatorio, and passed to consultaPagosIndividualizados
	 * when payment dates are computed.
	 */
	private List<CatRPensionado> ramosPensionadosList = new ArrayList<CatRPensionado>();
	
	/**
	 * Written by generarCitatorio on every call: the credit of the new citatorio on success, null
	 * otherwise. generarCitatorioLote reads it right after each call, so the write must stay
	 * before that read.
	 */
	private CreditoOtorgado creditoOtorgado;
	
	
	public CreditoOtorgado getCreditoOtorgado() {
		return creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

	/**
	 * cargarCandidatosPrestamos(ArrayList<Double> prestamos, Integer tipo,
	 * DataUserVO user)
	 * 
	 * Metodo que carga los objetos DerechohabienteVO con la informacion necesaria para
	 * poder generar un Citatorio.
	 * 
	 *  
	 * @param prestamos
	 *            , Lista de numeros de prestamos a generar citatorios
	 * @param tipo
	 * 			, Tipo de citatorio a generar 1 para generar citatorios 1, 2 para
	 *            generar citatorio tipo 2
	 * @param user
	 *            , Datos del supervisor.
	 * @return Lista de DerechohabientesVO cargada con la informacion precargada para generar los
	 *         citatorios.
	 * */
	public ArrayList<DerechohabienteVO> cargarCandidatosPrestamos(ArrayList<Double> prestamos, Integer tipo, DataUserVO user) {

		// Empty or missing input yields null rather than an empty list.
		if (user == null || tipo == null || prestamos == null
				|| prestamos.size() < 1) {
			System.err.println("Ha enviado algun parametro vacio:prestamos" + prestamos + "user" + user + "tipo" + tipo);
			return null;
		}
		// Returns null when nothing is found or a user id is negative. Otherwise it returns only
		// the credits whose delegacion, entidad, oficina and unidad administrativa all match the
		// user.
		List<CreditoOtorgado> listcreditos = validarNumPrestamos(prestamos,	user);

		if (listcreditos == null || listcreditos.size() < 0) {
			System.err.println("La lista de Creditos Otorgados viene vacia ");
			return null;
		}
		ArrayList<CreditoOtorgado> listNueva = null;
		Iterator iter2 = listcreditos.iterator();

			listNueva = new ArrayList<CreditoOtorgado>();

			while (iter2.hasNext()) {
				CreditoOtorgado cred = (CreditoOtorgado) iter2.next();
				// tipo must be 1 or 2. For any other value getPrestamoCandidato returns null, and
				// unboxing it in the if below throws NullPointerException.
				Boolean valido = getPrestamoCandidato(cred, tipo);
				System.out.println("Derechohabiente "
						+ cred.getDerechohabiente().getNombre() + " Valido " + valido);
				if (valido) {

					listNueva.add(cred);
				}
			}

		List<DerechohabienteVO> listahabienteVO;

		try {
			// Relleno Lista de derhabientes con los prestamos nuevos
			listahabienteVO = fillListaDerechohabiente(listNueva);
		} catch (Exception e) {
			// Any failure while building the VO list becomes exception 2139.
			throw ExceptionFactory.getInstance().createException(2139);
		}

		return (ArrayList<DerechohabienteVO>) listahabienteVO;
	}

	/**
	 * 
	 * generarCitatorio(DerechohabienteVO derhabiente, Integer tipo, ClientInfoVO clientInfo)
	 * 
	 * Metodo que recibe como parametro el DerechohabienteVO de cada prestamo al cual se le
	 * generara el citatorio y que fue previamente cargado y verificado por
	 * cargarCandidatosPrestamos(ArrayList<Double> prestamos,Integer tipo,
	 * DataUserVO user)
	 * 
	 * Ademas recibe el tipo de citatorio a generar 1 o 2
	 * 
	 * Y por ultimo se registra el citatorio en la bitacora, se actualiza el
	 * estatus alterno del prestamo y retorna un booleano si se pudo generar el
	 * citatorio
	 * 
	 * @param derhabiente
	 *            , Derechohabiente con el numero de prestamo al que se genera el citatorio
	 * @param tipo
	 * 			, Tipo de citatorio a generar 1 para generar citatorios 1, 2 para
	 *            generar citatorio tipo 2
	 * @param clientInfo
	 *            , Datos del cliente para la bitacora.
	 * 
	 * @return true si el proceso se llevo a cabo con exito, false en caso
	 *         contrario.
	 * */
	public boolean generarCitatorio(DerechohabienteVO derhabiente, Integer tipo, ClientInfoVO clientInfo) {
		
		Citatorio cita;
		CreditoOtorgado co2 = null;
		Log.info("metodo generarCitatorio");
		try {
			// numPrestamo comes from fillListaDerechohabiente formatted without decimals, so it
			// parses back to the same whole number.
			cita = generaCitatorioLote(Double.valueOf(derhabiente
					.getNumPrestamo()), tipo.intValue());

			Log.info("cita: "+(cita != null ? cita.getIdCitatorio() : null));
			if (cita != null) {

				// Type 1 is logged with 30 and every other type with 31.
				BitacoraService.getInstance().registrarBitacora(tipo.intValue() == 1 ? 30 : 31, 17, cita.getIdCitatorio(), "CITATORIO", clientInfo);
				
				// Si se genero el citatorio Bien, tambien se le actualiza el
				// estatus alterno del Prestamo
				Log.info("antes de estatusPrestamoDAO");
				// ///Vamos a actualizar el estatus del prestamo a 10 si es 1, a
				// 20 si es 2
				EstatusAltCred estAlt = new EstatusAltCred();
				CatEstatusPres cep = null;
				Integer estatusPrestamo = 0;
				Log.info("tipo:--->"+tipo);
				estatusPrestamo = ((tipo.intValue() == 1) ? 10 : 20);
				Log.info("estatusPrestamo:--->"+estatusPrestamo);
				// The first catalog row matching the status id is used. If there is none, cep
				// stays null, the log call below throws, and the step ends as exception 2136.
				List catlist = catEstatusPrestamoDAO.findByExample(new CatEstatusPres(null, estatusPrestamo));
				Log.info("tamaño de catlist:--> "+catlist.size());
				if(!catlist.isEmpty()){
					Log.info("no esta bacio");
					cep = (CatEstatusPres) catlist.get(0);
				}
				estAlt.setCatEstatusPres(cep);
				estAlt.setIdEstatusAltCred(0);
				
				// Obtener el credito Otorgado
				Log.info("antes de consultaDatosPrestamo");
				Log.info("numero de prestamo-->"+derhabiente.getNumPrestamo());
				co2 = creditoOtorgadoDAO.consultaDatosPrestamo(Double
						.valueOf(derhabiente.getNumPrestamo()));
				estAlt.setCreditoOtorgado(co2);
				Log.info("cep--->"+cep.getIdCatEstatusPres());
				Log.info("co---->"+co2.getIdCreditoOtorgado());
				estAlt.setFechaEstatus(new Date());
				EstatusAltCred estAlterno = (EstatusAltCred) this.estatusAlternoPrestamoDAO
						.merge(estAlt);
				Log.info("despues de l merge");
				Log.info("estAlterno-->"+estAlterno.getIdEstatusAltCred());

			} // if(cita !=null)
		} // fin de el try
		catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(2136);
		}
		if (cita == null) {
			//aqui si no genero el citatorio
			setCreditoOtorgado(null);
			Log.info("credito otorgado: -->"+getCreditoOtorgado());
			return false;
		}
		
		setCreditoOtorgado(co2);
		//aqui si si genero citatorio
		Log.info("credito otorgado: -->"+getCreditoOtorgado().getIdCreditoOtorgado());
		return true;

	}

	/**
	 * With valida true, loans go through the supervisor filter and getPrestamoCandidato. With
	 * false, every credit findCreditos returns is used. Key 1 of the result holds the loan numbers
	 * that failed and key 2 holds the report over the credits that succeeded.
	 */
	public HashMap generarCitatorioLote(ArrayList<Double> prestamos, Integer tipo, DataUserVO user,Boolean valida, ClientInfoVO clientInfo) {
		Iterator<DerechohabienteVO> iter = null;
		ArrayList<Integer> noGeneradas = new ArrayList<Integer>();
		ReporteVO reporteVO = new ReporteVO();
		List<CreditoOtorgado> coList = new ArrayList<CreditoOtorgado>();
		String repName = "CitatoriosTrabajadoresPensionadosReport";
		FiltroVO filtro = new FiltroVO();
		Log.info("entra generarCitatorioLote");
		if (valida) {
			List<DerechohabienteVO> losValidos = cargarCandidatosPrestamos(prestamos, tipo,user);
			iter = (losValidos != null ? losValidos : new ArrayList<DerechohabienteVO>()).iterator();
						
		} else {
			List<CreditoOtorgado> listacred = creditoOtorgadoDAO.findCreditos(prestamos);
			Log.info("Lista de creditos otorgados-->"+listacred.size());
			if (listacred != null) {

				iter = fillListaDerechohabiente(listacred).iterator();
			}	
		}

		while (iter.hasNext()) {
			DerechohabienteVO info = iter.next();

			{
				DerechohabienteVO derhabiente = info;
				Log.info("numero de prestamo--->"+derhabiente.getNumPrestamo());
				Boolean generarCit = generarCitatorio(derhabiente, tipo,clientInfo);
				Log.info("resultado de generarCit"+ generarCit);
				if (!generarCit) {
					// agregar a la lista de errorres
					noGeneradas.add(Integer.valueOf(derhabiente
							.getNumPrestamo()));
				} else {
					if (getCreditoOtorgado() != null){
						//Aqui va a cargar la lista de credito otorgado
						coList.add(getCreditoOtorgado());
					}
				}

				// luego tenemos que llenar el filtro y mandarlo al reportes
				// para las citas generadas
				Properties prop = new Properties();
				String value = "";
				InputStream is = null;
				// A missing file makes getResourceAsStream return null, and load then throws
				// NullPointerException into the general catch. Either way the error is only logged
				// and the report path keeps its previous value.
				try {
					is = this.getClass().getResourceAsStream("/config.properties");
					prop.load(is);
					value = prop.getProperty("reports.rutaPath");
					filtro.setReportPath(value);
				}catch(FileNotFoundException ioe) {
					Log.error("No se encontro el archivo de propiedades");
				}catch (Exception e) {
					Log.error(e.getMessage());
				}

				// Every pass sets the same list and overwrites the same filter fields. Only the
				// values left after the last pass reach consultaReporte.
				filtro.setListCreditoOtorgadoVO(coList);
				Log.info("tamaño de lista de co en filtro -->"+filtro.getListCreditoOtorgadoVO().size());
				filtro.setClaveOperador(user.getCveUsuario());
				filtro
						.setTipoReporte(tipo.intValue() == 1 ? "5" : "6");
				filtro.setIdCatUnidadAdmin(user
						.getIdUnidadAdministrativa());
				if (filtro.getFormato() == null) {
					filtro.setFormato("pdf");
				}
				

			}
		}//fin de while(iter.hasNext)

		// The report is requested even when no loan was processed. In that case the filter goes
		// out with none of the fields set in the loop.
		Map mapaValores = new HashMap();
		mapaValores.put(Integer.valueOf(1), noGeneradas);
		mapaValores.put(Integer.valueOf(2), this.reportingService
				.consultaReporte(repName, filtro));

		Log.info("reporteVO---->"+mapaValores.get(Integer.valueOf(2)));
		return (HashMap) mapaValores;
	}

	/**
	 * getPrestamoCandidato(CreditoOtorgado elCredito, Integer tipo)
	 * 
	 * Metodo que recibe como parametro el credito al cual se le
	 * verificara que cumple con algunas condiciones para poder ser valido y
	 * darle orden de Citatorio.
	 * 
	 * Para Tipo 1 deben haber pasado mas de 60 dias desde el pago (o desde la
	 * quincena inicial si no hay pagos) y no tener un citatorio 1 de menos de
	 * 60 dias.
	 * 
	 * Para Tipo 2 se necesitara el citatorio 1 generado previamente.
	 * 
	 * @param elCredito
	 *            , Credito a verificar si es valido.
	 * @param tipo
	 *            , Tipo de citatorio 1 o 2.
	 * @return true si puede generarse el citatorio para este credito
	 * */
	public Boolean getPrestamoCandidato(CreditoOtorgado elCredito, Integer tipo) {
		// Aqui el tipo es el tipo de citatorio 1 o 2
		// primero verificamos el tipo pagador obteniendo su catRamo para saber
		// si es pensionado
		Boolean esvalido = null;
		Long diasTranscurridos = null;
		Citatorio cita = null;
		PagoPrestamo pagoPres = null;

		Boolean pensionado = false;
		try {
			// A failure reading the payment is treated the same as having no payment.
			pagoPres = pagoPrestamoDAO.getPagoPrestamo(elCredito);

		} catch (Exception ex) {
			pagoPres = null;
			ex.printStackTrace();
		}

		try {
			pensionado = catalogosRamoDAO.getPensionado(elCredito);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ExceptionFactory.getInstance().createException(2137);
		}
		try {
			cita = citatorioDAO.getCitatorio(elCredito.getIdCreditoOtorgado());
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ExceptionFactory.getInstance().createException(2138);
		}

		Date fecha_1erPago = null;

		if (tipo == 1) {
			// verificamos si existe un pago o no:

			if (pagoPres == null) {
				fecha_1erPago = DateUtil.getDateFromQuincena(elCredito.getQuincenaInicial(),elCredito.getAnioInicial(),pensionado);

				diasTranscurridos = ManejoFechas.getDiasEntreFechas(new Date(), fecha_1erPago);
				// Example: 61 days since the start date with no citatorio gives true. With a
				// citatorio 1 made 30 days ago it gives false.
				if (diasTranscurridos > 60) {// es mayor a 60 dias apartir de su
												// pago inicial

					if (cita != null) {
						// si existe un citatorio previo,verificamos si se
						// realizo uno apartir de ese pago
						
						Long di_cita = ManejoFechas.getDiasEntreFechas(new Date(), cita
								.getFecha());
						// Only a citatorio numbered "1" that is less than 60 days old blocks a new
						// type 1. A citatorio of any other number does not block, whatever its
						// age.
						if (cita.getNumCitatorio().equals("1")
								&& di_cita < 60) {
							System.out.println("Tiene Un Citatorio actual");
							esvalido = false;
						} else {

							esvalido = true;
						}
					} else {
						// si no habia citatorios ya se puede otorgar el
						// citatorio.
						esvalido = true;
					}
				} else {
					System.out
							.println("Dias desde el ultimo pago menor a 60Fecha primer pago"
									+ fecha_1erPago
									+ " quincenaini "
									+ elCredito.getQuincenaInicial()
									+ " anioIni "
									+ elCredito.getAnioInicial());
					esvalido = false;
				}
			} else {
				fecha_1erPago = ManejoFechas.getFechaQuincena(pensionado,pagoPres.getQuincenaInicio(), pagoPres.getAnioInicio());
				diasTranscurridos = ManejoFechas.getDiasEntreFechas(new Date(),fecha_1erPago);
				if (diasTranscurridos > 60) {
					if (cita != null) {// debemos checar si el ultimo
										// citatorio 1 tiene menos de 60 dias
						Long di_cita = ManejoFechas.getDiasEntreFechas(new Date(),cita.getFecha());
						if (cita.getNumCitatorio().equals("1") && di_cita < 60) {

							esvalido = false;
						} else {

							esvalido = true;
						}
					} else {
						esvalido = true;
					}

				} else {
					// no han pasado 60 dias !desde el ultimo pago!
					esvalido = false;
				}// fin de else de diastranscurridos mayor a 60
			}// fin de else de pagoPrestamo==null
		}// fin de tipo==1

		// Type 2 requires an existing citatorio numbered "1". With no payment the check counts
		// from that citatorio's date.
		if (tipo == 2) {
			if (cita != null) {
				if (cita.getNumCitatorio().equals("1")) {
					// si ya se le habia generado el citatorio debemos checar su
					// ultima fecha generada de citatorio
					if (pagoPres == null) {
						Date fechaCita_ultima = ManejoFechas.getOperacionFechas(cita.getFecha(), "SUMA",15);

						diasTranscurridos = ManejoFechas.getDiasEntreFechas(new Date(), fechaCita_ultima);
						PagoPrestamo pago2=new PagoPrestamo();

						if (diasTranscurridos >= 15 && pago2!=null) {
							esvalido = true;
						} else {
							// no han transcurrido 15 dias y no es valido
							esvalido = false;
						}
					} else {
						//si no hay pago en la fecha actual se revisa el ultimo estatus del prestamo
						PagoPrestamo pago2=pagoPrestamoDAO.getPagoPrestamoFechas(elCredito, new Date(), new Date());
						if(pago2 == null){
							EstatusAltCred estatusAltVO = estatusAlternoPrestamoDAO.getEstatusAlterno(elCredito.getIdCreditoOtorgado());
							EstatusPrestamo estatusPrestamo =estatusPrestamoDAO.getEstatusPrestamo_Ultimo(elCredito.getIdCreditoOtorgado());
							if (estatusPrestamo.getCatEstatusPres().getIdEstatusPres()== 2 ||
								estatusPrestamo.getCatEstatusPres().getIdEstatusPres()== 3){
								esvalido= true;				
							}else{
								esvalido = false;		
							}
					 
						}else{
							//aqui ya existe un pago efectuado
							esvalido = false;
						}
					}
				} else {
					// el ultimo citatorio no es de tipo 1
					esvalido = false;
				}

			} else {
				// no tiene registrado ningun citatorio previo todavia .
				esvalido = false;
			}
		}

		// Null when tipo is neither 1 nor 2.
		return esvalido;
	}

	public ArrayList<CreditoOtorgado> validarNumPrestamos(ArrayList<Double> listaPrestamos, DataUserVO user) {

		List<CreditoOtorgado> listacred = creditoOtorgadoDAO.findCreditos(listaPrestamos);
		if (listacred == null || listacred.size() < 1) {
			System.err.println("La lista de prestamos que llego al metodo validarNumprestamos viene nula o vacia");
			return null;
		} else {
			
			System.out.println("----------Tamanio de los creditos: "+listacred.size());
			// tenemos que pasarlo por el filtro de supervisor
			if (user.getIdDelegacion().intValue() < 0
					|| user.getIdEntidad().intValue() < 0
					|| user.getIdOficina().intValue() < 0
					|| user.getIdUnidadAdministrativa().intValue() < 0) {
				System.err
						.println("Alguna propiedad de DataUserVO tiene un valor < 0");
				return null;
			}
			Iterator<CreditoOtorgado> iter = listacred.iterator();
			CreditoOtorgado objCred;
			Integer idDel;
			Integer idEF;
			Integer idOf;
			Integer idUA;
			ArrayList<CreditoOtorgado> listaExisten = new ArrayList<CreditoOtorgado>();
			while (iter.hasNext()) {
				objCred = iter.next();
				System.out.println("Estoy viendo el credito: "+objCred.getIdCreditoOtorgado());

				idDel = objCred.getCatDelegacion().getId().getIdCatDelegacion();
				idEF = objCred.getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed();
				idOf = objCred.getCatOficina().getIdCatOficina();
				idUA = objCred.getCatUnidadAdmin().getIdCatUnidadAdmin();

				if (idDel.intValue() == user.getIdDelegacion().intValue()
						&& idEF.intValue() == user.getIdEntidad().intValue()
						&& idOf.intValue() == user.getIdOficina().intValue()
						&& idUA.intValue() == user.getIdUnidadAdministrativa()
								.intValue()) {
					listaExisten.add(objCred);
					System.out.println("Agrege el credito: "+objCred.getIdCreditoOtorgado());
				}
			}// endwhile
			System.out.println("Tamanio de la lista>>"+listaExisten.size());
			return listaExisten;

		}
		
	}
	
	
	public boolean generaCitatorioLote(List<CreditoOtorgado> creditosList, int tipo){
		Citatorio citatorio = new Citatorio();
		try {
			// Must run before the loop because obtenerFechaCitatorio1 passes this list to the
			// payment query.
			ramosPensionadosList = ramoPensionadoDAO.findAllCatRPensionado();
		} catch (Exception e2) {
			throw ExceptionFactory.getInstance().createException(2140);
		}
		System.out.println("--------------------Ya voy a generar los citatorios----------------------");
		for (int k=0;k<creditosList.size();k++){
			System.out.println("Voy a generar el citatorio para el credito: "+creditosList.get(k).getIdCreditoOtorgado());
			citatorio.setCreditoOtorgado(creditosList.get(k));
			citatorio.setFecha(new Date());
			// The same Citatorio instance is reused for every credit. The id is reset to null on
			// each pass so that no id from the previous pass is carried into the merge.
			citatorio.setIdCitatorio(null);
			// Stored as the text "1" or "2", which is what the equals checks elsewhere compare
			// against.
			citatorio.setNumCitatorio(""+tipo);
			Date fecha;
			if (tipo == 1){
				fecha = obtenerFechaCitatorio1(creditosList.get(k));
			}else{
				fecha = obtenerFechaCitatorio2(creditosList.get(k));
			}
			int dias = calculaDias(fecha, tipo);
			System.out.println("El numero de dias que se retrazo el citatorio es: "+dias);
			citatorio.setNumeroDia(dias);
			citatorioDAO.merge(citatorio);
		}
		//generar los registros en tablero para los usuarios de los creditos
		List<CatUsActividad> lista= this.catUsuariosActividadDAO.getUsuariosByCreditos(creditosList, 29, 0);
		for (int i=0;i<lista.size();i++){
			CatUsActividad catUsActividad;
			try{
			catUsActividad = lista.get(i);
			TableroControlVO tableroControlvo = new TableroControlVO(catUsActividad.getIdUsuario(),catUsActividad.getCatPagaduria().getCatRamo().getIdCatRamo(),
					catUsActividad.getCatPagaduria().getId().getIdCatPagaduria(),catUsActividad.getCatDelegacion().getId().getIdCatDelegacion(),catUsActividad.getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed());
			System.out.println("-------------    idUsuario: "+tableroControlvo.getIdUsuario()+" idDelegacion: "+tableroControlvo.getDelegacion()+" idEntidad: "+tableroControlvo.getEntidad()+" idActividad: "+catUsActividad.getCatActividad().getIdCatActividad());

			tableroControl.guardarTableroDelegacion(tableroControlvo, catUsActividad.getCatActividad().getIdCatActividad());
			}
			catch(Exception e){
			}
		}
		return true;
		
	}
	
	/**
	 * Reads loan numbers from the process file and keeps those matching the user. Type 1 then goes
	 * through validadCitatorio1 and any other type through validarCitatorio2.
	 */
	public List<CreditoOtorgado> obtenerPrestamosValidos(DataUserVO user, int tipo, ProcesoLoteVO proceso){
		ramosPensionadosList = this.ramoPensionadoDAO.findAllCatRPensionado();
		List<Double> listaPrestamos = obtenerPrestamoArchivo(proceso);
		System.out.println("---------Prestamos leidos: "+listaPrestamos.size());
		List<CreditoOtorgado> prestamosValidos = validarNumPrestamos((ArrayList<Double>) listaPrestamos, user);
		if (prestamosValidos == null) {
			return new ArrayList<CreditoOtorgado>();
		}
		if (tipo == 1) {
			return validadCitatorio1(prestamosValidos);
		}
		return validarCitatorio2(prestamosValidos);
	}
	
	private List<Double> obtenerPrestamoArchivo(ProcesoLoteVO proceso){
		String ruta = proceso.getNombreArchivo();
		File archivoPrestamos = new File(ruta);
		List<Double> prestamosList = new ArrayList<Double>();
		try {
			
			BufferedReader archivo = new BufferedReader(new FileReader(archivoPrestamos));
			String prestamo;
			// One loan number per line. Surrounding spaces are accepted by Double.parseDouble, but
			// a blank or non-numeric line throws NumberFormatException, which is not caught here.
			while ((prestamo = archivo.readLine()) != null){
				prestamosList.add(Double.parseDouble(prestamo));
				System.out.println("----------Linea leida: "+prestamo);
			}
			archivo.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(505);
		} catch (IOException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(3);
		}
		return prestamosList;
	}
	
	private Date obtenerFechaCitatorio1(CreditoOtorgado creditoO){
		List<PagoPrestamoDAOVO> pagoList;
		System.out.println("Voy a calcular la fecha de: "+creditoO.getIdCreditoOtorgado());
		try {
			pagoList = this.pagoPrestamoDAO.consultaPagosIndividualizados(ramosPensionadosList, creditoO.getNumeroPrestamo());
		} catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(2140);
		}
		Date fechaPago;
		boolean pensionado = isPensionado(creditoO.getCatPagaduria().getCatRamo());
			// The last entry of the payment list is taken as the reference payment. Its quincena
			// due date depends on whether the ramo is a pensioner ramo.
			if (pagoList.size() > 0){
				PagoPrestamoDAOVO pago = pagoList.get(pagoList.size() -1);
				fechaPago = Quincena.fechaVencimientoQuincena(
						new Quincena(pago.getAnioIndividual(), pago.getQuincenaIndividual()),
						pensionado);
			}else{
				OrdenDescuento od = new OrdenDescuento();
				od.setCreditoOtorgado(creditoO);
				// With no payments, the first orden de descuento as returned by findByExample is
				// used. An empty list throws IndexOutOfBoundsException.
				List<OrdenDescuento> odLIST = ordenDescuentoDAO.findByExample(od);
				fechaPago = Quincena.fechaVencimientoQuincena(
						new Quincena(odLIST.get(0).getAnioInicio().intValue(), odLIST.get(0).getQuincenaIni().intValue()),
						pensionado);
			}
		return fechaPago;	
	}
	
	private Date obtenerFechaCitatorio2(CreditoOtorgado creditoO){
		List<Citatorio> citatorios = ordenaCitatorios(creditoO);
		// Takes the date of the last citatorio after sorting. A credit with no citatorios throws
		// IndexOutOfBoundsException.
		return citatorios.get(citatorios.size() - 1).getFecha();
	}
	
	
	/**
	 * A credit with citatorios qualifies when its latest payment falls after the last citatorio
	 * and is at least 60 days old. A credit without citatorios qualifies on the payment age alone.
	 * When there are no payments, the earliest orden de descuento date must be at least 60 days
	 * old. Credits with neither payments nor ordenes are left out.
	 */
	private List<CreditoOtorgado> validadCitatorio1(List<CreditoOtorgado> prestamosValidos){
		List<CreditoOtorgado> prestamosCitatorio = new ArrayList<CreditoOtorgado>();
		//obtener los citatorios de cada credito
		for (int i=0;i<prestamosValidos.size();i++){
			List<Citatorio> citatorios = ordenaCitatorios(prestamosValidos.get(i));
			//verificar sin hay al menos uno
			System.out.println("No. citatorios: "+citatorios.size()+" para el credito: "+prestamosValidos.get(i).getIdCreditoOtorgado());
			if (citatorios.size() > 0){
				//Obtener el credito del citatorio
				CreditoOtorgado co = citatorios.get(citatorios.size()-1).getCreditoOtorgado();
				//Lista de los pagos realizados a este credito
				List<PagoPrestamoDAOVO> pagoList = this.pagoPrestamoDAO.consultaPagosIndividualizados(ramosPensionadosList, co.getNumeroPrestamo());
				boolean pensionado = isPensionado(co.getCatPagaduria().getCatRamo());
					if (pagoList.size() > 0){
						//Obtenemos el ultimo
							PagoPrestamoDAOVO pago = pagoList.get(pagoList.size() -1);
							//Obtenemos la fecha de la quincena
							Date fechaPago=Quincena.fechaVencimientoQuincena(
									new Quincena(pago.getAnioIndividual(), pago.getQuincenaIndividual()),
									pensionado);
							//comparar el ultimo citatorio con el pago
							if (comparaCitatorioPago(fechaPago, citatorios.get(citatorios.size()-1).getFecha(),1)){
								//verificar si han pasado 60 dias desde el pago
								if (comparaFechas(fechaPago, 1)){
									prestamosCitatorio.add(prestamosValidos.get(i));
								}
							}
					}else{
						//Aqui no se obtuvieron pagos
						//obtenemos el primer descuento registrado 
						OrdenDescuento od = new OrdenDescuento();
						od.setCreditoOtorgado(co);
						List<OrdenDescuento> odLIST = ordenDescuentoDAO.findByExample(od);
						// Sorted so that the first element is the one taken as the earliest
						// discount order.
						Collections.sort(odLIST);
						
						if (odLIST.size() > 0){
							System.out.println("No hay pagos registrados");
							System.out.println("--------------------------------------------------------------------------------------------");
							System.out.println("Quincena: "+odLIST.get(0).getQuincenaIni());
							System.out.println("AÃ±o: "+odLIST.get(0).getAnioInicio());
							System.out.println("--------------------------------------------------------------------------------------------");
							Date fechaPago = Quincena.fechaVencimientoQuincena(
									new Quincena(odLIST.get(0).getAnioInicio().intValue(), odLIST.get(0).getQuincenaIni().intValue()),
									pensionado);
							if (comparaFechas(fechaPago, 1)){
								System.out.println("Se va a generar el citatorio");
								prestamosCitatorio.add(prestamosValidos.get(i));
							}
						}else{
							System.out.println("No hay ordenes de descuento para el credito: "+co.getIdCreditoOtorgado());
						}
					}
			}else{
				//no tiene citatorios
				//obtener los pagos que se registraron
				List<PagoPrestamoDAOVO> pagoList = this.pagoPrestamoDAO.consultaPagosIndividualizados(ramosPensionadosList,
						prestamosValidos.get(i).getNumeroPrestamo());
				System.out.println("Pagos realizados para el credito "+prestamosValidos.get(i).getIdCreditoOtorgado()+" total " +pagoList.size());
				CreditoOtorgado crO = prestamosValidos.get(i);
				boolean pensionado = isPensionado(crO.getCatPagaduria().getCatRamo());
				if (pagoList.size() > 0){
					PagoPrestamoDAOVO pago = pagoList.get(pagoList.size() -1);
					System.out.println("Hubo pagos");
					System.out.println("La fecha del ultimo pago: "+pago.getAnioIndividual()+" quincena "+pago.getQuincenaIndividual());
					Date fechaPago = Quincena.fechaVencimientoQuincena(
							new Quincena(pago.getAnioIndividual(), pago.getQuincenaIndividual()),
							pensionado);
					System.out.println(fechaPago.toString());
					if (comparaFechas(fechaPago, 1)){
						System.out.println("Se va a generar el citatorio");
						prestamosCitatorio.add(prestamosValidos.get(i));
					}
				}else{
					OrdenDescuento od = new OrdenDescuento();
					od.setCreditoOtorgado(crO);
					List<OrdenDescuento> odLIST = ordenDescuentoDAO.findByExample(od);
					Collections.sort(odLIST);
					
					if (odLIST.size() > 0){
						System.out.println("No hay pagos registrados");
						System.out.println("--------------------------------------------------------------------------------------------");
						System.out.println("Quincena: "+odLIST.get(0).getQuincenaIni());
						System.out.println("AÃ±o: "+odLIST.get(0).getAnioInicio());
						System.out.println("--------------------------------------------------------------------------------------------");
						Date fechaPago = Quincena.fechaVencimientoQuincena(
								new Quincena(odLIST.get(0).getAnioInicio().intValue(), odLIST.get(0).getQuincenaIni().intValue()),
								pensionado);
						if (comparaFechas(fechaPago, 1)){
							System.out.println("Se va a generar el citatorio");
							prestamosCitatorio.add(prestamosValidos.get(i));
						}
					}else{
						System.out.println("No hay ordenes de descuento para el credito: "+crO.getIdCreditoOtorgado());
					}
				}
			}
		}
		return prestamosCitatorio;
	}
	
	
	/**
	 * Asks the DAO only the first time a given ramo is seen and reuses that answer afterwards.
	 */
	private boolean isPensionado(CatRamo ramo) {
		Boolean result = ramosPensionado.get(ramo);
		if (result == null) {
			result = ramoPensionadoDAO.esRamoPensionado(ramo.getIdCatRamo());
			ramosPensionado.put(ramo, result);
		}
		return result;
	}

	/**
	 * Only credits whose latest citatorio is not "2" are considered. With payments, the latest
	 * payment must precede that citatorio and be at least 15 days old. Without payments, the
	 * citatorio itself must be at least 15 days old. Credits with no citatorios are left out.
	 */
	private List<CreditoOtorgado> validarCitatorio2(List<CreditoOtorgado> prestamosValidos){
		List<CreditoOtorgado> prestamosCitatorio = new ArrayList<CreditoOtorgado>();
		for (int i=0;i<prestamosValidos.size();i++){
			List<Citatorio> citatorios = ordenaCitatorios(prestamosValidos.get(i));
			System.out.println("Para el credito: "+prestamosValidos.get(i).getIdCreditoOtorgado()+" hay: "+citatorios.size());
			if (citatorios.size() > 0){
				Citatorio citatorio = citatorios.get(citatorios.size() - 1);
				if (!citatorio.getNumCitatorio().equals("2")){
					//obtenemos el credito del ultimo citatorio
					System.out.println("El citatorio que tengo es diferente de 2");
					CreditoOtorgado co = citatorios.get(citatorios.size()-1).getCreditoOtorgado();
					boolean pensionado = isPensionado(co.getCatPagaduria().getCatRamo());
					List<PagoPrestamoDAOVO> pagoList = this.pagoPrestamoDAO.consultaPagosIndividualizados(ramosPensionadosList,
							co.getNumeroPrestamo());
					if (pagoList.size() > 0 ){
						System.out.println("Tiene pagos registrados el credito "+co.getIdCreditoOtorgado());
						PagoPrestamoDAOVO pago = pagoList.get(pagoList.size() - 1);
						Date fechaPago = Quincena.fechaVencimientoQuincena(
								new Quincena(pago.getAnioIndividual(), pago.getQuincenaIndividual()),
								pensionado);
						if (comparaCitatorioPago(fechaPago, citatorios.get(citatorios.size()-1).getFecha(),2)){
							if (comparaFechas(fechaPago, 2)){
								prestamosCitatorio.add(prestamosValidos.get(i));
							}
						}
					}else{
						if (comparaFechas(citatorio.getFecha(), 2)){
							prestamosCitatorio.add(prestamosValidos.get(i));
						}						
					}	
					
				}
			}
		}	
		return prestamosCitatorio;
	}
	
	
	
	/**
	 * Callers take the last element as the most recent citatorio, which depends on Citatorio's
	 * natural ordering.
	 */
	private List<Citatorio> ordenaCitatorios(CreditoOtorgado prestamosValidos){
		Citatorio citatorio = new Citatorio();
			citatorio.setCreditoOtorgado(prestamosValidos);
			List<Citatorio> citatorios = citatorioDAO.findByExample(citatorio);
			Collections.sort(citatorios);	
		return citatorios;
	}
	
	/**
	 * True when at least 60 days (type 1) or 15 days (any other type) have passed since pago. A
	 * pago later in the current year gives a negative count and false.
	 */
	private boolean comparaFechas(Date pago, int tipo){			
		Date fechaActual = new Date();
		Calendar calendarPago=new GregorianCalendar();
		calendarPago.setTime(pago);
		Calendar calendarHoy=new GregorianCalendar();
		calendarHoy.setTime(fechaActual);
		int dias = 0;
		System.out.println("El aÃ±o del pago es: "+ calendarPago.get(Calendar.YEAR)+"el aÃ±o del dia de hoy es: "+calendarHoy.get(Calendar.YEAR));
		if (calendarHoy.get(Calendar.YEAR) > calendarPago.get(Calendar.YEAR)){
			System.out.println("El aÃ±o tiene "+calendarPago.getActualMaximum(Calendar.DAY_OF_YEAR)+" dias");
			// When the years differ, the days left in the payment's year, the days of every full
			// year in between and today's day of year are counted. Example: payment on day 335 of a
			// 365-day year and today day 20 of the next year gives (365-335)+20 = 50 days.
			dias = (calendarPago.getActualMaximum(Calendar.DAY_OF_YEAR) - calendarPago.get(Calendar.DAY_OF_YEAR)) + calendarHoy.get(Calendar.DAY_OF_YEAR);						
			for (int anio = calendarPago.get(Calendar.YEAR) + 1; anio < calendarHoy.get(Calendar.YEAR); anio++){
				dias += new GregorianCalendar().isLeapYear(anio) ? 366 : 365;
			}
		}else{
			dias= calendarHoy.get(Calendar.DAY_OF_YEAR) - calendarPago.get(Calendar.DAY_OF_YEAR);
		}
		System.out.println("Hoy es: "+calendarHoy.get(Calendar.DAY_OF_YEAR));
		System.out.println("El pago fue en: "+calendarPago.get(Calendar.DAY_OF_YEAR));
		System.out.println("El resultado de los dias es: "+dias);
		if (tipo == 1){
			if (dias >= 60){
				return true;
			}else{
				return false;
			}
		}else{
			if (dias >= 15){
				return true;
			}else{
				return false;
			}
		}	
	}
	/**
	 * For type 1, true when the payment comes after the citatorio: either a later year, or
	 * the same year and a later day of year. For any other type the test is reversed, so the payment must
	 * come before the citatorio.
	 */
	private boolean comparaCitatorioPago(Date pago, Date citatorio, int tipo){
		Calendar calendarPago = new GregorianCalendar();
		calendarPago.setTime(pago);
		Calendar calendarCitatorio = new GregorianCalendar();
		calendarCitatorio.setTime(citatorio);
		if (tipo == 1){
			if (calendarPago.get(Calendar.YEAR) > calendarCitatorio.get(Calendar.YEAR)){
				return true;
			}else{
				if (calendarPago.get(Calendar.YEAR) == calendarCitatorio.get(Calendar.YEAR)
						&& calendarCitatorio.get(Calendar.DAY_OF_YEAR) < calendarPago.get(Calendar.DAY_OF_YEAR)){
					return true;
				}else{
					return false;
				}
			}
		}else{
			if (calendarPago.get(Calendar.YEAR) < calendarCitatorio.get(Calendar.YEAR)){
				return true;
			}else{
				if (calendarPago.get(Calendar.YEAR) == calendarCitatorio.get(Calendar.YEAR)
						&& calendarCitatorio.get(Calendar.DAY_OF_YEAR) > calendarPago.get(Calendar.DAY_OF_YEAR)){
					return true;
				}else{
					return false;
				}
			}
		}
	}
	
	/**
	 * Days elapsed since fecha minus the grace period, 60 for type 1 and 15 otherwise. It is
	 * stored as numeroDia of the citatorio.
	 */
	private int calculaDias(Date fecha, int tipo){
		Date hoy = new Date();
		Calendar calendarFecha = new GregorianCalendar();
		calendarFecha.setTime(fecha);
		Calendar calendarHoy = new GregorianCalendar();
		calendarHoy.setTime(hoy);
		int diferencia;
		if (tipo==1){
			diferencia = 60;
		}else{
			diferencia=15;
		}
		int dias;
		if (calendarHoy.get(Calendar.YEAR) > calendarFecha.get(Calendar.YEAR)){
			// getMaximum(DAY_OF_YEAR) is always 366 for GregorianCalendar, unlike the actual
			// maximum used in comparaFechas. Example for type 1: date on day 335 of last year,
			// today day 20, gives (366-335)+20-60 = -9. The result is negative while the grace
			// period has not run out.
			dias=(calendarFecha.getMaximum(Calendar.DAY_OF_YEAR) -calendarFecha.get(Calendar.DAY_OF_YEAR))
				+ calendarHoy.get(Calendar.DAY_OF_YEAR) - diferencia;
			for (int anio = calendarFecha.get(Calendar.YEAR) + 1; anio < calendarHoy.get(Calendar.YEAR); anio++){
				dias += new GregorianCalendar().isLeapYear(anio) ? 366 : 365;
			}
		}else{
			dias = (calendarHoy.get(Calendar.DAY_OF_YEAR) - calendarFecha.get(Calendar.DAY_OF_YEAR)) - diferencia;
		}
		return dias;
	}

	public void setCatalogoEstatusPrestamoDAO(
			ICatalogoEstatusPrestamoDAO catEstatusPrestamoDAO) {
		this.catEstatusPrestamoDAO = catEstatusPrestamoDAO;
	}

	public List<DerechohabienteVO> fillListaDerechohabiente(List<CreditoOtorgado> listaCreditos) {

		DerechohabienteVO der;
		CreditoOtorgado cred;
		List<DerechohabienteVO> listaDerechohabientes = new ArrayList<DerechohabienteVO>();
		DecimalFormat formater;
		for (Iterator<CreditoOtorgado> it = listaCreditos.iterator(); it.hasNext();) {
			cred = it.next();

			der = new DerechohabienteVO();

			der.setApellidoMat(cred.getDerechohabiente().getSegundoApellido());
			der.setApellidoPat(cred.getDerechohabiente().getPrimerApellido());
			der.setNombre(cred.getDerechohabiente().getNombre() + " "
					+ cred.getDerechohabiente().getPrimerApellido() + " "
					+ cred.getDerechohabiente().getSegundoApellido());
			// The "#" pattern drops decimals, so a loan number of 123456.0 becomes "123456". A
			// fractional value would be rounded.
			formater = new DecimalFormat("#");
			der.setNumPrestamo(formater.format(cred.getNumeroPrestamo()));
			der.setNumRENRIVAN(cred.getDerechohabiente().getNumRenrivan().toString());
			der.setCurp(cred.getDerechohabiente().getCurp());
			der.setCodigoDeuda(cred.getIdCreditoOtorgado());
			
			listaDerechohabientes.add(der);
		}

		return listaDerechohabientes;
	}
	
	/**
	 * Returns an empty list when there are no current status rows. A credit that appears in
	 * several rows is listed once per row.
	 */
	public List<Double> obtenNumeroPrestamo(Integer numRenrivan){
		
		List<Double> numPrestamoList = new ArrayList<Double>();

		List<EstatusPrestamo> estatusPres = estatusPrestamoDAO.getAllEstatusPrestamoVigentesRenrivan(numRenrivan);
		//Se saca de la lista de estatus de prestamos los creditos otorgados y se hace una lista de numeros de prestamo.
		if (estatusPres.size() > 0){
			for (EstatusPrestamo estatusTemp:estatusPres){
				numPrestamoList.add(estatusTemp.getCreditoOtorgado().getNumeroPrestamo());
			}
		}
		return numPrestamoList;
		
	}
	
	/**
	 * Returns null when no credit has that loan number. Otherwise it returns the merged citatorio,
	 * whose id generarCitatorio records in the bitacora.
	 */
	public Citatorio generaCitatorioLote(Double numeroPrestamos, int tipo){
		Citatorio citatorio = new Citatorio();
		CreditoOtorgado co = this.creditoOtorgadoDAO.consultaDatosPrestamo(numeroPrestamos);
		Log.info("insercion de citatorio co: "+(co != null ? co.getIdCreditoOtorgado() : null));
		if(co != null){
			try {
				ramosPensionadosList = ramoPensionadoDAO.findAllCatRPensionado();
			} catch (Exception e2) {
				throw ExceptionFactory.getInstance().createException(2140);
			}
			System.out.println("--------------------Ya voy a generar los citatorios----------------------");
				System.out.println("Voy a generar el citatorio para el credito: "+co.getIdCreditoOtorgado());
				citatorio.setCreditoOtorgado(co);
				citatorio.setFecha(new Date());
				citatorio.setIdCitatorio(null);
				citatorio.setNumCitatorio(""+tipo);
				Date fecha;
				if (tipo == 1){
					fecha = obtenerFechaCitatorio1(co);
				}else{
					fecha = obtenerFechaCitatorio2(co);
				}
				int dias = calculaDias(fecha, tipo);
				System.out.println("El numero de dias que se retrazo el citatorio es: "+dias);
				citatorio.setNumeroDia(dias);
				
				// The result of merge is kept because its id is what later gets logged.
				citatorio = (Citatorio) citatorioDAO.merge(citatorio);
				
				if(citatorio !=null){
					//generar los registros en tablero para los usuarios del credito
					List<CreditoOtorgado> creditosList= new ArrayList<CreditoOtorgado>();
					creditosList.add(co);
					List<CatUsActividad> lista= this.catUsuariosActividadDAO.getUsuariosByCreditos(creditosList, 29, 0);
					for (int i=0;i<lista.size();i++){
						try{
						CatUsActividad catUsActividad = lista.get(i);
						TableroControlVO tableroControlvo = new TableroControlVO(catUsActividad.getIdUsuario(),catUsActividad.getCatPagaduria().getCatRamo().getIdCatRamo(),
								catUsActividad.getCatPagaduria().getId().getIdCatPagaduria(),catUsActividad.getCatDelegacion().getId().getIdCatDelegacion(),catUsActividad.getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed());
						System.out.println("-------------    idUsuario: "+tableroControlvo.getIdUsuario()+" idDelegacion: "+tableroControlvo.getDelegacion()+" idEntidad: "+tableroControlvo.getEntidad()+" idActividad: "+catUsActividad.getCatActividad().getIdCatActividad());

						tableroControl.guardarTableroDelegacion(tableroControlvo, catUsActividad.getCatActividad().getIdCatActividad());
						}catch(Exception e){
							e.printStackTrace();
							// Returning null here marks the whole call as failed, so
							// generarCitatorio reports the loan as not generated even though the
							// citatorio was already merged above. This differs from the list
							// overload, which swallows tablero errors and carries on.
							return null;
						}
					}
				}
				return citatorio;

		}else{
			// no se encontro el credito con ese numero de prestamo
			return null;
		}
	}
	
}
