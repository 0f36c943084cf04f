package net.evdator.application.remote;

import java.util.List;
import java.util.Map;

import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.vo.ActualizarSaldoVO;
import net.evdator.application.vo.ProyeccionFuturaVO;
import net.evdator.application.vo.ProyeccionVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.SaldoIdealVO;

/**
 * Common contract for the local and remote views. A literal null passed to actualizarSaldos does
 * not compile, because it matches the CreditoOtorgado, Double and List overloads equally; callers
 * must cast it to pick one.
 */
public interface ActualizarSaldoETLBean {

	/** 
	 * ACTUALIZACION DE SALDO POR DIFERIMIENTO, utilizando las fecha de una simulacion pedida por el usuario 
	 * 
	 * @param bitacora bitacora del prestamo que se quiere consultar
	 * @param qnaABuscar quincena de deduccion que quiere buscar
	 * @param patronHistDif patron historico de diferimiento
	 * @param parEntRet parEntRet
	 * @param parEntSum parEntSum
	 * @return actualizacionSaldoVO
	 */
	public ActualizarSaldoVO actualizacionSaldoSimulacionDiferimiento(net.evdator.application.integration.entity.CreditoOtorgado bitacora, int qnaABuscar, Map<Integer, Double> patronHistDif,Double parEntRet, Double parEntSum);
	
	/**
	 * 1.- Estimados de ISR contra deducciones<br></br>
	 * 2.- Cuadro de amortizacion<br></br>
	 * 
	 * @param vo
	 * @param qnaABuscar
	 * @return
	 */
	public List<Double> actualizacionSaldoSimulacion(ActualizarSaldoVO vo, int qnaABuscar);
	
	/**
	 * ACTUALIZACION DE SALDO, utilizando las fecha de HOY, HOY, HOY!!!
	 * 
	 * actualizarSaldos() = "dame el estado de cuenta al dia de HOY"
	 */
	public void actualizarSaldos();
	
	/**
	 * ACTUALIZACION DE SALDO, utilizando las fecha de HOY, HOY, HOY!!!
	 * 
	 * actualizarSaldos() = "dame el estado de cuenta al dia de HOY"
	 * 
	 * @param bitacora
	 */
	public void actualizarSaldos(CreditoOtorgado bitacora);
	
	/**
	 * ACTUALIZACION DE SALDO, utilizando las fecha de HOY, HOY, HOY!!!
	 * 
	 * actualizarSaldos() = "dame el estado de cuenta al dia de HOY"
	 * 
	 * @param numPrestamo
	 */
	public void actualizarSaldos(Double numPrestamo);
	
	
	/**
	 * ACTUALIZACION DE SALDO, utilizando las fecha de HOY, HOY, HOY!!!
	 * 
	 * actualizarSaldos() = "dame el estado de cuenta al dia de HOY"
	 * 
	 * @param numPrestamos
	 */
	public void actualizarSaldos(List<Double> numPrestamos);

	/**
	 * IFT is a Double, like numPrestamo in actualizarSaldos(Double). anio and quincena are boxed
	 * Integers, so null can be passed at the type level.
	 */
	public Saldo saldoHasta(Double IFT, Integer anio, Integer quincena);
	
	/**
	 * 
	 * Hacia atras y adelante...
	 * 
	 * @param idPrestamo
	 * @return
	 */
	public ReporteVO estadoDeCuenta(Double idPrestamo);
	
	/**
	 * 1.- hay suficiente informacion de nomina y detalle?<BR></br>
	 * 
	 *
	 * @param bitacora
	 * @return
	 */
	public ProyeccionVO haySuficienteInformacionNominaDetalleParaProyeccionFutura(CreditoOtorgado bitacora);
	
	/**
	 * Takes the loan entity, unlike estadoDeCuenta, which takes a Double. Through the remote view
	 * the bitacora is a copy, so changes the bean makes to it are not seen by the caller.
	 */
	public SaldoIdealVO actualizacionSaldoSimulacionSaldoIdeal(CreditoOtorgado bitacora);
	
	/**
	 * Obtiene las quincenas de diferimiento
	 * @param pagaduria
	 * @param solicitud
	 * @param esImportado
	 * @return
	 */
	public int calcularQuincenasDiferimiento(CatPagaduria pagaduria, CreditoSol solicitud, boolean esImportado);
	
	/**
	 * si tiene cuotas, entonces regresa el diferimiento en quincenas
	 * 
	 * @param pagaduria
	 * @return
	 */
	public Integer diferimientoEnCatExcepcioDif( CatPagaduria pagaduria );

	/**
	 * si tiene cuotas, entonces regresa el diferimiento en quincenas
	 * 
	 * @param ramo
	 * @return
	 */
	public Integer diferimientoEnCatDiferimiento( CatRamo ramo );
	
	/**
	 * Obtiene la cuota del cat par general
	 * 
	 * @return
	 */
	public Integer diferimientoEnCatParGeneral();
	
	/**
	 * Also takes the entity. Through the remote view it is copied in the same way as the other
	 * bitacora arguments.
	 */
	public ProyeccionFuturaVO proyeccionFutura(CreditoOtorgado bitacora);
	
	/**
	 * 
	 * Calcula el saldo hacia atras....
	 * Hist, Obt (Des), Esp, Pro (Des)
	 * 
	 * @param bitacora
	 * @param anio
	 * @param quincena
	 * @return
	 */
	public Saldo estadoDeCuentaProyectadoHaciaAtras(CreditoOtorgado bitacora, Integer anio, Integer quincena);
	
}
