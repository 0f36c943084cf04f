/*
 * Declares twenty-three queries that each take one java.util.Date and return a list of
 * EstadoFinancieroVO, plus one save of a ModificaSalInd. The signatures impose no call order; each
 * query stands alone and shares no state with the others.
 */
package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.ModificaSalInd;
import net.evdator.application.vo.EstadoFinancieroVO;
import net.evdator.common.gdao.IGenericDao;

/**
 * Extends the raw IGenericDao, so the inherited generic members lose their type arguments here.
 */
public interface ICarteraEstadoFinancieroDAO extends IGenericDao{
	
	/**
	 * Every query from here to creditosCanceladosMes has this shape: one reference date in, one
	 * list of EstadoFinancieroVO out. A new concept therefore needs only one more method of the
	 * same form.
	 */
	public List<EstadoFinancieroVO> creditosOtorgadosMes(Date fecha);
	public List<EstadoFinancieroVO> primaGarantiaMes(Date fecha);
	public List<EstadoFinancieroVO> primaRenovacionMes(Date fecha);
	public List<EstadoFinancieroVO> importesLiquidos(Date fecha);
	public List<EstadoFinancieroVO> cancelacionesPeriodosActuales(Date fecha);
	public List<EstadoFinancieroVO> recuperacionSuposicionPago(Date fecha);
	public List<EstadoFinancieroVO> pagoPrestamoEnCaja(Date fecha);
	public List<EstadoFinancieroVO> devoluciones(Date fecha);
	public List<EstadoFinancieroVO> pagoPrestamoNomina(Date fecha);
	public List<EstadoFinancieroVO> ajustePorAplicacionPagoReal(Date fecha);
	public List<EstadoFinancieroVO> interesPorDevengar(Date fecha);
	public List<EstadoFinancieroVO> trabajadoresActivos(Date fecha);
	public List<EstadoFinancieroVO> creditosVigentes(Date fecha);
	public List<EstadoFinancieroVO> creditosSaldadosMes(Date fecha);
	public List<EstadoFinancieroVO> creditoRefinanciado(Date fecha);
	/**
	 * Takes the same single date as the other queries.
	 */
	public List<EstadoFinancieroVO> saldoInicioMes(Date fecha);
	public List<EstadoFinancieroVO> cancelacionesPeriodosAnteriores(Date fecha);
	public List<EstadoFinancieroVO> interesDevengadoIva(Date fecha);
	public List<EstadoFinancieroVO> sumatoriaIvaPorZona(Date fecha);
	public List<EstadoFinancieroVO> modificacionesIndividualesSaldosPorLinea(Date fecha);
	public List<EstadoFinancieroVO> interesDevengadoCartera(Date fecha);	
	public List<EstadoFinancieroVO> cancelacionesPeriodosAnterioresPeriodoActual(Date fecha);
	public List<EstadoFinancieroVO> creditosCanceladosMes(Date fecha);
	
	/**
	 * Returns a boxed Boolean rather than a primitive, so null is a possible result besides true
	 * and false. The parameter name repeats the class name.
	 */
	public Boolean estadoFinancieroSave(ModificaSalInd ModificaSalInd);

}
