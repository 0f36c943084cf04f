package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRechazoODDAO;
import net.evdator.application.integration.entity.CatRechazoOd;
import net.evdator.application.service.CRUDCatalogoRechazoODService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * CRUD over CatRechazoOd. Save does no duplicate check, so any uniqueness rule has to be enforced
 * by the DAO or the database.
 */
public class CRUDCatalogoRechazoODServiceImpl implements CRUDCatalogoRechazoODService {

	@Autowired
	@Qualifier("crudCatalogoRechazoODDAO")
	private ICatalogoRechazoODDAO crudCatalogoRechazoODDAO;

	/**
	 * Elimina un RECHAZOOD existente.
	 * 
	 * @param catrechazood
	 *            RechazoOD que se va a eliminar.
	 * @return true una vez eliminado.
	 */
	@Override
	public boolean deleteCatRechazoOd(CatRechazoOd catrechazood) {

	
		// Returns true whenever the DAO call does not throw, whatever it actually deleted.
		crudCatalogoRechazoODDAO.deleteCatRechazoOd(catrechazood);
		return true;
	}

	/**
	 * Retorna todos los catrechazoods existentes.
	 * 
	 * @return List<CatRechazoOd> La lista de catRechazoods existentes en el sistema.
	 */
	@Override
	public List<CatRechazoOd> findCatRechazoOds() {

		List<CatRechazoOd> catrechazoods = crudCatalogoRechazoODDAO.findAllCatRechazoOd();
		return catrechazoods;
	}

	/**
	 * Guarda un nuevo objeto CatRechazoOd.
	 * 
	 * @param catrechazood
	 *            CatRechazoOd a guardar.
	 * @return true una vez guardado.
	 */
	@Override
	public boolean saveCatRechazoOd(CatRechazoOd catrechazood) {

		crudCatalogoRechazoODDAO.save(catrechazood);
		return true;
	}

	/**
	 * Retorna un objeto con los datos del RechazoOD que fue buscado.
	 * 
	 * @param id
	 *            idCatRechazoOd buscado en la BD.
	 * @return CatRechazoOd con los atributos de ese objeto.
	 */
	@Override
	public CatRechazoOd findCatRechazoOdById(Integer id) {
		// Lookup by Integer key. The result for a missing id depends on the DAO.
		return crudCatalogoRechazoODDAO.findByIdCatRechazoOd(id);
	}


	/**
	 * Actualiza el RechazoOd existente.
	 * 
	 * @param catrechazood
	 *            RechazoOd que se va a actualizar.
	 * @return true una vez actualizado.
	 */
	@Override
	public boolean updateCatRechazoOd(CatRechazoOd catrechazood) {


		crudCatalogoRechazoODDAO.update(catrechazood);
		return true;
	}

	/**
	 * Obtiene los catRechazoOd de acuerdo al ejemplo propuesto por el usuario.
	 * 
	 * @param entity
	 *            tiene los datos para filtrar la busqueda.
	 * @return List<CatRechazoOd> los catRechazoods que concuerdan con el CatRechazoOd.
	 */
	@Override
	public List<CatRechazoOd> findCatRechazoOd(CatRechazoOd entity) {
		
		
		// Elements come back as Object and are cast to CatRechazoOd one at a time. A foreign type
		// throws ClassCastException partway through, and no list is returned.
		List<Object> objetos = crudCatalogoRechazoODDAO.findByExample(entity); // Los objetos a regresar
		List<CatRechazoOd> catrechazoods = new ArrayList<CatRechazoOd>();
		
		CatRechazoOd entidad = new CatRechazoOd();
		
		for(Object objeto : objetos){
			entidad = (CatRechazoOd)objeto;
			catrechazoods.add(entidad);
		}
		return catrechazoods;	
	}
}
