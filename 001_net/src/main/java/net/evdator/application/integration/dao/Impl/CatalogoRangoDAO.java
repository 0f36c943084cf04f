/*
 * Data access for CatRango records that uses logical deletion, where a record with eliminado '0'
 * counts as live. Queries are built as text and run through the find and update methods inherited
 * from GenericDao. findByExample turns a sample entity into filters, the find methods return only
 * live records, and deleteCatRango marks a record deleted instead of removing it.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRangoDAO;
import net.evdator.application.integration.entity.CatRango;
import net.evdator.common.gdao.GenericDao;

/**
 * <p>Metodos relacionados con la accion de acceso a datos</p>
 *
 */

public class CatalogoRangoDAO extends GenericDao implements ICatalogoRangoDAO{
    
    /**
     * Tells GenericDao, by fully qualified class name, that CatRango is the entity it manages.
     */
    public CatalogoRangoDAO(){
        super("net.evdator.application.integration.entity.CatRango");
    }
   
     public List<Object> findByExample(Object object) {
        	CatRango entity = (CatRango)object;
		  	String sql = "";
		  	
		  	if(entity == null)
		  		return new ArrayList<Object>();

		  	// The base condition keeps only live records, and each following filter is appended
		  	// with AND.
		  	sql = 
		    	" ent.eliminado = '0' "
		    ;

                  
               
                 // Id, lower bound and upper bound filter only when they are positive, so null or
                 // zero leaves them out; for example id 5 with rangoInferior 0 gives "...
                 // ent.eliminado = '0'  AND ent.idCatRango = 5".
                 if(entity.getIdCatRango()!=null && entity.getIdCatRango().intValue()>0)
                    sql+= 
                        " AND ent.idCatRango = " + entity.getIdCatRango();
                
                // The federal entity filters whenever it is set, matching on its id.
                if(entity.getCatEntidadFed()!=null)
                    sql+= 
                        " AND ent.catEntidadFed.idCatEntidadFed = " + entity.getCatEntidadFed().getIdCatEntidadFed();
                
                if(entity.getRangoInferior()!=null && entity.getRangoInferior().intValue()>0)
                    sql+= 
                        " AND ent.rangoInferior = " + entity.getRangoInferior();
                
                if(entity.getRangoSuperior()!=null && entity.getRangoSuperior().intValue()>0)
                    sql+= 
                        " AND ent.rangoSuperior = " + entity.getRangoSuperior();
                
               
               
                // Single quotes in the value are doubled before it goes inside the quoted LIKE
                // pattern.
                if(entity.getEliminado()!=null && !entity.getEliminado().equals("")) 
                    sql+= " AND ent.eliminado LIKE '%" + String.valueOf(entity.getEliminado()).replace("'", "''") + "%' ";
		  
		  
		  	if(sql=="")
		  		sql = "Select ent From CatRango ent";
		  	else
		  		sql = "Select ent From CatRango ent Where " + sql;
              System.out.println("Ejecutando query : " + sql);
        return super.executeFindQuery(sql);
      }

 

	/**
	 * Obtiene todos los registros
	 *
	 * @return Lista CatRango
	 */
	public List<CatRango> findAllCatRango(){
		List<CatRango> entidades = super.executeFindQuery("select entidad from CatRango entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
        
        
               /**
	 * Obtiene el registro que coincida con el id proporcionado
	 *
	 * @param id id para el render
	 * @return Entidad
	 */
	public CatRango findByIdCatRango(Integer id){
		List<CatRango> entidades = super.executeFindQuery("select entidad from CatRango entidad WHERE entidad.eliminado='0' AND entidad.idCatRango = " + id);
                // Returns the first match, or null when no live record has that id.
                CatRango entidad = entidades.isEmpty() ? null : entidades.get(0);    
		return entidad;
	}
        
        	/**
	 * Eliminación lógica
	 *
	 * @param entidad Registro a eliminar
	 * @return verdadero si se eliminó falso en caso contrario
	 */
	public boolean deleteCatRango(CatRango entidad){
		boolean result = false;
		// The eliminado = '0' condition makes a record that is already deleted update zero rows,
		// so the result is true only when exactly one live record changed.
		int res = super.executeUpdateQuery("UPDATE CatRango entidad SET entidad.eliminado = '1' WHERE entidad.idCatRango = " + entidad.getIdCatRango()+ " AND entidad.eliminado = '0'");
		if(res==1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

}
