/*
 * Declares finders, a listing, an update and a delete for DocCancelado records, with overloads
 * that list cancelled documents either all at once or for one CreditoOtorgado.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.DocCancelado;
import net.evdator.common.gdao.IGenericDao;

public interface IDocumentoCanceladoDAO extends IGenericDao {

	public List<DocCancelado> findByExample(DocCancelado docCancelado);

	public DocCancelado findByIdDocCancelado(Integer idDocCancelado);

	/**
	 * Uses the same Integer parameter name as findByIdDocCancelado but is declared as a separate
	 * lookup by documento.
	 */
	public DocCancelado findByIdDocumento(Integer idDocCancelado);

	public List<DocCancelado> findAllDocCancelado();

	public boolean updateDocCancelado(DocCancelado docCancelado);

	public boolean borrarDocumentoCancelado(DocCancelado docCancelado);

	public List<DocCancelado> obtenerDocumentosCancelados();

	public List<DocCancelado> obtenerDocumentosCancelados(
			CreditoOtorgado creditoOtorgado);

}
