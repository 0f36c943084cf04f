/*
 * Recalculates, then returns, the balances of every CreditoOtorgado held under one numRenrivan.
 * The credits are found by example, and each one's balance is refreshed through
 * ActualizarSaldoETLService. Only after all the refreshes is each Saldo read back from the DAO by
 * its id. The returned array therefore follows the credit order and holds the updated values.
 */
package net.evdator.application.service.ws.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.remote.impl.EJBSuper;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.ws.WSIGService;
import net.evdator.application.vo.ClientInfoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class WSIGServiceImpl extends EJBSuper implements WSIGService {
	
	@Autowired
	@Qualifier("saldosDAO")
	private ISaldosDAO saldosDAO;
	
	@Autowired
	@Qualifier("cCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;
	
	@Autowired
	@Qualifier("actualizarSaldoETLService")
	private ActualizarSaldoETLService actualizaSaldosETLService;

	public Saldo[] buscarSaldos(Integer numRenrivan) {
		List<Saldo> saldos = new ArrayList<Saldo>();
		CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
		Derechohabiente derechohabiente = new Derechohabiente();
		derechohabiente.setNumRenrivan(numRenrivan);
		creditoOtorgado.setDerechohabiente(derechohabiente);
		List<CreditoOtorgado> creditosConSaldo = creditoOtorgadoDAO.findByExample(creditoOtorgado);
		// When no credit matches the numRenrivan, the method throws the exception that
		// ExceptionFactory builds for code 2149 instead of returning an empty array.
		if (creditosConSaldo.isEmpty()) {
			throw ExceptionFactory.getInstance().createException(2149);
		}
		ClientInfoVO user = new ClientInfoVO();
		user.setIdUser(1);
		user.setIp("127.0.0.1");
		for (CreditoOtorgado credito : creditosConSaldo) {
			actualizaSaldosETLService.actualizarSaldos(credito.getNumeroPrestamo(), user);
		}
		// The Saldo rows are read only after every update has finished, so each one reflects its
		// recalculation. The loop variable is a CreditoOtorgado despite its name, and each credit
		// needs a Saldo with an id.
		for (CreditoOtorgado saldo : creditosConSaldo) {
			Saldo res = saldosDAO.findById(saldo.getSaldo().getIdSaldo());
			saldos.add(res);
		}	
		return saldos.toArray(new Saldo[0]);
	}
}
