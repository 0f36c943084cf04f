/*
 * Data access for the CatTDireccion catalog on GenericDao: find by example, list all, find one by
 * id, and rewrite a row's description. Each builds JPQL text and passes it to executeFindQuery or
 * executeUpdateQuery.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatTDireccionDAO;
import net.evdator.application.integration.entity.CatTDireccion;
import net.evdator.common.gdao.GenericDao;

public class CatTDireccionDAO  extends GenericDao implements ICatTDireccionDAO {
	public CatTDireccionDAO(){
		super("net.evdator.application.integration.entity.CatTDireccion");
	}
	
	public List<CatTDireccion> findByExample(CatTDireccion entity) {
		String sql = "";
		// A null example finds nothing, and an example with no filter set returns every row.
		if (entity == null) {
			return new ArrayList<CatTDireccion>();
		}
		
		sql = "";
		if(entity.getIdCatTDireccion() != null &&  entity.getIdCatTDireccion() > 0){
			sql += " AND ent.idCatTDireccion = " + entity.getIdCatTDireccion();
		}

		if(entity.getDescripcion() != null &&  !entity.getDescripcion().equals("")){
			// The description matches anywhere in the text, with single quotes doubled so the JPQL
			// literal stays closed.
			sql += " AND ent.descripcion LIKE '%" + String.valueOf(entity.getDescripcion()).replace("'", "''") + "%' ";
		}
		
		// An always-true test, so each filter can be appended starting with AND.
		String condiciones = "WHERE ent.idCatTDireccion=ent.idCatTDireccion";
		
		// With no filter, sql still refers to the "" literal, so this branch runs; both branches
		// give the same query apart from spacing.
		if (sql == "" ){
			sql = "Select ent From CatTDireccion ent " + condiciones;
		} else {
			sql = "Select ent From CatTDireccion ent  " +  condiciones + sql;
				
		}
		System.out.println("Ejecutando query : " + sql);	
		return super.executeFindQuery(sql);
	}
	
	public List<CatTDireccion> findAllCatTDireccion() {
		List<CatTDireccion> entidades = super.executeFindQuery("select entidad from  CatTDireccion entidad ");
		return entidades;
	}
	
	public CatTDireccion findByIdCatTDireccion(Integer id){
		// When no row has the id, this new empty entity is returned rather than null.
		CatTDireccion entidad = new CatTDireccion();
		List<CatTDireccion> entidades = super.executeFindQuery("select entidad from CatTDireccion entidad  WHERE entidad.idCatTDireccion = " + id);
		if(entidades.size() > 0){
			entidad = entidades.get(0);
		}		
		return entidad;
	}
	
	

	public boolean updateCatTDireccion(CatTDireccion entidad){
		boolean result = false;	
		// The id is set to itself. String.valueOf writes a null description as the text null.
		int res = super.executeUpdateQuery(
			"UPDATE CatTDireccion entidad SET  entidad.idCatTDireccion = "+
			entidad.getIdCatTDireccion() + " , "+
			" entidad.descripcion = '"+
			String.valueOf(entidad.getDescripcion()).replace("'", "''") + "'  "+
			" WHERE entidad.idCatTDireccion = " + entidad.getIdCatTDireccion() );
		// True only when exactly one row changed.
		if (res == 1){result=true;}else result = false;
		return result;
	}	
}
