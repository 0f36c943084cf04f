/*
 * Declares lookups for a loan by Double id: its data, original data as PrestamoVO, loans
 * refinanced under a continuation id, discount orders, cash payments and real or projected
 * balance. It also finds Bitacora entries by example.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CredRefinanciado;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.vo.PrestamoVO;

public interface BuscarPrestamoContinuaBeanService {
    public CreditoOtorgado consultaDatosPrestamo(Double idCredito);
    public PrestamoVO consultaDatosOriginalesPrestamo(Double idCredito);
    public List<CredRefinanciado> consultaPrestamosRefinanciados(Double idCreditoContinua);
    public List<OrdenDescuento> consultaOrdenDescuento(Double idCredito);
    /**
     * Both balance lookups return a whole CreditoOtorgado rather than a number.
     */
    public CreditoOtorgado consultaSaldoReal(Double idCredito);
    public CreditoOtorgado consultaSaldoProyectado(Double idCredito);
    public List<PagoPrestamo> consultaPagosCaja(Double idCredito);
	public List<CreditoOtorgado> findAll(); 
	public List<CreditoOtorgado> findByExample(CreditoOtorgado creditoOtorgado);
	/**
	 * Takes an Integer id, while the other lookups in this interface take Double.
	 */
	public CreditoOtorgado findCreditoOtorgadoById(Integer idCredito);
	public List<Bitacora> findBitacoraSaldo(Bitacora bitacora);
}
