/*
 * Queries and soft-deletes CatSubPagaduria rows through the GenericDao helpers, which the
 * constructor binds to that entity. eliminado is 'F' for live rows and 'T' for deleted ones.
 * findByExample can narrow only by the related CatRPagaduria, so it lists the live entries that
 * belong to one parent.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoSubPagaduriaDAO;
import net.evdator.application.integration.entity.CatSubPagaduria;
import net.evdator.common.gdao.GenericDao;

public class CatalogoSubPagaduriaDAO extends GenericDao implements ICatalogoSubPagaduriaDAO {

	public CatalogoSubPagaduriaDAO() {
		super("net.evdator.application.integration.entity.CatSubPagaduria");
	}

	@Override
	public List<Object> findByExample(Object object) {
		CatSubPagaduria entity = (CatSubPagaduria) object;

		String sql = "";

		if (entity == null)
			return new ArrayList<Object>();

		sql = " ent.eliminado = 'F' ";

		// The parent is compared by its idRPagaduria value. A parent id of 0 or less adds no
		// filter and returns every live row, while a parent with a null id fails on intValue().
		if (entity.getCatRPagaduria() != null
				&& entity.getCatRPagaduria().getIdRPagaduria().intValue() > 0)
			sql += " AND ent.catRPagaduria = "
					+ entity.getCatRPagaduria().getIdRPagaduria();

		if (sql == "")
			sql = "Select ent From CatSubPagaduria ent";
		else
			sql = "Select ent From CatSubPagaduria ent Where "
					+ sql;

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}

	@Override
	public List<CatSubPagaduria> findAllCatSubPagaduria() {
		List<CatSubPagaduria> entidades = (List<CatSubPagaduria>) super
				.executeFindQuery("select entidad from CatSubPagaduria entidad WHERE entidad.eliminado='F'");
		return entidades;
	}

	@Override
	public CatSubPagaduria findByIdCatSubPagaduria(Integer id) {
		List<CatSubPagaduria> entidades = (List<CatSubPagaduria>) super
				.executeFindQuery("select entidad from CatSubPagaduria entidad WHERE entidad.eliminado='F' AND entidad.idCatSubPagaduria = "
						+ id);

		// An empty result makes get(0) throw IndexOutOfBoundsException rather than return null.
		CatSubPagaduria entidad = entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatSubPagaduria(CatSubPagaduria entidad) {
		boolean result = false;
		int res = super
				.executeUpdateQuery("UPDATE CatSubPagaduria entidad SET entidad.eliminado = 'T' WHERE entidad.idCatSubPagaduria = "
						+ entidad.getIdCatSubPagaduria()
						+ " AND entidad.eliminado = 'F'");

		// True only when exactly one live row was switched to 'T'.
		if (res == 1) {

			result = true;
		} else {
			result = false;
		}

		return result;
	}


}
