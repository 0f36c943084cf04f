/*
 * Reads and logically deletes CatFormula rows through GenericDao's HQL helpers, with estatus '0'
 * marking a live row and '1' a deleted one. findByExample takes an Object, casts it to CatFormula
 * and builds filters from its set fields. findAllCatFormula and findByIdCatFormula return live
 * rows only, and deleteCatFormula flips estatus.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFormulaDAO;
import net.evdator.application.integration.entity.CatFormula;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

/**
*   Clase implementadora CatalogoFormulaDAO con GenericDAO.
*   <b>
*   <br>
*   <br>
    *Descripción: Implementación de metodos para transacciones con la base de datos
*   y tratamiento de entidad CatFormula.
*   <br>
*   </b>
* */

public class CatalogoFormulaDAO extends GenericDao implements ICatalogoFormulaDAO
{
	    /**
	     * Constructor para instanciar el GenericDAO, enviado el tipo de entidad
	     * con CatFormula.
	     *
	     */	
	    public CatalogoFormulaDAO(){
	        super("net.evdator.application.integration.entity.CatFormula");
	    }
	    
    
	    
	    @Override
	    public List<Object> findByExample(final Object object) {
		
			// A non-CatFormula argument throws ClassCastException, while null passes the cast and
			// yields an empty list.
			CatFormula entity = (CatFormula) object;
			String sql = "";
	
	        if (entity == null) {
	            return new ArrayList<Object>();
	        }
	
	        // The live-row condition is always present. Positive ids add equality filters, and
	        // non-empty text fields add upper-cased substring LIKE filters with single quotes
	        // doubled. Example: idUsuario 7 and identificador "ab" give "Where ent.estatus = '0'
	        // AND ent.idUsuario = 7 AND ent.identificador LIKE '%AB%'".
	        sql = " ent.estatus = \'0\' ";

		 if (entity.getIdCatFormula() != null && entity.getIdCatFormula() > 0) {
		            sql += " AND ent.idCatFormula = " + entity.getIdCatFormula();
		        }
		        
		        if (entity.getIdUsuario() != null && entity.getIdUsuario() > 0) {
		            sql += " AND ent.idUsuario = " + entity.getIdUsuario();
		        }

		        if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
		            sql += " AND ent.descripcion LIKE \'%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%\' ";
		        }

		        // Because estatus = '0' is already required, this LIKE only keeps rows whose
		        // estatus also contains the given text.
		        if (entity.getEstatus() != null && !entity.getEstatus().equals("")) {
		            sql += " AND ent.estatus LIKE \'%" + entity.getEstatus().toUpperCase().replace("'", "''") + "%\' ";
		        }

		        

		        // DateToString.ChangeToDate turns the date into a quoted literal, which is then
		        // compared for equality with fechaOperacion.
		        if (entity.getFechaOperacion() != null) {
		            sql += " AND ent.fechaOperacion = '" + DateToString.ChangeToDate(entity.getFechaOperacion()) + "'";
		        }

		     

		        if (entity.getIdentificador() != null && !entity.getIdentificador().equals("")) {
		            sql += " AND ent.identificador LIKE \'%" + entity.getIdentificador().toUpperCase().replace("'", "''") + "%\' ";
		        }
		        
		        if (entity.getFormula() != null && !entity.getFormula().equals("")) {
		            sql += " AND ent.formula LIKE \'%" + entity.getFormula().toUpperCase().replace("'", "''") + "%\' ";
		        }
		
		     
		
		        if (sql == "") {
		
		            sql = "Select ent From CatFormula ent";
		
		        }
		        else {
		
		            sql = "Select ent From CatFormula ent Where " + sql;
		        }
		
		        System.out.println("Ejecutando query : " + sql);
		
		        return super.executeFindQuery(sql);
	    }
	    	    
	    @Override
	    public List<CatFormula> findAllCatFormula() {
	        List<CatFormula> entidades = super
	            .executeFindQuery("select entidad from CatFormula entidad WHERE entidad.estatus='0'");
	        return entidades;
	    }
	    
	    /**
	     * When no live row has that id, get(0) throws IndexOutOfBoundsException rather than
	     * returning null.
	     */
	    @Override
	    public CatFormula findByIdCatFormula(Integer id) {
	        List<CatFormula> entidades = super
	            .executeFindQuery("select entidad from CatFormula entidad WHERE entidad.estatus='0' AND entidad.idCatFormula = " + id);
	        CatFormula entidad = entidades.get(0);
	        return entidad;
	    }
	    
	   
	    /**
	     * True only when exactly one live row moved from estatus '0' to '1'; a missing or already
	     * deleted id gives false.
	     */
	    @Override
	    public boolean deleteCatFormula(CatFormula entidad) {
	        boolean result = false;

	        int res = super
	            .executeUpdateQuery("UPDATE CatFormula entidad SET entidad.estatus = '1' WHERE entidad.idCatFormula = "
	                + entidad.getIdCatFormula() + " AND entidad.estatus = '0'");

	        if (res == 1) {
	            result = true;
	        } else {
	            result = false;
	        }
	        return result;
	    }
}
