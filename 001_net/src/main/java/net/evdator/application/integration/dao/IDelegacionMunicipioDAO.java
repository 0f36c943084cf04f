/*
 * Declares search, deletion, listing and composite-key lookup for CatDelMunicipio rows; the lookup
 * takes a CatDelMunicipioId key object.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.CatDelMunicipioId;
import net.evdator.common.gdao.IGenericDao;

public interface IDelegacionMunicipioDAO extends IGenericDao {
	
	/**
	 * Is typed Object in and List<Object> out, so callers must cast each element, and the compiler
	 * will not catch a wrong example type.
	 */
	public List<Object> findByExample(Object catDelMunicipio);
	
	public boolean deleteCatDelMunicipio(CatDelMunicipio catDelMunicipio);
	
	public CatDelMunicipio findByIdCatDelMunicipio(CatDelMunicipioId catDelMunicipioId);
	
	public List<CatDelMunicipio> findAllCatDelMunicipio();

}
