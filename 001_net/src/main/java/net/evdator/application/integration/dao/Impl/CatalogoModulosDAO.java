/*
 * Searches, lists and soft-deletes CatModulo rows by passing JPQL strings to GenericDao.
 * findByExample starts from the active-only condition eliminado = '0' and adds an AND clause for
 * id and for nombreModulo when each is set. The id finder and the full listing apply the same
 * rule. Deleting only sets eliminado to '1', so a deleted module disappears from every query here.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoModulosDAO;
import net.evdator.application.integration.entity.CatModulo;
import net.evdator.common.gdao.GenericDao;

public class CatalogoModulosDAO extends GenericDao implements
		ICatalogoModulosDAO {

	public CatalogoModulosDAO() {
		super("net.evdator.application.integration.entity.CatModulo");
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CatModulo> findByExample(CatModulo object) {
		CatModulo entity = object;
		String sql = "";

		if (entity == null) {
			return new ArrayList<>();
		}
		sql = " ent.eliminado = '0' ";

		// An id that is null, zero or negative adds no filter.
		if (entity.getIdCatModulo() != null
				&& entity.getIdCatModulo().intValue() > 0) {
			sql += " AND ent.idCatModulo = " + entity.getIdCatModulo();
		}
		// nombreModulo is matched as a substring with single quotes doubled; an empty string adds
		// nothing.
		if (entity.getNombreModulo() != null
				&& !entity.getNombreModulo().equals("")) {
			sql += " AND ent.nombreModulo LIKE '%" + entity.getNombreModulo().replace("'", "''")
					+ "%' ";
		}

		if (sql == "") {
			sql = "Select ent From CatModulo ent";
		} else {
			sql = "Select ent From CatModulo ent Where " + sql;
		}

		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CatModulo> findAllCatModulo() {
		List<CatModulo> entidades = super
				.executeFindQuery("select entidad from CatModulo entidad WHERE entidad.eliminado='0'");

		return entidades;
	}

	@SuppressWarnings("unchecked")
	@Override
	public CatModulo findByIdCatModulo(int id) {
		List<CatModulo> entidades = super
				.executeFindQuery("select entidad from CatModulo entidad WHERE entidad.eliminado='0' AND entidad.idCatModulo = "
						+ id);
		CatModulo entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatModulo(CatModulo entidad) {
		boolean result = false;
		// Returns true only when exactly one active row was flagged; a missing or already deleted
		// id gives false.
		int res = super
				.executeUpdateQuery("UPDATE CatModulo entidad SET entidad.eliminado = '1' WHERE entidad.idCatModulo = "
						+ entidad.getIdCatModulo()
						+ " AND entidad.eliminado = '0'");
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}
}
