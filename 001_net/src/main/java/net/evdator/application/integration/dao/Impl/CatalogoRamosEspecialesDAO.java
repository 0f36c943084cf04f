/*
 * Builds JPQL queries over CatRamoEspecial rows and runs them through GenericDao's
 * executeFindQuery and executeUpdateQuery. A row counts as live only while its eliminado column
 * holds '0'. findByExample turns the filled fields of a sample entity into AND-ed conditions and
 * fetch-joins the pagaduría, administrative unit, delegación and federal entity, so callers
 * receive them already loaded. The find-all and by-id lookups apply the same live filter. The
 * delete marks a row with '1' instead of removing it.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamosEspecialesDAO;
import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

/**
 * <p>Metodos relacionados con la accion de acceso a datos</p>
 *
 */

public class CatalogoRamosEspecialesDAO extends GenericDao implements ICatalogoRamosEspecialesDAO{
    
    public CatalogoRamosEspecialesDAO(){
        super("net.evdator.application.integration.entity.CatRamoEspecial");
    }
   
     /**
      * The argument is cast to CatRamoEspecial, so any other type throws ClassCastException. A
      * null example returns an empty list without running a query.
      */
     public List<Object> findByExample(Object object) {
        	CatRamoEspecial entity = (CatRamoEspecial)object;
		  	String sql = "";
		  	if(entity == null)
		  		return new ArrayList<Object>();
		  	// The live-row filter is always the first condition, so every later criterion is
		  	// appended with a leading AND.
		  	sql = 
		    	" ent.eliminado = '0' "
		    ;
                  
               
                 // An id of zero or below counts as unset, so an example with idCatRamoEspecial 0
                 // is filtered only by its other fields.
                 if(entity.getIdCatRamoEspecial()!=null && entity.getIdCatRamoEspecial().intValue()>0)
                    sql+= 
                        " AND ent.idCatRamoEspecial = " + entity.getIdCatRamoEspecial();
                
                // When a pagaduría is set, getId() is dereferenced directly, so the caller must
                // supply its composite id. Each key part is then filtered only if it is non-null.
                if(entity.getCatPagaduria()!=null){
                    if(entity.getCatPagaduria().getId().getIdCatRamo()!=null){
                        sql+= 
                          " AND ent.catPagaduria.id.idCatRamo = " + entity.getCatPagaduria().getId().getIdCatRamo();
                      }
                    // The text key is quoted and each single quote is doubled, so A'B is written
                    // as 'A''B' and stays inside the literal.
                    if(entity.getCatPagaduria().getId().getIdCatPagaduria()!=null){
                        sql+= 
                            " AND ent.catPagaduria.id.idCatPagaduria = '" + entity.getCatPagaduria().getId().getIdCatPagaduria().replace("'", "''") +"'";
                    }
                }
                
                
                // As with the main id, a unit id of zero or below is ignored.
                if(entity.getCatUnidadAdmin()!=null && entity.getCatUnidadAdmin().getIdCatUnidadAdmin()!=null && entity.getCatUnidadAdmin().getIdCatUnidadAdmin().intValue()>0) 
                    sql+= 
                      " AND ent.catUnidadAdmin.idCatUnidadAdmin = " + entity.getCatUnidadAdmin().getIdCatUnidadAdmin();
                
                // The fetch joins are left joins, but the WHERE clause repeats each join equality,
                // so rows whose pagaduría, unit, delegación or federal entity link is missing are
                // not returned. The collected criteria follow those equalities, joined with AND.
                if(sql=="") 
                    sql = "Select ent From CatRamoEspecial ent left join fetch ent.catPagaduria entCatPagaduria left join fetch ent.catUnidadAdmin entCatUnidadAdmin left join fetch entCatUnidadAdmin.catDelegacion entCatDelegacion left join fetch entCatDelegacion.catEntidadFed entCatEntidadFed " +
                            "Where "
                            + " ent.catPagaduria.id.idCatPagaduria =  entCatPagaduria.id.idCatPagaduria and  ent.catUnidadAdmin.catDelegacion.id.idCatDelegacion =  entCatDelegacion.id.idCatDelegacion and  ent.catUnidadAdmin.catDelegacion.catEntidadFed.idCatEntidadFed =  entCatEntidadFed.idCatEntidadFed and  ent.catUnidadAdmin.idCatUnidadAdmin =  entCatUnidadAdmin.idCatUnidadAdmin "
                            ;
               else
                 sql = 
                    "Select ent From CatRamoEspecial ent left join fetch ent.catPagaduria entCatPagaduria left join fetch ent.catUnidadAdmin entCatUnidadAdmin left join fetch entCatUnidadAdmin.catDelegacion entCatDelegacion left join fetch entCatDelegacion.catEntidadFed entCatEntidadFed " +
                    "Where "
                    + " ent.catPagaduria.id.idCatPagaduria =  entCatPagaduria.id.idCatPagaduria and  ent.catUnidadAdmin.catDelegacion.id.idCatDelegacion =  entCatDelegacion.id.idCatDelegacion and  ent.catUnidadAdmin.catDelegacion.catEntidadFed.idCatEntidadFed =  entCatEntidadFed.idCatEntidadFed and  ent.catUnidadAdmin.idCatUnidadAdmin =  entCatUnidadAdmin.idCatUnidadAdmin and " + sql;
          
              Log.info("Ejecutando query : " + sql);
		  return super.executeFindQuery(sql);
        }

     	/**
	 * Obtiene todos los registros
	 *
	 * @return Lista CatRamoEspecial
	 */
	public List<CatRamoEspecial> findAllCatRamoEspecial(){
		// Fetches only the pagaduría and the unit, not the delegación or federal entity. The two
		// join equalities drop live rows that lack either link.
		List<CatRamoEspecial> entidades = super.executeFindQuery("select entidad from CatRamoEspecial entidad  left join fetch entidad.catPagaduria entCatPagaduria left join fetch entidad.catUnidadAdmin entCatUnidadAdmin WHERE entidad.eliminado='0' and  entidad.catPagaduria.id.idCatPagaduria =  entCatPagaduria.id.idCatPagaduria and  entidad.catUnidadAdmin.idCatUnidadAdmin =  entCatUnidadAdmin.idCatUnidadAdmin");
		return entidades;
	}
        
        /**
	 * Obtiene el registro que coincida con el id proporcionado
	 *
	 * @param id id para el render
	 * @return Entidad
	 */
	public CatRamoEspecial findByIdCatRamoEspecial(Integer id){
		// Returns null, not an empty entity, when no live row has that id, so a logically deleted
		// row is not found.
		List<CatRamoEspecial> entidades = super.executeFindQuery("select entidad from CatRamoEspecial entidad WHERE entidad.eliminado='0' AND entidad.idCatRamoEspecial = " + id);
                CatRamoEspecial entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}
        
	/**
	 * Eliminación lógica
	 *
	 * @param entidad Registro a eliminar
	 * @return verdadero si se eliminó falso en caso contrario
	 */
	public boolean deleteCatRamoEspecial(CatRamoEspecial entidad){
		boolean result = false;
		// The eliminado = '0' guard makes the update touch no rows for an unknown or already
		// deleted id. In those cases the method reports false; true requires exactly one changed
		// row.
		int res = super.executeUpdateQuery("UPDATE CatRamoEspecial entidad SET entidad.eliminado = '1' WHERE entidad.idCatRamoEspecial = " + entidad.getIdCatRamoEspecial()+ " AND entidad.eliminado = '0'");
		if(res==1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

}
