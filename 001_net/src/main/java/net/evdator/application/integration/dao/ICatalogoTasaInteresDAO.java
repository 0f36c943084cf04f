package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTasaInteres;
import net.evdator.common.gdao.IGenericDao;

/**
 * Two lookups take quincena, anio and tipoPrestamo: one takes primitive ints and returns a list,
 * the other takes boxed Integers and returns a single rate.
 */
public interface ICatalogoTasaInteresDAO extends IGenericDao {
	public List<Object> findByExample(final Object catTasaInteres);

	/**
	 * Borra una CatTasaInteres.
	 * 
	 * @param borrarCatTasaInteres
	 *            CatTasaInteres a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatTasaInteres(CatTasaInteres borrarCatTasaInteres);

	public CatTasaInteres findByIdCatTasaInteres(Integer id);

	public List<CatTasaInteres> findAllCatTasaInteres();

	/**
	 * Devuelve una lista de objetos CatTasaInteres de acuerdo a la quincena,
	 * el anio y el tipo de prestamo.
	 * 
	 * @param quincena
	 * @param anio
	 * @param tipoPrestamo
	 * @return
	 */
	List<CatTasaInteres> findByQuincenaAnioTipoPrestamo(int quincena, int anio,
			int tipoPrestamo);

	/**
	 * Returns a list, since several rates can share one variable.
	 */
	public List<CatTasaInteres> findByCatTasaInteresVariable(Integer variable);
	
	/**
	 * Devuelve la tasa de interes de un tipo de prestamo para la quincena y el ano dados.
	 * 
	 * @param quincena
	 * @param anio
	 * @param tipoPrestamo
	 * @return
	 */
	public CatTasaInteres findTasaInteres(Integer quincena, Integer anio,
			Integer tipoPrestamo);
}
