/*
 * Serves the nombramiento catalog through one DAO, forwarding reads, deletes and updates
 * unchanged. Saving first looks for an existing matching record. It then either inserts the new
 * entity or rewrites the match in place, so a save that finds a match updates instead of
 * inserting.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoNombramientoDAO;
import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.service.CRUDCatalogoNombramientoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion del servicio para los metodos del crud de Nombramientos
 */
public class CRUDCatalogoNombramientoServiceImpl implements CRUDCatalogoNombramientoService {
	@Autowired
	@Qualifier("crudCatalogoNombramientoDAO")
	private ICatalogoNombramientoDAO crudCatalogoNombramientoDAO;
	
	
	/**
	 * Returns true whenever the DAO call completes; errors only arrive as exceptions.
	 */
	public boolean deleteCatNombramiento(CatNombramiento catnombramiento) {
		crudCatalogoNombramientoDAO.deleteCatNombramiento(catnombramiento);


		return true;
	}

	public List<CatNombramiento> findCatNombramientos() {
		List<CatNombramiento> catnombramientos = crudCatalogoNombramientoDAO.findAllCatNombramiento();

		return catnombramientos;
	}

	/**
	 * findDuplicate must return a list, not null, because isEmpty is called on it directly. The
	 * method returns true on both paths.
	 */
	public boolean saveCatNombramiento(CatNombramiento catnombramiento) {
		List<CatNombramiento> duplicado = crudCatalogoNombramientoDAO.findDuplicate(catnombramiento);

		if(duplicado.isEmpty()){
			System.out.println("Entramos a salvar");
			crudCatalogoNombramientoDAO.save(catnombramiento);
		}else{
			// Si ya existe, se reactiva el registro existente con los nuevos datos
			System.out.println("Entramos a Actualizar CatNombramiento");
			// Only the first match is rewritten, and any further matches are left untouched.
			// Fields other than eliminado, descripcion and idNombramiento keep their stored
			// values.
			CatNombramiento actualizar  = duplicado.get(0);
			actualizar.setEliminado("0");
			actualizar.setDescripcion(catnombramiento.getDescripcion());
			actualizar.setIdNombramiento(catnombramiento.getIdNombramiento());
			crudCatalogoNombramientoDAO.update(actualizar);
		}
		
		
		return true;
	}

	public CatNombramiento findCatNombramientoById(Integer id) {
		return crudCatalogoNombramientoDAO.findByIdCatNombramiento(id);		
	}

	public boolean updateCatNombramiento(CatNombramiento catnombramiento) {
		crudCatalogoNombramientoDAO.update(catnombramiento);

		return true;
	}
	
	/**
	 * Casts each example-query result to CatNombramiento, keeping the DAO's order; no matches give
	 * an empty list.
	 */
	public List<CatNombramiento> findCatNombramiento(CatNombramiento entity){
		
		List<Object> objetos = crudCatalogoNombramientoDAO.findByExample(entity);
		List<CatNombramiento> catnombramientos = new ArrayList<CatNombramiento>();
		CatNombramiento entidad = new CatNombramiento();
		for(Object objeto : objetos){
			entidad = (CatNombramiento) objeto;
			catnombramientos.add(entidad);
		}
		
		return catnombramientos;
		
	}
}
