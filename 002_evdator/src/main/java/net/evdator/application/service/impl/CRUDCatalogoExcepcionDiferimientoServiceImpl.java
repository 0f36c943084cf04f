/*
 * Service for CatExcepcionDif catalog rows, plus a lookup that turns pagaduria entities into view
 * objects. Saving first runs a by-example query with the incoming record itself and writes only
 * when nothing matches. Update, delete and the reads forward to the main DAO. getAllCatPagaduriaVO
 * reads through the second DAO, which also has a public getter and setter so it can be swapped
 * after injection.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoExcepcionDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.service.CRUDCatalogoExcepcionDiferimientoService;
import net.evdator.application.vo.CatPagaduriaIdVO;
import net.evdator.application.vo.CatPagaduriaVO;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoExcepcionDiferimientoServiceImpl implements CRUDCatalogoExcepcionDiferimientoService {

	@Autowired
	@Qualifier("crudCatalogoExcepcionDiferimientoDAO")
	private ICatalogoExcepcionDiferimientoDAO crudCatalogoExcepcionDiferimientoDAO;
	/**
	 * Injected by the bean name in the qualifier, and also replaceable through
	 * setCrudCatalogoRamosPagaduriasDAO.
	 */
	@Autowired
	@Qualifier("crudCatalogoRamosPagaduriasDAO")
	private ICatalogoRamosPagaduriasDAO crudCatalogoRamosPagaduriasDAO;

	public boolean deleteCatExcepcionDif(CatExcepcionDif catexcepciondif) {
		crudCatalogoExcepcionDiferimientoDAO.delete(catexcepciondif);
		return true;
	}

	public List<CatExcepcionDif> findCatExcepcionDifs() {
		return crudCatalogoExcepcionDiferimientoDAO.findAll();
	}

	/**
	 * Any match from findByExample on the incoming record, even a single one, makes this return
	 * false without saving. Which fields take part in the match is decided by the DAO's by-example
	 * query.
	 */
	public boolean saveCatExcepcionDif(CatExcepcionDif catexcepciondif) {
		// Se valida duplicados
		if (!this.crudCatalogoExcepcionDiferimientoDAO.findByExample(catexcepciondif).isEmpty()) {
			return false;
		} else {

			crudCatalogoExcepcionDiferimientoDAO.save(catexcepciondif);
			return true;
		}

	}

	public CatExcepcionDif findCatExcepcionDifById(Integer id) {
		return crudCatalogoExcepcionDiferimientoDAO.findById(id);
	}

	public boolean updateCatExcepcionDif(CatExcepcionDif catexcepciondif) {

		crudCatalogoExcepcionDiferimientoDAO.update(catexcepciondif);
		return true;

	}

	public List<CatExcepcionDif> findCatExcepcionDif(CatExcepcionDif entity) {
		return crudCatalogoExcepcionDiferimientoDAO.findByExample(entity);
	}

	/**
	 * Builds one CatPagaduriaVO per entity. The composite id pair (pagaduria id, ramo id) becomes
	 * a CatPagaduriaIdVO, the related CatRamo is reduced to its id and denominacion, and the
	 * description is copied. An entity whose id or CatRamo is null throws NullPointerException
	 * here.
	 */
	public List<CatPagaduriaVO> getAllCatPagaduriaVO() {
		List<CatPagaduriaVO> lista = new ArrayList<CatPagaduriaVO>();
		for (CatPagaduria relEntity : crudCatalogoRamosPagaduriasDAO.findAllCatRPagaduria()) {
			CatPagaduriaVO pagaduriaVO = new CatPagaduriaVO();
			CatPagaduriaIdVO idVO = new CatPagaduriaIdVO(relEntity.getId().getIdCatPagaduria(), relEntity.getId().getIdCatRamo());
			pagaduriaVO.setId(idVO);
			CatRamoVO ramoVO = new CatRamoVO();
			ramoVO.setIdCatRamo(relEntity.getCatRamo().getIdCatRamo());
			ramoVO.setDenominacion(relEntity.getCatRamo().getDenominacion());
			pagaduriaVO.setCatRamo(ramoVO);
			pagaduriaVO.setDescripcion(relEntity.getDescripcion());
			lista.add(pagaduriaVO);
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
