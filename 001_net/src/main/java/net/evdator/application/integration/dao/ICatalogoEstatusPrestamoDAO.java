package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoEstatusPrestamoDAO extends IGenericDao{
	
	
	/**
	 * Typed to CatEstatusPres, unlike the Object-based findByExample in the sibling status
	 * catalogs.
	 */
	public List<CatEstatusPres> findByExample(CatEstatusPres obj);
	
	/**
	 * Returns a wrapper Integer, so unboxing a null result throws NullPointerException.
	 */
	public Integer findByDescCatEstatusPres(String criteria);
	
	public boolean deleteCatEstatusPres(CatEstatusPres obj);
	
	
	public CatEstatusPres findByIdCatEstatusPres(Integer criteria);
	
	
	public List<CatEstatusPres> findAllCatEstatusPres();
	
	/**
	 * Metodo para validar si el dato a guardar ya fue guardado. Si arroja un resultado es verdadero
	 * @return
	 */
	public boolean findDuplicate(Object clasEntidad);
	
	/**
	 * Metodo para validar si el dato a actualizar ya fue guardado. Si arroja un resultado es verdadero
	 * @param clasEntidad
	 * @return
	 */
	public boolean findDuplicateUpdate(Object clasEntidad);

	/**
	 * Returns int, not boolean like the duplicate checks above; callers must interpret the number.
	 */
	public int valida(CatEstatusPres obj);
	
	
	/**
	 * Metodo para actualizar el estatus del prestamo
	 * @return
	 */
	public boolean updateCatEstatusPres(CatEstatusPres entidadcatEstatusPres);
	
}
