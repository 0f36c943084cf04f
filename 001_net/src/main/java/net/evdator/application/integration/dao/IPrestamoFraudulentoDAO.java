package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CuentaRenrivan;
import net.evdator.application.integration.entity.PrestamoFraude;
import net.evdator.common.gdao.IGenericDao;

/**
 * Besides PrestamoFraude lookups, this also lists CuentaRenrivan records. transferirDatosPrestamo is
 * keyed by a double id.
 */
public interface IPrestamoFraudulentoDAO  extends IGenericDao {

	List<PrestamoFraude> findByExample(PrestamoFraude reg);
	
	PrestamoFraude findByIdPrestamoFraude(Integer folio);
	
	List<PrestamoFraude> findAllPrestamoFraude();
	
	List<CuentaRenrivan> findAllCuentaRenrivan();
	
    boolean updatePrestamoFraude(PrestamoFraude reg);
    
    /**
     * Transfiere los datos del prestamo
     * @param ideevtest
     */
    boolean transferirDatosPrestamo(double ideevtest);
	
}
