package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoReduccionInteresDAO;
import net.evdator.application.integration.entity.CatReduccionInt;
import net.evdator.application.service.CRUDCatalogoReduccionInteresService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * CRUD over the reducción de interés catalog. Save does no duplicate check, and every write
 * returns true once the DAO call returns.
 */
public class CRUDCatalogoReduccionInteresServiceImpl implements CRUDCatalogoReduccionInteresService {

	@Autowired
	@Qualifier("crudCatalogoReduccionInteresDAO")
	private ICatalogoReduccionInteresDAO crudCatalogoReduccionInteresDAO;

	/**
	 * Elimina un REDUCCIONINT existente.
	 * 
	 * @param catreduccionint
	 *            ReduccionInt que se va a eliminar.
	 * @return true una vez eliminado.
	 */
	@Override
	public boolean deleteCatReduccionInt(CatReduccionInt catreduccionint) {

	
		// Returns true even if the DAO found nothing to delete, as long as it did not throw.
		crudCatalogoReduccionInteresDAO.deleteCatReduccionInt(catreduccionint);
		return true;
	}

	/**
	 * Retorna todos los catreduccionints existentes.
	 * 
	 * @return List<CatReduccionInt> La lista de catReduccionints existentes en el sistema.
	 */
	@Override
	public List<CatReduccionInt> findCatReduccionInts() {

		List<CatReduccionInt> catreduccionints = crudCatalogoReduccionInteresDAO.findAllCatReduccionInt();
		return catreduccionints;
	}

	/**
	 * Guarda un nuevo objeto CatReduccionInt.
	 * 
	 * @param catreduccionint
	 *            CatReduccionInt a guardar.
	 * @return true una vez guardado.
	 */
	@Override
	public boolean saveCatReduccionInt(CatReduccionInt catreduccionint) {

		crudCatalogoReduccionInteresDAO.save(catreduccionint);
		return true;
	}

	/**
	 * Retorna un objeto con los datos del ReduccionInt que fue buscado.
	 * 
	 * @param id
	 *            idCatReduccionInt buscado en la BD.
	 * @return CatReduccionInt con los atributos de ese objeto.
	 */
	@Override
	public CatReduccionInt findCatReduccionIntById(Integer id) {
		// Lookup by Integer key. What a missing or null id returns depends on the DAO.
		return crudCatalogoReduccionInteresDAO.findByIdCatReduccionInt(id);
	}


	/**
	 * Actualiza el ReduccionInt existente.
	 * 
	 * @param catreduccionint
	 *            ReduccionInt que se va a actualizar.
	 * @return true una vez actualizado.
	 */
	@Override
	public boolean updateCatReduccionInt(CatReduccionInt catreduccionint) {


		crudCatalogoReduccionInteresDAO.update(catreduccionint);
		return true;
	}

	/**
	 * Obtiene los catReduccionInt de acuerdo al ejemplo propuesto por el usuario.
	 * 
	 * @param entity
	 *            tiene los datos para filtrar la busqueda.
	 * @return List<CatReduccionInt> los catReduccionints que concuerdan con el CatReduccionInt.
	 */
	@Override
	public List<CatReduccionInt> findCatReduccionInt(CatReduccionInt entity) {
		
		
		// findByExample returns untyped objects. Each is cast to CatReduccionInt, so an element of
		// another type throws ClassCastException. Results keep the DAO's order in a new list.
		List<Object> objetos = crudCatalogoReduccionInteresDAO.findByExample(entity); // Los objetos a regresar
		List<CatReduccionInt> catreduccionints = new ArrayList<CatReduccionInt>();
		
		CatReduccionInt entidad = new CatReduccionInt();
		
		for(Object objeto : objetos){
			entidad = (CatReduccionInt)objeto;
			catreduccionints.add(entidad);
		}
		return catreduccionints;	
	}
}
