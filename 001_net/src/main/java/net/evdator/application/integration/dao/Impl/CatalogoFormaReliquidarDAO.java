/*
 * Reads and updates FormaReliquidar rows through GenericDao's HQL helpers. There is no
 * logical-deletion flag, so every query sees all rows. findByIdFormaReliquidar backs
 * connsultaReliquidar, which refreshes a caller's entity from the stored row.
 * updateFormaReliquidar rewrites a row's description and consecutivo by id.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFormaReliquidarDAO;
import net.evdator.application.integration.entity.FormaReliquidar;
import net.evdator.common.gdao.GenericDao;

/**
 * Descripción: Implementación de metodos para transacciones con la base de datos
 * y tratamiento de entidad FormaReliquidar.
 * */

public class CatalogoFormaReliquidarDAO extends GenericDao implements ICatalogoFormaReliquidarDAO {
	
	/**
	 * Constructor para instanciar el GenericDAO, enviado el tipo de entidad
	 * con FormaReliquidar.
	 *
	 */	
	public CatalogoFormaReliquidarDAO(){
		super("net.evdator.application.integration.entity.FormaReliquidar");
		
	}
	

	/**
	 * Filters are collected with a leading " AND " and appended after a WHERE condition that
	 * compares the id with itself. That condition holds for any row with a non-null id, so each
	 * filter can attach without checking whether it comes first. Example: id 2 and consecutivo 5
	 * give "WHERE ent.idFormaReliquidar=ent.idFormaReliquidar AND ent.idFormaReliquidar = 2 AND
	 * ent.consecutivo = 5".
	 */
	@Override
	public List<FormaReliquidar> findByExample(final FormaReliquidar entity) {
		
		String sql = "";
		
		if (entity == null) {
            return new ArrayList<FormaReliquidar>();
        }
		
        sql = "";
        
        
        if (entity.getIdFormaReliquidar() != null && entity.getIdFormaReliquidar() > 0) {
            sql += " AND ent.idFormaReliquidar = " + entity.getIdFormaReliquidar();
        }

        // The description is matched as typed, without upper-casing, with its single quotes
        // doubled.
        if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
            sql += " AND ent.descripcion LIKE \'%" + entity.getDescripcion().replace("'", "''") + "%\' ";
          }
        
        
        if (entity.getConsecutivo() != null && entity.getConsecutivo() > 0) {
            sql += " AND ent.consecutivo = " + entity.getConsecutivo();
        }

        

        String condiciones = "WHERE ent.idFormaReliquidar=ent.idFormaReliquidar";
      
  
        // Both branches yield the same prefix; with no filters, the query returns every row.
        if (sql == "") {

            sql = "Select ent From FormaReliquidar ent "+ condiciones;	

        }
        else {

            sql = "Select ent From FormaReliquidar ent  "+ condiciones + sql ;
        }

        System.out.println("Ejecutando query : " + sql);

        return super.executeFindQuery(sql);
	}

	    @Override
	    public List<FormaReliquidar> findAllFormaReliquidar() {
	    	List<FormaReliquidar> entidades = super
		            .executeFindQuery("select entidad from  FormaReliquidar entidad ");
		        return entidades;
	    }
	    
	    /**
	     * When no row has that id, the new blank FormaReliquidar is returned instead of null.
	     */
	    @Override
	    public FormaReliquidar findByIdFormaReliquidar(Integer id) {
	    	FormaReliquidar entidad = new FormaReliquidar();
	        List<FormaReliquidar> entidades = super
	            .executeFindQuery("select entidad from FormaReliquidar entidad  WHERE entidad.idFormaReliquidar = "+id);
	        
	        if(entidades.size() > 0)
	        	entidad = entidades.get(0);
	        return entidad;
	    }
	    
	   
	    /**
	     * Writes the id back to itself along with the description and consecutivo, keyed by that
	     * id, and returns true when exactly one row changed. Because of String.valueOf, a null
	     * description is stored as the text "null".
	     */
	    @Override
	    public boolean updateFormaReliquidar(FormaReliquidar entidad) {
	        boolean result = false;

	        int res = super
	            .executeUpdateQuery("UPDATE FormaReliquidar entidad SET " +
	            		" entidad.idFormaReliquidar = "
		                + entidad.getIdFormaReliquidar() + " , " +
	                " entidad.descripcion = '"
	                + String.valueOf(entidad.getDescripcion()).replace("'", "''") + "' , " +
	                " entidad.consecutivo = " + entidad.getConsecutivo() + "  " +
	                " WHERE entidad.idFormaReliquidar = " + entidad.getIdFormaReliquidar());

	        if (res == 1) {
	            result = true;
	        } else {
	            result = false;
	        }
	        return result;
    }

	/**
	 * Consulta la forma de reliquidar por su id y copia su descripcion y consecutivo en la
	 * entidad recibida.
	 * 
	 * @param entidad
	 */
	public void connsultaReliquidar(FormaReliquidar entidad) {
		// When the id is not found, the blank instance returned by the lookup supplies the copied
		// values.
		FormaReliquidar guardada = findByIdFormaReliquidar(entidad.getIdFormaReliquidar());
		entidad.setDescripcion(guardada.getDescripcion());
		entidad.setConsecutivo(guardada.getConsecutivo());
	}
}
