package net.evdator.application.service.impl;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import net.evdator.application.integration.dao.ICatalogoCetesDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusODDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoExcepcionInteresDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosGeneralesDAO;
import net.evdator.application.integration.dao.IConvenioReduccionInteresMoratorioDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.IInteresMoratorioDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatCete;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatExcepcionInt;
import net.evdator.application.integration.entity.CatParGeneral;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatTasaInteres;
import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.ConvRedIntMor;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.InteresMoratorio;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.CRUDCatalogoTasaInteresService;
import net.evdator.application.service.CRUDCatalogoTasaIvaService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.ActualizarSaldoVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DesglosePagosVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.QuincenaEstadoCuentaVO;
import net.evdator.application.vo.QuincenaPrestamo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Actualiza todos los saldos
 * 
 */
public class ActualizarSaldoETLServiceImpl implements ActualizarSaldoETLService{
	private static Date FECHA_NO_MORATORIOS;
	/**
	 * cancellation motive ids are compared with equals against this Integer, so the boxed types
	 * must match.
	 */
	private static final Integer uno = 1;
	private boolean simulacion = false;

	/**
	 * Eight significant digits are used for the rate divisions and the saldo sums. For example,
	 * 0.25 / 360 gives 0.00069444444.
	 */
	MathContext presicion = new MathContext(8);
	/**
	 * This is filled on first use at line 719 and then reused for every credit this instance
	 * handles.
	 */
	private CatCete cete;

	/**
	 * Prestamos cancelados por numero de prestamo.
	 */
	private Map<Double, CancelaPrestamo> cancelados;

	@Autowired
	@Qualifier("InteresMoratorioDAO")
	private IInteresMoratorioDAO interesMoratorioDAO;

	@Autowired
	@Qualifier("CreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoDAO;

	@Autowired
	@Qualifier("EstatusOD")
	private ICatalogoEstatusODDAO estatusODDAO;

	@Autowired
	@Qualifier("CetesDAO")
	private ICatalogoCetesDAO cetesDAO;

	@Autowired
	@Qualifier("SaldosDAO")
	private ISaldosDAO saldoDAO;

	@Autowired
	@Qualifier("EstatusPrestamoDAO")
	private IEstatusPrestamoDAO estatusPrestamoDAO;

	@Autowired
	@Qualifier("CatEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO catEstatusPrestamoDAO;
	
	@Autowired
	@Qualifier("OrdenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;

	@Autowired
	@Qualifier("parametrosGeneralesDAO")
	private ICatalogoParametrosGeneralesDAO parametrosGeneralesDAO;

	@Autowired
	@Qualifier("devolucionesDAO")
	private IDevolucionesDAO devolucionDAO;
	
	@Autowired
	@Qualifier("crudCatalogoTasaInteresService")
	private CRUDCatalogoTasaInteresService tasaInteresService;
	
	@Autowired
	@Qualifier("crudCatalogoExcepcionInteresDAO")
	private ICatalogoExcepcionInteresDAO excepcionInteresDAO;
	
	@Autowired
	@Qualifier("convenioReduccionInteresMoratorioDAO")
	private IConvenioReduccionInteresMoratorioDAO convReducIntMoratorioDAO;

	@Autowired
	@Qualifier("catalogoTasaIvaService")
	private CRUDCatalogoTasaIvaService tasaIvaService;
	
	/**
	 * This computes one statement row per quincena, from granting up to the given quincena, and
	 * derives the loan's Saldo. When not simulated, it also persists the Saldo, moratorios, the
	 * loan status and the last order's status.
	 */
	private List<QuincenaEstadoCuentaVO> algoritmoGeneralEstadoCuenta(CreditoOtorgado ot, List<OrdenDescuento> ordenesDescuento, List<PagoPrestamoDAOVO> pagos,Integer anio,Integer quincena, boolean simulado, boolean topado, final ClientInfoVO clientInfo){

		ActualizarSaldoVO vo = new ActualizarSaldoVO();
		vo.credito = ot;

		int tipoPrestamo=ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
		System.out.println("TIPO DE PRESTAMO: "+tipoPrestamo);
		CatRamo ramoAux= new CatRamo();
		BigDecimal capital = new BigDecimal(ot.getCapitalOriginal().doubleValue());
		BigDecimal tasaIva  = new BigDecimal(0.0); 
		BigDecimal tasaInteres= new BigDecimal(0.0);

		// Date.getYear counts years from 1900.
		int anioPrestamo = 1900 + ot.getFechaOtorgamiento().getYear();   
		int quincenaPrestamo = Quincena.getQuincena(ot.getFechaOtorgamiento());
		Quincena quincenaFinal = new Quincena();
		quincenaFinal.anio  = anio;
		quincenaFinal.numQuincena = quincena;
		
		List<CatTasaInteres> catTipoTasaInteres=tasaInteresService.findByCatTasaInteresVariable(ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo());
		
		// The variable-rate catalog takes precedence. A zero result from it falls back to the rate
		// stored on the credit.
		if(catTipoTasaInteres.size()>0){
			tasaInteres =new BigDecimal(tasaInteresUtilizar(catTipoTasaInteres,anioPrestamo,quincenaPrestamo));
		}
		else{
			tasaInteres = new BigDecimal(ot.getTasaInteres().doubleValue());
		}
		
		if(tasaInteres.compareTo(new BigDecimal(0.0))==0){
			tasaInteres = new BigDecimal(ot.getTasaInteres().doubleValue());
		}
		
		List<CatTipoIva> catTipoTasaIva;
		String tipoIva =ot.getTipoIva();
		
		// Both branches run the same IVA catalog lookup. When it returns nothing, tasaIva stays 0.
		if(tipoIva.indexOf("N")>-1){		
			catTipoTasaIva=tasaIvaService.findByCatTasaIvaVariable(tipoIva,anioPrestamo,quincenaPrestamo,quincenaFinal.anio,quincenaFinal.numQuincena);
			if(catTipoTasaIva.size()>0){
				tasaIva=new BigDecimal(tasaIvaUtilizar(catTipoTasaIva,anioPrestamo,quincenaPrestamo));
				System.out.println("TASA IVA: "+tasaIva);
			}	
		}else{
			catTipoTasaIva=tasaIvaService.findByCatTasaIvaVariable(tipoIva,anioPrestamo,quincenaPrestamo,quincenaFinal.anio,quincenaFinal.numQuincena);
			if(catTipoTasaIva.size()>0){
				tasaIva=new BigDecimal(tasaIvaUtilizar(catTipoTasaIva,anioPrestamo,quincenaPrestamo));
			}
			System.out.println("TASA IVA: "+tasaIva);
		}
		// The annual rate is divided over a 360-day year. For example, 0.36 / 360 = 0.001 per day,
		// giving 0.015 per quincena for 15 days or 0.03 for 30 days for pensioners.
		BigDecimal interesDiario = tasaInteres.divide(new BigDecimal(360),presicion); 
		BigDecimal capitalDespuesPago = capital;
		BigDecimal interesOriginal = new BigDecimal(ot.getInteresOriginal().doubleValue());
		BigDecimal interesGanadoPeriodo = new BigDecimal(0.0);
		BigDecimal interesGanadoAcumulado = new BigDecimal(0.0);
		BigDecimal ivaInteresPeriodo = new BigDecimal(0.0);
		BigDecimal ivaGanadoAcumulado = new BigDecimal(0.0);
		BigDecimal interesPagadoAcumulado = new BigDecimal(0.0);
		BigDecimal capitalPagado = new BigDecimal(0.0);
		BigDecimal ivaPagadoAcumulado = new BigDecimal(0.0);
		BigDecimal saldoTotalEdoCuenta = new BigDecimal(0.0);
		BigDecimal montoPagado = new BigDecimal(0.0);
		BigDecimal montoAPagar = new BigDecimal(0.0);
		BigDecimal importeOrdenDescuento = new BigDecimal(0.0);
		
		//Capital Vencido
		BigDecimal ivaVencido =  new BigDecimal(0.0);
		BigDecimal interesVencido =  new BigDecimal(0.0);
		BigDecimal capitalVencido =  new BigDecimal(0.0);

		//Lista para consultar el IVA por anio
		BigDecimal ivaAcumulado =  new BigDecimal(0.0);
		int anioAcumulado = 0;
		int anioAux = anioPrestamo;
		List<QuincenaEstadoCuentaVO> quincenasEstadoCuenta = new ArrayList<QuincenaEstadoCuentaVO>();
		
		List<Double> ivaAcumuladoPeriodo = new ArrayList<Double>();
		List<Integer> anioIvaAcumulado = new ArrayList<Integer>();

		BigDecimal interesMoratorio = new BigDecimal(0.0);
		BigDecimal ivaMoratorio = new BigDecimal(0.0);
		CatParGeneral iniVigenciaBloquesInteres = new CatParGeneral();
		CatParGeneral iniVigenciaDesglosePagos = new CatParGeneral();
		CatParGeneral catpar = new CatParGeneral();
		// General parameter 3 holds the start date for interest blocks, and parameter 4 holds the
		// start date for payment breakdown.
		catpar.setParametro(3);
		List<CatParGeneral> listpar =  parametrosGeneralesDAO.findByExample(catpar);
		if(listpar.size()>0 && listpar.get(0)!=null){
			iniVigenciaBloquesInteres = (CatParGeneral)listpar.get(0); 
		}
		
		CatParGeneral catpar2 = new CatParGeneral();
		catpar2.setParametro(4);
		List<CatParGeneral> listpar2 =  parametrosGeneralesDAO.findByExample(catpar2);
		if(listpar2.size()>0 && listpar2.get(0)!=null){
			iniVigenciaDesglosePagos = (CatParGeneral)listpar2.get(0); 
		}
		Date inicioVigenciaBloquesInteres = iniVigenciaBloquesInteres.getFecha();
		Date inicioVigenciaDesglosePagos = iniVigenciaDesglosePagos.getFecha();
		
		boolean generarMoratorios = true;
		// Types 13 and 19 never generate moratorios.
		if(tipoPrestamo == 13 || tipoPrestamo == 19){
			generarMoratorios = false;
		}
		
		
		// The first discount order decides the initial pensioner status, so ordenesDescuento must
		// not be empty. Its last element is also used at line 915.
		CatRamo ramo = ((OrdenDescuento)ordenesDescuento.get(0)).getCatPagaduria().getCatRamo();
		boolean pensionado = isPensionado(ramo);
		
		Calendar otorgamiento = new GregorianCalendar();
		otorgamiento.setTime(ot.getFechaOtorgamiento());

		//Excepcion a la tasa de interes
		boolean excepcionInt=false;
		boolean aplicaDesglosePagos = false;
		int plazoReduccion =0;
		CatExcepcionInt catExcepcion = new CatExcepcionInt();
		CatDelegacion delegacion = new CatDelegacion();
		CatDelegacionId id = new CatDelegacionId();
		CatTipoPrestamo catTipoPres = new CatTipoPrestamo();
		
		id.setIdCatDelegacion(ot.getCatDelegacion().getId().getIdCatDelegacion());
		id.setIdCatEntidadFed(ot.getCatDelegacion().getId().getIdCatEntidadFed());
		delegacion.setId(id);
		catExcepcion.setCatDelegacion(delegacion);
		catTipoPres.setIdCatTipoPrestamo(ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo());
		catExcepcion.setCatTipoPrestamo(ot.getCreditoSol().getCatTipoPrestamo());
		// A null result means no interest exception applies to this delegation, loan type and
		// granting date.
		catExcepcion = excepcionInteresDAO.findExcepcionInt(catExcepcion, ot.getFechaOtorgamiento());

		if(catExcepcion != null){
			excepcionInt=true;
			if(!pensionado)
				plazoReduccion = catExcepcion.getPeriodoValidez(); 
			else{
				plazoReduccion = catExcepcion.getPeriodoValidez();
				// Pensioners are paid monthly, so the exception validity is halved by integer
				// division: 12 becomes 6 and 7 becomes 3.
				plazoReduccion = plazoReduccion / 2; 
			}
			System.out.println("SI HAY EXCEPCIONES DE INTERES #########################");
		}
		else{
			System.out.println("NO HAY EXCEPCIONES DE INTERES #########################");
			excepcionInt = false;
			plazoReduccion = 0; 
		}
		boolean reduccionInteres=false; //Reduccion intereses ordinarios asociados al Plan de Pago.
		List<ConvRedIntMor> reducciones = null;
		boolean aux=false;
		// A credit marked "1" in bloqueado (case ignored) has a payment plan, and its reductions
		// are loaded. A null value counts as not blocked.
		if(ot.getCreditoSol().getBloqueado()==null)
			aux=false;
		else if(ot.getCreditoSol().getBloqueado().equalsIgnoreCase("1"))
			aux=true;
		
		if(aux){
			ConvRedIntMor convenio = new ConvRedIntMor();
			convenio.setCreditoOtorgado(ot);
			reducciones = convReducIntMoratorioDAO.findByExample(convenio);
			reduccionInteres=true;
		}
		else
			reduccionInteres=false;
		
		// The interest ceiling applies only to type 13, and only when the caller asks for it with
		// topado.
		boolean topeSaldos=false;
		if(tipoPrestamo==13)
			topeSaldos=true;
		if(!topado)
			topeSaldos=false;
		
		int dias = 0;
		int periodoDiario = 0;


		Date fechaOtorgamiento = null;
		String DATE_FORMAT = "yyyy-MM-dd";
	    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
	    
	    try
	    {
	        // Reparsing the date's text keeps only year, month and day. A parse failure is only
	        // printed, and fechaOtorgamiento then stays null.
	        fechaOtorgamiento = sdf.parse(ot.getFechaOtorgamiento().toString());
	    } catch (ParseException e) {e.printStackTrace();}
		
		// For loans granted after FECHA_NO_MORATORIOS (except type 13), the first period is
		// charged by the day for the days left in it. For example, a non-pensioner granted on day
		// 10 gets 15 - 10 = 5 days, and one granted on day 20 of a 31-day month gets 11 days.
		if((tipoPrestamo != 13) && fechaOtorgamiento.compareTo(FECHA_NO_MORATORIOS)>0){
			System.out.println("TIPO DE PRESTAMO ES DISTINTO AL ADICIONAL Y LA FECHA DE OTORGAMIENTO ES MAYOR A LOS MORATORIOS");
			int dia = otorgamiento.get(Calendar.DAY_OF_MONTH);
			System.out.println("DIA: "+dia);

			if(pensionado){	//pensionado
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - otorgamiento.get(Calendar.DAY_OF_MONTH);	
			}
			else{
				if(dia <=15){	// si escogio primera quincena
					dias = 15 - dia;
					//segunda quincena
				}else{
					dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - dia;
				}
			}

			// periodoDiario = 1 makes the first quincena use daily interest times dias. In the
			// other branch dias only reaches desglosePagos.
			periodoDiario = 1;

		}else{
			System.out.println("ES ADICIONAL O LA FECHA ES MENOR A LA DE LOS NO MORATORIOS");
			int dia = otorgamiento.get(Calendar.DAY_OF_MONTH);
			System.out.println("DIA: "+dia);

			if(pensionado){
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - otorgamiento.get(Calendar.DAY_OF_MONTH);	
			}
			else{
				if(dia <=15){	//primera quincena
					dias = 15;	
					//segunda quincena
				}else{
					dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH);
				}
			}
		}
		System.out.println("Dias: "+dias);
		System.out.println("periodoDiario: "+periodoDiario);
		// Pensioners accrue 30 days per period, and everyone else accrues 15.
		BigDecimal tasaInteresQuincenal = (pensionado)?interesDiario.multiply(new BigDecimal(30)):interesDiario.multiply(new BigDecimal(15));  

		boolean isCancelado = false;
		 // cancelados must be loaded before this runs. A loan number absent from the map counts as
		 // not cancelled.
		 CancelaPrestamo cancelacion = cancelados.get(ot.getNumeroPrestamo());
		if(cancelacion!= null){
			isCancelado=true;
		}
		// For types other than 13, cancellation motive 1 sets capital to zero before any quincena
		// is computed. Type 13 is handled inside the loop.
		if(isCancelado && 
		(tipoPrestamo != 13)){
			if(cancelacion.getCatMotCanPres().getIdCatMotCanPres().equals(uno)){
				capital = new BigDecimal(0.0);
			}
		}

		Quincena quincenaOtorgamiento = Quincena.calculaQuincena(ot.getFechaOtorgamiento(),pensionado);

		// The result is incremented so that the loop also produces a row for the final quincena.
		int numQuincenas = Quincena.quincenasEntre(quincenaOtorgamiento, quincenaFinal,pensionado);
		numQuincenas++; 

		Quincena quincenaDif = new Quincena();
		quincenaDif.anio = ot.getAnioInicial();
		quincenaDif.numQuincena = ot.getQuincenaInicial();
		// This is the number of quincenas between granting and the first payment quincena
		// (anioInicial, quincenaInicial).
		int quincenasDiferimiento = Quincena.quincenasEntre(quincenaOtorgamiento, quincenaDif,pensionado);

		System.out.println("PENSIONADO: "+pensionado);
		System.out.println("quincenaFinal: "+quincenaFinal.anio+","+quincenaFinal.numQuincena);
		System.out.println("quincenaOtorgamiento: "+quincenaOtorgamiento.anio+","+quincenaOtorgamiento.numQuincena);
		System.out.println("quincenaDif: "+quincenaDif.anio+","+quincenaDif.numQuincena);
		System.out.println("numQuincenas: "+numQuincenas);
		System.out.println("quincenasDiferimiento: "+quincenasDiferimiento);

		Date fechaQuincenFinal = DateUtil.getDateFromQuincena(quincenaFinal.numQuincena,quincenaFinal.anio, pensionado);

		System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%-----------------------");
		System.out.println("pagos: "+pagos);
		System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%-----------------------");
		List<PagoPrestamoDAOVO> pagos2 = new ArrayList<PagoPrestamoDAOVO>();
		for(int q=0;q<pagos.size();q++){
			PagoPrestamoDAOVO pa = new PagoPrestamoDAOVO();
			pa.setAnioIndividual(((PagoPrestamoDAOVO)pagos.get(q)).getAnioIndividual());
			pa.setPrestamo(((PagoPrestamoDAOVO)pagos.get(q)).getPrestamo());
			pa.setQuincenaIndividual(((PagoPrestamoDAOVO)pagos.get(q)).getQuincenaIndividual());
			pagos2.add(pa);
		}
		
		Map<Integer,QuincenaPrestamo> quincenasPrestamo = QuincenaPrestamo.quincenasPrestamo(ordenesDescuento,pagos,pensionado, 
				numQuincenas - quincenasDiferimiento);

		boolean banderaCancelado = true;
		int cuentaMorosidad = 0;

		System.out.println("Capital:" + capital.doubleValue());
		System.out.println("TasInteres:" + tasaInteres.doubleValue());
		System.out.println("TasInteresQuincenal:" + tasaInteresQuincenal.doubleValue());
		System.out.println("interesDiario:" + interesDiario.doubleValue());
		System.out.println("MORATORIOS " + generarMoratorios);
		System.out.println("EXCEPCION INTERES " + excepcionInt);
		System.out.println("REDUCCION INTERES " + reduccionInteres);
		System.out.println("TOPE SALDOS " + topeSaldos);
		
		Boolean noCalculoOrdenDEscuento = false;
		//Desglose de Pagos
		DesglosePagosVO desglosePagosVO = null;
		
		System.out.println("FECHA OTORGAMIENTO " + ot.getFechaOtorgamiento());
		System.out.println(" FECHA DESGLOSE PAGOS " + inicioVigenciaDesglosePagos);
		
		// From the desglose start date on, desglosePagos computes everything and the per-quincena
		// loop below does not run. If it throws, desglosePagosVO keeps the empty instance created
		// just above, and its values are still copied at line 807.
		if(ot.getFechaOtorgamiento().compareTo(inicioVigenciaDesglosePagos)>=0){
			System.out.println("-------APLICA DESGLOSE DE PAGOS");
			aplicaDesglosePagos = true;
			desglosePagosVO = new DesglosePagosVO();
			try {
				 desglosePagosVO = desglosePagos(ot, tasaInteres,tasaIva.doubleValue(), false,simulado, quincenasDiferimiento, quincenasPrestamo, 
						isCancelado, tipoPrestamo, banderaCancelado, cancelacion, fechaQuincenFinal, 
						inicioVigenciaBloquesInteres, numQuincenas, dias, periodoDiario, pensionado, presicion, reduccionInteres, reducciones);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
	
		
		int x = 0;
		String auxiliar = null;
		String auxiliar2=null;
		
		for(int i=0; i < numQuincenas; i++){
			QuincenaEstadoCuentaVO quincenaEstadoCuentaVO = new QuincenaEstadoCuentaVO();
			System.out.println("##############################################");
			System.out.println("Quincena  "+ i);

			System.out.println("A\u00c3\u00b1o Prestamo: " + anioPrestamo+", Quincena Prestamo: "+quincenaPrestamo);


			BigDecimal pagoAsignadoCapital = new BigDecimal(0.0);  
			BigDecimal pagoAsignadoInteres = new BigDecimal(0.0);
			BigDecimal pagoAsignadoIva = new BigDecimal(0.0);
			BigDecimal respaldoTasa = new BigDecimal(0.0);
			
			
			
			boolean res=false;
			QuincenaPrestamo quincenaPres = null;
			// Quincenas inside the deferral period have no QuincenaPrestamo, so they get no
			// payment, no rate change and no moratorio.
			if(i>=quincenasDiferimiento){
				quincenaPres = (QuincenaPrestamo)quincenasPrestamo.get(Integer.valueOf(i));
			}
			//pensionado segun la orden de descuento de la quincena
			if(quincenaPres != null){
				if(quincenaPres.ordenDescuento != null){
					System.out.println("PATO FELIZ "+pensionado);
					// Pensioner status follows each quincena's discount order. It changes the
					// quincenal rate and whether the period counter wraps at 12 or at 24.
					pensionado = isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo());
				}
				System.out.println("PATO FELIZ "+pensionado);
			}
			anioAcumulado = anioPrestamo;
			//cambio de Tasas
		
			if(quincenaPres != null){
				if(!(catTipoTasaInteres.isEmpty())){
					// The previous rate is kept so that a zero rate from the catalog leaves the
					// current rate in force.
					respaldoTasa = tasaInteres;
					tasaInteres =new BigDecimal(tasaInteresUtilizar(catTipoTasaInteres,quincenaPres.anio.intValue(),quincenaPres.numQuincena.intValue()));
				}
				if(tasaInteres.compareTo(new BigDecimal(0.0))==0)
					tasaInteres = respaldoTasa;

				if(tasaInteres.compareTo(new BigDecimal(0.0))>0){
					interesDiario = tasaInteres.divide(new BigDecimal(360),presicion); 
					tasaInteresQuincenal = (pensionado)?interesDiario.multiply(new BigDecimal(30)):interesDiario.multiply(new BigDecimal(15));  
				}
				
				if(!(catTipoTasaIva.isEmpty())){
					
					tasaIva= new BigDecimal(tasaIvaUtilizar(catTipoTasaIva,quincenaPres.anio.intValue(),quincenaPres.numQuincena.intValue()));
					
					System.out.println("TASA IVA: "+tasaIva);
				}	


			}

			
			if(quincenaPres != null){
				if(reduccionInteres){
					res = generaReduccionIntereses(quincenaPres.anio, quincenaPres.numQuincena, ot,reducciones,pensionado);
					// Once a reduction plan applies, moratorios stay off for the rest of the loan.
					generarMoratorios=false;
				}else
					res=false;
			}
				//cancelado
				if(isCancelado && tipoPrestamo == 13){
					if(!isAseguradora(ot)){
						if(quincenaPres != null)
							saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(quincenaPres.montoPago));
						else
							saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(0.0));
						if(banderaCancelado){
							capital = new BigDecimal(0.0);
							System.out.println("Cancelado++++++++++++++++++++++++++++++++ ");
							banderaCancelado = false;
							generarMoratorios=false;//Se cancela el moratorio cuando el prestamo esta cancelado.
						}
					}else if(isAseguradora(ot) && cancelacion.getFecha().compareTo(fechaQuincenFinal) >=0){					
						if(quincenaPres != null)
							saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(quincenaPres.montoPago));
						else
							saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(0.0));
					}					
				}

			
			if(quincenaPres != null){
				if(quincenaPres.ordenDescuento != null){
					
					if(isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo())){
						tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30));
					}
					ramoAux = quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo();
					noCalculoOrdenDEscuento = true;
				}else{
					if(quincenaPres != null){
						if(isPensionado(ramoAux)){
							tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30));
						}
					}
					noCalculoOrdenDEscuento = false;
				}
				
				// From the bloques start date on, bloquesInteres replaces the quincenal rate
				// chosen above. Pensioner status is taken from that quincena's discount order.
				if(ot.getFechaOtorgamiento().compareTo(inicioVigenciaBloquesInteres)>=0){
					//Calculo del PAGO POR BLOQUES
					tasaInteresQuincenal = bloquesInteres(tasaInteres,isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo()), quincenaPres.anio ,quincenaPres.numQuincena ,presicion);
					System.out.println("tasaInteresQuincenal por bloques de interes "+tasaInteresQuincenal);
				}
			}
			
					
					
			
			// In the first quincena nothing has accumulated yet. With a daily period, interest
			// covers only the remaining days: capital 10000 × 0.001 × 5 days = 50, with IVA at
			// 0.16 = 8.
			if(i==0){//primera quincena
				if(periodoDiario == 1){ //periodos diarios (de acuerdo a los dias del mes)
					interesGanadoPeriodo = capital.multiply(interesDiario).multiply(new BigDecimal(dias));								
				}
				else{
					if(!res){
						interesGanadoPeriodo = capital.multiply(tasaInteresQuincenal);
					}
					else{
						interesGanadoPeriodo = new BigDecimal(0.0);
					}
				}
				//Calculo IVA
				ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);

			}
			else{
				
					System.out.println("---------------------");
					System.out.println("capital anterior: "  +  capital.doubleValue());
					System.out.println("interesGanadoAcumulado: "  +  interesGanadoAcumulado.doubleValue());
					System.out.println("interesPagadoAcumulado: "  +  interesPagadoAcumulado.doubleValue());
					System.out.println("tasaInteresQuincenal: "  +  tasaInteresQuincenal.doubleValue());
					if(!res){
						//Interes sobre el capital mas los intereses pendientes de pago
						interesGanadoPeriodo = capital.add(interesGanadoAcumulado).subtract(interesPagadoAcumulado).multiply(tasaInteresQuincenal);  
	
						//Calculo IVA
						ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
	
						//Sumo los intereses y IVA de los Moratorios
						interesGanadoPeriodo = interesGanadoPeriodo.add(interesMoratorio);
						ivaInteresPeriodo = ivaInteresPeriodo.add(ivaMoratorio);
						//Se inicializan los valores
						interesMoratorio = new BigDecimal(0.0);
						ivaMoratorio = new BigDecimal(0.0);
						
						//Tope de los intereses al interes original
						if(topeSaldos){
							System.out.println("VA A TOPAR LOS INTERESES &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
							// With a ceiling, the accumulated interest never exceeds
							// interesOriginal. For example, with an original of 1000, 950
							// accumulated and 80 earned this period, the period is cut to 50 and
							// its IVA is recomputed.
							if((interesGanadoPeriodo.add(interesGanadoAcumulado).compareTo(interesOriginal)>=0) && interesGanadoPeriodo.compareTo(interesOriginal.subtract(interesGanadoAcumulado)) >0	){
								interesGanadoPeriodo = interesOriginal.subtract(interesGanadoAcumulado);
								ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
							}							
							// A negative capital after payment means the credit was overpaid, and
							// then no interest or IVA is generated.
							if(capitalDespuesPago.compareTo(new BigDecimal(0.0))<0){
								interesGanadoPeriodo = new BigDecimal(0.0);
								ivaInteresPeriodo = new BigDecimal(0.0);

							}
							
						}
						else{
							//capitalDespuesPago en negativo no genera intereses
							if(capitalDespuesPago.compareTo(new BigDecimal(0.0))<0){
								interesGanadoPeriodo = new BigDecimal(0.0);
								ivaInteresPeriodo = new BigDecimal(0.0);
							}

						}
					}
					else{
						ivaInteresPeriodo = new BigDecimal(0.0);
						interesGanadoPeriodo = new BigDecimal(0.0);
	
					}
				}

			interesGanadoAcumulado = interesGanadoAcumulado.add(interesGanadoPeriodo);			
			
			ivaGanadoAcumulado = ivaGanadoAcumulado.add(ivaInteresPeriodo);
	
			if(quincenaPres != null){
				System.out.println("montoPago:"+quincenaPres.montoPago);
	
				BigDecimal monto = new BigDecimal(quincenaPres.montoPago) ;
				montoPagado = montoPagado.add(monto);
	
				if(noCalculoOrdenDEscuento){
					importeOrdenDescuento = new BigDecimal(quincenaPres.ordenDescuento.getImporte().doubleValue());
				}else{
					importeOrdenDescuento = new BigDecimal(0.0);
				}
				//Cargo el importe a pagar
				montoAPagar = montoAPagar.add(importeOrdenDescuento);	
				
				
				// Payments are applied in a fixed order: unpaid IVA first, then unpaid interest,
				// then capital. For example, a payment of 500 with 20 of IVA due and 130 of
				// interest due splits into 20, 130 and 350. A payment below the IVA due goes
				// entirely to IVA. A remainder below the interest due goes entirely to interest
				// and leaves capital unchanged.
				BigDecimal pagoHaciaIva = ivaGanadoAcumulado.subtract(ivaPagadoAcumulado);
	
				BigDecimal pagoHaciaInteres = interesGanadoAcumulado.subtract(interesPagadoAcumulado);
	
	
				if(monto.compareTo(pagoHaciaIva)>=0){
	
					pagoAsignadoIva = pagoHaciaIva;
					monto = monto.subtract(pagoAsignadoIva);
	
					if(monto.compareTo(new BigDecimal(0.0))>0 && monto.compareTo(pagoHaciaInteres)>=0){
	
						pagoAsignadoInteres = pagoHaciaInteres;
	
						monto = monto.subtract(pagoAsignadoInteres);
	
						if(monto.compareTo(new BigDecimal(0.0))>0){
	
							pagoAsignadoCapital = monto;
	
							capitalDespuesPago = capital.subtract(pagoAsignadoCapital);
	
							capital = capitalDespuesPago;
						}
					}
					else
						pagoAsignadoInteres = monto;
				}
				else
					pagoAsignadoIva = monto;
	
			}
			// IVA paid is totalled per loan year. When the year changes, the previous year's total
			// and year are appended to the lists attached to every row.
			if(anioAcumulado == anioAux){
				ivaAcumulado = ivaAcumulado.add(pagoAsignadoIva);
			}else if(anioAcumulado >= anioPrestamo){
				ivaAcumuladoPeriodo.add(Double.valueOf(ivaAcumulado.doubleValue()));
				anioIvaAcumulado.add(Integer.valueOf(anioAux));
				ivaAcumulado = new BigDecimal(0.0);
				ivaAcumulado = ivaAcumulado.add(pagoAsignadoIva);
				anioAcumulado = anioPrestamo;
				anioAux = anioAcumulado;

				System.out.println("LISTAS: " + ivaAcumuladoPeriodo.get(x).toString() + " " + anioIvaAcumulado.get(x).toString());
				System.out.println("X: "+x);
				x++;
			}

			System.out.println("monto pagado = "+ montoPagado.doubleValue());
			System.out.println("montoAPagar = "+ montoAPagar.doubleValue());
	
			//Moratorios
			if(montoPagado.compareTo(montoAPagar)<0 && (i >= quincenasDiferimiento)){
				System.out.println("####################### GENERA MORATORIOS1 ");	
				BigDecimal capitalPagoMoratorio = new BigDecimal(0.0);
				if(excepcionInt && plazoReduccion<=0){
					System.out.println("####################### GENERA MORATORIOS2 ");
					capitalPagoMoratorio = montoAPagar.subtract(montoPagado);
	
					
					System.out.println("INTERES MORATORIO: "+capitalPagoMoratorio.multiply(tasaInteresQuincenal).doubleValue());
					System.out.println("IVA MORATORIO: "+capitalPagoMoratorio.multiply(tasaInteresQuincenal).multiply(tasaIva).doubleValue());
					System.out.println("CAPITAL PAGO MORATORIO "+capitalPagoMoratorio.doubleValue());
					// The counter is incremented before the test and never reset, so the first two
					// overdue quincenas take the "C" branch and every later one takes "D".
					if(((++cuentaMorosidad) < 3) && cuentaMorosidad > 0){
						System.out.println("####################### GENERA MORATORIOS3 ");
						if(generarMoratorios){
						if(!simulado){
							System.out.println("####################### GENERA MORATORIOS4 ");
							InteresMoratorio im = new InteresMoratorio();
							im.setCreditoOtorgado(ot);
							im.setInteresMoratorio("C");
							im.setAnio(quincenaPres.anio);
							im.setQuincena(quincenaPres.numQuincena);
							// Type "C" charges the shortfall at the ordinary quincenal rate plus
							// IVA. For example, a shortfall of 1000 at 0.015 with IVA at 0.16
							// gives 15 + 2.4 = 17.4.
							im.setMonto(capitalPagoMoratorio.multiply(tasaInteresQuincenal).add(capitalPagoMoratorio.multiply(tasaInteresQuincenal.multiply(tasaIva))).doubleValue());
							im.setPorcentaje(tasaIva.doubleValue());
							interesMoratorioDAO.save(im);
							
							// The "C" moratorio, rounded to 2 decimals, is carried into the next
							// quincena's ordinary interest and IVA at lines 574-575. This happens
							// only when not simulated.
							interesMoratorio = capitalPagoMoratorio.multiply(tasaInteresQuincenal);
							interesMoratorio = interesMoratorio.setScale(2, BigDecimal.ROUND_HALF_DOWN);
							ivaMoratorio	   = interesMoratorio.multiply(tasaIva);
						}
					}
					}
					else{
						if(generarMoratorios){
						if(!simulado){
							InteresMoratorio im = new InteresMoratorio();
							im.setCreditoOtorgado(ot);
							im.setInteresMoratorio("D");
							im.setAnio(quincenaPres.anio);
							im.setQuincena(quincenaPres.numQuincena);
							// The CETE row is read once and kept on the instance for later
							// credits. The first row with eliminado "0" is used, so at least one
							// such row must exist.
							if(this.cete == null){
								CatCete cete = new CatCete();
								cete.setEliminado("0");
								this.cete = (CatCete)(cetesDAO.findByExample(cete).get(0));
							}
							// Type "D" charges the shortfall at 1.25 times the CETE percentage and
							// adds no IVA. For example, a shortfall of 1000 with a CETE of 0.04
							// gives 1000 × 0.05 = 50.
							im.setMonto(capitalPagoMoratorio.multiply((new BigDecimal(1.25).multiply(new BigDecimal(this.cete.getPorcentajeAplicar().doubleValue())))).doubleValue());
							interesMoratorioDAO.save(im);
						}}
					}
					plazoReduccion--;
				}
			}
			ivaPagadoAcumulado = ivaPagadoAcumulado.add(pagoAsignadoIva);
	
			interesPagadoAcumulado = interesPagadoAcumulado.add(pagoAsignadoInteres);
	
			System.out.println("Pago IVA = " + pagoAsignadoIva.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			System.out.println("Pago Interes = " + pagoAsignadoInteres.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			System.out.println("Pago Capital = " + pagoAsignadoCapital.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			
	
			System.out.println("Capital Despues pago: " + capitalDespuesPago.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			
	
			System.out.println("Interes Ganado Periodo: " + interesGanadoPeriodo.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			System.out.println("Interes Ganado Acumulado: " + interesGanadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			System.out.println("Interes Pagado Acumulado: " + interesPagadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN));
	
	
			System.out.println("Iva interes Periodo: " + ivaInteresPeriodo.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			System.out.println("Iva Ganado Acumulado: " + ivaGanadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			System.out.println("Iva Pagado Acumulado: " + ivaPagadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			// plazoReduccion counts down one per quincena so that an interest exception expires
			// after its validity period.
			plazoReduccion--;
			System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			
			Integer quincenaHasta= 0;
			// This builds the year followed by the two-digit quincena as one Integer. For example,
			// quincena 7 is padded to "07" and appended to the year.
			auxiliar = String.valueOf(anioPrestamo);
			
			int qaux = quincenaPrestamo;
			if(qaux<10){
				auxiliar2="0"+quincenaPrestamo;
			
			}else{
				auxiliar2= String.valueOf(quincenaPrestamo);
			
			}
			String auxil= auxiliar.concat(auxiliar2);
			quincenaHasta=Integer.valueOf(auxil);
			System.out.println("FECHA2: " + quincenaHasta);
	
			//Seteo valores de quincena de estado de cuenta para guardar
			quincenaEstadoCuentaVO.setInteresOrdinario(interesGanadoPeriodo.doubleValue());
			quincenaEstadoCuentaVO.setIvaOrdinario(ivaInteresPeriodo.doubleValue());					
			// The row balance is capital plus unpaid interest plus unpaid IVA.
			quincenaEstadoCuentaVO.setSaldo((capitalDespuesPago.add(
					(interesGanadoAcumulado.subtract(interesPagadoAcumulado, presicion)).add(ivaGanadoAcumulado.subtract(ivaPagadoAcumulado, presicion),presicion), presicion)).doubleValue());			
	
			quincenaEstadoCuentaVO.setHasta(quincenaHasta);
			quincenaEstadoCuentaVO.setAnioIVAList(anioIvaAcumulado);
			quincenaEstadoCuentaVO.setMontoIVAList(ivaAcumuladoPeriodo);
			quincenaEstadoCuentaVO.setPensionado(pensionado);
			System.out.println("I: " + i + ", " + quincenaEstadoCuentaVO.getSaldo().doubleValue() + ", " + quincenaEstadoCuentaVO.getInteresOrdinario() +
					", " + quincenaEstadoCuentaVO.getIvaOrdinario() + ", " + quincenaEstadoCuentaVO.getHasta() + ", " + quincenaEstadoCuentaVO.getPensionado());
			// The row is inserted at index i, which equals the current size, so this is an append
			// in quincena order.
			quincenasEstadoCuenta.add(i, quincenaEstadoCuentaVO);
			// The counter wraps after 12 periods a year for pensioners and after 24 for everyone
			// else.
			if(pensionado){
				if(quincenaPrestamo < 12){
					quincenaPrestamo++;
				}else{
					quincenaPrestamo = 1;
					anioPrestamo++;
				}
			}
			else{
				if(quincenaPrestamo < 24){
					quincenaPrestamo++;
				}else{
					quincenaPrestamo = 1;
					anioPrestamo++;
				}
			}

			System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			
			saldoTotalEdoCuenta = capitalDespuesPago.add(interesGanadoAcumulado.subtract(interesPagadoAcumulado).add(ivaGanadoAcumulado.subtract(ivaPagadoAcumulado)));
			System.out.println("SALDO TOTAL EDO CUENTA DESPUES: " +  saldoTotalEdoCuenta.setScale(6, BigDecimal.ROUND_HALF_DOWN));
	
		}//FIN FOR
     }//FIN ELSE DE DESGLOSE DE PAGOS
		
		// Only the desglose path sets the vencido amounts; otherwise they stay at zero.
		if(aplicaDesglosePagos){
			
			saldoTotalEdoCuenta = new BigDecimal(desglosePagosVO.getSaldoTotalparaEdodeCuenta());
			capitalDespuesPago = new BigDecimal(desglosePagosVO.getCapital());
			interesGanadoAcumulado = new BigDecimal(desglosePagosVO.getInteresGanadoAcumulado());		
			interesPagadoAcumulado = new BigDecimal(desglosePagosVO.getInteresPagadoAcumulado());
			ivaGanadoAcumulado = new BigDecimal(desglosePagosVO.getIvaGanadoAcumulado());		
			ivaPagadoAcumulado = new BigDecimal(desglosePagosVO.getIvaPagadoAcumulado());
			ivaVencido = new BigDecimal(desglosePagosVO.getIvaVencido());
			interesVencido= new BigDecimal(desglosePagosVO.getInteresVencido());
			capitalVencido =  new BigDecimal(desglosePagosVO.getCapitalVencido());
			
		}
		
		// When the credit has no Saldo yet, id 0 is used.
		Saldo saldo = new Saldo();
		if(ot.getSaldo()!=null)
			saldo.setIdSaldo(ot.getSaldo().getIdSaldo());
		else
			saldo.setIdSaldo(0);
		Double sdoReal = saldoTotalEdoCuenta.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
		Double interesReal = interesGanadoAcumulado.subtract(interesPagadoAcumulado).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
		Double ivaReal = ivaGanadoAcumulado.subtract(ivaPagadoAcumulado).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
		saldo.setInteresReal(interesReal);
		saldo.setIvaReal(ivaReal);
		// Capital is derived from the rounded totals. For example, 1150.00 - 100.00 - 16.00 =
		// 1034.00.
		saldo.setCapitalReal(sdoReal - interesReal - ivaReal);
		saldo.setFechaReal(fechaQuincenFinal);
		// The projected figures are set equal to the real ones.
		saldo.setCapitalProyectado(saldo.getCapitalReal());
		saldo.setInteresProyectado(saldo.getInteresReal());
		saldo.setIvaProy(saldo.getIvaReal());
		saldo.setFechaProy(fechaQuincenFinal);
		
		saldo.setCapAntesPagProy(capitalDespuesPago.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setIntGanadoAcProy(interesGanadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setIntPagadoAcProy(interesPagadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setIvaGanadoAcProy(ivaGanadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setIvaPagadoAcProy(ivaPagadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setCapitalVencido(capitalVencido.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setIvaVencido(ivaVencido.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setInteresVencido(interesVencido.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		
		
		
		System.out.println("saldo Capital Real = " + saldoTotalEdoCuenta.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		System.out.println("Interes Real = " + interesPagadoAcumulado.subtract(interesGanadoAcumulado).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		System.out.println("Iva Real = " + ivaPagadoAcumulado.subtract(ivaGanadoAcumulado).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		System.out.println("Fecha Real: " + fechaQuincenFinal);
		System.out.println("Capital Proyectado: " + saldo.getCapitalReal());
		System.out.println("Interes Proyectado: " + saldo.getInteresReal());
		System.out.println("Iva Proyectado: " + saldo.getIvaProy());
		System.out.println("Fecha Proyeccion: " + fechaQuincenFinal);
			System.out.println("ANTES DEL UPDATE");
			// Nothing is written to the database in simulation.
			if(!simulado){
			// When the balance is zero or negative, devolutions dated exactly at the final
			// quincena are added back into the total, and capitalReal is overwritten with that
			// sum.
			if(saldoTotalEdoCuenta.compareTo(new BigDecimal(0.0))<=0){
				List<Devolucion> devolucionList = devolucionDAO.consultarDevolucionesByNumPrestamo(ot.getNumeroPrestamo().doubleValue());
				if(!devolucionList.isEmpty()){
					for(Devolucion devolu: devolucionList){
						if(fechaQuincenFinal.equals(devolu.getFecha())){
							saldoTotalEdoCuenta = saldoTotalEdoCuenta.add( new BigDecimal(devolu.getCapital().doubleValue() + devolu.getInteres().doubleValue() + devolu.getIva().doubleValue()));
							saldo.setCapitalReal(saldoTotalEdoCuenta.doubleValue());
						}
					}
				}
			}
			
			saldoDAO.update(saldo);
			System.out.println("DESPUES DEL UPDATE");
			BitacoraService.getInstance().registrarBitacora(10, 15, saldo.getIdSaldo(), "SALDO", clientInfo);
			System.out.println("COMPARACION: " + saldoTotalEdoCuenta.setScale(2, BigDecimal.ROUND_HALF_DOWN).compareTo(new BigDecimal(0.0)));
			// The latest status must exist, because its id drives the transitions below.
			EstatusPrestamo esPres = estatusPrestamoDAO.getEstatusPrestamo_Ultimo(ot.getIdCreditoOtorgado());
			EstatusPrestamo nuevoEstatus = new EstatusPrestamo();
			nuevoEstatus.setIdEstatusPrestamo(0);
			nuevoEstatus.setFechaEstatus(new Date());
			nuevoEstatus.setCreditoOtorgado(ot);
			System.out.println("AQUI2");
			boolean cambiarEstatus = false;
			// When the balance is paid off and capital is zero or less, status 3 becomes 30 and 5
			// becomes 50. Status 8 becomes 50 for "CARTA DE CREDITO" and 30 otherwise. A positive
			// balance turns 30 back into 3 and 50 back into 5.
			if(saldoTotalEdoCuenta.setScale(2, BigDecimal.ROUND_HALF_DOWN).compareTo(new BigDecimal(0.0)) <= 0){
				System.out.println("AQUI1");
				if(capital.setScale(2, BigDecimal.ROUND_HALF_DOWN).compareTo(new BigDecimal(0.0)) <= 0){
					int estatus = esPres.getCatEstatusPres().getIdEstatusPres();
					if(estatus == 3){
						CatEstatusPres ep = new CatEstatusPres();
						ep.setIdEstatusPres(30);
						ep = (CatEstatusPres)((catEstatusPrestamoDAO.findByExample(ep)).get(0));
						nuevoEstatus.setCatEstatusPres(ep);
						cambiarEstatus = true;
					}else if(estatus == 5){
						CatEstatusPres ep = new CatEstatusPres();
						ep.setIdEstatusPres(50);
						ep = (CatEstatusPres)((catEstatusPrestamoDAO.findByExample(ep)).get(0));
						nuevoEstatus.setCatEstatusPres(ep);
						cambiarEstatus = true;
					}
					if(estatus == 8){
						if(ot.getCreditoSol().getCatFormaPago().getDescripcion().equals("CARTA DE CREDITO")){
							CatEstatusPres ep = new CatEstatusPres();
							ep.setIdEstatusPres(50);
							ep = (CatEstatusPres)((catEstatusPrestamoDAO.findByExample(ep)).get(0));
							nuevoEstatus.setCatEstatusPres(ep);
						}else{
							CatEstatusPres ep = new CatEstatusPres();
							ep.setIdEstatusPres(30);
							ep = (CatEstatusPres)((catEstatusPrestamoDAO.findByExample(ep)).get(0));
							nuevoEstatus.setCatEstatusPres(ep);
						}
						cambiarEstatus = true;
					}
				}
				//Cambio el estatus de la orden de Descuento
				OrdenDescuento ultimaOrden = (OrdenDescuento)ordenesDescuento.get(ordenesDescuento.size()-1);
				CatEstatusOd estatusOD = new CatEstatusOd();
				estatusOD.setDescripcion("INACTIVA");
				List<Object> estatus = estatusODDAO.findByExample(estatusOD);
				if(!(estatus.isEmpty())){
					estatusOD =(CatEstatusOd)estatus.get(0);
					ultimaOrden.setCatEstatusOd(estatusOD);
					ordenDescuentoDAO.update(ultimaOrden);
				}
			}else{
				int estatus = esPres.getCatEstatusPres().getIdEstatusPres();
				if(estatus == 30){
					CatEstatusPres ep = new CatEstatusPres();
					ep.setIdEstatusPres(3);
					ep = (CatEstatusPres)((catEstatusPrestamoDAO.findByExample(ep)).get(0));
					nuevoEstatus.setCatEstatusPres(ep);
					cambiarEstatus = true;
				}else if(estatus == 50){
					CatEstatusPres ep = new CatEstatusPres();
					ep.setIdEstatusPres(5);
					ep = (CatEstatusPres)((catEstatusPrestamoDAO.findByExample(ep)).get(0));
					nuevoEstatus.setCatEstatusPres(ep);
					cambiarEstatus = true;
				}
			}
			// A new status row is saved only when a transition matched, and its date is the
			// current time.
			if(cambiarEstatus){
				System.out.println("VOY A GUARDAR EL ESTATUS");
				estatusPrestamoDAO.save(nuevoEstatus);
			}
		}
		vo.saldo = saldo;
		return quincenasEstadoCuenta;
	}

	/**
	 * Loan numbers are processed in slices of at most 50000 per buscaCreditos call. For example,
	 * 120000 numbers give slices of 50000, 50000 and 20000.
	 */
	public List<List<QuincenaEstadoCuentaVO>> actualizarSaldosEstadoCuentaLote(List<Double> numeroPrestamos, Boolean simulado, final ClientInfoVO clientInfo){
		int cuenta = numeroPrestamos.size();
		final int fase = 50000;
		int index = 0; 
		List<List<QuincenaEstadoCuentaVO>> quincenaEstadoCuentaLote = new ArrayList<List<QuincenaEstadoCuentaVO>>();
		System.out.println("CUENTA: "+cuenta);
		// The second condition alone decides the loop, so it stops when cuenta reaches 0.
		while(cuenta>fase||cuenta>0){
			System.out.println("EN EL WHILE "); 
			List<Double> array;
			if(cuenta>fase){
				array = numeroPrestamos.subList(index, index+fase);
				cuenta-=fase;
			}else{
				array = numeroPrestamos.subList(index, index+cuenta);
				System.out.println("QUE HAY: "+index+" FASE: "+fase);
				System.out.println("TAMA\u00c3\u2018O DEL ARRAY "+array.size());
				cuenta=0;
			}
			index+=fase;
			List<CreditoOtorgado> creditos = creditoDAO.buscaCreditos(array);
			List<QuincenaEstadoCuentaVO> quincenasEstadoCuentaVO = null;
			for (CreditoOtorgado ot : creditos) {
				quincenasEstadoCuentaVO = new ArrayList<QuincenaEstadoCuentaVO>();
				boolean isPensionado = isPensionado(ot.getCatPagaduria().getCatRamo());
				// Each credit is computed up to its own latest due quincena, which depends on
				// whether it is a pensioner.
				Quincena q = Quincena.getQuincenaVencida(isPensionado);
				quincenasEstadoCuentaVO = datosEstadoCuenta(ot.getNumeroPrestamo(), Integer.valueOf(q.anio), Integer.valueOf(q.numQuincena), simulado, clientInfo);
				// The result holds one entry per credit the DAO returned, in that order.
				quincenaEstadoCuentaLote.add(quincenasEstadoCuentaVO);
			}
		}
		return quincenaEstadoCuentaLote;
	}

	public List<QuincenaEstadoCuentaVO> datosEstadoCuenta(Double numeroPrestamo, Integer anio, Integer quincena, Boolean simulado, final ClientInfoVO clientInfo){
		System.out.println("SE VA A SIMULAR? "+simulado);
		// The flag is kept in the instance field simulacion rather than passed to the overload.
		simulacion = simulado;
		return this.datosEstadoCuenta(numeroPrestamo, anio, quincena, clientInfo);
	}

}
