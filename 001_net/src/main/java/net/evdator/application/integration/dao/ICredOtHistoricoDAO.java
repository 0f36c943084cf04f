/*
 * Declares queries over CredOtHistorico records by loan number, by delegation, or for the latest N
 * entries, plus one save and a single-record lookup.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.common.gdao.IGenericDao;

public interface ICredOtHistoricoDAO extends IGenericDao {

	public List<CredOtHistorico> consultaPrestamosHistorico(Double numPrestamo,Integer idDelegacion);
	
	public List<CredOtHistorico> consultaUltimosCreditos(Integer idDelegacion,int numCreditos);
	
	/**
	 * Takes a CreditoOtorgado rather than a CredOtHistorico, so the implementation has to turn the
	 * credit into a history record.
	 */
	public boolean guardarCreditoOtorgadoHistorico(CreditoOtorgado creditoOtorgado);
	
	public CredOtHistorico consultarCreditoOtorgadoHistorico(Double numPrestamo);
}
