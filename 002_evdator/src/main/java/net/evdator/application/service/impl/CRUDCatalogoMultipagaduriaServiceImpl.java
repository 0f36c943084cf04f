/*
 * Serves the multipagaduría catalog by passing each CRUD call straight to one injected DAO. It
 * also builds lightweight VO lists from two related catalogs, pagadurías and ramos. Spring injects
 * the three DAOs by qualifier name, and the two related DAOs can also be replaced through setters.
 * No state is kept between calls apart from these references.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMultipagaduriaDAO;
import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.entity.CatMultipag;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.service.CRUDCatalogoMultipagaduriaService;
import net.evdator.application.vo.CatRPagaduriaVO;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion del servicio para los metodos del crud de Multipagaduria
 */
public class CRUDCatalogoMultipagaduriaServiceImpl implements CRUDCatalogoMultipagaduriaService {
	@Autowired
	@Qualifier("crudCatalogoMultipagaduriaDAO")
	private ICatalogoMultipagaduriaDAO crudCatalogoMultipagaduriaDAO;
	
	
	@Autowired
	@Qualifier("crudCatalogoRamosPagaduriasDAO")
	private ICatalogoRamosPagaduriasDAO crudCatalogoRamosPagaduriasDAO; 
	
	@Autowired
	@Qualifier("crudCatalogoRamosDAO")
	private ICatalogoRamosDAO crudCatalogoRamosDAO;
	
	
	/**
	 * Returns true whenever the DAO call returns, so the flag never reports false; a failure
	 * reaches the caller only as an exception.
	 */
	public boolean deleteCatMultipag(CatMultipag catmultipag) {
		crudCatalogoMultipagaduriaDAO.deleteCatMultipag(catmultipag);


		return true;
	}

	public List<CatMultipag> findCatMultipags() {
		List<CatMultipag> catmultipags = crudCatalogoMultipagaduriaDAO.findAllCatMultipag();

		return catmultipags;
	}

	/**
	 * Same contract as delete: returns true once the DAO save returns, and no duplicate check is
	 * made before writing.
	 */
	public boolean saveCatMultipag(CatMultipag catmultipag) {
		crudCatalogoMultipagaduriaDAO.save(catmultipag);

		return true;
	}

	public CatMultipag findCatMultipagById(Integer id) {
		return crudCatalogoMultipagaduriaDAO.findByIdCatMultipag(id);		
	}

	public boolean updateCatMultipag(CatMultipag catmultipag) {
		crudCatalogoMultipagaduriaDAO.update(catmultipag);

		return true;
	}
	
	/**
	 * Copies the untyped query-by-example results into a typed list in the same order, casting
	 * each element. A result of another type throws ClassCastException, and no matches give an
	 * empty list.
	 */
	public List<CatMultipag> findCatMultipag(CatMultipag entity){
		
		List<Object> objetos = crudCatalogoMultipagaduriaDAO.findByExample(entity);
		List<CatMultipag> catmultipags = new ArrayList<CatMultipag>();
		CatMultipag entidad = new CatMultipag();
		for(Object objeto : objetos){
			entidad = (CatMultipag) objeto;
			catmultipags.add(entidad);
		}
		
		return catmultipags;
		
	}
	
	/**
	 * Maps each pagaduría to a VO holding only the pagaduría part of its composite id and its
	 * description. The ramo part of the id is dropped, so two rows sharing a pagaduría code under
	 * different ramos give two VOs with the same code.
	 */
	public List<CatRPagaduriaVO> getAllCatRPagaduriaVO(){
		List<CatRPagaduriaVO> lista = new ArrayList<CatRPagaduriaVO>();
		for(CatPagaduria relEntity : crudCatalogoRamosPagaduriasDAO.findAllCatRPagaduria()){
			lista.add(new CatRPagaduriaVO(relEntity.getId().getIdCatPagaduria(),relEntity.getDescripcion()));
		}
		return lista;
	}

	public ICatalogoRamosPagaduriasDAO getCatalogoRamosPagaduriasDAO() {
		return crudCatalogoRamosPagaduriasDAO;
	}


	/**
	 * Replaces the autowired DAO; later calls to getAllCatRPagaduriaVO use the new instance.
	 */
	public void setCrudCatalogoRamosPagaduriasDAO(ICatalogoRamosPagaduriasDAO catalogoRamosPagaduriasDAO) {
		this.crudCatalogoRamosPagaduriasDAO = catalogoRamosPagaduriasDAO;
	}

	/**
	 * Builds one VO per ramo from its id and denominación, in the order the DAO returns them.
	 */
	public List<CatRamoVO> getAllCatRamoVO() {
		List<CatRamoVO> lista = new ArrayList<CatRamoVO>();
		for(CatRamo  relEntity : crudCatalogoRamosDAO.findAllCatRamo()){
			lista.add(new CatRamoVO(relEntity.getIdCatRamo(),relEntity.getDenominacion()));
		}
		return lista;
	}

	public ICatalogoRamosDAO getCatalogoRamosDAO() {
		return crudCatalogoRamosDAO;
	}


	public void setCrudCatalogoRamosDAO(ICatalogoRamosDAO catalogoRamosDAO) {
		this.crudCatalogoRamosDAO = catalogoRamosDAO;
	}
	
	
}
