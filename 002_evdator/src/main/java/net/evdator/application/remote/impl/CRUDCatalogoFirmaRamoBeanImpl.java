/*
 * Publishes the CatFirmaRamo catalog through a stateless EJB, delegating every call to one
 * injected service. The search and list methods return CatFirmaRamoVO value objects, while the
 * by-id lookup returns the CatFirmaRamo entity, so callers get different types depending on how
 * they fetch. Two more methods forward a CatRPagaduriaVO list and a lookup by numRenrivan.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatFirmaRamo;
import net.evdator.application.remote.CRUDCatalogoFirmaRamoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoFirmaRamoBeanRemote;
import net.evdator.application.service.CRUDCatalogoFirmaRamoService;
import net.evdator.application.vo.CatFirmaRamoVO;
import net.evdator.application.vo.CatRPagaduriaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CRUDCatalogoFirmaRamoBean", mappedName = "ejb/CRUDCatalogoFirmaRamoBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class CRUDCatalogoFirmaRamoBeanImpl implements
		CRUDCatalogoFirmaRamoBeanRemote, CRUDCatalogoFirmaRamoBeanLocal {

	// Injected by SpringBeanAutowiringInterceptor using the named bean. If this stays null, every
	// method throws NullPointerException.
	@Autowired
	@Qualifier("crudCatalogoFirmaRamoService")
	private CRUDCatalogoFirmaRamoService crudCatalogoFirmaRamoService;

	public void setCrudCatalogoFirmaRamoService(
		CRUDCatalogoFirmaRamoService crudCatalogoFirmaRamoService) {
		this.crudCatalogoFirmaRamoService = crudCatalogoFirmaRamoService;
	}

	public boolean deleteCatFirmaRamo(CatFirmaRamo catfirmaramo) {
		return crudCatalogoFirmaRamoService.deleteCatFirmaRamo(catfirmaramo);		
	}

	// Takes an entity as the search example but answers with value objects built by the service.
	public List<CatFirmaRamoVO> findCatFirmaRamo(CatFirmaRamo entity) {
		return crudCatalogoFirmaRamoService.findCatFirmaRamo(entity);
	}

	public List<CatFirmaRamoVO> findCatFirmaRamos() {
		return crudCatalogoFirmaRamoService.findCatFirmaRamos();
	}

	public boolean saveCatFirmaRamo(CatFirmaRamo catfirmaramo) {
		return crudCatalogoFirmaRamoService.saveCatFirmaRamo(catfirmaramo);
	}

	// Unlike the find methods, this returns the entity itself, which is the type that save, update
	// and delete take.
	public CatFirmaRamo findCatFirmaRamoById(Integer id) {
		return crudCatalogoFirmaRamoService.findCatFirmaRamoById(id);
	}

	public boolean updateCatFirmaRamo(CatFirmaRamo catfirmaramo) {
		return crudCatalogoFirmaRamoService.updateCatFirmaRamo(catfirmaramo);
	}

	// Comes from the same service and is fetched on each call.
	public List<CatRPagaduriaVO> getAllCatRPagaduriaVO() {
		return crudCatalogoFirmaRamoService.getAllCatRPagaduriaVO();
	}

	// Looks up by numRenrivan and returns a CatFirmaRamoVO. What comes back for an unmatched number
	// is decided by the service.
	public CatFirmaRamoVO buscaDerechohabiente(Integer numRenrivan) {
		return crudCatalogoFirmaRamoService.buscaDerechohabiente(numRenrivan);
	}


}
