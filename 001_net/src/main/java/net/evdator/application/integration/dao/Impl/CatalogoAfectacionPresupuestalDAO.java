/*
 * Reads and soft-deletes CatAfectacionP rows with JPQL built on the inherited GenericDao helpers.
 * findByExample turns each filled field of a sample entity into an AND condition after a fixed
 * eliminado = '0' filter, binds the one text field as a LIKE parameter, and runs the query on the
 * EntityManager. The other finders also filter on eliminado = '0'. deleteCatAfectacionP sets
 * eliminado to '1' instead of removing the row, so a deleted row drops out of every query here.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

import net.evdator.application.integration.dao.ICatalogoAfectacionPresupuestalDAO;
import net.evdator.application.integration.entity.CatAfectacionP;
import net.evdator.common.gdao.GenericDao;

public class CatalogoAfectacionPresupuestalDAO extends GenericDao implements ICatalogoAfectacionPresupuestalDAO{
	
	public CatalogoAfectacionPresupuestalDAO()
	{
		// The entity is given by its fully qualified name as a string, so renaming or moving
		// CatAfectacionP means changing this literal too.
		super("net.evdator.application.integration.entity.CatAfectacionP");
	}
	
	@Override
	public List<Object> findByExample(Object object) 
	{
		CatAfectacionP entity = (CatAfectacionP)object;
       
		String sql = "";
		
		if (entity == null) {
           // A null sample gives an empty list, not every row.
           return new ArrayList();
       	} 
		
		/*AQUÍ SE INICIALIZAN LOS ATRIBUTOS PARA EL BORRADO LÓGICO, DEVUELVE ÚNICAMENTE LOS REGISTROS ACTIVOS*/
      	sql = " ent.eliminado = '0' ";
      
      	// An id of zero or below counts as unset. Example: id 7 appends AND ent.idCatAfectacionP =
      	// 7.
      	if(entity.getIdCatAfectacionP()!= null && entity.getIdCatAfectacionP().intValue()>0){
      		sql+=" AND ent.idCatAfectacionP = " + entity.getIdCatAfectacionP();
      	}
      
      	// Only a non-zero tipo id filters, and the association path ent.catTipoPresto is compared
      	// directly with that numeric id.
      	if(entity.getCatTipoPresto() != null && entity.getCatTipoPresto().getIdCatTipoPresto().intValue() != 0)
      	{
      		sql+= " AND ent.catTipoPresto = "+ entity.getCatTipoPresto().getIdCatTipoPresto();
      	}
      
      	String descripcion = null;
      	if(entity.getDescripcion() != null && !entity.getDescripcion().equals(""))
      	{
      		// The search text is upper-cased, so a match depends on descripcion being stored in
      		// upper case. Example: a sample "agua" searches for %AGUA%.
      		descripcion = entity.getDescripcion().toUpperCase();
      		sql+= " AND ent.descripcion LIKE :descripcion ";
      	}
      
      	if(entity.getDistribucionPoblacional()!= null && entity.getDistribucionPoblacional().intValue()>0)
      	{
      		sql+= " AND ent.distribucionPoblacional = "+ entity.getDistribucionPoblacional();
      	}
      
	    // sql already holds the eliminado filter here, so the Where form is built. Example: Select
	    // ent From CatAfectacionP ent Where ent.eliminado = '0' AND ent.idCatAfectacionP = 7.
	    if(sql == "") 
	    {
	    	sql = "Select ent From CatAfectacionP ent";
	    }
	    else
	    {
	    	sql = "Select ent From CatAfectacionP ent Where " + sql;
	    }
	    	
	    System.out.println("Ejecutando query : " + sql);
	    		
	    Query query = super.getEntityManager().createQuery(sql);
	    if(descripcion != null)
	    {
	    	// The parameter is bound only when the :descripcion placeholder was added, because JPA
	    	// rejects setting a parameter name the query lacks.
	    	query.setParameter("descripcion", "%" + descripcion + "%");
	    }
		return query.getResultList();
	}

	@Override
    public List<CatAfectacionP> findAllCatAfectacionP()
    {
		List<CatAfectacionP> entidades = (List<CatAfectacionP>) super.executeFindQuery("select entidad from CatAfectacionP entidad WHERE entidad.eliminado='0'");
		
		return entidades;
	}

	@Override
    public CatAfectacionP findByIdCatAfectacionP(Integer id)
    {
		// If no active row has this id, null is returned.
		List<CatAfectacionP> entidades = (List<CatAfectacionP>) super.executeFindQuery("select entidad from CatAfectacionP entidad WHERE entidad.eliminado='0' AND entidad.idCatAfectacionP = " + id);
		
		return entidades.isEmpty() ? null : entidades.get(0);
	}

	@Override
    public boolean  deleteCatAfectacionP(CatAfectacionP entidad)
    {
		 boolean result = false; 
		 // The extra eliminado = '0' condition means a second delete of the same row updates
		 // nothing and returns false. True means exactly one active row was marked.
		 int res = super.executeUpdateQuery("UPDATE CatAfectacionP entidad SET entidad.eliminado = '1' WHERE entidad.idCatAfectacionP = " + entidad.getIdCatAfectacionP() + " AND entidad.eliminado = '0'");
		 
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
