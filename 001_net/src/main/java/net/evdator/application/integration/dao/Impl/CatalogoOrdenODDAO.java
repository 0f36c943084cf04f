/*
 * Queries and soft-deletes CatOrdenOd rows. Searches build query text from a fixed eliminado = '0'
 * clause plus optional conditions and hand it to GenericDao. The list methods sort their results
 * by idOrden. The class extends the raw GenericDao, so query results are untyped lists that are
 * assigned to typed lists without a checked cast.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoOrdenODDAO;
import net.evdator.application.integration.entity.CatOrdenOd;
import net.evdator.common.gdao.GenericDao;

public class CatalogoOrdenODDAO extends GenericDao implements
		ICatalogoOrdenODDAO {

	public CatalogoOrdenODDAO() {
		super("net.evdator.application.integration.entity.CatOrdenOd");
	}

	@Override
	public List<Object> findByExample(Object object) {
		CatOrdenOd entity = (CatOrdenOd) object;
		String sql = "";
		if (entity == null) {
			return new ArrayList<Object>();
		} else {
			sql = " ent.eliminado = '0' ";
			if (entity.getIdCatOrdenOd() != null
					&& entity.getIdCatOrdenOd() > 0) {
				sql += " AND ent.idCatOrdenOd = " + entity.getIdCatOrdenOd();
			}

			if (entity.getIdOrden() != null && entity.getIdOrden() > 0) {
				sql += " AND ent.idOrden = " + entity.getIdOrden();
			}
			if (entity.getNombreCampo() != null
					&& !entity.getNombreCampo().equals("")) {
				sql += " AND ent.nombreCampo LIKE '%" + entity.getNombreCampo().replace("'", "''")
						+ "%' ";
			}
			if (entity.getNumPosiciones() != null
					&& entity.getNumPosiciones() > 0) {
				sql += " AND ent.numPosiciones = " + entity.getNumPosiciones();
			}
			if (sql == "") {
				sql = "Select ent From CatOrdenOd ent";
			} else {
				sql = "Select ent From CatOrdenOd ent Where " + sql;
			}
			System.out.println("Ejecutando query : " + sql);
			return super.executeFindQuery(sql);
		}
	}

	@SuppressWarnings("unchecked")
	public List<CatOrdenOd> consultaPosicion(CatOrdenOd catOrdenOd) {
		List<CatOrdenOd> totalPosicion = null;
		totalPosicion = executeFindQuery(" select entity from CatOrdenOd entity where entity.idOrden <= " + catOrdenOd.getIdOrden()+ "order by entity.idOrden ");
		return totalPosicion;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CatOrdenOd> findAllCatOrdenOd() {
		List<CatOrdenOd> entidades = super
				.executeFindQuery("select entidad from CatOrdenOd entidad"
						+ " WHERE entidad.eliminado='0' ORDER BY entidad.idOrden");
		return entidades;
	}

	@SuppressWarnings("unchecked")
	@Override
	public CatOrdenOd findByIdCatOrdenOd(Integer id) {
		// Returns null when no active row has that id, instead of reading from an empty list.
		List<CatOrdenOd> entidades = super
				.executeFindQuery("select entidad from CatOrdenOd entidad WHERE entidad.eliminado='0' AND entidad.idCatOrdenOd = "
						+ id);
		CatOrdenOd entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatOrdenOd(CatOrdenOd entidad) {
		boolean result = false;
		int res = super
				.executeUpdateQuery("UPDATE CatOrdenOd entidad SET entidad.eliminado = '1' WHERE entidad.idCatOrdenOd = "
						+ entidad.getIdCatOrdenOd()
						+ " AND entidad.eliminado = '0'");
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

}
