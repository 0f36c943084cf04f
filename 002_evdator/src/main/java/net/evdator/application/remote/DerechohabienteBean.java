/*
 * Declares find-all, find-by-example, find-by-id, save and update for Derechohabiente entities.
 * Its buscarDerechohabiente returns void, unlike the ConsultarAVBean overloads that return
 * results.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.Derechohabiente;

public interface DerechohabienteBean {

	public List<Derechohabiente> findDerechohabientes();

	public boolean saveDerechohabiente(Derechohabiente derechohabiente);

	public List<Derechohabiente> findDerechohabiente(Derechohabiente derechohabiente);

	public Derechohabiente findDerechohabienteById(Integer iddepdev);

	public boolean updateDerechohabiente(Derechohabiente derechohabiente);

	public void buscarDerechohabiente(Derechohabiente derechohabiente);

}
