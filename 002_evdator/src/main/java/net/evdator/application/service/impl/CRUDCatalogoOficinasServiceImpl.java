/*
 * Serves the oficina catalog: writes are guarded by DAO duplicate checks and return false when
 * refused, while reads forward to the DAO. It also resolves which oficina corresponds to a ramo
 * and pagaduría. That lookup chains four DAOs, going from ramo especial or pagaduría to unidad
 * administrativa and then to oficina. Spring injects all DAOs by qualifier.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoOficinasDAO;
import net.evdator.application.integration.dao.ICatalogoRamosEspecialesDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.service.CRUDCatalogoOficinasService;
import net.evdator.application.vo.CatUnidadAdminVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion del servicio para los metodos del crud de Oficinas
 */
public class CRUDCatalogoOficinasServiceImpl implements CRUDCatalogoOficinasService {
	
	@Autowired
	@Qualifier("crudCatalogoOficinasDAO")
	private ICatalogoOficinasDAO crudCatalogoOficinasDAO;

	@Autowired
	@Qualifier("crudCatalogoUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO crudCatalogoUnidadAdministrativaDAO;
	
	@Autowired
	@Qualifier("crudCatalogoRamosEspecialesDAO")
	private ICatalogoRamosEspecialesDAO crudCatalogoRamosEspecialesDAO;
	
	@Autowired
	@Qualifier("crudCatalogoRamosPagaduriasDAO")
	private ICatalogoRamosPagaduriasDAO crudCatalogoRamosPagaduriasDAO; 

	public boolean deleteCatOficina(CatOficina catoficina) {
		crudCatalogoOficinasDAO.deleteCatOficina(catoficina);


		return true;
	}

	public List<CatOficina> findCatOficinas() {
		
		List<CatOficina> catoficinas = crudCatalogoOficinasDAO.findAllCatOficina();

		return catoficinas;
	}

	/**
	 * Returns false without writing when findDuplicate reports a match, and true after a save. The
	 * console lines only trace which branch ran.
	 */
	public boolean saveCatOficina(CatOficina catOficina) {
		boolean isDuplicate = crudCatalogoOficinasDAO.findDuplicate(catOficina);
		System.out.println("Estoy en la oficina");
		if(!isDuplicate){
			System.out.println("No estoy repetido");
			crudCatalogoOficinasDAO.save(catOficina);
			return true;
		}else{
			System.out.println("Estoy repetido");
			return false;
		}
		
	}

	public CatOficina findCatOficinaById(Integer id) {
		return crudCatalogoOficinasDAO.findByIdCatOficina(id);		
	}

	/**
	 * Checks with findDuplicateUpdate, which is separate from the insert check. True means the
	 * update ran; false means nothing was written.
	 */
	public boolean updateCatOficina(CatOficina catOficina) {
	
		boolean isDuplicate = crudCatalogoOficinasDAO.findDuplicateUpdate(catOficina);
		if(!isDuplicate){
			System.out.println("No Estoy repetido");
			crudCatalogoOficinasDAO.update(catOficina);
			return true;
		}else{
			System.out.println("Estoy repetido");
			return false;
		}
	}
	
	public List<CatOficina> findCatOficina(CatOficina entity){
		
		List<Object> objetos = crudCatalogoOficinasDAO.findByExample(entity);
		List<CatOficina> catoficinas = new ArrayList<CatOficina>();
		CatOficina entidad = new CatOficina();
		for(Object objeto : objetos){
			entidad = (CatOficina) objeto;
			catoficinas.add(entidad);
		}
		
		return catoficinas;
		
	}
	
	/**
	 * Obtiene la oficina que corresponde al ramo y pagaduria indicados
	 * @param ramo
	 * @param pagaduria
	 * @return la oficina encontrada
	 */
	public CatOficina findOficinaByRamoPagaduria(Integer ramo, String pagaduria) {
		// Starts as an empty oficina and is returned as is when no delegación is found. Callers
		// therefore get an object with no fields set rather than null.
		CatOficina oficina = new CatOficina();
		CatRamoEspecial esp = new CatRamoEspecial();
		CatPagaduria catPagaduria = new CatPagaduria();
		// Builds the composite pagaduría id from both parameters, so the example query matches
		// ramo especial rows by ramo and pagaduría together.
		CatPagaduriaId pagId = new CatPagaduriaId();
		
		pagId.setIdCatPagaduria(pagaduria);
		pagId.setIdCatRamo(ramo);
		catPagaduria.setId(pagId);
		
		esp.setCatPagaduria(catPagaduria);
		List<Object> ramos = crudCatalogoRamosEspecialesDAO.findByExample(esp);
		
		CatUnidadAdmin unidad = new CatUnidadAdmin();
		int entidad = 0;
		// Only a single match counts: zero matches, two or more, or a null list all fall through
		// to the delegación lookup.
		if(ramos!=null && ramos.size()==1){
			esp = (CatRamoEspecial) ramos.get(0);
			unidad = esp.getCatUnidadAdmin();
		}else{
			// Sin ramo especial: la unidad se obtiene por la delegacion de la pagaduria
			List<CatPagaduria> pagads = crudCatalogoRamosPagaduriasDAO.findByExampleCatRamoPagaduria(catPagaduria);
			// Each match overwrites the delegación, so when several pagadurías are returned the
			// last one decides.
			for(CatPagaduria pag: pagads){
				unidad.setCatDelegacion(pag.getCatDelegacion());
			}
			if(unidad.getCatDelegacion()==null){
				return oficina;
			}
			// The entidad federativa id is held as text, so it is trimmed and parsed. A value like
			// " 9" gives 9, and a non-numeric value throws NumberFormatException.
			entidad = Integer.parseInt(unidad.getCatDelegacion().getId().getIdCatEntidadFed().trim());
			unidad = crudCatalogoUnidadAdministrativaDAO.findByEntidadFedAndDelegacion(entidad, unidad.getCatDelegacion().getId().getIdCatDelegacion());
		}
		
		// The unit found on either path is set on the fresh oficina, which then serves as the
		// query example.
		oficina.setCatUnidadAdmin(unidad);
		
		List<Object> oficinas = crudCatalogoOficinasDAO.findByExample(oficina);
		
		// If several oficinas match, the last one returned wins. With no match, the method returns
		// the example object carrying only the unit.
		for(Object of: oficinas ){
			oficina = (CatOficina) of;
		}
		
		
		return oficina;
	}
	
	/**
	 * Maps each unidad administrativa to a VO with its eliminado flag, id and description, in DAO
	 * order.
	 */
	public List<CatUnidadAdminVO> getAllCatUnidadAdminVO() {
		List<CatUnidadAdminVO> lista = new ArrayList<CatUnidadAdminVO>();
		for(CatUnidadAdmin relEntity : crudCatalogoUnidadAdministrativaDAO.findAllCatUnidadAdmin()){
			lista.add(new CatUnidadAdminVO(relEntity.getEliminado(),relEntity.getIdCatUnidadAdmin(),relEntity.getDescripcionUnidadAdministrativa()));
		}
		return lista;
	}

	public ICatalogoUnidadAdministrativaDAO getCrudCatalogoUnidadAdministrativaDAO() {
		return crudCatalogoUnidadAdministrativaDAO;
	}

	public void setCrudCatalogoUnidadAdministrativaDAO(
			ICatalogoUnidadAdministrativaDAO catalogoCatalogoUnidadAdministrativaDao) {
		this.crudCatalogoUnidadAdministrativaDAO = catalogoCatalogoUnidadAdministrativaDao;
	}
	
}
