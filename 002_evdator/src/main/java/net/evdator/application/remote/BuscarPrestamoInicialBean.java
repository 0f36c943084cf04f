package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.integration.entity.Devolucion;

/**
 * The abstract modifier on these methods is implicit in an interface and changes nothing.
 */
public interface BuscarPrestamoInicialBean {

	/**
	 * Consulta la deduccion por derechohabiente
	 * @param idDerechohabiente
	 * @return
	 */
	public abstract Deduccion consultaDeduccionDerechohabiente (int idDerechohabiente);

	/**
	 * Cambia el prestamo de produccion a historico
	 * @param numeroPrestamo
	 * @return
	 */
	public abstract boolean cambioProduccionHistorico (Double numeroPrestamo);

	/**
	 * Cambia el prestamo de historico a produccion
	 * @param numeroPrestamo
	 * @return
	 */
	public abstract boolean cambioHistoricoProduccion (Double numeroPrestamo);

	/**
	 * Consulta los prestamos de un derechohabiente en produccion
	 * @param idCurp
	 * @return
	 */
	public abstract List<CreditoOtorgado> consultaPrestamosProduccion (int idCurp);

	/**
	 * Consulta los prestamos de un derechohabiente
	 * @param idUnicoDerechoHabiente
	 * @return
	 */
	public abstract List<CredOtHistorico> consultaPrestamosHistorico (int idUnicoDerechoHabiente);

	/**
	 * Takes curp as an int, matching the int idCurp of consultaPrestamosProduccion.
	 */
	public abstract List<Devolucion> consultaDevolucionGeneral (int curp);
	
	/**
	 * Looks up a single Devolucion by its id.
	 */
	public abstract Devolucion consultaDevolucionParticular (int idDevolucion);
	
}
