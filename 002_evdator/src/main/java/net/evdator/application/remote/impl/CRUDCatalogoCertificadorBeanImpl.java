/*
 * Serves CatCertificador entries through a stateless session bean with remote and local views,
 * passing each call to one Spring-managed service. Alongside the entity operations it exposes
 * three reads from the same service: CatPuesto as entities and as CatPuestoVO objects, and Plaza
 * records selected from a Plaza argument. Every result is the service's own, with no conversion
 * here.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatCertificador;
import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.remote.CRUDCatalogoCertificadorBeanLocal;
import net.evdator.application.remote.CRUDCatalogoCertificadorBeanRemote;
import net.evdator.application.service.CRUDCatalogoCertificadorService;
import net.evdator.application.vo.CatPuestoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
		name = "CRUDCatalogoCertificadorBean", 
		mappedName = "ejb/CRUDCatalogoCertificadorBean", 
		description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoCertificadorBeanImpl implements CRUDCatalogoCertificadorBeanRemote, 
        CRUDCatalogoCertificadorBeanLocal {
	
	/**
	 * Filled after construction by the Spring interceptor using the qualifier name; every business
	 * method below dereferences it.
	 */
	@Autowired
	@Qualifier("crudCatalogoCertificadorService") 	
	private CRUDCatalogoCertificadorService crudCatalogoCertificadorService;

    public CRUDCatalogoCertificadorBeanImpl() {
    }

    /**
     * Takes the service under a shorter parameter name; same effect as the injection.
     */
    public void setCrudCatalogoCertificadorService(CRUDCatalogoCertificadorService crudService) {
    	this.crudCatalogoCertificadorService = crudService;
    }
    
	@Override
	public boolean deleteCatCertificador(CatCertificador catCertificador) {
		return this.crudCatalogoCertificadorService.deleteCatCertificador(catCertificador);
	}

	@Override
	public List<CatCertificador> findCatCertificador(CatCertificador entity) {
		return this.crudCatalogoCertificadorService.findCatCertificador(entity);
	}

	@Override
	public List<CatCertificador> findCatCertificadors() {
		return this.crudCatalogoCertificadorService.findCatCertificadors();
	}

	@Override
	public boolean saveCatCertificador(CatCertificador catCertificador) {
		return this.crudCatalogoCertificadorService.saveCatCertificador(catCertificador);
	}

    @Override
    public CatCertificador findCatCertificadorById(Integer id) {
 	return this.crudCatalogoCertificadorService.findCatCertificadorById(id);
    }

    @Override
    public boolean updateCatCertificador(CatCertificador catCertificador) {
 	return this.crudCatalogoCertificadorService.updateCatCertificador(catCertificador);
    }

    @Override
    public List<CatPuestoVO> getAllCatPuestoVO() {
 	return this.crudCatalogoCertificadorService.getAllCatPuestoVO();
    }

    /**
     * The Plaza argument is handed through untouched, and the name getPlazaByEample must stay as
     * it is to match the interface method it overrides.
     */
    @Override
    public List<Plaza> getPlazaByEample(Plaza entity) {
	return this.crudCatalogoCertificadorService.getPlazaByEample(entity);
    }

    /**
     * Entity counterpart of getAllCatPuestoVO; both go to the service, which decides how each list
     * is built.
     */
    @Override
    public List<CatPuesto> getAllCatPuesto() {
 	return this.crudCatalogoCertificadorService.getAllCatPuesto();
    }

    

}
