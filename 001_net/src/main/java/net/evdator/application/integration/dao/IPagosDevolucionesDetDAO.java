package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.PagoDev;
import net.evdator.common.gdao.IGenericDao;

/**
 * Detail rows of type PagoDev. They can be fetched by refund id or by loan id, and both keys are
 * boxed Integer. Insert and update report success as boolean.
 */
public interface IPagosDevolucionesDetDAO  extends IGenericDao {

    /**
     * Obtiene los pagos relativos a una devolucion
     * 
     * @param idDevolucion_FK
     */
    public List<PagoDev> findByIdDevolucion(Integer idDevolucion_FK);
	
    /**
     * Inserta el pago detalle de devolucion
     * 
     * @param reg
     */
    public boolean registrarPagosDevolucionDet(PagoDev reg);
		
    /**
	 * Obtiene el pago detalle de devolucion
	 * 
	 * @param folio
	 */
	public PagoDev findByIdPagosDevolucionDet(Integer folio);

    /**
     * Obtiene los pagos relativos a un prestamo
     * 
     * @param idPrestamo_FK
     */
    public List<PagoDev> findByIdPrestamo(Integer idPrestamo_FK);

    /**
     * Actualiza el registro de pago devolucion
     * @param reg
     */
    public boolean actualizarPagosDevolucionDet(PagoDev reg);

}
