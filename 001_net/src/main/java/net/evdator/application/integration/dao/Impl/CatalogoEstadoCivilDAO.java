/*
 * Searches, lists, fetches by id and soft-deletes CatEstadoCivil rows through GenericDao's HQL
 * helpers. This catalog marks live rows with eliminado 'F' and deleted ones with 'T', not the
 * '0'/'1' pair of the sibling DAOs, so any query added here must use the same letters.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstadoCivilDAO;
import net.evdator.application.integration.entity.CatEstadoCivil;
import net.evdator.common.gdao.GenericDao;

public class CatalogoEstadoCivilDAO extends GenericDao implements
		ICatalogoEstadoCivilDAO {

	public CatalogoEstadoCivilDAO() {
		super("net.evdator.application.integration.entity.CatEstadoCivil");
	}

	@Override
	public List<Object> findByExample(Object object) {
		CatEstadoCivil entity = (CatEstadoCivil) object;
		String sql = "";
		
		if (entity == null) {
			return new ArrayList<Object>();
		}
		sql = " ent.eliminado = 'F' ";  
		
		// The string id is a substring match here, so a sample id of C also finds every other id
		// that contains C. findByIdCatEstadoCivil does the exact lookup.
		if (entity.getIdCatEstadoCivil() != null && !entity.getIdCatEstadoCivil().equals("")){
			sql += " AND ent.idCatEstadoCivil LIKE '%" + entity.getIdCatEstadoCivil().replace("'", "''") + "%' ";
		}
		
		if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
			sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().replace("'", "''") + "%' ";
		}
		
		if (sql == "") {
			sql = "Select ent From CatEstadoCivil ent";
		} else {
			sql = "Select ent From CatEstadoCivil ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);

	}
	
	@Override
	public List<CatEstadoCivil> findAllCatEstadoCivil() {
		List<CatEstadoCivil> entidades = super
				.executeFindQuery("select entidad from CatEstadoCivil entidad WHERE entidad.eliminado='F'");
		return entidades;
	}

	@Override
	public CatEstadoCivil findByIdCatEstadoCivil(String id) {
		// Exact match on the quoted id, where a null id becomes the literal 'null'. An unknown or
		// deleted id leaves the list empty, and get(0) then throws IndexOutOfBoundsException.
		List<CatEstadoCivil> entidades = super
				.executeFindQuery("select entidad from CatEstadoCivil entidad WHERE entidad.eliminado='F' AND entidad.idCatEstadoCivil = '"
						+ String.valueOf(id).replace("'", "''") + "'");
		CatEstadoCivil entidad = entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatEstadoCivil(CatEstadoCivil entidad) {
		boolean result;
		// Changes the flag from F to T and returns true only when exactly one live row changed.
		int res = super
				.executeUpdateQuery("UPDATE CatEstadoCivil entidad SET entidad.eliminado = 'T' WHERE entidad.idCatEstadoCivil = '"
						+ String.valueOf(entidad.getIdCatEstadoCivil()).replace("'", "''")
						+ "' AND entidad.eliminado = 'F'");
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}


}
