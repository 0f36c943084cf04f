/*
 * Declares create, read, update and delete on the CatActividad catalog; save returns an int while
 * the other writes return a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatActividad;

public interface CRUDCatalogoActividadBean {

	List<CatActividad> findCatActividads();

	int saveCatActividad(CatActividad catActividad);

	boolean deleteCatActividad(CatActividad catActividad);

	List<CatActividad> findCatActividad(CatActividad example);
	
	CatActividad findCatActividadById(Integer id);
	
	boolean updateCatActividad(CatActividad catActividad);
	
}
