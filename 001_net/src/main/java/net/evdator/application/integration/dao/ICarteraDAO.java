/*
 * Declares Cartera lookups, an update, two void loaders and a date-range query on a raw generic
 * DAO.
 */
package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.Cartera;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class Cartera.
 *
 */
public interface ICarteraDAO extends IGenericDao {

	public List<Cartera> findByExample(Cartera cartera);
	
	public Cartera findByIdCartera (Integer id);
	
	public List<Cartera> findAllCartera();
	
	public boolean updateCartera(Cartera cartera);
	
	/**
	 * Like getAllCatTipoPrestamo, returns void and takes a Cartera, so any result travels through
	 * that object's state.
	 */
	public void getAllCatTipoCartera(Cartera cartera);
	
	public void getAllCatTipoPrestamo(Cartera cartera);
	
	/**
	 * Both bounds are java.util.Date values.
	 */
	public List<Cartera> consultaCarterasQuincena(Date fechaInicio, Date fechaFin);

}
