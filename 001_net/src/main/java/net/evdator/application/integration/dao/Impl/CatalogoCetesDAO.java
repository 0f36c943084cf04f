/*
 * Reads and soft-deletes CatCete rows, using the typed GenericDao<CatCete, Integer> so the finders
 * take and return CatCete directly. findByExample starts from eliminado = '0' and adds equality
 * conditions for positive id, trimester and percentage and for a set date. It adds a LIKE on
 * eliminado when the sample sets it, and runs the query on the EntityManager. The other finders
 * keep to active rows, and deleteCatCete flips eliminado to '1'.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

import net.evdator.application.integration.dao.ICatalogoCetesDAO;
import net.evdator.application.integration.entity.CatCete;
import net.evdator.common.gdao.GenericDao;

public class CatalogoCetesDAO extends GenericDao<CatCete, Integer> implements ICatalogoCetesDAO{

	
	public CatalogoCetesDAO()
	{
		super("net.evdator.application.integration.entity.CatCete");
	}
	
	@Override
	public List<CatCete> findByExample(CatCete entity) 
	{
		String sql = "";
		
		if (entity == null) {
           // A null sample gives an empty list, not every row.
           return new ArrayList<CatCete>();
       	} 
		
		/*AQUÍ SE INICIALIZAN LOS ATRIBUTOS PARA EL BORRADO LÓGICO, DEVUELVE ÚNICAMENTE LOS REGISTROS ACTIVOS*/
      	sql = " ent.eliminado = '0' ";
      
      	if(entity.getIdCatCete()!= null && entity.getIdCatCete().intValue()>0){
      		sql+=" AND ent.idCatCete = " + entity.getIdCatCete();
      	}
      	
      	// Zero or negative values of the trimester and percentage count as unset, so those exact
      	// values cannot be searched for.
      	if(entity.getCetesTrimestre()!= null && entity.getCetesTrimestre().shortValue()>0){
      		sql+=" AND ent.cetesTrimestre = " + entity.getCetesTrimestre();
      	}
      	
      	if(entity.getPorcentajeAplicar()!= null && entity.getPorcentajeAplicar()>0){
      		sql+=" AND ent.porcentajeAplicar = " + entity.getPorcentajeAplicar();
      	}
      
      	// The sample's eliminado is added as a LIKE next to the fixed eliminado = '0'. Example: a
      	// sample '1' becomes LIKE %1%, which cannot match a row that equals '0'.
      	String eliminado = null;
      	if(entity.getEliminado() != null && !entity.getEliminado().equals(""))
      	{
      		eliminado = entity.getEliminado();
      		sql+= " AND ent.eliminado LIKE :eliminado ";
      	}
      	
      	if(entity.getFecha() != null)
      	{
      		// The date is formatted by DateToString.ChangeToDate and inserted as a quoted literal.
      		String fecha = net.evdator.application.integration.utils.DateToString.ChangeToDate(entity.getFecha());
      		
      		sql+=" AND ent.fecha = '" + fecha + "'";
      	}
      	
	    if(sql == "") 
	    {
	    	sql = "Select ent From CatCete ent";
	    }
	    else
	    {
	    	// Example: cetesTrimestre 2 gives Select ent From CatCete ent Where ent.eliminado =
	    	// '0' AND ent.cetesTrimestre = 2.
	    	sql = "Select ent From CatCete ent Where " + sql;
	    }
	    	
	    System.out.println("Ejecutando query : " + sql);
	    		
	    Query query = super.getEntityManager().createQuery(sql);
	    if(eliminado != null)
	    {
	    	// Bound only when the :eliminado placeholder was appended, because setting an absent
	    	// parameter fails.
	    	query.setParameter("eliminado", "%" + eliminado + "%");
	    }
		return query.getResultList();
	}

	@Override
    public List<CatCete> findAllCatCete()
    {
		List<CatCete> entidades = (List<CatCete>) super.executeFindQuery("select entidad from CatCete entidad WHERE entidad.eliminado='0'");
		
		return entidades;
	}

	@Override
    public CatCete findByIdCatCete(Integer id)
    {
		// If no active row has this id, null is returned.
		List<CatCete> entidades = (List<CatCete>) super.executeFindQuery("select entidad from CatCete entidad WHERE entidad.eliminado='0' AND entidad.idCatCete = " + id);
		
		if(entidades.isEmpty())
		{
			return null;
		}
		
		CatCete entidad = entidades.get(0);
		
		return entidad;
	}

	@Override
    public boolean  deleteCatCete(CatCete entidad)
    {
		 boolean result = false; 
		 // True only when exactly one active row is changed. An unknown or already-deleted id
		 // returns false.
		 int res = super.executeUpdateQuery("UPDATE CatCete entidad SET entidad.eliminado = '1' WHERE entidad.idCatCete = " + entidad.getIdCatCete() + " AND entidad.eliminado = '0'");
		 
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
