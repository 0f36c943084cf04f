/*
 * Gives soft-delete-aware access to the state concept catalogue, with eliminado 'F' for live rows
 * and 'T' for deleted ones. Reads always filter on 'F', and deleting only switches the flag to
 * 'T'.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoConceptoEdoDAO;
import net.evdator.application.integration.entity.CatConceptoEdo;
import net.evdator.common.gdao.GenericDao;

public class CatalogoConceptoEdoDAO extends GenericDao implements ICatalogoConceptoEdoDAO{

	@SuppressWarnings("unchecked")
	public CatalogoConceptoEdoDAO(){
		super("net.evdator.application.integration.entity.CatConceptoEdo");
	}

	public List<Object> findByExample(Object object) {
		CatConceptoEdo entity = (CatConceptoEdo)object;
		String sql = "";
		List<Object> entidades;
		if(entity==null){
			return new ArrayList<Object>();
		}
		else{
			// The eliminado filter is always present, so the WHERE clause always exists and each
			// optional filter begins with AND.
			sql = " ent.eliminado = 'F' ";
			if(entity.getIdCatConceptoEdo()!=null && entity.getIdCatConceptoEdo().intValue()>0)
				sql+=" AND ent.idCatConceptoEdo = "+entity.getIdCatConceptoEdo();
			// Single quotes are doubled so the description stays inside one literal. The match is
			// partial, so "pago" finds any description that contains it.
			if(entity.getDescripcion()!=null && !entity.getDescripcion().equals(""))
				sql+=" AND ent.descripcion LIKE '%"+entity.getDescripcion().replace("'", "''")+"%' ";
			
		}
			
		if(sql=="")
			sql = "Select ent From CatConceptoEdo ent";
		else
			sql = "Select ent From CatConceptoEdo ent Where "+sql;		
		System.out.println("Ejecutando query : "+sql);
		entidades = super.executeFindQuery(sql);		
		return entidades;
	}

	public List<CatConceptoEdo> findAllCatConceptoEdo() {
		List<CatConceptoEdo> entidades = super.executeFindQuery("select entidad from CatConceptoEdo entidad WHERE entidad.eliminado='F'");
		return entidades;
	}

	/**
	 * Returns null when no live row has this id.
	 */
	public CatConceptoEdo findByIdCatConceptoEdo(Integer id) {
		 			
		List<CatConceptoEdo> entidades = super.executeFindQuery("select entidad from CatConceptoEdo entidad WHERE entidad.eliminado='F' AND entidad.idCatConceptoEdo = "+id);
		CatConceptoEdo entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	public boolean deleteCatConceptoEdo(CatConceptoEdo entidad) {
		boolean result = false;
		// Only live rows are touched, so deleting the same row a second time returns false.
		int res = super.executeUpdateQuery("UPDATE CatConceptoEdo entidad SET"+
													" entidad.eliminado = 'T'"+
								" WHERE entidad.idCatConceptoEdo = "+entidad.getIdCatConceptoEdo()+" AND entidad.eliminado = 'F'");
		if(res==1)
			result = true;
		else 
			result =false;
		return result;
	}	
}
