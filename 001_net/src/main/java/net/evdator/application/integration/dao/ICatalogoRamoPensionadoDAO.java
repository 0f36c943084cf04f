package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoRamoPensionadoDAO extends IGenericDao {

	/**
	 * Returns a raw List, so the compiler does not check the element type.
	 */
	public List findByExample(final Object catRamoPensionado);

	/**
	 * Borra un RamoPensionado.
	 * 
	 * @param borrarCatRPensionado
	 *            RamoPensionado a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatRPensionado(CatRPensionado borrarCatRPensionado);

	public CatRPensionado findByIdCatRPensionado(Integer id);

	public List<CatRPensionado> findAllCatRPensionado();
	
	public List<CatRPensionado> findDuplicate(Object catRPensionado);

	/**
	 * Returns a boxed Boolean, so unboxing a null result throws NullPointerException.
	 */
	Boolean esRamoPensionado(int ramo);
}
