/*
 * Declares generic find, save and update for CreditoSol records, searches driven by a SolicitudVO,
 * a CredSolPlaza lookup by credit id and a batch status change.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.vo.SolicitudVO;

public interface CreditoSolicitadoBean {

	public List<CreditoSol> findCreditoSols();

	public boolean saveCreditoSol(CreditoSol credSol);

	public List<CreditoSol> findCreditoSol(CreditoSol credSol);

	public CreditoSol findCreditoSolById(Integer idCredito);

	public boolean updateCreditoSol(CreditoSol credSol);

	/**
	 * Returns void, so any result reaches the caller only through the passed CreditoSol, other
	 * state, or exceptions.
	 */
	public void buscarCreditoSolicitado(CreditoSol creditoSol);

	public List<CreditoSol> findByExampleTradicional(SolicitudVO solicitud);

	public CredSolPlaza findByIdCredSolPlazaRamoPag(Integer idCredito);

	/**
	 * Takes a list of CreditoSol and the String rs and returns a list, which may or may not be the
	 * same list object.
	 */
	public List<CreditoSol> cambiarEstatusSolicitudes(List<CreditoSol> creditosSols, String rs);

	/**
	 * Same SolicitudVO search as findByExampleTradicional, narrowed by a list of status strings.
	 */
	public List<CreditoSol> findByExampleTradicionalEstatus(SolicitudVO solicitud, List<String> statusCredito);

}
