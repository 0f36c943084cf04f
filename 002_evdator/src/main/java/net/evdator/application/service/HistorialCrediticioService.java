package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CredOtHistorico;

/**
 * This interface offers lookup only; no save or update is declared, so history cannot change
 * through it.
 */
public interface HistorialCrediticioService {
	
	/**
	 * Lista los registros que coinciden con los valores dados en {@link CredOtHistorico}
	 * <p>
	 * Si el objeto {@link CredOtHistorico} tiene todos sus campos con null, se listaran todos
	 * los registros
	 * 
	 * @param credOtHistorico {@link CredOtHistorico}
	 * @return List<CredOtHistorico>
	 */
	public List<CredOtHistorico> findByExample(CredOtHistorico credOtHistorico);
}
