/*
 * Declares CreditoSol operations: basic persistence, searches driven by a SolicitudVO, a
 * CredSolPlaza lookup by solicitud id, and a bulk status change.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.vo.SolicitudVO;

public interface CreditoSolicitadoService {

	List<CreditoSol> findCreditoSols();

	boolean saveCreditoSol(CreditoSol creditoSol);

	List<CreditoSol> findCreditoSol(CreditoSol creditoSol);

	CreditoSol findCreditoSolById(Integer id);

	boolean updateCreditoSol(CreditoSol creditoSol);

	void buscarCreditoSolicitado(CreditoSol creditoSol);

	List<CreditoSol> findByExampleTradicional(SolicitudVO solicitudVO);

	CredSolPlaza findByIdCredSolPlazaRamoPag(Integer idSol);

	/**
	 * Takes the credits and a single estatus String, and returns a CreditoSol list.
	 */
	List<CreditoSol> cambiarEstatusSolicitudes(List<CreditoSol> creditoSols, String estatus);
	
	/**
	 * Adds a list of estatus Strings to the SolicitudVO that findByExampleTradicional takes.
	 */
	List<CreditoSol> findByExampleTradicionalEstatus(SolicitudVO solicitudVO, List<String> estatus);
}
