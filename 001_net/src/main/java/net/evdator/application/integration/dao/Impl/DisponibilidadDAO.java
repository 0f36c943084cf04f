/*
 * Persists a Disponibilidad with merge and reports the outcome as a boolean. It prints the
 * object's amounts to standard output before the merge and some of them again after it.
 */
package net.evdator.application.integration.dao.Impl;

import net.evdator.application.integration.dao.IDisponibilidadDAO;
import net.evdator.application.integration.entity.Disponibilidad;
import net.evdator.common.gdao.GenericDao;

public class DisponibilidadDAO extends GenericDao implements
		IDisponibilidadDAO {
	public DisponibilidadDAO() {
		super("net.evdator.application.integration.entity.Disponibilidad");
	}

	/**
	 * Returns true once merge hands back an object. Any Exception from merge, or from the printing
	 * after it, is caught: its stack trace is printed and false is returned.
	 */
	public boolean guardarDisponibilidad(Disponibilidad disponibilidad) {
		boolean retVal = false;
		
		System.out.println("DAO tabla:-->"+disponibilidad.getIdTabla());
		System.out.println("DAO recuperacion:-->"+disponibilidad.getRecuperacion());
		System.out.println("DAO prestamo:-->"+disponibilidad.getPrestamoOtorgado());
		System.out.println("DAO iva:-->"+disponibilidad.getPagoIva());
		System.out.println("DAO devoluciones:-->"+disponibilidad.getDevoluciones());
		System.out.println("DAO interes:-->"+disponibilidad.getInteres());
		System.out.println("DAO disponivilidad:-->"+disponibilidad.getDisponibilidad());
		System.out.println("DAO mes:-->"+disponibilidad.getMes());
		System.out.println("DAO anio:-->"+disponibilidad.getAnio());
		
		
		try {
			// The printing after this call reads merge's result rather than the argument, so it
			// shows the values of the merged instance.
			Disponibilidad obj = (Disponibilidad) super.merge(disponibilidad);

			System.out.println("DAO tabla:-->"+obj.getIdTabla());
			System.out.println("DAO recuperacion:-->"+obj.getRecuperacion());
			System.out.println("DAO prestamo:-->"+obj.getPrestamoOtorgado());
			
			if (obj != null)
				retVal = true;

		} catch (Exception e) {
			retVal = false;
			e.printStackTrace();
		}

		finally {
			return retVal;
		}
	}

}
