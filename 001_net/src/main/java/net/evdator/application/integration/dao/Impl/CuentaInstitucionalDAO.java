/*
 * Saves, updates and searches CuentaRenrivan accounts through GenericDao, writing each generated
 * JPQL to standard output. guarda and actualiza first persist the entity, then run a query by its
 * id (and, for actualiza, also by its number), returning false only when that query result is
 * null. findByExample joins up to two conditions using a flag, so 'and' appears only between them.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICuentaInstitucionalDAO;
import net.evdator.application.integration.entity.CuentaRenrivan;
import net.evdator.common.gdao.GenericDao;

public class CuentaInstitucionalDAO extends GenericDao implements
		ICuentaInstitucionalDAO {
	public CuentaInstitucionalDAO() {
		super("net.evdator.application.integration.entity.CuentaRenrivan");
	}

	// Duplica las comillas simples para que el valor no rompa el literal JPQL
	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replace("'", "''");
	}

	public boolean actualiza(CuentaRenrivan cuentaRenrivan) {
		System.out.println("ejecutando actualizacion "
				+ cuentaRenrivan.getNumCuentaRenrivan());
		super.update(cuentaRenrivan);
		System.out.println("actualizado");
		String jpql = "Select cta From CuentaRenrivan cta where cta.idCuentaRenrivan= "
				+ cuentaRenrivan.getIdCuentaRenrivan();
		jpql += " and cta.numCuentaRenrivan = '"
				+ escaparLiteral(cuentaRenrivan.getNumCuentaRenrivan()) + "'";
		System.out.println("query generado " + jpql);
		Object ob = super.executeFindQuery(jpql);
		if (ob == null)
			return false;
		return true;
	}

	/**
	 * The id counts only when it is positive, while a non-null number, even an empty one, adds an
	 * equality. With neither set, every account is returned. Example: id 4 with number 'A1' gives
	 * where cta.idCuentaRenrivan =4 and cta.numCuentaRenrivan = 'A1'.
	 */
	public List<CuentaRenrivan> findByExample(CuentaRenrivan cuentaRenrivan) {
		String jpql = "";
		boolean ban = false;
		List<CuentaRenrivan> cta = new ArrayList<CuentaRenrivan>();
		if ((cuentaRenrivan.getIdCuentaRenrivan() != null)
				&& (cuentaRenrivan.getIdCuentaRenrivan() > 0)) {
			jpql = "cta.idCuentaRenrivan =" + cuentaRenrivan.getIdCuentaRenrivan();
			ban = true;
		}
		if (cuentaRenrivan.getNumCuentaRenrivan() != null) {
			if (ban)
				jpql += " and cta.numCuentaRenrivan = '"
						+ escaparLiteral(cuentaRenrivan.getNumCuentaRenrivan()) + "'";
			else {
				jpql = "cta.numCuentaRenrivan = '"
						+ escaparLiteral(cuentaRenrivan.getNumCuentaRenrivan()) + "'";
				ban = true;
			}
		}
		if (ban)
			jpql = "Select cta From CuentaRenrivan cta where " + jpql;
		else
			jpql = "Select cta From CuentaRenrivan cta";
		System.out.println("query generado " + jpql);
		cta = super.executeFindQuery(jpql);
		return cta;
	}

	public boolean guarda(CuentaRenrivan cuentaRenrivan) {
		System.out.println("getNumCuentaRenrivan() "
				+ cuentaRenrivan.getNumCuentaRenrivan());
		System.out.println("getIdCuentaRenrivan() "
				+ cuentaRenrivan.getIdCuentaRenrivan());
		super.save(cuentaRenrivan);
		System.out.println("agregado");
		String jpql = "Select cta From CuentaRenrivan cta where cta.idCuentaRenrivan= "
				+ cuentaRenrivan.getIdCuentaRenrivan();
		System.out.println("query generado " + jpql);
		Object ob = super.executeFindQuery(jpql);
		if (ob == null)
			return false;
		return true;
	}

	/**
	 * Stores the prefix as the account number of a new entity and returns the object that
	 * super.merge gives back, cast to CuentaRenrivan.
	 */
	public CuentaRenrivan generateNextCuentaRenrivan(String prefix) {
		CuentaRenrivan cuentaRenrivan = new CuentaRenrivan();
		cuentaRenrivan.setNumCuentaRenrivan(prefix);
		return (CuentaRenrivan) super.merge(cuentaRenrivan);
	}
}
