package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CuentaRenrivan;
import net.evdator.application.integration.entity.PrestamoFraude;
import net.evdator.application.vo.PrestamoTransferenciaVO;
import net.evdator.application.vo.TransferenciaPrestamoVO;

public interface TransferenciaPrestamoCuentaBean {

	public List<PrestamoFraude> findAllPrestamoFraude();
	public List<CreditoOtorgado> findByExample(Integer idcredito);
	public boolean transferirDatosPrestamo( TransferenciaPrestamoVO transferenciaVO );
	public List<PrestamoTransferenciaVO> buscarCuentasRENRIVAN( Integer id );
	public List<CuentaRenrivan> buscarCuentasFraude();
	public List<CuentaRenrivan> findAllCuentaRenrivan();
	/**
	 * firmaRenrivan is a boxed Boolean, so the type also allows null besides true and false. Account
	 * ids are primitive ints and cannot be null.
	 */
	public CuentaRenrivan transferirPrestamos(int idCuentaOrigen, int idCuentaDestino, String causa, Boolean firmaRenrivan, List<PrestamoTransferenciaVO> lstPrestamosVO );
	
}
