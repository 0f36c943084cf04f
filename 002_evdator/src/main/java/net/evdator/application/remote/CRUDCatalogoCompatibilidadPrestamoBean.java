/*
 * Declares the CatCompPrestamo catalog contract: list all, fetch one by Integer id, search with an
 * entity argument, and save, update or delete, each write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatCompPrestamo;
import net.evdator.application.vo.CatTipoPrestamoVO;

public interface CRUDCatalogoCompatibilidadPrestamoBean {

	List<CatCompPrestamo> findCatCompPrestamos();

	boolean saveCatCompPrestamo(CatCompPrestamo catCompPrestamo);

	boolean deleteCatCompPrestamo(CatCompPrestamo catCompPrestamo);

	List<CatCompPrestamo> findCatCompPrestamo(CatCompPrestamo catCompPrestamo);

	CatCompPrestamo findCatCompPrestamoById(Integer id);

	boolean updateCatCompPrestamo(CatCompPrestamo catCompPrestamo);

	/**
	 * Supplies loan types as CatTipoPrestamoVO value objects instead of entities.
	 */
	List<CatTipoPrestamoVO> getAllCatTipoPrestamoVO();

}
