/*
 * Serves the distribution catalogue through one DAO for delete, save, update and lookup, and turns
 * seven other reference catalogues into lists of value objects. Spring fills each DAO field with
 * the bean named in its @Qualifier. Every public method hands its work to one of these DAOs, so a
 * method fails if its DAO was never set. Save and update stamp the entity with the current time
 * before passing it on, and this changes the caller's object. Each catalogue getter reads all rows
 * from its DAO and copies chosen fields into a new list in the DAO's order.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDistribucionesDAO;
import net.evdator.application.integration.dao.ICatalogoEntidadFederativaDAO;
import net.evdator.application.integration.dao.ICatalogoModalidadDAO;
import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.ICatalogoTipoNominaDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.dao.IModalidadCalculoDistribucionDAO;
import net.evdator.application.integration.entity.CatDistribucion;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatModDist;
import net.evdator.application.integration.entity.CatModalidadR;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatTipoNomina;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.service.CRUDCatalogoDistribucionesService;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatModDistVO;
import net.evdator.application.vo.CatModalidadVO;
import net.evdator.application.vo.CatRPagaduriaVO;
import net.evdator.application.vo.CatRamoVO;
import net.evdator.application.vo.CatTipoNominaVO;
import net.evdator.application.vo.CatUnidadAdminVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoDistribucionesServiceImpl implements CRUDCatalogoDistribucionesService {
	
	/**
	 * This is the only DAO used for writes and example queries on CatDistribucion; the other seven
	 * fields only feed the catalogue lists below.
	 */
	@Autowired
    @Qualifier("crudCatalogoDistribucionesDAO")
    private ICatalogoDistribucionesDAO crudCatalogoDistribucionesDAO;
	
	@Autowired
    @Qualifier("crudCatalogoEntidadFederativaDAO")
    private ICatalogoEntidadFederativaDAO crudCatalogoEntidadFederativaDAO;
	
	/**
	 * Serves the pagaduria catalogue, whose rows carry a composite key read through getId()
	 * further down.
	 */
	@Autowired
    @Qualifier("crudCatalogoRamosPagaduriasDAO")
    private ICatalogoRamosPagaduriasDAO crudCatalogoRamosPagaduriasDAO;

	@Autowired
    @Qualifier("crudCatalogoTipoNominaDAO")
    private ICatalogoTipoNominaDAO crudCatalogoTipoNominaDAO;	
	
	@Autowired
    @Qualifier("crudCatalogoUnidadAdministrativaDAO")
    private ICatalogoUnidadAdministrativaDAO crudCatalogoUnidadAdministrativaDAO;	
	
    @Autowired
    @Qualifier("crudModalidadCalculoDistribucionDAO")
    private IModalidadCalculoDistribucionDAO crudModalidadCalculoDistribucionDAO;
    
    
    @Autowired
    @Qualifier("crudCatalogoModalidadDAO")
    private ICatalogoModalidadDAO crudCatalogoModalidadDAO;
    
    
    @Autowired
    @Qualifier("crudCatalogoRamosDAO")
    private ICatalogoRamosDAO crudCatalogoRamosDAO;    
	
	/**
	 * True comes back on every call because the DAO's outcome is never inspected, so a failed
	 * delete can reach the caller only as an exception.
	 */
	public boolean deleteCatDistribucion(CatDistribucion catdistribucion) {
        crudCatalogoDistribucionesDAO.deleteCatDistribucion(catdistribucion);
        return true;
    }

    /**
     * Returns the DAO's own list without copying or mapping it.
     */
    public List<CatDistribucion> findCatDistribucions() {
        List<CatDistribucion> catdistribucions;
        catdistribucions = crudCatalogoDistribucionesDAO.findAllCatDistribucion();
        return catdistribucions;
    }

    /**
     * Overwrites any fechaOperacion the caller set with the current time of this JVM before
     * saving. The stored timestamp therefore always marks when save ran, and the passed entity
     * keeps that new value afterwards.
     */
    public boolean saveCatDistribucion(CatDistribucion catdistribucion) {
    	Date fecha = new Date();		
		catdistribucion.setFechaOperacion(fecha);
        crudCatalogoDistribucionesDAO.save(catdistribucion);
        return true;
    }

    /**
     * Returns whatever the DAO yields for the id, and this layer adds no check for a missing row.
     */
    public CatDistribucion findCatDistribucionById(java.lang.Integer id) {
        return crudCatalogoDistribucionesDAO.findByIdCatDistribucion(id);
    }

	/**
	 * Like save, this restamps fechaOperacion before the DAO call, so every update moves the
	 * operation date to now even when no other field changed.
	 */
	public boolean updateCatDistribucion(
			CatDistribucion catdistribucion) {
		catdistribucion.setFechaOperacion(new Date());	
		crudCatalogoDistribucionesDAO.updateCatDistribucion(catdistribucion);
        return true;
	}

	
	/**
	 * Example-query results arrive as plain Objects, and each is cast to CatDistribucion and
	 * appended in the DAO's order. Three matches give a three-element list, and no matches give an
	 * empty list. An element of any other type throws ClassCastException partway through the loop.
	 */
	public List<CatDistribucion> findCatDistribucion(CatDistribucion entity) {
		List<Object> objetos = crudCatalogoDistribucionesDAO.findByExample(entity);
		List<CatDistribucion> catdistribucions = new ArrayList<CatDistribucion>();
		
		CatDistribucion entidad = new CatDistribucion(); 
		for (Object objeto : objetos) {
			entidad = (CatDistribucion) objeto;			
			catdistribucions.add(entidad);			
		}
        return catdistribucions;
	}

	
	/**
	 * Builds one VO per payroll-type row from eliminado, idCatTipoNomina, idTipoNomina and
	 * descripcion, passed in that order, which must match the VO constructor's parameters.
	 */
	public List<CatTipoNominaVO> getAllCatTipoNominaVO() {
		List<CatTipoNominaVO> lista = new ArrayList<CatTipoNominaVO>();
		for (CatTipoNomina relEntity: crudCatalogoTipoNominaDAO.findAllCatTipoNomina()) {
			lista.add(new CatTipoNominaVO(relEntity.getEliminado(),relEntity.getIdCatTipoNomina(),relEntity.getIdTipoNomina(),relEntity.getDescripcion()));
		}
		return lista;
	}

	public ICatalogoTipoNominaDAO getCatalogoTipoNominaDAO() {
		return crudCatalogoTipoNominaDAO;
	}

	/**
	 * The setter lets the Spring-wired DAO be replaced after construction, and later calls to
	 * getAllCatTipoNominaVO use whichever instance was set last.
	 */
	public void setCrudCatalogoTipoNominaDAO(
			ICatalogoTipoNominaDAO CatalogoTipoNominaDAO) {
		this.crudCatalogoTipoNominaDAO = CatalogoTipoNominaDAO;
	}

	
	/**
	 * Only the idCatPagaduria part of each row's composite key reaches the VO, together with the
	 * description. Rows that share that part therefore yield VOs with equal ids.
	 */
	public List<CatRPagaduriaVO> getAllCatRPagaduriaVO() {
		List<CatRPagaduriaVO> lista = new ArrayList<CatRPagaduriaVO>();
		for (CatPagaduria relEntity: crudCatalogoRamosPagaduriasDAO.findAllCatRPagaduria()) {
			lista.add(new CatRPagaduriaVO(relEntity.getId().getIdCatPagaduria(),relEntity.getDescripcion()));
		}
		return lista;
	}

	public ICatalogoRamosPagaduriasDAO getCatalogoRamosPagaduriasDAO() {
		return crudCatalogoRamosPagaduriasDAO;
	}

	public void setCrudCatalogoRamosPagaduriasDAO(
			ICatalogoRamosPagaduriasDAO CatalogoRamosPagaduriasDAO) {
		this.crudCatalogoRamosPagaduriasDAO = CatalogoRamosPagaduriasDAO;
	}

	
	
	/**
	 * Each federal-entity row becomes a VO of eliminado, id, abreviatura and nombre, in that
	 * order.
	 */
	public List<CatEntidadFedVO> getAllCatEntidadFedVO() {
		List<CatEntidadFedVO> lista = new ArrayList<CatEntidadFedVO>();
		for (CatEntidadFed relEntity: crudCatalogoEntidadFederativaDAO.findAllCatEntidadFed()){
			lista.add(new CatEntidadFedVO(relEntity.getEliminado(),relEntity.getIdCatEntidadFed(),relEntity.getAbreviatura(),relEntity.getNombre()));
		}
		return lista;
	}

	public ICatalogoEntidadFederativaDAO getCatalogoEntidadFederativaDAO() {
		return crudCatalogoEntidadFederativaDAO;
	}

	public void setCrudCatalogoEntidadFederativaDAO(
			ICatalogoEntidadFederativaDAO CatalogoEntidadFederativaDAO) {
		this.crudCatalogoEntidadFederativaDAO = CatalogoEntidadFederativaDAO;
	}

	
	
	/**
	 * Administrative-unit VOs carry only the deletion flag, the id and the unit description.
	 */
	public List<CatUnidadAdminVO> getAllCatUnidadAdminVO() {
		List<CatUnidadAdminVO> lista = new ArrayList<CatUnidadAdminVO>();
		for (CatUnidadAdmin relEntity: crudCatalogoUnidadAdministrativaDAO.findAllCatUnidadAdmin()) {
			lista.add(new CatUnidadAdminVO(relEntity.getEliminado(),relEntity.getIdCatUnidadAdmin(),relEntity.getDescripcionUnidadAdministrativa()));
		}
		return lista;
	}

	public ICatalogoUnidadAdministrativaDAO getCatalogoUnidadAdministrativaDAO() {
		return crudCatalogoUnidadAdministrativaDAO;
	}

	public void setCrudCatalogoUnidadAdministrativaDAO(
			ICatalogoUnidadAdministrativaDAO CatalogoUnidadAdministrativaDAO) {
		this.crudCatalogoUnidadAdministrativaDAO = CatalogoUnidadAdministrativaDAO;
	}

	
	/**
	 * Both idCatModDist and idModCatDist go into the VO, in that order, ahead of the description.
	 */
	public List<CatModDistVO> getAllCatModDistVO() {
		List<CatModDistVO> lista = new ArrayList<CatModDistVO>();
		for (CatModDist relEntity: crudModalidadCalculoDistribucionDAO.findAllModalidadCalculoDistribucion()) {
			lista.add(new CatModDistVO(relEntity.getIdCatModDist(),relEntity.getIdModCatDist(),relEntity.getDescripcion()));
		}
		return lista;
	}

	public IModalidadCalculoDistribucionDAO getModalidadCalculoDistribucionDAO() {
		return crudModalidadCalculoDistribucionDAO;
	}

	public void setCrudModalidadCalculoDistribucionDAO(
			IModalidadCalculoDistribucionDAO crudModalidadCalculoDistribucionDAO) {
		this.crudModalidadCalculoDistribucionDAO = crudModalidadCalculoDistribucionDAO;
	}

	/**
	 * This setter replaces the DAO behind the CRUD methods above, and the class has no matching
	 * getter for it.
	 */
	public void setCrudCatalogoDistribucionesDAO(
			ICatalogoDistribucionesDAO crudCatalogoDistribucionesDAO) {
		this.crudCatalogoDistribucionesDAO = crudCatalogoDistribucionesDAO;
	}

	
	
	/**
	 * Modality VOs carry only the id and the description, and no deletion flag is copied.
	 */
	public List<CatModalidadVO> getAllCatModalidadVO() {
		List<CatModalidadVO> lista = new ArrayList<CatModalidadVO>();
		for (CatModalidadR relEntity: crudCatalogoModalidadDAO.findAllCatModalidad()) {
			lista.add(new CatModalidadVO(relEntity.getIdCatModalidadR(),relEntity.getDescripcion()));
		}
		return lista;
	}

	public ICatalogoModalidadDAO getCatalogoModalidadDAO() {
		return crudCatalogoModalidadDAO;
	}

	public void setCrudCatalogoModalidadDAO(
			ICatalogoModalidadDAO crudCatalogoModalidadDAO) {
		this.crudCatalogoModalidadDAO = crudCatalogoModalidadDAO;
	}

	
	
	
	/**
	 * Ramo VOs take the denominacion field as their text value.
	 */
	public List<CatRamoVO> getAllCatRamoVO() {
		List<CatRamoVO> lista = new ArrayList<CatRamoVO>();
		for (CatRamo relEntity: crudCatalogoRamosDAO.findAllCatRamo()) {
			lista.add(new CatRamoVO(relEntity.getIdCatRamo(),relEntity.getDenominacion()));
		}
		return lista;
	}

	public ICatalogoRamosDAO getCatalogoRamosDAO() {
		return crudCatalogoRamosDAO;
	}

	public void setCrudCatalogoRamosDAO(ICatalogoRamosDAO crudCatalogoRamosDAO) {
		this.crudCatalogoRamosDAO = crudCatalogoRamosDAO;
	}
}
