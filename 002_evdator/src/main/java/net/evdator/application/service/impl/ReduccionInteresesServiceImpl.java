/*
 * Works out, stores and reviews interest-reduction agreements for loans. calculoCondicionesGet
 * takes the loan balance at the last overdue fortnight, removes the ideal accrued interest and
 * IVA, applies the catalog percentage to the excess and builds a monthly payment schedule.
 * calculoCondicionesSet stores that result through saveReduccionIntereses and then writes one
 * calendar row per scheduled payment. candidatoConvenio compares the sum of payments with the
 * refreshed balance to mark an agreement S or I, and getPropuestaReduccion prices every catalog
 * term next to the regularization conditions. The fields montoActualizado and idConvenio carry
 * results between steps, so each is written and read under the same instance lock.
 */
package net.evdator.application.service.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.dao.ICalendarioPagosReduccionDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoReduccionInteresDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.dao.IPlazaDAO;
import net.evdator.application.integration.dao.IReduccionInteresesDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.CalPagRedMor;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.CatReduccionInt;
import net.evdator.application.integration.entity.ConvRedIntMor;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.ActualizarSaldoService;
import net.evdator.application.service.ReduccionInteresesService;
import net.evdator.application.service.RegularizacionService;
import net.evdator.application.utils.OperationUtil;
import net.evdator.application.vo.CalculoRegularizacionVO;
import net.evdator.application.vo.CalendarioReduccionInteresesVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.CondicionesReduccionVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.PropuestaReduccionInteresVO;
import net.evdator.application.vo.ReduccionInteresesVO;
import net.evdator.application.vo.SaldoIdealVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Servicio que realiza el calculo de las condiciones del convenio y se asignan
 * los plazos.
 */
public class ReduccionInteresesServiceImpl implements ReduccionInteresesService {

	/**
	 * Supplies the balance at a given year and fortnight (saldoHasta) and the ideal-balance
	 * simulation that both calculations subtract from the real figures.
	 */
	@Autowired
	@Qualifier("ActualizarSaldoETLService")
    private ActualizarSaldoETLService actualizarSaldoETL;
    /**
     * Returns the refreshed loan balance that actualizarSaldo stores in montoActualizado.
     */
    @Autowired
    @Qualifier("actualizarSaldoServiceImpl")
    private ActualizarSaldoService actualizarSaldo;
    @Autowired
    @Qualifier("ordenesDescuentoDAO")
    private IOrdenesDescuentoDAO ordenesDescuentoDAO;
    @Autowired
    @Qualifier("estatusPrestamoDAO")
    private IEstatusPrestamoDAO estatusPrestamoDAO;
    @Autowired
    @Qualifier("catalogoEstatusPrestamoDAO")
    private ICatalogoEstatusPrestamoDAO catalogoEstatusPrestamoDAO;
    @Autowired
    @Qualifier("catReduccionIntDAO")
    private ICatalogoReduccionInteresDAO catReduccionIntDAO;
    /**
     * Persists one CalPagRedMor row per scheduled payment of a stored agreement.
     */
    @Autowired
    @Qualifier("CalendarioPagos")
    private ICalendarioPagosReduccionDAO calendarioPagos;
    /**
     * Reads and writes ConvRedIntMor agreements: latest folio, example searches, save and status
     * updates.
     */
    @Autowired
    @Qualifier("ReduccionIntereses")
    private IReduccionInteresesDAO reduccionIntereses;
    @Autowired
    @Qualifier("PagoPrestamo")
    private IPagoPrestamoDAO pagoPrestamo;
    @Autowired
    @Qualifier("CredOtorgado")
    private ICreditoOtorgadoDAO credOtorgado;
    @Autowired
    @Qualifier("plazaDAO")
    private IPlazaDAO plazaDAO;
    /**
     * Used only by getPropuestaReduccion to obtain the regularization conditions.
     */
    @Autowired
    @Qualifier("cRegularizacionService")
    private RegularizacionService regularizacionService;
    @Autowired
	@Qualifier("SaldosDAO")
	private ISaldosDAO saldoDAO;
    
    /**
     * Instance state shared between calls: candidatoConvenio runs actualizarSaldo, then reads
     * montoActualizado, and saveReduccionIntereses sets idConvenio, which
     * calculoCondicionesSet then returns.
     */
    private double montoActualizado;
    /**
     * Written only by saveReduccionIntereses, as the id of the last agreement in the list read
     * back after saving.
     */
    private int idConvenio;
    /**
     * Scale used for every rounded money amount and for the division of the instalment amount.
     */
    private final int decimales=2;

    /**
	 * Orquesta el proceso de etl, para actualizar el saldo
	 * 
	 */
    public synchronized boolean actualizarSaldo(double numPrestamo, Date fecha)throws SiicException {
	    // Synchronized on the instance, so the write to montoActualizado happens under the lock
	    // that candidatoConvenio holds while it reads the value; the lock is reentrant, so that
	    // nested call does not block.
	    try{		//metodo para obtener el saldo actual actualizado
	    	
	    	// Success always returns true; a failure never returns false but throws instead.
	    	montoActualizado=actualizarSaldo.actualizarSaldo(numPrestamo, fecha);
	        return true;
	    } catch(SiicException e){
	       // A SiicException is logged and rethrown wrapped with code 2; other runtime exceptions
	       // pass through unchanged.
	       Log.info(e);
	       throw ExceptionFactory.getInstance().createException(2, e);
	    } 
    }
	    
    /**
     * Metodo que obtiene la lista de meses o quincenas en las que se aplicara el
     * convenio.
     */
    public  ReduccionInteresesVO calculoCondicionesGet(ReduccionInteresesVO calculoCondiciones, ClientInfoVO clientInfo){
     	List<CondicionesReduccionVO> listaCondiciones = new ArrayList<CondicionesReduccionVO>();
     	List<OrdenDescuento> listaOrdenDescuento = new ArrayList<OrdenDescuento>();
     	CondicionesReduccionVO condiciones = new CondicionesReduccionVO();
     	ConvRedIntMor convenio = new ConvRedIntMor();
     	ConvRedIntMor aux2 = new ConvRedIntMor();
     	EstatusPrestamo aux = new EstatusPrestamo();
     	EstatusPrestamo estatusPrestamo = new EstatusPrestamo();
     	CatEstatusPres catEstatusPres = new CatEstatusPres();
     	Plaza plaza = new Plaza();
     	Saldo saldo = new Saldo();
		// cal starts at today; after the overdue fortnight is taken from it, the schedule loop
		// advances it month by month, so afterwards it holds the last payment date.
		Calendar cal = new GregorianCalendar();	  
		Calendar calendar = Calendar.getInstance();
		Integer anio= cal.get(Calendar.YEAR);
		Integer mes= cal.get(Calendar.MONTH);
		Integer dia= cal.get(Calendar.DATE);
		// The overdue fortnight is counted as 24 per year. Example: March 10 gives mes=2, dia=10,
		// so 2*3 - 1 + 0 - 1 = 4. From day 15 to the month's end it adds 1.
		Integer quincenaVencida= (2*(mes + 1)) - 1 + Math.min(dia/15, 1) - 1 ;
		// Only January 1 to 14 gives 0; it becomes fortnight 24 of the previous year, and that
		// adjusted anio is then used for the balance, the folio year check and the discount
		// orders.
		if(quincenaVencida == 0){
			quincenaVencida = 24;
			anio = anio-1; 
		}
		// A null balance skips everything, and the method returns null.
		saldo = actualizarSaldoETL.saldoHasta(calculoCondiciones.getNumeroPrestamo(), anio, quincenaVencida, clientInfo);
		if(saldo != null){
			System.out.println("idplazo"+calculoCondiciones.getIdPlazo());
			CreditoOtorgado creditoOtorgado = credOtorgado.consultaDatosPrestamo(calculoCondiciones.getNumeroPrestamo());
			SaldoIdealVO saldoIdeal = actualizarSaldoETL.actualizacionSaldoSimulacionSaldoIdeal(creditoOtorgado);
			// The catalog row chosen by idPlazo gives the reduction percentage and the number of
			// monthly payments; with no row the method returns null.
			CatReduccionInt catReduccionInt = catReduccionIntDAO.findByIdCatReduccionInt(calculoCondiciones.getIdPlazo());
			if(catReduccionInt != null){
				BigDecimal interesReal = new  BigDecimal(saldo.getIntGanadoAcProy().doubleValue());
				BigDecimal interesPagado = new  BigDecimal(saldo.getIntPagadoAcProy().doubleValue());
				// Only the interest and IVA earned above the ideal accrued amounts can be reduced;
				// the total below still uses the full real balance.
				BigDecimal interes = interesReal.subtract(new BigDecimal(saldoIdeal.getInteresAcumuladoIdeal()));
				BigDecimal ivaReal = new  BigDecimal(saldo.getIvaGanadoAcProy().doubleValue());
				BigDecimal ivaPagado = new  BigDecimal(saldo.getIvaPagadoAcProy().doubleValue());
				
				BigDecimal iva = ivaReal.subtract(new BigDecimal(saldoIdeal.getInteresIVAAcumuladoIdeal()));
				BigDecimal capitalReal = new  BigDecimal(saldo.getCapitalReal().doubleValue());
				// Total owed is real capital plus real interest plus real IVA.
				BigDecimal totalPagar = capitalReal.add(new BigDecimal(saldo.getInteresReal().doubleValue() + saldo.getIvaReal().doubleValue()));
				BigDecimal tasa = new  BigDecimal(catReduccionInt.getPorcentajeTasa().doubleValue());
				// Turns the catalog percentage into a fraction, e.g. 50 becomes 0.50.
				BigDecimal tasaPorc = tasa.multiply(new  BigDecimal(.01));
				System.out.println("tasaroberto "+tasaPorc.setScale(2, BigDecimal.ROUND_HALF_EVEN));
				// Example: excess interest 1,000 and IVA 160 at 50% give a reduction of 580, so a
				// total of 5,000 becomes 4,420.
				BigDecimal interesReduccion = interes.multiply(tasaPorc);
				BigDecimal ivaReduccion = iva.multiply(tasaPorc);
				BigDecimal reduccion = interesReduccion.add(ivaReduccion);
				BigDecimal totalPagarRed = totalPagar.subtract(reduccion);
			
				BigDecimal monto = BigDecimal.ZERO;
				BigDecimal monto20 = BigDecimal.ZERO;
				// A term of 0 means one payment of the whole reduced total with no upfront part,
				// and the schedule loop below adds no rows.
				if (catReduccionInt.getPlazo().intValue() == 0) {
					monto20 = BigDecimal.ZERO;
					monto = totalPagarRed; 
					BigDecimal numPagos = BigDecimal.ONE ;
			
				} else {
					// Otherwise 80% is split over the term and 20% is kept as the upfront amount.
					// Example: 4,420 over 4 months gives 3,536 / 4 = 884.00 per payment and 884
					// upfront.
					monto20 = totalPagarRed.multiply(new BigDecimal(.8));
					BigDecimal numPagos = new BigDecimal(catReduccionInt.getPlazo().intValue());
					monto = monto20.divide(numPagos,this.decimales,BigDecimal.ROUND_HALF_EVEN);
					monto20 = totalPagarRed.multiply(new BigDecimal(.2));
				}
				System.out.println("interes "+interes);
				System.out.println("iva "+iva);
				System.out.println("monto "+monto);
				
				System.out.println("quincenaVencida "+quincenaVencida);
				Integer folio;
				if (creditoOtorgado != null) {
					
					// The displayed folio is the latest folio plus one, whose first four digits
					// are a year; saveReduccionIntereses derives the stored folio on its own from
					// the agreement list.
					convenio = reduccionIntereses.folioConvenioActual();
					
					if (convenio != null) {
						folio = convenio.getFolioConvenio() + 1;
						String folioString = folio.toString();
						String anioFolioString = folioString.substring(0, 4);
						System.out.println("anioFoliostring" + anioFolioString);
						// When the folio year is not anio, the count restarts at that year
						// followed by 0001 (anio * 10000 + 1).
						if (Integer.parseInt(anioFolioString) != anio) {
							folio = anio * 10000 + 1;
						}
						Integer idCreditoOtorgado = creditoOtorgado.getIdCreditoOtorgado();
						List<EstatusPrestamo> listEstatusPrestamo = estatusPrestamoDAO.findByIdCreditoOtorgado(idCreditoOtorgado);
						// A credit with no status rows ends with null.
						if (listEstatusPrestamo!=null && listEstatusPrestamo.size()>0) {
							aux = listEstatusPrestamo.get(0);

							if (listEstatusPrestamo.size()>1) {
								// se toma el estatus con la fecha mas reciente
								for (int i= 0; i < listEstatusPrestamo.size(); i++) {
									// Keeps the latest status date; pairs where either date is
									// null are skipped, and because of <= a later entry with an
									// equal date replaces the earlier one.
									if (aux.getFechaEstatus() != null && listEstatusPrestamo.get(i).getFechaEstatus() != null) {
										if (aux.getFechaEstatus().compareTo(listEstatusPrestamo.get(i).getFechaEstatus())<=0) {
											aux = listEstatusPrestamo.get(i);
										}
									}
								}
							}
							estatusPrestamo = aux;
							System.out.println("estatusprestamoid"+estatusPrestamo.getCatEstatusPres().getIdCatEstatusPres());
							catEstatusPres = catalogoEstatusPrestamoDAO.findByIdCatEstatusPres(estatusPrestamo.getCatEstatusPres().getIdCatEstatusPres());
							plaza.setDerechohabiente(creditoOtorgado.getDerechohabiente());
							// Plazas are matched on the credit's derechohabiente; a non-empty list
							// is one condition for PRPC below.
							List<Plaza> plazaList = plazaDAO.findByExample(plaza);
							// The agreement date is today, taken before cal is moved forward.
							calculoCondiciones.setFechaConvenio(cal.getTime());
							for (int i = 0; i < catReduccionInt.getPlazo().intValue(); i++) {
								// Each payment falls one month after the previous one, so the
								// first is one month after today.
								cal.add(Calendar.MONTH, 1);
								System.out.println("fechapago"+cal.getTime());
								condiciones.setFechaPago(cal.getTime());
								condiciones.setIdConvRedIntMor(catReduccionInt.getIdCatReduccionInt() + 1);
								condiciones.setImporte(monto.doubleValue());
								condiciones.setNumeroPago(i + 1);
								listaCondiciones.add(condiciones);
								// A fresh VO on each pass keeps every list entry a separate
								// object.
								condiciones = new CondicionesReduccionVO();
							}
							calculoCondiciones.setListaCalPag(listaCondiciones);
							calculoCondiciones.setIdCreditoOtorgado(creditoOtorgado.getIdCreditoOtorgado());
							calculoCondiciones.setNumeroPrestamo(creditoOtorgado.getNumeroPrestamo());
							// The agreement amount is the 20% upfront part, which is 0 when the
							// term is 0.
							calculoCondiciones.setMonto(OperationUtil.redondear(monto20.doubleValue(), this.decimales));
							calculoCondiciones.setPlazo(catReduccionInt.getPlazo());
							calculoCondiciones.setIdPlazo(catReduccionInt.getIdCatReduccionInt());
							calculoCondiciones.setTotalPagar(OperationUtil.redondear(totalPagarRed.doubleValue(),this.decimales));
							calculoCondiciones.setReduccionTotal(OperationUtil.redondear(reduccion.doubleValue(),this.decimales));
							calculoCondiciones.setFolioConvenio(folio);
							calculoCondiciones.setQuincena20(quincenaVencida + 1);
							// The deadline is the last payment date, or today when the term is 0.
							calculoCondiciones.setFechaLimite(cal.getTime());
							// Discount orders in force for the fortnight after the overdue one.
							listaOrdenDescuento = ordenesDescuentoDAO.ordenVigente(idCreditoOtorgado, anio, quincenaVencida + 1);
							// PRPC is set only when a plaza exists, the status catalog id is 3 or
							// 5, and a discount order is in force; it equals the reduced total,
							// without rounding.
							if (plazaList.size() > 0 && (catEstatusPres.getIdEstatusPres().intValue() == 3 || catEstatusPres.getIdEstatusPres().intValue() == 5) && listaOrdenDescuento.size() > 0) {
								BigDecimal PRPC = totalPagar.subtract(interesReduccion).subtract(ivaReduccion);
								calculoCondiciones.setPRPC(PRPC.doubleValue());
							}

							// Returns the same VO it received, now filled in; any failed lookup
							// above leads to the null below instead.
							return calculoCondiciones;
						}
					}
				}
			}
		}
		return null;
	}
	
	
	/**
	 * Metodo que guarda las nuevas condiciones del convenio
	 */
	public  int calculoCondicionesSet(ReduccionInteresesVO reduccionInteresesVO, ClientInfoVO clientInfo){
		ConvRedIntMor convenio = new ConvRedIntMor();
		try {
			int id;
			// Saving and reading idConvenio under one lock stops a concurrent save from replacing
			// the id before it is copied.
			synchronized (this) {
				this.saveReduccionIntereses(reduccionInteresesVO);
				id = this.idConvenio;
			}
			// An agreement holding only its id is enough to link each calendar row to it.
			convenio.setIdConvRedIntMor(id);
			for (CondicionesReduccionVO cal : reduccionInteresesVO.getListaCalPag()) {
				CalPagRedMor calendario = new CalPagRedMor();
				calendario.setConvRedIntMor(convenio);
				// The row id stays null, so each scheduled payment is written as its own new row.
				calendario.setIdCatPagRedMor(null);
				calendario.setFechaPagoProg(cal.getFechaPago());
				this.calendarioPagos.merge(calendario);
			}
			// Records the new agreement id against the CONV_RED_INT_MOR table in the log of
			// actions.
			BitacoraService.getInstance().registrarBitacora(26, 7, convenio.getIdConvRedIntMor(), "CONV_RED_INT_MOR", clientInfo);
			return id;
		} catch (Exception e) {
			Log.info(e);
			throw ExceptionFactory.getInstance().createException(507);
		}
	}
	
	
	/**
	 * Metodo que evalua si el porcentaje de pago es igual o mayor a 20%, de ser asi se le asigna el estatus de
	 * S.
	 */
	public boolean candidatoConvenio(int quincena, double numPrestamo) {
		CreditoOtorgado credito= new CreditoOtorgado();
		CreditoOtorgado saveCred= new CreditoOtorgado();
		ConvRedIntMor candidato= new ConvRedIntMor();
		ConvRedIntMor idConvRedIntMor= new ConvRedIntMor();
		
		int montoT = 0;
		try{
			// the loan's balance brought up to date, which the payments are compared with
			double saldoActual;
			// The refresh and the read share one lock, so saldoActual is the balance this call
			// just computed.
			synchronized (this) {
				actualizarSaldo(numPrestamo, new Date());
				saldoActual = montoActualizado;
			}
			credito.setNumeroPrestamo(numPrestamo);
			// When several credits match the loan number the last one wins; with none, saveCred
			// stays an empty credit.
			for (CreditoOtorgado crd : credOtorgado.findByExample(credito)){
				credito.setIdCreditoOtorgado(crd.getIdCreditoOtorgado());
				credito.setFechaOtorgamiento(crd.getFechaOtorgamiento());
				saveCred=crd;
			}
			// Adds up every individualized payment of the loan.
			for (PagoPrestamoDAOVO pagos : pagoPrestamo.consultaPagosIndividualizados(numPrestamo, -1) ) {
				montoT += pagos.getPrestamo().getMonto();
			}
			idConvRedIntMor.setCreditoOtorgado(saveCred);
			// Takes the first agreement that matches the credit; an empty result throws, and that
			// exception is rethrown as code 3.
			candidato.setIdConvRedIntMor(this.reduccionIntereses.findByExample(idConvRedIntMor).get(0).getIdConvRedIntMor());
			
			// Example: a balance of 10,000 needs payments of at least 2,000 for status S.
			if(montoT >= (saldoActual*.20)){
				candidato.setEstatus("S");
				return this.reduccionIntereses.actualizaReduccion(candidato);
			}
			//modificar el estatus a I
			candidato.setEstatus("I");
			this.reduccionIntereses.actualizaReduccion(candidato);
			return this.reduccionIntereses.actualizaReduccion(candidato);
			
		} catch (Exception e) {
            Log.info(e);
            throw ExceptionFactory.getInstance().createException(3, e);
		}
	}
	/**
	 * Metodo que guarda las condiciones del nuevo convenio y conserva el id del mismo.
	 */
	public synchronized boolean saveReduccionIntereses(ReduccionInteresesVO nuevoDeudor) {
		try {
			List<ConvRedIntMor> listaFolios = new ArrayList<ConvRedIntMor>();
			CreditoOtorgado idCreditoOtorgado=new CreditoOtorgado();
			CatReduccionInt idPlazo=new CatReduccionInt();
			ConvRedIntMor nuevoConvenio = new ConvRedIntMor();
			List<ConvRedIntMor> listaConvenios = new ArrayList<ConvRedIntMor>();
			Date fecha = new Date();
			int anio= 0;
			int folioI = 0;
			
			// Id 0 marks the agreement as new.
			nuevoConvenio.setIdConvRedIntMor(0);
			idCreditoOtorgado.setNumeroPrestamo(nuevoDeudor.getNumeroPrestamo());
			idCreditoOtorgado.setIdCreditoOtorgado(nuevoDeudor.getIdCreditoOtorgado());
			nuevoConvenio.setCreditoOtorgado(idCreditoOtorgado);
			idPlazo.setIdCatReduccionInt(nuevoDeudor.getIdPlazo());
			nuevoConvenio.setCatReduccionInt(idPlazo);
			
			// The folio of the last listed agreement counts as the latest; an empty list raises
			// code 508, which the catch below rethrows as code 2.
			listaFolios = this.reduccionIntereses.findByExample(new ConvRedIntMor());
			if(listaFolios.size()==0) {
				throw ExceptionFactory.getInstance().createException(508);
			}

			// Date.getYear counts from 1900, so adding 1900 gives the calendar year of the
			// agreement date.
			anio=(nuevoDeudor.getFechaConvenio().getYear()+1900);
			
			folioI= Integer.parseInt(listaFolios.get(listaFolios.size()-1).getFolioConvenio().toString().substring(0, 4));

			// Same year as the latest folio: the next number in that series; otherwise a new
			// series made of the current year followed by 0001.
			if(folioI==anio){

				nuevoConvenio.setFolioConvenio(Integer.parseInt(listaFolios.get(listaFolios.size()-1).getFolioConvenio().toString()) + 1);
			}
			else{

				nuevoConvenio.setFolioConvenio(Integer.parseInt(String.valueOf(fecha.getYear()+1900)+"0001"));
			}
			
			nuevoConvenio.setFecha(nuevoDeudor.getFechaConvenio());
			nuevoConvenio.setQuincena20(nuevoDeudor.getQuincena20());
			nuevoConvenio.setEstatus("C");
			nuevoConvenio.setPlazo(nuevoDeudor.getPlazo());
			// With an empty schedule (plazo 0) the single payment is the whole total to pay.
			nuevoConvenio.setMonto(nuevoDeudor.getListaCalPag().isEmpty() ? nuevoDeudor.getTotalPagar() : nuevoDeudor.getListaCalPag().get(0).getImporte());
			//se guarda el nuevo convenio (stored and committed on its own, as each DAO save is, so
			// the calendar rows saved after it find it)
			this.reduccionIntereses.save(nuevoConvenio);
			//se obtienen los convenios registrados
			listaConvenios = this.reduccionIntereses.findByExample(new ConvRedIntMor());
			if(listaConvenios.size()==0) {
				nuevoConvenio.setFolioConvenio(Integer.parseInt(listaFolios.get(listaFolios.size()-1).getFolioConvenio().toString()) + 1);
			}
			idConvenio =listaConvenios.get(listaConvenios.size()-1).getIdConvRedIntMor();
				

            return true;
		} catch (Exception e) {
            Log.info(e);
            throw ExceptionFactory.getInstance().createException(2, e);
		}
		
	}
	
	

	public PropuestaReduccionInteresVO getPropuestaReduccion(CreditoOtorgado credito, ClientInfoVO clientInfo) {
		PropuestaReduccionInteresVO propuesta = new PropuestaReduccionInteresVO();
		List<CalendarioReduccionInteresesVO> propuestaReduccion = new ArrayList<CalendarioReduccionInteresesVO>();
		// Ideal accrued capital, interest and IVA from the simulation, used for the reduction and
		// for the catch-up payment.
		SaldoIdealVO saldoIdeal = actualizarSaldoETL.actualizacionSaldoSimulacionSaldoIdeal(credito);
		System.out.println("Capital Ideal "+saldoIdeal.getCapitalAcumuladoIdeal());
		System.out.println("Interes Ideal "+saldoIdeal.getInteresAcumuladoIdeal());
		System.out.println("Iva Ideal "+saldoIdeal.getInteresIVAAcumuladoIdeal());

		// Replaces the balance on the credit the caller passed in, so the caller sees the fresh
		// balance too.
		credito.setSaldo(this.saldoDAO.consultaSaldo(credito.getNumeroPrestamo()));
		// Real balance is capital plus interest plus IVA.
		BigDecimal saldoReal = new BigDecimal(credito.getSaldo().getCapitalReal().doubleValue() + credito.getSaldo().getInteresReal().doubleValue() + 
				credito.getSaldo().getIvaReal().doubleValue());
		
		List<CatReduccionInt> reducciones = catReduccionIntDAO.findAllCatReduccionInt();
		
		// Reducible amounts are the earned interest and IVA above the ideal accrued amounts.
		BigDecimal interesReduccion = new  BigDecimal(credito.getSaldo().getIntGanadoAcProy().doubleValue() -
				saldoIdeal.getInteresAcumuladoIdeal());
		
		BigDecimal ivaReduccion = new  BigDecimal(credito.getSaldo().getIvaGanadoAcProy().doubleValue() -
				saldoIdeal.getInteresIVAAcumuladoIdeal());
		BigDecimal reduccion = interesReduccion.add(ivaReduccion);
		
		// Caps the reduction at the real balance and splits it by the IVA rate. Example: a balance
		// of 1,000 at 0.16 gives interest 862.07 and IVA 137.93.
		if (reduccion.compareTo(saldoReal) > 0) {
			reduccion = saldoReal;
			interesReduccion = reduccion.divide(new BigDecimal(1 + credito.getTasaIva().doubleValue()), 10, BigDecimal.ROUND_HALF_EVEN);
			ivaReduccion = reduccion.subtract(interesReduccion);
		}
		
		// One proposal row for each catalog term.
		for (CatReduccionInt catReduccionInt : reducciones) {
			CalendarioReduccionInteresesVO prop = new CalendarioReduccionInteresesVO();
			BigDecimal tasaInteres = new  BigDecimal(catReduccionInt.getPorcentajeTasa().doubleValue() * .01); 

			prop.setPlazo(catReduccionInt.getPlazo().toString());
			// Interest and IVA are rounded first and the total is summed from the rounded parts;
			// then all three are negated to show as deductions.
			prop.setInteres(OperationUtil.redondear(interesReduccion.multiply(tasaInteres).doubleValue(),this.decimales));
			prop.setIva(OperationUtil.redondear(ivaReduccion.multiply(tasaInteres).doubleValue(),this.decimales));
			prop.setReduccionTotal(OperationUtil.redondear(prop.getInteres()+prop.getIva(),this.decimales));
			prop.setInteres(prop.getInteres()*-1);
			prop.setIva(prop.getIva()*-1);
			prop.setReduccionTotal(prop.getReduccionTotal()*-1);
			// Example: 800 interest and 128 IVA at 50% give -400, -64 and -464, so a real balance
			// of 1,000 leaves 536 to pay.
			prop.setTotalAPagar(OperationUtil.redondear(saldoReal.add(new BigDecimal(prop.getReduccionTotal())).doubleValue(),this.decimales));
			propuestaReduccion.add(prop);
		}

		Double montoT=0.0;
		// Payments already made, summed the same way as in candidatoConvenio but kept as a Double.
		for (PagoPrestamoDAOVO pagos : pagoPrestamo.consultaPagosIndividualizados(credito.getNumeroPrestamo(), -1)) {
			montoT += pagos.getPrestamo().getMonto();
		}
		
		BigDecimal sdoIdeal=new BigDecimal(saldoIdeal.getCapitalAcumuladoIdeal()+saldoIdeal.getInteresAcumuladoIdeal()+saldoIdeal.getInteresIVAAcumuladoIdeal());
		// Catch-up payment is the real balance minus the ideal balance.
		BigDecimal pagoCorriente=saldoReal.subtract(sdoIdeal);
		// This summary applies an 85% reduction to the excess interest and IVA, apart from the
		// per-term catalog percentages.
		BigDecimal ispRed=interesReduccion.multiply(new BigDecimal(.85));
		BigDecimal ivaRed=ivaReduccion.multiply(new BigDecimal(.85));
		BigDecimal redTotal=ispRed.add(ivaRed);
		// Example: a catch-up of 2,000 with a reduction of 700 leaves 1,300.
		BigDecimal pagoReduccionCorriente=pagoCorriente.subtract(ispRed.add(ivaRed));
		BigDecimal reduccionSuspensionIntereses=saldoReal.subtract(redTotal.add(pagoReduccionCorriente));
		
		// Regularization request built from the credit, its holder and the fresh balance, with
		// zero discount amount and percentage.
		CalculoRegularizacionVO nv  = new CalculoRegularizacionVO();
		nv.setCreditoOtorgado(credito);
		nv.setDerechohabiente(credito.getDerechohabiente());
		nv.setSaldo(credito.getSaldo());
		nv.setTipoRegul(0);
		nv.setTotalPercepciones(false);
		nv.setImport_desc(0.0);
		nv.setPorc_desc(0.0);
		CatFormaReg formaRegularizar = new CatFormaReg();
		formaRegularizar.setIdCatFormaReg(3);
		formaRegularizar.setIdFormaReg(3);
		nv.setFormaRegularizar(formaRegularizar );

		// The fields below are always set; the regularization-dependent ones are set only inside
		// the branch that follows.
		propuesta.setPropuestaReduccion(propuestaReduccion);
		
		propuesta.setPagosEfectuados(OperationUtil.redondear(montoT,this.decimales));
		propuesta.setImporte(credito.getCapitalOriginal());
		propuesta.setImportePrestamo(credito.getCapitalOriginal());
		propuesta.setInteresesSuspensionPagos(OperationUtil.redondear(interesReduccion.doubleValue(),this.decimales));
		propuesta.setInteresDevengadoPlazoEstablecido(credito.getInteresOriginal());
		propuesta.setIvaCausadoInteresNormalDevengado(credito.getIvaOriginal());
		propuesta.setIvaInteresSuspensionPagos(OperationUtil.redondear(ivaReduccion.doubleValue(),this.decimales)); 
		propuesta.setMontoAdeudoQuincena(OperationUtil.redondear(saldoReal.doubleValue(),this.decimales));
		propuesta.setSaldo(OperationUtil.redondear(saldoReal.doubleValue(),this.decimales));
		propuesta.setAdeudoTotal(OperationUtil.redondear(saldoReal.doubleValue(),this.decimales));
		propuesta.setSaldoAct(credito.getSaldo());
		
		NuevasCondicionesVO condiciones = regularizacionService.calculaNuevasCondicionesReg(nv,clientInfo);
				// When id_forma_reg is 4 or more, the regularization fields, the discount, the
				// term and the reduction summary stay unset.
				if(condiciones.getId_forma_reg() < 4) {
					System.out.println("Descuento "+condiciones.getDesc_propuesto());
					System.out.println("Plazo "+condiciones.getPlazo_mes_o_quin_reg());
					System.out.println("Inicio "+condiciones.getMes_o_quin_ini_reg());
					System.out.println("Inicio plazo "+condiciones.getMes_o_quin_ini_reg());
					System.out.println("Termino plazo "+condiciones.getMes_o_quin_fin_dif());
					System.out.println("Saldo "+condiciones.getSaldo_reg());
					System.out.println("Interes "+condiciones.getSaldo_interes_reg());
					System.out.println("Iva "+condiciones.getSaldo_iva_reg());
					System.out.println("Saldo Total Reg "+condiciones.getSaldo_total_reg());
					System.out.println("Motivo no Reg "+condiciones.getId_forma_reg());
					propuesta.setReduccionInteresIvaSuspensionPago(OperationUtil.redondear(redTotal.doubleValue(),this.decimales));
					propuesta.setDescuento(condiciones.getDesc_propuesto());
					propuesta.setMesFin(condiciones.getMes_o_quin_fin_dif());
					propuesta.setMesInicio(condiciones.getMes_o_quin_ini_reg());
					propuesta.setPagoOriginalAlCorriente(OperationUtil.redondear(pagoCorriente.doubleValue(),this.decimales));
					propuesta.setPagoReduccionPonerseAlCorriente(OperationUtil.redondear(pagoReduccionCorriente.doubleValue(),this.decimales));
					propuesta.setPagoReduccionPonerseCorriente(OperationUtil.redondear(pagoReduccionCorriente.doubleValue(),this.decimales));
					propuesta.setSaldoRegularizar(condiciones.getSaldo_total_reg());
					propuesta.setPlazo(condiciones.getPlazo_mes_o_quin_reg());
				}
		
		
		// Returns the proposal whether or not the regularization branch filled its fields.
		return propuesta;
	}
	
}
