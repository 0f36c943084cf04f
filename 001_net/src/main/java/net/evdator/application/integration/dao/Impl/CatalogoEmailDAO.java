/*
 * Searches, lists, fetches by id and soft-deletes CatEmail rows through GenericDao's HQL helpers.
 * Only rows with eliminado '0' are returned, and deleteCatEmail sets that flag to '1' rather than
 * removing the row.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEmailDAO;
import net.evdator.application.integration.entity.CatEmail;
import net.evdator.application.integration.entity.CatEmailId;
import net.evdator.common.gdao.GenericDao;

public class CatalogoEmailDAO extends GenericDao implements ICatalogoEmailDAO {
	
	public CatalogoEmailDAO(){
		super("net.evdator.application.integration.entity.CatEmail");
	}

	/**
	 * A null sample returns an empty list. Otherwise the id, subject and content filters are
	 * AND-ed onto the live-row condition. The text filters are LIKE '%value%' matches with quotes
	 * doubled and no upper-casing, unlike the sibling catalog DAOs.
	 */
	@Override
	public List<CatEmail> findByExample(CatEmail entity) {
		String sql = "";
		List<CatEmail> lista = new ArrayList<CatEmail>();
		if (entity == null) {
			return lista;
		}
 		sql = " ent.eliminado = '0' "; 
 		
		if (entity.getIdCatEmail() != null && entity.getIdCatEmail() > 0) {
			sql += " AND ent.idCatEmail = " + entity.getIdCatEmail();
		}
		
		if (entity.getTema() != null && !entity.getTema().equals("")) {
			sql += " AND ent.tema LIKE '%" + entity.getTema().replace("'", "''") + "%' ";
		}
		
		if (entity.getContenido() != null && !entity.getContenido().equals("")) {
			sql += " AND ent.contenido LIKE '%" + entity.getContenido().replace("'", "''") + "%' ";
		}
		
		
		
		if (sql == "") {
			sql = "Select ent From CatEmail ent";
		} else {
			sql = "Select ent From CatEmail ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		lista = super.executeFindQuery(sql);
		
		return lista;
	}
	
	
	@Override
	public List<CatEmail> findAllCatEmail() {
		System.out.println("--------------findAllCatEMail");
		List<CatEmail> entidades = super
				.executeFindQuery("select entidad from CatEmail entidad WHERE entidad.eliminado='0'");
		return entidades;
	}

	/**
	 * Reads only the numeric part of the CatEmailId. A missing or deleted email gives null instead
	 * of throwing.
	 */
	@Override
	public CatEmail findByIdCatEmail(CatEmailId id) {
		List<CatEmail> entidades = super
				.executeFindQuery("select entidad from CatEmail entidad WHERE entidad.eliminado='0' AND entidad.idCatEmail = " + id.getIdCatEmail());
		CatEmail entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatEmail(CatEmail entidad) {
		boolean result;
		// True only when exactly one live row was flagged. An already deleted or unknown id yields
		// false.
		int res = super
				.executeUpdateQuery("UPDATE CatEmail entidad SET entidad.eliminado = '1' WHERE entidad.idCatEmail = "
						+ entidad.getIdCatEmail()
						+ " AND entidad.eliminado = '0'");
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

}
