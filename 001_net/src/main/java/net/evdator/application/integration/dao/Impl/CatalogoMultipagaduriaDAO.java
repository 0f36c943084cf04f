/*
 * Reads and soft-deletes CatMultipag rows by building HQL strings and passing them to the
 * inherited executeFindQuery and executeUpdateQuery. Every lookup except findByRamoPag keeps only
 * rows whose eliminado flag is '0'. deleteCatMultipag sets that flag to '1' instead of removing
 * the row, so deleted rows drop out of later finds. Text values are embedded as quoted literals
 * with single quotes doubled, and numeric ids are concatenated directly.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMultipagaduriaDAO;
import net.evdator.application.integration.entity.CatMultipag;
import net.evdator.common.gdao.GenericDao;

public class CatalogoMultipagaduriaDAO extends GenericDao implements
		ICatalogoMultipagaduriaDAO {

	public CatalogoMultipagaduriaDAO() {
		super("net.evdator.application.integration.entity.CatMultipag");
	}

	@Override
	public List<Object> findByExample(Object object) {
		CatMultipag entity = (CatMultipag)object;
		String sql="";
		
		if (entity == null) {
			return new ArrayList<Object>();
		}
		
		sql=" ent.eliminado = '0' ";
		if(entity.getIdCatMultipag() != null && entity.getIdCatMultipag() > 0 && !sql.equals("")){
			sql += " AND ent.idCatMultipag = " + entity.getIdCatMultipag();
		} else if(entity.getIdCatMultipag() != null && entity.getIdCatMultipag() > 0 && sql.equals("")){
			sql += " ent.idCatMultipag = " + entity.getIdCatMultipag();
		}
		if(entity.getCatPagaduria() != null && !entity.getCatPagaduria().getId().getIdCatPagaduria().equals("") && !sql.equals("")){
			sql += " AND ent.catPagaduria.id.idCatPagaduria = '" + String.valueOf(entity.getCatPagaduria().getId().getIdCatPagaduria()).replace("'", "''") + "'";
		} else if(entity.getCatPagaduria() != null && !entity.getCatPagaduria().getId().getIdCatPagaduria().equals("") && sql.equals("")){
			sql += " ent.catPagaduria.id.idCatPagaduria = '" + String.valueOf(entity.getCatPagaduria().getId().getIdCatPagaduria()).replace("'", "''") + "'";
		}
		// The ramo clause needs catRamo to be set as well as a positive idCatRamo in the
		// pagaduria's id; when catRamo is null, the ramo is not filtered on.
		if(entity.getCatPagaduria() != null && entity.getCatPagaduria().getCatRamo() != null && entity.getCatPagaduria().getId().getIdCatRamo() > 0 && !sql.equals("")){
			sql += " AND ent.catPagaduria.id.idCatRamo = " + entity.getCatPagaduria().getId().getIdCatRamo();
		} else if(entity.getCatPagaduria() != null && entity.getCatPagaduria().getCatRamo() != null && entity.getCatPagaduria().getId().getIdCatRamo() > 0 && sql.equals("")){
			sql += " ent.catPagaduria.id.idCatRamo = " + entity.getCatPagaduria().getId().getIdCatRamo();
		}
		
		if (sql == "") {
			sql = "Select ent " + "From CatMultipag ent";
		} else {
			sql = "Select ent " + "From CatMultipag ent " + "Where "
					+ sql;
		}
		return super.executeFindQuery(sql);
	}
	
	/**
	 * Fetches each row's catPagaduria in the same query; the WHERE equality on the joined
	 * pagaduria also leaves out rows that have none.
	 */
	public List<CatMultipag> findAllCatMultipag()  {
		List<CatMultipag> entidades = (List<CatMultipag>) super.executeFindQuery("select entidad from CatMultipag entidad "+
				 " left join fetch  entidad.catPagaduria paga  WHERE " +
				 "	paga.id.idCatPagaduria = entidad.catPagaduria.id.idCatPagaduria and entidad.eliminado='0'");
		return entidades;
	}
	public CatMultipag findByIdCatMultipag(Integer id)  {
		List<CatMultipag> entidades = (List<CatMultipag>) super.executeFindQuery("select entidad from CatMultipag entidad WHERE entidad.eliminado='0' AND entidad.idCatMultipag = " + id);
		// Null when no undeleted row has this id.
		CatMultipag entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}
	
	public boolean deleteCatMultipag(CatMultipag entidad)  {
		boolean result = false;
		// True only when exactly one row changed; an id that is already deleted or unknown gives
		// false.
		int res = super.executeUpdateQuery("UPDATE CatMultipag entidad SET entidad.eliminado = '1' WHERE entidad.idCatMultipag = " 
				+ entidad.getIdCatMultipag() + " AND entidad.eliminado = '0'");
		if(res==1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}
	
	
	/**
	 * Returns every row sharing the idMultipag of the row that matches this ramo and pagaduria,
	 * limited to the same ramo, with catPagaduria fetched and no eliminado filter. A null
	 * pagaduria becomes the text 'null' through String.valueOf.
	 */
	public List<CatMultipag> findByRamoPag(int ramo, String pagaduria)  {
		CatMultipag entidad = new CatMultipag();
		StringBuilder query = new StringBuilder();
		query.append("SELECT ent FROM CatMultipag ent LEFT JOIN FETCH ent.catPagaduria ")
			.append("WHERE ent.idMultipag= (SELECT ent.idMultipag FROM  ")
			.append("CatMultipag ent WHERE ")
			.append("ent.catPagaduria.id.idCatRamo="+ramo+" AND ent.catPagaduria.id.idCatPagaduria='"+String.valueOf(pagaduria).replace("'", "''")+"')")
			.append(" AND ent.catPagaduria.id.idCatRamo="+ramo);
		return (List<CatMultipag>) super.executeFindQuery(query.toString());
	}
	
}
