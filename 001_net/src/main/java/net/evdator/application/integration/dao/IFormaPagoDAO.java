/*
 * Declares an example-based lookup and a full listing for FormaPago records.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.FormaPago;
import net.evdator.common.gdao.IGenericDao;

public interface IFormaPagoDAO extends IGenericDao{

    public List<FormaPago> findByExample(FormaPago instance);

    public List<FormaPago> findAll();
}
