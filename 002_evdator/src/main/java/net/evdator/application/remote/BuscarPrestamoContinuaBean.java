/*
 * Declares read queries on a single loan keyed by its Double loan number. They return stored data,
 * original data, refinanced loans, discount orders, real and projected balances, and cash
 * payments. Generic finders and a log query driven by a Bitacora filter sit alongside them.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CredRefinanciado;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.vo.PrestamoVO;

public interface BuscarPrestamoContinuaBean {

	CreditoOtorgado consultaDatosPrestamo (Double numeroPrestamo);

	PrestamoVO consultaDatosOriginalesPrestamo (Double numeroPrestamo);

	List<CredRefinanciado> consultaPrestamosRefinanciados (Double numeroPrestamo);

	List<OrdenDescuento> consultaOrdenDescuento (Double numeroPrestamo);

	/**
	 * Both balance queries return a whole CreditoOtorgado, not a bare number.
	 */
	CreditoOtorgado consultaSaldoReal (Double numeroPrestamo);

	CreditoOtorgado consultaSaldoProyectado (Double numeroPrestamo);

	List<PagoPrestamo> consultaPagosCaja (Double numeroPrestamo);

	List<CreditoOtorgado> findAll();
	
	List<CreditoOtorgado> findByExample (CreditoOtorgado prestamo);
	
	/**
	 * Unlike the lookups above, this finder takes the Integer entity id, not the Double loan
	 * number.
	 */
	CreditoOtorgado findCreditoOtorgadoById (Integer id);
	
	List<Bitacora> findBitacoraSaldo (Bitacora filtro);
}
