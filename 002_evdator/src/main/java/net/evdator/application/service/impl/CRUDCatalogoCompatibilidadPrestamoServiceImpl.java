/*
 * Service over the loan-compatibility catalog that forwards CRUD calls to one DAO and builds a
 * list of CatTipoPrestamoVO from a second, loan-type DAO. Saving works differently from the other
 * writes: it sets the entity's id to 0 before saving, and on any exception it prints the error to
 * standard output and returns false. Delete and update return true and let exceptions propagate.
 * Lookups by example cast the DAO's untyped results into CatCompPrestamo.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoCompatibilidadPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoTipoPrestamoDAO;
import net.evdator.application.integration.entity.CatCompPrestamo;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.service.CRUDCatalogoCompatibilidadPrestamoService;
import net.evdator.application.vo.CatTipoPrestamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion del servicio CRUD del catalogo de compatibilidad de prestamos
 */
public class CRUDCatalogoCompatibilidadPrestamoServiceImpl implements CRUDCatalogoCompatibilidadPrestamoService {

	@Autowired
	@Qualifier("crudCatalogoCompatibilidadPrestamoDAO")
	private ICatalogoCompatibilidadPrestamoDAO crudCatalogoCompatibilidadPrestamoDAO;
	
	/**
	 * Bean named crudCatalogoTipoPrestamoDAO, read only by getAllCatTipoPrestamoVO; neither DAO
	 * field has a setter.
	 */
	@Autowired
	@Qualifier("crudCatalogoTipoPrestamoDAO")
	private ICatalogoTipoPrestamoDAO crudCatalogoTipoPrestamoDAO;

	/**
	 * Constructor por omision
	 */
	public CRUDCatalogoCompatibilidadPrestamoServiceImpl(){
	
	}
	
	/**
	 * Metodo de eliminado
	 * @param catcompprestamo
	 */
	public boolean deleteCatCompPrestamo(CatCompPrestamo catcompprestamo){
		crudCatalogoCompatibilidadPrestamoDAO.deleteCatCompPrestamo(catcompprestamo);;
		return true;
	}

	public List<CatCompPrestamo> findCatCompPrestamos(){
		List<CatCompPrestamo> catcompprestamos=null;
		catcompprestamos = crudCatalogoCompatibilidadPrestamoDAO.findAllCatCompPrestamo();
		return catcompprestamos;
	}

	/**
	 * Metodo de agregado
	 * @param catcompprestamo
	 */
	public boolean saveCatCompPrestamo(CatCompPrestamo catcompprestamo){
		try{
			// Any id the caller set is overwritten with 0 before the save, and the argument keeps
			// that 0 even when the save then fails.
			catcompprestamo.setIdCatCompPrestamo(0);
			crudCatalogoCompatibilidadPrestamoDAO.save(catcompprestamo);
			return true;
		}catch(Exception e){
			System.out.println(e.toString());
			// A null argument throws NullPointerException at setIdCatCompPrestamo, which is
			// caught, so it also yields false; an Error from the DAO is not an Exception and still
			// propagates.
			return false;
		}
		
	}
	
	public CatCompPrestamo findCatCompPrestamoById(Integer id){
		return crudCatalogoCompatibilidadPrestamoDAO.findByIdCatCompPrestamo(id);		
	}
	
	public boolean updateCatCompPrestamo(CatCompPrestamo catcompprestamo){
		crudCatalogoCompatibilidadPrestamoDAO.update(catcompprestamo);
		return true;
	}
	
	public List<CatCompPrestamo> findCatCompPrestamo(CatCompPrestamo entity){
		List<Object> objetos = crudCatalogoCompatibilidadPrestamoDAO.findByExample(entity);
		List<CatCompPrestamo> catcompprestamos = new ArrayList<CatCompPrestamo>();
		CatCompPrestamo entidad = new CatCompPrestamo();
		// Each element is cast to CatCompPrestamo, so any other type throws ClassCastException.
		for (Object objeto:objetos){
			entidad = (CatCompPrestamo) objeto;
			catcompprestamos.add(entidad);
		}
		return catcompprestamos;
	}
	
	/*
	 * (non-Javadoc)
	 * @see net.evdator.application.service.CRUDCatalogoCompatibilidadPrestamoService#getAllCatTipoPrestamoVO()
	 */
	public List<CatTipoPrestamoVO> getAllCatTipoPrestamoVO() {
		List<CatTipoPrestamoVO> lista = new ArrayList<CatTipoPrestamoVO>();
		for (CatTipoPrestamo relEntity : crudCatalogoTipoPrestamoDAO.findAllCatTipoPrestamo()){
			// Five fields are copied in constructor order: id, description, authorization code,
			// cancellation code and the eliminado flag.
			lista.add(new CatTipoPrestamoVO(relEntity.getIdCatTipoPrestamo(), 
					relEntity.getDescripcion(), 
					relEntity.getCodigoAutorizacion(), 
					relEntity.getCodigoCancelacion(), 
					relEntity.getEliminado()));
		}

		return lista;	
	}
	
}
