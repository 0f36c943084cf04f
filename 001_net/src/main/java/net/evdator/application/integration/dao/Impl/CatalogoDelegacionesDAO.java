/*
 * Looks up, lists, checks for duplicates and soft-deletes CatDelegacion rows by building query
 * strings and handing them to the inherited GenericDao executeFindQuery and executeUpdateQuery.
 * The example search, the full listing and the lookup by id return only rows whose eliminado flag
 * is '0'. Deletion sets that flag to '1' instead of removing the row. Text values are embedded
 * through literal, while numeric ids are appended as they are.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.common.gdao.GenericDao;

public class CatalogoDelegacionesDAO extends GenericDao implements ICatalogoDelegacionesDAO
{
	public CatalogoDelegacionesDAO()
	{
		super("net.evdator.application.integration.entity.CatDelegacion");
	}

	/**
	 * Doubles each single quote so the value can sit inside a '...' literal, e.g. O'Hara becomes
	 * O''Hara; callers check for null first because a null value would throw here.
	 */
	private static String literal(String value) {
		return value.replace("'", "''");
	}

	@Override
	
	public List<CatDelegacion> findByExample(CatDelegacion entity) {
		// Filter clauses are collected first, each one beginning with " AND ", and the SELECT
		// prefix is added after all of them are known.
		StringBuilder sql = new StringBuilder("");
		
		if(entity == null)
			return new ArrayList<CatDelegacion>();
		
		// Numeric filters apply only to positive values, so 0 or null means no filter on that
		// field.
		if(entity.getId() != null && entity.getId().getIdCatDelegacion() != null && entity.getId().getIdCatDelegacion() > 0)
			sql.append(" AND ent.id.idCatDelegacion =").append(entity.getId().getIdCatDelegacion());
		
		// An empty string counts as no filter in the same way as null does for the text fields.
		if(entity.getId() != null && entity.getId().getIdCatEntidadFed() != null && !entity.getId().getIdCatEntidadFed().equalsIgnoreCase(""))
			sql.append(" AND ent.id.idCatEntidadFed ='").append(literal(entity.getId().getIdCatEntidadFed())).append("'");
		
		if(entity.getCatBanco() != null && entity.getCatBanco().getIdCatBanco() > 0)
			sql.append(" AND ent.catBanco.idCatBanco =").append(entity.getCatBanco().getIdCatBanco());
		
		if(entity.getCatEntidadFed() != null && entity.getCatEntidadFed().getIdCatEntidadFed() > 0)
			sql.append(" AND ent.catEntidadFed.idCatEntidadFed =").append(entity.getCatEntidadFed().getIdCatEntidadFed());
		
		if(entity.getCuentaBanco() != null && !entity.getCuentaBanco().equalsIgnoreCase(""))
			sql.append(" AND ent.cuentaBanco ='").append(literal(entity.getCuentaBanco())).append("'");
		
		if(entity.getDescripcion() != null && !entity.getDescripcion().equalsIgnoreCase(""))
			sql.append(" AND ent.descripcion ='").append(literal(entity.getDescripcion())).append("'");
		
		if(entity.getRadicacionAutomatica() != null && !entity.getRadicacionAutomatica().equalsIgnoreCase(""))
			sql.append(" AND ent.radicacionAutomatica ='").append(literal(entity.getRadicacionAutomatica())).append("'");
		
		
		// The eliminado = '0' condition is always added, with or without filters, so only
		// non-deleted rows can match.
		if(sql.toString().equals(""))
			sql.append("SELECT ent FROM CatDelegacion ent left join fetch ent.catEntidadFed entidadentidadfed left join fetch ent.catBanco entidadbanco WHERE ent.eliminado = '0' ");
		else
			sql.append(" AND ent.eliminado = '0' ").insert(0,"SELECT ent FROM CatDelegacion ent left join fetch ent.catEntidadFed entidadentidadfed left join fetch ent.catBanco entidadbanco WHERE");
		
		// Stays null if the query throws, so on failure the caller gets null rather than an empty
		// list.
		List<CatDelegacion> res = null;
		System.out.println("Ejecutando query : " + sql);
		try{
			// The inserted prefix ends in "WHERE" and the first clause begins with " AND". For
			// example, a descripcion of X alone gives "...WHERE AND ent.descripcion ='X' AND
			// ent.eliminado = '0' ". The replace turns that into "...WHERE ent.descripcion ='X'
			// AND...".
			res = (List<CatDelegacion>) super.executeFindQuery(sql.toString().replace("WHERE AND", "WHERE"));
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return res;
	}
	
	/**
	 * Returns 1 when any row, deleted or not, has the same idCatDelegacion, and 0 otherwise. The
	 * entity and its id must be non-null.
	 */
	public int findDuplicate(CatDelegacion entity) {
		List<CatDelegacion> existen = super.executeFindQuery("select entidad from CatDelegacion entidad WHERE entidad.id.idCatDelegacion ='" + entity.getId().getIdCatDelegacion() +"'");
				
				if (existen.isEmpty()) {
					return 0;
				} else {
					return 1;
				}
	}

	/**
	 * Returns 1 when any row, including deleted ones, has the same bank, exact description and
	 * account. Otherwise it returns 0. The entity's catBanco must be non-null.
	 */
	public int findDuplicateUpdate(CatDelegacion entity) {
		List<CatDelegacion> duplicadoDelegacion = super.executeFindQuery("select entidad from CatDelegacion entidad WHERE entidad.descripcion LIKE '%" + (entity.getDescripcion() == null ? null : literal(entity.getDescripcion())) + "%'"
				+"AND entidad.catBanco.idCatBanco='" +entity.getCatBanco().getIdCatBanco() + "' "
				+"AND entidad.descripcion='" +(entity.getDescripcion() == null ? null : literal(entity.getDescripcion())) + "' "
				+"AND entidad.cuentaBanco='"+(entity.getCuentaBanco() == null ? null : literal(entity.getCuentaBanco()))+"'");
		
		
		if (duplicadoDelegacion.isEmpty()) {
			return 0;
		} else {
			return 1;
		}
	}

	
	/**
	 * The WHERE conditions require the fetched state and bank to match the row's keys. So, despite
	 * the left joins, rows with no matching state or bank are not returned.
	 */
	public List<CatDelegacion> findAllCatDelegacion()
	{
		List<CatDelegacion> entidades = (List<CatDelegacion>) super.executeFindQuery("select entidad from  CatDelegacion entidad " +
				"left join fetch entidad.catEntidadFed entidadentidadfed left join fetch entidad.catBanco entidadbanco  " +
				"WHERE entidad.eliminado = '0' " +
				"AND entidadentidadfed.idCatEntidadFed = entidad.id.idCatEntidadFed " +
				" AND entidadbanco.idCatBanco = entidad.catBanco.idCatBanco ");
		return entidades;
		
	}
	
	/**
	 * Boolean editar   si si fue editado es igual a true
	 * */
	public boolean updateEstatusCatDelegacion(CatDelegacion catDelegacion) {
		// Set to the update count plus one, so any update that returns normally gives true, even
		// when it touched zero rows. An exception leaves it at 0 and gives false.
		Integer aux = 0;
		try{
			
			System.out.println("UPDATE CatDelegacion entidad SET entidad.radicacionAutomatica = '"
					+ literal(catDelegacion.getRadicacionAutomatica()) + "' WHERE "
					+ " entidad.id.idCatDelegacion =" + catDelegacion.getId().getIdCatDelegacion());
			
			 aux =  super.executeUpdateQuery("UPDATE CatDelegacion entidad SET entidad.radicacionAutomatica = '"
					+ literal(catDelegacion.getRadicacionAutomatica()) + "' WHERE "
					+ " entidad.id.idCatDelegacion =" + catDelegacion.getId().getIdCatDelegacion());
			aux = aux + 1;								
		} catch (Exception e) {
			System.out.println("Error update" + e);
		}
		if(aux >= 1){
			return true;
		}else{
			return false;
		}
		
	}

	public CatDelegacion findByIdCatDelegacion(Integer id)
	{
		List<CatDelegacion> entidades = (List<CatDelegacion>) super.executeFindQuery("select entidad from CatDelegacion entidad  left join fetch entidad.catEntidadFed entidadentidadfed left join fetch entidad.catBanco entidadbanco  WHERE entidad.eliminado='0' AND entidad.id.idCatDelegacion = " + id);
		// Returns the first non-deleted match, or null when there is none.
		CatDelegacion entidad = (entidades != null && !entidades.isEmpty() ? entidades.get(0) : null);

		return entidad;
	}

	public boolean deleteCatDelegacion(CatDelegacion entidad)
	{
		boolean result	= false;
		
		// The eliminado = '0' guard means an already-deleted or unknown id changes no rows, so
		// only a row that actually moves from '0' to '1' yields true.
		int res	= super.executeUpdateQuery("UPDATE CatDelegacion entidad SET entidad.eliminado = '1' WHERE entidad.id.idCatDelegacion = " + entidad.getId().getIdCatDelegacion() + " AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		}else{
			result = false;
		}
		
		return result;
	}

}
