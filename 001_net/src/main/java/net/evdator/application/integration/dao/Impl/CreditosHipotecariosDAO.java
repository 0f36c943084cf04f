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

	public double generarNumeroPrestamo(double creditoHipotecario) {
		return 1.0;
	}

	public boolean guardarCreditoHipotecario(CreditoOtorgado creditoHipotecario) {
		return true;
	}

	public List generarNumeroPrestamoLote(List creditosOtorgados) {
		List nueva = new ArrayList();
		return nueva;
	}
}
