/*
 * Declares list, save, find by example, find by id, update and delete for CatActividad.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatActividad;

public interface CRUDCatalogoActividadService {
    public List<CatActividad> findCatActividads();
    /**
     * Save returns an int here, while every other catalog service here returns a boolean from
     * save.
     */
    public int saveCatActividad(CatActividad catActividad);
    public List<CatActividad> findCatActividad(CatActividad catActividad);
    public boolean deleteCatActividad(CatActividad catActividad);
    public CatActividad findCatActividadById(Integer idActividad);
    public boolean updateCatActividad(CatActividad catActividad);
}
