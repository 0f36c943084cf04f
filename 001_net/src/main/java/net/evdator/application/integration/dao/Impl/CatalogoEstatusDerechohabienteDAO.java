/*
 * Reads and soft-deletes CatEstatus rows by building JPQL strings and passing them to the
 * inherited GenericDao query methods. Every query requires eliminado = 'F', so a row set to 'T' by
 * deleteCatEstatus no longer appears in any lookup. Embedded text has its single quotes doubled.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstatusDerechohabienteDAO;
import net.evdator.application.integration.entity.CatEstatus;
import net.evdator.common.gdao.GenericDao;

/**
 * The Class CatalogoEstatusDerechohabienteDAO.
 */
public class CatalogoEstatusDerechohabienteDAO extends GenericDao implements ICatalogoEstatusDerechohabienteDAO {
	
	
	/**
	 * Constructor.
	 */
	public CatalogoEstatusDerechohabienteDAO(){
		super("net.evdator.application.integration.entity.CatEstatus");
	}

	@Override
	public List<Object> findByExample(Object object) {
				
		CatEstatus entity = (CatEstatus) object;
		String sql ="";
		if (entity == null) {
			return new ArrayList<Object>();
		}
		sql = " ent.eliminado = 'F' ";
		// A null or empty field adds no filter. Each non-empty field adds a substring LIKE match,
		// so an idCatEstatus of "A" also matches "BA".
		if(null != entity.getIdCatEstatus() ){
			if(!entity.getIdCatEstatus().equals("") ){
				// Doubling quotes keeps the value inside the literal: "O'Neil" becomes "O''Neil".
				sql += " AND ent.idCatEstatus LIKE '%" + entity.getIdCatEstatus().replace("'", "''") +"%' ";
			}
		}
		if(null != entity.getDescripcion()){
			if(!entity.getDescripcion().equals(""))	{
				sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().replace("'", "''") + "%' ";
			}
		}
		if (sql == "") {
			sql = "Select ent From CatEstatus ent";
		} else {
			sql = "Select ent From CatEstatus ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);		
		return super.executeFindQuery(sql);
	}
	
	@Override
	public List<CatEstatus> findAllCatEstatus() {
		List<CatEstatus> entidades = super.executeFindQuery("select entidad from CatEstatus entidad WHERE entidad.eliminado='F'");
		
		return entidades;
		
	}
	@Override
	public CatEstatus findByIdCatEstatus(String id) {
		List<CatEstatus> entidades = super.executeFindQuery("select entidad from CatEstatus entidad WHERE entidad.eliminado='F' AND entidad.idCatEstatus = '" + id.replace("'", "''") + "'");
		
		// The id must match an active row; on an empty result, get(0) throws instead of returning
		// null.
		CatEstatus entidad = entidades.get(0);
		
		return entidad;
		
	}
	@Override
	public boolean deleteCatEstatus(CatEstatus entidad) {
		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE CatEstatus entidad SET entidad.eliminado = 'T' WHERE entidad.idCatEstatus = '"+entidad.getIdCatEstatus().replace("'", "''")+"' AND entidad.eliminado = 'F'");
		// An unknown or already deleted id updates zero rows, which gives false.
		if(res ==  1){
			result = true;
		}else{
			result = false;
		}
		
		return result;
		
	}
	
}
