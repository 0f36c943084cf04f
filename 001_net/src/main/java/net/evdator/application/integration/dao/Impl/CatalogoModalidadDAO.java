/*
 * Reads and soft-deletes CatModalidadR rows through GenericDao's JPQL helpers, and can bring a
 * deleted row back. findByExample adds optional id and descripción clauses to an active-only base
 * (eliminado = '0'). The fixed finders use the same rule, and deleteCatModalidad sets eliminado to
 * '1'. findDuplicate goes the other way: it checks for any row with the id, active or not, and
 * reactivates a deleted one with the new descripción.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoModalidadDAO;
import net.evdator.application.integration.entity.CatModalidadR;
import net.evdator.common.gdao.GenericDao;

public class CatalogoModalidadDAO extends GenericDao implements
		ICatalogoModalidadDAO {

	public CatalogoModalidadDAO() {

		super("net.evdator.application.integration.entity.CatModalidadR");

	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Object> findByExample(Object object) {
		CatModalidadR entity = (CatModalidadR) object;

		String sql = "";

		if (entity == null) {
			return new ArrayList<>();
		}
		sql = " ent.eliminado = '0' ";

		if (entity.getIdCatModalidadR() != null
				&& entity.getIdCatModalidadR().intValue() > 0) {
			sql += " AND ent.idCatModalidadR = " + entity.getIdCatModalidadR();
		}

		// The descripción is matched as a substring with single quotes doubled; "mixta" becomes
		// LIKE '%mixta%'.
		if (entity.getDescripcion() != null
				&& !entity.getDescripcion().equals("")) {
			sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().replace("'", "''")
					+ "%' ";
		}

		if (sql == "") {
			sql = "Select ent From CatModalidadR ent";
		} else {
			sql = "Select ent From CatModalidadR ent Where " + sql;
		}

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CatModalidadR> findAllCatModalidad() {
		List<CatModalidadR> entidades = super
				.executeFindQuery("select entidad from CatModalidadR entidad WHERE entidad.eliminado='0'");

		return entidades;
	}

	@SuppressWarnings("unchecked")
	@Override
	public CatModalidadR findByIdCatModalidad(Integer id) {
		List<CatModalidadR> entidades = super
				.executeFindQuery("select entidad from CatModalidadR entidad WHERE entidad.eliminado='0' AND entidad.idCatModalidadR = "
						+ id);
		// Returns null when no active row has that id.
		CatModalidadR entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatModalidad(CatModalidadR entidad) {
		boolean result = false;
		// Guarded by eliminado = '0', so only an active row can be flagged, and a repeat call
		// returns false.
		int res = super
				.executeUpdateQuery("UPDATE CatModalidadR entidad SET entidad.eliminado = '1' WHERE entidad.idCatModalidadR = "
						+ entidad.getIdCatModalidadR()
						+ " AND entidad.eliminado = '0'");
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	// Reactiva un registro dado de baja con el mismo id, si existe
	@SuppressWarnings("unchecked")
	public boolean findDuplicate(Object object) {
		CatModalidadR entity = (CatModalidadR) object;

		// This lookup ignores eliminado, so it finds both active and deleted rows with the id.
		List<CatModalidadR> validos = super
				.executeFindQuery("select entidad from CatModalidadR entidad WHERE entidad.idCatModalidadR = "
						+ entity.getIdCatModalidadR());
		if (validos.isEmpty())
			return false;
		else {
			// The update only touches a row with eliminado '1'. For an id that is already active
			// nothing changes, yet the method still returns true because a row exists. Besides
			// clearing the flag, it overwrites descripción with the probe's value.
			super.executeUpdateQuery("UPDATE CatModalidadR entidad SET entidad.eliminado = '0', entidad.descripcion='"
					+ String.valueOf(entity.getDescripcion()).replace("'", "''")
					+ "'"
					+ " WHERE entidad.idCatModalidadR = "
					+ entity.getIdCatModalidadR()
							+ " AND entidad.eliminado = '1'");

			return true;
		}
	}
}
