/*
 * Service layer for CatParametrosOt catalogue records that passes create, read, update, delete and
 * query-by-example calls to one injected DAO. It also lists CatTipoPrestamo records from a second
 * DAO as CatTipoPrestamoVO value objects. Spring injects both DAOs through @Autowired with
 * @Qualifier bean names. The CatTipoPrestamo DAO also has a setter, so it can be supplied without
 * Spring. The only state kept between calls is the two DAO references.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoParametrosOtorgamientoDAO;
import net.evdator.application.integration.dao.ICatalogoTipoPrestamoDAO;
import net.evdator.application.integration.entity.CatParametrosOt;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.service.CRUDCatalogoParametrosOtorgamientoService;
import net.evdator.application.vo.CatTipoPrestamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoParametrosOtorgamientoServiceImpl implements
		CRUDCatalogoParametrosOtorgamientoService {

	@Autowired
	@Qualifier("crudCatalogoTipoPrestamoDAO")
	private ICatalogoTipoPrestamoDAO crudCatalogoTipoPrestamoDAO;

	/**
	 * @param crudCatalogoTipoPrestamoDAO
	 *            the crudCatalogoTipoPrestamoDAO to set
	 */
	public void setCrudCatalogoTipoPrestamoDAO(
			ICatalogoTipoPrestamoDAO crudCatalogoTipoPrestamoDAO) {
		this.crudCatalogoTipoPrestamoDAO = crudCatalogoTipoPrestamoDAO;
	}

	@Autowired
	@Qualifier("crudCatalogoParametrosOtorgamientoDAO")
	private ICatalogoParametrosOtorgamientoDAO crudCatalogoParametrosOtorgamientoDAO;

	/**
	 * Returns true once the DAO call returns; the outcome of the write is not checked here, so a
	 * failure only surfaces as an exception thrown by the DAO.
	 */
	public boolean deleteCatParametrosOt(CatParametrosOt catparametrosot) {
		crudCatalogoParametrosOtorgamientoDAO
				.deleteCatParametrosOt(catparametrosot);
		return true;
	}

	public List<CatParametrosOt> findCatParametrosOts() {
		List<CatParametrosOt> catparametrosots = crudCatalogoParametrosOtorgamientoDAO
				.findAllCatParametrosOt();
		return catparametrosots;
	}

	public boolean saveCatParametrosOt(CatParametrosOt catparametrosot) {
		crudCatalogoParametrosOtorgamientoDAO.save(catparametrosot);
		return true;
	}

	public CatParametrosOt findCatParametrosOtById(Integer id) {
		return crudCatalogoParametrosOtorgamientoDAO
				.findByIdCatParametrosOt(id);
	}

	public boolean updateCatParametrosOt(CatParametrosOt catparametrosot) {
		crudCatalogoParametrosOtorgamientoDAO.update(catparametrosot);
		return true;
	}

	/**
	 * Copies each match from the DAO result into a new ArrayList, so the caller gets a list apart
	 * from the DAO's own; an empty DAO result gives an empty list.
	 */
	public List<CatParametrosOt> findCatParametrosOt(CatParametrosOt entity) {
		List<CatParametrosOt> objetos = crudCatalogoParametrosOtorgamientoDAO
				.findByExample(entity);
		List<CatParametrosOt> catparametrosots = new ArrayList<CatParametrosOt>();
		CatParametrosOt entidad = new CatParametrosOt();
		for (CatParametrosOt objeto : objetos) {
			entidad = objeto;
			catparametrosots.add(entidad);
		}
		return catparametrosots;
	}
	
	/**
	 * Builds one CatTipoPrestamoVO per CatTipoPrestamo, in DAO order, passing id, descripcion,
	 * codigoAutorizacion, codigoCancelacion and eliminado in that order; the VO constructor's
	 * parameter order must match, and rows are not filtered on eliminado.
	 */
	public List<CatTipoPrestamoVO> findAllCatTipoPrestamo() {
		List<CatTipoPrestamoVO> retVal = new ArrayList<CatTipoPrestamoVO>();
		
		for(CatTipoPrestamo relEntity : this.crudCatalogoTipoPrestamoDAO.findAllCatTipoPrestamo()) {
			retVal.add(new CatTipoPrestamoVO(
					relEntity.getIdCatTipoPrestamo(),
					relEntity.getDescripcion(),
					relEntity.getCodigoAutorizacion(),
					relEntity.getCodigoCancelacion(),
					relEntity.getEliminado()));
		}
		
		return retVal;
	}
}
