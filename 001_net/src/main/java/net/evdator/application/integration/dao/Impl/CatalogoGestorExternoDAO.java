/*
 * Builds JPQL searches over CatGestorExt rows and soft-deletes them, using the query helpers
 * inherited from GenericDao. findByExample turns each filled field of a probe entity into an extra
 * AND condition. Those conditions are added to a base that keeps only rows with eliminado '0', and
 * the two fixed finders apply the same active-only rule. Deleting never removes a row: it sets
 * eliminado to '1' and stamps fechaBaja, so deleted rows drop out of every finder here.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoGestorExternoDAO;
import net.evdator.application.integration.entity.CatGestorExt;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

public class CatalogoGestorExternoDAO extends GenericDao implements ICatalogoGestorExternoDAO {

	public CatalogoGestorExternoDAO() {
		super("net.evdator.application.integration.entity.CatGestorExt");
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Object> findByExample(Object object) {
		CatGestorExt entity = (CatGestorExt) object;
		String sql = "";

		if (entity == null) {
			return new ArrayList<>();
		}
		// The active-only base condition is always present, so every optional filter below can
		// start with AND. For example, a probe with only nombre "casa d'or" yields " ent.eliminado
		// = '0'  AND ent.nombre LIKE '%CASA D''OR%' ".
		sql = " ent.eliminado = '0' ";

		// An id that is null, zero or negative adds no filter, so such a probe matches any id.
		if (entity.getIdCatGestorExt() != null
				&& entity.getIdCatGestorExt().intValue() > 0) {
			sql += " AND ent.idCatGestorExt = " + entity.getIdCatGestorExt();
		}
		if (entity.getNombre() != null && !entity.getNombre().equals("")) {
			sql += " AND ent.nombre LIKE '%" + entity.getNombre().toUpperCase().replace("'", "''")
					+ "%' ";
		}
		if (entity.getCurp() != null && !entity.getCurp().equals("")) {
			sql += " AND ent.curp LIKE '%" + entity.getCurp().toUpperCase().replace("'", "''")
					+ "%' ";
		}
		if (entity.getRfc() != null && !entity.getRfc().equals("")) {
			sql += " AND ent.rfc LIKE '%" + entity.getRfc().toUpperCase().replace("'", "''")
					+ "%' ";
		}
		// Unlike the other text fields, teléfono is matched as given, without upper-casing.
		if (entity.getTelefono() != null && !entity.getTelefono().equals("")) {
			sql += " AND ent.telefono LIKE '%" + entity.getTelefono().replace("'", "''") + "%' ";
		}
		if (entity.getEmail() != null && !entity.getEmail().equals("")) {
			sql += " AND ent.email LIKE '%" + entity.getEmail().toUpperCase().replace("'", "''")
					+ "%' ";
		}
		if (entity.getDireccion() != null && !entity.getDireccion().equals("")) {
			sql += " AND ent.direccion LIKE '%"
					+ entity.getDireccion().toUpperCase().replace("'", "''") + "%' ";
		}

		sql = "Select ent From CatGestorExt ent Where " + sql;
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CatGestorExt> findAllCatGestorExt() {
		List<CatGestorExt> entidades = super
				.executeFindQuery("select entidad from CatGestorExt entidad WHERE entidad.eliminado='0'");

		return entidades;
	}

	@SuppressWarnings("unchecked")
	@Override
	public CatGestorExt findByIdCatGestorExt(Integer id) {
		List<CatGestorExt> entidades = super
				.executeFindQuery("select entidad from CatGestorExt entidad WHERE entidad.eliminado='0' AND entidad.idCatGestorExt = "
						+ id);
		// Returns null instead of failing when no active row has that id.
		CatGestorExt entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatGestorExt(CatGestorExt entidad) {
		boolean result = false;
		String fecha = DateToString.ChangeToDate(entidad.getFechaBaja());
		// The eliminado = '0' guard lets the update touch a row only once, so deleting an already
		// deleted or missing id changes zero rows and returns false. fecha goes inside quotes as
		// the date literal, in whatever text form DateToString.ChangeToDate produces.
		int res = super
				.executeUpdateQuery("UPDATE CatGestorExt entidad SET entidad.eliminado = '1', entidad.fechaBaja = '"
						+ fecha
						+ "' WHERE entidad.idCatGestorExt = "
						+ entidad.getIdCatGestorExt()
						+ " AND entidad.eliminado = '0'");
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

}
