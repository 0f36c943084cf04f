package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoPagCaja;
import net.evdator.common.gdao.IGenericDao;

/**
 * Declares two duplicate checks, findDuplicate and findDuplicateUpdate; both take an untyped
 * Object and return true when a similar record exists.
 */
public interface ICatalogoTipoPagoCajaDAO extends IGenericDao {

	public List<Object> findByExample(final Object catTipoPagCaja);

	/**
	 * Borra un TipoPagoCaja.
	 * 
	 * @param borrarTipoPagCaja
	 *            TipoPagoCaja a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatTipoPagCaja(CatTipoPagCaja borrarTipoPagCaja);

	/**
	 * Valida que no existan duplicados a nivel base de datos.
	 * 
	 * @param tipoPagoCaja
	 *            Tipo de pago a validar.
	 * @return true si ya existe un registro similar, false en caso contrario.
	 */
	public boolean findDuplicate(final Object tipoPagoCaja);

	/**
	 * Valida que no existan duplicados a nivel base de datos.
	 * 
	 * @param catTipoPagCaja
	 *            Tipo de pago a validar.
	 * @return true si ya existe un registro similar, false en caso contrario.
	 */
	public boolean findDuplicateUpdate(Object catTipoPagCaja);

	public CatTipoPagCaja findByIdCatTipoPagCaja(Integer id);

	public List<CatTipoPagCaja> findAllCatTipoPagCaja();
	
	/**
	 * Returns one CatTipoPagCaja for a cancellation motive, not a list.
	 */
	public CatTipoPagCaja findTipoPagoCajaByMotivoCancelacion(
			Integer motivoCancelacion);
	
	/**
	 * Takes a list of Integer type codes.
	 */
	public List<CatTipoPagCaja> findTipoPagoCajaByTipos(List<Integer> tipos);
}
