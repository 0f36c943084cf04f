/*
 * Searches, lists and soft-deletes CatOperacion rows through the typed GenericDao, so results come
 * back as List<CatOperacion> without casts. All reads keep only rows with eliminado = '0', which
 * deleteCatOperacion changes to '1'.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoOperacionDAO;
import net.evdator.application.integration.entity.CatOperacion;
import net.evdator.common.gdao.GenericDao;

public class CatalogoOperacionDAO extends GenericDao<CatOperacion, Integer> implements ICatalogoOperacionDAO {

	public CatalogoOperacionDAO() {
		super("net.evdator.application.integration.entity.CatOperacion");
	}

	@Override
	public List<CatOperacion> findByExample(CatOperacion entity) {
		if(entity == null){
			return new ArrayList<CatOperacion>();
		}else{
			StringBuilder sql = new StringBuilder("SELECT ent FROM CatOperacion ent WHERE ent.eliminado='0' ");
			if(entity.getDescripcion() != null && !entity.getDescripcion().equals("")){
				sql.append(" AND ent.descripcion='");
				sql.append(entity.getDescripcion().replace("'", "''"));
				sql.append("'");
			}
			return super.executeFindQuery(sql.toString());
		}
	}

	@Override
	public List<CatOperacion> findAll() {
		List<CatOperacion> entidades = super.executeFindQuery("SELECT ent FROM CatOperacion ent WHERE ent.eliminado='0'");
		return entidades;
	}

	@Override
	public boolean deleteCatOperacion(CatOperacion entidad) {
		int res = super.executeUpdateQuery("UPDATE CatOperacion ent SET ent.eliminado = '1' WHERE ent.idCatOperacion = " + entidad.getIdCatOperacion() + " AND ent.eliminado = '0'");
		if (res == 1){
			return true;
		}else{
			return false;
		}
	}
}
