/*
 * Service layer for CatTipoPrestamo records. It forwards CRUD and listing calls to one DAO, and it
 * also reads a second DAO for CatParametrosOt records, which it turns into CatParametrosOtVO
 * objects. The two DAOs are independent fields: the first serves every CatTipoPrestamo method, and
 * the second serves only the VO listing. The second DAO can be replaced through its setter as well
 * as by Spring injection.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoParametrosOtorgamientoDAO;
import net.evdator.application.integration.dao.ICatalogoTipoPrestamoDAO;
import net.evdator.application.integration.entity.CatParametrosOt;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.service.CRUDCatalogoTipoPrestamoService;
import net.evdator.application.vo.CatParametrosOtVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoTipoPrestamoServiceImpl implements
		CRUDCatalogoTipoPrestamoService {

	@Autowired
	@Qualifier("crudCatalogoTipoPrestamoDAO")
	private ICatalogoTipoPrestamoDAO crudCatalogoTipoPrestamoDAO;

	/**
	 * Injected with the bean named crudCatalogoParametrosOtorgamientoDAO, or set later through
	 * setCrudCatalogoParametrosOtorgamientoDAO; getAllCatParametrosOtVO reads whichever value is
	 * current.
	 */
	@Autowired
	@Qualifier("crudCatalogoParametrosOtorgamientoDAO")
	private ICatalogoParametrosOtorgamientoDAO crudCatalogoParametrosOtorgamientoDAO;	
	
	public boolean deleteCatTipoPrestamo(CatTipoPrestamo cattipoprestamo) {
		crudCatalogoTipoPrestamoDAO.deleteCatTipoPrestamo(cattipoprestamo);
		return true;

	}

	public List<CatTipoPrestamo> findCatTipoPrestamos() {
		List<CatTipoPrestamo> cattipoprestamos = crudCatalogoTipoPrestamoDAO
				.findAllCatTipoPrestamo();
		return cattipoprestamos;
	}

	/**
	 * Unlike findCatTipoPrestamos, this calls the DAO's findAllTiposActuales, so that query
	 * decides which records appear.
	 */
	public List<CatTipoPrestamo> findAllTiposActuales() {
		List<CatTipoPrestamo> cattipoprestamos = crudCatalogoTipoPrestamoDAO
				.findAllTiposActuales();
		return cattipoprestamos;
	}
	
	public boolean saveCatTipoPrestamo(CatTipoPrestamo cattipoprestamo) {
		crudCatalogoTipoPrestamoDAO.save(cattipoprestamo);
		return true;
	}

	public CatTipoPrestamo findCatTipoPrestamoById(Integer id) {
		return crudCatalogoTipoPrestamoDAO.findByIdCatTipoPrestamo(id);
	}

	public boolean updateCatTipoPrestamo(CatTipoPrestamo cattipoprestamo) {
		crudCatalogoTipoPrestamoDAO.update(cattipoprestamo);
		return true;
	}

	public List<CatTipoPrestamo> findCatTipoPrestamo(CatTipoPrestamo entity) {

		List<Object> objetos = crudCatalogoTipoPrestamoDAO
				.findByExample(entity);
		List<CatTipoPrestamo> cattipoprestamos = new ArrayList<CatTipoPrestamo>();

		for (Object objeto : objetos) {
			cattipoprestamos.add((CatTipoPrestamo) objeto);
		}

		return cattipoprestamos;

	}

	public List<CatParametrosOtVO> getAllCatParametrosOtVO() {
		List<CatParametrosOtVO> lista = new ArrayList<CatParametrosOtVO>();

		for (CatParametrosOt relEntity : crudCatalogoParametrosOtorgamientoDAO
				.findAllCatParametrosOt()) {

			// The VO constructor is positional, taking description, eliminado flag, primaGarantia,
			// primaRenovacion, id, montoMaximo, antiguedadMinima, antiguedadMaxima and tasaInteres
			// in that order. Reordering these arguments can still compile and fill the wrong
			// fields wherever the types match.
			lista.add(new CatParametrosOtVO(
			relEntity.getDescripcion(),
			relEntity.getEliminado(),
			relEntity.getPrimaGarantia(),
			relEntity.getPrimaRenovacion(),
			relEntity.getIdCatParametrosOt(),
			relEntity.getMontoMaximo(),
			relEntity.getAntiguedadMinima(),
			relEntity.getAntiguedadMaxima(),
			relEntity.getTasaInteres()));
		}
		// Holds one VO per DAO record, in the DAO's order; no records gives an empty list.
		return lista;
	}

	public ICatalogoParametrosOtorgamientoDAO getCatalogoParametrosOtorgamientoDAO() {
		return crudCatalogoParametrosOtorgamientoDAO;
	}

	public void setCrudCatalogoParametrosOtorgamientoDAO(
			ICatalogoParametrosOtorgamientoDAO CatalogoParametrosOtorgamientoDAO) {
		this.crudCatalogoParametrosOtorgamientoDAO = CatalogoParametrosOtorgamientoDAO;
	}
		
	
}
