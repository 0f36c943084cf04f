/*
 * Declares a DocumentoCambio search by FiltroVO, and a correction step that takes delegacion and
 * pagaduria ids, the filter and client info, and returns a FiltroVO.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.DocumentoCambio;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.FiltroVO;

public interface CorregirDocumentosBEService {
	public List<DocumentoCambio> buscarDocs(FiltroVO filtro);

	public FiltroVO corregirNumDocs(int idDelegacion, int idPagaduria, FiltroVO filtro, ClientInfoVO clientInfo);
}
