/*
 * Declares example search, lookup by Integer id, a full listing and a boolean-reporting update for
 * CuentaBancaria entities, on top of IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CuentaBancaria;
import net.evdator.common.gdao.IGenericDao;

public interface ICuentaBancariaDAO extends IGenericDao {

	public List<CuentaBancaria> findByExample(CuentaBancaria cuentaBancaria);

	public CuentaBancaria findByIdCuentaBancaria(Integer idCuentaBancaria);

	public List<CuentaBancaria> findAllCuentaBancaria();

	public boolean updateCuentaBancaria(CuentaBancaria cuentaBancaria);

}
