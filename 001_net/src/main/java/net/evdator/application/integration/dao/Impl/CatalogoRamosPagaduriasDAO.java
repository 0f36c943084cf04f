/*
 * Queries the CatPagaduria catalogue, whose rows are keyed by a composite id of pagaduría code and
 * ramo number and linked to a delegación, its federal entity and a ramo.
 * findByExampleCatRamoPagaduria builds a WHERE clause from whichever sample fields are filled. The
 * find-all, find-by-code and duplicate check run fixed or key-based queries through GenericDao. No
 * eliminado condition is applied anywhere here, and deletion removes the row through the entity
 * manager, with the id bound as a parameter instead of concatenated.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.common.gdao.GenericDao;

public class CatalogoRamosPagaduriasDAO extends GenericDao implements ICatalogoRamosPagaduriasDAO{
    
    public CatalogoRamosPagaduriasDAO(){
        super("net.evdator.application.integration.entity.CatPagaduria");
    }
    

    @Override
    public List<CatPagaduria> findByExampleCatRamoPagaduria(CatPagaduria entity) {
        // sql starts empty, and each criterion checks whether it is still empty to decide whether
        // it needs a leading AND. So the first filter that applies, whichever it is, is written
        // without AND.
        String sql = "";
	 
        
        
        // The composite id must be present and the pagaduría code non-blank; an empty string
        // counts as unset. The code is quoted and its single quotes are doubled.
        if(entity.getId() !=null && (entity.getId().getIdCatPagaduria()!= null && !entity.getId().getIdCatPagaduria().equals("")) && (!sql.equals("")))
                sql += " AND entidad.id.idCatPagaduria = '" + entity.getId().getIdCatPagaduria().replace("'", "''")+"'";
        else if(entity.getId() !=null && (entity.getId().getIdCatPagaduria()!= null && !entity.getId().getIdCatPagaduria().equals("")) && (sql.equals("")))
            sql+=" entidad.id.idCatPagaduria = '" + entity.getId().getIdCatPagaduria().replace("'", "''")+"'";
        
        // A ramo of 0 counts as unset. Example: a blank code with ramo 5 produces "
        // entidad.id.idCatRamo = 5" as the whole filter.
        if(entity.getId() !=null && (entity.getId().getIdCatRamo()!= null && (entity.getId().getIdCatRamo() !=0)) && (!sql.equals("")))
            sql += " AND entidad.id.idCatRamo = " + entity.getId().getIdCatRamo();
        else if(entity.getId() !=null && (entity.getId().getIdCatRamo()!= null && (entity.getId().getIdCatRamo() !=0)) && (sql.equals("")))
            sql+=" entidad.id.idCatRamo = " + entity.getId().getIdCatRamo();
        
        
        
        
        // Matches a substring against the upper-cased input, so "norte" searches for '%NORTE%'.
        // The column is compared as stored.
        if(entity.getDescripcion() != null && !entity.getDescripcion().equals("")  && !sql.equals(""))
            sql += " AND entidad.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
        else if(entity.getDescripcion() != null && !entity.getDescripcion().equals("") && sql.equals(""))
            sql += " entidad.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
        
        // Filters by delegación only when its composite id exists and idCatDelegacion is above
        // zero.
        if(entity.getCatDelegacion() != null  && (entity.getCatDelegacion().getId()!=null) && (entity.getCatDelegacion().getId().getIdCatDelegacion() !=null)  && (entity.getCatDelegacion().getId().getIdCatDelegacion() > 0 ) && !sql.equals(""))
            sql += " AND entidad.catDelegacion.id.idCatDelegacion = " + entity.getCatDelegacion().getId().getIdCatDelegacion();
        else if(entity.getCatDelegacion() != null  && (entity.getCatDelegacion().getId()!=null) && (entity.getCatDelegacion().getId().getIdCatDelegacion() !=null)  && (entity.getCatDelegacion().getId().getIdCatDelegacion() > 0 ) && sql.equals(""))
            sql += " entidad.catDelegacion.id.idCatDelegacion = " + entity.getCatDelegacion().getId().getIdCatDelegacion();
            
            
        // The federal-entity part of the delegación key is compared as quoted text after
        // String.valueOf. It is applied independently of the delegación number filter above.
        if(entity.getCatDelegacion() != null && entity.getCatDelegacion().getId()!=null &&(entity.getCatDelegacion().getId().getIdCatEntidadFed() !=null && !entity.getCatDelegacion().getId().getIdCatEntidadFed().equals("") ) && !sql.equals(""))
            sql += " AND entidad.catDelegacion.id.idCatEntidadFed = '" + String.valueOf(entity.getCatDelegacion().getId().getIdCatEntidadFed()).replace("'", "''") + "'";
        else if(entity.getCatDelegacion() != null && entity.getCatDelegacion().getId()!=null &&(entity.getCatDelegacion().getId().getIdCatEntidadFed() !=null && !entity.getCatDelegacion().getId().getIdCatEntidadFed().equals("") ) && sql.equals(""))
            sql += " entidad.catDelegacion.id.idCatEntidadFed = '" + String.valueOf(entity.getCatDelegacion().getId().getIdCatEntidadFed()).replace("'", "''") + "'";
        
        
        
        // With no criteria, the query fetches delegación, federal entity and ramo and adds an
        // equality for each join, which excludes rows missing any of those links. With criteria,
        // those equalities are left out and only the collected filters apply. "Where" has no
        // trailing space because every fragment begins with one.
        if (sql == "")
            sql = "select entidad from CatPagaduria entidad  left join fetch  entidad.catDelegacion deleg  left join fetch  deleg.catEntidadFed entfed  left join fetch  entidad.catRamo ramo WHERE "
                    + " deleg.id.idCatDelegacion = entidad.catDelegacion.id.idCatDelegacion and "
                    + " entfed.idCatEntidadFed = entidad.catDelegacion.catEntidadFed.idCatEntidadFed and "
                    + " ramo.idCatRamo = entidad.catRamo.idCatRamo "
                    ;
        else
            sql = "select entidad from CatPagaduria entidad  left join fetch  entidad.catDelegacion deleg  left join fetch  deleg.catEntidadFed entfed  left join fetch  entidad.catRamo ramo Where" + sql;
        System.out.println("Ejecutando query : " + sql);
        List<CatPagaduria> entidades = super.executeFindQuery(sql);
        return entidades;
    }
    

    public List<CatPagaduria> findDuplicate(CatPagaduria entity) {
       
        // Compares both key parts, so the same code under a different ramo is not a duplicate. It
        // returns the matching rows rather than a boolean: an empty list means the pair is free,
        // and any stored row counts because there is no eliminado condition.
        String sql="select entidad from CatPagaduria entidad Where entidad.id.idCatPagaduria='"+String.valueOf(entity.getId().getIdCatPagaduria()).replace("'", "''")+"' and entidad.id.idCatRamo = "+entity.getId().getIdCatRamo();
        System.out.println("Ejecutando :" +sql);
        List<CatPagaduria> existen = super.executeFindQuery(sql);
       
        
       return existen;
    }

    
     /**
     * Obtiene todos los registros
     * @return Lista CatPagaduria
     */
    @Override
    public List<CatPagaduria> findAllCatRPagaduria(){
      
        // The same query as the no-criteria case of findByExampleCatRamoPagaduria, so rows missing
        // a delegación, federal entity or ramo are not listed.
        String sql = "select entidad from CatPagaduria entidad  left join fetch  entidad.catDelegacion deleg  left join fetch  deleg.catEntidadFed entfed  left join fetch  entidad.catRamo ramo WHERE "
                    + " deleg.id.idCatDelegacion = entidad.catDelegacion.id.idCatDelegacion and "
                    + " entfed.idCatEntidadFed = entidad.catDelegacion.catEntidadFed.idCatEntidadFed and "
                    + " ramo.idCatRamo = entidad.catRamo.idCatRamo "
                    ;
            System.out.println("Ejecutando query : " + sql);
        List<CatPagaduria> entidades = super.executeFindQuery(sql);
        return entidades;
    }

    
    /**
     * Obtiene el registro que coincida con el id proporcionado
     * @param id id para el render
     * @return Entidad
     */
    @Override
    public CatPagaduria findByIdCatRPagaduria(String id) {
             CatPagaduriaId idP = new CatPagaduriaId();
             idP.setIdCatPagaduria(id);
	     // Searches by pagaduría code alone, ignoring the ramo part of the key. The join equality
	     // also excludes rows without a ramo.
	     String sql = "select entidad from CatPagaduria entidad  left join fetch  entidad.catRamo ramo WHERE " 
                    + " ramo.idCatRamo = entidad.catRamo.idCatRamo  and "
                    + "entidad.id.idCatPagaduria = '" + String.valueOf(id).replace("'", "''") + "'";
		List<CatPagaduria> entidades = super.executeFindQuery(sql);
		// When one code exists under several ramos, only the first row in the query's result order
		// is returned. A miss returns null.
		CatPagaduria entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
    }
    
    
    
    
    
     @Override
    public boolean deleteCatRPagaduria(CatPagaduria entidad) {
        boolean result = false;
        // Binds the whole composite id as one parameter, so both code and ramo must match. The
        // result is true only when exactly one row is removed.
        int res = super.getEntityManager().createQuery("DELETE FROM CatPagaduria entidad WHERE entidad.id = :id").setParameter("id", entidad.getId()).executeUpdate();
		if(res==1){
			result = true;
		}else{
			result = false;
		}
		return result;
    }

}
