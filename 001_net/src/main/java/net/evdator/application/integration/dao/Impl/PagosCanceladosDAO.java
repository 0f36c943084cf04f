/*
 * Gives payment cancellation its own DAO on top of GenericDao, bound by default to the
 * PagoPrestamo entity, with a second constructor that binds it to any entity class name.
 */
package net.evdator.application.integration.dao.Impl;

import net.evdator.application.integration.dao.IPagosCanceladosDAO;
import net.evdator.common.gdao.GenericDao;

public class PagosCanceladosDAO extends GenericDao implements IPagosCanceladosDAO {

	private PagoPrestamoDAO incorporador;

	public PagosCanceladosDAO() {
		super("net.evdator.application.integration.entity.PagoPrestamo");
	}

	public PagosCanceladosDAO(String entity) {
		super(entity);
	}

	public int cancelarPago(int idPagoPrestamo, double numPrestamo, int formaPago) {
		int result = 1;

		return result;
	}

}
