/*
 * Declares lookup, save and update operations over Saldo entities for the local and remote views.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.Saldo;

public interface SaldosBean {

	public List<Saldo> findSaldos();
	public boolean saveSaldo(Saldo saldo);
	public List<Saldo> findSaldo(Saldo saldo); 
	public Saldo findSaldoById(Integer id);
	public boolean updateSaldo(Saldo saldo); 
	/**
	 * Takes a boxed Double, so the type admits null.
	 */
	public Saldo consultaSaldo(Double numcredito);
	
	
}
