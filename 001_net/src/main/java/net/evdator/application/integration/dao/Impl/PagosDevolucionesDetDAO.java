/*
 * Reads and writes PagoDev rows, the payment details tied to a devolucion and to a PagoPrestamo,
 * through GenericDao. It offers lookups by devolucion, by payment or by primary key, plus save and
 * update.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.List;

import net.evdator.application.integration.dao.IPagosDevolucionesDetDAO;
import net.evdator.application.integration.entity.PagoDev;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

public class PagosDevolucionesDetDAO extends GenericDao implements IPagosDevolucionesDetDAO {

	public PagosDevolucionesDetDAO() {
		super("net.evdator.application.integration.entity.PagoDev");
	}

	public List<PagoDev> findByIdDevolucion(Integer idDevolucion) {
		String jpql = "Select pagos from PagoDev pagos";
		// A null or non-positive id leaves out the WHERE clause, so every PagoDev row is returned.
		if (idDevolucion != null && idDevolucion > 0) {
			jpql += " Where pagos.devolucion.idDevolucion = " + idDevolucion;
		}

		Log.info("querie ---> " + jpql);

		List<PagoDev> detallesPagos = super.executeFindQuery(jpql);

		return detallesPagos;
	}
	
	public PagoDev findByIdPagosDevolucionDet(Integer id){
		PagoDev pago = (PagoDev) super.findById(id);
		return pago;
	}
	
	public List<PagoDev> findByIdPrestamo(Integer id){
		List<PagoDev> pagos = super.executeFindQuery(
				"Select pagos from PagoDev pagos WHERE pagos.pagoPrestamo.idPagoPrestamo  = "
				+ id);
		return pagos;
	}
	
	public boolean registrarPagosDevolucionDet(PagoDev pagoDevDetalle){
		super.save(pagoDevDetalle);
		boolean regreso = false;
		
		System.out.println("Id pago detalle ---> " + pagoDevDetalle.getIdPagoDevDetalle());
		// Reading the row back by the id the entity holds after save turns the result into a
		// check: true only when findById returns a row.
		final Object conf = findById(pagoDevDetalle.getIdPagoDevDetalle());
		
		if (conf !=null) {
			regreso = true;
		}
		return regreso;
	}
	
	public boolean actualizarPagosDevolucionDet(PagoDev pagoDevDetalle){
		// Returns true whenever update returns normally; it carries no other result.
		super.update(pagoDevDetalle);
		return true;
	}

}
