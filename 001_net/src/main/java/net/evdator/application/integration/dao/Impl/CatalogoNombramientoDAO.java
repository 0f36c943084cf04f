/*
 * Reads and soft-deletes CatNombramiento rows through HQL strings run by the inherited
 * executeFindQuery and executeUpdateQuery. All lookups except findDuplicate keep only rows with
 * eliminado '0'. deleteCatNombramiento sets that flag to '1' rather than removing the row.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoNombramientoDAO;
import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.common.gdao.GenericDao;

public class CatalogoNombramientoDAO extends GenericDao implements ICatalogoNombramientoDAO {

	public CatalogoNombramientoDAO() {
		super("net.evdator.application.integration.entity.CatNombramiento");
	}

	@Override
	public List<Object> findByExample(Object object) {
		CatNombramiento entity = (CatNombramiento)object;
		String sql="";
		
		if (entity == null) {
			return new ArrayList<Object>();
		}
		
		sql=" ent.eliminado = '0' ";
		
		if(entity.getIdCatNombramiento() != null && entity.getIdCatNombramiento() > 0){
			sql += " AND ent.idCatNombramiento = " + entity.getIdCatNombramiento();
		}
		
		if(entity.getIdNombramiento() != null && entity.getIdNombramiento() > 0){
			sql += " AND ent.idNombramiento = " + entity.getIdNombramiento();
		}
		
		if(entity.getIdNombramientoAv() != null && entity.getIdNombramientoAv() > 0){
			sql += " AND ent.idNombramientoAv = " + entity.getIdNombramientoAv();
		}
		
		if(entity.getDescripcion() != null && !entity.getDescripcion().equals("")){
			// The description is upper-cased and matched as a substring, so "jefe" becomes LIKE
			// '%JEFE%'.
			sql += " AND ent.descripcion LIKE '%" + (entity.getDescripcion().toUpperCase().replace("'", "''")) + "%' ";
		}
		
		if (sql == "") {
			sql = "Select ent " + "From CatNombramiento ent";
		} else {
			sql = "Select ent " + "From CatNombramiento ent " + "Where "
					+ sql;
		}
		
		// Logs the query to standard output.
		System.out.println("Ejecutando query : "+sql);
		
		return super.executeFindQuery(sql);
	}

	/**
	 * Returns every row, deleted ones included, whose idNombramientoAv equals the example's, so a
	 * non-empty result means that value is already in use.
	 */
	public List<CatNombramiento> findDuplicate(Object object)  {
		CatNombramiento entity = (CatNombramiento)object;
		List<CatNombramiento> existen = (List<CatNombramiento>) super.executeFindQuery("select entidad from CatNombramiento entidad WHERE entidad.idNombramientoAv = "+ entity.getIdNombramientoAv());
		return existen;
	}
	
	public List<CatNombramiento> findAllCatNombramiento()  {
		List<CatNombramiento> entidades = (List<CatNombramiento>) super.executeFindQuery("select entidad from CatNombramiento entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
	
	public CatNombramiento findByIdCatNombramiento(Integer id)  {
		List<CatNombramiento> entidades = (List<CatNombramiento>) super.executeFindQuery("select entidad from CatNombramiento entidad WHERE entidad.eliminado='0' AND entidad.idCatNombramiento = " + id);
		// Null when no undeleted row has this id.
		CatNombramiento entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}
	
	public boolean deleteCatNombramiento(CatNombramiento entidad)  {
		boolean result = false;
		// True only when exactly one row changes; an id that is already deleted or unknown gives
		// false.
		int res = super.executeUpdateQuery("UPDATE CatNombramiento entidad SET entidad.eliminado = '1' WHERE entidad.idCatNombramiento = "
				+ entidad.getIdCatNombramiento() + " AND entidad.eliminado = '0'");
		if(res==1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

}
