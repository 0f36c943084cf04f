/*
 * Declares the balance contract for credits. Overloads of actualizarSaldos take nothing, a single
 * CreditoOtorgado, a Double credit id or a list of ids; the last three also take a ClientInfoVO.
 * Other members return statements as lists of QuincenaEstadoCuentaVO, a Saldo up to a year and
 * quincena, projections, and deferral counts. Credit ids are Double throughout this interface.
 */
package net.evdator.application.service;

import java.util.List;
import java.util.Map;

import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.vo.ActualizarSaldoVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.ProyeccionFuturaVO;
import net.evdator.application.vo.ProyeccionVO;
import net.evdator.application.vo.QuincenaEstadoCuentaVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.SaldoIdealVO;

public interface ActualizarSaldoETLService {
	/**
	 * Takes a deferral quincena, a map from Integer keys to Double values and two Double amounts
	 * along with the credit. The ActualizarSaldoVO it returns is the type
	 * actualizacionSaldoSimulacion accepts, together with a count of deferred quincenas.
	 */
	public ActualizarSaldoVO actualizacionSaldoSimulacionDiferimiento(CreditoOtorgado creditoOtorgado, int quincenaDiferida, Map<Integer,Double> PPC,Double montoCapital, Double FopisChecador);
	public List<Double> actualizacionSaldoSimulacion(ActualizarSaldoVO actualizacionSaldo,int quincenasDiferidas);
        public void actualizarSaldos();
        public void actualizarSaldos(CreditoOtorgado creditoOtorgado, ClientInfoVO clientInfoVO);
    	public void actualizarSaldos(Double idCredito, ClientInfoVO clientInfoVO);
        public void actualizarSaldos(List<Double> listaCreditosOtorgados, ClientInfoVO clientInfoVO);
        
        public Saldo saldoHasta(Double idCredito, Integer anio, Integer quicena, ClientInfoVO clientInfoVO);
        public List<QuincenaEstadoCuentaVO> datosEstadoCuenta(Double idCredito, Integer quincenas, Integer quincenasRestantes, ClientInfoVO clientInfoVO);
	public ReporteVO estadoDeCuenta(Double idCredito, ClientInfoVO clientInfoVO);
        public ProyeccionVO haySuficienteInformacionNominaDetalleParaProyeccionFutura(CreditoOtorgado creditoOtorgado);
    	public SaldoIdealVO actualizacionSaldoSimulacionSaldoIdeal(CreditoOtorgado creditoOtorgado);
        /**
         * Returns a primitive int, while the three diferimientoEn lookups below return Integer, so
         * only those can yield null.
         */
        public int calcularQuincenasDiferimiento(CatPagaduria catPagaduria, CreditoSol creditoSol, boolean altaExcepcion);

	public Integer diferimientoEnCatExcepcioDif(CatPagaduria catPagaduria);

	public Integer diferimientoEnCatDiferimiento(CatRamo catRamo);

    public Integer diferimientoEnCatParGeneral();
        
        public void buscarCreditosParaCCRG();

	public ProyeccionFuturaVO proyeccionFutura(CreditoOtorgado creditoOtorgado);
        public Saldo estadoDeCuentaProyectadoHaciaAtras(CreditoOtorgado creditoOtorgado, Integer mesProyectados, Integer quincenasProyectadas);

	/**
	 * Returns a list of statement lists, one level deeper than datosEstadoCuenta. It takes the
	 * same Boolean lote flag as the five-argument datosEstadoCuenta overload.
	 */
	public List<List<QuincenaEstadoCuentaVO>> actualizarSaldosEstadoCuentaLote(List<Double> listaCreditosOtorgados, Boolean lote, ClientInfoVO clientInfoVO);

	/**
	 * Differs from the four-argument datosEstadoCuenta only by the extra Boolean lote parameter.
	 */
	public List<QuincenaEstadoCuentaVO> datosEstadoCuenta(Double idCredito, Integer quincenas, Integer quincenasRestantes,Boolean lote, ClientInfoVO clientInfoVO);

}
