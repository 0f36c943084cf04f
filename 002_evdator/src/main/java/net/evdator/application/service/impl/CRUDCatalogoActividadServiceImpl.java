/*
 * Service layer over the activity catalog DAO. Every method delegates to the injected DAO, and
 * saving skips the insert when a lookup by example already finds a match. The DAO field is the
 * only state and is filled by Spring, so an instance built with the no-arg constructor outside the
 * container has a null DAO.
 */
package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.integration.dao.ICatalogoActividadDAO;
import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.service.CRUDCatalogoActividadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion del servicio CRUD del catalogo de actividades
 */
public class CRUDCatalogoActividadServiceImpl implements CRUDCatalogoActividadService {

	/**
	 * Spring injects the bean named crudCatalogoActividadDAO here, and the qualifier picks it when
	 * several ICatalogoActividadDAO beans exist.
	 */
	@Autowired
	@Qualifier("crudCatalogoActividadDAO")
	private ICatalogoActividadDAO crudCatalogoActividadDAO;

	/**
	 * Constructor por omision
	 */
	public CRUDCatalogoActividadServiceImpl(){
	
	}
	
	/**
	 * Metodo de eliminado
	 * @param catactividad
	 */
	public boolean deleteCatActividad(CatActividad catactividad){
		crudCatalogoActividadDAO.deleteCatActividad(catactividad);
		// The result is true whenever the DAO returns; a DAO exception propagates instead of
		// yielding false.
		return true;
	}

	public List<CatActividad> findCatActividads(){
		List<CatActividad> catactividads = crudCatalogoActividadDAO.findAllCatActividad();
		return catactividads;
	}

	/**
	 * Metodo de agregado
	 * @param catactividad
	 * @return 0 si se guardo, 1 si ya existe, -1 si ocurrio un error
	 */
	public int saveCatActividad(CatActividad catactividad){
		int res=0;

		// The existence check sits outside the try, so an exception from findByExample propagates
		// to the caller rather than producing -1.
		if(!existsCatActividad(catactividad)){
			try{
				crudCatalogoActividadDAO.save(catactividad);
				res=0;
			}catch(Exception e){
				res=-1;
			}
		}else{
			res=1;
		}
		
		return	res;
	}
	
	public CatActividad findCatActividadById(Integer id){
		return crudCatalogoActividadDAO.findByIdCatActividad(id);		
	}
	
	public boolean updateCatActividad(CatActividad catactividad){
		crudCatalogoActividadDAO.update(catactividad);
		return true;
	}
	
	public List<CatActividad> findCatActividad(CatActividad entity){
		List<CatActividad> catactividads = crudCatalogoActividadDAO.findByExample(entity);
		return catactividads;
	}
	
	public boolean existsCatActividad(CatActividad entity){
		boolean res=false;
		List<CatActividad> catactividads;
		
		catactividads = crudCatalogoActividadDAO.findByExample(entity);
		
		// Both a null and an empty list from the DAO count as not existing, so saving goes ahead
		// in either case.
		if(catactividads!=null && catactividads.size() > 0){
			res=true;
		}
		return res;
		
	}
	
}
