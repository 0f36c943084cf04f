/*
 * Wraps the delegation-municipality catalogue in a stateless EJB with remote and local views.
 * Calls go straight to a Spring CRUDDelegacionMunicipioService and return its results unchanged.
 * Unlike the other catalogue beans, lookup by id takes a composite CatDelMunicipioId instead of an
 * Integer. The bean also returns the ids themselves as CatDelMunicipioIdVO value objects.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.CatDelMunicipioId;
import net.evdator.application.remote.CRUDDelegacionMunicipioBeanLocal;
import net.evdator.application.remote.CRUDDelegacionMunicipioBeanRemote;
import net.evdator.application.service.CRUDDelegacionMunicipioService;
import net.evdator.application.vo.CatDelMunicipioIdVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * The bean is stateless, so the injected service is the only thing an instance holds.
 */
@Stateless(name = "CRUDDelegacionMunicipioBean", mappedName = "ejb/CRUDDelegacionMunicipioBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDDelegacionMunicipioBeanImpl implements CRUDDelegacionMunicipioBeanRemote, CRUDDelegacionMunicipioBeanLocal {
	// The qualifier "delegacionMunicipioService" differs from the field name. Injection follows
	// the qualifier, so that string must match the Spring bean name.
	@Autowired
	@Qualifier("delegacionMunicipioService")
	private CRUDDelegacionMunicipioService crudDelegacionMunicipioService;
	
	// Lets code outside the interceptor set the service directly.
	public void setCrudDelegacionMunicipioService(
			CRUDDelegacionMunicipioService crudDelegacionMunicipioService) {
		this.crudDelegacionMunicipioService = crudDelegacionMunicipioService;
	}
	@Override
	public boolean deleteCatDelMunicipio(CatDelMunicipio catdelmunicipio) {
		return crudDelegacionMunicipioService.deleteCatDelMunicipio(catdelmunicipio);	}
	@Override
	public List<CatDelMunicipio> findCatDelMunicipio(CatDelMunicipio entity) {
		return crudDelegacionMunicipioService.findCatDelMunicipio(entity);
	}
	@Override
	public List<CatDelMunicipio> findCatDelMunicipios() {
		return crudDelegacionMunicipioService.findCatDelMunicipios();
	}
	@Override
	public boolean saveCatDelMunicipio(CatDelMunicipio catdelmunicipio) {
		return crudDelegacionMunicipioService.saveCatDelMunicipio(catdelmunicipio);
	}
	@Override
	public CatDelMunicipio findCatDelMunicipioById(CatDelMunicipioId id) {
		return crudDelegacionMunicipioService.findCatDelMunicipioById(id);
	}
	@Override
	public boolean updateCatDelMunicipio(CatDelMunicipio catdelmunicipio) {
		return crudDelegacionMunicipioService.updateCatDelMunicipio(catdelmunicipio);
	}
	@Override
	public List<CatDelMunicipioIdVO> getAllCatDelMunicipioIdVO() {
		return crudDelegacionMunicipioService.getAllCatDelMunicipioIdVO();
	}

	
}
