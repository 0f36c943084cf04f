/*
 * Looks up and soft-deletes CatIndicador catalog rows by passing JPQL strings to GenericDao's
 * helpers. This class is typed through GenericDao's generic parameters, so findByExample takes and
 * returns CatIndicador directly. Searches combine an always-present eliminado = '0' base with
 * optional AND clauses for id, indicador text and eliminado. Deletion only sets eliminado to '1'.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoIndicadorDAO;
import net.evdator.application.integration.entity.CatIndicador;
import net.evdator.common.gdao.GenericDao;

public class CatalogoIndicadorDAO extends GenericDao<CatIndicador, Integer>
		implements ICatalogoIndicadorDAO {

	public CatalogoIndicadorDAO() {
		super("net.evdator.application.integration.entity.CatIndicador");
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CatIndicador> findByExample(CatIndicador object) {
		CatIndicador entity = object;
		String sql = "";

		if (entity == null) {
			return new ArrayList<>();
		}
		sql = " ent.eliminado = '0' ";

		if (entity.getIdCatIndicador() != null
				&& entity.getIdCatIndicador().intValue() > 0) {
			sql += " AND ent.idCatIndicador = " + entity.getIdCatIndicador();
		}
		// Matches a substring of the text as given, with single quotes doubled inside the literal;
		// "ingreso" becomes LIKE '%ingreso%'.
		if (entity.getIndicador() != null && !entity.getIndicador().equals("")) {
			sql += " AND ent.indicador LIKE '%" + entity.getIndicador().replace("'", "''") + "%' ";
		}
		// This clause is ANDed with the base eliminado = '0', so it narrows that condition rather
		// than replacing it.
		if (entity.getEliminado() != null && !entity.getEliminado().equals("")) {
			sql += " AND ent.eliminado LIKE '%" + entity.getEliminado().replace("'", "''") + "%' ";
		}

		if (sql == "") {
			sql = "Select ent From CatIndicador ent";

		} else {
			sql = "Select ent From CatIndicador ent Where " + sql;
		}

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CatIndicador> findAllCatIndicador() {
		List<CatIndicador> entidades = super
				.executeFindQuery("select entidad from CatIndicador entidad WHERE entidad.eliminado='0'");

		return entidades;
	}

	@SuppressWarnings("unchecked")
	@Override
	public CatIndicador findByIdCatIndicador(Integer id) {
		List<CatIndicador> entidades = super
				.executeFindQuery("select entidad from CatIndicador entidad WHERE entidad.eliminado='0' AND entidad.idCatIndicador ="
						+ id);
		// Returns null when no active row has the id.
		CatIndicador entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatIndicador(CatIndicador entidad) {
		boolean result = false;
		// Only an active row is updated, so the result is true exactly when one row went from '0'
		// to '1'.
		int res = super
				.executeUpdateQuery("UPDATE CatIndicador entidad SET entidad.eliminado = '1' WHERE entidad.idCatIndicador = "
						+ entidad.getIdCatIndicador()
						+ " AND entidad.eliminado = '0'");
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

}
