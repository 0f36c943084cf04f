/*
 * Declares find-all, find-by-example, find-by-id, save and update for Deduccion records, plus a
 * void consultaDeduccion working on the passed Deduccion.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.Deduccion;

public interface DeduccionesBean {

	public List<Deduccion> findDeduccions();

	public boolean saveDeduccion(Deduccion deduc);

	public List<Deduccion> findDeduccion(Deduccion deduc);

	public Deduccion findDeduccionById(Integer iddeduc);

	public boolean updateDeduccion(Deduccion deduc);

	public void consultaDeduccion(Deduccion deduc);
}
