/*
 * Wraps the CatDistribucion catalog in a stateless EJB. It offers the usual save, update, delete
 * and find operations, plus seven getAll methods that return value-object lists for related
 * catalogs: payroll type, pagaduría, federal entity, administrative unit, distribution mode,
 * modality and ramo. Every method calls the single injected Spring service once and returns its
 * result unchanged. The service is supplied by SpringBeanAutowiringInterceptor after the container
 * creates the bean, or through the setter. Because the bean holds no per-client state, the
 * container may route consecutive calls from one client to different instances.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDistribucion;
import net.evdator.application.remote.CRUDCatalogoDistribucionesBeanLocal;
import net.evdator.application.remote.CRUDCatalogoDistribucionesBeanRemote;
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
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@SuppressWarnings("serial")
@Stateless(name = "CRUDCatalogoDistribucionesBean", mappedName = "ejb/CRUDCatalogoDistribucionesBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoDistribucionesBeanImpl implements CRUDCatalogoDistribucionesBeanRemote, CRUDCatalogoDistribucionesBeanLocal {

	/**
	 * The single collaborator behind all thirteen business methods. If it is null, each of them
	 * throws a NullPointerException on its first line.
	 */
	@Autowired
	@Qualifier("crudCatalogoDistribucionesService")
	private CRUDCatalogoDistribucionesService crudCatalogoDistribucionesService;

	public void setCrudCatalogoDistribucionesService(CRUDCatalogoDistribucionesService crudCatalogoDistribucionesService) {
		this.crudCatalogoDistribucionesService = crudCatalogoDistribucionesService;
	}


	public boolean deleteCatDistribucion(CatDistribucion catdistribucion) {
		return crudCatalogoDistribucionesService.deleteCatDistribucion(catdistribucion);
	}

	public List<CatDistribucion> findCatDistribucion(CatDistribucion entity) {
		return crudCatalogoDistribucionesService.findCatDistribucion(entity);
	}

	/**
	 * The plural spelling comes from the service method it forwards to, and both names must stay
	 * in step with the interfaces this class implements.
	 */
	public List<CatDistribucion> findCatDistribucions() {
		return crudCatalogoDistribucionesService.findCatDistribucions();
	}
 
	public boolean saveCatDistribucion(CatDistribucion catdistribucion) {
		 return crudCatalogoDistribucionesService.saveCatDistribucion(catdistribucion);
	}

	public CatDistribucion findCatDistribucionById(Integer id) {
		return crudCatalogoDistribucionesService.findCatDistribucionById(id);
	}

	public boolean updateCatDistribucion(CatDistribucion catdistribucion) {
		return crudCatalogoDistribucionesService.updateCatDistribucion(catdistribucion);
	}


	/**
	 * The seven getAll methods below share one pattern: a fresh service call per request, with the
	 * returned list handed back as is. Nothing is copied, filtered or cached in this bean.
	 */
	public List<CatTipoNominaVO> getAllCatTipoNominaVO() {
		return crudCatalogoDistribucionesService.getAllCatTipoNominaVO();
	}

	public List<CatRPagaduriaVO> getAllCatRPagaduriaVO() {
		return crudCatalogoDistribucionesService.getAllCatRPagaduriaVO();
	}

	public List<CatEntidadFedVO> getAllCatEntidadFedVO() {
		return crudCatalogoDistribucionesService.getAllCatEntidadFedVO();
	}

	public List<CatUnidadAdminVO> getAllCatUnidadAdminVO() {
		return crudCatalogoDistribucionesService.getAllCatUnidadAdminVO();
	}

	public List<CatModDistVO> getAllCatModDistVO() {
		return crudCatalogoDistribucionesService.getAllCatModDistVO();
	}

	public List<CatModalidadVO> getAllCatModalidadVO() {
		return crudCatalogoDistribucionesService.getAllCatModalidadVO();
	}

	/**
	 * Also present on the diferimiento bean. Each bean asks its own service, so the two lists come
	 * from separate service calls.
	 */
	public List<CatRamoVO> getAllCatRamoVO() {
		return crudCatalogoDistribucionesService.getAllCatRamoVO();
	}

}
