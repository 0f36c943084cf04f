/*
 * Service for CatPartida catalogue records, plus two read-only lookups. CRUD and query-by-example
 * calls go straight to the CatPartida DAO. getAllCatNombramientoVO and getAllCatRamoVO read every
 * row from the CatNombramiento and CatRamo DAOs and copy chosen fields into value objects. Spring
 * injects all three DAOs by qualifier name. The two lookup DAOs also have getters and setters, so
 * they can be read or replaced outside Spring.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoNombramientoDAO;
import net.evdator.application.integration.dao.ICatalogoPartidasPresupuestalesDAO;
import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.integration.entity.CatPartida;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.service.CRUDCatalogoPartidasPresupuestalesService;
import net.evdator.application.vo.CatNombramientoVO;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoPartidasPresupuestalesServiceImpl implements
		CRUDCatalogoPartidasPresupuestalesService {

	/**
	 * Facade: DAO
	 */
	@Autowired
	@Qualifier("crudCatalogoPartidasPresupuestalesDAO")
	private ICatalogoPartidasPresupuestalesDAO crudCatalogoPartidasPresupuestalesDAO;

	/**
	 * Facade: DAO
	 */
	@Autowired
	@Qualifier("crudCatalogoNombramientoDAO")
	private ICatalogoNombramientoDAO crudCatalogoNombramientoDAO;

	/**
	 * Facade: DAO
	 */
	@Autowired
	@Qualifier("crudCatalogoRamosDAO")
	private ICatalogoRamosDAO crudCatalogoRamosDAO;


	/**
	 * Returns true after passing the call on; this and the other write methods report success
	 * without checking, so DAO failures arrive only as exceptions.
	 */
	public boolean deleteCatPartida(CatPartida catpartida) {
		crudCatalogoPartidasPresupuestalesDAO.deleteCatPartida(catpartida);
		return true;
	}

	public List<CatPartida> findCatPartidas() {
		List<CatPartida> catpartidas = crudCatalogoPartidasPresupuestalesDAO
				.findAllCatPartida();
		return catpartidas;
	}

	public boolean saveCatPartida(CatPartida catpartida) {
		crudCatalogoPartidasPresupuestalesDAO.save(catpartida);
		return true;
	}

	public CatPartida findCatPartidaById(Integer id) {
		return crudCatalogoPartidasPresupuestalesDAO.findByIdCatPartida(id);
	}

	public boolean updateCatPartida(CatPartida catpartida) {
		crudCatalogoPartidasPresupuestalesDAO.update(catpartida);
		return true;
	}

	/**
	 * Casts each element of the DAO's List<Object> to CatPartida and adds it to a new list; an
	 * element of another type throws ClassCastException, and no matches give an empty list.
	 */
	public List<CatPartida> findCatPartida(CatPartida entity) {
		List<Object> objetos = crudCatalogoPartidasPresupuestalesDAO
				.findByExample(entity);
		List<CatPartida> catpartidas = new ArrayList<CatPartida>();
		CatPartida entidad = new CatPartida();
		for (Object objeto : objetos) {
			entidad = (CatPartida) objeto;
			catpartidas.add(entidad);
		}
		return catpartidas;
	}

	/**
	 * Builds one CatNombramientoVO per CatNombramiento, in DAO order, passing descripcion,
	 * eliminado, idCatNombramiento and idNombramientoAv in that order; the VO constructor's
	 * parameter order must match, and rows marked eliminado are carried through, not filtered out.
	 */
	public List<CatNombramientoVO> getAllCatNombramientoVO() {
		List<CatNombramientoVO> lista = new ArrayList<CatNombramientoVO>();

		for(CatNombramiento relEntity : this.crudCatalogoNombramientoDAO.findAllCatNombramiento()) {
			lista.add(new CatNombramientoVO(
				relEntity.getDescripcion(),
				relEntity.getEliminado(),
				relEntity.getIdCatNombramiento(),
				relEntity.getIdNombramientoAv()));
		}

		return lista;
	}

	public ICatalogoNombramientoDAO getCatalogoNombramientoDAO() {
		return crudCatalogoNombramientoDAO;
	}
	
	public void setCrudCatalogoNombramientoDAO(ICatalogoNombramientoDAO CatalogoNombramientoDAO) {
		this.crudCatalogoNombramientoDAO = CatalogoNombramientoDAO;
	}
	
	/**
	 * Maps each CatRamo to a CatRamoVO holding only its id and denominacion, keeping the DAO's
	 * order.
	 */
	public List<CatRamoVO> getAllCatRamoVO() {
		List<CatRamoVO> lista = new ArrayList<CatRamoVO>();

		for(CatRamo relEntity : this.crudCatalogoRamosDAO.findAllCatRamo()) {
			lista.add(new CatRamoVO(
				relEntity.getIdCatRamo(),
				relEntity.getDenominacion()));
		}

		return lista;
	}

	public ICatalogoRamosDAO getCatalogoRamosDAO() {
		return crudCatalogoRamosDAO;
	}
	
	public void setCrudCatalogoRamosDAO(ICatalogoRamosDAO CatalogoRamosDAO) {
		this.crudCatalogoRamosDAO = CatalogoRamosDAO;
	}
}
