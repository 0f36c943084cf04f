/*
 * Binds GenericDao to the DocumentoCambio entity and adds no methods of its own.
 */
package net.evdator.application.integration.dao.Impl;

import net.evdator.application.integration.dao.IDocumentoCambiadoDAO;
import net.evdator.common.gdao.GenericDao;

public class DocumentoCambiadoDAO extends GenericDao implements IDocumentoCambiadoDAO {

	public DocumentoCambiadoDAO() {
		super("net.evdator.application.integration.entity.DocumentoCambio");
	}

}
