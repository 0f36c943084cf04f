/*
 * Declares the Bitacora queries, binding the generic DAO to Bitacora with Integer as its second
 * type argument.
 */
package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.Bitacora;
import net.evdator.common.gdao.IGenericDao;

public interface IBitacoraDAO extends IGenericDao<Bitacora, Integer>{

	/**
	 * Takes an example Bitacora plus two java.util.Date bounds, given as separate arguments.
	 */
	public List<Bitacora> findByExampleWithDates(Bitacora bitacora, Date fechaIni, Date fechaFin);

	public List<Bitacora> findByExample(Bitacora bitacora);

	public List<Bitacora> findAll();

}
