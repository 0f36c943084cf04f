/*
 * Looks up and saves CreditoOtorgado records: loan numbers are read through
 * GenericDao.findByProperty using the folio of their credit request, either one folio at a time or
 * for a whole list of folios.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICreditosHipotecariosDAO;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.common.gdao.GenericDao;

public class CreditosHipotecariosDAO extends GenericDao implements
		ICreditosHipotecariosDAO {
	public CreditosHipotecariosDAO() {
		super("net.evdator.application.integration.entity.CreditoOtorgado");
	}

	/**
	 * The number of the loan granted on the request of this folio (CreditoSol.numeroFolio); 0 when
	 * none is. No table is changed.
	 */
	public double generarNumeroPrestamo(double creditoHipotecario) {
		List<CreditoOtorgado> creditos = findByProperty("creditoSol.numeroFolio", creditoHipotecario);
		if (creditos.isEmpty())
			return 0;
		return creditos.get(0).getNumeroPrestamo();
	}

	/**
	 * Returns true whenever save returns; a failure can only surface as an exception thrown by
	 * save.
	 */
	public boolean guardarCreditoHipotecario(CreditoOtorgado creditoHipotecario) {
		super.save(creditoHipotecario);
		return true;
	}

	/** One loan number per folio of the list (Double), in its order. */
	public List generarNumeroPrestamoLote(List creditosOtorgados) {
		List nueva = new ArrayList();
		for (Object folio : creditosOtorgados)
			nueva.add(generarNumeroPrestamo(((Number) folio).doubleValue()));
		return nueva;
	}
}
