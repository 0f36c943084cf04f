/*
 * Service for CatExcepcionInt catalog rows that also supplies two lookup lists as value objects:
 * delegaciones and loan types, each read from its own DAO. Catalog methods forward straight to the
 * exception DAO, and save and update report true once the DAO call returns. Each lookup method
 * walks the full entity list of its DAO and builds one VO per entity through that VO's
 * constructor. The two lookup DAOs have setters so they can be replaced after injection.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoExcepcionInteresDAO;
import net.evdator.application.integration.dao.ICatalogoTipoPrestamoDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatExcepcionInt;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.service.CRUDCatalogoExcepcionInteresService;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatTipoPrestamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoExcepcionInteresServiceImpl implements CRUDCatalogoExcepcionInteresService {

	@Autowired
	@Qualifier("crudCatalogoExcepcionInteresDAO")
	private ICatalogoExcepcionInteresDAO crudCatalogoExcepcionInteresDAO;

	/**
	 * The qualifier, not the field name, chooses which bean Spring injects here. The same holds
	 * for the tipo-prestamo DAO below.
	 */
	@Autowired
	@Qualifier("crudCatalogoExcepcionDelegacionesDAO")
	private ICatalogoDelegacionesDAO crudCatalogoDelegacionesDAO;
	@Autowired
	@Qualifier("crudCatalogoExcepcionTipoPrestamoDAO")
	private ICatalogoTipoPrestamoDAO crudCatalogoTipoPrestamoDAO;

	public List<CatExcepcionInt> findCatExcepcionInts() {
		List<CatExcepcionInt> catexcepcionints = crudCatalogoExcepcionInteresDAO.findAllCatExcepcionInt();

		return catexcepcionints;
	}

	public boolean saveCatExcepcionInt(CatExcepcionInt catexcepcionint) {
		crudCatalogoExcepcionInteresDAO.save(catexcepcionint);
		return true;
	}

	public CatExcepcionInt findCatExcepcionIntById(Integer id) {
		return crudCatalogoExcepcionInteresDAO.findByIdCatExcepcionInt(id);
	}

	public boolean updateCatExcepcionInt(CatExcepcionInt catexcepcionint) {
		crudCatalogoExcepcionInteresDAO.update(catexcepcionint);
		return true;
	}

	public List<CatExcepcionInt> findCatExcepcionInt(CatExcepcionInt entity) {

		List<CatExcepcionInt> objetos = crudCatalogoExcepcionInteresDAO.findByExample(entity);

		return objetos;
	}

	/**
	 * Flattens each CatDelegacion into the positional CatDelegacionVO constructor, including both
	 * parts of its composite id (delegacion id and entidad federativa id). The argument order must
	 * follow that constructor's parameter order.
	 */
	public List<CatDelegacionVO> getAllCatDelegacionVO() {
		List<CatDelegacionVO> lista = new ArrayList<CatDelegacionVO>();
		for (CatDelegacion relEntity : crudCatalogoDelegacionesDAO.findAllCatDelegacion()) {
			CatDelegacionVO abc = new CatDelegacionVO(relEntity.getEliminado(),
					relEntity.getId().getIdCatDelegacion(), relEntity.getDescripcion(),
					relEntity.getCuentaBanco(), relEntity.getRadicacionAutomatica(),
					relEntity.getId().getIdCatEntidadFed());

			lista.add(abc);

		}
		return lista;
	}

	public ICatalogoDelegacionesDAO getCatalogoDelegacionesDAO() {
		return crudCatalogoDelegacionesDAO;
	}

	public void setCrudCatalogoDelegacionesDAO(ICatalogoDelegacionesDAO CatalogoDelegacionesDAO) {
		this.crudCatalogoDelegacionesDAO = CatalogoDelegacionesDAO;
	}

	/**
	 * Uses the same pattern for loan types: id, description, authorization code, cancellation code
	 * and the eliminado flag go positionally into CatTipoPrestamoVO. An empty DAO result gives an
	 * empty list.
	 */
	public List<CatTipoPrestamoVO> getAllCatTipoPrestamoVO() {
		List<CatTipoPrestamoVO> lista = new ArrayList<CatTipoPrestamoVO>();
		for (CatTipoPrestamo relEntity : crudCatalogoTipoPrestamoDAO.findAllCatTipoPrestamo()) {
			CatTipoPrestamoVO abc = new CatTipoPrestamoVO(relEntity.getIdCatTipoPrestamo(),
					relEntity.getDescripcion(), relEntity.getCodigoAutorizacion(), relEntity.getCodigoCancelacion(),
					relEntity.getEliminado());

			lista.add(abc);

		}
		return lista;
	}

	public ICatalogoTipoPrestamoDAO getCatalogoTipoPrestamoDAO() {
		return crudCatalogoTipoPrestamoDAO;
	}

	public void setCrudCatalogoTipoPrestamoDAO(ICatalogoTipoPrestamoDAO CatalogoTipoPrestamoDAO) {
		this.crudCatalogoTipoPrestamoDAO = CatalogoTipoPrestamoDAO;
	}

}
