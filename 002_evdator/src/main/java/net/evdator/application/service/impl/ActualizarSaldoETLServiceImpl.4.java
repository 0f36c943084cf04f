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

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoCetesDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusODDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoExcepcionInteresDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosGeneralesDAO;
import net.evdator.application.integration.dao.ICatalogoTipoOdDAO;
import net.evdator.application.integration.dao.IConceptoOdDAO;
import net.evdator.application.integration.dao.IConvenioReduccionInteresMoratorioDAO;
import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.IInteresMoratorioDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CarteraDetalle;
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
import net.evdator.application.integration.entity.CatTipoOd;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatTipoRegOd;
import net.evdator.application.integration.entity.ConceptoOd;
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
import net.evdator.application.service.CRUDCatalogoTipoRegistroODService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.ActualizarSaldoVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DesglosePagosVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.QuincenaPrestamo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Balance-update service implementation: works out interest, IVA, late payments
 * and the resulting saldo for each credit, and then saves the outcome.
 */
public class ActualizarSaldoETLServiceImpl implements ActualizarSaldoETLService {

	private static Date FECHA_NO_MORATORIOS;
	/**
	 * Compared against the cancellation motive id.
	 */
	private static final Integer uno = Integer.valueOf(1);
	MathContext presicion = new MathContext(8);
	private CatCete cete;
	/**
	 * Cancellations keyed by loan number.
	 */
	private Map<Double, CancelaPrestamo> cancelados;
	
	@Autowired
	@Qualifier("InteresMoratorioDAO")
	private IInteresMoratorioDAO interesMoratorioDAO;
	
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
	@Qualifier("tipoODDAO")
	private ICatalogoTipoOdDAO tipoODDAO;
	
	@Autowired
	@Qualifier("conceptoODDAO")
	private IConceptoOdDAO conceptoODDAO;
	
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
	
	@Autowired
	@Qualifier("crudCatalogoTipoRegistroODService")
	private CRUDCatalogoTipoRegistroODService catTipoRegistoOD;
	
	/**
	 * Algoritmo General evaluado por cada credito
	 */
	private ActualizarSaldoVO algoritmoGeneral(CreditoOtorgado ot, List<OrdenDescuento>  ordenesDescuento,  List<PagoPrestamoDAOVO>  pagos, Integer anio, Integer quincena, boolean simulado, boolean carteras, ClientInfoVO clientInfo){
		
		ActualizarSaldoVO vo = new ActualizarSaldoVO();
		vo.credito = ot;
		int tipoPrestamo = ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
		System.out.println("TIPO DE PRESTAMO: "+ tipoPrestamo);
		
		CatRamo ramoAux = new CatRamo(); //objeto que almacena el ramo local para cada credito
		
		// Amounts are built from doubles and rounded only when stored, at 2 decimals half-down.
		BigDecimal capital = new BigDecimal(ot.getCapitalOriginal().doubleValue());
		BigDecimal tasaIva = new BigDecimal(0d);
		BigDecimal tasaInteres = new BigDecimal(0d);				
		
		// Date.getYear counts years from 1900.
		int anioPrestamo = 1900 + ot.getFechaOtorgamiento().getYear();
		int quincenaPrestamo = Quincena.getQuincena(ot.getFechaOtorgamiento());
	
		Quincena quincenaFinal = new Quincena();
		
		quincenaFinal.anio = anio;
		quincenaFinal.numQuincena = quincena;
		
		List<CatTasaInteres> catTipoTasaInteres = tasaInteresService.findByCatTasaInteresVariable(ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo());
		
		// A variable-rate catalog for the loan type takes precedence. An empty catalog or a zero
		// result falls back to the credit's own rate.
		if (catTipoTasaInteres.size() > 0) {
			tasaInteres = new BigDecimal(tasaInteresUtilizar(catTipoTasaInteres, anioPrestamo, quincenaPrestamo));
		} else {
			tasaInteres = new BigDecimal(ot.getTasaInteres().doubleValue());
		}
		if (tasaInteres.compareTo(new BigDecimal(0d)) == 0) {
			tasaInteres = new BigDecimal(ot.getTasaInteres().doubleValue());
		}
		
		
		//TASA IVA
		String tipoIva = ot.getTipoIva();
		
		List<CatTipoIva> catTipoTasaIva;
		
		if (tipoIva.indexOf("N") > -1) {
		
			catTipoTasaIva = tasaIvaService.findByCatTasaIvaVariable(tipoIva, anioPrestamo, quincenaPrestamo, quincenaFinal.anio, quincenaFinal.numQuincena);
		
			// tasaIva stays 0 when the catalog has no rows for the IVA type and the range.
			if (catTipoTasaIva.size() > 0) {
				tasaIva =  new BigDecimal(tasaIvaUtilizar(catTipoTasaIva, anioPrestamo, quincenaPrestamo));
			}
			
		} else {
			
			catTipoTasaIva = tasaIvaService.findByCatTasaIvaVariable(tipoIva, anioPrestamo, quincenaPrestamo, quincenaFinal.anio, quincenaFinal.numQuincena);
			
			if (catTipoTasaIva.size() > 0) {
				tasaIva =  new BigDecimal(tasaIvaUtilizar(catTipoTasaIva, anioPrestamo, quincenaPrestamo));
			}
		}		  						
		
		// Annual rate over a 360-day year, kept to 8 significant digits by presicion. Example:
		// tasaInteres 0.36 gives interesDiario 0.001, so tasaInteresQuincenal is 0.015 for 15-day
		// periods and 0.03 for pensionados' 30-day periods.
		BigDecimal interesDiario = tasaInteres.divide(new BigDecimal(360), presicion);

		BigDecimal capitalDespuesPago = capital;
		
		BigDecimal interesOriginal = new BigDecimal(ot.getInteresOriginal().doubleValue());
		BigDecimal interesGanadoPeriodo = new BigDecimal(0d);
		BigDecimal interesGanadoAcumulado = new BigDecimal(0d);
		BigDecimal ivaInteresPeriodo = new BigDecimal(0d);		
		BigDecimal ivaGanadoAcumulado = new BigDecimal(0d);
		
		BigDecimal interesPagadoAcumulado = new BigDecimal(0d);
		BigDecimal ivaGanadoPeriodo = new BigDecimal(0d);
		BigDecimal ivaPagadoAcumulado = new BigDecimal(0d);
		
		BigDecimal saldoTotalEdoCuenta = new BigDecimal(0d);
		
		BigDecimal montoPagado = new BigDecimal(0d);
		
		BigDecimal montoAPagar = new BigDecimal(0d);
		
		BigDecimal importeOrdenDescuento = new BigDecimal(0d);
		
		BigDecimal ivaVencido = new BigDecimal(0d);
		BigDecimal interesVencido = new BigDecimal(0d);
		BigDecimal capitalVencido = new BigDecimal(0d);

		BigDecimal interesMoratorio = new BigDecimal(0d);
		BigDecimal ivaMoratorio = new BigDecimal(0d);
		
		CatParGeneral iniVigenciaBloquesInteres = new CatParGeneral();
		CatParGeneral iniVigenciaDesglosePagos = new CatParGeneral();
		CatParGeneral catpar = new CatParGeneral();
		// Parameter 3 holds the start date of interest blocks, and parameter 4 holds the start
		// date of the payment breakdown.
		catpar.setParametro(3);
		List<CatParGeneral> listpar = parametrosGeneralesDAO.findByExample(catpar);
		if(listpar.size() > 0 && listpar.get(0) != null) {
			iniVigenciaBloquesInteres = listpar.get(0);
		}
		CatParGeneral catpar2 = new CatParGeneral();
		catpar2.setParametro(4);
		List<CatParGeneral> listpar2 = parametrosGeneralesDAO.findByExample(catpar2);
		if(listpar2.size() > 0 && listpar2.get(0) != null) {
			iniVigenciaDesglosePagos = listpar2.get(0);
		}
		Date inicioVigenciaBloquesInteres = iniVigenciaBloquesInteres.getFecha();
		Date inicioVigenciaDesglosePagos = iniVigenciaDesglosePagos.getFecha();
		boolean generarMoratorios = true;
		// Loan types 13 and 19 never generate moratorios.
		if(tipoPrestamo == 13 || tipoPrestamo == 19) {
			generarMoratorios = false;
		}
		// The ramo is taken from the first order, so ordenesDescuento must not be empty.
		CatRamo ramo = ordenesDescuento.get(0).getCatPagaduria().getCatRamo(); //ramo solo de referencia revisar mas adelante
		boolean pensionado = isPensionado(ramo);				
		
		Calendar otorgamiento = new GregorianCalendar();
		otorgamiento.setTime(ot.getFechaOtorgamiento());
		boolean excepcionInt = false;
		int plazoReduccion = 0;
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
		catExcepcion = excepcionInteresDAO.findExcepcionInt(catExcepcion, ot.getFechaOtorgamiento());	
		if(catExcepcion != null) {
			excepcionInt = true;
			// Pensionados count periods monthly, so the validity period is halved with integer
			// division. Example: 7 becomes 3.
			if(!pensionado) {
				plazoReduccion = catExcepcion.getPeriodoValidez();
			}else {
				plazoReduccion = catExcepcion.getPeriodoValidez();
				plazoReduccion =  plazoReduccion/2;
			}
			System.out.println("SI HAY EXCEPCIONES DE INTERES #########################");
		}else{
			System.out.println("NO HAY EXCEPCIONES DE INTERES #########################");
			excepcionInt = false;
			plazoReduccion = 0;
		}
		
		boolean reduccionInteres = false;
		List<ConvRedIntMor> reducciones = null;
		boolean aux = false;
		// Only a bloqueado value of "1", compared case-insensitively, loads reduction agreements.
		// A null value loads none.
		if(ot.getCreditoSol().getBloqueado() == null) {
			aux = false;
		}else if(ot.getCreditoSol().getBloqueado().equalsIgnoreCase("1")) {
			aux = true;
		}
		if(aux){
			ConvRedIntMor convenio = new ConvRedIntMor();
			convenio.setCreditoOtorgado(ot);
			reducciones = convReducIntMoratorioDAO.findByExample(convenio);
			reduccionInteres = true;
		}else{
			reduccionInteres = false;
		}
		
		boolean topeSaldos = false;
		if(tipoPrestamo == 13) {
			topeSaldos = true;
		}
		
		int dias = 0;
		int  periodoDiario = 0;
		
		Date fechaOtorgamiento=null;
		String DATE_FORMAT = "yyyy-MM-dd";
		SimpleDateFormat sdf=new SimpleDateFormat(DATE_FORMAT);
		try {
			fechaOtorgamiento=sdf.parse(ot.getFechaOtorgamiento().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Works out the first period's day count. For credits granted after FECHA_NO_MORATORIOS,
		// only the remaining days are counted and periodoDiario is set to 1. Examples: a
		// non-pensionado credit granted on the 10th gives 5 days, and one granted on the 20th of a
		// 31-day month gives 11. A pensionado credit always counts the days left in the month.
		if(tipoPrestamo != 13 && fechaOtorgamiento.compareTo(FECHA_NO_MORATORIOS) > 0) {
			System.out.println("TIPO DE PRESTAMO ES DISTINTO AL ADICIONAL Y LA FECHA DE OTORGAMIENTO ES MAYOR A LOS MORATORIOS");
			int dia = otorgamiento.get(Calendar.DAY_OF_MONTH);
			if(pensionado) {
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - otorgamiento.get(Calendar.DAY_OF_MONTH);
			}else if(dia <=15){
				dias = 15 - dia;
			}else {
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - dia;
			}
			periodoDiario = 1;
		}else {
			// Here periodoDiario stays 0, so the first quincena charges a full quincenal rate.
			// dias is only passed on to desglosePagos.
			System.out.println("ES ADICIONAL O LA FECHA ES MENOR A LA DE LOS NO MORATORIOS");
			int dia = otorgamiento.get(Calendar.DAY_OF_MONTH);
			System.out.println("DIA: "+dia);
			if(pensionado) {
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - otorgamiento.get(Calendar.DAY_OF_MONTH);
			}else if(dia <=15){
				dias = 15;
			}else {
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH);
			}
		}
		System.out.println("Dias: "+dias);
		System.out.println("periodoDiario: "+periodoDiario);
		// Pensionados accrue over 30-day periods, and everyone else over 15-day periods.
		BigDecimal tasaInteresQuincenal = pensionado?interesDiario.multiply(new BigDecimal(30)):interesDiario.multiply(new BigDecimal(15));
		
		boolean isCancelado = true;
		CancelaPrestamo cancelacion = cancelados.get(ot.getNumeroPrestamo());
		if(cancelacion != null) {
			isCancelado = true;
		}
		if (isCancelado && tipoPrestamo == 13) {			
			// For type 13, a cancellation with motive 1 zeroes capital before any interest is
			// calculated.
			if (cancelacion.getCatMotCanPres().getIdCatMotCanPres().equals(uno)) {
				capital = new BigDecimal(0d);
			}
		}

		
		Quincena quincenaOtorgamiento = Quincena.calculaQuincena(ot.getFechaOtorgamiento(), pensionado);
		
		
		// Adds 1 so that both the grant quincena and the final quincena are processed.
		int numQuincenas = Quincena.quincenasEntre(quincenaOtorgamiento, quincenaFinal, pensionado);
		numQuincenas++;
		
		
		Quincena quincenaDif = new Quincena();
		quincenaDif.anio = ot.getAnioInicial();
		quincenaDif.numQuincena = ot.getQuincenaInicial();
		// Number of quincenas between the grant and the first collection quincena. No payment or
		// order is looked up before it.
		int quincenasDiferimiento = Quincena.quincenasEntre(quincenaOtorgamiento, quincenaDif, pensionado);
		
		System.out.println("PENSIONADO: " + pensionado);
		System.out.println("quincenaFinal: " + quincenaFinal.anio + "," + quincenaFinal.numQuincena);
		System.out.println("quincenaOtorgamiento: " + quincenaOtorgamiento.anio + "," + quincenaOtorgamiento.numQuincena);
		System.out.println("quincenaDif: " + quincenaDif.anio + "," + quincenaDif.numQuincena);
		System.out.println("numQuincenas: " + numQuincenas);
		System.out.println("quincenasDiferimiento: " + quincenasDiferimiento);
		
		Date fechaQuincenFinal = DateUtil.getDateFromQuincena(quincenaFinal.numQuincena, quincenaFinal.anio, pensionado);
		System.out.println("pagos: " +pagos);
		
		// Copies only the year, loan and quincena of each payment for insertaCartera.
		List<PagoPrestamoDAOVO> pagos2 = new ArrayList<PagoPrestamoDAOVO>();
		for (int q = 0; q < pagos.size(); q++) {
			PagoPrestamoDAOVO pa = new PagoPrestamoDAOVO();
			pa.setAnioIndividual(pagos.get(q).getAnioIndividual());
			pa.setPrestamo(pagos.get(q).getPrestamo());
			pa.setQuincenaIndividual(pagos.get(q).getQuincenaIndividual());
			pagos2.add(pa);
		}
		if(ordenesDescuento != null) {
			System.out.println("LAS ORDENES DE DESCUENTO NO SON NULAS");
		}
		if(pagos != null) {
			System.out.println("LOS PAGOS NO SON NULAS");
		}
		Map<Integer, QuincenaPrestamo> quincenasPrestamo = null;
		try {			
			// Only the quincenas after deferral are mapped. Any failure building the map is
			// reported as error 3057.
			quincenasPrestamo = QuincenaPrestamo.quincenasPrestamo(ordenesDescuento, pagos, pensionado, numQuincenas - quincenasDiferimiento);
			System.out.println("quincenasPrestamo:"+quincenasPrestamo);
		} catch (Exception ex) {
			throw ExceptionFactory.getInstance().createException(3057);
		}		
	
		boolean banderaCancelado = false;
		int cuentaMorosidad = 0;
		
		System.out.println("Capital:"+capital.doubleValue());
		System.out.println("TasInteres:"+tasaInteres.doubleValue());
		System.out.println("TasInteresQuincenal:"+tasaInteresQuincenal.doubleValue());
		System.out.println("interesDiario:"+interesDiario.doubleValue());
		System.out.println("MORATORIOS "+generarMoratorios);
		System.out.println("EXCEPCION INTERES "+excepcionInt);
		System.out.println("REDUCCION INTERES "+reduccionInteres);
		System.out.println("TOPE SALDOS "+topeSaldos);
		Boolean noCalculoOrdenDEscuento = false;
		
		DesglosePagosVO desglosePagosVO = null;
		boolean aplicaDesglosePagos = false;
		
		System.out.println("FECHA OTORGAMIENTO "+ot.getFechaOtorgamiento());
		System.out.println(" FECHA DESGLOSE PAGOS " + inicioVigenciaDesglosePagos );
		// Credits granted on or after the payment-breakdown start date are computed entirely by
		// desglosePagos, and the quincena loop below is skipped. If desglosePagos throws, the
		// empty VO built just before stays in place and is what the results are read from.
		if (ot.getFechaOtorgamiento().compareTo(inicioVigenciaDesglosePagos) >= 0){
			System.out.println("-------APLICA DESGLOSE DE PAGOS");
			aplicaDesglosePagos = true;
			desglosePagosVO = new DesglosePagosVO();
			try {
				desglosePagosVO = desglosePagos(ot, tasaInteres, tasaIva.doubleValue(), false, simulado, quincenasDiferimiento, quincenasPrestamo, isCancelado, tipoPrestamo, 
						banderaCancelado, cancelacion, fechaQuincenFinal, inicioVigenciaBloquesInteres, numQuincenas, dias,  periodoDiario,  pensionado, 
						presicion,reduccionInteres,reducciones);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			for (int i = 0; i < numQuincenas; i++) {
				System.out.println("##############################################");
				System.out.println("Quincena  " + i);			
	
				BigDecimal pagoAsignadoCapital = new BigDecimal(0d);
				
				BigDecimal pagoAsignadoInteres = new BigDecimal(0d);
				
				BigDecimal pagoAsignadoIva = new BigDecimal(0d);
				BigDecimal respaldoTasa = new BigDecimal(0d);
				
				boolean res = false;
				
				QuincenaPrestamo quincenaPres = null;
				
				// During deferral quincenaPres stays null, so the loan's own running year and
				// quincena and ot's discount are used instead.
				if (i >= quincenasDiferimiento) {
					if(quincenaPres != null && quincenaPres.ordenDescuento != null) {
						pensionado = isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo());
					}
					quincenaPres = quincenasPrestamo.get(i);
					if(quincenaPres != null) {
						System.out.println("LA QUINCENAPRES NO ES NULA");
					}else {
						System.out.println("LA QUINCENAPRES ES NULA");
					}
				}	
				
				if(quincenaPres!=null) {
					
					// The rate is looked up again for each quincena. A zero result falls back to
					// the rate used before.
					if (!catTipoTasaInteres.isEmpty()) {
						respaldoTasa = tasaInteres;
						tasaInteres = new BigDecimal(tasaInteresUtilizar(catTipoTasaInteres, quincenaPres.anio.intValue(), quincenaPres.numQuincena.intValue()));	
					}
					
				}else {
					if (!catTipoTasaInteres.isEmpty()) {
						respaldoTasa = tasaInteres;
						tasaInteres = new BigDecimal(tasaInteresUtilizar(catTipoTasaInteres, anioPrestamo, quincenaPrestamo));	
					}
				
				}
				
				if(tasaInteres.compareTo(new BigDecimal(0d)) == 0)
				{
					tasaInteres = respaldoTasa;
				}
				
				// The daily and quincenal rates are only recalculated from a positive rate.
				if (tasaInteres.compareTo(new BigDecimal(0d)) > 0) {
					interesDiario = tasaInteres.divide(new BigDecimal(360), presicion);
					tasaInteresQuincenal = pensionado?interesDiario.multiply(new BigDecimal(30)):interesDiario.multiply(new BigDecimal(15));

				}
				
				
				
				if(quincenaPres!=null) {
					
					if (!catTipoTasaIva.isEmpty()) {		
						tasaIva =  new BigDecimal(tasaIvaUtilizar(catTipoTasaIva, quincenaPres.anio.intValue(), quincenaPres.numQuincena.intValue()));
					}					  	
				}else {
					if (!catTipoTasaIva.isEmpty()) {		
						tasaIva =  new BigDecimal(tasaIvaUtilizar(catTipoTasaIva, anioPrestamo, quincenaPrestamo));
					}
				}
				
				// A reduction agreement that covers the quincena zeroes its interest. Once any
				// reduction applies, moratorios stay off for every later quincena.
				if(quincenaPres!=null) {
					if(reduccionInteres) {					
						res = generaReduccionIntereses(quincenaPres.anio, quincenaPres.numQuincena, ot, reducciones, pensionado);
						generarMoratorios = false;
					}else {
						res = false;
					}
				}else {
					if(reduccionInteres) {	
						res = generaReduccionIntereses(anioPrestamo, quincenaPrestamo, ot, reducciones, pensionado);
						generarMoratorios = false;
					}else {
						res = false;
					}
				}
					
					if (isCancelado && (tipoPrestamo == 13)) {
						
						if (!isAseguradora(ot)) { 
							if(quincenaPres != null) {
								saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(quincenaPres.montoPago));
							}else {
								saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(0d));
							}
							if (banderaCancelado) {
								capital = new BigDecimal(0d);
								System.out.println("Cancelado++++++++++++++++++++++++++++++++ ");
								banderaCancelado = false;
								generarMoratorios = false;
							}							
						} else { 
							if (isAseguradora(ot) && cancelacion.getFecha().compareTo(fechaQuincenFinal) >= 0) {
								if (quincenaPres != null) {
									saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(quincenaPres.montoPago));
								} else {
									saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(0d));
								}							
							}	
						}						
					}							
					
					if (quincenaPres != null) {
						if (quincenaPres.ordenDescuento != null ) {
							if(isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo()) ) {
								tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30));
							} 
							// Remembers the last ramo seen, so that quincenas without an order
							// keep the pensionado rate.
							ramoAux = quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo();
							noCalculoOrdenDEscuento = true;
							
						} else {
							if(quincenaPres!=null && isPensionado(ramoAux)) {
								tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30));
							}
							noCalculoOrdenDEscuento = false;
						}
						// For credits granted on or after the interest-block start date,
						// bloquesInteres replaces the quincenal rate.
						if (ot.getFechaOtorgamiento().compareTo(inicioVigenciaBloquesInteres) >= 0) {
							tasaInteresQuincenal = bloquesInteres(tasaInteres, isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo()), quincenaPres.anio, quincenaPres.numQuincena, presicion);
						}
					}else{
						
						if(isPensionado(ot.getCatPagaduria().getCatRamo())) {
							tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(0));
						}
						ramoAux = ot.getCatPagaduria().getCatRamo();
						noCalculoOrdenDEscuento = true;
						if (ot.getFechaOtorgamiento().compareTo(inicioVigenciaBloquesInteres) >= 0) {
							tasaInteresQuincenal = bloquesInteres(tasaInteres, isPensionado(ot.getCatPagaduria().getCatRamo()), anioPrestamo, quincenaPrestamo, presicion);
						}
					}
					
					
					// The first quincena charges interest on capital alone. With periodoDiario 1
					// it charges for dias days: 10000 × 0.001 × 5 = 50.
					if (i == 0) {
						
						if(periodoDiario == 1) {
							interesGanadoPeriodo = capital.multiply(interesDiario).multiply(new BigDecimal(dias)); // Verificar suma de los parciales
						}else {
							if(!res) {
								interesGanadoPeriodo = capital.multiply(tasaInteresQuincenal);
							}else {
								interesGanadoPeriodo = new BigDecimal(0d);
							}
							
						}
						ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
					}else {
						System.out.println("---------------------");
						System.out.println("capital anterior: " + capital.doubleValue());
						System.out.println("interesGanadoAcumulado: " + interesGanadoAcumulado.doubleValue());
						System.out.println("interesPagadoAcumulado: " + interesPagadoAcumulado.doubleValue());
						System.out.println("tasaInteresQuincenal: " + tasaInteresQuincenal.doubleValue());
						if(!res) {
							// After the first quincena, interest accrues on capital plus
							// earned-but-unpaid interest. Example: capital 10000, 150 earned, 100
							// paid, rate 0.015 gives (10000 + 50) × 0.015 = 150.75.
							interesGanadoPeriodo = capital.add(interesGanadoAcumulado).subtract(interesPagadoAcumulado).multiply(tasaInteresQuincenal);
							ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
							// The moratorio computed in the previous quincena is folded into this
							// quincena's interest and IVA, then reset so it is counted only once.
							ivaInteresPeriodo = ivaInteresPeriodo.add(ivaMoratorio);
							interesGanadoPeriodo = interesGanadoPeriodo.add(interesMoratorio);
							interesMoratorio = new BigDecimal(0d);
							ivaMoratorio = new BigDecimal(0d);
							if (topeSaldos) {
								// For type 13 the accumulated interest is capped at
								// interesOriginal. Example: original 1000, accumulated 950, period
								// 80 gives a period of 50, with IVA recomputed on the capped
								// amount.
								if (interesGanadoPeriodo.add(interesGanadoAcumulado).compareTo(interesOriginal) >= 0 &&
										interesGanadoPeriodo.compareTo(interesOriginal.subtract(interesGanadoAcumulado)) > 0) {
									interesGanadoPeriodo = interesOriginal.subtract(interesGanadoAcumulado);
									ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
								}							
								if (capitalDespuesPago.compareTo(new BigDecimal(0d)) < 0) {
									interesGanadoPeriodo = new BigDecimal(0d);
									ivaInteresPeriodo = new BigDecimal(0d);
								}							
							}
						}else {
							ivaInteresPeriodo =  new BigDecimal(0d);
							interesGanadoPeriodo = new BigDecimal(0d);
						}
					}
					
					interesGanadoAcumulado = interesGanadoAcumulado.add(interesGanadoPeriodo);
					ivaGanadoAcumulado = ivaGanadoAcumulado.add(ivaInteresPeriodo);
					
					
					
					System.out.println("FECHA A\u00c3\u2018O: "+ anioPrestamo+" QUINCENA: "+quincenaPrestamo);
					BigDecimal monto = new BigDecimal(0d);
					if(quincenaPres != null) {
						System.out.println("montoPago:"+quincenaPres.montoPago);
						System.out.println("montoPago FECHA: "+quincenaPres.anio+" -- "+ quincenaPres.numQuincena);
						monto = new BigDecimal(quincenaPres.montoPago);				
						montoPagado = montoPagado.add(monto);
						// The expected amount is the quincena's order amount, or ot's discount
						// when no order exists. A null discount counts as 0.
						if(noCalculoOrdenDEscuento) {
							importeOrdenDescuento = new BigDecimal(quincenaPres.ordenDescuento.getImporte().doubleValue());
						}else {
							importeOrdenDescuento = new BigDecimal(0d);
						}
						
					}else {
						System.out.println("montoPago: 0.0");
						monto = new BigDecimal(0d);				
						montoPagado = montoPagado.add(monto);
						if(noCalculoOrdenDEscuento) {
							if (ot.getDescuento() != null) {
								importeOrdenDescuento = new BigDecimal(ot.getDescuento().doubleValue());
							} else {
								importeOrdenDescuento = new BigDecimal(0d);
							}
							
						}else {
							importeOrdenDescuento = new BigDecimal(0d);
						}
						
					}
					montoAPagar = montoAPagar.add(importeOrdenDescuento);


					// Aqui entran las asignaciones de pagos para IVA,Interes,Capital 

					BigDecimal pagoHaciaIva = ivaGanadoAcumulado.subtract(ivaPagadoAcumulado);
					BigDecimal pagoHaciaInteres = interesGanadoAcumulado.subtract(interesPagadoAcumulado);
					
					// Each payment settles outstanding IVA first, then outstanding interest, and
					// only the remainder lowers capital. Example: paying 500 with 24 of IVA and
					// 150 of interest owed assigns 24, 150 and 326 to capital. A payment that
					// covers IVA but not all interest goes wholly to interest and leaves capital
					// untouched.
					if (monto.compareTo(pagoHaciaIva) >= 0) { 
						pagoAsignadoIva = pagoHaciaIva;
						monto = monto.subtract(pagoAsignadoIva);
						if (monto.compareTo(new BigDecimal(0d)) > 0 && monto.compareTo(pagoHaciaInteres) >= 0) {
							pagoAsignadoInteres = pagoHaciaInteres;
							monto = monto.subtract(pagoAsignadoInteres);
							if (monto.compareTo(new BigDecimal(0d)) > 0) {
								pagoAsignadoCapital = monto;
								capitalDespuesPago = capital.subtract(pagoAsignadoCapital);
								capital = capitalDespuesPago;
							} 
						} else {
							pagoAsignadoInteres = monto;
						}						
					} else {
						pagoAsignadoIva = monto;
						
					}
					System.out.println("monto pagado = " + montoPagado.doubleValue());
					System.out.println("montoAPagar = " + montoAPagar.doubleValue());
					
					// A moratorio is generated only once the deferral quincenas are over and the
					// cumulative paid amount is below the cumulative sum of the order discount
					// amounts.
					if (montoPagado.compareTo(montoAPagar) < 0 && i >= quincenasDiferimiento) {
						System.out.println("####################### GENERA MORATORIOS1 ");
						
						
						BigDecimal capitalPagoMoratorio = new BigDecimal(0d);
						
						// With an interest exception whose reduction period has run out, the
						// moratorio is type "C" and is based on the quincenal rate. Otherwise it
						// is type "D" and is based on cete.
						if(excepcionInt && plazoReduccion <= 0) {
							
							System.out.println("####################### GENERA MORATORIOS2 ");
							capitalPagoMoratorio = montoAPagar.subtract(montoPagado);
							System.out.println("INTERES MORATORIO: "+capitalPagoMoratorio.multiply(tasaInteresQuincenal).doubleValue());
							System.out.println("IVA MORATORIO: "+capitalPagoMoratorio.multiply(tasaInteresQuincenal).multiply(tasaIva).doubleValue());
							System.out.println("CAPITAL PAGO MORATORIO "+ capitalPagoMoratorio.doubleValue());
							cuentaMorosidad++;
							System.out.println("####################### GENERA MORATORIOS3 ");
							if(generarMoratorios && !simulado) {
								System.out.println("####################### GENERA MORATORIOS4 ");
								InteresMoratorio im = new InteresMoratorio();
								im.setCreditoOtorgado(ot);
								im.setInteresMoratorio("C");
								if(quincenaPres != null) {
									im.setAnio(quincenaPres.anio);
									im.setQuincena(quincenaPres.numQuincena);
								}else {
									im.setAnio(anioPrestamo);
									im.setQuincena(quincenaPrestamo);
								}
								// Example: a shortfall of 1000 at rate 0.015 with IVA 0.16 stores
								// 15 + 2.4 = 17.4.
								im.setMonto(capitalPagoMoratorio.multiply(tasaInteresQuincenal).add(capitalPagoMoratorio.multiply(tasaInteresQuincenal.multiply(tasaIva))).doubleValue());
								im.setPorcentaje(tasaIva.doubleValue());
								interesMoratorioDAO.save(im);
								interesMoratorio = capitalPagoMoratorio.multiply(tasaInteresQuincenal);
								// The interest is rounded to 2 decimals half-down before its IVA
								// is taken, and both carry into the next quincena's interest.
								interesMoratorio = interesMoratorio.setScale(2, BigDecimal.ROUND_HALF_DOWN);
								ivaMoratorio = interesMoratorio.multiply(tasaIva);
							}
							
						}else{	
							if(generarMoratorios && !simulado) {
								
								InteresMoratorio im = new InteresMoratorio();
								im.setCreditoOtorgado(ot);
								im.setInteresMoratorio("D");
								if(quincenaPres != null) {
									im.setAnio(quincenaPres.anio);
									im.setQuincena(quincenaPres.numQuincena);
								}else {
									im.setAnio(anioPrestamo);
									im.setQuincena(quincenaPrestamo);
								}
								// The first non-eliminated cete is loaded once and kept in the
								// instance field for every later credit. findByExample must return
								// at least one row.
								if(this.cete == null) {								
									CatCete cete = new CatCete();
									cete.setEliminado("0");
									this.cete = (CatCete) cetesDAO.findByExample(cete).get(0);									
								}
								// Example: a shortfall of 1000 with porcentajeAplicar 0.10 stores
								// 1000 × 1.25 × 0.10 = 125. No IVA is added here, and nothing
								// carries into the next quincena.
								im.setMonto(capitalPagoMoratorio.multiply(new BigDecimal(1.25).multiply(new BigDecimal(cete.getPorcentajeAplicar().doubleValue()))).doubleValue());
								interesMoratorioDAO.save(im);
							}
						}
						// Counts down once per quincena in arrears, even when no moratorio is
						// saved because of simulado or generarMoratorios.
						plazoReduccion--;
					}
					
					// The paid totals are updated after the moratorio check, so the next
					// quincena's owed amounts include this payment.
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
					
					// Advances the loan's own calendar: 12 periods a year for pensionados and 24
					// otherwise. Example: quincena 24 rolls over to quincena 1 of the next year.
					if (pensionado) {
						if (quincenaPrestamo < 12) {
							quincenaPrestamo++;
						} else {
							quincenaPrestamo = 1;
							anioPrestamo++;
						}
					} else {
						if (quincenaPrestamo < 24) {
							quincenaPrestamo++;
						} else {
							quincenaPrestamo = 1;
							anioPrestamo++;
						}
					}
					System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
					// The balance is capital plus unpaid interest plus unpaid IVA. It is
					// recomputed in full every quincena.
					saldoTotalEdoCuenta = capitalDespuesPago.add(interesGanadoAcumulado.subtract(interesPagadoAcumulado).add(ivaGanadoAcumulado.subtract(ivaPagadoAcumulado)));
					System.out.println("SALDO TOTAL EDO CUENTA DESPUES: " + saldoTotalEdoCuenta.setScale(2, BigDecimal.ROUND_HALF_DOWN));
				
			}	
		}
		
		// Results from the breakdown override every accumulator before the Saldo is filled.
		if (aplicaDesglosePagos) {

			saldoTotalEdoCuenta=new BigDecimal(desglosePagosVO.getSaldoTotalparaEdodeCuenta());
			capitalDespuesPago=new BigDecimal(desglosePagosVO.getCapital());
			interesGanadoAcumulado=new BigDecimal(desglosePagosVO.getInteresGanadoAcumulado());
			interesPagadoAcumulado=new BigDecimal(desglosePagosVO.getInteresPagadoAcumulado());
			ivaGanadoAcumulado=new BigDecimal(desglosePagosVO.getIvaGanadoAcumulado());
			ivaPagadoAcumulado=new BigDecimal(desglosePagosVO.getIvaPagadoAcumulado());
			
			ivaVencido = new BigDecimal(desglosePagosVO.getIvaVencido());
			interesVencido = new BigDecimal(desglosePagosVO.getInteresVencido());
			capitalVencido = new BigDecimal(desglosePagosVO.getCapitalVencido());
			
		}
		
		
		// A credit without a Saldo gets a new one with id 0.
		Saldo saldo = ot.getSaldo();
		if (saldo==null) {
			saldo = new Saldo();
			saldo.setIdSaldo(0);
		}
	
	
		saldo.setCapitalReal(capitalDespuesPago.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());

		saldo.setInteresReal(interesGanadoAcumulado.subtract(interesPagadoAcumulado).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		

		saldo.setIvaReal(ivaGanadoAcumulado.subtract(ivaPagadoAcumulado).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());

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
		
		System.out.println("saldo Capital Real = " + saldoTotalEdoCuenta.doubleValue() );
		System.out.println("Interes Real = " + interesPagadoAcumulado.subtract(interesGanadoAcumulado));
		System.out.println("Iva Real = " + ivaPagadoAcumulado.subtract(ivaGanadoAcumulado));
		System.out.println("Fecha Real: " + fechaQuincenFinal);		
		System.out.println("Capital Proyectado: " + saldo.getCapitalReal());
		System.out.println("Interes Proyectado: " + saldo.getInteresReal());
		System.out.println("Iva Proyectado: " + saldo.getIvaProy());
		System.out.println("Fecha Proyeccion: " + fechaQuincenFinal);	

		if (!simulado) {
			
			// When the balance reaches zero or below, devoluciones dated exactly at the final
			// quincena are added back. capitalReal is then replaced by that total.
			if ((saldoTotalEdoCuenta.compareTo(new BigDecimal(0d)) <= 0)) {

				System.out.println("GENERANDO DEVOLUCIONES, CAMBIO DE ODS ETC") ;
				List<Devolucion> devolucionList = devolucionDAO.consultarDevolucionesByNumPrestamo(ot.getNumeroPrestamo().doubleValue());
				if (!devolucionList.isEmpty()) {
					for (Devolucion devolu : devolucionList) {
						if (fechaQuincenFinal.equals(devolu.getFecha())) {
							saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(devolu.getCapital().doubleValue() + devolu.getInteres().doubleValue() + devolu.getIva().doubleValue()));
							saldo.setCapitalReal(saldoTotalEdoCuenta.doubleValue());
						}
					}
				}
			}
			
			saldoDAO.update(saldo);
			BitacoraService.getInstance().registrarBitacora(10, 15, saldo.getIdSaldo(), "SALDO", clientInfo);
			System.out.println("fechaQuincenFinal: " + fechaQuincenFinal);	
			// Rounds to 3 decimals half-down before the zero test. 0.0004 becomes 0.000 and counts
			// as settled, while 0.0006 becomes 0.001 and does not.
			if (saldoTotalEdoCuenta.setScale(3, BigDecimal.ROUND_HALF_DOWN).compareTo(new BigDecimal(0d)) <= 0) {

				EstatusPrestamo nuevoEstatus = new EstatusPrestamo();
				nuevoEstatus.setIdEstatusPrestamo(0);
				nuevoEstatus.setFechaEstatus(new Date());
				nuevoEstatus.setCreditoOtorgado(ot);
				// Settled status follows the last status: 3 becomes 30, 5 becomes 50, and 8
				// becomes 50 for "CARTA DE CREDITO" and 30 otherwise.
				if(capital.setScale(6, BigDecimal.ROUND_HALF_DOWN).compareTo(new BigDecimal(0d)) <= 0) {
					EstatusPrestamo esPres = estatusPrestamoDAO.getEstatusPrestamo_Ultimo(ot.getIdCreditoOtorgado());
					int estatus = esPres.getCatEstatusPres().getIdEstatusPres();
					if(estatus == 3 ) {
						CatEstatusPres ep = new CatEstatusPres();
						ep.setIdEstatusPres(30);
						ep = (CatEstatusPres) catEstatusPrestamoDAO.findByExample(ep).get(0);
						nuevoEstatus.setCatEstatusPres(ep);
					} else if(estatus == 5){
						CatEstatusPres ep = new CatEstatusPres();
						ep.setIdEstatusPres(50);
						ep = (CatEstatusPres) catEstatusPrestamoDAO.findByExample(ep).get(0);
						nuevoEstatus.setCatEstatusPres(ep);
					}
					if(estatus == 8) {
						if(ot.getCreditoSol().getCatFormaPago().getDescripcion().equals("CARTA DE CREDITO")) {
							CatEstatusPres ep = new CatEstatusPres();
							ep.setIdEstatusPres(50);
							ep = (CatEstatusPres) catEstatusPrestamoDAO.findByExample(ep).get(0);
							nuevoEstatus.setCatEstatusPres(ep);
						}else {
							CatEstatusPres ep = new CatEstatusPres();
							ep.setIdEstatusPres(30);
							ep = (CatEstatusPres) catEstatusPrestamoDAO.findByExample(ep).get(0);
							nuevoEstatus.setCatEstatusPres(ep);
						}
					}
						
					
				}
				estatusPrestamoDAO.save(nuevoEstatus);			
				// The last order is marked INACTIVA, which requires ordenesDescuento to be
				// non-empty.
				OrdenDescuento ultimaOrden = ordenesDescuento.get(ordenesDescuento.size()-1);
				CatEstatusOd estatusOD = new CatEstatusOd();
				estatusOD.setDescripcion("INACTIVA");
				List<Object> estatus = estatusODDAO.findByExample(estatusOD);
				if(!estatus.isEmpty()){
					estatusOD = (CatEstatusOd)estatus.get(0);
					ultimaOrden.setCatEstatusOd(estatusOD);
					ordenDescuentoDAO.update(ultimaOrden);
				}
				// Builds a one-quincena baja order with amount 0, status ACTIVA, and concept 8 for
				// type 13 or 3 otherwise.
				OrdenDescuento ordenBaja = new OrdenDescuento();
				ordenBaja.setCreditoOtorgado(ot);
				CatTipoOd tipoOD = new CatTipoOd();
				tipoOD.setDescripcion("BAJA");
				List<Object> tipo = tipoODDAO.findByExample(tipoOD);
				if(!tipo.isEmpty()){
					tipoOD = (CatTipoOd)tipo.get(0);
					ordenBaja.setCatTipoOd(tipoOD);
					estatusOD.setDescripcion("ACTIVA");
					estatusOD = (CatEstatusOd)estatusODDAO.findByExample(estatusOD).get(0);
					ordenBaja.setCatEstatusOd(estatusOD);
				}
				ConceptoOd conceptoOD = new ConceptoOd();
				if(tipoPrestamo == 13){
					conceptoOD.setIdConceptoOd(8);
					List<ConceptoOd> concepto = conceptoODDAO.findByExample(conceptoOD);
					if(!concepto.isEmpty()){
						conceptoOD = concepto.get(0);
					}
				}else{
					conceptoOD.setIdConceptoOd(3);
					List<ConceptoOd> concepto = conceptoODDAO.findByExample(conceptoOD);
					if(!concepto.isEmpty()){
						conceptoOD = concepto.get(0);
					}
				}
				ordenBaja.setConceptoOd(conceptoOD);
				ordenBaja.setCatPagaduria(ultimaOrden.getCatPagaduria());
				ordenBaja.setImporte(new Double(0));
				
				// The baja order starts diferimiento quincenas after the final one and wraps into
				// the next year at most once. Example: 24 per year, final 23, diferimiento 3 gives
				// 26, so it starts at quincena 2 of the next year.
				int diferimiento = excepcionDiferimiento(quincenaFinal.numQuincena, ultimaOrden.getCatPagaduria());			
				int quincenas = pensionado?12:24;
				System.out.println("####: " + (quincenaFinal.numQuincena+diferimiento) + " $$$$$ " + quincenas);
				if(quincenaFinal.numQuincena+diferimiento > quincenas) {
					ordenBaja.setAnioInicio(quincenaFinal.anio+1);
					ordenBaja.setQuincenaIni(Math.abs(quincenas - (quincenaFinal.numQuincena + diferimiento)));
					ordenBaja.setAnioFin(ordenBaja.getAnioInicio());
					ordenBaja.setQuincenaFin(ordenBaja.getQuincenaIni());
				}else {
					ordenBaja.setAnioInicio(quincenaFinal.anio);
					ordenBaja.setQuincenaIni(quincenaFinal.numQuincena+diferimiento);
					ordenBaja.setAnioFin(ordenBaja.getAnioInicio());
					ordenBaja.setQuincenaFin(ordenBaja.getQuincenaIni());
				}
				ordenBaja.setIdUsuario(clientInfo.getIdUser());
				
				CatTipoRegOd catTipoRegOd =new CatTipoRegOd();
				catTipoRegOd = catTipoRegistoOD.findCatTipoRegOdById(1);
				ordenBaja.setCatTipoRegOd(catTipoRegOd);
				
				ordenBaja.setInteres(0d);
				ordenBaja.setEstatus(1);
				ordenBaja.setPlazo(1);
				ordenDescuentoDAO.save(ordenBaja);				
			} 
		}
		
		vo.saldo = saldo;
		
			// The cartera detail is written only when carteras is requested and capitalReal is
			// positive.
			if (carteras && numQuincenas >= quincenasDiferimiento && saldo.getCapitalReal()>0) {
				double interes_dev_no_pagado =  interesGanadoAcumulado.subtract(interesPagadoAcumulado, presicion).doubleValue();
				 
				 double iva_dev_no_pagado  = ivaGanadoAcumulado.subtract(ivaPagadoAcumulado, presicion).doubleValue();
				 
				 double  interes_por_devengar = tasaInteres.subtract(interesGanadoAcumulado, presicion).doubleValue();
				

				 
				CarteraDetalle carteradetalle = new CarteraDetalle(); 
				carteradetalle.setCreditoOtorgado(ot);
				
				carteradetalle.setIntDevNoPagado(interes_dev_no_pagado);
				carteradetalle.setInteresDevengado(interesGanadoAcumulado.doubleValue());
				carteradetalle.setInteresMoratorio(interesGanadoPeriodo.doubleValue());
				carteradetalle.setInteresPagado(interesPagadoAcumulado.doubleValue());
				carteradetalle.setIntPorDevengar(interes_por_devengar);
				carteradetalle.setIvaDevengado(ivaGanadoAcumulado.doubleValue());
				carteradetalle.setIvaDevNoPagado(iva_dev_no_pagado);
				carteradetalle.setIvaMoratorio(ivaGanadoPeriodo.doubleValue());
				carteradetalle.setIvaPagado(ivaPagadoAcumulado.doubleValue());
				carteradetalle.setSaldoCapital(saldoTotalEdoCuenta.doubleValue());
				
				
				insertaCartera(pagos2, pensionado, tipoPrestamo, carteradetalle, quincenasDiferimiento, ot);
				
			}
				
		return vo;
	}
}
