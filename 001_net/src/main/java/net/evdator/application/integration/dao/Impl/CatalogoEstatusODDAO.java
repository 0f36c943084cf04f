/*
 * Queries and soft-deletes CatEstatusOd catalog rows through GenericDao. Reads keep only rows with
 * eliminado '0'. findByExample adds optional id and description filters, and findByIdCatEstatusOd
 * returns the first match or null.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstatusODDAO;
import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.common.gdao.GenericDao;

public class CatalogoEstatusODDAO extends GenericDao implements ICatalogoEstatusODDAO {
	

	
	/**
	 * Constructor.
	 */
	public CatalogoEstatusODDAO(){
		super("net.evdator.application.integration.entity.CatEstatusOd");
	}

	@Override
	public List<Object> findByExample(Object object) {
				
		CatEstatusOd entity = (CatEstatusOd) object;
		String sql ="";
		if (entity == null) {
			return new ArrayList<Object>();
		}
		sql = " ent.eliminado = '0' ";
		if(null != entity.getIdCatEstatusOd() ){
			// Only positive ids filter; with null, 0 or a negative id, every live row is returned,
			// subject only to the description filter.
			if(entity.getIdCatEstatusOd().intValue() > 0 ){
				sql += " AND ent.idCatEstatusOd = " + entity.getIdCatEstatusOd();
			}
		}
		if(null != entity.getDescripcion()){
			if(!entity.getDescripcion().equals("")){
				// Unlike the DAOs that upper-case their search text, this one sends the
				// description in its original case, with only single quotes doubled.
				sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().replace("'", "''") + "%' ";
			}
		}
		if (sql == "") {
			sql = "Select ent From CatEstatusOd ent";
		} else {
			sql = "Select ent From CatEstatusOd ent Where " + sql;
		}
		// Every generated query is printed to standard output before it runs.
		System.out.println("Ejecutando query : " + sql);		
		return super.executeFindQuery(sql);
	}
	
	@Override
	public List<CatEstatusOd> findAllCatEstatusOd() {
		List<CatEstatusOd> entidades = super.executeFindQuery("select entidad from CatEstatusOd entidad WHERE entidad.eliminado='0'");
		
		return entidades;
		
	}
	@Override
	public CatEstatusOd findByIdCatEstatusOd(Integer id) {
		List<CatEstatusOd> entidades = super.executeFindQuery("select entidad from CatEstatusOd entidad WHERE entidad.eliminado='0' AND entidad.idCatEstatusOd = "+id);
		
		// Null means there is no live row with that id.
		CatEstatusOd entidad = entidades.isEmpty() ? null : entidades.get(0);
		
		return entidad;
		
	}
	@Override
	public boolean deleteCatEstatusOd(CatEstatusOd entidad) {
		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE CatEstatusOd entidad SET entidad.eliminado = 'T' WHERE entidad.idCatEstatusOd = "+entidad.getIdCatEstatusOd()+" AND entidad.eliminado = '0'");
		// Success means exactly one row was updated.
		if(res ==  1){
			result = true;
		}else{
			result = false;
		}
		
		return result;
		
	}
	
}
