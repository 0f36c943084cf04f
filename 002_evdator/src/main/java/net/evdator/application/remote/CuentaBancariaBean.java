/*
 * Declares find, save and update for CuentaBancaria entities plus two catalog reads that return
 * value objects instead of entities: every beneficiary as DerechohabienteVO and every bank as
 * CatBancoVO.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CuentaBancaria;
import net.evdator.application.vo.CatBancoVO;
import net.evdator.application.vo.DerechohabienteVO;

public interface CuentaBancariaBean {

	public List<CuentaBancaria> findCuentaBancarias();

	public boolean saveCuentaBancaria(CuentaBancaria ctaBancaria);

	public List<CuentaBancaria> findCuentaBancaria(CuentaBancaria ctaBancaria);

	public CuentaBancaria findCuentaBancariaById(Integer idCuenta);

	public boolean updateCuentaBancaria(CuentaBancaria ctaBancaria);

	public List<DerechohabienteVO> getAllDerechohabiente();

	public List<CatBancoVO> getAllCatBanco();

}
