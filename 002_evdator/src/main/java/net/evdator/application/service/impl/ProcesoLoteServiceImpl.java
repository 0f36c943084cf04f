/*
 * Runs batch jobs driven by plain-text files uploaded to a folder named by the servlet.path
 * property, and builds or runs SELECT query files kept in that same folder. Each batch method
 * reads its file line by line and filters the lines: leerArchivo, leerArchivoCCRG and
 * leerArchivoQuery return an empty path check first, and every reader resolves the name through
 * archivoEnRuta. The batch methods then look up loans or beneficiaries through the DAOs, hand the
 * rows to the regularization, account-statement, CCRG, discount-order or citation services, and
 * pass the results to the reporting service. obtenerPathReporte must run before a report filter is
 * built, because it fills pathImage, which the filters use as their report path. Most failures are
 * logged and rethrown from ExceptionFactory as code 2, often wrapping a more specific code.
 */
package net.evdator.application.service.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.AdministrarCitatorioBEService;
import net.evdator.application.service.AdministrarOrdenDescuentoService;
import net.evdator.application.service.CCRGBEService;
import net.evdator.application.service.EstadoCuentaService;
import net.evdator.application.service.ProcesoLoteService;
import net.evdator.application.service.RegularizacionService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.CalculoRegularizacionVO;
import net.evdator.application.vo.Ccrg;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.ProcesoLoteVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Spring-wired implementation; besides the injected services it keeps mutable instance state (the
 * two path strings and one Properties object) that every call rewrites.
 */
public class ProcesoLoteServiceImpl implements ProcesoLoteService {
	
	@Autowired
	@Qualifier("regularizacionService")
	private RegularizacionService regularizacionService;
	
	@Autowired
	@Qualifier("derechohabienteDAO")
	private IDerechohabienteDAO iderechohabienteDAO;
	
	@Autowired
	@Qualifier("creditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;
	
	@Autowired
	@Qualifier("estadoCuentaService")
	private EstadoCuentaService estadoCuentaService;

	@Autowired
	@Qualifier("administrarOrdenDescuento")
	private AdministrarOrdenDescuentoService administrarOrdenDescuento;
	@Autowired
	@Qualifier("ccrgBEService")
	private CCRGBEService ccrgBEService;
	
	@Autowired
	@Qualifier("administrarCitatorio")
	private AdministrarCitatorioBEService administrarCitatorio;
	
	@Autowired
	@Qualifier("reportingService")
	private ReportingServiceBeanService reportingServiceBeanService;
	
	
	
	
	/**
	 * @param regularizacionService the regularizacionService to set
	 */
	public void setRegularizacionService(RegularizacionService regularizacionService) {
		this.regularizacionService = regularizacionService;
	}

	
	/**
	 * pathFile and pathImage start empty and are reset and reloaded by obtenerPathReporte on each
	 * batch call; only pathImage feeds the report filters in this class.
	 */
	String pathFile = "";
	String pathImage = "";
	/**
	 * Shared by getValueKey and obtenerPathReporte, which both load into it, so keys from both
	 * properties files build up in one object across calls.
	 */
	Properties prop = new Properties();
	
	
	/**
	 * Origin codes passed to getValueKey to ask which folder a file lives in.
	 */
	public final int LOTE = 1;
	public final int QUERY_UP = 2;
	public final int QUERY_DOWN = 3;

	

	/* (non-Javadoc)
	 * @see net.evdator.application.service.ProcesoLoteService#ejecutaArchivoQuery(java.lang.String)
	 */
	public List<String> ejecutaArchivoQuery(String nombre){
		// Empty name fails fast with 2045, but because that throw sits inside the try it reaches
		// the caller as code 2 wrapping 2045.
		String query ="";
		try {
			// Recibe el nombre del archivo y lo convierte en query.
			
			
			if(nombre.equals(""))
				throw ExceptionFactory.getInstance().createException(2045);
			// The file comes from the QUERY_UP folder; only one SELECT runs, in a read-only
			// transaction, and each row's first column comes back as text (a number without its
			// decimals, as loan numbers are shown).
			query = leerArchivoQuery(nombre);
					
			Log.info("****query: " + query);
			// The file text ends with a line separator, so it is trimmed before the SELECT prefix
			// test; a false result from validaQuery becomes exception 2048.
			if(!validaQuery(query.trim()))
				throw ExceptionFactory.getInstance().createException(2048);
			// Issued on the same EntityManager just before the query so that the SELECT runs
			// inside a read-only transaction.
			creditoOtorgadoDAO.getEntityManager().createNativeQuery("SET TRANSACTION READ ONLY").executeUpdate();
			List<String> filas = new ArrayList<String>();
			for(Object fila : creditoOtorgadoDAO.getEntityManager().createNativeQuery(query).getResultList()){
				Object valor = fila instanceof Object[] ? ((Object[]) fila)[0] : fila;
				filas.add(valor instanceof Number ? String.valueOf(((Number) valor).longValue()) : String.valueOf(valor));
			}
			return filas;
		}catch(Exception e){
			Log.fatal("Error al leer el archivo: " + e.getMessage());
			throw ExceptionFactory.getInstance().createException(2, e);
		}
		
				
	}
	
	
	 /**
	  * Arma un query y lo guarda en un archivo
	  * @param vo
	  * @param ruta
	  */
	public Boolean generaGuardaArchivoQuery(FiltroVO vo, String ruta){
		// Arma el query con los datos del VO.
		StringBuffer query = new StringBuffer("");
		// Base query always returns only loan numbers; the optional tables are appended to the
		// FROM list as comma joins before WHERE is written.
		query.append("SELECT CO.NUMERO_PRESTAMO ");
		query.append(" FROM  CREDITO_OTORGADO CO ");
		// Dates are formatted as day/month/four-digit year, which matches the '%d/%m/%Y' mask
		// given to TO_DATE below.
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US);
		
		if(vo == null)
			throw ExceptionFactory.getInstance().createException(507);
	
		// The transaction name picks which extra table joins CREDITO_OTORGADO: REGULARIZACION for
		// REGULARIZACION_LOTE, CANCELA_PRESTAMO for CANCELACION_LOTE, none otherwise.
		if(vo.getTransaccion() != null && vo.getTransaccion().equals("REGULARIZACION_LOTE"))
			query.append(" ,REGULARIZACION RG ");
		else if(vo.getTransaccion() != null && vo.getTransaccion().equals("CANCELACION_LOTE"))
			query.append(" ,CANCELA_PRESTAMO CP ");
		
		// The credit-request and loan-type tables are joined only when a loan type is requested;
		// their join conditions are added further down under the same test.
		if(vo.getIdCatTipoPrestamo() != 0)
			query.append(" ,CREDITO_SOL CS, CAT_TIPO_PRESTAMO CTP "); 
		
		// WHERE 1=1 lets every later condition start with AND whether or not any filter before it
		// was added.
		query.append(" WHERE 1=1 ");
		
		if(vo.getTransaccion() != null && vo.getTransaccion().equals("CANCELACION_LOTE"))
			query.append(" AND CO.ID_CREDITO_OTORGADO = CP.ID_CREDITO_OTORGADO ");
					
		if(vo.getTransaccion() != null && vo.getTransaccion().equals("REGULARIZACION_LOTE"))
			query.append(" AND RG.ID_CREDITO_OTORGADO = CO.ID_CREDITO_OTORGADO ");
			
		// The date range is applied only when both ends are present, and only to the table that
		// matches the transaction; with neither transaction name no date filter is added.
		if(vo.getTransaccion() != null && vo.getTransaccion().equals("REGULARIZACION_LOTE") && vo.getFechaInicial() != null && vo.getFechaFinal() != null)
			query.append(" AND RG.FECHA_REGULARIZACION BETWEEN TO_DATE('"+ sdf.format(vo.getFechaInicial()) +"','%d/%m/%Y') AND TO_DATE('"+ sdf.format(vo.getFechaFinal()) +"','%d/%m/%Y') ");
		else if(vo.getTransaccion() != null && vo.getTransaccion().equals("CANCELACION_LOTE") && vo.getFechaInicial() != null && vo.getFechaFinal() != null)
			query.append(" AND CP.FECHA BETWEEN TO_DATE('"+ sdf.format(vo.getFechaInicial()) +"','%d/%m/%Y') AND TO_DATE('"+ sdf.format(vo.getFechaFinal()) +"','%d/%m/%Y') ");
		
		// A zero id means no filter; for example idCatDelegacion 7 adds AND CO.ID_CAT_DELEGACION =
		// 7, while every other zero field adds nothing.
		if(vo.getIdCatUnidadAdmin() != 0)
			query.append(" AND CO.ID_CAT_UNIDAD_ADMIN=" + vo.getIdCatUnidadAdmin());
		if(vo.getIdCatDelegacion() != 0)
			query.append(" AND CO.ID_CAT_DELEGACION = " + vo.getIdCatDelegacion());
		if(vo.getIdCatOficina() != 0)
			query.append(" AND CO.ID_CAT_OFICINA = " + vo.getIdCatOficina());
		if(vo.getIdCatEntidadFed() != 0)
			query.append(" AND CO.ID_CAT_ENTIDAD_FED = " + vo.getIdCatEntidadFed());
		if(vo.getIdCatAfectacionP() != 0)
			query.append(" AND CO.ID_CAT_AFECTACION_P = " + vo.getIdCatAfectacionP());
		if(vo.getIdCatTipoPrestamo() != 0){
			query.append(" AND CS.ID_CREDITO_SOL=CO.ID_CREDITO_SOL ");
			query.append(" AND CS.ID_CAT_TIPO_PRESTAMO=CTP.ID_CAT_TIPO_PRESTAMO ");
			query.append(" AND CTP.ID_CAT_TIPO_PRESTAMO = " + vo.getIdCatTipoPrestamo());
		}
			
		Log.info(query.toString());
		
		// Guarda el query en un archivo
		try{
			// The target folder comes from getValueKey, and generaArchivo writes the text there
			// under a new time-stamped name.
			ruta = getValueKey(QUERY_DOWN);
			return generaArchivo(ruta, query.toString());
		}catch(Exception e){
			Log.fatal(e);
			throw ExceptionFactory.getInstance().createException(2045, e);	
		}
				
	}
	
	/* (non-Javadoc)
	 * @see net.evdator.application.service.ProcesoLoteService#procesoLote(net.evdator.application.vo.ProcesoLoteVO, net.evdator.application.vo.DataUserVO)
	 */
	public ReporteVO  procesoLote(ProcesoLoteVO vo ,DataUserVO dataUserVO){
		
		System.out.println("ENTRA A SERVICE IMPLEM:"+vo.getTipoProceso());
		// Loads the report paths first so pathImage is set before any branch builds its FiltroVO.
		obtenerPathReporte();
		Integer intRenrivan=0;
		Double doubPrestamo=0.0;
		ClientInfoVO clientInfo = new ClientInfoVO();
		ReporteVO reporteEdoCuent = new ReporteVO();
		ArrayList<Double> listaLoteDouble = new ArrayList<Double>();
		CreditoOtorgado entityOD = new CreditoOtorgado();
		List<Integer> listRenrivan = new ArrayList<Integer>();
		List<Double> listPrest = new ArrayList<Double>();
		Derechohabiente derHab = new Derechohabiente();
		
		System.out.println("dataUserVO.getCveUsuario()"+dataUserVO.getCveUsuario()+"\n"+dataUserVO.getDirIp());
		
		// The client info sent to the services uses fixed values here rather than the ones in
		// dataUserVO, unlike procesoLoteParam.
		clientInfo.setIdUser(1);
		clientInfo.setIp("10.0.0.0");
		try {
			// Every exception thrown inside this try, including 2046 and the code-2 exceptions of
			// the inner handlers, is caught by the outer handler and wrapped again as code 2.
			if(vo.getTipoProceso() == null){
				Log.info("TipoProceso nulo");
				throw ExceptionFactory.getInstance().createException(2046);
			}else{
			
				if(vo.getTipoProceso().equals("REGULARIZACION_LOTE_REAL") 
						 || vo.getTipoProceso().equals("REGULARIZACION_LOTE_SIMULADO")  ){
					// Recibe el nombre del archivo, lo convierte en una lista y ejecuta el servicio de regularizar.
					Integer tipoReg = 0;
	    			// tipoReg stays 0 for the simulated variant and becomes 1 only for
	    			// REGULARIZACION_LOTE_REAL; it is copied into each calculation VO.
	    			if(vo.getTipoProceso().equals("REGULARIZACION_LOTE_REAL"))
						tipoReg = 1;
					
			        // leerArchivo keeps only the lines of valid length for the batch type and
			        // throws 2047 if none remain.
			        ArrayList listaLote = leerArchivo(vo.getNombreArchivo(),vo.getTipoLote());
			        if(listaLote.size()>0){
			            List<CalculoRegularizacionVO>listaLoteReg = new ArrayList<CalculoRegularizacionVO>();
						List<CreditoOtorgado> listCO = null;
						CalculoRegularizacionVO calculoRegularizacionVO = new CalculoRegularizacionVO();
						Saldo saldo = new Saldo();
						CatFormaReg catForma = new CatFormaReg();
						
						catForma.setIdCatFormaReg(1);
						// A fresh CreditoOtorgado is built per line as the query-by-example probe;
						// each loan the DAO finds is wrapped with its balance, debtor, tipoReg and
						// regularization form 1.
						for(int indice = 0; indice < listaLote.size();indice++){
							entityOD = new CreditoOtorgado();
							// For PREST each line is a loan number. Any other batch type is read
							// as a numero de RENRIVAN, so a line that is not an integer throws
							// NumberFormatException and the outer handler turns it into exception
							// 2.
							if(vo.getTipoLote().equals("PREST")){
								entityOD.setNumeroPrestamo(new Double(listaLote.get(indice).toString()));
								listCO = creditoOtorgadoDAO.findByExample(entityOD);
								for(CreditoOtorgado listaCreditosOt : listCO){
					    			   entityOD = listaCreditosOt;
					    			   saldo = entityOD.getSaldo();
					    			   calculoRegularizacionVO = new CalculoRegularizacionVO();
					    			   calculoRegularizacionVO.setCreditoOtorgado(entityOD);
					    			   calculoRegularizacionVO.setSaldo(saldo);
					    			   calculoRegularizacionVO.setDerechohabiente(entityOD.getDerechohabiente());
					    	           calculoRegularizacionVO.setTipoRegul(tipoReg);//0=simulacion//1=real
					    	           calculoRegularizacionVO.setFormaRegularizar(catForma); 
					    	           listaLoteReg.add(calculoRegularizacionVO);
					    		  }
							}else{//forma de lote por numero de renrivan
								//Arma el vo para obtener el deudor
								derHab.setNumRenrivan(new Integer(listaLote.get(indice).toString()));
								// derHab is one object reused for every line, so each iteration
								// overwrites its RENRIVAN number before the probe is searched.
								entityOD.setDerechohabiente(derHab);
								//obtenemos la lista de creditos obtenida con el numero de renrivan
								listCO = creditoOtorgadoDAO.findByExample(entityOD);
								//Recorremos la lista y realizamos el mismo proceso para regularizacion
								for(CreditoOtorgado listaCreditosOt : listCO){
					    			   entityOD = listaCreditosOt;
					    			   saldo = entityOD.getSaldo();
					    			   calculoRegularizacionVO = new CalculoRegularizacionVO();
					    			   calculoRegularizacionVO.setCreditoOtorgado(entityOD);
					    			   calculoRegularizacionVO.setSaldo(saldo);
					    			   calculoRegularizacionVO.setDerechohabiente(entityOD.getDerechohabiente());
					    	           calculoRegularizacionVO.setTipoRegul(tipoReg);//0=simulacion//1=real
					    	           calculoRegularizacionVO.setFormaRegularizar(catForma); 
					    	           listaLoteReg.add(calculoRegularizacionVO);
					    		  }
							}
							
					  		
				
					        }
						// All collected loans go to the regularization service in one call, which
						// returns the new-condition rows used for the report.
						List<NuevasCondicionesVO> listNCR = regularizacionService.calculaNuevasCondicionesReg(listaLoteReg,clientInfo);
						// se descartan las formas de regularizacion mayores a 3
						if(!listNCR.isEmpty() && listNCR.size() > 0){
							    // Removing an item shifts the rest left, so i is stepped back to
							    // re-check the same index; with forms [2,5,4,1] index 1 is
							    // removed, then 4 lands at index 1 and is removed too, leaving
							    // [2,1].
							    for(int i=0;i<listNCR.size();i++){
							    	if(listNCR.get(i).getId_forma_reg()>3){
									    System.out.println("listNCR.get(i).getId_forma_reg()"+listNCR.get(i).getId_forma_reg());
									    listNCR.remove(i);
									    i--;
							    	}
								  }
						}
						
						try{
					    	  // se envia el contenido a generar los reportes
					    	  FiltroVO filtro = new FiltroVO();
					    	  filtro.setFormato("html");
					    	  filtro.setReportPath(pathImage);
					    	  filtro.setReportName("PrestamosRegularizadosCorrectamenteEnLineaReport");					    		 
					    	  
					    	  // With rows left the HTML regularization report is returned; when
					    	  // every row was discarded an empty ReporteVO is returned instead.
					    	  if(!listNCR.isEmpty() && listNCR.size() > 0)
					    		  return reportingServiceBeanService.consultaReporteRegularizacion(listNCR,filtro);
					    	  
					    
					    	  return new ReporteVO();
					    	}catch(Exception e){
					            Log.info(e);
					    	   throw ExceptionFactory.getInstance().createException(2, e);
					    	}
						  
			        }else
			        	ExceptionFactory.getInstance().createException(2045);
					
			
					
				}else if(vo.getTipoProceso().equals("EDO_CTA_REAL_LOTE")){
					// Recibe el nombre del archivo, lo convierte en una lista y ejecuta el servicio que regrese el estado de cuenta.
					 ArrayList listaLote = leerArchivo(vo.getNombreArchivo(),vo.getTipoLote());
					
					 try{
							// Each number is confirmed by looking up its beneficiary and taking
							// the first match; a number with no match makes get(0) throw, which
							// ends the whole batch as exception 2.
							if(vo.getTipoLote().equals("RENRIVAN")){
								 for(int i=0; i < listaLote.size(); i++){	
									  String array_element = listaLote.get(i).toString();
									  intRenrivan= new Integer(array_element);
									  derHab.setNumRenrivan(intRenrivan);
									  List<Derechohabiente> listaDer = iderechohabienteDAO.findByExample(derHab);
									  Integer renrivanInt = listaDer.get(0).getNumRenrivan();
									  listRenrivan.add(renrivanInt);
								  }
								  // The real-statement branch passes false as the flag; the
								  // simulated branch below makes the same calls with true.
								  reporteEdoCuent =estadoCuentaService.consultaEstadoCuentaNumRenrivanLote(listRenrivan,false,clientInfo);
							}
							// A batch type other than RENRIVAN or PREST runs neither loop and
							// returns the empty ReporteVO created at the start.
							if(vo.getTipoLote().equals("PREST")){
								for(int i=0; i < listaLote.size(); i++){
									 String array_element = listaLote.get(i).toString();
									 doubPrestamo= new Double(array_element);
									 entityOD.setNumeroPrestamo(doubPrestamo);
									 List<CreditoOtorgado> listNumPrest = creditoOtorgadoDAO.findByExample(entityOD);
									 Double numPrestDoub = listNumPrest.get(0).getNumeroPrestamo();
									 listPrest.add(numPrestDoub);	
								 }
								 	reporteEdoCuent =estadoCuentaService.consultaEstadoCuentaLote(listPrest,false,clientInfo);
							}
									  
						 }catch(Exception e){
								Log.info(e);
								throw ExceptionFactory.getInstance().createException(2, e);
						 }
					
					return reporteEdoCuent;
				}else if(vo.getTipoProceso().equals("EDO_CTA_SIM_LOTE")){
					System.out.println("EDO_CTA_SIM_LOTE");
					// Recibe el nombre del archivo, lo convierte en una lista y ejecuta el servicio que regrese el estado de cuenta.
					ArrayList listaLote = leerArchivo(vo.getNombreArchivo(),vo.getTipoLote());
						 
					
							try{
								if(vo.getTipoLote().equals("RENRIVAN")){
									 for(int i=0; i < listaLote.size(); i++){	
										  String array_element = listaLote.get(i).toString();
										  intRenrivan= new Integer(array_element);
										  derHab.setNumRenrivan(intRenrivan);
										  List<Derechohabiente> listaDer = iderechohabienteDAO.findByExample(derHab);
										  Integer renrivanInt = listaDer.get(0).getNumRenrivan();
										  listRenrivan.add(renrivanInt);
									  }
									  // Same lookup as the real-statement branch, differing only
									  // in the true flag passed to the statement service.
									  reporteEdoCuent =estadoCuentaService.consultaEstadoCuentaNumRenrivanLote(listRenrivan,true,clientInfo);
								}
								if(vo.getTipoLote().equals("PREST")){
									for(int i=0; i < listaLote.size(); i++){
										 String array_element = listaLote.get(i).toString();
										 doubPrestamo= new Double(array_element);
										 entityOD.setNumeroPrestamo(doubPrestamo);
										 List<CreditoOtorgado> listNumPrest = creditoOtorgadoDAO.findByExample(entityOD);
										 Double numPrestDoub = listNumPrest.get(0).getNumeroPrestamo();
										 listPrest.add(numPrestDoub);	
									 }
									 	// listPrest holds the loan numbers as stored in the
									 	// database, taken from the first match for each file line.
									 	reporteEdoCuent =estadoCuentaService.consultaEstadoCuentaLote(listPrest,true,clientInfo);
								}
										  
							 }catch(Exception e){
									Log.info(e);
									throw ExceptionFactory.getInstance().createException(2, e);
							 }
					return  reporteEdoCuent;
					
				}else if(vo.getTipoProceso().equals("CCRG_LOTE")){
					System.out.println("CCRG_LOTE");
					// The cancellation reason and payment-type id from the request are stamped
					// onto every parsed line.
					ArrayList listaLote = leerArchivoCCRG(vo.getNombreArchivo(),vo.getMotivoCancelacion(),vo.getIdCatTipoPagCaja());
					try {
						 // Only the first returned record is used, to fill the report filter's
						 // entity, delegation, unit and date; a null or empty result leaves a
						 // blank Ccrg, so the filter gets its default values.
						 List completado=ccrgBEService.altaCCRGLote(listaLote);
						 Ccrg ccrg = new Ccrg();
						 if(completado !=null){
							 if(completado.size()> 0){
								 ccrg = (Ccrg) completado.get(0);
							 }
						 }
						 FiltroVO filtro = new FiltroVO();
				    	  filtro.setIdCatEntidadFed(ccrg.getEntidad());
				    	  filtro.setIdCatDelegacion(ccrg.getDelegacion());
				    	  filtro.setIdCatUnidadAdmin(ccrg.getUnidadAdministrativa());
				    	  // Start and end date are both the first record's date, so the report
				    	  // covers that single day.
				    	  filtro.setFechaInicial(ccrg.getFecha());
				    	  filtro.setFechaFinal(ccrg.getFecha());
				    	  filtro.setFormato("PDF"); 
				    	  filtro.setReportName("RegistrosCancelacionesCargoReservaGarantiaClasificadoCausaReport");
				    	  String reporte ="RegistrosCancelacionesCargoReservaGarantiaClasificadoCausaReport";
				    	  
				    	  return reportingServiceBeanService.consultaReporte(reporte, filtro);
						
					} catch (Exception e) {
						// Errors here are printed and rethrown as exception 2.
						System.out.println("ERRORES NO:"+e);
						throw ExceptionFactory.getInstance().createException(2, e);
					}
					
					
					
				}else if(vo.getTipoProceso().equals("BAJA_OD_LOTE")){
					System.out.println("BAJA_OD_LOTE");
					// Lines accepted for the batch type are parsed as doubles; a non-numeric line
					// throws NumberFormatException outside the inner try and reaches the outer
					// handler.
					ArrayList listaLote = leerArchivo(vo.getNombreArchivo(),vo.getTipoLote());
					for(int i=0;i<listaLote.size();i++){
						String array_element = (String) listaLote.get(i);
						Double valor = Double.parseDouble(array_element);	
					    listaLoteDouble.add(valor);
					}
				
					try{
						 // The discount-order service returns the affected loans, which are handed
						 // to the report through the filter's loan list.
						 ArrayList<CreditoOtorgado> numPrestamo = administrarOrdenDescuento.bajaOrdenDescuentoList(listaLoteDouble);
						 
						 FiltroVO filtro = new FiltroVO();
						 filtro.setListCreditoOtorgadoVO(numPrestamo);
						 filtro.setFormato("html");
						 filtro.setReportPath(pathImage);
						 filtro.setReportName("OperacionBajaOrdenDescuentoLoteReport");
						 
						 // consultaReporte is given the name CatalogoReport, while the filter
						 // carries OperacionBaja OrdenDescuentoLoteReport as its report name.
						 return reportingServiceBeanService.consultaReporte("CatalogoReport", filtro);
							
					}catch(Exception e){
						// As in CCRG_LOTE, a failure here is printed and rethrown as exception 2.
						System.out.println("ERRORES NO:"+e);
						throw ExceptionFactory.getInstance().createException(2, e);
					}
				}
			
			}
		}catch(Exception e){
			// Only the message is logged here; the original exception travels as the cause of the
			// code-2 exception.
			Log.error(e.getMessage());
			throw ExceptionFactory.getInstance().createException(2, e);
		}		
		
		// Reached for an unrecognized process type.
		return new ReporteVO();
				
	}

	
	
	/**
	 * Cargara el contenido del archivo en una lista.
	 * @param nombreArchivo
	 * @param motivoCancelacion
	 * @param idTipoPago
	 * @return ArrayList con todos los datos de la lista.
	 * @throws IOException
	 */
	private ArrayList<Ccrg> leerArchivoCCRG(String nombreArchivo,int motivoCancelacion, int idTipoPago)throws IOException{
		// Reads from the same configured folder as leerArchivo; an empty path value stops with
		// 2045.
		String ruta= getValueKey(LOTE);
		
		if(ruta.equals(""))
			throw ExceptionFactory.getInstance().createException(2045);
		
		System.out.println("leer leerArchivoCCRG 1");
		
		// archivoEnRuta rejects any name that resolves outside the configured folder.
		File file = archivoEnRuta(ruta, nombreArchivo);  
		ArrayList<Ccrg> listaLote = new ArrayList<Ccrg>();
		
		FileReader fr =new FileReader(file);
		BufferedReader reader = new BufferedReader(fr);  
		String linea =  reader.readLine();
		SimpleDateFormat sdf = new  SimpleDateFormat("dd/MM/yyyy");
		System.out.println("leer leerArchivoCCRG 1");
		
		// Each line becomes one Ccrg holding loan number, date and oficio, in that order.
		while(linea != null){
			String[] ccrg = new String[3];
			StringTokenizer ccrgST = new StringTokenizer(linea);
			int i=0;
			while (ccrgST.hasMoreTokens()) {
				// The first hasMoreTokens uses the default whitespace delimiters, after which
				// nextToken switches them to the single quote and the bar; runs of them collapse,
				// so a line like '12345678901'|'dd/MM/yyyy'|'OF-1' yields three tokens, and spaces
				// inside a field are kept.
				ccrg[i]= ccrgST.nextToken("\'|\'"); 
				i++;
			}
			Ccrg ccrgVO = new Ccrg();
			ccrgVO.setNumeroPrestamo(ccrg[0]);
			Log.info(ccrg[0] + "-" + ccrg[1]+"-"+ccrg[2]);
			
			try{
				Log.info(ccrg[1]);				       
			    // The date must match dd/MM/yyyy; a parse failure stops the whole file with
			    // exception 2.
			    java.util.Date fecha = sdf.parse(ccrg[1]);
				ccrgVO.setFecha(fecha);
			}catch(ParseException e){
				 Log.error("Error al obtener la fecha:" + e.getMessage());
				 throw ExceptionFactory.getInstance().createException(2, e);
			}
			
			ccrgVO.setOficio(ccrg[2]);
			ccrgVO.setTipoPagoCaja(motivoCancelacion);
			ccrgVO.setIdCatTipoPagCaja(idTipoPago);
			listaLote.add(ccrgVO);
			
			Log.info(ccrgVO.getNumeroPrestamo() + "-" + ccrgVO.getOficio()+"-"+ccrgVO.getFecha().toString());
			
			linea = reader.readLine(); 
		}
		
		reader.close(); 
		
		// A file without lines yields 2047 rather than an empty batch.
		if(listaLote.size() == 0)
			throw ExceptionFactory.getInstance().createException(2047);
		 System.out.println("leer leerArchivoCCRG 2");	
		
	return	listaLote;
	}
	
	
	
	
	/**
	 * Cargara el contenido del archivo en una lista.
	 * @param nombreArchivo
	 * @param tipoLote
	 * @return ArrayList con todos los datos de la lista.
	 * @throws IOException
	 */
	public ArrayList<String> leerArchivo(String nombreArchivo,String tipoLote)throws IOException{
		// The folder comes from servlet.path; an empty value stops with 2045 before the file is
		// opened.
		String ruta= getValueKey(LOTE);
		
		if(ruta.equals(""))
			throw ExceptionFactory.getInstance().createException(2045);
		System.out.println("leer archivo open");
		// Length filtering below is done on the raw line with no trimming, so trailing spaces
		// count toward the length.
		File file = archivoEnRuta(ruta, nombreArchivo);  
		ArrayList<String> listaLote = new ArrayList<String>();
		ArrayList<Integer> listaErrores = new ArrayList<Integer>();
		FileReader fr =new FileReader(file);
		BufferedReader reader = new BufferedReader(fr);  
		String linea =  reader.readLine();
		int renglon= 1;
		
		 while(linea != null){
			 
			 // Line length decides acceptance: RENRIVAN numbers shorter than 8 characters, loan
			 // numbers of exactly 11, RFC values of 10 or 13. Lines that fail are dropped, and
			 // only RENRIVAN rejections are recorded in listaErrores.
			 if(tipoLote.equals("RENRIVAN")){
				 // RENRIVAN lines of 7 or fewer characters are kept; longer ones go to
				 // listaErrores, which is not returned.
				 if(linea.length() < 8 )
						 listaLote.add(linea);
				 else
					 listaErrores.add(new Integer(renglon));
		       
			 }else if(tipoLote.equals("PREST")){
				 // A batch type other than RENRIVAN, PREST or RFC accepts no line, so the method
				 // ends with 2047.
				 if(linea.length() == 11 )
						 listaLote.add(linea);
		       
			 }else if(tipoLote.equals("RFC")){
				 if(linea.length() == 10 || linea.length() == 13)
						 listaLote.add(linea);
		       
			 }
			 
			 linea = reader.readLine();
		  }
		
		reader.close(); 
		
		// An empty result, whether from an empty file or from every line failing its length test,
		// throws 2047.
		if(listaLote.size() == 0)
			throw ExceptionFactory.getInstance().createException(2047);
		
	return	listaLote;
	}
	
		
	/**
	 * Cargara el contenido del archivo lee el query.
	 * @param nombreArchivo
	 * @return query contenido en el archivo.
	 * @throws IOException
	 */
	
	private String leerArchivoQuery(String nombreArchivo)throws IOException{
		// Query files are read through the same servlet.path lookup and folder check as the batch
		// files.
		String ruta= getValueKey(QUERY_UP);
		
		if(ruta.equals(""))
			throw ExceptionFactory.getInstance().createException(2045);
		
		File file = archivoEnRuta(ruta, nombreArchivo);  
		StringBuffer query = new StringBuffer();
		ArrayList<String> listaLote = new ArrayList<String>();
		ArrayList<Integer> listaErrores = new ArrayList<Integer>();
		FileReader fr =new FileReader(file);
		BufferedReader reader = new BufferedReader(fr);  
		String  linea =  reader.readLine();
		
		while(linea != null) {
			// Lines are joined with the platform line separator, so multi-line queries keep their
			// breaks and the text always ends with one.
			query.append(linea);
			query.append(System.getProperty("line.separator"));
			linea = reader.readLine();
		}
		
		reader.close(); 
		for(int i=0; i<listaLote.size(); i++)
			System.out.println(listaErrores.get(i));
		
		if(query.equals(""))
			throw ExceptionFactory.getInstance().createException(2047);
		
	return	query.toString();
	}
	
	/**
	 * @param query
	 * @return boolean true si es selct o false por otros datos.
	 */
	private boolean validaQuery(String query)  {
		
		// A null query throws 2048 directly, whereas the keyword and semicolon checks below return
		// false and leave the exception to the caller.
		if(query == null)
			throw ExceptionFactory.getInstance().createException(2048);
		
		// The text must begin with SELECT in any letter case; it is tested as given, so the
		// caller's trim is what lets leading blank lines pass.
		if(query != null)
			if( !(query.toUpperCase().startsWith("SELECT")) || query.length() <= 0)
				throw ExceptionFactory.getInstance().createException(2048);
		
		// Keywords are matched as plain substrings of the uppercased text, so an identifier that
		// contains one, such as a column named FECHA_UPDATE, also fails the check.
		if(query.toUpperCase().contains("DELETE") || query.toUpperCase().contains("INSERT") || query.toUpperCase().contains("CREATE") || query.toUpperCase().contains("DROP")
		   || query.toUpperCase().contains("ALTER") || query.toUpperCase().contains("RENAME")|| query.toUpperCase().contains("GRANT")|| query.toUpperCase().contains("REVOKE")
		   || query.toUpperCase().contains("INSERT") || query.toUpperCase().contains("UPDATE") || query.toUpperCase().contains("ADD"))
			return false;
		
		// A ';' may end the query but not separate it from a second statement.
		if(query.replaceFirst(";\\s*$", "").contains(";"))
			return false;
		
		// Example: SELECT 1 FROM T; followed by spaces passes, while SELECT 1; SELECT 2 is
		// rejected.
		return true;
	}

	
	/**
	 * @param ruta
	 * @param query
	 * @return boolean true si es correcto y false no lo escribio
	 */
	private boolean generaArchivo(String ruta, String query){
		  FileWriter fichero = null;
          PrintWriter pw = null;
        
        
        // ruta is joined to the file name without a separator, so it must already end with one.
        if(ruta.equals(""))
			throw ExceptionFactory.getInstance().createException(2045);
        try
        {
              // Names the file SQL followed by the current time in milliseconds and .txt, so each
              // call creates a new file.
              fichero = new FileWriter(ruta+"SQL" + new java.util.Date().getTime() +".txt");
              pw = new PrintWriter(fichero);
              pw.println(query);
              pw.close();
              
        }catch(Exception e){
        	Log.info(e);
    		throw ExceptionFactory.getInstance().createException(2);
        } finally {
           try {
           // Nuevamente aprovechamos el finally para 
           // asegurarnos que se cierra el fichero.
	           if (null != fichero)
	              fichero.close();
           } catch (Exception e2){
        	   Log.info(e2);
       		throw ExceptionFactory.getInstance().createException(2);
           }
        }
        
		// Returns true on every path that does not throw; any write or close failure becomes
		// exception 2 without its cause.
		return true;
	}
	
	
	
	/**
	 * Obtiene el archivo indicado dentro de la carpeta de la ruta configurada.
	 * @param ruta
	 * @param nombreArchivo
	 * @return archivo ubicado dentro de la carpeta de la ruta.
	 * @throws IOException
	 */
	private File archivoEnRuta(String ruta, String nombreArchivo) throws IOException {
		// Appending x and taking the parent yields the folder itself when ruta ends with a
		// separator; for /data/lotes/ the base is /data/lotes, but for /data/lotes it would be
		// /data.
		File base = new File(ruta + "x").getAbsoluteFile().getParentFile().getCanonicalFile();
		// getCanonicalFile resolves .. segments and symbolic links before the prefix test, so a
		// name like ../otro.txt under /data/lotes/ resolves to /data/otro.txt.
		File file = new File(ruta + nombreArchivo).getCanonicalFile();
		String basePath = base.getPath();
		String prefijo = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		// Comparing against the base plus a trailing separator keeps a sibling such as
		// /data/lotes2 from passing as inside /data/lotes; any such miss throws 2045.
		if(!file.getPath().startsWith(prefijo))
			throw ExceptionFactory.getInstance().createException(2045);
		return file;
	}
	
	// Metodo para obtener la ruta del archivo cargado al servidor.
	@SuppressWarnings("finally")
	public String getValueKey (int origen) throws IOException{
		  
		 // Stays empty when the properties file is not found, and callers treat an empty value as
		 // error 2045.
		 String value = "";
		 InputStream is = null;
	     try{ 
	    	 is = getClass().getResourceAsStream("/solucioninteractiva.properties");
	         // Loads the classpath file into the shared prop field, so its keys sit alongside
	         // those loaded by obtenerPathReporte.
	         prop.load(is);
	         // Every origin code returns this same servlet.path value.
	         value = prop.getProperty("servlet.path");
	      } catch (FileNotFoundException ioe){  
	    	  Log.error("No se encontro el archivo de propiedades"); 
	      }finally{
				//Cerramos la lectura del archivo.
				if(is != null)
					is.close();
			}
	        
	      return value;
	    }


	public List<DerechohabienteVO> ejecutaCitatorioLote (String nombreArchivo, DataUserVO dataUser,int tipoCitatorio){
		 
		// This empty-name check sits outside the try, so it reaches the caller as 2045 itself,
		// while failures inside the try become code 2 without a cause.
		if(nombreArchivo.equals(""))
			throw ExceptionFactory.getInstance().createException(2045);
		
		try{
		 // The file is read into loan numbers, which the citation service uses to load its
		 // candidates for the given citation type.
		 ArrayList<Double> prestamos = leerArchivoCitatorio(nombreArchivo);
		 return  administrarCitatorio.cargarCandidatosPrestamos(prestamos,tipoCitatorio,dataUser);
		}catch(Exception e){
			Log.info(e);
			throw ExceptionFactory.getInstance().createException(2);
		}

	}

	/**
	 * Reads loan numbers for citations from the servlet.path folder, one per line.
	 */
	private ArrayList<Double> leerArchivoCitatorio (String nombreArchivo) throws IOException {
		String ruta = getValueKey(LOTE);
		
		if(nombreArchivo.equals(""))
			throw ExceptionFactory.getInstance().createException(2045);
		
		File file = archivoEnRuta(ruta, nombreArchivo);
		ArrayList<Integer> listaErrores = new ArrayList<Integer>();
		ArrayList<Double> listaloteCitatorio = new ArrayList<Double>();
		
		FileReader fr = new FileReader(file);
		BufferedReader reader = new BufferedReader(fr);
		String linea = reader.readLine();
		int renglon = 1;
		
		while(linea!= null){
				  // Only lines of exactly 11 characters are parsed; an 11-character line that is
				  // not numeric throws NumberFormatException, which the caller turns into
				  // exception 2.
				  if(linea.length() == 11)
					  listaloteCitatorio.add(Double.valueOf(linea));
				   else
				     listaErrores.add(new Integer(renglon));
			linea = reader.readLine();
			// Unlike leerArchivo, the line counter advances here, so the logged error list holds
			// the real line numbers of the rejected lines.
			renglon++;
		}
		reader.close(); 
		
		// An empty result throws 2047; rejected lines are only logged and do not stop the batch.
		if(listaloteCitatorio.size() == 0)
			throw ExceptionFactory.getInstance().createException(2047);
		
		Log.info("errores en las lineas" + listaErrores);
		
		return listaloteCitatorio;
	}

	
	/**
	 * Resets both paths and reloads them from config.properties on each call, so a failed load
	 * leaves them empty for that call instead of keeping earlier values.
	 */
	public void obtenerPathReporte() {
		   
			pathFile = "";
			pathImage = "";
			InputStream is = null;
		     try{ 
		    	 is = getClass().getResourceAsStream("/config.properties");
		         // Every failure here is only logged, so report generation continues with whatever
		         // paths were loaded.
		         prop.load(is);
		         pathFile = prop.getProperty("reports.exportPath");
		         pathImage = prop.getProperty("reports.rutaPath");
				
		      } catch (FileNotFoundException ioe){  
		    	  Log.error("No se encontro el archivo de propiedades"); 
		      }catch (Exception e){  
		    	  Log.error(e.getMessage()); 
		      }
		        
		    }

	/**
	 * Regularizes every loan matching the filter's catalog ids and date period, without reading a
	 * file, and returns the same report as the file-based regularization.
	 */
	public ReporteVO procesoLoteParam (FiltroVO vo, DataUserVO dataUserVO){
		 obtenerPathReporte();
		 ClientInfoVO clientInfo = new ClientInfoVO();
		 CreditoOtorgado entityOD = new CreditoOtorgado();
		 System.out.println("dataUserVO.getCveUsuario()"+dataUserVO.getCveUsuario()+"\ndataUserVO.getDirIp() "+dataUserVO.getDirIp()+"\n vo.getIdRPagaduria()"+vo.getIdRPagaduria()+"\nvo.getIdCatTipoPrestamo()"+vo.getIdCatTipoPrestamo());

			// Unlike procesoLote, the client info comes from the logged-in user's key and IP.
			clientInfo.setIdUser(dataUserVO.getCveUsuario());
			clientInfo.setIp(dataUserVO.getDirIp());
			Integer tipoReg = 0;
			List<CreditoOtorgado> listCO = null;	
			try{
				// A value other than real or simulada leaves tipoReg at 0, while a null value
				// throws and ends as exception 2.
				if(vo.getTipoRegularizacion().equals("real"))
					tipoReg = 1;
				if(vo.getTipoRegularizacion().equals("simulada"))
					tipoReg = 0;
				
				CatPagaduriaId  pagaduriaId = new CatPagaduriaId();
		
				CatPagaduria pagaduria = new CatPagaduria();
				CatRamo ramo = new CatRamo();
		
				CatDelegacionId catDelegacionId = new CatDelegacionId();
				CatEntidadFed catEntidadFed = new CatEntidadFed();
				CatDelegacion delegacion = new CatDelegacion();
		
				CatUnidadAdmin catUnidadAdmin = new CatUnidadAdmin();
		
				CatTipoPrestamo  catTipoPrestamo = new  CatTipoPrestamo();

				CatOficina catOficina = new CatOficina();

				CreditoSol creditoSol = new CreditoSol();

				Calendar calendario= Calendar.getInstance();
				
				// Both dates are required; a null date makes setTime throw, and the call ends as
				// exception 2.
				calendario.setTime(vo.getFechaInicial());
				int anioInicio = calendario.get(Calendar.YEAR);
				
				calendario.setTime(vo.getFechaFinal());
				int anioFinal = calendario.get(Calendar.YEAR);
				
				
				// arma el objeto para enviarlo a consultar el prestamo
		
			//  arma la pagaduria 
			    pagaduriaId.setIdCatPagaduria(vo.getIdRPagaduria());
			    // The ramo id goes both into the composite pagaduria key and into the linked
			    // CatRamo object.
			    pagaduriaId.setIdCatRamo(vo.getIdCatRamo());
			    ramo.setIdCatRamo(vo.getIdCatRamo());
			    pagaduria.setCatRamo(ramo);
			    pagaduria.setId(pagaduriaId);	
			    entityOD.setCatPagaduria(pagaduria);
		
		    //  arma delegacion
		        catDelegacionId.setIdCatDelegacion(vo.getIdCatDelegacion());
		        // The entity id is stored as text in the delegation key and as a number in
		        // CatEntidadFed.
		        catDelegacionId.setIdCatEntidadFed(String.valueOf(vo.getIdCatEntidadFed()));
		        catEntidadFed.setIdCatEntidadFed(vo.getIdCatEntidadFed());
		        delegacion.setId(catDelegacionId);
		        delegacion.setCatEntidadFed(catEntidadFed);
		        entityOD.setCatDelegacion(delegacion);	
		        // The same delegation, unit and office objects are shared by the loan probe and
		        // its credit request, so changing one changes both.
		        catUnidadAdmin.setCatDelegacion(delegacion);
		   	//  arma la unidadadmin
		    	catUnidadAdmin.setIdCatUnidadAdmin(vo.getIdCatUnidadAdmin());
		   		entityOD.setCatUnidadAdmin(catUnidadAdmin);
		   		catOficina.setCatUnidadAdmin(catUnidadAdmin);
		
		    // arma oficina
		       	catOficina.setIdCatOficina(vo.getIdCatOficina());
		       	entityOD.setCatOficina(catOficina);
		    // arma tipo prestamo
		      	catTipoPrestamo.setIdCatTipoPrestamo(vo.getIdCatTipoPrestamo());
		      
		      	creditoSol.setCatTipoPrestamo(catTipoPrestamo );
		      	creditoSol.setCatOficina(catOficina);
			  	creditoSol.setCatDelegacion(delegacion);
			    creditoSol.setCatUnidadAdmin(catUnidadAdmin);		
			    entityOD.setCreditoSol(creditoSol);
			    // periodo de años y quincenas
			    entityOD.setAnioFinal(anioFinal);
			    entityOD.setAnioInicial(anioInicio);
			    // The period is bounded by year and quincena; Quincena.getQuincena derives the
			    // quincena from each date.
			    entityOD.setQuincenaFinal(Quincena.getQuincena(vo.getFechaFinal()));
			    entityOD.setQuincenaInicial(Quincena.getQuincena(vo.getFechaInicial()));
			    
			    System.out.println("entityODentityOD"+entityOD.getCatPagaduria().getId().getIdCatPagaduria()+"\n"+catTipoPrestamo.getIdCatTipoPrestamo());
			    // The DAO searches by example using the catalog links and period set above,
			    // returning the matching loans.
			    listCO = creditoOtorgadoDAO.findByExample(entityOD);
				
				// Arma la lista de prestamos encontrados y ejecuta el servicio de regularizar.
			        List<CalculoRegularizacionVO> listaLoteReg = new ArrayList<CalculoRegularizacionVO>();
					CalculoRegularizacionVO calculoRegularizacionVO = new CalculoRegularizacionVO();
					Saldo saldo = new Saldo();
					CatFormaReg catForma = new CatFormaReg();
						
					catForma.setIdCatFormaReg(1);
					entityOD = new CreditoOtorgado();
					// When no loan matches, the empty list is still passed to the regularization
					// service below.
					if(!listCO.isEmpty() && listCO.size() > 0){	
							for(CreditoOtorgado listaPrest : listCO){
				    			   entityOD = listaPrest;
				    			   saldo = entityOD.getSaldo();
				    			   calculoRegularizacionVO = new CalculoRegularizacionVO();
				    			
				    			   calculoRegularizacionVO.setCreditoOtorgado(entityOD);
				    			   calculoRegularizacionVO.setSaldo(saldo);
				    			   calculoRegularizacionVO.setDerechohabiente(entityOD.getDerechohabiente());
				    	           calculoRegularizacionVO.setTipoRegul(tipoReg);//0=simulacion//1=real
				    	           calculoRegularizacionVO.setFormaRegularizar(catForma); 
				    	           listaLoteReg.add(calculoRegularizacionVO);
				    		  }
					}
							
					  		
					// From here the flow matches the file-based regularization: compute new
					// conditions, then discard forms above 3.
					List<NuevasCondicionesVO> listNCR = regularizacionService.calculaNuevasCondicionesReg(listaLoteReg,clientInfo);
					System.out.println("size list"+listNCR.size());
					// se descartan las formas de regularizacion mayores a 3
					if(!listNCR.isEmpty() && listNCR.size() > 0){
						    for(int i=0;i<listNCR.size();i++){
						    	if(listNCR.get(i).getId_forma_reg()>3){
								    System.out.println("listNCR.get(i).getId_forma_reg()"+listNCR.get(i).getId_forma_reg());
								    listNCR.remove(i);
								    i--;
						    	}
							  }
					}
				      try{
				    	  // se envia el contenido a generar los reportes
				    	  FiltroVO filtro = new FiltroVO();
				    	  // The report format comes from the request here, whereas the file-based
				    	  // branch always asks for HTML.
				    	  filtro.setFormato(vo.getFormato());
				    	  filtro.setReportPath(pathImage);
				    	  filtro.setReportName("PrestamosRegularizadosCorrectamenteEnLineaReport");	
				        
				      
				    	  if(!listNCR.isEmpty() && listNCR.size() > 0)
				    	  		return reportingServiceBeanService.consultaReporteRegularizacion(listNCR, filtro);
				    	  
				    	  return new ReporteVO();
				    	}catch(Exception e){
				            Log.info(e);
				    	   throw ExceptionFactory.getInstance().createException(2, e);
				    	}
		
			}catch(Exception e){
				// Inner code-2 exceptions are wrapped once more here, so callers see code 2 either
				// way.
				Log.error(e.getMessage());
				throw ExceptionFactory.getInstance().createException(2, e);
			}	

	}
	
}
