/*
 * Declares CarteraDetalle lookups, an update, two void loaders and a per-loan text query on a raw
 * generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CarteraDetalle;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CarteraDetalle.
 *
 */
public interface ICarteraDetalleDAO extends IGenericDao {

	public List<CarteraDetalle> findByExample(CarteraDetalle carteraDetalle);
	
	public CarteraDetalle findByIdCarteraDetalle (Integer id);
	
	public List<CarteraDetalle> findAllCarteraDetalle();
	
	public boolean updateCarteraDetalle(CarteraDetalle carteraDetalle);
	
	/**
	 * Like getAllCartera, returns nothing and takes the detail entity, so output can only surface
	 * through that object.
	 */
	public void getAllCreditoOtorgado(CarteraDetalle carteraDetalle);
	
	public void getAllCartera(CarteraDetalle carteraDetalle);
	
	/**
	 * Takes primitive ints, so neither key can be null, and returns plain Strings rather than
	 * entities.
	 */
	public List<String> buscaInformacionPorPrestamo(int idPrestamo, int ramo);

}
