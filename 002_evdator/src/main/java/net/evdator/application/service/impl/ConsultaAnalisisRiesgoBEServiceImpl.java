/*
 * Produces risk-analysis PDF reports for an acreditado, a ramo-pagaduría or a delegación. Each
 * public entry point looks up its subject and hands it to a calcularAR method. That method pulls
 * credits, discount orders, payments, balances and catalog rows through the injected DAOs and
 * mixes weighted sub-scores. A crearFiltro method then copies each value and its catalog rating
 * into a FiltroVO, which the reporting service renders using the image path read from
 * config.properties. Weights come from getValorVariable, which caches catalog values in an
 * instance map. The cache, pathImage and the per-ramo totals are instance fields, so overlapping
 * calls on one instance share them.
 */
package net.evdator.application.service.impl;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.evdator.application.integration.dao.ICarteraDAO;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoMortalidadDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosOtorgamientoDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.ICatalogoResultadoAnalisisRiesgoDAO;
import net.evdator.application.integration.dao.ICatalogoVariableDAO;
import net.evdator.application.integration.dao.ICifrasCtrlNomDAO;
import net.evdator.application.integration.dao.ICitatorioDAO;
import net.evdator.application.integration.dao.ICredOtHistoricoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IEstatusAlternoPrestamoDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.IFactorExternoDAO;
import net.evdator.application.integration.dao.IInteresMoratorioDAO;
import net.evdator.application.integration.dao.INominaDAO;
import net.evdator.application.integration.dao.IOrdenDescuentoRechazadaDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.Cartera;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatIndMortalidad;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatParametrosOt;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatVariable;
import net.evdator.application.integration.entity.CifrasCtrlNom;
import net.evdator.application.integration.entity.Citatorio;
import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.Credito;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.InteresMoratorio;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.integration.entity.OdRechazada;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ConsultaAnalisisRiesgoBEService;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;
import net.evdator.siic.tesoreria.TesoreriaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ConsultaAnalisisRiesgoBEServiceImpl implements ConsultaAnalisisRiesgoBEService{

	/**
	 * Upper bound on the credits considered per acreditado. calcularARPorAcreditado fills it from
	 * current credits first and tops it up from the history table. calcularHC chooses its alpha
	 * weights by how many credits it receives.
	 */
	private static final int NUM_CREDITOS_ANTERIORES = 3;
	
	//Servicios
	@Autowired
	@Qualifier("cDelegacionesDAO")
	private ICatalogoDelegacionesDAO delegacionesDAO;
	
	@Autowired
	@Qualifier("EstatusPrestamoDAO")
	private IEstatusPrestamoDAO estatusPrestamoDAO;
	
	@Autowired
	@Qualifier("CreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;	
	
	@Autowired
	@Qualifier("MortalidadDAO")
	private ICatalogoMortalidadDAO mortalidadDAO;
	
	@Autowired
	@Qualifier("CatRamoPagaduriaDAO")
	private ICatalogoRamosPagaduriasDAO ramosPagaduriasDAO;
	
	@Autowired
	@Qualifier("CatResultARDAO")
	private ICatalogoResultadoAnalisisRiesgoDAO resultARDAO;
	
	@Autowired
	@Qualifier("CatParametrosOtDAO")
	private ICatalogoParametrosOtorgamientoDAO catParametrosOtDAO;
	
	@Autowired
	@Qualifier("CatVariablesDAO")
	private ICatalogoVariableDAO catVariablesDAO;
	
	@Autowired
	@Qualifier("RamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO ramoPensionadoDAO;
	
	/**
	 * Citatorio rows are read only by the two acciones-de-cobranza calculations, ordered by
	 * number, so that the first and second citatorio of a credit can be scored separately.
	 */
	@Autowired
	@Qualifier("CitatorioDAO")
	private ICitatorioDAO citatorioDAO;
	
	@Autowired
	@Qualifier("CreditoHistoricoDAO")
	private ICredOtHistoricoDAO creditoHistoricoDAO;
	
	@Autowired
	@Qualifier("EstatusAlternoDAO")
	private IEstatusAlternoPrestamoDAO estatusAlternoDAO;
	
	/**
	 * Queried only by calcularExternos, which needs just a count of factores externos for a
	 * delegación inside a date window.
	 */
	@Autowired
	@Qualifier("FactorExternoDAO")
	private IFactorExternoDAO factorExternoDAO;
	
	@Autowired
	@Qualifier("OrdenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;
	
	@Autowired
	@Qualifier("PagoPrestamoDAO")
	private IPagoPrestamoDAO pagoPrestamoDAO;
	
	@Autowired
	@Qualifier("SaldosDAO")
	private ISaldosDAO saldosDAO;
	
	/**
	 * Looked up in calcularHC for a quincena whose payment fell short of the order importe, to
	 * build the debt that payment is then compared with.
	 */
	@Autowired
	@Qualifier("InteresMoratorioDAO")
	private IInteresMoratorioDAO interesMoratorioDAO;
	
	@Autowired
	@Qualifier("ODRechazadaDAO")
	private IOrdenDescuentoRechazadaDAO odRechazadaDAO;
	
	/**
	 * Supplies the personal-credit discount total of a ramo-pagaduría for one quincena, which
	 * calcularTesoreria compares with the tesorería figure.
	 */
	@Autowired
	@Qualifier("CifrasControlDAO")
	private ICifrasCtrlNomDAO cifrasControldDAO;
	
	@Autowired
	@Qualifier("NominaDAO")
	private INominaDAO nominaDAO;
	
	@Autowired
	@Qualifier("CarteraDAO")
	private ICarteraDAO carteraDAO;
	
	@Autowired
	@Qualifier("ConsultarAVService")
	private ConsultarAVService consultarAV;
	
	@Autowired
	@Qualifier("ReportingService")
	private ReportingServiceBeanService reportingService;
	
	//Variables globales
	private double morosidadRamo;
	/**
	 * Set by calcularRechazosJustificados to the number of orders that have a rejection row.
	 * calcularARPorRamo then passes it to calcularActualizacionInfo, so the rejections step has to
	 * run first in each ramo calculation.
	 */
	private int numRechazosRamo;
	/**
	 * Read by calcularARPorRamo for the recovered amount and for the amount still to recover.
	 * calcularRecuperacion declares a local of the same name, and that local shadows this field.
	 */
	private double montoRecuperado;
	/**
	 * Reset to 0.0 and summed from order importes by calcularRecuperacion. calcularARPorRamo reads
	 * it after that call for the placed amount and for the amount still to recover.
	 */
	private double montoTotalColocado;
	/**
	 * Catalog variables keyed by identifier, filled lazily by getValorVariable. Entries stay for
	 * the life of this instance, so a catalog value changed after its first read is not seen again
	 * through this object.
	 */
	private Map<String, Double> variables = new HashMap<String, Double>();
	/**
	 * Built directly rather than injected. calcularTesoreria is its only caller and catches any
	 * exception the remote call throws.
	 */
	private TesoreriaService tesoreriaService = new net.evdator.siic.tesoreria.TesoreriaServiceProxy();
	/**
	 * Written by obtenerPathReporte and read right afterwards by each public entry point. It is
	 * reset to "" each time the properties are read, so a failed read leaves it empty.
	 */
	private String pathImage = "";
	
	
	/**
	 * Builds the acreditado PDF report by número RENRIVAN.
	 */
	public ReporteVO consultaAnalisisRiesgoAcreditado(Integer numRenrivan) {
		// Flow for a RENRIVAN lookup: fetch the derechohabiente, read the report path, score with
		// the ramo-morosidad flag on, then render the acreditado template as PDF. The
		// derechohabiente has to be found, because scoring starts by reading its RENRIVAN.
		ReporteVO reporteVO;
		
		//obtencion de datos
		Derechohabiente derechohabiente = consultarAV.buscarDerechohabiente(numRenrivan);

		obtenerPathReporte();
		
		//calculo de los datos
		FiltroVO filtro = calcularARPorAcreditado(derechohabiente, true);
		
		filtro.setReportPath(pathImage);
		filtro.setFormato("PDF");
		
		//consulta de informacion del renrivan
		reporteVO = reportingService.consultaReporte("ReporteAcreditadoReport", filtro);
		
		return reporteVO;
	}

	
	/**
	 * This overload looks the acreditado up by rfc and nombre; the report is the same PDF.
	 */
	public ReporteVO consultaAnalisisRiesgoAcreditado(String rfc, String nombre) {
		// Here the path is read after scoring instead of before. The order does not matter,
		// because the scoring methods never touch pathImage.
		ReporteVO reporteVO;
		
		//obtencion de datos
		Derechohabiente derechohabiente = consultarAV.buscarDerechohabiente(rfc, nombre);

		//calculo de los datos
		FiltroVO filtro = calcularARPorAcreditado(derechohabiente, true);
		obtenerPathReporte();
		filtro.setReportPath(pathImage);
		filtro.setFormato("PDF");

		//consulta de informacion del renrivan
		reporteVO = reportingService.consultaReporte("ReporteAcreditadoReport", filtro);
		
		return reporteVO;
	}
	
	/**
	 * Scores every derechohabiente of the ramo-pagaduría but renders only the first FiltroVO. The
	 * ramo therefore needs at least one derechohabiente; an empty list makes filtros.get(0) throw
	 * IndexOutOfBoundsException.
	 */
	public ReporteVO consultaAnalisisRiesgoAcreditado(CatPagaduriaId ramoPagaduria) {
		ReporteVO reporteVO;
		
		//obtencion de datos
		List<Derechohabiente> derechohabientes = consultarAV.buscarDerechohabiente(ramoPagaduria);

		//calculo de los datos
		List<FiltroVO> filtros = new ArrayList<FiltroVO>();
		// The flag is true only for the first derechohabiente. calcularARPorAcreditado resets the
		// morosidadRamo field to 0.0 before it checks the flag.
		boolean calcularMorosidad = true;
		for (Derechohabiente d: derechohabientes) {
			filtros.add(calcularARPorAcreditado(d, calcularMorosidad));
			calcularMorosidad = false;
		}
		
		obtenerPathReporte();
		filtros.get(0).setReportPath(pathImage);
		filtros.get(0).setFormato("PDF");
		reporteVO = reportingService.consultaReporte("ReporteAcreditadoReport", filtros.get(0));
		
		return reporteVO;
	}
	
	/**
	 * Loads the catalog row by its composite id, scores it with calcularARPorRamo and renders the
	 * ramo-pagaduría template.
	 */
	public ReporteVO consultaAnalisisRiesgoRamo(CatPagaduriaId ramoPagaduria) {
		ReporteVO reporteVO;
		
		obtenerPathReporte();
		
		//obtencion de datos
		CatPagaduria rp = ( CatPagaduria )ramosPagaduriasDAO.findById(ramoPagaduria );
		//calculo de los datos
		FiltroVO filtro = calcularARPorRamo(rp);
		
		filtro.setReportPath(pathImage);
		filtro.setFormato("PDF");
		
		
		//consulta de informacion del ramo pagaduria
		reporteVO = reportingService.consultaReporte("ReporteAnalisisRiesgoRPReport", filtro);
		
		return reporteVO;
	}
	
	/**
	 * Looks the delegación up by its numeric id alone; the other parts of the composite id are not
	 * passed.
	 */
	public ReporteVO consultaAnalisisRiesgoDelegacion(CatDelegacionId delegacion) {
		ReporteVO reporteVO;
		
		obtenerPathReporte();
		
		//obtencion de datos
		CatDelegacion del = delegacionesDAO.findByIdCatDelegacion(delegacion.getIdCatDelegacion());

		// When no delegación matches, an empty FiltroVO still reaches the report, carrying only
		// the path and the format.
		FiltroVO filtro = new FiltroVO();
		if(del != null){
			//calculo de los datos
			filtro = calcularARPorDelegacion(del);
		} 
		
		filtro.setReportPath(pathImage);
		filtro.setFormato("PDF");		

		//consulta de informacion de la delegacion
		reporteVO = reportingService.consultaReporte("ReporteAnalisisRiesgoRegionDelegacionReport", filtro);
		
		return reporteVO;
	}

	 /**
	  * Gathers up to NUM_CREDITOS_ANTERIORES credits, then for each credit its discount orders
	  * (sorted by start quincena) and individual payments, keyed by numeroPrestamo. The latest
	  * credit supplies saldo, the pensionado flag and plazo; all credits feed calcularHC. The
	  * result is a weighted sum of factor S, plazo, HC, mortalidad and morosidadRamo, with a
	  * separate weight set when HC is 0.0.
	  */
	 private FiltroVO calcularARPorAcreditado(Derechohabiente derechohabiente, boolean calcularMorosidadRamo) {
		 //consulta el numero de credito
		 List<CreditoOtorgado> creditosDerechohabiente = creditoOtorgadoDAO.consultaUltimosCreditos(derechohabiente.getNumRenrivan(), NUM_CREDITOS_ANTERIORES);
		 System.out.println("<<<<<<< num creditos anteriores - "+NUM_CREDITOS_ANTERIORES);
		 System.out.println("<<<<<<< consulto creditos derecho habiente");
		 // Number of credits to take from the history table. Example: two current credits give 3 -
		 // 2 = 1 historic credit. A null result from the current-credit query leaves this at 0, so
		 // the history is not consulted either.
		 int creditosFaltantes = 0;
		 if (creditosDerechohabiente != null) {
			 System.out.println("<<<<<<< creditos derecho habiente - "+creditosDerechohabiente.size());
			 creditosFaltantes = NUM_CREDITOS_ANTERIORES - creditosDerechohabiente.size();
		 }
		 System.out.println("<<<<<<< creditos faltantes - "+creditosFaltantes);
		 List<CredOtHistorico> creditosHistoricos = null;
		 if (creditosFaltantes > 0) {
			 creditosHistoricos = creditoHistoricoDAO.consultaUltimosCreditos(derechohabiente.getNumRenrivan(), creditosFaltantes);
			 System.out.println("<<<<<<< consulto creditos derecho habiente");
		 }
		 System.out.println("<<<<<<< consulto ultimos creditos");
		 // Current credits go in first and historic ones after; the sort below sets the final
		 // order.
		 List<Credito> creditos = new LinkedList<Credito>();
		 if (creditosDerechohabiente != null) creditos.addAll(creditosDerechohabiente);
		 if (creditosHistoricos != null) {
			 System.out.println("<<<<<<< creditos historicos - "+creditosHistoricos.size());
			 creditos.addAll(creditosHistoricos);
		 }
		 // With no credits at all, the FiltroVO carries only the RENRIVAN, with no scores or
		 // ratings.
		 if (creditos.size() == 0) {
			 //sin creditos solo se regresa el numero de renrivan
			 FiltroVO filtro = new FiltroVO();
			 filtro.setNumRenrivan(derechohabiente.getNumRenrivan());
			 return filtro;
		 }
		 
		 //ordena los creditos por fecha de otorgamiento
		 Collections.sort(creditos, new CreditoFechaComparator());
		 System.out.println("<<<<<<< ordeno creditos por fecha");
		 // CreditoFechaComparator sorts ascending, so the last index holds the latest fecha de
		 // otorgamiento. That credit supplies the saldo, the pensionado check, the plazo and the
		 // report's credit section.
		 Credito ultimoCredito = null;
		 // The latest credit's numeroPrestamo is the key for its orders, payments and saldo below.
		 // Double.equals against it picks out that credit's lists inside the loop.
		 Double ultimoCreditoNumero = (double)0;
		 if (creditos.size() > 0) {
			 ultimoCredito = creditos.get(creditos.size()-1);
			 ultimoCreditoNumero = creditos.get(creditos.size()-1).getNumeroPrestamo();
		 }
		 
		 //Obtiene la orden de descuento y pagos de cada credito
		 Map<Double,List<OrdenDescuento>> ordenesDescuento = new HashMap<Double,List<OrdenDescuento>>(4);
		 List<OrdenDescuento> ordenDescuentoUltimoCredito = null;
		 Map<Double,List<PagoPrestamoDAOVO>> pagosPrestamos = new HashMap<Double,List<PagoPrestamoDAOVO>>();
		 List<PagoPrestamoDAOVO> pagosUltimoPrestamo = null;
		 //Comparator para ordenar las ordenes de descuento
		 OrdenDescuentoQuincenaInicioComparator comparator = new OrdenDescuentoQuincenaInicioComparator();
		 // Two queries per credit, one for orders and one for individual payments. Each order list
		 // must be non-null for the in-place sort that follows.
		 for (Credito credito: creditos) {
			 Double numPrestamo = credito.getNumeroPrestamo();
			 List<OrdenDescuento> ordenesDescuentoCredito = ordenDescuentoDAO.consultaOrdenDescuento(numPrestamo, null, null);
			 System.out.println("<<<<<<< consulto orden de descuento por credito");
			 // Sorted in place. calcularHC, calcularMorosidad and crearFiltroReporteAcreditado
			 // treat index 0 as the earliest order and the last index as the latest.
			 // calcularMortalidad reads the pagaduría of element 0.
			 Collections.sort(ordenesDescuentoCredito, comparator);
			 System.out.println("<<<<<<< ordeno ordenes de descuento");
			 ordenesDescuento.put(numPrestamo, ordenesDescuentoCredito);
			 List<PagoPrestamoDAOVO> pagosPrestamo = pagoPrestamoDAO.consultaPagosIndividualizados(numPrestamo, -1);
			 System.out.println("<<<<<<< consulto pagos individualizados");
			 pagosPrestamos.put(numPrestamo, pagosPrestamo);
			 // Picks out the latest credit's lists for the report's regularized range, payment
			 // count and paid amount.
			 if (numPrestamo.equals(ultimoCreditoNumero)) {
				 ordenDescuentoUltimoCredito = ordenesDescuentoCredito;
				 pagosUltimoPrestamo = pagosPrestamo;
			 }
		 }
		 
		 //consulta el saldo
		 Saldo saldo = saldosDAO.consultaSaldo(ultimoCreditoNumero);
		 System.out.println("<<<<<<< consulto saldos");
		 
		 //calcula si es ramo pensionado
		 boolean isPensionado = false;
		 // Pensionado is decided by the latest credit's ramo and then applied to every credit in
		 // calcularHC, which switches quincena counting to 12 per year.
		 if (ultimoCredito != null && ultimoCredito.getCatPagaduria() != null && ultimoCredito.getCatPagaduria().getCatRamo() != null) {
			 isPensionado = ramoPensionadoDAO.esRamoPensionado(ultimoCredito.getCatPagaduria().getCatRamo().getIdCatRamo());
		 }
		 System.out.println("<<<<<<< consulto es pensionado");
		 
		 //calcula el factor S
		 int s = calcularFactorS(derechohabiente);
		 System.out.println("<<<<<<< calculo factor s");
		 
		 //calcula el plazo
		 double plazo = calcularPlazo(ultimoCredito);
		 System.out.println("<<<<<<< calculo plazo");
		 
		 //calcula historial crediticio
		 double hc = 0.0;
		 // HC needs at least two credits; otherwise it stays 0.0, which selects the HC0 weight set
		 // below. A computed HC of exactly 0.0 selects that set as well.
		 if (creditos.size() > 1) {
			 hc = calcularHC(creditos, ordenesDescuento, pagosPrestamos, isPensionado);
		 }
		 System.out.println("<<<<<<< calculo hc");
		 System.out.println("<<<<<<< valor hc - "+hc);
		 
		 //calcula mortalidad de tablas
	     double mortalidad = 0.0;
	     // Mortalidad needs the latest credit to have at least one order, because the entidad
	     // federativa comes from the earliest order's pagaduría.
	     if (derechohabiente != null && ordenDescuentoUltimoCredito != null &&  ordenDescuentoUltimoCredito.size() > 0) {
	    	 mortalidad = calcularMortalidad(derechohabiente, ordenDescuentoUltimoCredito.get(0));
	     }
	     System.out.println("<<<<<<< calculo mortalidad");
	     
	     //calcula la morosidad de ramos pagaduria
	     morosidadRamo = 0.0;
	     if (calcularMorosidadRamo) {
		     if (ultimoCredito != null && ultimoCredito.getCatPagaduria() != null) {
		     }
	     }
	     System.out.println("<<<<<<< calculo morosidad ramo");
		 
	     //calcula AR A
		 double pondSa = 0.0;
		 double pondPa = 0.0;
		 double pondHC = 0.0;
		 double pondM = 0.0;
		 double pondMR = 0.0;
		 double calf = 0.0;
		 // Example with every weight 0.2, s = 1, plazo = 0.5, hc = 0.8, mortalidad = 0.99 and
		 // morosidadRamo = 0.0: 0.2 + 0.1 + 0.16 + 0.198 + 0.0 = 0.658. The HC0 branch drops the
		 // HC term and reads the AR_PON_HC0 weights instead.
		 if (hc != 0.0) {
			 pondSa = getValorVariable("AR_PON_S");
			 pondPa = getValorVariable("AR_PON_P");
			 pondHC = getValorVariable("AR_PON_HC");
			 pondM = getValorVariable("AR_PON_M");
			 pondMR = getValorVariable("AR_PON_MR");
		     calf =  (pondSa*s)+(pondPa*plazo)+(pondHC*hc)+(pondM*mortalidad)+(pondMR*morosidadRamo);
		 } else {
			 pondSa = getValorVariable("AR_PON_HC0_S");
			 pondPa = getValorVariable("AR_PON_HC0_P");
			 pondM = getValorVariable("AR_PON_HC0_M");
			 pondMR = getValorVariable("AR_PON_HC0_MR");
			 System.out.println("<<<<<<< obtuvo valor variables");
		     calf = (pondSa*s)+(pondPa*plazo)+(pondM*mortalidad)+(pondMR*morosidadRamo);
		 }
		 System.out.println("<<<<<<< creando filtro vo");
		 // The raw factors go along with calf, so the report can show each factor next to its own
		 // catalog rating.
		 return crearFiltroReporteAcreditado(derechohabiente, ultimoCredito, ordenDescuentoUltimoCredito, saldo, pagosUltimoPrestamo,
				 s, plazo, hc, mortalidad, morosidadRamo, calf);
	 }
	 
	 /**
	  * Scores a ramo-pagaduría from its vigente discount orders in the last vencida quincena. The
	  * inputs are recuperación, justified rejections, tesorería reconciliation and payroll-load
	  * timeliness, weighted by AR_POND variables. Call order matters: calcularRecuperacion and
	  * calcularRechazosJustificados leave totals in instance fields that later lines read.
	  */
	 private FiltroVO calcularARPorRamo(CatPagaduria ramoPagaduria) {
		 System.out.println("<<<<<<< por ramo");
		 //calcula si es ramo pensionado
	     boolean pensionado = false;
	     // Pensionado comes from esRamoPensionado. A missing ramo or ramo id leaves it false, and
	     // quincenas are then counted on the 24-per-year calendar.
	     if(ramoPagaduria != null && ramoPagaduria.getCatRamo() != null && ramoPagaduria.getCatRamo().getIdCatRamo() != null){
		     if(ramoPensionadoDAO.esRamoPensionado( ramoPagaduria.getCatRamo().getIdCatRamo())){
		    	 pensionado = true;
		     }else{
		    	 pensionado = false;
		     }  
	     }
		 System.out.println("<<<<<<< verifico pensionado");
		 
		 //calcula la quincena vencida
		 QuincenaVO quincenaVencida = getQuincenaVencida(pensionado);
		 // Both bounds are built from the same quincena, so the vigentes search runs over a window
		 // whose start and end are the same date.
		 Date fechaQuincenaVencida = fechaVencimientoQuincena(quincenaVencida);
		 Date fechaInicio = fechaVencimientoQuincena(quincenaVencida);
		 
		 //calcula el numero de credito vigente del ramo PAGADURIA
		List<CreditoOtorgado> creditosVigentes = creditoOtorgadoDAO.buscarVigentesRamoPagaduria(ramoPagaduria.getId(), fechaInicio, fechaQuincenaVencida);
		System.out.println("<<<<<<< busco creditos vigentes");
		// Pensionado is recomputed here with isRamoPensionado, a findByExample on the pensionado
		// catalog, instead of reusing the flag set above.
		QuincenaVO quincenaVO = getQuincenaVencida( isRamoPensionado( ramoPagaduria  ));
		// These orders drive the placed total, the rejection lookups and the order count used in
		// actualización-info.
		List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultaOdVigentes( ramoPagaduria, quincenaVO.Anio, quincenaVO.NumQuincena );
		System.out.println("<<<<<<< consulto OD vigentes");
		 
		 //calcula AR RP
		 double recuperacion = calcularRecuperacion(ordenesDescuento, ramoPagaduria);

		 // Must run before calcularActualizacionInfo, which receives the numRechazosRamo field
		 // that this call sets.
		 double rechazos = calcularRechazosJustificados(ordenesDescuento);

		 // Without an id, tesoreria stays 0.0. With one, calcularTesoreria returns 1 minus the
		 // relative gap between the control figures and the tesorería figure.
		 double tesoreria = 0.0;
		 if(ramoPagaduria != null && ramoPagaduria.getId() != null  ){
			tesoreria = calcularTesoreria(ramoPagaduria.getId());
		 }

		 // The rejection count is set against all vigente orders: 3 rejections over 60 orders give
		 // a ci term of 0.95 inside this call.
		 double actualizacionInfo = calcularActualizacionInfo(ramoPagaduria, ordenesDescuento.size(), numRechazosRamo);
		 
		 // A local that shadows the morosidadRamo field. It stays 0.0, so AR_POND_MR multiplies
		 // zero.
		 double morosidadRamo = 0.0;
		 // Reads both instance fields; montoTotalColocado was set just above by
		 // calcularRecuperacion.
		 double montoTotalPorRecuperar = montoTotalColocado - montoRecuperado;
		 
		 double pondRE = getValorVariable("AR_POND_RE");
		 double pondRJ = getValorVariable("AR_POND_RJ");
		 double pondTE = getValorVariable("AR_POND_TE");
		 double pondAI = getValorVariable("AR_POND_AI");
		 double pondMR = getValorVariable("AR_POND_MR");
		 // Example with every weight 0.2, recuperacion 1.25, rechazos 0.75, tesoreria 0.9,
		 // actualizacionInfo 0.6 and morosidad 0.0: 0.25 + 0.15 + 0.18 + 0.12 = 0.70.
		 double calf = (pondRE*recuperacion) + (pondRJ*rechazos) + (pondTE*tesoreria) + (pondAI*actualizacionInfo) + (pondMR*morosidadRamo);
		 
		 System.out.println("<<<<<<< creando filtro vo");
		 return crearFiltroReporteRamo (ramoPagaduria, creditosVigentes.size(), montoRecuperado, montoTotalColocado, montoTotalPorRecuperar, 
				recuperacion, rechazos, tesoreria, actualizacionInfo, morosidadRamo, calf);
		 
	 }
	 
	 /**
	  * Scores a delegación. It takes the delegación's ramo-pagadurías, counts distinct vigente
	  * credits and sums recovered amounts for the current quincena on the first of them. It then
	  * weights cobranza, externos and morosidad by AR_PON_CO, AR_PON_EX and AR_PON_MO.
	  */
	 private FiltroVO calcularARPorDelegacion(CatDelegacion delegacion) {
		 System.out.println("<<<<<<< por delegacion");
		//obtiene la ramo pagaduria
		 CatPagaduria ramoExample = new CatPagaduria();
		 // Query by example with only the delegación set, so every ramo-pagaduría of that
		 // delegación matches.
		 ramoExample.setCatDelegacion(delegacion);
		 List<CatPagaduria> ramosPagadurias = ramosPagaduriasDAO.findByExampleCatRamoPagaduria(ramoExample);
		 System.out.println("<<<<<<< busco ramos pagadurias");
		 // Without matches an empty CatPagaduria is used, so the order query below runs with no
		 // ramo set.
		 CatPagaduria ramoPagaduria = new CatPagaduria();
		 if (ramosPagadurias!= null && ramosPagadurias.size() > 0) ramoPagaduria = ramosPagadurias.get(0);
		 
		 //obtiene el numero de Creditos vigentes
		 QuincenaVO quincenaActual = new QuincenaVO();
		 // Uses today's quincena, not the vencida one that the ramo calculation uses.
		 quincenaActual.Anio = Calendar.getInstance().get(Calendar.YEAR);
		 quincenaActual.NumQuincena = Quincena.getQuincena(new Date());
		 List creditosVigentesList = new ArrayList();
		 List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultaOdVigentes( ramoPagaduria, quincenaActual.Anio, quincenaActual.NumQuincena);
		 System.out.println("<<<<<<< busco ordenes descuento");
		 // Collects distinct credit ids. Orders for credits 10, 10 and 11 give two vigentes.
		 for(int i = 0; i< ordenesDescuento.size(); i++){
			if(!creditosVigentesList.contains(ordenesDescuento.get(i).getCreditoOtorgado().getIdCreditoOtorgado())){
			 	creditosVigentesList.add(ordenesDescuento.get(i).getCreditoOtorgado().getIdCreditoOtorgado());
			 }
		 }
		 
		 int creditosVigentes = creditosVigentesList.size();
		 
		 //obtiene el numero de ramos
		 Integer numRamos = ramosPagadurias.size();
		 
		 //numero de creditos vigentes
		 Integer numCreditosVigentes = creditosVigentes;
		 
		 //obtiene monto recuperado consultando en PagoPrestamo
		 Double montoRecuperado = 0.0;
		 // Inside the credit loop below, this list receives the whole estatus list on every pass,
		 // so it holds repeated entries. contieneIdCredito only tests membership, so the repeats
		 // leave the result unchanged.
		 List<CreditoOtorgado> validaVigentes = new ArrayList<CreditoOtorgado>();
		 Double numeroPrestamoRecuperado = 0.0;
		 List<PagoPrestamoDAOVO> pagosRecuperados;
		 // Fetched once and reused for every credit.
		 List<EstatusPrestamo> estatusVigentes = estatusPrestamoDAO.getAllEstatusPrestamoVigentes();
		 System.out.println("<<<<<<< busco estatus prestamo vigentes");
		 CreditoOtorgado creditoVigenteEntity;
	    	 for(int i=0; i< creditosVigentesList.size(); i++) {
	    		 // The list holds the Integer ids taken from getIdCreditoOtorgado above, which is
	    		 // why the raw element is cast to Integer.
	    		 creditoVigenteEntity = creditoOtorgadoDAO.findByIdCreditoOtorgado((Integer)creditosVigentesList.get(i));
	    		 System.out.println("<<<<<<< for creditos vigentes busco credito otorgado");
		    	 
		    	 for(int iterador = 0; iterador <estatusVigentes.size(); iterador++){
		    		 validaVigentes.add(estatusVigentes.get(iterador).getCreditoOtorgado());
		    	 }
		    	 
		    	 // Only credits that appear in some vigente estatus contribute recovered amounts.
		    	 if(contieneIdCredito(validaVigentes, creditoVigenteEntity.getIdCreditoOtorgado())){
		    		 numeroPrestamoRecuperado = creditoVigenteEntity.getNumeroPrestamo();
			    	 pagosRecuperados = pagoPrestamoDAO.consultaPagosIndividualizados(numeroPrestamoRecuperado.doubleValue(), -1);
			           System.out.println("<<<<<<< for creditos vigentes busco pagos individualizados");
			    	 
			    	 for(int j = 0; j < pagosRecuperados.size(); j++){
			    		 // Only payments individualized to the current year and quincena count; a
			    		 // payment in quincena 13 while today falls in quincena 14 is left out.
			    		 if(pagosRecuperados.get(j).getAnioIndividual() == quincenaActual.Anio.intValue() && pagosRecuperados.get(j).getQuincenaIndividual() == quincenaActual.NumQuincena.intValue()){
			    			 montoRecuperado = montoRecuperado + pagosRecuperados.get(j).getPrestamo().getMonto();
			    		 }
			    		 
			    	 }    
		    	 }
		    	 
	    	 }
	     System.out.println("<<<<<<< fin for creditos vigentes");
		 
		 //obtiene monto total colocado consultando ordenDescuento
		 Double montoTotalColocado = 0.0;
		 // The placed amount here is the sum of importes of the vigente orders of the first
		 // ramo-pagaduría.
		 for(int i =0; i<ordenesDescuento.size(); i++){
			 montoTotalColocado = montoTotalColocado + ordenesDescuento.get(i).getImporte();
		 }

		 //obtiene el monto restante por recuperar
		 Double montoPorRecuperar = montoTotalColocado - montoRecuperado;
		 
		 //obtiene la cobranza AR DEL
		 Double cobranza = 0.0;
		 // cobranza stays 0.0 on this path, so the AR_PON_CO term adds nothing.
		 System.out.println("<<<<<<< calculo cobranza");
		 
		 //obtiene los externos AR DEL
		 Double externos = 0.0;
		 // Externos combines whether factores externos exist in a recent window with the
		 // delegación's share of zona-de-riesgo credits.
		 externos = calcularExternos(delegacion);
		 System.out.println("<<<<<<< calculo externos");
		 
		 //obtiene morosidad delegacion
		 Double morosidad = calcularMorosidadDelegacion(ramosPagadurias);
		 System.out.println("<<<<<<< calculo morosidad");
		  
		 //obtiene AR DEL
		 double pondCO = getValorVariable("AR_PON_CO");
		 double pondEX = getValorVariable("AR_PON_EX");
		 double pondMO = getValorVariable("AR_PON_MO");
		 
		 // Example with weights 0.3, 0.3 and 0.4, cobranza 0.0, externos 0.5 and morosidad 0.0:
		 // calf = 0.15.
		 Double calf = (pondCO*cobranza) + (pondEX*externos)+ (pondMO*morosidad);
		 
		 //genera objeto vo
		 System.out.println("<<<<<<< creando flitro vo");
		 return crearFiltroReporteDelegacion(delegacion, numRamos, numCreditosVigentes, montoRecuperado, montoTotalColocado, montoPorRecuperar,
				cobranza, externos, morosidad, calf);
	 }
	 
	/**
	 * Linear membership test by id that skips null entries. id must be non-null, because equals is
	 * called on it.
	 */
	private static boolean contieneIdCredito(List<CreditoOtorgado> creditos, Integer id) {
		for (CreditoOtorgado credito : creditos) {
			if (credito != null && id.equals(credito.getIdCreditoOtorgado())) return true;
		}
		return false;
	}
	
	/**
	 * Every section is optional: a null derechohabiente, credit, order list, saldo or payment list
	 * leaves the matching report fields unset. The five score fields and their ratings are always
	 * filled.
	 */
	private FiltroVO crearFiltroReporteAcreditado(Derechohabiente derechohabiente, Credito ultimoCredito, List<OrdenDescuento> ordenesDescuento, Saldo saldo, List<PagoPrestamoDAOVO> pagosPrestamo,
			 int s, double plazo, double hc, double mortalidad, double morosidadRamo, double calf) {
				
		FiltroVO filtro = new FiltroVO();
		 
		//informacion acreditado
		if (derechohabiente != null) {
			filtro.setNombre( derechohabiente.getNombre());
			filtro.setRfc( derechohabiente.getRfc());
			filtro.setNumRenrivan( derechohabiente.getNumRenrivan());
		}
		
		//informacion credito actual (otorgamiento)
		String quicenaInicio = "", quicenaFin = "";
		Date fechaOtorgamiento = null;
		if (ultimoCredito != null) {
			filtro.setNumPrestamoInt(ultimoCredito.getNumeroPrestamo().intValue());
			filtro.setDescripcionTipoPrestamo(ultimoCredito.getCreditoSol().getCatTipoPrestamo().getDescripcion());
			filtro.setCreditoOtorgadoFechaOtorgamiento(ultimoCredito.getFechaOtorgamiento());
			filtro.setCreditoOtorgadoPlazo(ultimoCredito.getPlazo());
			filtro.setVPlazoPrestamo(ultimoCredito.getPlazo());
			// Format is the year followed by the quincena, with a single space before one-digit
			// quincenas. Quincena 3 gives the year followed by " 3"; quincena 14 gives the year
			// followed by "14".
			quicenaInicio = ultimoCredito.getAnioInicial()+"";
			if (ultimoCredito.getQuincenaInicial() < 10) quicenaInicio += " ";
			quicenaInicio += ultimoCredito.getQuincenaInicial();
			filtro.setCreditoOtorgadoQuincenaInicio(quicenaInicio);
			quicenaFin = ultimoCredito.getAnioFinal()+"";
			if (ultimoCredito.getQuincenaFinal() < 10) quicenaFin += " ";
			quicenaFin += ultimoCredito.getQuincenaFinal();
			filtro.setCreditoOtorgadoQuincenaFin(quicenaFin);
			
			fechaOtorgamiento = ultimoCredito.getFechaOtorgamiento();
		}
		
		//informacion credito actual (order de descuento)
		if (ordenesDescuento != null && ordenesDescuento.size() > 0) {
			//se calcula el periodo de diferimiento como la resta de la quincena de la primera orden de descuento
			//y la quincena de otorgamiento
			if (fechaOtorgamiento != null) {
				// Only quincena numbers are subtracted, not years. A first order in quincena 5 on
				// a credit granted in quincena 3 gives a deferral of 2.
				int periodoDiferimiento = ordenesDescuento.get(0).getQuincenaIni() - Quincena.getQuincena(fechaOtorgamiento); 
				filtro.setCreditoOtorgadoPeriodoDiferimiento(periodoDiferimiento);
			}
			
			// The regularized range appears only with two or more orders. It comes from the order
			// with the latest start quincena, since the list arrives sorted.
			if (ordenesDescuento.size() > 1) {
				OrdenDescuento ultimaOrden = ordenesDescuento.get(ordenesDescuento.size()-1);
				if (ultimaOrden != null) {
					quicenaInicio = ultimaOrden.getAnioInicio()+"";
					if (ultimaOrden.getQuincenaIni() < 10) quicenaInicio += " ";
					quicenaInicio += ultimaOrden.getQuincenaIni();
					filtro.setCreditoOtorgadoQuincenaInicioRegularizada(quicenaInicio);
					quicenaFin = ultimaOrden.getAnioFin()+"";
					if (ultimaOrden.getQuincenaFin() < 10) quicenaFin += " ";
					quicenaFin += ultimaOrden.getQuincenaFin();
					filtro.setCreditoOtorgadoQuincenaFinRegularizada(quicenaFin);
				}
			}
		}
		
		//informacion credito actual (saldos)
		if (saldo != null) {
			filtro.setCreditoOtorgadoSaldoCapital(saldo.getCapitalReal());
			filtro.setCreditoOtorgadoSaldoIntereses(saldo.getInteresReal());
			filtro.setCreditoOtorgadoSaldoIVA(saldo.getIvaReal());
		}
		
		//informacion credito actual (pagos)
		if (pagosPrestamo != null) {
			filtro.setCreditoOtorgadoPagosRealizados(pagosPrestamo.size());
			filtro.setVPagosCaja(pagosPrestamo.size());
			filtro.setCPagosCaja(pagosPrestamo.size());
			// Each double is turned into an exact BigDecimal and added, so the running sum adds no
			// rounding until the final doubleValue.
			BigDecimal monto = new BigDecimal(0.0);
			for (PagoPrestamoDAOVO pago: pagosPrestamo) {
				monto = monto.add(new BigDecimal(pago.getPrestamo().getMonto().doubleValue()));
			}
			filtro.setCreditoOtorgadoMontoPagosRealizados(monto.doubleValue());
		}
		
		//calificacion acreditado (s)
		System.out.println("<<<<<<< obteniendo calificaciones");
		System.out.println("<<<<<<< obteniendo AcreditadoEstatus");
		System.out.println("<<<<<<< valor - "+s);
		// Factor S is also copied into the V-prefixed field. Mortalidad and the total repeat the
		// same pattern with their V and C fields.
		filtro.setAnalisisRAcreditadoEstatus(s);
		filtro.setAnalisisRAcreditadoEstatusCalif(getCalificacion("AcreditadoEstatus", s));
		filtro.setVstatus(s);
		
		//calificacion acreditado (plazo)
		System.out.println("<<<<<<< obteniendo AcreditadoPlazo");
		System.out.println("<<<<<<< valor - "+plazo);
		filtro.setAnalisisRAcreditadoPlazo(plazo);
		filtro.setAnalisisRAcreditadoPlazoCalif(getCalificacion("AcreditadoPlazo", plazo));
		
		//calificacion acreditado (hc)
		System.out.println("<<<<<<< obteniendo AcreditadoHistorialCrediticio");
		System.out.println("<<<<<<< valor - "+hc);
		filtro.setAnalisisRAcreditadoHistorialCrediticio(hc);
		filtro.setAnalisisRAcreditadoHistorialCrediticioCalif(getCalificacion("AcreditadoHistorialCrediticio", hc));
		
		//calificacion acreditado (mortalidad)
		System.out.println("<<<<<<< obteniendo AcreditadoMortalidad");
		System.out.println("<<<<<<< valor - "+mortalidad);
		filtro.setAnalisisRAcreditadoMortalidad(mortalidad);
		filtro.setAnalisisRAcreditadoMortalidadCalif(getCalificacion("AcreditadoMortalidad", mortalidad));
		filtro.setVTasaNacionalMortalidad(mortalidad);
		filtro.setCTasaNacionalMortalidad(mortalidad);
		
		//calificacion acreditado (total)
		System.out.println("<<<<<<< obteniendo AcreditadoTotal");
		System.out.println("<<<<<<< valor - "+calf);
		// getCalificacion looks the rating text up by this key together with the numeric value.
		filtro.setAnalisisRAcreditado(calf);
		filtro.setAnalisisRAcreditadoCalif(getCalificacion("AcreditadoTotal", calf));
		filtro.setVCalificacionRiesgoTotal(calf);
		filtro.setCCalificacionRiesgoTotal(calf);

		System.out.println("<<<<<<< creo filtro vo");
		return filtro;
	}
	
	/**
	 * Builds the ramo-pagaduría VO. The ramo comes from the composite id and the pagaduría is
	 * parsed from its String id, so a non-numeric id throws NumberFormatException.
	 */
	private FiltroVO crearFiltroReporteRamo(CatPagaduria ramoPagaduria, int creditosVigentes, Double montoRecuperado, Double montoTotalColocado,
			Double montoTotalPorRecuperar, Double porcentajeRecuperacion, Double rechazosNoJustificados, Double tesoreria,
			Double actualizacionInfo, Double morosidadRamo, Double calificacionRiesgoTotal){
		
		FiltroVO filtroVO = new FiltroVO();
		filtroVO.setCatPagaduria(ramoPagaduria);  	
		filtroVO.setRamo(ramoPagaduria.getId().getIdCatRamo());
		filtroVO.setPagaduria(Integer.parseInt(ramoPagaduria.getId().getIdCatPagaduria()));
    	// The quincena de aplicación is today's quincena on the 24-per-year calendar, not the
    	// vencida one the scores used.
    	filtroVO.setAnalisisRQuincenaAplicacion(Quincena.getQuincena(new Date()));

    	filtroVO.setAnalisisRCreditosVigentes(creditosVigentes);
    	
    	filtroVO.setAnalisisRMontoRecuperado(montoRecuperado);
    	filtroVO.setVMontoRecuperado(montoRecuperado);
    	filtroVO.setAnalisisRMontoTotalColocado(montoTotalColocado);
    	filtroVO.setAnalisisRMontoPorRecuperar(montoTotalPorRecuperar);
    	filtroVO.setVMontoPorRecuperar(montoTotalPorRecuperar);
    	filtroVO.setAnalisisRRamoPorcentajeRecuperacion(porcentajeRecuperacion);
    	filtroVO.setAnalisisRRamoPorcentajeRecuperacionCalif(getCalificacion("Ramo-PagaduriaPorcentajeRecuperacion", porcentajeRecuperacion));
    	filtroVO.setAnalisisRRamoRechazosNoJustificados(rechazosNoJustificados);
    	filtroVO.setAnalisisRRamoRechazosNoJustificadosCalif(getCalificacion("Ramo-PagaduriaRechazosNoJustificados", rechazosNoJustificados));
    	filtroVO.setAnalisisRRamoTesoreria(tesoreria);
    	filtroVO.setAnalisisRRamoTesoreriaCalif(getCalificacion("Ramo-PagaduriaTesoreria", tesoreria));
    	filtroVO.setAnalisisRRamoActualizacionInfo(actualizacionInfo);
    	filtroVO.setAnalisisRRamoActualizacionInfoCalif(getCalificacion("Ramo-PagaduriaActualizacionInfo", actualizacionInfo));
    	filtroVO.setAnalisisRMorosidad(morosidadRamo);
    	filtroVO.setAnalisisRMorosidadCalif(getCalificacion("Ramo-PagaduriaMorosidadRamo", morosidadRamo));
    	filtroVO.setAnalisisRRamo(calificacionRiesgoTotal);
    	filtroVO.setAnalisisRRamoCalif(getCalificacion("Ramo-PagaduriaTotal", calificacionRiesgoTotal));
    	
		System.out.println("<<<<<<< creo filtro vo");
    	return filtroVO;
	}
	
	private FiltroVO crearFiltroReporteDelegacion(CatDelegacion delegacion, Integer numRamos, Integer creditosVigentes, Double montoRecuperado, Double montoTotalColocado, 
			Double montoPorRecuperar, Double accionesCobranza, Double externos, Double morosidad, Double arDelegacion){
		
		// Same shape as the ramo VO, but with the delegación entity and its ramo count in place of
		// a ramo-pagaduría.
		FiltroVO filtroVO = new FiltroVO();
		filtroVO.setAnalisisRDelegacionCatDelegacion(delegacion);
    	filtroVO.setAnalisisRDelegacionNumRamos(numRamos);
    	filtroVO.setAnalisisRQuincenaAplicacion(Quincena.getQuincena(new Date()));
    	
    	filtroVO.setAnalisisRCreditosVigentes(creditosVigentes);
    	filtroVO.setAnalisisRMontoRecuperado(montoRecuperado);
    	filtroVO.setAnalisisRMontoTotalColocado(montoTotalColocado);
    	filtroVO.setAnalisisRMontoPorRecuperar(montoPorRecuperar);
    	filtroVO.setAnalisisRDelegacionAccionesCobranza(accionesCobranza);
    	filtroVO.setAnalisisRDelegacionAccionesCobranzaCalif(getCalificacion("DelegacionAccionesCobranza", accionesCobranza));
    	filtroVO.setAnalisisRDelegacionExternos(externos);
    	filtroVO.setAnalisisRDelegacionExternosCalif(getCalificacion("DelegacionExternos", externos));
    	filtroVO.setAnalisisRMorosidad(morosidad);
    	filtroVO.setAnalisisRMorosidadCalif(getCalificacion("DelegacionMorosidad", morosidad));
    	filtroVO.setAnalisisRDelegacion(arDelegacion);
    	filtroVO.setAnalisisRDelegacionCalif(getCalificacion("DelegacionDelegacion", arDelegacion));
    	
    	return filtroVO;
    }
	
	//Factor s del AR ACR: 1 para los estatus "T" y "H", 0 para cualquier otro
	private int calcularFactorS(Derechohabiente derechohabiente) {
		// The derechohabiente and its status must be non-null. equals on the description is
		// case-sensitive, so "t" scores 0.
		if (derechohabiente.getCatEstatus().getDescripcion().equals("T") ||
				derechohabiente.getCatEstatus().getDescripcion().equals("H")) {
			return 1;
		} else {
			return 0;
		}
	}

	
	//plazo del AR ACR
	private double calcularPlazo(Credito credito) {
		// Ratio of the smallest maximum number of quincenas allowed for the credit's loan type to
		// the plazo granted. Example: a maximum of 48 and a plazo of 24 give 2.0; a maximum of 24
		// and a plazo of 48 give 0.5.
		if (credito == null)
			return 0.0;
		
		//obtenemos el plazo qe se otorgo al prestamo
		Integer plazoActual = credito.getPlazo();
		
		//obtenemos el o los plazos maximos por tipo de prestamo
		CatParametrosOt parametrosExample = new CatParametrosOt();
		// Query by example on the loan type alone, which returns every parameter row defined for
		// that type.
		parametrosExample.setCatTipoPrestamo(credito.getCreditoSol().getCatTipoPrestamo());
		List<CatParametrosOt> parametrosOt = catParametrosOtDAO.findByExample(parametrosExample);
		
		if (parametrosOt.size() == 0)
			return 0.0;
		
		//cuando se definieron varios plazos para el tipo de prestamo, se toma el menor (para efectos de este calculo)
		Collections.sort(parametrosOt, new CatParametrosOtMaxQuincenasComparator());
		
		// Index 0 holds the smallest maximum after the ascending sort.
		double plazomin = parametrosOt.get(0).getMaximoQuincenasPago();
		
		// plazoActual is unboxed for the division, so the result is a double ratio, not an integer
		// quotient.
		return plazomin / plazoActual;
	}
	
	/**
	 * Ascending order by maximoQuincenasPago, so calcularPlazo finds the smallest value at index
	 * 0.
	 */
	private static class CatParametrosOtMaxQuincenasComparator implements Comparator<CatParametrosOt>, Serializable {
		private static final long serialVersionUID = -8365522083233827286L;
		public int compare(CatParametrosOt catOt1, CatParametrosOt catOt2)  {
			return catOt1.getMaximoQuincenasPago().compareTo(catOt2.getMaximoQuincenasPago());
		}
	}

	/**
	 * Credit-history score. For each credit, oldest first, it rebuilds the quincena schedule from
	 * the sorted orders. Each quincena is scored by whether a payment covered the order importe,
	 * or the importe plus moratorio interest. Later credits lose 0.2 per position, and each
	 * credit's total is averaged per quincena with an alpha chosen by credit count. Only the
	 * oldest credit feeds morosidad, caja payments and the advance-payment flag.
	 */
	private double calcularHC(List<Credito> creditos, Map<Double,List<OrdenDescuento>> ordenesDescuento, Map<Double,List<PagoPrestamoDAOVO>> pagosPrestamo, 
			boolean isPensionado) {
		double hcReturn = 0.0;
		if (creditos.size() == 0) return hcReturn;
		double prestamosAnt = 0.0;
		double morosidad = 0.0;
		double pagosCaja = 0.0;
		double pagosAd = 1.0;
		
		double alpha1 = 0.0, alpha2 = 0.0, alpha3 = 0.0;
		// Two credits read the C2 pair of alphas; three or more read the C3 triple. Any credit at
		// index 2 or beyond takes alpha3.
		if (creditos.size() == 1) {
			alpha1 = getValorVariable("AR_PA_C1A1");
		} else if (creditos.size() == 2) {
			alpha1 = getValorVariable("AR_PA_C2A1");
			alpha2 = getValorVariable("AR_PA_C2A2");
		} else {
			alpha1 = getValorVariable("AR_PA_C3A1");
			alpha2 = getValorVariable("AR_PA_C3A2");
			alpha3 = getValorVariable("AR_PA_C3A3");
		}
		
		//los creditos vienen ordenados por fecha de otorgamiento
		for (int i = 0; i < creditos.size(); i++) {
			Credito credito = creditos.get(i);
			// Every credit needs a non-empty order list in the map, because its first and last
			// elements are read immediately.
			List<OrdenDescuento> odCredito = ordenesDescuento.get(credito.getNumeroPrestamo());
			OrdenDescuento primerOrden = odCredito.get(0);
			OrdenDescuento ultimaOrden = odCredito.get(odCredito.size()-1);
			// Example: orders running from quincena 20 of one year to quincena 5 of the next, on
			// the 24-per-year calendar, give 9 quincenas.
			int numQuincenas = calcularQuincenasOrdenDescuento(primerOrden, ultimaOrden, isPensionado);
			List<QuincenaVO> quincenas = crearQuincenasOrdenDescuento(odCredito, numQuincenas, isPensionado);
			List<PagoPrestamoDAOVO> pagos = pagosPrestamo.get(credito.getNumeroPrestamo());
			// j is the credit index, so each quincena of a credit is deducted j*0.2: nothing for
			// the first, 0.2 for the second and 0.4 for the third.
			int j = i;
			double sumaPrestamosAnt = 0.0;
			int cantidadPagosCaja = 0;
			boolean hasPagosAd = false;
			double montoAcumulado = 0.0;
			double montoAcumuladoPagado = 0.0;
			if (i == 0) {
				// calcularMorosidad removes every payment it matches from the list it receives.
				// That is the same list the quincena loop below scans, so for the oldest credit
				// the loop sees only the payments calcularMorosidad left behind.
				morosidad =  calcularMorosidad(credito, odCredito, pagos, isPensionado);
			}
			for (int q = 0; q < numQuincenas; q++) {
				double liPrestamosAnt = 0.0;
				double liPagoCaja = 0.0;
				QuincenaVO quincena = quincenas.get(q);
				// montoAcumulado sums order importes and montoAcumuladoPagado sums matched
				// payments, both only for the oldest credit, to detect paying ahead.
				if (i == 0) montoAcumulado += quincena.OrdenDescuento.getImporte();
				// Scans the payments of this quincena. The first one that covers either the
				// importe or the debt sets the quincena's value and ends the scan; payments in
				// other quincenas are skipped.
				for (PagoPrestamoDAOVO pago: pagos) {
					if (!quincena.Anio.equals(pago.getAnioIndividual()) ||
							!quincena.NumQuincena.equals(pago.getQuincenaIndividual())) continue; 
					if (i == 0) montoAcumuladoPagado += pago.getPrestamo().getMonto();
					// Full coverage of the order importe scores AR_PA_C1A1_UL. A CAJA payment on
					// the oldest credit also adds to liPagoCaja and to the caja count.
					if (quincena.OrdenDescuento.getImporte().compareTo(pago.getPrestamo().getMonto()) <= 0) {
						liPrestamosAnt = getValorVariable("AR_PA_C1A1_UL");
						if (i == 0 && pago.getPrestamo().getFormaPago().getDescripcion().equals("CAJA")) {
							liPagoCaja += getValorVariable("AR_PA_C1A1_UL");
							cantidadPagosCaja++;
						}
						break;
					}
					// A payment below the importe is compared with monto × porcentaje of the first
					// moratorio-interest row, plus the importe. Example: importe 500 and a row of
					// 100 × 0.05 give a debt of 505, so a payment of 400 does not score. With no
					// row the debt is 0, so any payment of zero or more scores AR_PA_C1A3_UL, and
					// a CAJA one adds AR_PA_C1A4_UL.
					InteresMoratorio imExample = new InteresMoratorio();
					imExample.setAnio(quincena.Anio);
					imExample.setQuincena(quincena.NumQuincena);
					imExample.setCreditoOtorgado(quincena.OrdenDescuento.getCreditoOtorgado());
					List<InteresMoratorio>  ims = interesMoratorioDAO.findByExample(imExample);
					Double deuda = new Double(0);
					if (ims != null && ims.size() > 0) {
						deuda = (ims.get(0).getMonto()*ims.get(0).getPorcentaje())+quincena.OrdenDescuento.getImporte();
					}
					if (pago.getPrestamo().getMonto().compareTo(deuda) >= 0) {
						liPrestamosAnt = getValorVariable("AR_PA_C1A3_UL");
						if (i == 0 && pago.getPrestamo().getFormaPago().getDescripcion().equals("CAJA")) {
							liPagoCaja += getValorVariable("AR_PA_C1A4_UL");
							cantidadPagosCaja++;
						}
						break;
					}
				}
				// Unpaid quincenas still take the position penalty: on the third credit, an unpaid
				// quincena adds -0.4.
				sumaPrestamosAnt += liPrestamosAnt-(j*0.2);
				if (i == 0) {
					System.out.println("<<<<<<< valor liPagoCaja - "+liPagoCaja);
					System.out.println("<<<<<<< valor cantidadPagosCaja - "+cantidadPagosCaja);
					// liPagoCaja restarts every quincena while cantidadPagosCaja keeps counting.
					// pagosCaja therefore ends as the last quincena's caja value divided by all
					// caja payments so far, or 0 when that quincena had none but earlier ones did.
					if (cantidadPagosCaja != 0) pagosCaja = liPagoCaja/cantidadPagosCaja;
				}
				// Once the cumulative amount paid on the oldest credit exceeds the cumulative
				// amount due, pagosAd drops from 1.0 to 0.0 and stays there. Example: 500 due each
				// quincena with scanned payments of 400 and then 700 gives 1100 > 1000 at the
				// second quincena.
				if (i == 0 && !hasPagosAd && montoAcumuladoPagado > montoAcumulado) {
					hasPagosAd = true;
					pagosAd = 0.0;
				}
			}
			
			double alpha = 0.0;
			if (i == 0) {
				alpha = alpha1;
			} else if (i == 1) {
				alpha = alpha2;
			} else {
				alpha = alpha3;
			}
			
			// Example: quincena values summing to 10 over 20 quincenas, with alpha 0.5, add 0.25.
			prestamosAnt += (sumaPrestamosAnt*alpha)/numQuincenas; 
		}
		
		double pondPA = getValorVariable("AR_POND_PA");
		double pondMA = getValorVariable("AR_POND_MA");
		double pondPC = getValorVariable("AR_POND_PC");
		double pondPAD = getValorVariable("AR_POND_PAD");
		
		System.out.println("<<<<<<< valor pondPA - "+pondPA);
		System.out.println("<<<<<<< valor prestamosAnt - "+prestamosAnt);
		System.out.println("<<<<<<< valor pondMA - "+pondMA);
		System.out.println("<<<<<<< valor morosidad - "+morosidad);
		System.out.println("<<<<<<< valor pondPC - "+pondPC);
		System.out.println("<<<<<<< valor pagosCaja - "+pagosCaja);
		System.out.println("<<<<<<< valor pondPAD - "+pondPAD);
		System.out.println("<<<<<<< valor pagosAd - "+pagosAd);
		
		// Example with weights 0.4, 0.3, 0.2 and 0.1, prestamosAnt 0.25, morosidad 0.5, pagosCaja
		// 0.0 and pagosAd 1.0: 0.1 + 0.15 + 0 + 0.1 = 0.35.
		hcReturn = (pondPA*prestamosAnt)+(pondMA*morosidad)+(pondPC*pagosCaja)+(pondPAD*pagosAd); 
		return hcReturn;
	}
	
	private double calcularMortalidad(Derechohabiente derechohabiente, OrdenDescuento od) {
		// The entidad federativa is reached through the order's pagaduría and then its delegación;
		// each link must be non-null.
		CatEntidadFed entidad = od.getCatPagaduria().getCatDelegacion().getCatEntidadFed();
		
		Calendar fechaNacimiento = new GregorianCalendar();
		fechaNacimiento.setTime(derechohabiente.getFechaNacimiento());
		Calendar hoy = new GregorianCalendar();
		// Age in whole years. Within the birth month, a day on or before the birth day still
		// counts the year as incomplete: for someone born on the 10th, on the 10th of the birth
		// month the age is one less than the difference of years, and on the 11th it equals that
		// difference.
		int edad = hoy.get(Calendar.YEAR ) - fechaNacimiento.get(Calendar.YEAR);
		int months = hoy.get(Calendar.MONTH ) - fechaNacimiento.get(Calendar.MONTH );
		if (months == 0) {
			if (hoy.get(Calendar.DAY_OF_MONTH ) <= fechaNacimiento.get(Calendar.DAY_OF_MONTH )) {
				edad--;
			}
		} else if (months < 0) {
			edad--;
		}
		
		// Looks up the mortality row by sexo, age and entidad. The row must exist, because its
		// porcentaje is read directly.
		CatIndMortalidad indice = mortalidadDAO.consulta(derechohabiente.getSexo(), edad, entidad);
		// With the formula below, an index of 0.1 gives 1 - 0.01 = 0.99.
		double indiceMortalidad = indice.getPorcentaje();
		
		//Regresa 1-(t^2); donde t es el indice de mortalidad de la entidad federativa, edad y sexo del acreditado
		return 1-Math.pow(indiceMortalidad, 2);
	}
	
	//las ordenes de descuento deben venir ordenadas por quincena de inicio
	private double calcularMorosidad(Credito credito, List<OrdenDescuento> ordenesDescuento, List<PagoPrestamoDAOVO> pagosPrestamo, boolean isPensionado) {
		// Builds the quincena schedule from the first and last orders and counts quincenas without
		// a positive payment. It adds y-weighted parts at fixed checkpoints and scales the total
		// by a factor that falls as unpaid quincenas grow. Matched payments are removed from the
		// list the caller passed in.
		OrdenDescuento primerOrden = ordenesDescuento.get(0);
		OrdenDescuento ultimaOrden = ordenesDescuento.get(ordenesDescuento.size()-1);
		int numQuincenas = calcularQuincenasOrdenDescuento(primerOrden, ultimaOrden, isPensionado);
		List<QuincenaVO> quincenasVO = crearQuincenasOrdenDescuento(ordenesDescuento, numQuincenas, isPensionado);
		double morosidad = 0.0;
		double y1 = 0.0, y2 = 0.0, y3 = 0.0;
		// Schedules of up to 4 quincenas use one weight, up to 12 use two, and longer ones use
		// three.
		if (numQuincenas <= 4) {
			y1 = getValorVariable("AR_MA_N1Y1");
		} else if (numQuincenas <= 12) {
			y1 = getValorVariable("AR_MA_N2Y1");
			y2 = getValorVariable("AR_MA_N2Y2");
		} else {
			y1 = getValorVariable("AR_MA_N3Y1");
			y2 = getValorVariable("AR_MA_N3Y2");
			y3 = getValorVariable("AR_MA_N3Y3");
		}
		int quincenasMoroso = 0;
		for (int q = 0; q < numQuincenas; q++) {
			QuincenaVO quincena = quincenasVO.get(q);
			boolean isMoroso = true;
			for (int i = 0; i < pagosPrestamo.size(); i++) {
				PagoPrestamoDAOVO pago = pagosPrestamo.get(i);
				if (quincena.Anio.equals(pago.getAnioIndividual()) &&
						quincena.NumQuincena.equals(pago.getQuincenaIndividual())) {
					isMoroso = false;
					// A matched payment with a null or non-positive monto still leaves the
					// quincena counted as unpaid, and the payment is consumed all the same.
					if (pago.getPrestamo().getMonto() == null || pago.getPrestamo().getMonto() <= 0) {
						isMoroso = true;
					}
					// Consuming the match stops that payment from counting for another quincena.
					// Because the list belongs to the caller, the caller sees it shrink.
					pagosPrestamo.remove(i);
					break;
				}
			}
			if (isMoroso) quincenasMoroso++;
			// For a schedule longer than 4, the first part is added at q = 4. With 2 unpaid among
			// the first five quincenas by then, it adds 2 × y1 / 4.
			if (q == Math.min(numQuincenas, 4)) {
				morosidad += (quincenasMoroso*y1)/Math.min(numQuincenas,4);
			} else if (q > 4 && q == Math.min(numQuincenas, 12)) {
				morosidad += (quincenasMoroso*y2)/Math.min(numQuincenas,4);
			} else if (q > 12 && q == Math.min(numQuincenas, 12)) {
				morosidad += (quincenasMoroso*y3)/numQuincenas-12;
			}
		}
		// Example: 0 unpaid quincenas keep the factor at 1.0, 3 give 0.7, 8 give 0.2, and more
		// than 12 give 0.
		double variableI = 1.0;
		if (quincenasMoroso == 0) {
			variableI = 1.0;
		} else if (quincenasMoroso <= 4) {
			variableI = 0.7;
		} else if (quincenasMoroso >= 4 && quincenasMoroso <= 12) {
			variableI = 0.2;
		} else if (quincenasMoroso > 12) {
			variableI = 0;
		}
		
		return morosidad * variableI;
	}
	
	//AR MORA
	private double calcularMorosidadRamo(CatPagaduria ramoPagaduria) {
		// Averages calcularMorosidad over the latest credit of each derechohabiente in the
		// ramo-pagaduría. Derechohabientes without credits are left out of both the sum and the
		// count.
		List<Derechohabiente> derechohabientes = consultarAV.buscarDerechohabiente(ramoPagaduria.getId());
		int numDerechohabientes = 0;
		double morosidad = 0.0;
		for (Derechohabiente derechohabiente : derechohabientes) {
			//consulta el numero de credito
			List<CreditoOtorgado> creditos = creditoOtorgadoDAO.consultaUltimosCreditos(derechohabiente.getNumRenrivan(), 1);
			if (creditos != null && creditos.size() > 0) {
				CreditoOtorgado credito = creditos.get(0);
				numDerechohabientes++;
				Double numPrestamo = credito.getNumeroPrestamo();
				// The orders go to calcularMorosidad in the order the DAO returns them; no sort
				// happens here.
				List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultarOrdenDescuento(0, numPrestamo);
				List<PagoPrestamoDAOVO> pagosPrestamo = pagoPrestamoDAO.consultaPagosIndividualizados(numPrestamo, -1);
				boolean isPensionado = false;
				// The same pensionado lookup runs once per derechohabiente, although the ramo does
				// not change inside the loop.
				if(ramoPensionadoDAO.esRamoPensionado( ramoPagaduria.getCatRamo().getIdCatRamo())){
			    	 isPensionado = true;
			     }else{
			    	 isPensionado = false;
			     }
				morosidad += calcularMorosidad(credito, ordenesDescuento, pagosPrestamo, isPensionado);
			}
		}
		System.out.println("<<<<<<< calculo morosidad ramo 2");
		// Example: morosidades of 0.2 and 0.4 over two derechohabientes give 0.3.
		return morosidad / numDerechohabientes;
	}
	
	//AR RTTV
	private double calcularRecuperacion(List<OrdenDescuento> ordenesDescuento, CatPagaduria ramoPagaduria) {
		//obtener de las ordenes de descuento, el monto total colocado
		montoTotalColocado = 0.0;
		// The placed amount is the sum of the vigente orders' importes. It stays in the
		// montoTotalColocado field, where calcularARPorRamo reads it.
		for (OrdenDescuento od: ordenesDescuento) {
			montoTotalColocado += od.getImporte();
		}
		boolean isPensionado = isRamoPensionado(ramoPagaduria);
		QuincenaVO quincenaVencida = getQuincenaVencida(isPensionado);
		// Payments of the ramo-pagaduría for the vencida quincena, counted on the 12- or
		// 24-per-year calendar as the ramo requires.
		double montoRecuperado = pagoPrestamoDAO.consultaPagos(ramoPagaduria.getId(), quincenaVencida.Anio.intValue(), quincenaVencida.NumQuincena.intValue());
		System.out.println("<<<<<<< calculo recuperacion");
		// Placed over recovered: 10000 placed and 8000 recovered give 1.25.
		return montoTotalColocado / montoRecuperado;
	}
	
	//AR RJ
	private double calcularRechazosJustificados(List<OrdenDescuento> ordenesDescuento) {
		
		// One rejection lookup per order id; an order with no rejection row adds nothing.
		List<Integer> idOD = new ArrayList<Integer>();
		
		for(OrdenDescuento od:ordenesDescuento){
			idOD.add(od.getIdOrdenDescuento());
		}
		
		//Obtener las ordenes rechazadas por ramo pagaduria
		List<OdRechazada> odRechazadas = new ArrayList<OdRechazada>();
		// The same example object is reused, with a fresh OrdenDescuento set on each pass.
		OdRechazada ejemplo = new OdRechazada();
		List<OdRechazada> obtenidas = new ArrayList<OdRechazada>();
		
		for(Integer idOdInd : idOD){
			ejemplo.setOrdenDescuento(new OrdenDescuento());
			ejemplo.getOrdenDescuento().setIdOrdenDescuento(idOdInd);
			obtenidas = odRechazadaDAO.findByExample(ejemplo);
			
			// Takes the first match for each order; an order with no rejection row is skipped.
			if (!obtenidas.isEmpty()) odRechazadas.add(obtenidas.get(0));
		}
		// Count of orders that have a rejection row. calcularActualizacionInfo later receives it
		// as numRechazosRamo.
		numRechazosRamo = odRechazadas.size();
		
		double rechazosValidos = 0.0;
		for (OdRechazada odR : odRechazadas) {
			// A rejection counts as justified when its catalog entry's idValido is the string "1".
			if (odR.getCatRechazoOd().getIdValido().equals("1"))
				rechazosValidos += 1.0;
		}
		System.out.println("<<<<<<< calculo rechazos justificados");
		// Example: 3 of 4 rejections with idValido "1" gives 0.75. No rejections gives 0.0.
		return odRechazadas.isEmpty() ? 0.0 : rechazosValidos/odRechazadas.size();
	}
	
	//AR TE
	private double calcularTesoreria(CatPagaduriaId ramoPagaduria) {
		int quincena;
		// Uses the quincena before today's: in quincena 1 it moves to quincena 24 of the previous
		// year; otherwise it subtracts one.
		int anio = Calendar.getInstance().get(Calendar.YEAR);
		
		if(Quincena.getQuincena(new Date()) == 1){
			quincena = 24;
			anio--;
		}else{
			quincena = Quincena.getQuincena(new Date()) - 1;			
		}
		
		CifrasCtrlNom cifrasControl = cifrasControldDAO.findByRamPagQuiAn(ramoPagaduria.getIdCatRamo(), ramoPagaduria.getIdCatPagaduria(), quincena, anio);
		
		// Missing control figures, or a missing discount total, leave montosPersonales at 0.
		double montosPersonales = 0;
		if (cifrasControl != null && cifrasControl.getDescuentoCreditoPersonal() != null) {
			montosPersonales = cifrasControl.getDescuentoCreditoPersonal();
		}
		
		List datosTesoreria = new ArrayList();
		// Any failure of the tesorería service is printed and leaves the list empty, so tesoreria
		// falls back to 0.0.
		try {
			if(ramoPagaduria != null && ramoPagaduria.getIdCatPagaduria() != null && ramoPagaduria.getIdCatRamo() != null){
				datosTesoreria = tesoreriaService.getConciliacionGlobal(
						Integer.parseInt(ramoPagaduria.getIdCatPagaduria()), ramoPagaduria.getIdCatRamo(), 
						quincena, anio);				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		double tesoreria;
		if (!datosTesoreria.isEmpty()) {
			// The first element is cast to Double; any other type throws ClassCastException.
			tesoreria = (Double)datosTesoreria.get(0); 
		}
		else {	
			tesoreria = 0.0;
		} 
		System.out.println("<<<<<<< calculo tesoreria");
		// One minus the gap, relative to the larger figure. 1000 against 900 gives 1 - 100/1000 =
		// 0.9. With tesorería at 0.0 and 1000 in the control figures, the result is 0.0.
		return 1 - (Math.abs(montosPersonales-tesoreria)/Math.max(montosPersonales,tesoreria));
	}
	
	//AR AI
	private double calcularActualizacionInfo(CatPagaduria ramoPagaduria, int numOrdenesDescuento, int numRechazos) {
		
		// Scores how promptly payroll was loaded over the last six quincenas, or three for
		// pensionado ramos. It combines that with the share of orders that were not rejected,
		// weighted by AR_PON_AN and AR_PON_CI.
		boolean isRamoPensionado = isRamoPensionado(ramoPagaduria);
		List<QuincenaVO> quincenas = new ArrayList<QuincenaVO>();
		QuincenaVO quincenaActual = new QuincenaVO();
		quincenaActual.Anio = Calendar.getInstance().get(Calendar.YEAR);
		quincenaActual.NumQuincena = Quincena.getQuincena(new Date());
		
		// quincenasAnio doubles as the wrap counter: each step that crosses into the previous year
		// takes its value and then decrements it.
		int quincenasAnio = isRamoPensionado ? 12 : 24; 
		int quincenasCalcular = isRamoPensionado ? 3 : 6;
		for (int i = 1; i <= quincenasCalcular; i++) {
			QuincenaVO quincena = new QuincenaVO();
			// Example on the 24-per-year calendar, in quincena 2: i = 1 gives quincena 1 of this
			// year, i = 2 gives quincena 24 of the previous year, and i = 3 gives quincena 23.
			if (quincenaActual.NumQuincena-i > 0) {
				quincena.Anio = quincenaActual.Anio;
				quincena.NumQuincena = quincenaActual.NumQuincena-i;
			} else {
				quincena.Anio = quincenaActual.Anio - 1;
				quincena.NumQuincena = quincenasAnio--; 
			}
			quincenas.add(quincena);
		}
		List<Nomina> nominas = new ArrayList<Nomina>();
		// One example object is reused. Each query returns the pagaduría's nóminas for one
		// quincena, and all results are collected.
		Nomina nomina = new Nomina();
		for (QuincenaVO quincena: quincenas) {
			nomina.setAnio(quincena.Anio);
			nomina.setQuincena(quincena.NumQuincena);
			nomina.setCatPagaduria(ramoPagaduria);
			nominas.addAll(nominaDAO.findByExample(nomina));
		}
		
		double nom1 = getValorVariable("AR_AI_N1");
		double nom2 = getValorVariable("AR_AI_N2");
		double nom3 = getValorVariable("AR_AI_N3");
		double alpha1 = getValorVariable("AR_AI_A1");
		double alpha2 = getValorVariable("AR_AI_A2");
		double alpha3 = getValorVariable("AR_AI_A3");
		double alpha4 = getValorVariable("AR_AI_A4");
		double cargaNomina = 0.0;
		for (Nomina n: nominas) {
			int estatusNomina = n.getCargaNomina().getCatEstatusNom().getIdEstatusNomina();
			// Status id 7 takes AR_AI_N1, ids 4 to 6 take AR_AI_N2, and any other id takes
			// AR_AI_N3.
			double estatus = estatusNomina == 7 ? nom1 : (estatusNomina >= 4 && estatusNomina <= 6 ? nom2 : nom3); 
				
			double alpha = 0.0;
			//se obtiene la fecha de vencimiento
			Calendar fechaVencimiento = new GregorianCalendar();
			fechaVencimiento.set(Calendar.YEAR, n.getAnio());
			fechaVencimiento.set(Calendar.DAY_OF_MONTH, 1);
			if (isRamoPensionado) {
				fechaVencimiento.set(Calendar.MONTH, n.getQuincena()-1);
			} else {
				fechaVencimiento.set(Calendar.MONTH, ((int) Math.ceil((double) n.getQuincena() / 2))-1);
			}
			fechaVencimiento.set(Calendar.DAY_OF_MONTH, fechaVencimiento.getActualMaximum(Calendar.DAY_OF_MONTH));

			Calendar fechaCarga = new GregorianCalendar();
			fechaCarga.setTime(n.getCargaNomina().getFechaCarga());
			
			// Days late are a difference of day-of-year values. A load three days after the due
			// month's last day gives 3.
			int dias = fechaCarga.get(Calendar.DAY_OF_YEAR) - fechaVencimiento.get(Calendar.DAY_OF_YEAR);
			
			// Up to 5 days takes alpha1, 6 to 15 takes alpha2, 16 to 30 takes alpha3, and more
			// takes alpha4. Early loads give negative days and take alpha1.
			if (dias <= 5) {
				alpha = alpha1;
			} else if (dias >= 6 && dias <= 15) {
				alpha = alpha2;
			} else if (dias <= 30) {
				alpha = alpha3;
			} else {
				alpha = alpha4;
			}
			
			// The sum runs over every nómina found, so more nóminas in the window give a larger
			// total.
			cargaNomina += (estatus*alpha);
		}
		double ci = 0;
		// Share of orders not rejected: 3 rejections over 60 orders give 0.95. With no orders, ci
		// stays at 0.
		if(numOrdenesDescuento != 0){
			ci = 1-((double) numRechazos/numOrdenesDescuento);
		}
		
		double pondAN = getValorVariable("AR_PON_AN");
		double pondCI = getValorVariable("AR_PON_CI");

		System.out.println("<<<<<<< calculo actualizacion info");
		return (pondAN*cargaNomina) + (pondCI*ci);
	}
	
	//AR ACD D
	private double calcularAccionesCobranza(List<CatPagaduria> ramosPagadurias) {
		// Acciones-de-cobranza score for a set of ramo-pagadurías around the quincena before the
		// vencida one. Per credit it counts unpaid quincenas; from the fourth on, each quincena
		// scores the citatorios and checks for a payment 15 days later. When the second citatorio
		// also goes unanswered, it scores how soon an estatus alterno followed. Ratios over
		// credits in the status lists built here, over payment types 41 to 49 and over saldos
		// complete it.
		List<Integer> idsEstatusAlt50s = new ArrayList<Integer>();
		idsEstatusAlt50s.add(new Integer(350));
		idsEstatusAlt50s.add(new Integer(550));
		idsEstatusAlt50s.add(new Integer(850));
		List<Integer> idsEstatusAlt90s = new ArrayList<Integer>();
		idsEstatusAlt90s.add(new Integer(390));
		idsEstatusAlt90s.add(new Integer(590));
		idsEstatusAlt90s.add(new Integer(890));
		List<Integer> idsEstatusAlt51s = new ArrayList<Integer>();
		idsEstatusAlt51s.add(new Integer(351));
		idsEstatusAlt51s.add(new Integer(551));
		idsEstatusAlt51s.add(new Integer(851));
		List<Integer> idsEstatusAlt91s = new ArrayList<Integer>();
		idsEstatusAlt91s.add(new Integer(391));
		idsEstatusAlt91s.add(new Integer(591));
		idsEstatusAlt91s.add(new Integer(891));
		List<Integer> idsEstatusAlt82s = new ArrayList<Integer>();
		idsEstatusAlt82s.add(new Integer(382));
		idsEstatusAlt82s.add(new Integer(582));
		idsEstatusAlt82s.add(new Integer(882));
		List<Integer> idsEstatusAlt501s = new ArrayList<Integer>();
		idsEstatusAlt501s.add(new Integer(350));
		idsEstatusAlt501s.add(new Integer(351));
		idsEstatusAlt501s.add(new Integer(550));
		idsEstatusAlt501s.add(new Integer(551));
		idsEstatusAlt501s.add(new Integer(850));
		idsEstatusAlt501s.add(new Integer(851));
		List<Integer> idsEstatusAlt901s = new ArrayList<Integer>();
		idsEstatusAlt901s.add(new Integer(390));
		idsEstatusAlt901s.add(new Integer(391));
		idsEstatusAlt901s.add(new Integer(590));
		idsEstatusAlt901s.add(new Integer(591));
		idsEstatusAlt901s.add(new Integer(890));
		idsEstatusAlt901s.add(new Integer(891));
		List<Integer> idsEstatusAlt5060s = new ArrayList<Integer>();
		idsEstatusAlt5060s.add(new Integer(350));
		idsEstatusAlt5060s.add(new Integer(351));
		idsEstatusAlt5060s.add(new Integer(550));
		idsEstatusAlt5060s.add(new Integer(551));
		idsEstatusAlt5060s.add(new Integer(850));
		idsEstatusAlt5060s.add(new Integer(851));
		idsEstatusAlt5060s.add(new Integer(360));
		idsEstatusAlt5060s.add(new Integer(361));
		idsEstatusAlt5060s.add(new Integer(560));
		idsEstatusAlt5060s.add(new Integer(561));
		idsEstatusAlt5060s.add(new Integer(860));
		idsEstatusAlt5060s.add(new Integer(861));
		
		double gcDel = 0.0, gcRamoPag = 0.0;
		int citatorios1 = 0, citatorios2 = 0;
		double c1 = 0.0, c2 = 0.0, EEd = 0.0, EEr = 0.0, EEpi = 0.0;
		//Comparator para ordenar las ordenes de descuento
		OrdenDescuentoQuincenaInicioComparator comparator = new OrdenDescuentoQuincenaInicioComparator();
		// The window runs from the end of the quincena before the vencida one to the end of the
		// vencida one. The decrement works on the fresh object that getQuincenaVencida returns.
		QuincenaVO quincenaVencida = getQuincenaVencida(false);		
		Date fechaQuincenaVencida = fechaVencimientoQuincena(quincenaVencida);
		if (quincenaVencida.NumQuincena == 1) {
			quincenaVencida.Anio--;
			quincenaVencida.NumQuincena = 24;
		} else {
			quincenaVencida.NumQuincena--;
		}
		Date fechaInicioQuincena = fechaVencimientoQuincena(quincenaVencida);
		System.out.println("<<<<<<< inicio for ramos pagadurias");
		System.out.println("<<<<<<< size - "+ramosPagadurias.size());
		for (CatPagaduria ramoPagaduria: ramosPagadurias) {
			// The per-ramo counters restart here. gcDel and EEd accumulate across ramos and are
			// averaged after the loop.
			gcRamoPag = 0.0;
			citatorios1 = 0;
			citatorios2 = 0;
			c1 = 0.0;
			c2 = 0.0;
			EEr = 0.0;
			EEpi = 0.0;
			List<CreditoOtorgado> creditosVigentes = creditoOtorgadoDAO.buscarVigentesRamoPagaduria(ramoPagaduria.getId(), fechaInicioQuincena, fechaQuincenaVencida);
			System.out.println("<<<<<<< busco vigentes ramo pagaduria");
			System.out.println("<<<<<<< inicio for 2 creditos vigentes");
			for (CreditoOtorgado credito: creditosVigentes) {
				List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultarOrdenDescuento(null, credito.getNumeroPrestamo());
				System.out.println("<<<<<<< busco ordenes descuento");
				Collections.sort(ordenesDescuento, comparator);
				OrdenDescuento primerOrden = ordenesDescuento.get(0);
				OrdenDescuento ultimaOrden = ordenesDescuento.get(ordenesDescuento.size()-1);
				 // Pensionado comes from the derechohabiente's status "H" rather than from the
				 // ramo catalog.
				 boolean isPensionado = credito.getDerechohabiente().getCatEstatus().getDescripcion().equals("H");
				int numQuincenas = calcularQuincenasOrdenDescuento(primerOrden, ultimaOrden, isPensionado);
				System.out.println("<<<<<<< calculo quincenas orden descuento");
				List<QuincenaVO> quincenasVO = crearQuincenasOrdenDescuento(ordenesDescuento, numQuincenas, isPensionado);
				System.out.println("<<<<<<< creo quincenas od");
				List<PagoPrestamoDAOVO> pagosPrestamo = pagoPrestamoDAO.consultaPagosIndividualizados(credito.getNumeroPrestamo(), -1);
				System.out.println("<<<<<<< consulto pagos individualizados");
				int quincenasMoroso = 0;
				System.out.println("<<<<<<< inicio for 3 quincenas");
				for (int q = 0; q < numQuincenas; q++) {
					QuincenaVO quincena = quincenasVO.get(q);
					boolean isMoroso = true;
					System.out.println("<<<<<<< inicio for 4 pagos prestamo");
					for (int i = 0; i < pagosPrestamo.size(); i++) {
						PagoPrestamoDAOVO pago = pagosPrestamo.get(i);
						if (quincena.Anio.equals(pago.getAnioIndividual()) &&
								quincena.NumQuincena.equals(pago.getQuincenaIndividual())) {
							isMoroso = false;
							// Matched payments are consumed, so the same payment cannot also
							// answer a citatorio check later.
							pagosPrestamo.remove(i);
							break;
						}
					}
					System.out.println("<<<<<<< fin for 4 pagos prestamo");
					if (isMoroso) quincenasMoroso++;
					// Once four quincenas are unpaid, every later quincena of the credit repeats
					// the citatorio lookup and scoring, so a long run of arrears adds to c1 and
					// citatorios1 many times.
					if (quincenasMoroso >= 4) {
						System.out.println("<<<<<<< quincenas moroso >= 4");
						citatorios1++;
						Citatorio citatorioExample = new Citatorio();
						citatorioExample.setCreditoOtorgado(credito);
						List<Citatorio> citatorios = citatorioDAO.findByExampleOrderByNum(citatorioExample);
						System.out.println("<<<<<<< busco citatorio");
						// With fewer than two citatorios, c keeps the current date, so the check
						// that follows looks for a payment in today's quincena.
						Calendar c = new GregorianCalendar();
						if (citatorios.size() > 1) {
							System.out.println("<<<<<<< citatorios > 1");
							Citatorio citatorio1 = citatorios.get(0);
							// numeroDia 0 takes the first weight, 1 to 4 the second, and any other
							// value the third.
							if (citatorio1.getNumeroDia() == 0) {
								c1 += getValorVariable("AR_AC_C1_1");
							} else if (citatorio1.getNumeroDia() >= 1 && citatorio1.getNumeroDia() < 5) {
								c1 += getValorVariable("AR_AC_C1_2");
							} else {
								c1 += getValorVariable("AR_AC_C1_3");
							}
							c.setTime(citatorio1.getFecha());
							c.add(Calendar.DAY_OF_YEAR, 15);
						}
						if (c != null) {
							System.out.println("<<<<<<< c != null");
							QuincenaVO quincenaCitatorio = new QuincenaVO();
							quincenaCitatorio.Anio = c.get(Calendar.YEAR);
							quincenaCitatorio.NumQuincena = isPensionado ? Quincena.getQuincenaPensionado(c.getTime()) :
								 Quincena.getQuincena(c.getTime());
							boolean hayPago = false;
							System.out.println("<<<<<<< inicio for 5 pagos prestamo");
							for (int i = 0; i < pagosPrestamo.size(); i++) {
								PagoPrestamoDAOVO pago = pagosPrestamo.get(i);
								if (quincenaCitatorio.Anio.equals(pago.getAnioIndividual()) &&
										quincenaCitatorio.NumQuincena.equals(pago.getQuincenaIndividual())) {
									hayPago = true;
									pagosPrestamo.remove(i);
									break;
								}
							}
							System.out.println("<<<<<<< fin for 5 pagos prestamo");
							if (!hayPago) {
								System.out.println("<<<<<<< !hayPago");
								citatorios2++;
								if (citatorios.size() == 2) {
									System.out.println("<<<<<<< citatorios size 2");
									Citatorio citatorio2 = citatorios.get(1);
									if (citatorio2.getNumeroDia() == 0) {
										c2 += getValorVariable("AR_AC_C2_1");
									} else if (citatorio2.getNumeroDia() >= 1 && citatorio2.getNumeroDia() < 5) {
										c2 += getValorVariable("AR_AC_C2_2");
									} else {
										c2 += getValorVariable("AR_AC_C2_3");
									}
									c.setTime(citatorio2.getFecha());
									c.add(Calendar.DAY_OF_YEAR, 15);
									boolean hayPagoCitatorio2 = false;
									System.out.println("<<<<<<< inicio for 6 pagos prestamo");
									for (int i = 0; i < pagosPrestamo.size(); i++) {
										PagoPrestamoDAOVO pago = pagosPrestamo.get(i);
										if (quincenaCitatorio.Anio.equals(pago.getAnioIndividual()) &&
												quincenaCitatorio.NumQuincena.equals(pago.getQuincenaIndividual())) {
											hayPagoCitatorio2 = true;
											pagosPrestamo.remove(i);
											break;
										}
									}
									System.out.println("<<<<<<< fin for 6 pagos prestamo");
									if (!hayPagoCitatorio2) {
										System.out.println("<<<<<<< !hayPagoCitatorio2");
										EEpi++;
										Calendar fechaFinEstatus = new GregorianCalendar();
										fechaFinEstatus.setTime(citatorio2.getFecha());
										fechaFinEstatus.add(Calendar.DAY_OF_YEAR, 15);
										EstatusAltCred estatusAlt = estatusAlternoDAO.getEstatusAlterno(credito.getIdCreditoOtorgado());
										System.out.println("<<<<<<< busco estatus alterno");
										if (estatusAlt != null) {
											System.out.println("<<<<<<< estatusAlt != null");
											Calendar diaTV = new GregorianCalendar();
											diaTV.setTime(citatorio2.getFecha());
											diaTV.add(Calendar.DAY_OF_YEAR, 16);
											Calendar diaEnviado = new GregorianCalendar();
											diaEnviado.setTime(estatusAlt.getFechaEstatus());
											// Difference in day of year between the estatus date
											// and 16 days after the second citatorio. 0 or less
											// takes AR_EE_IENV1, 1 to 5 takes IENV2, and more
											// takes IENV3.
											int dias = diaEnviado.get(Calendar.DAY_OF_YEAR )-diaTV.get(Calendar.DAY_OF_YEAR);
											if (dias <= 0) {
												EEr += getValorVariable("AR_EE_IENV1");
											} else if (dias <= 5) {
												EEr += getValorVariable("AR_EE_IENV2");
											} else {
												EEr += getValorVariable("AR_EE_IENV3");
											}
										}
									}
								}
							} 
						}
					} 
				}
				System.out.println("<<<<<<< fin for 3 quincenas");
			}
			System.out.println("<<<<<<< fin for 2 creditos vigentes");
			
			// Per-ramo citatorio score: the average c1 per first-citatorio event plus the average
			// c2 per second-citatorio event.
			gcRamoPag = (c1/citatorios1) + (c2/citatorios2);
			gcDel += gcRamoPag;
			EEd += EEr;
		}
		System.out.println("<<<<<<< fin for ramos pagadurias");
		// Both averages divide by the number of ramo-pagadurías, including those with no vigente
		// credits.
		gcDel = gcDel/ramosPagadurias.size();
		EEd = EEd/ramosPagadurias.size();
		
		//ecr
		double ecr = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena, fechaQuincenaVencida, idsEstatusAlt901s).size();
		System.out.println("<<<<<<< busco creditos con estatus 1");
		
		//consultamos un mes anterior a ecr
		Calendar cHelper = new GregorianCalendar();
		cHelper.setTime(fechaInicioQuincena);
		cHelper.add(Calendar.MONTH, -1);
		Date fechaInicioQuincenaPasada = cHelper.getTime();
		cHelper.setTime(fechaQuincenaVencida);
		cHelper.add(Calendar.MONTH, -1);
		Date fechaQuincenaVencidaPasada = cHelper.getTime();
		double esr = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincenaPasada, fechaQuincenaVencidaPasada, idsEstatusAlt501s).size();
		System.out.println("<<<<<<< busco creditos con estatus 2");
		
		double efeRES = ecr/esr;
		double Prop = 0.0;
		double creditosET = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena, fechaQuincenaVencida, idsEstatusAlt501s).size();
		System.out.println("<<<<<<< busco creditos con estatus 3");
		
		List<Cartera> carterasTotales = new ArrayList<Cartera>();
		double carterasCT = 0.0;
		// Cartera rows are fetched only when some credit is returned for idsEstatusAlt501s in the
		// current window. carterasCT counts their detail lines, and Prop divides those credits by
		// that count.
		if(creditosET > 0.0){
			System.out.println("<<<<<<< fecha inicio quincena - "+fechaInicioQuincena);
			System.out.println("<<<<<<< fecha quincena vencida - "+fechaQuincenaVencida);
			carterasTotales = carteraDAO.consultaCarterasQuincena(fechaInicioQuincena, fechaQuincenaVencida);
			System.out.println("<<<<<<< busco carteras quincena");
		}
		
		if(!carterasTotales.isEmpty()){
			System.out.println("<<<<<<< inicio for carteras totales");
			for (int iterador = 0; iterador< carterasTotales.size(); iterador++){
				carterasCT=carterasCT+carterasTotales.get(iterador).getCarteraDetalle().size();
			}
			System.out.println("<<<<<<< fin for carteras totales");
		}
		
		Prop = creditosET/carterasCT;
		
		double res = efeRES*Prop;

		//rgj
		List<Double> creditos8250 = new ArrayList<Double>();
		// Credit numbers selected by the current window with idsEstatusAlt82s and the earlier
		// window with idsEstatusAlt50s. Their payments whose tipo caja id lies between 41 and 49
		// are summed into mrf.
		creditos8250 = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena, fechaQuincenaVencida, idsEstatusAlt82s, fechaInicioQuincenaPasada,
				fechaQuincenaVencidaPasada, idsEstatusAlt50s);
		System.out.println("<<<<<<< busco creditos con estatus 4");
		double mrf = 0.0;
		System.out.println("<<<<<<< inicio for creditos 8250");
		for (Double numCredito : creditos8250) {
			List<PagoPrestamo> pagos = pagoPrestamoDAO.consultaPagos(numCredito.doubleValue(), -1);
			System.out.println("<<<<<<< dentro de for consulto pagos");
			for (PagoPrestamo pago : pagos) {
				if (pago.getCatTipoPagCaja().getIdTipoPagCaja() >= 41
						&& pago.getCatTipoPagCaja().getIdTipoPagCaja() <= 49)
					mrf += pago.getMonto();
			}
		}
		System.out.println("<<<<<<< fin for creditos 8250");
		
		List<Double> creditos8290 = new ArrayList<Double>();
		creditos8290 = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena, fechaQuincenaVencida, idsEstatusAlt82s, fechaInicioQuincenaPasada,
				fechaQuincenaVencidaPasada, idsEstatusAlt90s);
		System.out.println("<<<<<<< busco creditos con estatus 5");
		double mr = 0.0;
		for (Double numCredito : creditos8290) {
			List<PagoPrestamo> pagos = pagoPrestamoDAO.consultaPagos(numCredito.doubleValue(), -1);
			for (PagoPrestamo pago : pagos) {
				if (pago.getCatTipoPagCaja().getIdTipoPagCaja() >= 41
						&& pago.getCatTipoPagCaja().getIdTipoPagCaja() <= 49)
					mr += pago.getMonto();
			}
		}
		
		// rgj and rgej divide the sums for the 50s and 51s selections by those for the 90s and 91s
		// selections. rg is one minus their weighted sum.
		double rgj = mrf/mr;
		
		//rgejs
		List<Double> creditos8251 = new ArrayList<Double>();
		creditos8251 = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena, fechaQuincenaVencida, idsEstatusAlt82s, fechaInicioQuincenaPasada, 
				fechaQuincenaVencidaPasada, idsEstatusAlt51s);
		System.out.println("<<<<<<< busco creditos con estatus 6");
		double mrfDE = 0.0;
		for (Double numCredito : creditos8251) {
			List<PagoPrestamo> pagos = pagoPrestamoDAO.consultaPagos(numCredito.doubleValue(), -1);
			for (PagoPrestamo pago : pagos) {
				if (pago.getCatTipoPagCaja().getIdTipoPagCaja() >= 41
						&& pago.getCatTipoPagCaja().getIdTipoPagCaja() <= 49)
					mrfDE += pago.getMonto();
			}
		}
		
		List<Double> creditos8291 = new ArrayList<Double>();
		creditos8291 = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena, fechaQuincenaVencida, idsEstatusAlt82s, fechaInicioQuincenaPasada, 
				fechaQuincenaVencidaPasada, idsEstatusAlt91s);
		System.out.println("<<<<<<< busco creditos con estatus 7");
		double mrDE = 0.0;
		for (Double numCredito : creditos8291) {
			List<PagoPrestamo> pagos = pagoPrestamoDAO.consultaPagos(numCredito.doubleValue(), -1);
			for (PagoPrestamo pago : pagos) {
				if (pago.getCatTipoPagCaja().getIdTipoPagCaja() >= 41
						&& pago.getCatTipoPagCaja().getIdTipoPagCaja() <= 49)
					mrDE += pago.getMonto();
			}
		}
		
		double rgej = mrfDE/mrDE;
		
		double pondRGJ = getValorVariable("AR_PON_RGJ");
		double pondRGEJ = getValorVariable("AR_PN_RGEJ");
		double rg = 1-((pondRGJ*rgj)+(pondRGEJ*rgej));
		
		//salj
		double mprUJ = 0.0, msiUJ = 0.0;
		Saldo s;
		// salj divides the window's payments, for credits returned with idsEstatusAlt91s, by their
		// saldo of capital plus interest plus IVA. salej repeats this for idsEstatusAlt90s.
		List<CreditoOtorgado> creditos91 = new ArrayList<CreditoOtorgado>();
		creditos91 = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena, fechaQuincenaVencida, idsEstatusAlt91s);
		System.out.println("<<<<<<< busco creditos con estatus 8");
		for (CreditoOtorgado c : creditos91) {
			List<PagoPrestamoDAOVO> pagos = pagoPrestamoDAO.consultaPagosIndividualizadosPorFecha(c.getNumeroPrestamo().doubleValue(), -1, fechaInicioQuincena, fechaQuincenaVencida);
			for (PagoPrestamoDAOVO pago : pagos)
				mprUJ += pago.getPrestamo().getMonto();
			s = saldosDAO.consultaSaldo(c.getNumeroPrestamo());
			msiUJ += s.getCapitalReal()+s.getInteresReal()+s.getIvaReal();
		}

		double salj = mprUJ/msiUJ;
		
		//sale
		double mprDE = 0.0, msiDE = 0.0;
		List<CreditoOtorgado> creditos90s = new ArrayList<CreditoOtorgado>();
		creditos90s = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena, fechaQuincenaVencida, idsEstatusAlt90s);
		System.out.println("<<<<<<< busco creditos con estatus 9");
		for (CreditoOtorgado c : creditos90s) {
			List<PagoPrestamoDAOVO> pagos = pagoPrestamoDAO.consultaPagosIndividualizadosPorFecha(c.getNumeroPrestamo().doubleValue(), -1, fechaInicioQuincena, fechaQuincenaVencida);
			for (PagoPrestamoDAOVO pago : pagos)
				mprDE += pago.getPrestamo().getMonto();
			s = saldosDAO.consultaSaldo(c.getNumeroPrestamo());
			msiDE += s.getCapitalReal()+s.getInteresReal()+s.getIvaReal();
		}

		double salej = mprDE/msiDE;
		
		double pondSALJ = getValorVariable("AR_PN_SALJ");
		double pondSALEJ = getValorVariable("AR_PN_SALE");
		double sal = (pondSALJ*salj) + (pondSALEJ*salej);

		double pondRG = getValorVariable("AR_PON_RG");
		double pondSAL = getValorVariable("AR_PON_SAL");
		// cac mixes rg and sal. The final score weights the citatorio score, the estatus timing,
		// res and cac.
		double cac = (pondRG*rg) + (pondSAL *sal);
		
		double pondGC = getValorVariable("AR_PON_GC");
		double pondEE = getValorVariable("AR_PON_EE");
		double pondRES = getValorVariable("AR_PON_RES");
		double pondCAC = getValorVariable("AR_PON_CAC");
		double calif = (pondGC*gcDel) + (pondEE * EEd) + (pondRES * res) + (pondCAC * cac);
		return calif;
	}
	
	//AR EX
	private double calcularExternos(CatDelegacion delegacion) {
		// The window length comes from AR_EXT_N, truncated to an int: 3.7 becomes 3.
		int nQuincenas = (int) getValorVariable("AR_EXT_N");
		QuincenaVO quincenaVencida = getQuincenaVencida(false);
		Date fechaQuincenaVencida = fechaVencimientoQuincena(quincenaVencida);
		int quincena = quincenaVencida.NumQuincena - nQuincenas; 
		QuincenaVO quincenaInicio = new QuincenaVO();
		// The start quincena wraps into the previous year. Vencida quincena 2 with 4 quincenas
		// back gives -2, which becomes quincena 22 of the previous year.
		if (quincena > 0) {
			quincenaInicio.NumQuincena = quincena;
			quincenaInicio.Anio = quincenaVencida.Anio;
		} 
		if (quincena <= 0) {
			quincenaInicio.NumQuincena = 24+quincena;
			quincenaInicio.Anio = quincenaVencida.Anio-1;
		}
		Date fechaInicio = fechaVencimientoQuincena(quincenaInicio);
		
		//of
		//consulta factores externos por delegacion y entre las fechas obtenidas
		int factores = 0; 
		// Any factor externo recorded for the delegación inside the window sets of to 0.0; none
		// sets it to 1.0.
		factores = factorExternoDAO.cuentaFactores(delegacion.getId(), fechaInicio, fechaQuincenaVencida);
		//si no hay registros, entonces of = 1
		boolean existeFactor = factores > 0;
		double of = existeFactor ? 0.0 : 1.0;
		
		//zr
		QuincenaVO vo = quincenaVencida;
		// vo and quincenaVencida are the same object, so this decrement also moves quincenaVencida
		// back a year. The zona-de-riesgo window ends at the vencida quincena one year earlier and
		// starts one quincena before that: vencida (Y, 10) gives (Y-1, 10) and (Y-1, 9).
		vo.Anio--;
		Date fechaFinZR = fechaVencimientoQuincena(quincenaVencida);
		if (quincenaVencida.NumQuincena == 1) {
			quincenaVencida.Anio--;
			quincenaVencida.NumQuincena = 24;
		} else {
			quincenaVencida.NumQuincena--;
		}
		Date fechaInicioZR = fechaVencimientoQuincena(quincenaVencida);
		List<CreditoOtorgado> creditosOtorgados = creditoOtorgadoDAO.consultaPrestamoZonaRiesgo(fechaInicioZR, fechaFinZR, 19);
		double montoTotal = 0.0, montoDelegacion = 0.0;
		for (CreditoOtorgado credito: creditosOtorgados) {
			// Matching relies on CatDelegacion.equals. The delegación's share is the capital,
			// interest and IVA of its matching credits over the same total for all returned
			// credits.
			if (credito.getCatDelegacion().equals(delegacion)) {
				montoDelegacion += credito.getCapitalOriginal()+credito.getInteresOriginal()+credito.getIvaOriginal();
			}
			montoTotal += credito.getCapitalOriginal()+credito.getInteresOriginal()+credito.getIvaOriginal();
		}
		double zr = 0.0;
		// With no returned credits, or a zero total, zr stays 0.0.
		if (montoTotal != 0) {
			zr = montoDelegacion/montoTotal;
		}
		
		double pondOF = getValorVariable("AR_PON_OF");
		double pondZR = getValorVariable("AR_PON_ZR");
		
		return (pondOF*of)+(pondZR*zr);
	} 
	
	//AR MOR. DEL
	private double calcularMorosidadDelegacion(List<CatPagaduria> ramosPagadurias) {
		double morosidad = 0.0;
		for (CatPagaduria ramoPagaduria: ramosPagadurias) {
		}

		return morosidad;
	}

	/**
	 * Distance in quincenas from the first order's start to the last order's end, without counting
	 * both ends. Within one year, 3 to 10 gives 7. Across years on the 24 calendar, 20 to 5 of the
	 * next year gives (24 - 20) + 5 = 9, and 3 to 10 of the next year gives 24 + 7 = 31.
	 */
	private int calcularQuincenasOrdenDescuento(OrdenDescuento primerOrden, OrdenDescuento ultimaOrden, boolean isPensionado) {
		int numQuincenas = isPensionado ? 12 : 24;
		// The years are compared first; an end year that is not later than the start year falls to
		// the same-year subtraction.
		if (ultimaOrden.getAnioFin().compareTo(primerOrden.getAnioInicio()) > 0) {
			int difanios = ultimaOrden.getAnioFin() - primerOrden.getAnioInicio();
			if (primerOrden.getQuincenaIni() > ultimaOrden.getQuincenaFin()) {
				return ((difanios-1)*numQuincenas) + (numQuincenas-primerOrden.getQuincenaIni())+ultimaOrden.getQuincenaFin();
			} else {
				return (difanios*numQuincenas) + (ultimaOrden.getQuincenaFin()-primerOrden.getQuincenaIni());
			}
		} else {
			return ultimaOrden.getQuincenaFin()-primerOrden.getQuincenaIni();
		}
	}
	
	/**
	 * Builds one QuincenaVO per quincena of the schedule. It steps forward from the first order's
	 * start, wraps after quincena 12 or 24, and tags each step with a discount order whose importe
	 * and credit calcularHC reads.
	 */
	private List<QuincenaVO> crearQuincenasOrdenDescuento(List<OrdenDescuento> ordenesDescuento, int numQuincenas, boolean isPensionado) {
		List<QuincenaVO> quincenas = new ArrayList<QuincenaVO>(numQuincenas);
		int numQuincenasAnio = isPensionado ? 12 : 24;
		// A single order tags every quincena with itself.
		if (ordenesDescuento.size() == 1) {
			OrdenDescuento od = ordenesDescuento.get(0);
			int anio = od.getAnioInicio();
			int quincena = od.getQuincenaIni();
			for (int i = 0; i < numQuincenas; i++) {
				QuincenaVO quincenaVO = new QuincenaVO();
				quincenaVO.Anio = anio;
				quincenaVO.NumQuincena = quincena;
				quincenaVO.OrdenDescuento = od;
				quincenas.add(quincenaVO);
				// Example on the 24 calendar: after quincena 24 the next step is quincena 1 of the
				// following year.
				if (quincena+1 > numQuincenasAnio) {
					quincena = 1;
					anio++;
				} else {
					quincena++;
				}
			}
		} else {
			int indexOrdenDescuento = 0;
			int quincena = 0, anio = 0;
			for (int i = 0; i < numQuincenas; i++) {
				OrdenDescuento od = ordenesDescuento.get(indexOrdenDescuento);
				if (i == 0) {
					quincena = od.getQuincenaIni();
					anio = od.getAnioInicio();
				}
				QuincenaVO quincenaVO = new QuincenaVO();
				quincenaVO.Anio = anio;
				quincenaVO.NumQuincena = quincena;
				// Each step compares its quincena with the start of the order at
				// indexOrdenDescuento and advances the index on a match. The index never goes past
				// ordenesDescuento.size()-1.
				if (indexOrdenDescuento < ordenesDescuento.size()-1) {
					OrdenDescuento od2 = ordenesDescuento.get(indexOrdenDescuento);
					QuincenaVO quincenaVO2 = new QuincenaVO();
					quincenaVO2.Anio = od2.getAnioInicio();
					quincenaVO2.NumQuincena = od2.getQuincenaIni();
					if (quincenaVO.equals(quincenaVO2)) {
						od = od2;
						indexOrdenDescuento++;
					} 
				}
				quincenaVO.OrdenDescuento = od;
				quincenas.add(quincenaVO);
				if (quincena+1 > numQuincenasAnio) {
					quincena = 1;
					anio++;
				} else {
					quincena++;
				}
			}
		}

		return quincenas;
	}
	
	/**
	 * Rating text for a value under a rating key; the catalog DAO decides which rating applies.
	 */
	private String getCalificacion(String tipo, double valor) {
		return resultARDAO.consultaCalificacion(tipo, valor);
	}
	
	/**
	 * Identifiers missing from the catalog return 0.0 and are not cached, so every later call for
	 * them queries the catalog again. A missing weight therefore drops its term from any weighted
	 * sum.
	 */
	private double getValorVariable(String id) {
		double value = 0.0;
		Double valor = variables.get(id);
		if (valor == null) {
			CatVariable variable = catVariablesDAO.findByIdentificador(id);
			if (variable != null) {
				valor = variable.getValor();
				variables.put(id, valor);
			}
		}
		if (valor != null) value = valor;
		
		return value;
	}
	
	private Date fechaVencimientoQuincena(QuincenaVO quincena) {
		Calendar cVencida = new GregorianCalendar();
		cVencida.set(Calendar.YEAR, quincena.Anio);
		// The month is ceil(q/2). Even quincenas end on the month's last day and odd ones on the
		// 16th: quincena 5 gives the 16th of March and quincena 6 the last day of March. The time
		// of day stays at the current time.
		int month = (int) Math.ceil((double) quincena.NumQuincena / 2);
		cVencida.set(Calendar.MONTH, month-1);
		if (quincena.NumQuincena % 2 == 0) {
			cVencida.set(Calendar.DAY_OF_MONTH, cVencida.getActualMaximum(Calendar.DAY_OF_MONTH));
		} else {
			cVencida.set(Calendar.DAY_OF_MONTH, 16);
		}
		
		return cVencida.getTime();
	}
	
	public QuincenaVO getQuincenaVencida(boolean isPensionado) {
		int quincena = isPensionado ? Quincena.getQuincenaPensionado(new java.util.Date()) : Quincena.getQuincena(new java.util.Date());
		Calendar calendar = new GregorianCalendar();
		QuincenaVO quincenaVO = new QuincenaVO();
		// Returns the quincena before today's: quincena 1 wraps to 24 (12 for pensionado) of the
		// previous year. A new object is returned on each call, so callers may change it.
		if (quincena == 1) {
			quincenaVO.Anio = calendar.get(Calendar.YEAR )-1;
			quincenaVO.NumQuincena = isPensionado ? 12 : 24;
		} else {
			quincenaVO.Anio = calendar.get(Calendar.YEAR);
			quincenaVO.NumQuincena = quincena-1;
		}
		
		return quincenaVO;
	}
	
	public boolean isRamoPensionado( CatPagaduria ramoPagaduria ){
		//Verifica si el ramo es pensionado o no es pensionado
	     CatRPensionado catExample = new CatRPensionado();
	     catExample.setCatRamo(ramoPagaduria.getCatRamo());
	     List<CatRPensionado> ramos = ramoPensionadoDAO.findByExample(catExample);
	     // Any catalog row for the ramo marks it as pensionado; the pagaduría plays no part.
	     if (ramos.size() > 0) {
	    	 //es pensionado
	    	 return true;
	     } 
	     //es activo
	     return false;
	}
	
	/**
	 * Mutable year and quincena pair plus the discount order that applies to it. The fields are
	 * public and are filled in by the callers.
	 */
	private static class QuincenaVO {
		public Integer Anio;
		public Integer NumQuincena;
		public OrdenDescuento OrdenDescuento;
		
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof QuincenaVO) {
				QuincenaVO quincena = (QuincenaVO) obj;
				// Equality ignores the order, so two quincenas tagged with different orders are
				// still equal. This object's Anio and NumQuincena must be non-null.
				return Anio.equals(quincena.Anio) && NumQuincena.equals(quincena.NumQuincena);
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			// Hash of Anio + NumQuincena, which is consistent with equals. Year Y with quincena 5
			// and year Y-1 with quincena 6 share a hash without being equal.
			return Integer.valueOf(Anio+NumQuincena).hashCode();
		}
	}
	
	private static class CreditoFechaComparator implements Comparator<Credito>, Serializable {
		private static final long serialVersionUID = -8091445340002243404L;
		//Orden ascendente por fecha de otorgamiento
		public int compare(Credito cred1, Credito cred2)  {
			// A null fecha throws NullPointerException. Ascending order puts the latest credit
			// last.
			return cred1.getFechaOtorgamiento().compareTo(cred2.getFechaOtorgamiento());
		}
	}
	
	private static class OrdenDescuentoQuincenaInicioComparator implements Comparator<OrdenDescuento>, Serializable {
		private static final long serialVersionUID = -8599492962694152839L;
		public int compare(OrdenDescuento od1, OrdenDescuento od2)  {
			// Compares the year followed by a zero-padded quincena as text: quincena 3 becomes the
			// year plus "03" and sorts before quincena 12, which becomes the year plus "12". Text
			// order matches numeric order while the years have four digits.
			String quincena1 = od1.getAnioInicio()+"";
			String quincena2 = od2.getAnioInicio()+"";
			if (od1.getQuincenaIni() < 10 ) quincena1 += "0";
			quincena1 += od1.getQuincenaIni();
			if (od2.getQuincenaIni() < 10 ) quincena2 += "0";
			quincena2 += od2.getQuincenaIni();
			return quincena1.compareTo(quincena2);
		}
	}

	public double promedioDelegacionCalcularAccionesCobranzaPorQuincena(List<CatDelegacion> delegaciones, int quincenaPeticion, int anioPeticion) {
		// Averages calcularAccionesCobranzaPorQuincena over the delegaciones for a requested
		// quincena and year. It returns -1.0 as soon as any delegación has no ramo-pagadurías,
		// discarding the sum built for earlier ones.
		double calif = 0.0;
		
		//obtenemos y iteramos todas las delegaciones
		for(int itera = 0; itera < delegaciones.size(); itera++ ) {
		
			// Query by example with only the delegación set, matching all of its ramo-pagadurías.
			CatPagaduria object = new CatPagaduria();
			object.setCatDelegacion( delegaciones.get(itera) );
			//consulta todas las pagadurias por delegacion
			List<CatPagaduria> pagadurias = ramosPagaduriasDAO.findByExampleCatRamoPagaduria(object);
			
			//validacion si no existen pagadurias
			if( pagadurias.size() == 0) {
				return -1.0;
			}
			//suma el promedio
			calif += calcularAccionesCobranzaPorQuincena(pagadurias, quincenaPeticion, anioPeticion);
		}
		
		//regresa el promedio
		return calif / delegaciones.size();
	}
	
	private double calcularAccionesCobranzaPorQuincena(List<CatPagaduria> ramosPagadurias, int quincenaPeticion, int anioPeticion) {
				// Same flow as calcularAccionesCobranza, but with single two-digit status ids and
				// a window derived from the requested quincena. Every ratio falls back to 0.0 when
				// its divisor is zero, and the second payment check recomputes its quincena from
				// the second citatorio's date.
				List<Integer> idsEstatusAlt50s = new ArrayList<Integer>();
				idsEstatusAlt50s.add(new Integer(50));
				List<Integer> idsEstatusAlt90s = new ArrayList<Integer>();
				idsEstatusAlt90s.add(new Integer(90));
				List<Integer> idsEstatusAlt51s = new ArrayList<Integer>();
				idsEstatusAlt51s.add(new Integer(51));
				List<Integer> idsEstatusAlt91s = new ArrayList<Integer>();
				idsEstatusAlt91s.add(new Integer(91));
				List<Integer> idsEstatusAlt82s = new ArrayList<Integer>();
				idsEstatusAlt82s.add(new Integer(82));
				List<Integer> idsEstatusAlt501s = new ArrayList<Integer>();
				idsEstatusAlt501s.add(new Integer(50));
				idsEstatusAlt501s.add(new Integer(51));
				List<Integer> idsEstatusAlt901s = new ArrayList<Integer>();
				idsEstatusAlt901s.add(new Integer(90));
				idsEstatusAlt901s.add(new Integer(91));
				List<Integer> idsEstatusAlt5060s = new ArrayList<Integer>();
				idsEstatusAlt5060s.add(new Integer(50));
				idsEstatusAlt5060s.add(new Integer(51));
				idsEstatusAlt5060s.add(new Integer(60));
				idsEstatusAlt5060s.add(new Integer(61));
				
				double gcDel = 0.0, gcRamoPag = 0.0;
				int citatorios1 = 0, citatorios2 = 0;
				double c1 = 0.0, c2 = 0.0, EEd = 0.0, EEr = 0.0, EEpi = 0.0;
				//Comparator para ordenar las ordenes de descuento
				OrdenDescuentoQuincenaInicioComparator comparator = new OrdenDescuentoQuincenaInicioComparator();
				// The window ends at the quincena before the request and starts one quincena
				// earlier.
				QuincenaVO quincenaVencida = getQuincenaVencidaPorPeticion(false, quincenaPeticion, anioPeticion);		
				Date fechaQuincenaVencida = fechaVencimientoQuincena(quincenaVencida);
				if (quincenaVencida.NumQuincena == 1) {
					quincenaVencida.Anio--;
					quincenaVencida.NumQuincena = 24;
				} else {
					quincenaVencida.NumQuincena--;
				}
				Date fechaInicioQuincena = fechaVencimientoQuincena(quincenaVencida);
				for (CatPagaduria ramoPagaduria: ramosPagadurias) {
					gcRamoPag = 0.0;
					citatorios1 = 0;
					citatorios2 = 0;
					c1 = 0.0;
					c2 = 0.0;
					EEr = 0.0;
					EEpi = 0.0;
					List<CreditoOtorgado> creditosVigentes = creditoOtorgadoDAO.buscarVigentesRamoPagaduria(ramoPagaduria.getId(), fechaInicioQuincena, fechaQuincenaVencida);
					for (CreditoOtorgado credito: creditosVigentes) {
						List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultarOrdenDescuento(null, credito.getNumeroPrestamo());
						Collections.sort(ordenesDescuento, comparator);
						OrdenDescuento primerOrden = ordenesDescuento.get(0);
						OrdenDescuento ultimaOrden = ordenesDescuento.get(ordenesDescuento.size()-1);
						 boolean isPensionado = credito.getDerechohabiente().getCatEstatus().getDescripcion().equals("H");
						int numQuincenas = calcularQuincenasOrdenDescuento(primerOrden, ultimaOrden, isPensionado);
						List<QuincenaVO> quincenasVO = crearQuincenasOrdenDescuento(ordenesDescuento, numQuincenas, isPensionado);
						List<PagoPrestamoDAOVO> pagosPrestamo = pagoPrestamoDAO.consultaPagosIndividualizados(credito.getNumeroPrestamo(), -1);
						int quincenasMoroso = 0;
						for (int q = 0; q < numQuincenas; q++) {
							QuincenaVO quincena = quincenasVO.get(q);
							boolean isMoroso = true;
							for (int i = 0; i < pagosPrestamo.size(); i++) {
								PagoPrestamoDAOVO pago = pagosPrestamo.get(i);
								if (quincena.Anio.equals(pago.getAnioIndividual()) &&
										quincena.NumQuincena.equals(pago.getQuincenaIndividual())) {
									isMoroso = false;
									pagosPrestamo.remove(i);
									break;
								}
							}
							
							if (isMoroso) quincenasMoroso++;
							if (quincenasMoroso >= 4) {
								citatorios1++;
								Citatorio citatorioExample = new Citatorio();
								citatorioExample.setCreditoOtorgado(credito);
								List<Citatorio> citatorios = citatorioDAO.findByExampleOrderByNum(citatorioExample);
								Calendar c = new GregorianCalendar();
								if (citatorios.size() > 1) {
									Citatorio citatorio1 = citatorios.get(0);
									if (citatorio1.getNumeroDia() == 0) {
										c1 += getValorVariable("AR_AC_C1_1");
									} else if (citatorio1.getNumeroDia() >= 1 && citatorio1.getNumeroDia() < 5) {
										c1 += getValorVariable("AR_AC_C1_2");
									} else {
										c1 += getValorVariable("AR_AC_C1_3");
									}
									c.setTime(citatorio1.getFecha());
									c.add(Calendar.DAY_OF_YEAR, 15);
								}
								if (c != null) {
									QuincenaVO quincenaCitatorio = new QuincenaVO();
									quincenaCitatorio.Anio = c.get(Calendar.YEAR);
									quincenaCitatorio.NumQuincena = isPensionado ? Quincena.getQuincenaPensionado(c.getTime()) :
										 Quincena.getQuincena(c.getTime());
									boolean hayPago = false;
									for (int i = 0; i < pagosPrestamo.size(); i++) {
										PagoPrestamoDAOVO pago = pagosPrestamo.get(i);
										if (quincenaCitatorio.Anio.equals(pago.getAnioIndividual()) &&
												quincenaCitatorio.NumQuincena.equals(pago.getQuincenaIndividual())) {
											hayPago = true;
											pagosPrestamo.remove(i);
											break;
										}
									}
									if (!hayPago) {
										citatorios2++;
										if (citatorios.size() == 2) {
											Citatorio citatorio2 = citatorios.get(1);
											if (citatorio2.getNumeroDia() == 0) {
												c2 += getValorVariable("AR_AC_C2_1");
											} else if (citatorio2.getNumeroDia() >= 1 && citatorio2.getNumeroDia() < 5) {
												c2 += getValorVariable("AR_AC_C2_2");
											} else {
												c2 += getValorVariable("AR_AC_C2_3");
											}
											// After the second citatorio, the payment check moves
											// to the quincena that contains its date plus 15 days.
											c.setTime(citatorio2.getFecha());
											c.add(Calendar.DAY_OF_YEAR, 15);
											quincenaCitatorio.Anio = c.get(Calendar.YEAR);
											quincenaCitatorio.NumQuincena = isPensionado ? Quincena.getQuincenaPensionado(c.getTime()) :
												 Quincena.getQuincena(c.getTime());
											boolean hayPagoCitatorio2 = false;
											for (int i = 0; i < pagosPrestamo.size(); i++) {
												PagoPrestamoDAOVO pago = pagosPrestamo.get(i);
												if (quincenaCitatorio.Anio.equals(pago.getAnioIndividual()) &&
														quincenaCitatorio.NumQuincena.equals(pago.getQuincenaIndividual())) {
													hayPagoCitatorio2 = true;
													pagosPrestamo.remove(i);
													break;
												}
											}
											if (!hayPagoCitatorio2) {
												EEpi++;
												Calendar fechaFinEstatus = new GregorianCalendar();
												fechaFinEstatus.setTime(citatorio2.getFecha());
												fechaFinEstatus.add(Calendar.DAY_OF_YEAR, 15);
												EstatusAltCred estatusAlt = estatusAlternoDAO.getEstatusAlterno(credito.getIdCreditoOtorgado());
												if (estatusAlt != null) {
													Calendar diaTV = new GregorianCalendar();
													diaTV.setTime(citatorio2.getFecha());
													diaTV.add(Calendar.DAY_OF_YEAR, 16);
													Calendar diaEnviado = new GregorianCalendar();
													diaEnviado.setTime(estatusAlt.getFechaEstatus());
													// Same banding as the other cobranza method, but
													// using the AR_EE_IEV weights.
													int dias = diaEnviado.get(Calendar.DAY_OF_YEAR )-diaTV.get(Calendar.DAY_OF_YEAR);
													if (dias <= 0) {
														EEr += getValorVariable("AR_EE_IEV1");
													} else if (dias <= 5) {
														EEr += getValorVariable("AR_EE_IEV2");
													} else {
														EEr += getValorVariable("AR_EE_IEV3");
													}
												}
											}
										}
									} 
								}
							} 
						}
					}
					// A ramo with no first or second citatorio events contributes 0.0 for that
					// part instead of dividing by zero.
					gcRamoPag = (citatorios1 == 0 ? 0.0 : c1/citatorios1) + (citatorios2 == 0 ? 0.0 : c2/citatorios2);
					gcDel += gcRamoPag;
					EEd += EEr;
				}
				gcDel = gcDel/ramosPagadurias.size();
				EEd = EEd/ramosPagadurias.size();
				
				//ecr
				double ecr = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena,fechaQuincenaVencida, idsEstatusAlt901s).size();
				
				//consultamos un mes anterior a ecr
				Calendar cHelper = new GregorianCalendar();
				cHelper.setTime(fechaInicioQuincena);
				cHelper.add(Calendar.MONTH, -1);
				Date fechaInicioQuincenaPasada = cHelper.getTime();
				cHelper.setTime(fechaQuincenaVencida);
				cHelper.add(Calendar.MONTH, -1);
				Date fechaQuincenaVencidaPasada = cHelper.getTime();
				double esr = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincenaPasada,
						fechaQuincenaVencidaPasada, idsEstatusAlt501s).size();
				
				// The ratios below use the same zero guard, so an empty selection gives a 0.0
				// term.
				double efeRES = esr == 0.0 ? 0.0 : ecr/esr;
				double Prop = 0.0;

				double creditosET = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena,
						fechaQuincenaVencida, idsEstatusAlt501s).size();
				List<Cartera> carterasTotales = new ArrayList<Cartera>();
				double carterasCT = 0.0;
				if(creditosET > 0.0){
					carterasTotales = carteraDAO.consultaCarterasQuincena(fechaInicioQuincena, fechaQuincenaVencida);
				}
				
				if(!carterasTotales.isEmpty()){
					for (int iterador = 0; iterador< carterasTotales.size(); iterador++){
						carterasCT=carterasCT+carterasTotales.get(iterador).getCarteraDetalle().size();
					}
				}
				
				
				// Prop is 0.0 when no cartera detail lines were found.
				Prop = carterasCT == 0.0 ? 0.0 : creditosET/carterasCT;
				
				double res = efeRES*Prop;

				//rgj
				List<Double> creditos8250 = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena,
						fechaQuincenaVencida, idsEstatusAlt82s, fechaInicioQuincenaPasada,
						fechaQuincenaVencidaPasada, idsEstatusAlt50s);
				double mrf = 0.0;
				for (Double numCredito : creditos8250) {
					List<PagoPrestamo> pagos = pagoPrestamoDAO.consultaPagos(numCredito.doubleValue(), -1);
					for (PagoPrestamo pago : pagos) {
						if (pago.getCatTipoPagCaja().getIdTipoPagCaja() >= 41
								&& pago.getCatTipoPagCaja().getIdTipoPagCaja() <= 49)
							mrf += pago.getMonto();
					}
				}
				List<Double> creditos8290 = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena,
						fechaQuincenaVencida, idsEstatusAlt82s, fechaInicioQuincenaPasada,
						fechaQuincenaVencidaPasada, idsEstatusAlt90s);
				double mr = 0.0;
				for (Double numCredito : creditos8290) {
					List<PagoPrestamo> pagos = pagoPrestamoDAO.consultaPagos(numCredito.doubleValue(), -1);
					for (PagoPrestamo pago : pagos) {
						if (pago.getCatTipoPagCaja().getIdTipoPagCaja() >= 41
								&& pago.getCatTipoPagCaja().getIdTipoPagCaja() <= 49)
							mr += pago.getMonto();
					}
				}
				
				// rgj is 0.0 when the 90s selection has no caja payments in the 41 to 49 range.
				double rgj = mr == 0.0 ? 0.0 : mrf/mr;
				
				//rgejs
				List<Double> creditos8251 = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena,
						fechaQuincenaVencida, idsEstatusAlt82s, fechaInicioQuincenaPasada, fechaQuincenaVencidaPasada,
						idsEstatusAlt51s);
				double mrfDE = 0.0;
				for (Double numCredito : creditos8251) {
					List<PagoPrestamo> pagos = pagoPrestamoDAO.consultaPagos(numCredito.doubleValue(), -1);
					for (PagoPrestamo pago : pagos) {
						if (pago.getCatTipoPagCaja().getIdTipoPagCaja() >= 41
								&& pago.getCatTipoPagCaja().getIdTipoPagCaja() <= 49)
							mrfDE += pago.getMonto();
					}
				}
				
				List<Double> creditos8291 = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena,
						fechaQuincenaVencida, idsEstatusAlt82s, fechaInicioQuincenaPasada, fechaQuincenaVencidaPasada,
						idsEstatusAlt91s);
				double mrDE = 0.0;
				for (Double numCredito : creditos8291) {
					List<PagoPrestamo> pagos = pagoPrestamoDAO.consultaPagos(numCredito.doubleValue(), -1);
					for (PagoPrestamo pago : pagos) {
						if (pago.getCatTipoPagCaja().getIdTipoPagCaja() >= 41
								&& pago.getCatTipoPagCaja().getIdTipoPagCaja() <= 49)
							mrDE += pago.getMonto();
					}
				}
				
				double rgej = mrDE == 0.0 ? 0.0 : mrfDE/mrDE;
				
				double pondRGJ = getValorVariable("AR_PON_RGJ");
				double pondRGEJ = getValorVariable("AR_PON_RGEJ");
				double rg = 1-((pondRGJ*rgj)+(pondRGEJ*rgej));
				
				//salj
				double mprUJ = 0.0, msiUJ = 0.0;
				Saldo s;
				List<CreditoOtorgado> creditos91 = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena, fechaQuincenaVencida, idsEstatusAlt91s);
				for (CreditoOtorgado c : creditos91) {
					List<PagoPrestamoDAOVO> pagos = pagoPrestamoDAO.consultaPagosIndividualizadosPorFecha(c.getNumeroPrestamo().doubleValue(), -1, fechaInicioQuincena, fechaQuincenaVencida);
					for (PagoPrestamoDAOVO pago : pagos)
						mprUJ += pago.getPrestamo().getMonto();
					s = saldosDAO.consultaSaldo(c.getNumeroPrestamo());
					msiUJ += s.getCapitalReal()+s.getInteresReal()+s.getIvaReal();
				}
		
				// salj is 0.0 when the 91s credits have no saldo.
				double salj = msiUJ == 0.0 ? 0.0 : mprUJ/msiUJ;
				
				//sale
				double mprDE = 0.0, msiDE = 0.0;
				List<CreditoOtorgado> creditos90s = creditoOtorgadoDAO.consultaCreditosConEstatus(fechaInicioQuincena, fechaQuincenaVencida, idsEstatusAlt90s);
				for (CreditoOtorgado c : creditos90s) {
					List<PagoPrestamoDAOVO> pagos = pagoPrestamoDAO.consultaPagosIndividualizadosPorFecha(c.getNumeroPrestamo().doubleValue(), -1, fechaInicioQuincena, fechaQuincenaVencida);
					for (PagoPrestamoDAOVO pago : pagos)
						mprDE += pago.getPrestamo().getMonto();
					s = saldosDAO.consultaSaldo(c.getNumeroPrestamo());
					msiDE += s.getCapitalReal()+s.getInteresReal()+s.getIvaReal();
				}
		
				double salej = msiDE == 0.0 ? 0.0 : mprDE/msiDE;
				
				double pondSALJ = getValorVariable("AR_PON_SALJ");
				double pondSALEJ = getValorVariable("AR_PN_SALE");
				double sal = (pondSALJ*salj) + (pondSALEJ*salej);

				double pondRG = getValorVariable("AR_PON_RG");
				double pondSAL = getValorVariable("AR_PON_SAL");
				double cac = (pondRG*rg) + (pondSAL *sal);
				
				double pondGC = getValorVariable("AR_PON_GC");
				double pondEE = getValorVariable("AR_PON_EE");
				double pondRES = getValorVariable("AR_PON_RES");
				double pondCAC = getValorVariable("AR_PON_CAC");
				double calif = (pondGC*gcDel) + (pondEE * EEd) + (pondRES * res) + (pondCAC * cac);
	
		return calif;
	}

	/**
	 * For non-pensionado requests, the quincena number is halved upward before stepping back.
	 * Requested quincena 7 becomes 4, so the result is quincena 3 of the requested year. Requests
	 * for quincena 1 or 2 give quincena 24 of the previous year.
	 */
	private QuincenaVO getQuincenaVencidaPorPeticion(boolean isPensionado, int quincenaPeticion, int anioPeticion) {

		int quincena = isPensionado ? quincenaPeticion : 
				(int) Math.ceil((double) quincenaPeticion / 2);
		
		QuincenaVO quincenaVO = new QuincenaVO();
		if (quincena == 1) {
			quincenaVO.Anio = anioPeticion-1;
			quincenaVO.NumQuincena = isPensionado ? 12 : 24;
		} else {
			quincenaVO.Anio = anioPeticion;
			quincenaVO.NumQuincena = quincena-1;
		}
		
		return quincenaVO;
	}


	private void obtenerPathReporte() {
		// Reloads config.properties from the classpath root for every report. A missing file makes
		// getResourceAsStream return null, so load throws, the general catch logs it and pathImage
		// stays "". A missing reports.rutaPath key sets pathImage to null.
		pathImage = "";
		InputStream is = null;
		Properties prop = new Properties();
		try{
			is = getClass().getResourceAsStream("/config.properties");
			prop.load( is );
			pathImage = prop.getProperty("reports.rutaPath");
		}
		catch (FileNotFoundException ioe) {
			Log.error("No se encontro el archivo de propiedades");
		} catch (Exception e) {
			Log.error(e.getMessage());
		}
	}
}
