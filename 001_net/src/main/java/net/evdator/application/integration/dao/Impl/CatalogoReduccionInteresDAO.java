/*
 * Reads and soft-deletes CatReduccionInt rows through the query helpers inherited from GenericDao,
 * which the constructor binds to that entity's class name. findByExample turns the populated
 * fields of a sample entity into AND filters. The finders return only rows whose eliminado flag is
 * '0', and delete sets that flag to '1' instead of removing the row. Every query is a string with
 * its values concatenated into it.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoReduccionInteresDAO;
import net.evdator.application.integration.entity.CatReduccionInt;
import net.evdator.common.gdao.GenericDao;

public class CatalogoReduccionInteresDAO extends GenericDao implements ICatalogoReduccionInteresDAO {

	public CatalogoReduccionInteresDAO() {
		super("net.evdator.application.integration.entity.CatReduccionInt");
	}

	@Override
	public List<Object> findByExample(Object object) {
		CatReduccionInt entity = (CatReduccionInt) object;

		String sql = "";

		if (entity == null)
			return new ArrayList<Object>();

		// Every search starts from the live-row filter, so rows flagged '1' never match, and each
		// further field only narrows the result. A field counts as set only when it is non-null
		// and above zero, so a sample with plazo 0 adds no plazo filter.
		sql = " ent.eliminado = '0' ";

		if (entity.getIdCatReduccionInt() != null
				&& entity.getIdCatReduccionInt().intValue() > 0)
			sql += " AND ent.idCatReduccionInt = " + entity.getIdCatReduccionInt();

		if (entity.getPorcentajeTasa() != null
				&& entity.getPorcentajeTasa() > 0.0)
			sql += " AND ent.porcentajeTasa = " + entity.getPorcentajeTasa();
		
		if (entity.getPlazo() != null
				&& entity.getPlazo().intValue() > 0)
			sql += " AND ent.plazo = " + entity.getPlazo();

		if (sql == "")
			sql = "Select ent From CatReduccionInt ent";
		else
			sql = "Select ent From CatReduccionInt ent Where " + sql;

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}

	@Override
	public List<CatReduccionInt> findAllCatReduccionInt() {
		List<CatReduccionInt> entidades = (List<CatReduccionInt>) super
				.executeFindQuery("select entidad from CatReduccionInt entidad WHERE entidad.eliminado='0'");
		return entidades;
	}

	@Override
	public CatReduccionInt findByIdCatReduccionInt(Integer id) {
		List<CatReduccionInt> entidades = (List<CatReduccionInt>) super
				.executeFindQuery("select entidad from CatReduccionInt entidad WHERE entidad.eliminado='0' AND entidad.idCatReduccionInt = " + id);

		// An unknown or already deleted id yields an empty list, so the method returns null rather
		// than throwing.
		CatReduccionInt entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatReduccionInt(CatReduccionInt entidad) {
		boolean result = false;
		int res = super
				.executeUpdateQuery("UPDATE CatReduccionInt entidad SET entidad.eliminado = '1' WHERE entidad.idCatReduccionInt = "
						+ entidad.getIdCatReduccionInt()
						+ " AND entidad.eliminado = '0'");

		// The update also requires eliminado = '0', so deleting a missing or already deleted row
		// changes 0 rows and returns false.
		if (res == 1) {

			result = true;
		} else {
			result = false;
		}

		return result;
	}

}
