/*
 * Declares a CRUD contract for CatDelMunicipio entities: lookups return a list or one entity, and
 * writes return a boolean. It also has one extra query that returns value objects instead of
 * entities.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.CatDelMunicipioId;
import net.evdator.application.vo.CatDelMunicipioIdVO;

public interface CRUDDelegacionMunicipioBean {
	public List<CatDelMunicipio> findCatDelMunicipios();

	public boolean saveCatDelMunicipio(CatDelMunicipio catDelMunicipio);

	public boolean deleteCatDelMunicipio(CatDelMunicipio catDelMunicipio);

	public List<CatDelMunicipio> findCatDelMunicipio(CatDelMunicipio catDelMunicipio);

	/**
	 * The key is the composite CatDelMunicipioId, not a single Integer as in the other catalogue
	 * contracts.
	 */
	public CatDelMunicipio findCatDelMunicipioById(CatDelMunicipioId id);

	public boolean updateCatDelMunicipio(CatDelMunicipio catDelMunicipio);

	/**
	 * Without the public modifier this is still public, as are all interface methods, and it
	 * returns CatDelMunicipioIdVO objects rather than entities.
	 */
	List<CatDelMunicipioIdVO> getAllCatDelMunicipioIdVO();
}
