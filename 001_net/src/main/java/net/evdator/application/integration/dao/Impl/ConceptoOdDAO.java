/*
 * Builds HQL strings for ConceptoOd lookups, by example, by id or for all rows, and runs them
 * through the inherited GenericDao query helpers. Saving goes through the inherited update.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IConceptoOdDAO;
import net.evdator.application.integration.entity.ConceptoOd;
import net.evdator.common.gdao.GenericDao;

public class ConceptoOdDAO extends GenericDao implements IConceptoOdDAO {
	
	public ConceptoOdDAO(){
		super(ConceptoOd.class.getName());
	}
	
	
	
	public List<ConceptoOd> findByExample(ConceptoOd entity) {
		String sql = "";
		if(entity == null){
			// A null example returns an empty list without querying.
			return new ArrayList<ConceptoOd>();
		}
		
		sql = "";
		
		// Ids of zero or less are treated as unset. The description filter wraps the text in %
		// wildcards, so "caja" matches any description containing it.
		if( entity.getIdConceptoOd() != null && entity.getIdConceptoOd() > 0 )
		sql += " AND ent.idConceptoOd = " + entity.getIdConceptoOd();
		// las comillas simples se duplican para no romper el literal de la consulta
		if( entity.getDescripcion() != null && !entity.getDescripcion().equals("") )
		sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().replace("'", "''") + "%' " ;
		if( entity.getIdConcepto() != null && entity.getIdConcepto() > 0 )
		sql += " AND ent.idConcepto = " + entity.getIdConcepto();
		
		
		// Comparing the id with itself opens the WHERE clause, so each filter can be appended with
		// a leading AND.
		String condiciones = "WHERE ent.idConceptoOd=ent.idConceptoOd";
		
		if(sql==""){
			sql = "Select ent From ConceptoOd ent " + condiciones;
		}else{
			sql = "Select ent From ConceptoOd ent  " + condiciones + sql;
		}	
		
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
		
	}
	
	
	public List<ConceptoOd> findAllConceptoOd(){
		List<ConceptoOd> entidades =  super.executeFindQuery("select entidad from"
				+ "  ConceptoOd entidad " );
		return entidades;
	}
	
	public ConceptoOd findByIdConceptoOd(Integer id){
		
		// Starts from an empty ConceptoOd, so an id that matches no row gives an empty object
		// rather than null.
		ConceptoOd entidad = new ConceptoOd();
		List<ConceptoOd> entidades = this.executeFindQuery("select entidad from ConceptoOd entidad " +
				
				" WHERE entidad.idConceptoOd = " + id);
		
		if(entidades.size() > 0 ){
			entidad = entidades.get(0);
		}
		
		return entidad;
	}
	 
	public boolean updateConceptoOd(ConceptoOd entidad){
		
		boolean result = false;
		
			int res = 1;
			super.update(entidad);
			
			if(res == 1){
				result = true;
			}else{
				result = false;
			}
		
		return result;
	}
	

}
