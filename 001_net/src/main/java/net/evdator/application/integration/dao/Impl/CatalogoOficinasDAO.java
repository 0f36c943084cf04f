/*
 * Reads, soft-deletes and checks for duplicate CatOficina rows using HQL strings passed to the
 * inherited executeFindQuery and executeUpdateQuery. Each office belongs to an administrative
 * unit, which belongs to a delegation, which belongs to a federal entity. The list queries fetch
 * that whole chain and keep an office only when it and all three of its parents have eliminado
 * '0'. Deletion sets only the office's own flag to '1', and the two duplicate checks match on
 * description and id, also counting deleted rows.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoOficinasDAO;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.common.gdao.GenericDao;

public class CatalogoOficinasDAO extends GenericDao implements ICatalogoOficinasDAO {

	public CatalogoOficinasDAO() {
		super("net.evdator.application.integration.entity.CatOficina");
	}

	@Override
	public List<Object> findByExample(Object object) {
		CatOficina entity = (CatOficina)object;
		String sql="";
		if (entity == null) {
			return new ArrayList<Object>();
		}
		
		if(entity.getIdCatOficina() != null && entity.getIdCatOficina() > 0){
			sql +=  " AND ent.idCatOficina = " + entity.getIdCatOficina();
		}
		
		if(entity.getCatUnidadAdmin() != null && entity.getCatUnidadAdmin().getIdCatUnidadAdmin() > 0){
			sql +=   " AND ent.catUnidadAdmin.idCatUnidadAdmin = " + entity.getCatUnidadAdmin().getIdCatUnidadAdmin();
		}
		
		if(entity.getDescripcion() != null && !entity.getDescripcion().equals("")){
			sql += " AND ent.descripcion LIKE '%" + (entity.getDescripcion().toUpperCase().replace("'", "''")) + "%' ";
		}
		
		// When no filter was appended, sql still refers to the empty literal, so the reference
		// comparison holds and the base query runs alone.
		if (sql == "") {
			sql = "Select ent "+
				  "From CatOficina ent " +
				  " left join fetch ent.catUnidadAdmin uniadm"+
				  " left join fetch uniadm.catDelegacion deleg " +
				  " left join fetch deleg.catEntidadFed entfed " +
				  " WHERE ent.eliminado='0' " +				  
				  " AND uniadm.eliminado='0' " +
				  " AND deleg.eliminado='0' " +
				  " AND entfed.eliminado='0' " +
				  " AND ent.catUnidadAdmin.idCatUnidadAdmin = uniadm.idCatUnidadAdmin " +
				  " AND ent.catUnidadAdmin.catDelegacion.id.idCatDelegacion = deleg.id.idCatDelegacion " +
				  " AND ent.catUnidadAdmin.catDelegacion.catEntidadFed.idCatEntidadFed = entfed.idCatEntidadFed ";
			
		} else {
			sql = "Select ent "+
				"From CatOficina ent " +
				" left join fetch ent.catUnidadAdmin uniadm" +
				" left join fetch uniadm.catDelegacion deleg " +
				" left join fetch deleg.catEntidadFed entfed " +
				" WHERE ent.eliminado='0' " +
				" AND uniadm.eliminado='0' " +
				" AND deleg.eliminado='0' " +
				" AND entfed.eliminado='0' " +
				" AND ent.catUnidadAdmin.idCatUnidadAdmin = uniadm.idCatUnidadAdmin " +
				" AND ent.catUnidadAdmin.catDelegacion.id.idCatDelegacion = deleg.id.idCatDelegacion " +
				" AND ent.catUnidadAdmin.catDelegacion.catEntidadFed.idCatEntidadFed = entfed.idCatEntidadFed " + sql;
		}
		// Logs the query to standard output.
		System.out.println("Ejecutando query : "+sql);
		return super.executeFindQuery(sql);
		
	}
	
	/**
	 * Same base query as findByExample with no filters: undeleted offices whose unit, delegation
	 * and federal entity are also undeleted.
	 */
	public List<CatOficina> findAllCatOficina()  {
		String sql = "Select ent "+
			"From CatOficina ent " +
			" left join fetch ent.catUnidadAdmin uniadm" +
			" left join fetch uniadm.catDelegacion deleg " +
			" left join fetch deleg.catEntidadFed entfed " +
			" WHERE ent.eliminado='0' " +
			" AND uniadm.eliminado='0' " +
			" AND deleg.eliminado='0' " +
			" AND entfed.eliminado='0' " +
			" AND ent.catUnidadAdmin.idCatUnidadAdmin = uniadm.idCatUnidadAdmin " +
			" AND ent.catUnidadAdmin.catDelegacion.id.idCatDelegacion = deleg.id.idCatDelegacion " +
			" AND ent.catUnidadAdmin.catDelegacion.catEntidadFed.idCatEntidadFed = entfed.idCatEntidadFed ";
		List<CatOficina> entidades = (List<CatOficina>) super.executeFindQuery(sql);
		return entidades;
	}
	
	public CatOficina findByIdCatOficina(Integer id)  {
		// Only the office's own eliminado flag is checked here, so an office under a deleted unit,
		// delegation or federal entity is still returned.
		String sql =  "Select ent "+
			"From CatOficina ent " +
			" left join fetch ent.catUnidadAdmin uniadm" +
			" left join fetch uniadm.catDelegacion deleg " +
			" left join fetch deleg.catEntidadFed entfed " +
			" WHERE ent.eliminado='0' " +
			" AND ent.catUnidadAdmin.idCatUnidadAdmin = uniadm.idCatUnidadAdmin " +
			" AND ent.catUnidadAdmin.catDelegacion.id.idCatDelegacion = deleg.id.idCatDelegacion " +
			" AND ent.catUnidadAdmin.catDelegacion.catEntidadFed.idCatEntidadFed = entfed.idCatEntidadFed " +
			" AND ent.idCatOficina = " + id;
		List<CatOficina> entidades = (List<CatOficina>) super.executeFindQuery(sql);
		CatOficina entidad;
		// Returns the first match, or null for a null or empty result.
		if(entidades != null && !entidades.isEmpty()){
			entidad = entidades.get(0);
			return entidad;
			
		}
		return null;

	}
	
	public boolean deleteCatOficina(CatOficina entidad)  {
		boolean result = false;
		// True only when exactly one row changed; an id that is already deleted or unknown gives
		// false.
		int res = super.executeUpdateQuery("UPDATE CatOficina entidad SET entidad.eliminado = '1' WHERE entidad.idCatOficina = "
				+ entidad.getIdCatOficina() + " AND entidad.eliminado = '0'");
		if(res==1){
			result = true;
		}else{
			result = false;
		}				
		return result;
	}
	
	
	
	/**
	 * Returns true if any row, deleted or not, has the same description or the same id. The first
	 * query catches rows matching both, and the second catches either one alone. For example,
	 * description "caja" and id 7 count as a duplicate if any row has id 7, whatever its
	 * description.
	 */
	public boolean findDuplicate(Object object)  {
		CatOficina entity = (CatOficina)object;
		
		List<CatOficina> validos = (List<CatOficina>) super.executeFindQuery("select entidad from CatOficina entidad WHERE entidad.descripcion = '"+ String.valueOf(entity.getDescripcion()).replace("'", "''") +"' AND entidad.idCatOficina = " + entity.getIdCatOficina());
		
		if(validos.isEmpty()){
			
			List<CatOficina> existen = (List<CatOficina>) super.executeFindQuery("select entidad from CatOficina entidad WHERE entidad.descripcion = '"+ String.valueOf(entity.getDescripcion()).replace("'", "''") +"' OR entidad.idCatOficina = " + entity.getIdCatOficina());
			if(existen.isEmpty())
				return false;
			else
				return true;
		}
		
		return true;
	}
	
	/**
	 * Looks for another office with a different id and the same description, first within the same
	 * administrative unit and then anywhere. A match in either step returns true, so a rename
	 * passes only when no other office uses the new description.
	 */
	public boolean findDuplicateUpdate(Object object) {
		
		CatOficina entity = (CatOficina)object;
		
		List<CatOficina> validos = (List<CatOficina>) super.executeFindQuery("select entidad from CatOficina entidad WHERE entidad.descripcion = '"+ String.valueOf(entity.getDescripcion()).replace("'", "''") +"' AND entidad.catUnidadAdmin = " + entity.getCatUnidadAdmin().getIdCatUnidadAdmin() + " AND entidad.idCatOficina <> " + entity.getIdCatOficina());
		
		if(validos.isEmpty()){
			
			List<CatOficina> existen = (List<CatOficina>) super.executeFindQuery("select entidad from CatOficina entidad WHERE entidad.descripcion = '"+ String.valueOf(entity.getDescripcion()).replace("'", "''") +"' AND entidad.idCatOficina <> " + entity.getIdCatOficina());
			if(existen.isEmpty())
				return false;
			else
				return true;
		}
		return true;
	}

}
