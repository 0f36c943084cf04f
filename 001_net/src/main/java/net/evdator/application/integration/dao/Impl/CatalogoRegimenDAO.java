/*
 * Reads and soft-deletes CatRegimen records through query strings run by the inherited GenericDao
 * methods. A row whose eliminado is 'T' counts as deleted, so each read filters on eliminado 'F'.
 * Every caller-supplied value passes through literal before it is spliced into a quoted query
 * literal.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRegimenDAO;
import net.evdator.application.integration.entity.CatRegimen;
import net.evdator.common.gdao.GenericDao;

public class CatalogoRegimenDAO extends GenericDao implements ICatalogoRegimenDAO {

	public CatalogoRegimenDAO() {
		super("net.evdator.application.integration.entity.CatRegimen");
	}

	@Override
	public List<Object> findByExample(Object object) {
		// Passing anything other than a CatRegimen or null fails this cast with a
		// ClassCastException.
		CatRegimen entity = (CatRegimen) object;

		String sql = "";

		if (entity == null)
			return new ArrayList<Object>();

		sql = " ent.eliminado = 'F' ";

		// A null or empty field adds no filter, while a set field matches as a substring, e.g.
		// descripcion "gen" matches "General".
		if (entity.getIdCatRegimen() != null
				&& !entity.getIdCatRegimen().equals(""))
			sql += " AND ent.idCatRegimen LIKE '%" + literal(entity.getIdCatRegimen())
					+ "%' ";

		if (entity.getDescripcion() != null
				&& !entity.getDescripcion().equals(""))
			sql += " AND ent.descripcion LIKE '%" + literal(entity.getDescripcion())
					+ "%' ";

		if (sql == "")
			sql = "Select ent From CatRegimen ent";
		else
			sql = "Select ent From CatRegimen ent Where " + sql;

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}

	@Override
	public List<CatRegimen> findAllCatRegimen() {
		List<CatRegimen> entidades = (List<CatRegimen>) super
				.executeFindQuery("select entidad from CatRegimen entidad WHERE entidad.eliminado='F'");
		return entidades;
	}

	@Override
	public CatRegimen findByIdCatRegimen(String id) {
		List<CatRegimen> entidades = (List<CatRegimen>) super
				.executeFindQuery("select entidad from CatRegimen entidad WHERE entidad.eliminado='F' AND entidad.idCatRegimen = '"
						+ literal(id) + "'");

		// An id with no non-deleted row gives an empty list, and get(0) then throws
		// IndexOutOfBoundsException.
		CatRegimen entidad = entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatRegimen(CatRegimen entidad) {
		boolean result = false;
		int res = super
				.executeUpdateQuery("UPDATE CatRegimen entidad SET entidad.eliminado = 'T' WHERE entidad.idCatRegimen = '"
						+ literal(entidad.getIdCatRegimen())
						+ "' AND entidad.eliminado = 'F'");

		// Only an update of exactly one row counts as success; an id already marked 'T' or absent
		// updates no row and returns false.
		if (res == 1) {

			result = true;
		} else {
			result = false;
		}

		return result;
	}

	private static String literal(Object valor) {
		// Doubling each quote keeps the value inside the quoted literal, e.g. a'b becomes a''b;
		// null becomes the text "null".
		return String.valueOf(valor).replace("'", "''");
	}

}
