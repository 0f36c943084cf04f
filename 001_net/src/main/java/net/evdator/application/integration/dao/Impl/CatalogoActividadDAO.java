/*
 * Data access for the CatActividad catalog on GenericDao, where eliminado '0' marks live rows and
 * '1' deleted ones. Every read filters on '0', and deleting sets '1'. Queries are JPQL text passed
 * to executeFindQuery or executeUpdateQuery.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoActividadDAO;
import net.evdator.application.integration.entity.CatActividad;
import net.evdator.common.gdao.GenericDao;

public class CatalogoActividadDAO extends GenericDao implements ICatalogoActividadDAO{

public CatalogoActividadDAO(){
		super("net.evdator.application.integration.entity.CatActividad");
	}

	public List<CatActividad> findByExample(CatActividad object) {
		CatActividad entity=object;
		String sql = "";
		// A null example finds nothing.
		if (entity == null) {
			return new ArrayList<CatActividad>();
		}


		// sql is never empty after this line, so the Where branch below always runs and deleted
		// rows are never returned.
		sql=" ent.eliminado = '0' ";
		if(entity.getIdCatActividad() !=null && entity.getIdCatActividad()>0){
			sql += " AND ent.idCatActividad = " + entity.getIdCatActividad();
		}

		if(entity.getDescripcion() !=null && !entity.getDescripcion().equals("")){
			sql += " AND ent.descripcion LIKE '%" + String.valueOf(entity.getDescripcion()).replace("'", "''") + "%' ";
		}

		if(entity.getTipoActividad() !=null && !entity.getTipoActividad().equals("")){
			// Activity type, like the description, matches anywhere in the text, with quotes
			// doubled.
			sql += " AND ent.tipoActividad LIKE '%" + String.valueOf(entity.getTipoActividad()).replace("'", "''") + "%' ";
		}

		if (sql == "" ){
			sql = "Select ent From CatActividad ent";
		} else {
			sql = "Select ent From CatActividad ent Where " +  sql;
		}
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	public List<CatActividad> findAllCatActividad() {
		List<CatActividad> entidades = super.executeFindQuery("select entidad from CatActividad entidad WHERE entidad.eliminado='0'");
		return entidades;
	}

	public CatActividad findByIdCatActividad(Integer id){

		List<CatActividad> entidades = super.executeFindQuery("select entidad from CatActividad entidad WHERE entidad.eliminado='0' AND entidad.idCatActividad = " + id);
		// null when the id does not exist or the row is deleted.
		CatActividad entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	public boolean deleteCatActividad(CatActividad entidad){
		boolean result = false;
		// The eliminado = '0' guard means deleting an already deleted row changes nothing, so the
		// method returns false.
		int res = super.executeUpdateQuery("UPDATE CatActividad entidad SET entidad.eliminado = '1' WHERE entidad.idCatActividad = "
        	+ entidad.getIdCatActividad() + " AND entidad.eliminado = '0'");

    	if (res == 1){result=true;}else{result = false;}

    	return result;
	}
}
