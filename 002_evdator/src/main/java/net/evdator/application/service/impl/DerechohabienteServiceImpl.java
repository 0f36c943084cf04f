/*
 * Handles beneficiary records and three lookup catalogues: status, marital status and regimen. The
 * CRUD and search methods pass straight through to the beneficiary DAO. Each catalogue method
 * copies the id and description of every entity into a new value object list.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstadoCivilDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusDerechohabienteDAO;
import net.evdator.application.integration.dao.ICatalogoRegimenDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.entity.CatEstadoCivil;
import net.evdator.application.integration.entity.CatEstatus;
import net.evdator.application.integration.entity.CatRegimen;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.service.DerechohabienteService;
import net.evdator.application.vo.CatEstadoCivilVO;
import net.evdator.application.vo.CatEstatusVO;
import net.evdator.application.vo.CatRegimenVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * All DAOs come from Spring field injection by qualifier name. The three catalogue DAOs also have
 * getters and setters so they can be replaced by hand.
 */
public class DerechohabienteServiceImpl implements DerechohabienteService {

	@Autowired
	@Qualifier("cDerechohabienteDAO")
	private IDerechohabienteDAO cDerechohabienteDAO;
	
	@Autowired
	@Qualifier("cICatalogoEstatusDerechohabienteDAO")
	private ICatalogoEstatusDerechohabienteDAO cICatalogoEstatusDerechohabienteDAO;
	
	@Autowired
	@Qualifier("cICatalogoEstadoCivilDAO")
	private ICatalogoEstadoCivilDAO cICatalogoEstadoCivilDAO;
	
	@Autowired
	@Qualifier("cICatalogoRegimenDAO")
	private ICatalogoRegimenDAO cICatalogoRegimenDAO;

	public List<Derechohabiente> findDerechohabientes() {
		List<Derechohabiente> cDerechohabientes = cDerechohabienteDAO.findAllDerechohabiente();
		return cDerechohabientes;
	}

	/**
	 * Always returns true. A failure shows up only as an exception from the DAO, which propagates
	 * uncaught.
	 */
	public boolean saveDerechohabiente(Derechohabiente entity) {
		cDerechohabienteDAO.save(entity);
		return true;
	} 
	 
	public Derechohabiente findDerechohabienteById(Integer id){
		return cDerechohabienteDAO.findByIdDerechohabiente(id);
	}

	public boolean updateDerechohabiente(Derechohabiente entity) {

		cDerechohabienteDAO.update(entity);
		return true;
	}

	/**
	 * Query by example: the DAO matches beneficiaries against the fields set on the given entity.
	 */
	public List<Derechohabiente> findDerechohabiente(Derechohabiente entity){
		return cDerechohabienteDAO.findByExample(entity);
	}
 
	/**
	 * Nothing is returned, so any result stays inside the DAO or on the entity passed in.
	 */
	public void buscarDerechohabiente(Derechohabiente entity) {
		cDerechohabienteDAO.buscarDerechohabiente(entity);
	}
	
    /**
     * Builds a new list on each call in the DAO's order. An empty catalogue gives an empty list,
     * not null.
     */
    public List<CatEstatusVO> getAllCatEstatus() {
        List<CatEstatusVO> lista = new ArrayList<CatEstatusVO>();
    	for(CatEstatus relEntity : cICatalogoEstatusDerechohabienteDAO.findAllCatEstatus()){
    		lista.add(new CatEstatusVO(relEntity.getIdCatEstatus(),relEntity.getDescripcion()));    		
    	}
    	
		return lista;
	}

	public ICatalogoEstatusDerechohabienteDAO getCICatalogoEstatusDerechohabienteDAO() {
		return cICatalogoEstatusDerechohabienteDAO;
	}

	public void setCICatalogoEstatusDerechohabienteDAO(
			ICatalogoEstatusDerechohabienteDAO cICatalogoEstatusDerechohabienteDAO) {
		this.cICatalogoEstatusDerechohabienteDAO = cICatalogoEstatusDerechohabienteDAO;
	}

    public List<CatEstadoCivilVO> getAllCatEstadoCivil() {
        List<CatEstadoCivilVO> lista = new ArrayList<CatEstadoCivilVO>();
    	for(CatEstadoCivil relEntity : cICatalogoEstadoCivilDAO.findAllCatEstadoCivil()){
    		lista.add(new CatEstadoCivilVO(relEntity.getIdCatEstadoCivil(),relEntity.getDescripcion()));    		
    	}    	
		return lista;
	}

	public ICatalogoEstadoCivilDAO getCICatalogoEstadoCivilDAO() {
		return cICatalogoEstadoCivilDAO;
	}

	public void setCICatalogoEstadoCivilDAO(
			ICatalogoEstadoCivilDAO cICatalogoEstadoCivilDAO) {
		this.cICatalogoEstadoCivilDAO = cICatalogoEstadoCivilDAO;
	}

    public List<CatRegimenVO> getAllCatRegimen() {
        List<CatRegimenVO> lista = new ArrayList<CatRegimenVO>();
    	for(CatRegimen relEntity : cICatalogoRegimenDAO.findAllCatRegimen()){
    		lista.add(new CatRegimenVO(relEntity.getIdCatRegimen(),relEntity.getDescripcion()));    		
    	}    	
		return lista;
	}

	public ICatalogoRegimenDAO getCICatalogoRegimenDAO() {
		return cICatalogoRegimenDAO;
	}

	public void setCICatalogoRegimenDAO(ICatalogoRegimenDAO cICatalogoRegimenDAO) {
		this.cICatalogoRegimenDAO = cICatalogoRegimenDAO;
	}

}
