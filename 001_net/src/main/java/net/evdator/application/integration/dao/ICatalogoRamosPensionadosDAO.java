package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.common.gdao.IGenericDao;

/**
 * Covers the same CatRPensionado entity as ICatalogoRamoPensionadoDAO, but its findByExample
 * result is typed.
 */
public interface ICatalogoRamosPensionadosDAO extends IGenericDao {

	public List<CatRPensionado> findByExample(final Object catRPensionado);
	
	/**
	 * Borra un RamoPensionado.
	 * @param borrarCatRPensionado RamoPensionado a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatRPensionado(CatRPensionado borrarCatRPensionado);
	
	public CatRPensionado findByIdCatRPensionado(Integer id);
	
	public List<CatRPensionado> findAllCatRPensionado();
}
