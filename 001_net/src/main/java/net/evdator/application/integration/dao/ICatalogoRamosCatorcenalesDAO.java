package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatRCatorcenal;
import net.evdator.common.gdao.IGenericDao;

/**
 * Here findDuplicate returns a single CatRCatorcenal, where the sibling catalog DAOs return a list
 * or a boolean.
 */
public interface ICatalogoRamosCatorcenalesDAO extends IGenericDao {
	public List<Object> findByExample(final Object catRamoCatorcenal);
	
	/**
	 * Borra un RamoCatorcenal.
	 * @param borrarCatRCatorcenal RamoCatorcenal a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatRCatorcenal(CatRCatorcenal borrarCatRCatorcenal);
	
	public CatRCatorcenal findByIdCatRCatorcenal(Integer id);
	
	public List<CatRCatorcenal> findAllCatRCatorcenal(); 
	
	/**
	 * Busca duplicados en RamoCatorcenal.
	 * @param catRCatorcenal
	 * @return
	 */
	public CatRCatorcenal findDuplicate(final Object catRCatorcenal);
	
	/**
	 * Returns a plain int, where the other write methods in this interface return boolean.
	 */
	public int updateDuplicate(final Object objeto);


}
