/*
 * Queries CatAgrupador rows with JPQL through the inherited GenericDao helpers. Unlike the
 * neighbouring catalogue DAOs, no query here filters on eliminado, and deleteCatAgrupador passes
 * the entity to the inherited delete instead of running an update. findByExample gathers AND
 * conditions from filled fields, removes the leading AND, and binds the description as a LIKE
 * parameter.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

import net.evdator.application.integration.dao.ICatalogoAgrupadorDAO;
import net.evdator.application.integration.entity.CatAgrupador;
import net.evdator.common.gdao.GenericDao;

public class CatalogoAgrupadorDAO extends GenericDao implements ICatalogoAgrupadorDAO{
	
	public CatalogoAgrupadorDAO()
	{
		super("net.evdator.application.integration.entity.CatAgrupador");
	}
	
	@Override
	public List<Object> findByExample(Object object) 
	{
		CatAgrupador entity = (CatAgrupador)object;
       
		String sql = "";
		
		if (entity == null) {
           // A null sample gives an empty list, not every row.
           return new ArrayList();
       	}  
      
      	if(entity.getIdCatAgrupador()!= null && entity.getIdCatAgrupador().intValue()>0){
      		sql+=" AND ent.idCatAgrupador = " + entity.getIdCatAgrupador();
      	}
      
      	String descripcion = null;
      	if(entity.getDescripcion() != null && !entity.getDescripcion().equals(""))
      	{
      		// Unlike the other catalogues, the text is not upper-cased, so it is matched exactly
      		// as given inside %...%.
      		descripcion = entity.getDescripcion();
      		sql+= " AND ent.descripcion LIKE :descripcion ";
      	}
      
	    // The == test holds only while sql still refers to the "" literal it started as; any +=
	    // creates a new string, so it then fails.
	    if(sql == "") 
	    {
	    	sql = "Select ent From CatAgrupador ent";
	    }
	    else
	    {
	    	/*SE QUITA EL PRIMER AND SOBRANTE*/
	    	sql = sql.replaceFirst("AND", " ");
	    	// Example: id 3 gives " AND ent.idCatAgrupador = 3". replaceFirst turns the first AND
	    	// into a space, producing Where followed by ent.idCatAgrupador = 3.
	    	sql = "Select ent From CatAgrupador ent Where " + sql;
	    }
	    	
	    System.out.println("Ejecutando query : " + sql);
	    		
	    Query query = super.getEntityManager().createQuery(sql);
	    if(descripcion != null)
	    {
	    	query.setParameter("descripcion", "%" + descripcion + "%");
	    }
		return query.getResultList();
	}

	@Override
    public List<CatAgrupador> findAllCatAgrupador()
    {
		// Returns every row, with no eliminado condition.
		List<CatAgrupador> entidades = (List<CatAgrupador>) super.executeFindQuery("select entidad from CatAgrupador entidad ");
		
		return entidades;
	}

	@Override
    public CatAgrupador findByIdCatAgrupador(Integer id)
    {
		List<CatAgrupador> entidades = (List<CatAgrupador>) super.executeFindQuery("select entidad from CatAgrupador entidad WHERE  entidad.idCatAgrupador = " + id);
		// An unknown id leaves the list empty, and get(0) then throws IndexOutOfBoundsException.
		CatAgrupador entidad = entidades.get(0);
		
		return entidad;
	}

	@Override
    public boolean  deleteCatAgrupador(CatAgrupador entidad)
    {
 		// Always reports true unless super.delete throws.
 		boolean result = true;
 		super.delete(entidad);
		
		return result;
	}

}
