package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.NumeroOficio;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatTipoDocVO;

/**
 * Servicio para la consulta y actualizacion de numero de oficios
 */
public interface NumeroOficioService {

	List<NumeroOficio> findNumeroOficios();

	boolean saveNumeroOficio(NumeroOficio numeroOficio);

	/**
	 * Returns a list for one NumeroOficio argument, so callers must handle no match or several.
	 */
	List<NumeroOficio> findNumeroOficio(NumeroOficio numeroOficio);

	NumeroOficio findNumeroOficioById(Integer id);

	boolean updateNumeroOficio(NumeroOficio numeroOficio);

	// BUSQUEDA CATALOGO TIPO DOCUMENTO
	List<CatTipoDocVO> getAllCatTipoDoc();

	// BUSQUEDA CATALOGO DELEGACION
	List<CatDelegacionVO> getAllCatDelegacion();
}
