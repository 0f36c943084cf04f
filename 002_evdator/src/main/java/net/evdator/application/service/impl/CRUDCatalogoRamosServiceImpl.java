package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.service.CRUDCatalogoRamosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * CRUD over the ramo catalog with no duplicate check on save. Each write returns true once the DAO
 * call returns, so callers learn of failures only through exceptions.
 */
public class CRUDCatalogoRamosServiceImpl implements CRUDCatalogoRamosService {

	@Autowired
	@Qualifier("crudCatalogoRamosDAO")
	private ICatalogoRamosDAO crudCatalogoRamosDAO;

	/**
	 * Elimina un RAMO existente.
	 * 
	 * @param catramo
	 *            Ramo que se va a eliminar.
	 * @return true una vez eliminado.
	 */
	@Override
	public boolean deleteCatRamo(CatRamo catramo) {

	
		return crudCatalogoRamosDAO.deleteCatRamo(catramo);
	}

	/**
	 * Retorna todos los catramos existentes.
	 * 
	 * @return List<CatRamo> La lista de catRamos existentes en el sistema.
	 */
	@Override
	public List<CatRamo> findCatRamos() {

		List<CatRamo> catramos = crudCatalogoRamosDAO.findAllCatRamo();
		return catramos;
	}

	/**
	 * Guarda un nuevo objeto CatRamo.
	 * 
	 * @param catramo
	 *            CatRamo a guardar.
	 * @return true una vez guardado.
	 */
	@Override
	public boolean saveCatRamo(CatRamo catramo) {

		crudCatalogoRamosDAO.save(catramo);
		return true;
	}

	/**
	 * Retorna un objeto con los datos del Ramo que fue buscado.
	 * 
	 * @param id
	 *            idCatRamo buscado en la BD.
	 * @return CatRamo con los atributos de ese objeto.
	 */
	@Override
	public CatRamo findCatRamoById(Integer id) {
		// What comes back for an id that does not exist, or for a null id, depends on the DAO.
		return crudCatalogoRamosDAO.findByIdCatRamo(id);
	}


	/**
	 * Actualiza el Ramo existente.
	 * 
	 * @param catramo
	 *            Ramo que se va a actualizar.
	 * @return true una vez actualizado.
	 */
	@Override
	public boolean updateCatRamo(CatRamo catramo) {


		crudCatalogoRamosDAO.update(catramo);
		return true;
	}

	/**
	 * Obtiene los catRamo de acuerdo al ejemplo propuesto por el usuario.
	 * 
	 * @param entity
	 *            tiene los datos para filtrar la busqueda.
	 * @return List<CatRamo> los catRamos que concuerdan con el CatRamo.
	 */
	@Override
	public List<CatRamo> findCatRamo(CatRamo entity) {
		
		
		// The DAO returns untyped objects, and each one is cast to CatRamo, so an element of
		// another type throws ClassCastException. The result is a new list in the DAO's order.
		List<Object> objetos = crudCatalogoRamosDAO.findByExample(entity); // Los objetos a regresar
		List<CatRamo> catramos = new ArrayList<CatRamo>();
		
		CatRamo entidad = new CatRamo();
		
		for(Object objeto : objetos){
			entidad = (CatRamo)objeto;
			catramos.add(entidad);
		}
		return catramos;	
	}
}
