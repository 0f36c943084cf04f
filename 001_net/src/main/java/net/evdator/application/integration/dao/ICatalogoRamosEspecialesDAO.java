package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoRamosEspecialesDAO extends IGenericDao {
	/**
	 * Untyped like most catalog DAOs: results come back as List<Object> and need casting to
	 * CatRamoEspecial.
	 */
	public List<Object> findByExample(final Object catRamoEspecial);

	/**
	 * Borra un RamoEspecial.
	 * 
	 * @param borrarCatRamoEspecial
	 *            RamoEspecial a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatRamoEspecial(CatRamoEspecial borrarCatRamoEspecial);

	public CatRamoEspecial findByIdCatRamoEspecial(Integer id);

	public List<CatRamoEspecial> findAllCatRamoEspecial();
}
