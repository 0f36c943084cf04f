/*
 * Queries and soft-deletes CatEstatusDev catalog rows through GenericDao. Rows with eliminado '0'
 * are live: every read filters on that value, and delete sets it to '1' instead of removing the
 * row. findByExample narrows the live set by whichever example fields are filled, and the id
 * lookup returns null when nothing matches.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstatusDevolucionDAO;
import net.evdator.application.integration.entity.CatEstatusDev;
import net.evdator.common.gdao.GenericDao;

/**
 * The Class CatalogoEstatusDevolucionDAO.
 */
public class CatalogoEstatusDevolucionDAO extends GenericDao implements ICatalogoEstatusDevolucionDAO {
	
	/**
	 * Constructor.
	 */
	public CatalogoEstatusDevolucionDAO(){
		super("net.evdator.application.integration.entity.CatEstatusDev");
	}

	@Override
	public List<Object> findByExample(Object object) {
			
		CatEstatusDev entity = (CatEstatusDev) object;
		String sql ="";
		if (entity == null) {
			return new ArrayList<Object>();
		}
		// The live-row condition always comes first, so each optional criterion below is appended
		// with AND.
		sql = " ent.eliminado = '0' ";
		if(null != entity.getIdCatEstatusDev() ){
			// Ids of zero or below count as "not set", so an example left with default numeric
			// values matches every live row.
			if(entity.getIdCatEstatusDev().intValue() > 0 ){
				sql += " AND ent.idCatEstatusDev = " + entity.getIdCatEstatusDev();
			}
		}
		if(null != entity.getIdEstatusDev() ){
			if(entity.getIdEstatusDev().intValue() > 0 ){
				sql += " AND ent.idEstatusDev = " + entity.getIdEstatusDev();
			}
		}
		if(null != entity.getDescripcion()){
			if(!entity.getDescripcion().equals("")){
				// The description is matched as a substring, and single quotes are doubled so a
				// value such as D'Ávila stays inside the string literal.
				sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().replace("'", "''") + "%' ";
			}
		}
		if (sql == "") {
			sql = "Select ent From CatEstatusDev ent";
		} else {
			sql = "Select ent From CatEstatusDev ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);	
		return super.executeFindQuery(sql);
	}
	
	@Override
	public List<CatEstatusDev> findAllCatEstatusDev() {
		List<CatEstatusDev> entidades = super.executeFindQuery("select entidad from CatEstatusDev entidad WHERE entidad.eliminado='0'");
		
		return entidades;
		
	}
	
	@Override
	public CatEstatusDev findByIdCatEstatusDev(Integer id) {
		List<CatEstatusDev> entidades = super.executeFindQuery("select entidad from CatEstatusDev entidad WHERE entidad.eliminado='0' AND entidad.idCatEstatusDev = "+id);
		
		// Returns null instead of throwing when the id is unknown or already soft-deleted.
		if(null!=entidades && entidades.size()>0)
			return entidades.get(0);
		else
			return null;		
	}
	
	@Override
	public boolean deleteCatEstatusDev(CatEstatusDev entidad) {
		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE CatEstatusDev entidad SET entidad.eliminado = '1' WHERE entidad.idCatEstatusDev = "+entidad.getIdCatEstatusDev()+" AND entidad.eliminado = '0'");
		// The extra eliminado = '0' condition means a repeated delete updates nothing and returns
		// false.
		if(res ==  1){
			result = true;
		}else{
			result = false;
		}
		
		return result;
		
	}
	
}
