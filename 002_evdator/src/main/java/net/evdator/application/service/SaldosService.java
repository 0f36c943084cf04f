package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.Saldo;

public interface SaldosService {
	
	/** 
	 * Metodo para obtener la lista de saldos
	 */
	public List<Saldo> findSaldos();
	
	/** 
	 * Metodo para guardar un saldo
	 */
	public boolean saveSaldo(Saldo saldo);
	
	/** 
	 * Metodo para obtener una lista de saldos filtrada
	 */
	public List<Saldo> findSaldo(Saldo saldo);
	
	/** 
	 * Metodo para obtener la saldo por el id
	 */
	public Saldo findSaldoById(Integer id);
	
	/** 
	 * Metodo para actualizar la saldo
	 */
	public boolean updateSaldo(Saldo saldo);
	
	/**
	 * Looks up by a Double value rather than by the Integer id used by findSaldoById.
	 */
	public Saldo consultaSaldo(Double saldo);

}
