/*
 * Reads and logically deletes CatRechazoOd rows, which carry a cause text and the text fields
 * idValido and idInconsistenciaP. Every query is a JPQL string run through GenericDao and
 * restricted to rows whose eliminado is '0'. findByExample adds an AND-ed substring or equality
 * condition for each filled field of the sample. The delete sets eliminado to '1' rather than
 * removing the row.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRechazoODDAO;
import net.evdator.application.integration.entity.CatRechazoOd;
import net.evdator.common.gdao.GenericDao;

/**
 * <p>Metodos relacionados con la accion de acceso a datos</p>
 *
 */

public class CatalogoRechazoODDAO extends GenericDao implements ICatalogoRechazoODDAO{
    
    public CatalogoRechazoODDAO(){
        super("net.evdator.application.integration.entity.CatRechazoOd");
    }
   
     /**
      * Casts the argument to CatRechazoOd, so any other type throws ClassCastException. A null
      * example returns an empty list without querying.
      */
     public List<Object> findByExample(Object object) {
        	CatRechazoOd entity = (CatRechazoOd)object;
		  	String sql = "";
		  	
		  	if(entity == null)
		  		return new ArrayList<Object>();
                sql = 
                    " ent.eliminado = '0' "
                    ;

                  
               
                 // An id of zero or below is ignored.
                 if(entity.getIdCatRechazoOd()!=null && entity.getIdCatRechazoOd().intValue()>0)
                    sql+= 
                        " AND ent.idCatRechazoOd = " + entity.getIdCatRechazoOd();
                
                // The cause is matched as a substring in the case given, without upper-casing, so
                // "fal" searches for '%fal%'. Single quotes are doubled to stay inside the
                // literal.
                if(entity.getCausa()!=null && !entity.getCausa().equals(""))
                    sql+= 
                        " AND ent.causa LIKE '%" + String.valueOf(entity.getCausa()).replace("'", "''")+"%' ";
               
                // idValido is compared as text with LIKE on both sides, so "1" also matches values
                // such as "10" or "21".
                if(entity.getIdValido()!=null && !entity.getIdValido().equals(""))
                    sql+= 
                           " AND ent.idValido LIKE '%" + String.valueOf(entity.getIdValido()).replace("'", "''")+"%' ";
                 
               // idInconsistenciaP uses the same substring matching, so a short value can match
               // several longer ones.
               if(entity.getIdInconsistenciaP()!=null && !entity.getIdInconsistenciaP().equals(""))
                    sql+= 
                           " AND ent.idInconsistenciaP LIKE '%" + String.valueOf(entity.getIdInconsistenciaP()).replace("'", "''")+"%' ";
               
                // This substring match on eliminado applies together with the fixed eliminado =
                // '0' condition.
                if(entity.getEliminado()!=null && !entity.getEliminado().equals("")) 
                    sql+= " AND ent.eliminado LIKE '%" + String.valueOf(entity.getEliminado()).replace("'", "''") + "%' ";
                
                // Example: causa "x" gives "Select ent From CatRechazoOd ent Where  ent.eliminado
                // = '0'  AND ent.causa LIKE '%x%' ".
                if(sql=="")
		  		sql = "Select ent From CatRechazoOd ent";
		  	else
		  		sql = "Select ent From CatRechazoOd ent Where " + sql;
              System.out.println("Ejecutando query : " + sql);
        return super.executeFindQuery(sql);
      }

 

	/**
	 * Obtiene todos los registros
	 *
	 * @return Lista CatRechazoOd
	 */
	public List<CatRechazoOd> findAllCatRechazoOd(){
		List<CatRechazoOd> entidades = super.executeFindQuery("select entidad from CatRechazoOd entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
        
        
               /**
	 * Obtiene el registro que coincida con el id proporcionado
	 *
	 * @param id id para el render
	 * @return Entidad
	 */
	public CatRechazoOd findByIdCatRechazoOd(Integer id){
		// This blank instance is returned when no live row matches, so a miss yields a new empty
		// entity rather than null.
		CatRechazoOd entidad = new CatRechazoOd();
		List<CatRechazoOd> entidades = super.executeFindQuery("select entidad from CatRechazoOd entidad WHERE entidad.eliminado='0' AND entidad.idCatRechazoOd = " + id);
		if(entidades!=null&&entidades.size()>0){
			entidad = entidades.get(0);
		}
		return entidad;
	}
        
        	/**
	 * Eliminación lógica
	 *
	 * @param entidad Registro a eliminar
	 * @return verdadero si se eliminó falso en caso contrario
	 */
	public boolean deleteCatRechazoOd(CatRechazoOd entidad){
		boolean result = false;
		// Because of the eliminado = '0' guard, an unknown or already deleted id changes no rows
		// and the method reports false. True requires exactly one changed row.
		int res = super.executeUpdateQuery("UPDATE CatRechazoOd entidad SET entidad.eliminado = '1' WHERE entidad.idCatRechazoOd = " + entidad.getIdCatRechazoOd()+ " AND entidad.eliminado = '0'");
		if(res==1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

}
