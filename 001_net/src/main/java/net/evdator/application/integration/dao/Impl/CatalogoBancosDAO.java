/*
 * Reads and soft-deletes CatBanco rows with JPQL built on the inherited GenericDao helpers.
 * findByExample starts from eliminado = '0', adds an id condition and an upper-cased LIKE on the
 * bank description when those fields are set, and runs the result on the EntityManager.
 * findAllCatBanco and findByIdCatBanco also keep to active rows. deleteCatBanco marks a row by
 * setting eliminado to '1'.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

import net.evdator.application.integration.dao.ICatalogoBancosDAO;
import net.evdator.application.integration.entity.CatBanco;
import net.evdator.common.gdao.GenericDao;

public class CatalogoBancosDAO extends GenericDao implements ICatalogoBancosDAO{
	
	public CatalogoBancosDAO()
	{
		super("net.evdator.application.integration.entity.CatBanco");
	}
	
	@Override
	public List<Object> findByExample(Object object) 
	{
		CatBanco entity = (CatBanco)object;
       
		String sql = "";
		
		if (entity == null) {
           // A null sample gives an empty list, not every bank.
           return new ArrayList();
       	}
		
		/*AQUÍ SE INICIALIZAN LOS ATRIBUTOS PARA EL BORRADO LÓGICO, DEVUELVE ÚNICAMENTE LOS REGISTROS ACTIVOS*/
      	sql = " ent.eliminado = '0' ";
      
      	// An id of zero or below counts as unset and adds no condition.
      	if(entity.getIdCatBanco()!= null && entity.getIdCatBanco().intValue()>0){
      		sql+=" AND ent.idCatBanco = " + entity.getIdCatBanco();
      	}
      
      	String descripcionBanco = null;
      	if(entity.getDescripcionBanco() != null && !entity.getDescripcionBanco().equals(""))
      	{
      		// The search text is upper-cased, so a sample "norte" matches descripcionBanco values
      		// containing NORTE.
      		descripcionBanco = entity.getDescripcionBanco().toUpperCase();
      		sql+= " AND ent.descripcionBanco LIKE :descripcionBanco ";
      	}
      
	    if(sql == "") 
	    {
	    	sql = "Select ent From CatBanco ent";
	    }
	    else
	    {
	    	// Example: id 4 with no description gives Select ent From CatBanco ent Where
	    	// ent.eliminado = '0' AND ent.idCatBanco = 4.
	    	sql = "Select ent From CatBanco ent Where " + sql;
	    }
	    	
	    System.out.println("Ejecutando query : " + sql);
	    		
	    Query query = super.getEntityManager().createQuery(sql);
	    if(descripcionBanco != null)
	    {
	    	// The parameter is bound only when :descripcionBanco is in the query, because setting
	    	// an unknown parameter name fails.
	    	query.setParameter("descripcionBanco", "%" + descripcionBanco + "%");
	    }
		return query.getResultList();
	}

	@Override
    public List<CatBanco> findAllCatBanco()
    {
		List<CatBanco> entidades = (List<CatBanco>) super.executeFindQuery("select entidad from CatBanco entidad WHERE entidad.eliminado='0'");
		
		return entidades;
	}

	@Override
    public CatBanco findByIdCatBanco(Integer id)
    {
		// If no active bank has this id, null is returned.
		List<CatBanco> entidades = (List<CatBanco>) super.executeFindQuery("select entidad from CatBanco entidad WHERE entidad.eliminado='0' AND entidad.idCatBanco = " + id);
		
		return entidades.isEmpty() ? null : entidades.get(0);
	}

	@Override
    public boolean  deleteCatBanco(CatBanco entidad)
    {
		 boolean result = false; 
		 // Only active rows match, so repeating the delete returns false. True means exactly one
		 // row changed from '0' to '1'.
		 int res = super.executeUpdateQuery("UPDATE CatBanco entidad SET entidad.eliminado = '1' WHERE entidad.idCatBanco = " + entidad.getIdCatBanco() + " AND entidad.eliminado = '0'");
		 
		 if(res == 1)
		 {
			 result = true;
		 }
		 else
		 {
			 result = false;
		 }
		 
		 return result;
	}

}
