/*
 * Serves the CatDiferimiento catalog through a stateless EJB with remote and local interfaces,
 * delegating each operation to a Spring service. The interceptor injects that service when the
 * container creates the instance. Besides the six entity operations, the bean also passes through
 * a list of CatRamoVO objects from the same service. No data is transformed or cached here, so
 * every call reaches the service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.remote.CRUDCatalogoDiferimientoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoDiferimientoBeanRemote;
import net.evdator.application.service.CRUDCatalogoDiferimientoService;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@SuppressWarnings("serial")
@Stateless(name = "CRUDCatalogoDiferimientoBean", mappedName = "ejb/CRUDCatalogoDiferimientoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoDiferimientoBeanImpl implements CRUDCatalogoDiferimientoBeanRemote, CRUDCatalogoDiferimientoBeanLocal {

	/**
	 * Resolved by the qualifier name from the Spring context that SpringBeanAutowiringInterceptor
	 * loads. The field is not final because both the interceptor and the setter assign it after
	 * construction.
	 */
	@Autowired
	@Qualifier("crudCatalogoDiferimientoService")
	private CRUDCatalogoDiferimientoService crudCatalogoDiferimientoService;

	public void setCrudCatalogoDiferimientoService(CRUDCatalogoDiferimientoService crudCatalogoDiferimientoService) {
		this.crudCatalogoDiferimientoService = crudCatalogoDiferimientoService;
	}


	public boolean deleteCatDiferimiento(CatDiferimiento catdiferimiento) {
		return crudCatalogoDiferimientoService.deleteCatDiferimiento(catdiferimiento);
	}

	public List<CatDiferimiento> findCatDiferimiento(CatDiferimiento entity) {
		return crudCatalogoDiferimientoService.findCatDiferimiento(entity);
	}

	public List<CatDiferimiento> findCatDiferimientos() {
		return crudCatalogoDiferimientoService.findCatDiferimientos();
	}

	/**
	 * The boolean is the service's own result, returned without interpretation.
	 */
	public boolean saveCatDiferimiento(CatDiferimiento catdiferimiento) {
		 return crudCatalogoDiferimientoService.saveCatDiferimiento(catdiferimiento);
	}

	public CatDiferimiento findCatDiferimientoById(Integer id) {
		return crudCatalogoDiferimientoService.findCatDiferimientoById(id);
	}

	public boolean updateCatDiferimiento(CatDiferimiento catdiferimiento) {
		return crudCatalogoDiferimientoService.updateCatDiferimiento(catdiferimiento);
	}


	/**
	 * Reads CatRamoVO value objects from the diferimiento service rather than from a separate ramo
	 * service. A new call is made on each request.
	 */
	public List<CatRamoVO> getAllCatRamoVO() {
		return crudCatalogoDiferimientoService.getAllCatRamoVO();
	}

}
