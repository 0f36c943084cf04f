package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.remote.CRUDCatalogoRamosPagaduriasBeanLocal;
import net.evdator.application.remote.CRUDCatalogoRamosPagaduriasBeanRemote;
import net.evdator.application.service.CRUDCatalogoRamosPagaduriasService;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Stateless EJB for the CatPagaduria catalog, plus ramo, delegacion and entidad federativa
 * lookups. All calls go to the service injected by the interceptor.
 */
@Stateless(name = "CRUDCatalogoRamosPagaduriasBean", mappedName = "ejb/CRUDCatalogoRamosPagaduriasBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoRamosPagaduriasBeanImpl implements
		CRUDCatalogoRamosPagaduriasBeanRemote , CRUDCatalogoRamosPagaduriasBeanLocal {

	public CRUDCatalogoRamosPagaduriasBeanImpl() {
	}
	
	@Autowired
	@Qualifier("crudCatalogoRamosPagaduriasService")
	private CRUDCatalogoRamosPagaduriasService crudCatalogoRamosPagaduriasService;
	
	/**
	 * Assigns the service outside the container, where no autowiring happens.
	 */
	public void setCrudCatalogoRamosPagaduriasService(CRUDCatalogoRamosPagaduriasService crudService) {
		crudCatalogoRamosPagaduriasService = crudService;
	}
	
	/**
	 * Elimina la entidad enviada si esta es encontrada, si no, devuelve un falso
	 * 
	 * @param catrpagaduria
	 */
	public boolean deleteCatRPagaduria(CatPagaduria catrpagaduria) {
			return crudCatalogoRamosPagaduriasService.deleteCatRPagaduria(catrpagaduria);
	}

	/**
	 * Obtiene la lista de entidades de acuerdo a una entidadenviada
	 *  
	 * @param entity
	 * @return List<CatPagaduria>
	 */
	public List<CatPagaduria> findCatRPagaduria(CatPagaduria entity) {
			return crudCatalogoRamosPagaduriasService.findCatRPagaduria(entity);
	}

	/**
	 * Obtiene todos los elementos 
	 * 
	 * @return List<CatPagaduria>
	 */
	public List<CatPagaduria> findCatRPagadurias() {
			return crudCatalogoRamosPagaduriasService.findCatRPagadurias();
	}

	public boolean saveCatRPagaduria(CatPagaduria catrpagaduria) {
			return crudCatalogoRamosPagaduriasService.saveCatRPagaduria(catrpagaduria);
	}

	/**
	 * Obtiene una entidad dato un id  
	 * @param id clave de la entidad 
	 * 
	 * @return CatPagaduria
	 */
	public CatPagaduria findCatRPagaduriaById(String id) {
			// Keys for this catalog are String, unlike the Integer ids used by the other catalog
			// beans.
			return crudCatalogoRamosPagaduriasService.findCatRPagaduriaById(id);
	}

	public boolean updateCatRPagaduria(CatPagaduria catrpagaduria) {
			return crudCatalogoRamosPagaduriasService.updateCatRPagaduria(catrpagaduria);
	}

	/**
	 * Obtiene la lista total de ramos
	 * 
	 * @return List<CatRamoVO>
	 */
	public List<CatRamoVO> getAllCatRamoVO() {
			return crudCatalogoRamosPagaduriasService.getAllCatRamoVO();
	}

	/**
	 * Obtiene la lista de delegaciones de acuerdo a la CatDelegacion enviada
	 * 
	 * @param catDelegacion
	 * @return List<CatDelegacionVO>
	 */
	public List<CatDelegacionVO> getAllCatDelegacionVO(CatDelegacion catDelegacion) {
			// The CatDelegacion argument is handed unchanged to the service as the filter.
			return crudCatalogoRamosPagaduriasService.getAllCatDelegacionVO(catDelegacion);
	}

	public List<CatEntidadFedVO> getAllCatEntidadFederativaVO()
	{
		// The service must return a non-null list, because size() is called on it below.
		List<CatEntidadFedVO>  lista=crudCatalogoRamosPagaduriasService.getAllCatEntidadFederativaVO();
		// Writes a separator line, then each element's nombre to standard output, one line per
		// entry. The same list is then returned unchanged.
		System.out.println("-------------------------------------------");
		for (int i=0; i<lista.size();i++)
		{
			System.out.println(lista.get(i).getNombre());
		}
		return lista;
	}


}
