/*
 * Reads and logically deletes CatRPensionado rows with JPQL strings passed to GenericDao, always
 * restricted to rows whose eliminado is '0'. findByExample appends AND conditions for whichever
 * sample fields are set. The by-id lookup returns the first live match, and the delete sets
 * eliminado to '1' instead of removing the row.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamosPensionadosDAO;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.common.gdao.GenericDao;

/**
 * <p>Metodos relacionados con la accion de acceso a datos</p>
 *
 */

public class CatalogoRamosPensionadosDAO extends GenericDao implements ICatalogoRamosPensionadosDAO{
    
    public CatalogoRamosPensionadosDAO(){
        super("net.evdator.application.integration.entity.CatRPensionado");
    }
   
     /**
      * Casts the argument to CatRPensionado, so any other type throws ClassCastException. A null
      * example returns an empty typed list without running a query.
      */
     public List<CatRPensionado> findByExample(Object object) {
        	CatRPensionado entity = (CatRPensionado)object;
		  	String sql = "";
		  	
		  	if(entity == null)
		  		return new ArrayList<CatRPensionado>();
                sql = 
                    " ent.eliminado = '0' "
                    ;

                  
               
                 // An id of zero or below is ignored as a filter.
                 if(entity.getIdCatRPensionado()!=null && entity.getIdCatRPensionado().intValue()>0)
                    sql+= 
                        " AND ent.idCatRPensionado = " + entity.getIdCatRPensionado();
                
                // Any non-null ramo adds its id as an equality condition; the id itself is not
                // checked.
                if(entity.getCatRamo()!=null)
                    sql+= " AND ent.catRamo.idCatRamo = " + entity.getCatRamo().getIdCatRamo();
               
                // This substring match on eliminado is added on top of the fixed eliminado = '0'
                // condition, so both must hold.
                if(entity.getEliminado()!=null && !entity.getEliminado().equals("")) 
                    sql+= " AND ent.eliminado LIKE '%" + String.valueOf(entity.getEliminado()).replace("'", "''") + "%' ";
                // The fragments start with spaces, so id 7 gives "Select ent From CatRPensionado
                // ent Where  ent.eliminado = '0'  AND ent.idCatRPensionado = 7".
                if(sql=="")
		  		sql = "Select ent From CatRPensionado ent";
		  	else
		  		sql = "Select ent From CatRPensionado ent Where " + sql;
              System.out.println("Ejecutando query : " + sql);
        return super.executeFindQuery(sql);
      }

 

	/**
	 * Obtiene todos los registros
	 *
	 * @return Lista CatRPensionado
	 */
	public List<CatRPensionado> findAllCatRPensionado(){
		List<CatRPensionado> entidades = super.executeFindQuery("select entidad from CatRPensionado entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
        
        
               /**
	 * Obtiene el registro que coincida con el id proporcionado
	 *
	 * @param id id para el render
	 * @return Entidad
	 */
	public CatRPensionado findByIdCatRPensionado(Integer id){
		// This blank instance is what the method returns when no live row matches, so a miss
		// yields a new empty entity rather than null.
		CatRPensionado entidad = new CatRPensionado();
		List<CatRPensionado> entidades = super.executeFindQuery("select entidad from CatRPensionado entidad WHERE entidad.eliminado='0' AND entidad.idCatRPensionado = " + id);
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
	public boolean deleteCatRPensionado(CatRPensionado entidad){
		boolean result = false;
		// Because of the eliminado = '0' guard, an unknown or already deleted id changes no rows
		// and the method returns false. True requires exactly one changed row.
		int res = super.executeUpdateQuery("UPDATE CatRPensionado entidad SET entidad.eliminado = '1' WHERE entidad.idCatRPensionado = " + entidad.getIdCatRPensionado()+ " AND entidad.eliminado = '0'");
		if(res==1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

}
