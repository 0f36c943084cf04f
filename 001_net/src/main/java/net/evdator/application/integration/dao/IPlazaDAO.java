/*
 * Declares lookups and updates for Plaza records over the raw IGenericDao, plus a search by a
 * factor string and DataUserVO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.vo.DataUserVO;
import net.evdator.common.gdao.IGenericDao;

public interface IPlazaDAO extends IGenericDao {

	List<Plaza> findByExample(Plaza reg);
	
	Plaza findByIdPlaza(Integer folio);
	
	List<Plaza> findAllPlaza();
	
    boolean updatePlaza(Plaza reg);

	/**
	 * Void, as are the two methods below, so none of them hands a value back to the caller
	 * directly.
	 */
	void getAllDerechohabiente(Plaza reg);

	void getAllCatTNombramient(Plaza reg);

	void getAllCatConceptoEdo(Plaza reg);
	
	Double consultarPlazaSaldoSar(Integer idSolicitudDevolucion_FK, String tipo, Integer numPago);

	public List<Plaza> buscarDerechohabiente(String factor, DataUserVO data);

}
