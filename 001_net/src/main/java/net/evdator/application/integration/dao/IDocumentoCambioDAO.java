/*
 * Declares finders, a listing and a boolean update for DocumentoCambio records, plus
 * getAllDocumento, which returns nothing despite its get prefix.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.DocumentoCambio;
import net.evdator.common.gdao.IGenericDao;

public interface IDocumentoCambioDAO extends IGenericDao {

	public List<DocumentoCambio> findByExample(
			DocumentoCambio documentoCambio);

	public DocumentoCambio findByIdDocumentoCambio(
			Integer idDocumentoCambio);

	public List<DocumentoCambio> findAllDocumentoCambio();

	public boolean updateDocumentoCambio(
			DocumentoCambio documentoCambio);

	public void getAllDocumento(DocumentoCambio documentoCambio);

}
