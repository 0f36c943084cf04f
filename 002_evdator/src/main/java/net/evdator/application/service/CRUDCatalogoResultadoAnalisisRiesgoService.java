/*
 * Declares the operations on CatResulARiesgo catalog records, with list, entity and Integer-id
 * lookups and boolean-returning writes. It adds one query over CatIndicador.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatIndicador;
import net.evdator.application.integration.entity.CatResulARiesgo;

public interface CRUDCatalogoResultadoAnalisisRiesgoService {

	public List<CatResulARiesgo> findCatResulARiesgos();

	public boolean saveCatResulARiesgo(CatResulARiesgo catResulARiesgo);

	public List<CatResulARiesgo> findCatResulARiesgo(CatResulARiesgo cat);

	public boolean deleteCatResulARiesgo(CatResulARiesgo cat);

	public CatResulARiesgo findCatResulARiesgoById(Integer id);

	public boolean updateCatResulARiesgo(CatResulARiesgo cat);

	/**
	 * Despite the VO in its name, this returns CatIndicador entities rather than a value-object
	 * type.
	 */
	public List<CatIndicador> getAllCatIndicadorVO();

}
