package net.evdator.application.service.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.QuincenaEstadoCuentaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ActualizarSaldoETLServiceImpl implements ActualizarSaldoETLService 
{
	/**
	 * This flag is passed unchanged to every algorithm run.
	 */
	private boolean simulacion = false;
	
	private Map<Double, CancelaPrestamo> cancelados;
	
	/**
	 * Mapa que contiene la relacion entre un RAMO y si es RAMO pensionado
	 */
	private Map<CatRamo, Boolean> ramosPensionado = new HashMap<CatRamo, Boolean>();
	

	/**
	 *  DAO para acceso a los ramos pensionado configurados en BD.
	 */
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

	
	/**
	 * Going through Double.toString rounds the printed decimal rather than the binary value. For
	 * example, round(2.675, 2) gives 2.68, while new BigDecimal(2.675) would round to 2.67.
	 */
	double round(double d, int decimalPlace) {
       
		BigDecimal bd = new BigDecimal(Double.toString(d));
        bd = bd.setScale(decimalPlace,BigDecimal.ROUND_HALF_UP);

        return bd.doubleValue();
    }
	/**
	 * Genera el estado de cuenta del prestamo numeroPrestamo.
	 * 
	 * @param numeroPrestamo Numero de prestamo.
	 * 
	 * @return La lista que corresponde al estado de cuenta.
	 */
	public List<QuincenaEstadoCuentaVO> datosEstadoCuenta(Double numeroPrestamo, Integer anio, Integer quincena, ClientInfoVO clientInfo) {

		// se inicializan variables para atacar el problema de topado de intereses
		BigDecimal interesAcumulado = new BigDecimal(0);
		
		BigDecimal ivaAcumulado = new BigDecimal(0);
		
		BigDecimal sumaAcumuladosNoTopados = new BigDecimal(0);
		
		BigDecimal interesAcumuladoTopado = new BigDecimal(0);
		
		BigDecimal ivaAcumuladoTopado= new BigDecimal(0);
		
		BigDecimal sumaAcumuladosTopado= new BigDecimal(0);
		
		BigDecimal excencionIntereses= new BigDecimal(0);
			
		List<QuincenaEstadoCuentaVO> resultados = new ArrayList<QuincenaEstadoCuentaVO>();
		
		List<PagoPrestamoDAOVO> pagoCopia = new ArrayList<PagoPrestamoDAOVO>();
		
		//recupera credito actual
		
		CreditoOtorgado ot = creditoDAO.consultaDatosPrestamo(numeroPrestamo);
		
		// se traen los datos de ramo pensionado desde el DAO
		
		List<CatRPensionado> ramosPensionado = ramoPensionadoDAO.findAllCatRPensionado();
				
		//recupera pagos del prestamo para crear arreglo de modelo algoritmo
		List<PagoPrestamoDAOVO> pago = pagosPrestamoDAO.consultaPagosIndividualizados(ramosPensionado, ot.getNumeroPrestamo().doubleValue()); 
		
		
		// The tipo 13 branch passes `pago` to one run and this copy to the other. The copy is a
		// new list holding the same element objects, so list changes in one run stay out of the
		// other, but changes made to the elements themselves are shared.
		for(Iterator iterator = pago.iterator(); iterator.hasNext();)
		{
			PagoPrestamoDAOVO pagoPrestamoDAOVO = (PagoPrestamoDAOVO) iterator.next();
			pagoCopia.add(pagoPrestamoDAOVO);
		}		
		
		//recuperar orden de descuento del prestamo
		
		List<Double> numCredito = new ArrayList<Double>(2);
			// The query takes a list, so the single loan number is wrapped in one.
			numCredito.add(numeroPrestamo);
			
		List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultaOd(numCredito);
		
		// This result is kept in a field, so each call replaces the value left by the previous
		// call.
		cancelados = encuentraPrestamosCancelado(numCredito);
		
		//agregar a modelo algoritmo
		
		if (ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo().intValue() == 13){
			
			System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&1"+pago);
			//ejecutar el algoritmo general con interes topado
			List<QuincenaEstadoCuentaVO> calculosTopados = algoritmoGeneralEstadoCuenta(ot, ordenesDescuento, pago, anio, quincena,simulacion,true,clientInfo);
			
			System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&2"+pago.size());
			//ejecutar el algoritmo general con interes sin topado sobre la copia de los pagos
			List<QuincenaEstadoCuentaVO> calculosNoTopados = algoritmoGeneralEstadoCuenta(ot, ordenesDescuento, pagoCopia, anio, quincena,simulacion,false,clientInfo);
			
			
			
			
			//obtenemos los valores finales de las acumulaciones de intereses topados y no topados.
			
			interesAcumulado = new BigDecimal(calculosNoTopados.get(calculosNoTopados.size()-1).getInteresOrdinario());
			
			ivaAcumulado= new BigDecimal(calculosNoTopados.get(calculosNoTopados.size()-1).getIvaOrdinario());
			
			sumaAcumuladosNoTopados = interesAcumulado.add(ivaAcumulado);
			
			interesAcumuladoTopado = new BigDecimal( calculosTopados.get(calculosTopados.size()-1).getInteresOrdinario());
			
			ivaAcumuladoTopado = new BigDecimal( calculosTopados.get(calculosTopados.size()-1).getIvaOrdinario());
			
			sumaAcumuladosTopado = interesAcumuladoTopado.add(ivaAcumuladoTopado);			
			
			excencionIntereses = sumaAcumuladosNoTopados.subtract(sumaAcumuladosTopado);
			
			// The exemption is stored only on the last non-topado row. For example, non-topado 100
			// + 16 = 116 and topado 80 + 12.8 = 92.8 give an exemption of 23.2.
			calculosNoTopados.get(calculosNoTopados.size()-1).setExcencionInteres(new Double(excencionIntereses.doubleValue()));
			
			System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
			System.out.println("SUMA ACUMULADOS NO TOPADOS: "+sumaAcumuladosNoTopados);
			System.out.println("SUMA ACUMULADOS TOPADOS: "+ sumaAcumuladosTopado.doubleValue());
			System.out.println("EXCENCION INTERESES: "+excencionIntereses.doubleValue());		
			
			
			 
			// Only the non-topado rows are returned. The topado run serves only to compute the
			// exemption.
			resultados = calculosNoTopados;
			
			
		}
		else
		{
			
			System.out.println("AQUI ESTOY :PPPPP");
			List<QuincenaEstadoCuentaVO> calculosNoTopados = algoritmoGeneralEstadoCuenta(ot, ordenesDescuento, pago,anio, quincena,simulacion,false,clientInfo);
			resultados = calculosNoTopados;
			
		}

		System.out.println("TAMA\u00c3\u2018O DEL RESULTADO: "+resultados.size());		
		return resultados;
		
	}
	


}
