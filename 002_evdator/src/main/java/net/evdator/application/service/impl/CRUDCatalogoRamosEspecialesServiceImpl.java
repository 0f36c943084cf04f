/*
 * Service for CatRamoEspecial catalogue records that passes CRUD and query-by-example calls to one
 * Spring-injected DAO, with no duplicate check on save. A second DAO supplies a lookup that lists
 * CatPagaduria rows as CatRPagaduriaVO objects. The write methods return true once the DAO call
 * returns. The second DAO field sits next to its lookup method and also has a getter and setter.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamosEspecialesDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.application.service.CRUDCatalogoRamosEspecialesService;
import net.evdator.application.vo.CatRPagaduriaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoRamosEspecialesServiceImpl implements
		CRUDCatalogoRamosEspecialesService {

	@Autowired
	@Qualifier("crudCatalogoRamosEspecialesDAO")
	private ICatalogoRamosEspecialesDAO crudCatalogoRamosEspecialesDAO;


	public boolean deleteCatRamoEspecial(CatRamoEspecial catramoespecial) {
		crudCatalogoRamosEspecialesDAO.deleteCatRamoEspecial(catramoespecial);
		return true;
	}

	public List<CatRamoEspecial> findCatRamoEspecials() {
		List<CatRamoEspecial> catramoespecials = crudCatalogoRamosEspecialesDAO
				.findAllCatRamoEspecial();
		return catramoespecials;
	}

	public boolean saveCatRamoEspecial(CatRamoEspecial catramoespecial) {
		crudCatalogoRamosEspecialesDAO.save(catramoespecial);
		return true;
	}

	public CatRamoEspecial findCatRamoEspecialById(Integer id) {
		return crudCatalogoRamosEspecialesDAO.findByIdCatRamoEspecial(id);
	}

	public boolean updateCatRamoEspecial(CatRamoEspecial catramoespecial) {
		crudCatalogoRamosEspecialesDAO.update(catramoespecial);
		return true;
	}

	/**
	 * Casts each element of the DAO's List<Object> to CatRamoEspecial and adds it to a new list;
	 * an element of another type throws ClassCastException, and no matches give an empty list.
	 */
	public List<CatRamoEspecial> findCatRamoEspecial(CatRamoEspecial entity) {
		List<Object> objetos = crudCatalogoRamosEspecialesDAO
				.findByExample(entity);
		List<CatRamoEspecial> catramoespecials = new ArrayList<CatRamoEspecial>();
		CatRamoEspecial entidad = new CatRamoEspecial();
		for (Object objeto : objetos) {
			entidad = (CatRamoEspecial) objeto;
			catramoespecials.add(entidad);
		}
		return catramoespecials;
	}
	
	/**
	 * Facade: DAO
	 */
	@Autowired
	@Qualifier("crudCatalogoRamosPagaduriasDAO")
	private ICatalogoRamosPagaduriasDAO crudCatalogoRamosPagaduriasDAO;

	/**
	 * The VO's id is reached through getId().getIdCatPagaduria(), so a row whose getId() returns
	 * null throws NullPointerException; only that id and descripcion are copied, and the DAO's
	 * order is kept.
	 */
	public List<CatRPagaduriaVO> getAllCatRPagaduriaVO() {
		List<CatRPagaduriaVO> lista = new ArrayList<CatRPagaduriaVO>();

		for(CatPagaduria relEntity : this.crudCatalogoRamosPagaduriasDAO.findAllCatRPagaduria()) {
			lista.add(new CatRPagaduriaVO(
				relEntity.getId().getIdCatPagaduria(),
				relEntity.getDescripcion()));
		}

		return lista;
	}

	public ICatalogoRamosPagaduriasDAO getCatalogoRamosPagaduriasDAO() {
		return crudCatalogoRamosPagaduriasDAO;
	}
	
	public void setCrudCatalogoRamosPagaduriasDAO(ICatalogoRamosPagaduriasDAO CatalogoRamosPagaduriasDAO) {
		this.crudCatalogoRamosPagaduriasDAO = CatalogoRamosPagaduriasDAO;
	}


}
