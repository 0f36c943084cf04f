/*
 * Stateless EJB that gives remote and local clients create, read, update and delete operations on
 * CatResulARiesgo records, plus a CatIndicador listing. Every method passes its argument straight
 * to a Spring-managed service and returns that service's result unchanged. The bean keeps no state
 * except the service reference, which must be injected before any method runs.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatIndicador;
import net.evdator.application.integration.entity.CatResulARiesgo;
import net.evdator.application.remote.CRUDCatalogoResultadoAnalisisRiesgoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoResultadoAnalisisRiesgoBeanRemote;
import net.evdator.application.service.CRUDCatalogoResultadoAnalisisRiesgoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Clients look the bean up by the name and mappedName given here, so renaming either changes what
 * those lookups must use.
 */
@Stateless(name = "CRUDCatalogoResultadoAnalisisRiesgoBean", mappedName = "ejb/CRUDCatalogoResultadoAnalisisRiesgoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoResultadoAnalisisRiesgoBeanImpl implements
		CRUDCatalogoResultadoAnalisisRiesgoBeanRemote,CRUDCatalogoResultadoAnalisisRiesgoBeanLocal  {

	/**
	 * The container needs this no-argument constructor; the service field is still null when it
	 * runs and is filled afterwards by the interceptor.
	 */
	public CRUDCatalogoResultadoAnalisisRiesgoBeanImpl() {
	}
	
	/**
	 * SpringBeanAutowiringInterceptor fills this from the Spring context, matching the bean by
	 * this qualifier name.
	 */
	@Autowired
	@Qualifier("crudCatalogoResultadoAnalisisRiesgoService")
	private CRUDCatalogoResultadoAnalisisRiesgoService crudCatalogoResultadoAnalisisRiesgoService;
	
	/**
	 * Overwrites the service the interceptor injected, so every later call goes to the new
	 * service.
	 */
	public void setCrudCatalogoResultadoAnalisisRiesgoService(CRUDCatalogoResultadoAnalisisRiesgoService crudService) {
		crudCatalogoResultadoAnalisisRiesgoService = crudService;
	}
	
	/**
	 * Elimina la entidad enviada si esta es encontrada, si no, devuelve un falso
	 * 
	 * @param catresulariesgo
	 */
	public boolean deleteCatResulARiesgo(CatResulARiesgo catresulariesgo) {
		// A missing record gives false, not an exception, as the Javadoc above states.
		return crudCatalogoResultadoAnalisisRiesgoService.deleteCatResulARiesgo(catresulariesgo);
	}

	/**
	 * Obtiene la lista de entidades de acuerdo a una entidad enviada
	 * 
	 * @param entity
	 * @return List<CatResulARiesgo>
	 */
	@SuppressWarnings("unchecked")
	public List<CatResulARiesgo> findCatResulARiesgo(CatResulARiesgo entity) {
		return crudCatalogoResultadoAnalisisRiesgoService.findCatResulARiesgo(entity);
	}

	/**
	 * Obtiene todos los elementos
	 * 
	 * @return List<CatResulARiesgo>
	 */
	@SuppressWarnings("unchecked")
	public List<CatResulARiesgo> findCatResulARiesgos() {
		return crudCatalogoResultadoAnalisisRiesgoService.findCatResulARiesgos();
	}

	public boolean saveCatResulARiesgo(CatResulARiesgo catresulariesgo) {
		return crudCatalogoResultadoAnalisisRiesgoService.saveCatResulARiesgo(catresulariesgo);
	}

	/**
	 * Obtiene una entidad dato un id
	 * 
	 * @param id clave de la entidad
	 * @return CatResulARiesgo
	 */
	public CatResulARiesgo findCatResulARiesgoById(Integer id) {
		return crudCatalogoResultadoAnalisisRiesgoService.findCatResulARiesgoById(id);
	}

	public boolean updateCatResulARiesgo(CatResulARiesgo catresulariesgo) {
		return crudCatalogoResultadoAnalisisRiesgoService.updateCatResulARiesgo(catresulariesgo);
	}

	/**
	 * Returns CatIndicador entities exactly as the service produces them, not value objects.
	 */
	@SuppressWarnings("unchecked")
	public List<CatIndicador> getAllCatIndicadorVO() {
		return crudCatalogoResultadoAnalisisRiesgoService.getAllCatIndicadorVO();
	}


}
