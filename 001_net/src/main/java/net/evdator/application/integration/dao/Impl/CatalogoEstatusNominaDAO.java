/*
 * Queries and soft-deletes CatEstatusNom catalog rows through GenericDao, treating eliminado '0'
 * as live and '1' as deleted. findByExample filters live rows by idEstatusNomina and by an
 * upper-cased description substring. findByIdCatEstatusNom returns null when nothing matches, and
 * deleteCatEstatusNom reports whether exactly one row was flagged.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstatusNominaDAO;
import net.evdator.application.integration.entity.CatEstatusNom;
import net.evdator.common.gdao.GenericDao;

public class CatalogoEstatusNominaDAO extends GenericDao implements ICatalogoEstatusNominaDAO {
	
	public CatalogoEstatusNominaDAO(){
		super("net.evdator.application.integration.entity.CatEstatusNom");
	}
	
	@Override
	public List<Object> findByExample(Object object) {
				
		CatEstatusNom entity = (CatEstatusNom) object;
		String sql ="";
		if (entity == null) {
			return new ArrayList<Object>();
		}
		sql = " ent.eliminado = '0' ";
		if(null != entity.getIdEstatusNomina() ){
			// A value of 0 or less leaves idEstatusNomina out of the filter entirely.
			if(entity.getIdEstatusNomina().intValue() > 0 ){
				sql += " AND ent.idEstatusNomina = " + entity.getIdEstatusNomina();
			}
		}
		if(null != entity.getDescripcion()){
			if(!entity.getDescripcion().equals("")){
				// Upper-casing happens before the quotes are doubled, so the input 'pagada'
				// produces LIKE '%PAGADA%'.
				sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
			}
		}
		if (sql == "") {
			sql = "Select ent From CatEstatusNom ent";
		} else {
			sql = "Select ent From CatEstatusNom ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);		
		return super.executeFindQuery(sql);
	}
	
	@Override
	public List<CatEstatusNom> findAllCatEstatusNom() {
		List<CatEstatusNom> entidades = super.executeFindQuery("select entidad from CatEstatusNom entidad WHERE entidad.eliminado='0'");
		
		return entidades;
		
	}
	@Override
	public CatEstatusNom findByIdCatEstatusNom(Integer id) {
		List<CatEstatusNom> entidades = super.executeFindQuery("select entidad from CatEstatusNom entidad WHERE entidad.eliminado='0' AND entidad.idCatEstatusNom = "+id);
		
		// An unknown or soft-deleted id returns null instead of throwing.
		CatEstatusNom entidad = entidades.isEmpty() ? null : entidades.get(0);
		
		return entidad;
		
	}
	@Override
	public boolean deleteCatEstatusNom(CatEstatusNom entidad) {
		boolean result = false;
		// The eliminado = '0' guard means a second delete of the same row updates nothing and
		// returns false.
		int res = super.executeUpdateQuery("UPDATE CatEstatusNom entidad SET entidad.eliminado = '1' WHERE entidad.idCatEstatusNom = "+entidad.getIdCatEstatusNom()+" AND entidad.eliminado = '0'");
		if(res ==  1){
			result = true;
		}else{
			result = false;
		}
		
		return result;
		
	}
}
