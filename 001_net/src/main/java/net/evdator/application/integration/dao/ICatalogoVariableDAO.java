package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatVariable;
import net.evdator.common.gdao.IGenericDao;

/**
 * Besides lookups by Integer id, declares findByIdentificador by String and a save that returns a
 * boolean.
 */
public interface ICatalogoVariableDAO extends IGenericDao {

	/**
	 * Untyped example and results, so callers cast to CatVariable.
	 */
	public List<Object> findByExample(final Object catVariable);

	/**
	 * Borra una CatVariable.
	 * 
	 * @param borrarCatVariable
	 *            CatVariable a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatVariable(CatVariable borrarCatVariable);

	public CatVariable findByIdCatVariable(Integer id);

	public List<CatVariable> findAllCatVariable();
	
	/**
	 * Busca una variable por identificador.
	 * 
	 * @param identificador
	 *            Identificador de la variable.
	 * @return
	 */
	public CatVariable findByIdentificador( final String identificador );
	
	/**
	 * Guarda una CatVariable.
	 * 
	 * @param catVariable
	 *            CatVariable a almacenar.
	 * @return true si el registro se almaceno en la base de datos, false en
	 *         caso contrario.
	 */
	public boolean save( final CatVariable catVariable );
}
