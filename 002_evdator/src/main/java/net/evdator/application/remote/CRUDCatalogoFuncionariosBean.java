/*
 * Contract for the CatFuncionario catalog: list, search, save, update, delete and lookup by id. It
 * also supplies CatPuestoVO and CatRamoVO lists, which callers can use as choices when filling in
 * a record.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatFuncionario;
import net.evdator.application.vo.CatPuestoVO;
import net.evdator.application.vo.CatRamoVO;

public interface CRUDCatalogoFuncionariosBean {
	List<CatFuncionario> findCatFuncionarios();

	boolean saveCatFuncionario(CatFuncionario catFuncionario);

	boolean deleteCatFuncionario(CatFuncionario catFuncionario);

	/**
	 * Takes an entity as the search input and returns a list of CatFuncionario entities.
	 */
	List<CatFuncionario> findCatFuncionario(CatFuncionario catFuncionario);

	CatFuncionario findCatFuncionarioById(Integer idFuncionario);

	boolean updateCatFuncionario(CatFuncionario catFuncionario);

	List<CatPuestoVO> getAllCatPuestoVO();

	List<CatRamoVO> getAllCatRamoVO();
}
