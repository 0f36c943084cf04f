/*
 * Declares operations on CuentaBancaria entities (list all, save, search, fetch by Integer id,
 * update) plus two lookup lists of view objects.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CuentaBancaria;
import net.evdator.application.vo.CatBancoVO;
import net.evdator.application.vo.DerechohabienteVO;

public interface CuentaBancariaService {

	List<CuentaBancaria> findCuentaBancarias();

	boolean saveCuentaBancaria(CuentaBancaria cuentaBancaria);

	/**
	 * Takes a CuentaBancaria as the search input and returns a list, so callers must handle
	 * several matches or none.
	 */
	List<CuentaBancaria> findCuentaBancaria(CuentaBancaria cuentaBancaria);

	CuentaBancaria findCuentaBancariaById(Integer id);

	boolean updateCuentaBancaria(CuentaBancaria cuentaBancaria);
	
	// BUSQUEDA DERECHOHABIENTE
	List<DerechohabienteVO> getAllDerechohabiente();
	
	// BUSQUEDA CATALOGO BANCO
	List<CatBancoVO> getAllCatBanco();
}
