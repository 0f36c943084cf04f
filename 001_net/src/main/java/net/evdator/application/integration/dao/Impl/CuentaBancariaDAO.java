/*
 * Queries and updates CuentaBancaria rows with concatenated JPQL run through GenericDao, passing
 * text values through escaparLiteral before placing them inside quotes. Every read fetch-joins the
 * derechohabiente and catBanco and requires both ids to match, so accounts without either are not
 * returned. findByExample turns the example's filled fields into extra AND conditions. The id
 * lookup yields the first match or an empty entity. The update rewrites every column for one id
 * and reports whether exactly one row changed.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICuentaBancariaDAO;
import net.evdator.application.integration.entity.CuentaBancaria;
import net.evdator.common.gdao.GenericDao;

public class CuentaBancariaDAO extends GenericDao implements ICuentaBancariaDAO {
	public CuentaBancariaDAO() {
		super("net.evdator.application.integration.entity.CuentaBancaria");
	}

	// Duplica las comillas simples para que el valor no rompa el literal JPQL
	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replace("'", "''");
	}

	/**
	 * Numeric fields filter by equality and only when present, and the id only when it is also
	 * positive. Clabe, account number and sucursal filter by substring with LIKE '%value%' and are
	 * skipped when null or empty. Example: sucursal "Centro" with bank 3 appends AND ent.sucursal
	 * LIKE '%Centro%' AND ent.catBanco.idCatBanco = 3.
	 */
	public List<CuentaBancaria> findByExample(CuentaBancaria entity) {
		String sql = "";
		if (entity == null)
			return new ArrayList<CuentaBancaria>();
		sql = "";
		if (entity.getIdCuentaBancaria() != null
				&& entity.getIdCuentaBancaria() > 0)
			sql += " AND ent.idCuentaBancaria = "
					+ entity.getIdCuentaBancaria();
		if (entity.getClabe() != null && !entity.getClabe().equals(""))
			sql += " AND ent.clabe LIKE '%" + escaparLiteral(entity.getClabe()) + "%' ";
		if (entity.getNumCtaBancaria() != null
				&& !entity.getNumCtaBancaria().equals(""))
			sql += " AND ent.numCtaBancaria LIKE '%"
					+ escaparLiteral(entity.getNumCtaBancaria()) + "%' ";
		if (entity.getSucursal() != null && !entity.getSucursal().equals(""))
			sql += " AND ent.sucursal LIKE '%" + escaparLiteral(entity.getSucursal()) + "%' ";
		if (entity.getDerechohabiente() != null
				&& entity.getDerechohabiente().getNumRenrivan() != null)
			sql += " AND ent.derechohabiente.numRenrivan = "
					+ entity.getDerechohabiente().getNumRenrivan();
		if (entity.getCatBanco() != null
				&& entity.getCatBanco().getIdCatBanco() != null)
			sql += " AND ent.catBanco.idCatBanco = "
					+ entity.getCatBanco().getIdCatBanco();
		String condiciones = "left join fetch ent.derechohabiente entidadderechohabiente left join fetch ent.catBanco entidadcatBanco   WHERE entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan  AND entidadcatBanco.idCatBanco = ent.catBanco.idCatBanco ";
		// sql is still the "" literal when no field was set, so the identity test selects the
		// unfiltered query.
		if (sql == "")
			sql = "Select ent From CuentaBancaria ent " + condiciones;
		else
			sql = "Select ent From CuentaBancaria ent  " + condiciones + sql;

		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	public List<CuentaBancaria> findAllCuentaBancaria() {
		List<CuentaBancaria> entidades = super
				.executeFindQuery("select entidad from CuentaBancaria entidad left join fetch entidad.derechohabiente entidadderechohabiente left join fetch entidad.catBanco entidadcatBanco   WHERE entidadderechohabiente.numRenrivan = entidad.derechohabiente.numRenrivan  AND entidadcatBanco.idCatBanco = entidad.catBanco.idCatBanco ");
		return entidades;
	}

	/**
	 * Returns a new, empty CuentaBancaria rather than null when no account matches.
	 */
	public CuentaBancaria findByIdCuentaBancaria(Integer id) {
		CuentaBancaria entidad = new CuentaBancaria();
		List<CuentaBancaria> entidades = super
				.executeFindQuery("select entidad from CuentaBancaria entidad left join fetch entidad.derechohabiente entidadderechohabiente left join fetch entidad.catBanco entidadcatBanco  WHERE entidad.idCuentaBancaria = "
						+ id
						+ " AND entidadderechohabiente.numRenrivan = entidad.derechohabiente.numRenrivan "
						+ " AND entidadcatBanco.idCatBanco = entidad.catBanco.idCatBanco ");
		if (entidades.size() > 0)
			entidad = entidades.get(0);
		return entidad;
	}

	/**
	 * Needs non-null derechohabiente and catBanco. A null text field is concatenated as the word
	 * null inside quotes. Returns true only when exactly one row is updated.
	 */
	public boolean updateCuentaBancaria(CuentaBancaria entidad) {
		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE CuentaBancaria entidad SET  entidad.derechohabiente.numRenrivan = "
						+ entidad.getDerechohabiente().getNumRenrivan()
						+ " , "
						+ " entidad.catBanco.idCatBanco = "
						+ entidad.getCatBanco().getIdCatBanco()
						+ " , "
						+ " entidad.clabe = '"
						+ escaparLiteral(entidad.getClabe())
						+ "' , "
						+ " entidad.numCtaBancaria = '"
						+ escaparLiteral(entidad.getNumCtaBancaria())
						+ "' , "
						+ " entidad.sucursal = '"
						+ escaparLiteral(entidad.getSucursal())
						+ "'  "
						+ " WHERE entidad.idCuentaBancaria = "
						+ entidad.getIdCuentaBancaria() );
		if (res == 1)
			result = true;
		else
			result = false;
		return result;
	}
}
