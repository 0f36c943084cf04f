/*
 * Publishes the FormaReliquidar catalogue as a stateless session bean with remote and local views.
 * Lookups, save, update and a consult operation all go straight to one Spring service. The bean
 * keeps only that reference and adds no checks.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.FormaReliquidar;
import net.evdator.application.remote.CatalogoFormaReliquidarBeanLocal;
import net.evdator.application.remote.CatalogoFormaReliquidarBeanRemote;
import net.evdator.application.service.CatalogoFormaReliquidarService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CatalogoFormaReliquidarBean", mappedName = "ejb/CatalogoFormaReliquidarBean", description = "")
@Interceptors(value = { SpringBeanAutowiringInterceptor.class })
@SuppressWarnings("deprecation")
public class CatalogoFormaReliquidarBeanImpl implements CatalogoFormaReliquidarBeanRemote, CatalogoFormaReliquidarBeanLocal {

	// SpringBeanAutowiringInterceptor fills this from the Spring bean named in the qualifier,
	// which must match that bean's name exactly.
	@Autowired
	@Qualifier("cCatalogoFormaReliquidarService")
	private CatalogoFormaReliquidarService cCatalogoFormaReliquidarService;
	
	// Replaces the service outside Spring injection.
	public void setCCatalogoFormaReliquidarService(CatalogoFormaReliquidarService crudService){
		this.cCatalogoFormaReliquidarService = crudService;
	}

	@Override
	public List<FormaReliquidar> findFormaReliquidar(FormaReliquidar entity) {
		return this.cCatalogoFormaReliquidarService.findFormaReliquidar(entity);
	}

	@Override
	public List<FormaReliquidar> findFormaReliquidars() {
		return this.cCatalogoFormaReliquidarService.findFormaReliquidars();
	}

	@Override
	public boolean saveFormaReliquidar(FormaReliquidar entity) {
		return this.cCatalogoFormaReliquidarService.saveFormaReliquidar(entity);
	}

	@Override
	public FormaReliquidar findFormaReliquidarById(Integer id) {
		return this.cCatalogoFormaReliquidarService.findFormaReliquidarById(id);
	}

	@Override
	public boolean updateFormaReliquidar(FormaReliquidar entity) {
		return this.cCatalogoFormaReliquidarService.updateFormaReliquidar(entity);
	}
	
	@Override
	public void connsultaReliquidar(FormaReliquidar entity) {
		this.cCatalogoFormaReliquidarService.connsultaReliquidar(entity);
	}
}
