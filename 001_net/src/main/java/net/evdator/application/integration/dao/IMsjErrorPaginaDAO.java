/*
 * Declares lookups by example, by Integer page id and for all rows of MsjErrorPagina, plus an
 * update returning a boolean.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.MsjErrorPagina;
import net.evdator.common.gdao.IGenericDao;

public interface IMsjErrorPaginaDAO extends IGenericDao{

    public List<MsjErrorPagina> findByExample(MsjErrorPagina instance);

    public MsjErrorPagina findByIdPagina(Integer id);

    public List<MsjErrorPagina> findAllMsjErrorPagina();

    public boolean updateMsjErrorPagina(MsjErrorPagina instance);

}
