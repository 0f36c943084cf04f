/*
 * Declares a DocumentoCambio search by FiltroVO and corregirNumDocs, which takes inicial, finl and
 * a FiltroVO and returns a FiltroVO.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.DocumentoCambio;
import net.evdator.application.vo.FiltroVO;

public interface CorregirDocumentosBean {
	List<DocumentoCambio> buscarDocs(FiltroVO filtro);

	FiltroVO corregirNumDocs(int inicial, int finl, FiltroVO filtro);

}
