/*
 * Reads and soft-deletes rows of the CatMotFacExt catalog through a GenericDao typed to
 * CatMotFacExt with Integer keys. Finders return only rows whose eliminado is '0'.
 * deleteCatMotFacExt marks a live row by setting its eliminado to '1', after which no finder here
 * returns it.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMotivoFactorExternoDAO;
import net.evdator.application.integration.entity.CatMotFacExt;
import net.evdator.common.gdao.GenericDao;

/**
 * Clase para acceso a datos de la entidad CatMotFacExt
 */
public class CatalogoMotivoFactorExternoDAO extends GenericDao<CatMotFacExt, Integer> implements
		ICatalogoMotivoFactorExternoDAO {


	public CatalogoMotivoFactorExternoDAO(){
		// Binds GenericDao to CatMotFacExt by its fully qualified class name.
		super("net.evdator.application.integration.entity.CatMotFacExt");
			
	}

	/**
	 * A null example yields an empty list; each set field adds an AND clause after the live-row
	 * condition.
	 */
	@SuppressWarnings("null")
	public List<CatMotFacExt> findByExample(CatMotFacExt entity) {
		String sql;
		
		if(entity==null){
			return new ArrayList<CatMotFacExt>();
		}
		
		sql = " ent.eliminado = '0' ";
		if (null!=entity && null!=entity.getIdCatMotFacExt() && entity.getIdCatMotFacExt()>0) {
			sql = sql + " AND ent.idCatMotFacExt = " + entity.getIdCatMotFacExt();
		}
		
		if (null!=entity && null!=entity.getDescripcion() && !entity.getDescripcion().equals("")) {
			// The description is matched as a substring as given, with single quotes doubled:
			// "a'b" gives LIKE '%a''b%'.
			sql = sql + " AND ent.descripcion LIKE '%" + String.valueOf(entity.getDescripcion()).replace("'", "''") + "%' ";
		}

		if (null!=entity && null!=entity.getEliminado() && !entity.getEliminado().equals("")) {
			// A set eliminado is ANDed with the fixed eliminado = '0', so both must hold.
			sql = sql + " AND ent.eliminado LIKE '%" + String.valueOf(entity.getEliminado()).replace("'", "''") + "%' ";
		}
		
		if(null!=sql && sql==""){
			sql="Select ent From CatMotFacExt ent";
		}else{
			sql="Select ent From CatMotFacExt ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
	}
	
	@SuppressWarnings("unchecked")
	public List<CatMotFacExt> findAllCatMotFacExt() {
		List<CatMotFacExt> entidades = super.executeFindQuery("select entidad from CatMotFacExt entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
		
	public CatMotFacExt findByIdCatMotFacExt(Integer id) {
		List<CatMotFacExt> entidades = super.executeFindQuery("select entidad from CatMotFacExt entidad WHERE entidad.eliminado='0' AND entidad.idCatMotFacExt = "+id);
		// Yields null when no live row has the id.
		CatMotFacExt entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	
	public boolean deleteCatMotFacExt(CatMotFacExt entidad){

		int res = super.executeUpdateQuery("UPDATE CatMotFacExt entidad SET entidad.eliminado = '1' WHERE entidad.idCatMotFacExt ='" + entidad.getIdCatMotFacExt() + "' AND entidad.eliminado = '0'");
		// True only when exactly one live row was marked deleted.
		if(res == 1){
			return true;
		} else {
			return false;
		}
	}


}
