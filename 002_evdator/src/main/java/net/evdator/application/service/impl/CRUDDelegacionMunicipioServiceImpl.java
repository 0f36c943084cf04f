/*
 * Service for the delegation-municipio catalog, whose records are keyed by the composite
 * CatDelMunicipioId. Save, update and delete forward to the injected DAO and return true whenever
 * no exception escapes. Lookup by example casts the DAO's untyped results back to entities. A
 * separate method reduces every record to a VO holding only the two parts of its composite key.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IDelegacionMunicipioDAO;
import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.CatDelMunicipioId;
import net.evdator.application.service.CRUDDelegacionMunicipioService;
import net.evdator.application.vo.CatDelMunicipioIdVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDDelegacionMunicipioServiceImpl implements CRUDDelegacionMunicipioService {
	@Autowired
	@Qualifier("delegacionMunicipioDAO")
	private IDelegacionMunicipioDAO crudDelegacionMunicipioDAO;

	public boolean deleteCatDelMunicipio(CatDelMunicipio catdelmunicipio) {

		crudDelegacionMunicipioDAO.deleteCatDelMunicipio(catdelmunicipio);

		return true;
	}

	public List<CatDelMunicipio> findCatDelMunicipios() {

		List<CatDelMunicipio> catdelmunicipios = crudDelegacionMunicipioDAO.findAllCatDelMunicipio();

		return catdelmunicipios;
	}

	/**
	 * The DAO's save outcome is not inspected; only an exception reports a failure.
	 */
	public boolean saveCatDelMunicipio(CatDelMunicipio catdelmunicipio) {

		crudDelegacionMunicipioDAO.save(catdelmunicipio);

		return true;
	}

	/**
	 * The key is the composite id object, not a single integer.
	 */
	public CatDelMunicipio findCatDelMunicipioById(CatDelMunicipioId id) {

		return crudDelegacionMunicipioDAO.findByIdCatDelMunicipio(id);
	}

	public boolean updateCatDelMunicipio(CatDelMunicipio catdelmunicipio) {

		crudDelegacionMunicipioDAO.update(catdelmunicipio);

		return true;
	}

	/**
	 * The DAO result is iterated without a null check, so the DAO must return a list, possibly
	 * empty.
	 */
	public List<CatDelMunicipio> findCatDelMunicipio(CatDelMunicipio entity) {

		List<Object> objetos = crudDelegacionMunicipioDAO.findByExample(entity);

		List<CatDelMunicipio> catdelmunicipios = new ArrayList<CatDelMunicipio>();
		CatDelMunicipio entidad = new CatDelMunicipio();

		for (Object objeto : objetos) {
			entidad = (CatDelMunicipio) objeto;
			catdelmunicipios.add(entidad);
		}

		return catdelmunicipios;
	}

	
	/**
	 * Each VO holds only idCatDelMunicipio and idCatEntidadFed from the entity's composite id.
	 * Other fields are dropped.
	 */
	public List<CatDelMunicipioIdVO> getAllCatDelMunicipioIdVO() {
		List<CatDelMunicipioIdVO> lista = new ArrayList<CatDelMunicipioIdVO>();
		for (CatDelMunicipio entidad : crudDelegacionMunicipioDAO.findAllCatDelMunicipio()) {
			lista.add(new CatDelMunicipioIdVO(entidad.getId().getIdCatDelMunicipio(), entidad.getId().getIdCatEntidadFed()));
		}
		return lista;
	}

	public IDelegacionMunicipioDAO getCrudDelegacionMunicipioDAO() {
		return crudDelegacionMunicipioDAO;
	}

	/**
	 * Setter for replacing the injected DAO, for example in tests.
	 */
	public void setCrudDelegacionMunicipioDAO(
			IDelegacionMunicipioDAO delegacionMunicipioDAO) {
		this.crudDelegacionMunicipioDAO = delegacionMunicipioDAO;
	}
	
	
}
