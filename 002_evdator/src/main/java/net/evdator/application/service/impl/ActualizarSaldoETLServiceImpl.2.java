package net.evdator.application.service.impl;

import com.google.common.collect.ArrayListMultimap;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.evdator.application.integration.dao.ICatalogoDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosGeneralesDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.INominaDetalleDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.application.integration.entity.CatParGeneral;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.vo.ActualizarSaldoVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.ProyeccionVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ActualizarSaldoETLServiceImpl implements ActualizarSaldoETLService {

	MathContext presicion = new MathContext(8);
	
	private Map<Double,CancelaPrestamo> cancelados;
	
	private Map<CatRamo, Boolean> ramosPensionado= new HashMap<CatRamo, Boolean>();
	
	@Autowired
	@Qualifier("RamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO ramoPensionadoDAO;
	
	@Autowired
	@Qualifier("CreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoDAO;
	
	@Autowired
	@Qualifier("OrdenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;
	
	@Autowired
	@Qualifier("PagoPrestamoDAO")
	private IPagoPrestamoDAO pagosPrestamoDAO;	
	
	@Autowired
	@Qualifier("diferimientoDAO")
	private ICatalogoDiferimientoDAO diferimientoDAO;
	
	@Autowired
	@Qualifier("parametrosGeneralesDAO")
	private ICatalogoParametrosGeneralesDAO parametrosGeneralesDAO;
	
	@Autowired
	@Qualifier("nominaDetalleDAO")
	private INominaDetalleDAO nomDetalleDAO;
	
	public List<Double> actualizacionSaldoSimulacion(ActualizarSaldoVO vo,int quincenas) 
	{		
		List<Double> resultados=new ArrayList<Double>();
		// new BigDecimal(double) keeps the full binary expansion of the double.
		BigDecimal capital 				= new BigDecimal(vo.credito.getCapitalOriginal().doubleValue());
		BigDecimal tasaInteres 			= new BigDecimal(vo.credito.getTasaInteres().doubleValue());
		BigDecimal tasaIva 				= new BigDecimal(vo.credito.getTasaIva().doubleValue());
		// The annual rate is spread over a 360-day year and rounded to 8 significant digits. For
		// example, 0.24/360 = 0.00066666667, which times 15 is about 0.01 and times 30 about 0.02.
		BigDecimal interesDiario 		= tasaInteres.divide(new BigDecimal(360),presicion);
		BigDecimal interesGanadoAcumulado = new BigDecimal(vo.saldo.getIntGanadoAcProy().doubleValue());
		BigDecimal ivaGanadoAcumulado 	= new BigDecimal(vo.saldo.getIvaGanadoAcProy().doubleValue());
		BigDecimal interesPagadoAcumulado = new BigDecimal(vo.saldo.getIntPagadoAcProy().doubleValue());
		BigDecimal ivaPagadoAcumulado 	= new BigDecimal(vo.saldo.getIvaPagadoAcProy().doubleValue());		
		BigDecimal capitalDespuesPago 	= new BigDecimal(vo.saldo.getCapAntesPagProy().doubleValue());
		BigDecimal interesGanadoPeriodo = interesGanadoAcumulado;
		BigDecimal ivaInteresPeriodo 	= ivaGanadoAcumulado;
		BigDecimal saldoTotalEdoCuenta 	= new BigDecimal(0);		
		boolean pensionado = isPensionado(vo.credito.getCatPagaduria().getCatRamo());
		/*Si es pensionado multiplicamos por 30 la tasa particular del prestamo
		 *de lo contrario multiplicamos por 15 
		 */
		BigDecimal tasaInteresQuincenal = (pensionado)?
			interesDiario.multiply(new BigDecimal(30))
			:interesDiario.multiply(new BigDecimal(15));
		
		BigDecimal interesOriginal 			= new BigDecimal(0);
		BigDecimal ivaOriginal 				= new BigDecimal(0);
		BigDecimal interesAcAux 			= new BigDecimal(vo.interesGanadoAcumulado);
		BigDecimal ivoGAcAux 				= new BigDecimal(vo.ivaGanadoAcumulado);		
		boolean regularizacion 				= false;
		//Para excluir recuperacion de creditos de acuerdo a condiciones
		if(vo.interesGanadoAcumulado > 0 && vo.ivaGanadoAcumulado > 0)
		{
			interesOriginal = new BigDecimal(vo.credito.getInteresOriginal().doubleValue()); 
			ivaOriginal 	= new BigDecimal(vo.credito.getIvaOriginal().doubleValue());
			regularizacion 	= true;			
		}
		int tipoPrestamo 	= vo.credito.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
		// getYear counts years from 1900.
		int anioPrestamo 	= 1900 + vo.credito.getFechaOtorgamiento().getYear();
		Quincena.getQuincena(vo.credito.getFechaOtorgamiento());
		boolean topeSaldos	= false;
		
		//Los creditos en regularizacion de tipo 13 llevan tope de saldos
		if (regularizacion && (tipoPrestamo == 13))
		{
			topeSaldos = true;	
		}
		
		DateFormat df= new SimpleDateFormat("yyyy-MM-dd");
		// Formatting and parsing again drops the time of day. If parsing fails, fechaOtorgamiento
		// stays null.
		String fechaActual= df.format(vo.credito.getFechaOtorgamiento());
		Date fechaOtorgamiento =null;
		try {
			fechaOtorgamiento= df.parse(fechaActual);
		}catch (Exception e) {
			Log.info("Error al formatear la fecha");
		}
		
		for(int i=0;i<quincenas;i++)
		{
			BigDecimal	pagoAsignadoCapital=new BigDecimal(0);
			BigDecimal	pagoAsignadoInteres=new BigDecimal(0);
			BigDecimal	pagoAsignadoIva=new BigDecimal(0);
			
			// Interest is charged on capital plus interest earned but not yet paid, so unpaid
			// interest compounds. For example, capital 1000, earned 50, paid 30 and rate 0.01 give
			// (1000+50-30)*0.01 = 10.2.
			interesGanadoPeriodo = capital.add(interesGanadoAcumulado)
						.subtract(interesPagadoAcumulado).multiply(tasaInteresQuincenal);
			ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
			if (topeSaldos)
			{
				// The cap is checked against interesAcAux, which starts from
				// vo.interesGanadoAcumulado rather than the saldo figure. Once it reaches the
				// original interest, no more interest or IVA accrues.
				if (interesAcAux.compareTo(interesOriginal)  >= 0)
				{
					interesGanadoPeriodo = new BigDecimal(0);
					ivaInteresPeriodo = new BigDecimal(0);
				}
				else
				{
					// This trims the period interest so the accumulated total lands exactly on the
					// original. For example, original 500, accumulated 480 and period 30 give a
					// period interest of 20.
					if (interesGanadoPeriodo.add(interesGanadoAcumulado).compareTo(interesOriginal) >= 0 &&
							interesGanadoPeriodo.compareTo(interesOriginal.subtract(interesGanadoAcumulado)) > 0)
					{
						interesGanadoPeriodo = interesOriginal.subtract(interesGanadoAcumulado);
						ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
						interesAcAux = interesAcAux.add(interesGanadoPeriodo);
					}
					// A negative capital balance stops interest for the period even below the cap.
					if (capitalDespuesPago.compareTo(new BigDecimal(0.0)) < 0)
					{
						interesGanadoPeriodo = new BigDecimal(0);
						ivaInteresPeriodo = new BigDecimal(0);
					}
				}
			}
			
			interesGanadoAcumulado = interesGanadoAcumulado.add(interesGanadoPeriodo);
			ivaGanadoAcumulado = ivaGanadoAcumulado.add(ivaInteresPeriodo);
			
			/*SE ANALIZA EL PAGO HECHO*/
			BigDecimal monto = new BigDecimal(vo.montoPago);
			
			// 1.- se asigna cantidad al IVA
			BigDecimal pagoHaciaIva = ivaGanadoAcumulado.subtract(ivaPagadoAcumulado);
			BigDecimal pagoHaciaInteres = interesGanadoAcumulado.subtract(interesPagadoAcumulado);
			// The payment is applied in a fixed order: pending IVA first, then pending interest,
			// and capital only with what is left. A payment below the pending IVA goes entirely to
			// IVA.
			if (monto.compareTo(pagoHaciaIva) >= 0)
			{				
				pagoAsignadoIva = pagoHaciaIva;
				monto = monto.subtract(pagoAsignadoIva.abs());
				
				// 2.- se asigna cantidad al interes
				if(monto.doubleValue() > 0.0 && monto.compareTo(pagoHaciaInteres) >= 0)
				{					
					pagoAsignadoInteres= pagoHaciaInteres;
					monto = monto.subtract(pagoAsignadoInteres.abs());
					
					// 3.- se asigna el resto al capital
					if(monto.doubleValue() > 0)
					{						
						pagoAsignadoCapital = monto;
						// Capital only changes when both IVA and interest are fully covered. Until
						// then capitalDespuesPago keeps its starting value from the saldo.
						capitalDespuesPago = capital.subtract(pagoAsignadoCapital);	
						capital = capitalDespuesPago;						
					}
				}
				else
				{
					// 2.- se asigna el pago al interes
					pagoAsignadoInteres = monto;
				}
			}
			else
			{
				// 1.- se asigna el pago al IVA
				pagoAsignadoIva = monto;
			}
			ivaPagadoAcumulado = ivaPagadoAcumulado.add(pagoAsignadoIva);
			interesPagadoAcumulado = interesPagadoAcumulado.add(pagoAsignadoInteres);
			
			System.out.println("Pago IVA = "+ pagoAsignadoIva);
			System.out.println("Pago Interes = "+ pagoAsignadoInteres);
			System.out.println("Pago Capital = "+ pagoAsignadoCapital);
			
			System.out.println("Capital Despues pago: " + capitalDespuesPago);
			
			System.out.println("Interes Ganado Periodo: " + interesGanadoPeriodo);
			System.out.println("Interes Ganado Acumulado: " + interesGanadoAcumulado);
			
			System.out.println("Iva interes Periodo: " + ivaInteresPeriodo);
			System.out.println("Iva Ganado Acumulado: " + ivaGanadoAcumulado);
			
			System.out.println("Quincena  " + i);			
					
		}
		
		// The statement balance is capital after payment plus unpaid interest plus unpaid IVA.
		saldoTotalEdoCuenta=
			(capitalDespuesPago.add((interesGanadoAcumulado.subtract(interesPagadoAcumulado))
			.add((ivaGanadoAcumulado.subtract(ivaPagadoAcumulado)))));
		
		// Callers read the results by position: 0 is the total balance, 1 the earned interest and
		// 2 the earned IVA.
		resultados.add(saldoTotalEdoCuenta.doubleValue());
		resultados.add(interesGanadoAcumulado.doubleValue());
		resultados.add(ivaGanadoAcumulado.doubleValue());
		
		return resultados;
	}
	
	
	
	public void actualizarSaldos() {
		int count=0;
		
		
		
			Quincena q = Quincena.getQuincenaVencida(false); // Retorna quincena vencida para afectacion con diferimiento.
			//Obtenemos la fecha de la quincena vencida.
			Date fecha= Quincena.fechaVencimientoQuincena(q, false);		
			System.out.println("QuincenaVencida:"+q.anio+","+q.numQuincena);
			System.out.println("fechaQuincenaVencida:"+fecha);
			Quincena q2= new Quincena();	
			
			//Buscamos hacia 3 quincenas atras
			if(q.numQuincena-3 < 1)
			{
				q2.numQuincena=24-Math.abs((q.numQuincena-3));
				q2.anio=q.anio-1;
			}
			else
			{
			   q2.anio = q.anio;
			   q2.numQuincena = q.numQuincena - 3;
			}
			
			System.out.println("Quincena3Ant:"+q2.anio+","+q2.numQuincena);
			/*
			 *Obtenemos la lista de ramos que van con pensionados 
			 **/
			List<CatRPensionado> ramosPensionado = ramoPensionadoDAO.findAllCatRPensionado();
					
			
			// Credits are paged by offset in blocks of 50000, and the loop ends on the first empty
			// block.
			while(true)
			{
				//Consulta de creditos por bloques de 50000
				List<CreditoOtorgado> creditos = creditoDAO.creditosConSaldoProyNoActualizado(count, 50000, fecha);
				if (creditos.size()==0)
				{
					break; 
				}
				else
				{
					count+=50000;
					List<Double> numPrestamo=new ArrayList<Double>();
					for(int i =0;i<creditos.size();i++)
					{
						numPrestamo.add(creditos.get(i).getNumeroPrestamo());
						System.out.print("CREDITO N:" + creditos.get(i).getNumeroPrestamo());
					}			
					
					/*
					 * Consulta de pagos individualizados
					 */
						
					List<PagoPrestamoDAOVO> pagos = pagosPrestamoDAO.consultaPagosIndividualizadosPorFecha(
							ramosPensionado, 
							numPrestamo,
							q2.anio,
							q2.numQuincena,
							q.anio,
							q.numQuincena);
					
					
					//Obtenemos el monto de los pagos, en caso de que se haya
					//aplicado mas de una vez un pago a un credito.
					//En caso de existir mas de uno solo se toma en cuenta el ultimo.
					ArrayListMultimap<Double,PagoPrestamoDAOVO> pagosPorCredito= ArrayListMultimap.create();
					// ArrayListMultimap keeps insertion order per key, so "last" means the last
					// one returned by the query.
					for(PagoPrestamoDAOVO pago: pagos)
					{
						pagosPorCredito.put(pago.getPrestamo().getCreditoOtorgado().getNumeroPrestamo(), pago);
					}
					
					System.out.println("pagosPorCredito"+pagosPorCredito);
					
					/*
					 * Consulta Ordenes de Descuento
					 * param: ArrayNumPrestamo (como parametro) 
					 * de todos estos credito que traigo
					 */
					
					List<OrdenDescuento> ordenesDescuento = 
						ordenDescuentoDAO.consultaOd(numPrestamo);
					System.out.println("ordenesDescuento"+ordenesDescuento);
					ArrayListMultimap<Double,OrdenDescuento> ordenesPorCredito=ArrayListMultimap.create();
					for(OrdenDescuento orden: ordenesDescuento)
					{
						ordenesPorCredito.put(orden.getCreditoOtorgado().getNumeroPrestamo(), orden);
					}
					
					//consultar los prestamos cancelados.
					cancelados=encuentraPrestamosCancelado(numPrestamo);
					for(CreditoOtorgado ot: creditos)
					{
						BigDecimal monto=new BigDecimal(0);
						// ArrayListMultimap.get returns an empty list, not null, for credits with
						// no payments. Those credits are projected with an amount of 0.
						List<PagoPrestamoDAOVO> pagosCreditos = pagosPorCredito.get(ot.getNumeroPrestamo());
							//Si se aplico mas de un pago se obtiene solo el ultimo
						if(pagosCreditos.size()>0)
						{
							monto = new BigDecimal(pagosCreditos.get(pagosCreditos.size()-1).getPrestamo().getMonto().doubleValue());
							System.out.println("EL MONTO ES:"+ monto);
						}
							
						// Each credit receives only its own discount orders, which may be an empty
						// list.
						algoritmoProyeccion(ot, ordenesPorCredito.get(ot.getNumeroPrestamo()), monto.doubleValue());
					}
			}	
		}
	}

	
	public ProyeccionVO haySuficienteInformacionNominaDetalleParaProyeccionFutura(
			CreditoOtorgado ot) {
		
		ProyeccionVO proyeccion = new ProyeccionVO();
		
		boolean 					hayInformacion=false;
    	Calendar 					calen = Calendar.getInstance(); 
    	Integer 					quincenaExcepDifer=0; 
    	OrdenDescuento 				ordenDes =new OrdenDescuento();
    	OrdenDescuento 				ordenDes2 =new OrdenDescuento();
    	List<Integer>				quincenasSecuenciales;
		
		List<Double>numCreditos = new ArrayList<Double>();
    	numCreditos.add(ot.getNumeroPrestamo());
    	
    	/*Consultamos las ordenes de descuento del credito
    	 * en orden ascendente
    	 * */
    	
    	ordenDes.setCreditoOtorgado(ot);
    	
    	// The list is ascending, so its last element is the most recent order.
    	List<OrdenDescuento> ordenDesList = ordenDescuentoDAO.consultaOdEnOrdenAsc(numCreditos);
		
		if(!ordenDesList.isEmpty())
		{
			quincenasSecuenciales = new ArrayList<Integer>();
			int tamanoLista = ordenDesList.size();
			//Se toma el ultimo de la lista en orden ascendente
			ordenDes2 = ordenDesList.get(tamanoLista-1);
	    	
	    	/*
	    	 * CatDiferimiento filtrado por ramo y quincena
	    	 */
	    	CatDiferimiento difer = new CatDiferimiento();
	    	
	    	if(ordenDes2.getCatPagaduria().getCatRamo()!=null )
	    	{
	    		difer.setCatRamo(ordenDes2.getCatPagaduria().getCatRamo());
	    	}
	    	
	    	Integer quincena=0;
	    	
	    	if(Integer.parseInt(getQuincenaByDate(calen.getTime()))!=0 )
	    	{
	    		quincena = Integer.parseInt(getQuincenaByDate(calen.getTime()));
	    		
	    		quincenaExcepDifer= quincena; 
	    		String quince= quincena.toString();
	    	
	    		// This keeps what follows the first four digits, for example 123405 becomes 5. The
	    		// full value is kept for the exception lookup.
	    		quincena=Integer.parseInt(quince.substring(4));
		    	
	    		difer.setQuincena(quincena);
	    	}
	    	
	    	CatExcepcionDif excepDifer= new CatExcepcionDif();
	    	
	    	excepDifer.setQuincena(quincenaExcepDifer);
	    	excepDifer.setCatPagaduria(ot.getCatPagaduria());
	    	
	    	List<CatDiferimiento> difermientoList= diferimientoDAO.findByExample(difer);
	    	List<CatExcepcionDif> excepDif= obtenListaExcepDiferimentoPorPagaduriaRamoYQuincena(excepDifer);
			CatParGeneral catParGeneral = new CatParGeneral();
			catParGeneral.setTipoParametro("R");
			List<CatParGeneral> parGeneralList = parametrosGeneralesDAO.findByExample(catParGeneral);
			//Sin diferimiento ni excepcion se toma el parametro de los generales 
			int diferimiento =0;
			// An exception takes precedence over the branch catalog, and the catalog over the
			// general "R" parameter. With neither, at least one "R" parameter row must exist.
			if (difermientoList.isEmpty())
	    	{
				if (excepDif.isEmpty())
				{
					CatParGeneral diferimientoCatParGeneral =parGeneralList.get(0);
					diferimiento=diferimientoCatParGeneral.getParametro();
				}
				else
				{
					CatExcepcionDif diferimentoExc =excepDif.get(0);
					diferimiento=diferimentoExc.getDiferimiento();	
				}
				
	    	}
	    	else
	    	{
	    		if (excepDif.isEmpty())
	    		{
			    	CatDiferimiento diferimento= difermientoList.get(0);
			      	diferimiento=diferimento.getDiferimiento();
	    		}
	    		else
				{
					CatExcepcionDif diferimentoExc =excepDif.get(0);
					diferimiento=diferimentoExc.getDiferimiento();	
				}
	    		// The extra period is added only when the branch catalog had an entry, even if an
	    		// exception supplied the value.
	    		diferimiento= diferimiento + 1;
	    	}
			
			//La lista de nominasDetalle por NumRenrivan
	    	List<NominaDetalle>nomiDetList = 
	    		nomDetalleDAO.getListByNumRenrivan(ot.getDerechohabiente().getNumRenrivan()); 
			
			boolean pensionado = isPensionado(ot.getCatPagaduria().getCatRamo());
			
			if (pensionado && diferimiento >= 2)
			{
				// Integer division halves the value for pensioners, for example 5 becomes 2.
				// Values 0 and 1 are left unchanged.
				diferimiento = diferimiento / 2;
			}
			proyeccion.setDiferimiento(diferimiento);
			
			List<NominaDetalle> subListNomiDet = new ArrayList<NominaDetalle>(); 
			
			if(!nomiDetList.isEmpty())
			{
				// This takes diferimiento+1 records, for example 3 records for a diferimiento of
				// 2. With fewer records it takes all but the last, and with a single record it
				// takes that one.
				if(nomiDetList.size()>=(diferimiento+1)){
					subListNomiDet = nomiDetList.subList(0, diferimiento + 1);
				}else{
					if(nomiDetList.size()-1>0){
						subListNomiDet = nomiDetList.subList(0,nomiDetList.size()-1);
					}else{
						subListNomiDet.add(nomiDetList.get(0));
					}	
				}
				
			}
			
			if(!subListNomiDet.isEmpty())
			{
				proyeccion.setNominaDetalle(subListNomiDet.get(0));
		    	// Entries are appended from the last index down to the first. When i is 0 nothing
		    	// is added.
		    	for (int i = subListNomiDet.size(); 0 <= i; i--)
		    	{
		    		if (i - 1 > 1)
		    		{
				    	//Obtenemos quincenas 
				    	quincenasSecuenciales.add(obtenQuincenaFechaInicioFechaFin(subListNomiDet.get(i - 1).getFechaDesde(),
				    			subListNomiDet.get(i - 1).getFechaHasta(), pensionado));
		    		}
		    		else if (i - 1 == 1)
		    		{
		    			//Adjuntamos ultima quincena secuencial
				    	quincenasSecuenciales.add(obtenQuincenaFechaInicioFechaFin(subListNomiDet.get(i - 1).getFechaDesde(),
				    			subListNomiDet.get(i - 1).getFechaHasta(), pensionado));
		    		}
		    		else if (i - 1 == 0)
		    		{
		    			//Adjuntamos ultima quincena secuencial
				    	quincenasSecuenciales.add(obtenQuincenaFechaInicioFechaFin(subListNomiDet.get(i - 1).getFechaDesde(),
				    			subListNomiDet.get(i - 1).getFechaHasta(), pensionado));
		    		}
		    	}
		    	// Only the order of the collected quincenas decides the result. A single entry
		    	// yields true.
		    	hayInformacion = isQuincenasSecuenciales(quincenasSecuenciales, pensionado);
			}
			
			proyeccion.setProyeccion(hayInformacion);
		}
		return proyeccion;
	}
	
	/*
	 * Verifica que las quincenas sean consecutivas, considerando el paso
	 * de la ultima quincena del anio (12 para pensionados, 24 en otro caso) a la primera.
	 */
	private boolean isQuincenasSecuenciales(List<Integer> quincenasSecuenciales, boolean pensionado)
	{
		// True means every neighbouring pair is consecutive. An empty or one-element list returns
		// true.
		boolean error=true;
    	 int finNominas = 24;
    	if(pensionado)
		{
    		finNominas = 12;
		}
    	for(int i=0; i < quincenasSecuenciales.size();i++)
    	{
    		// The last quincena of the year must be followed by 1, for example 11, 12, 1 is valid
    		// for pensioners.
    		if((i+1 < quincenasSecuenciales.size()) && quincenasSecuenciales.get(i) == finNominas)
    		{
    			if(quincenasSecuenciales.get(i+1) != 1)
    			{
    				error = false;
    			}
    		}else if((i+1 < quincenasSecuenciales.size()) && (quincenasSecuenciales.get(i) - quincenasSecuenciales.get(i+1) != -1))
    		{
    			error = false;
    		}
    	}
    	
    	return error;
	}

}
