/*
 * Declares example search, update, save and next-record generation for CuentaRenrivan records.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CuentaRenrivan;
import net.evdator.common.gdao.IGenericDao;

/**
 * The entity type here is CuentaRenrivan, despite the interface name.
 */
public interface ICuentaInstitucionalDAO extends IGenericDao {
	
	public List<CuentaRenrivan> findByExample(CuentaRenrivan cuentaRenrivan);
	public boolean actualiza(CuentaRenrivan cuentaRenrivan);
	public boolean guarda(CuentaRenrivan cuentaRenrivan);
	/**
	 * Returns a whole CuentaRenrivan for a String clave, whereas actualiza and guarda report only
	 * a boolean outcome.
	 */
	public CuentaRenrivan generateNextCuentaRenrivan(String clave ) ;

}
