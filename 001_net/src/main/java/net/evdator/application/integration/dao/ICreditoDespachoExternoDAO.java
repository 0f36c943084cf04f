/*
 * Declares one operation that sends a CreditoOtorgado paired with a CatDespExterno and reports
 * success as a boolean.
 */
package net.evdator.application.integration.dao;

import net.evdator.application.integration.entity.CatDespExterno;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.common.gdao.IGenericDao;

public interface ICreditoDespachoExternoDAO extends IGenericDao {

	public boolean enviarCreditoDespacho(CreditoOtorgado creditoOtorgado, CatDespExterno catDespExterno);

}
