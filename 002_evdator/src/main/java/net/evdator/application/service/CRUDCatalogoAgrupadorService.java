/*
 * Declares list, save, find by example, find by Integer id, update and delete for CatAgrupador,
 * and save, update and delete each answer with a boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatAgrupador;

public interface CRUDCatalogoAgrupadorService {

    
public List<CatAgrupador> findCatAgrupadors();
public boolean saveCatAgrupador(CatAgrupador catAgrupador);
public List<CatAgrupador> findCatAgrupador(CatAgrupador catAgrupador);
public boolean deleteCatAgrupador(CatAgrupador catAgrupador);
public CatAgrupador findCatAgrupadorById(Integer idAgrupador);
public boolean updateCatAgrupador(CatAgrupador catAgrupador);
    
}
