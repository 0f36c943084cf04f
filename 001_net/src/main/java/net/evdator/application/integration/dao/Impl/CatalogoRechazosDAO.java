/*
 * Reads and logically deletes CatRechazo rows, each with a description and a rejection type, using
 * JPQL strings executed by GenericDao. Every query keeps only rows whose eliminado is '0'.
 * findByExample adds upper-cased substring filters for the text fields and an equality for the id.
 * The delete sets eliminado to '1'.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRechazosDAO;
import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.common.gdao.GenericDao;

/**
 * <p>Metodos relacionados con la accion de acceso a datos</p>
 *
 */

public class CatalogoRechazosDAO extends GenericDao implements ICatalogoRechazosDAO{
    
    public CatalogoRechazosDAO(){
        super("net.evdator.application.integration.entity.CatRechazo");
    }
   
     /**
      * Casts the argument to CatRechazo, so any other type throws ClassCastException. A null
      * example returns an empty typed list without querying.
      */
     public List<CatRechazo> findByExample(Object object) {
        	CatRechazo entity = (CatRechazo)object;
		  	String sql = "";
		  	
		  	if(entity == null)
		  		return new ArrayList<CatRechazo>();
                sql = 
                    " ent.eliminado = '0' "
                    ;

                  
               
                 // An id of zero or below counts as unset.
                 if(entity.getIdCatRechazo()!=null && entity.getIdCatRechazo().intValue()>0)
                    sql+= 
                        " AND ent.idCatRechazo = " + entity.getIdCatRechazo();
                
                // The input is upper-cased before the substring match, so "doc" searches for
                // '%DOC%'. Single quotes are doubled to stay inside the literal.
                if(entity.getDescripcion()!=null && !entity.getDescripcion().equals("")) 
                    sql+= " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
                
                // The rejection type is upper-cased and matched as a substring, like the
                // description. Unlike the other catalogues, no eliminado filter is taken from the
                // example.
                if(entity.getTipoRechazo()!=null && !entity.getTipoRechazo().equals(""))
                {
                    sql+= 
                        " AND ent.tipoRechazo LIKE '%" + entity.getTipoRechazo().toUpperCase().replace("'", "''")+"%' ";
                }
                
		  	// Example: tipoRechazo "a" gives "Select ent From CatRechazo ent Where  ent.eliminado
		  	// = '0'  AND ent.tipoRechazo LIKE '%A%' ".
		  	if(sql=="")
		  		sql = "Select ent From CatRechazo ent";
		  	else
		  		sql = "Select ent From CatRechazo ent Where " + sql;
                System.out.println("Ejecutando query : " + sql);
                return super.executeFindQuery(sql);
        }

 

	/**
	 * Obtiene todos los registros
	 *
	 * @return Lista CatRechazo
	 */
	public List<CatRechazo> findAllCatRechazo(){
		List<CatRechazo> entidades = super.executeFindQuery("select entidad from CatRechazo entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
        
        
               /**
	 * Obtiene el registro que coincida con el id proporcionado
	 *
	 * @param id id para el render
	 * @return Entidad
	 */
	public CatRechazo findByIdCatRechazo(Integer id){
		// Returns null when no live row has that id.
		List<CatRechazo> entidades = super.executeFindQuery("select entidad from CatRechazo entidad WHERE entidad.eliminado='0' AND entidad.idCatRechazo = " + id);
		CatRechazo entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}
        
        	/**
	 * Eliminación lógica
	 *
	 * @param entidad Registro a eliminar
	 * @return verdadero si se eliminó falso en caso contrario
	 */
	public boolean deleteCatRechazo(CatRechazo entidad){
		boolean result = false;
		// The eliminado = '0' guard makes deleting an unknown or already deleted id change no
		// rows, so the method returns false. True requires exactly one changed row.
		int res = super.executeUpdateQuery("UPDATE CatRechazo entidad SET entidad.eliminado = '1' WHERE entidad.idCatRechazo = " + entidad.getIdCatRechazo()+ " AND entidad.eliminado = '0'");
		if(res==1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

}
