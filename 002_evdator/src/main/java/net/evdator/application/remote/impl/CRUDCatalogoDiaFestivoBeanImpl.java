/*
 * Publishes the CatDiaFestivo catalog's save, update, delete and lookup operations as a stateless
 * session bean reachable locally or remotely. Every method is a single pass-through call to an
 * injected Spring service. The service reaches the bean through the Spring autowiring interceptor
 * when the container creates an instance. No validation, transaction logic or error translation
 * happens here, so exceptions from the service reach the caller as thrown.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDiaFestivo;
import net.evdator.application.remote.CRUDCatalogoDiaFestivoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoDiaFestivoBeanRemote;
import net.evdator.application.service.CRUDCatalogoDiaFestivoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@SuppressWarnings("serial")
@Stateless(name = "CRUDCatalogoDiaFestivoBean", mappedName = "ejb/CRUDCatalogoDiaFestivoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoDiaFestivoBeanImpl implements CRUDCatalogoDiaFestivoBeanRemote, CRUDCatalogoDiaFestivoBeanLocal {

	/**
	 * This is the only field, and it is resolved by bean name through the qualifier. A null value
	 * makes each delegate fail with a NullPointerException.
	 */
	@Autowired
	@Qualifier("crudCatalogoDiaFestivoService")
	private CRUDCatalogoDiaFestivoService crudCatalogoDiaFestivoService;

	/**
	 * An alternative to interceptor injection. A later call replaces whatever the interceptor set.
	 */
	public void setCrudCatalogoDiaFestivoService(CRUDCatalogoDiaFestivoService crudCatalogoDiaFestivoService) {
		this.crudCatalogoDiaFestivoService = crudCatalogoDiaFestivoService;
	}


	public boolean deleteCatDiaFestivo(CatDiaFestivo catdiafestivo) {
		return crudCatalogoDiaFestivoService.deleteCatDiaFestivo(catdiafestivo);
	}

	public List<CatDiaFestivo> findCatDiaFestivo(CatDiaFestivo entity) {
		return crudCatalogoDiaFestivoService.findCatDiaFestivo(entity);
	}

	public List<CatDiaFestivo> findCatDiaFestivos() {
		return crudCatalogoDiaFestivoService.findCatDiaFestivos();
	}

	public boolean saveCatDiaFestivo(CatDiaFestivo catdiafestivo) {
		 return crudCatalogoDiaFestivoService.saveCatDiaFestivo(catdiafestivo);
	}

	/**
	 * The Integer key is forwarded without a null check. Whatever the service returns for a
	 * missing id is returned here too.
	 */
	public CatDiaFestivo findCatDiaFestivoById(Integer id) {
		return crudCatalogoDiaFestivoService.findCatDiaFestivoById(id);
	}

	public boolean updateCatDiaFestivo(CatDiaFestivo catdiafestivo) {
		return crudCatalogoDiaFestivoService.updateCatDiaFestivo(catdiafestivo);
	}


}
