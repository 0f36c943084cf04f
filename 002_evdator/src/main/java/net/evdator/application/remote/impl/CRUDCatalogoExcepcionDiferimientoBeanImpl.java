/*
 * Exposes the CatExcepcionDif catalog and a CatPagaduriaVO list to EJB clients through one
 * stateless bean. Each method forwards to the same injected service and returns its result
 * unchanged. Because the CatPagaduriaVO list comes from that same service, a client gets both from
 * one lookup of this bean.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.application.remote.CRUDCatalogoExcepcionDiferimientoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoExcepcionDiferimientoBeanRemote;
import net.evdator.application.service.CRUDCatalogoExcepcionDiferimientoService;
import net.evdator.application.vo.CatPagaduriaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * The mapped name ejb/CRUDCatalogoExcepcionDiferimientoBean is the JNDI name clients use to look
 * the bean up. Changing it breaks those lookups.
 */
@Stateless(name = "CRUDCatalogoExcepcionDiferimientoBean", mappedName = "ejb/CRUDCatalogoExcepcionDiferimientoBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoExcepcionDiferimientoBeanImpl implements
		CRUDCatalogoExcepcionDiferimientoBeanRemote,
		CRUDCatalogoExcepcionDiferimientoBeanLocal {

	@Autowired @Qualifier("crudCatalogoExcepcionDiferimientoService")
	private CRUDCatalogoExcepcionDiferimientoService crudCatalogoExcepcionDiferimientoService;

	// The parameter is named crudService, but it is stored in the same field the interceptor
	// fills, so either route works.
	public void setCrudCatalogoExcepcionDiferimientoService(
			CRUDCatalogoExcepcionDiferimientoService crudService) {
		this.crudCatalogoExcepcionDiferimientoService = crudService;
	}

	public boolean deleteCatExcepcionDif(CatExcepcionDif catexcepciondif) {
		return crudCatalogoExcepcionDiferimientoService.deleteCatExcepcionDif(catexcepciondif);		
	}

	public List<CatExcepcionDif> findCatExcepcionDif(CatExcepcionDif entity) {
		return crudCatalogoExcepcionDiferimientoService.findCatExcepcionDif(entity);
	}

	public List<CatExcepcionDif> findCatExcepcionDifs() {
		return crudCatalogoExcepcionDiferimientoService.findCatExcepcionDifs();
	}

	public boolean saveCatExcepcionDif(CatExcepcionDif catexcepciondif) {
		return crudCatalogoExcepcionDiferimientoService.saveCatExcepcionDif(catexcepciondif);
	}

	public CatExcepcionDif findCatExcepcionDifById(Integer id) {
		return crudCatalogoExcepcionDiferimientoService.findCatExcepcionDifById(id);
	}

	public boolean updateCatExcepcionDif(CatExcepcionDif catexcepciondif) {
		return crudCatalogoExcepcionDiferimientoService.updateCatExcepcionDif(catexcepciondif);
	}

	// Returns value objects rather than entities, as the service provides them. The list is not
	// cached here, so each call reaches the service again.
	public List<CatPagaduriaVO> getAllCatPagaduriaVO() {
		return crudCatalogoExcepcionDiferimientoService.getAllCatPagaduriaVO();
	}


}
