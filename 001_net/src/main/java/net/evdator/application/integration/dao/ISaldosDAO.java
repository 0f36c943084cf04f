/*
 * Declares lookups and updates for Saldo records, including one keyed by a Double
 * curpdelcreditootorgado.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.Saldo;
import net.evdator.common.gdao.IGenericDao;

/**
 * Binds IGenericDao to Saldo and Integer, unlike the raw use in the other interfaces here.
 */
public interface ISaldosDAO extends IGenericDao<Saldo, Integer> {

	List<Saldo> findByExample(Saldo reg);
	
	Saldo findByIdSaldo(Integer folio);
	
	List<Saldo> findAllSaldo();
	
    boolean updateSaldo(Saldo reg);

	Saldo consultaSaldo(Double curpdelcreditootorgado);
	
	/** Actualiza el saldo proyectado del credito */
	boolean updateSaldoProyectado(Saldo saldo);
	
}
