/*
 * Defines the CatFuncionario catalog contract: list all, a list-returning find by entity, an
 * Integer-id lookup, boolean save, update and delete, and two getAll lookups returning CatPuestoVO
 * and CatRamoVO lists.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatFuncionario;
import net.evdator.application.vo.CatPuestoVO;
import net.evdator.application.vo.CatRamoVO;

public interface CRUDCatalogoFuncionariosService {


    public List<CatFuncionario> findCatFuncionarios();

	public boolean saveCatFuncionario(CatFuncionario catFuncionario);

	public List<CatFuncionario> findCatFuncionario(CatFuncionario catFuncionario);

	public boolean deleteCatFuncionario(CatFuncionario catFuncionario);

	public CatFuncionario findCatFuncionarioById(Integer id);

	public boolean updateCatFuncionario(CatFuncionario catFuncionario);

	List<CatPuestoVO> getAllCatPuestoVO();

	List<CatRamoVO> getAllCatRamoVO();
}
