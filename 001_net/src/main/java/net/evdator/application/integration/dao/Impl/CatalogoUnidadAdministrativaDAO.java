/*
 * Reads and soft-deletes CatUnidadAdmin rows by building query text and running it through the
 * find and update methods inherited from GenericDao. A row counts as live while eliminado is '0',
 * and deleting sets it to '1' instead of removing the row. Most lookups fetch-join the unit's
 * delegation along with that delegation's entidad federativa and banco, so callers get those
 * associations already loaded. The same lookups also require the delegation and entidad federativa
 * to be live. Text placed inside a quoted literal goes through escapeLiteral first.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.common.gdao.GenericDao;

public class CatalogoUnidadAdministrativaDAO extends GenericDao implements ICatalogoUnidadAdministrativaDAO {

	/**
	 * Binds the inherited generic operations to the CatUnidadAdmin entity through its fully
	 * qualified class name.
	 */
	public CatalogoUnidadAdministrativaDAO(){
		super("net.evdator.application.integration.entity.CatUnidadAdmin");
	}
	
	/**
	 * Upper-cases the given description and returns true when no stored description contains it as
	 * a substring, and false when one does. Deleted rows are not excluded, so they count as
	 * matches too. Example: an input of "norte" matches a stored "ZONA NORTE" and yields false.
	 * The description must be non-null, because it is upper-cased before the query runs.
	 */
	public boolean findDuplicate(Object object){
	
		CatUnidadAdmin entity= (CatUnidadAdmin)object;
		
		List<CatUnidadAdmin> existen = (List<CatUnidadAdmin>)super.executeFindQuery("select entidad from CatUnidadAdmin entidad WHERE " +
				"entidad.descripcionUnidadAdministrativa " +
				"LIKE '%"+escapeLiteral(entity.getDescripcionUnidadAdministrativa().toUpperCase())+"%'");
		if(existen.isEmpty()){
			// Logs the query with the raw, unescaped description, so the printed text differs from
			// the executed query when the value holds a quote.
			System.out.println("select entidad from CatUnidadAdmin entidad WHERE " +
					"entidad.descripcionUnidadAdministrativa " +
						"LIKE '%"+entity.getDescripcionUnidadAdministrativa().toUpperCase()+"%'");
			return true ;
		}else{
			System.out.println("Valor encontrado Lista: "+existen.get(0).getDescripcionUnidadAdministrativa()+" en el metodo findDuplicate  CatalogoMotivoCancelacionOdDAO");
			return false ;
		}
	}
	
	@SuppressWarnings("unchecked")
	public List<Object> findByExample(Object object) {
		
		CatUnidadAdmin entity = (CatUnidadAdmin)object;
		
		String sql = "";
		if (entity == null) {
			return new ArrayList();
		} else {

			// Seeds the filter with the live-row clause, and each set field below adds one AND
			// term to it.
			sql = " ent.eliminado = '0' ";
			
			if (entity.getIdCatUnidadAdmin() != null && entity.getIdCatUnidadAdmin() > 0) 
				sql = sql + " AND ent.idCatUnidadAdmin = "+entity.getIdCatUnidadAdmin();

			// The delegation term needs the association, its composite id and a positive
			// delegation number; if any of them is missing, the term is dropped.
			if (entity.getCatDelegacion() != null && entity.getCatDelegacion().getId() != null && entity.getCatDelegacion().getId().getIdCatDelegacion() > 0) 
				sql = sql + " AND ent.catDelegacion.id.idCatDelegacion = "+entity.getCatDelegacion().getId().getIdCatDelegacion();

			// Matches by substring after upper-casing the input, so the search ignores case only
			// if stored descriptions are upper case.
			if (entity.getDescripcionUnidadAdministrativa() != null && !entity.getDescripcionUnidadAdministrativa().equals("")) 
				sql = sql + " AND ent.descripcionUnidadAdministrativa LIKE '%"+escapeLiteral(entity.getDescripcionUnidadAdministrativa().toUpperCase())+"%' ";

			// Unlike the other ids, zero is accepted here; only a null or negative value skips the
			// term.
			if (entity.getIdUnidadAdmin() != null && entity.getIdUnidadAdmin() >= 0) 
				sql = sql + " AND ent.idUnidadAdmin = "+entity.getIdUnidadAdmin();
			
			if (sql == ""){
				sql = "Select ent From CatUnidadAdmin ent " +
						"left join fetch  ent.catDelegacion deleg " +
						"left join fetch  deleg.catEntidadFed entfed  " +
						"left join fetch  deleg.catBanco banco  " +
						"WHERE deleg.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion  " +
						"and deleg.id.idCatEntidadFed = ent.catDelegacion.id.idCatEntidadFed  " +
						"and entfed.idCatEntidadFed = ent.catDelegacion.catEntidadFed.idCatEntidadFed  " +
						"and banco.idCatBanco = ent.catDelegacion.catBanco.idCatBanco " +
						"\tand ent.eliminado = '0' and deleg.eliminado = '0' and entfed.eliminado = '0'";
			}else{
				// Prepends the fetch-join query and appends the collected terms after a trailing
				// "and". Example: idCatUnidadAdmin 12 alone gives "... and  ent.eliminado = '0'
				// AND ent.idCatUnidadAdmin = 12".
				sql = "Select ent From CatUnidadAdmin ent " +
						"left join fetch  ent.catDelegacion deleg " +
						"left join fetch  deleg.catEntidadFed entfed  " +
						"left join fetch  deleg.catBanco banco  " +
						"WHERE deleg.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion  " +
						"and deleg.id.idCatEntidadFed = ent.catDelegacion.id.idCatEntidadFed  " +
						"and entfed.idCatEntidadFed = ent.catDelegacion.catEntidadFed.idCatEntidadFed  " +
						"and banco.idCatBanco = ent.catDelegacion.catBanco.idCatBanco " +
						"and deleg.eliminado = '0'  and entfed.eliminado = '0' and " + sql;
			}
				
		}

		System.out.println("Ejecutando query : " + sql);
		
		return (List<Object>)super.executeFindQuery(sql);
		
	}
	
	public List<CatUnidadAdmin> findAllCatUnidadAdmin(){
		List<CatUnidadAdmin> entidades = (List<CatUnidadAdmin>)super.executeFindQuery("Select ent From CatUnidadAdmin ent " +
				"left join fetch  ent.catDelegacion deleg  " +
				"left join fetch  deleg.catEntidadFed entfed  " +
				"left join fetch  deleg.catBanco banco  " +
				"WHERE deleg.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion  " +
				"and deleg.id.idCatEntidadFed = ent.catDelegacion.id.idCatEntidadFed  " +
				"and entfed.idCatEntidadFed = ent.catDelegacion.catEntidadFed.idCatEntidadFed  " +
				"and banco.idCatBanco = ent.catDelegacion.catBanco.idCatBanco " +
				"\tand ent.eliminado = '0' and deleg.eliminado = '0' and entfed.eliminado = '0'");
		return entidades;
		
	}
	
	/**
	 * Returns the same result shape as findAllCatUnidadAdmin, but joins the entidad federativa and
	 * banco through the full path from ent instead of through the deleg alias.
	 */
	public List<CatUnidadAdmin> findAllCatUnidad(){
		List<CatUnidadAdmin> entidades = (List<CatUnidadAdmin>)super.executeFindQuery("Select ent From CatUnidadAdmin ent " +
				"left join fetch  ent.catDelegacion deleg " +
				"left join fetch  ent.catDelegacion.catEntidadFed entfed  " +
				"left join fetch  ent.catDelegacion.catBanco banco  " +
				"WHERE deleg.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion  " +
				"and deleg.id.idCatEntidadFed = ent.catDelegacion.id.idCatEntidadFed  " +
				"and entfed.idCatEntidadFed = ent.catDelegacion.catEntidadFed.idCatEntidadFed  " +
				"and banco.idCatBanco = ent.catDelegacion.catBanco.idCatBanco " +
				"\tand ent.eliminado = '0' and deleg.eliminado = '0' and entfed.eliminado = '0'");
		return entidades;
		
	}

	/**
	 * Returns the first live unit with the given id, or null when none matches.
	 */
	public CatUnidadAdmin findByIdCatUnidadAdmin(Integer id){
		List<CatUnidadAdmin> entidades= (List<CatUnidadAdmin>)super.executeFindQuery("Select ent From CatUnidadAdmin ent " +
			"left join fetch  ent.catDelegacion deleg " +
			"left join fetch  deleg.catEntidadFed entfed  " +
			"left join fetch  deleg.catBanco banco  " +
			"WHERE deleg.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion  " +
			"and deleg.id.idCatEntidadFed = ent.catDelegacion.id.idCatEntidadFed  " +
			"and entfed.idCatEntidadFed = ent.catDelegacion.catEntidadFed.idCatEntidadFed  " +
			"and banco.idCatBanco = ent.catDelegacion.catBanco.idCatBanco " +
			"\tand ent.eliminado = '0' and deleg.eliminado = '0' and entfed.eliminado = '0'" +
			"  and ent.idCatUnidadAdmin = " + id);
		
		if(entidades != null && !entidades.isEmpty()){
			CatUnidadAdmin entidad = entidades.get(0);
			return entidad;
		}
			return null;
	}
	
	/**
	 * Expects at least one live unit for the delegation and entidad federativa pair. It returns
	 * the first match, and an empty result makes get(0) throw IndexOutOfBoundsException. The
	 * entidad federativa number is compared as a quoted literal, while the delegation number is
	 * unquoted.
	 */
	public CatUnidadAdmin findByEntidadFedAndDelegacion(int idCatEntidadFed, int idCatDelegacion){
		List<CatUnidadAdmin> entidades= (List<CatUnidadAdmin>)super.executeFindQuery("Select ent From CatUnidadAdmin ent " +
			"left join fetch  ent.catDelegacion deleg " +
			"left join fetch  deleg.catEntidadFed entfed  " +
			"left join fetch  deleg.catBanco banco  " +
			"WHERE deleg.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion  " +
			"and deleg.id.idCatEntidadFed = ent.catDelegacion.id.idCatEntidadFed  " +
			"and entfed.idCatEntidadFed = ent.catDelegacion.catEntidadFed.idCatEntidadFed  " +
			"and banco.idCatBanco = ent.catDelegacion.catBanco.idCatBanco " +
			"\tand ent.eliminado = '0' and deleg.eliminado = '0' and entfed.eliminado = '0'" +
			"  and ent.catDelegacion.id.idCatDelegacion = "+idCatDelegacion+" " + 
				" and ent.catDelegacion.catEntidadFed.idCatEntidadFed = '"+idCatEntidadFed+"' "
			);
		
		CatUnidadAdmin entidad = entidades.get(0);
		return entidad;
	}
	
	/**
	 * Soft-deletes by id and returns true only when exactly one live row changed; a unit already
	 * marked deleted, or an unknown id, gives zero and false.
	 */
	public boolean deleteCatUnidadAdmin(CatUnidadAdmin entidad){
		boolean result = false;
		int res =0;
		
		String sql = "UPDATE CatUnidadAdmin entidad SET entidad.eliminado = '1' WHERE " +
			"entidad.idCatUnidadAdmin = " + entidad.getIdCatUnidadAdmin() + 
			" AND entidad.eliminado = '0' ";
		System.out.println(sql);
		res = super.executeUpdateQuery(sql);
		
		if (res==1){
			result= true;
		}else{
			result= false;
		}		
		return result;
	}
	
	/**
	 * Returns one more than the highest idUnidadAdmin in the unit's delegation, counting deleted
	 * units too. Example: a maximum of 7 gives 8, while a delegation with no units, or a null
	 * argument, gives 1. A non-null argument must carry its delegation and that delegation's id.
	 */
	public Integer findMAXIdUnidadAdminByDelegacion(CatUnidadAdmin entidad){
		Integer num=1;
		
		if(entidad == null){
			return num;
		}
		
		List<Integer> entidades	= (List<Integer>)super.executeFindQuery("Select MAX(ent.idUnidadAdmin)" +
																" From CatUnidadAdmin ent " +
																"WHERE ent.catDelegacion.id.idCatDelegacion = "+ entidad.getCatDelegacion().getId().getIdCatDelegacion());
		if(entidades != null && entidades.size() > 0){
			
			for(Integer elemento: entidades){
				System.out.println(" numero max id_unidad_admin "+ elemento);
				// MAX over a delegation without units yields a null row
				if(elemento != null){
					num = num + elemento;
				}
			}
			return num;
		}
		
		return num;
	}

	/**
	 * Doubles every single quote so the value stays inside one quoted literal; for example, D'A
	 * becomes D''A. A null value becomes the text null.
	 */
	private static String escapeLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}
}
