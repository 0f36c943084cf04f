/*
 * Declares find, save, update and query operations over Reliquidacion entities for the local and
 * remote views.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.Reliquidacion;

public interface ReliquidacionBean {
	
	public List <Reliquidacion> findReliquidacions();
	public boolean saveReliquidacion(Reliquidacion reliquidacion);
	public List <Reliquidacion> findReliquidacion(Reliquidacion reliquidacion);
	public Reliquidacion findReliquidacionById(Integer id);
	public boolean updateReliquidacion(Reliquidacion reliquidacion);
	/**
	 * Returns void. Through the remote view the argument is passed by value, so changes made to it
	 * do not reach the caller.
	 */
	public void consultaReliquidacion(Reliquidacion reliquidacion);
	/**
	 * Returns a boxed Boolean, which, unlike saveReliquidacion's boolean, also admits null.
	 */
	public Boolean altaReliquidacion(Reliquidacion reliquidacion);

}
