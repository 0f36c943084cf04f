/*
 * Resolves the lines of a fixed-width file of rejected discount orders. solucionInteractiva opens
 * the file, checks its first line against the annual calendar and the control board, and then
 * reads each line field by field. obtienePosiciones turns a field name into character offsets
 * taken from a position catalogue. Each line goes to one of three outcomes: regularization, the
 * citatorio list or the no-solution list. generaRegularizacion, generaCitatorio and
 * procesaSinSolucion then store those outcomes as rejected-order records and update the discount
 * orders. Parsed values, offsets and result lists all live in instance fields, so every step must
 * set offsets, read its substring and use it before the next field is looked up.
 */
package net.evdator.application.service.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICalAnualOdDAO;
import net.evdator.application.integration.dao.ICalAnualOdDetDAO;
import net.evdator.application.integration.dao.ICatalogoActividadDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusODDAO;
import net.evdator.application.integration.dao.ICatalogoOrdenODDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPensionadosDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.dao.INominaDetalleDAO;
import net.evdator.application.integration.dao.IOrdenDescuentoRechazadaDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPlazaDAO;
import net.evdator.application.integration.dao.IPlazaPensionistaDAO;
import net.evdator.application.integration.dao.IRegularizacionDAO;
import net.evdator.application.integration.dao.ITableroControlDAO;
import net.evdator.application.integration.entity.CalAnualOd;
import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.CatFuncionario;
import net.evdator.application.integration.entity.CatOrdenOd;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatRechazoOd;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.OdRechazada;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.integration.entity.PlazaPensionista;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.entity.TableroCtrlDep;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.service.DeduccionesService;
import net.evdator.application.service.RegularizacionService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.service.SolucionInteractivaService;
import net.evdator.application.service.TableroControlBEService;
import net.evdator.application.vo.CalculoRegularizacionVO;
import net.evdator.application.vo.CapacidadPago;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.commons.collections.MultiHashMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Servicio de solucion interactiva para el archivo de ordenes de descuento rechazadas
*/
public class SolucionInteractivaServiceImpl implements SolucionInteractivaService {

	//Atributos Solucion Interactiva
	private int ramo;
	/**
	 * These fields, starting with ramo, hold the fields of the line being processed.
	 * generaDerechoHabiente and obtenerDatos overwrite them for each line, and the switch in
	 * solucionInteractiva reads them right afterwards.
	 */
	private String pagaduria;
	private int numRenrivan;
	private int conceptoDescuento;
	private int tipoPrestamo;
	private int tipoRechazo;
	private int plazo;
	private Double numPrestamo;
	private String rfc;
	private String curp;
	private String nss;
	private String nombre;
	private String aPaterno;
	private String aMaterno;
	private String rutaArchivo;
	private String nombreArchivo;
	/**
	 * Holds the code of the last outcome stored: "C" in generaCitatorio, "R" in
	 * generaRegularizacion and "X" in procesaSinSolucion. Each of those methods sets it before
	 * building its records.
	 */
	private String solucion;
	
	/**
	 * Per-call result lists. solucionInteractiva replaces each of them with a new instance at the
	 * start of every call, so lines from an earlier file never leak into the next run.
	 */
	private List<String> archivoNRechazos = new ArrayList<String>();
	private List<String> archivoCitatorio = new ArrayList<String>();
	/**
	 * Keyed by loan number (numPrestamo). A MultiHashMap keeps every value put under the same key
	 * in a collection, so a loan that appears on two lines holds two lists; size() counts keys,
	 * not lines. Each value is a two-item list: the raw line, then "true" or "false" for whether
	 * the ramo is a pensioner ramo.
	 */
	private MultiHashMap mapaRegularizacion = new MultiHashMap();
	private List<String> archivoSinSolucion = new ArrayList<String>();
	private List<String> validaODRechazada = new ArrayList<String>();
	
	//Atributo Reportes
	private List<String> archivoReportes = new ArrayList<String>();
	/**
	 * generaReporte appends one report result per line to this list. No method in this class
	 * clears it.
	 */
	private List<ReporteVO> reporteVOFinalList = new ArrayList<ReporteVO>();
	
	//Atributos para obtener posición de campos
	private String desccripcionS = null;
	/**
	 * Character offsets of the most recent field looked up by obtienePosiciones, with
	 * posicionInicial inclusive and posicionFinal exclusive, ready for String.substring. Every
	 * lookup overwrites both values, so they must be used before the next lookup.
	 */
	private Integer posicionInicial = 0;
	private Integer posicionFinal = 0;
	/**
	 * Set for each line from the ramo catalogue. consultaPlazaPensionista also sets it to true
	 * when it finds a pensioner plaza.
	 */
	private boolean isPensionado=false;
	/**
	 * Captured once when the service instance is created. Every OdRechazada that
	 * convierteLineaAOdRechazada builds with this instance gets this same date.
	 */
	private Date fechaActual=Calendar.getInstance().getTime();
	
	/**
	 * solucionInteractiva loads the classpath file solucioninteractiva.properties into this object
	 * on every call. Reloading replaces the values of keys that are already present.
	 */
	Properties archivoPropiedades = new Properties();
	
	/**
	 * Replaced with a new FiltroVO by each generaFiltro call, so the entries generaReporte adds to
	 * its list are distinct objects.
	 */
	private FiltroVO filtro = new FiltroVO();
	
	/**
	 * The collaborators below are injected by Spring by bean name. The DAOs supply the lookups by
	 * example, and the services compute capacity, balances and new conditions.
	 */
	@Autowired
	@Qualifier("beanConsultarAV")
	private ConsultarAVService consultarAVBeanRemote;
	
	@Autowired
	@Qualifier("cDeduccionesService")
	private DeduccionesService deduccionesService;
	
	@Autowired
	@Qualifier("nominaDetalleDAO")
	private INominaDetalleDAO nominaDetalleDAO;
	
	@Autowired
	@Qualifier("calAnualOD")
	private ICalAnualOdDAO calAnualOD;
	
	@Autowired
	@Qualifier("calAnualODDet")
	private ICalAnualOdDetDAO calAnualODDet;
	
	@Autowired
	@Qualifier("tableroControlDAO")
	private ITableroControlDAO iTableroControlDAO;
	
	@Autowired
	@Qualifier("beanReportingService")
	private ReportingServiceBeanService reportingService;
	
	@Autowired
	@Qualifier("catalogoRPDAO")
	private ICatalogoRamosPensionadosDAO catalogoRPDAO;
	
	@Autowired
	@Qualifier("ordenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;
	
	@Autowired
	@Qualifier("creditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;
	
	@Autowired
	@Qualifier("regularizacionDAO")
	private IRegularizacionDAO regularizacionDAO;
	
	@Autowired
	@Qualifier("derechoHabienteDAO")
	private IDerechohabienteDAO derechoHabienteDAO;
	
	@Autowired
	@Qualifier("catPagaduriaDAO")
	private ICatalogoRamosPagaduriasDAO catPagaduriaDAO;
	
	@Autowired
	@Qualifier("catOrdenODDAO")
	private ICatalogoOrdenODDAO ordenODDAO;
	
	
	@Autowired
	@Qualifier("tableroControlBEService")
	private TableroControlBEService tableroControl;
	
	@Autowired
	@Qualifier("cRegularizacionService")
	private RegularizacionService regularizacionService;
	
	@Autowired
	@Qualifier("ActualizarSaldoETLService")
	private ActualizarSaldoETLService actualizarSaldoService;
	
	@Autowired
	@Qualifier("plazaDAO")
	private IPlazaDAO plazaDAO;
	
	@Autowired
	@Qualifier("plazaPensionistaDAOBean")
	private IPlazaPensionistaDAO plazaPensionistaDAO;
	
	@Autowired
	@Qualifier("ODRechazadaDAO")
	private IOrdenDescuentoRechazadaDAO ordenDescuentoRechazadaDAO;

	@Autowired
	@Qualifier("crudCatalogoRamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO catalogoRamoPensionadoDAO;
	
	@Autowired
	@Qualifier("iCatalogoEstatusODDAO")
	private ICatalogoEstatusODDAO catalogoEstatusODDAO;
	
	@Autowired
	@Qualifier("iCatalogoActividadDAO")
	private ICatalogoActividadDAO catalogoActividadDAO;
	
	/**
	 * The file name drives the mode: "simulacion" anywhere in the name selects simulation and
	 * "Adicional" marks an additional file. In simulation, most accepted rejections are only
	 * classified and are not regularized. Returns 4 after processing and 5 if reading the file or
	 * the properties fails. Exceptions from the factory or from parsing are not caught here.
	 */
	public int solucionInteractiva(String nombreArchivo,DataUserVO data){
		
		Plaza plaza = null;
		PlazaPensionista plazaPen = null;
		Derechohabiente der = null;
		double capacidadPago = 0.0;
		boolean isSimulacion=false;
		boolean isAdicionales=false;		

		// String.contains is case-sensitive, so a name holding "Simulacion" with a capital S runs
		// in the real mode.
		isSimulacion=((nombreArchivo.contains("simulacion"))?true:false);
		isAdicionales=((nombreArchivo.contains("Adicional"))?true:false);
		
		// Reset before any reading so that a failed earlier call leaves no pending lines in this
		// run.
		archivoNRechazos = new ArrayList<String>();
		archivoCitatorio = new ArrayList<String>();
		mapaRegularizacion = new MultiHashMap();
		archivoSinSolucion = new ArrayList<String>();
		validaODRechazada = new ArrayList<String>();
		InputStream is = null;
		
		try {
			//Se lee el archivo Rechazo
			this.nombreArchivo=nombreArchivo;
			
			is = getClass().getResourceAsStream("/solucioninteractiva.properties");
			// The directory comes from servlet.path. archivoEnRuta appends the name to it and
			// refuses names that resolve outside that directory, throwing FileNotFoundException,
			// which this method turns into 5.
			archivoPropiedades.load(is);
			String rutaArchivoR = archivoPropiedades.getProperty("servlet.path");
			System.out.println("Ruta y nombre del archivo --> " + rutaArchivoR + nombreArchivo);
			
			boolean archivoB  = false;
			
			File archivoR = archivoEnRuta(rutaArchivoR, nombreArchivo);
			System.out.println("archivoR --> " + archivoR);
			BufferedReader archivo = new BufferedReader(new FileReader(archivoR));
			String lineaRechazo = "";
					
			// Se obtiene la primer linea del archivo para obtener datos para la actividad de generación de las ODs.
			lineaRechazo = archivo.readLine();
			
			// The first line alone supplies pagaduria and ramo for the calendar lookup, so the
			// whole file is judged by its first record.
			CalAnualOd calAnual = obtenerCalAnualOd(lineaRechazo);
			System.out.println("calAnual" + calAnual.getCatPagaduria().getId().getIdCatPagaduria()); 
			// If no calendar record exists for that pagaduria, ramo and current year, the loop
			// below is skipped. The three output steps then find empty collections and the method
			// still returns 4.
			List<CalAnualOd> cal = calAnualOD.findByExample(calAnual);
			System.out.println(" RAMO " + calAnual.getCatPagaduria().getId().getIdCatRamo() );
			// Only the first line is placed in this list. The for loop therefore runs once, and
			// the remaining lines are read later by the do-while below.
			validaODRechazada.add(lineaRechazo);
			
			List<OdRechazada> rechazadaList = null;
			
			if(cal.size() !=0){
				
				for(String linea : validaODRechazada){
					
					// In simulation a matching control-board record must exist for the start
					// quincena. In real mode there must be none for the following quincena. Either
					// way a false result throws error 2018 and no line is processed.
					if(isSimulacion){
						archivoB = validaSubirSimulacion(linea);
					}else{
						archivoB = validaSubirReal(linea);
					}
					
					if(archivoB){
						OdRechazada odRech = convierteLineaAOdRechazada(linea);
											
						// The example carries only the discount order, so every stored rejection
						// for that order matches. The do-while runs only when the order has no
						// rejection stored yet; otherwise the whole file is skipped.
						OdRechazada odRechNva = new OdRechazada();
						odRechNva.setOrdenDescuento(odRech.getOrdenDescuento());
						rechazadaList = ordenDescuentoRechazadaDAO.findByExample(odRechNva);
						
						System.out.println(" rechazadaList " + rechazadaList.size());
						if(rechazadaList.isEmpty() || rechazadaList.size()==0){
						  // lineaRechazo starts as the first line and is advanced by the while
						  // condition at the bottom. Each iteration first refreshes the shared
						  // fields from that line, then classifies it by tipoRechazo.
						  do {
								
								//Obtenemos los datos del derechohabiente de la linea
								generaDerechoHabiente(lineaRechazo);
								
								//Obtenemos los datos para conocer el tipo de rechazo
								obtenerDatos(lineaRechazo);
								
								// Built fresh for each line, so each map entry keeps its own line
								// text and pensioner flag.
								List<String> arregloDatosRegul = new ArrayList<String>();
								arregloDatosRegul.add(lineaRechazo);
	
								desccripcionS = "ramo";
								obtienePosiciones(desccripcionS);
								// generaDerechoHabiente has already parsed ramo with trim. This
								// second parse has no trim, so a space-padded ramo field would
								// throw NumberFormatException here.
								ramo = Integer.parseInt(lineaRechazo.substring(posicionInicial,posicionFinal));
								isPensionado=catalogoRamoPensionadoDAO.esRamoPensionado(ramo);
								
								//Agregamos al arreglo de datos el si es pensionado o no
								arregloDatosRegul.add(String.valueOf(isPensionado));
								
							//Generamos cada uno de los rechazos
							switch (tipoRechazo) {
							
							// Types 1, 5 and 8 share one path. If the person still holds an active
							// plaza in the file's ramo and pagaduria, the line is regularized in
							// real mode only. If not, any active plaza under the same RENRIVAN
							// sends the line to regularization, and no active plaza at all sends
							// it to citatorio.
							case 1:
							
							case 5:
								
							case 8:
							{
								System.out.println("tipoRechazo >>>>>>>>>>>>>>>> case 1 5 8" + tipoRechazo);
								plaza = consultaPlazaVigente(numRenrivan, ramo, pagaduria);
			
								if(plaza == null){
									//Consultar a en Plaza todas las plazas vigentes por número RENRIVAN
									System.out.println(" ACREDITADO DADO DE BAJA DEL RAMO Y PAGADURIA"); 
									
									// With null ramo and pagaduria, the example search is meant to
									// find an active plaza in any ramo under this RENRIVAN.
									plaza = consultaPlazaVigente(numRenrivan, null, null);
									//Validamos si debe ir a citatorio o a regularizar
									if(plaza == null){
										archivoCitatorio.add(lineaRechazo);
									} else{
										
										mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
									}
								} else {
									// El rechazo es aceptado
									if(isSimulacion){
										//aun no se hace nada
									}else{
										mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
									}
								}
								
								break;
							}
							
							case 2:
							{
								System.out.println("tipoRechazo >>>>>>>>>>>>>>>> case 2" + tipoRechazo );
								// The RFC used to check for a death is cut to its first 10
								// characters when it is longer than 10 and everything from index
								// 10 on is "000". For example, a 13-character RFC ending in 000
								// becomes its 10-character prefix. A longer RFC with any other
								// ending is used whole. An RFC of 10 characters or fewer leaves
								// rfcValido as "".
								String rfcBusqueda=rfc;
								String rfcValido="";
								
								Integer finCadena=(Integer) rfcBusqueda.length();
								Integer iniCadena=10;
								
								if(rfcBusqueda.length()>10){
									String terminacion = rfcBusqueda.substring(iniCadena, finCadena);
									
									if(terminacion.equals("000")){
										rfcValido=rfcBusqueda.substring(0, 10);
									}else{
										rfcValido=rfc;
									}
								}
								
								System.out.println("rfcValido\n" + rfcValido + "rfc\n" + rfc);
								// A reported death sends the line to citatorio. Otherwise the line
								// is regularized in real mode only.
								Boolean fallecio = consultarAVBeanRemote.verificarFallecimiento(numRenrivan, rfcValido, curp, nss, null, null, null);
								if(fallecio){
									// El acreditado fallecio
									System.out.println("FELLECIO");
									archivoCitatorio.add(lineaRechazo);
								} else {
									// realizar el rechazo que no se acepto
									System.out.println(" NO FELLECIO RECHAZO DEL RECHAZO");
									if(isSimulacion){
										//aun no se hace nada
									}else{
										mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
									}
								}
								
								break;
							}
							
							case 3:
							{
								System.out.println("tipoRechazo >>>>>>>>>>>>>>>> case 3" + tipoRechazo );
								// Type 3 path. With an active plaza in this ramo and pagaduria,
								// the line is regularized in real mode only. Without one, a
								// pensioner plaza under the RENRIVAN sends the line to citatorio
								// for additional files and to regularization otherwise. If there
								// is no pensioner plaza either, an active plaza anywhere means
								// regularization, and none means no solution.
								plaza = consultaPlazaVigente(numRenrivan, ramo, pagaduria);
								
								if(plaza == null){
									// Consultar la plaza de pensionista por el numero RENRIVAN
								
									plazaPen=consultaPlazaPensionista(numRenrivan, null, null);
									
									// consultaPlazaPensionista also sets isPensionado to true when
									// it finds a plaza. The flag stored in arregloDatosRegul was
									// captured before that, so the map entry keeps the earlier
									// value.
									if(plazaPen!=null){
										if(isAdicionales){
											archivoCitatorio.add(lineaRechazo);
										}else{
											mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
										}
									} else if(plazaPen == null){

										// Verificar si existe en el catalogo plaza un registro con el numero RENRIVAN
									
										plaza = consultaPlazaVigente(numRenrivan, null, null);
										//Validamos si debe ir a citatorio o a regularizar
										if(plaza != null){
											//realizar el rechazo 
											mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
										} else{
											archivoSinSolucion.add(lineaRechazo);
										}
									}
								} else {
									// El rechazo es nomina correcta
									if(isSimulacion){
										//aun no se hace nada
									}else{
										mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
									}
								}		
								
								break;
							}
							
							case 4:
							{
								System.out.println("tipoRechazo >>>>>>>>>>>>>>>> case 4"+ tipoRechazo );
								//Obtener CAPACIDAD de pago
								capacidadPago = consultaCapacidadPago(numRenrivan, tipoPrestamo, ramo, pagaduria);
								
								// A capacity of exactly 0.0 goes to citatorio.
								// consultaCapacidadPago returns -1 when the capacity list has no
								// entry for this ramo and pagaduria, and throws when the list is
								// empty.
								if(capacidadPago == 0.0){
									//Debe ir a citatorio 
									archivoCitatorio.add(lineaRechazo);
								} else{
									
									desccripcionS = "Importe de descuento";
									obtienePosiciones(desccripcionS);
									
									// The amount field is trimmed before parsing and compared
									// directly with the capacity.
									double importeDescuento = Double.parseDouble(lineaRechazo.substring(posicionInicial,posicionFinal).trim());
									System.out.println(" IMPORTE DEL DECUENTO " + importeDescuento);
									
									// For example, a capacity of 150.0 against an amount of 200.0
									// is regularized in both modes. A capacity of 250.0, or -1, is
									// regularized only in real mode.
									if(capacidadPago < importeDescuento && capacidadPago != -1){
										//realizar el rechazo
										mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
									} else if( capacidadPago >= importeDescuento || capacidadPago == -1 ){
										if(isSimulacion){
											//aun no se hace nada
										}else{
											mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
										}
									}
								}
								
								break;
							}
							
							case 6:
							{
								System.out.println("tipoRechazo >>>>>>>>>>>>>>>> case 6" + tipoRechazo );

								// Type 6 path. If no derechohabiente exists for the RENRIVAN, the
								// line goes to no list at all. If one exists, its RFC is compared
								// with the line's RFC, and both outcomes regularize in real mode
								// only.
								der = consultarAVBeanRemote.buscarDerechohabiente(numRenrivan);
								
								if(der != null){
									//Validar el RFC correcto del Derechohabiente y del Orden de DEscuento
									
									String rfcDP=der.getRfc();
									
									if(rfc.equals(rfcDP)){
										// Aceptar el rfc del OD
										if(isSimulacion){
											//aun no se hace nada
										}else{
											mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
										}
									}else{
										//hacer el rechazo que no se acepto
										if(isSimulacion){
											//aun no se hace nada
										}else{
											mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
										}
									}
								}
								
								break;
							}
							
							// Types 7, 10, 11 and 13 go straight to the no-solution list with no
							// lookup.
							case 7:							
							case 10:
							case 11:
							case 13:
							{
								System.out.println("tipoRechazo >>>>>>>>>>>>>>>> case 7 10 11 13" + tipoRechazo);
								//arhivo sin solucion 
								
								archivoSinSolucion.add(lineaRechazo);
								
								break;
							}
							
							// Type 9 path. For a pensioner ramo, the line is regularized in real
							// mode only when a derechohabiente found by CURP and name has the
							// line's RENRIVAN, and goes to no solution otherwise. For any other
							// ramo, the line is regularized in real mode only.
							case 9:
							{
								//Validar isPensionado 
								if(isPensionado){
									
									 //Se comprueba si el numero renrivan del pensionado existe en el derecho habiente por medio del curp y nombre
									
									 der = consultaDerechohabienteCurpNombre(curp, nombre,numRenrivan);									 
									 
									 if(der != null){
												//hacer el rechazo 
											if(isSimulacion){
												//aun no se hace nada
											}else{
												mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
											}
									 }else{
										 System.out.println(" NO EXISTE NUMERO RENRIVAN SE ACPETA EL RECHAZO SIN SOLUCION ");
										
										 archivoSinSolucion.add(lineaRechazo);
									 }
									
									
								}else{
									//el rechazo es aceptado debio estar como pensionado no comtemplado
									
									if(isSimulacion){
										//aun no se hace nada
									}else{
										mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
									}
								}
								break;
							}
							
							// Type 12 path. A pensioner line in simulation rewrites its discount
							// order's quincena range and adds a rebuilt line to archivoNRechazos.
							// A pensioner line in real mode, or any other line in real mode, is
							// regularized. A line that is not a pensioner in simulation is left
							// alone.
							case 12:
							{
								System.out.println("tipoRechazo >>>>>>>>>>>>>>>> case 12"+ tipoRechazo );
								//Validar isPensionado 
								if(isPensionado){
									// The latest discount order is looked up with the original
									// quincena and year, before they are halved.
									if(isSimulacion){
										
										desccripcionS = "Periodo quincenal inicial";
										obtienePosiciones(desccripcionS);
										int quincenaIni = Integer.parseInt(lineaRechazo.substring(posicionInicial,posicionFinal));
										
										desccripcionS = "a\u00f1o inicial";
										obtienePosiciones(desccripcionS);
										int anioIni = Integer.parseInt(lineaRechazo.substring(posicionInicial,posicionFinal));
										
										desccripcionS = "quincena de fin";
										obtienePosiciones(desccripcionS);
										int quincenaFin = Integer.parseInt(lineaRechazo.substring(posicionInicial,posicionFinal));
										
										//se obtiene el OD actual
										OrdenDescuento odActual = ordenDescuentoDAO.findUltimaOdNumPres(numPrestamo, quincenaIni, anioIni);
										//se dividen las quincenas entre 2, redondeando
										quincenaIni = (int) Math.floor((quincenaIni/2.0) + 0.50);
										// The halving rounds half up, floor(q/2 + 0.5). So 23
										// gives floor(12.0) = 12, 24 gives floor(12.5) = 12, 1
										// gives 1 and 2 gives floor(1.5) = 1.
										quincenaFin = (int) Math.floor((quincenaFin/2.0) + 0.50);
										
										odActual.setQuincenaIni(quincenaIni);
										odActual.setQuincenaFin(quincenaFin);
										// The order's quincena range is saved in simulation too.
										// This is the only place in the switch where a simulation
										// run writes to the database.
										OrdenDescuento odActualizada=(OrdenDescuento) ordenDescuentoDAO.merge(odActual);
										
										// The rebuilt line is: the text up to the end of Plazo,
										// the new start quincena, the original year field, the new
										// end quincena, then everything after the end-quincena
										// field. This assumes those fields sit in that order in
										// the line.
										desccripcionS = "Plazo";
										obtienePosiciones(desccripcionS);
										String lineaAntesQuincenaIni = lineaRechazo.substring(0,posicionFinal);
										
										desccripcionS = "a\u00f1o inicial";
										obtienePosiciones(desccripcionS);
										String lineaAntesQuincenaFin = lineaRechazo.substring(posicionInicial,posicionFinal);
										
										desccripcionS = "quincena de fin";
										obtienePosiciones(desccripcionS);
										String lineaDespuesQuincenaFin = lineaRechazo.substring(posicionFinal);
										
										// The numbers are added with no padding, so the rebuilt
										// line keeps the original width only when each new value
										// has as many characters as the field it replaces.
										String lineaNueva = lineaAntesQuincenaIni + quincenaIni + lineaAntesQuincenaFin + quincenaFin + lineaDespuesQuincenaFin;
										
										archivoNRechazos.add(lineaNueva);
									}else{
										mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
									}
								}else{
									
									if(isSimulacion){
										//aun no se hace nada
									}else{
										System.out.println("No es pensionado Regularizar");
										mapaRegularizacion.put(numPrestamo, arregloDatosRegul);
									}
								}
								break;
							}
							// Rejection types not listed above are read but added to no list, so
							// they produce no record.
							default: {
								
							}
							}
							}while ((lineaRechazo = archivo.readLine()) != null);
						}
					}else{
						// A first line that fails the control-board check stops the whole file
						// with error 2018. No collected lines exist yet at this point.
						throw ExceptionFactory.getInstance().createException(2018);
					}
				}
			}

			// The reader is closed here only when no exception was thrown earlier in the try
			// block.
			archivo.close();
			
			// Regularization runs first because it can add lines to archivoCitatorio (new
			// conditions with motive id 4 or more). Running generaCitatorio afterwards stores
			// those lines as well.
			if(mapaRegularizacion.size() > 0){
				System.out.println(" HAY DATOS A REGUL ");
				System.out.println(" MAPAT SIZE " + mapaRegularizacion.size());
				generaRegularizacion(mapaRegularizacion,data,tipoRechazo);
			}
			
			if(archivoCitatorio.size() > 0){
				System.out.println(" princilpal citatorio");
				generaCitatorio(archivoCitatorio, tipoRechazo);
			}
			if(archivoSinSolucion.size() > 0){
				//se registran los rechazos sin solucion
				procesaSinSolucion(archivoSinSolucion, tipoRechazo);
			}
			
			// The funcionario built here gets only a ramo and is not passed on.
			CatFuncionario funcionario = new CatFuncionario();
			CatRamo catRamo = new CatRamo(ramo);
			funcionario.setCatRamo(catRamo);
			
		} catch(FileNotFoundException fnfe) {
			// Both catch blocks return the same code, so callers cannot tell a missing file from
			// another read failure.
			fnfe.printStackTrace();
			return 5;
			
		} catch(IOException ioe) {
			ioe.printStackTrace();
			return 5;
		}
		
		return 4;
	}
	
	/**
	 * Validar si el archivo esta en su formato original
	 * @param archivo(nombre del archivo a validar)
	 * @return int (0 = todo es correcto, 1= error de archivo, 2 =  archivo no encontrado, 3 = error de lectura)
	 */
	public int validarConsistenciaArchivo(String archivo) {		
		// Also sets the shared nombreArchivo field, so later report and date helpers work on this
		// file's name. An empty file has no lines to reject and returns 0.
		nombreArchivo = archivo;
		//Se valida el archivo a cargar
		boolean isValid = true;
		Properties properties = new Properties();
		InputStream is = null;
		
		System.out.println("Nombre del archivo --> " + nombreArchivo);
		
		try {
			is = getClass().getResourceAsStream("/solucioninteractiva.properties");
			properties.load(is);
			String rutaArchivoR = properties.getProperty("servlet.path");
			System.out.println("Ruta y nombre del archivo --> " + rutaArchivoR + nombreArchivo );
			
			// A name that resolves outside the configured directory raises FileNotFoundException
			// here. The outer catch turns it into 2, the same code as a missing file.
			File archivoR = archivoEnRuta(rutaArchivoR, nombreArchivo);
			System.out.println("archivoR --> " + archivoR);
			BufferedReader archivoRechazos = null;
			try {
				archivoRechazos = new BufferedReader(new FileReader(archivoR));
				String lineaRechazo = "";
				// Every line is read even after the first bad length, so the whole file is
				// consumed before the verdict. The length is counted without the line terminator,
				// which readLine strips.
				while ((lineaRechazo = archivoRechazos.readLine()) != null) {	
					//Se evalua si cada linea del archivo mide 180 catacteres
					if(lineaRechazo.length() != 180){
						isValid = false;
					}
				}
				
				archivoRechazos.close();
				
				// On failure the uploaded file is deleted before returning 1. The boolean result
				// of delete is ignored.
				if (isValid) {
					return 0;
				} else {
					// Se borra el archivo al ser un archivo incorrecto
					archivoR.delete();
					return 1;
				}

			} catch (FileNotFoundException fnfe) {
				fnfe.printStackTrace();
				return 2;

			} catch (IOException ioe) {
				ioe.printStackTrace();
				return 3;
			} finally {
				// Closing again in finally covers the error paths. A second close on the normal
				// path has no effect on a BufferedReader that is already closed.
				if (archivoRechazos != null) {
					try {
						archivoRechazos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		
		} catch (FileNotFoundException fnf){
			fnf.printStackTrace();
			return 2;
			
		} catch (IOException ieo) {
			ieo.printStackTrace();
			return 3;
		}
		

		
	}
	
	
	
	
	/**
	 * The name is joined to the directory by plain concatenation, so the configured path must end
	 * with a separator. For example, a base of "/datos" with "f.txt" becomes "/datosf.txt", which
	 * is outside "/datos/" and is rejected. A null or empty path means the working directory.
	 */
	private File archivoEnRuta(String ruta, String nombre) throws IOException {
		String rutaBase = (ruta == null) ? "" : ruta;
		// Canonical paths resolve "." and ".." segments and symbolic links on both sides before
		// the prefix test. A name such as "../x" under "/datos/" resolves to "/x" and is rejected.
		File base = new File(rutaBase.length() == 0 ? "." : rutaBase).getCanonicalFile();
		File archivo = new File(rutaBase + nombre);
		String prefijo = base.getPath().endsWith(File.separator) ? base.getPath() : base.getPath() + File.separator;
		// The trailing separator on the prefix keeps a sibling directory such as "/datos2" from
		// matching the base "/datos".
		if (!archivo.getCanonicalFile().getPath().startsWith(prefijo)) {
			throw new FileNotFoundException(nombre);
		}
		return archivo;
	}
	
	/**
	 * Copies the line's identity and loan fields into the shared fields that the switch,
	 * generaFiltro and the plaza lookups read. Integer fields are trimmed because Integer.parseInt
	 * rejects spaces.
	 */
	private void generaDerechoHabiente(String lineaDH){
		//OBTENER DATOS DE LA LINEA RECHAZADA
		//RAMO
		
		desccripcionS = new String();
		desccripcionS = "ramo";
		obtienePosiciones(desccripcionS);
		ramo=Integer.parseInt(lineaDH.substring(posicionInicial,posicionFinal).trim());
		
		
		//PAGADURIA
		desccripcionS = "pagaduria";
		obtienePosiciones(desccripcionS);
		pagaduria=lineaDH.substring(posicionInicial,posicionFinal).trim();
		System.out.println(">>>>>>>>>>>>>> pagaduria\n"+pagaduria);
		
		//RENRIVAN
		desccripcionS = "Numero RENRIVAN";
		obtienePosiciones(desccripcionS);
		numRenrivan=Integer.parseInt(lineaDH.substring(posicionInicial,posicionFinal).trim());
		System.out.println(">>>>>>>>>>>>>> numRenrivan\n"+numRenrivan);
		
		//NSS
		desccripcionS = "NSS";
		obtienePosiciones(desccripcionS);
		nss=lineaDH.substring(posicionInicial,posicionFinal).trim();
		System.out.println(">>>>>>>>>>>>>> nss\n"+nss);
		
		//RFC
		desccripcionS = "RFC";
		obtienePosiciones(desccripcionS);
		rfc=lineaDH.substring(posicionInicial,posicionFinal).trim();
		System.out.println(">>>>>>>>>>>>>> rfc\n"+rfc);
		
		//CURP
		desccripcionS = "CURP";
		obtienePosiciones(desccripcionS);
		curp=lineaDH.substring(posicionInicial,posicionFinal).trim();
		System.out.println(">>>>>>>>>>>>>> curp\n"+curp);
		
		//NOMBRE
		desccripcionS = "Nombre trabajador";
		obtienePosiciones(desccripcionS);
		nombre=lineaDH.substring(posicionInicial,posicionFinal).trim();
		System.out.println(">>>>>>>>>>>>>> nombre\n"+nombre);
		
		//Concepto de descuento
		desccripcionS = "Concepto de descuento";
		obtienePosiciones(desccripcionS);
		tipoPrestamo=Integer.parseInt(lineaDH.substring(posicionInicial,posicionFinal).trim());
		System.out.println(">>>>>>>>>>>>>> tipo prestamo\n"+tipoPrestamo);
		
		//Plazo
		desccripcionS = "Plazo";
		obtienePosiciones(desccripcionS);
		plazo=Integer.parseInt(lineaDH.substring(posicionInicial,posicionFinal).trim());
		System.out.println(">>>>>>>>>>>>>> plazo\n"+plazo);
		
		//NUMERO PRESTAMO
		desccripcionS = "Numero Prestamo";
		obtienePosiciones(desccripcionS);
		// Numero Prestamo is parsed without trim. Double.parseDouble ignores surrounding
		// whitespace, so a padded field still parses.
		numPrestamo=Double.parseDouble(lineaDH.substring(posicionInicial,posicionFinal));
		System.out.println(">>>>>>>>>>>>>> num prestamo\n"+numPrestamo);
	}
	
	/**
	 * Builds the report filter from the shared fields, so generaDerechoHabiente must have parsed
	 * the line first.
	 */
	private void generaFiltro(){
		filtro = new FiltroVO();
		filtro.setIdCatRamo(ramo);
		filtro.setIdRPagaduria(""+pagaduria);
		filtro.setNumRenrivan(numRenrivan);
		filtro.setRfc(rfc);
		filtro.setNombre(nombre);
	}
	
	
	/**
	 * Obtener datos para calculo anual de orden de descuento
	 * @param lineaRechazo (linea del archivo de rechazo)
	 * @return CalAnualOd (objeto con los datos necesarios para generar)
	 */
	private CalAnualOd obtenerCalAnualOd(String lineaRechazo) {
		
		desccripcionS = "pagaduria";
		obtienePosiciones(desccripcionS);
		// The pagaduria is taken untrimmed here, while other methods trim it. Any padding
		// therefore becomes part of the calendar example's key.
		String pag = lineaRechazo.substring(posicionInicial,posicionFinal);
		System.out.println(">>>>>>>>>>>>>> pagaduria\n"+ pag);
		
		desccripcionS = "ramo";
		obtienePosiciones(desccripcionS);
		int ramoEj = Integer.parseInt(lineaRechazo.substring(posicionInicial,posicionFinal));
		
		Calendar calendar = new GregorianCalendar();
		int anio = calendar.get(Calendar.YEAR);
		// The year is the current calendar year at the time of the call, not a year read from the
		// file.
		CalAnualOd calAnual = new CalAnualOd(0,new CatPagaduria(new CatPagaduriaId(pag,ramoEj),null,new CatRamo(ramoEj)),anio,null,"",null); 
		
		
		return calAnual;
	}
	
	
	/**
	 * Obtener el tipo de rechazo y el concepto de descuento
	 * @param lineaRechazo (linea del archivo de rechazo)
	 */
	private void obtenerDatos(String lineaRechazo) {
		//Datos del rechazo
		
		desccripcionS = "Inconsistencia OD";
		// Sets tipoRechazo, which selects the case in the switch and is also passed to the three
		// output methods.
		obtienePosiciones(desccripcionS);
		
		System.out.println("obtenerDatos\n" + "rechazo" + "\n posicionInicial\n"+posicionInicial+"posicionFinal\n"+posicionFinal); 
			
		String rechazo = lineaRechazo.substring(posicionInicial,posicionFinal);
		System.out.println(" TIPO RECHAZO " + rechazo);
		tipoRechazo = Integer.parseInt(rechazo.trim());
		
		//Concepto de descuento
		desccripcionS = "Concepto de descuento";
		obtienePosiciones(desccripcionS);
		
		System.out.println("obtenerDatos\n" + "rechazo" + "\n posicionInicial\n"+posicionInicial+"posicionFinal\n"+posicionFinal); 
				
		conceptoDescuento = Integer.parseInt(lineaRechazo.substring(posicionInicial,posicionFinal).trim());
		System.out.println("CONCEPTO DESCUENTO " + conceptoDescuento );

	}
	
	
	/**
	 * Obtener el numero de prestamo de la orden de descuento
	 * @param linea (linea del archivo de rechazo)
	 * @return int 
	 */
	private int obtenerNumeroPrestamo(String linea) {
		//Datos del rechazo
		
		desccripcionS = "Numero Prestamo";
		obtienePosiciones(desccripcionS);
			
		System.out.println("obtenerNumeroPrestamo\n" + desccripcionS + "\n" + "rechazo" + "\n posicionInicial\n"+posicionInicial+"posicionFinal\n"+posicionFinal); 
			
		// Parses as int, so a loan number longer than int range or holding a decimal point throws
		// NumberFormatException. generaDerechoHabiente reads the same field as a Double instead.
		int numeroPrestamo = Integer.parseInt(linea.substring(posicionInicial,posicionFinal).trim());		
				
		return numeroPrestamo;

	}
	
	/**
	 * Obtener los datos para regularizar
	 * @param numeroPrestamo (numero de prestamo a regularizar)
	 * @return CalculoRegularizacionVO con los datos necesarios para regularizar
	 */
	private CalculoRegularizacionVO obtenerCalculoRegularizacion(Double numeroPrestamo, boolean pensionado, ClientInfoVO cliente) {
		
		CalculoRegularizacionVO calculo = new CalculoRegularizacionVO();
		CreditoOtorgado creditoBusqueda = new CreditoOtorgado();
		System.out.println(" NUMERO DE PRESTAMO " + numeroPrestamo);
		
		creditoBusqueda.setNumeroPrestamo(numeroPrestamo);
		List<CreditoOtorgado> listaCreditos = creditoOtorgadoDAO.findByExample(creditoBusqueda);
		// Uses the first credit found for the loan number. An empty result makes get(0) throw
		// IndexOutOfBoundsException.
		CreditoOtorgado creditoRegularizar = listaCreditos.get(0);
		// The balance is computed up to the overdue quincena for pensioners or active workers, as
		// returned by Quincena.getQuincenaVencida.
		Quincena quincenaVencida = Quincena.getQuincenaVencida(pensionado);
		Saldo saldoRegularizacion = actualizarSaldoService.saldoHasta(numeroPrestamo, quincenaVencida.anio, quincenaVencida.numQuincena, cliente);
		
		CatFormaReg formaRegularizar = new CatFormaReg();
		// Fixes the form of regularization at id 3 and regularization type 1, and zeroes the
		// discount amount, percentage, VAT rate and interest rate. The regularization service
		// derives the new conditions from the credit and balance alone.
		formaRegularizar.setIdCatFormaReg(3);
		calculo.setCreditoOtorgado(creditoRegularizar);
		calculo.setDerechohabiente(creditoRegularizar.getDerechohabiente());
		calculo.setFormaRegularizar(formaRegularizar);
		calculo.setSaldo(saldoRegularizacion);
		calculo.setImport_desc(0.0);
		calculo.setPorc_desc(0.0);
		calculo.setTasa_iva(0.0);
		calculo.setTasa_interes(0.0);
		calculo.setTipoRegul(1);			
		

		return calculo;

	}

	
	//Metodos de Solucion Interactiva
	private void generaCitatorio(List<String> archivoCitatorio, int tipoRechazoI){
		// Each line becomes a rejected-order record with estatus "1" and solucion "C". Its
		// discount order is then switched to the RECHAZADA status. The tipoRechazoI argument is
		// not read.
		solucion = "C";
		OdRechazada odRech = null;
		List<OdRechazada> listRechazadas = new ArrayList<OdRechazada>();
		CatEstatusOd catEstatusOd = null;
		
		
		for(String linea:archivoCitatorio){
			
			odRech = convierteLineaAOdRechazada(linea);
			
			 // A line whose rejection already exists is skipped, so repeated lines in the file
			 // produce only one record.
			 listRechazadas = ordenDescuentoRechazadaDAO.findByExample(odRech);
			System.out.println("listRechazadas" + listRechazadas.size());
			// Se valida que el archivo de citatorio no contenga registros iguales
			if(listRechazadas.isEmpty()){
				
				odRech.setEstatus("1");
				odRech.setSolucion(solucion);
				// The id is cleared before the merge.
				odRech.setIdOdRechazada(null);
				OdRechazada oOdRechazada=ordenDescuentoRechazadaDAO.merge(odRech);
				
				catEstatusOd = new CatEstatusOd();
				
				if(oOdRechazada!=null){
					catEstatusOd.setDescripcion("RECHAZADA");
					// If the catalogue has no RECHAZADA entry, the order receives the unsaved
					// example object, which holds only that description.
					List<Object> listObjects = catalogoEstatusODDAO.findByExample(catEstatusOd);
					if (!listObjects.isEmpty() && listObjects.size() > 0) {
						catEstatusOd = new CatEstatusOd();
						catEstatusOd = (CatEstatusOd) listObjects.get(0);
						}
					odRech.getOrdenDescuento().setCatEstatusOd(catEstatusOd);
					OrdenDescuento ordenDescuento=(OrdenDescuento)ordenDescuentoDAO.merge(odRech.getOrdenDescuento());
				}
			}
		}
	}
	
	/**
	 * For each loan number, only the first list stored under the key is used. Its line and
	 * pensioner flag feed the regularization calculation, and the new conditions decide between
	 * citatorio and a stored "R" rejection.
	 */
	private void generaRegularizacion(MultiHashMap archivoRegularizar, DataUserVO data, int tipoRechazoI){
		System.out.println(" TAMA\u00d1O DEL MAPA " + archivoRegularizar.size());
		ClientInfoVO cliente = new ClientInfoVO();
		cliente.setIdUser(data.getCveUsuario());
		cliente.setIp(data.getDirIp());
		Iterator it = archivoRegularizar.entrySet().iterator();
		OdRechazada odRechGuardar;
		while (it.hasNext()) {
			
		     Map.Entry linea = (Map.Entry) it.next();
		     double numeroPrestamo = (Double) linea.getKey();
		     List arrDatos = (List) linea.getValue();
		     // The map value is the MultiHashMap collection, so get(0) is the first
		     // arregloDatosRegul put for that loan. Later lines for the same loan are not
		     // processed here.
		     List<String> arrDatosStr = (List<String>) arrDatos.get(0);
		     String lineaArchivo = arrDatosStr.get(0);
		     boolean pensionado = Boolean.parseBoolean(arrDatosStr.get(1));
		     
		     // The pensioner flag selects the overdue quincena used for the balance, and the
		     // client's user and IP come from the caller's DataUserVO.
		     CalculoRegularizacionVO calculo = obtenerCalculoRegularizacion(numeroPrestamo, pensionado ,cliente);
		     NuevasCondicionesVO nuevasCondiciones	= regularizacionService.calculaNuevasCondicionesReg(calculo, cliente);
		     
		     odRechGuardar = convierteLineaAOdRechazada(lineaArchivo);		  
		     
		   //se valida que la nueva condicion exista con el id mayor o igual a 4, si es asi se credita a citatorio
		     if(nuevasCondiciones.getCatMotNoReg() != null && (nuevasCondiciones.getCatMotNoReg().getIdCatMotNoReg() >= 4)){
		    	 // A no-regularization motive with id 4 or more sends the line to
		    	 // archivoCitatorio. generaCitatorio runs after this method and stores it there.
		    	 System.out.println( "entro citatorio regul");
		    	 archivoCitatorio.add(lineaArchivo);
		     } else { 	
		    	 System.out.println( "entro recha regul");
		    	 List<OdRechazada> listRechazadas = new ArrayList<OdRechazada>();
				 listRechazadas = ordenDescuentoRechazadaDAO.findByExample(odRechGuardar);
				 // Records are stored only for rejections not already present, with estatus "0"
				 // and solucion "R". The order's status is then set to RECHAZADA in the same way
				 // as in generaCitatorio.
				 if(listRechazadas.isEmpty()){
				    	 solucion = "R";
				    	 odRechGuardar.setEstatus("0");
					     odRechGuardar.setIdOdRechazada(null);
					     odRechGuardar.setSolucion(solucion);
					     OdRechazada oOdRechazada=ordenDescuentoRechazadaDAO.merge(odRechGuardar);
					     
					     CatEstatusOd catEstatusOd = new CatEstatusOd();
					     
					     if(oOdRechazada!=null){
					    	 		catEstatusOd.setDescripcion("RECHAZADA");
					    	 		List<Object> listObjects = catalogoEstatusODDAO.findByExample(catEstatusOd);
					    	 		if (!listObjects.isEmpty() && listObjects.size() > 0) {
					    		 		catEstatusOd = new CatEstatusOd();
					    		 		catEstatusOd = (CatEstatusOd) listObjects.get(0);
					    		 	}
					    	 		odRechGuardar.getOrdenDescuento().setCatEstatusOd(catEstatusOd);
					    	 		OrdenDescuento ordenDescuento=(OrdenDescuento)ordenDescuentoDAO.merge(odRechGuardar.getOrdenDescuento());
				     }
			     } 
		     }
		    System.out.println(" NUM PRESTAMO " + numeroPrestamo);
	 		System.out.println(" LINEA " + lineaArchivo);
	 		System.out.println(" ES PENSIONADO " + pensionado);
	 		System.out.println(" MOTIVO NO REGUL " + (nuevasCondiciones.getCatMotNoReg() != null ? nuevasCondiciones.getCatMotNoReg().getIdCatMotNoReg() : null));
	 		System.out.println(" ESTATUS DE LA OD RECHZADA " + odRechGuardar.getEstatus());
	 		System.out.println(" ESTATUS DE LA OD RECHZADA " + odRechGuardar.getEstatus());
		}
		 
	}
	
	/**
	 * For each line, parses its fields into the shared state, builds a filter and appends the
	 * report result to reporteVOFinalList. The report name is the last 8 characters of the current
	 * file name followed by tipoReporte, so nombreArchivo must be at least 8 characters long.
	 */
	private void generaReporte(List<String> archivoReporte,String tipoReporte){
		List<FiltroVO> resultado = new ArrayList<FiltroVO>();
		String nombreReporte = nombreArchivo.substring(nombreArchivo.length()-8) + tipoReporte;
		
		for(int i = 0; i < archivoReporte.size(); i++){
			generaDerechoHabiente(archivoReporte.get(i));
			generaFiltro();
			// The same filter instance goes both to the local result list and to the report call.
			resultado.add(filtro);
			reporteVOFinalList.add(reportingService.consultaReporte(nombreReporte, filtro));
		}
	}
	
	/**
	 * Reads a start quincena and year from the tail of the file name and advances the quincena
	 * plazo times. The returned list is start quincena, start year, end quincena, end year.
	 */
	private List<Integer> compararFechas(){
		// parseInt takes the whole suffix, so the last 11 characters must all be digits, and for
		// the year the last 15 must be as well, or NumberFormatException is thrown.
		int quincenaInicial = Integer.parseInt(nombreArchivo.substring(nombreArchivo.length()-11));
		int anioInicial = Integer.parseInt(nombreArchivo.substring(nombreArchivo.length()-15));
		List<Integer> resultado = new ArrayList<Integer>();
		resultado.add(quincenaInicial);
		resultado.add(anioInicial);
					
		// The counter cycles 1 to 12 and moves the year on after 12. For example, starting at 11
		// with plazo 3 it goes 11 to 12, to 1 of the next year, to 2.
		for(int i = 0; i < plazo; i++){
			if(quincenaInicial <= 11){
				quincenaInicial++;
			}else{
				quincenaInicial = 1;
				anioInicial++;
			}
		}
		resultado.add(quincenaInicial);
		resultado.add(anioInicial);
		return resultado;
	}
	
	/**
	 * Maps the dependency's control-board activities to a file type: 31 gives "simulacion" and 32
	 * gives "real". When both are present the later one in the list wins. Returns null when
	 * neither is present.
	 */
	public String verificaTipoArchivo(DataUserVO data){
		String pagaduria = data.getPagaduria();
		int ramo = data.getRamo();
		List<TableroCtrlDep> listaTablero = null;
		String tipo = null;
		listaTablero = tableroControl.consultarTableroDependencia(pagaduria, ramo);
		for(TableroCtrlDep tablero:listaTablero){
			System.out.println(" ID ACTIVIDAD " + tablero.getIdCatActividad());
			if(tablero.getIdCatActividad() == 31){
				
				tipo = "simulacion";
			} else if(tablero.getIdCatActividad() == 32) {
					
				tipo = "real";
			}
		}
		System.out.println("TIPO A DESCARGAR " +tipo);
		return tipo;
	}
	
	/**
	 * Returns the last matching pensioner plaza, or null when there is none. Finding any plaza
	 * also sets the shared isPensionado to true.
	 */
	private PlazaPensionista consultaPlazaPensionista(Integer numRenrivan,Integer ramo, String pagaduria){
		PlazaPensionista plazaBusqeda=new PlazaPensionista();
		List<PlazaPensionista> plazaPensionistaList=null;
		PlazaPensionista plazaPensionado=null;
		plazaBusqeda.setNumRenrivan(numRenrivan);
		plazaBusqeda.setIdCatRamo(ramo);
		plazaBusqeda.setIdCatPagaduria(pagaduria);
		
		plazaPensionistaList=plazaPensionistaDAO.findByExample(plazaBusqeda);
		
		if(plazaPensionistaList.size()>0){
			for(PlazaPensionista plazaAux : plazaPensionistaList){
					plazaPensionado=plazaAux;
					isPensionado=true;
			}
		}
		
		return plazaPensionado;
	}
	
	/**
	 * Returns the last plaza with estatus "A" for the RENRIVAN number, ramo and pagaduria in the
	 * example, or null when there is none.
	 */
	private Plaza consultaPlazaVigente(Integer numRenrivan, Integer ramo, String pagaduria){
		
		Plaza plazaBusqeda = new Plaza();
		List<Plaza> listaPlazas = null;
		Plaza plaza = null;
		// The search example nests the RENRIVAN in a Derechohabiente and the ramo and pagaduria in
		// a composite pagaduria id.
		Derechohabiente dh = new Derechohabiente();
		dh.setNumRenrivan(numRenrivan);
		CatPagaduria pag = new CatPagaduria();
		CatPagaduriaId idPag = new CatPagaduriaId();
		idPag.setIdCatPagaduria(pagaduria);
		idPag.setIdCatRamo(ramo);
		pag.setId(idPag);
		
		plazaBusqeda.setDerechohabiente(dh);
		plazaBusqeda.setCatPagaduria(pag);
		
		listaPlazas = plazaDAO.findByExample(plazaBusqeda);
		if(listaPlazas.size() > 0){
			
			for(Plaza plazaAux:listaPlazas){
				if(plazaAux.getEstatus().equals("A")){
					plaza=plazaAux;
				}	
			}
			
		} 
		
		return plaza;
	}
	
	
	
	/**
	 * Same example search as consultaPlazaVigente, but it keeps the last plaza with estatus "L"
	 * instead of "A".
	 */
	private Plaza consultaPlazaLicencia(Integer numRenrivan, Integer ramo, String pagaduria){
		Plaza plazaBusqeda = new Plaza();
		List<Plaza> listaPlazas = null;
		Plaza plaza = null;
		
		Derechohabiente dh = new Derechohabiente();
		dh.setNumRenrivan(numRenrivan);
		CatPagaduria pag = new CatPagaduria();
		CatPagaduriaId idPag = new CatPagaduriaId();
		idPag.setIdCatPagaduria(pagaduria);
		idPag.setIdCatRamo(ramo);
		pag.setId(idPag);
		
		plazaBusqeda.setDerechohabiente(dh);
		plazaBusqeda.setCatPagaduria(pag);
		
		listaPlazas = plazaDAO.findByExample(plazaBusqeda);
		if(listaPlazas.size() > 0){
			for(Plaza plazaAux:listaPlazas){
				if(plazaAux.getEstatus().equals("L")){
					plaza=plazaAux;
				}	
				
			}	
		} 
		
		return plaza;
	}
	
	/**
	 * Returns the capacity of the last entry whose pagaduria and ramo both match. It returns -1
	 * when there are entries but none match, and throws error 2092 when the service returns no
	 * entries. The caller relies on -1 being distinct from 0.0.
	 */
	private double consultaCapacidadPago(int numRenrivan, int tipoPrestamo, int ramo, String pagaduria){
		CapacidadPago capaciadPago = null;
		// The capacity is computed from the RENRIVAN and loan type only. Ramo and pagaduria are
		// used afterwards to pick the entry.
		List<CapacidadPago> listaCapacidad =  deduccionesService.calculaCP(numRenrivan, tipoPrestamo, false);
		System.out.println(" Lista Capacidad " + listaCapacidad.size());
		if(!listaCapacidad.isEmpty() && listaCapacidad.size()>0){
			for(CapacidadPago objCapacidad: listaCapacidad){
				String pagaduriaCap = objCapacidad.getPagaduria();
				int ramoCap = objCapacidad.getRamo();
				System.out.println(" RAMO CAP " + ramoCap + " CAPACIDAD " + objCapacidad.getCp());
				// equals is called on the entry's pagaduria, so it is compared with the trimmed
				// value from the line.
				if(pagaduriaCap.equals(pagaduria) && ramoCap == ramo){
					capaciadPago = objCapacidad;
				}
			}
			

			if(capaciadPago != null){
				return capaciadPago.getCp();
			} else {
				return -1;
			}
		} else{
			throw ExceptionFactory.getInstance().createException(2092);
		}
	}
	
	/**
	 * Returns the last record with a matching RENRIVAN number, or null when there is none.
	 */
	private Derechohabiente consultaDerechohabienteCurpNombre(String curp, String nombre, int numRenrivan){
		Derechohabiente derechoHabiente = null;
		
		int numeroRenrivan;
		// The candidates come from CURP and name, so a match needs all three of CURP, name and
		// RENRIVAN to agree.
		List<Derechohabiente> listaDer = derechoHabienteDAO.findByCurpNombre(curp, nombre); 
		System.out.println(" Lista Capacidad " + listaDer.size());
		for(Derechohabiente objDer : listaDer){
			
			numeroRenrivan = objDer.getNumRenrivan();
			System.out.println(" RENRIVAN LISTA " + numeroRenrivan + " RENRIVAN OD " + numRenrivan );
			if(numeroRenrivan == numRenrivan){
				derechoHabiente = objDer;
				
			}
		}
		
		return derechoHabiente;
	}
	
/**
 * Stores each no-solution line as a rejection with estatus "1" and solucion "X" when it is not
 * already stored, and marks its discount order RECHAZADA. The tipoRechazoI argument is not read.
 */
private void procesaSinSolucion(List<String> archivoSinSolucion, int tipoRechazoI){
		solucion = "X";
		OdRechazada odRechGuardar;
		CatEstatusOd catEstatusOd = null;
		for(String linea:archivoSinSolucion){
			odRechGuardar = convierteLineaAOdRechazada(linea);		 
			List<OdRechazada> listRechazadas = new ArrayList<OdRechazada>();
			listRechazadas = ordenDescuentoRechazadaDAO.findByExample(odRechGuardar);
			// The duplicate check uses the converted record, which carries this instance's
			// fechaActual, as the example.
			if(listRechazadas.isEmpty()){
				    odRechGuardar.setEstatus("1");
				    odRechGuardar.setSolucion(solucion);
				    odRechGuardar.setIdOdRechazada(null);
				   					    
				    //insertat y actualizar el sttaus de la od
				    OdRechazada oOdRechazada=ordenDescuentoRechazadaDAO.merge(odRechGuardar);
				    catEstatusOd = new CatEstatusOd();
				    if(oOdRechazada!=null){
				    	 catEstatusOd.setDescripcion("RECHAZADA");
		    	 		 List<Object> listObjects = catalogoEstatusODDAO.findByExample(catEstatusOd);
		    	 		 if (!listObjects.isEmpty() && listObjects.size() > 0) {
		    		 			catEstatusOd = new CatEstatusOd();
		    		 			catEstatusOd = (CatEstatusOd) listObjects.get(0);
		    		 		}
		    	 		odRechGuardar.getOrdenDescuento().setCatEstatusOd(catEstatusOd);
				    	OrdenDescuento ordenDescuento=(OrdenDescuento)ordenDescuentoDAO.merge(odRechGuardar.getOrdenDescuento());
				    }
				    
				    
			}
		}
	}
	
	/**
	 * Builds a rejected-order record from a line: the cause id comes from the Inconsistencia OD
	 * field, and the discount order is the latest one for the loan at the line's start quincena
	 * and year. It also moves the shared offsets, so a caller must not rely on offsets it read
	 * before.
	 */
	private OdRechazada convierteLineaAOdRechazada(String linea){
		
		//Periodo quincenal inicial
		desccripcionS = new String();
		desccripcionS = "Periodo quincenal inicial";
		obtienePosiciones(desccripcionS);
		System.out.println("convierteLineaAOdRechazada\n" + "Periodo quincenal inicial" + "\n posicionInicial\n"+posicionInicial+"posicionFinal\n"+posicionFinal); 
		int quincenaIni=Integer.parseInt(linea.substring(posicionInicial,posicionFinal));
		
		//Numero Prestamo
		desccripcionS = "Numero Prestamo";
		obtienePosiciones(desccripcionS);
		System.out.println("convierteLineaAOdRechazada\n" + "Numero Prestamo" + "\n posicionInicial\n"+posicionInicial+"posicionFinal\n"+posicionFinal); 
		double numPrestamo=Double.parseDouble(linea.substring(posicionInicial,posicionFinal));
		
		//Inconsistencia OD
		desccripcionS = "Inconsistencia OD";
		obtienePosiciones(desccripcionS);
		System.out.println("convierteLineaAOdRechazada\n" + "Inconsistencia OD" + "\n posicionInicial\n"+posicionInicial+"posicionFinal\n"+posicionFinal); 
		
		// The same field as tipoRechazo, used here as the id of the rejection-cause catalogue
		// entry.
		int idCausaRechazo = Integer.parseInt(linea.substring(posicionInicial,posicionFinal).trim());
		OdRechazada odRec = new OdRechazada();
		
		desccripcionS = "a\u00f1o inicial";
		obtienePosiciones(desccripcionS);
		int anioIni = Integer.parseInt(linea.substring(posicionInicial,posicionFinal));
		//Buscar Orden de Descuento
		OrdenDescuento odActual = ordenDescuentoDAO.findUltimaOdNumPres(numPrestamo, quincenaIni, anioIni);
		CatRechazoOd catRechazo = new CatRechazoOd();
		catRechazo.setIdCatRechazoOd(idCausaRechazo);
		odRec.setCatRechazoOd(catRechazo);
		odRec.setOrdenDescuento(odActual);
		odRec.setFecha(fechaActual);
		
		return odRec;
		
	}
	
	
	/**
	 * Sets the shared offsets for a field name. The first catalogue entry with that name is used,
	 * and consultaPosicion's result is taken as the fields from the start of the line up to and
	 * including that entry, in order. An unknown name leaves both offsets at 0, so substring gives
	 * "" and a later parseInt throws.
	 */
	private void obtienePosiciones (String cadena){
		 CatOrdenOd catOrdenOd = new CatOrdenOd();
		 CatOrdenOd catOrdenOdPosicion = new CatOrdenOd();
		 catOrdenOd.setNombreCampo(cadena);
		 List<Object> listObjects = ordenODDAO.findByExample(catOrdenOd);
		 // Reset before the lookup so that a failed lookup never leaves the previous field's
		 // offsets in place.
		 posicionInicial = 0;
		 posicionFinal = 0;
		if(listObjects.size() > 0 && !listObjects.isEmpty()){
			catOrdenOd = null;
			catOrdenOd = (CatOrdenOd)listObjects.get(0);
			List<CatOrdenOd> listaPosicion = ordenODDAO.consultaPosicion(catOrdenOd);
			if(!listaPosicion.isEmpty() && listaPosicion.size() > 0){
				 // Se acumulan las longitudes de los campos hasta el campo buscado
				 Integer posicioI = listaPosicion.size()-1;
				 // For example, widths 2, 5 and 3 add up to posicionFinal 10. The last width gives
				 // posicionInicial 10 - 3 = 7, and substring(7, 10) reads the third field.
				 for(int i=0 ; i < listaPosicion.size(); i++){
					 CatOrdenOd ordenOd1 = listaPosicion.get(i);
					 posicionFinal = posicionFinal + ordenOd1.getNumPosiciones();
					 if(i == posicioI){
						 posicionInicial = posicionFinal - ordenOd1.getNumPosiciones();
					 }
				 }
			}
		}
		System.out.println( "posicionInicial\n"  + posicionInicial +"\n" + "posicion final\n" + posicionFinal);
		
	}
	
	/**
	 * Returns true when the control board already has a record for the firm download activity at
	 * the line's ramo, pagaduria, start quincena and year. This lets a simulation file through
	 * only after that download is registered.
	 */
	private boolean validaSubirSimulacion(String linea){
		
		TableroCtrlDep tableroCtrlDep = new TableroCtrlDep();
		CatActividad catActividad = new CatActividad();
		List<TableroCtrlDep> listTableroCtrlDep = new ArrayList<TableroCtrlDep>();
		//RAMO
		desccripcionS = "ramo";
		obtienePosiciones(desccripcionS);
		Integer ramoTabCon = Integer.parseInt(linea.substring(posicionInicial,posicionFinal));
		
		//codId Pagaduria
		desccripcionS = "pagaduria";
		obtienePosiciones(desccripcionS);
		String pagaduriaTabCon = linea.substring(posicionInicial,posicionFinal).trim();
		
		//Quincena inicial
		desccripcionS = "Periodo quincenal inicial";
		obtienePosiciones(desccripcionS);
		int quincenaInicio = Integer.parseInt(linea.substring(posicionInicial,posicionFinal));
		
		//año de inicio
		desccripcionS = "a\u00f1o inicial";
		obtienePosiciones(desccripcionS);
		int anioInicio=Integer.parseInt(linea.substring(posicionInicial,posicionFinal));
		
		catActividad.setDescripcion("DESCARGA DE ORDENES DE DESCUENTO EN FIRME");
		
		List<CatActividad> listActividad = catalogoActividadDAO.findByExample(catActividad);
		// get(0) throws IndexOutOfBoundsException if the activity catalogue has no entry with this
		// exact description.
		tableroCtrlDep.setIdCatActividad(listActividad.get(0).getIdCatActividad());
		tableroCtrlDep.setIdCatPagaduria(pagaduriaTabCon);
		tableroCtrlDep.setIdCatRamo(ramoTabCon);
		tableroCtrlDep.setAnio(anioInicio);
		tableroCtrlDep.setQuincena(quincenaInicio);
		
		listTableroCtrlDep = iTableroControlDAO.findByExampleDep(tableroCtrlDep); 
		
		// Only the existence of a record is tested; its other contents are not checked.
		if(!listTableroCtrlDep.isEmpty() && listTableroCtrlDep.size()>0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Mirror of validaSubirSimulacion that looks one quincena ahead and inverts the result. A real
	 * file passes only when no firm-download record exists yet for that next quincena.
	 */
	private boolean validaSubirReal(String linea){
		TableroCtrlDep tableroCtrlDep = new TableroCtrlDep();
		CatActividad catActividad = new CatActividad();
		List<TableroCtrlDep> listTableroCtrlDep = new ArrayList<TableroCtrlDep>();
		//RAMO
		desccripcionS = "ramo";
		obtienePosiciones(desccripcionS);
		Integer ramoTabCon=Integer.parseInt(linea.substring(posicionInicial,posicionFinal));
		
		//codId Pagaduria
		desccripcionS = "pagaduria";
		obtienePosiciones(desccripcionS);
		String pagaduriaTabCon= linea.substring(posicionInicial,posicionFinal).trim();
		
		//Quincena inicial
		desccripcionS = "Periodo quincenal inicial";
		obtienePosiciones(desccripcionS);
		int quincenaInicio=Integer.parseInt(linea.substring(posicionInicial,posicionFinal));
		// For example, a line starting in quincena 5 looks up quincena 6 in the same year.
		quincenaInicio = quincenaInicio + 1;
		
		//año de inicio
		desccripcionS = "a\u00f1o inicial";
		obtienePosiciones(desccripcionS);
		int anioInicio=Integer.parseInt(linea.substring(posicionInicial,posicionFinal));
		
		catActividad.setDescripcion("DESCARGA DE ORDENES DE DESCUENTO EN FIRME");
		List<CatActividad> listActividad = catalogoActividadDAO.findByExample(catActividad);
		tableroCtrlDep.setIdCatActividad(listActividad.get(0).getIdCatActividad());
		tableroCtrlDep.setIdCatPagaduria(pagaduriaTabCon);
		tableroCtrlDep.setIdCatRamo(ramoTabCon);
		tableroCtrlDep.setAnio(anioInicio);
		tableroCtrlDep.setQuincena(quincenaInicio);
		
		listTableroCtrlDep = iTableroControlDAO.findByExampleDep(tableroCtrlDep); 
		
		// An existing record makes this return false, which solucionInteractiva turns into error
		// 2018.
		if(!listTableroCtrlDep.isEmpty() && listTableroCtrlDep.size()>0){
			return false;
		}else{
			return true;
		}
	}

}
