/*
 * Declares finders, a listing and a boolean update for ConvRedIntMor records, plus a credit search
 * that uses a ConvRedIntMor as its criteria object.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.ConvRedIntMor;
import net.evdator.common.gdao.IGenericDao;

public interface IConvenioReduccionInteresMoratorioDAO extends IGenericDao {

	public List<ConvRedIntMor> findByExample(ConvRedIntMor convRedIntMor);

	public ConvRedIntMor findByIdConvRedIntMor(Integer idConvRedIntMor);

	public List<ConvRedIntMor> findAllConvRedIntMor();

	public boolean updateConvRedIntMor(ConvRedIntMor convRedIntMor);

	/**
	 * Returns nothing, so any result can reach the caller only through the passed object or side
	 * effects; the capitalised name must be called as written.
	 */
	public void ConsultaConvenio(ConvRedIntMor convRedIntMor);

	public List<ConvRedIntMor> buscaCreditosConvenio(ConvRedIntMor convRedIntMor);

}
