package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.common.gdao.IGenericDao;

/**
 * Shares the CatTipoIva entity with ICatalogoTasaIvaDAO, which declares the same
 * findByTipoIvaAnioQuincena.
 */
public interface ICatalogoTipoIvaDAO extends IGenericDao {
	public List<Object> findByExample(final Object catTIva);
	
	/**
	 * Borra un TipoIva.
	 * @param borrarCatTIva TipoIva a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatTipoIva(CatTipoIva borrarCatTIva);
	
	public CatTipoIva findByIdCatTipoIva(Integer id);
	
	public List<CatTipoIva> findAllCatTipoIva(); 
	
	/*
	 * Devuelve una lista con los datos de tipo de iva que contenga el mismo tipoIva.
	 */
	List<CatTipoIva> findByTipoIvaAnioQuincena(String tipoIva, int anio, int quincena);

}
