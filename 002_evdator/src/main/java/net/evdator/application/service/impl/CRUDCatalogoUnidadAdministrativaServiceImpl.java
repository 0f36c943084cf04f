/*
 * Manages administrative-unit catalog records through one DAO and reads the delegation catalog
 * through a second DAO. Most methods pass straight through to the DAO, and delete and update
 * return true whenever the call does not throw. Saving goes ahead only when the DAO's
 * findDuplicate returns true. Before the insert, it reloads the record's delegation by id and
 * numbers the unit within that delegation.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.service.CRUDCatalogoUnidadAdministrativaService;
import net.evdator.application.vo.CatDelegacionVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Both DAOs are injected by qualifier; the delegation DAO can also be set through its setter.
 */
public class CRUDCatalogoUnidadAdministrativaServiceImpl implements CRUDCatalogoUnidadAdministrativaService {
	@Autowired
	@Qualifier("crudCatalogoUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO crudCatalogoUnidadAdministrativaDAO;
	@Autowired
	@Qualifier("crudCatalogoDelegacionDAO")
	private ICatalogoDelegacionesDAO crudCatalogoDelegacionDAO;

	/**
	 * The DAO's own outcome is not checked, so this returns true whenever no exception escapes.
	 */
	public boolean deleteCatUnidadAdmin(CatUnidadAdmin catunidadadmin) {

		crudCatalogoUnidadAdministrativaDAO.deleteCatUnidadAdmin(catunidadadmin);

		return true;
	}

	public List<CatUnidadAdmin> findCatUnidadAdmins() {

		List<CatUnidadAdmin> catunidadadmins = crudCatalogoUnidadAdministrativaDAO.findAllCatUnidadAdmin();

		return catunidadadmins;
	}

	public boolean saveCatUnidadAdmin(CatUnidadAdmin catunidadadmin) {
		
		// The check runs on the caller's object before its id is reset, and its result decides at
		// the if below whether anything is saved.
		boolean duplicado=crudCatalogoUnidadAdministrativaDAO.findDuplicate(catunidadadmin);
		
		//ASIGNA VALOR ID CERO
		catunidadadmin.setIdCatUnidadAdmin(0);
		
		
		// Replaces the caller's delegation with the one loaded by its id, so getCatDelegacion()
		// must already be non-null and carry an id.
		CatDelegacion delegacion=(CatDelegacion)crudCatalogoDelegacionDAO.findById(catunidadadmin.getCatDelegacion().getId());
		catunidadadmin.setCatDelegacion(delegacion);
		Integer idUnidadAdministrativa=null;
		
		// When findDuplicate returns false, nothing is written and the method returns false.
		if(duplicado==true){
			System.out.println("Entramos a salvar");
			
			try {
				// Whatever value the DAO returns for this delegation becomes idUnidadAdmin: 7
				// gives 7. A failed lookup or a null result gives 1.
				idUnidadAdministrativa=crudCatalogoUnidadAdministrativaDAO.findMAXIdUnidadAdminByDelegacion(catunidadadmin);
			}
				catch (Exception e) {
					idUnidadAdministrativa=1;	
			}
			//SI LA DELEGACIÓN ÍNGRESADA ES DIFERENTE AL ULTIMA DELEGACIÓN  EL CAMPO "ID" DEBE DE ASIGNARSE COMO 1
			if(idUnidadAdministrativa==null){
				
				idUnidadAdministrativa=1;
			}
			
			catunidadadmin.setIdUnidadAdmin(idUnidadAdministrativa);
			
			// The DAO's save result is not checked; reaching this line always returns true.
			crudCatalogoUnidadAdministrativaDAO.save(catunidadadmin);
			return true;
		}
		else{
			System.out.println("Valor Duplicado");
		}
		
		return false;
	}

	public CatUnidadAdmin findCatUnidadAdminById(Integer id) {

		return crudCatalogoUnidadAdministrativaDAO.findByIdCatUnidadAdmin(id);
	}

	public boolean updateCatUnidadAdmin(CatUnidadAdmin catunidadadmin) {

		crudCatalogoUnidadAdministrativaDAO.update(catunidadadmin);

		return true;
	}

	/**
	 * A null result from findByExample yields an empty list. Each returned row must have a
	 * non-null id, delegation composite id and description, because the log line calls toString on
	 * them.
	 */
	public List<CatUnidadAdmin> findCatUnidadAdmin(CatUnidadAdmin entity) {
		System.out.println("FIND BY EXAMPLE: ");
		List<Object> objetos = crudCatalogoUnidadAdministrativaDAO.findByExample(entity);
		if (objetos == null){
			System.out.println("OBJETOS es NULO NO DEVOLVIO NADA");
		}else {
			System.out.println("OBJETOS esta lleno ");
		}
		List<CatUnidadAdmin> catunidadadmins = new ArrayList<CatUnidadAdmin>();
		CatUnidadAdmin entidad = new CatUnidadAdmin();

		if (objetos != null) {
			for (Object objeto : objetos) {
				entidad = (CatUnidadAdmin) objeto;
				System.out.println("FIND BY EXAMPLE: " + entidad.getIdCatUnidadAdmin().toString() + " ,"
						+ entidad.getCatDelegacion().getId().getIdCatDelegacion().toString() + " ,"
						+ entidad.getCatDelegacion().getId().getIdCatEntidadFed().toString() + " ,"
						+ entidad.getDescripcionUnidadAdministrativa().toString());
				catunidadadmins.add(entidad);
			}
		}

		return catunidadadmins;
	}
	/**
	 * Flattens each delegation into a VO, splitting its composite id into idCatDelegacion and
	 * idCatEntidadFed alongside the plain fields.
	 */
	public List<CatDelegacionVO> getAllCatDelegacionVO() {
		List<CatDelegacionVO> lista= new ArrayList<CatDelegacionVO>();
		for (CatDelegacion relEntity : crudCatalogoDelegacionDAO
				.findAllCatDelegacion()) {
			lista.add(new CatDelegacionVO(relEntity.getEliminado(),
					relEntity.getId().getIdCatDelegacion(), relEntity
							.getDescripcion(), relEntity.getCuentaBanco(),
					relEntity.getRadicacionAutomatica(), relEntity.getId().getIdCatEntidadFed()));

		}
		return lista;
	}
	public List<CatDelegacion> getAllCatDelegacion() {
		return crudCatalogoDelegacionDAO.findAllCatDelegacion();
	}
	
	public ICatalogoDelegacionesDAO getCrudCatalogoDelegacionDAO() {
		return crudCatalogoDelegacionDAO;
	}
	
	/**
	 * Lets the delegation DAO be replaced outside of autowiring, for example in tests.
	 */
	public void setCrudCatalogoDelegacionDAO(
			ICatalogoDelegacionesDAO crudCatalogoDelegacionDAO) {
		this.crudCatalogoDelegacionDAO = crudCatalogoDelegacionDAO;
	}
	
	
}
