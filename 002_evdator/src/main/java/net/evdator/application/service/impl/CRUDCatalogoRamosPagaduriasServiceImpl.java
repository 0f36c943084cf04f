package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoEntidadFederativaDAO;
import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.service.CRUDCatalogoRamosPagaduriasService;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Service over the pagaduria catalog. It also builds the ramo, delegación and entidad federativa
 * lists as VOs. Each of the four DAOs is injected by bean name, so every qualifier must match a
 * bean defined under exactly that name.
 */
public class CRUDCatalogoRamosPagaduriasServiceImpl implements CRUDCatalogoRamosPagaduriasService {

	@Autowired
	@Qualifier("crudCatalogoRamosPagaduriasDAO")
	private ICatalogoRamosPagaduriasDAO crudCatalogoRamosPagaduriasDAO;

	@Autowired
	@Qualifier("crudCatalogoRamosDAO")
	private ICatalogoRamosDAO crudCatalogoRamosDAO;
	
	@Autowired
	@Qualifier("crudCatalogoDelegacionDAO")	 
	private ICatalogoDelegacionesDAO crudCatalogoDelegacionDAO;
	
	@Autowired
	@Qualifier("crudCatalogoEntidadFederativaDAO")
	private ICatalogoEntidadFederativaDAO crudCatalogoEntidadFederativaDAO;

	/**
	 * Elimina un PAGADURIA existente.
	 * 
	 * @param catrpagaduria
	 *            PAGADURIA que se va a eliminar.
	 * @return true una vez eliminado.
	 */
	@Override
	public boolean deleteCatRPagaduria(CatPagaduria catrpagaduria) {

		// Always returns true. It only tells the caller that the DAO call returned without
		// throwing, not that a row was removed.
		crudCatalogoRamosPagaduriasDAO.deleteCatRPagaduria(catrpagaduria);
		return true;
	}

	/**
	 * Retorna todos los catPagadurias existentes.
	 * 
	 * @return List<CatPagaduria> La lista de catPagadurias existentes en el
	 *         sistema.
	 */
	@Override
	public List<CatPagaduria> findCatRPagadurias() {

		List<CatPagaduria> catrpagadurias = crudCatalogoRamosPagaduriasDAO.findAllCatRPagaduria();
		return catrpagadurias;
	}

	/**
	 * Guarda un nuevo objeto CatPagaduria si no existe uno duplicado.
	 * 
	 * @param catrpagaduria
	 *            CatPagaduria a guardar.
	 * @return true en caso de que se guarde, false si es duplicado.
	 */
	@Override
	public boolean saveCatRPagaduria(CatPagaduria catrpagaduria) {
		// Only this save looks for a duplicate first. A false result means nothing was written.
		boolean retVal = false;
		/**
		 * Antes de poder guardar el objeto, se debe realizar una consulta para ver si es duplicado
		 */
		List<CatPagaduria> duplicado = crudCatalogoRamosPagaduriasDAO.findDuplicate(catrpagaduria);
		
		// The DAO query decides what counts as a duplicate. Only an empty result leads to a save;
		// any match, even one, returns false.
		if (duplicado.isEmpty()) {
			System.out.println("Entramos a salvar");
			crudCatalogoRamosPagaduriasDAO.save(catrpagaduria);
			retVal = true;
		} else {
			System.out.println("Repetido");
			retVal = false;
		}
		return retVal; 
	}

	/**
	 * Retorna un objeto con los datos del PAGADURIA que fue buscado.
	 * 
	 * @param id
	 *            clave del PAGADURIA buscado.
	 * @return CatPagaduria con los atributos de ese objeto.
	 */
	@Override
	public CatPagaduria findCatRPagaduriaById(String id) {
		// The pagaduria key is a String, while the other catalogs use Integer keys.
		return crudCatalogoRamosPagaduriasDAO.findByIdCatRPagaduria(id);
	}


	/**
	 * Actualiza el PAGADURIA existente.
	 * 
	 * @param catrpagaduria
	 *            PAGADURIA que se va a actualizar.
	 * @return true una vez actualizado.
	 */
	@Override
	public boolean updateCatRPagaduria(CatPagaduria catrpagaduria) {


		crudCatalogoRamosPagaduriasDAO.update(catrpagaduria);
		return true;
	}

	/**
	 * Obtiene los catPagaduria de acuerdo al ejemplo propuesto por el usuario.
	 * 
	 * @param entity
	 *            tiene los datos para filtrar la busqueda.
	 * @return List<CatPagaduria> los catPagadurias que concuerdan con el
	 *         entity.
	 */
	@Override
	public List<CatPagaduria> findCatRPagaduria(CatPagaduria entity) {
		
		return crudCatalogoRamosPagaduriasDAO.findByExampleCatRamoPagaduria(entity);
	}
	
	/**
	 * Obtiene una lista con todos los ramos existentes.
	 */
	
	public List<CatRamoVO> getAllCatRamoVO(){
		// Each VO holds only the id and denominación. The result is always a new list, and it is
		// empty when the catalog has no ramos.
		List<CatRamoVO> lista = new ArrayList<CatRamoVO>();
		

		for (CatRamo relEntity : crudCatalogoRamosDAO.findAllCatRamo()) { // Recorre los ramos recuperados de la BD por el DAO
			lista.add(new CatRamoVO(relEntity.getIdCatRamo(), relEntity.getDenominacion()));
		}
		// Retornamos lista
		return lista;	
	}

	public ICatalogoRamosDAO getCatalogoRamosDAO() {
		return crudCatalogoRamosDAO;
	}

	/**
	 * Replaces the injected ramo DAO; later calls to getAllCatRamoVO read from the new one.
	 */
	public void setCrudCatalogoRamosDAO(ICatalogoRamosDAO CatalogoRamosDAO) {
		this.crudCatalogoRamosDAO = CatalogoRamosDAO;
	}
	
	public List<CatDelegacionVO> getAllCatDelegacionVO(CatDelegacion catDelegacion){
		// catDelegacion and its id must not be null, because this log line dereferences both
		// before the query runs.
		System.out.println("La delegacion que se manda tiene: " + catDelegacion.getId().getIdCatEntidadFed());
		List<CatDelegacion> objetos = crudCatalogoDelegacionDAO.findByExample(catDelegacion);
	
		List<CatDelegacionVO> catDelegaciones = new ArrayList<CatDelegacionVO>();
		
		// Each element is cast on its own, so anything that is not a CatDelegacion throws
		// ClassCastException. The VO takes the delegación and entidad parts of the composite id as
		// separate arguments.
		for(Object objeto : objetos){
			CatDelegacion e = (CatDelegacion)objeto;
			catDelegaciones.add(new CatDelegacionVO(e.getEliminado(), e.getId().getIdCatDelegacion(), e.getDescripcion(), e.getCuentaBanco(), 
					e.getRadicacionAutomatica(), e.getId().getIdCatEntidadFed()) );
		}
		
		// Retornamos lista
		return catDelegaciones;	
	}

	public List<CatEntidadFedVO> getAllCatEntidadFederativaVO(){
		List<CatEntidadFedVO> lista = new ArrayList<CatEntidadFedVO>();
		

		for (CatEntidadFed relEntity : crudCatalogoEntidadFederativaDAO.findAllCatEntidadFed()) { // Recorre las entidades federativas recuperadas de la BD por el DAO
			// Fields are passed in the order eliminado, id, abreviatura, nombre. Changing the
			// CatEntidadFedVO constructor order means changing this call.
			lista.add(new CatEntidadFedVO(relEntity.getEliminado(), relEntity.getIdCatEntidadFed(), relEntity.getAbreviatura(), relEntity.getNombre()));
		}
		// Retornamos lista
		return lista;	
	}

	public ICatalogoDelegacionesDAO getCrudCatalogoDelegacionDAO() {
		return crudCatalogoDelegacionDAO;
	}

	public void setCrudCatalogoDelegacionDAO(
			ICatalogoDelegacionesDAO crudCatalogoDelegacionDAO) {
		this.crudCatalogoDelegacionDAO = crudCatalogoDelegacionDAO;
	}

	public void setCrudCatalogoEntidadFederativaDAO(
			ICatalogoEntidadFederativaDAO crudCatalogoEntidadFederativaDAO) {
		this.crudCatalogoEntidadFederativaDAO = crudCatalogoEntidadFederativaDAO;
	}

	public ICatalogoEntidadFederativaDAO getCrudCatalogoEntidadFederativaDAO() {
		return crudCatalogoEntidadFederativaDAO;
	}
}
