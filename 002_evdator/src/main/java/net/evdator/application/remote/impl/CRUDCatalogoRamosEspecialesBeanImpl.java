package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.application.remote.CRUDCatalogoRamosEspecialesBeanLocal;
import net.evdator.application.remote.CRUDCatalogoRamosEspecialesBeanRemote;
import net.evdator.application.service.CRUDCatalogoRamosEspecialesService;
import net.evdator.application.vo.CatRPagaduriaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Bean implementation class for Enterprise Bean: CRUDCatalogoRamosEspecialesBean
 */
@Stateless(name = "CRUDCatalogoRamosEspecialesBean", mappedName = "ejb/CRUDCatalogoRamosEspecialesBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoRamosEspecialesBeanImpl implements
		CRUDCatalogoRamosEspecialesBeanRemote, CRUDCatalogoRamosEspecialesBeanLocal {

	/**
	 * Public no-argument constructor the container needs to create this stateless bean. The Spring
	 * service is injected afterwards by the interceptor, so it is still null here.
	 */
	public CRUDCatalogoRamosEspecialesBeanImpl() { 
	}
	
	/**
	 * This is the only instance field, so pooled instances are interchangeable between calls.
	 */
	@Autowired
	@Qualifier("crudCatalogoRamosEspecialesService")
	private CRUDCatalogoRamosEspecialesService crudCatalogoRamosEspecialesService;
	
	public void setCrudCatalogoRamosEspecialesService(CRUDCatalogoRamosEspecialesService crudCatalogoRamosEspecialesService) {
		this.crudCatalogoRamosEspecialesService = crudCatalogoRamosEspecialesService;
	}

	/**
	 * Elimina la entidad enviada si esta es encontrada, si no, devuelve un falso
	 * 
	 * @param entity
	 */
	public boolean deleteCatRamoEspecial(CatRamoEspecial entity) {
		return crudCatalogoRamosEspecialesService.deleteCatRamoEspecial(entity);
	}

	/**
	 * Obtiene la lista de entidades de acuerdo a una entidadenviada 
	 *  
	 * @param entity
	 * @return List<CatRamoEspecial>
	 */
	@SuppressWarnings("unchecked")
	public List<CatRamoEspecial> findCatRamoEspecial(CatRamoEspecial entity) {
		return crudCatalogoRamosEspecialesService.findCatRamoEspecial(entity);
	}

	/**
	 * Obtiene todos los elementos 
	 * 
	 * @return List<CatRamoEspecial>
	 */
	@SuppressWarnings("unchecked")
	public List<CatRamoEspecial> findCatRamoEspecials() {
		return crudCatalogoRamosEspecialesService.findCatRamoEspecials();
	}

	public boolean saveCatRamoEspecial(CatRamoEspecial entity) {
		return crudCatalogoRamosEspecialesService.saveCatRamoEspecial(entity);
	}

	/**
	 * Obtiene una entidad dato un id  
	 * @param id clave de la entidad  
	 * @return CatRamoEspecial
	 */
	public CatRamoEspecial findCatRamoEspecialById(Integer id) {
		return crudCatalogoRamosEspecialesService.findCatRamoEspecialById(id);
	}

	public boolean updateCatRamoEspecial(CatRamoEspecial entity) {
		return crudCatalogoRamosEspecialesService.updateCatRamoEspecial(entity);
	}

	/**
	 * Returns CatRPagaduriaVO objects, not CatRamoEspecial entities. The cast is unchecked, so an
	 * element of another type fails only when the caller reads it.
	 */
	public List<CatRPagaduriaVO> getAllCatRPagaduriaVO() {
		return crudCatalogoRamosEspecialesService.getAllCatRPagaduriaVO();
	}

}
