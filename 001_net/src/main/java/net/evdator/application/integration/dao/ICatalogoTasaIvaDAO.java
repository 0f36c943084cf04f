package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.common.gdao.IGenericDao;

/**
 * Manages CatTipoIva, the same entity as ICatalogoTipoIvaDAO, and repeats its
 * findByTipoIvaAnioQuincena signature.
 */
public interface ICatalogoTasaIvaDAO extends IGenericDao {

	public List<Object> findByExample(final Object catTipoIva);

	/**
	 * Borra un TipoIva.
	 * 
	 * @param borrarCatTipoIva
	 *            TipoIva a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatTipoIva(CatTipoIva borrarCatTipoIva);

	public CatTipoIva findByIdCatTipoIva(Integer id);

	public List<CatTipoIva> findAllCatTipoIva();

	/*
	 * Devuelve una lista con los datos de tipo de iva que contenga el mismo
	 * tipoIva.
	 */
	List<CatTipoIva> findByTipoIvaAnioQuincena(String tipoIva, int anio,
			int quincena);

	/*
	 * Devuelve la tasa actual de iva
	 */
	CatTipoIva findCatTipoIvaTasaActual( String tipoIva);
	
	/**
	 * Takes idTipoIva and id in addition to the tipoIva, anio and quincena used by
	 * findByTipoIvaAnioQuincena.
	 */
	public List<CatTipoIva> findByCatTasaIvaVariable( String tipoIva, int anio, int quincena, 
			int idTipoIva, int id);
}
