package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRechazosDAO;
import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.application.service.CRUDCatalogoRechazosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * CRUD over the rechazo catalog. Save writes a few fields to standard output before delegating,
 * and every write returns true once the DAO call returns.
 */
public class CRUDCatalogoRechazosServiceImpl implements CRUDCatalogoRechazosService {

	@Autowired
	@Qualifier("crudCatalogoRechazosDAO")
	private ICatalogoRechazosDAO crudCatalogoRechazosDAO;

	/**
	 * Elimina un RECHAZO existente.
	 * 
	 * @param catrechazo
	 *            Rechazo que se va a eliminar.
	 * @return true una vez eliminado.
	 */
	@Override
	public boolean deleteCatRechazo(CatRechazo catrechazo) {

	
		crudCatalogoRechazosDAO.deleteCatRechazo(catrechazo); 
		return true;
	}

	/**
	 * Retorna todos los catrechazos existentes.
	 * 
	 * @return List<CatRechazo> La lista de catRechazos existentes en el sistema.
	 */
	@Override
	public List<CatRechazo> findCatRechazos() {

		List<CatRechazo> catrechazos = crudCatalogoRechazosDAO.findAllCatRechazo();
		return catrechazos;
	}

	/**
	 * Guarda un nuevo objeto CatRechazo.
	 * 
	 * @param catrechazo
	 *            CatRechazo a guardar.
	 * @return true una vez guardado.
	 */
	@Override
	public boolean saveCatRechazo(CatRechazo catrechazo) {
		
		// A null catrechazo throws NullPointerException on these log lines before the DAO is
		// reached.
		System.out.println("------------Voy a guardar un rechazo-------------");
		System.out.println("Descripci\u00f3n: " + catrechazo.getDescripcion());
		System.out.println("Tipo de rechazo: " + catrechazo.getTipoRechazo());

		crudCatalogoRechazosDAO.save(catrechazo);
		return true; 
	}

	/**
	 * Retorna un objeto con los datos del Rechazo que fue buscado.
	 * 
	 * @param id
	 *            idCatRechazo buscado en la BD.
	 * @return CatRechazo con los atributos de ese objeto.
	 */
	@Override
	public CatRechazo findCatRechazoById(Integer id) {
		// The result for an id with no row depends on the DAO.
		return crudCatalogoRechazosDAO.findByIdCatRechazo(id); 
	}


	/**
	 * Actualiza el Rechazo existente.
	 * 
	 * @param catrechazo
	 *            Rechazo que se va a actualizar.
	 * @return true una vez actualizado.
	 */
	@Override
	public boolean updateCatRechazo(CatRechazo catrechazo) {


		crudCatalogoRechazosDAO.update(catrechazo);
		return true;
	}

	/**
	 * Obtiene los catRechazo de acuerdo al ejemplo propuesto por el usuario.
	 * 
	 * @param entity
	 *            tiene los datos para filtrar la busqueda.
	 * @return List<CatRechazo> los catRechazos que concuerdan con el CatRechazo.
	 */
	@Override
	public List<CatRechazo> findCatRechazo(CatRechazo entity) {
		
		
		// This DAO already returns List<CatRechazo>, so the cast matches the declared type. The
		// loop yields a new list, and the caller can change it without touching the DAO's list.
		List<CatRechazo> objetos = crudCatalogoRechazosDAO.findByExample(entity); // Los objetos a regresar
		List<CatRechazo> catrechazos = new ArrayList<CatRechazo>();
		
		CatRechazo entidad = new CatRechazo();
		
		for(Object objeto : objetos){
			entidad = (CatRechazo)objeto;
			catrechazos.add(entidad);
		}
		return catrechazos;	
	}
}
