/*
 * Declares lookups by example, by Integer id and for all rows of HistDocumento, plus an update
 * that returns a boolean outcome.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.HistDocumento;
import net.evdator.common.gdao.IGenericDao;

public interface IHistDocumentoDAO extends IGenericDao{

    public List<HistDocumento> findByExample(HistDocumento instance);

    public HistDocumento findByIdHistDocumento(Integer id);

    public List<HistDocumento> findAllHistDocumento();

    public boolean updateHistDocumento(HistDocumento instance);

}
