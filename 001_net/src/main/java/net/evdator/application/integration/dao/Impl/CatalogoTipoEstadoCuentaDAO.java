/*
 * Reads and soft-deletes account-statement-type catalogue rows (CatTipoEdoCta) with HQL strings
 * run through the GenericDao helpers. Deletion sets eliminado to '1', and reads keep only rows
 * whose eliminado is '0'. findDuplicate is the exception: it looks up idTipoEdoCta among all rows.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoEstadoCuentaDAO;
import net.evdator.application.integration.entity.CatTipoEdoCta;
import net.evdator.common.gdao.GenericDao;

public class CatalogoTipoEstadoCuentaDAO extends GenericDao implements ICatalogoTipoEstadoCuentaDAO {

	public CatalogoTipoEstadoCuentaDAO() {
		super("net.evdator.application.integration.entity.CatTipoEdoCta");
	}

	/**
	 * Appends one AND per set field to the fixed eliminado '0' condition, and ids count only above
	 * zero. descripcion is uppercased and matched as a substring, with single quotes doubled.
	 */
	public List<Object> findByExample(Object object) {
		
		CatTipoEdoCta entity = (CatTipoEdoCta) object;
		String sql = "";

		// A null example returns an empty list without running any query.
		if (entity == null) {
			return new ArrayList<Object>();
		}
		
		sql = " ent.eliminado = '0' ";

		if (entity.getIdCatTipoEdoCta() != null && entity.getIdCatTipoEdoCta() > 0) {
			sql += " AND ent.idCatTipoEdoCta = " +  entity.getIdCatTipoEdoCta();
		}

		if (entity.getIdTipoEdoCta() != null && entity.getIdTipoEdoCta() > 0) {
			sql += " AND ent.idTipoEdoCta = " +  entity.getIdTipoEdoCta();
		}

		// Se duplican las comillas simples para que el valor no rompa la consulta
		if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
			sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
		}

		// An eliminado value from the example is combined with the fixed '0' condition, so an
		// example eliminado of '1' returns no rows.
		if (entity.getEliminado() != null && !entity.getEliminado().equals("")) {
			sql += " AND ent.eliminado LIKE '%" + entity.getEliminado().replace("'", "''") + "%' ";
		}

		if (sql == "") {
			sql = "Select ent From CatTipoEdoCta ent";
		} else {
			sql = "Select ent From CatTipoEdoCta ent " +
				   "Where " + sql;
		}
		
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
	
		
	}

	/**
	 * Returns the first row with the example's idTipoEdoCta, deleted or not, or null when none
	 * exists. Callers therefore get the clashing row itself rather than a flag.
	 */
	public CatTipoEdoCta findDuplicate(Object object) {
	
		CatTipoEdoCta entity = (CatTipoEdoCta) object;
		
		System.out.println("ID a buscar: " + entity.getIdTipoEdoCta());
		
		List<CatTipoEdoCta> existen = super.executeFindQuery("select entidad from CatTipoEdoCta entidad " +
						                                        	"WHERE entidad.idTipoEdoCta = " + entity.getIdTipoEdoCta());
		
		
		if (!existen.isEmpty()){
			
			return existen.get(0);
		} else {
			
			return null;
		}
		
	
	}
	
	@SuppressWarnings("unchecked")
	public List<CatTipoEdoCta> findAllCatTipoEdoCta() {
		
		List<CatTipoEdoCta> entidades = super.executeFindQuery("select entidad from CatTipoEdoCta entidad " +
						                                        	"WHERE entidad.eliminado='0'");
		return entidades;	
	
	}


	@SuppressWarnings("unchecked")
	public CatTipoEdoCta findByIdCatTipoEdoCta(Integer id) {

		List<CatTipoEdoCta> entidades = super.executeFindQuery("select entidad from CatTipoEdoCta entidad " +
						                                        	"WHERE entidad.eliminado='0' AND entidad.idCatTipoEdoCta = " + id);
	
		// Null when the id has no active row.
		CatTipoEdoCta entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	
	}

	public boolean deleteCatTipoEdoCta(CatTipoEdoCta entidad) {
		
		boolean result = false;
		// Only a row still marked '0' is updated, so the result is true only when exactly one row
		// changed; a missing id or an already deleted row gives false.
		int res = super.executeUpdateQuery("UPDATE CatTipoEdoCta entidad SET entidad.eliminado = '1' WHERE entidad.idCatTipoEdoCta = "
				                     + entidad.getIdCatTipoEdoCta() + " AND entidad.eliminado = '0'");
		if (res == 1){
			result = true;
		}else{
			result = false;
		}
		
		return result;
	}

}
