/*
 * Reads and updates CatTNombramient rows through the GenericDao helpers, which the constructor
 * binds to that entity. No eliminado flag is involved, so every query sees all rows. In place of a
 * delete, the class offers an update that rewrites descripcion for a given id.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTNombramientoDAO;
import net.evdator.application.integration.entity.CatTNombramient;
import net.evdator.common.gdao.GenericDao;

public class CatalogoTNombramientoDAO extends GenericDao implements ICatalogoTNombramientoDAO {

	public CatalogoTNombramientoDAO() {
		super("net.evdator.application.integration.entity.CatTNombramient");
	}

	@Override
	public List<Object> findByExample(Object object) {
		CatTNombramient entity = (CatTNombramient) object;

		String sql = "";
		
		if (entity == null)
			return new ArrayList<Object>();

		// Starting from the empty literal keeps sql the same string object as "" when no filter is
		// added, so the reference comparison below picks the unfiltered query.
		sql = "";

		if (entity.getIdCatTNombramient() != null
				&& entity.getIdCatTNombramient().intValue() > 0)
			sql += " AND ent.idCatTNombramient = "
					+ entity.getIdCatTNombramient();

		if (entity.getDescripcion() != null
				&& !entity.getDescripcion().equals(""))
			sql += " AND ent.descripcion LIKE '%" + literal(entity.getDescripcion())
					+ "%' ";

		if (sql == "")
			sql = "Select ent From CatTNombramient ent";
		else
			sql = "Select ent From CatTNombramient ent WHERE ent.idCatTNombramient=ent.idCatTNombramient "
					+ sql;

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}

	@Override
	public List<CatTNombramient> findAllCatTNombramient() {
		List<CatTNombramient> entidades = (List<CatTNombramient>) super
				.executeFindQuery("select entidad from  CatTNombramient entidad ");
		return entidades;
	}

	@Override
	public CatTNombramient findByIdCatTNombramient(Integer id) {
		// The method starts from a new empty CatTNombramient, so an unknown id returns that blank
		// object rather than null, and a caller cannot detect a miss with a null check.
		CatTNombramient entidad = new CatTNombramient();
		List<CatTNombramient> entidades = (List<CatTNombramient>) super.executeFindQuery("select entidad from CatTNombramient entidad "
						+ " WHERE entidad.idCatTNombramient = " + id);
		if (entidades.size() > 0) {
			entidad = entidades.get(0);
		}
		return entidad;
	}

	@Override
	public boolean updateCatTNombramient(CatTNombramient entidad) {
		boolean result = false;
		// The SET clause assigns the id to itself and replaces descripcion. A null descripcion is
		// written as the text 'null', because literal uses String.valueOf.
		int res = super.executeUpdateQuery(
				"UPDATE CatTNombramient entidad SET "
						+ " entidad.idCatTNombramient = "+ entidad.getIdCatTNombramient() + " , "
						+ " entidad.descripcion = '"+ literal(entidad.getDescripcion()) +"'  "
				+ " WHERE entidad.idCatTNombramient = "+ entidad.getIdCatTNombramient());

		// Returns true only if exactly one row had the given id.
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	private static String literal(Object valor) {
		return String.valueOf(valor).replace("'", "''");
	}

}
