/*
 * Acts as a stateless EJB façade for loan and account transfer operations. Every method passes its
 * arguments unchanged to one Spring service injected by the autowiring interceptor and returns
 * that service's result, so any lookup or transfer logic sits in the service, not here. The bean
 * keeps no per-call state.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CuentaRenrivan;
import net.evdator.application.integration.entity.PrestamoFraude;
import net.evdator.application.remote.TransferenciaPrestamoCuentaBeanLocal;
import net.evdator.application.remote.TransferenciaPrestamoCuentaBeanRemote;
import net.evdator.application.service.TransferenciaPrestamoCuentaBEService;
import net.evdator.application.vo.PrestamoTransferenciaVO;
import net.evdator.application.vo.TransferenciaPrestamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(mappedName = "ejb/TransferenciaPrestamoCuentaBean", name = "TransferenciaPrestamoCuentaBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class TransferenciaPrestamoCuentaBeanImpl implements TransferenciaPrestamoCuentaBeanRemote, TransferenciaPrestamoCuentaBeanLocal{

	/**
	 * The interceptor injects this from the Spring bean named in the qualifier. This class has no
	 * setter, so that injection is the only way the field gets assigned.
	 */
	@Autowired
	@Qualifier("transferenciaPrestamoCuentaBEService")
	private TransferenciaPrestamoCuentaBEService transferenciaPrestamoCuentaBEService;
	

	public List<PrestamoFraude> findAllPrestamoFraude() {
		return transferenciaPrestamoCuentaBEService.findAllPrestamoFraude();
	}
	
	public List<CreditoOtorgado> findByExample(Integer numRenrivan) {
		return transferenciaPrestamoCuentaBEService.findByExample(numRenrivan);
	}
	
	public boolean transferirDatosPrestamo(TransferenciaPrestamoVO transferenciaPrestamoVO) {
		return transferenciaPrestamoCuentaBEService.transferirDatosPrestamo(transferenciaPrestamoVO);
	}
	
	
	public List<PrestamoTransferenciaVO> buscarCuentasRENRIVAN(Integer numRenrivan) {
		return transferenciaPrestamoCuentaBEService.buscarCuentasRENRIVAN(numRenrivan);
	}

	public List<CuentaRenrivan> buscarCuentasFraude() {
		return transferenciaPrestamoCuentaBEService.buscarCuentasFraude();
	}
	
	public List<CuentaRenrivan> findAllCuentaRenrivan() {
		return transferenciaPrestamoCuentaBEService.findAllCuentaRenrivan();
	}
	
	/**
	 * The two int account numbers, the account string, the fraud flag and the loan list are
	 * forwarded exactly as given. cuentaFraudulenta is a Boolean, so a null reaches the service
	 * untouched, and the CuentaRenrivan it returns comes back as is.
	 */
	public CuentaRenrivan transferirPrestamos(int numRenrivanOrigen, int numRenrivanDestino, String cuentaRenrivan, Boolean cuentaFraudulenta, List<PrestamoTransferenciaVO> prestamosList){
		return transferenciaPrestamoCuentaBEService.transferirPrestamos(numRenrivanOrigen, numRenrivanDestino, cuentaRenrivan, cuentaFraudulenta, prestamosList);
	}
	

}
