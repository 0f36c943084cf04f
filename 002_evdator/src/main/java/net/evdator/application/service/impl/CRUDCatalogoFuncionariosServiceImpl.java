/*
 * Serves CatFuncionario records through one DAO and turns the full CatPuesto and CatRamo catalogs
 * into VO lists, each read from its own DAO. The CRUD methods pass straight through to the
 * funcionarios DAO. The VO methods read every row of the related table and copy selected fields
 * into new objects, keeping the DAO's order. All three DAOs are injected by qualifier name, and
 * the puesto and ramo DAOs can be swapped through their setters.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFuncionariosDAO;
import net.evdator.application.integration.dao.ICatalogoPuestoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.entity.CatFuncionario;
import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.service.CRUDCatalogoFuncionariosService;
import net.evdator.application.vo.CatPuestoVO;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoFuncionariosServiceImpl implements CRUDCatalogoFuncionariosService{

	@Autowired
	@Qualifier("crudCatalogoFuncionariosDAO")
	private ICatalogoFuncionariosDAO crudCatalogoFuncionariosDAO;

	@Autowired
	@Qualifier("crudCatalogoPuestoDAO")
	private ICatalogoPuestoDAO crudCatalogoPuestoDAO;

	@Autowired
	@Qualifier("crudCatalogoRamosDAO")
	private ICatalogoRamosDAO crudCatalogoRamosDAO;

	
	/**
	 * Returns true whenever the DAO call returns, and save and update follow the same rule, so
	 * failures surface only as exceptions.
	 */
	public boolean deleteCatFuncionario(CatFuncionario catfuncionario){
		crudCatalogoFuncionariosDAO.deleteCatFuncionario(catfuncionario);
		return true;
	}

	public List<CatFuncionario> findCatFuncionarios(){ 
		List<CatFuncionario> catfuncionarios =  crudCatalogoFuncionariosDAO.findAllCatFuncionario();
		return catfuncionarios;
	}
	
	public boolean saveCatFuncionario(CatFuncionario catfuncionario){
		crudCatalogoFuncionariosDAO.save(catfuncionario);
		return true;
	}

	public CatFuncionario findCatFuncionarioById(Integer id){
		return crudCatalogoFuncionariosDAO.findByIdCatFuncionario(id);
	}

	public boolean updateCatFuncionario(CatFuncionario catfuncionario){
		crudCatalogoFuncionariosDAO.update(catfuncionario);
		return true;
	}

	/**
	 * Unlike the other finders here, this hands back the DAO's list itself rather than a copy, so
	 * the caller holds that same list object.
	 */
	public List<CatFuncionario> findCatFuncionario(CatFuncionario entity) {
		List<CatFuncionario> objetos = crudCatalogoFuncionariosDAO.findByExample(entity);
		return objetos;
	}

	/**
	 * Copies eliminado, id and descripcion of each CatPuesto into a CatPuestoVO by position, so
	 * the order must match the VO constructor. An empty catalog gives an empty list.
	 */
	public List<CatPuestoVO> getAllCatPuestoVO(){
		List<CatPuestoVO> lista = new ArrayList<CatPuestoVO>();
		List<CatPuesto> relEntities = crudCatalogoPuestoDAO.findAllCatPuesto();
		for (CatPuesto relEntity : relEntities) {
			lista.add(new CatPuestoVO(relEntity.getEliminado(),relEntity.getIdCatPuesto(),relEntity.getDescripcion()));
		}
		return lista;
	}
	
	public ICatalogoPuestoDAO getCatalogoPuestoDAO(){
		return this.crudCatalogoPuestoDAO;
	}

	public void setCrudCatalogoPuestoDAO(ICatalogoPuestoDAO CatalogoPuestoDAO){
		this.crudCatalogoPuestoDAO = CatalogoPuestoDAO;
	}

	/**
	 * Keeps only the id and denominacion of each CatRamo, so the VO carries no other entity
	 * fields.
	 */
	public List<CatRamoVO> getAllCatRamoVO(){
		List<CatRamoVO> lista = new ArrayList<CatRamoVO>();
		List<CatRamo> relEntities = crudCatalogoRamosDAO.findAllCatRamo();
		for (CatRamo relEntity : relEntities) {
			lista.add(new CatRamoVO(relEntity.getIdCatRamo(),relEntity.getDenominacion()));
		}
		return lista;
	}
	
	public ICatalogoRamosDAO getCatalogoRamosDAO(){
		return this.crudCatalogoRamosDAO;
	}

	/**
	 * Overrides the injected ramos DAO, and later getAllCatRamoVO calls read from the one set
	 * here.
	 */
	public void setCrudCatalogoRamosDAO(ICatalogoRamosDAO CatalogoRamosDAO){
		this.crudCatalogoRamosDAO = CatalogoRamosDAO;
	}

}
