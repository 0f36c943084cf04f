package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoSalarioMinimoDAO;
import net.evdator.application.integration.entity.CatSalariosMin;
import net.evdator.application.service.CRUDCatalogoSalarioMinimoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * CRUD over the salario mínimo catalog. Save does no duplicate check, so one salary can be stored
 * twice unless the DAO or the database prevents it.
 */
public class CRUDCatalogoSalarioMinimoServiceImpl implements CRUDCatalogoSalarioMinimoService {

	@Autowired
	@Qualifier("crudCatalogoSalarioMinimoDAO")
	private ICatalogoSalarioMinimoDAO crudCatalogoSalarioMinimoDAO;

	/**
	 * Elimina un SALARIOMINIMO existente.
	 * 
	 * @param catsalariosmin
	 *            SalariosMin que se va a eliminar.
	 * @return true una vez eliminado.
	 */
	@Override
	public boolean deleteCatSalariosMin(CatSalariosMin catsalariosmin) {

	
		// Returns true as long as the DAO call does not throw.
		crudCatalogoSalarioMinimoDAO.deleteCatSalariosMin(catsalariosmin);
		return true;
	}

	/**
	 * Retorna todos los catsalariosmins existentes.
	 * 
	 * @return List<CatSalariosMin> La lista de catSalariosMins existentes en el sistema.
	 */
	@Override
	public List<CatSalariosMin> findCatSalariosMins() {

		List<CatSalariosMin> catsalariosmins = crudCatalogoSalarioMinimoDAO.findAllCatSalariosMin();
		return catsalariosmins;
	}

	/**
	 * Guarda un nuevo objeto CatSalariosMin.
	 * 
	 * @param catsalariosmin
	 *            CatSalariosMin a guardar.
	 * @return true una vez guardado.
	 */
	@Override
	public boolean saveCatSalariosMin(CatSalariosMin catsalariosmin) {

		// Returns true once the DAO call returns. Any constraint violation reaches the caller as
		// an exception from the DAO.
		crudCatalogoSalarioMinimoDAO.save(catsalariosmin);
		return true;
	}

	/**
	 * Retorna un objeto con los datos del SalariosMin que fue buscado.
	 * 
	 * @param id
	 *            idCatSalariosMin buscado en la BD.
	 * @return CatSalariosMin con los atributos de ese objeto.
	 */
	@Override
	public CatSalariosMin findCatSalariosMinById(Integer id) {
		// Lookup by Integer key. The result for a missing id depends on the DAO.
		return crudCatalogoSalarioMinimoDAO.findByIdCatSalariosMin(id);
	}


	/**
	 * Actualiza el SalariosMin existente.
	 * 
	 * @param catsalariosmin
	 *            SalariosMin que se va a actualizar.
	 * @return true una vez actualizado.
	 */
	@Override
	public boolean updateCatSalariosMin(CatSalariosMin catsalariosmin) {


		crudCatalogoSalarioMinimoDAO.update(catsalariosmin);
		return true;
	}

	/**
	 * Obtiene los catSalariosMin de acuerdo al ejemplo propuesto por el usuario.
	 * 
	 * @param entity
	 *            tiene los datos para filtrar la busqueda.
	 * @return List<CatSalariosMin> los catsalariosmins que concuerdan con el CatSalariosMin.
	 */
	@Override
	public List<CatSalariosMin> findCatSalariosMin(CatSalariosMin entity) {
		
		
		// The DAO returns objects as Object. Each is cast to CatSalariosMin, so an element of
		// another type throws ClassCastException. An empty match gives an empty new list.
		List<Object> objetos = crudCatalogoSalarioMinimoDAO.findByExample(entity); // Los objetos a regresar
		List<CatSalariosMin> catsalariosmins = new ArrayList<CatSalariosMin>();
		
		CatSalariosMin entidad = new CatSalariosMin();
		
		for(Object objeto : objetos){
			entidad = (CatSalariosMin)objeto;
			catsalariosmins.add(entidad);
		}
		return catsalariosmins;	
	}
}
