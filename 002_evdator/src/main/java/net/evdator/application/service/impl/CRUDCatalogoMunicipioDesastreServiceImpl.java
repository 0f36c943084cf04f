/*
 * Handles the municipio-en-desastre catalog by forwarding each CRUD call to its DAO, with every
 * write returning a fixed true. It also supplies the entidad federativa catalog as VOs. Spring
 * injects both DAOs by qualifier, and the entidad DAO also has a getter and setter for replacing
 * it.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEntidadFederativaDAO;
import net.evdator.application.integration.dao.ICatalogoMunicipioDesastreDAO;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatMunDesastre;
import net.evdator.application.service.CRUDCatalogoMunicipioDesastreService;
import net.evdator.application.vo.CatEntidadFedVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion del servicio para los metodos del crud de Municipios en desastre
 */
public class CRUDCatalogoMunicipioDesastreServiceImpl implements CRUDCatalogoMunicipioDesastreService {
	@Autowired
	@Qualifier("crudCatalogoMunicipioDesastreDAO")
	private ICatalogoMunicipioDesastreDAO crudCatalogoMunicipioDesastreDAO;

	@Autowired
	@Qualifier("crudCatalogoEntidadFederativaDAO")
	private ICatalogoEntidadFederativaDAO crudCatalogoEntidadFederativaDAO;
	
	/**
	 * Returns true once the DAO returns; a failed delete shows up only as an exception.
	 */
	public boolean deleteCatMunDesastre(CatMunDesastre catmundesastre) {
		crudCatalogoMunicipioDesastreDAO.deleteCatMunDesastre(catmundesastre);


		return true;
	}

	public List<CatMunDesastre> findCatMunDesastres() {
		List<CatMunDesastre> catmundesastres = crudCatalogoMunicipioDesastreDAO.findAllCatMunDesastre();

		return catmundesastres;
	}

	public boolean saveCatMunDesastre(CatMunDesastre catmundesastre) {
		crudCatalogoMunicipioDesastreDAO.save(catmundesastre);

		return true;
	}

	public CatMunDesastre findCatMunDesastreById(Integer id) {
		return crudCatalogoMunicipioDesastreDAO.findByIdCatMunDesastre(id);		
	}

	/**
	 * Calls updateCatMunDesastre on the DAO rather than a generic update, then returns true once
	 * it finishes.
	 */
	public boolean updateCatMunDesastre(CatMunDesastre catmundesastre) {
		crudCatalogoMunicipioDesastreDAO.updateCatMunDesastre(catmundesastre);

		return true;
	}
	
	/**
	 * Casts each query-by-example result to CatMunDesastre and keeps the DAO's order. An empty
	 * result yields an empty list, and an element of another type throws ClassCastException.
	 */
	public List<CatMunDesastre> findCatMunDesastre(CatMunDesastre entity){
		
		List<Object> objetos = crudCatalogoMunicipioDesastreDAO.findByExample(entity);
		List<CatMunDesastre> catmundesastres = new ArrayList<CatMunDesastre>();
		CatMunDesastre entidad = new CatMunDesastre();
		for(Object objeto : objetos){
			entidad = (CatMunDesastre) objeto;
			catmundesastres.add(entidad);
		}
		
		return catmundesastres;
		
	}

	/**
	 * Copies four fields of each entidad federativa into a VO, including the eliminado flag. No
	 * rows are filtered here, so any filtering on that flag is left to the DAO or the caller.
	 */
	public List<CatEntidadFedVO> getAllCatEntidadFedVO() {
		List<CatEntidadFedVO> lista = new ArrayList<CatEntidadFedVO>();
		for(CatEntidadFed relEntity : crudCatalogoEntidadFederativaDAO.findAllCatEntidadFed()){
			lista.add(new CatEntidadFedVO(relEntity.getEliminado(),relEntity.getIdCatEntidadFed(),relEntity.getAbreviatura(),relEntity.getNombre()));
		}
		return lista;
	}

	public ICatalogoEntidadFederativaDAO getCatalogoEntidadFederativaDAO() {
		return crudCatalogoEntidadFederativaDAO;
	}

	public void setCrudCatalogoEntidadFederativaDAO(
			ICatalogoEntidadFederativaDAO catalogoEntidadFederativaDAO) {
		this.crudCatalogoEntidadFederativaDAO = catalogoEntidadFederativaDAO;
	}
	
}
