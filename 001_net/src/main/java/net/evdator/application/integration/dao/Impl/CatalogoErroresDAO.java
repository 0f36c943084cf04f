/*
 * Searches, lists, fetches by id and soft-deletes CatError rows through GenericDao's HQL helpers.
 * Reads see only rows with eliminado '0', and deletion sets the flag to '1'.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoErroresDAO;
import net.evdator.application.integration.entity.CatError;
import net.evdator.common.gdao.GenericDao;

public class CatalogoErroresDAO extends GenericDao implements
		ICatalogoErroresDAO {

	public CatalogoErroresDAO() {
		super("net.evdator.application.integration.entity.CatError");
	}
	
	@Override
	public List<Object> findByExample(Object object) {
		
		// A different type fails this cast, and a null sample returns an empty list without a
		// query.
		CatError entity = (CatError) object;
		String sql = "";
		
		if (entity == null) {
			return new ArrayList<Object>();
		}
		sql = " ent.eliminado = '0' ";  
		
		// A null or non-positive id adds no filter.
		if (entity.getIdCatError() != null && entity.getIdCatError()>0){
			sql += " AND ent.idCatError = " + entity.getIdCatError();
		}
		
		// The description is matched as an upper-cased substring: red becomes LIKE '%RED%'.
		if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
			sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
		}
		
		if (sql == "") {
			sql = "Select ent From CatError ent";
		} else {
			sql = "Select ent From CatError ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);

	}


	@Override
	public List<CatError> findAllCatError() {
		List<CatError> entidades = super
				.executeFindQuery("select entidad from CatError entidad WHERE entidad.eliminado='0'");
		return entidades;
	}

	@Override
	public CatError findByIdCatError(Integer id) {
		List<CatError> entidades = super
				.executeFindQuery("select entidad from CatError entidad WHERE entidad.eliminado='0' AND entidad.idCatError = "
						+ id);
		// No live match gives null rather than an exception.
		CatError entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatError(CatError entidad) {
		boolean result;
		// True only when exactly one live row was flagged. An already deleted id yields false.
		int res = super
				.executeUpdateQuery("UPDATE CatError entidad SET entidad.eliminado = '1' WHERE entidad.idCatError = "
						+ entidad.getIdCatError()
						+ " AND entidad.eliminado = '0'");
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

}
