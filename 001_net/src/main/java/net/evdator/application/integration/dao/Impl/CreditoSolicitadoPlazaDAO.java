/*
 * Reads and updates CredSolPlaza rows, which link a credit request (creditoSol) to a plaza, by
 * building JPQL strings through concatenation and running them with GenericDao's executeFindQuery
 * and executeUpdateQuery. Every read fetch-joins creditoSol and plaza and repeats their ids in the
 * WHERE, so rows lacking either association fail those equalities and are left out. findByExample
 * appends optional filters after that fixed WHERE. The two id lookups keep only the first row.
 * updateCredSolPlaza reports success only when exactly one row changes.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICreditoSolicitadoPlazaDAO;
import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.common.gdao.GenericDao;

public class CreditoSolicitadoPlazaDAO extends GenericDao implements ICreditoSolicitadoPlazaDAO {
	public CreditoSolicitadoPlazaDAO() {
		super("net.evdator.application.integration.entity.CredSolPlaza");
	}

	/**
	 * Filters come only from the example's non-null plaza id and creditoSol id, and each starts
	 * with AND because it is appended after the fixed join conditions. Example: plaza id 7 alone
	 * appends ' AND ent.plaza.idPlaza = 7'. A null example returns an empty list without running
	 * any query.
	 */
	public List<CredSolPlaza> findByExample(CredSolPlaza entity) {
		String sql = "";
		if (entity == null)
			return new ArrayList<CredSolPlaza>();
		sql = "";
		if (entity.getPlaza() != null
				&& entity.getPlaza().getIdPlaza() != null)
			sql += " AND ent.plaza.idPlaza = " + entity.getPlaza().getIdPlaza();
		if (entity.getCreditoSol() != null
				&& entity.getCreditoSol().getIdCreditoSol() != null)
			sql += " AND ent.creditoSol.idCreditoSol = "
					+ entity.getCreditoSol().getIdCreditoSol();
		String condiciones = "left join fetch ent.creditoSol entidadcreditoSol left join fetch ent.plaza entidadplaza   WHERE entidadplaza.idPlaza = ent.plaza.idPlaza  AND entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol ";
		// The identity test holds because sql still refers to the "" literal when no filter was
		// appended; both branches then start from the same base query.
		if (sql == "")
			sql = "Select ent From CredSolPlaza ent " + condiciones;
		else
			sql = "Select ent From CredSolPlaza ent  " + condiciones + sql;

		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	public List<CredSolPlaza> findAllCredSolPlaza() {
		List<CredSolPlaza> entidades = super
				.executeFindQuery("select entidad from  CredSolPlaza entidad left join fetch entidad.creditoSol entidadcreditoSol left join fetch entidad.plaza entidadplaza   WHERE entidadplaza.idPlaza = entidad.plaza.idPlaza  AND entidadcreditoSol.idCreditoSol = entidad.creditoSol.idCreditoSol ");
		return entidades;
	}

	/**
	 * Matches on the composite key's idCreditoSol; when nothing matches, the caller gets a new
	 * empty CredSolPlaza rather than null.
	 */
	public CredSolPlaza findByIdCredSolPlaza(Integer id) {
		CredSolPlaza entidad = new CredSolPlaza();
		List<CredSolPlaza> entidades = super
				.executeFindQuery("select entidad from CredSolPlaza entidad left join fetch entidad.creditoSol entidadcreditoSol left join fetch entidad.plaza entidadplaza  WHERE entidad.id.idCreditoSol = "
						+ id
						+ " AND entidadplaza.idPlaza = entidad.plaza.idPlaza "
						+ " AND entidadcreditoSol.idCreditoSol = entidad.creditoSol.idCreditoSol ");
		if (entidades.size() > 0)
			entidad = entidades.get(0);
		return entidad;
	}

	/**
	 * Same key lookup, but it also fetches the plaza's derechohabiente, nombramiento, pagaduria
	 * and that pagaduria's ramo. Each of these joins is tied by an equality, so a row missing any
	 * of them is not found and the method returns null.
	 */
	public CredSolPlaza findByIdCredSolPlazaRamoPag(Integer id) {
		CredSolPlaza entidad = new CredSolPlaza();
		List<CredSolPlaza> entidades = super
				.executeFindQuery(" select entidad from CredSolPlaza entidad left join fetch entidad.creditoSol entidadcreditoSol left join fetch entidad.plaza entidadplaza left join fetch entidadplaza.derechohabiente entidadderechohabiente left join fetch entidadplaza.catTNombramient entidadcatTNombramient left join fetch entidadplaza.catPagaduria entidadPagaduria left join fetch entidadPagaduria.catRamo entidadRamo WHERE entidad.id.idCreditoSol = "
						+ id
						+ " AND entidadplaza.idPlaza = entidad.plaza.idPlaza"
						+ " AND entidadderechohabiente.numRenrivan = entidad.plaza.derechohabiente.numRenrivan"
						+ " AND entidadcatTNombramient.idCatTNombramient = entidad.plaza.catTNombramient.idCatTNombramient"
						+ " AND entidadcreditoSol.idCreditoSol = entidad.creditoSol.idCreditoSol"
						+ " AND entidadPagaduria.id.idCatPagaduria = entidad.plaza.catPagaduria.id.idCatPagaduria"
						+ " AND entidadRamo.idCatRamo = entidad.plaza.catPagaduria.catRamo.idCatRamo");
		if (entidades.size() > 0) {
			entidad = entidades.get(0);
			return entidad;
		}
		return null;
	}

	public boolean updateCredSolPlaza(CredSolPlaza entidad) {
		boolean result = false;
		int res = super
				.executeUpdateQuery("UPDATE CredSolPlaza entidad SET  entidad.id.idCreditoSol = "
						+ entidad.getId().getIdCreditoSol()
						+ " , "
						+ " entidad.creditoSol = "
						+ entidad.getCreditoSol().getIdCreditoSol()
						+ " , "
						+ " entidad.plaza = "
						+ entidad.getPlaza().getIdPlaza()
						+ "  "
						+ " WHERE entidad.id.idCreditoSol = "
						+ entidad.getId().getIdCreditoSol());
		// Any count other than 1, including 0 when the id matches nothing, yields false.
		if (res == 1)
			result = true;
		else
			result = false;
		return result;
	}
}
