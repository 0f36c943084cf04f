/*
 * Declares operations that create and fetch Regularizacion records, record a failed attempt, and
 * compute new conditions for one or many CalculoRegularizacionVO items. It also exposes helper
 * calculations for a discount, a term, an initial discount and a start or end Quincena.
 */
package net.evdator.application.service;

import java.util.List;
import java.util.Map;

import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.RegulFallida;
import net.evdator.application.integration.entity.Regularizacion;
import net.evdator.application.vo.CalculoRegularizacionVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.PrestamoVO;
import net.evdator.application.vo.Quincena;

public interface RegularizacionService {

	public Regularizacion altaRegularizacion(Regularizacion regularizacion, ClientInfoVO clientInfoVO);

	public Regularizacion ultimaRegularizacion(CatPagaduria catPagaduria);

	/**
	 * List form of the single-item overload calculaNuevasCondicionesReg(CalculoRegularizacionVO,
	 * ClientInfoVO); both share the name, so the argument type selects which one runs.
	 */
	public List<NuevasCondicionesVO> calculaNuevasCondicionesReg(List<CalculoRegularizacionVO> calRegs, ClientInfoVO clienteInfo);

	public void ingresaRegularizacionFallida(RegulFallida regulFallida);

	public NuevasCondicionesVO calculaNuevasCondicionesReg(CalculoRegularizacionVO parcialidad, ClientInfoVO clienteInfo);

	public Double calculaDesctoACD(Double saldo, Long plazo, Double tasa, Double montoTotal, PrestamoVO prestamo, Integer series, Map<Integer, Double> acumulados);
	public long calculaPlazo(PrestamoVO credito, Double descuento, Double iNominal, Double baseCalculo, Double saldoActualizado, Double tasa, Double saldoParcial);
	public Double calculaDescuentoInicial(PrestamoVO pres, Double descAct, boolean descAdelantado);
	/**
	 * Besides the reference Quincena, the only inputs are an int modalidad id and a boolean flag;
	 * obtenerQuincenaFin has the same shape, starting from a desde quincena.
	 */
	public Quincena obtenerQuincenaInicio(Quincena quincena_hasta, int modalidadPagadurta_id, boolean incremen);
	public Quincena obtenerQuincenaFin(Quincena quincena_desde, int modalidadPagadurta_id, boolean disminu);

}
