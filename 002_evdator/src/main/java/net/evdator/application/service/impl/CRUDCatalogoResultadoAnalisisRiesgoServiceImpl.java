package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoIndicadorDAO;
import net.evdator.application.integration.dao.ICatalogoResultadoAnalisisRiesgoDAO;
import net.evdator.application.integration.entity.CatIndicador;
import net.evdator.application.integration.entity.CatResulARiesgo;
import net.evdator.application.service.CRUDCatalogoResultadoAnalisisRiesgoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The qualifiers lack the "crud" prefix of the field names, so the beans must be registered as
 * catalogoResultadoAnalisisRiesgoDAO and catalogoIndicadorDAO.
 */
public class CRUDCatalogoResultadoAnalisisRiesgoServiceImpl implements CRUDCatalogoResultadoAnalisisRiesgoService {

	@Autowired
	@Qualifier("catalogoResultadoAnalisisRiesgoDAO")
	private ICatalogoResultadoAnalisisRiesgoDAO crudCatalogoResultadoAnalisisRiesgoDAO;

	
	@Autowired
	@Qualifier("catalogoIndicadorDAO")
	private ICatalogoIndicadorDAO crudCatalogoIndicadorDAO;
	
	/**
	 * Elimina un RESULTADOANALISISRIESGO existente.
	 * 
	 * @param catresulariesgo
	 *            ResultadoAnalisisRiesgo que se va a eliminar.
	 * @return true una vez eliminado.
	 */
	@Override
	public boolean deleteCatResulARiesgo(CatResulARiesgo catresulariesgo) {

	
		// Returns true whenever the DAO call does not throw.
		crudCatalogoResultadoAnalisisRiesgoDAO.deleteCatResulARiesgo(catresulariesgo);
		return true;
	}

	/**
	 * Retorna todos los catresulariesgos existentes.
	 * 
	 * @return List<CatResulARiesgo> La lista de catResulARiesgos existentes en el sistema.
	 */
	@Override
	public List<CatResulARiesgo> findCatResulARiesgos() {

		List<CatResulARiesgo> catresulariesgos = crudCatalogoResultadoAnalisisRiesgoDAO.findAllCatResulARiesgo();
		return catresulariesgos;
	}

	/**
	 * Guarda un nuevo objeto CatResulARiesgo.
	 * 
	 * @param catresulariesgo
	 *            CatResulARiesgo a guardar.
	 * @return true una vez guardado.
	 */
	@Override
	public boolean saveCatResulARiesgo(CatResulARiesgo catresulariesgo) {

		crudCatalogoResultadoAnalisisRiesgoDAO.save(catresulariesgo);
		return true;
	}

	/**
	 * Retorna un objeto con los datos del ResultadoAnalisisRiesgo que fue buscado.
	 * 
	 * @param id
	 *            idCatResulARiesgo buscado en la BD.
	 * @return CatResulARiesgo con los atributos de ese objeto.
	 */
	@Override
	public CatResulARiesgo findCatResulARiesgoById(Integer id) {
		// The result for an id with no row depends on the DAO.
		return crudCatalogoResultadoAnalisisRiesgoDAO.findByIdCatResulARiesgo(id);
	}


	/**
	 * Actualiza el ResultadoAnalisisRiesgo existente.
	 * 
	 * @param catresulariesgo
	 *            ResultadoAnalisisRiesgo que se va a actualizar.
	 * @return true una vez actualizado.
	 */
	@Override
	public boolean updateCatResulARiesgo(CatResulARiesgo catresulariesgo) {


		crudCatalogoResultadoAnalisisRiesgoDAO.update(catresulariesgo);
		return true;
	}

	/**
	 * Obtiene los catResulARiesgo de acuerdo al ejemplo propuesto por el usuario.
	 * 
	 * @param entity
	 *            tiene los datos para filtrar la busqueda.
	 * @return List<CatResulARiesgo> los catresulariesgos que concuerdan con el CatResulARiesgo.
	 */
	@Override
	public List<CatResulARiesgo> findCatResulARiesgo(CatResulARiesgo entity) {
		
		
		// Unlike the other catalog services, this returns the DAO's typed list as it is, without
		// copying it. Any change the caller makes goes straight to that same list.
		List<CatResulARiesgo> objetos = crudCatalogoResultadoAnalisisRiesgoDAO.findByExampleCatResulARiesgo(entity); // Los objetos a regresar
		
		return objetos;	
	}

	/**
	 * Despite the VO suffix, the result holds CatIndicador entities.
	 */
	public List<CatIndicador> getAllCatIndicadorVO(){
		List<CatIndicador> lista = new ArrayList<CatIndicador>();
		

		for (CatIndicador relEntity : crudCatalogoIndicadorDAO.findAllCatIndicador()) { // Recorre los indicadores recuperados de la BD por el DAO
			// Builds new CatIndicador objects holding id, indicador and eliminado, rather than
			// handing out the instances the DAO loaded. The list is empty when there are no
			// indicators.
			lista.add(new CatIndicador(relEntity.getIdCatIndicador(), relEntity.getIndicador(), relEntity.getEliminado()));
		}
		// Retornamos lista
		return lista;	
	}
	
	public ICatalogoIndicadorDAO getCatalogoIndicador() {
		return crudCatalogoIndicadorDAO;
	}
	
	/**
	 * Replaces the injected indicator DAO; later calls to getAllCatIndicadorVO read from the new
	 * one.
	 */
	public void setCrudCatalogoIndicadorDAO(ICatalogoIndicadorDAO CatalogoIndicadorDAO) {
		this.crudCatalogoIndicadorDAO = CatalogoIndicadorDAO;
	}
}
